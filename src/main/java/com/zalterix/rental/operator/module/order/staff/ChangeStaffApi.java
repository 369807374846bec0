/*
 * fetchStaffList's result feeds ChangeStaffView.showStaffList; changeStaff sends the chosen id
 * with the order id and a remark.
 */
package com.zalterix.rental.operator.module.order.staff;

import com.zalterix.rental.operator.module.data.bean.StaffListBean;

import io.reactivex.Observable;

/**
 * Server calls of the change-staff screen.
 */
public interface ChangeStaffApi {

    Observable<StaffListBean> fetchStaffList(String orderId);

    Observable<String> changeStaff(String id, String orderId, String remark);
}
