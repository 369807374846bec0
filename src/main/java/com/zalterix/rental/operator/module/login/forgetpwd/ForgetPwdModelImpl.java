/*
 * Turns the forgot-password inputs into request parameters and delegates both calls to the shared
 * AccountManager, returning its observables unchanged.
 */
package com.zalterix.rental.operator.module.login.forgetpwd;

import com.zalterix.rental.operator.api.client.account.AccountManager;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

/**
 * 忘记密码页
 */
public class ForgetPwdModelImpl implements ForgetPwdModel {

  @Override
  public Observable<String> requestAuthCode(String mobile,String account) {
    // Sent under the keys "mobile" and "account".
    return AccountManager.getInstance().requestAuthCode(new RequestParams.Builder()
      .putParam("mobile", mobile)
      .putParam("account", account)
      .build());
  }

  @Override
  public Observable<String> verifyAuthCode(String account,String phone, String authCode) {
    // The phone argument is sent under the key "mobile", and the code under "verificationCode".
    return AccountManager.getInstance().verifyAuthCode(new RequestParams.Builder()
      .putParam("account", account)
      .putParam("mobile", phone)
      .putParam("verificationCode", authCode).build());
  }
}
