/*
 * Parcelable deposit record that carries an amount, status text, a status code and a payment type
 * between screens. The two int codes use the meanings listed on their fields.
 */
package com.zalterix.rental.operator.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A deposit of an order.
 */
public class DepositBean implements Parcelable {
    /**
     * Amount is held as a double, unlike the money strings in DepositDeductBean and
     * DepositDetailBean.
     */
    private double amount;
    /**
     * Display text, kept alongside the numeric depositStatus.
     */
    private String statusStr;
    /** car: 1 unpaid, 2 paid, 3 refunding, 4 refunded to the customer, 5 refunded offline, 6/7 overdue */
    private int depositStatus;
    /** 0 original way, 1 offline */
    private int payType;

    /**
     * Ints default to 0, which matches no listed depositStatus but means "original way" for
     * payType.
     */
    public DepositBean() {
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public int getDepositStatus() {
        return depositStatus;
    }

    public void setDepositStatus(int depositStatus) {
        this.depositStatus = depositStatus;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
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
        // Order on the wire is double, string, int, int; reading amount with readInt would
        // misalign every later field.
        dest.writeDouble(this.amount);
        dest.writeString(this.statusStr);
        dest.writeInt(this.depositStatus);
        dest.writeInt(this.payType);
    }

    /**
     * Mirrors writeToParcel's order exactly: readDouble first, then the string, then the two ints.
     */
    protected DepositBean(Parcel in) {
        this.amount = in.readDouble();
        this.statusStr = in.readString();
        this.depositStatus = in.readInt();
        this.payType = in.readInt();
    }

    /**
     * Android looks this field up by name to rebuild deposits and arrays of them.
     */
    public static final Creator<DepositBean> CREATOR = new Creator<DepositBean>() {
        @Override
        public DepositBean createFromParcel(Parcel source) {
            return new DepositBean(source);
        }

        @Override
        public DepositBean[] newArray(int size) {
            return new DepositBean[size];
        }
    };
}
