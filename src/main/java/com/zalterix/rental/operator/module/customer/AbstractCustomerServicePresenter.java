package com.zalterix.rental.operator.module.customer;

import com.torvato.rxextention.mvp.RxPresenter;

/**
 * Fixes the view and model types that CustomerServicePresenter uses.
 */
public abstract class AbstractCustomerServicePresenter extends RxPresenter<CustomerServiceView, CustomerServiceModel> {
}
