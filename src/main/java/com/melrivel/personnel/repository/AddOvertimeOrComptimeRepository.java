/*
 * Submits an overtime or comp-time entry from the values held in AddCTOTViewModel and a list of
 * schedule rows. Both public methods read the staff id and token from shared preferences. They
 * turn the approval status into a group id, a staff id, or both, turn the rows into a JSON array,
 * and post everything under the action AddOvertimeOrComptime. They differ only in the rows:
 * addOvertimeOrComptime sends dates and times for each row. addOCCT sends dates plus the id of one
 * TimeByHoursModel in every row.
 */
package com.melrivel.personnel.repository;

import android.content.ContentValues;
import android.content.Context;

import com.melrivel.android.httpmanager.listener.HttpRequestListener;
import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.personnel.api.ApiPost;
import com.melrivel.personnel.api.builder.BodyParameterBuilder;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.localmodel.LeaveScheduleModel;
import com.melrivel.personnel.model.localmodel.TimeByHoursModel;
import com.melrivel.personnel.model.submodel.LeaveTypeData;
import com.melrivel.personnel.viewModel.AddCTOTViewModel;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class AddOvertimeOrComptimeRepository {


    /**
     * Used both to reach shared preferences and to build the ApiPost.
     */
    private Context mContext;

    public AddOvertimeOrComptimeRepository(Context context) {
        this.mContext = context;
    }

    /**
     * The type, source and callout LiveData values are dereferenced with no null check, so the
     * form must have set them before this call.
     */
    public void addOvertimeOrComptime(HttpRequestListener httpRequestListener, AddCTOTViewModel addCTOTViewModel,
                                      ArrayList<LeaveScheduleModel> leaveScheduleModels) {

        String staffId = SharedPreferenceUtil.getSharedPreferences(mContext).getString("staff_id", "");
        String typeId = addCTOTViewModel.getCTOTTypeData().getValue().getType_id();
        String sourceId = addCTOTViewModel.getCTOTSourceData().getValue().getSource_id();
        String callOut = addCTOTViewModel.getCallout().getValue().toString();
        // Every schedule row is serialized, in list order, into one JSON string that goes in the
        // dates field.
        String dates = getDates(leaveScheduleModels);
        String reason = addCTOTViewModel.getReasonLiveData().getValue();
        // A missing reason becomes an empty string, so the body never holds a null reason.
        if (reason == null){
            reason = "";
        }

        // In this path the case number, state, victim and vehicle number are always sent as empty
        // strings.
        String caseNumber ="";
        String state = "";
        String victim = "";
        String vehicleNumber = "";
        //Approval By
        //Need to send Assign to group and Staff
        //if Approval by equal Group and user then need to send assign to staff



        String token = SharedPreferenceUtil.getSharedPreferences(mContext)
                .getString("token", "YOUR_DEFAULT_TOKEN");

        // Switching on a String throws NullPointerException when it is null, so the approval
        // status must be set before submitting.
        String approvalByStatus = addCTOTViewModel.getApprovalByStatusLiveData().getValue();
        String assignToGroupId = "";
        String assignToStaffId = "";

        // "GROUP" fills only the group id. "AUTO" and "STAFF" both put the first-level approver's
        // id into the staff id. "GROUP,STAFF" fills the group id and also fills the staff id if a
        // second-level approver was chosen. Any other status leaves both ids as empty strings.
        switch (approvalByStatus){

            case "GROUP":
                assignToGroupId = addCTOTViewModel.getApprovalByLiveData().getValue().getId();
                break;
            case "AUTO":
            case "STAFF":
                assignToStaffId = addCTOTViewModel.getApprovalByLiveData().getValue().getId();
                break;
            case "GROUP,STAFF":
                assignToGroupId = addCTOTViewModel.getApprovalByLiveData().getValue().getId();
                // The second-level approver is optional. Without one, a "GROUP,STAFF" request
                // carries only the group id.
                if (addCTOTViewModel.getApprovalByLevelTwoLiveData().getValue() != null) {
                    assignToStaffId = addCTOTViewModel.getApprovalByLevelTwoLiveData().getValue().getStaff_id().toString();
                }
                break;
        }

        ContentValues contentValues = new BodyParameterBuilder()
                .action("AddOvertimeOrComptime")
                .staffId(staffId)
                .typeId(typeId)
                .sourceId(sourceId)
                .callOut(callOut)
                .dates(dates)
                .caseNo(caseNumber)
                .state(state)
                .victim(victim)
                .vehicleNumber(vehicleNumber)
                .assignToGroupId(assignToGroupId)
                .assignToStaffId(assignToStaffId)
                .reason(reason)
                .token(token)
                .build();

        ApiPost apiPost = new ApiPost.ApiPostBuilder(mContext)
                .actionName("AddOvertimeOrComptime")
                .bodyParams(contentValues)
                .build();

        // The reply is parsed into the same list-of-LeaveTypeData wrapper that the leave type
        // lookup uses.
        Type types = new TypeToken<BaseResponseData<ArrayList<LeaveTypeData>>>() {}.getType();
        apiPost.request(types, httpRequestListener);
    }

    /**
     * Same body and action as addOvertimeOrComptime. Only the dates string differs: it is built by
     * getOCCTDates, which stamps the given hours model's id onto every row.
     */
    public void addOCCT(HttpRequestListener httpRequestListener, AddCTOTViewModel addCTOTViewModel,
                                      ArrayList<LeaveScheduleModel> leaveScheduleModels,
                                      TimeByHoursModel timeByHoursModel) {

        String staffId = SharedPreferenceUtil.getSharedPreferences(mContext).getString("staff_id", "");
        String typeId = addCTOTViewModel.getCTOTTypeData().getValue().getType_id();
        String sourceId = addCTOTViewModel.getCTOTSourceData().getValue().getSource_id();
        String callOut = addCTOTViewModel.getCallout().getValue().toString();
        String dates = getOCCTDates(leaveScheduleModels,timeByHoursModel);
        String reason = addCTOTViewModel.getReasonLiveData().getValue();
        if (reason == null){
            reason = "";
        }

        String caseNumber ="";
        String state = "";
        String victim = "";
        String vehicleNumber = "";
        //Approval By
        //Need to send Assign to group and Staff
        //if Approval by equal Group and user then need to send assign to staff



        String token = SharedPreferenceUtil.getSharedPreferences(mContext)
                .getString("token", "YOUR_DEFAULT_TOKEN");

        String approvalByStatus = addCTOTViewModel.getApprovalByStatusLiveData().getValue();
        String assignToGroupId = "";
        String assignToStaffId = "";

        switch (approvalByStatus){

            case "GROUP":
                assignToGroupId = addCTOTViewModel.getApprovalByLiveData().getValue().getId();
                break;
            case "AUTO":
            case "STAFF":
                assignToStaffId = addCTOTViewModel.getApprovalByLiveData().getValue().getId();
                break;
            case "GROUP,STAFF":
                assignToGroupId = addCTOTViewModel.getApprovalByLiveData().getValue().getId();
                if (addCTOTViewModel.getApprovalByLevelTwoLiveData().getValue() != null) {
                    assignToStaffId = addCTOTViewModel.getApprovalByLevelTwoLiveData().getValue().getStaff_id().toString();
                }
                break;
        }

        ContentValues contentValues = new BodyParameterBuilder()
                .action("AddOvertimeOrComptime")
                .staffId(staffId)
                .typeId(typeId)
                .sourceId(sourceId)
                .callOut(callOut)
                .dates(dates)
                .caseNo(caseNumber)
                .state(state)
                .victim(victim)
                .vehicleNumber(vehicleNumber)
                .assignToGroupId(assignToGroupId)
                .assignToStaffId(assignToStaffId)
                .reason(reason)
                .token(token)
                .build();

        ApiPost apiPost = new ApiPost.ApiPostBuilder(mContext)
                .actionName("AddOvertimeOrComptime")
                .bodyParams(contentValues)
                .build();

        Type types = new TypeToken<BaseResponseData<ArrayList<LeaveTypeData>>>() {}.getType();
        apiPost.request(types, httpRequestListener);
    }

    /**
     * Builds one AddLeaveDateFormat per row and lets Gson emit a JSON array. An empty list gives
     * "[]".
     */
    private String getDates(ArrayList<LeaveScheduleModel> scheduleModels) {

        ArrayList<AddLeaveDateFormat> addLeaveDateFormats = new ArrayList<>();

        for (LeaveScheduleModel scheduleModel : scheduleModels) {
            AddLeaveDateFormat format = new AddLeaveDateFormat(scheduleModel);
            addLeaveDateFormats.add(format);
        }
        return new GsonBuilder().create().toJson(addLeaveDateFormats);
    }

    /**
     * The one hours model is shared by all rows, so every entry in the array carries the same
     * ass_info.
     */
    private String getOCCTDates(ArrayList<LeaveScheduleModel> scheduleModels,
                                TimeByHoursModel hoursModel) {

        ArrayList<AddOCCTDateFormat> addLeaveDateFormats = new ArrayList<>();

        for (LeaveScheduleModel scheduleModel : scheduleModels) {
            AddOCCTDateFormat format = new AddOCCTDateFormat(scheduleModel,hoursModel);
            addLeaveDateFormats.add(format);
        }
        return new GsonBuilder().create().toJson(addLeaveDateFormats);
    }

    /**
     * Gson uses these field names as JSON keys, so renaming a field changes the payload the server
     * receives.
     */
    class AddLeaveDateFormat {
        String date_from;
        String date_to;
        String time_from;
        String time_to;
        String actual_hour;
        String calculated_hour;

        public AddLeaveDateFormat(LeaveScheduleModel scheduleModel) {

            // HH is the 24-hour clock, so a row ending at 5:30 PM gives time_to "17:30".
            // Locale.ENGLISH keeps the format the same whatever the device locale is.
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

            // The date and time of each end come from the same Date object and are formatted in
            // the device's default time zone.
            date_from = dateFormat.format(scheduleModel.getFromDate());
            date_to = dateFormat.format(scheduleModel.getToDate());
            time_from = timeFormat.format(scheduleModel.getFromDate());
            time_to = timeFormat.format(scheduleModel.getToDate());
            // The actual and calculated hours are copied as the model's strings, with no
            // conversion.
            actual_hour = scheduleModel.getActualHr();
            calculated_hour = scheduleModel.getCalHr();

        }
    }

    /**
     * Carries only dates, the two hour values and ass_info, with no time fields, and its field
     * names become the JSON keys.
     */
    class AddOCCTDateFormat {
        String date_from;
        String date_to;

        String actual_hour;
        String calculated_hour;
        String ass_info;

        public AddOCCTDateFormat(LeaveScheduleModel scheduleModel,
                                 TimeByHoursModel timeByHoursModel) {

            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

            date_from = dateFormat.format(scheduleModel.getFromDate());
            date_to = dateFormat.format(scheduleModel.getToDate());
            // ass_info comes from the hours model, not from the schedule row.
            ass_info =timeByHoursModel.getId();
            actual_hour = scheduleModel.getActualHr();
            calculated_hour = scheduleModel.getCalHr();
        }
    }
}
