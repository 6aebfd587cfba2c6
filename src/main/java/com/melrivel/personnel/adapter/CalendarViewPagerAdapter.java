/*
 * Supplies the three pages of the calendar pager, in the order last, current and next month, and
 * creates a new fragment for each requested position. The position constants fix that order. Any
 * position outside 0 to 2 falls back to the current month page.
 */
package com.melrivel.personnel.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melrivel.personnel.fragment.CurrentMonthFragment;
import com.melrivel.personnel.fragment.LastMonthFragment;
import com.melrivel.personnel.fragment.NextMonthFragment;

public class CalendarViewPagerAdapter extends FragmentPagerAdapter {

    public static final int NUMBER_OF_FRAGMENT = 3;
    public static final int LAST_MONTH_FRAGMENT = 0;
    public static final int CURRENT_MONTH_FRAGMENT = 1;
    public static final int NEXT_MONTH_FRAGMENT = 2;

    public CalendarViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case LAST_MONTH_FRAGMENT:
                return LastMonthFragment.newInstance();
            case CURRENT_MONTH_FRAGMENT:
                return CurrentMonthFragment.newInstance();
            case NEXT_MONTH_FRAGMENT:
                return NextMonthFragment.newInstance();
            default:
                return CurrentMonthFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        // The count is fixed at three, so the pager only asks for positions 0 to 2.
        return NUMBER_OF_FRAGMENT;
    }
}
