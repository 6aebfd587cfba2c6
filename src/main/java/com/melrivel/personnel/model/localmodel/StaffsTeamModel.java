package com.melrivel.personnel.model.localmodel;

import com.melrivel.personnel.util.StringCapUtil;

import java.util.HashMap;

/**
 * A team of the staff pickers with its staff, keyed by staff id.
 */
public class StaffsTeamModel {
    private String team_code;
    private String team_name;
    /**
     * Created empty with each team and never replaced, since there is no setter; staff are added
     * through getStaffsModels.
     */
    private HashMap<String, StaffsModel> staffsModels = new HashMap<>();

    public String getTeam_code() {
        return team_code;
    }

    public void setTeam_code(String team_code) {
        this.team_code = team_code;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public HashMap<String, StaffsModel> getStaffsModels() {
        return staffsModels;
    }

    /**
     * Shows the name through CapWords for display in spinners.
     */
    @Override
    public String toString() {
        // Sorting uses the raw team_name, not this capitalised text.
        return StringCapUtil.CapWords(team_name);
    }
}
