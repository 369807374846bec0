package com.zalterix.rental.operator.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Opens the device's map app with a route from the origin to the destination. Coordinates are
 * AMap (GCJ-02) values passed as text. With the AMap app installed its route planner is opened;
 * otherwise a geo uri of the destination goes to whichever map app handles it.
 */
public class MapNavigator {

    private static final String AMAP_PACKAGE = "com.autonavi.minimap";

    public static void navigate(Context context, String originLat, String originLng, String destLat, String destLng,
                                String originName, String destName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, buildUri(context, originLat, originLng, destLat, destLng,
                originName, destName));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未找到可用的地图应用", Toast.LENGTH_SHORT).show();
        }
    }

    private static Uri buildUri(Context context, String originLat, String originLng, String destLat, String destLng,
                        String originName, String destName) {
        if (context.getPackageManager().getLaunchIntentForPackage(AMAP_PACKAGE) != null) {
            return Uri.parse("amapuri://route/plan/").buildUpon()
                    .appendQueryParameter("sourceApplication", context.getPackageName())
                    .appendQueryParameter("slat", originLat)
                    .appendQueryParameter("slon", originLng)
                    .appendQueryParameter("sname", originName == null ? "" : originName)
                    .appendQueryParameter("dlat", destLat)
                    .appendQueryParameter("dlon", destLng)
                    .appendQueryParameter("dname", destName == null ? "" : destName)
                    .appendQueryParameter("dev", "0")
                    .appendQueryParameter("t", "0")
                    .build();
        }
        String label = destName == null || destName.isEmpty() ? "" : "(" + destName + ")";
        return Uri.parse("geo:" + destLat + "," + destLng + "?q=" + Uri.encode(destLat + "," + destLng + label));
    }
}
