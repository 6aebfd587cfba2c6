/*
 * Describes a progress dialog through its title, message, cancel flags and cancel listener, and
 * shows it through the shared WindowUtil instance. Instances come only from ApiDialogBuilder,
 * which starts from defaults and lets chained setters override them. Api.showDialog calls show
 * just before a request is sent.
 */
package com.melrivel.personnel.api;

import android.content.Context;
import android.content.DialogInterface;

import com.melrivel.android.utillibrary.utils.WindowUtil;

public class ApiDialog {
    private final Context mContext;
    private final boolean mIsCancelable, mIsCancelableOutside;
    private final String mTitle, mMessage;
    private DialogInterface.OnCancelListener mOnCancelListener;

    private ApiDialog(Context context, boolean isCancelable, boolean isCancelableOutside, String title, String message,
                      DialogInterface.OnCancelListener onCancelListener) {
        mContext = context;
        mIsCancelable = isCancelable;
        mIsCancelableOutside = isCancelableOutside;
        mTitle = title;
        mMessage = message;
        mOnCancelListener = onCancelListener;
    }

    /**
     * If a progress dialog is already showing, it is reused: only its text and cancel listener are
     * replaced. In that case this instance's cancelable flags are not applied.
     */
    public void show() {
        if (WindowUtil.getInstance().isShownProgressDialog()) {
            WindowUtil.getInstance().showLatestProgressDialog(mContext, mTitle, mMessage);
            WindowUtil.getInstance().setCancelListener(mOnCancelListener);
        } else {
            WindowUtil.getInstance().showProgressDialog(mContext, mTitle, mMessage,
                    mIsCancelable, mIsCancelableOutside, mOnCancelListener);
        }
    }

    public static class ApiDialogBuilder {
        private Context mContext;
        private boolean mIsCancelable, mIsCancelableOutside;
        private String mTitle, mMessage;
        private DialogInterface.OnCancelListener mOnCancelListener;

        /**
         * Defaults are an empty title and the message "Loading ...". The dialog can be dismissed
         * with back but not by touching outside it, and it has no cancel listener.
         */
        public ApiDialogBuilder(Context context) {
            mContext = context;
            mTitle = "";
            mMessage = "Loading ...";
            mIsCancelable = true;
            mIsCancelableOutside = false;
        }

        public ApiDialogBuilder cancelable(boolean isCancelable) {
            mIsCancelable = isCancelable;
            return this;
        }

        public ApiDialogBuilder cancelableOutside(boolean isCancelableOutside) {
            mIsCancelableOutside = isCancelableOutside;
            return this;
        }

        public ApiDialogBuilder title(String title) {
            mTitle = title;
            return this;
        }

        /**
         * The resource string is resolved at once through the builder's context, not when the
         * dialog is shown.
         */
        public ApiDialogBuilder title(int resId) {
            mTitle = mContext.getString(resId);
            return this;
        }

        public ApiDialogBuilder message(String message) {
            mMessage = message;
            return this;
        }

        public ApiDialogBuilder message(int resId) {
            mMessage = mContext.getString(resId);
            return this;
        }

        public ApiDialogBuilder onCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            mOnCancelListener = onCancelListener;
            return this;
        }

        public ApiDialog build() {
            return new ApiDialog(mContext, mIsCancelable, mIsCancelableOutside, mTitle, mMessage, mOnCancelListener);
        }
    }
}
