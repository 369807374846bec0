package com.zalterix.rental.operator.module.extension.post;

import com.torvato.rx.scheduler.RxSchedulers;

public class PostPromotionPresenter extends AbstractPostPromotionPresenter {

  @Override
  protected PostPromotionModel createModel() {
    return new PostPromotionRemoteModel();
  }

  /**
   * Passes the fetched QR code string to showPromoteBarcode on RxSchedulers.mainThread(). Failures
   * go to the shared getErrorConsumer().
   */
  public void loadPromoteBarcode() {
    addSubscription(
        mModel
            .getPromoteBarcode()
            .J(getLifecycleTransformer())
            .f(RxSchedulers.mainThread())
            .E(barcode -> mView.showPromoteBarcode(barcode),getErrorConsumer()));
  }
}
