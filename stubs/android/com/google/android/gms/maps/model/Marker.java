/*
 * Stand-in for Google Maps' Marker (com.google.android.gms.maps.model, play-services-maps): the real
 * map needs Google Play services on a device and never calls back here. A point the stand-in
 * GoogleMap keeps and draws, with its title shown once showInfoWindow is called.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private final String title;
    private final Runnable onShowInfoWindow;

    /** Made by GoogleMap.addMarker; onShowInfoWindow makes that map show this marker's title. */
    public Marker(MarkerOptions options, Runnable onShowInfoWindow) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.onShowInfoWindow = onShowInfoWindow;
    }

    public void showInfoWindow() {
        onShowInfoWindow.run();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
