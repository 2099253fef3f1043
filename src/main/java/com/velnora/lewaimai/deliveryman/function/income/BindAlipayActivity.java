/*
 * Screen where a courier sets or changes the Alipay account used for cash withdrawals. initView
 * loads the layout, takes the starting mode from the "isEdit" extra and adds text watchers that
 * enable the save button only when the required fields are filled. initData loads the stored
 * credentials and phone, then asks the server for cash info. Every request reports back through
 * requestHandler, which switches on the mark it was sent with: cash info picks set or edit mode
 * and pre-fills the form, a sent code starts the countdown on countdownHandler, and a successful
 * bind returns RESULT_OK. The static isEditMode flag decides both the button rule and which bind
 * request submitBind sends.
 */
package com.velnora.lewaimai.deliveryman.function.income;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.BindCardRequest;
import com.velnora.lewaimai.deliveryman.javabean.CashInfoResponse;
import com.velnora.lewaimai.deliveryman.javabean.CheckBean;
import com.velnora.lewaimai.deliveryman.javabean.NormalPhoneRequest;
import com.velnora.lewaimai.deliveryman.javabean.NormalRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.ButtonUtil;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.StringUtils;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @Description: 绑定支付宝提现账户
 */
public class BindAlipayActivity extends BaseActivity {

    /**
     * Static, so it is shared by every instance and keeps its value after the screen closes;
     * initView sets it from the intent and the cash-info response overwrites it.
     */
    public static boolean isEditMode = false;

    /**
     * Marks passed with each request and handed back to requestHandler, so requestSuccess can tell
     * which call answered.
     */
    private static final int REQUEST_SEND_CODE = 1;
    private static final int REQUEST_BIND = 2;
    private static final int REQUEST_CASH_INFO = 3;

