/*
 * Sends a POST request with body parameters through the shared HttpManager. ApiPostBuilder reads a
 * default URL from shared preferences and a default progress dialog, and its chained setters
 * override these. request shows the dialog when one is set and then passes the URL, body, action
 * name, result type and listener to HttpManager.post.
 */
package com.melrivel.personnel.api;

import android.content.ContentValues;
import android.content.Context;

import com.melrivel.android.httpmanager.HttpManager;
import com.melrivel.android.httpmanager.listener.HttpRequestListener;
import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.constant.Constants;
import com.melrivel.personnel.api.builder.ApiBuilder;

public class ApiPost<T> extends Api {
    private ContentValues mBodyParams;

    private ApiPost(Context context, String actionName, String url, ContentValues bodyParams,
                    boolean hasProgressDialog, boolean isReturningToMainThread, ApiDialog apiDialog) {
        super(context, actionName, url, hasProgressDialog, isReturningToMainThread, apiDialog);
        mBodyParams = bodyParams;
    }

    @Override
    public void request(Object resultType, HttpRequestListener listener) {
        showDialog();
        HttpManager.getInstance().post(mUrl, mBodyParams, mActionName, mContext, resultType, mIsReturningToMainThread, listener);
    }

    public static class ApiPostBuilder<T> extends ApiBuilder {
        private ContentValues mBodyParams;

        public ApiPostBuilder(Context context) {
            super(context);
            // The URL is read from shared preferences under Constants.URL when the builder is
            // created, so a value saved later is not picked up. The preference's default is used
            // when nothing is stored, and url() can replace it.
            url(SharedPreferenceUtil.getSharedPreferences(context).getString(Constants.URL,""));
            apiDialog(new ApiDialog.ApiDialogBuilder(context).build());
            isReturningToMainThread(true);
        }

        @Override
        public ApiPostBuilder url(String url) {
            mUrl = url;
            return this;
        }

        @Override
        public ApiPostBuilder url(int resId) {
            mUrl = mContext.getString(resId);
            return this;
        }

        @Override
        public ApiPostBuilder actionName(String actionName) {
            mActionName = actionName;
            return this;
        }

        @Override
        public ApiPostBuilder actionName(int resId) {
            mActionName = mContext.getString(resId);
            return this;
        }

        @Override
        public ApiPostBuilder isReturningToMainThread(boolean isReturningToMainThread) {
            mIsReturningToMainThread = isReturningToMainThread;
            return this;
        }

        /**
         * A null dialog sets mHasProgressDialog to false, so showDialog does nothing for this
         * request.
         */
        @Override
        public ApiPostBuilder apiDialog(ApiDialog apiDialog) {
            mApiDialog = apiDialog;
            mHasProgressDialog = apiDialog != null;
            return this;
        }

        /**
         * If body parameters are never set, null is passed to HttpManager.post.
         */
        public ApiPostBuilder bodyParams(ContentValues bodyParams) {
            mBodyParams = bodyParams;
            return this;
        }

        public ApiPost<T> build() {
            return new ApiPost<>(mContext, mActionName, mUrl, mBodyParams, mHasProgressDialog, mIsReturningToMainThread, mApiDialog);
        }
    }
}
