/*
 * Describes one vehicle by id, number, model name, gasoKey, transKey, engine capacity and picture
 * URL, all held as strings, and can pass between Android components as a Parcelable. It is
 * serialized as a flat run of seven strings, so writeToParcel and the Parcel constructor must keep
 * the same order or values land in the wrong fields.
 */
package com.zalterix.rental.operator.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @describe 车型
 */

public class CarModelBean implements Parcelable {

    private String vehicleId;
    private String vehicleNo;
    private String brandModelName;
    private String gasoKey;
    private String transKey;
    private String engineCapacity;
    private String picUrl;

    public String getBrandModelName() {
        return brandModelName;
    }

    public String getEngineCapacity() {
        return engineCapacity;
    }

    public String getGasoKey() {
        return gasoKey;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTransKey() {
        return transKey;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setBrandModelName(String brandModelName) {
        this.brandModelName = brandModelName;
    }

    public void setEngineCapacity(String engineCapacity) {
        this.engineCapacity = engineCapacity;
    }

    public void setGasoKey(String gasoKey) {
        this.gasoKey = gasoKey;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setTransKey(String transKey) {
        this.transKey = transKey;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public CarModelBean() {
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
        // Field order is vehicleId, vehicleNo, brandModelName, gasoKey, transKey, engineCapacity,
        // picUrl. All of them are strings, so a reordering would not fail but would exchange
        // values on the reading side.
        dest.writeString(this.vehicleId);
        dest.writeString(this.vehicleNo);
        dest.writeString(this.brandModelName);
        dest.writeString(this.gasoKey);
        dest.writeString(this.transKey);
        dest.writeString(this.engineCapacity);
        dest.writeString(this.picUrl);
    }

    /**
     * Reads the seven strings back in the order writeToParcel wrote them.
     */
    protected CarModelBean(Parcel in) {
        this.vehicleId = in.readString();
        this.vehicleNo = in.readString();
        this.brandModelName = in.readString();
        this.gasoKey = in.readString();
        this.transKey = in.readString();
        this.engineCapacity = in.readString();
        this.picUrl = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an instance; newArray gives an array of nulls of
     * the given size.
     */
    public static final Creator<CarModelBean> CREATOR = new Creator<CarModelBean>() {
        @Override
        public CarModelBean createFromParcel(Parcel source) {
            return new CarModelBean(source);
        }

        @Override
        public CarModelBean[] newArray(int size) {
            return new CarModelBean[size];
        }
    };
}
