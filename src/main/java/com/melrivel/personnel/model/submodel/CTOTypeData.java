/*
 * Describes a type by id, name, comp time rate, time format, a call-out flag and a list of
 * CallOutRateData bands, and each field has a getter and a setter. toString gives the display
 * text.
 */
package com.melrivel.personnel.model.submodel;

import com.melrivel.personnel.util.StringCapUtil;

import java.util.ArrayList;

public class CTOTypeData {
    private String type_id;
    private String type_name;
    /**
     * The rate and time format are strings, so setting them checks no number or pattern.
     */
    private String comp_time_rate;
    private String time_format;
    /**
     * can_be_call_out and call_out_rate are independent fields; nothing here ties the list's
     * content to the flag.
     */
    private boolean can_be_call_out;
    private ArrayList<CallOutRateData> call_out_rate;

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getComp_time_rate() {
        return comp_time_rate;
    }

    public void setComp_time_rate(String comp_time_rate) {
        this.comp_time_rate = comp_time_rate;
    }

    public String getTime_format() {
        return time_format;
    }

    public void setTime_format(String time_format) {
        this.time_format = time_format;
    }

    public boolean isCan_be_call_out() {
        return can_be_call_out;
    }

    public void setCan_be_call_out(boolean can_be_call_out) {
        this.can_be_call_out = can_be_call_out;
    }

    public ArrayList<CallOutRateData> getCall_out_rate() {
        return call_out_rate;
    }

    public void setCall_out_rate(ArrayList<CallOutRateData> call_out_rate) {
        this.call_out_rate = call_out_rate;
    }

    /**
     * Returns type_name passed through StringCapUtil.CapWords. The stored field is not reassigned.
     */
    @Override
    public String toString() {
        return StringCapUtil.CapWords(type_name);
    }
}
