/*
 * Turns AMap search results into the app's AddressEntity. A POI from a place search is copied
 * field by field. A reverse-geocode result is cut down to a short title and an address by removing
 * region names from its formatted address. In that case the coordinates come from the LatLng
 * passed in, not from the result.
 */
package com.zalterix.rental.operator.util;

import android.text.TextUtils;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.zalterix.rental.operator.module.data.bean.AddressEntity;

/**
 * <p>描述：高德定位的结果转换类</p>
 */
public class AddressConverter {
    /**
     * 转换 poi信息
     * @param item   poi信息
     * @return 返回 外部定位信息
     */
    public static AddressEntity fromPoiItem(PoiItem item) {
        // The snippet becomes the address and the ad name becomes the district.
        AddressEntity entity = new AddressEntity();
        entity.setTitle(item.getTitle());
        entity.setAddress(item.getSnippet());
        entity.setProvince(item.getProvinceName());
        entity.setCity(item.getCityName());
        entity.setDistrict(item.getAdName());
        entity.setLat(item.getLatLonPoint().getLatitude());
        entity.setLng(item.getLatLonPoint().getLongitude());
        entity.setAdCode(item.getAdCode());
        entity.setPoiId(item.getPoiId());
        return entity;
    }

    /** 转换地址逆编译 */
    public static AddressEntity fromRegeocode(RegeocodeAddress regeocodeResult,
                                              LatLng latLng) {
        AddressEntity entity = new AddressEntity();
        String buildTitle;
        String buildAddress;

        // With no building name, the title is the formatted address with the first match of the
        // province, city, district and township removed, each name used as a regular expression.
        // For "PCDTRoad 5" that leaves "Road 5". An empty township becomes an empty pattern, which
        // removes nothing.
        if (TextUtils.isEmpty(regeocodeResult.getBuilding())) {
            buildTitle = regeocodeResult.getFormatAddress().replaceFirst(regeocodeResult.getProvince(),
                    "")
                    .replaceFirst(regeocodeResult.getCity(), "")
                    .replaceFirst(regeocodeResult.getDistrict(), "")
                    .replaceFirst(TextUtils.isEmpty(regeocodeResult.getTownship()) ?
                            "" : regeocodeResult.getTownship(), "");
        } else {
            buildTitle = regeocodeResult.getBuilding();
        }

        if (TextUtils.isEmpty(regeocodeResult.getBuilding())) {
            // The address drops only the province and city and keeps the district and township, so
            // the same example gives "DTRoad 5".
            buildAddress = regeocodeResult.getFormatAddress().replaceFirst(regeocodeResult.getProvince(),
                    "")
                    .replaceFirst(regeocodeResult.getCity(), "");
        } else {
            buildAddress = regeocodeResult.getBuilding();
        }
        // If removing the names left the title empty, the address is used as the title; a missing
        // city falls back to the province.
        entity.setTitle(TextUtils.isEmpty(buildTitle) ? buildAddress : buildTitle);
        entity.setAddress(buildAddress);
        entity.setProvince(regeocodeResult.getProvince());
        entity.setCity(TextUtils.isEmpty(regeocodeResult.getCity()) ? regeocodeResult.getProvince() :
                regeocodeResult.getCity());
        entity.setDistrict(regeocodeResult.getDistrict());
        entity.setLat(latLng.latitude);
        entity.setLng(latLng.longitude);
        entity.setAdCode(regeocodeResult.getAdCode());
        return entity;
    }
}
