/*
 * Shows a courier's withdrawable balance and payout account, checks a typed withdrawal amount
 * against server limits, and submits the withdrawal once a payment password is entered. On init,
 * an info request fills the balance, the bank card or Alipay panel, today's withdrawn total, the
 * minimum amount and the tax rate. A text watcher checks each edit against those values and sets
 * four flags, which the withdraw button reads before opening a password dialog that also shows the
 * fee. Entering the password sends a cash-out request carrying the password's MD5. One handler
 * routes both responses by request mark, and a successful return from a bind screen reloads the
 * info.
 */
package com.velnora.lewaimai.deliveryman.function.income;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.CashInfoResponse;
import com.velnora.lewaimai.deliveryman.javabean.CashOutRequest;
import com.velnora.lewaimai.deliveryman.javabean.NormalRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.ButtonUtil;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.MD5;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.widget.PayPsdInputView;

import java.text.DecimalFormat;

import org.json.JSONObject;

public class CashActivity extends BaseActivity {
    /**
     * Marks tag each request so the shared handler can route its response; 0 is also the request
     * code used to start the bind screens, which onActivityResult relies on.
     */
    private static final int infoRequestMark = 0;
    private static final int cashOutRequestMark = 2;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.fl_card)
    FrameLayout fl_card;
    @BindView(R.id.tv_card_name)
    TextView tv_card_name;
    @BindView(R.id.tv_card_no)
    TextView tv_card_no;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_get_cash)
    TextView tv_cash;
    @BindView(R.id.et_cash)
    EditText et_money;
    @BindView(R.id.tv_all)
    TextView tv_all_cash;
    @BindView(R.id.tv_true_money)
    TextView tv_total_money;
    @BindView(R.id.ll_no_card)
    LinearLayout ll_no_card;
    @BindView(R.id.ll_guize)
    LinearLayout ll_guize;
    @BindView(R.id.ll_guize2)
    LinearLayout ll_guize2;
    @BindView(R.id.tv_ali_name)
    TextView tv_ali_name;
    @BindView(R.id.tv_ali_account)
    TextView tv_ali_account;

    @BindView(R.id.tv_go_alipay)
    TextView tv_go_alipay;
    @BindView(R.id.fl_alipay)
    FrameLayout fl_alipay;
    @BindView(R.id.fl_no_alipay)
    FrameLayout fl_no_alipay;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.iv_delete2)
    ImageView iv_delete2;
    /**
     * Last parsed info response; null until the first info request succeeds, which the withdraw
     * button checks before opening the pay dialog.
     */
    private CashInfoResponse cashInfo;
    private SharedPreferences prefs;
    private String userName;
    /**
     * Login credentials read lazily from preferences by loadCredentials and sent with every
     * request.
     */
    private String password;
    private LoadingDialog loadingDialog;
    private int withdrawType = 1;
    /**
     * Set by the amount watcher, at most one at a time, and read by the withdraw button; each edit
     * clears all four first.
     */
    private boolean balanceInsufficient = false;
    private boolean overSingleLimit = false;
    private boolean overDailyLimit = false;
    private boolean belowMinAmount = false;
    /**
     * Amount already withdrawn today, from the info response; the watcher's daily check allows at
     * most 20000 minus this.
     */
    private double todayWithdrawn = 0;
    /**
     * Withdrawable balance text from the server; while it is empty the watcher skips the balance
     * comparison.
     */
    private String balance = "";
    /**
     * Minimum withdrawal; stays 0 unless an info response carries a non-empty minimum.
     */
    private double minAmount = 0;

    /**
     * Single handler for both the info and cash-out requests; responses are told apart by the mark
     * passed to sendRequest.
     */
    private BaseHandler requestHandler = new BaseHandler(this) {

        @Override
        public void onRequestComplete(Message msg) {
            // Closes the loading dialog for any finished request before the base class dispatches
            // the result.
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
            // Only cash-out failures are shown, so a failed info request leaves the screen
            // unchanged. errcode 99999 opens the wrong-password dialog, 99998 opens the
            // insufficient-balance dialog, and any other code shows the server's errmsg.
            if (mark == cashOutRequestMark) {
                try {
                    if (jsonObj.getString("errcode").equals("99999")) {
                        showPasswordErrorDialog();
                    } else if (jsonObj.getString("errcode").equals("99998")) {
                        showErrorDialog(2);
                    } else {
                        String msg = jsonObj.getString("errmsg");
                        showMessageDialog(msg);
                    }
                } catch (Exception e) {

                }
            }

        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // A rejected login opens the login screen.
            CashActivity.this.startActivity(new Intent(CashActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == infoRequestMark) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Parses the whole response with Gson and keeps it in cashInfo, which
                // showPayDialog, the watcher and the withdraw button read later.
                cashInfo = new Gson().fromJson(jsonObj.toString(), CashInfoResponse.class);
                tv_money.setText(cashInfo.data.balance);
                balance = cashInfo.data.balance;
                // 初始化账号信息
                fl_alipay.setVisibility(View.GONE);
                fl_no_alipay.setVisibility(View.GONE);
                ll_no_card.setVisibility(View.GONE);
                fl_card.setVisibility(View.GONE);
                ll_guize.setVisibility(View.GONE);
                ll_guize2.setVisibility(View.GONE);
                // All six panels are hidden first, so each load shows one rules block and one
                // account panel. An empty dakuan_type gives the first rules block with a bank
                // card, "3" gives the second rules block with Alipay, and any other value gives
                // the second rules block with a bank card.
                if (TextUtils.isEmpty(cashInfo.data.dakuan_type)) {
                    ll_guize.setVisibility(View.VISIBLE);
                    // No bank name means no card is bound, so the tappable no-card panel shows
                    // instead of the card.
                    if (TextUtils.isEmpty(cashInfo.data.headbankname)) {
                        ll_no_card.setVisibility(View.VISIBLE);
                        fl_card.setVisibility(View.GONE);
                    } else {
                        ll_no_card.setVisibility(View.GONE);
                        fl_card.setVisibility(View.VISIBLE);
                        tv_card_name.setText(cashInfo.data.headbankname);
                        if (TextUtils.isEmpty(cashInfo.data.bankcard_no)) {
                            tv_card_no.setText("");
                        } else if (cashInfo.data.bankcard_no.length() > 4) {
                            tv_card_no.setText(cashInfo.data.bankcard_no.substring(cashInfo.data.bankcard_no.length() - 4));
                        } else {
                            tv_card_no.setText(cashInfo.data.bankcard_no);
                        }

                    }

                } else {
                    if (cashInfo.data.dakuan_type.equals("3")) {
                        ll_guize2.setVisibility(View.VISIBLE);
                        // is_bind_zhifubao "0" shows the bind-Alipay prompt; any other value shows
                        // the bound name and account.
                        if (cashInfo.data.is_bind_zhifubao.equals("0")) {
                            fl_no_alipay.setVisibility(View.VISIBLE);
                            fl_alipay.setVisibility(View.GONE);
                        } else {
                            fl_no_alipay.setVisibility(View.GONE);
                            fl_alipay.setVisibility(View.VISIBLE);
                            tv_ali_name.setText("姓名：" + cashInfo.data.alipay_name);
                            tv_ali_account.setText("账号：" + cashInfo.data.alipay_account);
                        }

                    } else {

                        ll_guize2.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(cashInfo.data.headbankname)) {
                            ll_no_card.setVisibility(View.VISIBLE);
                            fl_card.setVisibility(View.GONE);
                        } else {
                            ll_no_card.setVisibility(View.GONE);
                            fl_card.setVisibility(View.VISIBLE);
                            tv_card_name.setText(cashInfo.data.headbankname);
                            if (TextUtils.isEmpty(cashInfo.data.bankcard_no)) {
                                tv_card_no.setText("");
                            } else if (cashInfo.data.bankcard_no.length() > 4) {
                                tv_card_no.setText(cashInfo.data.bankcard_no.substring(cashInfo.data.bankcard_no.length() - 4));
                            } else {
                                tv_card_no.setText(cashInfo.data.bankcard_no);
                            }

                        }


                    }


                }

                // Shown only after a successful load; until then balance is "", and the balance
                // check is skipped while typing an amount.
                tv_total_money.setText("当前可提现余额 " + balance + " 元");
                // Restores the neutral grey; the watcher turns this label red when an amount fails
                // a check.
                tv_total_money.setTextColor(0xff666666);
                tv_all_cash.setVisibility(View.VISIBLE);
                // These limits feed the watcher; an amount already in the field is not re-checked
                // until it changes.
                todayWithdrawn = cashInfo.data.totalMoney;
                if (!TextUtils.isEmpty(cashInfo.data.courier_withdraw_min_amount)) {
                    minAmount = Double.parseDouble(cashInfo.data.courier_withdraw_min_amount);
                }
                // Tax rate text kept for the fee in showPayDialog; when it is empty, a different
                // fee display is chosen there.
                partTaxRate = cashInfo.data.part_courier_withdraw_tax;
            } else if (mark == cashOutRequestMark) {
                // A successful cash-out closes the screen.
                UIUtils.showToastSafe("提现成功");
                CashActivity.this.finish();
            }

        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            // Reports the failed parse to Bugly with the request URL, raw body and stored
            // username; any error while reporting is ignored.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(CashActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(CashActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(CashActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(CashActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception ex) {

            }
        }
    };
    private String partTaxRate;

    /**
     * Reads stored credentials only while password is empty, so after the first read the cached
     * values are reused for every request.
     */
    private void loadCredentials() {
        if (TextUtils.isEmpty(password)) {
            prefs = BaseApplication.getPreferences();
            userName = prefs.getString("username", null);
            password = prefs.getString("password", null);
        }
    }

    /**
     * 请求提现数据
     */
    private void requestCashInfo() {
        // Same request as refreshCashInfo but without the loading dialog; used after returning
        // from a bind screen.
        loadCredentials();
        String requestUrl = LewaimaiApi.Cash_Info;
        SendRequestToServicer.sendRequest(NormalRequest.NormalRequest(userName, password, requestUrl), requestUrl, requestHandler, infoRequestMark, CashActivity.this);
    }

    /**
     * 显示加载框并请求提现数据
     */
    private void refreshCashInfo() {
        loadCredentials();
        // The loading dialog is created once and reused by submitCashOut; the handler's
        // onRequestComplete dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(CashActivity.this, "正在获取数据，请稍等...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        String requestUrl = LewaimaiApi.Cash_Info;
        SendRequestToServicer.sendRequest(NormalRequest.NormalRequest(userName, password, requestUrl), requestUrl, requestHandler, infoRequestMark, CashActivity.this);
    }

    Dialog payDialog;
    PayPsdInputView passwordInput;
    /**
     * Two fixed decimals with at least one integer digit, so 0.5 prints as 0.50.
     */
    private DecimalFormat moneyFormat = new DecimalFormat("#0.00");

    private void showPayDialog() {
        View view = UIUtils.inflate(R.layout.dialog_paytype);
        payDialog = new Dialog(this, R.style.CenterDialogTheme2);
        TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
        passwordInput = (PayPsdInputView) view.findViewById(R.id.password);
        // Amount captured when the dialog opens; the password callback submits this value even if
        // the field changes later.
        final String cash = et_money.getText().toString().trim();
        LinearLayout ll_fee = (LinearLayout) view.findViewById(R.id.ll_fee);
        LinearLayout ll_fee2 = (LinearLayout) view.findViewById(R.id.ll_fee2);
        TextView tv_rate = (TextView) view.findViewById(R.id.tv_rate);
        TextView tv_fee = (TextView) view.findViewById(R.id.tv_fee);
        // Default fee of 0.1% with a floor of 1: 500 gives 0.5, so 1.00 is shown, while 2000 gives
        // 2.00. The branches below may hide or replace it.
        tv_fee.setText("￥" + moneyFormat.format(Double.parseDouble(cash) * 0.001 > 1 ? Double.parseDouble(cash) * 0.001 : 1));
        tv_rate.setText("0.10%（最低￥1.00）");
        tv_price.setText(cash);
        // No dakuan_type hides both fee rows. Type "0" adds partTaxRate percent to the 0.1% and
        // keeps the floor of 1. Any other type charges partTaxRate percent alone with no floor, or
        // hides the rows when no rate is set.
        if (TextUtils.isEmpty(cashInfo.data.dakuan_type)) {
            ll_fee.setVisibility(View.GONE);
            ll_fee2.setVisibility(View.GONE);
        } else {
            if (cashInfo.data.dakuan_type.equals("0")) {
                ll_fee.setVisibility(View.VISIBLE);
                ll_fee2.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(partTaxRate)) {
                    // Example: cash 500 and rate "6" give 500 × (0.06 + 0.001) = 30.5, shown as
                    // ￥30.50 with rate 6.1%; a result below 1 falls back to the floor.
                    tv_fee.setText("￥" + moneyFormat.format(Double.parseDouble(cash) * (Double.parseDouble(partTaxRate) / 100 + 0.001) > 1 ? Double.parseDouble(cash) * (Double.parseDouble(partTaxRate) / 100 + 0.001) : 1));
                    tv_rate.setText((Double.parseDouble(partTaxRate) + 0.1) + "%（最低￥1.00）");
                }


            } else {
                if (TextUtils.isEmpty(partTaxRate)) {
                    ll_fee.setVisibility(View.GONE);
                    ll_fee2.setVisibility(View.GONE);
                } else {
                    ll_fee.setVisibility(View.VISIBLE);
                    ll_fee2.setVisibility(View.VISIBLE);
                    tv_rate.setText(partTaxRate + "%");
                    // Example: cash 500 and rate "6" give 500 × 6 / 100 = 30, shown as ￥30.00; no
                    // minimum applies on this path.
                    tv_fee.setText("￥" + moneyFormat.format(Double.parseDouble(cash) * Double.parseDouble(partTaxRate) / 100));
                }

            }

        }


        ImageView iv_close = (ImageView) view.findViewById(R.id.ll_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });
        payDialog.setContentView(view);
        payDialog.setCanceledOnTouchOutside(false);
        // Keeps the soft keyboard open so the password can be typed right away.
        payDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Only onPasswordEmpty acts. It sets the typed text as the comparison password, submits
        // the withdrawal with it and the captured amount, then closes the dialog. The match and
        // mismatch callbacks do nothing.
        passwordInput.setComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void onPasswordMatch(String financialPassword) {

            }

            @Override
            public void onPasswordMismatch(String inputPassWord, String financialPassword) {

            }

            @Override
            public void onPasswordEmpty(String inputPassWord) {
                passwordInput.setComparePassword(inputPassWord);
                submitCashOut(inputPassWord, cash);
                payDialog.dismiss();
            }
        });
        payDialog.show();
    }

    private String lastCashAmount = "";

    private void submitCashOut(String password_input, String money) {
        loadCredentials();
        lastCashAmount = money;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(CashActivity.this, "正在获取数据，请稍等...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        String requestUrl = LewaimaiApi.Cash_out;
        // The payment password is sent as its MD5 hash together with the login credentials and the
        // amount; the response comes back under cashOutRequestMark.
        SendRequestToServicer.sendRequest(CashOutRequest.CashOutRequest(userName, password, requestUrl, MD5.MD5(password_input), money), requestUrl, requestHandler, cashOutRequestMark, CashActivity.this);
    }

    /**
     * 提现密码错误窗口
     */
    private void showPasswordErrorDialog() {
        View view = View.inflate(CashActivity.this, R.layout.dialog_edit_pass, null);
        final Dialog dialog = new Dialog(CashActivity.this, R.style.CenterDialogTheme2);
        // Makes the platform title divider transparent when the dialog has one.
        View divider = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));//获取title的下划线
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
        TextView tv_quit = (TextView) view.findViewById(R.id.tv_quit);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);

        TextView tv_tips = (TextView) view.findViewById(R.id.tv_tips);
        tv_tips.setText("提现密码错误，请重试");
        // The left button opens ResetPassActivity after closing the dialog; the right button only
        // closes it.
        tv_quit.setText("忘记密码");
        tv_confirm.setText("取消");
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                startActivity(new Intent(CashActivity.this, ResetPassActivity.class));
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * 提现提示窗口：1-未设置银行卡，其他-余额不足
     */
    private void showErrorDialog(final int type) {
        View view = View.inflate(CashActivity.this, R.layout.dialog_fenxiao_err, null);
        final Dialog dialog = new Dialog(CashActivity.this, R.style.CenterDialogTheme2);
        View divider = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));//获取title的下划线
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
        TextView tv_quit = (TextView) view.findViewById(R.id.tv_quit);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        // Type 1's confirm button opens the card bind screen; for every other type, confirm closes
        // this screen.
        if (type == 1) {
            ((TextView) view.findViewById(R.id.tv_tips1)).setText("暂无可提现的银行卡");
            ((TextView) view.findViewById(R.id.tv_tips2)).setText("立即设置提现银行卡");
            tv_quit.setText("取消");
            tv_confirm.setText("去设置");
        } else {
            ((TextView) view.findViewById(R.id.tv_tips1)).setText("余额不足");
            ((TextView) view.findViewById(R.id.tv_tips2)).setText("请退出后，再重试");
            tv_quit.setText("取消");
            tv_confirm.setText("去我的收入");
        }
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
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (type == 1) {
                    // mode is a static field of SetPassActivity and is set to 0 before the card
                    // bind screen opens.
                    SetPassActivity.mode = 0;
                    // Started with startActivity rather than for a result, so returning from it
                    // does not reload the info.
                    startActivity(new Intent(CashActivity.this, BindCardActivity.class));
                } else {
                    finish();
                }
            }
        });
        dialog.show();
    }

    /**
     * 显示弹窗标题
     *
     * @param title
     */
    private void showMessageDialog(String title) {
        // Reuses the error-dialog layout with one message line and a single dismiss button; the
        // second line and the confirm button are hidden.
        View view = View.inflate(CashActivity.this, R.layout.dialog_fenxiao_err, null);
        final Dialog dialog = new Dialog(CashActivity.this, R.style.CenterDialogTheme2);
        View divider = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));//获取title的下划线
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
        TextView tv_quit = (TextView) view.findViewById(R.id.tv_quit);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        ((TextView) view.findViewById(R.id.tv_tips1)).setText(title);
        ((TextView) view.findViewById(R.id.tv_tips2)).setVisibility(View.GONE);
        tv_quit.setText("我知道了");
        tv_confirm.setVisibility(View.GONE);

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

        dialog.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // Shows the loading dialog and fetches balance and account info; the views the response
        // fills must already be bound.
        refreshCashInfo();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_cash);
        // Binding must come before the watcher is added, since et_money is null until ButterKnife
        // fills it.
        ButterKnife.bind(this);


        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // All flags are cleared on each edit so a stale error cannot block a corrected
                // amount.
                balanceInsufficient = false;
                overSingleLimit = false;
                belowMinAmount = false;
                overDailyLimit = false;
                if (!TextUtils.isEmpty(et_money.getText().toString().trim())) {
                    // A lone dot becomes "0." so it parses as 0; this setText re-enters the
                    // watcher with the new text.
                    if (et_money.getText().toString().trim().equalsIgnoreCase(".")) {
                        et_money.setText("0.");
                    }
                    tv_cash.setTextColor(0xffffffff);
                    tv_cash.setClickable(true);
                    tv_cash.setBackgroundResource(R.drawable.shape_green_bg2);
                    // Checks run in order and only the first failing one sets its flag: balance
                    // (skipped while balance is empty), minimum, the 20000 single limit, then what
                    // remains of the 20000 daily limit. Example: balance 10000, minimum 10, 15000
                    // already withdrawn today and 6000 typed passes the first three checks, fails
                    // the last and shows 5000.0 left.
                    if (!TextUtils.isEmpty(balance) && Double.parseDouble(et_money.getText().toString().trim()) > Double.parseDouble(balance)) {
                        balanceInsufficient = true;
                        tv_total_money.setTextColor(0xffff5556);
                        tv_total_money.setText("余额不足，当前可提现余额 " + balance + " 元。");
                        tv_all_cash.setVisibility(View.GONE);
                    } else if (Double.parseDouble(et_money.getText().toString().trim()) < minAmount) {
                        belowMinAmount = true;
                        tv_total_money.setTextColor(0xffff5556);
                        tv_total_money.setText("提现金额不能低于" + cashInfo.data.courier_withdraw_min_amount + "元");
                        tv_all_cash.setVisibility(View.GONE);
                    } else if (Double.parseDouble(et_money.getText().toString().trim()) > 20000) {
                        overSingleLimit = true;
                        tv_total_money.setTextColor(0xffff5556);
                        tv_total_money.setText("单笔提现金额不可超过20000元");
                        tv_all_cash.setVisibility(View.GONE);
                    } else if (Double.parseDouble(et_money.getText().toString().trim()) > (20000 - todayWithdrawn)) {
                        overDailyLimit = true;
                        tv_total_money.setTextColor(0xffff5556);
                        tv_total_money.setText("每天限额2万元，今天最多还可提现" + (20000 - todayWithdrawn) + "元");
                        tv_all_cash.setVisibility(View.GONE);
                    } else {
                        tv_total_money.setText("当前可提现余额 " + balance + " 元,");
                        tv_total_money.setTextColor(0xff666666);
                        tv_all_cash.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An empty field greys out and disables the withdraw button and restores the
                    // neutral balance label.
                    tv_cash.setTextColor(0xff999999);
                    tv_cash.setClickable(false);
                    tv_cash.setBackgroundResource(R.drawable.shape_no_sure);
                    tv_total_money.setText("当前可提现余额 " + balance + " 元,");
                    tv_total_money.setTextColor(0xff666666);
                    tv_all_cash.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @OnClick({R.id.rl_back, R.id.fl_card, R.id.tv_get_cash, R.id.ll_no_card, R.id.tv_all, R.id.tv_go_alipay, R.id.fl_alipay, R.id.fl_no_alipay, R.id.iv_delete2, R.id.iv_delete})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;


            case R.id.fl_alipay:
            case R.id.iv_delete2:
                // The bind screens read the static isEditMode flag, so it is set before each
                // start: true for editing an existing account, false for binding a new one. All
                // use request code 0, so a successful return reloads the info.
                BindAlipayActivity.isEditMode = true;
                startActivityForResult(new Intent(this, BindAlipayActivity.class), 0);
                break;
            case R.id.fl_card:
            case R.id.iv_delete:
                BindCardActivity.isEditMode = true;
                startActivityForResult(new Intent(this, BindCardActivity.class), 0);
                break;
            case R.id.tv_go_alipay:
            case R.id.fl_no_alipay:
                BindAlipayActivity.isEditMode = false;
                startActivityForResult(new Intent(this, BindAlipayActivity.class), 0);
                break;
            case R.id.ll_no_card:
                BindCardActivity.isEditMode = false;
                startActivityForResult(new Intent(this, BindCardActivity.class), 0);
                break;
            case R.id.tv_all:
                if (ButtonUtil.isFastDoubleClick()) {
                    return;
                }
                // Fills the field with the full balance, and the watcher then runs its checks on
                // it.
                et_money.setText(balance);
                break;
            case R.id.tv_get_cash:
                if (ButtonUtil.isFastDoubleClick()) {
                    return;
                }
                // Submission relies on the flags set by the text watcher; an empty field or
                // missing withdrawal info stops here without opening the pay dialog.
                if (TextUtils.isEmpty(et_money.getText().toString().trim()) || cashInfo == null) {
                    return;
                }
                // Flags are checked in the watcher's order, each with its own dialog; only an
                // amount that passed every check reaches the password dialog.
                if (balanceInsufficient) {
                    showErrorDialog(2);
                    return;
                }
                if (belowMinAmount) {
                    showMessageDialog("提现金额不可低于" + cashInfo.data.courier_withdraw_min_amount + "元");
                    return;
                }
                if (overSingleLimit) {
                    showMessageDialog("单笔提现金额不可超过20000元");
                    return;
                }
                if (overDailyLimit) {
                    showMessageDialog("提现超过今日限额每天限额2万元");
                    return;
                }
                showPayDialog();
                break;


            default:
                break;
        }

        // Early returns above skip this call to the base class.
        super.onClick(v);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0, which every bind screen here is started with, combined with
        // RESULT_OK triggers a reload of the account info without a loading dialog.
        if (requestCode == infoRequestMark) {
            if (resultCode != RESULT_OK) {
                return;
            }
            requestCashInfo();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
