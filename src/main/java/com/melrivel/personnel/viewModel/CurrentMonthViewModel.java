/*
 * Builds the month calendar grid and keeps its state: the raw day entries, one display model per
 * day, the shown month and year, the date range, a syncing flag and an overtime or comp-time badge
 * count. setMonthAndYear computes the range and a local day list. refreshCalendarData then posts
 * GetCalendar for that range and replaces the list with the server's days, and it also fires a
 * single-day request for the selected day. That single-day reply is passed to the activity-scoped
 * AttendanceSummaryViewModel. Day flags such as selected and today are worked out against the
 * "selected_day" and "today" strings held in shared preferences.
 */
package com.melrivel.personnel.viewModel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.melrivel.android.httpmanager.HttpManager;
import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.android.utillibrary.utils.StringUtil;
import com.melrivel.android.utillibrary.utils.ToastUtil;
import com.melrivel.android.utillibrary.utils.WindowUtil;
import com.melrivel.personnel.api.ApiDialog;
import com.melrivel.personnel.api.ApiPost;
import com.melrivel.personnel.api.builder.BodyParameterBuilder;
import com.melrivel.personnel.api.listener.ApiResponseListener;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.api.response.ResponseStatus;
import com.melrivel.personnel.factory.viewModelProvider.AttendanceSummaryViewModelFactory;
import com.melrivel.personnel.model.localmodel.CalendarModel;
import com.melrivel.personnel.model.submodel.BadgeData;
import com.melrivel.personnel.model.submodel.CalendarData;
import com.melrivel.personnel.util.CalendarUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class CurrentMonthViewModel extends AndroidViewModel {
    /**
     * The month text, the year and each day's isCurrentMonth flag are all read from the entry at
     * this position. Any day list passed in must therefore have at least eight entries, or the
     * lookups throw.
     */
    private static final int SHOWN_MONTH_DAY_INDEX = 7;

    private MutableLiveData<ArrayList<CalendarData>> listCalendarData;
    private MutableLiveData<ArrayList<CalendarModel>> listCalendarModel;
    private MutableLiveData<String> mYear;
    private MutableLiveData<String> mMonth;
    private MutableLiveData<String> mStartDate;
    private MutableLiveData<String> mEndDate;
    private MutableLiveData<Boolean> isSync;
    private MutableLiveData<String> badge;

    public CurrentMonthViewModel(Application application) {
        super(application);
        listCalendarData = new MutableLiveData<>();
        listCalendarModel = new MutableLiveData<>();
        mYear = new MutableLiveData<>();
        mMonth = new MutableLiveData<>();
        mStartDate = new MutableLiveData<>();
        mEndDate = new MutableLiveData<>();
        isSync = new MutableLiveData<>();
        badge = new MutableLiveData<>();
    }

    /**
     * Replaces the raw list and rebuilds every display model from it. The month and year texts are
     * left unchanged.
     */
    public void setListCalendarDataAndInit(ArrayList<CalendarData> calendarDataList){
        listCalendarData.setValue(calendarDataList);
        initListCalendarModel(calendarDataList);
    }

    /**
     * Works out the grid range for the given month, resets the badge to "0", builds the day list
     * locally for that range and derives the models, month and year from it. This must run before
     * refreshCalendarData, which sends mStartDate and mEndDate as the request range and uses
     * mMonth in its request name.
     */
    public void setMonthAndYear(String monthAndYear){
        int year = Integer.valueOf(CalendarUtil.getYear(monthAndYear));
        int month = Integer.valueOf(CalendarUtil.getMonthInt(monthAndYear));
        mStartDate.setValue(CalendarUtil.getCalendarStartDate(year, month));
        mEndDate.setValue(CalendarUtil.getCalendarEndDate(year, month));
        badge.setValue("0");
        ArrayList<CalendarData> calendarDataList = CalendarUtil.getCalendarDate(mStartDate.getValue(), mEndDate.getValue());

        listCalendarData.setValue(calendarDataList);
        initListCalendarModel(calendarDataList);
        initMonth(calendarDataList);
        initYear(calendarDataList);
    }

    /**
     * Clears every selection flag, then marks the entry at index. The model list must already be
     * built and index must lie within its size.
     */
    public void setSelectedDate(int index){
        ArrayList<CalendarModel> list = listCalendarModel.getValue();

        for(CalendarModel model : list){
            model.setIsSelected(false);
        }

        // Size and index are concatenated with no separator. For example, size 42 and index 5 log
        // "425".
        Log.d("Index-1", ""+ list.size() + index);
        list.get(index).setIsSelected(true);
        // The same list object is set again so that observers are notified of the changed flags.
        listCalendarModel.setValue(list);
    }

    public void resetSelectedDate(){
        ArrayList<CalendarModel> list = listCalendarModel.getValue();

        for(CalendarModel model : list){
            model.setIsSelected(false);
        }
        listCalendarModel.setValue(list);
    }

    /**
     * Before any days are loaded, this falls back to the stored "today" string. Otherwise it
     * returns the full date of the eighth entry, which the code treats as lying in the shown
     * month.
     */
    public String getMonthAndYearDateString() {
        if(listCalendarData.getValue() == null){
            return SharedPreferenceUtil.getSharedPreferences(getApplication().getApplicationContext()).getString("today", "");
        }
        return listCalendarData.getValue().get(SHOWN_MONTH_DAY_INDEX).getDate();
    }

    public LiveData<ArrayList<CalendarData>> getListCalendarData() {
        if(listCalendarData.getValue() == null){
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

    public LiveData<Boolean> getIsSync() {
        // The flag defaults to false on first read, so observers never receive null.
        if(isSync.getValue() == null){
            isSync.setValue(false);
        }
        return isSync;
    }

    public LiveData<String> getStartDate() {
        return mStartDate;
    }

    public LiveData<String> getEndDate() {
        return mEndDate;
    }

    public void setListCalendarModel(ArrayList<CalendarModel> calendarModelList) {
        this.listCalendarModel.setValue(calendarModelList);
    }

    public void setListCalendarData(ArrayList<CalendarData> calendarDataList) {
        this.listCalendarData.setValue(calendarDataList);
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

    /**
     * Makes one CalendarModel per day, in the same order as the input, so positions in both lists
     * match. The selected and today flags compare each date with its time part removed against the
     * stored strings. The blackout and event lists must not be null.
     */
    private void initListCalendarModel(ArrayList<CalendarData> listCalendarData) {
        ArrayList<CalendarModel> list = new ArrayList<>();

        String selectedDate = SharedPreferenceUtil.getSharedPreferences(getApplication().getApplicationContext()).getString("selected_day", "");
        String today = SharedPreferenceUtil.getSharedPreferences(getApplication().getApplicationContext()).getString("today", "");
        // A day counts as current month when its month number matches that of the eighth entry.
        // Leading and trailing days from other months in the grid are flagged false.
        String currentMonth = CalendarUtil.getMonthInt(listCalendarData.get(SHOWN_MONTH_DAY_INDEX).getDate());
        for (CalendarData data : listCalendarData) {
            CalendarModel model = new CalendarModel();

            model.setDate(CalendarUtil.getDay(data.getDate()));
            model.setHasHoliday(data.is_holiday());
            model.setHasBlackout(!data.getBlackout_data().isEmpty());
            model.setHasEvent(!data.getEvent_data().isEmpty());
            model.setIsSelected(CalendarUtil.removeHMSDateString(data.getDate()).equals(selectedDate));
            model.setIsToday(CalendarUtil.removeHMSDateString(data.getDate()).equals(today));
            model.setIsCurrentMonth(CalendarUtil.getMonthInt(data.getDate()).equals(currentMonth));
            model.setIsFutureEvent(CalendarUtil.isFutureEvent(data.getDate(), today));

            list.add(model);
        }
        listCalendarModel.setValue(list);
    }

    private void initMonth(ArrayList<CalendarData> listCalendarData) {
        String month = CalendarUtil.getMonthText(listCalendarData.get(SHOWN_MONTH_DAY_INDEX).getDate());
        mMonth.setValue(month);
    }

    private void initYear(ArrayList<CalendarData> listCalendarData) {
        String year = CalendarUtil.getYear(listCalendarData.get(SHOWN_MONTH_DAY_INDEX).getDate());
        mYear.setValue(year);
    }

    /**
     * The cancel key includes the current month text, matching the actionName used by the
     * requests. It must be called while mMonth still holds the same value it had when the request
     * was made.
     */
    public void cancelRefreshCalendarData(){
        HttpManager.getInstance().cancel("GetCalendar" + this.mMonth.getValue());
    }

    public void refreshCalendarData(Context context, boolean isShowDialog){
        // Marked as syncing before any check; the early return for a missing team clears it again.
        isSync.setValue(true);
        String calendarSelectRegion = SharedPreferenceUtil.getSharedPreferences(context).getString("calendar_select_region", "");
        String calendarSelectTeam = SharedPreferenceUtil.getSharedPreferences(context).getString("calendar_select_team", "");
        String calendarSelectStaffId = SharedPreferenceUtil.getSharedPreferences(context).getString("calendar_select_staff_id", "");
        // A stored staff selection of "-111" is sent as an empty for-staff filter.
        if(calendarSelectStaffId.equals("-111")) calendarSelectStaffId = "";
        String staffId = SharedPreferenceUtil.getSharedPreferences(context).getString("staff_id", "");

        // At least one of the own staff id or the selected team is needed. When both are empty the
        // user is prompted and no request is made.
        if(StringUtil.isNullorEmpty(staffId) && StringUtil.isNullorEmpty(calendarSelectTeam)){
            ToastUtil.showToast(context, "Please select a team", false);
            isSync.setValue(false);
            return;
        }

        BodyParameterBuilder bodyParameterBuilder = new BodyParameterBuilder()
                .action("GetCalendar")
                .token(SharedPreferenceUtil.getSharedPreferences(context).getString("token", ""))
                .staffId(staffId)
                .forStaffId(calendarSelectStaffId)
                .teamCode(calendarSelectTeam)
                .regionId(calendarSelectRegion)
                .calendarTypeId(SharedPreferenceUtil.getSharedPreferences(context).getString("calendar_select_type_id", "3"))
                .fromDate(mStartDate.getValue())
                .toDate(mEndDate.getValue());


        // Cancelling the dialog cancels the request by the same month-keyed name used in
        // actionName below.
        final ApiDialog apiDialog = new ApiDialog.ApiDialogBuilder(context)
                .onCancelListener(dialog -> HttpManager.getInstance().cancel("GetCalendar" + this.mMonth.getValue()))
                .build();

        ApiPost apiPost = new ApiPost.ApiPostBuilder(context)
                .actionName("GetCalendar" + this.mMonth.getValue())
                .bodyParams(bodyParameterBuilder.build())
                .apiDialog(isShowDialog? apiDialog : null)
                .build();

        apiPost.request(new TypeToken<BaseResponseData<ArrayList<CalendarData>>>() {}.getType(), new ApiResponseListener(context, isShowDialog) {
            @Override
            public void onSuccess(Object object) {
                // The dialog is dismissed only when one was shown. The sync flag is cleared on
                // every answer and on a failure.
                if(isShowDialog) WindowUtil.getInstance().dismissProgressDialog();
                BaseResponseData baseResponseData = (BaseResponseData) object;

                if(baseResponseData.getStatus().equals(ResponseStatus.OK)){
                    // The server's list replaces the locally built one, and the day models are
                    // rebuilt from it. Month and year are not recomputed here.
                    setListCalendarDataAndInit((ArrayList<CalendarData>) baseResponseData.getData());
                }else{
                    handleExceptionalResponseStatus(baseResponseData);
                }
                isSync.setValue(false);

            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                isSync.setValue(false);
            }
        });

        // The single-day request starts right away and does not wait for the month reply, so the
        // two replies can arrive in either order.
        refreshSelectDayCalendarData(context);
    }

    /**
     * Fetches only the stored selected day, converted to the API date form and sent as both from
     * and to. The reply fills the attendance summary rows. It returns silently when neither a
     * staff id nor a team is set.
     */
    public void refreshSelectDayCalendarData(Context context){
        String calendarSelectRegion = SharedPreferenceUtil.getSharedPreferences(context).getString("calendar_select_region", "");
        String calendarSelectTeam = SharedPreferenceUtil.getSharedPreferences(context).getString("calendar_select_team", "");
        String calendarSelectStaffId = SharedPreferenceUtil.getSharedPreferences(context).getString("calendar_select_staff_id", "");
        if(calendarSelectStaffId.equals("-111")) calendarSelectStaffId = "";
        String staffId = SharedPreferenceUtil.getSharedPreferences(context).getString("staff_id", "");
        String selectDay = SharedPreferenceUtil.getSharedPreferences(context).getString("selected_day", "");
        selectDay = CalendarUtil.formatAPIDate(selectDay);

        if(StringUtil.isNullorEmpty(staffId) && StringUtil.isNullorEmpty(calendarSelectTeam)){
            return;
        }

        BodyParameterBuilder bodyParameterBuilder = new BodyParameterBuilder()
                .action("GetCalendar")
                .token(SharedPreferenceUtil.getSharedPreferences(context).getString("token", ""))
                .staffId(staffId)
                .forStaffId(calendarSelectStaffId)
                .teamCode(calendarSelectTeam)
                .regionId(calendarSelectRegion)
                .calendarTypeId(SharedPreferenceUtil.getSharedPreferences(context).getString("calendar_select_type_id", "3"))
                .fromDate(selectDay)
                .toDate(selectDay);

        // This uses the same month-keyed action name as the month request, so a cancel by that
        // name targets it as well.
        ApiPost apiPost = new ApiPost.ApiPostBuilder(context)
                .actionName("GetCalendar" + this.mMonth.getValue())
                .bodyParams(bodyParameterBuilder.build())
                .apiDialog(null)
                .build();

        apiPost.request(new TypeToken<BaseResponseData<ArrayList<CalendarData>>>() {}.getType(), new ApiResponseListener(context, false) {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                BaseResponseData baseResponseData = (BaseResponseData) object;

                if(baseResponseData.getStatus().equals(ResponseStatus.OK)){
                    // The context must be an AppCompatActivity. The provider returns the
                    // activity-scoped AttendanceSummaryViewModel, so the rows reach the same
                    // instance that the activity's screens observe.
                    AttendanceSummaryViewModelFactory factory = new AttendanceSummaryViewModelFactory((AppCompatActivity) context);
                    AttendanceSummaryViewModel attendanceSummaryViewModel = ViewModelProviders.of((AppCompatActivity) context, factory).get(AttendanceSummaryViewModel.class);
                    // Only the first entry is used, since the range covers one day. An empty data
                    // list would throw here.
                    CalendarData calendarData = ((ArrayList<CalendarData>)baseResponseData.getData()).get(0);
                    attendanceSummaryViewModel.setContentViewModels(calendarData);
                }else{
                    handleExceptionalResponseStatus(baseResponseData);
                }

            }
        });
    }

    /**
     * Posts GetOTCTBadge with the same filters as the calendar requests and stores the returned
     * badge text. It returns silently when neither a staff id nor a team is set.
     */
    public void refreshOTCTBadge(Context context){

        String calendarSelectRegion = SharedPreferenceUtil.getSharedPreferences(context).getString("calendar_select_region", "");
        String calendarSelectTeam = SharedPreferenceUtil.getSharedPreferences(context).getString("calendar_select_team", "");
        String calendarSelectStaffId = SharedPreferenceUtil.getSharedPreferences(context).getString("calendar_select_staff_id", "");
        if(calendarSelectStaffId.equals("-111")) calendarSelectStaffId = "";
        String staffId = SharedPreferenceUtil.getSharedPreferences(context).getString("staff_id", "");

        if(StringUtil.isNullorEmpty(staffId) && StringUtil.isNullorEmpty(calendarSelectTeam)){
            return;
        }

        BodyParameterBuilder builder = new BodyParameterBuilder()
                .action("GetOTCTBadge")
                .token(SharedPreferenceUtil.getSharedPreferences(context).getString("token", ""))
                .staffId(staffId)
                .forStaffId(calendarSelectStaffId)
                .teamCode(calendarSelectTeam)
                .regionId(calendarSelectRegion);

        ApiPost apiPost = new ApiPost.ApiPostBuilder(context)
                .actionName("GetOTCTBadge")
                .bodyParams(builder.build())
                .apiDialog(null)
                .build();

        apiPost.request(new TypeToken<BaseResponseData<BadgeData>>() {}.getType(), new ApiResponseListener(context, false) {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                BaseResponseData baseResponseData = (BaseResponseData) object;
                if(baseResponseData.getStatus().equals(ResponseStatus.OK)){
                     badge.setValue(((BadgeData)baseResponseData.getData()).getBadge());

                }else{
                    handleExceptionalResponseStatus(baseResponseData);
                }
            }
        });

    }


    /**
     * Holds "0" after each setMonthAndYear until a badge reply arrives.
     */
    public MutableLiveData<String> getBadge() {
        return badge;
    }
}
