/*
 * Fetches the staff list, groups the flat rows into a region, team and staff tree, and stores that
 * tree in AddSwitchViewModel, whose observer fills the department spinner. Choosing a department
 * fills the team spinner with that region's teams, and choosing a team fills the staff spinner,
 * each list sorted by name. Nothing here sets spinner listeners, so the forms must forward their
 * selection callbacks to the two public on-item-selected methods; the chosen region and team are
 * stored in the view model on the way.
 */
package com.melrivel.personnel.uiElement;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.melrivel.android.utillibrary.utils.ToastUtil;
import com.melrivel.android.utillibrary.utils.WindowUtil;
import com.melrivel.personnel.R;
import com.melrivel.personnel.adapter.HighLightSelectionArrayAdapter;
import com.melrivel.personnel.api.listener.BaseApiResponseListener;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.api.response.ResponseStatus;
import com.melrivel.personnel.model.localmodel.StaffModel;
import com.melrivel.personnel.model.localmodel.StaffsModel;
import com.melrivel.personnel.model.localmodel.StaffsRegionModel;
import com.melrivel.personnel.model.localmodel.StaffsTeamModel;
import com.melrivel.personnel.repository.GetStaffsRepository;
import com.melrivel.personnel.viewModel.AddSwitchViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The department, team and staff spinners of the switch and substitute forms. The forms hand their
 * spinners' selections on to the on-item-selected methods here.
 */
public class StaffSpinners {

    private AppCompatActivity mActivity;
    private AddSwitchViewModel mViewModel;
    private Spinner mDepartmentSpinner;
    private Spinner mTeamSpinner;
    private Spinner mStaffSpinner;

    public StaffSpinners(AppCompatActivity activity, AddSwitchViewModel viewModel,
                         Spinner departmentSpinner, Spinner teamSpinner, Spinner staffSpinner) {
        mActivity = activity;
        mViewModel = viewModel;
        mDepartmentSpinner = departmentSpinner;
        mTeamSpinner = teamSpinner;
        mStaffSpinner = staffSpinner;
    }

    /**
     * The error branches switch to the UI thread to dismiss the progress dialog and report the
     * problem, while the success branch only builds the tree and passes it to the view model,
     * whose observer then draws the department spinner.
     */
    public void getDepartments() {
        new GetStaffsRepository(mActivity)
                .getStaffs(new BaseApiResponseListener(mActivity) {

                    @SuppressWarnings("unchecked")
                    @Override
                    public void successCallBack(Object response) {
                        // A reply that is not a BaseResponseData is reported with a toast and
                        // produces no list.
                        if (!(response instanceof BaseResponseData)) {
                            mActivity.runOnUiThread(() -> {
                                WindowUtil.getInstance().dismissProgressDialog();
                                ToastUtil.showToast(mActivity, "response type failed", false);
                            });
                            return;
                        }
                        BaseResponseData baseResponseData = (BaseResponseData) response;
                        if (baseResponseData.getStatus().equals(ResponseStatus.OK)) {

                            // The cast is unchecked, so it relies on the repository returning
                            // StaffModel elements; any other element type would only fail once the
                            // loop reads the items.
                            ArrayList<StaffModel> staffModels = (ArrayList<StaffModel>) baseResponseData.getData();
                            getStaffsDropdownList(staffModels);
                        } else {
                            mActivity.runOnUiThread(() -> {
                                WindowUtil.getInstance().dismissProgressDialog();
                                handleExceptionalResponseStatus(baseResponseData);
                            });
                        }
                    }
                });

        mViewModel
                .getStaffsRegionModelHashMap()
                .observe(mActivity, this::observeStaffs);
    }

