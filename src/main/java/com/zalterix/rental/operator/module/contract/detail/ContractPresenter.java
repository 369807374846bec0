package com.zalterix.rental.operator.module.contract.detail;

import com.torvato.rxextention.mvp.RxPresenter;
import com.torvato.rxextention.mvp.RxView;

/**
 * Presenter of the contract screens (ContractDetailActivity, ShowContractActivity). They make no
 * requests, so it fixes the generic types and has no model.
 */
public class ContractPresenter extends RxPresenter<RxView, Object> {

    @Override
    protected Object createModel() {
        return null;
    }
}
