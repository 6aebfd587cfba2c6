/*
 * Holds one leave schedule's current start and end Dates, along with an earliest and latest pair
 * that reset restores from, and passes as a Parcelable. Each constructor builds mTimeInterval
 * once. The setters and reset change the dates without rebuilding it, while getFromTime, getToTime
 * and getOvernightDay format the current dates on every call. getKey reads the earliest and latest
 * pair, so it stays the same while the start and end are edited.
 */
package com.melrivel.personnel.model.localmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrivel.personnel.model.submodel.EventData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LeaveScheduleModel implements Parcelable {
    private Date mFromDate;
    private Date mToDate;
    /**
     * Restore point for reset and the source of getKey.
     */
    private Date mEarliest;
    private Date mLatest;
    private String mTimeInterval;
    private String mActualHr;
    private String mCalHr;
    private String mAssInfo;
    private String mId;

    private static final SimpleDateFormat sTimeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
    private static final SimpleDateFormat sTimeToOtherDayFormat = new SimpleDateFormat("HH:mm (EEE)", Locale.ENGLISH);
    private static final SimpleDateFormat sOverNightDayFormat = new SimpleDateFormat("( EEE )", Locale.ENGLISH);

    /**
     * The current and restore pairs start out as the same Date objects, so changing one in place
     * with Date.setTime also changes the other until a setter or reset replaces it.
     */
    public LeaveScheduleModel(Date fromDate, Date toDate) {
        this.mFromDate = fromDate;
        this.mToDate = toDate;

        mEarliest = fromDate;
        mLatest = toDate;
        setTimeInterval();
    }

    /**
     * Parses each string twice so the restore pair gets its own Date objects. Throws
     * ParseException for text that is not "HH:mm MM/dd/yyyy", and unlike EventModel it does not
     * fill in empty times.
     */
    public LeaveScheduleModel(EventData eventData) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm MM/dd/yyyy", Locale.ENGLISH);
        this.mFromDate = format.parse(eventData.getFrom_time() + " " + eventData.getFrom_date());
        this.mToDate = format.parse(eventData.getTo_time() + " " + eventData.getTo_date());

        mEarliest = format.parse(eventData.getFrom_time() + " " + eventData.getFrom_date());
        mLatest = format.parse(eventData.getTo_time() + " " + eventData.getTo_date());

        setTimeInterval();
    }

    public LeaveScheduleModel(Date fromDate, Date toDate, Date earliest, Date latest) {
        this.mFromDate = fromDate;
        this.mToDate = toDate;
        this.mEarliest = earliest;
        this.mLatest = latest;
        setTimeInterval();
    }

    /**
     * Only the four dates travel, as one long array ordered from, to, earliest, latest, so
     * mActualHr, mCalHr, mAssInfo and mId come back null.
     */
    public LeaveScheduleModel(Parcel in) {
        long dTime[] = new long[4];
        in.readLongArray(dTime);
        mFromDate = new Date(dTime[0]);
        mToDate = new Date(dTime[1]);
        mEarliest = new Date(dTime[2]);
        mLatest = new Date(dTime[3]);
        setTimeInterval();
    }

    /**
     * For example, 09:00 to 17:00 gives "09:00 - 17:00", and 22:00 to 06:00 ending on a Tuesday
     * gives "22:00 - 06:00 (Tue)".
     */
    private void setTimeInterval() {
        mTimeInterval = "";
        if (isSameDay(mFromDate, mToDate)) {
            mTimeInterval += sTimeFormat.format(mFromDate);
            mTimeInterval += " - ";
            mTimeInterval += sTimeFormat.format(mToDate);
        } else {
            // if its overnight
            mTimeInterval += sTimeFormat.format(mFromDate);
            mTimeInterval += " - ";
            mTimeInterval += sTimeToOtherDayFormat.format(mToDate);
        }
    }

    /**
     * Returns "" for a same-day range, otherwise the end's weekday such as "( Tue )", which can
     * follow getToTime in the display.
     */
    public String getOvernightDay(){
        if(isSameDay(mFromDate, mToDate)){
            return "";
        }

        return sOverNightDayFormat.format(mToDate);
    }

    public String getFromTime(){
        return sTimeFormat.format(mFromDate);
    }

    public String getToTime(){
        return sTimeFormat.format(mToDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares year and day of year in the default time zone; times on either side of midnight
     * count as different days.
     */
    private Boolean isSameDay(Date fromDate, Date toDate) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(fromDate);
        cal2.setTime(toDate);
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long dTime[] = new long[4];
        dTime[0] = mFromDate.getTime();
        dTime[1] = mToDate.getTime();
        dTime[2] = mEarliest.getTime();
        dTime[3] = mLatest.getTime();
        dest.writeLongArray(dTime);
    }

    /**
     * Copies the restore pair into new Date objects, so later in-place edits to the current dates
     * do not reach mEarliest or mLatest. mTimeInterval keeps the value it already had.
     */
    public void reset() {
        mFromDate = new Date(mEarliest.getTime());
        mToDate = new Date(mLatest.getTime());
    }

    public Date getFromDate() {
        return mFromDate;
    }

    public void setFromDate(Date fromDate) {
        this.mFromDate = fromDate;
    }

    public Date getToDate() {
        return mToDate;
    }

    public void setToDate(Date toDate) {
        this.mToDate = toDate;
    }

    public Date getEarliest() {
        return mEarliest;
    }

    public void setEarliest(Date earliest) {
        this.mEarliest = earliest;
    }

    public Date getLatest() {
        return mLatest;
    }

    public void setLatest(Date latest) {
        this.mLatest = latest;
    }

    /**
     * Uses the restore pair, not the current start and end.
     */
    public String getKey() {
        return mEarliest.toString() + mLatest.toString();
    }

    public String getTimeInterval() {
        return mTimeInterval;
    }

    public String getActualHr() {
        return mActualHr;
    }

    public void setActualHr(String actualHr) {
        this.mActualHr = actualHr;
    }

    public String getCalHr() {
        return mCalHr;
    }

    public void setCalHr(String calHr) {
        this.mCalHr = calHr;
    }

    public String getAssInfo() {
        return mAssInfo;
    }

    public void setAssInfo(String assInfo) {
        this.mAssInfo = assInfo;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public static final Creator<LeaveScheduleModel> CREATOR = new Creator<LeaveScheduleModel>() {
        @Override
        public LeaveScheduleModel createFromParcel(Parcel in) {
            return new LeaveScheduleModel(in);
        }

        @Override
        public LeaveScheduleModel[] newArray(int size) {
            return new LeaveScheduleModel[size];
        }
    };
}
