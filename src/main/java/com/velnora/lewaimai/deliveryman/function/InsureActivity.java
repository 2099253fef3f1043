/*
 * One BaseHandler receives every reply and tells the three requests apart by the mark sent with
 * each one: profile load when the view is built, order on the pay tap, and order check. orderNo
 * links them. The order reply sets it, every onResume then checks that order, and a bought status
 * clears it. The pay type picked in the dialog stays in payType and goes with the next order. A
 * password error from any request opens LoginActivity.
 */
package com.velnora.lewaimai.deliveryman.function;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.databinding.DialogShowPaytypeBinding;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.ChargeStatusResponse;
import com.velnora.lewaimai.deliveryman.javabean.NormalRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.javabean.ThirdAccountChargeRequest;
import com.velnora.lewaimai.deliveryman.javabean.ThirdAccountChargeResponse;
import com.velnora.lewaimai.deliveryman.javabean.UserInfoResponse;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import org.json.JSONObject;

/**
 * Guard (insurance) plan screen: shows the rider's guard fee, memo and status from the profile,
 * orders the plan after a pay-type choice and, when the rider comes back from paying outside the
 * app, checks the order. guard_status "2" means the plan is bought.
 */
public class InsureActivity extends BaseActivity {

    /**
     * Marks passed to sendRequest and returned to requestSuccess, so each must be distinct.
     */
    private static final int USER_INFO_MARK = 0;
    private static final int BUY_GUARD_MARK = 1;
    private static final int QUERY_GUARD_MARK = 2;
    /** online_pay_type values, one per row of the pay-type dialog. */
    private static final String PAY_TYPE_WEIXIN = "weixin";
    private static final String PAY_TYPE_ALIPAY = "alipay";
    /** pay_type sent with the order: paid online through the payment service. */
    private static final String GUARD_PAY_TYPE = "online";

    private TextView feeText, memoText, statusText, buyText;
    private String userName, password;
    private String guardFee, mustGuard;
    /** order_no of the last order placed here; checked on every resume until it is bought. */
    private String orderNo;
    /**
     * Starts at WeChat and keeps the last choice, so reopening the dialog shows what was picked
     * before.
     */
    private String payType = PAY_TYPE_WEIXIN;
    private Dialog payDialog;
    private Gson gson = new Gson();

