package com.torvato.utils;

public class StringUtils {

    /**
     * Text for display: "" for null, else String.valueOf(value).
     */
    public static String nullToEmpty(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
