/*
 * Stand-in for Google Maps' Polygon (com.google.android.gms.maps.model, play-services-maps): the real
 * map needs Google Play services on a device and never calls back here. The app only names the type
 * in its polygon click callback and adds no polygons, so it has no members.
 */
package com.google.android.gms.maps.model;

public final class Polygon {

    private Polygon() {
    }
}
