/*
 * Holds one vehicle violation record as a plain mutable value, with each field reached only
 * through its own getter and setter and no checks or conversion. ViolationBean keeps a list of
 * these records, so a list response is a ViolationBean whose entries are instances of this class.
 */
package com.zalterix.rental.operator.module.data.bean;

/**
 * 车辆违章列表
 */
public class VehicleViolations {

  private String address;
  private String city;
  /**
   * Kept as a raw integer code, and nothing here maps it to text. VehicleViolationsDetailLogBean
   * holds the status as a string instead. A field that is never set reads as 0.
   */
  private int dealStatus;
  private String id;
  /**
   * A whole number, so this class cannot hold a fractional amount; VehicleViolationsDetailLogBean
   * carries the amount as a double.
   */
  private int money;
  /**
   * A plain string link to an order, with no check that it is set, so it may be null.
   */
  private String orderId;
  private String organization;
  private String remark;
  private int score;
  private String vehicleId;
  private String violationRemark;
  /**
   * A raw integer code that is 0 when unset; the text form of the status lives in
   * VehicleViolationsDetailLogBean.
   */
  private int violationStatus;
  /**
   * Stored as a number, not as formatted text. VehicleViolationsDetailLogBean holds the time as a
   * String, so any formatting happens outside these classes.
   */
  private long violationTime;

  public String getAddress() {
    return address;
  }

  public String getCity() {
    return city;
  }

  public int getDealStatus() {
    return dealStatus;
  }

  public String getId() {
    return id;
  }

  public int getMoney() {
    return money;
  }

  public String getOrderId() {
    return orderId;
  }

  public String getOrganization() {
    return organization;
  }

  public String getRemark() {
    return remark;
  }

  public int getScore() {
    return score;
  }

  public String getVehicleId() {
    return vehicleId;
  }

  public String getViolationRemark() {
    return violationRemark;
  }

  public int getViolationStatus() {
    return violationStatus;
  }

  public long getViolationTime() {
    return violationTime;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setDealStatus(int dealStatus) {
    this.dealStatus = dealStatus;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setMoney(int money) {
    this.money = money;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public void setOrganization(String organization) {
    this.organization = organization;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public void setScore(int score) {
    this.score = score;
  }

  public void setVehicleId(String vehicleId) {
    this.vehicleId = vehicleId;
  }

  public void setViolationRemark(String violationRemark) {
    this.violationRemark = violationRemark;
  }

  public void setViolationStatus(int violationStatus) {
    this.violationStatus = violationStatus;
  }

  public void setViolationTime(long violationTime) {
    this.violationTime = violationTime;
  }
}
