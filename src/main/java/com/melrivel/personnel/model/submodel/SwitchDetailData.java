/*
 * Holds the text of one switch request: the from and to dates and times, department, team, staff,
 * the assigned group and staff names, and a reason. It has only getters, and no code in the class
 * assigns the fields.
 */
package com.melrivel.personnel.model.submodel;

public class SwitchDetailData {

    /**
     * Each end of the period is stored as a separate date string and time string, with no parsing
     * done here.
     */
    private String switch_from_staff_date;
    private String switch_to_staff_date;
    private String switch_from_staff_time;
    private String switch_to_staff_time;
    private String department;
    private String team;
    private String staff;
    private String assign_to_group_name;
    private String assign_to_staff_name;
    private String reason;

    public String getSwitch_from_staff_date() {
        return switch_from_staff_date;
    }

    public String getSwitch_to_staff_date() {
        return switch_to_staff_date;
    }

    public String getSwitch_from_staff_time() {
        return switch_from_staff_time;
    }

    public String getSwitch_to_staff_time() {
        return switch_to_staff_time;
    }

    public String getDepartment() {
        return department;
    }

    public String getTeam() {
        return team;
    }

    public String getStaff() {
        return staff;
    }

    public String getAssign_to_group_name() {
        return assign_to_group_name;
    }

    public String getAssign_to_staff_name() {
        return assign_to_staff_name;
    }

    public String getReason() {
        return reason;
    }

}
