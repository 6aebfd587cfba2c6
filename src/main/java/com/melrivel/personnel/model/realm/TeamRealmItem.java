/*
 * Stores a team as a Realm record keyed by team_code, with its region's id and name copied in and
 * a selection flag held only in memory.
 */
package com.melrivel.personnel.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class TeamRealmItem extends RealmObject {
    @PrimaryKey
    private String team_code;

    private String team_name;
    /**
     * region_id points to a region by value only; nothing here checks it against RegionRealmItem.
     */
    private String region_id;
    private String region_name;

    @Ignore
    private boolean isSelect;

    /**
     * Realm needs a public no-argument constructor to create these objects.
     */
    public TeamRealmItem() {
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

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

}
