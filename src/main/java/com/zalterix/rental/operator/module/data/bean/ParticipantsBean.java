/*
 * Holds one signer of an electronic contract, as a name and a sign status, and passes them through
 * the Parcelable contract. Only the two fields are written, the string first and then the int, and
 * they are read back in the same order.
 */
package com.zalterix.rental.operator.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

//电子合同签署方信息
public class ParticipantsBean implements Parcelable {

  /**
   * 角色名称
   */
  private String name;
  /**
   * 角色签署状态  1 已签   0 未签
   */
  private int signStatus;

  public ParticipantsBean() {
  }

  public String getName() {
    return name;
  }

  /**
   * Returns 1 for signed and 0 for unsigned, as the field note says. Because an int defaults to 0,
   * a new instance reads as unsigned.
   */
  public int getSignStatus() {
    return signStatus;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setSignStatus(int signStatus) {
    this.signStatus = signStatus;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Write order is name and then status. The Parcel constructor depends on this order.
    dest.writeString(this.name);
    dest.writeInt(this.signStatus);
  }

  protected ParticipantsBean(Parcel in) {
    this.name = in.readString();
    this.signStatus = in.readInt();
  }

  public static final Creator<ParticipantsBean> CREATOR = new Creator<ParticipantsBean>() {
    @Override
    public ParticipantsBean createFromParcel(Parcel source) {
      return new ParticipantsBean(source);
    }

    @Override
    public ParticipantsBean[] newArray(int size) {
      return new ParticipantsBean[size];
    }
  };
}
