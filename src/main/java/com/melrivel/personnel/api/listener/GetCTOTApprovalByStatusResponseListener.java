/*
 * Reads the assign-to type id from a successful ApprovalByStatus response and passes it to
 * AddCTOTViewModel.
 */
package com.melrivel.personnel.api.listener;

import android.content.Context;

import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.submodel.ApprovalByStatus;
import com.melrivel.personnel.viewModel.AddCTOTViewModel;

public class GetCTOTApprovalByStatusResponseListener extends BaseApiResponseListener {
    private AddCTOTViewModel mViewModel;

    public GetCTOTApprovalByStatusResponseListener(Context context, AddCTOTViewModel viewModel) {
        super(context);
        mViewModel = viewModel;
    }

    @Override
    public void successCallBack(Object object) {
        BaseResponseData response = (BaseResponseData) object;
        // getData() must hold an ApprovalByStatus; a null payload throws NullPointerException on
        // the next line.
        ApprovalByStatus data = (ApprovalByStatus) response.getData();
        mViewModel.setApprovalByStatus(data.getAssign_to_type_id());
    }

}
