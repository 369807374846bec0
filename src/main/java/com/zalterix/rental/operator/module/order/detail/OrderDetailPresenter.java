/*
 * Turns the detail screen's requests into model calls and sends the results back to the view. Each
 * order request ends when destroyEvent emits, runs on the schedulers chosen by applySchedulers,
 * and is registered through addDisposable. loadOrderDetail is the shared refresh step that every
 * action method calls after success. model, view, destroyEvent, errorAction, addDisposable and
 * disposables all come from OrderDetailBasePresenter.
 */
package com.zalterix.rental.operator.module.order.detail;

import com.amap.api.maps2d.model.LatLng;
import com.zalterix.rental.operator.module.data.bean.StoreBean;
import com.zalterix.rental.operator.util.AddressResolver;
import com.zalterix.rental.operator.util.location.LocationHelper;
import com.torvato.rx.scheduler.SchedulerUtils;

import io.reactivex.disposables.Disposable;

/**
 * Presenter for the order detail screen. Every order action follows one pattern. On success it
 * shows the same short toast and reloads the order, so the screen shows the state the server now
 * holds. On failure it goes to errorAction and no reload happens.
 */
public class OrderDetailPresenter extends OrderDetailBasePresenter {
  /**
   * Returns a new OrderDetailModelImpl. It holds no state, so a fresh instance per presenter costs
   * nothing.
   */
  @Override
  protected OrderDetailModel createModel() {
    return new OrderDetailModelImpl();
  }

  /**
   * Passes the fetched OrderBean to displayOrder and any error to errorAction. Each action below
   * calls it again with the same id, so the screen is redrawn from the server's copy.
   */
  public void loadOrderDetail(String orderId) {
    // takeUntil comes before compose, so once destroyEvent emits, the stream completes and
    // displayOrder is no longer called for a destroyed screen.
    addDisposable(model.getOrderDetail(orderId)
        .takeUntil(destroyEvent())
        .compose(SchedulerUtils.applySchedulers())
        .subscribe(orderBean -> view.displayOrder(orderBean), errorAction()));
  }

  /**
   * Hands the whole EcontractTaskListBean to openContract; picking a URL out of it is left to the
   * view.
   */
  public void loadEcontractUrl(String orderId) {
    addDisposable(model.getEcontractUrl(orderId)
        .takeUntil(destroyEvent())
        .compose(SchedulerUtils.applySchedulers())
        .subscribe(bean -> view.openContract(bean), errorAction()));
  }

  /**
   * Takes the device location, reverse-geocodes it to an address, and then opens navigation toward
   * the store. This chain is built without destroyEvent, unlike the order requests.
   */
  public void loadAddressForStore(StoreBean store) {
    // Both LocationHelper and AddressResolver take the activity context from the view, so the view
    // must still be attached when this method runs.
    Disposable disposable = LocationHelper.builder(view.getActivityContext())
        .build()
        .locationObservable()
        .flatMap(location -> AddressResolver.getInstance(view.getActivityContext())
            .reverseGeocode(new LatLng(location.getLatitude(), location.getLongitude())))
        .compose(SchedulerUtils.applySchedulers())
        .subscribe(entity -> {
          // A null address result is dropped without error, so navigation simply does not open.
          if (entity != null) {
            view.openNavigation(entity, store);
          }
        }, errorAction());
    // Added to the disposables container directly instead of through addDisposable.
    disposables.add(disposable);
  }

  /**
   * startService shows the toast text shared by every action below and then refreshes the order.
   */
  public void startService(String orderId) {
    addDisposable(model.startService(orderId)
        .takeUntil(destroyEvent())
        .compose(SchedulerUtils.applySchedulers())
        .subscribe(s -> {
          view.showShortToast("\u64cd\u4f5c\u6210\u529f");
          // The refresh is a separate subscription with its own takeUntil and addDisposable. If it
          // fails, errorAction runs even though the action itself succeeded.
          loadOrderDetail(orderId);
        }, errorAction()));
  }

