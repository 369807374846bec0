package com.zalterix.rental.operator.module.login.updatepwd;

import com.torvato.rx.transformer.SchedulerUtils;

/**
 * 修改密码页
 */
public class UpdatePwdPresenter extends BaseUpdatePwdPresenter {

  @Override
  protected UpdatePwdModel2 createModel() {
    return new UpdatePwdModel();
  }

  /**
   * @param phone 手机号
   * @param password 新密码
   */
  public void updatePassword(String account,String phone, String password) {
    addDisposable(mModel.updatePassword(account,phone, password)
      .f(SchedulerUtils.applySchedulers())
      .l(showLoading(false, 0))
      .h(hideLoading())
      .E(result -> mView.onUpdateSuccess(),errorHandler()));
  }
}
