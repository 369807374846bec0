package com.zalterix.rental.operator.module.extension.post;

import com.torvato.rx.scheduler.SchedulerUtils;

public class PostPromotionPresenter extends AbstractPostPromotionPresenter {

  @Override
  protected PostPromotionModel createModel() {
    return new PostPromotionRemoteModel();
  }

  /**
   * Passes the fetched QR code string to showPromoteBarcode on the main thread. Failures
   * go to the shared errorAction().
   */
  public void loadPromoteBarcode() {
    addDisposable(
        model
            .getPromoteBarcode()
            .takeUntil(destroyEvent())
            .compose(SchedulerUtils.applySchedulers())
            .subscribe(barcode -> view.showPromoteBarcode(barcode),errorAction()));
  }
}
