// Stand-in for the Tencent search SDK's BicyclingResultObject: the cycling routes found
// (result.routes); distance in metres, duration in minutes.
package com.tencent.lbssearch.object.result;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BicyclingResultObject {
    public int status;
    public String message;
    public Result result;

    public static class Result {
        public List<Route> routes = new ArrayList<>();
    }

    public static class Route {
        public String mode;
        public float distance;
        public float duration;
        public String direction;
        public List<LatLng> polyline = new ArrayList<>();
        public List<RoutePlanningObject.Step> steps = new ArrayList<>();
    }
}
