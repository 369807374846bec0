/*
 * Drives the order list: loadData fetches a page and hands it to the view, and each action method
 * sends one order operation and, on success, shows a toast, hides loading and requests a refresh.
 * setInput and setServiceStatus only store values, so they take effect on the next loadData.
 * Requests use the model from createModel, stop at the destroy event, run under SchedulerUtils'
 * schedulers and send errors to errorAction.
 */
package com.zalterix.rental.operator.module.order.unservice;

import com.amap.api.maps2d.model.LatLng;
import com.zalterix.rental.operator.module.data.bean.OrderListData;
import com.zalterix.rental.operator.module.data.bean.StoreBean;
import com.zalterix.rental.operator.util.AddressResolver;
import com.zalterix.rental.operator.util.location.LocationHelper;
import com.torvato.net.RequestParams;
import com.torvato.rx.scheduler.SchedulerUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/** 未处理订单列表 */
public class UnServiceOrderListPresenter extends BaseOrderListPresenter {

  /**
   * Paging cursor from the last response, returned by getLoadMoreIndex; a null response leaves the
   * previous value.
   */
  private String loadMoreIndex;
  /**
   * Search text sent as "input" on every load, null until setInput is called.
   */
  private String input;
  private String serviceStatus;

  @Override
  public void loadData(String refreshType) {
    RequestParams requestParams = buildParams(refreshType);
    requestParams.putParam("input", input);
    Observable<OrderListData> observable;
    // A set serviceStatus switches to the my-orders query and sends the status along; without it
    // the unserviced list is fetched.
    if (serviceStatus != null) {
      requestParams.putParam("serviceStatus", serviceStatus);
      observable = model.getMyOrderList(requestParams);
    } else {
      observable = model.getUnServiceOrderList(requestParams);
    }
    // doFinally tells the view the refresh or load finished whether the request succeeds, fails or
    // is cut off by the destroy event.
    addDisposable(
        observable
            .takeUntil(destroyEvent())
            .compose(SchedulerUtils.applySchedulers())
                .doFinally(() -> view.refreshAndLoadComplete(refreshType))
            .subscribe(
                data -> {
                  // A null page changes neither the list nor the cursor.
                  if (data != null) {
                    view.setData(data.getOrderDetailVOS());
                    loadMoreIndex = data.getLoadMoreIndex();
                  }
                },
                errorAction()));
  }

  /**
   * Supplies the model every request in this presenter goes through.
   */
  @Override
  protected UnServiceOrderApi createModel() {
    return new UnServiceOrderApiImpl();
  }

  @Override
  protected String getLoadMoreIndex() {
    return loadMoreIndex;
  }

  /**
   * Each action below follows the same chain; the response body is ignored and only success or
   * error matters.
   */
  public void confirmCarDeposit(String orderId) {
    addDisposable(
        model
            .confirmCarDeposit(orderId)
            .takeUntil(destroyEvent())
            .compose(SchedulerUtils.applySchedulers())
            .subscribe(res -> showSuccess(orderId), errorAction()));
  }

  public void confirmCarPay(String orderId) {
    addDisposable(
        model
            .confirmCarPay(orderId)
            .takeUntil(destroyEvent())
            .compose(SchedulerUtils.applySchedulers())
            .subscribe(res -> showSuccess(orderId), errorAction()));
  }

  public void confirmMakeupFare(String orderId) {
    addDisposable(
        model
            .confirmMakeupFare(orderId)
            .takeUntil(destroyEvent())
            .compose(SchedulerUtils.applySchedulers())
            .subscribe(res -> showSuccess(orderId), errorAction()));
  }

  public void confirmRefundFare(String orderId) {
    addDisposable(
        model
            .confirmRefundFare(orderId)
            .takeUntil(destroyEvent())
            .compose(SchedulerUtils.applySchedulers())
            .subscribe(res -> showSuccess(orderId), errorAction()));
  }

  public void confirmSettlement(String orderId) {
    addDisposable(
        model
            .confirmSettlement(orderId)
            .takeUntil(destroyEvent())
            .compose(SchedulerUtils.applySchedulers())
            .subscribe(res -> showSuccess(orderId), errorAction()));
  }

  /**
   * Every action ends with the same toast and hideLoading, then asks the list to refresh.
   */
  private void showSuccess(String orderId) {
    view.showShortToast("操作成功");
    view.hideLoading();
    view.onRefreshRequested();
  }

  public void finishDeposit(String orderId) {
    addDisposable(
        model
            .finishDeposit(orderId)
            .takeUntil(destroyEvent())
            .compose(SchedulerUtils.applySchedulers())
            .subscribe(res -> showSuccess(orderId), errorAction()));
  }

  /**
   * Gets the device location, reverse-geocodes it to an address, and passes that with the chosen
   * store to the view to start navigation.
   */
  public void openNavigation(StoreBean store) {
    Disposable locationSubs =
        LocationHelper.builder(view.getActivityContext())
            .build()
            .locationObservable()
            .flatMap(location -> AddressResolver.getInstance(view.getActivityContext()).reverseGeocode(new LatLng(location.getLatitude(), location.getLongitude())))
            .compose(SchedulerUtils.applySchedulers())
            .subscribe(
                entity -> {
                  // A null address skips navigation without any message.
                  if (entity != null) view.openNavigation(entity, store);
                },
                errorAction());
    // This is added to disposables directly instead of going through addDisposable.
    disposables.add(locationSubs);
  }

  public void payViolationDeposit(String orderId) {
    addDisposable(
        model
            .payViolationDeposit(orderId)
            .takeUntil(destroyEvent())
            .compose(SchedulerUtils.applySchedulers())
            .subscribe(res -> showSuccess(orderId), errorAction()));
  }

  public void recordReturnTime(String orderId) {
    addDisposable(
        model
            .recordReturnTime(orderId)
            .takeUntil(destroyEvent())
            .compose(SchedulerUtils.applySchedulers())
            .subscribe(res -> showSuccess(orderId), errorAction()));
  }

  public void refundCarDeposit(String orderId) {
    addDisposable(
        model
            .refundCarDeposit(orderId)
            .takeUntil(destroyEvent())
            .compose(SchedulerUtils.applySchedulers())
            .subscribe(res -> showSuccess(orderId), errorAction()));
  }

  public void refundViolationDeposit(String orderId) {
    addDisposable(
        model
            .refundViolationDeposit(orderId)
            .takeUntil(destroyEvent())
            .compose(SchedulerUtils.applySchedulers())
            .subscribe(res -> showSuccess(orderId), errorAction()));
  }

  public void setInput(String input) {
    this.input = input;
  }

  /**
   * Picks the query in loadData: null for the unserviced list, any other value for my orders
   * filtered by it.
   */
  public void setServiceStatus(String serviceStatus) {
    this.serviceStatus = serviceStatus;
  }

  public void startService(String orderId) {
    addDisposable(
        model
            .startService(orderId)
            .takeUntil(destroyEvent())
            .compose(SchedulerUtils.applySchedulers())
            .subscribe(res -> showSuccess(orderId), errorAction()));
  }
}
