/*
 * Turns one CalendarData into a list of attendance summary item view models and publishes it,
 * alongside a RecyclerView adapter and layout manager set from outside, all as LiveData for the
 * view to bind. The activity passed to the constructor is used once to create the
 * CalendarDataService that performs the conversion.
 */
package com.melrivel.personnel.viewModel;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivel.personnel.model.submodel.CalendarData;
import com.melrivel.personnel.service.CalendarDataService;

import java.util.ArrayList;

public class AttendanceSummaryViewModel extends ViewModel {
    private MutableLiveData<ArrayList<BaseAttendanceSummaryViewModel>> mContentViewModelsLiveData = new MutableLiveData<>();
    private MutableLiveData<RecyclerView.Adapter> mAdapterLiveData = new MutableLiveData<>();
    private MutableLiveData<RecyclerView.LayoutManager> mLayoutManagerLiveData = new MutableLiveData<>();

    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapterLiveData.setValue(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mLayoutManagerLiveData.setValue(layoutManager);
    }

    public LiveData<ArrayList<BaseAttendanceSummaryViewModel>> getContentViewModelsLiveData() {
        return mContentViewModelsLiveData;
    }

    public LiveData<RecyclerView.Adapter> getAdapterLiveData() {
        return mAdapterLiveData;
    }

    public LiveData<RecyclerView.LayoutManager> getLayoutManagerLiveData() {
        return mLayoutManagerLiveData;
    }

    private CalendarDataService mCalendarDataService;

    public AttendanceSummaryViewModel(AppCompatActivity context) {
        mCalendarDataService = new CalendarDataService(context);
    }

    public void setContentViewModels(CalendarData calendarData) {
        // The service must receive the data before it is asked for the items, which are then
        // published as one list replacing the previous one.
        mCalendarDataService.setCalendarData(calendarData);
        ArrayList<BaseAttendanceSummaryViewModel> contents = mCalendarDataService.getAttendanceSummaryContentViewModels();
        mContentViewModelsLiveData.setValue(contents);
    }

}
