/*
 * Maps a successful staff-list response into ApprovalByModel entries for AddCTOTViewModel. Staff
 * ids become string ids, and names are passed through StringCapUtil.CapWords for display.
 */
package com.melrivel.personnel.api.listener;

import android.content.Context;

import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.localmodel.ApprovalByModel;
import com.melrivel.personnel.model.submodel.StaffData;
import com.melrivel.personnel.util.StringCapUtil;
import com.melrivel.personnel.viewModel.AddCTOTViewModel;

import java.util.ArrayList;

/**
 * fills the approval-by list with staffs
 */
public class CTOTApprovalByStaffsSpinnerResponseListener extends BaseApiResponseListener {
    private AddCTOTViewModel mViewModel;

    public CTOTApprovalByStaffsSpinnerResponseListener(Context context, AddCTOTViewModel viewModel) {
        super(context);
        mViewModel = viewModel;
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
            // Concatenating with "" gives the id's string form, e.g. 42 becomes "42".
            approvalByModel.setId(s.getStaff_id() + "");
            // Only the CapWords result is kept as the display name.
            approvalByModel.setDisplayName(StringCapUtil.CapWords(s.getStaff_name()));
            approvalByModels.add(approvalByModel);
        }

        mViewModel.setApprovalBys(approvalByModels);
    }
}
