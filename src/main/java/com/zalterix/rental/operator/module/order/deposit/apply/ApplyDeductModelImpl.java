/*
 * Backs the apply-deduct screen with three remote calls: a single-file image upload through
 * AppRepository, plus the deduction request and the deductible-amount query through
 * OrderRepository. The two OrderRepository calls receive the caller's RequestParams unchanged.
 */
package com.zalterix.rental.operator.module.order.deposit.apply;

import com.zalterix.rental.operator.api.client.AppRepository;
import com.zalterix.rental.operator.repository.order.OrderRepository;
import com.zalterix.rental.operator.module.data.bean.CanDeductDepositBean;
import com.torvato.net.RequestParams;
import com.torvato.net.RetrofitUtil;

import java.io.File;

import io.reactivex.Observable;
import okhttp3.MultipartBody;

public class ApplyDeductModelImpl implements ApplyDeductModel {
    @Override
    public Observable<String> uploadFile(File file) {
        // The file is wrapped as a multipart part under the form name "file", so each call uploads
        // one file and returns the result as a string.
        MultipartBody.Part part = RetrofitUtil.getRequestPart("file", file);
        return AppRepository.getInstance().uploadImg(part);
    }

    @Override
    public Observable<String> deductCarDeposit(RequestParams requestParams) {
        return OrderRepository.getInstance().deductCarDeposit(requestParams);
    }

    @Override
    public Observable<CanDeductDepositBean> getCanDeductDeposit(RequestParams requestParams) {
        return OrderRepository.getInstance().getCanDeductDeposit(requestParams);
    }
}
