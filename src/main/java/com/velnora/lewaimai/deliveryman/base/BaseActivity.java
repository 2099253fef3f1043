/*
 * Base class for the app's activities. It records every live instance in a shared list, newest
 * first, so that finishAll and exitApp can close them all together. It also tracks the resumed
 * instance and an "AppIsTop" preference across resume and pause, and it starts the igexin push SDK
 * on resume once stored settings allow. Subclasses hook their setup through initData and then
 * initView, both called from onCreate.
 */
package com.velnora.lewaimai.deliveryman.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.igexin.sdk.PushManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BaseActivity extends FragmentActivity implements View.OnClickListener {
    /* 应用中的Activity */
    public final static List<BaseActivity> activityList = new LinkedList<BaseActivity>();
    public Context context;
    /* 持有当前activity的上下文 */
    private static BaseActivity currentActivity;

    /* 关闭所有Activity */
    public static void finishAll() {
        // Works on a snapshot copied under the class lock, so list changes made while the loop
        // runs cannot disturb iteration.
        List<BaseActivity> copy;
        synchronized (BaseActivity.class) {
            copy = new ArrayList<BaseActivity>(activityList);
        }
        for (BaseActivity activity : copy) {
            activity.finish();
        }
    }

    public static BaseActivity getCurrentActivity() {
        return currentActivity;
    }

    public void exitApp() {
        finishAll();
        // Kills the current process right after the finish requests are queued.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
        // Added before the brought-to-front check, so an instance that finishes at once still
        // stays in the list until its onDestroy.
        activityList.add(0, this); // 保存到数据结构当中
        initData();
        initView();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // initData and initView have already run here even when this branch finishes the activity,
        // and in that case context is left null.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            /**
             * 如果是被带到前台的就关闭当前activity并return
             */
            finish();
            return;
        }
        context = getApplicationContext();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityList.remove(this); // 移去
    }

    public void initView() {
    }

    public void initData() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the menu key, so no menu is opened.
        if (KeyEvent.KEYCODE_MENU == keyCode) {
            // 禁用菜单键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        currentActivity = this;
        BaseApplication.getPreferences().edit().putBoolean("AppIsTop",true).apply();

        /* 已同意协议且已登录时初始化推送 */
        if (!getLocalClassName().equals("MainActivity") && !getLocalClassName().equals("LoginActivity") && !getLocalClassName().equals("GuideActivity")&& !getLocalClassName().equals("AgreementActivity")) {
            // Only activities whose relative class name matches none of the four listed names get
            // here; push starts when "isFirstShowXieyi" is true and a non-empty "password" is
            // stored.
            if (BaseApplication.getPreferences().getBoolean("isFirstShowXieyi", false)) {
                if (!TextUtils.isEmpty(BaseApplication.getPreferences().getString("password", ""))) {
                    PushManager.getInstance().initialize(getApplicationContext());
                }

            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When one activity opens another, this pause runs before the next one's onResume, so the
        // flag ends up true.
        BaseApplication.getPreferences().edit().putBoolean("AppIsTop",false).apply();
    }
}
