/*
 * Lets the user bind a bank account for income, or replace one already bound. Setup sends two
 * requests through requestHandler: one for the current cash info and one for the list of bank
 * names. The cash info reply decides edit mode, which fills in the saved account and reveals
 * ll_change. The static isEditMode flag is read by updateBindButton, submitBindCard and the
 * bank-list parser. It is first set from the launching intent and then overwritten by that reply.
 * Text watchers re-run updateBindButton after each edit, and after a code is sent the captcha
 * button counts down through countdownHandler.
 */
package com.velnora.lewaimai.deliveryman.function.income;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.BankNameBeanResponse;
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

public class BindCardActivity extends BaseActivity {
    /**
     * Request marks passed to SendRequestToServicer and handed back to requestSuccess, which
     * switches on them to route each reply, so the four values must stay distinct.
     */
    private final static int REQUEST_BANK_NAMES = 0;
    private final static int REQUEST_CAPTCHA = 1;
    private final static int REQUEST_BIND = 2;
    private static final int REQUEST_CASH_INFO = 3;

    /**
     * Static, so its value outlives this screen and is shared by every instance. initView sets it
     * from the isEdit intent extra, and the cash info reply then replaces it.
     */
    public static boolean isEditMode = false;
    @BindView(R.id.tv_bind)
    TextView tv_bind;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.ll_choose_bank)
    LinearLayout ll_choose_bank;
    @BindView(R.id.tv_bankname)
    TextView tv_bankname;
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

    private String phone;
    private SharedPreferences prefs;
    private String username;
    private String password;
    private LoadingDialog loadingDialog;
    private OptionsPickerView bankPicker; // 开户银行列表选择器
    /**
     * Assigned only when a picker row is chosen. The bank list parser compares each name against
     * it to preselect a row.
     */
    private String selectedBankName;
    /**
     * All four requests report back to this handler, told apart by the mark they were sent with.
     */
    private BaseHandler requestHandler = new BaseHandler(BindCardActivity.this) {
        @Override
        public void onRequestComplete(Message msg) {
            // Dismisses the shared loading dialog before delegating to BaseHandler's own handling
            // of the message.
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            super.onRequestComplete(msg);
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            try {
                if (loadingDialog != null) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            } catch (Exception e) {
            }
            // A password error opens LoginActivity. finish is not called, so this screen stays
            // underneath it.
            Intent intent = new Intent(BindCardActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case REQUEST_BANK_NAMES:
                    BankNameBeanResponse response = new Gson().fromJson(jsonObj.toString(), BankNameBeanResponse.class);
                    // Builds one CheckBean per returned name and appends it to bankItems. In edit
                    // mode the name equal to selectedBankName is checked and its index is
                    // remembered, so the picker opens on that row.
                    for (int i = 0; i < response.data.size(); i++) {
                        CheckBean checkBean = new CheckBean();
                        checkBean.text = response.data.get(i);
                        if (isEditMode) {
                            if (response.data.get(i).equals(selectedBankName)) {
                                checkBean.isChecked = true;
                                selectedBankIndex = i;
                            } else {
                                checkBean.isChecked = false;
                            }
                        } else {
                            checkBean.isChecked = false;
                        }
                        bankItems.add(checkBean);
                    }
                    break;
                case REQUEST_CAPTCHA:
                    UIUtils.showToastSafe("验证码已发送");
                    // Starts the countdown. Message 0 with captchaCountdown at 60 makes
                    // countdownHandler grey out and disable the captcha button on its first tick.
                    captchaCountdown = 60;
                    countdownHandler.sendEmptyMessage(0);
                    break;
                case REQUEST_BIND:
                    UIUtils.showToastSafe("绑定成功！");
                    // RESULT_OK tells the launching screen that the binding changed before this
                    // screen closes.
                    setResult(RESULT_OK);
                    finish();
                    break;
                case REQUEST_CASH_INFO:
                    if (loadingDialog != null) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                    CashInfoResponse cashInfoResponse = new Gson().fromJson(jsonObj.toString(), CashInfoResponse.class);
                    // A non-empty saved bank name means an account is already bound, so the screen
                    // switches to edit mode whatever the isEdit extra said.
                    if (!TextUtils.isEmpty(cashInfoResponse.data.headbankname)) {
                        isEditMode = true;
                    } else {
                        isEditMode = false;
                    }

                    if (isEditMode) {
                        tv_toolbar.setText("更换绑定");
                    } else {
                        tv_toolbar.setText("绑定账户信息");
                    }

                    if (isEditMode) {
                        tv_bind.setText("确认更换绑定");
                        // Filling these fields fires their text watchers. In edit mode
                        // updateBindButton also needs a captcha, so the bind button stays disabled
                        // until one is typed.
                        tv_bankname.setText(cashInfoResponse.data.headbankname);
                        et_name.setText(cashInfoResponse.data.bankusername);
                        et_account.setText(cashInfoResponse.data.bankcard_no);
                        tv_phone.setText(StringUtils.settingphone(phone));
                        ll_change.setVisibility(View.VISIBLE);
                    } else {
                        tv_bind.setText("确认绑定");
                    }
                    break;
            }
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {

        }

        @Override
        public void onRequestError(Message msg) {

        }
    };
    /**
     * Seconds left on the captcha button. It is reset to 60 both when a code is sent and when the
     * countdown ends.
     */
    private int captchaCountdown = 60;
    private boolean canRequestCaptcha = true;
    /**
     * Each message 0 shows the current count and schedules itself again one second later. Starting
     * at 60 it displays 60s, 59s and so on down to 0s, which is 61 ticks. On the next tick the
     * count is -1, so the button is re-enabled, turned green and given the retry text, and the
     * count goes back to 60. Returning false lets the Handler's own handleMessage run as well.
     */
    private Handler countdownHandler = new Handler(msg -> {
        if (msg.what == 0) {
            if (captchaCountdown >= 0) {
                if (captchaCountdown == 60) {
                    tv_get_captcha.setTextColor(0xFF999999);
                    tv_get_captcha.setClickable(false);
                    tv_get_captcha.setBackgroundResource(R.drawable.shape_no_sure);
                }
                tv_get_captcha.setText(captchaCountdown + "s");
                captchaCountdown--;
                this.countdownHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                canRequestCaptcha = true;
                captchaCountdown = 60;
                tv_get_captcha.setClickable(true);
                tv_get_captcha.setText("重新获取验证码");
                tv_get_captcha.setTextColor(0xFFffffff);
                tv_get_captcha.setBackgroundResource(R.drawable.shape_green_bg2);
            }
        }
        return false;
    });
    /**
     * Row the bank picker opens on. It is updated by a picker choice, or by the bank list parser
     * in edit mode.
     */
    private int selectedBankIndex = 0;
    /**
     * Enables tv_bind only when bank name, holder name and card number are all non-empty, and in
     * edit mode the captcha as well. Otherwise the button is greyed and unclickable.
     */
    private void updateBindButton() {
        String bankname = tv_bankname.getText().toString();
        String bankusername = et_name.getText().toString();
        // Spaces are stripped, so a grouped number such as 6222 0000 counts as 62220000, and a
        // field holding only spaces counts as empty.
        String bankcardNo = et_account.getText().toString().trim().replaceAll(" ", "");
        String captcha = et_captcha.getText().toString().trim();
        if (isEditMode) {
            if (!TextUtils.isEmpty(bankname) && !TextUtils.isEmpty(bankusername) && !TextUtils.isEmpty(bankcardNo) && !TextUtils.isEmpty(captcha)) {
                tv_bind.setBackgroundResource(R.drawable.shape_green_bg2);
                tv_bind.setTextColor(0xFFffffff);
                tv_bind.setClickable(true);
            } else {
                tv_bind.setBackgroundResource(R.drawable.shape_no_sure);
                tv_bind.setTextColor(0xFF999999);
                tv_bind.setClickable(false);
            }
        } else {
            if (!TextUtils.isEmpty(bankname) && !TextUtils.isEmpty(bankusername) && !TextUtils.isEmpty(bankcardNo)) {
                tv_bind.setBackgroundResource(R.drawable.shape_green_bg2);
                tv_bind.setTextColor(0xFFffffff);
                tv_bind.setClickable(true);
            } else {
                tv_bind.setBackgroundResource(R.drawable.shape_no_sure);
                tv_bind.setTextColor(0xFF999999);
                tv_bind.setClickable(false);
            }
        }
    }

    private void requestBankNames() {
        // Makes sure username and password are loaded from preferences before they are sent.
        loadAccountInfo();
        String digestPass = username;
        String pass = password;
        String url = LewaimaiApi.Get_BankName;
        SendRequestToServicer.sendRequest(NormalRequest.NormalRequest(digestPass, pass, url), url, requestHandler, REQUEST_BANK_NAMES, BindCardActivity.this);
    }

    private void requestCaptcha() {
        // The dialog is created once and then reused, so it keeps the message of whichever method
        // built it first. initData's cash info request usually does that, so that text also shows
        // here.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "正在获取验证码，请稍等...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        loadAccountInfo();
        String digestPass = username;
        String pass = password;
        String url = LewaimaiApi.Get_Code;
        // The code goes to the phone number read from preferences in initData, not to anything
        // typed on this screen.
        SendRequestToServicer.sendRequest(NormalPhoneRequest.NormalPhoneRequest(digestPass, pass, url, phone), url, requestHandler, REQUEST_CAPTCHA, BindCardActivity.this);
    }

    private void submitBindCard() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "正在设置，请稍等...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        loadAccountInfo();
        String bankname = tv_bankname.getText().toString();
        String bankusername = et_name.getText().toString();
        String bankcardNo = et_account.getText().toString().trim().replaceAll(" ", "");
        String captcha = et_captcha.getText().toString().trim();
        // A first binding sends only the bank details. A change also sends the phone and captcha
        // through BindCardRequest2. Both go to the same Bind_card URL.
        if (!isEditMode) {
            String digestPass = username;
            String pass = password;
            String url = LewaimaiApi.Bind_card;
            SendRequestToServicer.sendRequest(BindCardRequest.BindCardRequest(digestPass, pass, url, bankname, bankusername, bankcardNo), url, requestHandler, REQUEST_BIND, BindCardActivity.this);
        } else {
            String digestPass = username;
            String pass = password;
            String url = LewaimaiApi.Bind_card;
            SendRequestToServicer.sendRequest(BindCardRequest.BindCardRequest2(digestPass, pass, url, bankname, bankusername, bankcardNo, phone, captcha), url, requestHandler, REQUEST_BIND, BindCardActivity.this);
        }
    }

    private void loadAccountInfo() {
        // Reads credentials only while password is empty, so preferences are read once per screen.
        // prefs is also assigned here, and initData relies on that when it reads the phone right
        // after the first call.
        if (TextUtils.isEmpty(password)) {
            prefs = BaseApplication.getPreferences();
            username = prefs.getString("username", null);
            password = prefs.getString("password", null);
        }
    }

    private void requestCashInfo() {
        loadAccountInfo();
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "正在获取数据，请稍等...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        String digestPass = username;
        String pass = password;
        String url = LewaimaiApi.Cash_Info;
        SendRequestToServicer.sendRequest(NormalRequest.NormalRequest(digestPass, pass, url), url, requestHandler, REQUEST_CASH_INFO, BindCardActivity.this);
    }

    private void showBankPicker() {
        // The picker is built and given bankItems on first use only. Later calls just set its
        // position and show it.
        if (bankPicker == null) {
            bankPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int opt2, int option3, View v) {
                    // options1 is the chosen row in bankItems. Setting tv_bankname also triggers
                    // its watcher, and updateBindButton is called directly as well.
                    selectedBankName = bankItems.get(options1).getPickerViewText();
                    selectedBankIndex = options1;
                    tv_bankname.setText(selectedBankName);
                    updateBindButton();
                }
            })
                    .setCancelColor(Color.parseColor("#999999"))
                    .setSubmitColor(Color.parseColor("#ff4CAF50"))
                    .setDividerColor(Color.parseColor("#E7E7E7"))
                    .setTextColorCenter(Color.parseColor("#333333"))
                    .setContentTextSize(17)
                    .setTitleText("选择开户银行")
                    .build();

            bankPicker.setPicker(bankItems);
        }

        // Opens on the remembered row, which is 0 when none has been picked.
        bankPicker.setSelectOptions(selectedBankIndex);
        bankPicker.show();
    }

    /**
     * Bank choices from the bank list reply. The picker holds this same list object.
     */
    List<CheckBean> bankItems = new ArrayList<CheckBean>();

    @Override
    public void initData() {
        super.initData();
        // On this first call password is still null, so prefs is set before the next line reads
        // it.
        loadAccountInfo();
        phone = prefs.getString("myphone", "");
        // Cash info is requested first and shows the loading dialog. The bank list request shows
        // none.
        requestCashInfo();
        requestBankNames();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_bind_card);
        ButterKnife.bind(this);

        // Provisional mode chosen by the caller. The cash info reply may overturn it and relabel
        // the screen.
        isEditMode = getIntent().getBooleanExtra("isEdit", false);
        if (isEditMode) {
            tv_toolbar.setText("更换绑定");
        } else {
            tv_toolbar.setText("绑定账户信息");
        }

        if (isEditMode) {
            tv_bind.setText("确认更换绑定");
        } else {
            tv_bind.setText("确认绑定");
        }

        // Each of the four watchers re-evaluates the bind button after any edit to its field.
        et_name.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateBindButton();
            }
        });
        et_account.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateBindButton();
            }
        });
        tv_bankname.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateBindButton();
            }
        });
        et_captcha.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateBindButton();
            }
        });

        // Applies the initial disabled look before any field holds text.
        updateBindButton();
    }

    @OnClick({R.id.ll_choose_bank, R.id.tv_bind, R.id.rl_back, R.id.tv_get_captcha})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_choose_bank:
                // Hides the keyboard for each of the three text fields, so the bank picker is not
                // covered whichever field had focus.
                InputMethodManager imm1 = (InputMethodManager) this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.showSoftInput(et_account, 2);
                imm1.hideSoftInputFromWindow(et_account.getWindowToken(), 0); //强制隐藏键盘

                InputMethodManager imm2 = (InputMethodManager) this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm2.showSoftInput(et_name, 2);
                imm2.hideSoftInputFromWindow(et_name.getWindowToken(), 0); //强制隐藏键盘

                InputMethodManager imm3 = (InputMethodManager) this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm3.showSoftInput(et_captcha, 2);
                imm3.hideSoftInputFromWindow(et_captcha.getWindowToken(), 0); //强制隐藏键盘

                showBankPicker();
                break;
            case R.id.tv_get_captcha:
                // Taps that ButtonUtil reports as a fast repeat are ignored, so one tap sends one
                // captcha or bind request.
                if (ButtonUtil.isFastDoubleClick()) {
                    return;
                }
                requestCaptcha();
                break;
            case R.id.tv_bind:
                if (ButtonUtil.isFastDoubleClick()) {
                    return;
                }
                submitBindCard();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

}
