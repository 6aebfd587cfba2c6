/*
 * Base HttpRequestListener that routes a server reply by status. OK replies go to the subclass's
 * successCallBack, and all others go to handleExceptionalResponseStatus. Failure and cancel both
 * close the shared progress dialog, so subclasses deal only with successful data. An Unauthorized
 * status clears the stored token and staff id and sends the user to LoginActivity.
 */
package com.melrivel.personnel.api.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.melrivel.android.httpmanager.listener.HttpRequestListener;
import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.android.utillibrary.utils.ToastUtil;
import com.melrivel.android.utillibrary.utils.WindowUtil;
import com.melrivel.personnel.activity.LoginActivity;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.api.response.ResponseStatus;

/**
 * A base class, which implements HttpRequestListener, for handling various types of request.
 */
public abstract class BaseApiResponseListener implements HttpRequestListener {
    /**
     * Called only from onSuccess, and only for ResponseStatus.OK. The argument is the same
     * BaseResponseData, so implementations read their payload through getData().
     */
    public abstract void successCallBack(Object object);

    protected Context mContext;

    public BaseApiResponseListener(Context context) {
        this.mContext = context;
    }

    @Override
    public void onSuccess(Object object) {
        // Every reply is cast to BaseResponseData, so a request using this listener must produce
        // that type or this line throws ClassCastException.
        BaseResponseData response = (BaseResponseData) object;
        if (response.getStatus() == ResponseStatus.OK)
            successCallBack(object);
        else {
            handleExceptionalResponseStatus(response);
        }
    }

    @Override
    public void onFail(String error) {
        // Shows the raw error text, whereas ApiResponseListener shows a fixed string. The dialog
        // is closed unconditionally.
        ToastUtil.showToast(mContext, error, true);
        WindowUtil.getInstance().dismissProgressDialog();
    }

    @Override
    public void onCancel() {
        WindowUtil.getInstance().dismissProgressDialog();
    }

    public void handleExceptionalResponseStatus(BaseResponseData data) {
        switch (data.getStatus()) {
            case Unauthorized://token expired
                //it must be mContext as activity...
                WindowUtil.getInstance().dismissProgressDialog();
                ToastUtil.showToast(mContext, "Token has expired!\nPlease login again!", true);
                // Both keys are overwritten with null before LoginActivity starts. Finishing the
                // current activity then removes it from the back stack.
                SharedPreferenceUtil.putSharedPreferencesValue(mContext, "token", null);
                SharedPreferenceUtil.putSharedPreferencesValue(mContext, "staff_id", null);

                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
                ((Activity) mContext).finish();

                break;
            default:
                // Any other non-OK status shows the server's message and closes the dialog.
                // successCallBack is not called, so the view model keeps its previous data.
                ToastUtil.showToast(mContext, data.getMessage(), true);
                WindowUtil.getInstance().dismissProgressDialog();
                break;
        }
    }
}
