/*
 * Represents one row of the order list as mostly text fields plus two int codes, for delivery type
 * and order status. Values pass straight through the accessors. No code is mapped to a label and
 * no time string is parsed. Each row carries two separate identifiers, serialNum and id.
 */
package com.zalterix.rental.operator.module.data.bean;

//订单列表检索
public class OrderListBean {


  /**
   * 申请时间
   */
  private String createTime;
  /**
   * 租车离店时间
   */
  private String pickTime;
  /**
   * 租车预定归还时间
   */
  private String returnTime;
  /**
   * 车型
   */
  private String brandmodelName;
  /**
   * 租车人
   */
  private String userName;
  /**
   * 手机号
   */
  private String mobile;
  /**
   * 订单号
   */
  private String serialNum;
  /**
   * 取车门店
   */
  private String pickStoreName;
  /**
   * 还车门店
   */
  private String returnStoreName;
  /**
   * 车牌号
   */
  private String vehicleNo;
  /**
   * 订单来源
   */
  private String source;
  /**
   * 取车方式；1:自取；2：配送
   */
  private int deliverType;
  /**
   * 交易号
   */
  private String id;
  /**
   * 订单状态
   * 1、待付定金;2、待取车;3、违章处理;4、待付尾款;5、还车中;6、订单结束;7、订单取消;8、逾期;
   * 9、退款中;10、修改订单;11、完结挂起;12、结算;13、待付超时费用;14、待付违章费用;15、待付
   * 赔偿费用;16、待发起退款
   */
  private int orderStatus;

  /**
   * The field and its accessors use the spelling brandmodelName, with a lowercase m, unlike
   * brandModelName in other beans. Callers must use this exact spelling.
   */
  public String getBrandmodelName() {
    return brandmodelName;
  }

  public String getCreateTime() {
    return createTime;
  }

  /**
   * Returns the raw code. An unset row returns 0, which is neither of the two listed values.
   */
  public int getDeliverType() {
    return deliverType;
  }

  /**
   * This identifier is separate from serialNum, and each has its own accessor.
   */
  public String getId() {
    return id;
  }

  public String getMobile() {
    return mobile;
  }

  /**
   * Returns the raw status code, and nothing in this class maps it to text. An unset row returns
   * 0, which is outside the listed range of 1 to 16.
   */
  public int getOrderStatus() {
    return orderStatus;
  }

  public String getPickStoreName() {
    return pickStoreName;
  }

  /**
   * Times stay as strings exactly as set.
   */
  public String getPickTime() {
    return pickTime;
  }

  public String getReturnStoreName() {
    return returnStoreName;
  }

  public String getReturnTime() {
    return returnTime;
  }

  public String getSerialNum() {
    return serialNum;
  }

  public String getSource() {
    return source;
  }

  public String getUserName() {
    return userName;
  }

  public String getVehicleNo() {
    return vehicleNo;
  }

  public void setBrandmodelName(String brandmodelName) {
    this.brandmodelName = brandmodelName;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public void setDeliverType(int deliverType) {
    this.deliverType = deliverType;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setOrderStatus(int orderStatus) {
    this.orderStatus = orderStatus;
  }

  public void setPickStoreName(String pickStoreName) {
    this.pickStoreName = pickStoreName;
  }

  public void setPickTime(String pickTime) {
    this.pickTime = pickTime;
  }

  public void setReturnStoreName(String returnStoreName) {
    this.returnStoreName = returnStoreName;
  }

  public void setReturnTime(String returnTime) {
    this.returnTime = returnTime;
  }

  public void setSerialNum(String serialNum) {
    this.serialNum = serialNum;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public void setVehicleNo(String vehicleNo) {
    this.vehicleNo = vehicleNo;
  }
}
