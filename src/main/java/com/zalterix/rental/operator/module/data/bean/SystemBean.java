/*
 * Holds twenty-three String values and makes them Parcelable, so they can be passed in a Bundle or
 * Intent. writeToParcel writes every field in declaration order, and the protected Parcel
 * constructor reads them back in that same order; CREATOR connects the two. toString reports only
 * the fields from brief through returnCommissionRate.
 */
package com.zalterix.rental.operator.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SystemBean implements Parcelable {
    /**
     * Every field is a String, and nothing here parses or checks the values. A caller that needs a
     * number, time or flag from any of them must convert the text itself and handle null.
     */
    private String brief;
    private String qq;
    private String copyright;
    private String depositReturnTime;
    private String countdownTime;
    private String wechat;
    private String orderLimit;
    private String serverPhone;
    private String countTime;
    private String screeningScope;
    /**
     * The last field that toString includes.
     */
    private String returnCommissionRate;
    /**
     * The first field past the toString cut-off. It is still parcelled twelfth.
     */
    private String cancelPenalty;
    //客户端取消订单并处罚的时间
    private String responsibilityCancelTime;
    //是否开启以验证的身份证
    private String isOpenForIDAuth;
    //还车时间范围
    private String returnTimeRange;
    //取车，送车字段
    private String deliverType;
    /**
     * Stored exactly as given. No format check runs before it is parcelled or returned.
     */
    private String registerUrl;
    //邀请好友界面的url
    private String inviteUrl;
    //获取当前时间的最近时间
    private String earliestOptionalTime;
    // 审核状态
    private String auditStatus;
    //邀请好友活动地址
    private String inviteActUrl;
    /**
     * Parcelled second to last, just before defaultRentDay. It does not appear in toString.
     */
    private String autoViolationQuiry;
    //车辆管理默认租用天数
    private String defaultRentDay;

    /**
     * Leaves all twenty-three fields null. CREATOR uses the Parcel constructor instead, so this
     * constructor serves callers that fill the bean through setters.
     */
    public SystemBean() {

    }

    /**
     * Getters return the stored String as is, with no defaults. Any field that was never set reads
     * as null.
     */
    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAutoViolationQuiry() {
        return autoViolationQuiry;
    }

    public String getBrief() {
        return brief;
    }

    public String getCancelPenalty() {
        return cancelPenalty;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getCountTime() {
        return countTime;
    }

    public String getCountdownTime() {
        return countdownTime;
    }

    public String getDefaultRentDay() {
        return defaultRentDay;
    }

    public String getDeliverType() {
        return deliverType;
    }

    public String getDepositReturnTime() {
        return depositReturnTime;
    }

    public String getEarliestOptionalTime() {
        return earliestOptionalTime;
    }

    public String getInviteActUrl() {
        return inviteActUrl;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public String getIsOpenForIDAuth() {
        return isOpenForIDAuth;
    }

    public String getOrderLimit() {
        return orderLimit;
    }

    public String getQq() {
        return qq;
    }

    public String getRegisterUrl() {
        return registerUrl;
    }

    public String getResponsibilityCancelTime() {
        return responsibilityCancelTime;
    }

    public String getReturnCommissionRate() {
        return returnCommissionRate;
    }

    public String getReturnTimeRange() {
        return returnTimeRange;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Member order in the class has no bearing on the parcel format, which only writeToParcel
     * fixes.
     */
    public String getScreeningScope() {
        return screeningScope;
    }

    public String getServerPhone() {
        return serverPhone;
    }

    public String getWechat() {
        return wechat;
    }

    /**
     * Setters store the value without trimming or validation and do not affect any other field.
     */
    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAutoViolationQuiry(String autoViolationQuiry) {
        this.autoViolationQuiry = autoViolationQuiry;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setCancelPenalty(String cancelPenalty) {
        this.cancelPenalty = cancelPenalty;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setCountTime(String countTime) {
        this.countTime = countTime;
    }

    public void setCountdownTime(String countdownTime) {
        this.countdownTime = countdownTime;
    }

    public void setDefaultRentDay(String defaultRentDay) {
        this.defaultRentDay = defaultRentDay;
    }

    public void setDeliverType(String deliverType) {
        this.deliverType = deliverType;
    }

    public void setDepositReturnTime(String depositReturnTime) {
        this.depositReturnTime = depositReturnTime;
    }

    public void setEarliestOptionalTime(String earliestOptionalTime) {
        this.earliestOptionalTime = earliestOptionalTime;
    }

    public void setInviteActUrl(String inviteActUrl) {
        this.inviteActUrl = inviteActUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public void setIsOpenForIDAuth(String isOpenForIDAuth) {
        this.isOpenForIDAuth = isOpenForIDAuth;
    }

    public void setOrderLimit(String orderLimit) {
        this.orderLimit = orderLimit;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRegisterUrl(String registerUrl) {
        this.registerUrl = registerUrl;
    }

    public void setResponsibilityCancelTime(String responsibilityCancelTime) {
        this.responsibilityCancelTime = responsibilityCancelTime;
    }

    public void setReturnCommissionRate(String returnCommissionRate) {
        this.returnCommissionRate = returnCommissionRate;
    }

    public void setReturnTimeRange(String returnTimeRange) {
        this.returnTimeRange = returnTimeRange;
    }

    public void setScreeningScope(String screeningScope) {
        this.screeningScope = screeningScope;
    }

    public void setServerPhone(String serverPhone) {
        this.serverPhone = serverPhone;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    /**
     * Covers only the first eleven declared fields, brief through returnCommissionRate. Values
     * from cancelPenalty onward never appear, so a logged SystemBean does not show them.
     */
    @Override
    public String toString() {
        return "SystemBean{" +
                "brief='" + brief + '\'' +
                ", qq='" + qq + '\'' +
                ", copyright='" + copyright + '\'' +
                ", depositReturnTime='" + depositReturnTime + '\'' +
                ", countdownTime='" + countdownTime + '\'' +
                ", wechat='" + wechat + '\'' +
                ", orderLimit='" + orderLimit + '\'' +
                ", serverPhone='" + serverPhone + '\'' +
                ", countTime='" + countTime + '\'' +
                ", screeningScope='" + screeningScope + '\'' +
                ", returnCommissionRate='" + returnCommissionRate + '\'' +
                '}';
    }

    /**
     * The write order is the format: twenty-three writeString calls, one per field, in declaration
     * order. A new field needs a write and a read at matching positions. For example, if a read
     * were added before auditStatus without a matching write, auditStatus would receive
     * inviteActUrl's text and every later field would shift by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.brief);
        dest.writeString(this.qq);
        dest.writeString(this.copyright);
        dest.writeString(this.depositReturnTime);
        dest.writeString(this.countdownTime);
        dest.writeString(this.wechat);
        dest.writeString(this.orderLimit);
        dest.writeString(this.serverPhone);
        dest.writeString(this.countTime);
        dest.writeString(this.screeningScope);
        dest.writeString(this.returnCommissionRate);
        dest.writeString(this.cancelPenalty);
        dest.writeString(this.responsibilityCancelTime);
        dest.writeString(this.isOpenForIDAuth);
        dest.writeString(this.returnTimeRange);
        dest.writeString(this.deliverType);
        dest.writeString(this.registerUrl);
        dest.writeString(this.inviteUrl);
        dest.writeString(this.earliestOptionalTime);
        dest.writeString(this.auditStatus);
        dest.writeString(this.inviteActUrl);
        dest.writeString(this.autoViolationQuiry);
        dest.writeString(this.defaultRentDay);
    }

    /**
     * Reads in exactly the write order. A null written by writeString comes back as null.
     */
    protected SystemBean(Parcel in) {
        this.brief = in.readString();
        this.qq = in.readString();
        this.copyright = in.readString();
        this.depositReturnTime = in.readString();
        this.countdownTime = in.readString();
        this.wechat = in.readString();
        this.orderLimit = in.readString();
        this.serverPhone = in.readString();
        this.countTime = in.readString();
        this.screeningScope = in.readString();
        this.returnCommissionRate = in.readString();
        this.cancelPenalty = in.readString();
        this.responsibilityCancelTime = in.readString();
        this.isOpenForIDAuth = in.readString();
        this.returnTimeRange = in.readString();
        this.deliverType = in.readString();
        this.registerUrl = in.readString();
        this.inviteUrl = in.readString();
        this.earliestOptionalTime = in.readString();
        this.auditStatus = in.readString();
        this.inviteActUrl = in.readString();
        this.autoViolationQuiry = in.readString();
        this.defaultRentDay = in.readString();
    }

    /**
     * Parcel locates this public static field by name when recreating the bean. createFromParcel
     * delegates to the protected constructor, and newArray returns an array of nulls of the
     * requested size.
     */
    public static final Parcelable.Creator<SystemBean> CREATOR = new Parcelable.Creator<SystemBean>() {
        @Override
        public SystemBean createFromParcel(Parcel source) {
            return new SystemBean(source);
        }

        @Override
        public SystemBean[] newArray(int size) {
            return new SystemBean[size];
        }
    };
}
