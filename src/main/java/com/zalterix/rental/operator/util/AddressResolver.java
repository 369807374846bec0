package com.zalterix.rental.operator.util;

import android.content.Context;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zalterix.rental.operator.module.data.bean.AddressEntity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * AMap place search and reverse geocoding as observables. The searches are blocking calls, so
 * each observable does its work on the io scheduler.
 */
public class AddressResolver {

    /** Within this many metres a place counts as the building at a point. */
    private static final float REGEOCODE_RADIUS_M = 200;

    private final Context context;

    private AddressResolver(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static AddressResolver getInstance(Context context) {
        return new AddressResolver(context);
    }

    public static AddressResolver with(Context context) {
        return getInstance(context);
    }

    /**
     * Places matching the keywords in the named city; an empty city searches everywhere.
     */
    public Observable<List<AddressEntity>> searchAddresses(String keywords, String city) {
        return Observable.fromCallable(() -> {
            PoiSearch.Query query = new PoiSearch.Query(keywords, "", city);
            query.setPageSize(20);
            query.setPageNum(0);
            PoiResult result = new PoiSearch(context, query).searchPOI();
            List<AddressEntity> addresses = new ArrayList<>();
            if (result != null && result.getPois() != null) {
                for (PoiItem item : result.getPois()) {
                    addresses.add(AddressConverter.fromPoiItem(item));
                }
            }
            return addresses;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The address at the point; the entity keeps the point's own coordinates.
     */
    public Observable<AddressEntity> reverseGeocode(LatLng latLng) {
        return Observable.fromCallable(() -> {
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude),
                    REGEOCODE_RADIUS_M, GeocodeSearch.AMAP);
            RegeocodeAddress address = new GeocodeSearch(context).getFromLocation(query);
            return AddressConverter.fromRegeocode(address, latLng);
        }).subscribeOn(Schedulers.io());
    }
}
