/*
 * Opens private preference files and writes single typed values. A null or empty config name falls
 * back to the default file named in SHARED_PREFERENCE_CONFIG. The write methods choose the editor
 * call from the value's runtime type and commit synchronously before returning the editor.
 */
package com.melrivel.android.utillibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

@SuppressWarnings("WeakerAccess")
public class SharedPreferenceUtil {

    public final static String SHARED_PREFERENCE_CONFIG = "shared_preference_config";

    public static SharedPreferences getSharedPreferences(Context context, String config) {
        if (config != null && !config.equals("")) {  // 若有指定 config name，就使用它，若沒有指定，就使用預設的名稱
            return context.getSharedPreferences(config, Context.MODE_PRIVATE);
        } else {
            return getSharedPreferences(context);
        }
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(SHARED_PREFERENCE_CONFIG, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor putSharedPreferencesValue(Context context, String key, Object object) {
        return putSharedPreferencesValue(context, SHARED_PREFERENCE_CONFIG, key, object);
    }

    public static SharedPreferences.Editor putSharedPreferencesValue(Context context, String config, String key, Object object) {
        SharedPreferences.Editor editor = getSharedPreferences(context, config).edit();

        // A null value is written through putString as a null String, and it then matches none of
        // the instanceof checks below.
        if (object == null) {
            editor.putString(key, (String) object);
        }

        // Only Boolean, Integer, Long, Float and String are stored; any other type, such as a
        // Double, writes nothing, though commit still runs.
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        }

        editor.commit();

        return editor;
    }

}
