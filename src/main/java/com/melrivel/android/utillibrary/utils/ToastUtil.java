package com.melrivel.android.utillibrary.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

@SuppressWarnings("WeakerAccess")
public class ToastUtil {

    /**
     * Toasts must be shown from a thread with a Looper, normally the main thread.
     */
    public static void showToast(Context mContext, String showMessage, boolean showCenter) {
        Toast mToast = Toast.makeText(mContext, showMessage, Toast.LENGTH_SHORT);
        if (showCenter) mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    public static void showLongToast(Context mContext, String showMessage, boolean showCenter) {
        Toast mToast = Toast.makeText(mContext, showMessage, Toast.LENGTH_LONG);
        if (showCenter) mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    /**
     * The caller supplies the whole view; no text is set, so customToastView must already hold the
     * content.
     */
    public static void showCustomToast(Context mContext, View customToastView, boolean showCenter) {
        Toast mToast = new Toast(mContext);
        if (showCenter) mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setView(customToastView);
        mToast.show();
    }

    public static void showCustomLongToast(Context mContext, View customToastView, boolean showCenter) {
        Toast mToast = new Toast(mContext);
        if (showCenter) mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.setView(customToastView);
        mToast.show();
    }

}
