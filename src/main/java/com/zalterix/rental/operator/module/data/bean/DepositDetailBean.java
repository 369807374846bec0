/*
 * Summary of one deposit plus its DepositLogBean entries. Unlike DepositBean, the status here is
 * already display text and the amount is a string, so this class formats nothing.
 */
package com.zalterix.rental.operator.module.data.bean;

import java.util.List;

/**
 * A deposit of an order with its log.
 */
public class DepositDetailBean {
    /** 1 car deposit, 2 violation deposit */
    private int depositType;
    /** money text */
    private String allAmount;
    /** display text of the status */
    private String depositStatus;
    /**
     * Log entries in the order received; null until set.
     */
    private List<DepositLogBean> list;

    /**
     * 0 when absent, which matches neither listed type.
     */
    public int getDepositType() {
        return depositType;
    }

    public void setDepositType(int depositType) {
        this.depositType = depositType;
    }

    public String getAllAmount() {
        return allAmount;
    }

    public void setAllAmount(String allAmount) {
        this.allAmount = allAmount;
    }

    public String getDepositStatus() {
        return depositStatus;
    }

    public void setDepositStatus(String depositStatus) {
        this.depositStatus = depositStatus;
    }

    public List<DepositLogBean> getList() {
        return list;
    }

    public void setList(List<DepositLogBean> list) {
        this.list = list;
    }
}
