/*
 * Turns a blackout record's start and end clock times into full Date values on the calendar day of
 * a given date string, and builds a text key from the two. The constructor does all the work and
 * may throw ParseException. After that the object is only read through its getters.
 */
package com.melrivel.personnel.model.localmodel;

import com.melrivel.personnel.model.submodel.BlackoutData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BlackoutModel {
    /**
     * Expects a 12-hour clock with an AM/PM marker; a date string in any other shape makes the
     * constructor throw ParseException.
     */
    private static final SimpleDateFormat sDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a",
            Locale.ENGLISH);
    private static final SimpleDateFormat sTimeFormat = new SimpleDateFormat("HH:mm",
            Locale.ENGLISH);
    private Date mFromDate;
    private Date mToDate;
    private String mFromTime;
    private String mKey;
    private String mToTime;
    private String mStaffCategory;

    public BlackoutModel(BlackoutData blackoutData, String date) throws ParseException {
        mFromTime = blackoutData.getFrom_time();
        mToTime = blackoutData.getTo_time();
        mStaffCategory = blackoutData.getStaff_type();

        Calendar currentDate = Calendar.getInstance();
        // Only the year, month and day of this parsed value are used below; its time of day is
        // dropped.
        currentDate.setTime(sDateFormat.parse(date));

        Calendar ftime = Calendar.getInstance();
        // Parsing "HH:mm" alone gives that time on the epoch day, with seconds and milliseconds at
        // zero, so only the date fields are overwritten next. For example, "22:00" takes the year,
        // month and day of date and becomes 22:00 on that day; the end time is handled the same
        // way, on the same day.
        ftime.setTime(sTimeFormat.parse(mFromTime));
        ftime.set(Calendar.YEAR, currentDate.get(Calendar.YEAR));
        ftime.set(Calendar.MONTH, currentDate.get(Calendar.MONTH));
        ftime.set(Calendar.DAY_OF_MONTH, currentDate.get(Calendar.DAY_OF_MONTH));
        mFromDate = ftime.getTime();

        Calendar toTime = Calendar.getInstance();
        toTime.setTime(sTimeFormat.parse(mToTime));
        toTime.set(Calendar.YEAR, currentDate.get(Calendar.YEAR));
        toTime.set(Calendar.MONTH, currentDate.get(Calendar.MONTH));
        toTime.set(Calendar.DAY_OF_MONTH, currentDate.get(Calendar.DAY_OF_MONTH));
        mToDate = toTime.getTime();

        // Built from Date.toString, so two blackouts with the same start and end instants get the
        // same key whatever their staff category.
        mKey = mFromDate.toString() + mToDate.toString();
    }

    public String getKey() {
        return mKey;
    }


    public String getFromTime() {
        return mFromTime;
    }

    public String getToTime() {
        return mToTime;
    }

    public String getStaffCategory() {
        return mStaffCategory;
    }

    public Date getFromDate() {
        return mFromDate;
    }

    public Date getToDate() {
        return mToDate;
    }
}
