/*
 * Backs an absence screen with two tabs, a leave list and a leave summary, by fetching three kinds
 * of data over the API and republishing them as LiveData for the view. Each refresh method builds
 * a request body from the token and staff id saved in shared preferences and posts it with a
 * cancellable progress dialog. On an OK status it hands the data to a process method that maps it
 * into display models. The unfiltered leave list is kept so that setSearchText can refilter it at
 * any time, and the leave types fill the spinner and back getTypeIdByName. Every setValue here
 * must run on the main thread, as LiveData requires.
 */
package com.melrivel.personnel.viewModel;

import android.content.Context;

import androidx.annotation.IntDef;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melrivel.android.httpmanager.HttpManager;
import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.android.utillibrary.utils.WindowUtil;
import com.melrivel.personnel.api.ApiDialog;
import com.melrivel.personnel.api.ApiPost;
import com.melrivel.personnel.api.builder.BodyParameterBuilder;
import com.melrivel.personnel.api.listener.ApiResponseListener;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.api.response.ResponseStatus;
import com.melrivel.personnel.model.localmodel.AbsenceListModel;
import com.melrivel.personnel.model.localmodel.AbsenceSummaryModel;
import com.melrivel.personnel.model.submodel.LeaveListData;
import com.melrivel.personnel.model.submodel.LeaveSummary;
import com.melrivel.personnel.model.submodel.LeaveSummaryDetail;
import com.melrivel.personnel.model.submodel.LeaveTypeData;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class AbsenceViewModel extends ViewModel {

    /**
     * Tab indices accepted by setAbsenceTab through the requestTabCode annotation.
     */
    public static final int TAB_LIST = 0;
    public static final int TAB_SUMMARY = 1;
    /**
     * Current tab; stays unset until first read through getAbsenceTab, which defaults it to the
     * list tab.
     */
    private MutableLiveData<Integer> absenceTab = new MutableLiveData<>();
    /**
     * Current search filter; null or empty means the whole leave list is shown.
     */
    private MutableLiveData<String> searchText = new MutableLiveData<>();
    /**
     * The three summary totals are set from the response or, when it has no month data, to a
     * placeholder string.
     */
    private MutableLiveData<String> absenceLastYear = new MutableLiveData<>();
    private MutableLiveData<String> absenceCurrentYear = new MutableLiveData<>();
    private MutableLiveData<String> absenceTotal = new MutableLiveData<>();
    private MutableLiveData<Boolean> isRefresh = new MutableLiveData<>();
    private MutableLiveData<ArrayList<AbsenceListModel>> listAbsenceList = new MutableLiveData<>();
    private MutableLiveData<ArrayList<AbsenceSummaryModel>> listAbsenceSummary = new MutableLiveData<>();
    private MutableLiveData<ArrayList<CharSequence>> listSpinnerType = new MutableLiveData<>();
    /**
     * Leave types from the last OK GetLeaveType response, searched by getTypeIdByName.
     */
    private MutableLiveData<ArrayList<LeaveTypeData>> listLeaveType = new MutableLiveData<>();
    /**
     * Unfiltered leave list from the last OK GetLeaveList response; the source for every refilter.
     */
    private MutableLiveData<ArrayList<LeaveListData>> listLeaveListData = new MutableLiveData<>();
    private MutableLiveData<LeaveSummary> leaveSummary = new MutableLiveData<>();

    public LiveData<Integer> getAbsenceTab() {
        if (absenceTab.getValue() == null) {
            absenceTab.setValue(TAB_LIST);
        }
        return absenceTab;
    }

    public LiveData<String> getAbsenceLastYear() {
        return absenceLastYear;
    }

    public LiveData<String> getAbsenceCurrentYear() {
        return absenceCurrentYear;
    }

    public LiveData<String> getAbsenceTotal() {
        return absenceTotal;
    }

    public LiveData<ArrayList<AbsenceListModel>> getListAbsenceList() {
        if (listAbsenceList.getValue() == null) {
            // Setting null instead of leaving the value unset bumps the LiveData version, so an
            // observer attaching now is sent null at once and must handle it.
            listAbsenceList.setValue(null);
        }
        return listAbsenceList;
    }

    public LiveData<ArrayList<AbsenceSummaryModel>> getListAbsenceSummary() {
        if (listAbsenceSummary.getValue() == null) {
            // Same as the list: observers get an initial null before any summary has loaded.
            listAbsenceSummary.setValue(null);
        }

        return listAbsenceSummary;
    }

    public LiveData<ArrayList<CharSequence>> getListSpinnerType() {
        if (listSpinnerType.getValue() == null) {
            listSpinnerType.setValue(null);
        }

        return listSpinnerType;
    }

    public LiveData<Boolean> isRefresh() {
        if (isRefresh.getValue() == null) {
            // Defaults to false on first read so observers never see an unset refresh flag.
            isRefresh.setValue(false);
        }
        return isRefresh;
    }

    public void setIsRefresh(Boolean refresh) {
        isRefresh.setValue(refresh);
    }

    public void setAbsenceTab(@requestTabCode int tabNum) {
        absenceTab.setValue(tabNum);
    }

    public void setSearchText(String searchText) {
        this.searchText.setValue(searchText);
        // Refilters the stored list right away; before the first load that list is null and
        // nothing is published, and the next load applies this text.
        filterListLeaveListData(listLeaveListData.getValue());
    }

    private void filterListLeaveListData(ArrayList<LeaveListData> listData) {
        // Nothing loaded yet
        if (listData == null) {
            return;
        }
        String filterText = searchText.getValue();
        // Null or empty text skips matching and publishes every row, so clearing the search
        // restores the full list.
        if (filterText == null || filterText.equals("")) {
            processListAbsenceList(listData);
        } else {
            ArrayList<LeaveListData> list = new ArrayList<>();
            for (LeaveListData data : listData) {
                // Keeps rows whose type name, status or duration contains the text, ignoring case:
                // filter "ANN" keeps a row typed "Annual Leave".
                if (containsFilterText(data, filterText)) {
                    list.add(data);
                }
            }
            processListAbsenceList(list);
        }
    }

    /**
     * Maps each LeaveListData to an AbsenceListModel in the same order and replaces the published
     * list; an empty input publishes an empty list, not null.
     */
    private void processListAbsenceList(ArrayList<LeaveListData> data) {
        ArrayList<AbsenceListModel> list = new ArrayList<>();
        for (LeaveListData leaveListData : data) {
            AbsenceListModel absenceListModel = new AbsenceListModel();
            absenceListModel.setAbsenceType(leaveListData.getLeave_type_name());
            absenceListModel.setAbsenceStatus(leaveListData.getStatus());
            absenceListModel.setAbsenceDuration(leaveListData.getDuration());
            absenceListModel.setAbsenceId(leaveListData.getLeave_id());
            list.add(absenceListModel);
        }
        listAbsenceList.setValue(list);
    }

    /**
     * Spinner entries are the type names in response order, matching listLeaveType index for
     * index.
     */
    private void processListSpinnerType(ArrayList<LeaveTypeData> data) {
        ArrayList<CharSequence> list = new ArrayList<>();
        for (LeaveTypeData leaveType : data)
            list.add(leaveType.getLeave_type_name());
        listSpinnerType.setValue(list);
    }

    private void processListAbsenceSummary(LeaveSummary leaveSummary) {
        // No month data means nothing to show: totals get the placeholder and the list is emptied,
        // overwriting any earlier summary; the summary object itself must be non-null.
        if (leaveSummary.getMonth_data() == null) {
            processEmptyListAbsenceSummary();
            return;
        } else {
            absenceLastYear.setValue(leaveSummary.getLast_year_carry());
            absenceCurrentYear.setValue(leaveSummary.getCurrent_year_earnings());
            absenceTotal.setValue(leaveSummary.getTotal_due());
        }

        ArrayList<AbsenceSummaryModel> list = new ArrayList<>();

        for (LeaveSummaryDetail detail : leaveSummary.getMonth_data()) {
            AbsenceSummaryModel absenceSummaryModel = new AbsenceSummaryModel();
            absenceSummaryModel.setSummaryMonth(detail.getMonth());
            absenceSummaryModel.setSummaryEarned(detail.getEarned());
            absenceSummaryModel.setSummaryUsed(detail.getUsed());
            absenceSummaryModel.setSummaryBalance(detail.getBalance());
            list.add(absenceSummaryModel);
        }
        listAbsenceSummary.setValue(list);
    }

    private void processEmptyListAbsenceSummary() {
        // The same placeholder for all three totals; an empty list rather than null lets observers
        // render an empty summary.
        absenceLastYear.setValue("−.−−");
        absenceCurrentYear.setValue("−.−−");
        absenceTotal.setValue("−.−−");
        listAbsenceSummary.setValue(new ArrayList<AbsenceSummaryModel>());
    }

    private boolean containsFilterText(LeaveListData data, String filterText) {
        // Lowercasing both sides makes the match case-insensitive; all three fields must be
        // non-null or this throws a NullPointerException.
        filterText = filterText.toLowerCase();
        return data.getLeave_type_name().toLowerCase().contains(filterText)
                || data.getStatus().toLowerCase().contains(filterText)
                || data.getDuration().toLowerCase().contains(filterText);
    }

    /**
     * Linear search for an exact, case-sensitive name; the first of any duplicates wins and an
     * unknown name gives an empty string. refreshAbsenceLeaveType must have loaded listLeaveType
     * first, as iterating its null value throws.
     */
    public String getTypeIdByName(String leaveTypeName) {
        for (LeaveTypeData leaveType : listLeaveType.getValue()) {
            if (leaveType.getLeave_type_name().equals(leaveTypeName)) {
                return leaveType.getLeave_type_id();
            }
        }
        return "";
    }

    public void refreshAbsenceList(Context context, boolean showDialog) {
        // A missing token or staff id is sent as an empty string.
        BodyParameterBuilder bodyParameterBuilder = new BodyParameterBuilder()
                .action("GetLeaveList")
                .token(SharedPreferenceUtil.getSharedPreferences(context).getString("token", ""))
                .staffId(SharedPreferenceUtil.getSharedPreferences(context).getString("staff_id", ""));

        // Cancelling the dialog cancels the in-flight request by its action name.
        ApiDialog apiDialog = new ApiDialog.ApiDialogBuilder(context)
                .onCancelListener(dialog -> HttpManager.getInstance().cancel("GetLeaveList"))
                .build();

        // A null dialog runs the request with no progress UI; the listener gets the same flag.
        if (!showDialog) {
            apiDialog = null;
        }

        new com.melrivel.personnel.api.ApiPost.ApiPostBuilder(context)
                .actionName("GetLeaveList")
                .bodyParams(bodyParameterBuilder.build())
                .apiDialog(apiDialog)
                .build()
                .request(new TypeToken<BaseResponseData<ArrayList<LeaveListData>>>() {
                }.getType(), new ApiResponseListener(context, showDialog) {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        // Dismiss the progress dialog only when one was shown.
                        if (showDialog) {
                            WindowUtil.getInstance().dismissProgressDialog();
                        }
                        BaseResponseData baseResponseData = (BaseResponseData) object;
                        if (baseResponseData.getStatus().equals(ResponseStatus.OK)) {
                            // Publishes the filtered rows from the fresh data, then stores the
                            // full list for later setSearchText calls; the filter reads its
                            // argument, so it never sees the old stored list.
                            filterListLeaveListData((ArrayList<LeaveListData>) baseResponseData.getData());
                            listLeaveListData.setValue((ArrayList<LeaveListData>) baseResponseData.getData());
                        } else {
                            // Non-OK statuses go to the listener's handler and leave every value
                            // here unchanged.
                            handleExceptionalResponseStatus(baseResponseData);
                        }
                    }
                });
    }

    public void refreshAbsenceSummary(Context context) {
        BodyParameterBuilder bodyParameterBuilder = new BodyParameterBuilder()
                .action("GetLeaveSummary")
                .token(SharedPreferenceUtil.getSharedPreferences(context).getString("token", ""))
                .staffId(SharedPreferenceUtil.getSharedPreferences(context).getString("staff_id", ""))
                .leaveTypeId(SharedPreferenceUtil.getSharedPreferences(context).getString("absence_select_leave_type_id", "102"));

        ApiDialog apiDialog = new ApiDialog.ApiDialogBuilder(context)
                .onCancelListener(dialog -> HttpManager.getInstance().cancel("GetLeaveSummary"))
                .build();

        new com.melrivel.personnel.api.ApiPost.ApiPostBuilder(context)
                .actionName("GetLeaveSummary")
                .bodyParams(bodyParameterBuilder.build())
                .apiDialog(apiDialog)
                .build()
                .request(new TypeToken<BaseResponseData<LeaveSummary>>() {
                }.getType(), new ApiResponseListener(context, true) {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        // This request always shows a dialog, so it is always dismissed here.
                        WindowUtil.getInstance().dismissProgressDialog();
                        BaseResponseData baseResponseData = (BaseResponseData) object;
                        if (baseResponseData.getStatus().equals(ResponseStatus.OK)) {
                            // Maps into totals and rows, then keeps the raw summary; a null
                            // payload would throw in processListAbsenceSummary.
                            processListAbsenceSummary((LeaveSummary) baseResponseData.getData());
                            leaveSummary.setValue((LeaveSummary) baseResponseData.getData());
                        } else {
                            handleExceptionalResponseStatus(baseResponseData);
                        }
                    }
                });
    }

    public void refreshAbsenceLeaveType(Context context) {
        BodyParameterBuilder bodyParameterBuilder = new BodyParameterBuilder()
                .action("GetLeaveType")
                .token(SharedPreferenceUtil.getSharedPreferences(context).getString("token", ""))
                .staffId(SharedPreferenceUtil.getSharedPreferences(context).getString("staff_id", ""));

        ApiDialog apiDialog = new ApiDialog.ApiDialogBuilder(context)
                .onCancelListener(dialog -> HttpManager.getInstance().cancel("GetLeaveType"))
                .build();
        new com.melrivel.personnel.api.ApiPost.ApiPostBuilder(context)
                .actionName("GetLeaveType")
                .bodyParams(bodyParameterBuilder.build())
                .apiDialog(apiDialog)
                .build()
                .request(new TypeToken<BaseResponseData<ArrayList<LeaveTypeData>>>() {
                }.getType(), new ApiResponseListener(context, true) {

                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        WindowUtil.getInstance().dismissProgressDialog();
                        BaseResponseData baseResponseData = (BaseResponseData) object;
                        if (baseResponseData.getStatus().equals(ResponseStatus.OK)) {
                            // Fills the spinner names and keeps the full records so a chosen name
                            // can be turned back into its id.
                            processListSpinnerType((ArrayList<LeaveTypeData>) baseResponseData.getData());
                            listLeaveType.setValue((ArrayList<LeaveTypeData>) baseResponseData.getData());
                        } else {
                            handleExceptionalResponseStatus(baseResponseData);
                        }
                    }
                });
    }

    /**
     * Restricts setAbsenceTab arguments to the two tab constants at lint time.
     */
    @IntDef({TAB_LIST, TAB_SUMMARY})
    public @interface requestTabCode {
    }
}
