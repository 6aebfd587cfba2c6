/*
 * Holds the title text for a date header row in the attendance summary list and reports the
 * DateHeader kind as its row type.
 */
package com.melrivel.personnel.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class DateHeaderViewModel extends BaseAttendanceSummaryViewModel {

    private MutableLiveData<String> mTitleLiveData = new MutableLiveData<>();

    public LiveData<String> getTitleLiveData(){
        return mTitleLiveData;
    }

    public void setTitle(String title){
        mTitleLiveData.setValue(title);
    }

    @Override
    public int getType() {
        return AttendanceSummaryType.DateHeader.getValue();
    }
}
