/*
 * Fetches the groups and staff that a request of a given type can be assigned to. The staff id and
 * token come from shared preferences and are sent with the caller's type under
 * GetAssignToGroupsAndStaffs. The reply is parsed as a BaseResponseData wrapping a list of
 * AssignToGroupsAndStaffs and passed to the caller's listener.
 */
package com.melrivel.personnel.repository;

import android.content.ContentValues;
import android.content.Context;

import com.melrivel.android.httpmanager.listener.HttpRequestListener;
import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.personnel.api.ApiPost;
import com.melrivel.personnel.api.builder.BodyParameterBuilder;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.submodel.AssignToGroupsAndStaffs;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ApprovalByGroupAndStaffRepository {

    Context mContext;

    public ApprovalByGroupAndStaffRepository(Context context) {
        this.mContext = context;
    }

    /**
     * requestType is passed through unchanged as the type parameter, so the caller decides which
     * kind of request the list is for.
     */
    public void getApprovalByGroupAndStaffs(HttpRequestListener httpRequestListener, String requestType) {

        String staffId = SharedPreferenceUtil.getSharedPreferences(mContext).getString("staff_id", "");

        String token = SharedPreferenceUtil.getSharedPreferences(mContext).getString("token", "YOUR_DEFAULT_TOKEN");

        ContentValues body = new BodyParameterBuilder().action("GetAssignToGroupsAndStaffs").staffId(staffId).type(requestType).token(token).build();

        ApiPost apiPost = new ApiPost.ApiPostBuilder(mContext)
                .actionName("GetAssignToGroupsAndStaffs")
                .bodyParams(body)
                .apiDialog(null)
                .build();

        // The anonymous TypeToken keeps the nested generic type, so the parser can build
        // AssignToGroupsAndStaffs elements rather than untyped maps.
        Type types = new TypeToken<BaseResponseData<ArrayList<AssignToGroupsAndStaffs>>>() {
        }.getType();

        apiPost.request(types, httpRequestListener);

    }
}
