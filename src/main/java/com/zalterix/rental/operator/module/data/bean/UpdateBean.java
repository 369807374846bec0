package com.zalterix.rental.operator.module.data.bean;

/**
 * Latest app version, as answered by the version check.
 */
public class UpdateBean {
    /** 1: a newer version exists and the update dialog is shown */
    private int isNeed;
    /** 1: the update cannot be skipped */
    private int isForce;
    /** APK download address */
    private String url;
    /** version number */
    private String no;
    private String title;
    private String content;

    public int getIsNeed() {
        return isNeed;
    }

    public void setIsNeed(int isNeed) {
        this.isNeed = isNeed;
    }

    public int getIsForce() {
        return isForce;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
