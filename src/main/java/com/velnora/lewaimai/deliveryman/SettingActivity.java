/*
 * Settings screen that keeps four on/off switches in shared preferences, signs the user out, opens
 * the two agreement pages and the app's system settings, and checks for, downloads and installs
 * app updates. An update check starts in onResume or from the version row through checkUpdate, and
 * the reply reaches versionHandler. versionHandler fills the version fields and calls
 * compareVersion, which sets needUpdate and forceUpdate and then shows showUpdateDialog. Accepting
 * that dialog runs downloadApk, which streams the file on an OkHttp thread. It then asks for any
 * missing storage or install permission, and the install finishes in installApk either directly or
 * from the permission callbacks. The apkFile field carries the downloaded file from the download
 * to those later install paths.
 */
package com.velnora.lewaimai.deliveryman;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.function.xieyi.AgreementActivity;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.GetVersionServerResponse;
import com.velnora.lewaimai.deliveryman.javabean.NormalRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.service.KeepLiveService2;
import com.velnora.lewaimai.deliveryman.service.LocationService;
import com.velnora.lewaimai.deliveryman.utils.FileUtils;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.MD5;
import com.velnora.lewaimai.deliveryman.utils.MyLogUtils;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.utils.VideoPlayManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The activity is the click listener for every view it registers in initView, so a new clickable
 * view also needs a case in onClick.
 */
public class SettingActivity extends BaseActivity {

    /**
     * Passed to requestPermissions in the download callback and matched in
     * onRequestPermissionsResult; it must differ from 10086, the code used for the unknown-sources
     * settings screen.
     */
    private static final int storagePermissionRequestCode = 9;
    private ImageView bellImage,shakeImage,tuisongImage,gexinghuaImage;
    private TextView checkVersionsText;
    /**
     * Each flag mirrors a boolean preference loaded in initView. Its toggle method flips it and
     * writes it back, so after each click the field and the stored value agree.
     */
    private boolean tipVoiceOn,shakeOn,tuisongOn,gexinghuaOn,workOn;
    private SharedPreferences prefs;
    /**
     * Read once in initView and sent with each version-check request.
     */
    private String username,password;
    /**
     * compareVersion sets needUpdate and forceUpdate together. checkingVersion is true only after
     * a tap on the version row, so only a manual check shows the "already newest" text.
     */
    private boolean needUpdate,checkingVersion,forceUpdate;
    /**
     * Filled from the version reply. A local version below serverVersion makes the update forced;
     * a version at or above it but below newestVersion makes it optional. downloadUrl supplies
     * both the download address and the stored file name.
     */
    private String serverVersion,updateTips,newestVersion,downloadUrl;
    /**
     * Set by downloadApk and read later by onRequestPermissionsResult and onActivityResult, which
     * run after the download thread has returned. It stays null until a download has started.
     */
    private File apkFile;
    /**
     * A new dialog is built for each download; while bytes arrive its progress is set from the
     * main looper.
     */
    private ProgressDialog progressDialog;

    private LinearLayout xieyiLayout;
    private TextView xieyiText,zhengceText;

