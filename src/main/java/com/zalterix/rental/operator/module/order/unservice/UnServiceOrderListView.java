package com.zalterix.rental.operator.module.order.unservice;

import com.zalterix.rental.client.baseList.BaseListView;
import com.zalterix.rental.operator.module.data.bean.AddressEntity;
import com.zalterix.rental.operator.module.data.bean.StoreBean;

/**
 * The unserviced / by-service-status order list, driven by UnServiceOrderListPresenter.
 */
public interface UnServiceOrderListView<T> extends BaseListView<T> {

    /**
     * Opens a map app with a route from the current address to the store.
     */
    void openNavigation(AddressEntity addressEntity, StoreBean storeBean);

    /**
     * Reloads the list from its first page.
     */
    void onRefreshRequested();
}
