/*
 * Builds one month's calendar grid. setMonthAndYear parses year and month from a date string, asks
 * CalendarUtil for the grid's start and end dates and the CalendarData between them, then derives
 * per-cell CalendarModel flags and the month and year labels from that list. The entry at index 7
 * stands for the shown month in every derivation. Selected and today flags come from strings
 * stored in shared preferences.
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

public class LastMonthViewModel extends AndroidViewModel {

    /**
     * Grid position whose date decides the month label, the year label and which cells count as
     * the current month; the data list needs at least eight entries.
     */
    private static final int SHOWN_MONTH_DAY_INDEX = 7;

    private MutableLiveData<ArrayList<CalendarData>> listCalendarData;
    private MutableLiveData<ArrayList<CalendarModel>> listCalendarModel;
    private MutableLiveData<String> mYear;
    private MutableLiveData<String> mMonth;
    private MutableLiveData<String> mStartDate;
    private MutableLiveData<String> mEndDate;

    public LastMonthViewModel(Application application) {
        super(application);
        listCalendarData = new MutableLiveData<>();
        listCalendarModel = new MutableLiveData<>();
        mYear = new MutableLiveData<>();
        mMonth = new MutableLiveData<>();
        mStartDate = new MutableLiveData<>();
        mEndDate = new MutableLiveData<>();
    }

    public void setMonthAndYear(String calendarDate) {

        // Integer.parseInt throws NumberFormatException if CalendarUtil returns non-numeric text
        // for either part.
        int year = Integer.parseInt(CalendarUtil.getYear(calendarDate));
        int month = Integer.parseInt(CalendarUtil.getMonthInt(calendarDate));


        mStartDate.setValue(CalendarUtil.getCalendarStartDate(year, month));
        mEndDate.setValue(CalendarUtil.getCalendarEndDate(year, month));


        // Reads back the start and end just stored, so the fetched span and the published bounds
        // always agree.
        ArrayList<CalendarData> dataList =  CalendarUtil.getCalendarDate(mStartDate.getValue(), mEndDate.getValue());
        listCalendarData.setValue(dataList);

        // Cell models and both labels are all derived from the same list, so they describe the
        // same month.
        initListCalendarModel(dataList);

        initMonth(dataList);
        initYear(dataList);
    }

    /**
     * Clears the selection on every cell and republishes the same list so observers redraw; the
     * cell list must already be built.
     */
    public void resetSelectedDate() {
        ArrayList<CalendarModel> list = listCalendarModel.getValue();
        for (CalendarModel item : list) {
            item.setIsSelected(false);
        }
        listCalendarModel.setValue(list);
    }

    /**
     * Before any month is loaded, falls back to the stored "today" string, with an empty default
     * when that key is absent.
     */
    public String getMonthAndYearDateString() {
        if (listCalendarData.getValue() == null) {
            return SharedPreferenceUtil.getSharedPreferences(getApplication().getApplicationContext()).getString("today", "");
        }
        return listCalendarData.getValue().get(SHOWN_MONTH_DAY_INDEX).getDate();
    }

    public LiveData<ArrayList<CalendarData>> getListCalendarData() {
        if (listCalendarData.getValue() == null) {
            listCalendarData.setValue(null);
        }
        return listCalendarData;
    }

    public LiveData<ArrayList<CalendarModel>> getListCalendarModel() {
        return listCalendarModel;
    }


    public LiveData<String> getYear() {
        return mYear;
    }

    public LiveData<String> getMonth() {
        return mMonth;
    }

    public LiveData<String> getStartDate() {
        return mStartDate;
    }

    public LiveData<String> getEndDate() {
        return mEndDate;
    }

    public void setListCalendarModel(ArrayList<CalendarModel> listCalendarModel) {
        this.listCalendarModel.setValue(listCalendarModel);
    }

    public void setListCalendarData(ArrayList<CalendarData> listCalendarData) {
        this.listCalendarData.setValue(listCalendarData);
    }

    public void setYear(String year) {
        this.mYear.setValue(year);
    }

    public void setMonth(String month) {
        this.mMonth.setValue(month);
    }

    public void setStartDate(String startDate) {
        this.mStartDate.setValue(startDate);
    }

    public void setEndDate(String endDate) {
        this.mEndDate.setValue(endDate);
    }

    private void initListCalendarModel(ArrayList<CalendarData> dataList) {
        ArrayList<CalendarModel> modelList = new ArrayList<>();

        // Both keys default to empty; each cell's date, with its time part removed, is compared to
        // them as plain strings.
        String selectedDateString = SharedPreferenceUtil.getSharedPreferences(getApplication().getApplicationContext()).getString("selected_day", "");
        String todayString = SharedPreferenceUtil.getSharedPreferences(getApplication().getApplicationContext()).getString("today", "");


        String shownMonthString = CalendarUtil.getMonthInt(dataList.get(SHOWN_MONTH_DAY_INDEX).getDate());

        for (int i = 0; i < dataList.size(); i ++) {
            CalendarModel model = new CalendarModel();
            model.setDate(CalendarUtil.getDay(dataList.get(i).getDate()));
            model.setHasHoliday(dataList.get(i).is_holiday());
            // Blackout and event flags are true when the cell's lists are non-empty; these lists
            // must not be null.
            model.setHasBlackout(!(dataList.get(i).getBlackout_data().isEmpty()));
            model.setHasEvent(!(dataList.get(i).getEvent_data().isEmpty()));
            model.setIsSelected(CalendarUtil.removeHMSDateString(dataList.get(i).getDate()).equals(selectedDateString));
            model.setIsToday(CalendarUtil.removeHMSDateString(dataList.get(i).getDate()).equals(todayString));
            // For example, if index 7 falls in March, a cell for the last day of February gets
            // false here and is drawn as outside the shown month.
            model.setIsCurrentMonth(CalendarUtil.getMonthInt(dataList.get(i).getDate()).equals(shownMonthString));
            modelList.add(model);
        }

        listCalendarModel.setValue(modelList);
    }

    private void initMonth(ArrayList<CalendarData> dataList) {
        String month = CalendarUtil.getMonthText(dataList.get(SHOWN_MONTH_DAY_INDEX).getDate());
        mMonth.setValue(month);
    }

    private void initYear(ArrayList<CalendarData> dataList) {
        String year = CalendarUtil.getYear(dataList.get(SHOWN_MONTH_DAY_INDEX).getDate());
        mYear.setValue(year);
    }
}
