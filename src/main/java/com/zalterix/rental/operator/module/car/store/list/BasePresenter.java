package com.zalterix.rental.operator.module.car.store.list;

import com.torvato.rxextention.mvp.RxPresenter;

/**
 * Fixes the view and model types that StoreListPresenter uses.
 */
public abstract class BasePresenter extends RxPresenter<StoreListView, StoreListModel> {
}
