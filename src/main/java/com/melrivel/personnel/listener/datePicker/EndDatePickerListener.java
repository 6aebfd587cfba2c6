/*
 * Applies date-picker steps to the leave end date, shifting it by whole days and keeping the time
 * when the view model's end-date check accepts it. A rejected step back tries 23:59 of the new day
 * and a rejected step forward tries 00:00. If that also fails, the end snaps to the start date or
 * to the view model's latest date, and the date, hour and minute pickers are set to match.
 */
package com.melrivel.personnel.listener.datePicker;

import android.widget.NumberPicker;

import com.melrivel.personnel.viewModel.LeaveScheduleViewModel;

import java.util.Calendar;
import java.util.Date;

public class EndDatePickerListener extends BaseDatePickerListener implements NumberPicker.OnValueChangeListener{

    private com.melrivel.personnel.uiElement.NumberPicker mDateNumberPicker;
    private com.melrivel.personnel.uiElement.NumberPicker mHourNumberPicker;
    private com.melrivel.personnel.uiElement.NumberPicker mMinuteNumberPicker;

    public EndDatePickerListener(LeaveScheduleViewModel leaveScheduleViewModel,
                                 com.melrivel.personnel.uiElement.NumberPicker dateNumberPicker,
                                 com.melrivel.personnel.uiElement.NumberPicker hourNumberPicker,
                                 com.melrivel.personnel.uiElement.NumberPicker minuteNumberPicker) {
        super(leaveScheduleViewModel);
        mDateNumberPicker = dateNumberPicker;
        mHourNumberPicker = hourNumberPicker;
        mMinuteNumberPicker = minuteNumberPicker;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (newVal != oldVal) {
            Date currentEndDate = mLeaveScheduleViewModel.getToDateLiveData().getValue();
            updatedTime(currentEndDate, oldVal, newVal);
        }
    }

    /**
     * The picker difference is used as a day offset: moving from index 3 to 5 adds 2 days, so day
     * N at 14:30 becomes day N+2 at 14:30. Only the direction of the step chooses borrow or carry.
     */
    protected void updatedTime(Date date, int oldVal, int newVal) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, newVal - oldVal);

        if (validate(calendar.getTime())) {
            mLeaveScheduleViewModel.setToDate(calendar.getTime());
        } else if (newVal < oldVal){
            borrow(calendar, oldVal, newVal);
        } else {
            carry(calendar, oldVal, newVal);
        }
    }

    protected boolean validate(Date date) {
        return mLeaveScheduleViewModel.isAcceptableToDate(date);
    }

    /**
     * Keeps the new day but tries its last minute; the hour and minute pickers move to 23 and 59
     * only when that is accepted.
     */
    public void borrow(Calendar calendar, int oldVal, int newVal) {
        calendar.set(Calendar.HOUR_OF_DAY,23);
        calendar.set(Calendar.MINUTE,59);
        if (validate(calendar.getTime())) {
            mLeaveScheduleViewModel.setToDate(calendar.getTime());
            mHourNumberPicker.setValue(23);
            mMinuteNumberPicker.setValue(59);
        } else {
            toEarliestProbableTime();
        }
    }

    /**
     * Forward counterpart of borrow: tries midnight of the new day before falling back to the
     * latest allowed end.
     */
    protected void carry(Calendar calendar, int oldVal, int newVal) {
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);

        if (validate(calendar.getTime())) {
            mLeaveScheduleViewModel.setToDate(calendar.getTime());
            mHourNumberPicker.setValue(0);
            mMinuteNumberPicker.setValue(0);
        } else {
            toLatestProbableTime();
        }
    }

    /**
     * Sets the end equal to the current start date and points all three pickers at it, using the
     * index the view model gives that date.
     */
    protected void toEarliestProbableTime(){
        Date earliestDate = mLeaveScheduleViewModel.getFromDateLiveData().getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(earliestDate);

        int earliestDateIndex = mLeaveScheduleViewModel.getSelectedDatesIndex(earliestDate);
        int earliestHour = calendar.get(Calendar.HOUR_OF_DAY);
        int earliestMinute = calendar.get(Calendar.MINUTE);

        mLeaveScheduleViewModel.setToDate(calendar.getTime());
        mDateNumberPicker.setValue(earliestDateIndex);
        mHourNumberPicker.setValue(earliestHour);
        mMinuteNumberPicker.setValue(earliestMinute);
    }

    /**
     * Same as toEarliestProbableTime, but targets the view model's latest date instead.
     */
    protected void toLatestProbableTime(){
        Date latestDate = mLeaveScheduleViewModel.getLatest();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(latestDate);

        int latestDateIndex = mLeaveScheduleViewModel.getSelectedDatesIndex(latestDate);
        int latestHour = calendar.get(Calendar.HOUR_OF_DAY);
        int latestMinute = calendar.get(Calendar.MINUTE);

        mLeaveScheduleViewModel.setToDate(calendar.getTime());
        mDateNumberPicker.setValue(latestDateIndex);
        mHourNumberPicker.setValue(latestHour);
        mMinuteNumberPicker.setValue(latestMinute);
    }
}
