/*
 * Each call yields one ContractListData page, built from RequestParams the caller supplies; that
 * page carries the cursor for the next call.
 */
package com.zalterix.rental.operator.module.contract.list;

import com.torvato.net.RequestParams;
import com.zalterix.rental.operator.module.data.bean.ContractListData;

import io.reactivex.Observable;

/**
 * Where the contract list comes from.
 */
public interface ContractListDataSource {

    Observable<ContractListData> getContractList(RequestParams params);
}
