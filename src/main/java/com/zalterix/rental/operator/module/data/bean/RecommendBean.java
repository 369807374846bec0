/*
 * Wraps one page of recommended models with refresh and load-more index strings. The fields stay
 * null until set, and there is no paging logic here.
 */
package com.zalterix.rental.operator.module.data.bean;

import java.util.List;

//推荐车型检索
public class RecommendBean {

  /**
   * 租车列表信息
   */
  private List<RecommendListBean> modelList;
  /** 下拉刷新指标*/
  private String refreshIndex;
  /** 下拉加载更多指标*/
  private String loadMoreIndex;

  public String getLoadMoreIndex() {
    return loadMoreIndex;
  }

  /**
   * Returns the stored list reference rather than a copy.
   */
  public List<RecommendListBean> getModelList() {
    return modelList;
  }

  public String getRefreshIndex() {
    return refreshIndex;
  }

  public void setLoadMoreIndex(String loadMoreIndex) {
    this.loadMoreIndex = loadMoreIndex;
  }

  public void setModelList(
      List<RecommendListBean> modelList) {
    this.modelList = modelList;
  }

  public void setRefreshIndex(String refreshIndex) {
    this.refreshIndex = refreshIndex;
  }
}
