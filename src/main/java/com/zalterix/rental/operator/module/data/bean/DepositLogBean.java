/*
 * One log line of a deposit. All three fields are plain text ready for display, so no conversion
 * happens here.
 */
package com.zalterix.rental.operator.module.data.bean;

/**
 * One entry of a deposit log.
 */
public class DepositLogBean {
    /** display text of the operation */
    private String opCode;
    /**
     * Timestamp text as sent; it is not parsed.
     */
    private String createTime;
    /** money text */
    private String amount;

    public String getOpCode() {
        return opCode;
    }

    public void setOpCode(String opCode) {
        this.opCode = opCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returned exactly as received, with no rounding or currency formatting.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
