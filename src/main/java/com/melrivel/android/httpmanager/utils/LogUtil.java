/*
 * Static logging helpers with shared mutable settings. isDebug gates only debug lines, while
 * errors are written regardless. specialHeader, set through setHeader, is prefixed to the message
 * when needHeader is true. The settings are global, so changing them affects every caller of this
 * class.
 */
package com.melrivel.android.httpmanager.utils;

import android.util.Log;

public class LogUtil {

    public static boolean isDebug = true;
    public static String specialHeader = "";

    public static void setHeader(String header) {
        LogUtil.specialHeader = header;
    }

    public static void setDebug(boolean isDebug) {
        LogUtil.isDebug = isDebug;
    }

    public static void logDebug(String tag, String message, boolean needHeader) {
        if (isDebug) {
            if (needHeader) {
                Log.d(tag, specialHeader + message);
            } else {
                Log.d(tag, message);
            }
        }
    }

    public static void logError(String tag, String message, boolean needHeader) {
        if (needHeader) {
            Log.e(tag, specialHeader + message);
        } else {
            Log.e(tag, message);
        }
    }

}
