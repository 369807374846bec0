/*
 * Describes a template by id, name and url, and nests a TemplateInfoBean. It is Parcelable and
 * writes the nested bean with writeParcelable, so the whole tree can be passed in one Parcel.
 */
package com.zalterix.rental.operator.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TemplateBean implements Parcelable {

    /**
     * A primitive long that reads 0 until set. TemplateParamBean keeps its templateId as a String,
     * so moving the id between the two needs a conversion.
     */
    private long templateId;
    private String name;
    private String url;
    private TemplateInfoBean econtractTemplate;


    public TemplateBean() {
    }

    public TemplateInfoBean getEcontractTemplate() {
        return econtractTemplate;
    }

    public String getName() {
        return name;
    }

    public long getTemplateId() {
        return templateId;
    }

    public String getUrl() {
        return url;
    }

    public void setEcontractTemplate(TemplateInfoBean econtractTemplate) {
        this.econtractTemplate = econtractTemplate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.templateId);
        dest.writeString(this.name);
        dest.writeString(this.url);
        dest.writeParcelable(this.econtractTemplate, flags);
    }

    protected TemplateBean(Parcel in) {
        this.templateId = in.readLong();
        this.name = in.readString();
        this.url = in.readString();
        // Uses TemplateInfoBean's class loader so the recorded class name resolves. The result is
        // null when null was written.
        this.econtractTemplate = in.readParcelable(TemplateInfoBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<TemplateBean> CREATOR = new Parcelable.Creator<TemplateBean>() {
        @Override
        public TemplateBean createFromParcel(Parcel source) {
            return new TemplateBean(source);
        }

        @Override
        public TemplateBean[] newArray(int size) {
            return new TemplateBean[size];
        }
    };
}
