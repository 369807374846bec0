package com.zalterix.rental.operator.module.extension.post;

import com.zalterix.rental.operator.api.client.account.AccountManager;

import io.reactivex.Observable;

/**
 * Fetches the promotion QR code for the poster through AccountManager.
 */
public class PostPromotionRemoteModel implements PostPromotionModel {

    @Override
    public Observable<String> getPromoteBarcode() {
        return AccountManager.getInstance().getPromoteBarcode();
    }
}
