/*
 * Read-only holder of one badge string, null unless filled by reflection.
 */
package com.melrivel.personnel.model.submodel;

public class BadgeData {
    private String badge;

    public String getBadge() {
        return badge;
    }
}
