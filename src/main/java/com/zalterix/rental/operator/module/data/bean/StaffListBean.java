/*
 * Groups a store name with a list of StaffInfoBean. getStaffList returns the stored List itself,
 * which is null until set, so edits made by a caller change this bean.
 */
package com.zalterix.rental.operator.module.data.bean;

import java.util.List;

public class StaffListBean {

    private List<StaffInfoBean> staffList;
    private String storeName;

    public List<StaffInfoBean> getStaffList() {
        return staffList;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStaffList(List<StaffInfoBean> staffList) {
        this.staffList = staffList;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
