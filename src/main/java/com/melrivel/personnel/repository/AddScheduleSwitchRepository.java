/*
 * Requests a swap of schedule entries between the user and another staff member. Both entries are
 * sent only by id, with no dates or times. The target staff, reason and approval choice come from
 * AddSwitchViewModel. The approval status is turned into group and staff ids as in the other add
 * requests, and the body is posted under the action AddScheduleSwitch.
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
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AddScheduleSwitchRepository {

    private Context mContext;

    public AddScheduleSwitchRepository(Context context) {
        this.mContext = context;
    }

    public void addSwitch(HttpRequestListener httpRequestListener, AddSwitchViewModel addSwitchViewModel,
                          LeaveScheduleModel fromLeaveSchedule, LeaveScheduleModel toLeaveSchedule) {


        // The staff id comes from this preferences instance, while the token is fetched again
        // below.
        SharedPreferences sharedPreferences =  SharedPreferenceUtil.getSharedPreferences(mContext);

        String staffId = sharedPreferences.getString("staff_id", "");

        // Both schedule entries are identified only by their ids. The server gets no dates or
        // times for the swap.
        String fromDateId = fromLeaveSchedule.getId();
        // The selected staff must already be set, since its value is dereferenced with no check.
        String toStaffId = addSwitchViewModel.getStaff().getValue().getStaff_id();
        String toDateId = toLeaveSchedule.getId();
        String reason = addSwitchViewModel.getReasonLiveData().getValue();
        // A missing reason is sent as an empty string.
        if(reason == null){
            reason = "";
        }
        String token = SharedPreferenceUtil.getSharedPreferences(mContext)
                .getString("token", "YOUR_DEFAULT_TOKEN");

        String approvalByStatus = addSwitchViewModel.getApprovalByStatusLiveData().getValue();
        String assignToGroupId = "";
        String assignToStaffId = "";

        // A null status makes the String switch throw. "GROUP" fills the group id, and "AUTO" or
        // "STAFF" fill the staff id. "GROUP,STAFF" fills the group id and, only if a second-level
        // approver exists, the staff id. Unmatched values leave both ids empty.
        switch (approvalByStatus){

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


        ContentValues contentValues = new BodyParameterBuilder()
                .action("AddScheduleSwitch")
                .staffId(staffId)
                .assignToGroupId(assignToGroupId)
                .assignToStaffId(assignToStaffId)
                .fromDataId(fromDateId)
                .toStaffId(toStaffId)
                .toDataId(toDateId)
                .reason(reason)
                .token(token)
                .build();

        ApiPost apiPost = new ApiPost.ApiPostBuilder(mContext)
                .actionName("AddScheduleSwitch")
                .bodyParams(contentValues)
                .build();

        // The reply is parsed into the same list-of-LeaveTypeData wrapper as the other add
        // requests.
        Type types = new TypeToken<BaseResponseData<ArrayList<LeaveTypeData>>>() {
        }.getType();
        apiPost.request(types, httpRequestListener);
    }
}
