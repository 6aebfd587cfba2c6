/*
 * Stores a region's id and name as a Realm record keyed by region_id, plus a selection flag held
 * only in memory.
 */
package com.melrivel.personnel.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class RegionRealmItem extends RealmObject {
    @PrimaryKey
    private String region_id;

    private String region_name;

    @Ignore
    private boolean isSelect;

    public RegionRealmItem() {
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
