package com.zalterix.rental.operator.module.message;

import com.torvato.rxextention.mvp.RxPresenter;

/**
 * Fixes the view and model types that MessagePresenter uses.
 */
public abstract class BaseMessagePresenter extends RxPresenter<MessageView, IMessageModel> {
}
