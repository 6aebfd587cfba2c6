/*
 * Read-only holder of five string fields for a blackout schedule id, an invalid date, schedule and
 * attendance detail ids, and an existing request. It has no setters or constructor, so each field
 * stays null unless filled by reflection.
 */
package com.melrivel.personnel.model.submodel;

public class AddLeaveException {
    private String blackout_sched_id;
    private String invalid_date;
    private String sched_data_id;
    private String attend_detail_id;
    private String exist_request;

    public String getBlackout_sched_id() {
        return blackout_sched_id;
    }

    public String getInvalid_date() {
        return invalid_date;
    }

    public String getSched_data_id() {
        return sched_data_id;
    }

    public String getAttend_detail_id() {
        return attend_detail_id;
    }

    public String getExist_request() {
        return exist_request;
    }
}
