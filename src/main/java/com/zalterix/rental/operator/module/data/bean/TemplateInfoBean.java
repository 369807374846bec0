/*
 * Holds a template's fieldInfo text together with lists of SignInfoBean and RoleInfoBean, and is
 * Parcelable so it can be nested inside TemplateBean. The lists are written with writeList and
 * rebuilt with readList, which recreates each element through that element class's CREATOR.
 */
package com.zalterix.rental.operator.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TemplateInfoBean implements Parcelable {

    private String fieldInfo;
    private List<SignInfoBean> signInfo;
    private List<RoleInfoBean> roleInfo;

    public TemplateInfoBean() {
    }

    public String getFieldInfo() {
        return fieldInfo;
    }

    public List<RoleInfoBean> getRoleInfo() {
        return roleInfo;
    }

    public List<SignInfoBean> getSignInfo() {
        return signInfo;
    }

    public void setFieldInfo(String fieldInfo) {
        this.fieldInfo = fieldInfo;
    }

    public void setRoleInfo(List<RoleInfoBean> roleInfo) {
        this.roleInfo = roleInfo;
    }

    public void setSignInfo(List<SignInfoBean> signInfo) {
        this.signInfo = signInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fieldInfo);
        // writeList writes the size and then each element, so both element types must stay
        // Parcelable. The signInfo list goes before roleInfo, and the constructor reads them in
        // that order.
        dest.writeList(this.signInfo);
        dest.writeList(this.roleInfo);
    }

    protected TemplateInfoBean(Parcel in) {
        this.fieldInfo = in.readString();
        // Fresh ArrayLists are created before readList fills them, so after unparceling both lists
        // are non-null, even when empty.
        this.signInfo = new ArrayList<>();
        in.readList(signInfo, SignInfoBean.class.getClassLoader());
        this.roleInfo = new ArrayList<>();
        in.readList(this.roleInfo, RoleInfoBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<TemplateInfoBean> CREATOR = new Parcelable.Creator<TemplateInfoBean>() {
        @Override
        public TemplateInfoBean createFromParcel(Parcel source) {
            return new TemplateInfoBean(source);
        }

        @Override
        public TemplateInfoBean[] newArray(int size) {
            return new TemplateInfoBean[size];
        }
    };
}
