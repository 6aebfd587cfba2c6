package com.melrivel.personnel.viewModel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.melrivel.personnel.model.localmodel.LeaveScheduleModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Backs one LeaveSchedule row: the chosen start and end inside the schedule's earliest and latest
 * bounds, and the elapsed hours between them. Changes are written through to the schedule model,
 * which is what gets saved.
 */
public class LeaveScheduleViewModel extends ViewModel {
    /**
     * Wheel labels; the index is the hour of day and the minute.
     */
    public static String[] sHours = new String[24];
    public static String[] sMinutes = new String[60];

    static {
        // A single loop fills both arrays with "00" to "59". sHours takes the first 24 of the same
        // strings.
        for (int i = 0; i < sMinutes.length; ++i) {
            sMinutes[i] = String.format(Locale.ENGLISH, "%02d", i);
            if (i < sHours.length)
                sHours[i] = sMinutes[i];
        }
    }

    /**
     * "EEE, MMM d" gives labels such as "Tue, Mar 5".
     */
    private static final SimpleDateFormat sDateFormat = new SimpleDateFormat("EEE, MMM d", Locale.ENGLISH);

    private LeaveScheduleModel mLeaveScheduleModel;
    private MutableLiveData<Date> mFromDateLiveData = new MutableLiveData<>();
    private MutableLiveData<Date> mToDateLiveData = new MutableLiveData<>();
    private MutableLiveData<Double> mElapsedTimeLiveData = new MutableLiveData<>();
    /**
     * One label per day from the earliest to the latest bound; the date wheel's index is the day
     * offset from the earliest day.
     */
    private ArrayList<String> mCanSelectedDates = new ArrayList<>();

    public LeaveScheduleViewModel(LeaveScheduleModel leaveScheduleModel) {
        mLeaveScheduleModel = leaveScheduleModel;
        // updateElapsedTime reads both values, so the model's start and end must not be null.
        mFromDateLiveData.setValue(leaveScheduleModel.getFromDate());
        mToDateLiveData.setValue(leaveScheduleModel.getToDate());

        // Both bounds are cut to midnight, so the time of day never drops the last day. For
        // example, Mon 22:00 to Wed 02:00 lists Mon, Tue and Wed.
        Calendar calendar = startOfDay(getEarliest());
        while (!calendar.after(startOfDay(getLatest()))) {
            mCanSelectedDates.add(sDateFormat.format(calendar.getTime()));
            calendar.add(Calendar.DATE, 1);
        }
    }

    /**
     * Sets the elapsed hours now, and again whenever the start or end changes while the owner is
     * active. For example, 08:00 to 10:30 gives 2.5.
     */
    public void updateElapsedTime(LifecycleOwner lifecycleOwner) {
        // The observer ignores its argument and reads both current values, so one observer serves
        // both start and end. Milliseconds are divided by 3,600,000 to give hours.
        Observer<Date> observer = date -> setElapsedTime(
                (mToDateLiveData.getValue().getTime() - mFromDateLiveData.getValue().getTime()) / (double) (60 * 60 * 1000));
        // Runs once right away, so the elapsed hours are set even before the owner becomes active.
        observer.onChanged(null);
        mFromDateLiveData.observe(lifecycleOwner, observer);
        mToDateLiveData.observe(lifecycleOwner, observer);
    }

    public LiveData<Date> getFromDateLiveData() {
        return mFromDateLiveData;
    }

    /**
     * The model is written before setValue, so observers fired by setValue already see it saved.
     * setValue must be called on the main thread.
     */
    public void setFromDate(Date fromDate) {
        mLeaveScheduleModel.setFromDate(fromDate);
        mFromDateLiveData.setValue(fromDate);
    }

    public LiveData<Date> getToDateLiveData() {
        return mToDateLiveData;
    }

    /**
     * The model is written before setValue, so observers fired by setValue already see it saved.
     */
    public void setToDate(Date toDate) {
        mLeaveScheduleModel.setToDate(toDate);
        mToDateLiveData.setValue(toDate);
    }

    public LiveData<Double> getElapsedTimeLiveData() {
        return mElapsedTimeLiveData;
    }

    public void setElapsedTime(Double elapsedTime) {
        mElapsedTimeLiveData.setValue(elapsedTime);
    }

    public String getOvernightDay() {
        return mLeaveScheduleModel.getOvernightDay();
    }

    public ArrayList<String> getCanSelectedDates() {
        return mCanSelectedDates;
    }

    /**
     * Number of days from the earliest bound's day to the given date's day.
     */
    public int getSelectedDatesIndex(Date date) {
        // Counting whole calendar days, rather than dividing milliseconds, stays right across 23-
        // or 25-hour days. A date on or before the earliest day gives 0.
        Calendar calendar = startOfDay(getEarliest());
        Calendar day = startOfDay(date);
        int index = 0;
        while (calendar.before(day)) {
            calendar.add(Calendar.DATE, 1);
            ++index;
        }
        return index;
    }

    /**
     * A start may lie anywhere from the earliest bound up to the current end.
     */
    public boolean isAcceptableFromDate(Date date) {
        // Both ends are inclusive, so a start equal to the current end is accepted.
        return !date.before(getEarliest()) && !date.after(mToDateLiveData.getValue());
    }

    /**
     * An end may lie anywhere from the current start up to the latest bound.
     */
    public boolean isAcceptableToDate(Date date) {
        return !date.before(mFromDateLiveData.getValue()) && !date.after(getLatest());
    }

    public Date getEarliest() {
        return mLeaveScheduleModel.getEarliest();
    }

    public Date getLatest() {
        return mLeaveScheduleModel.getLatest();
    }

    public LeaveScheduleModel getLeaveScheduleModel() {
        return mLeaveScheduleModel;
    }

    /**
     * Uses the device's default time zone.
     */
    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
