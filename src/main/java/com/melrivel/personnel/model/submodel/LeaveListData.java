/*
 * Read-only row with an int leave id and string duration, status and leave type name. The duration
 * stays as text, and leave_id is 0 unless filled.
 */
package com.melrivel.personnel.model.submodel;

public class LeaveListData {
    private int leave_id;
    private String duration;
    private String status;
    private String leave_type_name;

    public int getLeave_id() {
        return leave_id;
    }

    public String getDuration() {
        return duration;
    }

    public String getStatus() {
        return status;
    }

    public String getLeave_type_name() {
        return leave_type_name;
    }
}
