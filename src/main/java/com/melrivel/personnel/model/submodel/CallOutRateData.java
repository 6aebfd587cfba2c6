/*
 * Read-only trio of int fields callout_from_hour, callout_to_hour and callout_hour, each 0 unless
 * filled by reflection.
 */
package com.melrivel.personnel.model.submodel;

public class CallOutRateData {
    private int callout_from_hour;
    private int callout_to_hour;
    private int callout_hour;

    public int getCallout_from_hour() {
        return callout_from_hour;
    }

    public int getCallout_to_hour() {
        return callout_to_hour;
    }

    public int getCallout_hour() {
        return callout_hour;
    }
}
