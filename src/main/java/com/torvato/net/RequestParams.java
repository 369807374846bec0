package com.torvato.net;

import java.util.HashMap;

/**
 * Request parameters as plain strings, ready for a Retrofit field or query map. Values are stored
 * as String.valueOf(value); a null value is not stored, because the maps reject null values and
 * the signature skips empty values anyway.
 */
public class RequestParams extends HashMap<String, String> {

    public RequestParams putParam(String key, Object value) {
        if (value != null) {
            put(key, String.valueOf(value));
        }
        return this;
    }

    public static class Builder {

        private final RequestParams params = new RequestParams();

        public Builder putParam(String key, Object value) {
            params.putParam(key, value);
            return this;
        }

        public RequestParams build() {
            return params;
        }
    }
}
