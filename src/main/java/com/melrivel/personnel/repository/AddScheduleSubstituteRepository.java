/*
 * Requests that another staff member substitute for one of the user's schedule entries. The user's
 * own entry is sent by its id. The substitute's period, taken from the second schedule model, is
 * sent as a single JSON object of dates and times. The target staff, reason and approval choice
 * come from AddSwitchViewModel. The approval mapping is the same as in the other add requests, and
 * the body is posted under the action AddScheduleSubstitute.
 */
package com.melrivel.personnel.repository;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;

import com.melrivel.android.httpmanager.listener.HttpRequestListener;
import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.personnel.api.ApiPost;
import com.melrivel.personnel.api.builder.BodyParameterBuilder;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.localmodel.LeaveScheduleModel;
import com.melrivel.personnel.model.submodel.LeaveTypeData;
import com.melrivel.personnel.viewModel.AddSwitchViewModel;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class AddScheduleSubstituteRepository {

    private Context mContext;

    public AddScheduleSubstituteRepository(Context context) {
        this.mContext = context;
    }

    public void addSubstitute(HttpRequestListener httpRequestListener,
                              AddSwitchViewModel addSwitchViewModel,
                              LeaveScheduleModel fromLeaveSchedule,
                              LeaveScheduleModel toLeaveSchedule) {


        // Preferences are fetched once here for the staff id, while the token is read through a
        // second lookup below.
        SharedPreferences sharedPreferences =  SharedPreferenceUtil.getSharedPreferences(mContext);

        String staffId = sharedPreferences.getString("staff_id", "");

        // Only the id of the original entry is sent, while the replacement period is sent as
        // explicit dates and times.
        String fromDateId = fromLeaveSchedule.getId();
        // The selected staff LiveData must hold a value, because it is dereferenced without a
        // check.
        String toStaffId = addSwitchViewModel.getStaff().getValue().getStaff_id();
        String substituteTime = getDates(toLeaveSchedule);
        String reason = addSwitchViewModel.getReasonLiveData().getValue();
        // A null reason is sent as an empty string.
        if (reason == null){
            reason = "";
        }

        String token = SharedPreferenceUtil.getSharedPreferences(mContext)
                .getString("token", "YOUR_DEFAULT_TOKEN");

        String approvalByStatus = addSwitchViewModel.getApprovalByStatusLiveData().getValue();
        String assignToGroupId = "";
        String assignToStaffId = "";

        // The status must be non-null, since a String switch on null throws. "GROUP" sets the
        // group id, and "AUTO" and "STAFF" set the staff id. "GROUP,STAFF" sets the group id plus
        // a staff id when a second-level approver exists. Other values leave both ids empty.
        switch (approvalByStatus) {

            case "GROUP":
                assignToGroupId = addSwitchViewModel.getApprovalByLiveData().getValue().getId();
                break;
            case "AUTO":
            case "STAFF":
                assignToStaffId = addSwitchViewModel.getApprovalByLiveData().getValue().getId();
                break;
            case "GROUP,STAFF":
                assignToGroupId = addSwitchViewModel.getApprovalByLiveData().getValue().getId();
                if (addSwitchViewModel.getApprovalByLevelTwoLiveData().getValue() != null) {
                    assignToStaffId = addSwitchViewModel.getApprovalByLevelTwoLiveData().getValue().getStaff_id().toString();
                }
                break;
        }


        // substituteTime holds the JSON object from getDates, not an id, unlike the switch
        // request.
        ContentValues contentValues = new BodyParameterBuilder()
                .action("AddScheduleSubstitute")
                .staffId(staffId)
                .assignToGroupId(assignToGroupId)
                .assignToStaffId(assignToStaffId)
                .fromDataId(fromDateId)
                .toStaffId(toStaffId)
                .substituteTime(substituteTime)
                .reason(reason)
                .token(token)
                .build();

        ApiPost apiPost = new ApiPost.ApiPostBuilder(mContext)
                .actionName("AddScheduleSubstitute")
                .bodyParams(contentValues)
                .build();

        Type types = new TypeToken<BaseResponseData<ArrayList<LeaveTypeData>>>() {
        }.getType();
        apiPost.request(types, httpRequestListener);
    }

    /**
     * Serializes one object, not an array. For a period from 08:00 to 16:00 on the same day, the
     * two date fields match and the times read "08:00" and "16:00".
     */
    private String getDates(LeaveScheduleModel toDate) {

        AddLeaveDateFormat format = new AddLeaveDateFormat(toDate);
        return new GsonBuilder().create().toJson(format);
    }

    /**
     * Gson takes these four field names as the JSON keys, so they must match what the server
     * expects.
     */
    class AddLeaveDateFormat {
        String date_from;
        String date_to;
        String time_from;
        String time_to;

        public AddLeaveDateFormat(LeaveScheduleModel scheduleModel) {

            // The dates use month/day/year order and the times use the 24-hour clock, in the
            // English locale regardless of device settings.
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

            date_from = dateFormat.format(scheduleModel.getFromDate());
            date_to = dateFormat.format(scheduleModel.getToDate());
            time_from = timeFormat.format(scheduleModel.getFromDate());
            time_to = timeFormat.format(scheduleModel.getToDate());

        }
    }
}
