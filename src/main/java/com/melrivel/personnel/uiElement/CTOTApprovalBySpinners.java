/*
 * Fills the first- and second-level approver spinners of a CT/OT request through the shared
 * AddCTOTViewModel. getApprovalBy clears the approver list, requests the approval routing status
 * and observes both; the status then decides whether the signed-in staff member is the approver
 * itself or which approver list is fetched. Repository listeners write their results into the view
 * model, and the observers here build a new spinner adapter on each value.
 */
package com.melrivel.personnel.uiElement;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.personnel.R;
import com.melrivel.personnel.adapter.HighLightSelectionArrayAdapter;
import com.melrivel.personnel.api.listener.CTOTApprovalByGroupAndStaffSpinnerResponseListener;
import com.melrivel.personnel.api.listener.CTOTApprovalByGroupSpinnerResponseListener;
import com.melrivel.personnel.api.listener.CTOTApprovalByStaffsSpinnerResponseListener;
import com.melrivel.personnel.api.listener.GetCTOTApprovalByStatusResponseListener;
import com.melrivel.personnel.model.localmodel.ApprovalByModel;
import com.melrivel.personnel.model.submodel.StaffData;
import com.melrivel.personnel.repository.ApprovalByGroupAndStaffRepository;
import com.melrivel.personnel.repository.ApprovalByGroupRepository;
import com.melrivel.personnel.repository.ApprovalByStaffRepository;
import com.melrivel.personnel.repository.GetApprovalByStatusRepository;
import com.melrivel.personnel.viewModel.AddCTOTViewModel;

import java.util.ArrayList;

/**
 * The approver spinners and their sections on the CT/OT, switch and substitute forms, which all
 * ask for approvers of CT/OT.
 */
public class CTOTApprovalBySpinners {

    private AppCompatActivity mActivity;
    private AddCTOTViewModel mViewModel;
    private Spinner mApprovalBySpinner;
    private Spinner mApprovalByLevelTwoSpinner;
    private View mApprovalBySection;
    private View mApprovalByLevelTwoSection;

    public CTOTApprovalBySpinners(AppCompatActivity activity, AddCTOTViewModel viewModel,
                                  Spinner approvalBySpinner, Spinner approvalByLevelTwoSpinner,
                                  View approvalBySection, View approvalByLevelTwoSection) {
        mActivity = activity;
        mViewModel = viewModel;
        mApprovalBySpinner = approvalBySpinner;
        mApprovalByLevelTwoSpinner = approvalByLevelTwoSpinner;
        mApprovalBySection = approvalBySection;
        mApprovalByLevelTwoSection = approvalByLevelTwoSection;
    }

    /**
     * Each call registers another pair of observers on the activity's lifecycle, and the routing
     * request is sent before they are attached; LiveData still hands a value set in between to the
     * new observer.
     */
    public void getApprovalBy() {
        // Setting an empty list first gives the first-level spinner an empty adapter until the
        // fetched approvers arrive.
        mViewModel.setApprovalBys(new ArrayList<>());
        new GetApprovalByStatusRepository(mActivity)
                .getApprovalByStatus(1, new GetCTOTApprovalByStatusResponseListener(mActivity, mViewModel));

        mViewModel
                .getApprovalBysLiveData()
                .observe(mActivity, this::observeApprovalBys);

        mViewModel.getApprovalByStatusLiveData().observe(mActivity, this::observeApprovalByStatus);
    }

    /**
     * A new adapter is built for each update, so the spinner's items and selection follow the
     * latest list instead of being merged with the old one.
     */
    private void observeApprovalBys(ArrayList<ApprovalByModel> approvalBys) {
        ArrayAdapter<ApprovalByModel> adapter =
                new HighLightSelectionArrayAdapter<>(mApprovalBySpinner,
                        mActivity,
                        R.layout.spinner_item_header,
                        approvalBys);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        mApprovalBySpinner.setAdapter(adapter);
        // The drop-down is offset by the top-margin dimension so the list opens below the header
        // instead of over it.
        mApprovalBySpinner.setDropDownVerticalOffset(mActivity.getResources().getDimensionPixelSize(R.dimen.spinner_layout_top_margin));
    }

    /**
     * A status other than the four cases leaves both sections and the view model as they are.
     */
    private void observeApprovalByStatus(String approvalByStatus) {
        switch (approvalByStatus) {

            // With automatic approval the approver is the signed-in staff id from shared
            // preferences, or an empty id if none is stored, and neither spinner section is shown
            // since there is nothing to choose.
            case "AUTO":
                ApprovalByModel approvalByModel = new ApprovalByModel();
                approvalByModel.setId(SharedPreferenceUtil
                        .getSharedPreferences(mActivity).getString("staff_id", ""));
                mViewModel.setApprovalBy(approvalByModel);

                mApprovalBySection.setVisibility(View.GONE);
                mApprovalByLevelTwoSection.setVisibility(View.GONE);
                break;
            // One approver level only: the first section keeps its visibility and the second is
            // hidden; the request asks for the CTOT approver list.
            case "STAFF":
                new ApprovalByStaffRepository(mActivity)
                        .getApprovalByStaffs(new CTOTApprovalByStaffsSpinnerResponseListener(mActivity, mViewModel), "CTOT");
                mApprovalByLevelTwoSection.setVisibility(View.GONE);
                break;
            case "GROUP":
                new ApprovalByGroupRepository(mActivity)
                        .getApprovalByGroups(new CTOTApprovalByGroupSpinnerResponseListener(mActivity, mViewModel), "CTOT");
                mApprovalByLevelTwoSection.setVisibility(View.GONE);
                break;
            // Both levels are shown, and every change of the chosen approver refills the
            // second-level spinner from that approver's additional data.
            case "GROUP,STAFF":
                new ApprovalByGroupAndStaffRepository(mActivity)
                        .getApprovalByGroupAndStaffs(new CTOTApprovalByGroupAndStaffSpinnerResponseListener(mActivity, mViewModel), "CTOT");
                mApprovalByLevelTwoSection.setVisibility(View.VISIBLE);
                mViewModel
                        .getApprovalByLiveData()
                        .observe(mActivity, approvalBy -> observeApprovalBy(approvalBy.getAdditionalData()));
                break;
        }
    }

    /**
     * An approver without additional data, such as a single staff member, gives an empty
     * second-level list and clears the second-level choice so an earlier group's staff is not
     * kept.
     */
    private void observeApprovalBy(ArrayList<StaffData> approvalByLevelTwo) {

        if (approvalByLevelTwo == null) {
            approvalByLevelTwo = new ArrayList<>();
            mViewModel.setApprovalByLevelTwo(null);
        }

        ArrayAdapter<StaffData> adapter =
                new HighLightSelectionArrayAdapter<>(mApprovalByLevelTwoSpinner, mActivity, R.layout.spinner_item_header, approvalByLevelTwo);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        mApprovalByLevelTwoSpinner.setAdapter(adapter);
        mApprovalByLevelTwoSpinner.setDropDownVerticalOffset(mActivity.getResources().getDimensionPixelSize(R.dimen.spinner_layout_top_margin));
    }
}
