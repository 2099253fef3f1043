// Stand-in for the AMap search SDK's RidePath: a riding route (distance in metres, duration in
// seconds, its steps and points).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class RidePath {
    private final float distance;
    private final long duration;
    private final List<RideStep> steps;
    private final List<LatLonPoint> polyline;

    public RidePath(float distance, long duration, List<RideStep> steps, List<LatLonPoint> polyline) {
        this.distance = distance;
        this.duration = duration;
        this.steps = steps;
        this.polyline = polyline;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public List<RideStep> getSteps() {
        return steps;
    }

    public List<LatLonPoint> getPolyline() {
        return new ArrayList<>(polyline);
    }
}
