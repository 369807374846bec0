package com.zalterix.rental.operator.module.car.store.detail;

import com.torvato.rxextention.mvp.RxPresenter;

/**
 * Fixes the view and model types that StoreDetailPresenter uses.
 */
public abstract class BaseStorePresenter extends RxPresenter<StoreDetailView, StoreDetailModel> {
}
