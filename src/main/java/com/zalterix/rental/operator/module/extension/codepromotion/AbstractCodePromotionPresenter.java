package com.zalterix.rental.operator.module.extension.codepromotion;

import com.torvato.rxextention.mvp.RxPresenter;

/**
 * Fixes the view and model types that CodePromotionPresenter uses.
 */
public abstract class AbstractCodePromotionPresenter extends RxPresenter<CodePromotionView, CodePromotionApi> {
}
