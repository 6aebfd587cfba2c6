/*
 * Loads the overtime and comp-time types for the staff member saved in shared preferences. Only
 * the action, staff id and token go into the body; no filter is sent. A fresh ApiPost is built for
 * each call and posts the request, and the parsed list of CTOTypeData is passed to the listener,
 * since the method itself returns nothing.
 */
package com.melrivel.personnel.repository;

import android.content.ContentValues;
import android.content.Context;

import com.melrivel.android.httpmanager.listener.HttpRequestListener;
import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.personnel.api.ApiPost;
import com.melrivel.personnel.api.builder.BodyParameterBuilder;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.submodel.CTOTypeData;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class GetCTOTTypeRepository {

    private Context mContext;

    public GetCTOTTypeRepository(Context context) {
        this.mContext = context;
    }

    public void getCTOTType(HttpRequestListener listener){
        String staffId;
        String token;

        staffId = SharedPreferenceUtil.getSharedPreferences(mContext).getString("staff_id", "");
        // Both values are reread on every call, so changes saved after construction apply to the
        // next request.
        token = SharedPreferenceUtil.getSharedPreferences(mContext).getString("token", "YOUR_API_TOKEN");


        ContentValues contentValues = new BodyParameterBuilder()
                .action("GetOvertimeAndComptimeType")
                .staffId(staffId)
                .token(token)
                .build();

        ApiPost<BaseResponseData<ArrayList<CTOTypeData>>> apiPost = new ApiPost.ApiPostBuilder<BaseResponseData<ArrayList<CTOTypeData>>>( mContext)
                .actionName("GetOvertimeAndComptimeType")
                .bodyParams(contentValues)
                .apiDialog(null)
                .build();

        // Gson needs the TypeToken subclass to keep the CTOTypeData element type, which erasure
        // would lose.
        apiPost.request(
                new TypeToken<BaseResponseData<ArrayList<CTOTypeData>>>() {
                }.getType(), listener);
    }
}
