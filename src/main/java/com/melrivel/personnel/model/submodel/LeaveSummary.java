/*
 * Holds three totals kept as strings and a list of LeaveSummaryDetail entries, all settable.
 */
package com.melrivel.personnel.model.submodel;

import java.util.ArrayList;

public class LeaveSummary {
    /**
     * The totals are independent strings, so any arithmetic on them needs parsing by the caller.
     */
    private String current_year_earnings;
    private String last_year_carry;
    private String total_due;
    /**
     * month_data is null until set or filled, and its setter stores the given list itself, not a
     * copy.
     */
    private ArrayList<LeaveSummaryDetail> month_data;

    public String getCurrent_year_earnings() {
        return current_year_earnings;
    }

    public void setCurrent_year_earnings(String current_year_earnings) {
        this.current_year_earnings = current_year_earnings;
    }

    public String getLast_year_carry() {
        return last_year_carry;
    }

    public void setLast_year_carry(String last_year_carry) {
        this.last_year_carry = last_year_carry;
    }

    public String getTotal_due() {
        return total_due;
    }

    public void setTotal_due(String total_due) {
        this.total_due = total_due;
    }

    public ArrayList<LeaveSummaryDetail> getMonth_data() {
        return month_data;
    }

    public void setMonth_data(ArrayList<LeaveSummaryDetail> month_data) {
        this.month_data = month_data;
    }
}
