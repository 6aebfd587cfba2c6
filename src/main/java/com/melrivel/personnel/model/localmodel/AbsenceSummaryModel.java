/*
 * Plain holder for one month's absence summary, with the month and the earned, used and balance
 * amounts all kept as strings.
 */
package com.melrivel.personnel.model.localmodel;

public class AbsenceSummaryModel {
    private String summaryMonth;
    private String summaryEarned;
    private String summaryUsed;
    /**
     * Stored as given and never derived from summaryEarned and summaryUsed; nothing here checks
     * that the three amounts agree, so whoever fills them must keep them consistent.
     */
    private String summaryBalance;

    public String getSummaryMonth() {
        return summaryMonth;
    }

    public void setSummaryMonth(String summaryMonth) {
        this.summaryMonth = summaryMonth;
    }

    public String getSummaryEarned() {
        return summaryEarned;
    }

    public void setSummaryEarned(String summaryEarned) {
        this.summaryEarned = summaryEarned;
    }

    public String getSummaryUsed() {
        return summaryUsed;
    }

    public void setSummaryUsed(String summaryUsed) {
        this.summaryUsed = summaryUsed;
    }

    public String getSummaryBalance() {
        return summaryBalance;
    }

    public void setSummaryBalance(String summaryBalance) {
        this.summaryBalance = summaryBalance;
    }
}
