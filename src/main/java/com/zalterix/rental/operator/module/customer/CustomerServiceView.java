/*
 * Receives the question list and the contact channels through separate calls, so each part of the
 * page is filled on its own, in whatever order the presenter calls them.
 */
package com.zalterix.rental.operator.module.customer;

import com.torvato.rxextention.mvp.RxView;
import com.zalterix.rental.operator.module.data.bean.CommonProblemBean;
import com.zalterix.rental.operator.module.data.bean.CustomerServiceBean;

import java.util.List;

/**
 * 客服页 as CustomerServicePresenter drives it.
 */
public interface CustomerServiceView extends RxView {

    void showCommonProblems(List<CommonProblemBean> commonProblemBeans);

    void showCustomerServices(List<CustomerServiceBean> customerServiceBeans);
}
