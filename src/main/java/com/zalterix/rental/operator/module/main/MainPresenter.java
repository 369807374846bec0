package com.zalterix.rental.operator.module.main;

import com.torvato.rx.scheduler.SchedulerUtils;
import com.torvato.rxextention.mvp.RxPresenter;
import com.torvato.rxextention.mvp.RxView;
import com.torvato.utils.SpUtils;
import com.zalterix.rental.operator.api.client.AppRepository;

public class MainPresenter extends RxPresenter<RxView, AppRepository> {

    @Override
    protected AppRepository createModel() {
        return AppRepository.getInstance();
    }

    /**
     * Keeps the system config where SystemConfig reads it ("SYSTEM_BEAN"): the service phone,
     * the about-us brief and copyright, the order-time settings.
     */
    public void loadSystemConfig() {
        addDisposable(model.getSysList()
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(systemBean -> SpUtils.putObject("SYSTEM_BEAN", systemBean), errorAction()));
    }
}
