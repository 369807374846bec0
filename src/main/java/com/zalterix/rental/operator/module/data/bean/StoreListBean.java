/*
 * Represents one store in a list: the ids and names of the store and its franchisee, plus a
 * distance and a daily price as doubles. As a node it reports no children, so it sits as a leaf.
 * Its Parcelable code writes the four strings first and then the two doubles.
 */
package com.zalterix.rental.operator.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * Store entry that extends BaseNode, as StoreListBeanData does. It is also Parcelable, so it can be put
 * into a Bundle or Intent.
 */
public class StoreListBean extends BaseNode implements Parcelable {

    /**
     * Primitive doubles default to 0.0, so an unset price or distance cannot be told apart from a
     * real zero.
     */
    private double dailyPrice;
    private double distance;
    private String franchiseeId;
    private String franchiseeName;
    private String storeId;
    private String storeName;

    public StoreListBean() {
    }

    public double getDailyPrice() {
        return dailyPrice;
    }

    public double getDistance() {
        return distance;
    }

    public String getFranchiseeId() {
        return franchiseeId;
    }

    public String getFranchiseeName() {
        return franchiseeName;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setDailyPrice(double dailyPrice) {
        this.dailyPrice = dailyPrice;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setFranchiseeId(String franchiseeId) {
        this.franchiseeId = franchiseeId;
    }

    public void setFranchiseeName(String franchiseeName) {
        this.franchiseeName = franchiseeName;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.storeId);
        dest.writeString(this.franchiseeId);
        dest.writeString(this.storeName);
        dest.writeString(this.franchiseeName);
        dest.writeDouble(this.distance);
        dest.writeDouble(this.dailyPrice);
    }

    /**
     * Mirrors writeToParcel. Reading distance before the strings would interpret string bytes as a
     * double.
     */
    protected StoreListBean(Parcel in) {
        this.storeId = in.readString();
        this.franchiseeId = in.readString();
        this.storeName = in.readString();
        this.franchiseeName = in.readString();
        this.distance = in.readDouble();
        this.dailyPrice = in.readDouble();
    }

    public static final Parcelable.Creator<StoreListBean> CREATOR = new Parcelable.Creator<StoreListBean>() {
        @Override
        public StoreListBean createFromParcel(Parcel source) {
            return new StoreListBean(source);
        }

        @Override
        public StoreListBean[] newArray(int size) {
            return new StoreListBean[size];
        }
    };
}
