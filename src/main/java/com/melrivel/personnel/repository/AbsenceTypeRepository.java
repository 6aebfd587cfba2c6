/*
 * Fetches the list of leave types for the current user. Staff id and token are read from shared
 * preferences and put into a GetLeaveType body. The request is posted through ApiPost, and the
 * reply is parsed as a BaseResponseData wrapping a list of LeaveTypeData, which goes to the
 * caller's listener.
 */
package com.melrivel.personnel.repository;

import android.content.ContentValues;
import android.content.Context;

import com.melrivel.android.httpmanager.listener.HttpRequestListener;
import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.personnel.api.ApiPost;
import com.melrivel.personnel.api.builder.BodyParameterBuilder;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.submodel.LeaveTypeData;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AbsenceTypeRepository {

    private Context mContext;



    public AbsenceTypeRepository(Context context) {
        this.mContext = context;
    }

    public void getLeaveTypes(HttpRequestListener httpRequestListener) {

        // With no stored staff id an empty string is sent, and with no stored token a fixed
        // default string is sent, so the request is still built.
        String staffId = SharedPreferenceUtil.getSharedPreferences(mContext).getString("staff_id", "");
        String token = SharedPreferenceUtil.getSharedPreferences(mContext).getString("token", "YOUR_DEFAULT_TOKEN");

        ContentValues body = new BodyParameterBuilder().action("GetLeaveType").staffId(staffId).token(token).build();

        ApiPost apiPost = new ApiPost.ApiPostBuilder(mContext)
                .actionName("GetLeaveType")
                .bodyParams(body)
                .apiDialog(null)
                .build();

        // The anonymous TypeToken subclass keeps the full generic type, which a plain class
        // literal would lose, so the parser can build the nested list.
        Type types = new TypeToken<BaseResponseData<ArrayList<LeaveTypeData>>>(){}.getType();

        apiPost.request(types ,httpRequestListener);

    }


}
