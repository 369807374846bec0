/*
 * Declares the one call that sets a new password for the given account and phone.
 */
package com.zalterix.rental.operator.module.login.updatepwd;

import io.reactivex.Observable;

/**
 * 修改密码页的远程请求 (implemented by UpdatePwdModel)
 */
public interface IUpdatePwdModel {

    Observable<String> updatePassword(String account, String phone, String password);
}
