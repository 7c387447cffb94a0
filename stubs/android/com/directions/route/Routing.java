/*
 * Stand-in for the directions library's request (com.directions.route.Routing, "Google-Directions-
 * Android"), which no registry serves and which asks a web directions service that can't be had.
 * Built with Routing.Builder; execute (in AbstractRouting) reports a straight route through the
 * waypoints.
 */
package com.directions.route;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Routing extends AbstractRouting {

    private Routing(Builder builder) {
        super(builder.listener, builder.waypoints);
    }

    public static class Builder {
        private RoutingListener listener;
        private List<LatLng> waypoints = new ArrayList<>();

        public Builder() {
        }

        /** The route here runs straight through the waypoints whatever the mode. */
        public Builder travelMode(AbstractRouting.TravelMode travelMode) {
            return this;
        }

        public Builder withListener(RoutingListener listener) {
            this.listener = listener;
            return this;
        }

        /** No web service is asked here, so the key goes nowhere. */
        public Builder key(String key) {
            return this;
        }

        public Builder waypoints(LatLng... points) {
            waypoints = listOf(points);
            return this;
        }

        public Routing build() {
            return new Routing(this);
        }
    }
}
