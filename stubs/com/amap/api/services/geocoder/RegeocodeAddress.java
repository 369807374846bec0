// Stand-in for AMap's search SDK (com.amap.api:search): its searches need AMap's servers.
package com.amap.api.services.geocoder;

/**
 * The description of a point: its administrative areas, its formatted address and, when a place
 * lies close enough, that place's name as the building.
 */
public class RegeocodeAddress {

    private String formatAddress;
    private String province;
    private String city;
    private String district;
    private String township;
    private String building;
    private String adCode;

    RegeocodeAddress() {
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    void setFormatAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getProvince() {
        return province;
    }

    void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    void setDistrict(String district) {
        this.district = district;
    }

    public String getTownship() {
        return township;
    }

    void setTownship(String township) {
        this.township = township;
    }

    public String getBuilding() {
        return building;
    }

    void setBuilding(String building) {
        this.building = building;
    }

    public String getAdCode() {
        return adCode;
    }

    void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
