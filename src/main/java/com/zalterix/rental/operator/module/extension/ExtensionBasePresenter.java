package com.zalterix.rental.operator.module.extension;

import com.torvato.rxextention.mvp.RxPresenter;

/**
 * Fixes the view and model types that ExtensionPresenter uses.
 */
public abstract class ExtensionBasePresenter extends RxPresenter<ExtensionView, ExtensionModel> {
}
