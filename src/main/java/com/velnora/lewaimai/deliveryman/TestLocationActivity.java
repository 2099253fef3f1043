/*
 * Runs three location sources side by side (AMap's client, Android's LocationManager providers and
 * Tencent's manager) so their results can be compared on one screen. initData starts AMap first,
 * then the system providers, then Tencent, and each source reports about every 10 seconds. The
 * three system listeners convert each raw fix and write it to tv_1, tv_2 and tv_3. The activity
 * itself is the AMap listener: it writes tv_4 and stores the coordinates in shared preferences,
 * while Tencent results are only printed. Views must be bound in initView and prefs set in
 * initData before any callback arrives, and onDestroy unregisters every source.
 */
package com.velnora.lewaimai.deliveryman;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.google.gson.Gson;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.javabean.LocationBean;
import com.velnora.lewaimai.deliveryman.utils.CoordinateUtil;
import com.velnora.lewaimai.deliveryman.utils.MyCoordinateUtil;
import com.velnora.lewaimai.deliveryman.utils.MyLatLng;

import java.util.List;

public class TestLocationActivity extends BaseActivity implements AMapLocationListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    /**
     * Each provider field is set only when getProviders(true) lists that provider as enabled;
     * while a field stays null, startSystemLocation skips registering the matching listener.
     */
    private String gpsProvider;
    private String networkProvider;
    private String passiveProvider;
    /**
     * Handles GPS-provider fixes. Each fix goes through three conversions; the first two are only
     * logged, and only the MyCoordinateUtil.converLng result is shown in tv_1.
     */
    public LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // A null fix is only printed and leaves tv_1 unchanged.
            if(location!=null){
                Log.v("TAG", "定位监视地理位置变化-经纬度："+location.getLongitude() + "   "+location.getLatitude());
                //GPS获取的经纬度是WGS84坐标，转换成GCJ-02坐标
                MyLatLng myLatLng = CoordinateUtil.transformFromWGSToGCJ ( new MyLatLng (location.getLatitude () , location.getLongitude ()) );
                Log.v("TAG", "定位获取上次的位置-经纬度转换："+myLatLng.getLongitude() + "   "+myLatLng.getLatitude());
                //再通过高德的转换器转换一次
                CoordinateConverter converter  = new CoordinateConverter (getApplicationContext ());
                converter.from(CoordinateConverter.CoordType.GPS);
                // Any exception from coord or convert is swallowed, so the converLng result below
                // is still computed and shown.
                try {
                    converter.coord(new DPoint (location.getLatitude (),location.getLongitude ()));
                    DPoint desLatLng = converter.convert();
                    Log.v("TAG", "定位获取上次的位置-经纬度转换高德："+desLatLng.getLongitude() + "   "+desLatLng.getLatitude());
                     System.out.println("定位来了进来了GPS高德原来："+desLatLng.getLongitude() + "   "+ desLatLng.getLatitude ());
                }catch (Exception e){

                }
                // MyLatLng and DPoint both take latitude first, so the order of arguments must not
                // be swapped.
                MyLatLng latLng =  MyCoordinateUtil.converLng(new MyLatLng (location.getLatitude () , location.getLongitude ()));
                Log.v("TAG", "定位获取上次的位置-经纬度转换高德新："+ latLng.getLongitude() + "   "+ latLng.getLatitude ());
                System.out.println("定位来了进来了GPS转换后："+ latLng.getLongitude() + "   "+ latLng.getLatitude ());

                // The text puts longitude first with three spaces between, for example longitude
                // 113.9 and latitude 22.5 give "113.9   22.5".
                tv_1.setText(latLng.getLongitude() + "   "+ latLng.getLatitude ());
            }else{
                System.out.println("定位进来onLocationChanged：null");
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            System.out.println("定位进来onProviderDisabled："+provider);
        }

        @Override
        public void onProviderEnabled(String provider) {
            System.out.println("定位进来onProviderEnabled："+provider);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            // extras may be null here.
            System.out.println("定位进来onStatusChanged："+provider +":"+status+":"+String.valueOf(extras));
        }
    };
    /**
     * Runs the same conversion path as gpsListener for the network provider and writes to tv_2;
     * its log and print texts end in 1 so the two streams can be told apart.
     */
    public LocationListener networkListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if(location!=null){
                Log.v("TAG", "定位监视地理位置变化-经纬度1："+location.getLongitude() + "   "+location.getLatitude());
                //GPS获取的经纬度是WGS84坐标，转换成GCJ-02坐标
                MyLatLng myLatLng = CoordinateUtil.transformFromWGSToGCJ ( new MyLatLng (location.getLatitude () , location.getLongitude ()) );
                Log.v("TAG", "定位获取上次的位置-经纬度转换1："+myLatLng.getLongitude() + "   "+myLatLng.getLatitude());
                //再通过高德的转换器转换一次
                CoordinateConverter converter  = new CoordinateConverter (getApplicationContext ());
                converter.from(CoordinateConverter.CoordType.GPS);

                try {
                    converter.coord(new DPoint (location.getLatitude (),location.getLongitude ()));
                    DPoint desLatLng = converter.convert();
                    Log.v("TAG", "定位获取上次的位置-经纬度转换高德1："+desLatLng.getLongitude() + "   "+desLatLng.getLatitude());
                     System.out.println("定位来了进来了GPS高德原来："+desLatLng.getLongitude() + "   "+ desLatLng.getLatitude ());
                }catch (Exception e){

                }
                MyLatLng latLng =  MyCoordinateUtil.converLng(new MyLatLng (location.getLatitude () , location.getLongitude ()));
                Log.v("TAG", "定位获取上次的位置-经纬度转换高德新1："+ latLng.getLongitude() + "   "+ latLng.getLatitude ());
                System.out.println("定位来了进来了GPS转换后1："+ latLng.getLongitude() + "   "+ latLng.getLatitude ());

                tv_2.setText(latLng.getLongitude() + "   "+ latLng.getLatitude ());
            }else{
                System.out.println("定位进来onLocationChanged1：null");
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            System.out.println("定位进来onProviderDisabled1："+provider);
        }

        @Override
        public void onProviderEnabled(String provider) {
            System.out.println("定位进来onProviderEnabled1："+provider);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            System.out.println("定位进来onStatusChanged1："+provider +":"+status+":"+String.valueOf(extras));
        }
    };
    /**
     * Runs the same path for the passive provider, which delivers fixes produced by other location
     * requests without starting its own, and writes to tv_3; its texts end in 2.
     */
    public LocationListener passiveListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if(location!=null){
                Log.v("TAG", "定位监视地理位置变化-经纬度2："+location.getLongitude() + "   "+location.getLatitude());
                //GPS获取的经纬度是WGS84坐标，转换成GCJ-02坐标
                MyLatLng myLatLng = CoordinateUtil.transformFromWGSToGCJ ( new MyLatLng (location.getLatitude () , location.getLongitude ()) );
                Log.v("TAG", "定位获取上次的位置-经纬度转换2："+myLatLng.getLongitude() + "   "+myLatLng.getLatitude());
                //再通过高德的转换器转换一次
                CoordinateConverter converter  = new CoordinateConverter (getApplicationContext ());
                converter.from(CoordinateConverter.CoordType.GPS);
                try {
                    converter.coord(new DPoint (location.getLatitude (),location.getLongitude ()));
                    DPoint desLatLng = converter.convert();

                    Log.v("TAG", "定位获取上次的位置-经纬度转换高德2："+desLatLng.getLongitude() + "   "+desLatLng.getLatitude());
                    System.out.println("定位来了进来了GPS高德原来2："+desLatLng.getLongitude() + "   "+ desLatLng.getLatitude ());
                }catch (Exception e){

                }

                MyLatLng latLng =  MyCoordinateUtil.converLng(new MyLatLng (location.getLatitude () , location.getLongitude ()));
                Log.v("TAG", "定位获取上次的位置-经纬度转换高德新2："+ latLng.getLongitude() + "   "+ latLng.getLatitude ());
                System.out.println("定位来了进来了GPS转换后2："+ latLng.getLongitude() + "   "+ latLng.getLatitude ());

                tv_3.setText(latLng.getLongitude() + "   "+ latLng.getLatitude ());
            }else{
                System.out.println("定位进来onLocationChanged2：null");
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            System.out.println("定位进来onProviderDisabled2："+provider);
        }

        @Override
        public void onProviderEnabled(String provider) {
            System.out.println("定位进来onProviderEnabled2："+provider);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            System.out.println("定位进来onStatusChanged2："+provider +":"+status+":"+String.valueOf(extras));
        }
    };

    /**
     * Registers one listener per enabled system provider. All three can run at once, each with its
     * own text view.
     */
    private void startSystemLocation() {
        System.out.println("定位来了");
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //创建一个Criteria对象
        Criteria criteria = new Criteria();
        //设置高精确度
        criteria.setHorizontalAccuracy(Criteria.ACCURACY_HIGH);
        //设置是否需要返回海拔信息
        criteria.setAltitudeRequired(true);
        // The best provider chosen from the criteria (high accuracy, altitude required) is only
        // printed; registration below depends on the enabled list instead.
        String provider = locationManager.getBestProvider(criteria,true);
        System.out.println("定位最佳："+provider);

        // getProviders(true) returns only providers that are currently enabled.
        List<String> test = locationManager.getProviders(true);
        System.out.println("测试：" + test.toString());
        if(test.contains(LocationManager.GPS_PROVIDER)) {
            gpsProvider = LocationManager.GPS_PROVIDER;
            System.out.println("定位来了GPS");
        }
        if(test.contains(LocationManager.NETWORK_PROVIDER)) {
            networkProvider = LocationManager.NETWORK_PROVIDER;
            System.out.println("定位来了网络");
        }
        if(test.contains(LocationManager.PASSIVE_PROVIDER)) {
            passiveProvider = LocationManager.PASSIVE_PROVIDER;
            System.out.println("定位来了网络");
        }
        if(gpsProvider != null){
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                            PackageManager.PERMISSION_GRANTED) {
            }
            // getLastKnownLocation returns null when the provider has no cached fix, hence the
            // check; a cached fix is only printed and never shown on screen.
            Location gpsLocation = locationManager.getLastKnownLocation(gpsProvider);
            if(gpsLocation != null){
                System.out.println( "定位来了进来了GPS:"+gpsLocation.getLongitude ()  + ":"+ gpsLocation.getLatitude ());
            }

            System.out.println("定位来了进来了GPS");
            // 10 * 1000 is the minimum time between updates in milliseconds and 0 is the minimum
            // distance in meters, so updates are limited by time only; callbacks arrive on the
            // calling thread's Looper.
            locationManager.requestLocationUpdates(gpsProvider,10 * 1000,0,gpsListener);
        }

        if(networkProvider != null){
            locationManager.requestLocationUpdates(networkProvider,10*1000,0,networkListener);
        }
        if(passiveProvider != null){
            locationManager.requestLocationUpdates(passiveProvider,10*1000,0,passiveListener);
        }
    }

    /**
     * 开始获取腾讯地图经纬度
     */
    private void startTencentLocation() {
        TencentLocationManager.setUserAgreePrivacy(true);
        // 创建定位管理对象
        TencentLocationManager locationManager = TencentLocationManager.getInstance(this);
        // Mock locations are accepted here, matching the AMap option below.
        locationManager.setMockEnable(true);
        // 创建定位请求对象
        TencentLocationRequest request = TencentLocationRequest.create();
        // Requests an update every 10000 ms, the same period as the other two sources.
        request.setInterval (10000);
        request.setRequestLevel(1);
        request.setAllowGPS(true);
        // 获取经纬度同时获取方向。
        request.setAllowDirection(true);
        request.setIndoorLocationMode(true);
        request.setLocMode(10);
        // GPS is preferred, with a 5000 ms limit set by setGpsFirstTimeOut.
        request.setGpsFirst(true);
        request.setGpsFirstTimeOut(5000);
        // 注册位置监听器
        locationManager.requestLocationUpdates(request, tencentListener = new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation tencentLocation, int errorCode, String reason) {
                // Only nullness is tested; errorCode and reason are printed only when no location
                // came back, and a valid location is printed but never shown in a view.
                if(tencentLocation != null){
                    System.out.println("定位腾讯经纬度：" + tencentLocation.getLatitude() + ":" + tencentLocation.getLongitude());

                }else{
                    System.out.println("定位腾讯经纬度错误：" + errorCode + ":"+reason);
                }
            }

            @Override
            public void onStatusUpdate(String name, int status, String desc) {
                System.out.println("定位腾讯经纬度状态改变：" + status + ":" + name + ":" + desc);
            }
        }, Looper.myLooper());
    }

    /**
     * 开始定位
     */
    private void startAmapLocation() {

        // If construction throws, locationClient stays null and no AMap updates are started.
        try {
            //初始化定位
            locationClient = new AMapLocationClient(getApplicationContext());
        }catch (Exception e){
            // Returning here also leaves locationOption null, and onDestroy's null check on
            // locationClient then skips AMap teardown.
            Log.e("AmapErr", "定位初始化失败", e);
            return;
        }
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        // The activity is the listener, so results arrive in onLocationChanged(AMapLocation)
        // below.
        locationClient.setLocationListener(this);
        //设置启用mock位置
        locationOption.setMockEnable(true);
        //设置定位模式为AMapLocationMode.High_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //不返回地址信息
        locationOption.setNeedAddress(false);
        // Uses the same 10-second period as the system and Tencent requests.
        locationOption.setInterval(10 * 1000);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    /**
     * 高德定位
     */
    private AMapLocationClient locationClient = null;

    /**
     * 高德定位
     */
    private AMapLocationClientOption locationOption = null;
    /**
     * Must be assigned before startAmapLocation runs, because the AMap callback writes through it
     * on every successful fix.
     */
    private SharedPreferences prefs;
    /**
     * Created lazily on the first successful AMap fix.
     */
    private Gson gson;
    /**
     * Kept so that onDestroy can unregister it; it is assigned inside the requestLocationUpdates
     * call in startTencentLocation.
     */
    private TencentLocationListener tencentListener;

    @Override
    public void initData() {
        // The order here matters: prefs is set before AMap starts, so the first callback cannot
        // find it null.
        super.initData();
        prefs = BaseApplication.getPreferences();

        startAmapLocation();
        startSystemLocation();
        startTencentLocation();

    }

    @Override
    public void initView() {
        super.initView();
        // The layout must be set before bind, because bind looks the views up by id under the
        // window's decor view.
        setContentView(R.layout.activity_test_location);
        ButterKnife.bind(this);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the activity leads to onDestroy, which stops all location updates.
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Tears down all three sources so that no callback touches views after destruction.
        LocationManager systemManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (systemManager != null) {
            systemManager.removeUpdates(gpsListener);
            systemManager.removeUpdates(networkListener);
            systemManager.removeUpdates(passiveListener);
        }
        if (locationClient != null) {
            // The client is stopped before it is destroyed, then nulled so this block runs only
            // once.
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        if (tencentListener != null) {
            TencentLocationManager.getInstance(this).removeUpdates(tencentListener);
            tencentListener = null;
        }
        super.onDestroy();
    }

    /**
     * Both fields hold "0" until the first successful AMap fix. After that they hold the doubles
     * turned into text, for example 22.5431 becomes "22.5431".
     */
    public String latitude = "0";
    public String longitude = "0";

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {


        if (null != amapLocation) {
            // AMap reports success with error code 0; any other code is logged, and a null
            // location is ignored.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                if (gson == null) {
                    gson = new Gson();
                }
                latitude = amapLocation.getLatitude() + "";
                longitude = amapLocation.getLongitude() + "";
                // Each key is written in its own edit and saved asynchronously by apply.
                prefs.edit().putString("mnLatitude", latitude).apply();
                prefs.edit().putString("mnLongitude", longitude).apply();
                prefs.getString("token", "");
                LocationBean bean = new LocationBean();
                bean.latitude = latitude;
                bean.longitude = longitude;
                // Shows AMap's coordinates as they arrive, without conversion, longitude first.
                tv_4.setText(amapLocation.getLongitude() + "   "+ amapLocation.getLatitude ());

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }
}
