// Stand-in for AMap's search SDK (com.amap.api:search): a geocoding request, an address and the
// city to look in.
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    private final String locationName;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
    }

    public String getLocationName() {
        return locationName;
    }
}
