/*
 * Groups a date string with a holiday flag, a holiday name, and lists of BlackoutData and
 * EventData entries.
 */
package com.melrivel.personnel.model.submodel;

import java.util.ArrayList;

public class CalendarData {
    private String date;
    /**
     * The holiday flag is a boxed Boolean. The constructor sets false, but setIs_holiday accepts
     * null, and unboxing a null returned by is_holiday() throws NullPointerException.
     */
    private Boolean is_holiday;
    private String holiday_name;
    private ArrayList<BlackoutData> blackout_data;
    private ArrayList<EventData> event_data;

    /**
     * Starts as a non-holiday with an empty name and two empty mutable lists. Callers can add to
     * the lists from the getters without null checks until a setter replaces them.
     */
    public CalendarData(String date) {
        this.date = date;
        this.is_holiday = false;
        this.holiday_name = "";
        this.blackout_data = new ArrayList<>();
        this.event_data = new ArrayList<>();
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Boolean is_holiday() {
        return is_holiday;
    }

    public void setIs_holiday(Boolean is_holiday) {
        this.is_holiday = is_holiday;
    }

    public String getHoliday_name() {
        return holiday_name;
    }

    public void setHoliday_name(String holiday_name) {
        this.holiday_name = holiday_name;
    }

    public ArrayList<BlackoutData> getBlackout_data() {
        return blackout_data;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show here.
     */
    public void setBlackout_data(ArrayList<BlackoutData> blackout_data) {
        this.blackout_data = blackout_data;
    }

    public ArrayList<EventData> getEvent_data() {
        return event_data;
    }

    public void setEvent_data(ArrayList<EventData> event_data) {
        this.event_data = event_data;
    }
}
