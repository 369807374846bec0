/*
 * Carries a store staff member's id, name and mobile, and makes them Parcelable. writeToParcel
 * writes the three strings, the protected Parcel constructor reads them back in the same order,
 * and CREATOR is the platform's factory.
 */
package com.zalterix.rental.operator.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A staff member of a store.
 */
public class StaffInfoBean implements Parcelable {
    private String id;
    private String name;
    private String mobile;

    public StaffInfoBean() {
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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
        dest.writeString(this.mobile);
    }

    /**
     * Three readString calls in write order; a field written as null comes back as null.
     */
    protected StaffInfoBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.mobile = in.readString();
    }

    /**
     * Platform factory: one bean per parcel, or an empty typed array of the given size.
     */
    public static final Creator<StaffInfoBean> CREATOR = new Creator<StaffInfoBean>() {
        @Override
        public StaffInfoBean createFromParcel(Parcel source) {
            return new StaffInfoBean(source);
        }

        @Override
        public StaffInfoBean[] newArray(int size) {
            return new StaffInfoBean[size];
        }
    };
}
