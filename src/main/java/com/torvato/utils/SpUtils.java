package com.torvato.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

/** App-wide SharedPreferences; init(Context) runs once at the app's start. */
public class SpUtils {

    private static final String NAME = "app_prefs";
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** The object stored under key as JSON, or null. */
    public static <T> T getObject(String key, Class<T> clazz) {
        String json = preferences.getString(key, null);
        return json == null ? null : JSON.parseObject(json, clazz);
    }

    /** Stores value as JSON; null removes the key. */
    public static void putObject(String key, Object value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, JSON.toJSONString(value)).apply();
        }
    }
}
