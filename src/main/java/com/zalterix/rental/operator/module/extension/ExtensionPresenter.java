/*
 * Fetches promotion info through ExtensionRepository and passes it to the view's showPromoteInfo.
 * The subscription stops at the destroy event, and errors go to errorAction.
 */
package com.zalterix.rental.operator.module.extension;

import com.torvato.rx.scheduler.SchedulerUtils;

public class ExtensionPresenter extends ExtensionBasePresenter {

  @Override
  protected ExtensionModel createModel() {
    return new ExtensionRepository();
  }
  /**
   * 获取推广信息
   */
  public void loadPromoteInfo() {
    addDisposable(model.getPromoteInfo()
        .takeUntil(destroyEvent())
        .compose(SchedulerUtils.applySchedulers())
        .subscribe(bean -> view.showPromoteInfo(bean), errorAction()));
  }
}
