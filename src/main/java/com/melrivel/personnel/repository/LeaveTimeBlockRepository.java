/*
 * Requests calendar entries covering one whole month for a staff member, using the "GetCalendar"
 * action with a fixed calendar type id. Both overloads derive the range the same way: they move
 * the given date to the first of its month and send that as the start and the first of the next
 * month as the end, both formatted as year/month/day text. The first overload takes team, region
 * and staff from shared preferences. The second lets the caller choose whose calendar to fetch.
 * Results reach the caller only through the listener as a list of CalendarData.
 */
package com.melrivel.personnel.repository;

import android.content.ContentValues;
import android.content.Context;

import com.melrivel.android.httpmanager.listener.HttpRequestListener;
import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.personnel.api.ApiPost;
import com.melrivel.personnel.api.builder.BodyParameterBuilder;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.submodel.CalendarData;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LeaveTimeBlockRepository {

    private Context mContext;


    /**
     * Fixed pattern with an English locale, so the digits and separators do not depend on the
     * device's locale.
     */
    private static final SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);

    public LeaveTimeBlockRepository(Context context) {
        mContext = context;
    }

    /**
     * Fetches the month containing date for the logged-in staff member, who is sent as both the
     * requester and the staff being viewed.
     */
    public void getCalendarDataArrayList(Date date, HttpRequestListener listener) {

        String teamCode;
        String regionId;
        String staffId;
        String token;

        // Calendar.getInstance uses the default time zone. Setting DATE to 1 keeps the month, and
        // adding one month rolls the year when needed, so a day in December gives 1 December to 1
        // January of the next year. The time of day is kept but dropped by the date format.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.DATE, 1);
        Date from = cal.getTime();
        cal.add(Calendar.MONTH, +1);
        Date to = cal.getTime();

        // Team code and region fall back to fixed defaults when nothing is stored.
        teamCode = SharedPreferenceUtil.getSharedPreferences(mContext).getString("team_code", "102000-CO-124");
        regionId = SharedPreferenceUtil.getSharedPreferences(mContext).getString("region_id", "102000");
        staffId = SharedPreferenceUtil.getSharedPreferences(mContext).getString("staff_id", "");
        token = SharedPreferenceUtil.getSharedPreferences(mContext).getString("token", "YOUR_API_TOKEN");

        ContentValues contentValues = new BodyParameterBuilder()
                .action("GetCalendar")
                .fromDate(sDateFormat.format(from))
                .toDate(sDateFormat.format(to))
                .regionId(regionId)
                .teamCode(teamCode)
                .staffId(staffId)
                .forStaffId(staffId)
                .calendarTypeId("3")
                .token(token)
                .build();

        ApiPost<BaseResponseData<ArrayList<CalendarData>>> apiPost = new ApiPost.ApiPostBuilder<BaseResponseData<ArrayList<CalendarData>>>(mContext)
                .actionName("GetCalendar")
                .bodyParams(contentValues)
                .apiDialog(null)
                .build();

        apiPost.request(
                new TypeToken<BaseResponseData<ArrayList<CalendarData>>>() {
                }.getType(), listener);
    }


    /**
     * Looks up another staff member's month: the caller's teamCode and regionId are used instead
     * of stored ones, and staffId becomes the viewed staff while the stored id stays the
     * requester.
     */
    public void getCalendarDataArrayList(Date date, HttpRequestListener listener,
                                         String teamCode,
                                         String regionId,
                                         String staffId) {

        String myStaffId;
        String token;

        // Same month range as the first overload: the first of the given month to the first of the
        // next.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.DATE, 1);
        Date from = cal.getTime();
        cal.add(Calendar.MONTH, +1);
        Date to = cal.getTime();

        // The stored id is kept separate from the staffId argument so the body can carry both the
        // requester and the viewed staff member.
        myStaffId = SharedPreferenceUtil.getSharedPreferences(mContext).getString("staff_id", "");
        token = SharedPreferenceUtil.getSharedPreferences(mContext).getString("token", "YOUR_API_TOKEN");

        // Caller-supplied values go in unchecked; only the requester id and token come from
        // preferences.
        ContentValues contentValues = new BodyParameterBuilder()
                .action("GetCalendar")
                .fromDate(sDateFormat.format(from))
                .toDate(sDateFormat.format(to))
                .regionId(regionId)
                .teamCode(teamCode)
                .staffId(myStaffId)
                .forStaffId(staffId)
                .calendarTypeId("3")
                .token(token)
                .build();

        ApiPost<BaseResponseData<ArrayList<CalendarData>>> apiPost = new ApiPost.ApiPostBuilder<BaseResponseData<ArrayList<CalendarData>>>( mContext)
                .actionName("GetCalendar")
                .bodyParams(contentValues)
                .apiDialog(null)
                .build();

        apiPost.request(
                new TypeToken<BaseResponseData<ArrayList<CalendarData>>>() {
                }.getType(), listener);
    }
}
