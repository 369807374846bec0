/*
 * The create-order screen as its presenter sees it: setters push pick-up and return city and
 * address text, and callbacks deliver system settings, the fare quote, a chosen return store and
 * the share data. Two getters let the presenter read the door-to-door choice and the entered
 * amount.
 */
package com.zalterix.rental.operator.module.car.order;

import com.zalterix.rental.operator.module.data.bean.MiniProgramShareBean;
import com.zalterix.rental.operator.module.data.bean.OrderDetailFareBean;
import com.zalterix.rental.operator.module.data.bean.StoreBean;
import com.zalterix.rental.operator.module.data.bean.SystemBean;
import com.torvato.rxextention.mvp.RxView;

public interface CreateOrderView extends RxView {

    void setPickCity(String cityName);

    void setPickAddress(String address);

    void setReturnCity(String cityName);

    void setReturnAddress(String address);

    boolean isDoorToDoor();

    void onSystemBeanLoaded(SystemBean systemBean);

    void showFareDetail(OrderDetailFareBean fareBean);

    void onReturnStoreSelected(StoreBean store);

    void shareToWechat(MiniProgramShareBean bean);

    String getAmount();
}
