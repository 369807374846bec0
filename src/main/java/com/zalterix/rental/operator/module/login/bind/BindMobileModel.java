/*
 * Builds the parameter sets for binding a phone number and for requesting an SMS code and hands
 * them to AccountManager. AccountManager returns the Observables that BindMobilePresenter
 * subscribes to.
 */
package com.zalterix.rental.operator.module.login.bind;

import com.zalterix.rental.operator.api.client.account.AccountManager;
import com.zalterix.rental.operator.module.data.bean.UserBean;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

public class BindMobileModel  implements BindMobileDataSource {
    @Override
    public Observable<UserBean> requestBind(String mobile, String code, UserBean userBean) {
        // openId comes from userBean.getAppid(), so userBean must not be null; the activity checks
        // this before calling. adcode and source are fixed values, sent as given.
        RequestParams requestParams = new RequestParams.Builder()
                .putParam("mobile", mobile)
                .putParam("identifyCode", code)
                .putParam("adcode", "350200")
                .putParam("source", 1L)
                .putParam("openId", userBean.getAppid())
                .build();
        return AccountManager.getInstance().bindMobile(requestParams, userBean);
    }

    @Override
    public Observable<String> requestSmsCode(String mobile) {
        // The SMS request carries only the number and the fixed "type" value 2.
        RequestParams requestParams = new RequestParams.Builder()
                .putParam("mobile", mobile)
                .putParam("type", 2L)
                .build();
        return AccountManager.getInstance().sendSmsCode(requestParams);
    }
}
