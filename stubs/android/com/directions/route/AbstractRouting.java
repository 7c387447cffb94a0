/*
 * Stand-in for the directions library's routing task (com.directions.route, "Google-Directions-
 * Android"), which no registry serves and which asks a web directions service that can't be had.
 * execute reports, on the main thread, the start and then one route running straight through the
 * given waypoints in their order.
 */
package com.directions.route;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class AbstractRouting {

    public enum TravelMode {
        WALKING
    }

    private final RoutingListener listener;
    private final List<LatLng> waypoints;

    protected AbstractRouting(RoutingListener listener, List<LatLng> waypoints) {
        this.listener = listener;
        this.waypoints = waypoints;
    }

    public void execute() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onRoutingStart();
                if (waypoints.size() < 2 || waypoints.contains(null)) {
                    listener.onRoutingFailure(new RouteException("A route needs at least two waypoints."));
                    return;
                }
                ArrayList<Route> routes = new ArrayList<>();
                routes.add(new Route(new ArrayList<>(waypoints)));
                listener.onRoutingSuccess(routes, 0);
            }
        });
    }

    static List<LatLng> listOf(LatLng... points) {
        return points == null ? new ArrayList<LatLng>() : new ArrayList<>(Arrays.asList(points));
    }
}
