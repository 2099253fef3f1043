/*
 * Shows the courier's own profile screen. It loads the account from the server, fills the header,
 * level, verification, insurance and ranking views from the reply, and saves flags from that reply
 * in shared preferences. Every server call goes through SendRequestToServicer with requestHandler
 * and an int mark, and requestSuccess switches on that mark to choose its handling. Work state is
 * kept in the "isWork" preference plus workStatusMode (0 online, 1 busy, 2 off work);
 * refreshWorkState and then refreshStatusView turn those into the switch image and the status
 * chip. Changing the avatar runs the camera or gallery, then a square crop, then an upload, then a
 * server call that records the new path.
 */
package com.velnora.lewaimai.deliveryman.function;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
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
import com.soundcloud.android.crop.Crop;
import com.squareup.picasso.Picasso;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.deliveryman.HomeActivity;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.SettingActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseFragment;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.function.classify.ErrandClassifyActivity;
import com.velnora.lewaimai.deliveryman.function.income.IncomeActivity;
import com.velnora.lewaimai.deliveryman.function.sales.PerformanceActivity;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.ChangeWorkStatusRequst;
import com.velnora.lewaimai.deliveryman.javabean.ChangeWorkStatusResponse;
import com.velnora.lewaimai.deliveryman.javabean.FloorBean;
import com.velnora.lewaimai.deliveryman.javabean.NormalRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.javabean.UpdateImgResponse;
import com.velnora.lewaimai.deliveryman.javabean.UpdatePhotoRequest;
import com.velnora.lewaimai.deliveryman.javabean.UpyunInfo;
import com.velnora.lewaimai.deliveryman.javabean.UserInfoResponse;
import com.velnora.lewaimai.deliveryman.service.LocationService;
import com.velnora.lewaimai.deliveryman.utils.ActivityUtils;
import com.velnora.lewaimai.deliveryman.utils.CircleTransform;
import com.velnora.lewaimai.deliveryman.utils.DialogUtils;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.MD5;
import com.velnora.lewaimai.deliveryman.utils.StringRandom;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.utils.UploadImageDialogBulder;
import com.velnora.lewaimai.deliveryman.utils.VideoPlayManager;
import com.velnora.lewaimai.deliveryman.utils.spinerwidget.AbstractSpinerAdapter;
import com.velnora.lewaimai.deliveryman.utils.spinerwidget.NormalPopAdapter;
import com.velnora.lewaimai.deliveryman.utils.spinerwidget.SpinerPopWindow3;
import com.velnora.lewaimai.deliveryman.utils.tencentUpUtils.UpCompleteListener;
import com.velnora.lewaimai.deliveryman.utils.tencentUpUtils.UpProgressListener;
import com.velnora.lewaimai.deliveryman.utils.tencentUpUtils.UploadManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 我
 *
 */
public class AllTimeFragment extends BaseFragment {

    /**
     * Request code for the camera intent. onActivityResult matches it to crop the captured image
     * stored at imageUri.
     */
    public static final int takePhotoCode = 4;

