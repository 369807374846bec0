/*
 * requestSmsCode sends a code to the mobile, and requestBind submits that code together with the
 * UserBean being bound.
 */
package com.zalterix.rental.operator.module.login.bind;

import com.zalterix.rental.operator.module.data.bean.UserBean;

import io.reactivex.Observable;

/**
 * The remote calls of the bind-mobile screen.
 */
public interface BindMobileDataSource {

    Observable<UserBean> requestBind(String mobile, String code, UserBean userBean);

    Observable<String> requestSmsCode(String mobile);
}
