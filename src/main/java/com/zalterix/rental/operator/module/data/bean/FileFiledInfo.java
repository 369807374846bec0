package com.zalterix.rental.operator.module.data.bean;

/**
 * One fill-in field of a contract template (local only): the template's fieldInfo maps each
 * field key to its label.
 */
public class FileFiledInfo {
    /** field key, sent back with the value */
    private String id;
    /** label shown to the user */
    private String key;
    /** typed value, null until edited */
    private String value;

    public FileFiledInfo(String id, String key) {
        this.id = id;
        this.key = key;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
