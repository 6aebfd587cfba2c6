package com.melrivel.personnel.model.localmodel;

/**
 * One staff member from GetStaffs with the region and team it belongs to, or a row of the staff
 * search, where showName is the text shown and "All Team"/"All Staff" rows stand for a whole
 * region or team.
 */
public class StaffModel {
    /**
     * The underscored names are those of the GetStaffs rows. StaffSpinners groups these rows by
     * region_id, then team_code, then staff_id.
     */
    private String region_id;
    private String region_name;
    private String team_code;
    private String team_name;
    private String staff_id;
    private String staff_name;
    /**
     * showName is not derived from the other fields; it holds only what the caller set and stays
     * null otherwise.
     */
    private String showName;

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

    public String getStaff_id() {
        return staff_id;
    }

    public void setStaff_id(String staff_id) {
        this.staff_id = staff_id;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }
}
