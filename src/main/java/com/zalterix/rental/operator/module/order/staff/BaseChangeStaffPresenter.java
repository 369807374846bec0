package com.zalterix.rental.operator.module.order.staff;

import com.torvato.rxextention.mvp.RxPresenter;

/**
 * Fixes the view and model types that ChangeStaffPresenter uses.
 */
public abstract class BaseChangeStaffPresenter extends RxPresenter<ChangeStaffView, ChangeStaffApi> {
}
