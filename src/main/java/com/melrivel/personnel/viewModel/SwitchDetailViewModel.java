/*
 * Fetches one switch record from the server and publishes its fields as observable strings for a
 * detail screen. Every holder is set to an empty string at construction. getSwitchDetail then
 * posts a GetSwitchDetail request, built from the stored token and staff id, behind a progress
 * dialog that can cancel it. An OK reply fills the holders, with dates reformatted, department and
 * staff capitalised, and the approval pair chosen by setApprovalBy. Other statuses are passed to
 * the listener's handleExceptionalResponseStatus and leave the holders unchanged.
 */
package com.melrivel.personnel.viewModel;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.melrivel.android.httpmanager.HttpManager;
import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.android.utillibrary.utils.WindowUtil;
import com.melrivel.personnel.api.ApiDialog;
import com.melrivel.personnel.api.ApiPost;
import com.melrivel.personnel.api.builder.BodyParameterBuilder;
import com.melrivel.personnel.api.listener.ApiResponseListener;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.api.response.ResponseStatus;
import com.melrivel.personnel.model.submodel.SwitchDetailData;
import com.melrivel.personnel.util.StringCapUtil;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class SwitchDetailViewModel extends AndroidViewModel {

    /**
     * Ten string holders, one per displayed field. Each starts empty and changes only when an OK
     * reply is handled.
     */
    private MutableLiveData<String> fromDate = new MutableLiveData<>();
    private MutableLiveData<String> fromTime = new MutableLiveData<>();

    private MutableLiveData<String> toDate = new MutableLiveData<>();
    private MutableLiveData<String> toTime = new MutableLiveData<>();

    private MutableLiveData<String> department = new MutableLiveData<>();
    private MutableLiveData<String> team = new MutableLiveData<>();
    private MutableLiveData<String> staff = new MutableLiveData<>();

    private MutableLiveData<String> reason = new MutableLiveData<>();

    /**
     * This pair is filled only by setApprovalBy, and its meaning shifts depending on whether a
     * group name is present.
     */
    private MutableLiveData<String> approvalBy = new MutableLiveData<>();
    private MutableLiveData<String> approvalByTwo = new MutableLiveData<>();



    public SwitchDetailViewModel(@NonNull Application application) {
        super(application);
        // Empty strings are set up front so bound views show blank text, not null, while the
        // request is in flight.
        initValue();
    }


    private void initValue() {
        fromDate.setValue("");
        fromTime.setValue("");

        toDate.setValue("");
        toTime.setValue("");

        department.setValue("");
        team.setValue("");
        staff.setValue("");

        reason.setValue("");

        approvalBy.setValue("");
        approvalByTwo.setValue("");
    }

    /**
     * Returns at once; the holders are updated later when the reply is handled. id names the
     * record to fetch.
     */
    public void getSwitchDetail(Activity activity,String id){

        // Absent preference values default to an empty string, and the request still goes out with
        // that value.
        String token = SharedPreferenceUtil.getSharedPreferences(activity)
                .getString("token","");
        String staffId = SharedPreferenceUtil.getSharedPreferences(activity)
                .getString("staff_id","");

        BodyParameterBuilder builder = new BodyParameterBuilder()
                .action("GetSwitchDetail")
                .token(token)
                .staffId(staffId)
                .id(id);

        // Cancelling the dialog cancels the call by the string GetSwitchDetail, the same string
        // passed to action and actionName. All three are kept identical.
        ApiDialog apiDialog = new ApiDialog.ApiDialogBuilder(activity)
                .onCancelListener(dialog -> HttpManager.getInstance().cancel("GetSwitchDetail"))
                .build();

        ApiPost apiPost = new ApiPost.ApiPostBuilder(activity)
                .actionName("GetSwitchDetail")
                .bodyParams(builder.build())
                .apiDialog(apiDialog)
                .build();

        // The TypeToken captures BaseResponseData of SwitchDetailData so the generic reply can be
        // deserialised. onSuccess relies on that type in its cast.
        apiPost.request(new TypeToken<BaseResponseData<SwitchDetailData>>(){}.getType(),
                new ApiResponseListener(activity,true) {
                    @Override
                    public void onSuccess(Object obj) {
                        // The dialog is dismissed before the status is examined, so it closes
                        // whether or not the status is OK.
                        WindowUtil.getInstance().dismissProgressDialog();
                        BaseResponseData<SwitchDetailData> baseResponseData = (BaseResponseData<SwitchDetailData>)obj;

                        if (baseResponseData.getStatus().equals(ResponseStatus.OK)){

                            SwitchDetailData data = baseResponseData.getData();

                            // Dates go through formatDate, while the times, team and reason are
                            // stored unchanged.
                            fromDate.setValue(formatDate(data.getSwitch_from_staff_date()));
                            fromTime.setValue(data.getSwitch_from_staff_time());

                            toDate.setValue(formatDate(data.getSwitch_to_staff_date()));
                            toTime.setValue(data.getSwitch_to_staff_time());

                            // StringCapUtil.CapWords is applied to department and staff only, not
                            // to team.
                            department.setValue(StringCapUtil.CapWords(data.getDepartment()));
                            team.setValue(data.getTeam());
                            staff.setValue(StringCapUtil.CapWords(data.getStaff()));

                            reason.setValue(data.getReason());

                            setApprovalBy(data);

                        } else {
                            handleExceptionalResponseStatus(baseResponseData);
                        }
                    }

                });

    }


    /**
     * Reads dates written as month/day/year without leading zeros and renders them with an English
     * short month name. For example, month 11 and day 2 come out as Nov 2 followed by the year. A
     * fixed Locale.ENGLISH keeps month names independent of the device language. A ParseException
     * is printed and an empty string is returned, so an unreadable date displays as blank.
     */
    private String formatDate(String date){
        SimpleDateFormat input = new SimpleDateFormat("M/d/yyyy", Locale.ENGLISH);
        SimpleDateFormat output = new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH);

        try {
            // The default lenient parsing rolls out-of-range fields forward; for example, day 32
            // becomes the first of the next month instead of an error.
            return output.format(input.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * If the group name is empty, the capitalised staff name becomes the first approver and the
     * second is blanked. Otherwise the group name, not capitalised, is first and the capitalised
     * staff name is second. Blanking the second slot clears any value left by a previous reply.
     */
    private void setApprovalBy(SwitchDetailData data){
        if (data.getAssign_to_group_name().equals("")){
            approvalBy.setValue(StringCapUtil.CapWords(data.getAssign_to_staff_name()));
            approvalByTwo.setValue("");

        } else {
            approvalBy.setValue(data.getAssign_to_group_name());
            approvalByTwo.setValue(StringCapUtil.CapWords(data.getAssign_to_staff_name()));
        }
    }

    /**
     * The getters expose the mutable holders directly, so callers can observe them and also write
     * to them.
     */
    public MutableLiveData<String> getFromDate() {
        return fromDate;
    }

    public MutableLiveData<String> getFromTime() {
        return fromTime;
    }

    public MutableLiveData<String> getToDate() {
        return toDate;
    }

    public MutableLiveData<String> getToTime() {
        return toTime;
    }

    public MutableLiveData<String> getDepartment() {
        return department;
    }

    public MutableLiveData<String> getTeam() {
        return team;
    }

    public MutableLiveData<String> getStaff() {
        return staff;
    }

    public MutableLiveData<String> getReason() {
        return reason;
    }

    public MutableLiveData<String> getApprovalBy() {
        return approvalBy;
    }

    public MutableLiveData<String> getApprovalByTwo() {
        return approvalByTwo;
    }
}
