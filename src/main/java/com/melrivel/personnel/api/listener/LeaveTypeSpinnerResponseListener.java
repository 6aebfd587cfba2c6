/*
 * Passes the list payload of a leave-type response to the new-leave-schedule view model without
 * converting it.
 */
package com.melrivel.personnel.api.listener;

import android.content.Context;

import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.viewModel.NewLeaveScheduleActivityViewModel;

import java.util.ArrayList;

public class LeaveTypeSpinnerResponseListener extends BaseApiResponseListener {

    private NewLeaveScheduleActivityViewModel mNewLeaveScheduleActivityViewModel;

    public LeaveTypeSpinnerResponseListener(Context context,
                                            NewLeaveScheduleActivityViewModel newLeaveScheduleActivityViewModel) {
        super(context);
        mNewLeaveScheduleActivityViewModel = newLeaveScheduleActivityViewModel;
    }

    @Override
    public void successCallBack(Object object) {

        BaseResponseData baseResponseData = (BaseResponseData) object;
        // The cast is to a raw ArrayList, so the element types are not checked here. A payload
        // that is not an ArrayList throws ClassCastException.
        mNewLeaveScheduleActivityViewModel.setLeaveTypeDatas((ArrayList) baseResponseData.getData());

    }
}
