/*
 * Applies date-picker steps to the leave start date, shifting it by whole days and keeping the
 * time when the view model's start-date check accepts it. A rejected step back tries 23:59 of the
 * new day and a rejected step forward tries 00:00. If that also fails, the start snaps to the view
 * model's earliest date or to the current end date, and the date, hour and minute pickers are set
 * to match.
 */
package com.melrivel.personnel.listener.datePicker;

import android.widget.NumberPicker;

import com.melrivel.personnel.viewModel.LeaveScheduleViewModel;

import java.util.Calendar;
import java.util.Date;

public class StartDatePickerListener extends BaseDatePickerListener implements NumberPicker.OnValueChangeListener {

    private com.melrivel.personnel.uiElement.NumberPicker mDateNumberPicker;
    private com.melrivel.personnel.uiElement.NumberPicker mHourNumberPicker;
    private com.melrivel.personnel.uiElement.NumberPicker mMinuteNumberPicker;

    public StartDatePickerListener(LeaveScheduleViewModel leaveScheduleViewModel,
                                   com.melrivel.personnel.uiElement.NumberPicker dateNumberPicker,
                                   com.melrivel.personnel.uiElement.NumberPicker hourNumberPicker,
                                   com.melrivel.personnel.uiElement.NumberPicker minuteNumberPicker) {
        super(leaveScheduleViewModel);
        mDateNumberPicker = dateNumberPicker;
        mHourNumberPicker = hourNumberPicker;
        mMinuteNumberPicker = minuteNumberPicker;
    }

    /**
     * The picker difference is a day offset: moving from index 5 to 4 subtracts one day, so day N
     * at 09:00 becomes day N-1 at 09:00. Only the direction of the step chooses borrow or carry.
     */
    protected void updatedTime(Date date, int oldVal, int newVal) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, newVal - oldVal);

        if (validate(calendar.getTime())) {
            mLeaveScheduleViewModel.setFromDate(calendar.getTime());
        } else if (newVal < oldVal){
            borrow(calendar, oldVal, newVal);
        } else {
            carry(calendar, oldVal, newVal);
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (newVal != oldVal) {
            Date currentStartDate = mLeaveScheduleViewModel.getFromDateLiveData().getValue();
            updatedTime(currentStartDate, oldVal, newVal);
        }
    }

    protected boolean validate(Date date) {
        return mLeaveScheduleViewModel.isAcceptableFromDate(date);
    }

    /**
     * Keeps the new day but tries its last minute; the hour and minute pickers move to 23 and 59
     * only when that is accepted.
     */
    public void borrow(Calendar calendar, int oldVal, int newVal) {
        calendar.set(Calendar.HOUR_OF_DAY,23);
        calendar.set(Calendar.MINUTE,59);
        if (validate(calendar.getTime())) {
            mLeaveScheduleViewModel.setFromDate(calendar.getTime());
            mHourNumberPicker.setValue(23);
            mMinuteNumberPicker.setValue(59);
        } else {
            toEarliestProbableTime();
        }
    }

    /**
     * Forward counterpart of borrow: tries midnight of the new day before falling back to the end
     * date.
     */
    protected void carry(Calendar calendar, int oldVal, int newVal) {
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);

        if (validate(calendar.getTime())) {
            mLeaveScheduleViewModel.setFromDate(calendar.getTime());
            mHourNumberPicker.setValue(0);
            mMinuteNumberPicker.setValue(0);
        } else {
            toLatestProbableTime();
        }
    }

    /**
     * Sets the start to the view model's earliest date and points all three pickers at it, using
     * the index the view model gives that date.
     */
    protected void toEarliestProbableTime(){
        Date earliestDate = mLeaveScheduleViewModel.getEarliest();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(earliestDate);

        int earliestDateIndex = mLeaveScheduleViewModel.getSelectedDatesIndex(earliestDate);
        int earliestHour = calendar.get(Calendar.HOUR_OF_DAY);
        int earliestMinute = calendar.get(Calendar.MINUTE);

        mLeaveScheduleViewModel.setFromDate(calendar.getTime());
        mDateNumberPicker.setValue(earliestDateIndex);
        mHourNumberPicker.setValue(earliestHour);
        mMinuteNumberPicker.setValue(earliestMinute);
    }

    /**
     * Same as toEarliestProbableTime, but targets the current end date instead.
     */
    protected void toLatestProbableTime(){
        Date latestDate = mLeaveScheduleViewModel.getToDateLiveData().getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(latestDate);

        int latestDateIndex = mLeaveScheduleViewModel.getSelectedDatesIndex(latestDate);
        int latestHour = calendar.get(Calendar.HOUR_OF_DAY);
        int latestMinute = calendar.get(Calendar.MINUTE);

        mLeaveScheduleViewModel.setFromDate(calendar.getTime());
        mDateNumberPicker.setValue(latestDateIndex);
        mHourNumberPicker.setValue(latestHour);
        mMinuteNumberPicker.setValue(latestMinute);
    }

}
