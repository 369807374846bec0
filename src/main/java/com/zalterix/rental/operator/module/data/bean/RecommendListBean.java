/*
 * Describes one recommended model by name, picture url, daily price and id. Fields pass straight
 * through the accessors.
 */
package com.zalterix.rental.operator.module.data.bean;

//推荐车型
public class RecommendListBean {

  /**
   * 车辆型号
   */
  private String brandModelName;
  /**
   * 图片路径
   */
  private String picUrl;
  /**
   * 每日租金
   */
  private double dailyPrice;
  /**
   * 车辆信息
   */
  private String id;

  public String getBrandModelName() {
    return brandModelName;
  }

  /**
   * The daily price is a double, and it is 0.0 when never set.
   */
  public double getDailyPrice() {
    return dailyPrice;
  }

  public String getId() {
    return id;
  }

  public String getPicUrl() {
    return picUrl;
  }

  public void setBrandModelName(String brandModelName) {
    this.brandModelName = brandModelName;
  }

  public void setDailyPrice(double dailyPrice) {
    this.dailyPrice = dailyPrice;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setPicUrl(String picUrl) {
    this.picUrl = picUrl;
  }
}
