/*
 * Stand-in for Google Maps' PolylineOptions (com.google.android.gms.maps.model, play-services-maps):
 * the real map needs Google Play services on a device and never calls back here. The points, colour
 * and width of a line to add to the stand-in GoogleMap.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {

    private final List<LatLng> points = new ArrayList<>();
    private int color = 0xFF000000;
    private float width = 10;

    public PolylineOptions() {
    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    /** ARGB colour of the line; black unless set. */
    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    /** Line width in screen pixels; 10 unless set. */
    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    List<LatLng> getPoints() {
        return points;
    }

    int getColor() {
        return color;
    }

    float getWidth() {
        return width;
    }
}
