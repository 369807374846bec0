package com.zalterix.rental.operator.module.order.takecar.photo;

import com.torvato.rxextention.mvp.RxView;

public interface PhotoRemarkView extends RxView {

    /**
     * Trimmed mileage text, empty when not filled in.
     */
    String getMileage();

    /**
     * Trimmed fuel text, empty when not filled in.
     */
    String getOil();

    /**
     * True for handing a car over, false for taking it back.
     */
    boolean isTakeCar();
}
