/*
 * Implements ExtensionModel by passing the request straight to the AccountManager singleton and
 * returning its Observable unchanged, with no caching or threading of its own.
 */
package com.zalterix.rental.operator.module.extension;

import com.zalterix.rental.operator.api.client.account.AccountManager;
import com.zalterix.rental.operator.module.data.bean.PromoteInfoBean;

import io.reactivex.Observable;

/**
 * Fetches the promotion summary through AccountManager.
 */
public class ExtensionRepository implements ExtensionModel {

    @Override
    public Observable<PromoteInfoBean> getPromoteInfo() {
        return AccountManager.getInstance().getPromoteInfo();
    }
}
