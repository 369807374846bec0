package com.zalterix.rental.operator.module.contract.sign;

import com.torvato.net.RequestParams;
import com.torvato.rx.scheduler.SchedulerUtils;

public class SignPresenter extends RxBasePresenter {

  @Override
  protected SignService createModel() {
    return new SignRepository();
  }

  public void submitOrderSign(RequestParams params) {
    // Used when the screen has an order id. On success the view posts a refresh event and closes;
    // errors go to errorAction().
    addDisposable(model
      .startOrderSign(params)
      .takeUntil(destroyEvent())
      .compose(SchedulerUtils.applySchedulers())
      .doOnSubscribe(showLoadingAction(false, 0L))
      .doFinally(hideLoadingAction())
      .subscribe(response -> view.onSignSuccess(), errorAction()));
  }

  /**
   * Plain contract flow without an order. Same chain and outcomes as submitOrderSign.
   */
  public void submitSign(RequestParams params) {
    addDisposable(model
      .startSign(params)
      .takeUntil(destroyEvent())
      .compose(SchedulerUtils.applySchedulers())
      .doOnSubscribe(showLoadingAction(false, 0L))
      .doFinally(hideLoadingAction())
      .subscribe(response -> view.onSignSuccess(), errorAction())
    );
  }
}
