/*
 * Holds a balance kept as text, plus a limited flag.
 */
package com.melrivel.personnel.model.submodel;

public class LeaveBalanceData {
    private boolean hasLimited;
    private String balance;

    /**
     * Parses the stored string on every call: null or empty gives 0.0, "7.5" gives 7.5, and
     * non-numeric text throws NumberFormatException.
     */
    public double getBalance() {
        if (balance == null || balance.equals("")) {
            return 0.0;
        } else {
            return Double.parseDouble(balance);
        }
    }

    public boolean getHasLimited() {
        return hasLimited;
    }
}
