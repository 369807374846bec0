package com.zalterix.rental.operator.module.data.bean;

import java.util.List;

/**
 * Open cities: grouped cities, hot cities, and the locally kept history.
 */
public class CityListBean {
    /** JSON object text: group key -> array of cities */
    private String opnOperateAreaMap;
    private List<CityBean> hotOpnOperateAreas;
    /** filled on the client from the saved history */
    private List<CityBean> historyCity;

    public String getOpnOperateAreaMap() {
        return opnOperateAreaMap;
    }

    public void setOpnOperateAreaMap(String opnOperateAreaMap) {
        this.opnOperateAreaMap = opnOperateAreaMap;
    }

    public List<CityBean> getHotOpnOperateAreas() {
        return hotOpnOperateAreas;
    }

    public void setHotOpnOperateAreas(List<CityBean> hotOpnOperateAreas) {
        this.hotOpnOperateAreas = hotOpnOperateAreas;
    }

    public List<CityBean> getHistoryCity() {
        return historyCity;
    }

    public void setHistoryCity(List<CityBean> historyCity) {
        this.historyCity = historyCity;
    }
}
