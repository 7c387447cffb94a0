/*
 * Stand-in for the directions library's failure (com.directions.route.RouteException,
 * "Google-Directions-Android"), which no registry serves: why no route was found.
 */
package com.directions.route;

public class RouteException extends Exception {

    public RouteException(String message) {
        super(message);
    }
}
