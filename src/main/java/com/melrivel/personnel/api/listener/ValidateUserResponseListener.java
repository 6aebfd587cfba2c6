/*
 * Handles a user-validation response. The progress dialog is dismissed first, and any object that
 * is not BaseResponseData is ignored. A non-OK status shows and logs the server message and sets
 * the stored user_data preference to null. An OK status goes on to successCallBack, which stores
 * the token, staff id, team code, region id and the whole payload as JSON in shared preferences,
 * then starts MainActivity and finishes the current activity.
 */
package com.melrivel.personnel.api.listener;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.melrivel.android.utillibrary.utils.LogUtil;
import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.android.utillibrary.utils.ToastUtil;
import com.melrivel.android.utillibrary.utils.WindowUtil;
import com.melrivel.personnel.activity.MainActivity;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.api.response.ResponseStatus;
import com.melrivel.personnel.model.submodel.UserData;
import com.google.gson.Gson;

public class ValidateUserResponseListener extends BaseApiResponseListener {

    public ValidateUserResponseListener(Context context) {
        super(context);
    }

    @Override
    public void onSuccess(Object object) {
        WindowUtil.getInstance().dismissProgressDialog();
        // instanceof is also false for null, so a null response returns here after the dialog has
        // been dismissed.
        if (!(object instanceof BaseResponseData)) {
            return;
        }
        BaseResponseData baseResponseData = (BaseResponseData) object;
        if (baseResponseData.getStatus() != ResponseStatus.OK) {
            ToastUtil.showToast(mContext, baseResponseData.getMessage(), false);
            LogUtil.logDebug(ValidateUserResponseListener.class, String.valueOf(baseResponseData.getStatus()) + ": " + baseResponseData.getMessage(), false);
            // Only user_data is cleared; token, staff_id and the other keys written by an earlier
            // success are left in place.
            SharedPreferenceUtil.putSharedPreferencesValue(mContext, "user_data", null);
            return;
        }
        successCallBack(object);
    }

    @Override
    public void successCallBack(Object object) {

        BaseResponseData baseResponseData = (BaseResponseData) object;
        UserData userData = (UserData) baseResponseData.getData();
        SharedPreferenceUtil.putSharedPreferencesValue(mContext,"token", userData.getToken());
        // Concatenating with a string stores the id's text form, so for example 42 is stored as
        // "42"; region_id is stored the same way.
        SharedPreferenceUtil.putSharedPreferencesValue(mContext,"staff_id", userData.getStaff_id() + "");
        SharedPreferenceUtil.putSharedPreferencesValue(mContext,"team_code", userData.getTeam_code());
        SharedPreferenceUtil.putSharedPreferencesValue(mContext,"region_id", userData.getRegion_id() + "");
        // Gson serializes the whole payload, not just the fields saved above.
        SharedPreferenceUtil.putSharedPreferencesValue(mContext,"user_data", new Gson().toJson(baseResponseData.getData()));

        Intent mainActivity = new Intent(mContext, MainActivity.class);
        // mContext must be an AppCompatActivity; any other Context type throws ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) mContext;
        activity.startActivity(mainActivity);
        // Finishing this activity removes it from the back stack, so pressing back in MainActivity
        // does not return to it.
        activity.finish();

    }
}
