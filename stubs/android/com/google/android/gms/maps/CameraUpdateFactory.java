/*
 * Stand-in for Google Maps' CameraUpdateFactory (com.google.android.gms.maps, play-services-maps):
 * the real map needs Google Play services on a device and never calls back here.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
