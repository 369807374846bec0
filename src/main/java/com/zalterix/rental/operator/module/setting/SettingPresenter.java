/*
 * Sends the logout request and drops it if the screen is destroyed first. On success it passes the
 * server's content to the view, and errors go to the shared errorAction handler.
 */
package com.zalterix.rental.operator.module.setting;

import com.torvato.rx.scheduler.SchedulerUtils;

public class SettingPresenter extends SettingPresenterBase {
    @Override
    protected SettingApi createModel() {
        return new SettingApiImpl();
    }

    /**
     * 退出登录请求
     */
    public void logout() {
        addDisposable(model.fetchLogout()
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(content -> view.showLogoutSuccess(content),
                        errorAction())
        );
    }
}