    /**
     * Each row falls into one of three cases: a new region (create region, team and staff), a
     * known region with a new team (create team and staff), or a known team (add the staff). For
     * rows R1/T1/S1, R1/T1/S2, R1/T2/S3 and R2/T1/S4 this gives R1 with teams T1 {S1, S2} and T2
     * {S3}, and R2 with its own T1 {S4}. Region and team names come from the first row seen; a
     * repeated staff id within a team replaces the earlier entry; an empty list gives an empty
     * tree.
     */
    private void getStaffsDropdownList(ArrayList<StaffModel> staffModels) {
        HashMap<String, StaffsRegionModel> staffsRegionModelHashMap = new HashMap<>();

        for (StaffModel item : staffModels) {

            if (!staffsRegionModelHashMap.containsKey(item.getRegion_id())) {
                StaffsRegionModel regionModel = new StaffsRegionModel();
                regionModel.setRegion_id(item.getRegion_id());
                regionModel.setRegion_name(item.getRegion_name());

                staffsRegionModelHashMap.put(regionModel.getRegion_id(), regionModel);


                StaffsTeamModel staffsTeamModel = new StaffsTeamModel();
                staffsTeamModel.setTeam_code(item.getTeam_code());
                staffsTeamModel.setTeam_name(item.getTeam_name());
                regionModel.getTeamModels().put(staffsTeamModel.getTeam_code(), staffsTeamModel);

                StaffsModel staffsModel = new StaffsModel();
                staffsModel.setStaff_id(item.getStaff_id());
                staffsModel.setStaff_name(item.getStaff_name());
                staffsTeamModel.getStaffsModels().put(staffsModel.getStaff_id(), staffsModel);

                // The region, its team and its staff member were all added above, so the checks
                // below must be skipped for this row.
                continue;
            }

            // Team codes are looked up only within the row's region, so the same code in two
            // regions gives two separate team entries.
            if (!staffsRegionModelHashMap.get(item.getRegion_id()).getTeamModels().containsKey(item.getTeam_code())) {
                StaffsTeamModel staffsTeamModel = new StaffsTeamModel();
                staffsTeamModel.setTeam_code(item.getTeam_code());
                staffsTeamModel.setTeam_name(item.getTeam_name());
                staffsRegionModelHashMap.get(item.getRegion_id())
                        .getTeamModels()
                        .put(staffsTeamModel.getTeam_code(), staffsTeamModel);

                StaffsModel staffsModel = new StaffsModel();
                staffsModel.setStaff_id(item.getStaff_id());
                staffsModel.setStaff_name(item.getStaff_name());
                staffsTeamModel.getStaffsModels().put(staffsModel.getStaff_id(), staffsModel);
                continue;
            }

            StaffsModel staffsModel = new StaffsModel();
            staffsModel.setStaff_id(item.getStaff_id());
            staffsModel.setStaff_name(item.getStaff_name());
            staffsRegionModelHashMap.get(item.getRegion_id())
                    .getTeamModels()
                    .get(item.getTeam_code())
                    .getStaffsModels()
                    .put(staffsModel.getStaff_id(), staffsModel);
        }

        // The whole tree is replaced on each fetch, so the department spinner shows only the
        // latest reply.
        mViewModel.setStaffsRegionModelHashMap(staffsRegionModelHashMap);
    }

    private void observeStaffs(HashMap<String, StaffsRegionModel> stringStaffsRegionModelHashMap) {

        ArrayList<StaffsRegionModel> staffsRegionModels = new ArrayList<>(stringStaffsRegionModelHashMap.values());
        // HashMap values have no fixed order, so they are sorted here; compareTo works on the raw
        // names and is case-sensitive, so the order can differ from the CapWords text the spinner
        // shows.
        Collections.sort(staffsRegionModels, (region1, region2) -> (region1.getRegion_name().compareTo(region2.getRegion_name())));
        show(mDepartmentSpinner, staffsRegionModels);
    }

    /**
     * Stores the region and replaces the team spinner's adapter; the staff spinner changes only
     * when the form forwards the team spinner's next selection to onItemSelectedTeamSpinner.
     */
    public void onItemSelectedDepartmentSpinner(AdapterView<?> adapterView, View view, int i, long id) {
        StaffsRegionModel staffsRegionModel = (StaffsRegionModel) adapterView.getItemAtPosition(i);
        mViewModel.setRegion(staffsRegionModel);
        ArrayList<StaffsTeamModel> staffsTeamModels = new ArrayList<>(staffsRegionModel.getTeamModels().values());
        getTeam(staffsTeamModels);
    }

    private void getTeam(ArrayList<StaffsTeamModel> staffsTeamModels) {

        Collections.sort(staffsTeamModels, (team1, team2) -> (team1.getTeam_name().compareTo(team2.getTeam_name())));
        show(mTeamSpinner, staffsTeamModels);
    }

    /**
     * Stores the team and rebuilds the staff spinner from that team's staff map, sorted by name.
     */
    public void onItemSelectedTeamSpinner(AdapterView<?> adapterView, View view, int i, long id) {
        StaffsTeamModel staffsTeamModel = (StaffsTeamModel) adapterView.getItemAtPosition(i);
        mViewModel.setTeam(staffsTeamModel);
        ArrayList<StaffsModel> staffsModels = new ArrayList<>(staffsTeamModel.getStaffsModels().values());
        getStaff(staffsModels);
    }

    private void getStaff(ArrayList<StaffsModel> staffsModels) {

        Collections.sort(staffsModels, (staff1, staff2) -> (staff1.getStaff_name().compareTo(staff2.getStaff_name())));
        show(mStaffSpinner, staffsModels);
    }

    /** Shows the items in the spinner, with its drop-down list opening below it. */
    private <T> void show(Spinner spinner, List<T> items) {
        // Uses the vertically centered header layout, and a new adapter for each call so no
        // earlier list's items are kept.
        ArrayAdapter<T> adapter = new HighLightSelectionArrayAdapter<>(spinner, mActivity, R.layout.spinner_item_header_center_vertical, items);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinner.setAdapter(adapter);
        spinner.setDropDownVerticalOffset(mActivity.getResources().getDimensionPixelSize(R.dimen.spinner_layout_top_margin));
    }
}
