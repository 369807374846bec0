/*
 * Empty contract for DepositPresenter's screen; only RxView's members apply.
 */
package com.zalterix.rental.operator.module.order.deposit;

import com.torvato.rxextention.mvp.RxView;

public interface DepositView extends RxView {
}
