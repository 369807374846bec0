package com.zalterix.rental.operator.module.order.deposit.deduction.list;

import com.torvato.rxextention.mvp.RxPresenter;

/**
 * Fixes the view and model types that DeductListPresenter uses.
 */
public abstract class DeductListBasePresenter extends RxPresenter<DeductListView, DeductListModel> {
}
