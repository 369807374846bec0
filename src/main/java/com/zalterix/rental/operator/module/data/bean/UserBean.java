/*
 * Carries the signed-in staff member's session data and names, and makes them Parcelable so they
 * can be passed between Android components. writeToParcel writes five strings and the protected
 * Parcel constructor reads them back in the same order, with CREATOR as the platform factory.
 * Every field is a string and none is checked here, so a null token survives the round trip as
 * null.
 */
package com.zalterix.rental.operator.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The signed-in staff member.
 */
public class UserBean implements Parcelable {
    /** session token, sent back as the user_token header */
    private String token;
    /** open id, sent as openId when binding a mobile */
    private String appid;
    private String userName;
    private String storeName;
    private String mobile;

    /**
     * No-argument constructor; all fields stay null until their setters run.
     */
    public UserBean() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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
        dest.writeString(this.token);
        dest.writeString(this.appid);
        dest.writeString(this.userName);
        dest.writeString(this.storeName);
        dest.writeString(this.mobile);
    }

    /**
     * Reads the five strings in write order; the token comes first, so a field inserted before it
     * on one side only would land in token on the other.
     */
    protected UserBean(Parcel in) {
        this.token = in.readString();
        this.appid = in.readString();
        this.userName = in.readString();
        this.storeName = in.readString();
        this.mobile = in.readString();
    }

    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };
}
