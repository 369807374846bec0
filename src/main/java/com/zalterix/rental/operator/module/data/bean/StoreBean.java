/*
 * Describes a store with its location, hours, contact and distance, and fills two roles at once.
 * As a BaseNode it sits as a leaf in a node-based adapter list, and as a Parcelable it can be
 * passed between Android components. writeToParcel and the protected Parcel constructor move
 * fourteen fields in one fixed sequence of strings, doubles and one int, so the two must change
 * together. No method validates coordinates, times or distance.
 */
package com.zalterix.rental.operator.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A store (station). Also a leaf node of the district-grouped store list.
 */
public class StoreBean extends BaseNode implements Parcelable {
    private String storeId;
    private String name;
    /** name chosen by the client when the store is picked */
    private String storeName;
    private String address;
    /**
     * Coordinates as doubles; unset, both are 0.0, which is itself a valid position, so the value
     * alone cannot tell set from unset.
     */
    private double lat;
    private double lng;
    private String city;
    /**
     * City code kept as a string, next to the readable city name.
     */
    private String cityAdcode;
    /**
     * Int kind of address; no meaning is attached to its values here, and it reads 0 until set.
     */
    private int addressType;
    private String franchiseeName;
    /**
     * Opening and closing times kept as received strings; this class does no parsing or comparison
     * of them.
     */
    private String openTime;
    private String closeTime;
    private String storePhone;
    /** km from the searched place */
    private double distance;

    /**
     * Empty constructor for filling through setters.
     */
    public StoreBean() {
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityAdcode() {
        return cityAdcode;
    }

    public void setCityAdcode(String cityAdcode) {
        this.cityAdcode = cityAdcode;
    }

    public int getAddressType() {
        return addressType;
    }

    public void setAddressType(int addressType) {
        this.addressType = addressType;
    }

    public String getFranchiseeName() {
        return franchiseeName;
    }

    public void setFranchiseeName(String franchiseeName) {
        this.franchiseeName = franchiseeName;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * A store has no children in the node list.
     */
    @Override
    public List<BaseNode> getChildNode() {
        // A leaf returns null, not an empty list, so code that walks children must check for null.
        return null;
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
        dest.writeString(this.storeId);
        dest.writeString(this.name);
        dest.writeString(this.storeName);
        dest.writeString(this.address);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeString(this.city);
        dest.writeString(this.cityAdcode);
        dest.writeInt(this.addressType);
        dest.writeString(this.franchiseeName);
        dest.writeString(this.openTime);
        dest.writeString(this.closeTime);
        dest.writeString(this.storePhone);
        dest.writeDouble(this.distance);
    }

    /**
     * Reads in writeToParcel order: four strings, two doubles, two strings, one int, four strings,
     * one double. A type or position mismatch on either side misaligns every later field.
     */
    protected StoreBean(Parcel in) {
        this.storeId = in.readString();
        this.name = in.readString();
        this.storeName = in.readString();
        this.address = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.city = in.readString();
        this.cityAdcode = in.readString();
        this.addressType = in.readInt();
        this.franchiseeName = in.readString();
        this.openTime = in.readString();
        this.closeTime = in.readString();
        this.storePhone = in.readString();
        this.distance = in.readDouble();
    }

    /**
     * Platform factory used to rebuild a StoreBean, or a typed array of them, from a Parcel.
     */
    public static final Creator<StoreBean> CREATOR = new Creator<StoreBean>() {
        @Override
        public StoreBean createFromParcel(Parcel source) {
            return new StoreBean(source);
        }

        @Override
        public StoreBean[] newArray(int size) {
            return new StoreBean[size];
        }
    };
}
