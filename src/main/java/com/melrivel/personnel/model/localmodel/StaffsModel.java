package com.melrivel.personnel.model.localmodel;

import com.melrivel.personnel.util.StringCapUtil;

/**
 * A staff member of the staff pickers.
 */
public class StaffsModel {
    private String staff_id;
    private String staff_name;

    public String getStaff_id() {
        return staff_id;
    }

    public void setStaff_id(String staff_id) {
        this.staff_id = staff_id;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    /**
     * Shows the name through CapWords for display in spinners.
     */
    @Override
    public String toString() {
        // The sort in StaffSpinners compares the raw staff_name, so the capitalised names shown
        // may not look alphabetical.
        return StringCapUtil.CapWords(staff_name);
    }
}
