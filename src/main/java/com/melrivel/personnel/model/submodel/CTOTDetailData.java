/*
 * Read-only record of seventeen string fields covering type, source, call-out, state, victim,
 * vehicle, assigned group and staff, date and time range, hours, reason and rate. Values that look
 * numeric, such as hours and rate, stay as raw text.
 */
package com.melrivel.personnel.model.submodel;

public class CTOTDetailData {
    private String type_name;
    private String source_name;
    private String call_out;
    private String state;
    private String victim;
    private String vehicle_number;
    private String assign_to_group_name;
    private String assign_to_staff_name;
    /**
     * Dates and times arrive as four separate strings. Nothing here parses or combines them into
     * Date values.
     */
    private String date_from;
    private String date_to;
    private String time_from;
    private String time_to;
    /**
     * time_by_hour, calculated_hour and actual_hour are three independent strings; the class
     * derives none of them from the others.
     */
    private String time_by_hour;
    private String calculated_hour;
    private String actual_hour;
    private String reason;
    /**
     * The rate stays as text, so any arithmetic on it needs parsing by the caller.
     */
    private String ct_rate;

    public String getType_name() {
        return type_name;
    }

    public String getSource_name() {
        return source_name;
    }

    public String getCall_out() {
        return call_out;
    }

    public String getState() {
        return state;
    }

    public String getVictim() {
        return victim;
    }

    public String getVehicle_number() {
        return vehicle_number;
    }

    public String getAssign_to_group_name() {
        return assign_to_group_name;
    }

    public String getAssign_to_staff_name() {
        return assign_to_staff_name;
    }

    public String getDate_from() {
        return date_from;
    }

    public String getDate_to() {
        return date_to;
    }

    public String getTime_from() {
        return time_from;
    }

    public String getTime_to() {
        return time_to;
    }

    public String getTime_by_hour() {
        return time_by_hour;
    }

    public String getCalculated_hour() {
        return calculated_hour;
    }

    public String getActual_hour() {
        return actual_hour;
    }

    public String getReason() {
        return reason;
    }

    public String getCt_rate() {
        return ct_rate;
    }
}
