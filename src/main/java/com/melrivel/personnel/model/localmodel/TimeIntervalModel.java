/*
 * Models a time span as two Dates plus the span it was first built from, and finds overlaps with
 * blackout spans and subtracts them. Spans are built from an EventData record, from a BlackoutData
 * time pair placed on a given day, or from two dates directly. Each constructor starts the
 * original dates equal to the working ones. excludeBlackout cuts a span into the parts left
 * outside a blackout and gives each part the source span's id and original dates, so getKey
 * matches all pieces of one source span. Two compare methods give sort orders for lists of spans.
 */
package com.melrivel.personnel.model.localmodel;

import com.melrivel.personnel.model.submodel.BlackoutData;
import com.melrivel.personnel.model.submodel.EventData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeIntervalModel {
    private static final SimpleDateFormat sFromToDateFormat = new SimpleDateFormat("HH:mm MM/dd/yyyy", Locale.ENGLISH);
    private static final SimpleDateFormat sDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
    private static final SimpleDateFormat sTimeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

    private String mId;

    private Date mFromDate;
    private Date mToDate;
    /**
     * The span this piece was cut from. It equals the from/to dates until setOriginalDate replaces
     * it, and getKey is built from it.
     */
    private Date mOriginalFromDate;
    private Date mOriginalToDate;

    /**
     * Joins each time and its date with one space to fit the HH:mm MM/dd/yyyy pattern. Text of any
     * other shape throws ParseException out of the constructor.
     */
    public TimeIntervalModel(EventData eventData) throws ParseException {

        // set data id to timeintervaldate

        mId = eventData.getHr_sched_data_id();

        // set from date and to date

        mFromDate = sFromToDateFormat.parse(
                eventData.getFrom_time() + " "
                + eventData.getFrom_date());
        mToDate = sFromToDateFormat.parse(
                eventData.getTo_time() + " "
                + eventData.getTo_date());

        // set original date and to date

        mOriginalFromDate = mFromDate;
        mOriginalToDate = mToDate;
    }

    /**
     * Only the day is taken from date, which is parsed with the MM/dd/yyyy hh:mm:ss a pattern; its
     * clock part is dropped.
     */
    public TimeIntervalModel(BlackoutData blackoutData, String date) throws ParseException {
        Calendar gc = Calendar.getInstance();
        gc.setTime(sDateFormat.parse(date));

        // set from date
        Calendar gcTime = Calendar.getInstance();
        // Parsing HH:mm alone gives that clock time on the pattern's default day. Setting year,
        // month and day afterwards keeps the hour and minute, so 09:30 becomes 09:30 on the given
        // day.
        gcTime.setTime(sTimeFormat.parse(blackoutData.getFrom_time()));
        gcTime.set(gc.get(Calendar.YEAR),
                gc.get(Calendar.MONTH),
                gc.get(Calendar.DAY_OF_MONTH));
        mFromDate = gcTime.getTime();

        // set to date
        gcTime = Calendar.getInstance();
        gcTime.setTime(sTimeFormat.parse(blackoutData.getTo_time()));
        // The to time goes on the same day, so a to time earlier than the from time gives a to
        // date before the from date.
        gcTime.set(gc.get(Calendar.YEAR),
                gc.get(Calendar.MONTH),
                gc.get(Calendar.DAY_OF_MONTH));
        mToDate = gcTime.getTime();

        // set original data from and to date
        mOriginalFromDate = mFromDate;
        mOriginalToDate = mToDate;

    }

    /**
     * mId stays null here until setId is called.
     */
    public TimeIntervalModel(Date fromDate, Date toDate) {
        mFromDate = fromDate;
        mToDate = toDate;

        // set original date and to date

        mOriginalFromDate = mFromDate;
        mOriginalToDate = mToDate;

    }

    public String getId() {
        return mId;
    }
    public void setId(String id) {
        mId = id;
    }

    public Date getFromDate() {
        return mFromDate;
    }

    public Date getToDate() {
        return mToDate;
    }

    /**
     * Averages the two millisecond values, so 10:00 to 12:00 gives 11:00.
     */
    public Date centerDate() {
        Date date = new Date();
        date.setTime((mFromDate.getTime() + mToDate.getTime()) / 2);
        return date;
    }

    /**
     * Both ends count: a date equal to the from date or the to date intersects.
     */
    public boolean intersect(Date date) {
        return mFromDate.compareTo(date) <= 0
                && mToDate.compareTo(date) >= 0;
    }

    /**
     * Like compareTo: this is compared against other, so sorting with it gives ascending from
     * dates, then ascending to dates.
     */
    public int compareFromTo(TimeIntervalModel other) {
        int ret = mFromDate.compareTo(other.getFromDate());
        if (ret != 0)
            return ret;
        return mToDate.compareTo(other.getToDate());
    }

    /**
     * Same order as compareFromTo, keyed on the to date first.
     */
    public int compareToFrom(TimeIntervalModel other) {
        // Orders by to date and breaks ties on the from date, so 10:00–11:00 sorts before
        // 08:00–12:00.
        int ret = mToDate.compareTo(other.getToDate());
        if (ret != 0)
            return ret;
        return mFromDate.compareTo(other.getFromDate());
    }

    /**
     * Overlap is strict: a span 09:00–12:00 and a blackout 12:00–13:00 only touch, so this returns
     * false.
     */
    public boolean hasBlackout(TimeIntervalModel blackout) {
        return getFromDate().compareTo(blackout.getToDate()) < 0 &&
                getToDate().compareTo(blackout.getFromDate()) > 0;
    }

    /**
     * Returns the parts of this span outside the blackout. For example, 09:00–17:00 minus
     * 12:00–13:00 gives 09:00–12:00 and 13:00–17:00, and minus 08:00–10:00 gives only 10:00–17:00.
     * The list is empty both when there is no strict overlap and when the blackout covers the
     * whole span.
     */
    public ArrayList<TimeIntervalModel> excludeBlackout(TimeIntervalModel blackout) {
        ArrayList<TimeIntervalModel> result = new ArrayList<>();

        if (getFromDate().compareTo(blackout.getToDate()) < 0
                && getToDate().compareTo(blackout.getFromDate()) > 0) {
            if (blackout.getFromDate().compareTo(getFromDate()) > 0) {
                TimeIntervalModel prev = new TimeIntervalModel(getFromDate(), blackout.getFromDate());
                // Pieces carry this span's original dates, not its current ones, so a piece that
                // is cut again still reports the first span and keeps its key.
                prev.setOriginalDate(this);
                prev.setId(mId);
                result.add(prev);
            }

            if (blackout.getToDate().compareTo(getToDate()) < 0) {
                TimeIntervalModel after = new TimeIntervalModel(blackout.getToDate(), getToDate());
                after.setOriginalDate(this);
                after.setId(mId);
                result.add(after);
            }
        }

        return result;
    }

    public Date getOriginalFromDate() {
        return mOriginalFromDate;
    }

    public Date getOriginalToDate() {
        return mOriginalToDate;
    }

    /**
     * Equal for every piece cut from one span, since excludeBlackout copies the original dates
     * into each piece.
     */
    public String getKey() {
        return mOriginalFromDate.toString() + mOriginalToDate.toString();
    }

    public void setOriginalDate(TimeIntervalModel model) {
        mOriginalFromDate = model.getOriginalFromDate();
        mOriginalToDate = model.getOriginalToDate();
    }
}
