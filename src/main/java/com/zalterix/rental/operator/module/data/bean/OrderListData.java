/*
 * Has the same shape as OrderListBeanData, with refresh and load-more indexes, but the list holds
 * OrderBean items under the name orderDetailVOS. All three fields stay null until set.
 */
package com.zalterix.rental.operator.module.data.bean;

import java.util.List;

/**
 * 订单列表检索
 */
public class OrderListData {


    /**
     * 订单信息
     */
    private List<OrderBean> orderDetailVOS;
    /**
     * 下拉刷新指标
     */
    private String refreshIndex;
    /**
     * 下拉加载更多指标
     */
    private String loadMoreIndex;

    public String getLoadMoreIndex() {
        return loadMoreIndex;
    }

    /**
     * Returns the stored list reference itself rather than a copy, so a caller that edits it also
     * edits this object. It is null when unset.
     */
    public List<OrderBean> getOrderDetailVOS() {
        return orderDetailVOS;
    }

    public String getRefreshIndex() {
        return refreshIndex;
    }

    public void setLoadMoreIndex(String loadMoreIndex) {
        this.loadMoreIndex = loadMoreIndex;
    }

    public void setOrderDetailVOS(List<OrderBean> orderDetailVOS) {
        this.orderDetailVOS = orderDetailVOS;
    }

    public void setRefreshIndex(String refreshIndex) {
        this.refreshIndex = refreshIndex;
    }
}
