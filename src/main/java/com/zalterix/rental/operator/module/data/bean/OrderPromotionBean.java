/*
 * Stores one promoted order record as five strings: creation time, model, store name, serial
 * number and amount. Nothing is parsed or validated.
 */
package com.zalterix.rental.operator.module.data.bean;

//进店宝，订单牛
public class OrderPromotionBean {

  /**
   * 下单时间
   */
  private String createTime;

  /**
   * 车辆型号
   */
  private String brandModelName;

  /**
   * 门店名称
   */
  private String storeName;

  /**
   * 订单号
   */
  private String serialNum;

  /**
   * 订单金额
   */
  private String orderFee;

  public String getBrandModelName() {
    return brandModelName;
  }

  public String getCreateTime() {
    return createTime;
  }

  /**
   * The amount is held as text, unlike the double amounts in OrderFareBean, so a caller must parse
   * it before doing any arithmetic.
   */
  public String getOrderFee() {
    return orderFee;
  }

  public String getSerialNum() {
    return serialNum;
  }

  public String getStoreName() {
    return storeName;
  }

  public void setBrandModelName(String brandModelName) {
    this.brandModelName = brandModelName;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public void setOrderFee(String orderFee) {
    this.orderFee = orderFee;
  }

  public void setSerialNum(String serialNum) {
    this.serialNum = serialNum;
  }

  public void setStoreName(String storeName) {
    this.storeName = storeName;
  }
}
