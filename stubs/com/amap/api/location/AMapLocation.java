// Stand-in for AMap's location SDK (com.amap.api:location): not served for this build and needs a device.
package com.amap.api.location;

/**
 * One location fix: a position, or an error code (0 means the fix succeeded).
 */
public class AMapLocation {

    public static final int LOCATION_SUCCESS = 0;

    private final double latitude;
    private final double longitude;
    private final int errorCode;
    private final String errorInfo;

    AMapLocation(double latitude, double longitude, int errorCode, String errorInfo) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
