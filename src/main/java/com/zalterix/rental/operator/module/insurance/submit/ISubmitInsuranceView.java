package com.zalterix.rental.operator.module.insurance.submit;

import com.torvato.rxextention.mvp.RxView;

/**
 * The submit screen; the presenter closes it through getActivityContext() on success.
 */
public interface ISubmitInsuranceView extends RxView {
}
