/*
 * Carries the vehicle and trip details of one order, such as model, stores, actual pick and return
 * times, fares and serial number. Data only goes in through setters and out through getters, with
 * no parsing or validation. Unlike the fare bean, it is not Parcelable.
 */
package com.zalterix.rental.operator.module.data.bean;

//订单车辆信息
public class OrderInfoDetailQueryBean {

  /**
   * 变速箱类型
   */
  private String transKey;
  /**
   * 车辆名称
   */
  private String brandModelName;
  /**
   * 提车门店名称、门店Id
   */
  private String storeInfo;

  /**
   * 还车门店id
   */
  private String returnStoreId;
  /**
   * 实际租赁天数
   */
  private int actualDays;
  /**
   * 实际取车时间
   */
  private String actualPickTime;
  /**
   * 实际还车时间
   */
  private String actualReturnTime;

  /**
   * Kept apart from totalFare, and neither value is derived from the other in this class.
   */
  private double payTotalFare;

  /**
   * 订单总价
   */
  private double totalFare;

  /**
   * 订单号
   */
  private String serialNum;

  /**
   * 座位数
   */
  private int seat;
  /**
   * 发动机排量
   */
  private String engineCapacity;

  /**
   * Stored as an int, so only whole days fit here.
   */
  public int getActualDays() {
    return actualDays;
  }

  /**
   * Pick and return times are kept as raw strings, and any date parsing or formatting is left to
   * callers.
   */
  public String getActualPickTime() {
    return actualPickTime;
  }

  public String getActualReturnTime() {
    return actualReturnTime;
  }

  public String getBrandModelName() {
    return brandModelName;
  }

  public String getEngineCapacity() {
    return engineCapacity;
  }

  public double getPayTotalFare() {
    return payTotalFare;
  }

  public String getReturnStoreId() {
    return returnStoreId;
  }

  public int getSeat() {
    return seat;
  }

  public String getSerialNum() {
    return serialNum;
  }

  /**
   * Returns one string, which by the field's note holds both the store name and its id. The class
   * does not split the two.
   */
  public String getStoreInfo() {
    return storeInfo;
  }

  public double getTotalFare() {
    return totalFare;
  }

  public String getTransKey() {
    return transKey;
  }

  public void setActualDays(int actualDays) {
    this.actualDays = actualDays;
  }

  public void setActualPickTime(String actualPickTime) {
    this.actualPickTime = actualPickTime;
  }

  public void setActualReturnTime(String actualReturnTime) {
    this.actualReturnTime = actualReturnTime;
  }

  public void setBrandModelName(String brandModelName) {
    this.brandModelName = brandModelName;
  }

  public void setEngineCapacity(String engineCapacity) {
    this.engineCapacity = engineCapacity;
  }

  public void setPayTotalFare(double payTotalFare) {
    this.payTotalFare = payTotalFare;
  }

  public void setReturnStoreId(String returnStoreId) {
    this.returnStoreId = returnStoreId;
  }

  public void setSeat(int seat) {
    this.seat = seat;
  }

  public void setSerialNum(String serialNum) {
    this.serialNum = serialNum;
  }

  public void setStoreInfo(String storeInfo) {
    this.storeInfo = storeInfo;
  }

  public void setTotalFare(double totalFare) {
    this.totalFare = totalFare;
  }

  public void setTransKey(String transKey) {
    this.transKey = transKey;
  }
}
