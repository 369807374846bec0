/*
 * Holds a pick-up store's name, id, franchisee, opening hours, coordinates and phone number, and
 * passes them through the Parcelable contract. The hours are raw strings and the coordinates are
 * doubles. writeToParcel and the Parcel constructor share one fixed field order.
 */
package com.zalterix.rental.operator.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

//取车门店
public class PickStoreBean implements Parcelable {

  /**
   * 门店名称
   */
  private String name;
  /**
   * 门店id
   */
  private String id;
  /**
   * 加盟商名称
   */
  private String franchiseeName;

  /**
   * 营业开始时间
   */
  private String openTime;
  /**
   * 营业结束时间
   */
  private String closeTime;
  /**
   * 高德坐标
   */
  private double lng;
  /**
   * 高德坐标
   */
  private double lat;

  /**
   * 门店联系电话
   */
  private String storePhone;

  public PickStoreBean() {
  }

  public String getCloseTime() {
    return closeTime;
  }

  public String getFranchiseeName() {
    return franchiseeName;
  }

  public String getId() {
    return id;
  }

  /**
   * Returns 0.0 when never set, which cannot be told apart from a real zero coordinate.
   */
  public double getLat() {
    return lat;
  }

  public double getLng() {
    return lng;
  }

  public String getName() {
    return name;
  }

  /**
   * Opening and closing times are raw strings, and they are not compared or parsed here.
   */
  public String getOpenTime() {
    return openTime;
  }

  public String getStorePhone() {
    return storePhone;
  }

  public void setCloseTime(String closeTime) {
    this.closeTime = closeTime;
  }

  public void setFranchiseeName(String franchiseeName) {
    this.franchiseeName = franchiseeName;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLat(double lat) {
    this.lat = lat;
  }

  public void setLng(double lng) {
    this.lng = lng;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setOpenTime(String openTime) {
    this.openTime = openTime;
  }

  public void setStorePhone(String storePhone) {
    this.storePhone = storePhone;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.name);
    dest.writeString(this.id);
    dest.writeString(this.franchiseeName);
    dest.writeString(this.openTime);
    dest.writeString(this.closeTime);
    // Longitude is written before latitude. The reader follows the same order, so swapping either
    // side would exchange the two values.
    dest.writeDouble(this.lng);
    dest.writeDouble(this.lat);
    dest.writeString(this.storePhone);
  }

  protected PickStoreBean(Parcel in) {
    this.name = in.readString();
    this.id = in.readString();
    this.franchiseeName = in.readString();
    this.openTime = in.readString();
    this.closeTime = in.readString();
    // Reads mirror writeToParcel field for field. Any change to the order must be made in both
    // places.
    this.lng = in.readDouble();
    this.lat = in.readDouble();
    this.storePhone = in.readString();
  }

  /**
   * createFromParcel delegates to the protected constructor, and newArray supplies typed arrays
   * for the framework.
   */
  public static final Creator<PickStoreBean> CREATOR = new Creator<PickStoreBean>() {
    @Override
    public PickStoreBean createFromParcel(Parcel source) {
      return new PickStoreBean(source);
    }

    @Override
    public PickStoreBean[] newArray(int size) {
      return new PickStoreBean[size];
    }
  };
}
