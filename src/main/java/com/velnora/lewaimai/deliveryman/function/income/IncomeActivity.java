/*
 * Shows a courier's income summary and links to the withdrawal setup and record screens. Each
 * onResume sends an income request tagged with requestCode. responseHandler's requestSuccess
 * parses the reply with Gson, fills today's total, the month's total and the balance, reveals the
 * root layout, and records whether a withdrawal password and a bank card exist. Those flags are
 * set only by a reply, and they steer onClick: the cash button opens a set-password dialog until
 * hasPassword is true, and the password row picks SetPassActivity's mode. The other handler
 * callbacks dismiss the loading dialog if it is showing. A password error also opens the login
 * screen, and a JSON error is reported through CrashReport.
 */
package com.velnora.lewaimai.deliveryman.function.income;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.function.xieyi.SchoolActivity;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.IncomeResponse;
import com.velnora.lewaimai.deliveryman.javabean.NormalRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;

import java.util.HashMap;

import org.json.JSONObject;

public class IncomeActivity extends BaseActivity {
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.ll_set_pass)
    LinearLayout ll_set_pass;
    @BindView(R.id.ll_set_bank)
    LinearLayout ll_set_bank;
    @BindView(R.id.ll_set_alipay)
    LinearLayout ll_set_alipay;
    @BindView(R.id.ll_money_record)
    LinearLayout ll_money_record;
    @BindView(R.id.ll_cash_record)
    LinearLayout ll_cash_record;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.tv_alipay)
    TextView tv_alipay;
    @BindView(R.id.tv_cash)
    TextView tv_cash;
    @BindView(R.id.tv_today_money)
    TextView tv_today_money;
    @BindView(R.id.tv_month_money)
    TextView tv_month_money;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_jilu)
    TextView tv_jilu;
    @BindView(R.id.ll_cloud_account)
    LinearLayout ll_cloud_account;
    @BindView(R.id.tv_cloud_info)
    TextView tv_cloud_info;
    @BindView(R.id.tv_pass_name)
    TextView tv_pass_name;
    /**
     * ll_jianzhi, ll_jianzhi2 and tv_jilu are shown only when the stored courier_type is something
     * other than "1".
     */
    @BindView(R.id.ll_jianzhi)
    LinearLayout ll_jianzhi;
    @BindView(R.id.ll_jianzhi2)
    LinearLayout ll_jianzhi2;

    private LoadingDialog loadingDialog;
    private SharedPreferences prefs;
    /**
     * The most recently parsed income reply, replaced on every successful request.
     */
    private IncomeResponse incomeResponse;
    /**
     * username and password are read once in initData and sent with every income request. userId
     * and adminId are used only in the account-signing page URL.
     */
    private String username;
    private String password;
    private String userId;
    private String adminId;
    /**
     * A final int initialized with a constant, so it can serve as a case label in requestSuccess.
     * It must match the mark passed to sendRequest.
     */
    private final int requestCode = 1;
    /**
     * Stays false until the first successful reply arrives. A tap on tv_cash before then shows the
     * set-password dialog.
     */
    private boolean hasPassword = false;//提现密码
    private boolean hasBankCard = false;//绑定银行卡
    //网络请求的handler
    public Handler responseHandler = new BaseHandler(this) {
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Any exception thrown while dismissing is swallowed, so a failed request never
            // crashes this screen.
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // Only replies tagged with requestCode are handled; any other mark is ignored.
            switch (mark) {
                case requestCode:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // The JSON object is turned back into a string so Gson can map it onto
                    // IncomeResponse.
                    incomeResponse = new Gson().fromJson(jsonObj.toString(), IncomeResponse.class);
                    // TextUtils.isEmpty treats both null and "" as empty, so a missing total is
                    // shown as "0".
                    if (TextUtils.isEmpty(incomeResponse.data.todaySum)) {
                        tv_today_money.setText("0");
                    } else {
                        tv_today_money.setText(incomeResponse.data.todaySum);
                    }
                    if (TextUtils.isEmpty(incomeResponse.data.mouthSum)) {
                        tv_month_money.setText("0");
                    } else {
                        tv_month_money.setText(incomeResponse.data.mouthSum);
                    }
                    // The balance is shown exactly as received, with no "0" fallback.
                    tv_money.setText(incomeResponse.data.balance);
                    // The root layout is made visible here, once reply data has been applied.
                    ll_root.setVisibility(View.VISIBLE);
                    // Only the value "0" means no password is set; any other value counts as set.
                    // For example, "1" makes hasPassword true and switches the label to the edit
                    // wording.
                    if (incomeResponse.data.is_password.equals("0")) {
                        hasPassword = false;
                        tv_pass_name.setText("设置提现密码");
                    } else {
                        hasPassword = true;
                        tv_pass_name.setText("修改提现密码");
                    }
                    // Uses the same rule as the password flag: only "0" means no bank card, and
                    // any other value counts as bound.
                    if (incomeResponse.data.is_blindcard.equals("0")) {
                        hasBankCard = false;
                        tv_bank.setText("设置提现银行卡");
                    } else {
                        hasBankCard = true;
                        tv_bank.setText("修改提现银行卡");
                    }
                    // The cloud-account row appears only when is_yunpay_sign is non-empty and
                    // is_flex_staff is "1"; every other combination hides it. For example,
                    // is_flex_staff "1" with sign "2" shows the red unsigned text and makes the
                    // row tappable.
                    if (!TextUtils.isEmpty(incomeResponse.data.is_yunpay_sign)) {
                        if (!TextUtils.isEmpty(incomeResponse.data.is_flex_staff)) {
                            if (incomeResponse.data.is_flex_staff.equals("1")) {
                                ll_cloud_account.setVisibility(View.VISIBLE);
                                if (incomeResponse.data.is_yunpay_sign.equals("1")) {
                                    tv_cloud_info.setText("已签约");
                                    tv_cloud_info.setTextColor(0xff333333);
                                } else if (incomeResponse.data.is_yunpay_sign.equals("3")) {
                                    tv_cloud_info.setText("签约中");
                                    tv_cloud_info.setTextColor(0xff333333);
                                } else {
                                    tv_cloud_info.setText("未签约");
                                    tv_cloud_info.setTextColor(0xffff0000);
                                    // The row becomes clickable only in the unsigned case. It is
                                    // not in the @OnClick list, so this listener is what routes
                                    // taps to onClick's ll_cloud_account case.
                                    ll_cloud_account.setOnClickListener(IncomeActivity.this);
                                }
                            } else {
                                ll_cloud_account.setVisibility(View.GONE);
                            }
                        } else {
                            ll_cloud_account.setVisibility(View.GONE);
                        }
                    } else {
                        ll_cloud_account.setVisibility(View.GONE);
                    }
                    break;
            }
        }


        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e) {
            }
            // Opens the login screen without finishing this activity, so this activity stays on
            // the back stack.
            startActivity(new Intent(IncomeActivity.this, LoginActivity.class));
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Bundle bundle = msg.getData();
                // Attaches the location tag, the request url, the raw body and the stored username
                // as user data before posting the caught exception, so the crash report carries
                // that context.
                CrashReport.putUserData(IncomeActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(IncomeActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(IncomeActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(IncomeActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Adds nothing beyond the superclass's onCreate.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // Requests fresh figures every time the screen returns to the foreground, for example
        // after coming back from CashActivity or BindCardActivity.
        requestIncome();
        super.onResume();
    }

    @Override
    public void initData() {
        super.initData();
        // Values are read once here, so stored credentials that change later are not picked up by
        // this instance.
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        userId = prefs.getString("user_id", "");
        adminId = prefs.getString("admin_id", "");
    }

    @Override
    public void initView() {
        // The content view is set before ButterKnife.bind because binding looks the views up
        // inside that content.
        setContentView(R.layout.activity_income);
        ButterKnife.bind(this);
        // courier_type defaults to "1" when absent. The value "1" hides the two jianzhi rows and
        // tv_jilu; any other value shows them.
        if (BaseApplication.getPreferences().getString("courier_type", "1").equals("1")) {
            ll_jianzhi.setVisibility(View.GONE);
            ll_jianzhi2.setVisibility(View.GONE);
            tv_jilu.setVisibility(View.GONE);
        } else {
            ll_jianzhi.setVisibility(View.VISIBLE);
            ll_jianzhi2.setVisibility(View.VISIBLE);
            tv_jilu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ButterKnife routes taps on the listed ids to this method. ll_cloud_account reaches it only
     * through the listener set in requestSuccess.
     */
    @OnClick({R.id.tv_cash, R.id.rl_back, R.id.ll_set_pass, R.id.ll_set_bank, R.id.ll_set_alipay, R.id.ll_money_record, R.id.ll_cash_record, R.id.tv_jilu})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_set_pass:
                if (hasPassword) {
                    // mode is a static field read by SetPassActivity. It must be set before
                    // starting it: 1 edits an existing password, 0 creates one.
                    SetPassActivity.mode = 1;
                } else {
                    SetPassActivity.mode = 0;
                }
                startActivity(new Intent(IncomeActivity.this, SetPassActivity.class));
                break;
            case R.id.ll_set_bank:
                startActivity(new Intent(IncomeActivity.this, BindCardActivity.class));
                break;
            case R.id.ll_set_alipay:
                startActivity(new Intent(IncomeActivity.this, BindAlipayActivity.class));
                break;
            case R.id.ll_money_record:
                startActivity(new Intent(IncomeActivity.this, MoneyRecordActivity.class));
                break;
            case R.id.ll_cash_record:
                startActivity(new Intent(IncomeActivity.this, CashRecordActivity.class));
                break;
            case R.id.tv_cash:
                // Without a password, the dialog is shown and the method returns early, which also
                // skips super.onClick.
                if (!hasPassword) {
                    showSetPassDialog();
                    return;
                }
                startActivity(new Intent(IncomeActivity.this, CashActivity.class));
                break;
            case R.id.tv_jilu:
                startActivity(new Intent(IncomeActivity.this, BalanceRecordActivity.class));
                break;
            case R.id.ll_cloud_account:
                // Builds the signing page address from WEBBASEURL with admin_id, type=2 and
                // user_id. The address is passed to SchoolActivity as the "url" extra.
                String url = LewaimaiApi.WEBBASEURL + "h5/lwm/waimai/account_signed?admin_id="
                        + adminId + "&type=2" + "&user_id=" + userId;
                Intent intent = new Intent(this, SchoolActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
        }
        // Runs after every case except tv_cash's early return.
        super.onClick(view);
    }

    private void showSetPassDialog() {
        View view = View.inflate(this, R.layout.dialog_edit_pass, null);
        final Dialog dialog = new Dialog(this, R.style.CenterDialogTheme2);

        // Looks up the platform title divider by resource name and makes it transparent only when
        // this dialog actually has one.
        View titleDivider = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
        if (titleDivider != null)
            titleDivider.setBackgroundColor(Color.TRANSPARENT);


        ((TextView) view.findViewById(R.id.tv_tips)).setText("请先设置提现密码");

        ((TextView) view.findViewById(R.id.tv_quit)).setText("暂不设置");
        ((TextView) view.findViewById(R.id.tv_confirm)).setText("去设置");


        dialog.setContentView(view);
        // Touching outside the dialog does not close it, so the user must choose one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing())
                    dialog.dismiss();
                // The confirm button always uses mode 0 (create), because this dialog is shown
                // only while no password exists.
                SetPassActivity.mode = 0;
                startActivity(new Intent(IncomeActivity.this, SetPassActivity.class));
            }
        });
        dialog.show();

    }

    //请求收入信息
    private void requestIncome() {
        // Builds the request parameters from the stored username and password plus the income API
        // path. The request is sent with responseHandler and requestCode, so the reply arrives in
        // requestSuccess's requestCode case.
        HashMap<String, String> NormalRequestString = NormalRequest.NormalRequest(username, password, LewaimaiApi.Tongcheng_Shouru);
        SendRequestToServicer.sendRequest(NormalRequestString, LewaimaiApi.Tongcheng_Shouru, responseHandler, requestCode, this);
    }


}