    /**
     * Receives the replies to every request this fragment sends. Each override dismisses the
     * shared loadingDialog when it is showing, so a spinner opened by changeWorkStatus or
     * setBusyStatus closes whatever the outcome.
     */
    public Handler requestHandler = new BaseHandler(activity) {

        @Override
        public void requstJsonError(Message msg, Exception e) {
            // A JSON parse failure is sent to the crash reporter with the request url, the raw
            // message body and the stored username attached as extra data. Any error raised while
            // reporting is swallowed, so this handler itself never throws.
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Bundle bundle = msg.getData();
                CrashReport.putUserData(activity, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(activity, "url", bundle.getString("url"));
                CrashReport.putUserData(activity, "content", msg.obj + "");
                CrashReport.putUserData(activity, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e); // bugly会将这个throwable上报
            } catch (Exception e1) {
            }

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // mark is the int passed to SendRequestToServicer, so each case pairs with one request
            // method: userInfoMark with requestUserInfo, upyunInfoMark with requestUpyunInfo,
            // workStatusMark with changeWorkStatus, updatePhotoMark with updateHeadImage, and
            // setBusyMark with setBusyStatus.
            switch (mark) {
                case userInfoMark:// 保存用户信息
                    // userInfo is kept on the fragment because refreshWorkState later reads its
                    // is_busy flag. It is also handed to HomeActivity, so the host activity must
                    // be a HomeActivity.
                    userInfo = gson.fromJson(jsonObj.toString(), UserInfoResponse.class);
                    ((HomeActivity) activity).setUserInfo(userInfo);
                    userName = userInfo.data.name;
                    roleName = userInfo.data.role_name;
                    picPath = userInfo.data.pic;
                    // For courier_type "1", the order-count and income blocks stay hidden unless
                    // is_show_full_courier_income is "1". For any other type both blocks are
                    // always shown. The flag is saved with "0" as its default so it can be read
                    // from the preferences later.
                    if (userInfo.data.courier_type.equals("1")) {
                        allTimeLayout.setVisibility(View.GONE);
                        incomeLayout.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(userInfo.data.is_show_full_courier_income)) {
                            sharedPreferences.edit().putString("is_show_full_courier_income", userInfo.data.is_show_full_courier_income).commit();
                        } else {
                            sharedPreferences.edit().putString("is_show_full_courier_income", "0").commit();
                        }
                        if (!TextUtils.isEmpty(userInfo.data.is_show_full_courier_income) && userInfo.data.is_show_full_courier_income.equals("1")) {
                            allTimeLayout.setVisibility(View.VISIBLE);
                            incomeLayout.setVisibility(View.VISIBLE);
                            // An empty count or sum shows "0" instead of a blank field. The same
                            // fallback is repeated in the branch for other courier types.
                            if (TextUtils.isEmpty(userInfo.data.todayCount)) {
                                orderNumText.setText("0");
                            } else {
                                orderNumText.setText(userInfo.data.todayCount);
                            }

                            if (TextUtils.isEmpty(userInfo.data.todaySum)) {
                                priceText.setText("0");
                            } else {
                                priceText.setText(userInfo.data.todaySum);
                            }
                        }
                    } else {
                        allTimeLayout.setVisibility(View.VISIBLE);
                        incomeLayout.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(userInfo.data.todayCount)) {
                            orderNumText.setText("0");
                        } else {
                            orderNumText.setText(userInfo.data.todayCount);
                        }

                        if (TextUtils.isEmpty(userInfo.data.todaySum)) {
                            priceText.setText("0");
                        } else {
                            priceText.setText(userInfo.data.todaySum);
                        }
                    }
                    // Levels "1" to "5" map to five tier labels. Any other value leaves whatever
                    // text the previous load set.
                    if (userInfo.data.courier_level.equals("1")) {
                        levelText.setText("青铜");
                    } else if (userInfo.data.courier_level.equals("2")) {
                        levelText.setText("白银");
                    } else if (userInfo.data.courier_level.equals("3")) {
                        levelText.setText("黄金");
                    } else if (userInfo.data.courier_level.equals("4")) {
                        levelText.setText("钻石");
                    } else if (userInfo.data.courier_level.equals("5")) {
                        levelText.setText("王者");
                    }
                    //控制收入排行是否显示
                    if (!TextUtils.isEmpty(userInfo.data.is_show_courier_income_ranking)) {
                        sharedPreferences.edit().putString("is_show_courier_income_ranking", userInfo.data.is_show_courier_income_ranking).commit();
                    } else {
                        // Unlike most flags saved here, the income ranking flag defaults to "1"
                        // (shown) when the server omits it.
                        sharedPreferences.edit().putString("is_show_courier_income_ranking", "1").commit();
                    }
                    // A path that already starts with "/" is appended to imageBaseUrl as it is;
                    // otherwise a "/" is inserted. For example, "/a/b.jpg" and "a/b.jpg" both load
                    // imageBaseUrl + "/a/b.jpg". CircleTransform crops the avatar to a circle.
                    if (!TextUtils.isEmpty(picPath)) {
                        if (("" + picPath.charAt(0)).equalsIgnoreCase("/")) {
                            Picasso.with(activity).load(imageBaseUrl + picPath).
                                    transform(new CircleTransform())
                                    .into(shopLogoImage);
                        } else {
                            Picasso.with(activity).load(imageBaseUrl + "/" + picPath).
                                    transform(new CircleTransform())
                                    .into(shopLogoImage);
                        }
                    }

                    // admin_id, user_id, phone, isWork and courier_type are persisted on every
                    // load. "isWork" is true only when status is exactly "1", and refreshWorkState
                    // reads it at the end of this case.
                    adminId = userInfo.data.admin_id;
                    sharedPreferences.edit().putString("admin_id", adminId).commit();
                    sharedPreferences.edit().putString("user_id", userInfo.data.id).commit();
                    shopNameText.setText(userName);
                    sharedPreferences.edit().putString("myphone", userInfo.data.phone).apply();
                    sharedPreferences.edit().putBoolean("isWork", "1".equals(userInfo.data.status)).apply();
                    sharedPreferences.edit().putString("courier_type", userInfo.data.courier_type).apply();

                    // check_status values "0" to "3" pick the verification badge. The prompt text
                    // is shown only for "0" (not verified) and "3" (rejected), the two states
                    // where the courier has to act. Other values leave the badge unchanged.
                    if (userInfo.data.check_status.equals("0")) {//未认证
                        trueNameStatusImage.setImageResource(R.mipmap.weirenzheng);
                        trueNameText.setVisibility(View.VISIBLE);
                        trueNameText.setText("去实名认证");
                    } else if (userInfo.data.check_status.equals("1")) {//认证中
                        trueNameStatusImage.setImageResource(R.mipmap.icon_shenhezhong);
                        trueNameText.setVisibility(View.GONE);
                    } else if (userInfo.data.check_status.equals("2")) {//已认证
                        trueNameStatusImage.setImageResource(R.mipmap.yirenzheng);
                        trueNameText.setVisibility(View.GONE);
                    } else if (userInfo.data.check_status.equals("3")) {//审核失败
                        trueNameStatusImage.setImageResource(R.mipmap.icon_shenheshibai);
                        trueNameText.setVisibility(View.VISIBLE);
                        trueNameText.setText("重新认证");
                    }

                    // A missing flag or "0" stores false; any other non-empty value stores true.
                    if (!TextUtils.isEmpty(userInfo.data.is_delivery_upstairs)) {
                        if (userInfo.data.is_delivery_upstairs.equals("0")) {
                            sharedPreferences.edit().putBoolean("is_delivery_upstairs", false).commit();
                        } else {
                            sharedPreferences.edit().putBoolean("is_delivery_upstairs", true).commit();
                        }
                    } else {
                        sharedPreferences.edit().putBoolean("is_delivery_upstairs", false).commit();

                    }
                    // The insurance entry appears only when is_show_guard is "1". Then
                    // guard_status "2" shows the covered text in green, and anything else shows
                    // the uncovered text in red.
                    if (!TextUtils.isEmpty(userInfo.data.is_show_guard)) {
                        if (userInfo.data.is_show_guard.equals("1")) {//显示保障
                            insureLayout.setVisibility(View.VISIBLE);
                            if (userInfo.data.guard_status.equals("2")) {//已保障
                                insureText.setText("保障中");
                                insureText.setTextColor(0xFF58BE6B);
                            } else {
                                insureText.setText("未保障");
                                insureText.setTextColor(0xFFFF2323);
                            }
                        } else {
                            insureLayout.setVisibility(View.GONE);
                        }
                    } else {
                        insureLayout.setVisibility(View.GONE);
                    }
                    // The ranking row is hidden first and shown only for "1". An empty value or
                    // any other value therefore overrides the VISIBLE set in createContentView.
                    if (TextUtils.isEmpty(userInfo.data.is_show_courier_ranking)) {
                        rankLayout.setVisibility(View.GONE);
                    } else {
                        rankLayout.setVisibility(View.GONE);
                        if (userInfo.data.is_show_courier_ranking.equals("1")) {
                            rankLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    // Defaults to "0" when the server omits it.
                    if (!TextUtils.isEmpty(userInfo.data.is_show_qiangdan_alert)) {
                        sharedPreferences.edit().putString("is_show_qiangdan_alert", userInfo.data.is_show_qiangdan_alert).commit();
                    } else {
                        sharedPreferences.edit().putString("is_show_qiangdan_alert", "0").commit();
                    }
                    // Runs last so that the "isWork" value just saved, together with
                    // userInfo.is_busy, drives the switch image and the status chip.
                    refreshWorkState();
                    break;

                case upyunInfoMark:
                    // The bucket name and form key are cached in fields when this reply arrives.
                    // onActivityResult sends this request at the same time as it starts the
                    // upload.
                    upyunInfo = gson.fromJson(jsonObj.toString(), UpyunInfo.class);
                    bucketName = upyunInfo.data.bucket_name;
                    formApiKey = upyunInfo.data.form_api_key;
                    break;

                case workStatusMark:
                    try {
                        // Closes the spinner opened by changeWorkStatus before the state is
                        // applied.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    } catch (Exception e) {

                    }
                    ChangeWorkStatusResponse response = gson.fromJson(jsonObj.toString(), ChangeWorkStatusResponse.class);
                    // Both change flags are raised on every reply, whichever way the state went.
                    sharedPreferences.edit().putBoolean("IsNeedChangeWork", true).apply();
                    sharedPreferences.edit().putBoolean("IsNeedChangeWorkErrand", true).apply();
                    // The status reported by the server decides the new state, not the one
                    // requested. "1" (case ignored) means working and gives mode 0; anything else
                    // means off work and gives mode 2. In both branches LocationService is started
                    // if it is not already running, as a foreground service from API 26 on, where
                    // the platform requires that.
                    if (response.data.status.equalsIgnoreCase("1")) {
                        sharedPreferences.edit().putBoolean("isWork", true).apply();
                        refreshWorkState();
                        UIUtils.showToastSafe("开工");
                        if (!ActivityUtils.isServiceRunning(activity.getApplicationContext(), activity.getPackageName() + ".service.LocationService")) {
                            if (Build.VERSION.SDK_INT >=26) {
                                activity.startForegroundService(new Intent(getContext(), LocationService.class));
                            } else {
                                activity.startService(new Intent(getContext(), LocationService.class));
                            }
                        }
                        workStatusMode = 0;
                        refreshStatusView();
                    } else {
                        sharedPreferences.edit().putBoolean("isWork", false).apply();
                        refreshWorkState();
                        UIUtils.showToastSafe("停工");
                        if (!ActivityUtils.isServiceRunning(activity.getApplicationContext(), activity.getPackageName() + ".service.LocationService")) {
                            if (Build.VERSION.SDK_INT >=26) {
                                activity.startForegroundService(new Intent(getContext(), LocationService.class));
                            } else {
                                activity.startService(new Intent(getContext(), LocationService.class));
                            }
                        }
                        workStatusMode = 2;
                        refreshStatusView();
                    }
                    break;
                case updatePhotoMark:
                    // Only an errmsg of exactly "ok" counts as success. The new avatar path is
                    // then uploadedImageUrl, which uploadImage set before the upload, and it is
                    // loaded with a "/" inserted after the base url.
                    UpdateImgResponse response1 = gson.fromJson(jsonObj.toString(), UpdateImgResponse.class);
                    if (response1.errmsg.equals("ok")) {
                        picPath = uploadedImageUrl;
                        Picasso.with(activity).load(imageBaseUrl + "/" + picPath).
                                transform(new CircleTransform())
                                .into(shopLogoImage);
                        UIUtils.showToastSafe("照片设置成功");
                    }
                    break;

                case setBusyMark:
                    try {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    } catch (Exception e) {

                    }
                    // The busy state was already applied locally in the popup listener, so this
                    // case only closes the spinner and confirms.
                    UIUtils.showToastSafe("设置成功！");
                    break;

                default:
                    break;
            }
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // A password error closes the spinner and opens the login screen. The current activity
            // is not finished here, unlike in logout.
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e1) {

            }
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failed responses and network errors only close the spinner. Local state such as
            // workStatusMode and the status label stays as the caller set it.
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e1) {

            }
        }

        @Override
        public void onRequestError(Message msg) {
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e) {

            }
        }
    };
    /**
     * These marks route replies in requestSuccess, so they must stay distinct from each other.
     */
    private final static int userInfoMark = 1;
    private final static int upyunInfoMark = 2;
    private final static int workStatusMark = 3;
    private final static int updatePhotoMark = 9;
    private final static int setBusyMark = 11;
    /**
     * Passed with the permission request in checkPermissions.
     */
    private final static int permissionRequestCode = 122;


    /**
     * Messages come from the dialog built in showCameraDialog, with msg.obj holding "takePhoto",
     * "selectPic" or "cancel". The dialog is dismissed before any branch runs, so cancel needs no
     * further action.
     */
    private Handler cameraHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String string = (String) msg.obj;
            uploadImageDialog.dismiss();
            if ("takePhoto".equals(string)) {

                Log.i("cameraHandler", "takePhoto");
                takePhoto(takePhotoCode);

            } else if ("selectPic".equals(string)) {

                Log.i("cameraHandler", "selectPic");
                pickPhoto(selectPicCode);

            } else if ("cancel".equals(string)) {

                //隐藏dialog
            }

        }
    };


    /**
     * Request code for the gallery intent. It must differ from takePhotoCode and Crop.REQUEST_CROP
     * so that onActivityResult can tell the three results apart.
     */
    private static final int selectPicCode = 5;
    private ImageView workStateImage;
    private LoadingDialog loadingDialog;
    private ImageView shopLogoImage;
    private View rootView;
    private LinearLayout scanLayout;
    private LinearLayout rankLayout;
    /**
     * Set in onCreate and used as the prefix of every avatar URL.
     */
    private String imageBaseUrl;
    private String username;
    private String password;
    private Gson gson = new Gson();
    private String bucketName;
    private String formApiKey;
    private TextView shopNameText;
    private String userName;
    private String adminId;
    private String roleName;
    private TextView orderNumText;
    private TextView priceText;
    /**
     * Starts empty, so onResume skips loading the image until a user info reply has filled it.
     */
    private String picPath = "";
    private UploadImageDialogBulder uploadImageDialog;
    private UserInfoResponse userInfo;
    private UpyunInfo upyunInfo;
    private LinearLayout allTimeLayout;//全部单量
    private LinearLayout incomeLayout;
    private LinearLayout classifyLayout;//分类设置
    private SharedPreferences sharedPreferences;
    private TextView levelText;//等级
    private LinearLayout goInfoLayout;
    private ImageView trueNameStatusImage;//实名认证 审核状态
    private TextView trueNameText;//重新认证
    private LinearLayout buildingLayout;//楼栋管理
    private TextView statusText;//状态
    private ImageView statusImage;//状态图片
    private LinearLayout statusLayout;//状态布局
    private View statusView;//状态颜色view
    private ArrayList<FloorBean> floorList = new ArrayList<>();
    /**
     * Mode 2 blocks the status popup in onClick. refreshStatusView maps each mode to a label, a
     * color and the visibility of the icon.
     */
    private int workStatusMode = 0;//0-在线  1-忙碌 2-休息
    private SpinerPopWindow3 statusPopWindow;//状态popWindow
    private LinearLayout insureLayout;//保障入口
    private TextView insureText;
    /**
     * Folder for avatars on the upload side. uploadImage appends a day folder and a random file
     * name to it.
     */
    private String uploadPathPrefix = "/upload_files/image/";
    private String uploadedImageUrl;


    /**
     * 状态切换
     */
    private void initStatusPopup() {
        // The list order must match the positions handled in the listener: index 0 (online) sends
        // busy "0" and index 1 (busy) sends busy "1". The floor field of FloorBean holds the label
        // here.
        FloorBean statusBean1 = new FloorBean();
        statusBean1.floor = "在线";
        statusBean1.isSelect = true;
        FloorBean statusBean2 = new FloorBean();
        statusBean2.floor = "忙碌";
        statusBean2.isSelect = false;
        floorList.add(statusBean1);
        floorList.add(statusBean2);
        statusPopWindow = new SpinerPopWindow3(activity, new NormalPopAdapter(floorList, activity, floorList));
        statusPopWindow.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
            @Override
            public void onItemClick(int pos) {
                // Only the tapped entry stays selected, so the adapter shows a single mark.
                for (int i = 0; i < floorList.size(); i++) {

                    if (i == pos) {
                        floorList.get(i).isSelect = true;

                    } else {
                        floorList.get(i).isSelect = false;

                    }
                }
                // The mode and the label change at once, before the server answers. A failed
                // setBusyStatus request leaves the chip showing the chosen state.
                if (pos == 0) {//在线
                    workStatusMode = 0;
                    setBusyStatus("0");
                } else if (pos == 1) {
                    workStatusMode = 1;
                    setBusyStatus("1");
                }
                statusText.setText(floorList.get(pos).floor);
                refreshStatusView();
            }
        });

    }


    /**
     * 检查权限
     */
    private boolean checkPermissions() {
        // 读取存储权限
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            // Without the camera, asks for all three permissions at once and returns false, so the
            // caller stops; the user must tap again after granting.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, permissionRequestCode);
            return false;
        }
        return true;
    }

    /**
     * 获取用户信息
     */
    private void requestUserInfo() {
        // Uses the stored credentials. The reply comes back through requestSuccess under
        // userInfoMark.
        HashMap<String, String> request = NormalRequest.NormalRequest(username, password, LewaimaiApi.GET_USER_INFO_URL);
        SendRequestToServicer.sendRequest(request, LewaimaiApi.GET_USER_INFO_URL, requestHandler, userInfoMark, activity);
    }


    /**
     * 退出时弹出的确认退出框
     */
    private void showLogoutDialog() {
        // The dialog is shown first and its window content is then replaced with the exit layout.
        // The two buttons are therefore looked up from that window, not from the fragment's view.
        final AlertDialog exitDialog = new AlertDialog.Builder(activity).create();
        exitDialog.show();
        Window window = exitDialog.getWindow();
        window.setContentView(R.layout.dialog_exit);
        Button btn_cancel = (Button) window.findViewById(R.id.bt_cancel);

        Button btn_comfirm = (Button) window.findViewById(R.id.bt_confirm);
        btn_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The push alias is unbound and the cloud push account unbound before logging out.
                // Success and failure both close the exit dialog and call logout, so a push error
                // never keeps the user logged in.
                final LoadingDialog progress = new LoadingDialog(activity, "正在退出登录，请稍等...");
                progress.show();
                unbindPushAlias(sharedPreferences.getString("username", ""));
                PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {
                        if (progress != null && progress.isShowing()) {
                            progress.dismiss();
                        }
                        exitDialog.dismiss();
                        logout();
                    }

                    @Override
                    public void onFailed(String s, String s1) {
                        exitDialog.dismiss();
                        logout();
                    }
                });


            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                exitDialog.cancel();

            }
        });
    }

    /**
     * 显示状态的popup
     */
    private void showStatusPopup() {
        // Only indices 0 and 1 are touched. Mode 0 selects online and any other mode selects busy;
        // only mode 1 can reach here, because onClick blocks mode 2.
        if (workStatusMode == 0) {
            floorList.get(0).isSelect = true;
            floorList.get(1).isSelect = false;

        } else {
            floorList.get(0).isSelect = false;
            floorList.get(1).isSelect = true;
        }
        // The popup is 80px wider than the status row and shifted 40px left, so it overhangs the
        // row by 40px on each side. Its height of 90dp is converted to pixels first.
        statusPopWindow.setWidth(statusLayout.getWidth() + 80);
        statusPopWindow.setHeight(UIUtils.dip2px(90));
        statusPopWindow.showAsDropDown(statusLayout, -40, 20);
    }


    private String imageFilePath;
    private Uri imageUri;
    private Uri cropOutputUri;
    private File photoFile;

    private void uploadImage(String path) {
        // path is the cropped file. The object key is built before the upload starts so that the
        // completion callback can send the same key to the server.
        Log.i("cameraHandler", "path == " + path);
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            String date = format.format(new Date());

            // The key is uploadPathPrefix + today's yyyyMMdd + "/" + current millis + 19 random
            // letters and digits + ".jpg", so two uploads are unlikely to share a name.
            String suffix = StringRandom.getRandomCharAndNum(19);
            String prefix = System.currentTimeMillis() + "";
            String filename = date + "/" + prefix + suffix;
            uploadedImageUrl = uploadPathPrefix + filename + ".jpg";
            UpProgressListener upProgressListener = new UpProgressListener() {
                @Override
                public void onRequestProgress(final long bytesWrite, final long contentLength) {
                    // Logs the percentage sent. For example, 512 of 2048 bytes logs 25%.
                    Log.e("AddGoodsActivity", (100 * bytesWrite) / contentLength + "%");

                }
            };
            UpCompleteListener upCompleteListener = new UpCompleteListener() {
                @Override
                public void onComplete(boolean isComplete, String result) {

                    // On success, the code calls updateHeadImage, whose reply under
                    // updatePhotoMark swaps in the new avatar. On failure only a toast appears and
                    // the old avatar stays.
                    if (isComplete) {
                        UIUtils.showToastSafe("上传成功");
                        updateHeadImage(uploadedImageUrl);
                    } else {
                        UIUtils.showToastSafe("图片上传出错，请重试或检查网络连接，并允许相机和存储权限");
                    }
                }
            };
            UploadManager.getInstance().upload(uploadedImageUrl, path, upCompleteListener, upProgressListener);
        } catch (Exception e) {
            UIUtils.showToastSafe("图片上传出错，请重试或检查网络连接，并允许相机和存储权限");
        }
    }

    private void updateHeadImage(String photoUrl) {
        // Sends the uploaded object path together with the stored credentials. The reply is
        // handled in requestSuccess under updatePhotoMark.
        HashMap<String, String> request = UpdatePhotoRequest.UpdatePhotoRequest(username, password, LewaimaiApi.updatedeliverheadimg, photoUrl);
        SendRequestToServicer.sendRequest(request, LewaimaiApi.updatedeliverheadimg, requestHandler, updatePhotoMark, activity);
    }

    /**
     * 显示修改照片的Dialog框
     */
    private void showCameraDialog() {
        // cameraHandler is attached so that the dialog's buttons report back through its messages.
        // create() is called twice on the builder: first to turn off cancel on outside touch, then
        // to show the dialog.
        uploadImageDialog = UploadImageDialogBulder.getInstance(getActivity());
        uploadImageDialog.setView(R.layout.dialog_camera);
        uploadImageDialog.setCameraContent(cameraHandler);
        uploadImageDialog.create().setCanceledOnTouchOutside(false);
        uploadImageDialog.setGravity(Gravity.BOTTOM);
        uploadImageDialog.setAttributes();
        uploadImageDialog.create().show();

    }

    //openWork=1 开工 openWork= 0  停工
    private boolean isWork;
    private OpenWorkReceiver openWorkReceiver;

    private void changeWorkStatus(String openWork) {
        try {
            // openWork "1" starts work and "0" stops it. The spinner stored in loadingDialog is
            // closed by requestHandler whatever the outcome. Exceptions while building or sending
            // the request are ignored, and the work state stays unchanged.
            loadingDialog = new LoadingDialog(activity, "正在改变开工状态，请稍等...");
            loadingDialog.show();
            HashMap<String, String> request = ChangeWorkStatusRequst.ChangeWorkStatusRequst(username,
                    password, LewaimaiApi.CHANGE_WORK_STATUS, openWork);
            SendRequestToServicer.sendRequest(request, LewaimaiApi.CHANGE_WORK_STATUS, requestHandler, workStatusMark, activity);
        } catch (Exception e) {

        }
    }

    private void refreshWorkState() {
        // Defaults to true when the key is absent. Working gives mode 0, or mode 1 when the last
        // user info has a non-empty is_busy other than "0". Not working always gives mode 2.
        isWork = sharedPreferences.getBoolean("isWork", true);
        if (isWork) {
            workStateImage.setImageResource(R.mipmap.switch_open);
            workStatusMode = 0;
            if (userInfo != null && !TextUtils.isEmpty(userInfo.data.is_busy)) {
                if (userInfo.data.is_busy.equals("0")) {
                    workStatusMode = 0;
                } else {
                    workStatusMode = 1;
                }
            }
        } else {
            workStatusMode = 2;
            workStateImage.setImageResource(R.mipmap.switch_close);
        }
        refreshStatusView();
    }

    /**
     * 显示选择照片方式的dialog
     */
    private void showPhotoChooser() {
        // Builds a bottom dialog from the same camera layout as showCameraDialog but with direct
        // click listeners. Each button closes the dialog before it acts.
        View dialogView = View.inflate(activity, R.layout.dialog_camera, null);
        final Dialog bottomDialog = DialogUtils.BottomDialog(activity, dialogView);
        dialogView.findViewById(R.id.takePhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog.isShowing()) {
                    bottomDialog.dismiss();
                }
                // 拍照
                takePhoto(takePhotoCode);
            }
        });
        dialogView.findViewById(R.id.selectPic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog.isShowing()) {
                    bottomDialog.dismiss();
                }
                // 选择图片
                pickPhoto(selectPicCode);
            }
        });
        dialogView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog.isShowing()) {
                    bottomDialog.dismiss();
                }
            }
        });
        bottomDialog.show();
    }

    /**
     * 设置自己的忙碌状态
     * 0 在线 1 忙碌
     */

    private void setBusyStatus(String busy) {
        try {
            // Reuses the work-status spinner text. The reply arrives under setBusyMark, and
            // failures only close the spinner.
            loadingDialog = new LoadingDialog(activity, "正在改变开工状态，请稍等...");
            loadingDialog.show();
            HashMap<String, String> request = NormalRequest.NormalBusyRequest(username, password, LewaimaiApi.setBusy, busy);
            SendRequestToServicer.sendRequest(request, LewaimaiApi.setBusy, requestHandler, setBusyMark, activity);
        } catch (Exception e) {

        }
    }

    private void refreshStatusView() {
        // A mode outside 0 to 2 leaves the views unchanged. The status icon is visible for online
        // and busy and hidden when off work.
        switch (workStatusMode) {
            case 0://在线
                statusText.setText("在线");
                statusView.setBackgroundColor(0xFF18DE83);
                statusImage.setVisibility(View.VISIBLE);
                break;

            case 1://忙碌
                statusText.setText("忙碌");
                statusView.setBackgroundColor(0xFFD9001B);
                statusImage.setVisibility(View.VISIBLE);
                break;
            case 2://收工
                statusText.setText("收工");
                statusView.setBackgroundColor(0xFFAAAAAA);
                statusImage.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void initViews() {
        // The credentials are read once here and sent with every request. The receiver registered
        // here is not exported, so it gets only broadcasts from this app, and it is unregistered
        // in onDestroy.
        sharedPreferences = BaseApplication.getPreferences();
        username = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");
        openWorkReceiver = new OpenWorkReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.velnora.lewaimai.deliveryman.OpenWork");
        ContextCompat.registerReceiver(activity, openWorkReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public View createContentView() {
        // The view is inflated and wired only once and then reused on later calls. Clicks on every
        // wired id are handled in onClick.
        if (rootView == null) {
            rootView = View.inflate(activity, R.layout.fragment_all_time, null);
            scanLayout = (LinearLayout) rootView.findViewById(R.id.ll_scan);
            scanLayout.setOnClickListener(this);
            rankLayout = (LinearLayout) rootView.findViewById(R.id.ll_rank);
            rankLayout.setOnClickListener(this);
            workStateImage = (ImageView) rootView.findViewById(R.id.img_work_state);
            workStateImage.setOnClickListener(this);
            rootView.findViewById(R.id.img_setting).setOnClickListener(this);
            shopLogoImage = (ImageView) rootView.findViewById(R.id.iv_shop_logo);
            shopLogoImage.setOnClickListener(this);
            rootView.findViewById(R.id.ll_about).setOnClickListener(this);
            rootView.findViewById(R.id.ll_statistics).setOnClickListener(this);
            rootView.findViewById(R.id.ll_comments).setOnClickListener(this);
            rootView.findViewById(R.id.ll_tips).setOnClickListener(this);
            rootView.findViewById(R.id.ll_auto_refersh).setOnClickListener(this);
            rootView.findViewById(R.id.ll_classify).setOnClickListener(this);
            rootView.findViewById(R.id.ll_income).setOnClickListener(this);
            rootView.findViewById(R.id.tv_logout).setOnClickListener(this);
            shopNameText = (TextView) rootView.findViewById(R.id.tv_shop_name);
            allTimeLayout = (LinearLayout) rootView.findViewById(R.id.ll_all_time);
            orderNumText = (TextView) rootView.findViewById(R.id.tv_order_num);
            priceText = (TextView) rootView.findViewById(R.id.tv_price);
            incomeLayout = (LinearLayout) rootView.findViewById(R.id.ll_income);
            classifyLayout = (LinearLayout) rootView.findViewById(R.id.ll_classify);
            levelText = (TextView) rootView.findViewById(R.id.tv_level);
            goInfoLayout = (LinearLayout) rootView.findViewById(R.id.ll_go_info);
            trueNameStatusImage = (ImageView) rootView.findViewById(R.id.iv_true_name_status);
            trueNameText = (TextView) rootView.findViewById(R.id.tv_true_name);
            goInfoLayout.setOnClickListener(this);
            buildingLayout = (LinearLayout) rootView.findViewById(R.id.ll_building);
            statusLayout = (LinearLayout) rootView.findViewById(R.id.ll_status);
            statusText = (TextView) rootView.findViewById(R.id.status);
            statusView = (View) rootView.findViewById(R.id.view_status);
            statusImage = (ImageView) rootView.findViewById(R.id.img_status);
            insureLayout = (LinearLayout) rootView.findViewById(R.id.ll_insure);
            insureText = (TextView) rootView.findViewById(R.id.tv_insure);
            insureLayout.setOnClickListener(this);
            statusLayout.setOnClickListener(this);
            // The building management entry shows only when the stored delivery_type is "1".
            if (sharedPreferences.getString("delivery_type", "0").equals("1")) {
                buildingLayout.setVisibility(View.VISIBLE);
            } else {
                buildingLayout.setVisibility(View.GONE);
            }
            buildingLayout.setOnClickListener(this);
        }
        // Runs on every call, outside the inflate guard.
        initStatusPopup();
        // The ranking row starts visible. The user info reply then hides it unless the server
        // enables it.
        rankLayout.setVisibility(View.VISIBLE);

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("cameraHandler", "requestCode == " + requestCode);
        Activity activity = getActivity();
        // Cancelled or failed results stop here for every request code.
        if (resultCode != activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case takePhotoCode:
                Log.i("cameraHandler", "requestCode == 111");
                // The camera wrote to the imageUri set in takePhoto. That image is cropped square
                // into cropOutputUri, which is created once and reused for later crops.
                if (cropOutputUri == null) {
                    cropOutputUri = createImageUri();
                }
                if (imageUri != null) {
                    startActivityForResult(Crop.of(imageUri, cropOutputUri).asSquare().getIntent(getActivity()), Crop.REQUEST_CROP);
                }
                break;

            // 选择图片
            case selectPicCode:
                if (data == null) {
                    return;
                }


                imageUri = getImageUriFromIntent(data);
                if (cropOutputUri == null) {
                    cropOutputUri = createImageUri();
                }
                Log.i("cameraHandler", "requestCode == 0");
                startActivityForResult(Crop.of(imageUri, cropOutputUri).asSquare().getIntent(getActivity()), Crop.REQUEST_CROP);
                break;

            case Crop.REQUEST_CROP:
                Log.i("cameraHandler", "requestCode == 222");
                imageFilePath = cropOutputUri.getPath();
                requestUpyunInfo();
                uploadImage(imageFilePath);
                break;


            default:
                break;
        }
    }

    private Uri createImageUri() {
        // The file is named after the current millis. It goes in the app's external pictures
        // folder when external storage is mounted, otherwise in the internal files folder. The
        // returned URI always has the file scheme.
        String path = System.currentTimeMillis() + ".jpg";
        File imageFile = isSdCardMounted() ? new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), path) : new File(activity.getFilesDir(), path);
        return Uri.fromFile(imageFile);

    }

    private String getImageFilePath() {
        // Builds a millis-named jpg path inside a MyPicture folder and creates the folder if it is
        // missing. The file itself is not created.
        StringBuffer sb = new StringBuffer();
        if (isSdCardMounted()) {
            sb.append(Environment.getExternalStorageDirectory()
                    + "/"
                    + "MyPicture"
                    + "/");

        } else {
            sb.append(Environment.getRootDirectory().getPath() + "/"
                    + "MyPicture" + "/");
        }
        File dir = new File(sb.toString());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // 取系统时间命名新文件
        File mediaFile = new File(dir, String.valueOf(System
                .currentTimeMillis())
                + ".jpg");
        return mediaFile.getPath();
    }

    public static boolean isSdCardMounted() {
        // True only when the state is MEDIA_MOUNTED, so a read-only mount counts as not mounted.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }


    private void requestUpyunInfo() {
        // Sends the stored credentials; the reply is cached under upyunInfoMark.
        HashMap<String, String> request = NormalRequest.NormalRequest(username, password, LewaimaiApi.upyunUrl);
        SendRequestToServicer.sendRequest(request, LewaimaiApi.upyunUrl, requestHandler, upyunInfoMark, activity);
    }

    private Uri getImageUriFromIntent(Intent intent) {
        // 文件路径可以从intent中获得
        Uri uri = intent.getData();
        String type = intent.getType();
        // file类型的uri转换成媒体库的content uri
        if (uri.getScheme().equals("file") && type.contains("image/")) {
            // The decoded path is matched against the media store DATA column through a bound "?"
            // argument, and only the _id column is fetched.
            String path = uri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = getActivity().getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA)
                        .append("=")
                        .append("?")
                        .append(")");
                Cursor cur = cr.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID},
                        buff.toString(),
                        new String[]{path},
                        null);
                int index = 0;
                // With several matches, the last row's _id wins.
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    // set _id value
                    index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                }
                // An index of 0 means no row matched, and the original file URI is kept.
                if (index == 0) {
                    // do nothing
                } else {
                    Uri uri_temp = Uri.parse("content://media/external/images/media/" + index);
                    if (uri_temp != null) {
                        uri = uri_temp;
                    }
                }
            }
        }
        return uri;
    }


    /**
     * 图片选择
     */
    public void pickPhoto(final int mark) {
        // Without camera permission nothing opens; the permission request is already in flight.
        if (!checkPermissions()) {
            return;
        }
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // A null result from resolveActivity means no app handles ACTION_PICK, so a toast is shown
        // instead of a crash.
        if (pickIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(pickIntent, mark);
        } else {
            UIUtils.showToastSafe("您的手机暂不支持选择图片，请查看权限是否允许！");
        }
    }

    /**
     * 拍照
     */
    public void takePhoto(final int mark) {
        if (!checkPermissions()) {
            return;
        }
        // The camera app writes the full-size image to the EXTRA_OUTPUT location, so
        // onActivityResult reads the image from imageUri rather than from the returned intent.
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imageCaptureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        imageUri = createImageUri();
        System.out.println("测试路径：" + imageUri.getPath());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(imageUri.getPath()));
        } else {
            imageUri = createImageUri();

        }
        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(imageCaptureIntent, mark);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_work_state:
                // isWork holds the value from the last refreshWorkState. A tap requests the
                // opposite state, and the switch changes only when the server reply arrives.
                if (isWork) {
                    // 停工
                    changeWorkStatus("0");
                } else {
                    // 开工
                    changeWorkStatus("1");
                }

                break;
            case R.id.img_setting:
                getActivity().startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.ll_about:
                getActivity().startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.ll_statistics:
                getActivity().startActivity(new Intent(getActivity(), PerformanceActivity.class));
                break;
            case R.id.ll_rank:
                startActivity(new Intent(getActivity(), RankActivity.class));
                break;
            case R.id.ll_scan:
                startActivity(new Intent(getActivity(), ScanGunActivity.class));
                break;
            case R.id.ll_comments:
                // The comments screen opens unless the stored flag is something other than "true"
                // (case ignored). The flag defaults to "true".
                if (sharedPreferences.getString("is_comment_getcommentlist", "true").equalsIgnoreCase("true")) {
                    getActivity().startActivity(new Intent(getActivity(), CommentsActivity.class));
                } else {
                    UIUtils.showToastSafe("您没有查看店铺评论的权限！");
                }
                break;
            case R.id.ll_tips:
                startActivity(new Intent(getActivity(), TipsActivity.class));
                break;
            case R.id.ll_auto_refersh:
                startActivity(new Intent(getActivity(), AutoRefreshSettingActivity.class));
                break;
            case R.id.tv_logout:
                showLogoutDialog();
                break;
            case R.id.ll_income:
                startActivity(new Intent(getActivity(), IncomeActivity.class));
                break;
            case R.id.ll_classify:
                startActivity(new Intent(getActivity(), ErrandClassifyActivity.class));
                break;
            case R.id.iv_shop_logo:
                showCameraDialog();
                break;
            case R.id.ll_go_info:
                startActivity(new Intent(getActivity(), PersonInfoActivity.class));
                break;
            case R.id.ll_building:
                startActivity(new Intent(getActivity(), BuildingActivity.class));
                break;
            case R.id.ll_status:
                // The status popup is blocked while off work (mode 2).
                if (workStatusMode != 2) {
                    showStatusPopup();
                }
                break;
            case R.id.ll_insure:
                startActivity(new Intent(getActivity(), InsureActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before the views load. Every avatar URL is built by prefixing this base.
        imageBaseUrl = "http://img.example";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews.
        activity.unregisterReceiver(openWorkReceiver);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again after being hidden, user info is reloaded. The
        // rootView check skips calls made before the view exists.
        if (rootView != null && !hidden) {
            System.out.println("测试我的2");
            requestUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only while the fragment is visible, so a hidden fragment waits for
        // onHiddenChanged. The cached avatar and name are redrawn at once, before the reply
        // arrives.
        if (isVisible()) {
            System.out.println("测试我的1");
            requestUserInfo();
        }
        if (!TextUtils.isEmpty(picPath)) {
            if (("" + picPath.charAt(0)).equalsIgnoreCase("/")) {
                Picasso.with(activity).load(imageBaseUrl + picPath).
                        transform(new CircleTransform())
                        .into(shopLogoImage);

            } else {
                Picasso.with(activity).load(imageBaseUrl + "/" + picPath).
                        transform(new CircleTransform())
                        .into(shopLogoImage);
            }
        }
        if (!TextUtils.isEmpty(userName)) {
            shopNameText.setText(userName);
        }
    }


    /**
     * Lets other components in the app ask this screen to redraw the work switch. It rereads the
     * "isWork" preference instead of taking data from the intent.
     */
    private class OpenWorkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the app's own OpenWork action triggers a refresh.
            if (action.equals("com.velnora.lewaimai.deliveryman.OpenWork")) {
                refreshWorkState();

            }
        }

    }

    /**
     * 退出登录
     */
    private void logout() {
        // Stops playback and clears the stored password fields but keeps the username. It then
        // stops location tracking, opens login and finishes the host HomeActivity, so the user
        // cannot go back to this screen.
        VideoPlayManager.getInstance().stopPlay();
        sharedPreferences.edit().putString("password", null).apply();
        sharedPreferences.edit().putString("visiblepass", null).apply();
        activity.stopService(new Intent(activity,
                LocationService.class));
        startActivity(new Intent(activity, LoginActivity.class));
        ((HomeActivity) activity).finish();
    }

    /**
     * 解除个推别名绑定
     */
    private void unbindPushAlias(String username) {
        // Unbinds only when the push SDK already has a client id. The alias removed is the MD5
        // hash of the username.
        String clientId = PushManager.getInstance().getClientid(activity.getApplicationContext());
        if (clientId != null) {
            boolean b = PushManager.getInstance().unBindAlias(activity.getApplicationContext(), MD5.MD5(username), true);
            Log.e("LoginActivity", "onReceiveClientId -> " + b + "MD5:" + MD5.MD5(username));
        }
    }

}
