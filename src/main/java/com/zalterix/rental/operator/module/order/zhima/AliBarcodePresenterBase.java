/*
 * Fixes the view and model types of RxPresenter for the barcode screen.
 */
package com.zalterix.rental.operator.module.order.zhima;

import com.torvato.rxextention.mvp.RxPresenter;

public abstract class AliBarcodePresenterBase extends RxPresenter<AliBarcodeView, AliBarcodeApi> {
}
