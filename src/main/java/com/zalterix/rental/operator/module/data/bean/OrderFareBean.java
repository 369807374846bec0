/*
 * Holds one order's fees, deposits and payment totals, and passes them between Android components
 * through the Parcelable contract. Each figure is set and read through plain accessors, and none
 * of them is computed or checked here. writeToParcel and the protected Parcel constructor must
 * handle the same fields, with the same types, in the same order. CREATOR is the entry point the
 * framework uses to rebuild an instance from a Parcel.
 */
package com.zalterix.rental.operator.module.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

//费用详情信息
public class OrderFareBean implements Parcelable {

  /**
   * 租车费
   */
  private double rentFee;
  /**
   * 每日租金
   */
  private double dailyRentFee;
  /**
   * 服务费
   */
  private double serviceFee;
  /**
   * 每日服务费
   */
  private double dailyServiceFee;
  /**
   * 处置费
   */
  private double prepareFee;
  /**
   * 总费用
   */
  private double totalFee;
  /**
   * 押金
   */
  private double deposit;
  /**
   * 押金状态
   * 1、未支付；2、己支付；3、退款中；4、退款客人账户；5、退款线下；6、逾期已处理；7、逾期未处
   * 理；
   */
  private int depositStatus;
  /**
   * 押金支付方式
   * 0、原路；1、线下
   */
  private int depositPayType;
  /**
   * 违章押金
   */
  private double violationDeposit;
  /**
   * 违章押金状态
   * 1、未支付；2、己支付；3、退款中；4、退款至客人账户；5、退款线下
   */
  private int violationDepositStatus;
  /**
   * 违章押金支付方式
   * 0、原路；1、线下
   */
  private int violationPayType;
  /**
   * 预定租赁天数
   */
  private double appointmentDays;

  /**
   * 已优惠金额
   */
  private double couponFee;

  /**
   * 已支付金额
   */
  private double alreadyPayFee;

  /**
   * 待支付金额
   */
  private double waitPayFee;

  /**
   * 已退款金额
   */
  private double alreadyRefundFee;


  /**
   * This constructor has to be declared because the Parcel constructor below stops Java from
   * supplying an implicit no-argument one. A new instance starts with every amount at 0.0 and
   * every code at 0.
   */
  public OrderFareBean() {
  }

  public double getAlreadyPayFee() {
    return alreadyPayFee;
  }

  public double getAlreadyRefundFee() {
    return alreadyRefundFee;
  }

  /**
   * The day count is a double, so it can hold fractional days, unlike the int day count in
   * OrderInfoDetailQueryBean.
   */
  public double getAppointmentDays() {
    return appointmentDays;
  }

  public double getCouponFee() {
    return couponFee;
  }

  public double getDailyRentFee() {
    return dailyRentFee;
  }

  public double getDailyServiceFee() {
    return dailyServiceFee;
  }

  public double getDeposit() {
    return deposit;
  }

  /**
   * An unset instance returns 0, which is the same value as the first listed pay type, so "never
   * set" and that type look identical.
   */
  public int getDepositPayType() {
    return depositPayType;
  }

  /**
   * Returns the raw status code with no mapping to text. An unset instance returns 0, which is not
   * among the codes listed on the field.
   */
  public int getDepositStatus() {
    return depositStatus;
  }

  public double getPrepareFee() {
    return prepareFee;
  }

  public double getRentFee() {
    return rentFee;
  }

  public double getServiceFee() {
    return serviceFee;
  }

  /**
   * Returns the stored total as given. It is not recomputed from the rent, service, prepare or
   * coupon amounts.
   */
  public double getTotalFee() {
    return totalFee;
  }

  public double getViolationDeposit() {
    return violationDeposit;
  }

  public int getViolationDepositStatus() {
    return violationDepositStatus;
  }

  public int getViolationPayType() {
    return violationPayType;
  }

  public double getWaitPayFee() {
    return waitPayFee;
  }

  public void setAlreadyPayFee(double alreadyPayFee) {
    this.alreadyPayFee = alreadyPayFee;
  }

  public void setAlreadyRefundFee(double alreadyRefundFee) {
    this.alreadyRefundFee = alreadyRefundFee;
  }

