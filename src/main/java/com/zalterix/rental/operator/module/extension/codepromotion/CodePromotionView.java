package com.zalterix.rental.operator.module.extension.codepromotion;

import com.torvato.rxextention.mvp.RxView;

public interface CodePromotionView extends RxView {

    /**
     * @param code the promotion QR code as a Base64 image
     */
    void showQrCode(String code);
}
