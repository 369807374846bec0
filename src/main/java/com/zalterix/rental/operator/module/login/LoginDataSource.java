/*
 * Lists the four remote calls; each returns an RxJava Observable that the presenter subscribes to.
 */
package com.zalterix.rental.operator.module.login;

import com.zalterix.rental.operator.module.data.bean.CustomerServiceBean;
import com.zalterix.rental.operator.module.data.bean.ProtocolBean;
import com.zalterix.rental.operator.module.data.bean.UpdateBean;
import com.zalterix.rental.operator.module.data.bean.UserBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * The remote calls of the login screen.
 */
public interface LoginDataSource {

    Observable<UserBean> requestLogin(String account, String pwd);

    /**
     * Sends the running version; the UpdateBean answer says whether to update and whether the
     * update can be skipped.
     */
    Observable<UpdateBean> checkVersion(String curVersion);

    Observable<List<CustomerServiceBean>> getCustomerService();

    Observable<List<ProtocolBean>> getProtocols();
}
