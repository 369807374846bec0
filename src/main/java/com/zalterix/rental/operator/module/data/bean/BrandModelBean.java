/*
 * A vehicle brand, with its identifiers, weight, name, picture and models, that can pass between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must agree on field
 * order. The models travel as a typed list that is rebuilt through ModelBean.CREATOR.
 */
package com.zalterix.rental.operator.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @describe 品牌
 */

public class BrandModelBean implements Parcelable {

    private             String brandId;
    private             String storeId;
    private             String parentId;
    private             int    weight;
    private             String brandName;
    /**
     * Each ModelBean must be Parcelable with a CREATOR, since this list is written with
     * writeTypedList.
     */
    private List<ModelBean> brandModels;
    private             String picUrl;

    public String getBrandId() {
        return brandId;
    }

    public List<ModelBean> getBrandModels() {
        return brandModels;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getStoreId() {
        return storeId;
    }

    public int getWeight() {
        return weight;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandModels(List<ModelBean> brandModels) {
        this.brandModels = brandModels;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public BrandModelBean() {
    }

    /**
     * Zero, because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order is brandId, storeId, parentId, weight, brandName, brandModels, picUrl.
        // picUrl comes after the list, so the list must be read in full before it.
        dest.writeString(this.brandId);
        dest.writeString(this.storeId);
        dest.writeString(this.parentId);
        dest.writeInt(this.weight);
        dest.writeString(this.brandName);
        dest.writeTypedList(this.brandModels);
        dest.writeString(this.picUrl);
    }

    protected BrandModelBean(Parcel in) {
        this.brandId = in.readString();
        this.storeId = in.readString();
        this.parentId = in.readString();
        this.weight = in.readInt();
        this.brandName = in.readString();
        // createTypedArrayList returns a new ArrayList, or null when a null list was written.
        this.brandModels = in.createTypedArrayList(ModelBean.CREATOR);
        this.picUrl = in.readString();
    }

    /**
     * Android uses this to rebuild a BrandModelBean from a parcel or to size an array of them.
     */
    public static final Creator<BrandModelBean> CREATOR = new Creator<BrandModelBean>() {
        @Override
        public BrandModelBean createFromParcel(Parcel source) {
            return new BrandModelBean(source);
        }

        @Override
        public BrandModelBean[] newArray(int size) {
            return new BrandModelBean[size];
        }
    };
}
