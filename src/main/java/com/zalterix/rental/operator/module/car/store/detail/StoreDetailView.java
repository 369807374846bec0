/*
 * Store detail screen; the presenter asks it to start navigation from an origin address and
 * coordinates.
 */
package com.zalterix.rental.operator.module.car.store.detail;

import com.torvato.rxextention.mvp.RxView;

public interface StoreDetailView extends RxView {

    void navigateTo(String originAddress, double originLat, double originLng);
}
