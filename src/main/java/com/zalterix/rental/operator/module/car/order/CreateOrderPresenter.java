/*
 * Keeps the choices made on the create-order screen: cities, pick-up and return stores or
 * addresses, take and back times, and model id. It pushes display names to the view as each choice
 * is set. buildParams checks these choices against the door-to-door mode the view reports, and
 * fetchFareDetail and submitOrder both build their request from it. loadStoreInfo and
 * loadSystemList fetch reference data. Every request stops at destroyEvent, sends its result to a
 * view callback and sends its failures to errorAction.
 */
package com.zalterix.rental.operator.module.car.order;

import android.text.TextUtils;

import com.zalterix.rental.client.util.DateUtils;
import com.zalterix.rental.operator.module.data.bean.AddressEntity;
import com.zalterix.rental.operator.module.data.bean.CityBean;
import com.zalterix.rental.operator.module.data.bean.StoreBean;
import com.torvato.net.RequestParams;
import com.torvato.rx.scheduler.SchedulerUtils;

/**
 * All selection fields start as null, and null means "not chosen yet"; buildParams relies on that.
 */
public class CreateOrderPresenter extends BasePresenter<CreateOrderView, OrderDataSource> {
  private CityBean pickCity;
  private CityBean returnCity;
  private AddressEntity pickAddress;
  private StoreBean pickStore;
  private AddressEntity returnAddress;
  private StoreBean returnStore;
  private StoreBean storeInfo;
  /**
   * Boxed so that null can mean "unset". The setters take primitives, so once a time is set it
   * cannot be cleared again.
   */
  private Long takeTime;
  private Long backTime;
  private String brandModelId;

  @Override protected OrderDataSource createModel() {
    return new OrderRepository();
  }

  public CityBean getPickCity() {
    return pickCity;
  }

  public StoreBean getPickStore() {
    return pickStore;
  }

  public AddressEntity getPickAddress() {
    return pickAddress;
  }

  public StoreBean getReturnStore() {
    return returnStore;
  }

  public AddressEntity getReturnAddress() {
    return returnAddress;
  }

  public CityBean getReturnCity() {
    return returnCity;
  }

  public void loadStoreInfo() {
    // The loaded store is handed to the view as the return store. Its id is later sent as
    // pickStoreStationId in door-to-door fare requests.
    addDisposable(model.getStoreInfo().takeUntil(destroyEvent()).compose(SchedulerUtils.applySchedulers()).subscribe(storeBean -> {
      this.storeInfo = storeBean;
      view.onReturnStoreSelected(storeBean);
    }, errorAction()));
  }

  /**
   * A null city clears its label. The store and address setters below take no null, since their
   * names are shown right away.
   */
  public void setPickCity(CityBean pickCity) {
    this.pickCity = pickCity;
    view.setPickCity(pickCity != null ? pickCity.getName() : null);
  }

  /**
   * The pick store and the pick address write to the same view label, so the last one set is
   * shown. Both are kept, and buildParams uses only the pair that matches the current mode.
   */
  public void setPickStore(StoreBean pickStore) {
    this.pickStore = pickStore;
    view.setPickAddress(pickStore.getStoreName());
  }

  public void setReturnCity(CityBean returnCity) {
    this.returnCity = returnCity;
    view.setReturnCity(returnCity != null ? returnCity.getName() : null);
  }

  public void setReturnStore(StoreBean returnStore) {
    this.returnStore = returnStore;
    view.setReturnAddress(returnStore.getStoreName());
  }

  public void setPickAddress(AddressEntity pickAddress) {
    this.pickAddress = pickAddress;
    view.setPickAddress(pickAddress.getTitle());
  }

  public void setReturnAddress(AddressEntity returnAddress) {
    this.returnAddress = returnAddress;
    view.setReturnAddress(returnAddress.getTitle());
  }

  public void setTakeTime(long takeTime) {
    this.takeTime = takeTime;
  }

  public void setBackTime(long backTime) {
    this.backTime = backTime;
  }

  public void setBrandModelId(String brandModelId) {
    this.brandModelId = brandModelId;
  }

