/*
 * Stand-in for Google Maps' OnMapReadyCallback (com.google.android.gms.maps, play-services-maps):
 * the real map needs Google Play services on a device and never calls back here.
 * SupportMapFragment.getMapAsync calls it once the stand-in map's view is up.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
