/*
 * Contract the settings presenter uses to report a finished logout to the screen.
 */
package com.zalterix.rental.operator.module.setting;

import com.torvato.rxextention.mvp.RxView;

public interface SettingView extends RxView {
    /**
     * 展示退出登录成功返回的信息
     */
    void showLogoutSuccess(String content);

}
