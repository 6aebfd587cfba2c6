package com.melrivel.personnel.listener.datePicker;

import com.melrivel.personnel.viewModel.LeaveScheduleViewModel;

import java.util.Calendar;
import java.util.Date;

/**
 * Base for listeners on the day picker of a leave range; subclasses move the start or end date by
 * whole days and fall back when the shifted date is rejected.
 */
public abstract class BaseDatePickerListener {

    protected LeaveScheduleViewModel mLeaveScheduleViewModel;

    public BaseDatePickerListener(LeaveScheduleViewModel leaveScheduleViewModel) {
        mLeaveScheduleViewModel = leaveScheduleViewModel;
    }

    protected abstract void updatedTime(Date date, int oldVal, int newVal);
    protected abstract boolean validate(Date date);
    // Called when stepping back to an invalid date: tries the end of that day.
    protected abstract void borrow(Calendar calendar, int oldVal, int newVal);
    // Called when stepping forward to an invalid date: tries the start of that day.
    protected abstract void carry(Calendar calendar, int oldVal, int newVal);
    /**
     * Snaps to the earliest allowed moment for this end of the range.
     */
    protected abstract void toEarliestProbableTime();
    /**
     * Snaps to the latest allowed moment for this end of the range.
     */
    protected abstract void toLatestProbableTime();
}
