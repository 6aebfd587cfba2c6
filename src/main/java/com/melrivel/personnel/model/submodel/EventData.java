package com.melrivel.personnel.model.submodel;

import java.util.ArrayList;

/**
 * One event of a calendar day, such as a work shift, a leave or an overtime. Dates are
 * "MM/dd/yyyy" and times "HH:mm"; an empty time stands for the start or end of the day.
 */
public class EventData {
    private String calendar_type_id;
    private String calendar_type_name;
    /**
     * An event may span days. With an empty from_time it starts at the start of from_date, and
     * with an empty to_time it runs to the end of to_date.
     */
    private String from_date;
    private String to_date;
    private String from_time;
    private String to_time;
    /**
     * Kept as sent; it is not worked out from the times here.
     */
    private String elapsed_time;
    private String status;
    private String type;
    private String title;
    private String team;
    /**
     * Null unless the data carries a staff list; no empty list is put in its place here.
     */
    private ArrayList<StaffData> staffs;
    /**
     * Id of the schedule entry; switch and substitute requests send it back.
     */
    private String hr_sched_data_id;

    public String getCalendar_type_id() {
        return calendar_type_id;
    }

    public String getCalendar_type_name() {
        return calendar_type_name;
    }

    public String getFrom_date() {
        return from_date;
    }

    public String getTo_date() {
        return to_date;
    }

    public String getFrom_time() {
        return from_time;
    }

    /**
     * Only the two times can be changed after parsing; every other field keeps the value it
     * arrived with.
     */
    public void setFrom_time(String from_time) {
        this.from_time = from_time;
    }

    public String getTo_time() {
        return to_time;
    }

    public void setTo_time(String to_time) {
        this.to_time = to_time;
    }

    public String getElapsed_time() {
        return elapsed_time;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getTeam() {
        return team;
    }

    public ArrayList<StaffData> getStaffs() {
        return staffs;
    }

    public String getHr_sched_data_id() {
        return hr_sched_data_id;
    }
}
