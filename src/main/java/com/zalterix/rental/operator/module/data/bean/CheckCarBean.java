/*
 * Holds one vehicle check: mileage, oil and remark as strings plus a list of picture URL strings,
 * with no parsing or validation.
 */
package com.zalterix.rental.operator.module.data.bean;

import java.util.List;

/**
 * @describe 获取取还车车检信息
 */

public class CheckCarBean {

    private String mileage;

    private String oil;

    /**
     * Unlike the other fields this is a list, so several pictures can belong to one check; it
     * stays null until set.
     */
    private List<String> picUrl;

    private String remark;

    public String getMileage() {
        return mileage;
    }

    public String getOil() {
        return oil;
    }

    public List<String> getPicUrl() {
        return picUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setOil(String oil) {
        this.oil = oil;
    }

    public void setPicUrl(List<String> picUrl) {
        this.picUrl = picUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
