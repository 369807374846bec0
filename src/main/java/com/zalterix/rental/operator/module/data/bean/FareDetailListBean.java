/*
 * One line of a fare quote, holding a title, a description, amount text and a red flag. It is
 * Parcelable so a quote's lines can travel with the screen that shows them.
 */
package com.zalterix.rental.operator.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One line of a fare quote.
 */
public class FareDetailListBean implements Parcelable {
    private String title;
    private String describe;
    /** money text */
    private String amount;
    /** shown in red */
    private boolean red;

    /**
     * Strings start null and red starts false until the setters run.
     */
    public FareDetailListBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isRed() {
        return red;
    }

    public void setRed(boolean red) {
        this.red = red;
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
        dest.writeString(this.title);
        dest.writeString(this.describe);
        dest.writeString(this.amount);
        // The flag is stored as one byte, 1 for true and 0 for false; the constructor maps any
        // nonzero byte back to true.
        dest.writeByte(this.red ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the three strings and then the byte, in write order; a string read out of place would
     * shift every later value.
     */
    protected FareDetailListBean(Parcel in) {
        this.title = in.readString();
        this.describe = in.readString();
        this.amount = in.readString();
        this.red = in.readByte() != 0;
    }

    /**
     * Android looks up this creator by name to rebuild single lines and arrays of them.
     */
    public static final Creator<FareDetailListBean> CREATOR = new Creator<FareDetailListBean>() {
        @Override
        public FareDetailListBean createFromParcel(Parcel source) {
            return new FareDetailListBean(source);
        }

        @Override
        public FareDetailListBean[] newArray(int size) {
            return new FareDetailListBean[size];
        }
    };
}
