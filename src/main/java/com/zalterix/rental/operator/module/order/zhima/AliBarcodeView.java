/*
 * Lets the presenter hand a fetched barcode to the screen for display.
 */
package com.zalterix.rental.operator.module.order.zhima;

import com.zalterix.rental.operator.module.data.bean.AliBarcodeBean;
import com.torvato.rxextention.mvp.RxView;

public interface AliBarcodeView extends RxView {

    void showCode(AliBarcodeBean aliBarcodeBean);
}
