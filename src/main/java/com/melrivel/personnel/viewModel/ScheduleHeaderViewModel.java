/*
 * Holds the three text values of a schedule header entry (time interval, number of people and
 * type), each written by its setter and observed through a read-only LiveData getter.
 */
package com.melrivel.personnel.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class ScheduleHeaderViewModel extends BaseAttendanceSummaryViewModel {

    private MutableLiveData<String> mTimeIntervalLiveData = new MutableLiveData<>();
    private MutableLiveData<String> mNumPeopleLiveData = new MutableLiveData<>();
    private MutableLiveData<String> mTypeLiveData = new MutableLiveData<>();

    /**
     * Reports the ScheduleHeader kind as an int for the base class; it is unrelated to the string
     * that setType stores.
     */
    @Override
    public int getType() {
        return AttendanceSummaryType.ScheduleHeader.getValue();
    }

    public LiveData<String> getTimeIntervalLiveData(){
        return mTimeIntervalLiveData;
    }

    public LiveData<String> getNumPeopleLiveData(){
        return mNumPeopleLiveData;
    }

    public LiveData<String> getTypeLiveData(){
        return mTypeLiveData;
    }

    public void setTimeInterval(String timeInterval){
        mTimeIntervalLiveData.setValue(timeInterval);
    }

    public void setNumPeople(String numPeople){
        mNumPeopleLiveData.setValue(numPeople);
    }

    public void setType(String type){
        mTypeLiveData.setValue(type);
    }
}
