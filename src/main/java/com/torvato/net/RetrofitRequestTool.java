/*
 * Holds the app id, user token, push token, signing key and extra headers as static state shared
 * by the whole process. The three ids are cached in fields and mirrored to SpUtils by the save
 * methods. Each getter reloads its field from SpUtils only while the field is null, so a value
 * survives a restart once saved. The signing key and the header map live only in memory.
 */
package com.torvato.net;

import com.torvato.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

public class RetrofitRequestTool {


    private static final String KEY_APP_ID = "RetrofitRequestTool#KEY_APP_ID";
    private static final String KEY_TOKEN = "RetrofitRequestTool#KEY_TOKEN";
    private static final String KEY_PUSH_TOKEN = "RetrofitRequestTool#KEY_PUSH_TOKEN";
    private static String key="";
    private static String mAppId;
    private static String token;
    private static String pushToken;
    /**
     * Null until the first addHeader call, so getHeaders returns null before then.
     */
    private static Map<String, String> mHeaders;

    public static void addHeader(String key, String value) {
        if (mHeaders == null) {
            mHeaders = new HashMap<>();
        }
        mHeaders.put(key, value);
    }

    public static String getAppId() {
        if (null == mAppId) {
            // A stored null leaves the field null, so this read repeats on every call until a
            // value is saved.
            mAppId = SpUtils.getString(KEY_APP_ID, null);
        }
        return mAppId;
    }


    public static Map<String, String> getHeaders() {
        return mHeaders;
    }

    public static String getKey() {
        return key;
    }

    public static String getPushToken() {
        if (null == pushToken) {
            pushToken = SpUtils.getString(KEY_PUSH_TOKEN, null);
        }
        return pushToken;
    }


    public static String getToken() {
        if (null == token) {
            token = SpUtils.getString(KEY_TOKEN, null);
        }
        return token;
    }

    public static void saveAppId(String appId) {
        mAppId = appId;
        SpUtils.putString(KEY_APP_ID, appId);
    }

    public static void savePushToken(String pushToken) {
        RetrofitRequestTool.pushToken = pushToken;
        SpUtils.putString(KEY_PUSH_TOKEN, pushToken);
    }

    public static void saveToken(String token) {
        RetrofitRequestTool.token = token;
        SpUtils.putString(KEY_TOKEN, token);
    }

    public static void setAppId(String appId) {
        saveAppId(appId);
    }

    public static void setKey(String key) {
        RetrofitRequestTool.key = key;
    }
}
