package com.mivino.tafa.service.response;

import java.io.Serializable;
import java.util.List;

/**
 * Routes with their points in order; lat and _long are decimal strings.
 */
public class RouteResponse {

    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public static class Result {
        private String name;
        private List<Cordinate> cordinates;

        public String getName() {
            return name;
        }

        public List<Cordinate> getCordinates() {
            return cordinates;
        }
    }

    public static class Cordinate implements Serializable {
        private String lat;
        // "long" is a Java keyword, so the JSON name is "_long" too.
        private String _long;

        public String getLat() {
            return lat;
        }

        public String get_long() {
            return _long;
        }
    }
}
