/*
 * Loads the staff directory from the server, caches it in Realm and searches that cache.
 * refreshStaffItems posts a GetStaffs request with the stored token and staff id. On an OK
 * response, setupStaffCategory writes every staff record, plus one region and one team record per
 * distinct id, into Realm, and the list is then published to mStaffItems. searchStaffItems matches
 * a key against region, team and staff names in Realm and publishes StaffModel rows to
 * mStaffModels.
 */
package com.melrivel.personnel.viewModel;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.melrivel.android.httpmanager.HttpManager;
import com.melrivel.android.utillibrary.utils.LogUtil;
import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.android.utillibrary.utils.StringUtil;
import com.melrivel.android.utillibrary.utils.ToastUtil;
import com.melrivel.android.utillibrary.utils.WindowUtil;
import com.melrivel.personnel.R;
import com.melrivel.personnel.api.ApiDialog;
import com.melrivel.personnel.api.ApiPost;
import com.melrivel.personnel.api.builder.BodyParameterBuilder;
import com.melrivel.personnel.api.listener.ApiResponseListener;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.api.response.ResponseStatus;
import com.melrivel.personnel.model.localmodel.StaffModel;
import com.melrivel.personnel.model.realm.RegionRealmItem;
import com.melrivel.personnel.model.realm.StaffRealmItem;
import com.melrivel.personnel.model.realm.TeamRealmItem;
import com.melrivel.personnel.model.submodel.StaffItem;
import com.melrivel.personnel.util.StringCapUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;

public class StaffItemsViewModel extends AndroidViewModel {

    private MutableLiveData<ArrayList<StaffItem>> mStaffItems = new MutableLiveData<>();
    private MutableLiveData<ArrayList<StaffModel>> mStaffModels = new MutableLiveData<>();

    public StaffItemsViewModel(Application application) {
        super(application);
    }

    public LiveData<ArrayList<StaffItem>> getStaffItems(){
        if(mStaffItems.getValue() == null){
            // Observers attached after this call receive null at once, just as for a LiveData that
            // has been set.
            mStaffItems.setValue(null);
        }
        return mStaffItems;
    }

    public LiveData<ArrayList<StaffModel>> getStaffModels() {
        return mStaffModels;
    }

