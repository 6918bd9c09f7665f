/*
 * put chooses the typed setter from the value's runtime type, and get chooses the typed getter
 * from the default's type. A key must therefore be read with a default of the type it was stored
 * as, or the typed getter throws.
 */
package com.zalterix.tenet.yxtlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的键值：都放在同一个 SharedPreferences 文件里，按值（或默认值）的类型存取。
 */
public class SharePreferenceUtil {
    private static final String FILE_NAME = "share_data";

    private SharePreferenceUtil() {
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object == null) {
            editor.remove(key);
        } else {
            editor.putString(key, object.toString());
        }
        // apply updates memory at once and writes to disk in the background, so a read straight
        // after sees the new value.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // With a null or unsupported default, the raw stored object is returned, or null if the
        // key is absent.
        return sp.getAll().get(key);
    }

    private static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
