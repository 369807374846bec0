// Stand-in for AMap's location SDK (com.amap.api:location): not served for this build and needs a device.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Location client. There is no device positioning here: the stand-in reports the position the
 * app's settings give (string resources "location_latitude" and "location_longitude"). Fixes are
 * delivered on the main thread, like the SDK's; without those settings the fix is an error
 * (code 12, no permission or no source).
 */
public class AMapLocationClient {

    private static final long INTERVAL_MS = 2000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocationListener l = listener;
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, INTERVAL_MS);
            }
            if (l != null) {
                l.onLocationChanged(readPosition());
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option != null ? option : new AMapLocationClientOption();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        handler.post(fix);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation readPosition() {
        String lat = setting("location_latitude");
        String lng = setting("location_longitude");
        try {
            return new AMapLocation(Double.parseDouble(lat), Double.parseDouble(lng), AMapLocation.LOCATION_SUCCESS, "success");
        } catch (RuntimeException e) {
            return new AMapLocation(0, 0, 12, "no location source");
        }
    }

    private String setting(String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
