/*
 * Holds one promoter's name, store, promoted order count, promotion url and poster, all as
 * strings. There is no conversion or validation.
 */
package com.zalterix.rental.operator.module.data.bean;

//推广信息
public class PromoteInfoBean {

  /**
   * 姓名
   */
  private String name;

  /**
   * 所属门店
   */
  private String storeName;

  /**
   * 推广订单数量
   */
  private String promotionOrderNum;

  /**
   * 推广码URL
   */
  private String promotionUrl;

  /**
   * 推广码海报
   */
  private String poster;

  public String getName() {
    return name;
  }

  public String getPoster() {
    return poster;
  }

  /**
   * The count is a string, so it must be parsed before it can be compared or summed.
   */
  public String getPromotionOrderNum() {
    return promotionOrderNum;
  }

  public String getPromotionUrl() {
    return promotionUrl;
  }

  public String getStoreName() {
    return storeName;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPoster(String poster) {
    this.poster = poster;
  }

  public void setPromotionOrderNum(String promotionOrderNum) {
    this.promotionOrderNum = promotionOrderNum;
  }

  public void setPromotionUrl(String promotionUrl) {
    this.promotionUrl = promotionUrl;
  }

  public void setStoreName(String storeName) {
    this.storeName = storeName;
  }
}
