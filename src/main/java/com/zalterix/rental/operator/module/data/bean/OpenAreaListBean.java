/*
 * Groups seven separate lists of AreaBean under distinct keys: historyCity and six others ending
 * in OpnRecommentAreas. Each has a plain getter and setter. Nothing here merges, sorts or filters
 * the lists. Each field keeps whatever list reference was last set and starts as null, so code
 * that iterates a category must handle null itself.
 */
package com.zalterix.rental.operator.module.data.bean;

import java.util.List;

public class OpenAreaListBean {
    private List<AreaBean> administrativeOpnRecommentAreas;
    private List<AreaBean> airportOpnRecommentAreas;
    private List<AreaBean> carOpnRecommentAreas;
    private List<AreaBean> historyCity;
    private List<AreaBean> hotOpnRecommentAreas;
    private List<AreaBean> shoppingOpnRecommentAreas;
    private List<AreaBean> trainOpnRecommentAreas;

    /**
     * Getters return the stored list itself, not a copy, so adding to a returned list changes this
     * object's contents.
     */
    public List<AreaBean> getAdministrativeOpnRecommentAreas() {
        return administrativeOpnRecommentAreas;
    }

    public List<AreaBean> getAirportOpnRecommentAreas() {
        return airportOpnRecommentAreas;
    }

    public List<AreaBean> getCarOpnRecommentAreas() {
        return carOpnRecommentAreas;
    }

    public List<AreaBean> getHistoryCity() {
        return historyCity;
    }

    public List<AreaBean> getHotOpnRecommentAreas() {
        return hotOpnRecommentAreas;
    }

    public List<AreaBean> getShoppingOpnRecommentAreas() {
        return shoppingOpnRecommentAreas;
    }

    public List<AreaBean> getTrainOpnRecommentAreas() {
        return trainOpnRecommentAreas;
    }

    public void setAdministrativeOpnRecommentAreas(List<AreaBean> administrativeOpnRecommentAreas) {
        this.administrativeOpnRecommentAreas = administrativeOpnRecommentAreas;
    }

    public void setAirportOpnRecommentAreas(List<AreaBean> airportOpnRecommentAreas) {
        this.airportOpnRecommentAreas = airportOpnRecommentAreas;
    }

    public void setCarOpnRecommentAreas(List<AreaBean> carOpnRecommentAreas) {
        this.carOpnRecommentAreas = carOpnRecommentAreas;
    }

    public void setHistoryCity(List<AreaBean> historyCity) {
        this.historyCity = historyCity;
    }

    public void setHotOpnRecommentAreas(List<AreaBean> hotOpnRecommentAreas) {
        this.hotOpnRecommentAreas = hotOpnRecommentAreas;
    }

    public void setShoppingOpnRecommentAreas(List<AreaBean> shoppingOpnRecommentAreas) {
        this.shoppingOpnRecommentAreas = shoppingOpnRecommentAreas;
    }

    /**
     * Unlike the Parcelable beans beside it, this class neither implements Parcelable nor
     * Serializable, so it cannot be put into an Intent extra as it stands.
     */
    public void setTrainOpnRecommentAreas(List<AreaBean> trainOpnRecommentAreas) {
        this.trainOpnRecommentAreas = trainOpnRecommentAreas;
    }
}
