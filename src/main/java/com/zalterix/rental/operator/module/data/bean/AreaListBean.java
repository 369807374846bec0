/*
 * Pairs a title with a list of AreaBean. The list reference is stored as passed, so later changes
 * to that list show through getAreaBeans.
 */
package com.zalterix.rental.operator.module.data.bean;

import java.util.List;

public class AreaListBean {

    private String             title;

    private List<AreaBean> mAreaBeans;

    public AreaListBean(String title, List<AreaBean> areaBeans) {
        this.title = title;
        mAreaBeans = areaBeans;
    }

    public List<AreaBean> getAreaBeans() {
        return mAreaBeans;
    }

    public String getTitle() {
        return title;
    }

    public void setAreaBeans(List<AreaBean> areaBeans) {
        mAreaBeans = areaBeans;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
