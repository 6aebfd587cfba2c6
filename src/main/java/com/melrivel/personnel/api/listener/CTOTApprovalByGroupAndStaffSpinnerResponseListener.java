/*
 * Turns a successful groups-with-staffs response into ApprovalByModel entries for
 * AddCTOTViewModel. Each group keeps its level code, level name and staff list. Only OK replies
 * reach successCallBack.
 */
package com.melrivel.personnel.api.listener;

import android.content.Context;

import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.localmodel.ApprovalByModel;
import com.melrivel.personnel.model.submodel.AssignToGroupsAndStaffs;
import com.melrivel.personnel.viewModel.AddCTOTViewModel;

import java.util.ArrayList;

/**
 * fills the approval-by list with groups and their staffs
 */
public class CTOTApprovalByGroupAndStaffSpinnerResponseListener extends BaseApiResponseListener {
    private AddCTOTViewModel mViewModel;


    public CTOTApprovalByGroupAndStaffSpinnerResponseListener(Context context, AddCTOTViewModel viewModel) {
        super(context);
        mViewModel = viewModel;
    }

    @Override
    public void successCallBack(Object object) {
        BaseResponseData response = (BaseResponseData) object;
        // Unchecked cast: elements must be AssignToGroupsAndStaffs, or the loop throws
        // ClassCastException. A null list throws NullPointerException.
        ArrayList<AssignToGroupsAndStaffs> list = (ArrayList<AssignToGroupsAndStaffs>) response.getData();
        ArrayList<ApprovalByModel> approvalByModels = new ArrayList<>();
        // Entries follow response order, and an empty response gives the view model an empty list.
        for (AssignToGroupsAndStaffs s : list) {
            ApprovalByModel approvalByModel = new ApprovalByModel();
            approvalByModel.setId(s.getLevel_code());
            approvalByModel.setDisplayName(s.getLevel_name());
            approvalByModel.setAdditionalData(s.getStaffs_data());
            approvalByModels.add(approvalByModel);
        }
        mViewModel.setApprovalBys(approvalByModels);
    }
}
