/*
 * Holds five task counters for an order summary as plain ints. Each counter is 0 until it is set.
 * Nothing here adds them up or checks them against each other.
 */
package com.zalterix.rental.operator.module.data.bean;

//待办任务统计
public class OrderStatistics {

  /**
   * 待取车数量
   */
  private int waitingPickCarNum;
  /**
   * 待还车数量
   */
  private int waitingReturnCarNum;
  /**
   * 待结算数量
   */
  private int watingSettlementNum;
  /**
   * 完成订单数量
   */
  private int completedNum;
  /**
   * 漏单数量
   */
  private int missedOrderNum;

  public int getCompletedNum() {
    return completedNum;
  }

  /**
   * Returns 0 on an instance that was never filled, so 0 can mean either "none" or "no data".
   */
  public int getMissedOrderNum() {
    return missedOrderNum;
  }

  public int getWaitingPickCarNum() {
    return waitingPickCarNum;
  }

  public int getWaitingReturnCarNum() {
    return waitingReturnCarNum;
  }

  /**
   * The field and its accessors are spelled "Wating". Callers must use that exact spelling.
   */
  public int getWatingSettlementNum() {
    return watingSettlementNum;
  }

  public void setCompletedNum(int completedNum) {
    this.completedNum = completedNum;
  }

  public void setMissedOrderNum(int missedOrderNum) {
    this.missedOrderNum = missedOrderNum;
  }

  public void setWaitingPickCarNum(int waitingPickCarNum) {
    this.waitingPickCarNum = waitingPickCarNum;
  }

  public void setWaitingReturnCarNum(int waitingReturnCarNum) {
    this.waitingReturnCarNum = waitingReturnCarNum;
  }

  public void setWatingSettlementNum(int watingSettlementNum) {
    this.watingSettlementNum = watingSettlementNum;
  }
}
