/*
 * Stand-in for the directions library's callback (com.directions.route.RoutingListener,
 * "Google-Directions-Android"), which no registry serves: what AbstractRouting.execute reports to.
 */
package com.directions.route;

import java.util.ArrayList;

public interface RoutingListener {

    void onRoutingFailure(RouteException e);

    void onRoutingStart();

    void onRoutingSuccess(ArrayList<Route> route, int shortestRouteIndex);

    void onRoutingCancelled();
}
