package com.melrivel.personnel.model.localmodel;

import com.melrivel.personnel.util.StringCapUtil;

import java.util.HashMap;

/**
 * A region of the staff pickers with its teams, keyed by team code.
 */
public class StaffsRegionModel {
    private String region_id;
    private String region_name;
    /**
     * Created empty with each region and never replaced, since there is no setter; teams are added
     * through getTeamModels.
     */
    private HashMap<String, StaffsTeamModel> teamModels = new HashMap<>();

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public HashMap<String, StaffsTeamModel> getTeamModels() {
        return teamModels;
    }

    /**
     * Shows the name through CapWords for display in spinners.
     */
    @Override
    public String toString() {
        // Sorting uses the raw region_name, not this capitalised text.
        return StringCapUtil.CapWords(region_name);
    }
}
