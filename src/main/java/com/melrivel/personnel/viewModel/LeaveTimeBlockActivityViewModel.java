/*
 * Holds state for a month-paged leave screen: a title string, the current date, and lists of
 * LeaveTimeBlockViewModel for the previous, current and next months, each list supplied by the
 * caller. The increment and decrement methods move the stored date by one month and republish it,
 * so setDate must be called before either. The title is formatted only when setDateTitle is called
 * and does not follow the date on its own.
 */
package com.melrivel.personnel.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melrivel.personnel.model.localmodel.EventModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LeaveTimeBlockActivityViewModel extends ViewModel {

    /**
     * Formats the full English month name and four-digit year whatever the device locale is.
     */
    private static final SimpleDateFormat sDateTitleFormat = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);

    private MutableLiveData<String> mDateTitleLiveData = new MutableLiveData<>();
    private MutableLiveData<Date> mDateLiveData = new MutableLiveData<>();

    private MutableLiveData<ArrayList<LeaveTimeBlockViewModel>> mCurrentMonthLeaveTimeBlockViewModelsLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<LeaveTimeBlockViewModel>> mNextMonthLeaveTimeBlockViewModelsLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<LeaveTimeBlockViewModel>> mPreviousMonthLeaveTimeBlockViewModelsLiveData = new MutableLiveData<>();

    private ArrayList<EventModel> selectedEventModels = new ArrayList<>();


    public LiveData<String> getDateTitleLiveData() {
        return mDateTitleLiveData;
    }

    /**
     * Only this method updates the title, so after moving the date the caller must pass the new
     * date here as well.
     */
    public void setDateTitle(Date date) {
        this.mDateTitleLiveData.setValue(sDateTitleFormat.format(date));
    }

    public LiveData<Date> getDateLiveData() {
        return mDateLiveData;
    }

    public void setDate(Date date) {
        this.mDateLiveData.setValue(date);
    }

    public void setCurrentMonthLeaveTimeBlockViewModels(ArrayList<LeaveTimeBlockViewModel> viewModels) {
        mCurrentMonthLeaveTimeBlockViewModelsLiveData.setValue(viewModels);
    }

    public LiveData<ArrayList<LeaveTimeBlockViewModel>> getCurrentMonthLeaveTimeBlockViewModelsLiveData() {
        return mCurrentMonthLeaveTimeBlockViewModelsLiveData;
    }

    public void setNextMonthLeaveTimeBlockViewModels(ArrayList<LeaveTimeBlockViewModel> viewModels) {
        mNextMonthLeaveTimeBlockViewModelsLiveData.setValue(viewModels);
    }

    public void setPreviousMonthLeaveTimeBlockViewModels(ArrayList<LeaveTimeBlockViewModel> viewModels) {
        mPreviousMonthLeaveTimeBlockViewModelsLiveData.setValue(viewModels);
    }

    public LiveData<ArrayList<LeaveTimeBlockViewModel>> getNextMonthLeaveTimeBlockViewModelsLiveData() {
        return mNextMonthLeaveTimeBlockViewModelsLiveData;
    }

    public LiveData<ArrayList<LeaveTimeBlockViewModel>> getPreviousMonthLeaveTimeBlockViewModelsLiveData() {
        return mPreviousMonthLeaveTimeBlockViewModelsLiveData;
    }

    /**
     * Calendar.add clamps the day to the end of the target month, so the 31st plus one month into
     * a 30-day month lands on the 30th; a null stored date makes setTime throw.
     */
    public void incrementDateByAMonth() {
        Date date = mDateLiveData.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, 1);
        mDateLiveData.setValue(calendar.getTime());
    }

    /**
     * Clamps the same way going back, so the 31st minus one month into a 30-day month lands on the
     * 30th.
     */
    public void decrementDateByAMonth() {
        Date date = mDateLiveData.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, -1);
        mDateLiveData.setValue(calendar.getTime());
    }
}
