/*
 * Requests the hour-based time entries for one type id, on behalf of the staff member saved in
 * shared preferences. Each call reads the staff id and token, adds them with the action and type
 * id to the body, and posts the request. The parsed list of TimeByHoursModel reaches the caller
 * only through the supplied listener.
 */
package com.melrivel.personnel.repository;

import android.content.ContentValues;
import android.content.Context;

import com.melrivel.android.httpmanager.listener.HttpRequestListener;
import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.personnel.api.ApiPost;
import com.melrivel.personnel.api.builder.BodyParameterBuilder;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.localmodel.TimeByHoursModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class GetTimeByHoursRepository {

    private Context mContext;

    public GetTimeByHoursRepository(Context context) {
        this.mContext = context;
    }

    /**
     * typeId is forwarded to the body unchanged; this method does not validate null or empty
     * values.
     */
    public void getTimeByHours(HttpRequestListener listener, String typeId){
        String staffId;
        String token;

        staffId = SharedPreferenceUtil.getSharedPreferences(mContext).getString("staff_id", "");
        // Read on every call, so a token updated in preferences is sent with the next request.
        token = SharedPreferenceUtil.getSharedPreferences(mContext).getString("token", "YOUR_API_TOKEN");


        ContentValues contentValues = new BodyParameterBuilder()
                .action("GetTimeByHours")
                .typeId(typeId)
                .staffId(staffId)
                .token(token)
                .build();

        ApiPost<BaseResponseData<ArrayList<TimeByHoursModel>>> apiPost = new ApiPost.ApiPostBuilder<BaseResponseData<ArrayList<TimeByHoursModel>>>( mContext)
                .actionName("GetTimeByHours")
                .bodyParams(contentValues)
                .apiDialog(null)
                .build();

        // The anonymous TypeToken lets Gson keep the TimeByHoursModel element type.
        apiPost.request(
                new TypeToken<BaseResponseData<ArrayList<TimeByHoursModel>>>() {
                }.getType(), listener);
    }
}
