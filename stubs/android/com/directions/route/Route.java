/*
 * Stand-in for the directions library's route (com.directions.route.Route, "Google-Directions-
 * Android"), which no registry serves: the points a found route runs through, in order.
 */
package com.directions.route;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class Route {

    private final List<LatLng> points;

    public Route(List<LatLng> points) {
        this.points = points;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