    /**
     * Loads the layout, registers the click targets, copies the stored flags into fields and
     * paints each switch to match.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_setting);
        bellImage = (ImageView) findViewById(R.id.iv_bell);
        bellImage.setOnClickListener(this);
        shakeImage = (ImageView) findViewById(R.id.iv_sheck);
        shakeImage.setOnClickListener(this);
        tuisongImage = (ImageView) findViewById(R.id.iv_tuisong);
        tuisongImage.setOnClickListener(this);
        gexinghuaImage = (ImageView) findViewById(R.id.iv_gexinghua);
        gexinghuaImage.setOnClickListener(this);
        findViewById(R.id.btn_exit).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.rl_check_versions).setOnClickListener(this);
        findViewById(R.id.rl_per).setOnClickListener(this);
        checkVersionsText = (TextView) findViewById(R.id.tv_check_versions);
        // The same preferences object is later written by the toggle methods and by logout.
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // Missing keys default to on for isTipVoice, isShake and isgexin and to off for
        // is_tuisong, so a first run shows three switches on and one off.
        tipVoiceOn = prefs.getBoolean("isTipVoice", true);
        shakeOn = prefs.getBoolean("isShake", true);
        tuisongOn = prefs.getBoolean("is_tuisong", false);
        workOn = prefs.getBoolean("isWork", true);
        gexinghuaOn = prefs.getBoolean("isgexin", true);
        // Each switch image shows button_turn_on or button_turn_off according to its flag; the
        // toggle methods keep this pairing when they flip the flag.
        if (gexinghuaOn) {
            gexinghuaImage.setBackgroundResource(R.mipmap.button_turn_on);
        } else {
            gexinghuaImage.setBackgroundResource(R.mipmap.button_turn_off);
        }
        if (tipVoiceOn) {
            bellImage.setBackgroundResource(R.mipmap.button_turn_on);
        } else {
            bellImage.setBackgroundResource(R.mipmap.button_turn_off);
        }
        if (shakeOn) {
            shakeImage.setBackgroundResource(R.mipmap.button_turn_on);
        } else {
            shakeImage.setBackgroundResource(R.mipmap.button_turn_off);
        }
        if (tuisongOn) {
            tuisongImage.setBackgroundResource(R.mipmap.button_turn_on);
        } else {
            tuisongImage.setBackgroundResource(R.mipmap.button_turn_off);
        }

        xieyiLayout = (LinearLayout) findViewById(R.id.ll_xieyi);
        xieyiText = (TextView) findViewById(R.id.tv_xieyi);
        zhengceText = (TextView) findViewById(R.id.tv_zhengce);
        // setFlags replaces the paint's whole flag set with the underline flag, rather than adding
        // to the existing flags.
        xieyiText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        zhengceText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        xieyiText.setOnClickListener(this);
        zhengceText.setOnClickListener(this);


    }

    /**
     * Only request code 10086 is handled, the one used by showUnknownSourceDialog; resultCode is
     * ignored and the install permission is checked again instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10086) {
            // The settings page reports nothing back, so the permission itself is asked for.
            if (getPackageManager().canRequestPackageInstalls()) {
                // Installs the file written by the last download, held in apkFile.
                installApk(apkFile);
            } else {
                UIUtils.showToastSafe("未开启权限，不能安装更新");
            }
        }
    }

    /**
     * A single switch over the view ids registered in initView; a click on any other id does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_exit:
                showExitDialog();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_bell:
                toggleTipVoice();
                break;
            case R.id.iv_sheck:
                toggleShake();
                break;
            case R.id.iv_tuisong:
                toggleTuisong();
                break;
            case R.id.iv_gexinghua:
                toggleGexinghua();
                break;
            case R.id.rl_check_versions:
                // Set before the request so that, if no update is found, showUpdateDialog reports
                // the latest-version text for this tap; the automatic check in onResume leaves it
                // false.
                checkingVersion = true;
                checkUpdate();
                break;
            case R.id.rl_per:
                openAppSettings(SettingActivity.this);
                break;
            case R.id.tv_xieyi:
                Intent xieyi = new Intent(SettingActivity.this, AgreementActivity.class);
                // Both links open AgreementActivity and differ only in the type extra: 0 for
                // tv_xieyi and 1 for tv_zhengce.
                xieyi.putExtra("type","0");
                startActivity(xieyi);
                break;
            case R.id.tv_zhengce:
                Intent zhengce = new Intent(SettingActivity.this, AgreementActivity.class);
                zhengce.putExtra("type","1");
                startActivity(zhengce);
                break;
        }
    }

    /**
     * Runs only from the exit dialog, after the push unbind callback. It clears the stored
     * password, visiblepass and both location times, stops LocationService, and replaces this
     * screen with LoginActivity. The stored username is kept.
     */
    private void logout() {
        VideoPlayManager.getInstance().stopPlay();
        //把密码清空
        prefs.edit().putString("password", null).commit();
        // Each commit writes synchronously, so the cleared values are on disk before LoginActivity
        // starts.
        prefs.edit().putString("visiblepass", null).commit();
        // Resetting both times to 0 means the next session starts its location timing from zero.
        prefs.edit().putLong("locationUpTime",0).commit();
        prefs.edit().putLong("locationTime",0).commit();
        Intent locationIntent = new Intent(SettingActivity.this, LocationService.class);

        stopService(locationIntent);

        Intent loginIntent = new Intent(SettingActivity.this, LoginActivity.class);
        startActivity(loginIntent);
        finish();
    }

