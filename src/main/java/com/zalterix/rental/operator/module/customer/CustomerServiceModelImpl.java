/*
 * Stateless model for the customer-service page. Each call looks up AppRepository.getInstance()
 * anew and returns its Observable directly, with no mapping or caching here.
 */
package com.zalterix.rental.operator.module.customer;

import com.zalterix.rental.operator.api.client.AppRepository;
import com.zalterix.rental.operator.module.data.bean.CommonProblemBean;
import com.zalterix.rental.operator.module.data.bean.CustomerServiceBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * Hands both calls to AppRepository; neither takes parameters.
 */
public class CustomerServiceModelImpl implements CustomerServiceModel {

    @Override
    public Observable<List<CommonProblemBean>> getCommonProblemList() {
        return AppRepository.getInstance().getCommonProblemList();
    }

    @Override
    public Observable<List<CustomerServiceBean>> getCustomerService() {
        // Delegates to the plural-named getCustomerServices on AppRepository.
        return AppRepository.getInstance().getCustomerServices();
    }
}
