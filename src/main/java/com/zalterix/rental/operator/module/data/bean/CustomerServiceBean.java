package com.zalterix.rental.operator.module.data.bean;

/**
 * One customer-service channel; key is "serverPhone", "wechat" or "qq".
 */
public class CustomerServiceBean {
    private String key;
    private String name;
    /** phone number or account */
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
