/*
 * Declares the single call that loads the insurance entries of the order whose id is given.
 */
package com.zalterix.rental.operator.module.insurance;

import com.zalterix.rental.operator.module.data.bean.InsuranceBean;

import java.util.List;

import io.reactivex.Observable;

public interface IInsuranceListModel {

    Observable<List<InsuranceBean>> getInsuranceList(String orderId);
}
