package com.torvato.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * App-wide toasts on the application context (AppContext), for callers without a screen at hand.
 * Safe to call from any thread: the toast is always shown on the main thread.
 */
public class NetworkErrorHandler {

    private static final String NETWORK_ERROR = "网络连接失败，请检查网络后重试";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showNetworkError() {
        showToast(NETWORK_ERROR);
    }

    public static void showToast(final String text) {
        final Context context = AppContext.get();
        if (context == null || text == null || text.isEmpty()) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
        }
    }

    public static void showToast(int resId) {
        Context context = AppContext.get();
        if (context != null) {
            showToast(context.getString(resId));
        }
    }
}
