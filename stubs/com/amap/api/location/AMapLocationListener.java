// Stand-in for AMap's location SDK (com.amap.api:location): not served for this build and needs a device.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
