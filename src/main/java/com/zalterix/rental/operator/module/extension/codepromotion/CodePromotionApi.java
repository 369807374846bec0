package com.zalterix.rental.operator.module.extension.codepromotion;

import io.reactivex.Observable;

public interface CodePromotionApi {

    /**
     * The staff member's promotion QR code as a Base64 image.
     */
    Observable<String> getPromoteBarcode();
}