  /**
   * The deposit, pay and fare actions below differ only in the model method they call; each takes
   * only the order id.
   */
  public void confirmCarDeposit(String orderId) {
    addDisposable(model.confirmCarDeposit(orderId)
        .takeUntil(destroyEvent())
        .compose(SchedulerUtils.applySchedulers())
        .subscribe(s -> {
          view.showShortToast("\u64cd\u4f5c\u6210\u529f");
          loadOrderDetail(orderId);
        }, errorAction()));
  }

  public void refundCarDeposit(String orderId) {
    addDisposable(model.refundCarDeposit(orderId)
        .takeUntil(destroyEvent())
        .compose(SchedulerUtils.applySchedulers())
        .subscribe(s -> {
          view.showShortToast("\u64cd\u4f5c\u6210\u529f");
          loadOrderDetail(orderId);
        }, errorAction()));
  }

  public void confirmCarPay(String orderId) {
    addDisposable(model.confirmCarPay(orderId)
        .takeUntil(destroyEvent())
        .compose(SchedulerUtils.applySchedulers())
        .subscribe(s -> {
          view.showShortToast("\u64cd\u4f5c\u6210\u529f");
          loadOrderDetail(orderId);
        }, errorAction()));
  }

  public void confirmMakeupFare(String orderId) {
    addDisposable(model.confirmMakeupFare(orderId)
        .takeUntil(destroyEvent())
        .compose(SchedulerUtils.applySchedulers())
        .subscribe(s -> {
          view.showShortToast("\u64cd\u4f5c\u6210\u529f");
          loadOrderDetail(orderId);
        }, errorAction()));
  }

  public void payViolationDeposit(String orderId) {
    addDisposable(model.payViolationDeposit(orderId)
        .takeUntil(destroyEvent())
        .compose(SchedulerUtils.applySchedulers())
        .subscribe(s -> {
          view.showShortToast("\u64cd\u4f5c\u6210\u529f");
          loadOrderDetail(orderId);
        }, errorAction()));
  }

  /**
   * recordReturnTime sends no time value, only the order id.
   */
  public void recordReturnTime(String orderId) {
    addDisposable(model.recordReturnTime(orderId)
        .takeUntil(destroyEvent())
        .compose(SchedulerUtils.applySchedulers())
        .subscribe(s -> {
          view.showShortToast("\u64cd\u4f5c\u6210\u529f");
          loadOrderDetail(orderId);
        }, errorAction()));
  }

  public void finishDeposit(String orderId) {
    addDisposable(model.finishDeposit(orderId)
        .takeUntil(destroyEvent())
        .compose(SchedulerUtils.applySchedulers())
        .subscribe(s -> {
          view.showShortToast("\u64cd\u4f5c\u6210\u529f");
          loadOrderDetail(orderId);
        }, errorAction()));
  }

  public void refundViolationDeposit(String orderId) {
    addDisposable(model.refundViolationDeposit(orderId)
        .takeUntil(destroyEvent())
        .compose(SchedulerUtils.applySchedulers())
        .subscribe(s -> {
          view.showShortToast("\u64cd\u4f5c\u6210\u529f");
          loadOrderDetail(orderId);
        }, errorAction()));
  }

  public void confirmRefundFare(String orderId) {
    addDisposable(model.confirmRefundFare(orderId)
        .takeUntil(destroyEvent())
        .compose(SchedulerUtils.applySchedulers())
        .subscribe(s -> {
          view.showShortToast("\u64cd\u4f5c\u6210\u529f");
          loadOrderDetail(orderId);
        }, errorAction()));
  }

  /**
   * confirmSettlement is the last action of this shape. A new action copies this block and swaps
   * the model call.
   */
  public void confirmSettlement(String orderId) {
    addDisposable(model.confirmSettlement(orderId)
        .takeUntil(destroyEvent())
        .compose(SchedulerUtils.applySchedulers())
        .subscribe(s -> {
          view.showShortToast("\u64cd\u4f5c\u6210\u529f");
          loadOrderDetail(orderId);
        }, errorAction()));
  }
}
