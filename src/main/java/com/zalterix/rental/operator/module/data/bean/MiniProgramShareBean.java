package com.zalterix.rental.operator.module.data.bean;

/**
 * Mini-program share image.
 */
public class MiniProgramShareBean {
    /** PNG image, Base64 (Base64.DEFAULT) encoded */
    private String base64;

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }
}
