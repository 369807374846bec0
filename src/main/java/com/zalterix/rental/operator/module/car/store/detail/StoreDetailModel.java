package com.zalterix.rental.operator.module.car.store.detail;

/**
 * The store detail screen needs no remote data, so its model declares nothing.
 */
public interface StoreDetailModel {
}
