/*
 * Stand-in for Google Maps' CameraUpdate (com.google.android.gms.maps, play-services-maps): the real
 * map needs Google Play services on a device and never calls back here. Where the camera should
 * look: a target and a zoom level, made by CameraUpdateFactory.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
