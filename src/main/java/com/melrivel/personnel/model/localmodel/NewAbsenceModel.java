/*
 * Collects the values of a new absence request as they are chosen: dates and times as strings, a
 * reason, approvers, an absence type, an elapsed time and paid time off. Nothing here checks or
 * formats a value, and any field can be read before it is set.
 */
package com.melrivel.personnel.model.localmodel;

public class NewAbsenceModel {
    /**
     * Fields have package access, so classes in this package can read or write them without the
     * accessors.
     */
    String mFromDate;
    String mToDate;
    String mFromTime;
    String mToTime;
    String mAbsenceReason;
    String mSelectedApprovalBy;
    /**
     * Primitive, so it reads 0 until set.
     */
    int mSelectedAbsenceType;
    /**
     * Boxed, so getElapsedTime returns null until it is set, and unboxing that null to a double
     * throws NullPointerException.
     */
    Double mElapsedTime;
    String mPaidTimeOff;
    /**
     * Null means no second-level approver was chosen; the first-level approver is kept as a String
     * instead.
     */
    Integer mSelectedApprovalByLevelTwo = null;

    public String getFromDate() {
        return mFromDate;
    }

    public void setFromDate(String fromDate) {
        this.mFromDate = fromDate;
    }

    public String getToDate() {
        return mToDate;
    }

    public void setToDate(String toDate) {
        this.mToDate = toDate;
    }

    public String getFromTime() {
        return mFromTime;
    }

    public void setFromTime(String fromTime) {
        this.mFromTime = fromTime;
    }

    public String getToTime() {
        return mToTime;
    }

    public void setToTime(String toTime) {
        this.mToTime = toTime;
    }

    public String getSelectedApprovalBy() {
        return mSelectedApprovalBy;
    }

    public void setSelectedApprovalBy(String selectedApprovalBy) {
        this.mSelectedApprovalBy = selectedApprovalBy;
    }

    public String getAbsenceReason() {
        return mAbsenceReason;
    }

    public void setAbsenceReason(String absenceReason) {
        this.mAbsenceReason = absenceReason;
    }

    public String getPaidTimeOff() {
        return mPaidTimeOff;
    }

    public void setPaidTimeOff(String paidTimeOff) {
        this.mPaidTimeOff = paidTimeOff;
    }

    public Double getElapsedTime() {
        return mElapsedTime;
    }

    public void setElapsedTime(Double elapsedTime) {
        this.mElapsedTime = elapsedTime;
    }

    public int getSelectedAbsenceType() {
        return mSelectedAbsenceType;
    }

    public void setSelectedAbsenceType(int selectedAbsenceType) {
        this.mSelectedAbsenceType = selectedAbsenceType;
    }

    public Integer getSelectedApprovalByLevelTwo() {
        return mSelectedApprovalByLevelTwo;
    }

    public void setSelectedApprovalByLevelTwo(Integer selectedApprovalByLevelTwo) {
        this.mSelectedApprovalByLevelTwo = selectedApprovalByLevelTwo;
    }
}
