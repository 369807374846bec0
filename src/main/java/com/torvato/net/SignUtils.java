/*
 * Builds the request signature that SignInterceptor sends as the sign header.
 */
package com.torvato.net;

import android.text.TextUtils;

import com.torvato.net.signing.SortedParams;
import com.torvato.utils.Md5Utils;

import java.util.Map;

public class SignUtils {

    /**
     * Pairs are joined in the map's own iteration order and empty values are skipped, so {a=1,
     * b=""} yields "a=1&appsecrete=" plus the key from RetrofitRequestTool, which is then hashed
     * with Md5Utils and lowercased.
     */
    public static String getClientSign(Map<String, String> params) {
        StringBuilder paramsStr = new StringBuilder();
        for (String key : params.keySet()) {
            String value = params.get(key);
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            paramsStr.append(key);
            paramsStr.append("=");
            paramsStr.append(value);
            paramsStr.append("&");
        }
        paramsStr.append("appsecrete=" + RetrofitRequestTool.getKey());
        return Md5Utils.md5(paramsStr.toString()).toLowerCase();
    }


    public static SortedParams getUrlWithSign(String url, Map<String, String> params) {
        SortedParams sortedFields = new SortedParams();
        sortedFields.putAll(params);
        return sortedFields;
    }
}
