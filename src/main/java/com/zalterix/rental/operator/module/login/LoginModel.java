/*
 * Builds the request parameters for login and delegates the call to AccountManager. Version,
 * customer-service and agreement queries are passed straight to AppRepository. Each call returns
 * an Observable for LoginPresenter to schedule and subscribe.
 */
package com.zalterix.rental.operator.module.login;

import com.zalterix.rental.operator.api.client.account.AccountManager;
import com.zalterix.rental.operator.api.client.AppRepository;
import com.zalterix.rental.operator.module.data.bean.CustomerServiceBean;
import com.zalterix.rental.operator.module.data.bean.ProtocolBean;
import com.zalterix.rental.operator.module.data.bean.UpdateBean;
import com.zalterix.rental.operator.module.data.bean.UserBean;
import com.torvato.net.RequestParams;

import java.util.List;

import io.reactivex.Observable;

public class LoginModel implements LoginDataSource {
    @Override
    public Observable<UserBean> requestLogin(String account, String pwd) {
        // Account and password are sent as given. "source" is sent as the long 1, the same value
        // the bind request sends.
        RequestParams requestParams = new RequestParams.Builder()
                .putParam("account", account)
                .putParam("password", pwd)
                .putParam("source", 1L)
                .build();
        return AccountManager.getInstance().login(requestParams);
    }

    @Override
    public Observable<UpdateBean> checkVersion(String curVersion) {
        return AppRepository.getInstance().checkVersion(curVersion);
    }

    @Override
    public Observable<List<CustomerServiceBean>> getCustomerService() {
        return AppRepository.getInstance().getCustomerServices();
    }

    @Override
    public Observable<List<ProtocolBean>> getProtocols() {
        return AppRepository.getInstance().getProtocols();
    }
}
