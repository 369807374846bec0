/*
 * Holds one insurance entry of an order as plain fields, each with a getter and a setter. No
 * method checks or converts a value, so status keeps whatever int it was given, and reads 0 when
 * it was never set.
 */
package com.zalterix.rental.operator.module.data.bean;

/**
 * An insurance entry of an order.
 */
public class InsuranceBean {
    private String id;
    private String name;
    /** 1 can be bought, 2 bought */
    private int status;
    /**
     * Text shown for the status; nothing here keeps it in step with the int status.
     */
    private String statusStr;
    /** remark entered when bought */
    private String information;
    /**
     * Kept as the string received; no date parsing happens here.
     */
    private String buyTime;
    private String operator;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}
