/*
 * Receives the leave-balance API result and copies two values from its LeaveBalanceData payload,
 * the limited flag and the balance, into the view model given at construction.
 */
package com.melrivel.personnel.api.listener;

import android.content.Context;

import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.submodel.LeaveBalanceData;
import com.melrivel.personnel.viewModel.NewLeaveScheduleActivityViewModel;

public class LeaveBalanceResponseListener extends BaseApiResponseListener {

    private NewLeaveScheduleActivityViewModel mNewLeaveScheduleActivityViewModel;

    public LeaveBalanceResponseListener(Context context,
                                        NewLeaveScheduleActivityViewModel newLeaveScheduleActivityViewModel) {
        super(context);
        mNewLeaveScheduleActivityViewModel = newLeaveScheduleActivityViewModel;
    }

    @Override
    public void successCallBack(Object object) {

        BaseResponseData baseResponseData = (BaseResponseData) object;
        // The payload is cast without a check, so data of another type throws ClassCastException
        // here, and null data throws NullPointerException on the next line.
        LeaveBalanceData leaveBalanceData = (LeaveBalanceData) baseResponseData.getData();
        mNewLeaveScheduleActivityViewModel.setHasLimited(leaveBalanceData.getHasLimited());
        mNewLeaveScheduleActivityViewModel.setLeaveBalance(leaveBalanceData.getBalance());
    }
}
