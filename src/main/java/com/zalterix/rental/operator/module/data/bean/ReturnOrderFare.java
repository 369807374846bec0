/*
 * Holds the fare figures and the actual return time for one order as a plain mutable value object,
 * with one getter and one setter per field. Every fare and the return time are Strings, so callers
 * that add, compare or show amounts must parse or format the text themselves.
 */
package com.zalterix.rental.operator.module.data.bean;

public class ReturnOrderFare {

    /**
     * Stored as text. Nothing is parsed or validated on set or get.
     */
    private String actualReturnTime;
    private String advanceFare;
    private String couponFare;
    /**
     * A primitive int, so it reads 0 until setOrderCode runs. orderCodeStr is a separate String
     * field, and neither setter updates the other, so the two can disagree.
     */
    private int orderCode;
    private String orderCodeStr;
    private String payAdvanceFare;
    private String preDelayReturnFare;
    private String preReturnFare;
    /**
     * preTotalFare and totalFare are independent fields. Nothing here derives one from the other
     * or from the individual fares.
     */
    private String preTotalFare;
    private String totalFare;

    public String getActualReturnTime() {
        return actualReturnTime;
    }

    public String getAdvanceFare() {
        return advanceFare;
    }

    public String getCouponFare() {
        return couponFare;
    }

    public int getOrderCode() {
        return orderCode;
    }

    public String getOrderCodeStr() {
        return orderCodeStr;
    }

    public String getPayAdvanceFare() {
        return payAdvanceFare;
    }

    public String getPreDelayReturnFare() {
        return preDelayReturnFare;
    }

    public String getPreReturnFare() {
        return preReturnFare;
    }

    public String getPreTotalFare() {
        return preTotalFare;
    }

    public String getTotalFare() {
        return totalFare;
    }

    public void setActualReturnTime(String actualReturnTime) {
        this.actualReturnTime = actualReturnTime;
    }

    public void setAdvanceFare(String advanceFare) {
        this.advanceFare = advanceFare;
    }

    public void setCouponFare(String couponFare) {
        this.couponFare = couponFare;
    }

    public void setOrderCode(int orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderCodeStr(String orderCodeStr) {
        this.orderCodeStr = orderCodeStr;
    }

    public void setPayAdvanceFare(String payAdvanceFare) {
        this.payAdvanceFare = payAdvanceFare;
    }

    public void setPreDelayReturnFare(String preDelayReturnFare) {
        this.preDelayReturnFare = preDelayReturnFare;
    }

    public void setPreReturnFare(String preReturnFare) {
        this.preReturnFare = preReturnFare;
    }

    public void setPreTotalFare(String preTotalFare) {
        this.preTotalFare = preTotalFare;
    }

    public void setTotalFare(String totalFare) {
        this.totalFare = totalFare;
    }
}
