// Stand-in for AMap's search SDK (com.amap.api:search): its searches need AMap's servers.
package com.amap.api.services.core;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The stand-in's place data: the app's asset "places.json", an array of places with id, name,
 * address, province, city, district, township, adcode, lat and lng. Read once.
 */
public final class Places {

    private static List<JSONObject> places;

    private Places() {
    }

    public static synchronized List<JSONObject> all(Context context) throws AMapException {
        if (places == null) {
            try (InputStream in = context.getAssets().open("places.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                JSONArray array = new JSONArray(out.toString("UTF-8"));
                List<JSONObject> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.getJSONObject(i));
                }
                places = Collections.unmodifiableList(list);
            } catch (IOException | org.json.JSONException e) {
                throw new AMapException("place data unavailable: " + e.getMessage(), AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION);
            }
        }
        return places;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }

    public static PoiItem toPoiItem(JSONObject place) {
        PoiItem item = new PoiItem(place.optString("id"),
                new LatLonPoint(place.optDouble("lat"), place.optDouble("lng")),
                place.optString("name"), place.optString("address"));
        item.setProvinceName(place.optString("province"));
        item.setCityName(place.optString("city"));
        item.setAdName(place.optString("district"));
        item.setAdCode(place.optString("adcode"));
        return item;
    }
}
