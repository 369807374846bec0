package com.zalterix.rental.operator.module.setting;

import k.a.i_2;

/**
 * Account calls used by the settings screen.
 */
public interface SettingApi {
    /**
     * 请求退出登录api
     */
    i_2<String> fetchLogout();
}
