/*
 * Fetches the store search list from the shared AppRepository instance and returns it as an
 * Observable for the presenter to subscribe to.
 */
package com.zalterix.rental.operator.module.car.store.search;

import com.zalterix.rental.operator.api.client.AppRepository;
import com.zalterix.rental.operator.module.data.bean.StoreBean;
import com.torvato.net.RequestParams;

import java.util.List;

public class StoreSearchModel implements StoreSearchDataSource {
  @Override
  public io.reactivex.Observable<List<StoreBean>> getStoreList(RequestParams params) {
    return AppRepository.getInstance().searchStoreList(params);
  }
}
