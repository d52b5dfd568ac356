// Stand-in for AMap's search SDK (com.amap.api:search): a point given by latitude and longitude.
package com.amap.api.services.core;

public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The distance to the other point, in metres. */
    float metresTo(LatLonPoint other) {
        float[] metres = new float[1];
        android.location.Location.distanceBetween(latitude, longitude, other.latitude, other.longitude, metres);
        return metres[0];
    }
}
