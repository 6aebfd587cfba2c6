/*
 * Loads one substitute record from the server and exposes its fields as observable strings for a
 * detail screen. The constructor fills every holder with an empty string. getSubstituteDetail then
 * reads the saved token and staff id and posts a GetSubstituteDetail request behind a cancellable
 * progress dialog. On an OK status it writes the reply into the holders: dates are reformatted by
 * formatDate, names are word-capitalised, and the two approval slots are chosen by setApprovalBy.
 * Any other status goes to the listener's handleExceptionalResponseStatus, and the holders keep
 * their earlier values.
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
import com.melrivel.personnel.model.submodel.SubstituteDetailData;
import com.melrivel.personnel.util.StringCapUtil;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class SubstituteDetailViewModel extends AndroidViewModel {

    /**
     * Each holder carries one display string. All ten start as empty strings and are replaced only
     * after an OK reply.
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
     * approvalBy and approvalByTwo are always written together by setApprovalBy, so what each one
     * shows depends on whether the reply names a group.
     */
    private MutableLiveData<String> approvalBy = new MutableLiveData<>();
    private MutableLiveData<String> approvalByTwo = new MutableLiveData<>();


    public SubstituteDetailViewModel(@NonNull Application application) {
        super(application);
        // Seeding here means observers bound before the reply arrives see empty text instead of
        // null.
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
     * The request is asynchronous, so the holders change later in the callback, not before this
     * method returns. id selects which record is asked for.
     */
    public void getSubstituteDetail(Activity activity,String id){

        // A missing token or staff id falls back to an empty string, and the request is still sent
        // with that blank value.
        String token = SharedPreferenceUtil.getSharedPreferences(activity)
                .getString("token","");
        String staffId = SharedPreferenceUtil.getSharedPreferences(activity)
                .getString("staff_id","");

        BodyParameterBuilder builder = new BodyParameterBuilder()
                .action("GetSubstituteDetail")
                .token(token)
                .staffId(staffId)
                .id(id);

        // Cancelling the dialog cancels the pending call by the string GetSubstituteDetail, the
        // same string given to action and actionName. The three uses are kept identical.
        ApiDialog apiDialog = new ApiDialog.ApiDialogBuilder(activity)
                .onCancelListener(dialog -> HttpManager.getInstance().cancel("GetSubstituteDetail"))
                .build();

        ApiPost apiPost = new ApiPost.ApiPostBuilder(activity)
                .actionName("GetSubstituteDetail")
                .bodyParams(builder.build())
                .apiDialog(apiDialog)
                .build();

        // The anonymous TypeToken subclass keeps the generic type at runtime so the reply can be
        // parsed as BaseResponseData of SubstituteDetailData. onSuccess casts the Object back to
        // that type.
        apiPost.request(new TypeToken<BaseResponseData<SubstituteDetailData>>(){}.getType(),
                new ApiResponseListener(activity,true) {
                    @Override
                    public void onSuccess(Object obj) {
                        // The progress dialog is dismissed before the status check, so it closes
                        // for OK and non-OK replies alike.
                        WindowUtil.getInstance().dismissProgressDialog();
                        BaseResponseData<SubstituteDetailData> baseResponseData = (BaseResponseData<SubstituteDetailData>)obj;

                        if (baseResponseData.getStatus().equals(ResponseStatus.OK)){

                            SubstituteDetailData data = baseResponseData.getData();

                            // Only the two dates pass through formatDate. Times, team and reason
                            // are shown exactly as the server sent them.
                            fromDate.setValue(formatDate(data.getSubstitute_from_staff_date()));
                            fromTime.setValue(data.getSubstitute_from_staff_time());

                            toDate.setValue(formatDate(data.getSubstitute_to_staff_date()));
                            toTime.setValue(data.getSubstitute_to_staff_time());

                            // Department and staff go through StringCapUtil.CapWords, while team
                            // is left unchanged.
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
     * Converts a month/day/year string with unpadded numbers into an English short-month form. For
     * example, month 3 and day 7 become Mar 7 followed by the four-digit year. Both formatters use
     * Locale.ENGLISH, so month names do not follow the device language. On a ParseException it
     * prints the trace and returns an empty string, so a bad date shows as blank.
     */
    private String formatDate(String date){
        SimpleDateFormat input = new SimpleDateFormat("M/d/yyyy", Locale.ENGLISH);
        SimpleDateFormat output = new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH);

        try {
            // SimpleDateFormat is lenient by default, so an out-of-range field such as month 13
            // rolls into the next year instead of throwing.
            return output.format(input.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * With an empty group name, the capitalised staff name fills the first slot and the second is
     * cleared. Otherwise the group name goes first, as sent, and the capitalised staff name goes
     * second. The explicit clear keeps a second name from an earlier call from lingering.
     */
    private void setApprovalBy(SubstituteDetailData data){
        if (data.getAssign_to_group_name().equals("")){
            approvalBy.setValue(StringCapUtil.CapWords(data.getAssign_to_staff_name()));
            approvalByTwo.setValue("");

        } else {
            approvalBy.setValue(data.getAssign_to_group_name());
            approvalByTwo.setValue(StringCapUtil.CapWords(data.getAssign_to_staff_name()));
        }
    }

    /**
     * Each getter returns the MutableLiveData itself rather than a read-only LiveData, so callers
     * can both observe and set it.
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