    /**
     * The key must be non-null; an empty key publishes null instead of an empty list.
     */
    public void searchStaffItems(String key){
        if(key.equals("")){
            mStaffModels.setValue(null);
            return;
        }

        // Reads the tables that setupStaffCategory fills; with empty tables the result is an empty
        // list, not null.
        Realm realm = Realm.getDefaultInstance();
        ArrayList<StaffModel> staffModels = new ArrayList<>();

        // Substring match ignoring case, e.g. key "nor" matches a region named "North"; regions
        // come first in the result, then teams, then staff, each sorted by name.
        RealmResults<RegionRealmItem> regionRealmItems = realm.where(RegionRealmItem.class)
                .contains("region_name",key, Case.INSENSITIVE)
                .findAll();
        // sort returns new results rather than sorting in place, hence the reassignment.
        regionRealmItems = regionRealmItems.sort("region_name", Sort.ASCENDING);
        ListIterator<RegionRealmItem> regionRealmItemListIterator = regionRealmItems.listIterator();
        while (regionRealmItemListIterator.hasNext()){
            RegionRealmItem regionRealmItem = regionRealmItemListIterator.next();
            StaffModel staffModel = new StaffModel();
            staffModel.setRegion_name(regionRealmItem.getRegion_name());
            staffModel.setRegion_id(regionRealmItem.getRegion_id());
            staffModel.setShowName(StringCapUtil.CapWords(regionRealmItem.getRegion_name()));
            // A region row stands for the whole region: "-11" and "-111" are the team code and
            // staff id that these rows carry for all teams and all staff.
            staffModel.setTeam_name("All Team");//all team
            staffModel.setTeam_code("-11");//all team
            staffModel.setStaff_name("All Staff");//all staff
            staffModel.setStaff_id("-111");//all staff

            staffModels.add(staffModel);
        }

        RealmResults<TeamRealmItem> teamRealmItems = realm.where(TeamRealmItem.class)
                .contains("team_name", key, Case.INSENSITIVE)
                .findAll();
        teamRealmItems = teamRealmItems.sort("team_name", Sort.ASCENDING);
        ListIterator<TeamRealmItem> teamRealmItemListIterator = teamRealmItems.listIterator();
        while (teamRealmItemListIterator.hasNext()){
            TeamRealmItem teamRealmItem = teamRealmItemListIterator.next();
            StaffModel staffModel = new StaffModel();
            staffModel.setRegion_name(teamRealmItem.getRegion_name());
            staffModel.setRegion_id(teamRealmItem.getRegion_id());
            staffModel.setTeam_name(teamRealmItem.getTeam_name());
            staffModel.setTeam_code(teamRealmItem.getTeam_code());
            // Team names are shown as stored, unlike region and staff names, which pass through
            // CapWords.
            staffModel.setShowName(teamRealmItem.getTeam_name());
            // A team row uses the same "-111" staff id as region rows to mean all staff in the
            // team.
            staffModel.setStaff_name("All Staff");//all staff
            staffModel.setStaff_id("-111");//all staff

            staffModels.add(staffModel);
        }

        RealmResults<StaffRealmItem> staffRealmItems = realm.where(StaffRealmItem.class)
                .contains("staff_name",key,Case.INSENSITIVE)
                .findAll();
        staffRealmItems = staffRealmItems.sort("staff_name",Sort.ASCENDING);
        ListIterator<StaffRealmItem> staffRealmItemListIterator = staffRealmItems.listIterator();
        while (staffRealmItemListIterator.hasNext()){
            StaffRealmItem staffRealmItem = staffRealmItemListIterator.next();
            StaffModel staffModel = new StaffModel();
            staffModel.setRegion_name(staffRealmItem.getRegion_name());
            staffModel.setRegion_id(staffRealmItem.getRegion_id());
            staffModel.setTeam_name(staffRealmItem.getTeam_name());
            staffModel.setTeam_code(staffRealmItem.getTeam_code());
            staffModel.setStaff_name(staffRealmItem.getStaff_name());
            staffModel.setStaff_id(staffRealmItem.getStaff_id());
            // The display text is the capitalised staff name followed by the team in brackets,
            // built as CapWords(name) + " ( " + team + " )".
            staffModel.setShowName(
                    StringCapUtil.CapWords(staffRealmItem.getStaff_name()) + " ( "+
                    staffRealmItem.getTeam_name() + " )"
            );
            staffModels.add(staffModel);
        }

        // The StaffModel rows hold copied strings, not Realm objects, so they stay usable after
        // the instance is closed.
        realm.close();
        mStaffModels.setValue(staffModels);
    }