  public void setAppointmentDays(double appointmentDays) {
    this.appointmentDays = appointmentDays;
  }

  public void setCouponFee(double couponFee) {
    this.couponFee = couponFee;
  }

  public void setDailyRentFee(double dailyRentFee) {
    this.dailyRentFee = dailyRentFee;
  }

  public void setDailyServiceFee(double dailyServiceFee) {
    this.dailyServiceFee = dailyServiceFee;
  }

  public void setDeposit(double deposit) {
    this.deposit = deposit;
  }

  public void setDepositPayType(int depositPayType) {
    this.depositPayType = depositPayType;
  }

  public void setDepositStatus(int depositStatus) {
    this.depositStatus = depositStatus;
  }

  public void setPrepareFee(double prepareFee) {
    this.prepareFee = prepareFee;
  }

  public void setRentFee(double rentFee) {
    this.rentFee = rentFee;
  }

  public void setServiceFee(double serviceFee) {
    this.serviceFee = serviceFee;
  }

  public void setTotalFee(double totalFee) {
    this.totalFee = totalFee;
  }

  public void setViolationDeposit(double violationDeposit) {
    this.violationDeposit = violationDeposit;
  }

  public void setViolationDepositStatus(int violationDepositStatus) {
    this.violationDepositStatus = violationDepositStatus;
  }

  public void setViolationPayType(int violationPayType) {
    this.violationPayType = violationPayType;
  }

  public void setWaitPayFee(double waitPayFee) {
    this.waitPayFee = waitPayFee;
  }

  @Override
  public int describeContents() {
    // Returns 0 because none of the written fields is a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A Parcel stores values by position, not by name. This write sequence is the format that the
    // Parcel constructor reads, so any added or reordered field must be changed in both places.
    dest.writeDouble(this.rentFee);
    dest.writeDouble(this.dailyRentFee);
    dest.writeDouble(this.serviceFee);
    dest.writeDouble(this.dailyServiceFee);
    dest.writeDouble(this.prepareFee);
    dest.writeDouble(this.totalFee);
    dest.writeDouble(this.deposit);
    dest.writeInt(this.depositStatus);
    dest.writeInt(this.depositPayType);
    dest.writeDouble(this.violationDeposit);
    dest.writeInt(this.violationDepositStatus);
    dest.writeInt(this.violationPayType);
    dest.writeDouble(this.appointmentDays);
    // The last four writes do not follow declaration order: couponFee is declared before
    // alreadyPayFee but is written last. The reader follows this write order.
    dest.writeDouble(this.alreadyPayFee);
    dest.writeDouble(this.waitPayFee);
    dest.writeDouble(this.alreadyRefundFee);
    dest.writeDouble(this.couponFee);
  }

  protected OrderFareBean(Parcel in) {
    // Reads mirror the write sequence exactly. One skipped or swapped read would shift every later
    // value into the wrong field without raising an error.
    this.rentFee = in.readDouble();
    this.dailyRentFee = in.readDouble();
    this.serviceFee = in.readDouble();
    this.dailyServiceFee = in.readDouble();
    this.prepareFee = in.readDouble();
    this.totalFee = in.readDouble();
    this.deposit = in.readDouble();
    // The int codes are read with readInt, matching writeInt. Reading one as a double would
    // misalign the rest of the stream.
    this.depositStatus = in.readInt();
    this.depositPayType = in.readInt();
    this.violationDeposit = in.readDouble();
    this.violationDepositStatus = in.readInt();
    this.violationPayType = in.readInt();
    this.appointmentDays = in.readDouble();
    this.alreadyPayFee = in.readDouble();
    this.waitPayFee = in.readDouble();
    this.alreadyRefundFee = in.readDouble();
    this.couponFee = in.readDouble();
  }

  /**
   * CREATOR is required by the Parcelable contract. createFromParcel delegates to the protected
   * constructor, and newArray lets the framework build typed arrays of this bean.
   */
  public static final Creator<OrderFareBean> CREATOR = new Creator<OrderFareBean>() {
    @Override
    public OrderFareBean createFromParcel(Parcel source) {
      return new OrderFareBean(source);
    }

    @Override
    public OrderFareBean[] newArray(int size) {
      return new OrderFareBean[size];
    }
  };
}
