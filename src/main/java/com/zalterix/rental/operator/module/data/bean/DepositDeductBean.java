/*
 * One deduction row as received. Amount stays text, and status uses the codes listed on its field;
 * any other value, including the default 0, counts as pending.
 */
package com.zalterix.rental.operator.module.data.bean;

/**
 * One deduction from a deposit.
 */
public class DepositDeductBean {
    /** 1 car deposit, 2 violation deposit */
    private int depositType;
    /**
     * Time as text; it is not parsed here.
     */
    private String createTime;
    /** money text, e.g. "123.45" */
    private String amount;
    /** 2 approved, 3 refused, 4 withdrawn, otherwise pending */
    private int status;

    /**
     * Only 1 and 2 are described; 0 is the unset default.
     */
    public int getDepositType() {
        return depositType;
    }

    public void setDepositType(int depositType) {
        this.depositType = depositType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
