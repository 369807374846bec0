package com.zalterix.rental.operator.module.extension.codepromotion;

import com.torvato.rx.scheduler.SchedulerUtils;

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
        // errorAction().
        addDisposable(model.getPromoteBarcode().takeUntil(destroyEvent()).compose(
                SchedulerUtils.applySchedulers()).subscribe(barcode -> view.showQrCode(barcode), errorAction()));
    }

}
