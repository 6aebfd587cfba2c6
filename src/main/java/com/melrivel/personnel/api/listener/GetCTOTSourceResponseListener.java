/*
 * Passes the list from a successful CTOT source response unchanged to AddCTOTViewModel.
 */
package com.melrivel.personnel.api.listener;

import android.content.Context;

import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.viewModel.AddCTOTViewModel;

import java.util.ArrayList;

public class GetCTOTSourceResponseListener extends BaseApiResponseListener {
    private AddCTOTViewModel mAddCTOTViewModel;

    public GetCTOTSourceResponseListener(Context context, AddCTOTViewModel viewModel) {
        super(context);
        mAddCTOTViewModel = viewModel;
    }

    @Override
    public void successCallBack(Object object) {
        BaseResponseData data = (BaseResponseData) object;
        // Raw ArrayList cast: the element type is not checked here, so the view model receives
        // whatever objects the response holds.
        ArrayList list = (ArrayList) data.getData();
        mAddCTOTViewModel.setCTOTSourceDatas(list);
    }
}
