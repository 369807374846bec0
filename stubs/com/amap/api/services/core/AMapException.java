// Stand-in for AMap's search SDK (com.amap.api:search): its searches need AMap's servers.
package com.amap.api.services.core;

/**
 * A failed search, with AMap's error code.
 */
public class AMapException extends Exception {

    public static final int CODE_AMAP_CLIENT_IO_EXCEPTION = 1902;

    private final int errorCode;

    public AMapException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
