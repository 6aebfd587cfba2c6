/*
 * Turns a successful groups-with-staffs response into ApprovalByModel entries for
 * NewLeaveScheduleActivityViewModel. BaseApiResponseListener calls successCallBack only when the
 * status is OK, so this class handles only the mapping.
 */
package com.melrivel.personnel.api.listener;

import android.content.Context;

import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.localmodel.ApprovalByModel;
import com.melrivel.personnel.model.submodel.AssignToGroupsAndStaffs;
import com.melrivel.personnel.viewModel.NewLeaveScheduleActivityViewModel;

import java.util.ArrayList;

/**
 * fills the approval-by list with groups and their staffs
 */
public class ApprovalByGroupAndStaffsSpinnerResponseListener extends BaseApiResponseListener {
    private NewLeaveScheduleActivityViewModel mNewLeaveScheduleActivityViewModel;


    /**
     * The view model is held for the listener's lifetime and receives the mapped list when the
     * response arrives.
     */
    public ApprovalByGroupAndStaffsSpinnerResponseListener(Context context, NewLeaveScheduleActivityViewModel newLeaveScheduleActivityViewModel) {
        super(context);
        mNewLeaveScheduleActivityViewModel = newLeaveScheduleActivityViewModel;
    }

    @Override
    public void successCallBack(Object object) {
        BaseResponseData response = (BaseResponseData) object;
        // Unchecked cast: getData() must hold a list of AssignToGroupsAndStaffs, or the loop below
        // throws ClassCastException. A null list throws NullPointerException there.
        ArrayList<AssignToGroupsAndStaffs> list = (ArrayList<AssignToGroupsAndStaffs>) response.getData();

        ArrayList<ApprovalByModel> approvalByModels = new ArrayList<>();
        // Each group keeps its level code as id, its level name as display text and its staff list
        // as additional data, in response order. An empty list yields an empty model list.
        for (AssignToGroupsAndStaffs s : list) {
            ApprovalByModel approvalByModel = new ApprovalByModel();
            approvalByModel.setId(s.getLevel_code());
            approvalByModel.setDisplayName(s.getLevel_name());
            approvalByModel.setAdditionalData(s.getStaffs_data());
            approvalByModels.add(approvalByModel);
        }
        mNewLeaveScheduleActivityViewModel.setApprovalBys(approvalByModels);
    }
}