  /**
   * Returns null after showing a toast for the first missing input. Checks run in this order:
   * model, then the mode's pick and return location, then both times. For example, in door-to-door
   * mode with a pick address but no return address, the result is the return-address toast and
   * null, and the times are never checked.
   */
  private RequestParams buildParams() {
    // The mode is read from the view on every call, so toggling it keeps both the store and the
    // address selections.
    boolean doorToDoor = view.isDoorToDoor();
    RequestParams requestParams = new RequestParams.Builder().build();
    if (brandModelId == null) {
      view.showShortToast("请选择车型");
      return null;
    }
    requestParams.putParam("brandModelId", brandModelId);
    // deliverType 1: door-to-door at chosen addresses, 2: pickup and return at stores
    if (doorToDoor) {
      requestParams.putParam("deliverType", 1L);
      if (pickAddress == null) {
        view.showShortToast("请选择取车地址");
        return null;
      }
      if (returnAddress == null) {
        view.showShortToast("请选择还车地址");
        return null;
      }
      requestParams.putParam("pickAddress", pickAddress.getTitle());
      requestParams.putParam("returnAddress", returnAddress.getTitle());
      requestParams.putParam("pickLat", pickAddress.getLat());
      requestParams.putParam("pickLng", pickAddress.getLng());
      requestParams.putParam("returnLat", returnAddress.getLat());
      requestParams.putParam("returnLng", returnAddress.getLng());
      requestParams.putParam("returnAddressType", 3L);
      requestParams.putParam("pickAddressType", 3L);
    } else {
      if (pickStore == null) {
        view.showShortToast("请选择取车门店");
        return null;
      }
      if (returnStore == null) {
        view.showShortToast("请选择还车门店");
        return null;
      }
      requestParams.putParam("pickStoreStationId", pickStore.getStoreId());
      requestParams.putParam("returnStoreStationId", returnStore.getStoreId());
      requestParams.putParam("deliverType", 2L);
      // A store addressType of 0 is sent as 1; any other value is sent unchanged. For example, 0
      // becomes 1, and 2 stays 2.
      requestParams.putParam("pickAddressType", pickStore.getAddressType() == 0 ? 1L : pickStore.getAddressType());
      requestParams.putParam("returnAddressType", returnStore.getAddressType() == 0 ? 1L : returnStore.getAddressType());
    }

    if (takeTime == null || backTime == null) {
      view.showShortToast("请选择时间");
      return null;
    }

    // Both times use the same pattern. No ordering between take and back is enforced here.
    requestParams.putParam("takeTime", DateUtils.formatDate(takeTime, "yyyy-MM-dd HH:mm:ss"));
    requestParams.putParam("backTime", DateUtils.formatDate(backTime, "yyyy-MM-dd HH:mm:ss"));
    return requestParams;
  }

  public void loadSystemList() {
    addDisposable(model.getSysList().takeUntil(destroyEvent()).compose(SchedulerUtils.applySchedulers()).subscribe(bean -> view.onSystemBeanLoaded(bean), errorAction()));
  }

  /**
   * Unlike submitOrder, this builds the request without the amount field, so a fare can be quoted
   * before a price is entered.
   */
  public void fetchFareDetail() {

    RequestParams requestParams = buildParams();
    if (requestParams == null) {
      return;
    }
    // In door-to-door mode only the fare request carries pickStoreStationId, and only after
    // loadStoreInfo has succeeded; store mode sends the chosen pick-up store.
    if (storeInfo != null && !requestParams.containsKey("pickStoreStationId")) {
      requestParams.putParam("pickStoreStationId", storeInfo.getStoreId());
    }
    addDisposable(model.getFareDetail(requestParams).takeUntil(destroyEvent()).compose(SchedulerUtils.applySchedulers()).subscribe(bean -> view.showFareDetail(bean), errorAction()));

  }

  public void submitOrder() {
    RequestParams requestParams = buildParams();
    if (requestParams == null) {
      return;
    }
    // The amount is read from the view again at each step, not cached. An empty field gets the
    // same toast as unparsable text.
    if (TextUtils.isEmpty(view.getAmount())) {
      view.showShortToast("请填写价格");
      return;
    }
    // Zero and negative amounts are rejected, e.g. "0" or "-5", and so is text that is no
    // number, e.g. ".".
    try {
      if (Double.parseDouble(view.getAmount()) <= 0) {
        view.showShortToast("金额需大于0元");
        return;
      }
    } catch (NumberFormatException e) {
      view.showShortToast("请填写价格");
      return;
    }
    // The typed text is sent as entered, not the parsed double. For example, "100.50" goes out as
    // "100.50".
    requestParams.putParam("fixedPrice", view.getAmount());
    // The bean returned by a successful submission goes straight to the view's shareToWechat.
    addDisposable(model.submitOrder(requestParams).takeUntil(destroyEvent()).compose(SchedulerUtils.applySchedulers()).subscribe(bean -> view.shareToWechat(bean), errorAction()));
  }
}
