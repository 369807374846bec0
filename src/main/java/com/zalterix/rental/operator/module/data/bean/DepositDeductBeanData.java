/*
 * Wrapper whose only field is the deduction list; that list is null until set, not empty.
 */
package com.zalterix.rental.operator.module.data.bean;

import java.util.List;

/**
 * Deduction records of an order.
 */
public class DepositDeductBeanData {
    private List<DepositDeductBean> list;

    public List<DepositDeductBean> getList() {
        return list;
    }

    public void setList(List<DepositDeductBean> list) {
        this.list = list;
    }
}
