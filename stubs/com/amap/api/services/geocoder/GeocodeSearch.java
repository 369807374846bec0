// Stand-in for AMap's search SDK (com.amap.api:search): its searches need AMap's servers.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;

import org.json.JSONObject;

/**
 * Reverse geocoding over the stand-in's place data (see Places): a point is described by the
 * nearest place. That place's areas and street address give the formatted address; its name is
 * the building only when it lies within the query's radius.
 */
public class GeocodeSearch {

    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    /** Farther than this from every place, a point has no address. */
    private static final double MAX_DISTANCE_M = 50000;

    private final Context context;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    /** Synchronous, as in the SDK: call it off the main thread. */
    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        double lat = query.getPoint().getLatitude();
        double lng = query.getPoint().getLongitude();
        JSONObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JSONObject place : Places.all(context)) {
            double d = Places.distance(lat, lng, place.optDouble("lat"), place.optDouble("lng"));
            if (d < best) {
                best = d;
                nearest = place;
            }
        }
        if (nearest == null || best > MAX_DISTANCE_M) {
            throw new AMapException("no address at " + lat + "," + lng, 1800);
        }
        RegeocodeAddress address = new RegeocodeAddress();
        address.setProvince(nearest.optString("province"));
        address.setCity(nearest.optString("city"));
        address.setDistrict(nearest.optString("district"));
        address.setTownship(nearest.optString("township"));
        address.setAdCode(nearest.optString("adcode"));
        address.setBuilding(best <= query.getRadius() ? nearest.optString("name") : "");
        // Addresses in the data start at the city ("厦门市思明区…"); the province goes in front.
        address.setFormatAddress(nearest.optString("province") + nearest.optString("address"));
        return address;
    }
}
