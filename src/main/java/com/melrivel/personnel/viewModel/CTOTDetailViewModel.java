/*
 * Loads one overtime or comp-time record from the server by id and spreads its fields across
 * twelve string LiveData fields for a detail screen. Every field starts as an empty string. A
 * successful reply overwrites them all, and some are reformatted on the way: the call-out flag
 * becomes "Yes" or "No", the date is reworded, the times are joined, and the approver names are
 * split across two fields. Replies that are not OK go to the shared exceptional-status handler
 * instead.
 */
package com.melrivel.personnel.viewModel;

import android.app.Activity;
import android.app.Application;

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
import com.melrivel.personnel.model.submodel.CTOTDetailData;
import com.melrivel.personnel.util.StringCapUtil;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CTOTDetailViewModel extends AndroidViewModel {
    private MutableLiveData<String> type;
    private MutableLiveData<String> source;
    private MutableLiveData<String> ctRate;
    private MutableLiveData<String> callOut;
    private MutableLiveData<String> timeByHour;
    private MutableLiveData<String> date;
    private MutableLiveData<String> time;
    private MutableLiveData<String> actualHour;
    private MutableLiveData<String> calculatedHour;
    private MutableLiveData<String> reason;
    private MutableLiveData<String> approvalBy;
    private MutableLiveData<String> approvalByTwo;

    public CTOTDetailViewModel(Application application) {
        super(application);
        type = new MutableLiveData<>();
        source = new MutableLiveData<>();
        ctRate = new MutableLiveData<>();
        callOut = new MutableLiveData<>();
        timeByHour = new MutableLiveData<>();
        date = new MutableLiveData<>();
        time = new MutableLiveData<>();
        actualHour = new MutableLiveData<>();
        calculatedHour = new MutableLiveData<>();
        reason = new MutableLiveData<>();
        approvalBy = new MutableLiveData<>();
        approvalByTwo = new MutableLiveData<>();

        // Seeding every field with an empty string lets observers bind text before the request
        // returns, without handling null.
        initValue();
    }

    private void initValue() {
        type.setValue("");
        source.setValue("");
        ctRate.setValue("");
        callOut.setValue("");
        timeByHour.setValue("");
        date.setValue("");
        time.setValue("");
        actualHour.setValue("");
        calculatedHour.setValue("");
        reason.setValue("");
        approvalBy.setValue("");
        approvalByTwo.setValue("");
    }

    /**
     * Reads the session token and staff id from shared preferences, with an empty string when
     * either is missing, and posts a GetOvertimeOrComptimeDetail request with a cancellable
     * progress dialog.
     */
    public void getOTCTDetailData(Activity activity, String id){
        String token = SharedPreferenceUtil.getSharedPreferences(activity).getString("token", "");
        String staffId = SharedPreferenceUtil.getSharedPreferences(activity).getString("staff_id","");
        BodyParameterBuilder builder = new BodyParameterBuilder()
                .action("GetOvertimeOrComptimeDetail")
                .token(token)
                .staffId(staffId)
                .id(id);

        // Cancelling the dialog cancels the HTTP call by the same name that is passed to
        // actionName below, so the two strings must stay equal.
        ApiDialog apiDialog = new ApiDialog.ApiDialogBuilder(activity)
                .onCancelListener(dialog -> HttpManager.getInstance().cancel("GetOvertimeOrComptimeDetail"))
                .build();

        ApiPost apiPost = new ApiPost.ApiPostBuilder(activity)
                .actionName("GetOvertimeOrComptimeDetail")
                .bodyParams(builder.build())
                .apiDialog(apiDialog)
                .build();

        // The TypeToken tells the parser to build a BaseResponseData whose data is a
        // CTOTDetailData. This is why getData is cast to CTOTDetailData below.
        apiPost.request(new TypeToken<BaseResponseData<CTOTDetailData>>() {}.getType(), new ApiResponseListener(activity, true) {
            @Override
            public void onSuccess(Object object) {
                // The progress dialog is dismissed before the status is checked, so it closes for
                // both OK and non-OK replies.
                WindowUtil.getInstance().dismissProgressDialog();
                BaseResponseData baseResponseData = (BaseResponseData) object;

                if(baseResponseData.getStatus().equals(ResponseStatus.OK)){
                    type.setValue(((CTOTDetailData)baseResponseData.getData()).getType_name());
                    source.setValue(((CTOTDetailData)baseResponseData.getData()).getSource_name());
                    ctRate.setValue(((CTOTDetailData)baseResponseData.getData()).getCt_rate());

                    // Only the text "true", in any letter case, gives "Yes". Any other string
                    // gives "No". A null call_out would throw here.
                    if(((CTOTDetailData)baseResponseData.getData()).getCall_out().equalsIgnoreCase("true")){
                        callOut.setValue("Yes");
                    }else{
                        callOut.setValue("No");
                    }

                    timeByHour.setValue(((CTOTDetailData)baseResponseData.getData()).getTime_by_hour());
                    setDate(((CTOTDetailData)baseResponseData.getData()));
                    setTime(((CTOTDetailData)baseResponseData.getData()));
                    actualHour.setValue(((CTOTDetailData)baseResponseData.getData()).getActual_hour());
                    calculatedHour.setValue(((CTOTDetailData)baseResponseData.getData()).getCalculated_hour());
                    reason.setValue(((CTOTDetailData)baseResponseData.getData()).getReason());
                    setApprovalBy(((CTOTDetailData)baseResponseData.getData()));
                }else{
                    handleExceptionalResponseStatus(baseResponseData);
                }
            }
        });
    }

    /**
     * Reformats date_from from month/day/year to a short month name. For example, "3/7/2024" is
     * parsed as March 7 and shown as "Mar 7, 2024". Locale.ENGLISH keeps the month names in
     * English whatever the device language is.
     */
    private void setDate(CTOTDetailData data) {
        SimpleDateFormat inputSDF = new SimpleDateFormat("M/d/yyyy", Locale.ENGLISH);
        SimpleDateFormat outputSDF = new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH);
        try {
            Date date = inputSDF.parse(data.getDate_from());
            this.date.setValue(outputSDF.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
            this.date.setValue("");
        }
    }

    /**
     * Joins the two times with a hyphen and no spaces, for example "09:00" and "17:30" become
     * "09:00-17:30". A null end prints as the text "null".
     */
    private void setTime(CTOTDetailData data) {
        String timeFrom = data.getTime_from();
        String timeTo = data.getTime_to();
        time.setValue(timeFrom + "-" + timeTo);
    }

    /**
     * With no group name, the first approver line shows the staff name in capitalised words and
     * the second line is blank. With a group name, the group fills the first line and the
     * capitalised staff name moves to the second.
     */
    private void setApprovalBy(CTOTDetailData data) {
        if(data.getAssign_to_group_name().equals("")){
            approvalBy.setValue(StringCapUtil.CapWords(data.getAssign_to_staff_name()));
            approvalByTwo.setValue("");
        }else{
            approvalBy.setValue(data.getAssign_to_group_name());
            approvalByTwo.setValue(StringCapUtil.CapWords(data.getAssign_to_staff_name()));
        }
    }

    /**
     * These getters return the MutableLiveData itself, so callers can also write to the fields.
     */
    public MutableLiveData<String> getType() {
        return type;
    }
    public MutableLiveData<String> getSource() {
        return source;
    }
    public MutableLiveData<String> getCtRate() {
        return ctRate;
    }
    public MutableLiveData<String> getCallOut() {
        return callOut;
    }
    public MutableLiveData<String> getTimeByHour() {
        return timeByHour;
    }
    public MutableLiveData<String> getDate() {
        return date;
    }
    public MutableLiveData<String> getTime() {
        return time;
    }
    public MutableLiveData<String> getActualHour() {
        return actualHour;
    }
    public MutableLiveData<String> getCalculatedHour() {
        return calculatedHour;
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
