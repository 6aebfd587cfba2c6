/*
 * Makes a three-page ViewPager act as an endless month scroller for leave times. Page 1 is the
 * shown month; pages 0 and 2 are its neighbours. When a swipe begins settling on a side page, the
 * view model's date moves back or forward one month and the adapter loads that month into the
 * page. When scrolling goes idle on a side page, that page is refreshed, its list is scrolled to
 * the top, and the pager jumps back to page 1 without animation. Two flags, shared by the scroll
 * callbacks, schedule one refresh of each side list after every reset.
 */
package com.melrivel.personnel.listener;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.melrivel.personnel.adapter.LeaveTimePageAdapter;
import com.melrivel.personnel.viewModel.LeaveTimeBlockActivityViewModel;

import java.util.Calendar;

/**
 * 请假时间选择页滑动监听
 */
public class LeaveTimeBlockPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Owns the displayed date. It is changed and then read back on every month switch.
     */
    private LeaveTimeBlockActivityViewModel mLeaveTimeBlockActivityViewModel;
    private ViewPager mViewPager;
    private LeaveTimePageAdapter mLeaveTimePageAdapter;
    /**
     * Both flags start false and are cleared again on each reset. The first two onPageScrolled
     * calls set them, one at a time.
     */
    private boolean mLeftLoaded;
    private boolean mRightLoaded;

    public LeaveTimeBlockPageChangeListener(LeaveTimeBlockActivityViewModel leaveTimeBlockActivityViewModel,
                                            ViewPager viewPager, LeaveTimePageAdapter leaveTimePageAdapter) {
        mLeaveTimeBlockActivityViewModel = leaveTimeBlockActivityViewModel;
        mViewPager = viewPager;
        mLeaveTimePageAdapter = leaveTimePageAdapter;
        mLeftLoaded = false;
        mRightLoaded = false;
    }

    /**
     * 滑动时依次刷新左、右两页的数据，每次重置后各刷新一次
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {
        Log.d(getClass().getSimpleName(), "onPageScrolled: " + i + " " + v + " " + i1);

        // Spreads the side refreshes over successive callbacks. The first scroll event after a
        // reset refreshes the left list, the second refreshes the right list, and later events do
        // nothing until the next reset.
        if (!mLeftLoaded) {
            mLeaveTimePageAdapter.getLeftLeaveTimeBulletinAdapter().notifyDataSetChanged();
            mLeftLoaded = true;
        } else if (!mRightLoaded) {
            mLeaveTimePageAdapter.getRightLeaveTimeBulletinAdapter().notifyDataSetChanged();
            mRightLoaded = true;
        }
    }

    @Override
    public void onPageSelected(int i) {
        Log.d(getClass().getSimpleName(), "onPageSelected: " + i);
    }

    /**
     * 滑向两侧页时切换月份，停止后重置回中间页
     */
    @Override
    public void onPageScrollStateChanged(int i) {
        // The state name is used only in the log; values outside the three known states log as
        // empty.
        String state = "";
        switch (i) {
            case ViewPager.SCROLL_STATE_IDLE:
                state = "IDLE";
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                state = "DRAGGING";
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                state = "SETTLING";
                break;
        }
        int nowPage = mViewPager.getCurrentItem();
        Log.d(getClass().getSimpleName(), "onPageScrollStateChanged: " + state + ", " + nowPage);

        // Only an idle stop on page 0 or 2 triggers the reset. Stopping on page 1 means the swipe
        // was abandoned, so the month is left as it is.
        if (i == ViewPager.SCROLL_STATE_IDLE && nowPage != 1) {//非中间页，重置
            //刷新数据
            mLeaveTimePageAdapter
                    .getCurrentLeaveTimeBulletinAdapter()
                    .notifyDataSetChanged();
            //滚动回顶部
            mLeaveTimePageAdapter
                    .getCurrentLayoutManager()
                    .scrollToPosition(0);
            //重置
            mViewPager.setCurrentItem(1, false);
            //清理标记，为下一次刷新做准备
            mLeftLoaded = false;
            mRightLoaded = false;
        } else if (i == ViewPager.SCROLL_STATE_SETTLING
                && nowPage != 1) {//页面正滑向两侧页
            // Example: the shown month is May and the user flings right toward page 0. The state
            // goes SETTLING with current item 0, so the date becomes April and page 0 is loaded
            // with April.
            if (nowPage == 0) {//前一个月
                mLeaveTimeBlockActivityViewModel.decrementDateByAMonth();
            } else if (nowPage == 2) {//后一个月
                mLeaveTimeBlockActivityViewModel.incrementDateByAMonth();
            }
            //获取日期，准备刷新
            Calendar calendar = Calendar.getInstance();
            // Reads the date again after the change, so the calendar holds the new month that is
            // passed to changePage.
            calendar.setTime(mLeaveTimeBlockActivityViewModel.getDateLiveData().getValue());

            //刷新
            mLeaveTimePageAdapter.changePage(nowPage, calendar);
        }
    }
}
