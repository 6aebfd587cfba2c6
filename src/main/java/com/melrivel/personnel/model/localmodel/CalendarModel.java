/*
 * Holds a month-grid cell's day text and seven independent boolean marks behind getters and
 * setters. No setter touches another field, so a cell can be today, selected and carry holiday,
 * blackout and event marks all at once.
 */
package com.melrivel.personnel.model.localmodel;

/**
 * One cell of the month grid: the day number and the marks shown on it.
 */
public class CalendarModel {
    private String date;
    /**
     * Every flag starts false in a new instance, so a cell built without calling the setters shows
     * no marks and counts as outside the current month.
     */
    private boolean hasHoliday;
    private boolean hasBlackout;
    private boolean hasEvent;
    private boolean isSelected;
    private boolean isToday;
    private boolean isCurrentMonth;
    /**
     * Kept apart from hasEvent, and neither setter changes the other, so callers set both when
     * they need them to agree.
     */
    private boolean isFutureEvent;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean hasHoliday() {
        return hasHoliday;
    }

    public void setHasHoliday(boolean hasHoliday) {
        this.hasHoliday = hasHoliday;
    }

    public boolean hasBlackout() {
        return hasBlackout;
    }

    public void setHasBlackout(boolean hasBlackout) {
        this.hasBlackout = hasBlackout;
    }

    public boolean hasEvent() {
        return hasEvent;
    }

    public void setHasEvent(boolean hasEvent) {
        this.hasEvent = hasEvent;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setIsToday(boolean isToday) {
        this.isToday = isToday;
    }

    /**
     * False for the days of the months before and after that fill the first and last week.
     */
    public boolean isCurrentMonth() {
        return isCurrentMonth;
    }

    public void setIsCurrentMonth(boolean isCurrentMonth) {
        this.isCurrentMonth = isCurrentMonth;
    }

    public boolean isFutureEvent() {
        return isFutureEvent;
    }

    public void setIsFutureEvent(boolean isFutureEvent) {
        this.isFutureEvent = isFutureEvent;
    }
}
