/*
 * Lets a logged-in user bind a phone number in two steps: request a verification code for the
 * typed number, then send that code with the number. Both requests go through
 * SendRequestToServicer with credentials read from the app preferences, and both replies come back
 * to one BaseHandler that tells them apart by the request mark. A code reply starts a second
 * Handler that counts down once a second and keeps the code button inactive until the count ends.
 * A bind reply hides the keyboard and closes the screen. Watchers on both fields enable the submit
 * button only while both hold non-blank text.
 */
package com.velnora.lewaimai.deliveryman.function;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.NormalPhoneRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.ButtonUtil;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import org.json.JSONObject;

public class BindPhoneActivity extends BaseActivity {
    /**
     * Marks are passed with each request and handed back to requestSuccess, so one handler can
     * route both replies; the two values must stay distinct.
     */
    private static final int CODE_REQUEST_MARK = 1;
    private static final int BIND_REQUEST_MARK = 2;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvCode;
    @BindView(R.id.tv_goset)
    TextView tv_goset;
    private LoadingDialog loadingDialog;
    private String username;// 用户名
    private String password;// 密码
    private SharedPreferences sharedPreferences;
    //获取验证码间隔
    private int time = 60;
    /**
     * Holds the trimmed number captured when a code is requested; bindPhone reads the field again
     * instead of using this value.
     */
    private String phoneNumber;
    /**
     * Cleared when a code is sent and set again when the countdown ends; nothing in this class
     * reads it.
     */
    private boolean tag = true;

    //绑定手机
    private void bindPhone(String code, String phone) {
        // The dialog is created once and reused by both requests, so its text is the text of
        // whichever request created it first.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "正在绑定，请稍等...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        //获取用户名和密码
        if (TextUtils.isEmpty(password)) {
            sharedPreferences = BaseApplication.getPreferences();
            username = sharedPreferences.getString("username", null);
            password = sharedPreferences.getString("password", null);
        }
        String api = LewaimaiApi.Bind_Phone;
        // Sends the phone number and code with the credentials; the reply arrives at bindHandler
        // with BIND_REQUEST_MARK.
        SendRequestToServicer.sendRequest(NormalPhoneRequest.NormalPhoneCodeRequest(username, password, api, phone, code),
                api, bindHandler, BIND_REQUEST_MARK, this);
    }