    /**
     * context must be an AppCompatActivity, because every callback casts it to call runOnUiThread.
     * The request is built with isReturningToMainThread(false), and the callbacks wrap all UI and
     * LiveData work in runOnUiThread, since LiveData setValue must run on the main thread.
     */
    public void refreshStaffItems(Context context) {
        BodyParameterBuilder parameterBuilder = new BodyParameterBuilder()
                .action("GetStaffs")
                .token(SharedPreferenceUtil.getSharedPreferences(getApplication().getApplicationContext())
                        .getString("token",""))
                .staffId(SharedPreferenceUtil.getSharedPreferences(getApplication().getApplicationContext())
                        .getString("staff_id", ""));

        // Cancelling the dialog cancels the request by the same "GetStaffs" name that is used as
        // its action.
        ApiDialog apiDialog = new ApiDialog
                .ApiDialogBuilder(context)
                .onCancelListener(dialog -> HttpManager.getInstance().cancel("GetStaffs"))
                .build();

        new ApiPost.ApiPostBuilder(context)
                .actionName("GetStaffs")
                .bodyParams(parameterBuilder.build())
                .apiDialog(apiDialog)
                .isReturningToMainThread(false)
                .build()
                .request(new TypeToken<BaseResponseData<ArrayList<StaffItem>>>(){}.getType(), new ApiResponseListener(context, true) {

                    @Override
                    public void onFail(String message) {
                        ((AppCompatActivity) context).runOnUiThread(() -> {
                            WindowUtil.getInstance().dismissProgressDialog();
                            LogUtil.logError(ApiResponseListener.class, message,false);
                            ToastUtil.showToast(context, context.getString(R.string.text_fail_to_connect_to_server), false);
                            logout();
                        });
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);

                        // A result that is not BaseResponseData is treated like a failure and also
                        // ends in logout.
                        if (!(result instanceof BaseResponseData )) {
                            ((AppCompatActivity) context).runOnUiThread(() -> {
                                WindowUtil.getInstance().dismissProgressDialog();
                                ToastUtil.showToast(context, "response type failed", false);
                                logout();
                            });
                            return;
                        }
                        // Unchecked cast; the element type comes from the TypeToken passed to
                        // request.
                        BaseResponseData<ArrayList<StaffItem>> staffItemResponseData = (BaseResponseData<ArrayList<StaffItem>>) result;

                        if (staffItemResponseData.getStatus().equals(ResponseStatus.OK)) {
                            // Runs on the callback's thread and finishes the Realm writes before
                            // mStaffItems is posted, so an observer that searches on that update
                            // finds the new data.
                            setupStaffCategory(staffItemResponseData.getData());

                            ((AppCompatActivity) context).runOnUiThread(() -> {
                                mStaffItems.setValue(staffItemResponseData.getData());
                            });

                        } else {
                            ((AppCompatActivity) context).runOnUiThread(() -> {
                                WindowUtil.getInstance().dismissProgressDialog();
                                // Non-OK statuses are handed to handleExceptionalResponseStatus
                                // after the dialog is dismissed; mStaffItems keeps its old value.
                                handleExceptionalResponseStatus(staffItemResponseData);
                            });

                        }
                    }

                });
    }

    /**
     * Stores the response in two transactions. The first upserts every staff record by converting
     * the list to JSON with Gson, so StaffRealmItem fields must match StaffItem's JSON names and
     * need a primary key for updates to match existing rows. The second derives the region and
     * team records.
     */
    private void setupStaffCategory(ArrayList<StaffItem> data) {
        Realm.init(getApplication());
        Realm realm = Realm.getDefaultInstance();

        realm.executeTransaction(realm1 -> {
            realm1.createOrUpdateAllFromJson(StaffRealmItem.class, new Gson().toJson(data ));
        });

        // Used as seen-sets keyed by id (the values are unused), so each region and team is
        // written once per batch; e.g. ten staff in region R1 yield one region record.
        HashMap<String, String> hmRegion = new HashMap<>();
        HashMap<String, String> hmTeam = new HashMap<>();

        realm.beginTransaction();

        for (StaffItem staffItem : data) {
            // Staff with a null or empty region id add no region; the first staff seen for an id
            // supplies the name, and copyToRealmOrUpdate replaces any stored region with that id.
            if (!StringUtil.isNullorEmpty(staffItem.getRegion_id())
                    && !hmRegion.containsKey(staffItem.getRegion_id())) {
                hmRegion.put(staffItem.getRegion_id(), "");

                RegionRealmItem regionRealmItem = new RegionRealmItem();
                regionRealmItem.setRegion_id(staffItem.getRegion_id());
                regionRealmItem.setRegion_name(staffItem.getRegion_name());
                realm.copyToRealmOrUpdate(regionRealmItem);
            }

            if (!StringUtil.isNullorEmpty(staffItem.getTeam_code())
                    && !hmTeam.containsKey(staffItem.getTeam_code())) {
                hmTeam.put(staffItem.getTeam_code(), "");

                // A team record takes its region from the first staff seen with that team code.
                TeamRealmItem teamRealmItem = new TeamRealmItem();
                teamRealmItem.setTeam_code(staffItem.getTeam_code());
                teamRealmItem.setTeam_name(staffItem.getTeam_name());
                teamRealmItem.setRegion_id(staffItem.getRegion_id());
                teamRealmItem.setRegion_name(staffItem.getRegion_name());
                realm.copyToRealmOrUpdate(teamRealmItem);
            }
        }

        // Commit must come before close; both transactions write to the default Realm that
        // searchStaffItems reads.
        realm.commitTransaction();
        realm.close();
    }
}
