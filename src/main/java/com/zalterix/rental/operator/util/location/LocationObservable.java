package com.zalterix.rental.operator.util.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/**
 * Emits the client's location fixes. A fix with an error code ends the stream with that error;
 * since LocationHelper sets up the client for a single fix, the first good fix also completes
 * it. Disposing stops the client.
 */
public class LocationObservable extends Observable<AMapLocation> {

    private final AMapLocationClient client;

    public LocationObservable(AMapLocationClient client) {
        this.client = client;
    }

    @Override
    protected void subscribeActual(Observer<? super AMapLocation> observer) {
        Listener listener = new Listener(client, observer);
        observer.onSubscribe(listener);
        client.setLocationListener(listener);
        client.startLocation();
    }

    private static final class Listener extends MainThreadDisposable implements AMapLocationListener {
        private final AMapLocationClient client;
        private final Observer<? super AMapLocation> observer;

        Listener(AMapLocationClient client, Observer<? super AMapLocation> observer) {
            this.client = client;
            this.observer = observer;
        }

        @Override
        public void onLocationChanged(AMapLocation location) {
            if (isDisposed() || location == null) {
                return;
            }
            if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                observer.onError(new Exception("定位失败：" + location.getErrorInfo()));
                dispose();
                return;
            }
            observer.onNext(location);
            observer.onComplete();
            dispose();
        }

        @Override
        protected void onDispose() {
            client.stopLocation();
            client.setLocationListener(null);
        }
    }
}
