package com.zalterix.rental.operator.module.data.bean;

/**
 * A frequently asked question, opened as a web page.
 */
public class CommonProblemBean {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
