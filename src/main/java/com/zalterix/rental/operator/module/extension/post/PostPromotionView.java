package com.zalterix.rental.operator.module.extension.post;

import com.torvato.rxextention.mvp.RxView;

public interface PostPromotionView extends RxView {

    /**
     * @param code the promotion QR code as a Base64 image
     */
    void showPromoteBarcode(String code);
}
