package com.melrivel.personnel.model.submodel;

/**
 * One blackout window of a calendar day, with "HH:mm" times and the staff type it applies to.
 */
public class BlackoutData {
    /**
     * Zero-padded "HH:mm" strings sort as text in time order, e.g. "09:30" before "14:00".
     */
    private String from_time;
    private String to_time;
    private String staff_type;

    public String getFrom_time() {
        return from_time;
    }

    public String getTo_time() {
        return to_time;
    }

    public String getStaff_type() {
        return staff_type;
    }
}
