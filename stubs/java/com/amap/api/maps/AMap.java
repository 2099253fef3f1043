// Stand-in for the AMap SDK's AMap (a renderer): keeps the markers, polylines, camera and
// my-location settings as state the code can read back, and draws its overlays as one text on the
// map view (markers' positions and titles, lines' points and length). A LocationSource is activated
// when my-location is enabled; its fixes are kept as getMyLocation(). The OnMapLoadedListener is
// called on the main looper after it is set. Info windows come from the InfoWindowAdapter on
// showInfoWindow(marker); performInfoWindowClick(marker) plays a tap on one.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AMap {
    public static final int LOCATION_TYPE_SHOW = 0;
    public static final int LOCATION_TYPE_LOCATE = 1;
    public static final int LOCATION_TYPE_MAP_FOLLOW = 2;
    public static final int LOCATION_TYPE_MAP_ROTATE = 3;

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private int nextId;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;
    private int myLocationType = LOCATION_TYPE_LOCATE;
    private float myLocationRotateAngle;
    private Location myLocation;
    private int centerX = -1;
    private int centerY = -1;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private final View view;
    private TextView drawn;

    /** view: the map view (for its size), or null. */
    public AMap(View view) {
        this.view = view;
    }

    private final LocationSource.OnLocationChangedListener myLocationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            myLocation = location;
            // Every fix recentres the camera unless the type is LOCATION_TYPE_SHOW, so LOCATE
            // keeps following the user too, where AMap moves to the first fix only.
            if (location != null && myLocationType != LOCATION_TYPE_SHOW) {
                moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
            }
        }
    };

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

    public List<Marker> getMapScreenMarkers() {
        // This returns every marker, not only those inside the visible screen as AMap does.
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
            cameraChangeListener.onCameraChangeFinish(cameraPosition);
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void animateCamera(CameraUpdate update) {
        // The camera jumps at once with no animation, and a camera listener gets onCameraChange
        // and onCameraChangeFinish synchronously, unlike AMap, which animates and reports as it
        // moves.
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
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
        // The style is only kept for getMyLocationStyle; nothing here draws a location marker with
        // it.
        myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    public void setMyLocationRotateAngle(float angle) {
        myLocationRotateAngle = angle;
    }

    public float getMyLocationRotateAngle() {
        return myLocationRotateAngle;
    }

    /** Puts the camera's target at this pixel of the view. */
    public void setPointToCenter(int x, int y) {
        // The pixel is only stored and nothing reads it, unlike AMap, which then places the camera
        // target at that point of the view.
        centerX = x;
        centerY = y;
    }

    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        if (listener == null) {
            return;
        }
        // The listener fires on the next main-looper turn whether or not anything has been drawn;
        // AMap calls it once the map has loaded.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onMapLoaded();
            }
        });
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    /** The info window view the adapter makes for this marker (its window, else its contents), or null. */
    public View getInfoWindowView(Marker marker) {
        if (infoWindowAdapter == null) {
            return null;
        }
        View v = infoWindowAdapter.getInfoWindow(marker);
        return v != null ? v : infoWindowAdapter.getInfoContents(marker);
    }

    /** Taps the info window of a marker: calls the OnInfoWindowClickListener. */
    public void performInfoWindowClick(Marker marker) {
        if (infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    /** Called by the overlays when they change: the map draws its markers, then its lines with their length, as text on its view. */
    public void redraw() {
        // Overlays appear as one TextView added to the map view, not as drawn geometry, and a view
        // that is not a ViewGroup shows nothing at all.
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
                meters += i == 0 ? 0 : meters(points.get(i - 1), points.get(i));
            }
            text.append(String.format(Locale.CHINA, "（%d米）", Math.round(meters)));
        }
        drawn.setText(text);
    }

    private static double meters(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    private static String point(LatLng p) {
        return String.format(Locale.US, "%.4f,%.4f", p.latitude, p.longitude);
    }
}
