/*
 * Store search query: RequestParams go in, and an Observable of matching StoreBean items comes
 * out.
 */
package com.zalterix.rental.operator.module.car.store.search;

import com.zalterix.rental.operator.module.data.bean.StoreBean;
import com.torvato.net.RequestParams;

import java.util.List;

import io.reactivex.Observable;

public interface StoreSearchDataSource {

    Observable<List<StoreBean>> getStoreList(RequestParams params);
}
