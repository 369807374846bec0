package com.zalterix.rental.operator.module.extension.post;

import io.reactivex.Observable;

public interface PostPromotionModel {

    /**
     * The staff member's promotion QR code as a Base64 image.
     */
    Observable<String> getPromoteBarcode();
}
