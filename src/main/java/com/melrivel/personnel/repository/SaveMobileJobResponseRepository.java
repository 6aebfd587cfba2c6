/*
 * Posts a user's reply to a mobile job notification as the SaveMobileJobResponse action, adding
 * the stored staff id and token to the body. The isShowLoading flag given to the constructor
 * decides two things: whether a loading dialog is built, and whether the result is delivered back
 * on the main thread. The reply is decoded as a list of NotificationModel.
 */
package com.melrivel.personnel.repository;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;

import com.melrivel.android.httpmanager.listener.HttpRequestListener;
import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.personnel.api.ApiDialog;
import com.melrivel.personnel.api.ApiPost;
import com.melrivel.personnel.api.builder.BodyParameterBuilder;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.localmodel.NotificationModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SaveMobileJobResponseRepository {

    private Context mContext;
    /**
     * Drives both the dialog and the main-thread return of every request this instance makes.
     */
    private boolean isShowLoading;

    public SaveMobileJobResponseRepository(Context context, boolean isShowLoading) {
        this.mContext = context;
        this.isShowLoading = isShowLoading;
    }

    /**
     * A null notificationId or EDJobItemId is replaced with an empty string before the body is
     * built. The other arguments are passed through as given.
     */
    public void saveMobileJobResponse(HttpRequestListener httpRequestListener, String response, String divisionId, String notificationId, String sender, String notificationMobileId, String EDJobItemId) {
        SharedPreferences sharedPreferences = SharedPreferenceUtil.getSharedPreferences(mContext);
        SharedPreferences telerikSharedPreferences = SharedPreferenceUtil.getSharedPreferences(mContext);
        String staffId = sharedPreferences.getString("staff_id", "");
        String token = telerikSharedPreferences.getString("token", "YOUR_API_TOKEN");

        if (notificationId == null) {
            notificationId = "";
        }
        if (EDJobItemId == null) {
            EDJobItemId = "";
        }
        // The notification id is sent under the OT plan id parameter.
        ContentValues contentValues = new BodyParameterBuilder().
                action("SaveMobileJobResponse")
                .staffId(staffId)
                .token(token)
                .response(response)
                .divisionId(divisionId)
                .otPlanId(notificationId)
                .sender(sender)
                .notificationMobileId(notificationMobileId)
                .edJobItemId(EDJobItemId)
                .build();

        // Stays null when loading is hidden, so the request is built with no dialog.
        ApiDialog apiDialog = null;
        if (isShowLoading) {
            apiDialog = new ApiDialog.ApiDialogBuilder(mContext).build();
        }

        ApiPost apiPost = new ApiPost.ApiPostBuilder(mContext).isReturningToMainThread(isShowLoading)
                .actionName("SaveMobileJobResponse")
                .bodyParams(contentValues)
                .apiDialog(apiDialog)
                .build();

        Type type = new TypeToken<BaseResponseData<ArrayList<NotificationModel>>>() {
        }.getType();

        apiPost.request(type, httpRequestListener);
    }

}
