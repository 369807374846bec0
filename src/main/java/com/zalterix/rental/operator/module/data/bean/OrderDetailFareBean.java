/*
 * Carries an order's fare figures, six double amounts plus a list of FareDetailListBean entries,
 * and parcels them for Android. writeToParcel writes the six doubles and then the typed list, and
 * the Parcel constructor reads them back in that order. Nothing here computes the amounts or
 * checks them against each other; totalFee is stored as given, not derived from the others.
 */
package com.zalterix.rental.operator.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderDetailFareBean implements Parcelable {
    private double alreadyPayFee;
    private double waitPayFee;
    private double totalFee;
    private double alreadyRefundFee;
    private double waitRefundFee;
    private double couponFee;
    /**
     * Parceled with writeTypedList, so FareDetailListBean must be Parcelable and provide CREATOR;
     * a null list round-trips as null and an empty one as empty.
     */
    private List<FareDetailListBean> fareDetailList;

    public double getAlreadyPayFee() {
        return alreadyPayFee;
    }

    public double getAlreadyRefundFee() {
        return alreadyRefundFee;
    }

    public double getCouponFee() {
        return couponFee;
    }

    public List<FareDetailListBean> getFareDetailList() {
        return fareDetailList;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public double getWaitPayFee() {
        return waitPayFee;
    }

    public double getWaitRefundFee() {
        return waitRefundFee;
    }

    public void setAlreadyPayFee(double alreadyPayFee) {
        this.alreadyPayFee = alreadyPayFee;
    }

    public void setAlreadyRefundFee(double alreadyRefundFee) {
        this.alreadyRefundFee = alreadyRefundFee;
    }

    public void setCouponFee(double couponFee) {
        this.couponFee = couponFee;
    }

    public void setFareDetailList(List<FareDetailListBean> fareDetailList) {
        this.fareDetailList = fareDetailList;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public void setWaitPayFee(double waitPayFee) {
        this.waitPayFee = waitPayFee;
    }

    public void setWaitRefundFee(double waitRefundFee) {
        this.waitRefundFee = waitRefundFee;
    }

    public OrderDetailFareBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Doubles are written as raw 8-byte values, so amounts come back bit for bit. Reordering
        // these six calls without matching the constructor would swap amounts; for example, moving
        // waitPayFee first would make the constructor store its value in alreadyPayFee.
        dest.writeDouble(this.alreadyPayFee);
        dest.writeDouble(this.waitPayFee);
        dest.writeDouble(this.totalFee);
        dest.writeDouble(this.alreadyRefundFee);
        dest.writeDouble(this.waitRefundFee);
        dest.writeDouble(this.couponFee);
        dest.writeTypedList(this.fareDetailList);
    }

    protected OrderDetailFareBean(Parcel in) {
        this.alreadyPayFee = in.readDouble();
        this.waitPayFee = in.readDouble();
        this.totalFee = in.readDouble();
        this.alreadyRefundFee = in.readDouble();
        this.waitRefundFee = in.readDouble();
        this.couponFee = in.readDouble();
        this.fareDetailList = in.createTypedArrayList(FareDetailListBean.CREATOR);
    }

    /**
     * Reached when an OrderBean is read back, because OrderBean's constructor reads this bean
     * through readParcelable, which resolves this CREATOR.
     */
    public static final Parcelable.Creator<OrderDetailFareBean> CREATOR = new Parcelable.Creator<OrderDetailFareBean>() {
        @Override
        public OrderDetailFareBean createFromParcel(Parcel source) {
            return new OrderDetailFareBean(source);
        }

        @Override
        public OrderDetailFareBean[] newArray(int size) {
            return new OrderDetailFareBean[size];
        }
    };
}
