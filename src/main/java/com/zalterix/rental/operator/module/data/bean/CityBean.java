/*
 * City record used both as an Indexable entry for the index list and as a Parcelable passed
 * between screens. Only id, name and adCode exist, and all three are parcelled.
 */
package com.zalterix.rental.operator.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.calvafen.indexlist.entity.Indexable;

/**
 * A city; id is its adcode.
 */
public class CityBean implements Indexable, Parcelable {
    private String id;
    private String name;
    private String adCode;

    public CityBean() {
    }

    /**
     * Leaves adCode null; it must be set separately when needed.
     */
    public CityBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    /**
     * Cities are indexed by the pinyin of their name.
     */
    @Override
    public String getIndexField() {
        // Returns the raw name, so a null name gives a null index field.
        return name;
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
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.adCode);
    }

    /**
     * Reads id, name and adCode in the same order that writeToParcel wrote them.
     */
    protected CityBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.adCode = in.readString();
    }

    /**
     * Android finds this field by name when unparcelling; newArray yields an array of null slots.
     */
    public static final Creator<CityBean> CREATOR = new Creator<CityBean>() {
        @Override
        public CityBean createFromParcel(Parcel source) {
            return new CityBean(source);
        }

        @Override
        public CityBean[] newArray(int size) {
            return new CityBean[size];
        }
    };
}
