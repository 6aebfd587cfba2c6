/*
 * Read-only leave type id and name, with display text from toString.
 */
package com.melrivel.personnel.model.submodel;

import com.melrivel.personnel.util.StringCapUtil;

public class LeaveTypeData {
    private String leave_type_id;
    private String leave_type_name;

    public String getLeave_type_id() {
        return leave_type_id;
    }

    public String getLeave_type_name() {
        return leave_type_name;
    }

    /**
     * Returns leave_type_name passed through StringCapUtil.CapWords, leaving the field as is.
     */
    @Override
    public String toString() {
        return StringCapUtil.CapWords(leave_type_name);
    }
}
