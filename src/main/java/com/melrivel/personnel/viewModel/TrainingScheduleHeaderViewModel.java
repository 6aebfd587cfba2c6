/*
 * Holds the time interval and type text for a training schedule header row in the attendance
 * summary, and reports its kind through getType.
 */
package com.melrivel.personnel.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class TrainingScheduleHeaderViewModel extends BaseAttendanceSummaryViewModel {
    /**
     * Both holders start with no value, so observers receive null until the matching setter runs.
     */
    private MutableLiveData<String> mTimeIntervalLiveData = new MutableLiveData<>();
    private MutableLiveData<String> mTypeLiveData = new MutableLiveData<>();

    @Override
    public int getType() {
        return AttendanceSummaryType.TrainingScheduleHeader.getValue();
    }

    public LiveData<String> getTimeIntervalLiveData() {
        return mTimeIntervalLiveData;
    }

    public LiveData<String> getTypeLiveData() {
        return mTypeLiveData;
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void setTimeInterval(String time) {
        mTimeIntervalLiveData.setValue(time);
    }

    public void setType(String type) {
        mTypeLiveData.setValue(type);
    }
}
