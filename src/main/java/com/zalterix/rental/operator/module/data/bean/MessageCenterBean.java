/*
 * Carries a system message as plain fields and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the eight fields, six strings and two ints, and the protected
 * Parcel constructor reads them back in the same sequence. CREATOR is the entry point the platform
 * uses to rebuild single instances and arrays. Unset int fields default to 0, so status and
 * pushType read as neither 1 nor 2 until set.
 */
package com.zalterix.rental.operator.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A system message.
 */
public class MessageCenterBean implements Parcelable {
    private String id;
    private String title;
    private String content;
    private String pushTime;
    /** 1 read */
    private int status;
    /** 2 a link (linkUrl) */
    private int pushType;
    private String linkUrl;
    private String orderId;

    /**
     * Empty constructor so the bean can be filled through its setters.
     */
    public MessageCenterBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.pushTime);
        dest.writeInt(this.status);
        dest.writeInt(this.pushType);
        dest.writeString(this.linkUrl);
        dest.writeString(this.orderId);
    }

    /**
     * Reads in exactly the writeToParcel order; moving or adding a field on one side only shifts
     * every later read, e.g. swapping status and pushType here would give each the other's value
     * with no error.
     */
    protected MessageCenterBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.pushTime = in.readString();
        this.status = in.readInt();
        this.pushType = in.readInt();
        this.linkUrl = in.readString();
        this.orderId = in.readString();
    }

    /**
     * Required by Parcelable: the platform calls createFromParcel for each instance and newArray
     * for typed arrays.
     */
    public static final Creator<MessageCenterBean> CREATOR = new Creator<MessageCenterBean>() {
        @Override
        public MessageCenterBean createFromParcel(Parcel source) {
            return new MessageCenterBean(source);
        }

        @Override
        public MessageCenterBean[] newArray(int size) {
            return new MessageCenterBean[size];
        }
    };
}
