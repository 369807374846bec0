/*
 * Declares how one order and its e-contract are loaded, as beans for OrderDetailView's
 * displayOrder and openContract. It also declares eleven order actions covering deposit, payment,
 * fares, return time, settlement, service start and violation deposit. Each action takes the order
 * id and emits a String.
 */
package com.zalterix.rental.operator.module.order.detail;

import com.zalterix.rental.operator.module.data.bean.EcontractTaskListBean;
import com.zalterix.rental.operator.module.data.bean.OrderBean;

import io.reactivex.Observable;

/**
 * Server calls of the order detail screen, each keyed by order id.
 */
public interface OrderDetailModel {

    Observable<OrderBean> getOrderDetail(String id);

    Observable<EcontractTaskListBean> getEcontractUrl(String id);

    Observable<String> confirmCarDeposit(String id);

    Observable<String> refundCarDeposit(String id);

    Observable<String> confirmCarPay(String id);

    Observable<String> confirmMakeupFare(String id);

    Observable<String> confirmRefundFare(String id);

    Observable<String> recordReturnTime(String id);

    Observable<String> finishDeposit(String id);

    Observable<String> confirmSettlement(String id);

    Observable<String> startService(String id);

    Observable<String> payViolationDeposit(String id);

    Observable<String> refundViolationDeposit(String id);
}
