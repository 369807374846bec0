/*
 * Wraps one response of car brand models, holding the sysBrandModelVO list together with the
 * loadMoreIndex and refreshIndex strings exactly as received. Nothing here fills, checks or
 * combines them.
 */
package com.zalterix.rental.operator.module.data.bean;

import java.util.List;

public class CarBrandModelBeanData {

    /**
     * Both indexes are kept as strings, and nothing in this class parses them.
     */
    private String loadMoreIndex;
    private String refreshIndex;
    private List<CarBrandModelBean> sysBrandModelVO;

    public String getLoadMoreIndex() {
        return loadMoreIndex;
    }

    public String getRefreshIndex() {
        return refreshIndex;
    }

    public List<CarBrandModelBean> getSysBrandModelVO() {
        return sysBrandModelVO;
    }

    public void setLoadMoreIndex(String loadMoreIndex) {
        this.loadMoreIndex = loadMoreIndex;
    }

    public void setRefreshIndex(String refreshIndex) {
        this.refreshIndex = refreshIndex;
    }

    public void setSysBrandModelVO(List<CarBrandModelBean> sysBrandModelVO) {
        this.sysBrandModelVO = sysBrandModelVO;
    }
}
