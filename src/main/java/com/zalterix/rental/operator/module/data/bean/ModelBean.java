/*
 * Carries a model record of three strings and an int weight, and lets Android pass it between
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and the protected
 * Parcel constructor reads them back in that same order. CREATOR is the entry point the platform
 * calls to rebuild instances.
 */
package com.zalterix.rental.operator.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelBean implements Parcelable {
    private String modelId;
    private String parentId;
    private int weight;
    private String modelName;

    public ModelBean() {
    }

    public String getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getParentId() {
        return parentId;
    }

    public int getWeight() {
        return weight;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is modelId, parentId, weight, modelName, and the Parcel constructor must
        // read in exactly this order, because a Parcel carries no field names.
        dest.writeString(this.modelId);
        dest.writeString(this.parentId);
        dest.writeInt(this.weight);
        dest.writeString(this.modelName);
    }

    public ModelBean(String modelId, String parentId, int weight, String modelName) {
        this.modelId = modelId;
        this.parentId = parentId;
        this.weight = weight;
        this.modelName = modelName;
    }

    protected ModelBean(Parcel in) {
        this.modelId = in.readString();
        this.parentId = in.readString();
        this.weight = in.readInt();
        this.modelName = in.readString();
    }

    /**
     * Android finds this public static field by name when unparceling; newArray only allocates an
     * array of nulls of the given size.
     */
    public static final Parcelable.Creator<ModelBean> CREATOR = new Parcelable.Creator<ModelBean>() {
        @Override
        public ModelBean createFromParcel(Parcel source) {
            return new ModelBean(source);
        }

        @Override
        public ModelBean[] newArray(int size) {
            return new ModelBean[size];
        }
    };
}
