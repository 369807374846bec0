package com.zalterix.rental.operator.module.car.address;

import com.torvato.rxextention.mvp.RxPresenter;

/**
 * Fixes the view and model types that AddressPresenter uses.
 */
public abstract class AddressPresenterBase extends RxPresenter<AddressView, AddressDataSource> {
}
