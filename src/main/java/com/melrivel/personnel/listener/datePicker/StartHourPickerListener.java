/*
 * Applies hour-picker changes to the leave start date by setting its hour of day, and stores the
 * result if the view model's start-date check accepts it. A rejected move down tries minute 59 of
 * the new hour and a rejected move up tries minute 0. If that also fails, the hour picker is put
 * back to its old value and the stored start is left unchanged.
 */
package com.melrivel.personnel.listener.datePicker;

import android.widget.NumberPicker;

import com.melrivel.personnel.viewModel.LeaveScheduleViewModel;

import java.util.Calendar;
import java.util.Date;

public class StartHourPickerListener extends BaseHourPickerListener implements NumberPicker.OnValueChangeListener{

    private com.melrivel.personnel.uiElement.NumberPicker mHourNumberPicker;
    private com.melrivel.personnel.uiElement.NumberPicker mMinuteNumberPicker;

    public StartHourPickerListener(LeaveScheduleViewModel leaveScheduleViewModel,
                                   com.melrivel.personnel.uiElement.NumberPicker hourNumberPicker,
                                   com.melrivel.personnel.uiElement.NumberPicker minuteNumberPicker) {
        super(leaveScheduleViewModel);
        mHourNumberPicker = hourNumberPicker;
        mMinuteNumberPicker = minuteNumberPicker;
    }

    @Override
    protected void updatedTime(Date date, int oldVal, int newVal) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY,newVal);

        if (validate(calendar.getTime())) {
            mLeaveScheduleViewModel.setFromDate(calendar.getTime());
        } else if (newVal < oldVal){
            borrow(calendar, oldVal, newVal);
        } else {
            carry(calendar, oldVal, newVal);
        }
    }

    @Override
    protected boolean validate(Date date) {
        return mLeaveScheduleViewModel.isAcceptableFromDate(date);
    }

    @Override
    protected void borrow(Calendar calendar, int oldVal, int newVal) {
        calendar.set(Calendar.MINUTE,59);
        if (validate(calendar.getTime())) {
            mLeaveScheduleViewModel.setFromDate(calendar.getTime());
            mMinuteNumberPicker.setValue(59);
        } else {
            mHourNumberPicker.setValue(oldVal);
        }
    }

    @Override
    protected void carry(Calendar calendar, int oldVal, int newVal) {
        calendar.set(Calendar.MINUTE,0);
        if (validate(calendar.getTime())) {
            mLeaveScheduleViewModel.setFromDate(calendar.getTime());
            mMinuteNumberPicker.setValue(0);
        } else {
            mHourNumberPicker.setValue(oldVal);
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (newVal != oldVal) {
            Date currentStartDate = mLeaveScheduleViewModel.getFromDateLiveData().getValue();
            updatedTime(currentStartDate, oldVal, newVal);
        }
    }
}
