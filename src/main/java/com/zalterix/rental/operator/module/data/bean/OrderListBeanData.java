/*
 * Wraps one page of order list rows together with two index strings for refreshing and for loading
 * more. The list and the indexes stay null until their setters are called.
 */
package com.zalterix.rental.operator.module.data.bean;

import java.util.List;

//订单列表检索
public class OrderListBeanData {


  /**
   * 订单信息
   */
  private List<OrderListBean> orderInfoVOS;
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
   * Returns the stored list reference itself, so changes the caller makes to it also change this
   * object. It is null when never set.
   */
  public List<OrderListBean> getOrderInfoVOS() {
    return orderInfoVOS;
  }

  public String getRefreshIndex() {
    return refreshIndex;
  }

  public void setLoadMoreIndex(String loadMoreIndex) {
    this.loadMoreIndex = loadMoreIndex;
  }

  public void setOrderInfoVOS(List<OrderListBean> orderInfoVOS) {
    this.orderInfoVOS = orderInfoVOS;
  }

  public void setRefreshIndex(String refreshIndex) {
    this.refreshIndex = refreshIndex;
  }
}
