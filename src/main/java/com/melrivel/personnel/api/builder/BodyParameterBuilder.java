/*
 * Collects request body fields into one ContentValues through chained setters, each storing its
 * argument under a fixed key and returning the same builder. Callers chain the setters a request
 * needs and finish with build(). Setters are independent, so call order matters only when a key is
 * set twice, because ContentValues.put replaces the earlier value. For example, new
 * BodyParameterBuilder().action("a").token("t").build() yields two entries, action=a and token=t.
 */
package com.melrivel.personnel.api.builder;

import android.content.ContentValues;

/**
 * this class is used to build the parameter for api class
 */
public class BodyParameterBuilder {
    /**
     * One ContentValues is created with the builder, every setter writes into it, and build()
     * hands out this same instance, so keys set earlier remain for any later build() on the same
     * builder.
     */
    private ContentValues mContentValues = new ContentValues();

    /**
     * Stores the action under "action"; a second call replaces the first value because
     * ContentValues.put overwrites an existing key.
     */
    public BodyParameterBuilder action(String action) {
        mContentValues.put("action", action);
        return this;
    }

    public BodyParameterBuilder year(String year) {
        mContentValues.put("year", year);
        return this;
    }

    public BodyParameterBuilder month(String month) {
        mContentValues.put("month", month);
        return this;
    }

    public BodyParameterBuilder regionId(String regionId) {
        mContentValues.put("region_id", regionId);
        return this;
    }

    public BodyParameterBuilder teamCode(String teamCode) {
        mContentValues.put("team_code", teamCode);
        return this;
    }

    public BodyParameterBuilder staffId(String staffId) {
        mContentValues.put("staff_id", staffId);
        return this;
    }

    public BodyParameterBuilder calendarTypeId(String calendarTypeId) {
        mContentValues.put("calendar_type_id", calendarTypeId);
        return this;
    }

    public BodyParameterBuilder token(String token) {
        mContentValues.put("token", token);
        return this;
    }

    /**
     * The argument is named username but is stored under "login_id".
     */
    public BodyParameterBuilder loginId(String username) {
        mContentValues.put("login_id", username);
        return this;
    }

    /**
     * Stored under the short key "pwd", not "password".
     */
    public BodyParameterBuilder password(String password) {
        mContentValues.put("pwd", password);
        return this;
    }

    public BodyParameterBuilder fromDate(String fromDate) {
        mContentValues.put("from_date", fromDate);
        return this;
    }

    public BodyParameterBuilder toDate(String toDate) {
        mContentValues.put("to_date", toDate);
        return this;
    }

    public BodyParameterBuilder leaveTypeId(String leaveTypeId) {
        mContentValues.put("leave_type_id", leaveTypeId);
        return this;
    }

    public BodyParameterBuilder forStaffId(String forStaffId) {
        mContentValues.put("for_staff_id", forStaffId);
        return this;
    }

    public BodyParameterBuilder leaveId(String leaveId) {
        mContentValues.put("leave_id", leaveId);
        return this;
    }

    /**
     * The other setters pass a null argument straight to put, but this one maps null to an empty
     * string, so after the call "reason" is present with a non-null value.
     */
    public BodyParameterBuilder reason(String reason) {
        if (reason == null)
            mContentValues.put("reason", "");
        else
            mContentValues.put("reason", reason);
        return this;
    }

    public BodyParameterBuilder assignToStaffId(String assignToStaffId) {
        mContentValues.put("assign_to_staff_id", assignToStaffId);
        return this;
    }

    public BodyParameterBuilder assignToGroupId(String assignToGroupId) {
        mContentValues.put("assign_to_group_id", assignToGroupId);
        return this;
    }

    public BodyParameterBuilder dates(String dates) {
        mContentValues.put("dates", dates);
        return this;
    }

    /**
     * The key "requestType" is camelCase, unlike the underscore-separated keys of the other
     * setters, so it has to be written exactly as shown.
     */
    public BodyParameterBuilder requestType(String requestType) {
        mContentValues.put("requestType", requestType);
        return this;
    }

    public BodyParameterBuilder typeId(String typeId) {
        mContentValues.put("type_id", typeId);
        return this;
    }

    public BodyParameterBuilder sourceId(String sourceId) {
        mContentValues.put("source_id", sourceId);
        return this;
    }

    public BodyParameterBuilder callOut(String callOut) {
        mContentValues.put("call_out", callOut);
        return this;
    }

    public BodyParameterBuilder caseNo(String caseNo) {
        mContentValues.put("case_no", caseNo);
        return this;
    }

    public BodyParameterBuilder state(String state) {
        mContentValues.put("state", state);
        return this;
    }

    public BodyParameterBuilder victim(String victim) {
        mContentValues.put("victim", victim);
        return this;
    }

    public BodyParameterBuilder vehicleNumber(String vehicleNumber) {
        mContentValues.put("vehicle_number", vehicleNumber);
        return this;
    }

    public BodyParameterBuilder type(String type) {
        mContentValues.put("type", type);
        return this;
    }

    public BodyParameterBuilder id(String id) {
        mContentValues.put("id", id);
        return this;
    }

    public BodyParameterBuilder fromDataId(String fromDataId) {
        mContentValues.put("from_data_id", fromDataId);
        return this;
    }

    public BodyParameterBuilder toStaffId(String toStaffId) {
        mContentValues.put("to_staff_id", toStaffId);
        return this;
    }

    public BodyParameterBuilder toDataId(String toDataId) {
        mContentValues.put("to_data_id", toDataId);
        return this;
    }

    public BodyParameterBuilder substituteTime(String substituteTime) {
        mContentValues.put("substitute_time", substituteTime);
        return this;
    }

    /**
     * The device token argument goes under "push_token".
     */
    public BodyParameterBuilder pushToken(String deviceToken) {
        mContentValues.put("push_token", deviceToken);
        return this;
    }

    public BodyParameterBuilder platform(String platform) {
        mContentValues.put("platform", platform);
        return this;
    }

    public BodyParameterBuilder response(String response) {
        mContentValues.put("response", response);
        return this;
    }

    public BodyParameterBuilder divisionId(String divisionId) {
        mContentValues.put("division_id", divisionId);
        return this;
    }

    /**
     * planId is stored under "ot_plan_id".
     */
    public BodyParameterBuilder otPlanId(String planId) {
        mContentValues.put("ot_plan_id", planId);
        return this;
    }

    public BodyParameterBuilder sender(String sender) {
        mContentValues.put("sender", sender);
        return this;
    }

    /**
     * mobileId is stored under "notification_mobile_id".
     */
    public BodyParameterBuilder notificationMobileId(String mobileId) {
        mContentValues.put("notification_mobile_id", mobileId);
        return this;
    }

    public BodyParameterBuilder edJobItemId(String edJobItemId) {
        mContentValues.put("ed_job_item_id", edJobItemId);
        return this;
    }

    /**
     * Returns the builder's own ContentValues rather than a copy, so setters called on this
     * builder after build() still change the returned object.
     */
    public ContentValues build() {
        return mContentValues;
    }

}
