/*
 * Drives the three-page month carousel for the other-person selection screen, with its date held
 * in an AddSwitchViewModel. Page 1 is the selected month. Settling on page 0 or 2 moves the date
 * one month and reloads that page through otherSwitchChangePage, which also receives the selected
 * team code, region id and staff id. An idle stop on a side page refreshes it, scrolls its list to
 * the top and returns silently to page 1. The shared left and right flags give each side list one
 * refresh in the scroll callbacks after each return.
 */
package com.melrivel.personnel.listener;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.melrivel.personnel.adapter.LeaveTimePageAdapter;
import com.melrivel.personnel.viewModel.AddSwitchViewModel;

import java.util.Calendar;

/**
 * 其他选择页页滑动监听类
 */
public class OtherTimeBlockPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Holds the date and the team, region and staff selections that scope the loaded data.
     */
    private AddSwitchViewModel mViewModel;
    private ViewPager mViewPager;
    private LeaveTimePageAdapter mLeaveTimePageAdapter;
    /**
     * Both flags are false at construction and after each return to page 1.
     */
    private boolean mLeftLoaded;
    private boolean mRightLoaded;

    public OtherTimeBlockPageChangeListener(AddSwitchViewModel viewModel,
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

        // Flag order matters: the first scroll callback after a reset refreshes the left list, the
        // second refreshes the right, and any further ones do nothing.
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
        // Used only as a log label.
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

        // Ignores an idle stop on page 1, because no month change happened.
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
            // Reset so the next swipe refreshes both side pages again.
            mRightLoaded = false;
        } else if (i == ViewPager.SCROLL_STATE_SETTLING
                && nowPage != 1) {//页面正滑向两侧页
            // Example: the date is in October and the swipe settles on page 0. The date becomes
            // September, and page 0 reloads September for the chosen team, region and staff.
            if (nowPage == 0) {//前一个月
                mViewModel.decrementDateByAMonth();
            } else if (nowPage == 2) {//后一个月
                mViewModel.incrementDateByAMonth();
            }
            //获取日期，准备刷新
            Calendar calendar = Calendar.getInstance();
            // The team, region and staff LiveData must each hold a value before a swipe settles on
            // a side page, because their getValue() results are dereferenced directly when the
            // page is reloaded.
            calendar.setTime(mViewModel.getDateLiveData().getValue());

            //刷新
            mLeaveTimePageAdapter.otherSwitchChangePage(nowPage, calendar,
                    mViewModel.getTeam().getValue().getTeam_code(),
                    mViewModel.getRegion().getValue().getRegion_id(),
                    mViewModel.getStaff().getValue().getStaff_id());
        }
    }
}
