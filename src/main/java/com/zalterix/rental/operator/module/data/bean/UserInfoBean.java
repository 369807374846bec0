/*
 * Carries an order customer's name, mobile and ID card number, Parcelable through three strings
 * written and read in one fixed order. getUsername and getUserName both return the userName field,
 * so they always agree and setUserName changes both.
 */
package com.zalterix.rental.operator.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Customer of an order (placing or renting).
 */
public class UserInfoBean implements Parcelable {
    private String userName;
    private String mobile;
    private String idCard;

    public UserInfoBean() {
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * Same value as getUserName, under the name the list adapters use.
     */
    public String getUsername() {
        return userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the order the Parcel constructor reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userName);
        dest.writeString(this.mobile);
        dest.writeString(this.idCard);
    }

    /**
     * Reads name, mobile and idCard in write order; swapping two reads would not fail, since all
     * three are strings, it would silently exchange their values.
     */
    protected UserInfoBean(Parcel in) {
        this.userName = in.readString();
        this.mobile = in.readString();
        this.idCard = in.readString();
    }

    /**
     * Platform factory for single instances and typed arrays.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };
}
