/*
 * Only OK replies reach successCallBack, since BaseApiResponseListener filters the status first.
 */
package com.melrivel.personnel.api.listener;

import android.content.Context;

import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.viewModel.AddCTOTViewModel;

import java.util.ArrayList;

/**
 * passes the ctot types from the response to the view model
 */
public class GetCTOTTypeResponseListener extends BaseApiResponseListener {
    private AddCTOTViewModel mAddCTOTViewModel;

    public GetCTOTTypeResponseListener(Context context, AddCTOTViewModel addCTOTViewModel) {
        super(context);
        mAddCTOTViewModel = addCTOTViewModel;
    }

    @Override
    public void successCallBack(Object object) {
        BaseResponseData data = (BaseResponseData) object;
        // Raw ArrayList cast: elements are not checked here and go to the view model as received,
        // in response order.
        ArrayList list = (ArrayList) data.getData();
        mAddCTOTViewModel.setCTOTTypeDatas(list);
    }
}
