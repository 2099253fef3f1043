// Stand-in for the AMap search SDK's RidePath: a riding route (distance in metres, duration in
// seconds, its steps and points), Parcelable as an intent extra.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class RidePath implements Parcelable {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeFloat(distance);
        out.writeLong(duration);
        out.writeInt(steps.size());
        for (RideStep step : steps) {
            out.writeString(step.getInstruction());
            out.writeString(step.getAction());
            out.writeFloat(step.getDistance());
            out.writeFloat(step.getDuration());
        }
    }
}
