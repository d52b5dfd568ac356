// Stand-in for AMap's search SDK (com.amap.api:search): one place of the map service, a row of
// PlaceTable.
package com.amap.api.services.core;

public class PoiItem {
    private final String title;
    private final String snippet;
    private final String provinceName;
    private final String cityName;
    private final String cityCode;
    private final String adCode;
    private final LatLonPoint point;

    /**
     * Takes a PlaceTable row; AMap's public constructor takes an id, a point, a title and a
     * snippet.
     */
    PoiItem(String[] row) {
        title = row[0];
        snippet = row[1];
        provinceName = row[2];
        cityName = row[3];
        cityCode = row[4];
        adCode = row[5];
        point = new LatLonPoint(Double.parseDouble(row[6]), Double.parseDouble(row[7]));
    }

    public String getTitle() {
        return title;
    }

    /** The street address. */
    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }
}
