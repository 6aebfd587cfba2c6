/*
 * Posts the "GetAssignToStaffs" action for the staff member saved in shared preferences and hands
 * the parsed staff list to the caller's listener. The staff id and token are read fresh on each
 * call, joined with the action and the approval state into body parameters, and sent through an
 * ApiPost built for that same action.
 */
package com.melrivel.personnel.repository;

import android.content.ContentValues;
import android.content.Context;

import com.melrivel.android.httpmanager.listener.HttpRequestListener;
import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.personnel.api.ApiPost;
import com.melrivel.personnel.api.builder.BodyParameterBuilder;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.submodel.StaffData;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ApprovalByStaffRepository   {

    Context mContext;

    public ApprovalByStaffRepository(Context context){
        mContext = context;
    }

    /**
     * approveState goes into the body through the builder's type setter unchanged; this method
     * does no check on its value.
     */
    public void getApprovalByStaffs(HttpRequestListener listener,String approveState){

        String staffId;
        String token;

        staffId = SharedPreferenceUtil.getSharedPreferences(mContext).getString("staff_id", "");
        token = SharedPreferenceUtil.getSharedPreferences(mContext).getString("token", "YOUR_API_TOKEN");

        ContentValues contentValues = new BodyParameterBuilder()
                .action("GetAssignToStaffs")
                .staffId(staffId)
                .type(approveState)
                .token(token)
                .build();

        ApiPost<BaseResponseData<ArrayList<StaffData>>> apiPost = new ApiPost.ApiPostBuilder<BaseResponseData<ArrayList<StaffData>>>( mContext)
                .actionName("GetAssignToStaffs")
                .bodyParams(contentValues)
                .apiDialog(null)
                .build();

        // Gson needs the TypeToken subclass here because erasure would otherwise drop the
        // StaffData element type of the list.
        apiPost.request(
                new TypeToken<BaseResponseData<ArrayList<StaffData>>>() {
                }.getType(), listener);
    }
}
