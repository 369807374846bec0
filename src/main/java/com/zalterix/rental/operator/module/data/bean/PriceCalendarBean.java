/*
 * Holds a vehicle's default price as a string together with a list of special price entries. No
 * logic chooses between the two here; that is left to callers.
 */
package com.zalterix.rental.operator.module.data.bean;

import java.util.List;

//车辆价格
public class PriceCalendarBean {

  /**
   * 默认价格
   */
  private String defaultPrice;
  /**
   * 特殊价格
   */
  private List<SpecialPriceBean> specialPrice;


  public String getDefaultPrice() {
    return defaultPrice;
  }

  /**
   * Returns the stored list reference. It is null until set.
   */
  public List<SpecialPriceBean> getSpecialPrice() {
    return specialPrice;
  }

  public void setDefaultPrice(String defaultPrice) {
    this.defaultPrice = defaultPrice;
  }

  public void setSpecialPrice(
      List<SpecialPriceBean> specialPrice) {
    this.specialPrice = specialPrice;
  }
}
