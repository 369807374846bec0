package com.zalterix.rental.operator.module.car.store.search;

import com.torvato.rxextention.mvp.RxPresenter;

/**
 * Fixes the view and model types that StoreSearchPresenter uses.
 */
public abstract class BasePresenter extends RxPresenter<StoreSearchView, StoreSearchDataSource> {
}
