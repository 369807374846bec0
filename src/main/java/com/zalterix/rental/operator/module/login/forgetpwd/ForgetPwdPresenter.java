package com.zalterix.rental.operator.module.login.forgetpwd;

import com.zalterix.rental.operator.R;
import com.torvato.rx.transformer.SchedulerUtils;
import com.torvato.utils.NetworkErrorHandler;

import java.util.concurrent.TimeUnit;

import k.a.i_2;

/**
 * 忘记密码页
 */
public class ForgetPwdPresenter extends BaseForgetPwdPresenter {

  @Override
  protected ForgetPwdModel createModel() {
    return new ForgetPwdModelImpl();
  }

  /**
   * @param mobile 手机号
   */
  public void requestAuthCode(String mobile,String account) {
    addDisposable(mModel.requestAuthCode(mobile,account)
      .f(SchedulerUtils.applySchedulers())
      .l(showLoading(false, 0))
      .h(hideLoading())
      .E(result -> {
              NetworkErrorHandler.showToast(mView.getActivityContext().getString(R.string.success_authCode));
        //启动倒计时
        startCountdown(60);
      }, errorHandler()));
  }

  /**
   * @param authCode 验证码
   */
  public void verifyAuthCode(String account,String phone, String authCode) {
    addDisposable(mModel.verifyAuthCode(account,phone, authCode)
      .f(SchedulerUtils.applySchedulers())
      .l(showLoading(false, 0))
      .h(hideLoading())
      .E(result -> mView.navigateToUpdatePwd(),errorHandler()));
  }

  /**
   * 启动短信发送倒计时
   *
   * @param seconds 秒
   */
  private void startCountdown(int seconds) {
    addDisposable(i_2.u(0, 1, TimeUnit.SECONDS)
      .I(seconds + 1)
      .y(tick -> seconds - tick)
      .J(lifecycleSignal())
      .f(SchedulerUtils.applySchedulers())
      .E(count -> mView.showCountdown((int) count.longValue()),errorHandler()));
  }
}
