/*
 * Callback receiving a route's path string and its coordinate list.
 */
package com.mivino.tafa.helper;

import com.mivino.tafa.service.response.RouteResponse;

import java.util.List;

public interface IRouteClicked {
    void onRouteClick(String path, List<RouteResponse.Cordinate> points);
}
