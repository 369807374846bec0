/*
 * Pairs a mobile number with an expiration time, both held as Strings with no parsing, so any
 * expiry check must convert the text first.
 */
package com.zalterix.rental.operator.module.data.bean;

public class UserPromotionBean {

    private String expirationTime;
    private String mobile;

    public String getExpirationTime() {
        return expirationTime;
    }

    public String getMobile() {
        return mobile;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
