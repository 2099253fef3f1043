/*
 * Runs turn-by-turn ride navigation in an AMapNaviView between two coordinates taken from the
 * launching Intent. onCreate wires the view and the shared AMapNavi navigator to this activity as
 * listener and stores the start and end points. The SDK then calls onInitNaviSuccess, which
 * requests a ride route, and onCalculateRouteSuccess(int[]), which starts guidance. The activity
 * forwards pause, resume and destroy to the navi view. Most listener callbacks are left empty, and
 * cancelling from the navi view closes the screen.
 */
package com.velnora.lewaimai.deliveryman.function.takeout.route;

import android.os.Bundle;
import android.util.Log;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 高德地图导航
 */
public class MapGuideActivity extends BaseActivity implements AMapNaviListener, AMapNaviViewListener {
    /**
     * Set in onCreate before any other lifecycle call reaches it; onPause, onResume and onDestroy
     * all use it without a check.
     */
    private AMapNaviView naviView;
    /**
     * Obtained from AMapNavi.getInstance and null only when that call threw, a case onDestroy
     * checks for.
     */
    private AMapNavi naviManager;
    /**
     * Route ends handed to calculateRideRoute once the navigator reports it is ready.
     */
    protected NaviLatLng startPoint;
    protected NaviLatLng endPoint;
    protected final List<NaviLatLng> startPointList = new ArrayList<NaviLatLng>();
    protected final List<NaviLatLng> endPointList = new ArrayList<NaviLatLng>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById can return the navi view.
        setContentView(R.layout.activity_map_guide);
        naviView = (AMapNaviView) findViewById(R.id.naiView);
        naviView.setAMapNaviViewListener(this);
        // The navi view holds a map and needs the activity's lifecycle calls to render, starting
        // here with the saved state; onPause, onResume and onDestroy continue the forwarding.
        naviView.onCreate(savedInstanceState);
        try {
            // If getInstance throws, naviManager stays null and navigation cannot run, so the
            // catch closes the screen.
            naviManager = AMapNavi.getInstance(getApplicationContext());
        } catch (AMapException e) {
            e.printStackTrace();
            finish();
            return;
        }
        // Registering inside onCreate is what lets the SDK deliver onInitNaviSuccess, the step
        // that starts route planning.
        naviManager.addAMapNaviListener(this);
        // Spoken prompts come from the SDK's built-in voice, so the onGetNavigationText callbacks
        // can stay empty.
        naviManager.setUseInnerVoice(true);
        // Missing extras default to 0, so an Intent carrying no coordinates plans a route at
        // latitude 0, longitude 0.
        double sLat = getIntent().getDoubleExtra("sLat", 0);
        double sLng = getIntent().getDoubleExtra("sLng", 0);
        double eLat = getIntent().getDoubleExtra("eLat", 0);
        double eLng = getIntent().getDoubleExtra("eLng", 0);
        Log.i("MapGuideLog", "slat == " + sLat + "  slng == " + sLng);
        Log.i("MapGuideLog", "eLat == " + eLat + "  eLng == " + eLng);
        startPoint = new NaviLatLng(sLat, sLng);
        endPoint = new NaviLatLng(eLat, eLng);
        startPointList.add(startPoint);
        endPointList.add(endPoint);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is destroyed even when naviManager is null, because the view was created before
        // getInstance had a chance to fail.
        naviView.onDestroy();
        // Null when getInstance threw in onCreate and the activity finished early; onDestroy still
        // runs in that case.
        if (naviManager != null) {
            naviManager.stopNavi();
        }
        // Releases the SDK-wide navigator that getInstance handed out.
        AMapNavi.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        naviView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        naviView.onResume();
    }

    @Override
    public void onInitNaviSuccess() {
        Log.i("MapGuideLog", "onInitNaviSuccess 导航初始化成功，进行路径规划");
        // A failure here is only logged, so the ride route below is still requested.
        try {
            naviManager.strategyConvert(true, false, false,
                    false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The answer arrives later through the onCalculateRouteSuccess or onCalculateRouteFailure
        // callbacks, not as a return value.
        naviManager.calculateRideRoute(startPoint, endPoint);
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        Log.i("MapGuideLog", "onCalculateRouteSuccess 算路成功回调，开始导航");
        // Only this int[] overload starts guidance; the AMapCalcRouteResult overload and both
        // failure callbacks do nothing, so a failed route leaves the screen open with no guidance
        // running.
        naviManager.startNavi(1);
    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes,
                             byte[] bytes1) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviCancel() {
        // Finishing the activity here leads on to onDestroy, which stops navigation and releases
        // the navigator.
        finish();
    }

    @Override
    public boolean onNaviBackClick() {
        // Returns false and does no handling of its own for the back button.
        return false;
    }

    @Override
    public void onNaviMapMode(int i) {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onLockMap(boolean b) {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public void onNaviViewShowMode(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1,
                                         int i) {

    }
}
