/*
 * Runs the courier app's main screen. A bottom RadioGroup switches among three fragments held in
 * one list. The activity fetches user info, groups and version data through one shared BaseHandler
 * keyed by the MARK_ constants, and republishes user info and groups over EventBus. Start-up walks
 * a permission flow (explanation dialog, runtime request, tip bar, privacy-agreement dialog); when
 * it succeeds, speech and push alias binding are initialized and an update check follows. The
 * update check compares versionName with two server versions, downloads the APK with OkHttp and
 * installs it through FileProvider once storage and unknown-source permissions allow. Back and
 * Home never finish the activity, and each onResume restarts the location service if needed and
 * uploads one location fix.
 */
package com.velnora.lewaimai.deliveryman;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.amap.api.maps.MapsInitializer;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseFragment;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.base.LocationBaseHandler;
import com.velnora.lewaimai.deliveryman.function.AllTimeFragment;
import com.velnora.lewaimai.deliveryman.function.ErrandFragment;
import com.velnora.lewaimai.deliveryman.function.TakeFragment2;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.GetVersionServerResponse;
import com.velnora.lewaimai.deliveryman.javabean.LocationBean;
import com.velnora.lewaimai.deliveryman.javabean.LoginServerResponse;
import com.velnora.lewaimai.deliveryman.javabean.NameBean;
import com.velnora.lewaimai.deliveryman.javabean.NameBeansEvent;
import com.velnora.lewaimai.deliveryman.javabean.NormalRequest;
import com.velnora.lewaimai.deliveryman.javabean.QunZuResopnse;
import com.velnora.lewaimai.deliveryman.javabean.SendLocationRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.javabean.UserInfoEvent;
import com.velnora.lewaimai.deliveryman.javabean.UserInfoResponse;
import com.velnora.lewaimai.deliveryman.service.KeepLiveService2;
import com.velnora.lewaimai.deliveryman.service.LocationService;
import com.velnora.lewaimai.deliveryman.utils.ActivityUtils;
import com.velnora.lewaimai.deliveryman.utils.Const;
import com.velnora.lewaimai.deliveryman.utils.DialogUtils;
import com.velnora.lewaimai.deliveryman.utils.FileUtils;
import com.velnora.lewaimai.deliveryman.utils.GetNowLocation;
import com.velnora.lewaimai.deliveryman.utils.HttpsUtils;
import com.velnora.lewaimai.deliveryman.utils.MD5;
import com.velnora.lewaimai.deliveryman.utils.MyLogUtils;
import com.velnora.lewaimai.deliveryman.utils.RomUtil;
import com.velnora.lewaimai.deliveryman.utils.SpeechUtil;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class HomeActivity extends BaseActivity {

    private static final int takeOutTabId = R.id.rb_take_out;
    private static final int errandTabId = R.id.rb_errand;
    private static final int mineTabId = R.id.rb_mine;
    /**
     * Request marks are passed to SendRequestToServicer and come back to handler.requestSuccess,
     * which switches on them to pick the response class to parse.
     */
    public static final int MARK_VERSION = 2;
    public static final int MARK_LOGIN = 1;
    public static final int MARK_USER_INFO = 3;
    public static final int MARK_GROUPS = 4;
    /**
     * Both credentials are read from preferences in initData and sent with every NormalRequest
     * this activity builds, including the user info, group and version requests.
     */
    private String username;//用户名
    private String password;//密码
    /**
     * Registered in initData for ACTION_CLOSE_SYSTEM_DIALOGS and unregistered in onDestroy, so its
     * lifetime matches the activity's.
     */
    private HomeActivity.HomeKeyReceiver homeKeyReceiver;
    /**
     * The two request codes let onRequestPermissionsResult tell the single storage request made
     * after a download (9) from the bulk runtime request (11).
     */
    private static final int REQUEST_STORAGE_PERMISSION = 9;
    private static final int REQUEST_PERMISSIONS = 11;


    /**
     * Both default items use id "0" and the same name; only isSelect differs. They head every
     * loaded group list and are the whole list before the group request answers.
     */
    private NameBean allGroupItem;
    private NameBean selectedGroupItem;

    /**
     * 三个fragment 数组
     */
    private List<BaseFragment> fragments;
    /**
     * Starts as a separate TakeFragment2 that is not in fragments, so the first tab check always
     * differs from it and always runs a fragment transaction.
     */
    private BaseFragment currentFragment;
    private FragmentManager fragmentManager;

    /**
     * Filled from the MARK_VERSION response: serverVersion is the version below which an update is
     * forced, newestVersion the latest one, apkUrl the download source.
     */
    private String serverVersion;
    private String updateTips;
    private String newestVersion;
    private boolean hasUpdate;
    private boolean forceUpdate;
    private String apkUrl;
    /**
     * Set in downloadApk and reused by the later install paths in onRequestPermissionsResult and
     * onActivityResult, which run after the download has finished.
     */
    private File apkFile;
    private ProgressDialog downloadDialog;
    /**
     * Dialogs are kept in fields so other callbacks can check isShowing or dismiss them, e.g.
     * permissionTipDialog is closed from the permission result and from the denied dialog.
     */
    private Dialog permissionTipDialog;
    private Dialog permissionDialog;
    private Dialog callPermissionDialog;
    private Dialog secureDialog;

    /**
     * iconWidth, iconHeight and fragments are set here and read by initView, so this must run
     * before initView or the icons get zero bounds and the tab switch has no list.
     */
    @Override
    public void initData() {
        // Order is fixed: index 0 TakeFragment2, 1 ErrandFragment, 2 AllTimeFragment. updateCount,
        // updateCounts and onTabChecked cast by these positions.
        fragments = new ArrayList<BaseFragment>();
        fragments.add(new TakeFragment2());
        fragments.add(new ErrandFragment());
        fragments.add(new AllTimeFragment());
        fragmentManager = getSupportFragmentManager();

        // Tab icons are sized to a 28dp square in pixels; initView applies these bounds to each
        // RadioButton's top drawable.
        iconHeight = UIUtils.dip2px(28);
        iconWidth = UIUtils.dip2px(28);
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", null);
        password = prefs.getString("password", null);
        homeKeyReceiver = new HomeActivity.HomeKeyReceiver();
        prefs.edit().putBoolean("isShouldRebindAliYun", true).apply();

        // The system sends ACTION_CLOSE_SYSTEM_DIALOGS with a reason extra when Home or recent
        // apps is pressed; HomeKeyReceiver reacts to that reason.
        registerReceiver(homeKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        MyLogUtils.printf(1, "MD5", MD5.MD5(username));
        // With no stored token the login screen is started on top and the stored password is
        // blanked. This activity keeps initializing and still sends the requests at the end of
        // initData.
        if (TextUtils.isEmpty(prefs.getString("token", ""))) {
            startActivity(new Intent(this, LoginActivity.class));
            prefs.edit().putString("password", "").apply();
        }

        // Keep-alive service runs only when is_tuisong is true. From API 26 on, a service started
        // this way must use startForegroundService.
        if (prefs.getBoolean("is_tuisong", false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(new Intent(this, KeepLiveService2.class));
            } else {
                startService(new Intent(this, KeepLiveService2.class));
            }
        }


        /**
         * 设置群组，默认的全部群组项
         */

        allGroupItem = new NameBean();
        allGroupItem.name = "全部群组";
        allGroupItem.id = "0";
        allGroupItem.isSelect = false;

        selectedGroupItem = new NameBean();
        selectedGroupItem.name = "全部群组";
        selectedGroupItem.id = "0";
        selectedGroupItem.isSelect = true;


        // Privacy consent is set for both map and location SDKs here, before location or map calls
        // from this screen or its services.
        TencentLocationManager.setUserAgreePrivacy(true);
        TencentMapInitializer.setAgreePrivacy(true);
        MapsInitializer.updatePrivacyShow(HomeActivity.this, true, true);
        MapsInitializer.updatePrivacyAgree(HomeActivity.this, true);

        // Both calls are asynchronous. Results arrive in handler.requestSuccess under
        // MARK_USER_INFO and MARK_GROUPS, which post UserInfoEvent and NameBeansEvent.
        requestUserInfo();
        requestGroups();

    }

    /**
     * Returns null until the MARK_USER_INFO response or setUserInfo has filled userInfo, so
     * callers must handle null during start-up.
     */
    public UserInfoResponse getUserInfo() {
        if (userInfo == null) {
            return null;
        } else {
            return userInfo;
        }
    }

    /**
     * Rebuilds and returns the one shared resultGroups list, so every caller gets the same
     * instance and earlier references change on the next call. Before groups load, the result is
     * the two default items. After loading, groupList already starts with them: 3 server groups
     * give 5 items.
     */
    public ArrayList<NameBean> getGroupList() {
        resultGroups.clear();
        if (groupList.size() > 0) {
            resultGroups.addAll(groupList);
        } else {
            resultGroups.add(allGroupItem);
            resultGroups.add(selectedGroupItem);
        }
        return resultGroups;
    }

    /**
     * Public so other screens can refresh the profile; each answer replaces userInfo and reposts
     * UserInfoEvent.
     */
    public void requestUserInfo() {
        String userName = username;
        String passwd = password;
        String function_name = LewaimaiApi.GET_USER_INFO_URL;
        SendRequestToServicer.sendRequest(NormalRequest.NormalRequest(userName, passwd, function_name), function_name, handler, MARK_USER_INFO, this);
    }

    private void requestGroups() {
        String userName = username;
        String passwd = password;
        String function_name = LewaimaiApi.qunzu;
        SendRequestToServicer.sendRequest(NormalRequest.NormalRequest(userName, passwd, function_name), function_name, handler, MARK_GROUPS, this);
    }


    private View rootView;
    private RadioGroup tabGroup;//底部tab

    /**
     * Holds the id last reported by the tab listener; 0 until the first check in initView.
     */
    private int checkedId = 0;


    private int iconWidth;
    private int iconHeight;

    private TextView openTextView;
    private LinearLayout permissionLayout;
    private SharedPreferences prefs;

    /**
     * Forwards to the take-out fragment at index 0; mark picks which of its counters changes, 1 to
     * 3 as used in updateCounts.
     */
    public void updateCount(String account, int mark) {
        ((TakeFragment2) fragments.get(0)).updateTabCount(account, mark);
    }

    /**
     * count1, count2 and count3 go to marks 1, 2 and 3 of the take-out fragment, in that order.
     */
    public void updateCounts(String count1, String count2, String count3) {
        ((TakeFragment2) fragments.get(0)).updateTabCount(count1, 1);
        ((TakeFragment2) fragments.get(0)).updateTabCount(count2, 2);
        ((TakeFragment2) fragments.get(0)).updateTabCount(count3, 3);
    }

    @Override
    public void initView() {

        // The root is inflated by hand and kept, so all lookups below go through rootView.
        rootView = View.inflate(this, R.layout.activity_home, null);
        setContentView(rootView);
        permissionLayout = (LinearLayout) rootView.findViewById(R.id.ll_per);
        openTextView = (TextView) rootView.findViewById(R.id.tv_open);
        tabGroup = (RadioGroup) rootView.findViewById(R.id.rg_button);
        rbErrand = (RadioButton) rootView.findViewById(R.id.rb_errand);
        rbTakeOut = (RadioButton) rootView.findViewById(R.id.rb_take_out);
        rbMine = (RadioButton) rootView.findViewById(R.id.rb_mine);
        // getCompoundDrawables returns left, top, right, bottom, so index 1 is the top icon.
        // setCompoundDrawables uses existing bounds, hence setBounds first. Passing null for the
        // other sides removes any drawables there.
        Drawable[] drawables = rbTakeOut.getCompoundDrawables();
        drawables[1].setBounds(0, 0, iconWidth, iconHeight);
        rbTakeOut.setCompoundDrawables(null, drawables[1], null, null);

        Drawable[] drawables1 = rbErrand.getCompoundDrawables();
        drawables1[1].setBounds(0, 0, iconWidth, iconHeight);
        rbErrand.setCompoundDrawables(null, drawables1[1], null, null);

        Drawable[] drawables2 = rbMine.getCompoundDrawables();
        drawables2[1].setBounds(0, 0, iconWidth, iconHeight);
        rbMine.setCompoundDrawables(null, drawables2[1], null, null);
        // The listener is attached before the first check below, so that check already switches to
        // the first fragment.
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                checkedId = i;
                onTabChecked(i);
            }
        });

        // currentFragment must be set before the first check, because switchFragment hides it in
        // the transaction.
        initDefaultFragment();
        // Only the exact extra "paotui" opens the errand tab. A missing or other value opens
        // take-out.
        String flag = getIntent().getStringExtra("flag");
        if (!TextUtils.isEmpty(flag) && "paotui".equals(flag)) {
            tabGroup.check(R.id.rb_errand);
        } else {
            tabGroup.check(R.id.rb_take_out);
        }


        openTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                requestPermissions(permissions);
            }
        });


        // This listener replaces the one set just above. A tap on the tip bar hides it and
        // initializes speech and push when the four listed permissions are granted; otherwise it
        // shows the tip dialog and requests again.
        openTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Four of the five entries in permissions are checked here;
                // ACCESS_LOCATION_EXTRA_COMMANDS is not part of the condition.
                if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    permissionLayout.setVisibility(View.GONE);
                    initSpeech();
                    initPushServices();
                } else {
                    showPermissionTips();
                    requestPermissions(permissions);

                }
            }
        });
        // On the showPermissionDialog path everything else waits for that dialog's buttons. On the
        // other path the explanation flag is stored as already shown, the tip bar appears, and it
        // hides again when the four permissions are present.
        if (!RomUtil.isEmui()) {//非华为先显示权限说明窗口
            showPermissionDialog();
        } else {//华为直接根据当前权限状态处理
            BaseApplication.getPreferences().edit().putBoolean("isShowPerDF", true).apply();
            permissionLayout.setVisibility(View.VISIBLE);
            if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                permissionLayout.setVisibility(View.GONE);
                initSpeech();
                initPushServices();
            }
            showSecureDialog();
            // The update check runs only with storage permission; otherwise it waits until the
            // bulk permission result grants it.
            if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                checkUpdate();
            }
        }


    }

    /**
     * Maps the checked id to a fragments index: errand to 1, mine to 2, anything else to 0.
     * Refresh runs only once userInfo is loaded, so the first check in initView switches without
     * refreshing.
     */
    private void onTabChecked(int checkId) {
        // 切换fragment
        BaseFragment to;
        if (checkId == R.id.rb_errand) {
            to = fragments.get(1);
            if (userInfo != null) {
                ((ErrandFragment) to).refreshData();
            }
        } else if (checkId == R.id.rb_mine) {
            to = fragments.get(2);
        } else {
            to = fragments.get(0);
            if (userInfo != null) {
                ((TakeFragment2) to).refreshCurrentTab();
            }
        }

        switchFragment(to);
    }

    private RadioButton rbTakeOut;
    private RadioButton rbErrand;
    private RadioButton rbMine;
    /**
     * groupList holds the loaded groups with the two defaults in front; resultGroups is the reused
     * list handed out by getGroupList.
     */
    private ArrayList<NameBean> groupList = new ArrayList<>();
    private ArrayList<NameBean> resultGroups = new ArrayList<>();

    private UserInfoResponse userInfo;//用户信息


    /**
     * 设置默认显示fragment
     */
    private void initDefaultFragment() {
        currentFragment = new TakeFragment2();
    }

    /**
     * 切换fragment，如果要去的fragment没有addView 则将其addView，之后切换显示隐藏
     *
     * @param to 要切换到的fragment
     */
    private void switchFragment(BaseFragment to) {
        // Nothing happens for the fragment already shown. A fragment is added into fl_content on
        // its first visit and only shown after that. The previous one is hidden, not removed, so
        // it keeps its state.
        if (currentFragment != to) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            if (!to.isAdded()) {
                // 隐藏当前的fragment，add下一个到Activity中
                transaction.hide(currentFragment)
                        .add(R.id.fl_content, to)
                        .commit();
            } else {
                // 隐藏当前的fragment，显示下一个

                transaction.hide(currentFragment)
                        .show(to).commit();
            }
            currentFragment = to;
        }
    }


    /**
     * Takes one fix from GetNowLocation and sends it as a one-element JSON array with the stored
     * token to UPLOAD_PATCH_LOCATION under mark 1009. Every callback of the handler is empty, so
     * success and errors produce no action.
     */
    private void uploadLocation() {
        GetNowLocation.getInstance(this).UpLocation(new GetNowLocation.UpLocationListener() {
            @Override
            public void upLocation(String mnLatitude, String mnLongitude) {
                // The list is cleared first, so each upload carries only the newest fix and
                // earlier ones are not resent.
                locationList.clear();
                LocationBean locationBean = new LocationBean();
                locationBean.latitude = mnLatitude;
                locationBean.longitude = mnLongitude;
                String logtime = timeFormat.format(new Date(System.currentTimeMillis()));
                locationBean.logtime = logtime;
                locationList.add(locationBean);
                SendRequestToServicer.sendRequest(SendLocationRequest.SendPatchLocationRequest(prefs.getString("token", ""), new Gson().toJson(locationList)), LewaimaiApi.UPLOAD_PATCH_LOCATION, new LocationBaseHandler(HomeActivity.this) {
                    @Override
                    public void requestJsonError(Message handler, Exception e) {

                    }

                    @Override
                    public void requestSuccess(JSONObject jsonObject, int mark) {

                    }

                    @Override
                    public void requestPassWordError(JSONObject jsonObject, int mark) {

                    }

                    @Override
                    public void requestFailed(JSONObject jsonObject, int mark) {

                    }

                    @Override
                    public void onRequestError(Message handler) {

                    }
                }, 1009, getApplicationContext());
            }
        });

    }


    /**
     * For reason homekey the app goes to the background and AppIsTop becomes false; recentapps
     * only logs. Any exception, such as one from a null action, is caught and dropped.
     */
    class HomeKeyReceiver extends BroadcastReceiver {
        static final String REASON_EXTRA = "reason";
        static final String REASON_HOME_KEY = "homekey";
        static final String REASON_RECENT_APPS = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                    String reason = intent.getStringExtra(REASON_EXTRA);

                    if (reason != null) {
                        if (reason.equals(REASON_HOME_KEY)) {
                            // When Build.MANUFACTURER matches this string the home screen is
                            // launched; otherwise the task is moved back. Either way the activity
                            // stays alive.
                            if (Build.MANUFACTURER.equalsIgnoreCase("huawei")) {
                                goHome();
                            } else {
                                moveTaskToBack(true);
                            }
                            System.out.println("前台后台测试1");
                            prefs.edit().putBoolean("AppIsTop", false).apply();
                        } else if (reason.equals(REASON_RECENT_APPS)) {
                            System.out.println("前台后台测试2");
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    private void doNothing() {

    }

    /**
     * Returns true for an empty array, so a request whose result has no entries counts as granted.
     * Example: {GRANTED, DENIED} returns false at the second entry.
     */
    private boolean allGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private boolean permissionGranted = true;
    /**
     * Formats logtime for location uploads with the default locale and time zone.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private ArrayList<LocationBean> locationList = new ArrayList<>();

    /**
     * Binds only when the SDK already has a client id. The alias is the MD5 of the username, and
     * the sequence number "courier" plus millis differs per call. A true result schedules
     * bindPushRunnable 1.2 s later to bind once more. With no client id nothing is bound and no
     * retry is scheduled.
     */
    private void initGetuiPush() {
        MyLogUtils.printf(2, "NotificationPush", "个推");
        if (PushManager.getInstance().getClientid(getApplicationContext()) != null) {
            System.out.println("测试clientid:" + PushManager.getInstance().getClientid(getApplicationContext()));
            boolean isBindPush = PushManager.getInstance().bindAlias(getApplicationContext(), MD5.MD5(username), "courier" + System.currentTimeMillis());
            if (isBindPush) {
                handler.postDelayed(bindPushRunnable, 1200L);
            }
            System.out.println("测试个推：" + isBindPush + ":" + MD5.MD5(username));
            MyLogUtils.printf(2, "bindPush", "getui == " + PushManager.getInstance());
        }
    }


    /**
     * Sets the MD5 of the username as the alias with a null category.
     */
    private void initXiaomiPush() {
        MyLogUtils.printf(2, "NotificationPush", "小米");
        MiPushClient.setAlias(getApplicationContext(), MD5.MD5(username), null);
    }

    /**
     * Registers, then reads the push id and subscribes the MD5 username alias under that id,
     * logging both values.
     */
    private void initMeizuPush() {
        MyLogUtils.printf(2, "NotificationPush", "魅族 ");
        com.meizu.cloud.pushsdk.PushManager.register(getApplicationContext(), "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
        String pushId = com.meizu.cloud.pushsdk.PushManager.getPushId(getApplicationContext());
        com.meizu.cloud.pushsdk.PushManager.subScribeAlias(getApplicationContext(), "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY", pushId, MD5.MD5(username));
        MyLogUtils.printf(2, "bindPush", "Meizu Alias == " + MD5.MD5(username));
        MyLogUtils.printf(2, "bindPush", "Meizu push_id == " + pushId);
    }

    /**
     * Called wherever the permission checks pass. Only these two services are bound here, and both
     * use the MD5 username as the account or alias.
     */
    private void initPushServices() {
        // 阿里云推送
        initAliyunPush();
        // 个推
        initGetuiPush();
    }

    /**
     * Asks only for the subset filterNeedPermissions returns, under REQUEST_PERMISSIONS. If that
     * subset is empty no result callback will come, so the privacy dialog is shown directly.
     */
    private void requestPermissions(String[] permissions) {
        List<String> need = filterNeedPermissions(permissions);
        if (need != null && need.size() > 0) {
            ActivityCompat.requestPermissions(this, need.toArray(new String[need.size()]), REQUEST_PERMISSIONS);
        } else {
            showSecureDialog();
        }
    }

    /**
     * Five permissions; the grant checks elsewhere in this class test four of them.
     */
    protected String[] permissions = new String[]{//需要请求的权限
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.READ_PHONE_STATE};

    /**
     * Keeps a permission when it is not granted or when the system says a rationale should be
     * shown. Example: only READ_PHONE_STATE missing gives a one-element list. The result is never
     * null, only possibly empty.
     */
    private List<String> filterNeedPermissions(String[] permissions) {
        List<String> need = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                //未授权或需要向用户解释的权限
                need.add(permission);
            }
        }
        return need;
    }

    /**
     * Binds the account to the MD5 of the username; both callbacks only log, so a failed bind is
     * not retried.
     */
    private void initAliyunPush() {
        MyLogUtils.printf(2, "NotificationPush", "阿里云");

        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        System.out.println("notifica：测试阿里云" + pushService.getDeviceId() + ":" + pushService.getUTDeviceId());
        pushService.bindAccount(MD5.MD5(username), new CommonCallback() {
            @Override
            public void onFailed(String s, String s1) {
                MyLogUtils.printf(1, "NotificationPush", "阿里云 绑定别名失败：" + "errorcode:" + s + "\n" + "errormsg:" + s1);

            }

            @Override
            public void onSuccess(String s) {
                MyLogUtils.printf(1, "NotificationPush", " 阿里云 绑定别名成功："+s);
            }
        });
    }

    /**
     * Second Getui bind, run once from initGetuiPush's postDelayed; it schedules no further
     * retries.
     */
    private Runnable bindPushRunnable = new Runnable() {
        @Override
        public void run() {
            if (PushManager.getInstance().getClientid(getApplicationContext()) != null) {
                boolean isBindPush = PushManager.getInstance().bindAlias(getApplicationContext(), MD5.MD5(username), "courier" + System.currentTimeMillis());
                System.out.println("测试个推：" + isBindPush + ":" + MD5.MD5(username));
                MyLogUtils.printf(2, "bindPush", "getui == " + PushManager.getInstance());
            }
        }
    };

    //检查是否要更新
    private void checkUpdate() {
        try {
            String userName = username;
            String passwd = password;
            String checkUpdateUrl = LewaimaiApi.CHECK_UPDATE;
            SendRequestToServicer.sendRequest(NormalRequest.NormalRequest(userName, passwd, checkUpdateUrl), checkUpdateUrl, handler, MARK_VERSION, this);
        } catch (Exception pE) {

        }

    }

    //比较版本号
    private void compareVersion() {
        String appVersion;
        try {
            PackageManager pm;
            pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getApplicationContext().getPackageName(), 0);
            appVersion = pi.versionName;
            if (UIUtils.compareVersionName(appVersion, serverVersion) < 0) {//需要更新，并且强制更新
                hasUpdate = true;
                forceUpdate = true;
            } else if (UIUtils.compareVersionName(appVersion, serverVersion) >= 0 && UIUtils.compareVersionName(appVersion, newestVersion) < 0) {
                //需要更新，可以不强制更新
                hasUpdate = true;
                forceUpdate = false;
            } else {
                hasUpdate = false;
                forceUpdate = false;
            }
            showUpdateDialog();
        } catch (Exception pE) {

        }

    }

    /**
     * Runs SpeechUtil.getInstance on a new thread and discards the returned instance, keeping that
     * call off the main thread.
     */
    private void initSpeech() {
        new Thread() {
            @Override
            public void run() {
                SpeechUtil.getInstance(getApplicationContext());
            }
        }.start();
    }

    /**
     * Does nothing when no update was found. The dialog cannot be cancelled, so the user must
     * press a button. "Later" closes the activity only for a forced update.
     */
    private void showUpdateDialog() {
        if (hasUpdate) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle("发现新版本").setMessage("最新版本：" + newestVersion +
                    "\n\n"
                    + updateTips).setCancelable(false).setPositiveButton("立即更新",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            //进行跟新操作
                            downloadApk();
                        }
                    }).setNegativeButton("以后再说",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            if (forceUpdate) {
                                //强制更新，关闭页面
                                finish();
                            }
                        }
                    });

            builder.create().show();

        }
    }

    /**
     * 安装应用
     *
     * @param apkFile 安装包文件
     */
    private void installApk(final File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri fileUri = null;
        if (Build.VERSION.SDK_INT >= 24) {
            fileUri = FileProvider.getUriForFile(this, UIUtils.getAppName(this) + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            fileUri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        startActivity(intent);

    }

    /**
     * Created while the activity is built on the main thread, so message 99 sent from the download
     * thread shows the unknown-source dialog on the main thread.
     */
    private Handler installHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 99) {
                showUnknownSourceDialog();
            }
        }
    };

    /**
     * Deletes any earlier file at the target path, then downloads apkUrl with a 600 s connect
     * timeout. Both callbacks run on an OkHttp worker thread, not the main thread.
     */
    private void downloadApk() {
        downloadDialog = new ProgressDialog(HomeActivity.this);
        downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL); // 进度条，在下载的时候实用
        downloadDialog.setCancelable(false);
        downloadDialog.setCanceledOnTouchOutside(false);

        downloadDialog.setTitle("下载中");
        downloadDialog.setMessage("正在下载更新文件...");
        final String temAppFilePath = FileUtils.getUpdateFilePath(this, FileUtils.getFileName(apkUrl));
        //删除已存在的旧文件
        apkFile = new File(temAppFilePath);
        if (apkFile.exists() && apkFile.isFile()) {
            apkFile.delete();
        }
        HttpsUtils.SSLParams sslParams1 = HttpsUtils.getSslSocketFactory(null, null, null);

        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(600, TimeUnit.SECONDS).sslSocketFactory(sslParams1.sSLSocketFactory, sslParams1.trustManager).build();
        MyLogUtils.printf(1, "dow1", apkUrl);
        Request request = new Request.Builder().url(apkUrl).build();
        downloadDialog.show();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Also reached from onResponse's catch, so HTTP and IO errors share this path. A
                // forced update closes the activity because the app cannot continue without it.
                downloadDialog.dismiss();
                UIUtils.showToastSafe("下载失败！请重试");
                if (forceUpdate) {
                    //强制更新，关闭页面
                    finish();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // A non-2xx status is turned into an IOException, so it takes the same failure
                    // path as a broken connection.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }

                    is = response.body().byteStream();
                    // contentLength is -1 when the server sends no length, and the int casts below
                    // bound progress to sizes that fit in an int.
                    final long length = response.body().contentLength();
                    apkFile = new File(temAppFilePath);
                    fos = new FileOutputStream(apkFile);
                    long newTotal = 0;
                    while ((len = is.read(buf)) != -1) {

                        newTotal += len;
                        final long newTotalM = newTotal;
                        fos.write(buf, 0, len);

                        // ProgressDialog is updated on the main thread, so each 2048-byte chunk
                        // posts one runnable. A 4 MB file posts about 2048 updates.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {//这里涉及到多线程问题

                            @Override

                            public void run() {
                                downloadDialog.setMax((int) length);// length为文件物理大小
                                downloadDialog.setProgress((int) (newTotalM * 1.0));// newTotalM为已下载的数据大小
                            }

                        });
                    }
                    fos.flush();
                    //给文件添加可读权限
                    String[] command = {"chmod", "644", apkFile.getPath()};
                    // The chmod process is neither waited for nor checked; a failure to start it
                    // is ignored and the install goes ahead.
                    ProcessBuilder builder = new ProcessBuilder(command);
                    try {
                        builder.start();
                    } catch (IOException e) {
                    }

                } catch (IOException e) {
                    // After a read or write failure the install steps below are skipped; finally
                    // still closes the body and both streams first.
                    onFailure(call, e);
                    return;
                } finally {
                    try {
                        response.body().close();
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                    }
                }

                //安装之前申请写权限
                if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(HomeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
                } else {
                    //8.0以上需要安装未知来源应用的权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
                        if (!hasInstallPermission) {
                            installHandler.sendEmptyMessage(99);
                        } else {
                            installApk(apkFile);
                        }
                    } else {
                        installApk(apkFile);
                    }
                }
                // Dismissed on every successful download, including when the install is still
                // waiting for a permission.
                downloadDialog.dismiss();

            }
        });

    }

    /**
     * Back and Home never finish this activity: it goes to the background and AppIsTop becomes
     * false. Default key handling runs only if that throws.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (KeyEvent.KEYCODE_BACK == keyCode || KeyEvent.KEYCODE_HOME == keyCode) {
            try {

                if (Build.MANUFACTURER.equalsIgnoreCase("huawei")) {
                    goHome();
                } else {
                    moveTaskToBack(true);
                }
                prefs.edit().putBoolean("AppIsTop", false).apply();

                return true;
            } catch (Exception e) {

                return super.onKeyDown(keyCode, event);
            }
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Starts the launcher's home screen and leaves this task and activity in place.
     */
    private void goHome() {

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏和导航栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initData; skipping it would leak the receiver after the
        // activity is gone.
        unregisterReceiver(homeKeyReceiver);

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onPause() {
        super.onPause();
        MyLogUtils.printf(2, "bindPush", "onPause");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A bulk request with any denial shows the denied dialog. Full approval closes the tip,
        // starts speech and push, hides the bar, and then continues to the privacy dialog and
        // update check.
        if (requestCode == REQUEST_PERMISSIONS) {
            if (!allGranted(grantResults)) {
                showPermissionDeniedDialog();
                permissionGranted = false;
            } else {
                if (permissionTipDialog != null && permissionTipDialog.isShowing()) {
                    permissionTipDialog.dismiss();
                }

                initSpeech();
                initPushServices();
                permissionLayout.setVisibility(View.GONE);
                showSecureDialog();
                if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    checkUpdate();
                }
            }
        } else if (requestCode == REQUEST_STORAGE_PERMISSION && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            UIUtils.showToastSafe("请允许使用写的权限！");
        } else if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // A grant continues the install exactly as downloadApk would, with the same
            // unknown-source check from API 26 on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
                showUnknownSourceDialog();
            } else {
                installApk(apkFile);
            }
        }

        // The call-permission tip is closed after any permission result, whatever the request
        // code.
        if (callPermissionDialog != null) {
            if (callPermissionDialog.isShowing()) {
                callPermissionDialog.dismiss();
            }
        }
        System.out.println("测试权限来了吗");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Runs on every return to the screen: marks the app as on top, retries the privacy dialog,
     * restarts the location service if no running service matches the name, and uploads one fix.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyLogUtils.printf(2, "bindPush", "onResume");
        prefs.edit().putBoolean("AppIsTop", true).apply();
        showSecureDialog();
        try {
            // The check matches by class name built from the package name; any exception from it
            // is dropped and the service is not started.
            if (!ActivityUtils.isServiceRunning(getApplicationContext(), getPackageName() + ".service.LocationService")) {
                startLocationService();
            }
        } catch (Exception e) {
        }

        // 更新位置
        uploadLocation();

    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("cameraHandler", "requestCode == " + requestCode);
        // Code 78 with RESULT_OK sends a route broadcast of type order_push.
        if (requestCode == 78 && resultCode == RESULT_OK) {
            // 发送路由广播
            Intent intent = new Intent();
            intent.putExtra("type", "order_push");
            intent.setAction(Const.ROUTE_ACTION);
            sendBroadcast(intent);
        }
        // Code 10086 is started only by showUnknownSourceDialog, which is reached only on API 26
        // and up paths, where canRequestPackageInstalls exists.
        if (requestCode == 10086) {
            // The settings page reports nothing back, so the permission itself is asked for.
            if (getPackageManager().canRequestPackageInstalls()) {
                installApk(apkFile);
            } else {
                UIUtils.showToastSafe("未开启权限，不能安装更新");
            }
        }

    }

    /**
     * @param isShowPer 是否是第一次安装或者数据清除后点击授权后执行的原逻辑
     */
    private void checkPermissions(boolean isShowPer) {
        if (isShowPer) {
            permissionLayout.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 判断保存本地的标志
                if (!prefs.getBoolean("isAShow", false)) {//第一次用：申请权限
                    // 此处只执行一次
                    // 第一次用，申请权限，三种情况，通过、不通过、忽略
                    if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        showPermissionTips();
                        requestPermissions(permissions);
                    }
                    // 标志已执行过一次
                    prefs.edit().putBoolean("isAShow", true).commit();
                } else {
                    // 非第一次：已授权则初始化，否则显示权限提示栏

                    if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        permissionLayout.setVisibility(View.GONE);
                        initSpeech();
                        initPushServices();
                    } else {
                        System.out.println("测试进来没");
                        // 获取未得到的权限--提示没有权限，点击执行申请权限操作
                        permissionLayout.setVisibility(View.VISIBLE);
                    }
                    // 弹窗提示副窗口
                    showSecureDialog();
                    if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        checkUpdate();
                    }
                }
            } else {//版本小于6.0无需动态申请权限
                // 语音
                initSpeech();
                // 推送
                initPushServices();
                // 弹窗提示副窗口
                showSecureDialog();
                if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    checkUpdate();
                }
            }

        } else {//不是第一次安装、数据未清除过，忽略权限申请：打开此页面即提示副窗口

            // 弹窗提示副窗口
            showSecureDialog();
            permissionLayout.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // This branch checks only storage and phone state, not the two location
                // permissions.
                if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    // 语音
                    initSpeech();
                    // 推送
                    initPushServices();
                } else {
                    permissionLayout.setVisibility(View.VISIBLE);
                }
            } else {
                initSpeech();
                // 推送
                initPushServices();
            }

            if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                checkUpdate();
            }
        }

    }

    /**
     * 展示权限申请前的副窗口：点击下一步、忽略
     */
    private void showPermissionDialog() {
        if (!BaseApplication.getPreferences().getBoolean("isShowPerDF", false)) {
            // 显示向用户解释权限用途的副窗口,点击下一步、设置,一次性加载:isShowPerDF
            View view = UIUtils.inflate(R.layout.dialog_show_per);
            TextView tv_info = view.findViewById(R.id.tv_info);
            String info = "请允许" + getString(R.string.app_name) + "使用“存储”、“位置”和“设备信息或电话”权限";
            tv_info.setText(info);
            view.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    permissionDialog.dismiss();
                    BaseApplication.getPreferences().edit().putBoolean("isShowPerDF", true).apply();//下次不再显示此提示
                    permissionLayout.setVisibility(View.VISIBLE);
                    showSecureDialog();
                    if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        checkUpdate();
                    }

                }
            });
            view.findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    permissionDialog.dismiss();
                    BaseApplication.getPreferences().edit().putBoolean("isShowPerDF", true).apply();//下次不再显示此提示
                    checkPermissions(true);
                }
            });

            //  权限解释窗口
            permissionDialog = DialogUtils.centerDialog4(this, view);
            permissionDialog.setCancelable(false);
            permissionDialog.setCanceledOnTouchOutside(false);
            permissionDialog.show();
        } else {
            checkPermissions(false);
        }


    }

    /**
     * Returns early when the permission explanation is open, so the two never stack; a button
     * there calls this again. It also returns when the feature flag is off (default "0"), when
     * this user already agreed, or when the dialog is already up.
     */
    private void showSecureDialog() {

        if (permissionDialog != null && permissionDialog.isShowing()) {
            return;
        }
        if (prefs.getString("open_guard_window", "0").equals("0")) {//隐私保护弹窗不开启
            return;
        }
        // The agreement key is per user: username abc reads "abc:isReadSecure", so a different
        // login sees the dialog again.
        if (prefs.getBoolean(prefs.getString("username", "") + ":isReadSecure", false)) {//已经同意该隐私协议了
            return;
        }
        if (secureDialog != null && secureDialog.isShowing()) {
            return;
        }
        // 显示安全协议内容的副窗口，点击下一步、退出登录
        View view = UIUtils.inflate(R.layout.dialog_show_secure);
        WebView view1 = view.findViewById(R.id.webview);
        //自适应屏幕
        view1.getSettings().setUseWideViewPort(true);
        view1.getSettings().setLoadWithOverviewMode(true);
        view1.getSettings().setDefaultTextEncodingName("UTF-8");
        // 支持js
        view1.getSettings().setJavaScriptEnabled(true);
        view1.setInitialScale(0);
        System.out.println("测试公告内容" + prefs.getString("guard_safe_content", ""));
        // The agreement HTML comes from the stored guard_safe_content, wrapped by getHtmlData and
        // loaded with no base URL.
        view1.loadDataWithBaseURL(null, UIUtils.getHtmlData(prefs.getString("guard_safe_content", "")), "text/html", "utf-8", null);
        // Declining opens login and finishes this activity; no agreement is stored, so the dialog
        // returns on the next visit.
        view.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击退出登录，关闭页面，跳转登录页
                secureDialog.dismiss();
                startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                finish();
            }
        });
        view.findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 同意协议，关闭窗口并记录
                secureDialog.dismiss();
                prefs.edit().putBoolean(prefs.getString("username", "") + ":isReadSecure", true).apply();
            }
        });

        //  隐私协议窗口

        secureDialog = DialogUtils.centerDialog4(this, view);
        secureDialog.setCancelable(false);
        secureDialog.setCanceledOnTouchOutside(false);
        secureDialog.show();

    }

    /**
     * 展示权限申请提示窗口
     */
    public void showPermissionTips() {

        //  权限解释窗口
        View view = UIUtils.inflate(R.layout.layout_show_tips);
        TextView tv_info = view.findViewById(R.id.tv_info);
        String info = "请允许" + getString(R.string.app_name) + "使用“存储”、“位置”和“设备信息或电话”权限";
        tv_info.setText(info);
        permissionTipDialog = DialogUtils.topDialog(this, view);
        permissionTipDialog.setCancelable(false);
        permissionTipDialog.setCanceledOnTouchOutside(false);
        permissionTipDialog.show();

    }

    /**
     * Both buttons show the tip bar again and close the tip dialog. "Settings" also opens this
     * app's details page, where the user can grant the permissions by hand.
     */
    private void showPermissionDeniedDialog() {
        //权限申请失败的提示
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("需要您允许位置权限，才能更好地接单。\n\n请点击\"设置\"-\"权限\"-打开所需权限。");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                permissionLayout.setVisibility(View.VISIBLE);
                if (permissionTipDialog != null && permissionTipDialog.isShowing()) {
                    permissionTipDialog.dismiss();
                }
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                permissionLayout.setVisibility(View.VISIBLE);
                if (permissionTipDialog != null && permissionTipDialog.isShowing()) {
                    permissionTipDialog.dismiss();
                }
                openAppSettings();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Cancel finishes the activity. Settings opens the unknown-source page for this package with
     * code 10086, whose return onActivityResult handles.
     */
    private void showUnknownSourceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("安装应用需要打开未知来源权限，请去设置中开启权限");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                Uri packageURI = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                startActivityForResult(intent, 10086);
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * The catch covers devices that have no activity for the app-details settings action.
     */
    private void openAppSettings() {
        try {
            // 跳转到应用详情设置页
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));

            startActivity(intent);
        } catch (Exception e) {
            UIUtils.showToastSafe("您的手机不支持直接打开应用设置，请手动在设置中允许应用所需权限");
        }
    }

    /**
     * From API 26 a service started from here must use startForegroundService.
     */
    private void startLocationService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(HomeActivity.this, LocationService.class));
        } else {
            startService(new Intent(HomeActivity.this, LocationService.class));
        }
    }

    /**
     * One handler serves all MARK_ requests from this activity. Its JSON-error path sends the URL,
     * raw content and username to the crash report and drops any error while doing so.
     */
    private Handler handler = new BaseHandler(this) {


        @Override
        public void requstJsonError(Message handler, Exception e) {
            try {
                Bundle bundle = handler.getData();
                CrashReport.putUserData(HomeActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(HomeActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(HomeActivity.this, "content", handler.obj + "");
                CrashReport.putUserData(HomeActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception ec) {
            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            Gson gson = new Gson();
            switch (mark) {
                // An ok login saves the credentials and user id (key "usetid"); any other errmsg
                // blanks the stored password. The location service starts in both cases.
                case MARK_LOGIN:
                    LoginServerResponse loginResponse = gson.fromJson(jsonObj.toString(), LoginServerResponse.class);
                    if (loginResponse.errmsg.equalsIgnoreCase("ok")) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("username", username);
                        editor.putString("password", password);
                        editor.putString("usetid", loginResponse.data.user_id);
                        editor.apply();
                        startLocationService();
                    } else {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("password", "");
                        editor.apply();
                        startLocationService();
                    }

                    break;
                // Parses the four version fields and compares them. Any parse or null-field
                // failure is dropped, so no dialog appears.
                case MARK_VERSION:

                    try {
                        GetVersionServerResponse versionResponse = gson.fromJson(jsonObj.toString(), GetVersionServerResponse.class);
                        serverVersion = versionResponse.data.version;
                        updateTips = versionResponse.data.tips;
                        newestVersion = versionResponse.data.newest_version;
                        apkUrl = versionResponse.data.url;
                        compareVersion();
                    } catch (Exception e) {

                    }

                    break;
                // Each of the three flags is stored with a default when empty: "0", "1" and "0".
                // commit writes synchronously before UserInfoEvent goes out, so subscribers read
                // the new values.
                case MARK_USER_INFO:
                    userInfo = gson.fromJson(jsonObj.toString(), UserInfoResponse.class);
                    if (!TextUtils.isEmpty(userInfo.data.is_open_building_type)) {
                        prefs.edit().putString("is_open_building_type", userInfo.data.is_open_building_type).commit();
                    } else {
                        prefs.edit().putString("is_open_building_type", "0").commit();
                    }

                    if (!TextUtils.isEmpty(userInfo.data.is_show_courier_income_ranking)) {
                        prefs.edit().putString("is_show_courier_income_ranking", userInfo.data.is_show_courier_income_ranking).commit();
                    } else {
                        prefs.edit().putString("is_show_courier_income_ranking", "1").commit();
                    }

                    if (!TextUtils.isEmpty(userInfo.data.is_show_qiangdan_alert)) {
                        prefs.edit().putString("is_show_qiangdan_alert", userInfo.data.is_show_qiangdan_alert).commit();
                    } else {
                        prefs.edit().putString("is_show_qiangdan_alert", "0").commit();
                    }

                    EventBus.getDefault().post(new UserInfoEvent(userInfo));
                    break;
                // Rebuilds groupList as the two defaults followed by the server groups; 3 server
                // groups give 5 entries with index 1 selected. The event carries this same list
                // instance.
                case MARK_GROUPS:
                    QunZuResopnse response = new Gson().fromJson(jsonObj.toString(), QunZuResopnse.class);
                    groupList.clear();
                    groupList.add(allGroupItem);
                    groupList.add(selectedGroupItem);
                    groupList.addAll(response.data);
                    EventBus.getDefault().post(new NameBeansEvent(groupList));
                    break;
            }
        }

        @Override
        public void onRequestError(Message handler) {
        }

        // A password error opens login on top; this activity is not finished.
        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {

            Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
            startActivity(intent);
        }


        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

    };


    /**
     * Lets other screens replace the cached profile; the same UserInfoEvent goes out as after a
     * fresh load.
     */
    public void setUserInfo(UserInfoResponse userInfo) {
        this.userInfo = userInfo;
        EventBus.getDefault().post(new UserInfoEvent(userInfo));
    }

    /**
     * Shows a top tip for the call permission; onRequestPermissionsResult closes it after any
     * permission result.
     */
    public void showCallPermissionTips() {
        //  权限解释窗口
        View view = UIUtils.inflate(R.layout.layout_show_tips);
        TextView tv_info = view.findViewById(R.id.tv_info);
        String info = "请允许" + getString(R.string.app_name) + "使用“拨打电话”权限";
        tv_info.setText(info);
        TextView des_info = view.findViewById(R.id.tv_des);
        String des = "为了您直接联系我们，我们需要您授权拨打电话权限，具体信息可以在设置-隐私协议中查看。如不授权将无法使用拨打电话功能，但不影响您正常使用APP其他功能。";
        des_info.setText(des);
        callPermissionDialog = DialogUtils.topDialog(this, view);
        callPermissionDialog.setCancelable(false);
        callPermissionDialog.setCanceledOnTouchOutside(false);
        callPermissionDialog.show();
    }


}
