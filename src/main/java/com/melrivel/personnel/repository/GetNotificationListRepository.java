/*
 * Fetches the notification list for the staff member saved in shared preferences. On each call the
 * staff id and token are read, put with the action into body parameters, and posted through an
 * ApiPost built for the same action. The response is parsed into a list of NotificationModel and
 * handed to the supplied listener; the method returns nothing.
 */
package com.melrivel.personnel.repository;

import android.content.ContentValues;
import android.content.Context;

import com.melrivel.android.httpmanager.listener.HttpRequestListener;
import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.personnel.api.ApiPost;
import com.melrivel.personnel.api.builder.BodyParameterBuilder;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.localmodel.NotificationModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class GetNotificationListRepository {

    private Context mContext;

    public GetNotificationListRepository(Context context) {
        this.mContext = context;
    }

    public void getNotificationList(HttpRequestListener listener){
        String staffId;
        String token;

        staffId = SharedPreferenceUtil.getSharedPreferences(mContext).getString("staff_id", "");
        // Read on every call rather than cached, so a token refreshed in preferences is used
        // straight away.
        token = SharedPreferenceUtil.getSharedPreferences(mContext).getString("token", "YOUR_API_TOKEN");


        ContentValues contentValues = new BodyParameterBuilder()
                .action("GetNotificationList")
                .staffId(staffId)
                .token(token)
                .build();

        ApiPost<BaseResponseData<ArrayList<NotificationModel>>> apiPost = new ApiPost.ApiPostBuilder<BaseResponseData<ArrayList<NotificationModel>>>( mContext)
                .actionName("GetNotificationList")
                .bodyParams(contentValues)
                .apiDialog(null)
                .build();

        // The anonymous TypeToken keeps the full generic type so Gson can build NotificationModel
        // entries.
        apiPost.request(
                new TypeToken<BaseResponseData<ArrayList<NotificationModel>>>() {
                }.getType(), listener);
    }
}
