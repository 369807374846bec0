/*
 * Sets up a one-shot AMap location client and exposes it as an RxJava Observable. A Builder holds
 * the option values, and build() passes them to the private constructor. That constructor creates
 * the client and applies the options once. locationObservable() then wraps the same client in a
 * new LocationObservable on each call.
 */
package com.zalterix.rental.operator.util.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import io.reactivex.Observable;

/**
 * <p>描述：高德地图的工具帮助类</p>
 */
public class LocationHelper {

    private AMapLocationClient client;

    /**
     * @param context context
     * @return 返回创建者
     */
    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public Observable<AMapLocation> locationObservable() {
        return new LocationObservable(client);
    }


    /**
     * 高德地图定位信息创建的帮助的类
     */
    public static class Builder {
        /**
         * 定位模式
         */
        private AMapLocationClientOption.AMapLocationMode mode;
        /**
         * 是否返回地址信息
         */
        private boolean needAddress;
        /**
         * GPS模式下是否允许模拟位置
         */
        private boolean mockEnable;
        /**
         * 是否允许扫描 Wi-Fi
         */
        private boolean wifiScan;
        /**
         * 设置网络请求超时时间
         */
        private long httpTimeout;
        /**
         * 设置定位参数,是否使用缓存
         */
        private boolean cacheEnable;
        /**
         * 设置定位参数,是否使用最近的一次定位结果
         */
        private boolean onceLatest;
        private Context context;

        /**
         * @return Helper 对象
         */
        public LocationHelper build() {
            return new LocationHelper(context, this);
        }

        private Builder(Context context) {
            this.context = context;
            // Defaults: battery-saving mode, address lookup and Wi-Fi scanning on, a 5000 ms
            // network timeout, and mock locations, caching and latest-fix mode off.
            this.mode = AMapLocationClientOption.AMapLocationMode.Battery_Saving;
            this.needAddress = true;
            this.wifiScan = true;
            this.onceLatest = false;
            this.httpTimeout = 5000;
            this.mockEnable = false;
            this.cacheEnable = false;
        }

    }

    private LocationHelper(Context context, Builder builder) {
        // Only the application context reaches the client, so the helper does not hold the context
        // kept by the builder.
        client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();//初始化定位参数
        // One-shot mode makes the client deliver a single location fix each time it is started.
        option.setLocationMode(builder.mode)//设置定位模式
                .setOnceLocation(true)
                .setLocationCacheEnable(true)
                .setNeedAddress(builder.needAddress);//设置是否返回地址信息
        //设置是否允许模拟位置
        option.setMockEnable(builder.mockEnable);
        //设置是否开启wifi扫描
        option.setWifiScan(builder.wifiScan);
        //设置网络请求超时时间
        option.setHttpTimeOut(builder.httpTimeout);

        // This later call replaces the cache setting made above, so caching follows the builder's
        // value, which is off by default.
        option.setLocationCacheEnable(builder.cacheEnable);
        option.setOnceLocationLatest(builder.onceLatest);
        client.setLocationOption(option);
    }
}
