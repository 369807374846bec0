/*
 * Declares two list queries that take request parameters and emit OrderListData, and eleven order
 * actions that each take one order id and emit a String. The actions carry the same eleven names
 * as OrderDetailModel's, so the list and the detail screen offer the same steps.
 */
package com.zalterix.rental.operator.module.order.unservice;

import com.torvato.net.RequestParams;
import com.zalterix.rental.operator.module.data.bean.OrderListData;

import io.reactivex.Observable;

/**
 * Server calls of the unserviced / by-service-status order list; the actions are keyed by order id.
 */
public interface UnServiceOrderApi {

    Observable<OrderListData> getUnServiceOrderList(RequestParams params);

    Observable<OrderListData> getMyOrderList(RequestParams params);

    Observable<String> confirmCarDeposit(String orderId);

    Observable<String> confirmCarPay(String orderId);

    Observable<String> confirmMakeupFare(String orderId);

    Observable<String> confirmRefundFare(String orderId);

    Observable<String> confirmSettlement(String orderId);

    Observable<String> finishDeposit(String orderId);

    Observable<String> payViolationDeposit(String orderId);

    Observable<String> recordReturnTime(String orderId);

    Observable<String> refundCarDeposit(String orderId);

    Observable<String> refundViolationDeposit(String orderId);

    Observable<String> startService(String orderId);
}
