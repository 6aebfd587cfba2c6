/*
 * Holds the signed-in user's profile with getters only: identity, type, department, contact
 * details, team code, region, a token, and flags that shape the assignment and office choices. The
 * class itself never writes any field.
 */
package com.melrivel.personnel.model.submodel;

public class UserData {

    /**
     * staff_id and region_id are primitives, so an unset value reads as 0, not null.
     */
    private int staff_id;
    private String staff_name;
    private String staff_type;
    private String department;
    private String leave_assign_to_type_id;
    /**
     * These two flags are Boolean wrappers, so their getters can return null, and a caller that
     * unboxes them must check for that first.
     */
    private Boolean is_need_to_select_assign_to;
    private Boolean can_select_diff_office;
    private String token;
    private String phone_number;
    private String address;
    private String email;
    private String team_code;
    private int region_id;

    public int getStaff_id() {
        return staff_id;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public String getStaff_type() {
        return staff_type;
    }

    public String getDepartment() {
        return department;
    }

    public String getLeave_assign_to_type_id() {
        return leave_assign_to_type_id;
    }

    public Boolean getIs_need_to_select_assign_to() {
        return is_need_to_select_assign_to;
    }

    public Boolean getCan_select_diff_office() {
        return can_select_diff_office;
    }

    public String getToken() {
        return token;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getTeam_code() {
        return team_code;
    }

    public int getRegion_id() {
        return region_id;
    }
}
