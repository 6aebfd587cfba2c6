/*
 * Maps a successful groups response into ApprovalByModel entries and passes them to
 * NewLeaveScheduleActivityViewModel. Each entry uses the level code as id and the level name as
 * label. Unlike the groups-and-staffs listener, no staff list is attached.
 */
package com.melrivel.personnel.api.listener;

import android.content.Context;

import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.localmodel.ApprovalByModel;
import com.melrivel.personnel.model.submodel.AssignToGroupsData;
import com.melrivel.personnel.viewModel.NewLeaveScheduleActivityViewModel;

import java.util.ArrayList;

/**
 * fills the approval-by list with groups
 */
public class ApprovalByGroupsSpinnerResponseListener extends BaseApiResponseListener {
    private NewLeaveScheduleActivityViewModel mNewLeaveScheduleActivityViewModel;

    public ApprovalByGroupsSpinnerResponseListener(Context context, NewLeaveScheduleActivityViewModel newLeaveScheduleActivityViewModel) {
        super(context);
        mNewLeaveScheduleActivityViewModel = newLeaveScheduleActivityViewModel;
    }

    @Override
    public void successCallBack(Object object) {
        BaseResponseData response = (BaseResponseData) object;
        // Unchecked cast: elements must be AssignToGroupsData, or the loops throw
        // ClassCastException when they read them.
        ArrayList<AssignToGroupsData> list = (ArrayList<AssignToGroupsData>) response.getData();
        String[] groups = new String[list.size()];

        for (int i = 0; i < list.size(); i++) {
            AssignToGroupsData d = list.get(i);
            groups[i] = d.getLevel_name();
        }

        ArrayList<ApprovalByModel> approvalByModels = new ArrayList<>();
        // One model per group, in response order. The view model receives an empty list when the
        // response holds no groups.
        for (AssignToGroupsData s : list) {
            ApprovalByModel approvalByModel = new ApprovalByModel();
            approvalByModel.setId(s.getLevel_code());
            approvalByModel.setDisplayName(s.getLevel_name());
            approvalByModels.add(approvalByModel);
        }
        mNewLeaveScheduleActivityViewModel.setApprovalBys(approvalByModels);
    }

}
