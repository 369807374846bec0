/*
 * Submits the new password through the model and reports success to the view.
 */
package com.zalterix.rental.operator.module.login.updatepwd;

import com.torvato.rx.scheduler.SchedulerUtils;

/**
 * 修改密码页
 */
public class UpdatePwdPresenter extends BaseUpdatePwdPresenter {

  @Override
  protected IUpdatePwdModel createModel() {
    return new UpdatePwdModel();
  }

  /**
   * @param phone 手机号
   * @param password 新密码
   */
  public void updatePassword(String account,String phone, String password) {
    // The loading indicator is shown on subscribe and hidden on success or error. Success calls
    // onUpdateSuccess, and errors go to errorAction().
    addDisposable(model.updatePassword(account,phone, password)
      .compose(SchedulerUtils.applySchedulers())
      .doOnSubscribe(showLoadingAction(false, 0))
      .doFinally(hideLoadingAction())
      .subscribe(result -> view.onUpdateSuccess(),errorAction()));
  }
}
