package com.zalterix.rental.operator.module.setting;

import com.torvato.rx.schedulers.SchedulerUtils;

public class SettingPresenter extends SettingPresenterBase {
    @Override
    protected SettingApi createApi() {
        return new SettingApiImpl();
    }

    /**
     * 退出登录请求
     */
    public void logout() {
        // On failure, errorAction handles the error and the sign-out button stays visible.
        addDisposables(api.fetchLogout()
                .J(destroyEvent())
                .f(SchedulerUtils.ioToMain())
                .E(content -> view.showLogoutSuccess(content),
                        errorAction())
        );
    }
}
