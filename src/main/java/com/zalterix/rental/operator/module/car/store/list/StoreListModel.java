/*
 * Loads the store list for the list screen from caller-built RequestParams, emitting
 * StoreListBeanData items.
 */
package com.zalterix.rental.operator.module.car.store.list;

import com.zalterix.rental.operator.module.data.bean.StoreListBeanData;
import com.torvato.net.RequestParams;

import java.util.List;

import io.reactivex.Observable;

public interface StoreListModel {

    Observable<List<StoreListBeanData>> getStoreList(RequestParams params);
}