    //获取验证码
    private void requestVerificationCode() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "正在获取验证码，请稍等...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        //获取用户名和密码
        if (TextUtils.isEmpty(password)) {
            sharedPreferences = BaseApplication.getPreferences();
            username = sharedPreferences.getString("username", null);
            password = sharedPreferences.getString("password", null);
        }
        String api = LewaimaiApi.Get_Code;
        SendRequestToServicer.sendRequest(NormalPhoneRequest.NormalPhoneRequest(username, password, api, phoneNumber),
                api, bindHandler, CODE_REQUEST_MARK, this);
    }

    /**
     * Shared reply handler for both requests. The branch that runs depends on the mark given when
     * the request was sent.
     */
    private BaseHandler bindHandler = new BaseHandler(this) {

        @Override
        public void onRequestComplete(Message msg) {
            // Dismisses the loading dialog before the base handling runs, so it closes whatever
            // the outcome.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            super.onRequestComplete(msg);
        }

        @Override
        public void onRequestError(Message msg) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // A sent code starts the countdown. Its first tick sees time == 60 and greys out the
            // code button.
            if (mark == CODE_REQUEST_MARK) {//验证码发送成功
                tag = false;
                UIUtils.showToastSafe("验证码已发送");
                countdownHandler.sendEmptyMessage(1);
            } else if (mark == BIND_REQUEST_MARK) {//绑定成功
                UIUtils.showToastSafe("绑定成功！");
                // Hides the soft keyboard from both fields before finishing, so it does not stay
                // up over the previous screen.
                InputMethodManager inputManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etCode, 2);
                inputManager.hideSoftInputFromWindow(etCode.getWindowToken(), 0);
                InputMethodManager inputManager2 =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager2.showSoftInput(et_phone, 2);
                inputManager2.hideSoftInputFromWindow(et_phone.getWindowToken(), 0);
                BindPhoneActivity.this.finish();
            }

        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // Dismissing can throw once the window is gone, so errors are swallowed before the
            // user is sent back to log in.
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e) {

            }
            Intent intent = new Intent(BindPhoneActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {

        }
    };
    /**
     * The countdown is driven by message 1: each tick shows the remaining seconds and reposts
     * itself after 1000 ms. Starting at 60, the label shows 60 down to 0 over 61 ticks; on the
     * tick where time has reached -1, the button is reset.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (time >= 0) {
                    // Only the first tick of a countdown restyles the button and removes its click
                    // listener, so taps do nothing until the count ends.
                    if (time == 60) {
                        tvCode.setTextColor(Color.parseColor("#999999"));
                        tvCode.setBackgroundResource(R.drawable.shape_no_sure);
                        tvCode.setOnClickListener(null);
                    }
                    tvCode.setText("已发送(" + time + ")s");
                    time--;
                    countdownHandler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    // End of countdown: restores the state and styling and installs a new
                    // listener. The listener from the binding was replaced, so this one must
                    // repeat the code-request logic from onClick.
                    tag = true;
                    time = 60;
                    tvCode.setText("重新发送");
                    tvCode.setBackgroundResource(R.drawable.shape_green_bg2);
                    tvCode.setTextColor(Color.parseColor("#ffffff"));
                    tvCode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Drops a tap that ButtonUtil reports as a rapid repeat.
                            if (ButtonUtil.isFastDoubleClick()) {
                                return;
                            }
                            if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                                UIUtils.showToastSafe("请输入绑定手机号！");
                                return;
                            } else {
                                phoneNumber = et_phone.getText().toString().trim();
                                requestVerificationCode();
                            }
                        }
                    });
                }
            }
        }

    };

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it; otherwise the fields used below would be null.
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);

        // Both fields carry the same watcher logic, so editing either one re-checks the submit
        // button. For example, a typed number with a blank code keeps it disabled and grey.
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(et_phone.getText().toString().trim()) || TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    tv_goset.setEnabled(false);
                    tv_goset.setBackgroundResource(R.drawable.shape_no_sure);
                    tv_goset.setTextColor(Color.parseColor("#999999"));
                } else {
                    tv_goset.setEnabled(true);
                    tv_goset.setBackgroundResource(R.drawable.shape_green_bg2);
                    tv_goset.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(et_phone.getText().toString().trim()) || TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    tv_goset.setEnabled(false);
                    tv_goset.setBackgroundResource(R.drawable.shape_no_sure);
                    tv_goset.setTextColor(Color.parseColor("#999999"));
                } else {
                    tv_goset.setEnabled(true);
                    tv_goset.setBackgroundResource(R.drawable.shape_green_bg2);
                    tv_goset.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        });

    }

    /**
     * Click handler wired by the generated binding for the back, code and submit views.
     */
    @OnClick({R.id.rl_back, R.id.tv_get_code, R.id.tv_goset})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                BindPhoneActivity.this.finish();
                break;
            case R.id.tv_get_code:
                // An empty or whitespace-only number shows a prompt and sends nothing.
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    UIUtils.showToastSafe("请输入绑定手机号！");
                    return;
                } else {
                    phoneNumber = et_phone.getText().toString().trim();
                    requestVerificationCode();
                }
                break;
            case R.id.tv_goset:
                // The watchers enable submit only when both fields are non-blank, so both values
                // here are normally non-empty.
                bindPhone(etCode.getText().toString().trim(), et_phone.getText().toString().trim());
                break;

            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 19 and later, the status and navigation bars are made translucent.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

}
