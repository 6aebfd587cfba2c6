package com.melrivel.personnel.listener.datePicker;

import com.melrivel.personnel.viewModel.LeaveScheduleViewModel;

import java.util.Calendar;
import java.util.Date;

/**
 * Base for listeners on the hour picker; rejected hours fall back within the same hour or revert
 * the picker.
 */
public abstract class BaseHourPickerListener {

    protected LeaveScheduleViewModel mLeaveScheduleViewModel;

    public BaseHourPickerListener(LeaveScheduleViewModel leaveScheduleViewModel) {
        mLeaveScheduleViewModel = leaveScheduleViewModel;
    }
    protected abstract void updatedTime(Date date, int oldVal, int newVal);
    protected abstract boolean validate(Date date);
    // Called when stepping back to an invalid hour: tries the last minute of that hour.
    protected abstract void borrow(Calendar calendar, int oldVal, int newVal);
    // Called when stepping forward to an invalid hour: tries the first minute of that hour.
    protected abstract void carry(Calendar calendar, int oldVal, int newVal);
}
