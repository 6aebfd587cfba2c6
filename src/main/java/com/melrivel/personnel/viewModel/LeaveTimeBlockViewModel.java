/*
 * Plain holder for one leave time block: it wraps a LeaveScheduleModel and keeps display strings
 * for the date, times and overnight day, plus a selected flag, all set by the caller.
 */
package com.melrivel.personnel.viewModel;

import androidx.lifecycle.ViewModel;

import com.melrivel.personnel.model.localmodel.LeaveScheduleModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LeaveTimeBlockViewModel extends ViewModel {
    /**
     * "EEE d" gives an abbreviated English weekday and an unpadded day of month, such as "Mon 5".
     */
    private static final SimpleDateFormat sDateFormat = new SimpleDateFormat("EEE d", Locale.ENGLISH);


    private String mDate;
    private String mTime;
    private String mFromTime;
    private String mToTime;
    private String mOvernightDay;
    /**
     * Starts as false, so a block reads as unselected until setSelected is called.
     */
    private Boolean mIsSelected = false;
    private LeaveScheduleModel mLeaveScheduleModel;

    public LeaveTimeBlockViewModel(LeaveScheduleModel scheduleModel) {
        mLeaveScheduleModel = scheduleModel;
    }

    public LeaveScheduleModel getLeaveScheduleModel() {
        return mLeaveScheduleModel;
    }

    public void setLeaveScheduleModel(LeaveScheduleModel model) {
        mLeaveScheduleModel = model;
    }


    public String getDate() {
        return mDate;
    }


    /**
     * Only the formatted text is kept; the Date itself is not stored.
     */
    public void setDate(Date date) {
        mDate = sDateFormat.format(date);
    }


    public String getTime() {
        return mTime;
    }


    public void setTime(String time) {
        mTime = time;
    }


    public String getFromTime() {
        return mFromTime;
    }


    public void setFromTime(String fromTime) {
        mFromTime = fromTime;
    }


    public String getToTime() {
        return mToTime;
    }


    public void setToTime(String toTime) {
        mToTime = toTime;
    }


    public String getOvernightDay() {
        return mOvernightDay;
    }


    public void setOvernightDay(String overnightDay) {
        mOvernightDay = overnightDay;
    }

    public Boolean getSelected() {
        return mIsSelected;
    }

    public void setSelected(Boolean isSelected) {
        mIsSelected = isSelected;
    }
}
