package com.zalterix.rental.operator.module.customer;

import com.zalterix.rental.operator.module.data.bean.CommonProblemBean;
import com.zalterix.rental.operator.module.data.bean.CustomerServiceBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * 客服页的远程请求
 */
public interface CustomerServiceModel {

    /**
     * 常见问题
     */
    Observable<List<CommonProblemBean>> getCommonProblemList();

    /**
     * 客服联系方式 (serverPhone / wechat / qq)
     */
    Observable<List<CustomerServiceBean>> getCustomerService();
}
