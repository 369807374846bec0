package com.zalterix.rental.operator.module.data.bean;

/**
 * An agreement shown as a link in the protocol dialog.
 */
public class ProtocolBean {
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
