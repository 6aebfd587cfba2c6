/*
 * Read-only holder of one assign_to_type_id string, null unless filled by reflection.
 */
package com.melrivel.personnel.model.submodel;

public class ApprovalByStatus {
    private String assign_to_type_id;

    public String getAssign_to_type_id() {
        return assign_to_type_id;
    }
}
