/*
 * A car brand-and-model entry that acts as a parent node in BaseQuickAdapter's node tree.
 * getChildNode exposes its stores as children, so a node adapter can list each model with its
 * stores beneath it. It also carries a picture, transKey, seats, engine capacity and quantity, and
 * it can pass between Android components as a Parcelable. The store list is written with writeList
 * and read back into a freshly created ArrayList, so the field order in writeToParcel and in the
 * Parcel constructor must match.
 */
package com.zalterix.rental.operator.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 车辆品牌及型号
 */

public class CarBrandModelBean extends BaseNode implements Parcelable {

    private String brandModelId;
    private String picUrl;
    private String brandModelName;
    private String transKey;
    private int seats;
    private String engineCapacity;
    private int quantity;
    /**
     * getChildNode adds these to a List<BaseNode>, so StoreListBean has to be a BaseNode. The same
     * items are also parceled with the generic list writer.
     */
    private List<StoreListBean> storeList;
    public String getBrandModelId() {
        return brandModelId;
    }

    public String getBrandModelName() {
        return brandModelName;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // A new list is built on each call, so adding to or removing from the result does not
        // change storeList. A missing storeList gives no children.
        List<BaseNode> baseNodes = new ArrayList<>();
        if (getStoreList() != null) {
            baseNodes.addAll(getStoreList());
        }
        return baseNodes;
    }

    public String getEngineCapacity() {
        return engineCapacity;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getSeats() {
        return seats;
    }

    public List<StoreListBean> getStoreList() {
        return storeList;
    }

    public String getTransKey() {
        return transKey;
    }

    public void setBrandModelId(String brandModelId) {
        this.brandModelId = brandModelId;
    }

    public void setBrandModelName(String brandModelName) {
        this.brandModelName = brandModelName;
    }

    public void setEngineCapacity(String engineCapacity) {
        this.engineCapacity = engineCapacity;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public void setStoreList(List<StoreListBean> storeList) {
        this.storeList = storeList;
    }

    public void setTransKey(String transKey) {
        this.transKey = transKey;
    }

    public CarBrandModelBean() {
    }

    /**
     * Zero, because there are no file descriptors in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order is brandModelId, picUrl, brandModelName, transKey, seats, engineCapacity,
        // quantity, storeList. The constructor below reads them in exactly this order.
        dest.writeString(this.brandModelId);
        dest.writeString(this.picUrl);
        dest.writeString(this.brandModelName);
        dest.writeString(this.transKey);
        dest.writeInt(this.seats);
        dest.writeString(this.engineCapacity);
        dest.writeInt(this.quantity);
        dest.writeList(this.storeList);
    }

    protected CarBrandModelBean(Parcel in) {
        this.brandModelId = in.readString();
        this.picUrl = in.readString();
        this.brandModelName = in.readString();
        this.transKey = in.readString();
        this.seats = in.readInt();
        this.engineCapacity = in.readString();
        this.quantity = in.readInt();
        // readList appends into an existing list, so one is created first. StoreListBean's class
        // loader lets each store be rebuilt.
        this.storeList = new ArrayList<StoreListBean>();
        in.readList(this.storeList, StoreListBean.class.getClassLoader());
    }

    /**
     * Android uses createFromParcel to rebuild an instance and newArray to make an array of nulls
     * of the given size.
     */
    public static final Creator<CarBrandModelBean> CREATOR = new Creator<CarBrandModelBean>() {
        @Override
        public CarBrandModelBean createFromParcel(Parcel source) {
            return new CarBrandModelBean(source);
        }

        @Override
        public CarBrandModelBean[] newArray(int size) {
            return new CarBrandModelBean[size];
        }
    };
}
