/*
 * Sends a GET request through the shared HttpManager, using the URL, query parameters and action
 * name collected by ApiGetBuilder. A request first shows the optional progress dialog, then passes
 * the result type and listener straight to HttpManager. Each setter in the builder returns
 * ApiGetBuilder, so calls chain up to build().
 */
package com.melrivel.personnel.api;

import android.content.ContentValues;
import android.content.Context;

import com.melrivel.android.httpmanager.HttpManager;
import com.melrivel.android.httpmanager.listener.HttpRequestListener;
import com.melrivel.personnel.api.builder.ApiBuilder;

public class ApiGet extends Api {
    ContentValues mUrlParams;

    private ApiGet(Context context, String actionName, String url, ContentValues urlParams, boolean hasProgressDialog,
                   boolean isReturningToMainThread, ApiDialog apiDialog) {
        super(context, actionName, url, hasProgressDialog, isReturningToMainThread, apiDialog);
        mUrlParams = urlParams;
    }

    @Override
    public void request(Object resultType, HttpRequestListener listener) {
        showDialog();
        HttpManager.getInstance().get(mUrl, mUrlParams, mActionName, mContext, resultType, mIsReturningToMainThread, listener);
    }

    public static class ApiGetBuilder extends ApiBuilder {
        private ContentValues mUrlParams;

        /**
         * By default a progress dialog is shown and results return on the main thread. Later
         * setter calls can change either one.
         */
        public ApiGetBuilder(Context context, String url) {
            super(context);
            url(url);
            apiDialog(new ApiDialog.ApiDialogBuilder(context).build());
            isReturningToMainThread(true);
        }

        @Override
        public ApiGetBuilder url(String url) {
            mUrl = url;
            return this;
        }

        @Override
        public ApiGetBuilder url(int resId) {
            mUrl = mContext.getString(resId);
            return this;
        }

        @Override
        public ApiGetBuilder actionName(String actionName) {
            mActionName = actionName;
            return this;
        }

        @Override
        public ApiGetBuilder actionName(int resId) {
            mActionName = mContext.getString(resId);
            return this;
        }

        @Override
        public ApiGetBuilder isReturningToMainThread(boolean isReturningToMainThread) {
            mIsReturningToMainThread = isReturningToMainThread;
            return this;
        }

        /**
         * Passing null turns the progress dialog off, because mHasProgressDialog follows whether a
         * dialog is present.
         */
        @Override
        public ApiGetBuilder apiDialog(ApiDialog apiDialog) {
            mApiDialog = apiDialog;
            mHasProgressDialog = apiDialog != null;
            return this;
        }

        /**
         * If this is never called, null query parameters are passed on to HttpManager.get.
         */
        public ApiGetBuilder urlParams(ContentValues urlParams) {
            mUrlParams = urlParams;
            return this;
        }

        public ApiGet build() {
            return new ApiGet(mContext, mActionName, mUrl, mUrlParams, mHasProgressDialog, mIsReturningToMainThread, mApiDialog);
        }
    }
}
