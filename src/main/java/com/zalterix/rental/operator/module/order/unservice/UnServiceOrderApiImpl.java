/*
 * Implements UnServiceOrderApi by passing each call, with its order id or request params, straight
 * to the OrderRepository singleton and returning the repository's Observable untouched. Nothing
 * here picks threads, retries or maps errors; the presenter adds schedulers and lifetime handling
 * before subscribing.
 */
package com.zalterix.rental.operator.module.order.unservice;

import com.zalterix.rental.operator.repository.order.OrderRepository;
import com.zalterix.rental.operator.module.data.bean.OrderListData;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

/**
 * Holds no fields, so createModel can make a fresh instance per presenter.
 */
public class UnServiceOrderApiImpl implements UnServiceOrderApi {

  @Override
  public Observable<OrderListData> getUnServiceOrderList(RequestParams params) {
    // Unserviced-list query; the presenter calls it when no serviceStatus is set and
    // getMyOrderList otherwise.
    return OrderRepository.getInstance().getUnServiceOrderList(params);
  }

  @Override
  public Observable<String> confirmCarDeposit(String orderId) {
    return OrderRepository.getInstance().confirmCarDeposit(orderId);
  }

  @Override
  public Observable<String> confirmCarPay(String orderId) {
    return OrderRepository.getInstance().confirmCarPay(orderId);
  }

  @Override
  public Observable<String> confirmMakeupFare(String orderId) {
    return OrderRepository.getInstance().confirmMakeupFare(orderId);
  }

  @Override
  public Observable<String> confirmRefundFare(String orderId) {
    return OrderRepository.getInstance().confirmRefundFare(orderId);
  }

  @Override
  public Observable<String> confirmSettlement(String orderId) {
    return OrderRepository.getInstance().confirmSettlement(orderId);
  }

  @Override
  public Observable<String> finishDeposit(String orderId) {
    return OrderRepository.getInstance().finishDeposit(orderId);
  }

  @Override
  public Observable<OrderListData> getMyOrderList(RequestParams params) {
    return OrderRepository.getInstance().getMyOrderList(params);
  }

  @Override
  public Observable<String> payViolationDeposit(String orderId) {
    return OrderRepository.getInstance().payViolationDeposit(orderId);
  }

  @Override
  public Observable<String> recordReturnTime(String orderId) {
    return OrderRepository.getInstance().recordReturnTime(orderId);
  }

  @Override
  public Observable<String> refundCarDeposit(String orderId) {
    return OrderRepository.getInstance().refundCarDeposit(orderId);
  }

  @Override
  public Observable<String> refundViolationDeposit(String orderId) {
    return OrderRepository.getInstance().refundViolationDeposit(orderId);
  }

  @Override
  public Observable<String> startService(String orderId) {
    return OrderRepository.getInstance().startService(orderId);
  }
}
