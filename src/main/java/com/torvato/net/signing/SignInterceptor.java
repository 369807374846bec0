/*
 * Adds appid, timestamp and noncestr headers to each outgoing OkHttp request, signs the request
 * and forwards it down the chain. intercept takes the parameters to sign from the URL for GET, and
 * from the form body plus the query string for other methods. It merges the header values into
 * that map and passes it to SignUtils.getClientSign. The decoding helpers turn percent-encoded
 * names and values into plain text before signing, and a stored user token, when present, is sent
 * as user_token.
 */
package com.torvato.net.signing;

import android.text.TextUtils;

import com.torvato.net.RetrofitRequestTool;
import com.torvato.net.SignUtils;
import com.torvato.utils.UrlParamParser;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

public class SignInterceptor implements Interceptor {

    /**
     * Returns null, not an empty map, when the query is null or has no '='. A part without '='
     * maps to an empty value, so "a=1&b" gives {a=1, b=""}, and a repeated name keeps its last
     * value.
     */
    private Map<String, String> parseQuery(String query) {
        Map<String, String> params = null;
        if (query != null && query.indexOf("=") > -1) {
            params = new HashMap<>();
            String[] queryParts = query.split("&");
            for (String paramPart : queryParts) {
                String[] paramParts = paramPart.split("=");
                if (paramParts.length == 1) {
                    params.put(paramParts[0], "");
                }else{
                    params.put(paramParts[0], paramParts[1]);
                }
            }
        }
        return params;
    }




    private SortedParams getUrlParams(Request request) {
        SortedParams params = new SortedParams();
        String reqUrl = request.url().toString();
        Map<String, String> urlParams;
        if (reqUrl.contains("?")) {
            urlParams = UrlParamParser.parse(reqUrl);
        } else {
            urlParams = new HashMap<>();
        }
        // Split while still encoded, so an encoded '&' or '=' stays inside its value.
        for (Map.Entry<String, String> entry : urlParams.entrySet()) {
            // URLDecoder also turns '+' into a space, so the pair a%26b=c+d is signed as name a&b
            // with value c d.
            params.put(URLDecoder.decode(entry.getKey()), URLDecoder.decode(entry.getValue()));
        }
        return params;
    }

    /**
     * Only form fields with a non-empty name and value take part in the signature.
     */
    private SortedParams getBodyParams(Request request, Request.Builder newBuilder) {
        SortedParams params = new SortedParams();

        FormBody.Builder newFormBuilder = new FormBody.Builder();
        if (request.body() instanceof FormBody) {
            FormBody formBody = (FormBody) (request.body());
            for (int i = 0; i < formBody.size(); i++) {
                String key = formBody.encodedName(i);
                String value = formBody.encodedValue(i);
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    newFormBuilder.addEncoded(key, value);
                    params.put(URLDecoder.decode(key), URLDecoder.decode(value));
                }
            }
        }


        if (request.body() instanceof MultipartBody) {
            MultipartBody multipartBody = (MultipartBody) (request.body());
            MultipartBody.Builder builder = new MultipartBody.Builder();
            for (int i = 0; i < multipartBody.size(); i++) {
                builder.addPart(multipartBody.parts().get(i));
            }
        }

        // Query parameters join the body fields for non-GET requests; one with the same decoded
        // name as a form field replaces it.
        Map<String, String> queryParams = parseQuery(request.url().encodedQuery());
        if (queryParams != null) {
            Set<Map.Entry<String, String>> entrySet = queryParams.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    params.put(URLDecoder.decode(key), URLDecoder.decode(value));
                }
            }
        }

        return params;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {

        Request request = chain.request();
        Request.Builder newBuilder = request.newBuilder();
        Map<String, String> headerParams = new HashMap<String, String>();

        headerParams.put("appid", RetrofitRequestTool.getAppId());
        // Both values are read from the clock at call time, so each request carries fresh ones and
        // its signature differs from earlier ones.
        headerParams.put("timestamp", String.valueOf(System.currentTimeMillis()));
        headerParams.put("noncestr", String.valueOf(System.currentTimeMillis()));

        Set<Map.Entry<String, String>> headerSet = headerParams.entrySet();
        for (Map.Entry<String, String> head : headerSet) {
            newBuilder.addHeader(head.getKey(), head.getValue());
        }

        SortedParams signParams;
        if (request.method().equals("GET")) {
            signParams = getUrlParams(request);
        } else {
            signParams = getBodyParams(request, newBuilder);
        }
        // Merged after the request parameters, so a request parameter named appid, timestamp or
        // noncestr is signed with the header value instead.
        signParams.putAll(headerParams);
        newBuilder.addHeader("sign", SignUtils.getClientSign(signParams));

        // The token is added after the sign header is computed, so it is not part of the signed
        // map.
        if (RetrofitRequestTool.getToken() != null) {
            newBuilder.addHeader("user_token", RetrofitRequestTool.getToken());
        }
        return chain.proceed(newBuilder.build());
    }


}
