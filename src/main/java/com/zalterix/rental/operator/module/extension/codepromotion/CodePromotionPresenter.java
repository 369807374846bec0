package com.zalterix.rental.operator.module.extension.codepromotion;

import com.torvato.rx.transformer.SchedulerUtils;

public class CodePromotionPresenter extends AbstractCodePromotionPresenter {


    @Override
    protected CodePromotionApi createModel() {
        return new CodePromotionModel();
    }

    /**
     * 获取推广码二维码
     */
    public void loadBarcode() {
        // Each barcode is handed straight to showQrCode, which accepts null. Errors go to
        // errorConsumer().
        addDisposable(mModel.getPromoteBarcode().J(lifecycleTransformer()).f(
                SchedulerUtils.applySchedulers()).E(barcode -> mView.showQrCode(barcode), errorConsumer()));
    }

}
