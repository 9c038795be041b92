// Stand-in for the AMap search SDK's RegeocodeAddress: the administrative area a point lies in.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {

    private final String province;
    private final String city;
    private final String district;
    private final String cityCode;
    private final String adCode;

    RegeocodeAddress(String province, String city, String district, String cityCode, String adCode) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.cityCode = cityCode;
        this.adCode = adCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }
}
