/*
 * Logging helpers that tag each line with the simple name of the given class, so DateTimeUtil's
 * output appears under that tag. The global, mutable isDebug flag suppresses only debug output,
 * and errors always print. needHeader prefixes the fixed specialHeader constant.
 */
package com.melrivel.android.utillibrary.utils;

import android.util.Log;

@SuppressWarnings("WeakerAccess")
public class LogUtil {

    public final static String specialHeader = "Amingo test: ";
    public static boolean isDebug = true;

    public static void setDebug(boolean isDebug) {
        LogUtil.isDebug = isDebug;
    }

    public static void logDebug(Class<?> clazz, String message, boolean needHeader) {
        if (isDebug) {
            if (needHeader) {
                Log.d(clazz.getSimpleName(), specialHeader + message);
            } else {
                Log.d(clazz.getSimpleName(), message);
            }
        }
    }

    public static void logError(Class<?> clazz, String message, boolean needHeader) {
        if (needHeader) {
            Log.e(clazz.getSimpleName(), specialHeader + message);
        } else {
            Log.e(clazz.getSimpleName(), message);
        }
    }

}
