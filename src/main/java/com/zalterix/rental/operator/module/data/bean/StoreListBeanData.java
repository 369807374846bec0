/*
 * Groups stores under a district and an index, and as a BaseNode exposes its storeStationList as
 * child nodes. For addAll to compile, StoreBean must be a BaseNode subtype.
 */
package com.zalterix.rental.operator.module.data.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class StoreListBeanData extends BaseNode {

    private String district;
    private String index;
    private List<StoreBean> storeStationList;

    @Override
    public List<BaseNode> getChildNode() {
        List<BaseNode> list = new ArrayList<>();
        list.addAll(getStoreStationList());
        return list;
    }

    public String getDistrict() {
        return district;
    }

    public String getIndex() {
        return index;
    }

    public List<StoreBean> getStoreStationList() {
        return storeStationList;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setStoreStationList(List<StoreBean> storeStationList) {
        this.storeStationList = storeStationList;
    }

}
