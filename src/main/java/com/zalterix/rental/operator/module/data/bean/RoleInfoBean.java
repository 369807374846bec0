/*
 * Carries one role entry as five nullable Strings and makes it Parcelable, so lists of roles can
 * travel through Parcels inside TemplateInfoBean. writeToParcel and the protected Parcel
 * constructor must handle the fields in the same order: key, signId, name, mobile, idNo.
 */
package com.zalterix.rental.operator.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RoleInfoBean implements Parcelable {

    private String key;
    private String signId;
    private String name;
    private String mobile;
    private String idNo;

    /**
     * Leaves all five fields null. Parcel writeString and readString carry null through, so an
     * empty bean comes back empty after a round trip.
     */
    public RoleInfoBean() {
    }

    public String getIdNo() {
        return idNo;
    }

    public String getKey() {
        return key;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getSignId() {
        return signId;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.signId);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.idNo);
    }

    protected RoleInfoBean(Parcel in) {
        this.key = in.readString();
        this.signId = in.readString();
        this.name = in.readString();
        this.mobile = in.readString();
        this.idNo = in.readString();
    }

    /**
     * Parcel finds this public static field by its exact name when TemplateInfoBean calls readList
     * with this class's loader.
     */
    public static final Parcelable.Creator<RoleInfoBean> CREATOR = new Parcelable.Creator<RoleInfoBean>() {
        @Override
        public RoleInfoBean createFromParcel(Parcel source) {
            return new RoleInfoBean(source);
        }

        @Override
        public RoleInfoBean[] newArray(int size) {
            return new RoleInfoBean[size];
        }
    };
}
