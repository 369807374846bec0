/*
 * Holds one place as a title, address text, province, city and district names, coordinates, an
 * adcode and a POI id, and moves between Android components as a Parcelable. Parcel stores values
 * by position only, so writeToParcel and the Parcel constructor must handle the nine fields with
 * matching types at matching positions. CREATOR is the hook Android uses to rebuild single
 * instances and arrays.
 */
package com.zalterix.rental.operator.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place found by the map search or by locating (not sent by the server).
 */
public class AddressEntity implements Parcelable {
    private String title;
    private String address;
    private String province;
    private String city;
    private String district;
    /**
     * Doubles default to 0.0 when never set, a value that cannot be told apart from a real
     * coordinate of 0.
     */
    private double lat;
    private double lng;
    private String adCode;
    private String poiId;

    public AddressEntity() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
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

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the order the Parcel constructor reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, and readString returns null for it, so unset strings
        // round-trip as null.
        dest.writeString(this.title);
        dest.writeString(this.address);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeString(this.adCode);
        dest.writeString(this.poiId);
    }

    /**
     * Seven of the nine values are strings, so swapping two string reads would silently exchange
     * their values instead of failing; for example, title and address would trade places.
     */
    protected AddressEntity(Parcel in) {
        this.title = in.readString();
        this.address = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.adCode = in.readString();
        this.poiId = in.readString();
    }

    /**
     * Android looks up this public static field by name to unparcel an AddressEntity; newArray
     * only allocates, leaving every slot null.
     */
    public static final Creator<AddressEntity> CREATOR = new Creator<AddressEntity>() {
        @Override
        public AddressEntity createFromParcel(Parcel source) {
            return new AddressEntity(source);
        }

        @Override
        public AddressEntity[] newArray(int size) {
            return new AddressEntity[size];
        }
    };
}
