/*
 * Retrieves the substitute history for the staff member stored in shared preferences. The staff id
 * and token are read per call, packed with the action into body parameters, and posted. The
 * response is parsed into a list of CTOTModel, the same model the overtime and switch histories
 * use, and passed to the listener.
 */
package com.melrivel.personnel.repository;

import android.content.ContentValues;
import android.content.Context;

import com.melrivel.android.httpmanager.listener.HttpRequestListener;
import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.personnel.api.ApiPost;
import com.melrivel.personnel.api.builder.BodyParameterBuilder;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.localmodel.CTOTModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class GetSubstituteHistoryRepository {

    private Context mContext;

    public GetSubstituteHistoryRepository(Context context) {
        this.mContext = context;
    }

    public void getSubstituteHistory(HttpRequestListener listener){
        String staffId;
        String token;

        staffId = SharedPreferenceUtil.getSharedPreferences(mContext).getString("staff_id", "");
        // Both values are reread each call, so a newer login is reflected without rebuilding the
        // repository.
        token = SharedPreferenceUtil.getSharedPreferences(mContext).getString("token", "YOUR_API_TOKEN");


        ContentValues contentValues = new BodyParameterBuilder()
                .action("GetSubstituteHistory")
                .staffId(staffId)
                .token(token)
                .build();

        ApiPost<BaseResponseData<ArrayList<CTOTModel>>> apiPost = new ApiPost.ApiPostBuilder<BaseResponseData<ArrayList<CTOTModel>>>( mContext)
                .actionName("GetSubstituteHistory")
                .bodyParams(contentValues)
                .apiDialog(null)
                .build();

        // The TypeToken subclass keeps the generic type so Gson can build CTOTModel entries for
        // this history.
        apiPost.request(
                new TypeToken<BaseResponseData<ArrayList<CTOTModel>>>() {
                }.getType(), listener);
    }
}
