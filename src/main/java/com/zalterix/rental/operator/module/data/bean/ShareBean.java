/*
 * Bundles five share-related Strings, including credit and isInvite, with plain getters and
 * setters. Nothing is parsed, so callers must treat every value as text and handle null.
 */
package com.zalterix.rental.operator.module.data.bean;

public class ShareBean {

    private String actId;
    private String actUrl;
    private String credit;
    private String deviceNum;
    /**
     * isInvite is a String, not a boolean, so any yes/no test on it is a text comparison that the
     * caller decides.
     */
    private String isInvite;

    public String getActId() {
        return actId;
    }

    public String getActUrl() {
        return actUrl;
    }

    public String getCredit() {
        return credit;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public String getIsInvite() {
        return isInvite;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public void setActUrl(String actUrl) {
        this.actUrl = actUrl;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setIsInvite(String isInvite) {
        this.isInvite = isInvite;
    }
}
