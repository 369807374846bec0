/*
 * Pairs the pick-up check in pickImg with the return check in returnImg; either one is null until
 * it is set.
 */
package com.zalterix.rental.operator.module.data.bean;

/**
 * @describe 获取取还车车检信息
 */

public class CheckCarInfoData {

    private CheckCarBean pickImg;
    private CheckCarBean returnImg;

    public CheckCarBean getPickImg() {
        return pickImg;
    }

    public CheckCarBean getReturnImg() {
        return returnImg;
    }

    public void setPickImg(CheckCarBean pickImg) {
        this.pickImg = pickImg;
    }

    public void setReturnImg(CheckCarBean returnImg) {
        this.returnImg = returnImg;
    }
}
