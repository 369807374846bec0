package com.zalterix.rental.operator.module.data.bean;

/**
 * @describe 是否可扣除押金
 */

public class CanDeductDepositBean {

    /**
     * Both the amount and the flag are kept as the strings received. This class does no parsing.
     */
    private String amount;
    private String canDeduct;

    public String getAmount() {
        return amount;
    }

    public String getCanDeduct() {
        return canDeduct;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCanDeduct(String canDeduct) {
        this.canDeduct = canDeduct;
    }
}
