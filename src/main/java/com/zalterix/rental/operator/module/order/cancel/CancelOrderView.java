package com.zalterix.rental.operator.module.order.cancel;

import com.torvato.rxextention.mvp.RxView;

/**
 * Screen contract driven by CancelOrderPresenter.
 */
public interface CancelOrderView extends RxView {
}
