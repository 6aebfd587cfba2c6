/*
 * Abstract base for minute-picker listeners: holds the shared leave-schedule view model and
 * declares the update and validation steps each subclass supplies.
 */
package com.melrivel.personnel.listener.datePicker;

import com.melrivel.personnel.viewModel.LeaveScheduleViewModel;

import java.util.Date;

public abstract class BaseMinutePickerListener {

    protected LeaveScheduleViewModel mLeaveScheduleViewModel;

    public BaseMinutePickerListener(LeaveScheduleViewModel leaveScheduleViewModel) {
        mLeaveScheduleViewModel = leaveScheduleViewModel;
    }
    protected abstract void updatedTime(Date date, int oldVal, int newVal);
    protected abstract boolean validate(Date date);
}
