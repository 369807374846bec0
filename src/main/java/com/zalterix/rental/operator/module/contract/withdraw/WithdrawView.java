package com.zalterix.rental.operator.module.contract.withdraw;

import com.torvato.rxextention.mvp.RxView;

/**
 * The withdraw screen; the presenter uses only RxView's toast and activity.
 */
public interface WithdrawView extends RxView {
}
