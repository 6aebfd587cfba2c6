/*
 * Maps a successful groups response into ApprovalByModel entries for AddCTOTViewModel, using the
 * level code as id and the level name as label. No staff data is attached, unlike the
 * groups-and-staffs listener.
 */
package com.melrivel.personnel.api.listener;

import android.content.Context;

import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.localmodel.ApprovalByModel;
import com.melrivel.personnel.model.submodel.AssignToGroupsData;
import com.melrivel.personnel.viewModel.AddCTOTViewModel;

import java.util.ArrayList;

/**
 * fills the approval-by list with groups
 */
public class CTOTApprovalByGroupSpinnerResponseListener extends BaseApiResponseListener {
    private AddCTOTViewModel mViewModel;

    public CTOTApprovalByGroupSpinnerResponseListener(Context context, AddCTOTViewModel viewModel) {
        super(context);
        mViewModel = viewModel;
    }

    @Override
    public void successCallBack(Object object) {
        BaseResponseData response = (BaseResponseData) object;
        // Unchecked cast: elements must be AssignToGroupsData, or reading them in the loops throws
        // ClassCastException.
        ArrayList<AssignToGroupsData> list = (ArrayList<AssignToGroupsData>) response.getData();
        String[] groups = new String[list.size()];

        for (int i = 0; i < list.size(); i++) {
            AssignToGroupsData d = list.get(i);
            groups[i] = d.getLevel_name();
        }

        ArrayList<ApprovalByModel> approvalByModels = new ArrayList<>();
        // One model per group, in response order. An empty response gives the view model an empty
        // list.
        for (AssignToGroupsData s : list) {
            ApprovalByModel approvalByModel = new ApprovalByModel();
            approvalByModel.setId(s.getLevel_code());
            approvalByModel.setDisplayName(s.getLevel_name());
            approvalByModels.add(approvalByModel);
        }
        mViewModel.setApprovalBys(approvalByModels);
    }
}
