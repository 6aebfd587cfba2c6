/*
 * Reads the assign-to type id from a successful ApprovalByStatus response and hands it to
 * NewLeaveScheduleActivityViewModel. Only OK replies reach successCallBack.
 */
package com.melrivel.personnel.api.listener;

import android.content.Context;

import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.submodel.ApprovalByStatus;
import com.melrivel.personnel.viewModel.NewLeaveScheduleActivityViewModel;

public class GetApprovalByStatusResponseListener extends BaseApiResponseListener {
    private NewLeaveScheduleActivityViewModel mNewLeaveScheduleActivityViewModel;

    public GetApprovalByStatusResponseListener(Context context, NewLeaveScheduleActivityViewModel newLeaveScheduleActivityViewModel) {
        super(context);
        mNewLeaveScheduleActivityViewModel = newLeaveScheduleActivityViewModel;
    }

    @Override
    public void successCallBack(Object object) {
        BaseResponseData response = (BaseResponseData) object;
        // getData() must hold an ApprovalByStatus, or this cast throws ClassCastException. A null
        // payload throws NullPointerException on the next line.
        ApprovalByStatus data = (ApprovalByStatus) response.getData();
        mNewLeaveScheduleActivityViewModel.setApprovalByStatus(data.getAssign_to_type_id());
    }

}
