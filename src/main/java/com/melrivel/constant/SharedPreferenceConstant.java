/*
 * Defines string key names grouped by area: sign-in and staff identity, region and division,
 * absence filter selections, notifications and tokens, and calendar selections.
 */
package com.melrivel.constant;

public class SharedPreferenceConstant {

    /**
     * Every value in this class is distinct, so a new key needs a string not yet listed, because
     * two constants with the same text name the same entry.
     */
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    public static final String STAFF_ITEM = "staff_item";
    public static final String TOKEN = "token";
    public static final String NOTIFICATION_ID = "notification_id";
    public static final String STAFF_ID = "staff_id";
    public static final String STAFF_NAME = "staff_name";
    public static final String ED_JOB_ITEM_ID = "ed_job_item_id";
    public static final String NOTIFICATION_MOBILE_ID = "notification_mobile_id";
    public static final String DIVISION_ID = "division_id";
    public static final String REGION_ID = "region_id";
    public static final String STAFF_REGION_ID = "staff_region_id";
    public static final String STAFF_REGION_NAME = "staff_region_name";
    public static final String ABSENCE_SEARCH_TEXT = "absence_search_text";
    /**
     * The leave type id and the leave type name are separate keys, and each needs its own value.
     */
    public static final String ABSENCE_SELECT_LEAVE_TYPE_ID = "absence_select_leave_type_id";
    public static final String ABSENCE_SELECT_LEAVE_TYPE_NAME = "absence_select_leave_type_name";
    public static final String ABSENCE_SELECT_LEAVE_ID = "absence_select_leave_id";
    /**
     * This key is separate from TOKEN, so the two values do not overwrite each other.
     */
    public static final String FCM_TOKEN = "fcm_token";
    public static final String NOTIFICATION_BADGE = "notification_badge";
    public static final String OT_PLAN_ID = "ot_plan_id";
    public static final String STAFF_AUTH = "staff_auth";
    public static final String CALENDAR_SELECT_REGION = "calendar_select_region";
    public static final String CALENDAR_SELECT_TEAM = "calendar_select_team";
    /**
     * Team and staff each have an ORIGIN key beside their SELECT keys, so both values can be held
     * at the same time.
     */
    public static final String CALENDAR_ORIGIN_TEAM_ID = "calendar_origin_team_id";
    public static final String CALENDAR_SELECT_STAFF_ID = "calendar_select_staff_id";
    public static final String CALENDAR_SELECT_STAFF_NAME = "calendar_select_staff_name";
    public static final String CALENDAR_ORIGIN_STAFF_ID = "calendar_origin_staff_id";
    /**
     * Unlike the other calendar keys, these two values lack the calendar_ prefix, so search for
     * them by their text: selected_day and today.
     */
    public static final String CALENDAR_SELECT_DAY = "selected_day";
    public static final String CALENDAR_TODAY = "today";
    public static final String CALENDAR_SELECT_TYPE_ID = "calendar_select_type_id";
    public static final String CALENDAR_SELECT_TYPE_NAME = "calendar_select_type_name";
    public static final String SENDER = "sender";
    public static final String REPLY = "reply";
    public static final String TEAM_CODE = "team_code";
    public static final String USER_DATA = "user_data";
}
