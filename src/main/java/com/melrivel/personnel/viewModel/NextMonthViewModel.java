/*
 * Builds the day grid for one month of a calendar screen and exposes it as LiveData.
 * setMonthAndYear drives everything: it takes a date string and asks CalendarUtil for the grid's
 * start date, end date and day data. From that data it derives the per-day display models, the
 * month name and the year. The entry at SHOWN_MONTH_DAY_INDEX stands for the displayed month
 * throughout, and the selected day and today come from shared preferences under "selected_day" and
 * "today".
 */
package com.melrivel.personnel.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.personnel.model.localmodel.CalendarModel;
import com.melrivel.personnel.model.submodel.CalendarData;
import com.melrivel.personnel.util.CalendarUtil;

import java.util.ArrayList;

public class NextMonthViewModel extends AndroidViewModel {

    /**
     * Grid position whose date names the shown month and year for the models, the labels and
     * getMonthAndYearDateString.
     */
    private static final int SHOWN_MONTH_DAY_INDEX = 7;

    private MutableLiveData<ArrayList<CalendarData>> listCalendarData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<CalendarModel>> listCalendarModel = new MutableLiveData<>();

    private MutableLiveData<String> mYear = new MutableLiveData<>();
    private MutableLiveData<String> mMonth = new MutableLiveData<>();
    private MutableLiveData<String> mStartDate = new MutableLiveData<>();
    private MutableLiveData<String> mEndDate = new MutableLiveData<>();

    public NextMonthViewModel(Application application) {
        super(application);
    }

    // set year and month of the calendar
    public void setMonthAndYear(String date){
        // Integer.parseInt throws NumberFormatException if CalendarUtil returns a non-numeric year
        // or month.
        int year = Integer.parseInt(CalendarUtil.getYear(date));
        int month = Integer.parseInt(CalendarUtil.getMonthInt(date));

        mStartDate.setValue(CalendarUtil.getCalendarStartDate(year, month));
        mEndDate.setValue(CalendarUtil.getCalendarEndDate(year, month));

        // Built from the start and end dates just stored, so those two setValue calls must come
        // first.
        ArrayList<CalendarData> calendarData = CalendarUtil.getCalendarDate(mStartDate.getValue(),mEndDate.getValue());

        listCalendarData.setValue(calendarData);
        // The model list, month and year all read the grid at SHOWN_MONTH_DAY_INDEX, so the grid
        // needs at least eight entries.
        initListCalendarModel(calendarData);
        initMonth(calendarData);
        initYear(calendarData);
    }

    // reset selected
    public void resetSelectedDate(){
        // Throws NullPointerException if no model list has been set yet; the same list is set
        // again so that observers are notified of the cleared flags.
        ArrayList<CalendarModel> calendarModels = listCalendarModel.getValue();

        for (CalendarModel calendarModel :
                calendarModels) {
            calendarModel.setIsSelected(false);
        }

        listCalendarModel.setValue(calendarModels);
    }

    public String getMonthAndYearDateString(){
        if (listCalendarData.getValue() == null){ // return date today
            // Before any grid exists it falls back to the stored "today" string, which is empty
            // when that preference was never written.
            return SharedPreferenceUtil.getSharedPreferences(getApplication().getApplicationContext())
                    .getString("today","");
        } else { // return a date inside the shown month
            return listCalendarData.getValue().get(SHOWN_MONTH_DAY_INDEX).getDate();

        }
    }

    public LiveData<ArrayList<CalendarData>> getListCalendarData(){
        // Setting null on a LiveData that never had a value gives it a version, so observers
        // attached afterwards get an immediate null callback instead of none.
        if (listCalendarData.getValue() == null){
            listCalendarData.setValue(null);
        }
        return listCalendarData;
    }

    public LiveData<ArrayList<CalendarModel>> getListCalendarModel(){
        return listCalendarModel;
    }

    public LiveData<String> getYear(){
        return mYear;
    }

    public LiveData<String> getMonth(){
        return mMonth;
    }

    public LiveData<String> getStartDate(){
        return  mStartDate;
    }

    public LiveData<String> getEndDate(){
        return mEndDate;
    }

    public void setListCalendarModel(ArrayList<CalendarModel> models){
        listCalendarModel.setValue(models);
    }
    public void setListCalendarData(ArrayList<CalendarData> data){
        listCalendarData.setValue(data);
    }

    public void setYear(String year){
        mYear.setValue(year);
    }
    public void setMonth(String month) {
        mMonth.setValue(month);
    }
    public void setStartDate(String startDate){
        mStartDate.setValue(startDate);
    }
    public void setEndDate(String endDate){
        mEndDate.setValue(endDate);
    }

    private void initListCalendarModel(ArrayList<CalendarData> data) {
        ArrayList<CalendarModel> calendarModels = new ArrayList<>();
        // Both preference strings are compared against each date after removeHMSDateString strips
        // its time part, so they must use that same date format.
        String selectedDateString = SharedPreferenceUtil.getSharedPreferences(getApplication().getApplicationContext())
                .getString("selected_day","");
        String dateTodayString = SharedPreferenceUtil.getSharedPreferences(getApplication().getApplicationContext())
                .getString("today","");
        // Entries whose month number differs from the anchor's are flagged as not in the current
        // month; e.g. with an anchor in month 05, any entry dated in 04 or 06 gets false.
        String defaultMonth = CalendarUtil.getMonthInt(data.get(SHOWN_MONTH_DAY_INDEX).getDate());

        for (CalendarData calendarData :
                data) {

            CalendarModel calendarModel = new CalendarModel();
            calendarModel.setDate(CalendarUtil.getDay(calendarData.getDate()));
            calendarModel.setHasHoliday(calendarData.is_holiday());
            // Blackout and event lists are only tested for emptiness, so they must be non-null.
            calendarModel.setHasBlackout(!calendarData.getBlackout_data().isEmpty());
            calendarModel.setHasEvent(!calendarData.getEvent_data().isEmpty());
            calendarModel.setIsSelected(CalendarUtil.removeHMSDateString(calendarData.getDate())
                    .equals(selectedDateString));
            calendarModel.setIsToday(CalendarUtil.removeHMSDateString(calendarData.getDate())
                    .equals(dateTodayString));
            calendarModel.setIsCurrentMonth(CalendarUtil.getMonthInt(calendarData.getDate())
                            .equals(defaultMonth)
            );
            calendarModels.add(calendarModel);
        }
        listCalendarModel.setValue(calendarModels);
    }

    private void initMonth(ArrayList<CalendarData> data) {

        String month = CalendarUtil.getMonthText(data.get(SHOWN_MONTH_DAY_INDEX).getDate());
        mMonth.setValue(month);
    }

    private void initYear(ArrayList<CalendarData> data){

        String year = CalendarUtil.getYear(data.get(SHOWN_MONTH_DAY_INDEX).getDate());
        mYear.setValue(year);
    }
}
