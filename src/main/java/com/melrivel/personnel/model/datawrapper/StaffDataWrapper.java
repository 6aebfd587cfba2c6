package com.melrivel.personnel.model.datawrapper;

import android.content.Context;

import com.melrivel.android.utillibrary.utils.StringUtil;
import com.melrivel.personnel.model.localmodel.CategoryItem;
import com.melrivel.personnel.model.localmodel.CategoryListItem;
import com.melrivel.personnel.model.realm.RegionRealmItem;
import com.melrivel.personnel.model.realm.StaffRealmItem;
import com.melrivel.personnel.model.realm.TeamRealmItem;
import com.melrivel.personnel.model.submodel.StaffItem;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

public class StaffDataWrapper {
    private ArrayList<StaffItem> mStaffItems;
    private HashMap<String, CategoryItem> mRegionHashMap;
    private HashMap<String, CategoryItem> mTeamHashMap;
    private HashMap<String, CategoryItem> mStaffHashMap;
    private HashMap<String, StaffItem> mStaffDataHashMap;

    private String mCurrentRegionId, mCurrentTeamCode, mCurrentStaffId;
    private String mCurrentStaffName;
    private Realm mRealm;
    private HashMap<String, CategoryListItem> mParentCategoryHashMap; // for views;

    /**
     * Clears every object in the default Realm inside one transaction, through one reference
     * that is closed at the end.
     */
    public static void deleteAll(Context context) {
        Realm.init(context);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        realm.close();
    }

    public StaffDataWrapper(ArrayList<StaffItem> staffItems) {
        this.mStaffItems = staffItems;
        prepareCategory();
    }

    /* open the default realm instance */
    public void setupRealmData() {
        mRealm = Realm.getDefaultInstance();
    }

    public Realm getRealm() {
        return mRealm;
    }

    /**
     * Safe to call more than once, and also before setupRealmData.
     */
    public void closeRealm() {
        if (mRealm != null && !mRealm.isClosed())
            mRealm.close();
    }

    /**
     * The key is the level position as text, "0" to "2", matching the keys read in
     * setCurrentRegion, setCurrentTeam and setCurrentStaff.
     */
    public void setParentCategory(int position, CategoryListItem categoryListItem) {
        mParentCategoryHashMap.put(String.valueOf(position), categoryListItem);
    }

    private void prepareCategory() {
        mParentCategoryHashMap = new HashMap<>();
        mRegionHashMap = new HashMap<>();
        mTeamHashMap = new HashMap<>();
        mStaffHashMap = new HashMap<>();
        mStaffDataHashMap = new HashMap<>();
        // Items are grouped by region, team and staff id; the first item seen for an id wins and
        // later duplicates are skipped. Teams take their parent region and staff their parent team
        // from that first item.
        for (StaffItem staffItem : mStaffItems) {
            if (!mRegionHashMap.containsKey(staffItem.getRegion_id())) {
                CategoryItem regionCategoryItem = new CategoryItem();
                regionCategoryItem.setCode(staffItem.getRegion_id());
                regionCategoryItem.setDescription(staffItem.getRegion_name());
                regionCategoryItem.setItemType(1);
                regionCategoryItem.setPosition(0);
                mRegionHashMap.put(staffItem.getRegion_id(), regionCategoryItem);
            }
            if (!mTeamHashMap.containsKey(staffItem.getTeam_code())) {
                CategoryItem teamCategoryItem = new CategoryItem();
                teamCategoryItem.setCode(staffItem.getTeam_code());
                teamCategoryItem.setDescription(staffItem.getTeam_name());
                teamCategoryItem.setParentCode(staffItem.getRegion_id());
                teamCategoryItem.setItemType(1);
                teamCategoryItem.setPosition(1);
                mTeamHashMap.put(staffItem.getTeam_code(), teamCategoryItem);
            }
            if (!mStaffHashMap.containsKey(staffItem.getStaff_id())) {
                CategoryItem staffCategoryItem = new CategoryItem();
                staffCategoryItem.setCode(staffItem.getStaff_id());
                staffCategoryItem.setDescription(staffItem.getStaff_name());
                staffCategoryItem.setParentCode(staffItem.getTeam_code());
                staffCategoryItem.setItemType(1);
                staffCategoryItem.setPosition(2);
                mStaffHashMap.put(staffItem.getStaff_id(), staffCategoryItem);
            }
            if (!mStaffDataHashMap.containsKey(staffItem.getStaff_id()))
                mStaffDataHashMap.put(staffItem.getStaff_id(), staffItem);
        }
        // The "All" entries are added after the loop so that a real item with the code "-1", "-11"
        // or "-111" keeps its own entry.
        addAllCategoryItem();
    }

