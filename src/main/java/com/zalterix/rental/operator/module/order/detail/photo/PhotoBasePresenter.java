package com.zalterix.rental.operator.module.order.detail.photo;

import com.torvato.rxextention.mvp.RxPresenter;

/**
 * Fixes the view and model types that PhotoInfoPresenter uses.
 */
public abstract class PhotoBasePresenter extends RxPresenter<PhotoInfoView, PhotoInfoModel> {
}
