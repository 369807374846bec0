/*
 * Reads the screen width and height in pixels from the resources' display metrics. Reads the
 * status bar height in pixels by looking up a platform dimension resource through reflection.
 */
package com.zalterix.rental.operator.util;

import android.content.Context;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;

/**
 * <p>描述：屏幕工具</p>
 */
public final class ScreenUtils {

    /**
     * 屏幕高度
     */
    public static int getScreenHeight(Context context) {
        // Values are in pixels, taken from the resources' display metrics.
        //取得窗口属性
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        //窗口的高度
        return dm.heightPixels;
    }

    /**
     * 屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        //取得窗口属性
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        //窗口的宽度
        return dm.widthPixels;
    }

    /**
     * 状态栏高度 px
     */
    public static int getStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        // sbar stays -1 when any reflection step or the resource lookup throws, so callers get -1
        // instead of an exception.
        int x = 0, sbar = -1;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            // The static field holds a resource id. Its string form is parsed back to an int, and
            // that id is then resolved to pixels.
            x = Integer.parseInt(field.get(obj).toString());
            sbar = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sbar;
    }
}