    @Override
    public void initData() {
        super.initData();
        // The stored login is sent with every request here; an absent value becomes an empty
        // string.
        SharedPreferences prefs = BaseApplication.getPreferences();
        userName = prefs.getString("username", "");
        password = prefs.getString("password", "");
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_insure);
        feeText = findViewById(R.id.tv_fee);
        memoText = findViewById(R.id.tv_memo);
        statusText = findViewById(R.id.tv_status);
        buyText = findViewById(R.id.tv_buy);
        findViewById(R.id.iv_back).setOnClickListener(this);
        buyText.setOnClickListener(this);
        findViewById(R.id.tv_record).setOnClickListener(this);
        // Runs once per view creation; the fee, memo and status fill in only when the reply
        // arrives.
        getUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the payment service: check the order placed before leaving.
        if (!TextUtils.isEmpty(orderNo)) {
            // On the first resume after creation orderNo is still null, so no check is sent until
            // an order exists.
            queryGuardOrder();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_buy:
                showPayTypeDialog();
                break;
            case R.id.tv_record:
                startActivity(new Intent(this, InsureRecordActivity.class));
                break;
        }
    }

    private void getUserInfo() {
        String url = LewaimaiApi.GET_USER_INFO_URL;
        SendRequestToServicer.sendRequest(NormalRequest.NormalRequest(userName, password, url), url, handler, USER_INFO_MARK, this);
    }

    /**
     * Orders the guard plan for guardFee with the chosen pay type; the reply carries order_no and
     * the payment url.
     */
    private void buyGuard() {
        // Sends guardFee as loaded from the profile, so the fee shown in the dialog is the amount
        // ordered.
        String url = LewaimaiApi.buyGuard;
        SendRequestToServicer.sendRequest(ThirdAccountChargeRequest.ThirdAccountChargeRequest(userName, password, url, guardFee, payType, GUARD_PAY_TYPE), url, handler, BUY_GUARD_MARK, this);
    }

    private void queryGuardOrder() {
        String url = LewaimaiApi.queryGuard;
        // Asks about orderNo only, so it tells about the last order placed here, not any earlier
        // one.
        SendRequestToServicer.sendRequest(ThirdAccountChargeRequest.ThirdAccountChargeQueryRequest(userName, password, url, orderNo), url, handler, QUERY_GUARD_MARK, this);
    }

    /**
     * Lets the rider pick WeChat or Alipay; the pay text names the choice and the fee, and a tap
     * on it places the order.
     */
    private void showPayTypeDialog() {
        // A new binding and Dialog are made on each tap; payDialog always refers to the newest
        // one.
        final DialogShowPaytypeBinding binding = DialogShowPaytypeBinding.inflate(getLayoutInflater());
        payDialog = new Dialog(this, R.style.CenterDialogTheme2);
        // Draws the current payType before any tap, so the icons and pay text match the stored
        // choice.
        showPayType(binding);
        binding.llWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = PAY_TYPE_WEIXIN;
                showPayType(binding);
            }
        });
        binding.llAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = PAY_TYPE_ALIPAY;
                showPayType(binding);
            }
        });
        binding.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed before ordering, so a second tap cannot place a second order from the
                // same dialog.
                payDialog.dismiss();
                buyGuard();
            }
        });
        payDialog.setContentView(binding.getRoot());
        payDialog.show();
    }

    private void showPayType(DialogShowPaytypeBinding binding) {
        // Any value other than weixin draws as Alipay.
        boolean weixin = PAY_TYPE_WEIXIN.equals(payType);
        binding.ivWeixin.setImageResource(weixin ? R.mipmap.xieyi_select : R.mipmap.xieyi_not_select);
        binding.ivAlipay.setImageResource(weixin ? R.mipmap.xieyi_not_select : R.mipmap.xieyi_select);
        // The pay text carries the fee, for example "微信支付  ￥5" for a guardFee of "5".
        binding.tvPay.setText((weixin ? "微信支付" : "支付宝支付") + "  ￥" + guardFee);
    }

    /**
     * Shows the guard status as AllTimeFragment does; once bought the buy button goes away.
     */
    private void showGuardStatus(String guardStatus) {
        // Only "2" counts as bought; any other value, null included, shows the buy button again.
        if ("2".equals(guardStatus)) {//已保障
            statusText.setText("保障中");
            statusText.setTextColor(0xFF58BE6B);
            buyText.setVisibility(View.GONE);
        } else {
            // must_guard "1" adds the note that grabbing orders needs the plan.
            statusText.setText("1".equals(mustGuard) ? "未保障（需要购买保障计划后才能抢单）" : "未保障");
            statusText.setTextColor(0xFFFF2323);
            buyText.setVisibility(View.VISIBLE);
        }
    }

    public Handler handler = new BaseHandler(this) {
        @Override
        public void onRequestError(Message msg) {
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case USER_INFO_MARK:
                    // Also stores guardFee and mustGuard for the dialog and for later status
                    // redraws.
                    UserInfoResponse userInfo = gson.fromJson(jsonObj.toString(), UserInfoResponse.class);
                    guardFee = userInfo.data.guard_fee;
                    mustGuard = userInfo.data.must_guard;
                    feeText.setText("保障费用：￥" + guardFee);
                    memoText.setText(userInfo.data.guard_memo);
                    showGuardStatus(userInfo.data.guard_status);
                    break;
                case BUY_GUARD_MARK:
                    ThirdAccountChargeResponse charge = gson.fromJson(jsonObj.toString(), ThirdAccountChargeResponse.class);
                    // A reply with no data leaves orderNo as it was.
                    if (charge.data == null) {
                        break;
                    }
                    // Set before the payment page opens, so onResume checks this order when the
                    // rider comes back.
                    orderNo = charge.data.order_no;
                    if (TextUtils.isEmpty(charge.data.url)) {
                        // Nothing to pay through outside the app: check the order straight away.
                        queryGuardOrder();
                        break;
                    }
                    try {
                        // The payment url opens in whatever app handles it; this activity pauses
                        // and its onResume runs on return.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(charge.data.url)));
                    } catch (ActivityNotFoundException e) {
                        // With no app for the url the order stays pending, and it is checked at
                        // the next resume.
                        UIUtils.showToastSafe("无法打开支付页面");
                    }
                    break;
                case QUERY_GUARD_MARK:
                    // Reuses the status layout of the profile reply; a missing data leaves the
                    // screen unchanged.
                    ChargeStatusResponse status = gson.fromJson(jsonObj.toString(), ChargeStatusResponse.class);
                    if (status.data == null) {
                        break;
                    }
                    // An empty memo keeps the memo already shown.
                    if (!TextUtils.isEmpty(status.data.memo)) {
                        memoText.setText(status.data.memo);
                    }
                    showGuardStatus(status.data.guard_status);
                    if ("2".equals(status.data.guard_status)) {
                        // Clearing the order stops the checks on later resumes.
                        orderNo = null;
                        UIUtils.showToastSafe("购买成功");
                    }
                    break;
            }
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // Login opens on top of this screen; this activity is not finished.
            startActivity(new Intent(InsureActivity.this, LoginActivity.class));
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
        }
    };
}
