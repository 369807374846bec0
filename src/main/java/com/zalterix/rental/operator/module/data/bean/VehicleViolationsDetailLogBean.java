/*
 * Carries the ready-to-show detail of one violation and sits inside ViolationDetailBean. Here the
 * statuses and the time are text and the amount is a double, unlike the integer codes and long
 * time in VehicleViolations. Every field is set and read only through plain accessors, with no
 * validation.
 */
package com.zalterix.rental.operator.module.data.bean;

public class VehicleViolationsDetailLogBean {

    /**
     * 违章地点
     */
    private String address;
    /**
     * 所属城市
     */
    private String city;
    /**
     * 处理状态
     */
    private String dealStatusString;
    /**
     * 总金额
     */
    private double money;
    /**
     * 违章描述
     */
    private String remark;
    /**
     * 扣除积分
     */
    private int score;
    /**
     * 展示信息
     */
    private String showInfo;
    /**
     * 违章备注
     */
    private String violationRemark;
    /**
     * 违章状态
     */
    private String violationStatusString;
    /**
     * 违章时间
     */
    private String violationTime;

  public String getAddress() {
    return address;
  }

  public String getCity() {
    return city;
  }

  public String getDealStatusString() {
    return dealStatusString;
  }

  public double getMoney() {
    return money;
  }

  public String getRemark() {
    return remark;
  }

  public int getScore() {
    return score;
  }

  /**
   * Returns the text exactly as it was set, or null if it was never set.
   */
  public String getShowInfo() {
    return showInfo;
  }

  public String getViolationRemark() {
    return violationRemark;
  }

  public String getViolationStatusString() {
    return violationStatusString;
  }

  public String getViolationTime() {
    return violationTime;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setCity(String city) {
    this.city = city;
  }

  /**
   * Stores the status text as it is; nothing keeps it in step with the integer code in
   * VehicleViolations.
   */
  public void setDealStatusString(String dealStatusString) {
    this.dealStatusString = dealStatusString;
  }

  /**
   * Accepts any double, including fractional or negative values, and nothing rounds it.
   */
  public void setMoney(double money) {
    this.money = money;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public void setScore(int score) {
    this.score = score;
  }

  public void setShowInfo(String showInfo) {
    this.showInfo = showInfo;
  }

  public void setViolationRemark(String violationRemark) {
    this.violationRemark = violationRemark;
  }

  public void setViolationStatusString(String violationStatusString) {
    this.violationStatusString = violationStatusString;
  }

  /**
   * Takes already formatted text and stores it as given, with no parsing or checking.
   */
  public void setViolationTime(String violationTime) {
    this.violationTime = violationTime;
  }
}
