/*
 * Builds lookup tables for a three-level region, team and staff picker from a list of staff
 * records, and tracks the current choice at each level. The constructor groups the records into
 * region, team and staff CategoryItem maps, links each entry to its parent by code, and adds an
 * "All" entry per level. The list getters take the ids and their order from Realm, so
 * setupRealmData must run before them and closeRealm after. Choosing at one level can reset the
 * levels below it to "All", and the new item and child list are pushed into the CategoryListItem
 * views registered through setParentCategory.
 */
package com.melrivel.personnel.model.datawrapper;

import android.content.Context;

import com.melrivel.android.utillibrary.utils.StringUtil;
import com.melrivel.constant.StaffConstant;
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
    /**
     * Staff records as passed in. The maps below are built from them once, in the constructor, and
     * are not rebuilt if this list changes later.
     */
    private ArrayList<StaffItem> mStaffItems;
    /**
     * Maps region id, team code and staff id to picker entries. A team entry's parent code is a
     * region id and a staff entry's is a team code, and each map also holds its level's All entry.
     */
    private HashMap<String, CategoryItem> mRegionHashMap;
    private HashMap<String, CategoryItem> mTeamHashMap;
    private HashMap<String, CategoryItem> mStaffHashMap;
    /**
     * Maps staff id to the first record seen with that id, for getStaffDataById.
     */
    private HashMap<String, StaffItem> mStaffDataHashMap;

    /**
     * Raw current choice per level, which may be an ALL_* sentinel. The public getters near the
     * end turn the sentinel into an empty string.
     */
    private String mCurrentRegionId, mCurrentTeamCode, mCurrentStaffId;
    private String mCurrentStaffName;
    private Realm mRealm;
    /**
     * View list items keyed by String.valueOf of a position. The setCurrent methods look them up
     * with the POSITION_CATEGORY_* constants, so items must be registered under those values to be
     * updated.
     */
    private HashMap<String, CategoryListItem> mParentCategoryHashMap; // for views;

    /**
     * Clears every object in the default Realm inside one transaction, through one reference
     * that is closed at the end.
     */
    public static void deleteAll(Context context) {
        // Realm must be initialised with a Context before getDefaultInstance can return an
        // instance.
        Realm.init(context);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Builds every category map at once. staffItems must not be null, since prepareCategory
     * iterates over it.
     */
    public StaffDataWrapper(ArrayList<StaffItem> staffItems) {
        this.mStaffItems = staffItems;
        prepareCategory();
    }

    /* open the default realm instance */
    public void setupRealmData() {
        // Each getDefaultInstance call opens a reference that closeRealm releases. getRegions,
        // getTeams and getStaffs query through mRealm, so this must be called before them.
        mRealm = Realm.getDefaultInstance();
    }

    public Realm getRealm() {
        return mRealm;
    }

    public void closeRealm() {
        // The guard makes a second call, or a call before setupRealmData, do nothing.
        if (mRealm != null && !mRealm.isClosed())
            mRealm.close();
    }

    public void setParentCategory(int position, CategoryListItem categoryListItem) {
        // A later call with the same position replaces the earlier item.
        mParentCategoryHashMap.put(String.valueOf(position), categoryListItem);
    }

    private void prepareCategory() {
        mParentCategoryHashMap = new HashMap<>();
        mRegionHashMap = new HashMap<>();
        mTeamHashMap = new HashMap<>();
        mStaffHashMap = new HashMap<>();
        mStaffDataHashMap = new HashMap<>();
        // For records (R1,T1,S1) and (R1,T1,S2) this yields one region R1, one team T1 with parent
        // R1, and staff S1 and S2 with parent T1. For a repeated key the first record's name is
        // kept.
        for (StaffItem staffItem : mStaffItems) {
            if (!mRegionHashMap.containsKey(staffItem.getRegion_id())) {
                CategoryItem regionCategoryItem = new CategoryItem();
                regionCategoryItem.setCode(staffItem.getRegion_id());
                regionCategoryItem.setDescription(staffItem.getRegion_name());
                regionCategoryItem.setItemType(StaffConstant.TYPE_CHILD);
                regionCategoryItem.setPosition(StaffConstant.POSITION_CATEGORY_REGION);
                mRegionHashMap.put(staffItem.getRegion_id(), regionCategoryItem);
            }
            if (!mTeamHashMap.containsKey(staffItem.getTeam_code())) {
                CategoryItem teamCategoryItem = new CategoryItem();
                teamCategoryItem.setCode(staffItem.getTeam_code());
                teamCategoryItem.setDescription(staffItem.getTeam_name());
                teamCategoryItem.setParentCode(staffItem.getRegion_id());
                teamCategoryItem.setItemType(StaffConstant.TYPE_CHILD);
                teamCategoryItem.setPosition(StaffConstant.POSITION_CATEGORY_TEAM);
                mTeamHashMap.put(staffItem.getTeam_code(), teamCategoryItem);
            }
            if (!mStaffHashMap.containsKey(staffItem.getStaff_id())) {
                CategoryItem staffCategoryItem = new CategoryItem();
                staffCategoryItem.setCode(staffItem.getStaff_id());
                staffCategoryItem.setDescription(staffItem.getStaff_name());
                staffCategoryItem.setParentCode(staffItem.getTeam_code());
                staffCategoryItem.setItemType(StaffConstant.TYPE_CHILD);
                staffCategoryItem.setPosition(StaffConstant.POSITION_CATEGORY_STAFF);
                mStaffHashMap.put(staffItem.getStaff_id(), staffCategoryItem);
            }
            if (!mStaffDataHashMap.containsKey(staffItem.getStaff_id()))
                mStaffDataHashMap.put(staffItem.getStaff_id(), staffItem);
        }
        // Runs last and adds each entry only if absent, so a record whose id equals a sentinel
        // keeps its own entry instead of the All entry.
        addAllCategoryItem();
    }

    /**
     * The All entries chain through parent codes as the real ones do: the All team points to the
     * All region, and the All staff to the All team.
     */
    private void addAllCategoryItem() {
        if (!mRegionHashMap.containsKey(StaffConstant.ALL_REGION_ID)) {
            CategoryItem regionCategoryItem = new CategoryItem();
            regionCategoryItem.setCode(StaffConstant.ALL_REGION_ID);
            regionCategoryItem.setDescription(StaffConstant.ALL_REGION_NAME);
            regionCategoryItem.setItemType(StaffConstant.TYPE_CHILD);
            regionCategoryItem.setPosition(StaffConstant.POSITION_CATEGORY_REGION);
            mRegionHashMap.put(StaffConstant.ALL_REGION_ID, regionCategoryItem);
        }
        if (!mTeamHashMap.containsKey(StaffConstant.ALL_TEAM_CODE)) {
            CategoryItem teamCategoryItem = new CategoryItem();
            teamCategoryItem.setCode(StaffConstant.ALL_TEAM_CODE);
            teamCategoryItem.setDescription(StaffConstant.ALL_TEAM_NAME);
            teamCategoryItem.setParentCode(StaffConstant.ALL_REGION_ID);
            teamCategoryItem.setItemType(StaffConstant.TYPE_CHILD);
            teamCategoryItem.setPosition(StaffConstant.POSITION_CATEGORY_TEAM);
            mTeamHashMap.put(StaffConstant.ALL_TEAM_CODE, teamCategoryItem);
        }
        if (!mStaffHashMap.containsKey(StaffConstant.ALL_STAFF_ID)) {
            CategoryItem staffCategoryItem = new CategoryItem();
            staffCategoryItem.setCode(StaffConstant.ALL_STAFF_ID);
            staffCategoryItem.setDescription(StaffConstant.ALL_STAFF_NAME);
            staffCategoryItem.setParentCode(StaffConstant.ALL_TEAM_CODE);
            staffCategoryItem.setItemType(StaffConstant.TYPE_CHILD);
            staffCategoryItem.setPosition(StaffConstant.POSITION_CATEGORY_STAFF);
            mStaffHashMap.put(StaffConstant.ALL_STAFF_ID, staffCategoryItem);
        }
    }

    public ArrayList<CategoryItem> getRegions() {
        if (mRegionHashMap == null || mRegionHashMap.size() <= 0) {
            ArrayList<CategoryItem> list = new ArrayList<>();
            list.add(0, mRegionHashMap.get(StaffConstant.ALL_REGION_ID));
            return list;
        } else {
            ArrayList<CategoryItem> list = new ArrayList<>();
            // Realm decides which regions appear and their order by region_name. The map supplies
            // the item objects, so selection flags set by this class show in the returned list.
            RealmResults<RegionRealmItem> results = mRealm.where(RegionRealmItem.class).findAll();
            results = results.sort("region_name", Sort.ASCENDING);
            ListIterator<RegionRealmItem> regionIterator = results.listIterator();
            while (regionIterator.hasNext()) {
                RegionRealmItem item = regionIterator.next();
                CategoryItem categoryItem = mRegionHashMap.get(item.getRegion_id());
                // Regions with an empty code or description are left out.
                if (!StringUtil.isNullorEmpty(categoryItem.getCode()) && !StringUtil.isNullorEmpty(categoryItem.getDescription()))
                    list.add(categoryItem);
            }
            // Inserted after sorting so All always heads the list: regions named B and A give
            // [All, A, B].
            list.add(0, mRegionHashMap.get(StaffConstant.ALL_REGION_ID)); // add "All Region Sections" to index 0;
            return list;
        }
    }

    public ArrayList<CategoryItem> getTeams(String region_id) {
        if (mTeamHashMap == null || mTeamHashMap.size() <= 0) {
            ArrayList<CategoryItem> list = new ArrayList<>();
            list.add(0, mTeamHashMap.get(StaffConstant.ALL_TEAM_CODE));
            return list;
        } else  {
            ArrayList<CategoryItem> list = new ArrayList<>();
            RealmQuery<TeamRealmItem> teamRealmQuery = mRealm.where(TeamRealmItem.class);
            // region_id must not be null, since equals is called on it. ALL_REGION_ID leaves the
            // query unfiltered, so every team is listed sorted by team_name. equalTo adds its
            // condition to this query object, so its result need not be reassigned.
            if (!region_id.equals(StaffConstant.ALL_REGION_ID)) // has value;
                teamRealmQuery.equalTo("region_id", region_id);
            RealmResults<TeamRealmItem> results = teamRealmQuery.findAll();
            results = results.sort("team_name", Sort.ASCENDING);
            ListIterator<TeamRealmItem> iterator = results.listIterator();
            while (iterator.hasNext()) {
                TeamRealmItem item = iterator.next();
                CategoryItem categoryItem = mTeamHashMap.get(item.getTeam_code());
                // Teams with an empty code or description are dropped, as in getRegions.
                if (!StringUtil.isNullorEmpty(categoryItem.getCode()) && !StringUtil.isNullorEmpty(categoryItem.getDescription()))
                    list.add(categoryItem);
            }
            // Index 0 again, so the team list always opens with All.
            list.add(0, mTeamHashMap.get(StaffConstant.ALL_TEAM_CODE)); // add "All Team" to index 0;
            return list;
        }
    }

    /**
     * team_code must not be null, since equals is called on it.
     */
    public ArrayList<CategoryItem> getStaffs(String team_code) {
        if (mStaffHashMap == null || mStaffHashMap.size() <= 0) {
            ArrayList<CategoryItem> list = new ArrayList<>();
            list.add(0, mStaffHashMap.get(StaffConstant.ALL_STAFF_ID));
            return list;
        } else {
            ArrayList<CategoryItem> list = new ArrayList<>();
            RealmQuery<StaffRealmItem> staffRealmItemRealmQuery = mRealm.where(StaffRealmItem.class);
            // A specific team takes priority. Only with the All team does the current region
            // narrow the list, and mCurrentRegionId is then dereferenced, so a region must be
            // chosen first. For example, All team with region R1 lists R1's staff, and All team
            // with All region lists everyone.
            if (!team_code.equals(StaffConstant.ALL_TEAM_CODE)) // has value;
                staffRealmItemRealmQuery.equalTo("team_code", team_code);
            else {
                if (!mCurrentRegionId.equals(StaffConstant.ALL_REGION_ID)) {
                    staffRealmItemRealmQuery.equalTo("region_id", mCurrentRegionId); // all teams: filter by region if one is chosen
                }
            }
            RealmResults<StaffRealmItem> results = staffRealmItemRealmQuery.findAll();
            results = results.sort("staff_name", Sort.ASCENDING);
            ListIterator<StaffRealmItem> iterator = results.listIterator();
            while (iterator.hasNext()) {
                StaffRealmItem item = iterator.next();
                CategoryItem categoryItem = mStaffHashMap.get(item.getStaff_id());
                // Unlike the region and team lists, this skips ids missing from the map and also
                // requires a parent team code.
                if (categoryItem != null && !StringUtil.isNullorEmpty(categoryItem.getCode()) &&
                        !StringUtil.isNullorEmpty(categoryItem.getDescription()) && !StringUtil.isNullorEmpty(categoryItem.getParentCode()))
                    list.add(categoryItem);
            }
            list.add(0, mStaffHashMap.get(StaffConstant.ALL_STAFF_ID)); // add "All Staff" to index 0;
            return list;
        }
    }

    /**
     * Returns null for an unknown id as well as when no records were loaded.
     */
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
     * Falls back to the All region name for a null, empty or unknown id, so callers always get a
     * label. For example, getRegionName(null) gives ALL_REGION_NAME.
     */
    public String getRegionName(String region) {
        if (!StringUtil.isNullorEmpty(region) && mRegionHashMap != null && mRegionHashMap.containsKey(region))
            return mRegionHashMap.get(region).getDescription();
        else
            return StaffConstant.ALL_REGION_NAME;
    }

    public String getTeamName(String team_code) {
        // Same fallback as getRegionName, with the All team name.
        if (!StringUtil.isNullorEmpty(team_code) && mTeamHashMap != null && mTeamHashMap.containsKey(team_code))
            return mTeamHashMap.get(team_code).getDescription();
        else
            return StaffConstant.ALL_TEAM_NAME;
    }

    public String getStaffName(String staff_id) {
        // Same fallback, with the All staff name.
        if (!StringUtil.isNullorEmpty(staff_id) && mStaffHashMap != null && mStaffHashMap.containsKey(staff_id))
            return mStaffHashMap.get(staff_id).getDescription();
        else
            return StaffConstant.ALL_STAFF_NAME;
    }

    public void setSelected(CategoryItem categoryItem, boolean isSelected) {
        // Dispatches on the item's position, not its code, so an item must carry the
        // POSITION_CATEGORY_* value it was built with. Other positions are ignored.
        int position = categoryItem.getPosition();
        switch (position) {
            case StaffConstant.POSITION_CATEGORY_REGION:
                setCurrentRegion(categoryItem.getCode(), isSelected, true);
                break;
            case StaffConstant.POSITION_CATEGORY_TEAM:
                setCurrentTeam(categoryItem.getCode(), isSelected, true);
                break;
            case StaffConstant.POSITION_CATEGORY_STAFF:
                setCurrentStaff(categoryItem.getCode(), isSelected);
                break;
            default:
                break;
        }
    }

    public void setCurrentRegion(String region_id, boolean isSelected, boolean forceSetTeam) {
        // Stored before the cascade below, because getTeams and getStaffs read mCurrentRegionId.
        // With forceSetTeam, the All team is chosen through setSelected, which passes true for
        // forceSetStaff and so also chooses All staff, refreshing both lower lists.
        this.mCurrentRegionId = region_id;
        setRegionSelected(region_id, isSelected);
        if (mParentCategoryHashMap.containsKey(String.valueOf(StaffConstant.POSITION_CATEGORY_REGION)))
            mParentCategoryHashMap.get(String.valueOf(StaffConstant.POSITION_CATEGORY_REGION)).setItem(mRegionHashMap.get(mCurrentRegionId));
        // set to numberAllTeam;
        if (forceSetTeam && mTeamHashMap.containsKey(StaffConstant.ALL_TEAM_CODE)) {
            setSelected(mTeamHashMap.get(StaffConstant.ALL_TEAM_CODE), true);
        }
    }

    public void setCurrentTeam(String team_code, boolean isSelected, boolean forceSetStaff) {
        // Stored before the cascade, since setCurrentStaff rebuilds the staff list from
        // mCurrentTeamCode.
        this.mCurrentTeamCode = team_code;
        setTeamSelected(team_code, isSelected);
        if (mParentCategoryHashMap.containsKey(String.valueOf(StaffConstant.POSITION_CATEGORY_TEAM))) {
            mParentCategoryHashMap.get(String.valueOf(StaffConstant.POSITION_CATEGORY_TEAM)).setItem(mTeamHashMap.get(mCurrentTeamCode));
            // refresh child items;
            ArrayList<CategoryItem> teams = getTeams(mCurrentRegionId);
            // The team list is rebuilt from mCurrentRegionId, so after a region change the view
            // shows only that region's teams, or all teams for the All region.
            mParentCategoryHashMap.get(String.valueOf(StaffConstant.POSITION_CATEGORY_TEAM)).setChildItems(teams);
        }
        // set to numberAllStaff;
        if (forceSetStaff && mStaffHashMap.containsKey(StaffConstant.ALL_STAFF_ID)) {
            CategoryItem categoryItem = mStaffHashMap.get(StaffConstant.ALL_STAFF_ID);
            setSelected(categoryItem, true);
        }
    }

    public void setCurrentStaff(String staff_id, boolean isSelected) {
        this.mCurrentStaffId = staff_id;
        setStaffSelected(staff_id, isSelected);

        if (mParentCategoryHashMap.containsKey(String.valueOf(StaffConstant.POSITION_CATEGORY_STAFF))) {
            mParentCategoryHashMap.get(String.valueOf(StaffConstant.POSITION_CATEGORY_STAFF)).setItem(mStaffHashMap.get(mCurrentStaffId));
            // refresh child items;
            ArrayList<CategoryItem> staffs = getStaffs(mCurrentTeamCode);
            // Built by getStaffs(mCurrentTeamCode), which for the All team falls back to filtering
            // by the current region.
            mParentCategoryHashMap.get(String.valueOf(StaffConstant.POSITION_CATEGORY_STAFF)).setChildItems(staffs);
        }
        // staff_id must be a key of mStaffHashMap, because its entry is read without a check. When
        // All staff is chosen, the All staff name becomes the current name.
        setCurrentStaffName(mStaffHashMap.get(mCurrentStaffId).getDescription());

    }

    private void setRegionSelected(String region_id, boolean isSelected) {
        // Clears every flag before setting one, so at most one region stays flagged. Passing
        // false, or an unknown id, leaves none flagged.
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
            // Same single-selection rule as for regions, applied to teams.
            for (CategoryItem categoryItem : mTeamHashMap.values()) {
                categoryItem.setIsSelected(false);
            }
            if (mTeamHashMap.containsKey(team_code))
                mTeamHashMap.get(team_code).setIsSelected(isSelected);
        }

    }

    private void setStaffSelected(String staff_id, boolean isSelected) {
        if (mStaffHashMap != null && mStaffHashMap.size() > 0) {
            // Same single-selection rule, applied to staff entries.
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

    public String getCurrentRegionId() {
        // Returns an empty string both when nothing is chosen and when All is chosen, so callers
        // get no filter value in either case.
        return mCurrentRegionId != null && !mCurrentRegionId.equals(StaffConstant.ALL_REGION_ID) ? mCurrentRegionId : "";
    }

    public String getCurrentTeamId() {
        // Same translation for the team code.
        return mCurrentTeamCode != null && !mCurrentTeamCode.equals(StaffConstant.ALL_TEAM_CODE) ? mCurrentTeamCode : "";
    }

    public String getCurrentStaffId() {
        // Same translation for the staff id.
        return mCurrentStaffId != null && !mCurrentStaffId.equals(StaffConstant.ALL_STAFF_ID) ? mCurrentStaffId : "";
    }

    public List<CategoryItem> getSelectedStaffList() {
        // Scans every staff entry, including the All entry. Through this class's selection methods
        // at most one is flagged, and the result follows HashMap iteration order.
        List<CategoryItem> allStaffList = new ArrayList<>(mStaffHashMap.values());
        List<CategoryItem> selectedStaffList = new ArrayList<>();
        for (CategoryItem staffItem : allStaffList) {
            if (staffItem.isSelected())
                selectedStaffList.add(staffItem);
        }
        return selectedStaffList;
    }
}
