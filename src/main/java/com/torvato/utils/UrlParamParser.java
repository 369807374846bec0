package com.torvato.utils;

import java.util.HashMap;
import java.util.Map;

public class UrlParamParser {

    /** The query parameters after the first '?' of url; "a" maps to "", a repeated key keeps its last value. */
    public static Map<String, String> parse(String url) {
        Map<String, String> params = new HashMap<>();
        int start = url.indexOf('?');
        if (start < 0) {
            return params;
        }
        for (String part : url.substring(start + 1).split("&")) {
            if (part.isEmpty()) {
                continue;
            }
            int eq = part.indexOf('=');
            if (eq < 0) {
                params.put(part, "");
            } else {
                params.put(part.substring(0, eq), part.substring(eq + 1));
            }
        }
        return params;
    }
}
