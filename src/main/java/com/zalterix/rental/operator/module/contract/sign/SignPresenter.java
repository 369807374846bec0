package com.zalterix.rental.operator.module.contract.sign;

import com.torvato.net.RequestParams;
import com.torvato.rx.scheduler.SchedulerUtils;

public class SignPresenter extends RxBasePresenter {

  @Override
  protected SignService createService() {
    return new SignRepository();
  }

  public void submitOrderSign(RequestParams params) {
    // Used when the screen has an order id. On success the view posts a refresh event and closes;
    // errors go to onRequestError.
    addDisposable((
      (SignService)
        service)
      .startOrderSign(params)
      .J(bindLifecycle())
      .f(SchedulerUtils.applySchedulers())
      .l(onStartLoading(false, 0L))
      .h(onStopLoading())
      .E(response -> ((StartSignView) view).onSignSuccess(), onRequestError()));
  }

  /**
   * Plain contract flow without an order. Same chain and outcomes as submitOrderSign.
   */
  public void submitSign(RequestParams params) {
    addDisposable((
      (SignService)
        service)
      .startSign(params)
      .J(bindLifecycle())
      .f(SchedulerUtils.applySchedulers())
      .l(onStartLoading(false, 0L))
      .h(onStopLoading())
      .E(response -> ((StartSignView) view).onSignSuccess(), onRequestError())
    );
  }
}
