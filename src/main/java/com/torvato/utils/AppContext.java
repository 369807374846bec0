package com.torvato.utils;

import android.content.Context;

/**
 * The application context for helpers that are called without one. init must run once at app
 * start (from the Application).
 */
public class AppContext {

    private static Context context;

    public static void init(Context context) {
        AppContext.context = context.getApplicationContext();
    }

    public static Context get() {
        return context;
    }
}
