package com.melrivel.personnel.viewModel;

import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.personnel.model.localmodel.CalendarModel;
import com.melrivel.personnel.model.submodel.CalendarData;
import com.melrivel.personnel.util.CalendarUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/**
 * The month grid the calendar pages build: whole Sunday-to-Saturday weeks, labels read from the
 * eighth day, year rollover between pages, and the today / selected / other-month marks.
 */
@RunWith(RobolectricTestRunner.class)
public class MonthGridTest {

    private static NextMonthViewModel page(String monthAndYear) {
        NextMonthViewModel page = new NextMonthViewModel(RuntimeEnvironment.getApplication());
        // The month is set from a date with or without a time of day; both forms are used below.
        page.setMonthAndYear(monthAndYear);
        return page;
    }

    /** "Month Year start end dayCount [firstDay - lastDay] firstCellOfMonth-lastCellOfMonth" */
    private static String describe(NextMonthViewModel page) {
        ArrayList<CalendarData> days = page.getListCalendarData().getValue();
        ArrayList<CalendarModel> cells = page.getListCalendarModel().getValue();
        // from and to stay -1 when no cell is in the month, and days.get(0) below throws on an
        // empty list.
        int from = -1, to = -1;
        for (int i = 0; i < cells.size(); i++) {
            if (!cells.get(i).isCurrentMonth()) continue;
            if (from < 0) from = i;
            to = i;
        }
        // Start and end read yyyy/MM/dd, while the days' dates read MM/dd/yyyy hh:mm:ss a, as the
        // assertions show.
        return page.getMonth().getValue() + " " + page.getYear().getValue() + " "
                + page.getStartDate().getValue() + " " + page.getEndDate().getValue() + " " + days.size()
                + " [" + days.get(0).getDate() + " - " + days.get(days.size() - 1).getDate() + "] " + from + "-" + to;
    }

    @Test
    public void gridRunsInWholeWeeksFromTheSundayOnOrBeforeTheFirstToTheSaturdayOnOrAfterTheLast() {
        // February 2015 starts on a Sunday and ends on a Saturday: four weeks, no padding.
        assertEquals("February 2015 2015/02/01 2015/02/28 28 [02/01/2015 12:00:00 AM - 02/28/2015 12:00:00 AM] 0-27",
                describe(page("02/10/2015")));
        // March 2024 runs from Friday the 1st to Sunday the 31st: Feb 25-29 before, Apr 1-6 after.
        assertEquals("March 2024 2024/02/25 2024/04/06 42 [02/25/2024 12:00:00 AM - 04/06/2024 12:00:00 AM] 5-35",
                describe(page("03/05/2024 12:00:00 AM")));
    }

    @Test
    public void neighbourPagesRollTheYearAtDecemberAndJanuary() {
        // The page after December 2023 is January 2024: Sunday December 31 to Saturday February 3,
        // 35 cells, with January in cells 1-31.
        assertEquals("January 2024 2023/12/31 2024/02/03 35 [12/31/2023 12:00:00 AM - 02/03/2024 12:00:00 AM] 1-31",
                describe(page(CalendarUtil.getNextMonthWithYear("12/15/2023 12:00:00 AM"))));

        LastMonthViewModel last = new LastMonthViewModel(RuntimeEnvironment.getApplication());
        last.setMonthAndYear(CalendarUtil.getLastMonthWithYear("01/10/2024"));
        // December 2023 runs from a Friday to a Sunday, so its grid pads back to November 26 and
        // on to January 6.
        assertEquals("December 2023 2023/11/26 2024/01/06", last.getMonth().getValue() + " "
                + last.getYear().getValue() + " " + last.getStartDate().getValue() + " " + last.getEndDate().getValue());
    }

    @Test
    public void onlyTheStoredTodayAndSelectedDayAreMarked() {
        // Today and the selected day come from these stored keys, not from the clock.
        SharedPreferenceUtil.putSharedPreferencesValue(RuntimeEnvironment.getApplication(), "today", "03/05/2024");
        SharedPreferenceUtil.putSharedPreferencesValue(RuntimeEnvironment.getApplication(), "selected_day", "03/07/2024");

        ArrayList<CalendarModel> cells = page("03/05/2024").getListCalendarModel().getValue();
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i).isToday()) marks.append(" today@").append(i).append('=').append(cells.get(i).getDate());
            if (cells.get(i).isSelected()) marks.append(" selected@").append(i).append('=').append(cells.get(i).getDate());
        }
        // The grid opens with five February days, so the 5th is cell 9 and the 7th cell 11.
        assertEquals(" today@9=5 selected@11=7", marks.toString());
    }
}
