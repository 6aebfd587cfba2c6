package com.melrivel.personnel.util;

import com.melrivel.personnel.model.submodel.CalendarData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings of the month calendar. A calendar day is "MM/dd/yyyy hh:mm:ss a" like the server's,
 * today and the selected day are "MM/dd/yyyy", and the range sent to the server is "yyyy/MM/dd".
 * The readers below only look at the leading "MM/dd/yyyy", so they take either of the first two,
 * and give "" for a string that does not parse.
 */
public class CalendarUtil {
    private static final String DAY_FORMAT = "MM/dd/yyyy hh:mm:ss a";
    private static final String DATE_FORMAT = "MM/dd/yyyy";
    private static final String API_FORMAT = "yyyy/MM/dd";

    /**
     * Uses the device's current date and default time zone.
     */
    public static String getToday() {
        return format(new Date(), DATE_FORMAT);
    }

    /**
     * "03/05/2024 12:00:00 AM" gives "03/05/2024", comparable with getToday().
     */
    public static String removeHMSDateString(String date) {
        return reformat(date, DATE_FORMAT);
    }

    public static String getYear(String date) {
        return reformat(date, "yyyy");
    }

    /**
     * Month number without padding, 1 for January.
     */
    public static String getMonthInt(String date) {
        return reformat(date, "M");
    }

    /**
     * Full English month name, for example "March".
     */
    public static String getMonthText(String date) {
        return reformat(date, "MMMM");
    }

    /**
     * Day of the month without padding, for example "5".
     */
    public static String getDay(String date) {
        return reformat(date, "d");
    }

    /**
     * Turns a "MM/dd/yyyy" day into the server's "yyyy/MM/dd".
     */
    public static String formatAPIDate(String date) {
        return reformat(date, API_FORMAT);
    }

    /**
     * True when date falls on a later day than today; false if either does not parse.
     */
    public static boolean isFutureEvent(String date, String today) {
        Date day = parse(date, DATE_FORMAT);
        Date now = parse(today, DATE_FORMAT);
        return day != null && now != null && day.after(now);
    }

    /**
     * First day of the month's grid: the Sunday on or before the 1st, as "yyyy/MM/dd". month is 1
     * for January.
     */
    public static String getCalendarStartDate(int year, int month) {
        Calendar cal = firstOfMonth(year, month);
        // Calendar.SUNDAY is 1 and DAY_OF_WEEK runs 1 to 7, so this steps back 0 to 6 days. For
        // example, Friday 03/01/2024 (6) goes back 5 days to Sunday 2024/02/25.
        cal.add(Calendar.DATE, Calendar.SUNDAY - cal.get(Calendar.DAY_OF_WEEK));
        return format(cal.getTime(), API_FORMAT);
    }

    /**
     * Last day of the month's grid: the Saturday on or after the last day of the month.
     */
    public static String getCalendarEndDate(int year, int month) {
        Calendar cal = firstOfMonth(year, month);
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
        // Calendar.SATURDAY is 7, so this steps forward 0 to 6 days. For example, Sunday
        // 03/31/2024 (1) goes on 6 days to 2024/04/06.
        cal.add(Calendar.DATE, Calendar.SATURDAY - cal.get(Calendar.DAY_OF_WEEK));
        return format(cal.getTime(), API_FORMAT);
    }

    /**
     * One empty day per date from startDate to endDate inclusive (both "yyyy/MM/dd"), dated at
     * midnight in the server's day format. For the same range the server returns the same days in
     * the same order, so either list can back the grid.
     */
    public static ArrayList<CalendarData> getCalendarDate(String startDate, String endDate) {
        ArrayList<CalendarData> days = new ArrayList<>();
        Date start = parse(startDate, API_FORMAT);
        Date end = parse(endDate, API_FORMAT);
        // If either bound does not parse, the result is an empty list.
        if (start == null || end == null) return days;

        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        // Both ends are included. If end is before start, no days are added.
        for (cal.setTime(start); !cal.getTime().after(end); cal.add(Calendar.DATE, 1)) {
            days.add(new CalendarData(format(cal.getTime(), DAY_FORMAT)));
        }
        return days;
    }

    /**
     * The 1st of the month before date's month as "MM/dd/yyyy"; January goes back to December of
     * the year before.
     */
    public static String getLastMonthWithYear(String date) {
        return addMonths(date, -1);
    }

    /**
     * The 1st of the month after date's month; December goes on to January of the next year.
     */
    public static String getNextMonthWithYear(String date) {
        return addMonths(date, 1);
    }

    private static String addMonths(String date, int months) {
        Date day = parse(date, DATE_FORMAT);
        if (day == null) return "";
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTime(day);
        // Moving to the 1st before adding means the result is always the 1st of the target month.
        // For example, "01/31/2024" back one month gives "12/01/2023".
        cal.set(Calendar.DATE, 1);
        cal.add(Calendar.MONTH, months);
        return format(cal.getTime(), DATE_FORMAT);
    }

    private static Calendar firstOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        // clear() drops the current time of day, so the calendar holds only the given date at
        // midnight.
        cal.clear();
        // Calendar months count from 0, so 1 for January becomes 0.
        cal.set(year, month - 1, 1);
        return cal;
    }

    private static String reformat(String date, String pattern) {
        // Always parses as "MM/dd/yyyy". parse(String) reads from the start and ignores trailing
        // text, so a full "hh:mm:ss a" day string is accepted too.
        Date day = parse(date, DATE_FORMAT);
        return day == null ? "" : format(day, pattern);
    }

    /**
     * Parses the leading part of date that matches pattern; null if it does not match.
     */
    private static Date parse(String date, String pattern) {
        try {
            // A new SimpleDateFormat is made on each call because instances are not thread-safe
            // and must not be shared.
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }
}