    /**
     * Adds one "All" entry per level. Its code chains to the level above: "-111" has parent "-11",
     * which has parent "-1".
     */
    private void addAllCategoryItem() {
        if (!mRegionHashMap.containsKey("-1")) {
            CategoryItem regionCategoryItem = new CategoryItem();
            regionCategoryItem.setCode("-1");
            regionCategoryItem.setDescription("All Region Sections");
            regionCategoryItem.setItemType(1);
            regionCategoryItem.setPosition(0);
            mRegionHashMap.put("-1", regionCategoryItem);
        }
        if (!mTeamHashMap.containsKey("-11")) {
            CategoryItem teamCategoryItem = new CategoryItem();
            teamCategoryItem.setCode("-11");
            teamCategoryItem.setDescription("All Team");
            teamCategoryItem.setParentCode("-1");
            teamCategoryItem.setItemType(1);
            teamCategoryItem.setPosition(1);
            mTeamHashMap.put("-11", teamCategoryItem);
        }
        if (!mStaffHashMap.containsKey("-111")) {
            CategoryItem staffCategoryItem = new CategoryItem();
            staffCategoryItem.setCode("-111");
            staffCategoryItem.setDescription("All Staff");
            staffCategoryItem.setParentCode("-11");
            staffCategoryItem.setItemType(1);
            staffCategoryItem.setPosition(2);
            mStaffHashMap.put("-111", staffCategoryItem);
        }
    }

    public ArrayList<CategoryItem> getRegions() {
        // The "-1" entry is always added by the constructor, so this branch is not reached once
        // built; if the map were null, the get below would throw.
        if (mRegionHashMap == null || mRegionHashMap.size() <= 0) {
            ArrayList<CategoryItem> list = new ArrayList<>();
            list.add(0, mRegionHashMap.get("-1"));
            return list;
        } else {
            ArrayList<CategoryItem> list = new ArrayList<>();
            RealmResults<RegionRealmItem> results = mRealm.where(RegionRealmItem.class).findAll();
            results = results.sort("region_name", Sort.ASCENDING);
            ListIterator<RegionRealmItem> regionIterator = results.listIterator();
            while (regionIterator.hasNext()) {
                RegionRealmItem item = regionIterator.next();
                // Every region stored in Realm must also appear in the constructor's list; a
                // missing id gives null and the next line throws.
                CategoryItem categoryItem = mRegionHashMap.get(item.getRegion_id());
                if (!StringUtil.isNullorEmpty(categoryItem.getCode()) && !StringUtil.isNullorEmpty(categoryItem.getDescription()))
                    list.add(categoryItem);
            }
            list.add(0, mRegionHashMap.get("-1")); // add "All Region Sections" to index 0;
            return list;
        }
    }

    public ArrayList<CategoryItem> getTeams(String region_id) {
        if (mTeamHashMap == null || mTeamHashMap.size() <= 0) {
            ArrayList<CategoryItem> list = new ArrayList<>();
            list.add(0, mTeamHashMap.get("-11"));
            return list;
        } else  {
            ArrayList<CategoryItem> list = new ArrayList<>();
            RealmQuery<TeamRealmItem> teamRealmQuery = mRealm.where(TeamRealmItem.class);
            if (!region_id.equals("-1")) // has value;
                teamRealmQuery.equalTo("region_id", region_id);
            RealmResults<TeamRealmItem> results = teamRealmQuery.findAll();
            results = results.sort("team_name", Sort.ASCENDING);
            ListIterator<TeamRealmItem> iterator = results.listIterator();
            while (iterator.hasNext()) {
                TeamRealmItem item = iterator.next();
                // Unlike getStaffs, this lookup is not null-checked, so a team in Realm that was
                // not in the constructor's list makes the next line throw.
                CategoryItem categoryItem = mTeamHashMap.get(item.getTeam_code());
                if (!StringUtil.isNullorEmpty(categoryItem.getCode()) && !StringUtil.isNullorEmpty(categoryItem.getDescription()))
                    list.add(categoryItem);
            }
            // "All Team" goes to index 0 after the loop so it always leads the list.
            list.add(0, mTeamHashMap.get("-11")); // add "All Team" to index 0;
            return list;
        }
    }

