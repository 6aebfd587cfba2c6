/*
 * Maps a successful staff-list response into ApprovalByModel entries for
 * NewLeaveScheduleActivityViewModel. Staff ids become string ids, and names are passed through
 * StringCapUtil.CapWords for display. Non-OK statuses never reach this class because
 * BaseApiResponseListener routes them elsewhere.
 */
package com.melrivel.personnel.api.listener;

import android.content.Context;

import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.localmodel.ApprovalByModel;
import com.melrivel.personnel.model.submodel.StaffData;
import com.melrivel.personnel.util.StringCapUtil;
import com.melrivel.personnel.viewModel.NewLeaveScheduleActivityViewModel;

import java.util.ArrayList;

/**
 * fills the approval-by list with staffs
 */
public class ApprovalByStaffsSpinnerResponseListener extends BaseApiResponseListener {
    private NewLeaveScheduleActivityViewModel mNewLeaveScheduleActivityViewModel;

    public ApprovalByStaffsSpinnerResponseListener(Context context, NewLeaveScheduleActivityViewModel newLeaveScheduleActivityViewModel) {
        super(context);
        mNewLeaveScheduleActivityViewModel = newLeaveScheduleActivityViewModel;
    }

    @Override
    public void successCallBack(Object object) {
        BaseResponseData response = (BaseResponseData) object;
        // Unchecked cast: elements must be StaffData, or reading them below throws
        // ClassCastException.
        ArrayList<StaffData> list = (ArrayList<StaffData>) response.getData();
        String[] groups = new String[list.size()];

        for (int i = 0; i < list.size(); i++) {
            StaffData d = list.get(i);
            groups[i] = d.getStaff_name();
        }

        ArrayList<ApprovalByModel> approvalByModels = new ArrayList<>();
        for (StaffData s : list) {
            ApprovalByModel approvalByModel = new ApprovalByModel();
            // Concatenating with "" turns the staff id into its string form for setId, e.g. an id
            // of 42 becomes "42".
            approvalByModel.setId(s.getStaff_id() + "");
            // Only the CapWords result is stored as the display name; the raw name is not kept on
            // the model.
            approvalByModel.setDisplayName(StringCapUtil.CapWords(s.getStaff_name()));
            approvalByModels.add(approvalByModel);
        }

        mNewLeaveScheduleActivityViewModel.setApprovalBys(approvalByModels);
    }
}
