/*
 * Declares the two reset steps: requesting an auth code, then verifying it for the account and
 * phone.
 */
package com.zalterix.rental.operator.module.login.forgetpwd;

import io.reactivex.Observable;

/**
 * 忘记密码页的远程请求
 */
public interface ForgetPwdModel {

    Observable<String> requestAuthCode(String mobile, String account);

    Observable<String> verifyAuthCode(String account, String phone, String authCode);
}