    public ArrayList<CategoryItem> getStaffs(String team_code) {
        if (mStaffHashMap == null || mStaffHashMap.size() <= 0) {
            ArrayList<CategoryItem> list = new ArrayList<>();
            list.add(0, mStaffHashMap.get("-111"));
            return list;
        } else {
            ArrayList<CategoryItem> list = new ArrayList<>();
            RealmQuery<StaffRealmItem> staffRealmItemRealmQuery = mRealm.where(StaffRealmItem.class);
            if (!team_code.equals("-11")) // has value;
                staffRealmItemRealmQuery.equalTo("team_code", team_code);
            else {
                // When "All Team" is chosen, staff are narrowed by the current region instead;
                // this assumes setCurrentRegion ran first, since mCurrentRegionId is read without
                // a null check.
                if (!mCurrentRegionId.equals("-1")) {
                    staffRealmItemRealmQuery.equalTo("region_id", mCurrentRegionId); // all teams: filter by region if one is chosen
                }
            }
            RealmResults<StaffRealmItem> results = staffRealmItemRealmQuery.findAll();
            results = results.sort("staff_name", Sort.ASCENDING);
            ListIterator<StaffRealmItem> iterator = results.listIterator();
            while (iterator.hasNext()) {
                StaffRealmItem item = iterator.next();
                CategoryItem categoryItem = mStaffHashMap.get(item.getStaff_id());
                // Staff rows in Realm with no matching entry from the constructor's list are
                // dropped here, as are entries with an empty code, name or team.
                if (categoryItem != null && !StringUtil.isNullorEmpty(categoryItem.getCode()) &&
                        !StringUtil.isNullorEmpty(categoryItem.getDescription()) && !StringUtil.isNullorEmpty(categoryItem.getParentCode()))
                    list.add(categoryItem);
            }
            // "All Staff" is inserted after sorting, so it stays at index 0 however the names
            // sort.
            list.add(0, mStaffHashMap.get("-111")); // add "All Staff" to index 0;
            return list;
        }
    }

    public StaffItem getStaffDataById(String staffId) {
        if (mStaffDataHashMap != null && mStaffDataHashMap.size() > 0)
            return mStaffDataHashMap.get(staffId);
        else
            return null;
    }

    public CategoryItem getRegionById(String region_id) {
        if (mRegionHashMap != null && mRegionHashMap.size() > 0)
            return mRegionHashMap.get(region_id);
        else
            return null;
    }

    public CategoryItem getTeamByCode(String team_code) {
        if (mTeamHashMap != null && mTeamHashMap.size() > 0)
            return mTeamHashMap.get(team_code);
        else
            return null;
    }

    public CategoryItem getStaffById(String staff_id) {
        if (mStaffHashMap != null && mStaffHashMap.size() > 0)
            return mStaffHashMap.get(staff_id);
        else
            return null;
    }

    /**
     * Falls back to the "All" label when the id is empty or unknown, never null; the two name
     * getters below do the same.
     */
    public String getRegionName(String region) {
        if (!StringUtil.isNullorEmpty(region) && mRegionHashMap != null && mRegionHashMap.containsKey(region))
            return mRegionHashMap.get(region).getDescription();
        else
            return "All Region Sections";
    }

    public String getTeamName(String team_code) {
        if (!StringUtil.isNullorEmpty(team_code) && mTeamHashMap != null && mTeamHashMap.containsKey(team_code))
            return mTeamHashMap.get(team_code).getDescription();
        else
            return "All Team";
    }

    public String getStaffName(String staff_id) {
        if (!StringUtil.isNullorEmpty(staff_id) && mStaffHashMap != null && mStaffHashMap.containsKey(staff_id))
            return mStaffHashMap.get(staff_id).getDescription();
        else
            return "All Staff";
    }

    /**
     * Position 0, 1 and 2 stand for region, team and staff as set in prepareCategory; any other
     * position is ignored.
     */
    public void setSelected(CategoryItem categoryItem, boolean isSelected) {
        int position = categoryItem.getPosition();
        switch (position) {
            case 0:
                setCurrentRegion(categoryItem.getCode(), isSelected, true);
                break;
            case 1:
                setCurrentTeam(categoryItem.getCode(), isSelected, true);
                break;
            case 2:
                setCurrentStaff(categoryItem.getCode(), isSelected);
                break;
            default:
                break;
        }
    }

    /**
     * forceSetTeam true also selects "All Team" and, through it, "All Staff".
     */
    public void setCurrentRegion(String region_id, boolean isSelected, boolean forceSetTeam) {
        this.mCurrentRegionId = region_id;
        setRegionSelected(region_id, isSelected);
        if (mParentCategoryHashMap.containsKey(String.valueOf(0)))
            mParentCategoryHashMap.get(String.valueOf(0)).setItem(mRegionHashMap.get(mCurrentRegionId));
        // set to numberAllTeam;
        if (forceSetTeam && mTeamHashMap.containsKey("-11")) {
            setSelected(mTeamHashMap.get("-11"), true);
        }
    }

