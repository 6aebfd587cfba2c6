/*
 * Base for one configured HTTP call. It holds the context, action name, URL, result-thread flag
 * and an optional progress dialog, all filled in by a subclass builder. Subclasses implement
 * request and call showDialog before sending.
 */
package com.melrivel.personnel.api;

import android.content.Context;

import com.melrivel.android.httpmanager.listener.HttpRequestListener;

public abstract class Api {
    protected Context mContext;
    protected String mActionName, mUrl;
    protected boolean mIsReturningToMainThread, mHasProgressDialog;
    protected ApiDialog mApiDialog;

    public Api(Context context, String actionName, String url, boolean hasProgressDialog, boolean isReturningToMainThread,
               ApiDialog apiDialog) {
        mContext = context;
        mActionName = actionName;
        mUrl = url;
        mIsReturningToMainThread = isReturningToMainThread;
        mHasProgressDialog = hasProgressDialog;
        mApiDialog = apiDialog;
    }

    public abstract void request(Object resultType, HttpRequestListener listener);

    /**
     * The builders set mHasProgressDialog only when mApiDialog is non-null, so show is not reached
     * without a dialog.
     */
    public void showDialog() {
        if (mHasProgressDialog) {
            mApiDialog.show();
        }
    }
}
