package com.zalterix.rental.operator.module.login.updatepwd;

import com.zalterix.rental.operator.data.api.account.AccountManager;
import com.torvato.net.RequestParams;

import k.a.i_2;

/**
 * 修改密码页
 */
public class UpdatePwdModel implements UpdatePwdModel2 {

  @Override
  public i_2<String> updatePassword(String account,String phone, String password) {
    return AccountManager.getInstance()
      .updatePassword(new RequestParams.Builder()
        .putParam("account",account)
        .putParam("mobile", phone)
        .putParam("newPassword", password)
        .build());
  }
}
