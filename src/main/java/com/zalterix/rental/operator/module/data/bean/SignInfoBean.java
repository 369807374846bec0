/*
 * Describes one signing position (id, coordinates, key, type and page), all kept as Strings. It is
 * Parcelable so it can travel inside TemplateInfoBean's signInfo list. The write and read sides
 * both use the declaration order: id, posX, posY, key, type, page.
 */
package com.zalterix.rental.operator.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SignInfoBean implements Parcelable {

    private String id;
    /**
     * The coordinates are text, not numbers. Callers that place anything with them must parse
     * them, and no range or format is checked here.
     */
    private String posX;
    private String posY;
    private String key;
    private String type;
    private String page;

    public SignInfoBean() {
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getPage() {
        return page;
    }

    public String getPosX() {
        return posX;
    }

    public String getPosY() {
        return posY;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPosX(String posX) {
        this.posX = posX;
    }

    public void setPosY(String posY) {
        this.posY = posY;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.posX);
        dest.writeString(this.posY);
        dest.writeString(this.key);
        dest.writeString(this.type);
        dest.writeString(this.page);
    }

    protected SignInfoBean(Parcel in) {
        this.id = in.readString();
        this.posX = in.readString();
        this.posY = in.readString();
        this.key = in.readString();
        this.type = in.readString();
        this.page = in.readString();
    }

    public static final Parcelable.Creator<SignInfoBean> CREATOR = new Parcelable.Creator<SignInfoBean>() {
        @Override
        public SignInfoBean createFromParcel(Parcel source) {
            return new SignInfoBean(source);
        }

        @Override
        public SignInfoBean[] newArray(int size) {
            return new SignInfoBean[size];
        }
    };
}
