/*
 * The constructor only converts and stores the endpoints; addToMap builds routePoints and creates
 * every map object, removeFromMap takes them off, and zoomToSpan reads routePoints, so it needs a
 * prior addToMap. A null start or end is left out of both the line and the markers.
 */
package com.velnora.lewaimai.deliveryman.utils.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideStep;
import com.velnora.lewaimai.deliveryman.utils.AMapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a riding route on an AMap: a marker at the start and at the end, a marker at each step's
 * first point (its instruction, with the direction icon of its action), and one polyline from the
 * start through every step's points to the end. Icons are set before {@link #addToMap()}; the
 * marker titles can be set before or after it.
 */
public class RideRouteOverlay {
    // 路线宽度和颜色
    private static final float ROUTE_WIDTH = 18f;
    private static final int ROUTE_COLOR = Color.parseColor("#2EAF50");
    // 适配路线时地图四周留出的像素
    private static final int SPAN_PADDING = 100;

    private AMap aMap;
    private RidePath ridePath;
    private LatLng startPoint;
    private LatLng endPoint;

    /**
     * Resource ids; 0, the default, makes getBitmap fall back to the default marker. They are read
     * only inside addToMap.
     */
    private int startBitmapRes;
    private int endBitmapRes;
    private String startInfo;
    private String endInfo;

    /**
     * Handles of the objects on the map, kept so removeFromMap can remove them and setStartInfo
     * and setEndInfo can retitle them.
     */
    private Marker startMarker;
    private Marker endMarker;
    private Polyline polyline;
    private List<Marker> stepMarkers = new ArrayList<Marker>();
    // 起点、各路段的点、终点，按顺序
    private List<LatLng> routePoints = new ArrayList<LatLng>();

    /**
     * Endpoints are converted once here; a null point stays null through toLatLng.
     */
    public RideRouteOverlay(Context context, AMap aMap, RidePath path, LatLonPoint start, LatLonPoint end) {
        this.aMap = aMap;
        this.ridePath = path;
        this.startPoint = toLatLng(start);
        this.endPoint = toLatLng(end);
    }

    /**
     * 起点图标（资源 id），不设置时用默认标记
     */
    public void setStartBitmap(int resId) {
        startBitmapRes = resId;
    }

    /**
     * 终点图标（资源 id），不设置时用默认标记
     */
    public void setEndBitmap(int resId) {
        endBitmapRes = resId;
    }

    /**
     * 起点标记的标题，点击标记时显示
     */
    public void setStartInfo(String info) {
        startInfo = info;
        // Before addToMap the marker does not exist yet, so the title is only stored and applied
        // when the marker is created.
        if (startMarker != null) {
            startMarker.setTitle(info);
        }
    }

    /**
     * 终点标记的标题，点击标记时显示
     */
    public void setEndInfo(String info) {
        endInfo = info;
        if (endMarker != null) {
            endMarker.setTitle(info);
        }
    }

    /**
     * 添加起终点标记和骑行路线到地图
     */
    public void addToMap() {
        // routePoints is cleared first, so it always describes only the latest call.
        routePoints.clear();
        if (startPoint != null) {
            routePoints.add(startPoint);
        }
        if (ridePath.getSteps() != null) {
            for (RideStep step : ridePath.getSteps()) {
                // A step without a polyline adds no points here and, further down, no marker
                // either.
                if (step.getPolyline() == null) {
                    continue;
                }
                for (LatLonPoint point : step.getPolyline()) {
                    routePoints.add(toLatLng(point));
                }
            }
        }
        if (endPoint != null) {
            routePoints.add(endPoint);
        }
        // The line takes every point in order, so each step's points join straight on to the
        // previous step's last point, and the start and end join the first and last steps.
        polyline = aMap.addPolyline(new PolylineOptions()
                .addAll(routePoints)
                .color(ROUTE_COLOR)
                .width(ROUTE_WIDTH));
        if (startPoint != null) {
            startMarker = aMap.addMarker(new MarkerOptions()
                    .position(startPoint)
                    .icon(getBitmap(startBitmapRes))
                    .title(startInfo));
        }
        if (ridePath.getSteps() != null) {
            for (RideStep step : ridePath.getSteps()) {
                // An empty polyline has no first point, so such a step gets no marker; the icon id
                // comes from AMapUtil.getWalkActionID, and an id of 0 would give the default
                // marker.
                if (step.getPolyline() != null && !step.getPolyline().isEmpty()) {
                    stepMarkers.add(aMap.addMarker(new MarkerOptions()
                            .position(toLatLng(step.getPolyline().get(0)))
                            .icon(getBitmap(AMapUtil.getWalkActionID(step.getAction())))
                            .title(step.getInstruction())));
                }
            }
        }
        if (endPoint != null) {
            endMarker = aMap.addMarker(new MarkerOptions()
                    .position(endPoint)
                    .icon(getBitmap(endBitmapRes))
                    .title(endInfo));
        }
    }

    /**
     * 去掉本路线在地图上的标记和线
     */
    public void removeFromMap() {
        if (startMarker != null) {
            startMarker.remove();
            startMarker = null;
        }
        if (endMarker != null) {
            endMarker.remove();
            endMarker = null;
        }
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        // Step markers are removed and the list emptied; routePoints is kept, so zoomToSpan still
        // frames the last route after removal.
        for (Marker marker : stepMarkers) {
            marker.remove();
        }
        stepMarkers.clear();
    }

    /**
     * 移动镜头，使整条路线都在屏幕内
     */
    public void zoomToSpan() {
        // Nothing to frame until addToMap has filled routePoints.
        if (routePoints.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : routePoints) {
            builder.include(point);
        }
        // The bounds cover every point of the route, and the camera keeps 100 px of padding on
        // each side while animating to them.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), SPAN_PADDING));
    }

    private BitmapDescriptor getBitmap(int resId) {
        // Zero means no icon was chosen.
        if (resId == 0) {
            return BitmapDescriptorFactory.defaultMarker();
        }
        return BitmapDescriptorFactory.fromResource(resId);
    }

    private static LatLng toLatLng(LatLonPoint point) {
        // Null in gives null out, which addToMap checks for the start and end points.
        if (point == null) {
            return null;
        }
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
