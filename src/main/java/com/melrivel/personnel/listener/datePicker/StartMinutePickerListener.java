/*
 * Applies minute-picker changes to the leave start date: the new minute replaces the stored one
 * while day and hour stay the same. The result is saved only if the view model's start-date check
 * accepts it; otherwise the minute picker is set back to its old value.
 */
package com.melrivel.personnel.listener.datePicker;

import android.widget.NumberPicker;

import com.melrivel.personnel.viewModel.LeaveScheduleViewModel;

import java.util.Calendar;
import java.util.Date;

public class StartMinutePickerListener extends BaseMinutePickerListener implements NumberPicker.OnValueChangeListener{

    private com.melrivel.personnel.uiElement.NumberPicker mMinuteNumberPicker;

    public StartMinutePickerListener(LeaveScheduleViewModel leaveScheduleViewModel,
                                   com.melrivel.personnel.uiElement.NumberPicker minuteNumberPicker) {
        super(leaveScheduleViewModel);
        mMinuteNumberPicker = minuteNumberPicker;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (newVal != oldVal) {
            Date currentStartDate = mLeaveScheduleViewModel.getFromDateLiveData().getValue();
            updatedTime(currentStartDate, oldVal, newVal);
        }
    }

    @Override
    protected void updatedTime(Date date, int oldVal, int newVal) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.MINUTE,newVal);

        if (validate(calendar.getTime())) {
            mLeaveScheduleViewModel.setFromDate(calendar.getTime());
        } else {
            mMinuteNumberPicker.setValue(oldVal);
        }
    }

    @Override
    protected boolean validate(Date date) {
        return mLeaveScheduleViewModel.isAcceptableFromDate(date);
    }
}
