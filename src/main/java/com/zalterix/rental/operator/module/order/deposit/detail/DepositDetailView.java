/*
 * Contract for DepositDetailPresenter's screen; it shows the deposit detail that getDepositDetail
 * emits.
 */
package com.zalterix.rental.operator.module.order.deposit.detail;

import com.torvato.rxextention.mvp.RxView;
import com.zalterix.rental.operator.module.data.bean.DepositDetailBean;

public interface DepositDetailView extends RxView {

    void showDepositDetail(DepositDetailBean bean);
}
