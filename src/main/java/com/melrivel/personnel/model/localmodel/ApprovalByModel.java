package com.melrivel.personnel.model.localmodel;

import com.melrivel.personnel.model.submodel.StaffData;

import java.util.ArrayList;

/**
 * One approver choice, a group or a staff member. A group may carry its staff as additional data
 * for the second approval level; otherwise that stays null.
 */
public class ApprovalByModel {
    /**
     * In AUTO mode only the id is set, so displayName, and with it toString, stays null for that
     * approver.
     */
    private String id;
    private String displayName;
    /**
     * Null means no level-two choices; the level-two spinner then shows an empty list.
     */
    private ArrayList<StaffData> additionalData;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public ArrayList<StaffData> getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalData(ArrayList<StaffData> additionalData) {
        this.additionalData = additionalData;
    }

    /**
     * Spinners show the display name as it was set.
     */
    @Override
    public String toString() {
        return displayName;
    }
}
