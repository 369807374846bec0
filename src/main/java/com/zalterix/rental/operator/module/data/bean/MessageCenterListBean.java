/*
 * Holds a list of MessageCenterBean records together with two string values, loadMoreIndex and
 * refreshIndex, that are set and read only through plain accessors.
 */
package com.zalterix.rental.operator.module.data.bean;

import java.util.List;

public class MessageCenterListBean {
    private String loadMoreIndex;
    private String refreshIndex;
    private List<MessageCenterBean> messagePushLogVOS;

    public String getLoadMoreIndex() {
        return loadMoreIndex;
    }

    public List<MessageCenterBean> getMessagePushLogVOS() {
        return messagePushLogVOS;
    }

    public String getRefreshIndex() {
        return refreshIndex;
    }

    public void setLoadMoreIndex(String loadMoreIndex) {
        this.loadMoreIndex = loadMoreIndex;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through the
     * getter.
     */
    public void setMessagePushLogVOS(List<MessageCenterBean> messagePushLogVOS) {
        this.messagePushLogVOS = messagePushLogVOS;
    }

    public void setRefreshIndex(String refreshIndex) {
        this.refreshIndex = refreshIndex;
    }
}
