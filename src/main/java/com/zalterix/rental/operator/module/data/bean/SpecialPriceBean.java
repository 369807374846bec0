/*
 * Pairs a daily fee, held as a String, with a long feeDate that stays 0 until set. No conversion
 * or validation happens here.
 */
package com.zalterix.rental.operator.module.data.bean;

public class SpecialPriceBean {

    private String dailyFee;
    private long feeDate;

    public String getDailyFee() {
        return dailyFee;
    }

    public long getFeeDate() {
        return feeDate;
    }

    public void setDailyFee(String dailyFee) {
        this.dailyFee = dailyFee;
    }

    public void setFeeDate(long feeDate) {
        this.feeDate = feeDate;
    }
}