    public void setCurrentTeam(String team_code, boolean isSelected, boolean forceSetStaff) {
        this.mCurrentTeamCode = team_code;
        setTeamSelected(team_code, isSelected);
        if (mParentCategoryHashMap.containsKey(String.valueOf(1))) {
            // The team list is rebuilt from the current region, so the region must be set before a
            // team is chosen.
            mParentCategoryHashMap.get(String.valueOf(1)).setItem(mTeamHashMap.get(mCurrentTeamCode));
            // refresh child items;
            ArrayList<CategoryItem> teams = getTeams(mCurrentRegionId);
            mParentCategoryHashMap.get(String.valueOf(1)).setChildItems(teams);
        }
        // set to numberAllStaff;
        if (forceSetStaff && mStaffHashMap.containsKey("-111")) {
            CategoryItem categoryItem = mStaffHashMap.get("-111");
            setSelected(categoryItem, true);
        }
    }

    public void setCurrentStaff(String staff_id, boolean isSelected) {
        this.mCurrentStaffId = staff_id;
        setStaffSelected(staff_id, isSelected);

        if (mParentCategoryHashMap.containsKey(String.valueOf(2))) {
            // Staff children come from mCurrentTeamCode, which is still null if no team was ever
            // selected, and getStaffs would then throw.
            mParentCategoryHashMap.get(String.valueOf(2)).setItem(mStaffHashMap.get(mCurrentStaffId));
            // refresh child items;
            ArrayList<CategoryItem> staffs = getStaffs(mCurrentTeamCode);
            mParentCategoryHashMap.get(String.valueOf(2)).setChildItems(staffs);
        }
        // Throws if staff_id is not a key in mStaffHashMap, since no lookup here is null-checked.
        setCurrentStaffName(mStaffHashMap.get(mCurrentStaffId).getDescription());

    }

    /**
     * Clears every region first, so at most one region is selected at a time.
     */
    private void setRegionSelected(String region_id, boolean isSelected) {
        if (mRegionHashMap != null && mRegionHashMap.size() > 0) {
            for (CategoryItem categoryItem : mRegionHashMap.values()) {
                categoryItem.setIsSelected(false);
            }
            if (mRegionHashMap.containsKey(region_id))
                mRegionHashMap.get(region_id).setIsSelected(isSelected);
        }

    }

    private void setTeamSelected(String team_code, boolean isSelected) {
        if (mTeamHashMap != null && mTeamHashMap.size() > 0) {
            for (CategoryItem categoryItem : mTeamHashMap.values()) {
                categoryItem.setIsSelected(false);
            }
            if (mTeamHashMap.containsKey(team_code))
                mTeamHashMap.get(team_code).setIsSelected(isSelected);
        }

    }

    /**
     * Only one staff entry is ever left selected, so getSelectedStaffList returns at most one
     * item.
     */
    private void setStaffSelected(String staff_id, boolean isSelected) {
        if (mStaffHashMap != null && mStaffHashMap.size() > 0) {
            for (CategoryItem categoryItem : mStaffHashMap.values()) {
                categoryItem.setIsSelected(false);
            }
            if (mStaffHashMap.containsKey(staff_id))
                mStaffHashMap.get(staff_id).setIsSelected(isSelected);
        }
    }

    public void setCurrentStaffName(String name) {
        this.mCurrentStaffName = name;
    }

    public String getCurrentStaffName() {
        return this.mCurrentStaffName;
    }

    /**
     * An "All" selection or no selection returns "" rather than the sentinel code; the two getters
     * below work the same way.
     */
    public String getCurrentRegionId() {
        return mCurrentRegionId != null && !mCurrentRegionId.equals("-1") ? mCurrentRegionId : "";
    }

    public String getCurrentTeamId() {
        return mCurrentTeamCode != null && !mCurrentTeamCode.equals("-11") ? mCurrentTeamCode : "";
    }

    public String getCurrentStaffId() {
        return mCurrentStaffId != null && !mCurrentStaffId.equals("-111") ? mCurrentStaffId : "";
    }

    public List<CategoryItem> getSelectedStaffList() {
        List<CategoryItem> allStaffList = new ArrayList<>(mStaffHashMap.values());
        List<CategoryItem> selectedStaffList = new ArrayList<>();
        for (CategoryItem staffItem : allStaffList) {
            if (staffItem.isSelected())
                selectedStaffList.add(staffItem);
        }
        return selectedStaffList;
    }
}
