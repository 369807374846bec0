/*
 * Pairs the order details with the violation detail for one record, so a single response gives
 * both parts. Each part is set and read on its own, and either one may be null if it was never
 * set.
 */
package com.zalterix.rental.operator.module.data.bean;

public class ViolationDetailBean {

    /**
     * 订单信息
     */
    private OrderInfoDetailQueryBean orderInfoDetailQueryVO;
    /**
     * 车辆违章信息
     */
    private VehicleViolationsDetailLogBean vehicleViolationsDetailLogVO;

  public OrderInfoDetailQueryBean getOrderInfoDetailQueryVO() {
    return orderInfoDetailQueryVO;
  }

  public VehicleViolationsDetailLogBean getVehicleViolationsDetailLogVO() {
    return vehicleViolationsDetailLogVO;
  }

  public void setOrderInfoDetailQueryVO(
      OrderInfoDetailQueryBean orderInfoDetailQueryVO) {
    this.orderInfoDetailQueryVO = orderInfoDetailQueryVO;
  }

  public void setVehicleViolationsDetailLogVO(
      VehicleViolationsDetailLogBean vehicleViolationsDetailLogVO) {
    this.vehicleViolationsDetailLogVO = vehicleViolationsDetailLogVO;
  }
}
