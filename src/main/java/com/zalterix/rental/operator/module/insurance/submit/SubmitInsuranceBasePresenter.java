package com.zalterix.rental.operator.module.insurance.submit;

import com.torvato.rxextention.mvp.RxPresenter;

/**
 * Fixes the view and model types that SubmitInsurancePresenter uses.
 */
public abstract class SubmitInsuranceBasePresenter extends RxPresenter<ISubmitInsuranceView, ISubmitInsuranceModel> {
}
