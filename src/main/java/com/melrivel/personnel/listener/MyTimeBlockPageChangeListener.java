/*
 * Runs the same three-page month carousel as the leave-time listener, but keeps its date in an
 * AddSwitchViewModel. Page 1 always shows the selected month. Settling on page 0 or 2 shifts the
 * date by one month and loads it into that page through changePage. Going idle there refreshes the
 * page, scrolls its list to the top and snaps back to page 1 without animation. The left and right
 * flags make the scroll callbacks after each snap refresh each side list once.
 */
package com.melrivel.personnel.listener;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.melrivel.personnel.adapter.LeaveTimePageAdapter;
import com.melrivel.personnel.viewModel.AddSwitchViewModel;

import java.util.Calendar;

/**
 * 我的选择页页滑动监听类
 */
public class MyTimeBlockPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Source of the selected date. Month steps change it, and changePage receives the result.
     */
    private AddSwitchViewModel mViewModel;
    private ViewPager mViewPager;
    private LeaveTimePageAdapter mLeaveTimePageAdapter;
    /**
     * Cleared at construction and at every snap back to page 1.
     */
    private boolean mLeftLoaded;
    private boolean mRightLoaded;

    public MyTimeBlockPageChangeListener(AddSwitchViewModel viewModel,
                                         ViewPager viewPager, LeaveTimePageAdapter leaveTimePageAdapter) {
        mViewModel = viewModel;
        mViewPager = viewPager;
        mLeaveTimePageAdapter = leaveTimePageAdapter;
        mLeftLoaded = false;
        mRightLoaded = false;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        Log.d(getClass().getSimpleName(), "onPageScrolled: " + i + " " + v + " " + i1);

        // Alternates across calls: the first scroll event refreshes the left adapter, the next
        // refreshes the right, and after that nothing happens until both flags are cleared.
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

    @Override
    public void onPageScrollStateChanged(int i) {
        // Used only to label the log line.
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

        // An idle stop on page 1 is ignored, because the user returned to the current month
        // without switching.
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
            // Clearing both flags lets the next swipe refresh both neighbours again.
            mRightLoaded = false;
        } else if (i == ViewPager.SCROLL_STATE_SETTLING
                && nowPage != 1) {//页面正滑向两侧页
            // Example: the selected date is in January and the swipe settles toward page 2.
            // Current item 2 moves the date to February, which is then loaded into page 2.
            if (nowPage == 0) {//前一个月
                mViewModel.decrementDateByAMonth();
            } else if (nowPage == 2) {//后一个月
                mViewModel.incrementDateByAMonth();
            }
            //获取日期，准备刷新
            Calendar calendar = Calendar.getInstance();
            // Takes the date after the month step, so the calendar reflects the new month.
            calendar.setTime(mViewModel.getDateLiveData().getValue());

            //刷新
            mLeaveTimePageAdapter.changePage(nowPage, calendar);
        }
    }
}
