/*
 * Pairs a contract template url with a list of RoleInfoBean render entries, and passes both
 * through the Parcelable contract. The list is written with writeTypedList and rebuilt with
 * RoleInfoBean.CREATOR, so the element type must itself be Parcelable.
 */
package com.zalterix.rental.operator.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//订单合同模版
public class OrderTemplateBean implements Parcelable {

  /**
   * 合同模版地址
   */
  private String url;

  /**
   * 合同渲染数据
   */
  private List<RoleInfoBean> roleInfos;

  public OrderTemplateBean() {
  }

  public List<RoleInfoBean> getRoleInfos() {
    return roleInfos;
  }

  public String getUrl() {
    return url;
  }

  public void setRoleInfos(List<RoleInfoBean> roleInfos) {
    this.roleInfos = roleInfos;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The url goes first and the list second. The Parcel constructor reads them in that same
    // order.
    dest.writeString(this.url);
    dest.writeTypedList(this.roleInfos);
  }

  protected OrderTemplateBean(Parcel in) {
    this.url = in.readString();
    // createTypedArrayList builds a new ArrayList from the parcel. A list that was null when
    // written comes back as null.
    this.roleInfos = in.createTypedArrayList(RoleInfoBean.CREATOR);
  }

  public static final Creator<OrderTemplateBean> CREATOR = new Creator<OrderTemplateBean>() {
    @Override
    public OrderTemplateBean createFromParcel(Parcel source) {
      return new OrderTemplateBean(source);
    }

    @Override
    public OrderTemplateBean[] newArray(int size) {
      return new OrderTemplateBean[size];
    }
  };
}
