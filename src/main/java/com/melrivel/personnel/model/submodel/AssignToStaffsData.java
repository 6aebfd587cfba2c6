/*
 * Read-only pair of an int staff id and a staff name. The id is 0 unless filled.
 */
package com.melrivel.personnel.model.submodel;

public class AssignToStaffsData {
    private int staff_id;
    private String staff_name;

    public int getStaff_id() {
        return staff_id;
    }

    public String getStaff_name() {
        return staff_name;
    }
}
