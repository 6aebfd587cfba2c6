package com.melrivel.personnel.model.submodel;

/**
 * One month of a leave summary; the hours are strings as received.
 */
public class LeaveSummaryDetail {
    private String month;
    /**
     * The hours are not parsed, so nothing here checks that earned less used gives balance.
     */
    private String earned;
    private String used;
    private String balance;

    public String getMonth() {
        return month;
    }

    public String getEarned() {
        return earned;
    }

    public String getUsed() {
        return used;
    }

    public String getBalance() {
        return balance;
    }
}
