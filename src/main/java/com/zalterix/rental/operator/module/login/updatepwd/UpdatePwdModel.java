/*
 * Sends the password update for an account and mobile number through the shared AccountManager.
 */
package com.zalterix.rental.operator.module.login.updatepwd;

import com.zalterix.rental.operator.api.client.account.AccountManager;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

/**
 * 修改密码页
 */
public class UpdatePwdModel implements IUpdatePwdModel {

  @Override
  public Observable<String> updatePassword(String account,String phone, String password) {
    // The phone is sent as "mobile" and the password as "newPassword".
    return AccountManager.getInstance()
      .updatePassword(new RequestParams.Builder()
        .putParam("account",account)
        .putParam("mobile", phone)
        .putParam("newPassword", password)
        .build());
  }
}
