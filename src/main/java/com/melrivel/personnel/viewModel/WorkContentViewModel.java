/*
 * Carries the data for a work content row in the attendance summary. Worker names are held as
 * observable styled text, while a clickable flag and a from/to date pair are kept as plain fields
 * with getters and setters.
 */
package com.melrivel.personnel.viewModel;

import android.text.SpannableString;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Date;

public class WorkContentViewModel extends BaseAttendanceSummaryViewModel {
    private MutableLiveData<SpannableString> mWorkerNamesLiveData = new MutableLiveData<>();
    /**
     * The flag and the dates are plain fields, not LiveData, so changing them notifies no
     * observer. Readers have to query them again after a change.
     */
    private boolean isClickable = false;
    /**
     * Both dates start as null and are stored by reference as passed, so later changes to the
     * caller's Date objects show up here.
     */
    private Date mFromDate;
    private Date mToDate;

    @Override
    public int getType() {
        return AttendanceSummaryType.WorkContent.getValue();
    }

    public LiveData<SpannableString> getWorkerNamesLiveData() {
        return mWorkerNamesLiveData;
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void setWorkerNames(SpannableString workers) {
        mWorkerNamesLiveData.setValue(workers);
    }

    public boolean isClickable() {
        return isClickable;
    }

    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }

    public Date getFromDate() {
        return mFromDate;
    }

    public void setFromDate(Date fromDate) {
        mFromDate = fromDate;
    }

    public Date getToDate() {
        return mToDate;
    }

    public void setToDate(Date toDate) {
        mToDate = toDate;
    }
}
