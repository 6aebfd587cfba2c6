/*
 * Adds a StaffData list, exposed by a getter only, to the level code and name inherited from
 * AssignToGroupsData.
 */
package com.melrivel.personnel.model.submodel;

import java.util.ArrayList;

public class AssignToGroupsAndStaffs extends AssignToGroupsData {
    private ArrayList<StaffData> staffs_data;

    public ArrayList<StaffData> getStaffs_data() {
        return staffs_data;
    }
}
