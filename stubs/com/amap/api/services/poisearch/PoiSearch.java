// Stand-in for AMap's search SDK (com.amap.api:search): its searches need AMap's servers.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Keyword search over the stand-in's place data (see Places): a place matches when its name or
 * address contains the keyword and, when the query names a city, it lies in that city ("厦门"
 * and "厦门市" name the same city).
 */
public class PoiSearch {

    private final Context context;
    private final Query query;

    public PoiSearch(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    /** Synchronous, as in the SDK: call it off the main thread. */
    public PoiResult searchPOI() throws AMapException {
        ArrayList<PoiItem> found = new ArrayList<>();
        String keyword = query.getQueryString() == null ? "" : query.getQueryString().trim();
        if (keyword.isEmpty()) {
            return new PoiResult(found);
        }
        String city = trimCity(query.getCity());
        int skip = query.getPageNum() * query.getPageSize();
        for (JSONObject place : Places.all(context)) {
            if (!place.optString("name").contains(keyword) && !place.optString("address").contains(keyword)) {
                continue;
            }
            if (!TextUtils.isEmpty(city) && !city.equals(trimCity(place.optString("city")))) {
                continue;
            }
            if (skip > 0) {
                skip--;
                continue;
            }
            found.add(Places.toPoiItem(place));
            if (found.size() == query.getPageSize()) {
                break;
            }
        }
        return new PoiResult(found);
    }

    private static String trimCity(String city) {
        if (city == null) {
            return "";
        }
        city = city.trim();
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    public static class Query {

        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = Math.max(1, pageSize);
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = Math.max(0, pageNum);
        }
    }
}
