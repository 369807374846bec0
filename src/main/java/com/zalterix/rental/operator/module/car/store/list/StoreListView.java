/*
 * Store list screen; it receives all loaded StoreListBeanData rows in one onStoreListLoaded call.
 */
package com.zalterix.rental.operator.module.car.store.list;

import com.zalterix.rental.operator.module.data.bean.StoreListBeanData;
import com.torvato.rxextention.mvp.RxView;

import java.util.List;

public interface StoreListView extends RxView {

    void onStoreListLoaded(List<StoreListBeanData> storeListBeans);
}
