package com.torvato.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class PhoneUtils {

    /**
     * Opens the dialer with the number filled in (the user places the call). Started from the
     * application context, so it works from adapters and click spans.
     */
    public static void callPhone(String phone) {
        Context context = AppContext.get();
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            NetworkErrorHandler.showToast("无法拨打电话");
        }
    }

    /**
     * Hides the middle digits: 13812345678 gives 138****5678. Numbers shorter than 8 characters
     * are returned as they are; null gives "".
     */
    public static String maskMobile(String mobile) {
        if (mobile == null) {
            return "";
        }
        if (mobile.length() < 8) {
            return mobile;
        }
        StringBuilder masked = new StringBuilder(mobile.substring(0, 3));
        for (int i = 3; i < mobile.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(mobile.substring(mobile.length() - 4)).toString();
    }
}
