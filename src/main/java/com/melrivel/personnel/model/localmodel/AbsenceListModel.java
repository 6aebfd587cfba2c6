/*
 * Plain holder for one absence row, with type, status and duration kept as display strings plus a
 * numeric id; no value is checked or formatted.
 */
package com.melrivel.personnel.model.localmodel;

public class AbsenceListModel {
    private String absenceType ;
    private String absenceStatus ;
    private String absenceDuration ;
    /**
     * Primitive int, so it reads 0 until setAbsenceId is called, and 0 cannot be told apart from
     * an id that was never set.
     */
    private int absenceId ;

    public String getAbsenceType() {
        return absenceType;
    }

    public void setAbsenceType(String absenceType) {
        this.absenceType = absenceType;
    }

    public String getAbsenceStatus() {
        return absenceStatus;
    }

    public void setAbsenceStatus(String absenceStatus) {
        this.absenceStatus = absenceStatus;
    }

    public String getAbsenceDuration() {
        return absenceDuration;
    }

    public void setAbsenceDuration(String absenceDuration) {
        this.absenceDuration = absenceDuration;
    }

    public int getAbsenceId(){
        return absenceId;
    }

    public void setAbsenceId(int absenceId){
        this.absenceId = absenceId;
    }
}