    //解绑个推
    private void unbindPush(String username) {
        // Unbinding is skipped when the push SDK has no client id; the alias passed is the MD5 of
        // the username.
        if (PushManager.getInstance().getClientid(getApplicationContext()) != null) {
            // The result is only logged, and logout goes ahead whatever it is.
            boolean isSuccess = PushManager.getInstance().unBindAlias(getApplicationContext(), MD5.MD5(username), true);

            Log.e("LoginActivity", "onReceiveClientId -> " + isSuccess + "MD5:" + MD5.MD5(username));
        }
    }

    // 安装apk
    private void installApk(File file) {
        // ACTION_VIEW with the package-archive MIME type passes the file to the system installer.
        // NEW_TASK starts the installer in its own task.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        //判断版本是否是7.0及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //产生content://Uri的内容提供者
            uri = FileProvider.getUriForFile(SettingActivity.this, UIUtils.getAppName(SettingActivity.this) + ".fileprovider", file);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Before 7.0 a plain file URI is passed to the installer.
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Created on the main thread with that thread's looper, so the download thread can post
     * message 99 here to show the permission dialog on the UI thread.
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
     * Flips the flag, swaps the image and saves with apply, which writes to disk in the
     * background.
     */
    private void toggleTipVoice() {
        if (tipVoiceOn) {
            tipVoiceOn = false;
            bellImage.setBackgroundResource(R.mipmap.button_turn_off);
        } else {
            tipVoiceOn = true;
            bellImage.setBackgroundResource(R.mipmap.button_turn_on);
        }
        prefs.edit().putBoolean("isTipVoice", tipVoiceOn).apply();
    }

    /**
     * Same pattern as toggleTipVoice, for the isShake key.
     */
    private void toggleShake() {
        if (shakeOn) {
            shakeOn = false;
            shakeImage.setBackgroundResource(R.mipmap.button_turn_off);
        } else {
            shakeOn = true;
            shakeImage.setBackgroundResource(R.mipmap.button_turn_on);
        }
        prefs.edit().putBoolean("isShake", shakeOn).apply();
    }


    /**
     * Shows an empty dialog, then replaces its window content with dialog_exit and looks up both
     * buttons in that window.
     */
    private void showExitDialog() {
        final AlertDialog exitDialog = new AlertDialog.Builder(this).create();
        exitDialog.show();
        Window window = exitDialog.getWindow();
        window.setContentView(R.layout.dialog_exit);
        Button cancelBtn = window.findViewById(R.id.bt_cancel);
        Button confirmBtn = window.findViewById(R.id.bt_confirm);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final LoadingDialog loadingDialog = new LoadingDialog(SettingActivity.this, "正在退出登录，请稍等...");
                loadingDialog.show();
                // Both push services are unbound. The cloud push unbind is asynchronous, and its
                // success and failure callbacks do the same steps, so logout happens whether or
                // not unbinding succeeds.
                unbindPush(prefs.getString("username", ""));
                PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        exitDialog.dismiss();
                        logout();
                    }

                    @Override
                    public void onFailed(String s, String s1) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        exitDialog.dismiss();
                        logout();
                    }
                });
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.cancel();
            }
        });
    }


    /**
     * Reached from installHandler and from onRequestPermissionsResult when the install permission
     * is missing. The dialog cannot be dismissed by back or outside taps: cancel closes this
     * activity, and "settings" opens this package's unknown-sources screen with code 10086, so
     * onActivityResult can try the install again.
     */
    private void showUnknownSourceDialog() {
        //提示用户开启权限
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("安装应用需要打开未知来源权限，请去设置中开启权限");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Uri packageURI = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                startActivityForResult(intent, 10086);
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Besides flipping the flag, this starts or stops KeepLiveService2. On API 26 and up
     * startForegroundService is used, which requires the service to call startForeground soon
     * after it starts.
     */
    private void toggleTuisong() {
        if (tuisongOn) {
            tuisongOn = false;
            tuisongImage.setBackgroundResource(R.mipmap.button_turn_off);
            Intent tuisongService = new Intent(SettingActivity.this, KeepLiveService2.class);

            stopService(tuisongService);
        } else {
            tuisongOn = true;
            tuisongImage.setBackgroundResource(R.mipmap.button_turn_on);

            Intent tuisongService = new Intent(SettingActivity.this, KeepLiveService2.class);

            if (Build.VERSION.SDK_INT >= 26) {
                startForegroundService(tuisongService);
            } else {
                startService(tuisongService);
            }
        }
        prefs.edit().putBoolean("is_tuisong", tuisongOn).apply();
    }

    private void toggleGexinghua() {
        if (gexinghuaOn) {
            gexinghuaOn = false;
            gexinghuaImage.setBackgroundResource(R.mipmap.button_turn_off);
        } else {
            gexinghuaOn = true;
            gexinghuaImage.setBackgroundResource(R.mipmap.button_turn_on);
        }
        prefs.edit().putBoolean("isgexin", gexinghuaOn).apply();
    }

    /**
     * Sends the stored credentials with the CHECK_UPDATE endpoint and mark 0. The reply arrives in
     * versionHandler.requestSuccess under case 0.
     */
    private void checkUpdate() {
        HashMap<String, String> jsonReq = NormalRequest.NormalRequest(username, password, LewaimaiApi.CHECK_UPDATE);
        SendRequestToServicer.sendRequest(jsonReq, LewaimaiApi.CHECK_UPDATE, versionHandler, 0, SettingActivity.this);
    }

    // 校验版本号是否可更新
    private void compareVersion() {
        // Example: local 2.1.0, serverVersion 2.0.0, newestVersion 2.2.0 fails the first test and
        // passes the second, so the update is optional. Local 1.9.0 makes it forced, and local
        // 2.2.0 means no update.
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String localVersion = info.versionName;
            if (UIUtils.compareVersionName(localVersion, serverVersion) < 0) {
                needUpdate = true;
                forceUpdate = true;
            } else if (UIUtils.compareVersionName(localVersion, serverVersion) >= 0 && UIUtils.compareVersionName(localVersion, newestVersion) < 0) {
                needUpdate = true;
                forceUpdate = false;
            } else {
                needUpdate = false;
                forceUpdate = false;
            }
            showUpdateDialog();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 显示软件升级对话框
    private void showUpdateDialog() {

        // The dialog cannot be dismissed by back or outside taps, so the user must pick a button.
        // "Later" closes this activity when the update is forced.
        if (needUpdate) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("发现新版本")
                    .setMessage("最新版本：" + newestVersion + "\n\n" + updateTips)
                    .setCancelable(false)
                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Starts the download; the dialog closes, as a positive button does by
                            // default.
                            downloadApk();
                        }
                    })
                    .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            if (forceUpdate) {
                                finish();
                            }
                        }
                    });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

        } else {
            // Text changes only for a manual check and the flag is cleared, so a later automatic
            // check stays silent.
            if (checkingVersion) {
                checkVersionsText.setText("当前已是最新版本");
                checkingVersion = false;
            }
        }
    }

    /**
     * Only a successful reply with mark 0 is acted on. A JSON error is reported to Bugly, and
     * every other callback does nothing.
     */
    private Handler versionHandler = new BaseHandler(this) {
        Gson gson = new Gson();

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case 0://校验最新版本
                    // The reply is parsed by round-tripping the JSON text through Gson into
                    // GetVersionServerResponse.
                    GetVersionServerResponse getVersionServerResponse = gson.fromJson(jsonObj.toString(), GetVersionServerResponse.class);
                    serverVersion = getVersionServerResponse.data.version;
                    updateTips = getVersionServerResponse.data.tips;
                    newestVersion = getVersionServerResponse.data.newest_version;
                    downloadUrl = getVersionServerResponse.data.url;
                    // All four fields are set before compareVersion reads them.
                    compareVersion();
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            // Attaches the request url from the message bundle, the raw message content and the
            // stored username as user data before posting the exception. Any failure while
            // reporting is swallowed.
            try {
                Bundle b = msg.getData();
                CrashReport.putUserData(SettingActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(SettingActivity.this, "url", b.getString("url"));
                CrashReport.putUserData(SettingActivity.this, "content", "" + msg.obj);
                CrashReport.putUserData(SettingActivity.this, "username", BaseApplication.getPreferences().getString("username",""));
                CrashReport.postCatchedException(e);
            } catch (Exception e2) {

            }
        }

        @Override
        public void onRequestError(Message msg) {

        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {

        }
    };

    /**
     * 下载apk文件
     */
    private void downloadApk() {
        // The dialog cannot be dismissed by back or outside taps, so it stays up until a callback
        // dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("下载中");
        progressDialog.setMessage("正在下载更新文件...");
        //获取文件存储的固定路径
        String target = FileUtils.getUpdateFilePath(this, FileUtils.getFileName(downloadUrl));
        apkFile = new File(target);
        // 下载前 首先先判断 之前是否已下载过 是则删除 然后重新下载
        if (apkFile.exists()) {
            // Only a regular file is deleted; a directory at the same path is left in place.
            if (apkFile.isFile()) {
                apkFile.delete();
            }
        }
        //创建okHttpClient对象
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(600, TimeUnit.SECONDS)
                .build();

        MyLogUtils.printf(1, "dow", downloadUrl);
        Request request = new Request.Builder().url(downloadUrl).build();
        final String filePath = target;
        // Shown before enqueue; both callbacks below run on OkHttp's thread, not the main thread.
        progressDialog.show();
        Call mCall = mOkHttpClient.newCall(request);
        mCall.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // For a forced update a failed download closes the activity; otherwise the user
                // can try again from the version row.
                progressDialog.dismiss();
                UIUtils.showToastSafe("下载失败！请重试");
                if (forceUpdate) {
                    finish();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Streams the body in 2048-byte chunks into filePath, posting progress to the main
                // looper after each chunk, then moves on to the permission checks and the install.
                InputStream is = null;
                byte[] buf = new byte[2048];
                FileOutputStream fos = null;
                try {
                    // A non-success status becomes an IOException, so it takes the same catch path
                    // to onFailure as a read or write error.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    is = response.body().byteStream();
                    final long totalSize = response.body().contentLength();
                    long downloadSize = 0;
                    apkFile = new File(filePath);
                    fos = new FileOutputStream(apkFile);
                    int len = 0;
                    while ((len = is.read(buf)) != -1) {
                        // A final copy is needed because each posted Runnable reads the count
                        // after the loop has moved on. Example: with a 5,000,000-byte body, three
                        // full chunks post progress 2048, 4096 and 6144 against a maximum of
                        // 5,000,000.
                        final long finalDownloadSize = downloadSize + len;
                        fos.write(buf, 0, len);
                        //刷新主线程的进度UI
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The int casts keep exact progress only for files under about 2
                                // GB. contentLength is -1 when the server sends no length.
                                progressDialog.setMax((int) totalSize);
                                progressDialog.setProgress((int) (finalDownloadSize * 1.0));
                            }
                        });
                        downloadSize = finalDownloadSize;
                    }
                    fos.flush();
                    // Starts chmod 644 on the file as a separate process without waiting for it; a
                    // failure to start is ignored.
                    String[] command = {"chmod", "644", apkFile.getPath()};
                    ProcessBuilder builder = new ProcessBuilder(command);
                    try {
                        builder.start();
                    } catch (IOException e) {
                    }
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    // Close errors are ignored so the second try still closes the output stream.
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
                // Missing storage permission ends this path with a request, and
                // onRequestPermissionsResult continues from there. With it granted, API 26 and up
                // also needs the install permission.
                if (ContextCompat.checkSelfPermission(SettingActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SettingActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, storagePermissionRequestCode);
                } else {
                    //8.0
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        //先判断有没有权限
                        boolean b = getPackageManager().canRequestPackageInstalls();
                        // The dialog must be built on the UI thread, so the missing-permission
                        // case is sent through installHandler instead of calling
                        // showUnknownSourceDialog here.
                        if (!b) {
                            //提示用户开启权限
                            installHandler.sendEmptyMessage(99);
                        } else {
                            installApk(apkFile);
                        }
                    } else {
                        installApk(apkFile);
                    }
                }
                // Reached on every success path; on an error path onFailure has already dismissed
                // the dialog.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Checks for updates on every resume, including a return from the settings or agreement
     * screens, so the update dialog can appear again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkUpdate();
    }

    /**
     * Turns on translucent status and navigation bars on API 19 and up, and starts with
     * checkingVersion false so the first automatic check is silent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        checkingVersion = false;
    }

    /**
     * Runs on the main thread, so the missing install permission can open showUnknownSourceDialog
     * directly. It repeats the download callback's install branch, using apkFile.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == storagePermissionRequestCode) {
            // An empty result array, as when the request is interrupted, counts as a denial.
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                UIUtils.showToastSafe("请允许使用写的权限！");
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
                    showUnknownSourceDialog();
                } else {
                    installApk(apkFile);
                }
            }
        }
    }


    /**
     * 跳转到当前应用对应的设置界面
     */
    public void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // API 9 and up opens this package's app details screen; older versions open the settings
        // app's InstalledAppDetails class with the package name as an extra.
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        startActivity(intent);
    }

}
