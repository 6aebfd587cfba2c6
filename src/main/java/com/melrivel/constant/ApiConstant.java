/*
 * Collects string action names as public constants, one per operation: listing, reading, deleting
 * or cancelling leave; reading approvals, staff, leave types, summaries, calendar and overtime
 * data; and updating a push token.
 */
package com.melrivel.constant;

public class ApiConstant {

    /**
     * Each constant is used by its exact text, so changing a string changes what every user of
     * that constant passes, while renaming the constant does not.
     */
    public static final String ACTION_GET_LEAVE_LIST = "GetLeaveList";
    public static final String ACTION_GET_LEAVE_DETAIL = "GetLeaveDetail";
    public static final String ACTION_DELETE_LEAVE = "DeleteLeave";
    public static final String ACTION_GET_APPROVAL_BY_STATUS = "GetApprovalByStatus";
    public static final String ACTION_CANCEL_APPROVED_LEAVE = "CancelApprovedLeave";
    public static final String ACTION_GET_STAFFS = "GetStaffs";
    public static final String ACTION_GET_LEAVE_TYPE = "GetLeaveType";
    public static final String ACTION_GET_LEAVE_SUMMARY = "GetLeaveSummary";
    public static final String ACTION_GET_OTCT_BADGE = "GetOTCTBadge";
    public static final String ACTION_GET_OVERTIME_OR_COMPTIME_DETAIL = "GetOvertimeOrComptimeDetail";
    public static final String ACTION_UPDATE_PUSH_TOKEN = "UpdatePushToken";
    public static final String ACTION_GET_SUBSTITUTE_DETAIL = "GetSubstituteDetail";
    public static final String ACTION_GET_SWITCH_DETAIL = "GetSwitchDetail";
    public static final String ACTION_GET_CALENDAR = "GetCalendar";

}
