/*
 * Holds numeric type and position-category codes, ids and labels for the all-region, all-team and
 * all-staff choices, and field-name strings.
 */
package com.melrivel.constant;

public class StaffConstant {

    public static final int TYPE_PARENT = 0;
    public static final int TYPE_CHILD = 1;

    public static final int POSITION_CATEGORY_REGION = 0;
    public static final int POSITION_CATEGORY_TEAM = 1;
    public static final int POSITION_CATEGORY_STAFF = 2;

    /**
     * The all-choice ids are the distinct negative strings -1, -11 and -111, so the sentinel for
     * each level differs from the others.
     */
    public static final String ALL_REGION_ID = "-1";
    public static final String ALL_REGION_NAME = "All Region Sections";

    public static final String ALL_TEAM_CODE = "-11";
    public static final String ALL_TEAM_NAME = "All Team";

    public static final String ALL_STAFF_ID = "-111";
    public static final String ALL_STAFF_NAME = "All Staff";

    /**
     * These field names use the same text as some SharedPreferenceConstant keys, such as
     * region_id, team_code and staff_id.
     */
    public static final String FIELD_REGION_ID = "region_id";
    public static final String FIELD_REGION_NAME = "region_name";

    public static final String FIELD_TEAM_CODE = "team_code";
    public static final String FIELD_TEAM_NAME = "team_name";

    public static final String FIELD_STAFF_ID = "staff_id";
    public static final String FIELD_STAFF_NAME = "staff_name";

}
