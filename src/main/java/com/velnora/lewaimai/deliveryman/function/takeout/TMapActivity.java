/*
 * Shows a Tencent map zoomed to a fixed point with one marker, plus two buttons that recentre the
 * map on that point while moving where it sits on screen. onCreate accepts the privacy agreement
 * before inflating the layout, reads the stored coordinates, then replaces them with fixed ones
 * before any are used. Screen size is measured at the end of onCreate, and the button handlers
 * read it. Each lifecycle callback forwards to the map view, so map drawing starts, pauses and
 * ends with the activity.
 */
package com.velnora.lewaimai.deliveryman.function.takeout;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;

public class TMapActivity extends BaseActivity {

    private TextureMapView mapView;

    protected TencentMap map;

    private SharedPreferences prefs;
    // 纬度、经度
    private double latitude;
    /**
     * Once onCreate finishes, these hold the fixed coordinates set there, not the stored ones;
     * both buttons and the first camera move use them.
     */
    private double longitude;

    /**
     * Set in onCreate only after the click handlers are registered; this works because clicks
     * cannot run until onCreate has returned.
     */
    private int screenWidth;
    private int screenHeight;

    private void moveToLocation(double latitude, double longitude ) {
        // 移动地图到指定位置。
        map.moveCamera((CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude))));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The privacy agreement is set before the layout builds the map view, so it comes before
        // the map is first made.
        TencentMapInitializer.setAgreePrivacy(true);
        setContentView(R.layout.activity_tmap);

        prefs = BaseApplication.getPreferences();
        // A missing key gives "0", which parses to 0.0; a stored value that is not a number makes
        // parseDouble throw and stops onCreate.
        latitude = Double.parseDouble(prefs.getString("mnLatitude", "0"));
        longitude = Double.parseDouble(prefs.getString("mnLongitude", "0"));

        mapView = (TextureMapView) findViewById(R.id.mapview);

        map = mapView.getMap();
        // Zoom 10 is applied first; later moveCamera calls change only the target, not the zoom.
        map.moveCamera(CameraUpdateFactory.zoomTo(10));

        findViewById(R.id.iv_room_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveToLocation(latitude, longitude);
                // Moves the anchor a quarter of the screen above centre; for a 1080x1920 screen
                // that is (540, 960 - 480) = (540, 480), so the point shows in the upper part of
                // the map.
                map.setPointToCenter(screenWidth / 2, screenHeight / 2 - screenHeight / 4);
            }
        });

        findViewById(R.id.iv_room_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveToLocation(latitude, longitude);
                // The mirror case: for 1080x1920 the anchor becomes (540, 960 + 480) = (540,
                // 1440), placing the point in the lower part.
                map.setPointToCenter(screenWidth / 2, screenHeight / 2 + screenHeight / 4);
            }
        });

        // Overwrites the values read from preferences, so the marker and every later move use this
        // point.
        latitude = 22.531746;
        longitude = 113.930885;
        // marker的位置
        LatLng markerPoi = new LatLng(latitude, longitude);
        // 实例化MarkerOptions对象，设置该对象的经纬度属性
        MarkerOptions options = new MarkerOptions();
        options.position(markerPoi).title("");
        options.draggable(false);
        options.zIndex(1.f);
        options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_quda));

        options.zIndex(2);
        // 在地图上添加marker
        map.addMarker(options);

        // Reads the default display's full pixel size; the button anchors and the initial anchor
        // are computed from it.
        WindowManager manage = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manage.getDefaultDisplay().getMetrics(outMetrics);

        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;


        // The map view's position on screen is used only in the log line below.
        int[] location = new int[2];

        mapView.getLocationOnScreen(location);

        // 获取View在屏幕上的x，y坐标
        int x = location[0];
        int y = location[1];

        System.out.println("测试顶部坐标：" + x + ":" + y +":" + screenWidth  +":" + screenHeight );

        // Starts with the anchor at the screen centre, e.g. (540, 960) on 1080x1920.
        map.setPointToCenter(screenWidth / 2, screenHeight / 2 );

        // Runs after the anchor is set, so the fixed point lands at that centre.
        moveToLocation(latitude, longitude);

    }


    @Override
    protected void onDestroy() {
        // Every lifecycle override calls the matching map view method right after super, so the
        // map's rendering follows the activity's state.
        super.onDestroy();
        // activity 销毁时，同时销毁地图控件
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 暂停时，停止地图控件绘制
        mapView.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 重新启动时，重新启动地图控件的绘制
        mapView.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 恢复绘制
        mapView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 打开地图控件
        mapView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 停止地图控件
        mapView.onStop();
    }

}
