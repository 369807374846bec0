package com.zalterix.rental.operator.module.extension.post;

import com.torvato.rxextention.mvp.RxPresenter;

/**
 * Fixes the view and model types that PostPromotionPresenter uses.
 */
public abstract class AbstractPostPromotionPresenter extends RxPresenter<PostPromotionView, PostPromotionModel> {
}
