/*
 * Store search screen; the presenter passes the found StoreBean list to showStoreList.
 */
package com.zalterix.rental.operator.module.car.store.search;

import com.zalterix.rental.operator.module.data.bean.StoreBean;
import com.torvato.rxextention.mvp.RxView;

import java.util.List;

public interface StoreSearchView extends RxView {

    void showStoreList(List<StoreBean> storeList);
}
