/*
 * Attendance summary view model of the Holiday type, which also keeps a single holiday string in
 * LiveData for the screen to observe.
 */
package com.melrivel.personnel.viewModel;

import androidx.lifecycle.MutableLiveData;

public class HolidayViewModel extends BaseAttendanceSummaryViewModel {

    private MutableLiveData<String> mHolidayLiveData;

    public HolidayViewModel() {
        mHolidayLiveData = new MutableLiveData<>();
    }

    @Override
    public int getType() {
        return AttendanceSummaryType.Holiday.getValue();
    }

    public void setHolidayLiveData(String holiday) {
        mHolidayLiveData.setValue(holiday);
    }

    public MutableLiveData<String> getHolidayLiveData() {
        return mHolidayLiveData;
    }
}
