/*
 * Fixes the view and model types of RxPresenter for the settings screen.
 */
package com.zalterix.rental.operator.module.setting;

import com.torvato.rxextention.mvp.RxPresenter;

public abstract class SettingPresenterBase extends RxPresenter<SettingView,SettingApi>  {
}
