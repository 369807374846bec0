/*
 * Provides the contract list Observable by passing the request params unchanged to the
 * AppRepository singleton.
 */
package com.zalterix.rental.operator.module.contract.list;

import com.zalterix.rental.operator.api.client.AppRepository;
import com.zalterix.rental.operator.module.data.bean.ContractListData;
import com.torvato.net.RequestParams;

public class ContractListRemoteDataSource implements ContractListDataSource {

    @Override
    public io.reactivex.Observable<ContractListData> getContractList(RequestParams params) {
        return AppRepository.getInstance()
                .getContractList(params);
    }
}
