/*
 * Sends a new leave request to the server as the AddLeave action. The stored staff id and token
 * are combined with the leave type, reason and approver choice held by the view model, and the
 * chosen date ranges are serialized to JSON. Which approver ids go into the body depends on the
 * view model's approval mode. The reply is decoded as a list of AddLeaveException entries and
 * handed to the caller's listener.
 */
package com.melrivel.personnel.repository;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.melrivel.android.httpmanager.listener.HttpRequestListener;
import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.personnel.api.ApiPost;
import com.melrivel.personnel.api.builder.BodyParameterBuilder;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.localmodel.ApprovalByModel;
import com.melrivel.personnel.model.localmodel.LeaveScheduleModel;
import com.melrivel.personnel.model.submodel.AddLeaveException;
import com.melrivel.personnel.model.submodel.LeaveTypeData;
import com.melrivel.personnel.model.submodel.StaffData;
import com.melrivel.personnel.viewModel.NewLeaveScheduleActivityViewModel;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class SaveLeaveScheduleRepository {

    private Context mContext;

    public SaveLeaveScheduleRepository(Context context) {
        this.mContext = context;
    }

    /**
     * The view model must already hold a leave type, a reason and an approval mode, because the
     * type and the mode are dereferenced without null checks. Each model in leaveScheduleModels
     * becomes one range in the dates field.
     */
    public void getSaveLeaveSchedule(NewLeaveScheduleActivityViewModel model, ArrayList<LeaveScheduleModel> leaveScheduleModels, HttpRequestListener httpRequestListener) {

        SharedPreferences sharedPreferences = SharedPreferenceUtil.getSharedPreferences(mContext);
        SharedPreferences telerikSharedPreferences = SharedPreferenceUtil.getSharedPreferences(mContext);
        String staffId = sharedPreferences.getString("staff_id", "");
        String token = telerikSharedPreferences.getString("token", "YOUR_API_TOKEN");

        String leaveTypeID = model.getAbsenceTypeLiveData().getValue().getLeave_type_id().toString();
        String reason = model.getAbsenceReasonLiveData().getValue();
        String dates = getDates(leaveScheduleModels);
        BodyParameterBuilder bodyParameterBuilder = new BodyParameterBuilder()
                .action("AddLeave")
                .staffId(staffId)
                .token(token)
                .leaveTypeId(leaveTypeID)
                .reason(reason)
                .dates(dates);

        String approvalByStatus = model.getApprovalByStatusLiveData().getValue();
        // GROUP sends only a group id, AUTO and STAFF send only a staff id, and GROUP,STAFF sends
        // the first-level group plus an optional second-level staff id. Any other value matches no
        // case, so neither assignToGroupId nor assignToStaffId is called.
        switch (approvalByStatus) {
            case "GROUP":
                ApprovalByModel approvalByGroup = model.getApprovalByLiveData().getValue();
                String approvalByGroupId = approvalByGroup.getId();
                bodyParameterBuilder.
                        assignToGroupId(approvalByGroupId);
                // The unused side is set to an empty string instead of being left unset.
                bodyParameterBuilder.
                        assignToStaffId("");
                break;
            case "AUTO":
            case "STAFF":
                ApprovalByModel approvalByStaff = model.getApprovalByLiveData().getValue();
                String approvalByStaffId = approvalByStaff.getId();
                bodyParameterBuilder.
                        assignToGroupId("");
                bodyParameterBuilder.
                        assignToStaffId(approvalByStaffId);
                break;
            case "GROUP,STAFF":
                ApprovalByModel groupLevelOne = model.getApprovalByLiveData().getValue();
                String groupLevel1ID = groupLevelOne.getId();
                // Stays empty when no second-level approver was picked, so only the group id
                // carries a value.
                String staffLevel2ID = "";
                if (model.getApprovalByLevelTwoLiveData().getValue() != null) {
                    StaffData groupLevel2 = model.getApprovalByLevelTwoLiveData().getValue();
                    staffLevel2ID = groupLevel2.getStaff_id().toString();
                }
                bodyParameterBuilder.
                        assignToGroupId(groupLevel1ID);
                bodyParameterBuilder.
                        assignToStaffId(staffLevel2ID);
                break;
        }

        ContentValues contentValues = bodyParameterBuilder.build();

        ApiPost apiPost = new ApiPost.ApiPostBuilder(mContext)
                .actionName("AddLeave")
                .bodyParams(contentValues)
                .build();

        // The anonymous TypeToken subclass keeps the full generic type, so the JSON reply can be
        // decoded as BaseResponseData holding a list of AddLeaveException.
        Type type = new TypeToken<BaseResponseData<ArrayList<AddLeaveException>>>() {
        }.getType();

        // An exception thrown while issuing the request is only logged and is not passed to the
        // listener.
        try {
            apiPost.request(type, httpRequestListener);
        } catch (Exception e) {
            Log.d("ERROR", e.toString());
        }
    }

    /**
     * Wraps each schedule in an AddLeaveDateFormat and serializes the list with Gson, giving a
     * JSON array of objects keyed date_from, date_to, time_from and time_to. An empty list yields
     * "[]".
     */
    private String getDates(ArrayList<LeaveScheduleModel> leaveScheduleModels) {
        ArrayList<AddLeaveDateFormat> dateFormats = new ArrayList<>();
        for (LeaveScheduleModel lsm : leaveScheduleModels) {
            dateFormats.add(new AddLeaveDateFormat(lsm));
        }

        return (new GsonBuilder()).create().toJson(dateFormats);
    }

    /**
     * Gson uses these field names as the JSON keys, so renaming a field changes the request body.
     */
    class AddLeaveDateFormat {
        String date_from;
        String date_to;
        String time_from;
        String time_to;

        public AddLeaveDateFormat(LeaveScheduleModel lsm) {
            // Dates use month/day/year and times a 24-hour clock, both in the English locale. The
            // same start and end Date fill both the date and the time fields, so a range from 9:00
            // to 17:30 gives time_from "09:00" and time_to "17:30".
            SimpleDateFormat dateSDF = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
            SimpleDateFormat timeSDF = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            date_from = dateSDF.format(lsm.getFromDate());
            date_to = dateSDF.format(lsm.getToDate());
            time_from = timeSDF.format(lsm.getFromDate());
            time_to = timeSDF.format(lsm.getToDate());
        }
    }
}
