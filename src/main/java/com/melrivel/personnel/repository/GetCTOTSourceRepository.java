/*
 * Requests the sources for the "GetOvertimeAndComptimeSource" action, narrowed by a type id, for
 * the staff member whose id and token are saved in shared preferences. Those values are read on
 * every call, so a new login is reflected at once. The body parameters and an ApiPost for the same
 * action are built per call, and the parsed list of CTOTSourceData reaches the caller only through
 * the listener.
 */
package com.melrivel.personnel.repository;

import android.content.ContentValues;
import android.content.Context;

import com.melrivel.android.httpmanager.listener.HttpRequestListener;
import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.personnel.api.ApiPost;
import com.melrivel.personnel.api.builder.BodyParameterBuilder;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.submodel.CTOTSourceData;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class GetCTOTSourceRepository {

    private Context mContext;

    public GetCTOTSourceRepository(Context context) {
        this.mContext = context;
    }

    /**
     * typeId is passed to the body as given; this method does not check it for null or empty
     * values.
     */
    public void getCTOTSource(HttpRequestListener listener, String typeId){

        String staffId ;
        String token;

        staffId = SharedPreferenceUtil.getSharedPreferences(mContext).getString("staff_id", "");
        token = SharedPreferenceUtil.getSharedPreferences(mContext).getString("token", "YOUR_API_TOKEN");

        ContentValues contentValues = new BodyParameterBuilder()
                .action("GetOvertimeAndComptimeSource")
                .staffId(staffId)
                .typeId(typeId)
                .token(token)
                .build();

        ApiPost<BaseResponseData<ArrayList<CTOTSourceData>>> apiPost = new ApiPost.ApiPostBuilder<BaseResponseData<ArrayList<CTOTSourceData>>>( mContext)
                .actionName("GetOvertimeAndComptimeSource")
                .bodyParams(contentValues)
                .apiDialog(null)
                .build();

        // The TypeToken subclass captures the generic list type so Gson can produce CTOTSourceData
        // elements.
        apiPost.request(
                new TypeToken<BaseResponseData<ArrayList<CTOTSourceData>>>() {
                }.getType(), listener);
    }
}
