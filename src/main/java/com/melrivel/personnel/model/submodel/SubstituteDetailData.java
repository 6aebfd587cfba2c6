/*
 * Holds the text of one substitute request: the from and to dates, the from and to times,
 * department, team, staff, the names of the group and staff it is assigned to, and a reason. It
 * has getters only, with no setters or constructor, so nothing in the class assigns these fields.
 */
package com.melrivel.personnel.model.submodel;

public class SubstituteDetailData {

    /**
     * Date and time for each end of the period are kept as separate raw strings, and nothing here
     * parses or checks them.
     */
    private String substitute_from_staff_date;
    private String substitute_to_staff_date;
    private String substitute_from_staff_time;
    private String substitute_to_staff_time;
    private String department;
    private String team;
    private String staff;
    private String assign_to_group_name;
    private String assign_to_staff_name;
    private String reason;

    public String getSubstitute_from_staff_date() {
        return substitute_from_staff_date;
    }

    public String getSubstitute_to_staff_date() {
        return substitute_to_staff_date;
    }

    public String getSubstitute_from_staff_time() {
        return substitute_from_staff_time;
    }

    public String getSubstitute_to_staff_time() {
        return substitute_to_staff_time;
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
