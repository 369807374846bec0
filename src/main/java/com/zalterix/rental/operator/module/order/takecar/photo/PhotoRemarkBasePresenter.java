package com.zalterix.rental.operator.module.order.takecar.photo;

import com.torvato.rxextention.mvp.RxPresenter;
import com.torvato.rxextention.mvp.RxView;

/**
 * Base of the photo step's presenter (TakeCarPhotoPresenter); the subclass fixes the view and
 * model types.
 */
public abstract class PhotoRemarkBasePresenter<V extends RxView, M> extends RxPresenter<V, M> {
}
