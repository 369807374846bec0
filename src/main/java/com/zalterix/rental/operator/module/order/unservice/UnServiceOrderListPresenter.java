package com.zalterix.rental.operator.module.order.unservice;

import com.amap.api.maps2d.model.LatLng;
import com.zalterix.rental.operator.module.data.bean.OrderListData;
import com.zalterix.rental.operator.module.data.bean.StoreBean;
import com.zalterix.rental.operator.util.AddressResolver;
import com.zalterix.rental.operator.util.location.LocationHelper;
import com.torvato.net.RequestParams;
import com.torvato.rx.schedulers.RxSchedulers;

import k.a.i_2;
import k.a.s.b;

/** 未处理订单列表 */
public class UnServiceOrderListPresenter extends BaseOrderListPresenter {

  /**
   * Holds the paging cursor from the last non-null response. It is handed back to the base class
   * through getLoadMoreIndex.
   */
  private String loadMoreIndex;
  private String input;
  private String serviceStatus;

  @Override
  public void loadData(String refreshType) {
    RequestParams requestParams = createParams(refreshType);
    // "input" is put on every request, including when it is null. setInput therefore affects the
    // next load only.
    requestParams.putParam("input", input);
    i_2<OrderListData> observable;
    // serviceStatus does two jobs: it is sent as a parameter and it switches the endpoint to
    // getMyOrderList.
    if (serviceStatus != null) {
      requestParams.putParam("serviceStatus", serviceStatus);
      observable = ((UnServiceOrderApi) model).getMyOrderList(requestParams);
    } else {
      observable = ((UnServiceOrderApi) model).getUnServiceOrderList(requestParams);
    }
    subscribe(
        observable
            .J(getIoScheduler())
            .f(RxSchedulers.mainThread())
                .h(() -> ((UnServiceOrderListView) view).refreshAndLoadComplete(refreshType))
            .E(
                data -> {
                  // A null response changes neither the list nor the cursor.
                  if (data != null) {
                    ((UnServiceOrderListView) view).setData(data.getOrderDetailVOS());
                    loadMoreIndex = data.getLoadMoreIndex();
                  }
                },
                getErrorConsumer()));
  }

  @Override
  protected UnServiceOrderApi createApi() {
    return new UnServiceOrderApiImpl();
  }

  @Override
  protected String getLoadMoreIndex() {
    return loadMoreIndex;
  }

  public void confirmCarDeposit(String orderStoreId) {
    subscribe(
        ((UnServiceOrderApi) model)
            .confirmCarDeposit(orderStoreId)
            .J(getIoScheduler())
            .f(RxSchedulers.mainThread())
            .E(res -> showSuccess(orderStoreId), getErrorConsumer()));
  }

  public void confirmCarPay(String orderId) {
    subscribe(
        ((UnServiceOrderApi) model)
            .confirmCarPay(orderId)
            .J(getIoScheduler())
            .f(RxSchedulers.mainThread())
            .E(res -> showSuccess(orderId), getErrorConsumer()));
  }

  public void confirmMakeupFare(String orderId) {
    subscribe(
        ((UnServiceOrderApi) model)
            .confirmMakeupFare(orderId)
            .J(getIoScheduler())
            .f(RxSchedulers.mainThread())
            .E(res -> showSuccess(orderId), getErrorConsumer()));
  }

  public void confirmRefundFare(String orderId) {
    subscribe(
        ((UnServiceOrderApi) model)
            .confirmRefundFare(orderId)
            .J(getIoScheduler())
            .f(RxSchedulers.mainThread())
            .E(res -> showSuccess(orderId), getErrorConsumer()));
  }

  public void confirmSettlement(String orderId) {
    subscribe(
        ((UnServiceOrderApi) model)
            .confirmSettlement(orderId)
            .J(getIoScheduler())
            .f(RxSchedulers.mainThread())
            .E(res -> showSuccess(orderId), getErrorConsumer()));
  }

  /**
   * Every action ends with the same toast and hideLoading. The list is not reloaded here.
   */
  private void showSuccess(String orderId) {
    view.showShortToast("操作成功");
    view.hideLoading();
  }

  public void finishDeposit(String fundOrderId) {
    subscribe(
        ((UnServiceOrderApi) model)
            .finishDeposit(fundOrderId)
            .J(getIoScheduler())
            .f(RxSchedulers.mainThread())
            .E(res -> showSuccess(fundOrderId), getErrorConsumer()));
  }

  /**
   * The current location is resolved to an address entity first. A null entity means navigation is
   * not opened.
   */
  public void openNavigation(StoreBean store) {
    b locationSubs =
        LocationHelper.builder(view.getActivityContext())
            .build()
            .locationObservable()
            .o(location -> AddressResolver.getInstance(((UnServiceOrderListView) view).getActivityContext()).resolve(new LatLng(location.getLatitude(), location.getLongitude())))
            .f(RxSchedulers.mainThread())
            .E(
                entity -> {
                  if (entity != null) ((UnServiceOrderListView) view).openNavigation(entity, store);
                },
                getErrorConsumer());
    // This is added to disposables directly instead of going through subscribe.
    disposables.add(locationSubs);
  }

  public void payViolationDeposit(String orderId) {
    subscribe(
        ((UnServiceOrderApi) model)
            .payViolationDeposit(orderId)
            .J(getIoScheduler())
            .f(RxSchedulers.mainThread())
            .E(res -> showSuccess(orderId), getErrorConsumer()));
  }

  public void recordReturnTime(String orderId) {
    subscribe(
        ((UnServiceOrderApi) model)
            .recordReturnTime(orderId)
            .J(getIoScheduler())
            .f(RxSchedulers.mainThread())
            .E(res -> showSuccess(orderId), getErrorConsumer()));
  }

  public void refundCarDeposit(String orderId) {
    subscribe(
        ((UnServiceOrderApi) model)
            .refundCarDeposit(orderId)
            .J(getIoScheduler())
            .f(RxSchedulers.mainThread())
            .E(res -> showSuccess(orderId), getErrorConsumer()));
  }

  public void refundViolationDeposit(String orderId) {
    subscribe(
        ((UnServiceOrderApi) model)
            .refundViolationDeposit(orderId)
            .J(getIoScheduler())
            .f(RxSchedulers.mainThread())
            .E(res -> showSuccess(orderId), getErrorConsumer()));
  }

  public void setInput(String input) {
    this.input = input;
  }

  public void setServiceStatus(String serviceStatus) {
    this.serviceStatus = serviceStatus;
  }

  public void startService(String orderId) {
    subscribe(
        ((UnServiceOrderApi) model)
            .startService(orderId)
            .J(getIoScheduler())
            .f(RxSchedulers.mainThread())
            .E(res -> showSuccess(orderId), getErrorConsumer()));
  }
}
