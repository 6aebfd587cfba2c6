/*
 * Base HttpRequestListener that reports failures to the user and, when asked at construction,
 * closes the shared progress dialog on failure or cancel. onFail logs the error and shows a fixed
 * connection-failure string from resources, not the raw error. handleExceptionalResponseStatus
 * logs and toasts a non-OK status. For Unauthorized it calls logout, which clears the saved user
 * data and replaces the current activity with LoginActivity.
 */
package com.melrivel.personnel.api.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.melrivel.android.httpmanager.listener.HttpRequestListener;
import com.melrivel.android.utillibrary.utils.LogUtil;
import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.android.utillibrary.utils.ToastUtil;
import com.melrivel.android.utillibrary.utils.WindowUtil;
import com.melrivel.personnel.R;
import com.melrivel.personnel.activity.LoginActivity;
import com.melrivel.personnel.api.response.BaseResponseData;

/**
 * A base class, which implements HttpRequestListener, for handling various types of request.
 */
public abstract class ApiResponseListener implements HttpRequestListener {
    protected Context mContext;
    /**
     * Set once from the constructor; when false, onFail and onCancel leave the progress dialog
     * open for the caller to close.
     */
    protected boolean isDismissDialog = false;
    public ApiResponseListener(Context context, boolean isDismiss) {
        mContext = context;
        isDismissDialog = isDismiss;
    }

    @Override
    public void onSuccess(Object object) {
        boolean isBaseResponse = (object instanceof BaseResponseData);
    }

    @Override
    public void onFail(String error) {
        if (isDismissDialog)
            WindowUtil.getInstance().dismissProgressDialog();

        LogUtil.logError(ApiResponseListener.class, error, false);
        ToastUtil.showToast(mContext, mContext.getString(R.string.text_fail_to_connect_to_server), false);
    }

    @Override
    public void onCancel() {
        if (isDismissDialog)
            WindowUtil.getInstance().dismissProgressDialog();
    }

    public void handleExceptionalResponseStatus(BaseResponseData data) {
        String message;

        // The log line joins the status text and the server message with ": ", while the toast
        // below shows only the status text.
        message = String.valueOf(data.getStatus()) + ": " +
                data.getMessage();

        LogUtil.logError(ApiResponseListener.class, message, false);
        ToastUtil.showToast(mContext, String.valueOf(data.getStatus()), false);

        // Only Unauthorized leads to logout; any other status ends after the log and toast.
        switch (data.getStatus()) {
            case Unauthorized://token expired

                logout();

                break;
        }
    }
    //it must be mContext as activity...
    protected void logout(){
        // Returns early when the activity is already finishing, so a repeated call neither writes
        // preferences again nor starts another LoginActivity.
        if (((Activity)mContext).isFinishing()){
            return;
        }

        // Clears the stored "user_data" to an empty string before the login screen opens. The
        // current activity is then finished so it leaves the back stack.
        SharedPreferenceUtil.putSharedPreferencesValue(mContext, "user_data", "");

        Intent i = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(i);
        ((Activity)mContext).finish();
    }
}
