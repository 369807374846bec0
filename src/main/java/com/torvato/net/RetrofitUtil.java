package com.torvato.net;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.alibaba.fastjson.util.ParameterizedTypeImpl;
import com.torvato.net.signing.SignInterceptor;
import com.zalterix.rental.client.api.ApiConstants;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The app's Retrofit: OkHttp with the signing interceptor, RxJava 2 call adapter, fastjson
 * converter. Every answer is the envelope {"returnCode":int,"message":String,"data":...}; service
 * methods declare the type of data, and a returnCode other than ApiConstants.ErrorCode.OK comes
 * out as a RequestError(returnCode, message) in onError.
 * The base URL is ApiConstants.URL.HOST + ApiConstants.URL.RENTAL, read when the Retrofit is
 * built; it is built again when HOST has changed (or after reset()).
 */
public class RetrofitUtil {

    private static final long TIMEOUT_SECONDS = 30;

    private static Retrofit retrofit;
    private static String baseUrl;
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static synchronized Retrofit getRetrofit() {
        String url = currentBaseUrl();
        if (retrofit == null || !url.equals(baseUrl)) {
            services.clear();
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(new SignInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(new EnvelopeConverterFactory())
                    .addConverterFactory(Retrofit2ConverterFactory.create())
                    .build();
            baseUrl = url;
        }
        return retrofit;
    }

    /**
     * The service of that interface on the current Retrofit.
     */
    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> service) {
        Retrofit current = getRetrofit();
        synchronized (RetrofitUtil.class) {
            Object api = services.get(service);
            if (api == null) {
                api = current.create(service);
                services.put(service, api);
            }
            return (T) api;
        }
    }

    /**
     * Drops the cached Retrofit and services; the next call builds them from the current HOST.
     */
    public static synchronized void reset() {
        retrofit = null;
        baseUrl = null;
        services.clear();
    }

    /**
     * A multipart part holding the file under the form name, with its file name and a content
     * type guessed from that name.
     */
    public static MultipartBody.Part getRequestPart(String name, File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody body = RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }

    /**
     * The params as a field/query map: a copy without null keys or values (Retrofit rejects
     * them); null gives an empty map.
     */
    public static Map<String, String> fieldMap(Map<String, String> params) {
        Map<String, String> fields = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    fields.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return fields;
    }

    private static String currentBaseUrl() {
        String host = ApiConstants.URL.HOST;
        if (host == null || host.isEmpty()) {
            throw new IllegalStateException("ApiConstants.URL.HOST is not set");
        }
        if (!host.endsWith("/")) {
            host = host + "/";
        }
        return host + ApiConstants.URL.RENTAL;
    }

    /**
     * The answer's envelope; data is what the service method returns.
     */
    public static class Envelope<T> {
        private int returnCode;
        private String message;
        private T data;

        public int getReturnCode() {
            return returnCode;
        }

        public void setReturnCode(int returnCode) {
            this.returnCode = returnCode;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public T getData() {
            return data;
        }

        public void setData(T data) {
            this.data = data;
        }
    }

    /**
     * Reads the body as Envelope<type> with the next converter (fastjson's) and hands on data, or
     * throws RequestError for a non-OK returnCode. RxJava cannot emit null, so missing data of a
     * String result becomes "" and of a list result an empty list; for any other type it is an
     * error.
     */
    private static class EnvelopeConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
            Type envelopeType = new ParameterizedTypeImpl(new Type[]{type}, RetrofitUtil.class, Envelope.class);
            final Converter<ResponseBody, Envelope<?>> delegate = retrofit.nextResponseBodyConverter(this, envelopeType, annotations);
            return (Converter<ResponseBody, Object>) body -> {
                Envelope<?> envelope = delegate.convert(body);
                if (envelope == null) {
                    throw new IOException("empty response");
                }
                if (envelope.getReturnCode() != ApiConstants.ErrorCode.OK) {
                    throw new RequestError(envelope.getReturnCode(), envelope.getMessage());
                }
                Object data = envelope.getData();
                if (data == null) {
                    Class<?> raw = type instanceof ParameterizedType
                            ? (Class<?>) ((ParameterizedType) type).getRawType()
                            : type instanceof Class ? (Class<?>) type : Object.class;
                    if (raw == String.class) {
                        return "";
                    }
                    if (raw.isAssignableFrom(ArrayList.class) && Collection.class.isAssignableFrom(raw)) {
                        return new ArrayList<>();
                    }
                    throw new IOException("no data in the response");
                }
                return data;
            };
        }
    }
}
