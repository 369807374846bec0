/*
 * Loads the agreement list through ProtocolModel and passes it to the view.
 */
package com.zalterix.rental.operator.module.setting.protocol;

import com.torvato.rx.scheduler.SchedulerUtils;
import com.torvato.rxextention.mvp.RxPresenter;

public class ProtocolPresenter extends RxPresenter<ProtocolView, ProtocolModel> {

    @Override
    protected ProtocolModel createModel() {
        return new ProtocolModel();
    }

    /**
     * 获取协议列表
     */
    public void loadProtocols() {
        // The request stops once destroyEvent emits, and doFinally runs the hide action on
        // success, error and disposal alike; errors go to errorAction, not to the view.
        addDisposable(model.getProtocols()
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .doOnSubscribe(showLoadingAction(true, 0))
                .doFinally(hideLoadingAction())
                .subscribe(list -> view.showProtocols(list), errorAction()));
    }
}
