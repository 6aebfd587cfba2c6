/*
 * Holds a position name and a time interval for a blackout row in the attendance summary, exposing
 * each as read-only LiveData for observers. Values are pushed in through the setters.
 */
package com.melrivel.personnel.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class BlackoutContentViewModel extends BaseAttendanceSummaryViewModel {
    private MutableLiveData<String> mPositionNameLiveData = new MutableLiveData<>();
    private MutableLiveData<String> mTimeIntervalLiveData = new MutableLiveData<>();

    @Override
    public int getType() {
        return AttendanceSummaryType.BlackoutContent.getValue();
    }

    public LiveData<String> getPositionNameLiveData() {
        return mPositionNameLiveData;
    }

    public LiveData<String> getTimeIntervalLiveData() {
        return mTimeIntervalLiveData;
    }

    /**
     * setValue must be called on the main thread. Each call replaces the value and notifies active
     * observers.
     */
    public void setPositionName(String value){
        mPositionNameLiveData.setValue(value);
    }

    public void setTimeInterval(String value){
        mTimeIntervalLiveData.setValue(value);
    }
}
