// Stand-in for the Tencent map SDK's TencentMap (a renderer): keeps the markers, polylines, camera
// and my-location settings as state the code can read back, and draws its overlays as one text on
// the map view (markers' positions and titles, lines' points and length). A LocationSource is
// activated when my-location is enabled; its fixes are kept as getMyLocation(). Camera moves are
// reported to the OnCameraChangeListener; performMarkerClick plays a tap on a marker.
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TencentMap {
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinished(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final View view;
    private TextView drawn;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private int nextId;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;
    private Location myLocation;
    private boolean building3dEffect = true;
    private int centerX = -1;
    private int centerY = -1;
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;

    private final LocationSource.OnLocationChangedListener myLocationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            myLocation = location;
        }
    };

    /** view: the map view (for its size), or null. */
    public TencentMap(View view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, "Marker" + (nextId++), options);
        markers.add(marker);
        redraw();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(this, "Polyline" + (nextId++), options);
        polylines.add(line);
        redraw();
        return line;
    }

    /** Called by Marker.remove / Polyline.remove. */
    public void removeOverlay(Object overlay) {
        markers.remove(overlay);
        polylines.remove(overlay);
        redraw();
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        redraw();
    }

    public void clearAllOverlays() {
        clear();
    }

    /** The markers on the map, oldest first. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /** The polylines on the map, oldest first. */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        int w = view != null ? view.getWidth() : 0;
        int h = view != null ? view.getHeight() : 0;
        cameraPosition = update.apply(cameraPosition, w, h);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(cameraPosition);
            cameraChangeListener.onCameraChangeFinished(cameraPosition);
        }
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setBuilding3dEffectEnable(boolean enabled) {
        building3dEffect = enabled;
    }

    public boolean isBuilding3dEffectEnable() {
        return building3dEffect;
    }

    public void setLocationSource(LocationSource source) {
        if (locationSource != null && myLocationEnabled) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (source != null && myLocationEnabled) {
            source.activate(myLocationListener);
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                locationSource.activate(myLocationListener);
            } else {
                locationSource.deactivate();
            }
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** The last fix the LocationSource reported, or null. */
    public Location getMyLocation() {
        return myLocation;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    /** Puts the camera's target at this pixel of the view. */
    public void setPointToCenter(int x, int y) {
        // Only stores the pixel. moveCamera, CameraUpdate.apply and redraw never read centerX or
        // centerY, so nothing on the view shifts. In the SDK, this call moves the screen point
        // where the camera's target is drawn.
        centerX = x;
        centerY = y;
    }

    public int[] getPointToCenter() {
        return new int[]{centerX, centerY};
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** Taps a marker: calls the OnMarkerClickListener if the marker is clickable; returns its answer. */
    public boolean performMarkerClick(Marker marker) {
        return marker.isClickable() && markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }


    /** Called by the overlays when they change: the map draws its markers, then its lines with their length, as text on its view. */
    public void redraw() {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        if (drawn == null) {
            drawn = new TextView(view.getContext());
            ((ViewGroup) view).addView(drawn);
        }
        StringBuilder text = new StringBuilder();
        for (Marker marker : markers) {
            text.append(text.length() == 0 ? "标记：" : "；").append(point(marker.getPosition()));
            if (marker.getTitle() != null && !marker.getTitle().isEmpty()) {
                text.append(' ').append(marker.getTitle());
            }
        }
        for (Polyline line : polylines) {
            List<LatLng> points = line.getPoints();
            text.append(text.length() == 0 ? "路线：" : "\n路线：");
            double meters = 0;
            for (int i = 0; i < points.size(); i++) {
                text.append(i == 0 ? "" : " → ").append(point(points.get(i)));
                meters += i == 0 ? 0 : TencentLocationUtils.distanceBetween(points.get(i - 1).latitude, points.get(i - 1).longitude, points.get(i).latitude, points.get(i).longitude);
            }
            text.append(String.format(Locale.CHINA, "（%d米）", Math.round(meters)));
        }
        drawn.setText(text);
    }

    private static String point(LatLng p) {
        return String.format(Locale.US, "%.4f,%.4f", p.latitude, p.longitude);
    }
}
