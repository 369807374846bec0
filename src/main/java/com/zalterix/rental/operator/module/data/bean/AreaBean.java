/*
 * Describes a place, identified by city and area codes and located by lng and lat, that LitePal
 * can store locally and that Android can pass between components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order, and the attached
 * CityBean travels inside the same parcel.
 */
package com.zalterix.rental.operator.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * @describe 区域
 */

public class AreaBean extends LitePalSupport implements Parcelable {
    private String cityAdcode;
    private String adcode;
    /**
     * LitePal makes this column unique in its table, so two stored areas cannot share an
     * addressTitle.
     */
    @Column(unique = true)
    private String addressTitle;
    /**
     * type and sort are stored and parceled as given; nothing here checks their range.
     */
    private int    type;
    private int    sort;
    private String address;
    private double lng;
    private double lat;
    private String poiId;

    /**
     * Travels in the parcel with the other fields. It is written with writeParcelable, so CityBean
     * has to be Parcelable.
     */
    private CityBean mCityBean;

    public String getAdcode() {
        return adcode;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressTitle() {
        return addressTitle;
    }

    public String getCityAdcode() {
        return cityAdcode;
    }

    public CityBean getCityBean() {
        return mCityBean;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPoiId() {
        return poiId;
    }

    public int getSort() {
        return sort;
    }

    public int getType() {
        return type;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressTitle(String addressTitle) {
        this.addressTitle = addressTitle;
    }

    public void setCityAdcode(String cityAdcode) {
        this.cityAdcode = cityAdcode;
    }

    public void setCityBean(CityBean cityBean) {
        mCityBean = cityBean;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setType(int type) {
        this.type = type;
    }

    public AreaBean() {
    }

    /**
     * Zero, because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the parcel layout: cityAdcode, adcode, addressTitle, type, sort, address, lng,
     * lat, poiId, then the city. A new field must be added at the same position in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cityAdcode);
        dest.writeString(this.adcode);
        dest.writeString(this.addressTitle);
        dest.writeInt(this.type);
        dest.writeInt(this.sort);
        dest.writeString(this.address);
        dest.writeDouble(this.lng);
        dest.writeDouble(this.lat);
        dest.writeString(this.poiId);
        dest.writeParcelable(this.mCityBean, flags);
    }

    protected AreaBean(Parcel in) {
        this.cityAdcode = in.readString();
        this.adcode = in.readString();
        this.addressTitle = in.readString();
        this.type = in.readInt();
        this.sort = in.readInt();
        this.address = in.readString();
        this.lng = in.readDouble();
        this.lat = in.readDouble();
        this.poiId = in.readString();
        // CityBean's class loader is passed so the nested object can be rebuilt.
        this.mCityBean = in.readParcelable(CityBean.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel to rebuild an AreaBean; newArray returns an array of the
     * given size filled with nulls.
     */
    public static final Creator<AreaBean> CREATOR = new Creator<AreaBean>() {
        @Override
        public AreaBean createFromParcel(Parcel source) {
            return new AreaBean(source);
        }

        @Override
        public AreaBean[] newArray(int size) {
            return new AreaBean[size];
        }
    };
}
