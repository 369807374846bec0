/*
 * Wraps one batch of violation results: a total count, two index-time strings and a list of
 * VehicleViolations records. The total is stored separately from the list, so nothing makes it
 * equal the list size.
 */
package com.zalterix.rental.operator.module.data.bean;

import java.util.List;

public class ViolationBean {

         private String downIndexTime;
         private int total;
         private String upIndexTime;
         /**
          * Null until it is set, so code that loops over it must check for null first.
          */
         private List<VehicleViolations> vehicleViolationsLogVO;

  public String getDownIndexTime() {
    return downIndexTime;
  }

  public int getTotal() {
    return total;
  }

  public String getUpIndexTime() {
    return upIndexTime;
  }

  public List<VehicleViolations> getVehicleViolationsLogVO() {
    return vehicleViolationsLogVO;
  }

  public void setDownIndexTime(String downIndexTime) {
    this.downIndexTime = downIndexTime;
  }

  public void setTotal(int total) {
    this.total = total;
  }

  public void setUpIndexTime(String upIndexTime) {
    this.upIndexTime = upIndexTime;
  }

  public void setVehicleViolationsLogVO(
      List<VehicleViolations> vehicleViolationsLogVO) {
    this.vehicleViolationsLogVO = vehicleViolationsLogVO;
  }
}
