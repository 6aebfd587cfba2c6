/*
 * Checks that getFormatTime, with its false flag, keeps the 24-hour hour 13 in both the full
 * date-time pattern and the time-only pattern.
 */
package com.melrivel.android.utillibrary.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;

/**
 * getFormatTime, which no job of the app calls.
 */
@RunWith(RobolectricTestRunner.class)
public class DateTimeUtilTest {

    @Test
    public void anAfternoonTimeKeepsItsHour() {
        // Months in GregorianCalendar count from zero, hence Calendar.MARCH; the instant is built
        // in the default time zone.
        long time = new GregorianCalendar(2024, Calendar.MARCH, 15, 13, 5, 9).getTimeInMillis();
        assertEquals("2024-03-15 13:05:09", DateTimeUtil.getFormatTime(DateTimeUtil.DATETIME_FORMAT_ALL, time, false));
        assertEquals("13:05:09", DateTimeUtil.getFormatTime(DateTimeUtil.DATETIME_FORMAT_TIME, time, false));
    }
}
