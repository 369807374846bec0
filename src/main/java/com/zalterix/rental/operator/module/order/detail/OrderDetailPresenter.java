package com.zalterix.rental.operator.module.order.detail;

import com.amap.api.maps2d.model.LatLng;
import com.zalterix.rental.operator.module.data.bean.StoreBean;
import com.zalterix.rental.operator.util.AddressResolver;
import com.zalterix.rental.operator.util.location.LocationHelper;
import com.torvato.rx.scheduler.SchedulerUtils;

import k.a.s.b;

/**
 * Presenter for the order detail screen. Every order action follows one pattern. On success it
 * shows the same short toast and reloads the order, so the screen shows the state the server now
 * holds. On failure it goes to errorHandler and no reload happens.
 */
public class OrderDetailPresenter extends OrderDetailBasePresenter {
  @Override
  protected OrderDetailModel createModel() {
    return new OrderDetailModelImpl();
  }

  /**
   * The subscription is registered through addDisposable, which ties the request's lifetime to the
   * presenter. The loaded order reaches the view only through displayOrder.
   */
  public void loadOrderDetail(String orderId) {
    addDisposable(model.getOrderDetail(orderId)
        .J(loadingTransformer())
        .f(SchedulerUtils.applySchedulers())
        .E(orderBean -> view.displayOrder(orderBean), errorHandler()));
  }

  public void loadEcontractUrl(String orderId) {
    addDisposable(model.getEcontractUrl(orderId)
        .J(loadingTransformer())
        .f(SchedulerUtils.applySchedulers())
        .E(bean -> view.openContract(bean), errorHandler()));
  }

  /**
   * Takes the device location, reverse-geocodes it to an address, and then opens navigation toward
   * the store. This chain is built without loadingTransformer, unlike the order requests.
   */
  public void loadAddressForStore(StoreBean store) {
    b disposable = LocationHelper.builder(view.getActivityContext())
        .build()
        .locationObservable()
        .o(location -> AddressResolver.getInstance(view.getActivityContext())
            .reverseGeocode(new LatLng(location.getLatitude(), location.getLongitude())))
        .f(SchedulerUtils.applySchedulers())
        .E(entity -> {
          // A null address is dropped silently, so navigation just does not open and no error is
          // shown.
          if (entity != null) {
            view.openNavigation(entity, store);
          }
        }, errorHandler());
    disposables.c(disposable);
  }

  public void startService(String orderId) {
    addDisposable(model.startService(orderId)
        .J(loadingTransformer())
        .f(SchedulerUtils.applySchedulers())
        .E(s -> {
          view.showShortToast("\u64cd\u4f5c\u6210\u529f");
          // The order is fetched again rather than patched locally, so the shown status and
          // buttons always follow the server after an action.
          loadOrderDetail(orderId);
        }, errorHandler()));
  }

  public void confirmCarDeposit(String orderId) {
    addDisposable(model.confirmCarDeposit(orderId)
        .J(loadingTransformer())
        .f(SchedulerUtils.applySchedulers())
        .E(s -> {
          view.showShortToast("\u64cd\u4f5c\u6210\u529f");
          loadOrderDetail(orderId);
        }, errorHandler()));
  }

  public void refundCarDeposit(String orderId) {
    addDisposable(model.refundCarDeposit(orderId)
        .J(loadingTransformer())
        .f(SchedulerUtils.applySchedulers())
        .E(s -> {
          view.showShortToast("\u64cd\u4f5c\u6210\u529f");
          loadOrderDetail(orderId);
        }, errorHandler()));
  }

  public void confirmCarPay(String orderId) {
    addDisposable(model.confirmCarPay(orderId)
        .J(loadingTransformer())
        .f(SchedulerUtils.applySchedulers())
        .E(s -> {
          view.showShortToast("\u64cd\u4f5c\u6210\u529f");
          loadOrderDetail(orderId);
        }, errorHandler()));
  }

  public void confirmMakeupFare(String orderId) {
    addDisposable(model.confirmMakeupFare(orderId)
        .J(loadingTransformer())
        .f(SchedulerUtils.applySchedulers())
        .E(s -> {
          view.showShortToast("\u64cd\u4f5c\u6210\u529f");
          loadOrderDetail(orderId);
        }, errorHandler()));
  }

  public void payViolationDeposit(String orderId) {
    addDisposable(model.payViolationDeposit(orderId)
        .J(loadingTransformer())
        .f(SchedulerUtils.applySchedulers())
        .E(s -> {
          view.showShortToast("\u64cd\u4f5c\u6210\u529f");
          loadOrderDetail(orderId);
        }, errorHandler()));
  }

  public void recordReturnTime(String orderId) {
    addDisposable(model.recordReturnTime(orderId)
        .J(loadingTransformer())
        .f(SchedulerUtils.applySchedulers())
        .E(s -> {
          view.showShortToast("\u64cd\u4f5c\u6210\u529f");
          loadOrderDetail(orderId);
        }, errorHandler()));
  }

  public void finishDeposit(String orderId) {
    addDisposable(model.finishDeposit(orderId)
        .J(loadingTransformer())
        .f(SchedulerUtils.applySchedulers())
        .E(s -> {
          view.showShortToast("\u64cd\u4f5c\u6210\u529f");
          loadOrderDetail(orderId);
        }, errorHandler()));
  }

  public void refundViolationDeposit(String orderId) {
    addDisposable(model.refundViolationDeposit(orderId)
        .J(loadingTransformer())
        .f(SchedulerUtils.applySchedulers())
        .E(s -> {
          view.showShortToast("\u64cd\u4f5c\u6210\u529f");
          loadOrderDetail(orderId);
        }, errorHandler()));
  }

  public void confirmRefundFare(String orderId) {
    addDisposable(model.confirmRefundFare(orderId)
        .J(loadingTransformer())
        .f(SchedulerUtils.applySchedulers())
        .E(s -> {
          view.showShortToast("\u64cd\u4f5c\u6210\u529f");
          loadOrderDetail(orderId);
        }, errorHandler()));
  }

  public void confirmSettlement(String orderId) {
    addDisposable(model.confirmSettlement(orderId)
        .J(loadingTransformer())
        .f(SchedulerUtils.applySchedulers())
        .E(s -> {
          view.showShortToast("\u64cd\u4f5c\u6210\u529f");
          loadOrderDetail(orderId);
        }, errorHandler()));
  }
}