    @BindView(R.id.tv_bind)
    TextView tv_bind;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.ll_change)
    LinearLayout ll_change;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_get_captcha)
    TextView tv_get_captcha;
    @BindView(R.id.et_captcha)
    EditText et_captcha;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;

    private LoadingDialog loadingDialog;
    private OptionsPickerView optionsPickerView;

    /**
     * Assigned only inside loadAccountCredentials, which initData calls before it reads "myphone"
     * from it.
     */
    private SharedPreferences prefs;
    /**
     * Cached login credentials, reloaded from preferences only while password is empty.
     */
    private String username, password;
    private String phone;

    private String tempText;

    /**
     * Receives the results of every SendRequestToServicer call made here; each callback gets the
     * mark given when the request was sent.
     */
    private BaseHandler requestHandler = new BaseHandler(this) {
        @Override
        public void onRequestComplete(Message msg) {
            // Dismisses the shared loading dialog before the base handling runs, so the spinner
            // does not outlive the request.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            super.onRequestComplete(msg);
        }

        @Override
        public void onRequestError(Message msg) {

        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e) {

            }
            // A password error opens the login screen.
            startActivity(new Intent(BindAlipayActivity.this, LoginActivity.class));
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case REQUEST_CASH_INFO:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // Parses the whole response body into CashInfoResponse; data is read without a
                    // null check.
                    CashInfoResponse response = new Gson().fromJson(jsonObj.toString(), CashInfoResponse.class);
                    // A value of "0" or an empty value means no account is bound, so the screen
                    // stays in set mode; any other value, for example "1", switches to edit mode
                    // and pre-fills name, account and phone.
                    if (!TextUtils.isEmpty(response.data.is_bind_zhifubao)) {
                        if (response.data.is_bind_zhifubao.equals("0")) {
                            isEditMode = false;
                        } else {
                            isEditMode = true;
                        }
                    } else {
                        isEditMode = false;
                    }
                    if (isEditMode) {
                        tv_toolbar.setText("修改支付宝提现账号");
                    } else {
                        tv_toolbar.setText("设置支付宝提现账号");
                    }
                    if (isEditMode) {
                        tv_bind.setText("保存");
                        et_name.setText(response.data.alipay_name);
                        et_account.setText(response.data.alipay_account);
                        // The stored phone goes through StringUtils.settingphone before it is
                        // shown.
                        tv_phone.setText(StringUtils.settingphone(phone));
                        // ll_change is made visible only in edit mode, which is also the only mode
                        // whose button rule needs a captcha.
                        ll_change.setVisibility(View.VISIBLE);
                    } else {
                        tv_bind.setText("保存");
                    }
                    break;

                case REQUEST_SEND_CODE:
                    UIUtils.showToastSafe("验证码已发送");
                    // Resets the counter to 60 before the first tick, because that value makes the
                    // handler grey out and disable the captcha button.
                    countdownSeconds = 60;
                    countdownHandler.sendEmptyMessage(0);
                    break;

                case REQUEST_BIND:
                    UIUtils.showToastSafe("绑定成功！");
                    // RESULT_OK tells the calling screen that the account was saved.
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }
    };

    /**
     * 获取验证码倒计时相关
     */
    private int countdownSeconds = 60;
    private boolean captchaReady = true;
    /**
     * Counts down by reposting message 0 to itself every second. With a start of 60 it shows "60s"
     * down to "0s", 61 ticks in all. The counter then reaches -1, so the next tick restores the
     * button and resets the counter to 60, about 61 seconds after the code was sent.
     */
    private Handler countdownHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (countdownSeconds >= 0) {
                        if (countdownSeconds == 60) {
                            tv_get_captcha.setTextColor(0xff999999);

                            tv_get_captcha.setClickable(false);
                            tv_get_captcha.setBackgroundResource(R.drawable.shape_no_sure);
                        }
                        tv_get_captcha.setText("" + countdownSeconds + "s");
                        countdownSeconds--;
                        countdownHandler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        captchaReady = true;
                        // Resetting to 60 means the next send starts a full countdown and disables
                        // the button again.
                        countdownSeconds = 60;

                        tv_get_captcha.setClickable(true);
                        tv_get_captcha.setText("重新获取验证码");
                        tv_get_captcha.setTextColor(0xffffffff);
                        tv_get_captcha.setBackgroundResource(R.drawable.shape_green_bg2);
                    }
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        loadAccountCredentials();
        // Defaults to "" when absent; it is the target of the code request and is shown in edit
        // mode.
        phone = prefs.getString("myphone", "");
        loadCashInfo();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_bind_alipay);
        ButterKnife.bind(this);
        // Starts in set mode unless the caller passed isEdit=true; the cash-info response may
        // change the mode later.
        isEditMode = getIntent().getBooleanExtra("isEdit", false);
        if (isEditMode) {
            tv_toolbar.setText("修改支付宝提现账号");
        } else {
            tv_toolbar.setText("设置支付宝提现账号");
        }
        if (isEditMode) {
            tv_bind.setText("保存");
        } else {
            tv_bind.setText("保存");
        }
        // Each of the three fields re-checks the save button after every edit.
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshBindButton();
            }
        });
        et_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshBindButton();
            }
        });
        et_captcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshBindButton();
            }
        });
        // Tapping the account field moves the cursor to the end of any existing text.
        et_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_account.getText().toString().length() > 0) {
                    et_account.setSelection(et_account.getText().toString().length());
                }
            }
        });
        // Runs once, so the button starts disabled while the fields are empty.
        refreshBindButton();
    }

    @OnClick({R.id.rl_back, R.id.tv_bind, R.id.tv_get_captcha})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_bind:
                // Rapid repeat taps are dropped, which avoids sending several bind or code
                // requests.
                if (ButtonUtil.isFastDoubleClick())
                    return;
                submitBind();
                break;
            case R.id.tv_get_captcha:
                if (ButtonUtil.isFastDoubleClick())
                    return;
                sendCaptchaCode();
                break;
        }
    }

    /**
     * 刷新保存按钮
     */
    private void refreshBindButton() {
        // Spaces are removed from the account before the empty check, so an account of "  " counts
        // as empty; the name is not trimmed, so a name of spaces passes. Edit mode also needs a
        // captcha that is not empty after trimming.
        String bankname = et_name.getText().toString();
        String cardnumber = et_account.getText().toString().trim().replaceAll(" ", "");
        String captcha = et_captcha.getText().toString().trim();
        if (isEditMode) {
            if (!TextUtils.isEmpty(bankname) && !TextUtils.isEmpty(cardnumber) && !TextUtils.isEmpty(captcha)) {
                tv_bind.setBackgroundResource(R.drawable.shape_green_bg2);
                tv_bind.setTextColor(0xffffffff);
                tv_bind.setClickable(true);
            } else {
                tv_bind.setBackgroundResource(R.drawable.shape_no_sure);
                tv_bind.setTextColor(0xff999999);
                tv_bind.setClickable(false);
            }
        } else {
            if (!TextUtils.isEmpty(bankname) && !TextUtils.isEmpty(cardnumber)) {
                tv_bind.setBackgroundResource(R.drawable.shape_green_bg2);
                tv_bind.setTextColor(0xffffffff);
                tv_bind.setClickable(true);
            } else {
                tv_bind.setBackgroundResource(R.drawable.shape_no_sure);
                tv_bind.setTextColor(0xff999999);
                tv_bind.setClickable(false);
            }
        }
    }

    /**
     * 获取验证码
     */
    private void sendCaptchaCode() {
        // The dialog is created once and reused, so it keeps the message of whichever method
        // created it first.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "正在获取验证码，请稍等...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // Credentials are refreshed before the code request is built; the code goes to the phone
        // read in initData.
        loadAccountCredentials();
        SendRequestToServicer.sendRequest(NormalPhoneRequest.NormalPhoneTypeRequest(username, password, LewaimaiApi.Get_Code, phone, "0"), LewaimaiApi.Get_Code, requestHandler, REQUEST_SEND_CODE, BindAlipayActivity.this);
    }

    /**
     * 设置绑定提交
     */
    private void submitBind() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "正在设置，请稍等...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        loadAccountCredentials();
        String bankname = et_name.getText().toString();
        // Normalised the same way as in refreshBindButton, so the account that is sent is the one
        // that enabled the button.
        String cardnumber = et_account.getText().toString().trim().replaceAll(" ", "");
        String captcha = et_captcha.getText().toString().trim();
        // Set mode sends only the name and account; edit mode also sends the captcha. Both use the
        // Bind_AliPay endpoint and the REQUEST_BIND mark.
        if (!isEditMode) {
            SendRequestToServicer.sendRequest(BindCardRequest.BindAliRequest(username, password, LewaimaiApi.Bind_AliPay, bankname, cardnumber), LewaimaiApi.Bind_AliPay, requestHandler, REQUEST_BIND, BindAlipayActivity.this);
        } else {
            SendRequestToServicer.sendRequest(BindCardRequest.BindAliRequest2(username, password, LewaimaiApi.Bind_AliPay, bankname, cardnumber, captcha), LewaimaiApi.Bind_AliPay, requestHandler, REQUEST_BIND, BindAlipayActivity.this);
        }
    }

    private void loadAccountCredentials() {
        // A null or missing stored password leaves password empty, so every later call reads
        // preferences again.
        if (TextUtils.isEmpty(password)) {
            prefs = BaseApplication.getPreferences();
            username = prefs.getString("username", null);
            password = prefs.getString("password", null);
        }
    }

    /**
     * 判断是否已绑定提现信息
     */
    private void loadCashInfo() {
        // Credentials load first because the cash-info request is built from them.
        loadAccountCredentials();
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "正在获取数据，请稍等...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        SendRequestToServicer.sendRequest(NormalRequest.NormalRequest(username, password, LewaimaiApi.Cash_Info), LewaimaiApi.Cash_Info, requestHandler, REQUEST_CASH_INFO, BindAlipayActivity.this);
    }

    // 数据列表
    List<CheckBean> checkBeans = new ArrayList<CheckBean>();
    private int index = 0;
}
