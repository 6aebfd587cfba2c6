/*
 * Fetches approval counts or records by status for one request type, on behalf of the staff member
 * stored in shared preferences. The staff id and token are read on each call, combined with the
 * action and the request type into body parameters, and posted. The response is parsed as a single
 * ApprovalByStatus object and delivered to the listener.
 */
package com.melrivel.personnel.repository;

import android.content.ContentValues;
import android.content.Context;

import com.melrivel.android.httpmanager.listener.HttpRequestListener;
import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.personnel.api.ApiPost;
import com.melrivel.personnel.api.builder.BodyParameterBuilder;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.submodel.ApprovalByStatus;
import com.google.gson.reflect.TypeToken;

public class GetApprovalByStatusRepository {

    private Context mContext;

    public GetApprovalByStatusRepository(Context context) {
        this.mContext = context;
    }

    public void getApprovalByStatus(Integer requestTypeId, HttpRequestListener listener){

        String staffId ;
        String token;

        staffId = SharedPreferenceUtil.getSharedPreferences(mContext).getString("staff_id", "");
        // This token read falls back to an empty string.
        token = SharedPreferenceUtil.getSharedPreferences(mContext).getString("token", "");

        // The request type is turned into text with toString, so a null requestTypeId throws
        // NullPointerException before anything is sent.
        ContentValues contentValues = new BodyParameterBuilder()
                .action("GetApprovalByStatus")
                .staffId(staffId)
                .requestType(requestTypeId.toString())
                .token(token)
                .build();

        ApiPost<BaseResponseData<ApprovalByStatus>> apiPost = new ApiPost.ApiPostBuilder< BaseResponseData<ApprovalByStatus>>( mContext)
                .actionName("GetApprovalByStatus")
                .bodyParams(contentValues)
                .apiDialog(null)
                .build();


        // Expects one ApprovalByStatus object inside the response wrapper, not a list.
        apiPost.request(new TypeToken<BaseResponseData<ApprovalByStatus>>() {}.getType(), listener);
    }
}
