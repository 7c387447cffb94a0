/*
 * Stand-in for Google Maps' MarkerOptions (com.google.android.gms.maps.model, play-services-maps):
 * the real map needs Google Play services on a device and never calls back here. Where a marker goes
 * on the stand-in GoogleMap and the title its info window shows.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    private LatLng position;
    private String title;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    LatLng getPosition() {
        return position;
    }

    String getTitle() {
        return title;
    }
}
