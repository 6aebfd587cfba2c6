package com.melrivel.personnel.model.submodel;

/**
 * One staff member from GetStaffs with the region and team it belongs to. The field names are the
 * same as StaffRealmItem's, so the list can be stored through its JSON.
 */
public class StaffItem {
    /**
     * A field renamed here must be renamed in StaffRealmItem too, or its value is dropped when the
     * list goes through JSON.
     */
    private String staff_id;
    private String staff_name;
    private String region_id;
    private String region_name;
    private String team_code;
    private String team_name;

    public String getStaff_id() {
        return staff_id;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public String getRegion_id() {
        return region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public String getTeam_code() {
        return team_code;
    }

    public String getTeam_name() {
        return team_name;
    }
}
