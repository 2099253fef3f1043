/*
 * Asks the logged-in user to confirm deleting their account, then logs them out locally. initData
 * reads the stored credentials and an avatar URL from the "url" intent extra, and initView binds
 * the views, sets up the toolbar, loads the avatar and shows the name. A click on ll_delete shows
 * a confirm dialog, and confirming shows a loading dialog and sends the delete request. Replies go
 * to requestHandler, where only success calls logout. Logout unbinds the push alias and cloud push
 * account, then clearSessionAndExit wipes stored credentials, stops location tracking and returns
 * to the login screen.
 */
package com.velnora.lewaimai.deliveryman.function;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.squareup.picasso.Picasso;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.NormalRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.service.LocationService;
import com.velnora.lewaimai.deliveryman.utils.CircleTransform;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.MD5;
import com.velnora.lewaimai.deliveryman.utils.VideoPlayManager;
import com.velnora.lewaimai.deliveryman.widget.CustomToolbar;
import com.velnora.lewaimai.deliveryman.widget.LoadingDialog2;

import java.util.HashMap;

import org.json.JSONObject;

public class DeleteAccountActivity extends BaseActivity implements View.OnClickListener {
    private String username;
    private String password;
    private String avatarUrl;
    private SharedPreferences prefs;
    /**
     * These fields are filled by DeleteAccountActivity_ViewBinding when ButterKnife.bind runs in
     * initView.
     */
    @BindView(R.id.ll_delete)
    Button ll_delete;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_person)
    ImageView iv_person;

    private Gson gson = new Gson();

    /**
     * Mark sent with the delete request; requestSuccess logs out only for this value.
     */
    private static final int REQUEST_DELETE_ACCOUNT = 1;

    private LoadingDialog2 loadingDialog;

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;

    @Override
    public void initData() {
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // The avatar URL comes from the launching intent's "url" extra and may be absent.
        avatarUrl = getIntent().getStringExtra("url");
        System.out.println("测试显示：" + avatarUrl);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_delete_account);
        // Binding has to come after setContentView, since the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        mToolbar.setBackImageViewVisibility(View.VISIBLE);
        mToolbar.setTitleText("注销");
        mToolbar.setMenuText("");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        if (!TextUtils.isEmpty(avatarUrl)) {
            String url = avatarUrl;
            // A value that does not contain "http" anywhere is treated as a relative path and
            // prefixed with the image host; anything containing it is used unchanged.
            if (!url.contains("http")) url = "http://img.deliveryapp.example/" + url;
            // The avatar is loaded through Picasso with CircleTransform, so it is cropped to a
            // circle.
            Picasso.with(this).load(url).transform(new CircleTransform()).into(iv_person);
        }

        tv_name.setText("确定要注销" + username + "账号吗？");
    }

    @Override
    @OnClick({R.id.ll_delete})
    public void onClick(View v) {
        // Reached through the binding's debounced listener; only the ll_delete id opens the
        // confirmation.
        int i = v.getId();
        if (i == R.id.ll_delete) {
            showConfirmDialog();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 提交注销请求
     */
    private void sendDeleteRequest() {
        // The parameter map carries the credentials for the deleteAccount endpoint, and the reply
        // is routed to requestHandler.
        HashMap<String, String> data = NormalRequest.NormalRequest(username, password, LewaimaiApi.deleteAccount);
        SendRequestToServicer.sendRequest(data, LewaimaiApi.deleteAccount, requestHandler, REQUEST_DELETE_ACCOUNT, this);
    }

    /**
     * Every error path only dismisses the loading dialog and leaves the user on this screen,
     * except a password error, which opens the login screen.
     */
    public Handler requestHandler = new BaseHandler(this) {
        @Override
        public void onRequestError(Message msg) {
            try {
                dismissLoadingDialog();
            } catch (Exception e) {

            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            try {
                dismissLoadingDialog();
            } catch (Exception e) {

            }
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            try {
                dismissLoadingDialog();
            } catch (Exception e) {

            }
            startActivity(new Intent(DeleteAccountActivity.this, LoginActivity.class));

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // On success the loading dialog is not dismissed here; logout leads to
            // clearSessionAndExit, which finishes the activity.
            if (mark == REQUEST_DELETE_ACCOUNT) {
                logout();
            }
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            try {
                dismissLoadingDialog();
                Bundle bundle = msg.getData();
                CrashReport.putUserData(DeleteAccountActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(DeleteAccountActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(DeleteAccountActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(DeleteAccountActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {

            }
        }

    };

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void showConfirmDialog() {
        View view = View.inflate(DeleteAccountActivity.this, R.layout.dialog_normal, null);
        final Dialog dialog = new Dialog(DeleteAccountActivity.this, R.style.CenterDialogTheme2);
        // Looks up the platform title divider by resource name and makes it transparent when one
        // exists; a missing divider gives null and is skipped.
        View titleDiverView = dialog.findViewById(dialog.getContext().getResources().getIdentifier
                ("android:id/titleDivider", null, null));
        if (null != titleDiverView) {
            titleDiverView.setBackgroundColor(Color.TRANSPARENT);
        }
        ((TextView) view.findViewById(R.id.tv_tips1)).setText("是否确定注销?");
        ((TextView) view.findViewById(R.id.tv_tips2)).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_quit)).setText("取消");
        ((TextView) view.findViewById(R.id.tv_confirm)).setText("确定");
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        view.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // Found through the dialog rather than the inflated view; this works because that view was
        // set as the dialog's content above.
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The confirm dialog is closed before the loading dialog appears, and the request
                // is sent last.
                showLoadingDialog();
                sendDeleteRequest();
            }
        });
        dialog.show();
    }

    private void showLoadingDialog() {
        // Created lazily on first use and reused on later confirmations.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2(DeleteAccountActivity.this, R.style.transparentDialog);
        }
        loadingDialog.show();
    }

    /**
     * 关闭加载条
     */
    public void hideLoading() {
        dismissLoadingDialog();
    }
    private void unbindPushAccount(String loginname) {
        // The alias is only unbound when the push client has an id; the alias used is the MD5 of
        // the login name.
        if (PushManager.getInstance().getClientid(getApplicationContext()) != null) {
            boolean bindAlias = PushManager.getInstance()
                    .unBindAlias(getApplicationContext(), MD5.MD5(loginname), true);

            Log.e("LoginActivity", "onReceiveClientId -> " + "" + bindAlias + "MD5:" + MD5.MD5(loginname));
        }
    }
    private void clearSessionAndExit() {
        VideoPlayManager.getInstance().stopPlay();
        // Each stored value is cleared with its own commit; the username entry is left in place.
        prefs.edit().putString("password", null).commit();
        prefs.edit().putString("visiblepass", null).commit();
        prefs.edit().putLong("locationUpTime", 0).commit();
        prefs.edit().putLong("locationTime", 0).commit();
        // Location tracking is stopped before the login screen opens and this activity finishes.
        stopService(new Intent(this, LocationService.class));
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
    public void logout() {
        final AlertDialog progress = new LoadingDialog(this, "正在退出登录，请稍等...");
        progress.show();
        unbindPushAccount(prefs.getString("username", ""));
        // Both callbacks dismiss the progress dialog and call clearSessionAndExit, so the local
        // session is cleared whether or not the cloud unbind succeeds.
        PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                if (progress != null) {
                    if (progress.isShowing()) {
                        progress.dismiss();
                    }
                }
                clearSessionAndExit();
            }

            @Override
            public void onFailed(String s, String s1) {
                if (progress != null) {
                    if (progress.isShowing()) {
                        progress.dismiss();
                    }
                }
                clearSessionAndExit();
            }
        });


    }

}
