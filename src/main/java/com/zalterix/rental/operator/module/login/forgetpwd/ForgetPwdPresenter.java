/*
 * Connects the forgot-password view to its model. Each network call shows a loading indicator on
 * subscribe, hides it when the call finishes, and routes errors to errorAction(). A successful
 * code request starts a 60-second countdown that is pushed to the view once per second.
 */
package com.zalterix.rental.operator.module.login.forgetpwd;

import com.zalterix.rental.operator.R;
import com.torvato.rx.scheduler.SchedulerUtils;
import com.torvato.utils.NetworkErrorHandler;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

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
    // doFinally hides the loading indicator on both success and error. Only success shows the
    // toast and starts the countdown.
    addDisposable(model.requestAuthCode(mobile,account)
      .compose(SchedulerUtils.applySchedulers())
      .doOnSubscribe(showLoadingAction(false, 0))
      .doFinally(hideLoadingAction())
      .subscribe(result -> {
              NetworkErrorHandler.showToast(view.getActivityContext().getString(R.string.success_authCode));
        //启动倒计时
        startCountdown(60);
      }, errorAction()));
  }

  /**
   * @param authCode 验证码
   */
  public void verifyAuthCode(String account,String phone, String authCode) {
    // On success the view moves on to the password update screen; errors go to errorAction().
    addDisposable(model.verifyAuthCode(account,phone, authCode)
      .compose(SchedulerUtils.applySchedulers())
      .doOnSubscribe(showLoadingAction(false, 0))
      .doFinally(hideLoadingAction())
      .subscribe(result -> view.navigateToUpdatePwd(),errorAction()));
  }

  /**
   * 启动短信发送倒计时
   *
   * @param seconds 秒
   */
  private void startCountdown(int seconds) {
    // interval(0, 1s) emits 0, 1, 2, ... with the first tick immediate. take(seconds + 1) keeps
    // ticks 0..seconds, and the map turns these into seconds..0, so for 60 the view sees 60, 59,
    // ..., 0. The final 0 re-enables the button, and takeUntil ends the stream once destroyEvent()
    // emits.
    addDisposable(Observable.interval(0, 1, TimeUnit.SECONDS)
      .take(seconds + 1)
      .map(tick -> seconds - tick)
      .takeUntil(destroyEvent())
      .compose(SchedulerUtils.applySchedulers())
      .subscribe(count -> view.showCountdown((int) count.longValue()),errorAction()));
  }
}
