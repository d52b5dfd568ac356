/*
 * Immutable: the constructor sets all five fields once and the getters only read them; the
 * coordinates get no range check.
 */
package com.sp.helper.circle.bean;

/**
 * An address found near the user: the place name, its street and where it is.
 */
public class LocationItemBean {
    private String cityname;
    private String snippet;
    private String cityCode;
    private double latitude;
    private double longitude;

    /**
     * Latitude comes before longitude; both are double, so passing them swapped compiles and
     * silently moves the point.
     */
    public LocationItemBean(String cityname, String snippet, String cityCode, double latitude, double longitude) {
        this.cityname = cityname;
        this.snippet = snippet;
        this.cityCode = cityCode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getCityname() {
        return cityname;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getCityCode() {
        return cityCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
