/*
 * Asks the server for the groups tied to the "GetAssignToGroups" action, filtered by an approval
 * state, for the staff member saved in shared preferences. The stored staff id and token are
 * packed with the action and state into body parameters and posted. The method returns nothing, so
 * the list of group entries reaches the caller only through the supplied listener.
 */
package com.melrivel.personnel.repository;

import android.content.ContentValues;
import android.content.Context;

import com.melrivel.android.httpmanager.listener.HttpRequestListener;
import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.personnel.api.ApiPost;
import com.melrivel.personnel.api.builder.BodyParameterBuilder;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.submodel.AssignToGroupsData;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ApprovalByGroupRepository {

    Context mContext;

    public ApprovalByGroupRepository(Context context){
        mContext = context;
    }

    public void getApprovalByGroups(HttpRequestListener listener, String approveState){

        String staffId;
        String token;

        // Preferences are read on every call, so a staff id or token saved after construction is
        // used by the next request.
        staffId = SharedPreferenceUtil.getSharedPreferences(mContext).getString("staff_id", "");
        token = SharedPreferenceUtil.getSharedPreferences(mContext).getString("token", "YOUR_API_TOKEN");

        ContentValues contentValues = new BodyParameterBuilder()
                .action("GetAssignToGroups")
                .staffId(staffId)
                .type(approveState)
                .token(token)
                .build();

        ApiPost<BaseResponseData<ArrayList<AssignToGroupsData>>> apiPost = new ApiPost.ApiPostBuilder<BaseResponseData<ArrayList<AssignToGroupsData>>>( mContext)
                .actionName("GetAssignToGroups")
                .bodyParams(contentValues)
                .apiDialog(null)
                .build();

        // The anonymous TypeToken subclass keeps the full generic type at runtime, which Gson
        // needs to build AssignToGroupsData elements.
        apiPost.request(
                new TypeToken<BaseResponseData<ArrayList<AssignToGroupsData>>>() {
                }.getType(), listener);
    }
}
