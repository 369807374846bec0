/*
 * Turns a task id and a reason into request parameters and sends the withdraw call through the
 * shared AppRepository.
 */
package com.zalterix.rental.operator.module.contract.withdraw;

import com.zalterix.rental.operator.api.client.AppRepository;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

/**
 * 撤回模型
 */
public class WithdrawModel implements WithdrawRepository {

    @Override
    public Observable<String> submitWithdraw(String taskId, String remark) {
        // The remark goes to the server under the key "reason".
        RequestParams params=new RequestParams.Builder()
                .putParam("taskId",taskId)
                .putParam("reason",remark)
                .build();
        return AppRepository.getInstance().submitWithdraw(params);
    }

}
