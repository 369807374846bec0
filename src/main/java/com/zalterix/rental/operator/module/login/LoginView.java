package com.zalterix.rental.operator.module.login;

import com.torvato.rxextention.mvp.RxView;
import com.zalterix.rental.operator.module.data.bean.CustomerServiceBean;
import com.zalterix.rental.operator.module.data.bean.ProtocolBean;
import com.zalterix.rental.operator.module.data.bean.UserBean;

import java.util.List;

/**
 * The login screen as LoginPresenter drives it.
 */
public interface LoginView extends RxView {

    void onLoginSuccess(UserBean user);

    /**
     * Login was refused with a message the customer service can help with.
     */
    void showServiceDialog(CharSequence msg);

    void showCustomerService(List<CustomerServiceBean> customerServiceBeans, String msg);

    /**
     * The agreements for the first-start privacy notice.
     */
    void showProtocolDialog(List<ProtocolBean> protocols);
}
