/*
 * Mutable record of date and time strings, a type name, a status, an elapsed time, a reason, the
 * approving staff, the staff and group that approval is assigned to, and two flags for cancel and
 * delete. Every field has a getter and a setter.
 */
package com.melrivel.personnel.model.submodel;

public class LeaveDetail {
    /**
     * date and time are separate strings that are never parsed here.
     */
    private String date;
    private String time;
    private String leave_type_name;
    /**
     * status is free text; nothing here limits its values.
     */
    private String status;
    /**
     * elapsed_time is a float, so it can hold fractions such as 1.5 when filled by reflection.
     */
    private float elapsed_time;
    private String reason;
    /**
     * The approver, the assigned staff and the assigned group each keep name and id as separate
     * strings. Setting one never updates its pair.
     */
    private String approve_by_staff_name;
    private String approve_by_staff_id;
    private String assign_approval_to_staff;
    private String assign_approval_to_staff_id;
    private String assign_approval_to_group;
    private String assign_approval_to_group_id;
    /**
     * is_cancellable and is_deletable are independent primitives that default to false; nothing
     * here ties them to status.
     */
    private boolean is_cancellable;
    private boolean is_deletable;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLeave_type_name() {
        return leave_type_name;
    }

    public void setLeave_type_name(String leave_type_name) {
        this.leave_type_name = leave_type_name;
    }

    public float getElapsed_time() {
        return elapsed_time;
    }

    /**
     * The parameter is an int that widens to float, so values set through this setter are always
     * whole; fractional values reach the field only by reflection.
     */
    public void setElapsed_time(int elapsed_time) {
        this.elapsed_time = elapsed_time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getApprove_by_staff_name() {
        return approve_by_staff_name;
    }

    public void setApprove_by_staff_name(String approve_by_staff_name) {
        this.approve_by_staff_name = approve_by_staff_name;
    }

    public String getApprove_by_staff_id() {
        return approve_by_staff_id;
    }

    public void setApprove_by_staff_id(String approve_by_staff_id) {
        this.approve_by_staff_id = approve_by_staff_id;
    }

    public String getAssign_approval_to_staff() {
        return assign_approval_to_staff;
    }

    public void setAssign_approval_to_staff(String assign_approval_to_staff) {
        this.assign_approval_to_staff = assign_approval_to_staff;
    }

    public String getAssign_approval_to_staff_id() {
        return assign_approval_to_staff_id;
    }

    public void setAssign_approval_to_staff_id(String assign_approval_to_staff_id) {
        this.assign_approval_to_staff_id = assign_approval_to_staff_id;
    }

    public String getAssign_approval_to_group() {
        return assign_approval_to_group;
    }

    public void setAssign_approval_to_group(String assign_approval_to_group) {
        this.assign_approval_to_group = assign_approval_to_group;
    }

    public String getAssign_approval_to_group_id() {
        return assign_approval_to_group_id;
    }

    public void setAssign_approval_to_group_id(String assign_approval_to_group_id) {
        this.assign_approval_to_group_id = assign_approval_to_group_id;
    }

    public boolean is_cancellable() {
        return is_cancellable;
    }

    public void setIs_cancellable(boolean is_cancellable) {
        this.is_cancellable = is_cancellable;
    }

    public boolean is_deletable() {
        return is_deletable;
    }

    public void setIs_deletable(boolean is_deletable) {
        this.is_deletable = is_deletable;
    }
}
