/*
 * Adds an attendee name and a leave-status reason, each a LiveData set from outside, to the base
 * attendance summary item.
 */
package com.melrivel.personnel.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class AttendanceContentViewModel extends BaseAttendanceSummaryViewModel {

    /**
     * Fixes this item's type to the value AttendanceSummaryType gives for AttendanceContent.
     */
    @Override
    public int getType() {
        return AttendanceSummaryType.AttendanceContent.getValue();
    }

    private MutableLiveData<String> mAttendeeNameLiveData = new MutableLiveData<>();

    public LiveData<String> getAttendeeNameLiveData() {
        return mAttendeeNameLiveData;
    }

    private MutableLiveData<String> mLeaveStatusReasonLiveData = new MutableLiveData<>();

    public LiveData<String> getLeaveStatusReasonLiveData() {
        return mLeaveStatusReasonLiveData;
    }

    public void setAttendeeName(String name) {
        mAttendeeNameLiveData.setValue(name);
    }

    public void setLeaveStatusReason(String name) {
        mLeaveStatusReasonLiveData.setValue(name);
    }
}
