/*
 * Declares the single logout request used by the settings presenter.
 */
package com.zalterix.rental.operator.module.setting;

import io.reactivex.Observable;

public interface SettingApi {
    /**
     * 请求退出登录api
     */
    Observable<String> fetchLogout();
}
