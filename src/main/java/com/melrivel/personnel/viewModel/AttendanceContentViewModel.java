package com.melrivel.personnel.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * One row in the attendance summary list, marked by its AttendanceContent type value.
 */
public class AttendanceContentViewModel extends BaseAttendanceSummaryViewModel {

    @Override
    public int getType() {
        return AttendanceSummaryType.AttendanceContent.getValue();
    }

    private MutableLiveData<String> mAttendeeNameLiveData = new MutableLiveData<>();

    public LiveData<String> getAttendeeNameLiveData() {
        return mAttendeeNameLiveData;
    }

    private MutableLiveData<String> mLeaveStatueReasonLiveData = new MutableLiveData<>();

    public LiveData<String> getLeaveStatueReasonLiveData() {
        return mLeaveStatueReasonLiveData;
    }

    public void setAttendeeName(String name) {
        mAttendeeNameLiveData.setValue(name);
    }

    /**
     * The name "Statue" is part of the public name of this field and must match its callers.
     */
    public void setLeaveStatueReason(String name) {
        mLeaveStatueReasonLiveData.setValue(name);
    }
}
