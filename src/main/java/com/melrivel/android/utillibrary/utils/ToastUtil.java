/*
 * Shows short or long toasts, either as plain text built by Toast.makeText or as a caller-supplied
 * view set on a new Toast. Each call creates and shows its own toast, and nothing is kept, so a
 * toast cannot be cancelled later through this class. When showCenter is true the gravity is set
 * to the screen center with no offset; otherwise the platform's default placement applies.
 */
package com.melrivel.android.utillibrary.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

@SuppressWarnings("WeakerAccess")
public class ToastUtil {

    public static void showToast(Context context, String showMessage, boolean showCenter) {
        Toast toast = Toast.makeText(context, showMessage, Toast.LENGTH_SHORT);
        if (showCenter) toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showLongToast(Context context, String showMessage, boolean showCenter) {
        Toast toast = Toast.makeText(context, showMessage, Toast.LENGTH_LONG);
        if (showCenter) toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showCustomToast(Context context, View customToastView, boolean showCenter) {
        Toast toast = new Toast(context);
        if (showCenter) toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(customToastView);
        toast.show();
    }

    public static void showCustomLongToast(Context context, View customToastView, boolean showCenter) {
        Toast toast = new Toast(context);
        if (showCenter) toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(customToastView);
        toast.show();
    }

}
