/*
 * Implements CodePromotionApi by passing straight through to the AccountManager singleton and
 * returning its Observable as it is.
 */
package com.zalterix.rental.operator.module.extension.codepromotion;

import com.zalterix.rental.operator.api.client.account.AccountManager;

import io.reactivex.Observable;

/**
 * Fetches the promotion QR code through AccountManager.
 */
public class CodePromotionModel implements CodePromotionApi {

    @Override
    public Observable<String> getPromoteBarcode() {
        return AccountManager.getInstance().getPromoteBarcode();
    }
}
