/*
 * Stand-in for Google Maps' LatLng (com.google.android.gms.maps.model, play-services-maps): the real
 * map needs Google Play services on a device and never calls back here. A point in degrees.
 */
package com.google.android.gms.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
