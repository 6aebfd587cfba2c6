/*
 * Turns a server EventData record into an event with parsed start and end Dates and a ready-made
 * time-range label, and passes it between Android components as a Parcelable. Both constructors
 * fill the fields and then call the private setTimeInterval, which uses isSameDay to choose the
 * label format. writeToParcel and the Parcel constructor must keep the same field order, because
 * Parcel values are read back by position.
 */
package com.melrivel.personnel.model.localmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrivel.personnel.model.submodel.EventData;
import com.melrivel.personnel.model.submodel.StaffData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EventModel implements Parcelable {
    private String mCalendarTypeId;
    private String mCalendarTypeName;
    private Date mFromDate;
    private Date mToDate;
    private String mElapsedTime;
    private String mStatus;
    private String mType;
    private String mTitle;
    private String mTeam;
    private String mTimeInterval;
    private ArrayList<StaffData> mStaffs;

    /**
     * Throws ParseException if a time plus date string does not match "HH:mm MM/dd/yyyy"; a null
     * time becomes the text "null" when concatenated and fails the same way.
     */
    public EventModel(EventData eventData) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm MM/dd/yyyy", Locale.ENGLISH);
        mCalendarTypeId = eventData.getCalendar_type_id();
        mCalendarTypeName = eventData.getCalendar_type_name();
        // Writes the default back into the passed EventData, so the caller's object changes too:
        // an empty start time means 00:00 and an empty end time means 23:59 of its day.
        if (eventData.getFrom_time() != null && eventData.getFrom_time().equals(""))
            eventData.setFrom_time("00:00");
        if (eventData.getTo_time() != null && eventData.getTo_time().equals(""))
            eventData.setTo_time("23:59");
        mFromDate = format.parse(eventData.getFrom_time() + " " + eventData.getFrom_date());
        mToDate = format.parse(eventData.getTo_time() + " " + eventData.getTo_date());
        mElapsedTime = eventData.getElapsed_time();
        mStatus = eventData.getStatus();
        mType = eventData.getType();
        mTitle = eventData.getTitle();
        mTeam = eventData.getTeam();
        // Keeps the list reference from eventData, so this event and that object share one list.
        mStaffs = eventData.getStaffs();

        setTimeInterval();
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them. The label is not in the parcel and
     * is rebuilt from the dates, so a value set through setTimeInterval(String) does not survive
     * the trip.
     */
    public EventModel(Parcel parcel) {
        mCalendarTypeId = parcel.readString();
        mCalendarTypeName = parcel.readString();
        mFromDate = new Date(parcel.readLong());
        mToDate = new Date(parcel.readLong());
        mElapsedTime = parcel.readString();
        mStatus = parcel.readString();
        mType = parcel.readString();
        mTitle = parcel.readString();
        mTeam = parcel.readString();

        // readTypedList fills an existing list, so the list must be created first.
        mStaffs = new ArrayList<>();
        parcel.readTypedList(mStaffs, StaffData.CREATOR);
        setTimeInterval();
    }

    public void setTimeInterval(String timeInterval) {
        this.mTimeInterval = timeInterval;
    }

    /**
     * For example, 09:00 to 17:00 on one day gives "09:00 - 17:00", while 22:00 to 06:00 on the
     * next day gives "22:00 - 06:00 ( Tue )" when that day is a Tuesday.
     */
    private void setTimeInterval() {
        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        SimpleDateFormat sdfTimeWithWeek = new SimpleDateFormat("HH:mm ( EEE )", Locale.ENGLISH);
        mTimeInterval = "";
        if (isSameDay(mFromDate, mToDate)) {
            mTimeInterval += sdfTime.format(mFromDate);
            mTimeInterval += " - ";
            mTimeInterval += sdfTime.format(mToDate);
        } else {
            // if its overnight
            mTimeInterval += sdfTime.format(mFromDate);
            mTimeInterval += " - ";
            mTimeInterval += sdfTimeWithWeek.format(mToDate);
        }
    }

    /**
     * Compares year and day of year in the default time zone, so 23:59 and 00:01 of the following
     * day count as different days.
     */
    private Boolean isSameDay(Date fromDate, Date toDate) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(fromDate);
        cal2.setTime(toDate);
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Builds the same-day style label, with no weekday even when the event runs overnight.
     */
    public String getTimeIntervalWithoutWeek() {
        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        String ti = "";
        ti += sdfTime.format(mFromDate);
        ti += " - ";
        ti += sdfTime.format(mToDate);
        return ti;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCalendarTypeId);
        dest.writeString(mCalendarTypeName);
        // Written as epoch milliseconds, so the Parcel constructor can rebuild each Date with new
        // Date(long).
        dest.writeLong(getFromDate().getTime());
        dest.writeLong(getToDate().getTime());
        dest.writeString(mElapsedTime);
        dest.writeString(mStatus);
        dest.writeString(mType);
        dest.writeString(mTitle);
        dest.writeString(mTeam);

        dest.writeTypedList(mStaffs);
    }

    public static final Creator<EventModel> CREATOR = new Creator<EventModel>() {
        @Override
        public EventModel createFromParcel(Parcel in) {
            return new EventModel(in);
        }

        @Override
        public EventModel[] newArray(int size) {
            return new EventModel[size];
        }
    };

    public String getCalendarTypeId() {
        return mCalendarTypeId;
    }

    public String getCalendarTypeName() {
        return mCalendarTypeName;
    }

    public Date getFromDate() {
        return mFromDate;
    }

    public Date getToDate() {
        return mToDate;
    }

    public String getElapsedTime() {
        return mElapsedTime;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getType() {
        return mType;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getTeam() {
        return mTeam;
    }

    public ArrayList<StaffData> getStaffs() {
        return mStaffs;
    }

    public String getTimeInterval() {
        return mTimeInterval;
    }

    /**
     * Built only from the start and end, so two events with equal times share a key even if their
     * titles or types differ.
     */
    public String getKey() {
        return mFromDate.toString() + mToDate.toString();
    }
}
