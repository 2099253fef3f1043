/*
 * Shows the details of one cash withdrawal record, picked by the "log_id" intent extra, and lets
 * the courier ask for a failed withdrawal to be retried. initData reads the stored username and
 * password and the log id, then calls requestWithdrawDetail; every server reply comes back to
 * requestHandler, which uses the request mark to decide whether it is a detail reply or a retry
 * reply. A detail reply is parsed into withdrawDetails and drives a four-step progress timeline
 * keyed on pingtai_status and status. onClick and showVoucherDialog later read that same object. A
 * retry reply that succeeds reloads the details.
 */
package com.velnora.lewaimai.deliveryman.function.income;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.DataArrayResponse;
import com.velnora.lewaimai.deliveryman.javabean.NormalRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.javabean.TiXianDetails;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import org.json.JSONObject;

/**
 * Screen for one withdrawal record; its views are bound by ButterKnife in initView, so they are
 * usable only after that call.
 */
public class CashRecordDetailActivity extends BaseActivity {
    /**
     * Tag passed along with the detail request; requestSuccess compares the returned mark with it
     * to route the reply.
     */
    private static final int detailMark = 0x1;

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.ll_line1)
    LinearLayout mLlLine1;
    @BindView(R.id.img_two)
    ImageView mImgTwo;
    @BindView(R.id.ll_two)
    LinearLayout mLlTwo;
    @BindView(R.id.img_three)
    ImageView mImgThree;
    @BindView(R.id.tv_chuli_time)
    TextView tv_chuli_time;
    @BindView(R.id.tv_chuli_statu)
    TextView tv_chuli_statu;
    @BindView(R.id.ll_line2)
    LinearLayout mLlLine2;
    @BindView(R.id.tv_endtips)
    TextView mTvEndtips;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.img_four)
    ImageView mImgFour;
    @BindView(R.id.ll_line3)
    LinearLayout mLlLine3;
    @BindView(R.id.ll_line4)
    LinearLayout mLlLine4;
    @BindView(R.id.tv_withdrawal_amount)
    TextView mTvWithdrawalAmount;
    @BindView(R.id.tv_serial_number)
    TextView mTvSerialNumber;
    @BindView(R.id.tv_withdrawal_to)
    TextView mTvWithdrawalTo;
    @BindView(R.id.tv_cardholder)
    TextView mTvCardholder;
    @BindView(R.id.tv_init_time)
    TextView mTvInitTime;
    @BindView(R.id.ll_fail_reason)
    LinearLayout mLlFailReason;
    @BindView(R.id.tv_fail_reason)
    TextView mTvFailReason;
    @BindView(R.id.tv_statu)
    TextView mTvStatu;
    @BindView(R.id.ll_retry)
    LinearLayout mLlRetry;
    @BindView(R.id.ll_mline3)
    LinearLayout ll_mline3;
    @BindView(R.id.tv_withdrawal_account)
    TextView tv_withdrawal_account;
    @BindView(R.id.tv_pingtai_statu)
    TextView mTvPingtaiStatu;
    @BindView(R.id.tv_init_time2)
    TextView mTvInitTime2;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_withdrawal_card_user)
    TextView tvWithdrawalCardUser;
    @BindView(R.id.view_one)
    View view_one;
    @BindView(R.id.view_two)
    View view_two;
    @BindView(R.id.ll_memo)
    LinearLayout ll_memo;
    @BindView(R.id.tv_memo)
    TextView tv_memo;
    @BindView(R.id.ll_pingzheng)
    LinearLayout ll_pingzheng;
    /**
     * Separate from submitDialog so the detail load and the retry submission each dismiss their
     * own spinner; the error callbacks dismiss whichever of the two is showing.
     */
    private LoadingDialog loadingDialog;
    private String logId;
    /**
     * Tag for the retry request, routed in requestSuccess next to detailMark.
     */
    private static final int reWithdrawMark = 0x2;
    private LoadingDialog submitDialog;
    /**
     * Last parsed detail reply; it stays null until the first detail request succeeds, which is
     * why onClick checks it before opening the voucher.
     */
    private TiXianDetails withdrawDetails;
    private AlertDialog alertDialog;
    /**
     * Filled in initData; the retry branch also writes the "rewithdraw" flag into it.
     */
    private SharedPreferences preferences;
    private String username;
    private String password;


    /**
     * Receives every network result from this screen; the callback that fires depends on the
     * outcome, and the mark given to sendRequest tells apart the detail and retry replies.
     */
    private BaseHandler requestHandler = new BaseHandler(this) {
        @Override
        public void onRequestComplete(Message msg) {
            super.onRequestComplete(msg);
        }

        // Dismisses the spinners only, so the user sees no message for this kind of failure.
        @Override
        public void onRequestError(Message msg) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (submitDialog != null && submitDialog.isShowing()) {
                submitDialog.dismiss();
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (submitDialog != null && submitDialog.isShowing()) {
                submitDialog.dismiss();
            }
            Gson gson = new Gson();
            // The failure body is parsed as a DataArrayResponse so its errcode and errmsg can be
            // read; the errmsg text goes into the dialog below.
            DataArrayResponse info = gson.fromJson(jsonObj.toString(), DataArrayResponse.class);

            if ("10004".equals(info.errcode)) {
                // show() runs before getWindow().setContentView because AlertDialog builds its own
                // layout when it is first shown; setting the content earlier would be replaced.
                // The custom layout then supplies tv_tips and tv_ok.
                alertDialog = new AlertDialog.Builder(CashRecordDetailActivity.this).create();
                alertDialog.show();
                Window window = alertDialog.getWindow();
                window.setContentView(R.layout.dialog_tixianinfo);
                TextView tv_tips = (TextView) window.findViewById(R.id.tv_tips);
                TextView tv_ok = (TextView) window.findViewById(R.id.tv_ok);
                tv_tips.setText(info.errmsg);
                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
            } else {
                alertDialog = new AlertDialog.Builder(CashRecordDetailActivity.this).create();
                alertDialog.show();
                Window window = alertDialog.getWindow();
                window.setContentView(R.layout.dialog_tixianinfo);
                TextView tv_tips = (TextView) window.findViewById(R.id.tv_tips);
                TextView tv_ok = (TextView) window.findViewById(R.id.tv_ok);
                tv_tips.setText(info.errmsg);
                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
            }
        }

        // Sends the user to LoginActivity without dismissing this screen's dialogs or finishing
        // the activity.
        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            Intent intent = new Intent(CashRecordDetailActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // Detail reply: every field and timeline step is set again from scratch, so a reload
            // after a retry overwrites the earlier state.
            if (mark == detailMark) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Gson gson = new Gson();
                withdrawDetails = gson.fromJson(jsonObj.toString(), TiXianDetails.class);
                // Amount plus the yuan sign, e.g. money "50.00" is shown as "50.00元".
                mTvWithdrawalAmount.setText(withdrawDetails.data.money + "元");
                mTvSerialNumber.setText(withdrawDetails.data.trade_no);
                tv_desc.setText(withdrawDetails.data.withdraw_desc);
                // Memo and voucher rows are hidden by default and shown again only in the two
                // status "2" branches when dakuan_type is "3".
                ll_memo.setVisibility(View.GONE); //备注
                ll_pingzheng.setVisibility(View.GONE); //凭证
                // For dakuan_type "1" or "2" only the label of the card-user row changes, to "姓名"
                // (name); the account text is the same in both branches.
                if (withdrawDetails.data.dakuan_type.equals("1") || withdrawDetails.data.dakuan_type.equals("2")) {
                    tv_withdrawal_account.setText(withdrawDetails.data.withdraw_account);
                    tvWithdrawalCardUser.setText("姓名");
                } else {
                    tv_withdrawal_account.setText(withdrawDetails.data.withdraw_account);
                }
                mTvWithdrawalTo.setText(withdrawDetails.data.withdraw_method);
                mTvCardholder.setText(withdrawDetails.data.withdraw_name);
                mTvInitTime.setText(withdrawDetails.data.init_date);
                // The failure reason and retry button start hidden; only the status "3" branch and
                // the pingtai_status "2" branch show them.
                mLlFailReason.setVisibility(View.GONE);
                mLlRetry.setVisibility(View.GONE);
                // pingtai_status "3" hides the platform-review step (mLlTwo) and labels the
                // processing step "等待打款" (awaiting payment); every other value hides ll_mline3 and
                // fills the platform-review step instead.
                if ("3".equals(withdrawDetails.data.pingtai_status)) {
                    mLlTwo.setVisibility(View.GONE);

                    // Only status "1", "2" and "3" are handled here; any other status leaves the
                    // header and the later steps as the layout defined them.
                    if ("1".equals(withdrawDetails.data.status)) {
                        //处理中
                        mTvStatu.setText("处理中");
                        tv_chuli_time.setText("预计需要一个工作日");
                        // The estimate text is set and then hidden, so in this branch the
                        // processing step shows no time.
                        tv_chuli_time.setVisibility(View.GONE);
                        tv_chuli_statu.setText("等待打款");
                        view_one.setBackground(ContextCompat.getDrawable(CashRecordDetailActivity.this, R.color.text_color_77));
                        mImgThree.setImageResource(R.mipmap.icon_defeate);

                        mTvEndtips.setText("提现成功");
                        // A grey tick on the final step marks it as not reached yet; no end time
                        // is set.
                        mImgFour.setImageResource(R.mipmap.icon_gou_gray);
                    } else if ("2".equals(withdrawDetails.data.status)) {
                        //提现成功
                        mTvStatu.setText("提现成功");
                        tv_chuli_time.setText(withdrawDetails.data.init_date);
                        tv_chuli_statu.setText("等待打款");
                        mImgThree.setImageResource(R.mipmap.icon_defeate);

                        mTvEndtips.setText("提现成功");
                        // end_date fills the final step only in the success and failure branches.
                        mTvEndTime.setText(withdrawDetails.data.end_date);
                        mImgFour.setImageResource(R.mipmap.icon_defeate);

                        //凭证
                        if (withdrawDetails.data.dakuan_type.equals("3")) {
                            ll_memo.setVisibility(View.VISIBLE); //备注
                            ll_pingzheng.setVisibility(View.VISIBLE); //凭证
                            tv_memo.setText(withdrawDetails.data.memo);
                            // The voucher image is loaded only when a URL is present; otherwise
                            // iv_img keeps its layout image, and onClick will not open the large
                            // view.
                            if (!TextUtils.isEmpty(withdrawDetails.data.voucher)) {
                                //图片
                                Picasso.with(CashRecordDetailActivity.this)
                                        .load(withdrawDetails.data.voucher)
                                        .into(iv_img);
                            }
                        }

                    } else if ("3".equals(withdrawDetails.data.status)) {
                        //审核失败
                        mTvStatu.setText("提现失败");
                        tv_chuli_time.setText(withdrawDetails.data.init_date);
                        tv_chuli_statu.setText("等待打款");
                        mImgThree.setImageResource(R.mipmap.icon_defeate);

                        mTvEndtips.setText("提现失败");
                        mTvEndTime.setText(withdrawDetails.data.end_date);
                        mImgFour.setImageResource(R.mipmap.icon_defeate_red);

                        // The retry button becomes visible only in failure cases; tapping it calls
                        // requestReWithdraw.
                        mLlRetry.setVisibility(View.VISIBLE);

                        mLlFailReason.setVisibility(View.VISIBLE);
                        mTvFailReason.setTextColor(ContextCompat.getColor(CashRecordDetailActivity.this, R.color.red));
                        mTvFailReason.setText(withdrawDetails.data.fail_reason);
                    }
                } else {
                    ll_mline3.setVisibility(View.GONE);

                    // Sets the header and the platform-review step from pingtai_status. The status
                    // block after it may overwrite mTvStatu: for example, pingtai_status "1" first
                    // sets "处理中" (processing), and status "2" then changes it to "提现成功"
                    // (withdrawal succeeded).
                    if ("0".equals(withdrawDetails.data.pingtai_status)) {
                        mTvStatu.setText("平台审核中");

                        mLlTwo.setVisibility(View.VISIBLE);
                        mTvPingtaiStatu.setText("平台审核中");
                        mImgTwo.setImageResource(R.mipmap.icon_defeate);
                        mTvInitTime2.setText(withdrawDetails.data.init_date);
                    } else if ("1".equals(withdrawDetails.data.pingtai_status)) {
                        mTvStatu.setText("处理中");

                        mLlTwo.setVisibility(View.VISIBLE);
                        mTvPingtaiStatu.setText("平台审核成功,等待打款");
                        mImgTwo.setImageResource(R.mipmap.icon_defeate);
                        mTvInitTime2.setText(withdrawDetails.data.init_date);

                    } else if ("2".equals(withdrawDetails.data.pingtai_status)) {
                        mLlTwo.setVisibility(View.VISIBLE);
                        mTvPingtaiStatu.setText("平台审核失败");
                        mTvStatu.setText("提现失败");
                        mTvInitTime2.setText(withdrawDetails.data.init_date);
                        mImgTwo.setImageResource(R.mipmap.icon_defeate_red);
                        view_two.setBackground(ContextCompat.getDrawable(CashRecordDetailActivity.this, R.color.text_color_77));

                        mLlRetry.setVisibility(View.VISIBLE);

                        mLlFailReason.setVisibility(View.VISIBLE);
                        mTvFailReason.setTextColor(ContextCompat.getColor(CashRecordDetailActivity.this, R.color.red));
                        mTvFailReason.setText(withdrawDetails.data.fail_reason);
                    }


                    // Status "0" exists only in this path. It sets the header again from
                    // pingtai_status, and any value other than "0" or "1", such as "2", falls to
                    // the failure text. Both connector lines are greyed and the last two steps get
                    // grey ticks.
                    if ("0".equals(withdrawDetails.data.status)) {
                        //处理中
                        if ("0".equals(withdrawDetails.data.pingtai_status)) {
                            mTvStatu.setText("平台审核中");
                        } else if ("1".equals(withdrawDetails.data.pingtai_status)) {
                            mTvStatu.setText("平台审核成功,等待打款");
                        } else {
                            mTvStatu.setText("提现失败");
                        }

                        tv_chuli_time.setText("预计需要一个工作日");
                        tv_chuli_statu.setText("银行处理中");

                        // view_two and view_one are the connectors between steps; giving them
                        // text_color_77 marks the steps after them as not reached.
                        view_two.setBackground(ContextCompat.getDrawable(CashRecordDetailActivity.this, R.color.text_color_77));
                        view_one.setBackground(ContextCompat.getDrawable(CashRecordDetailActivity.this, R.color.text_color_77));

                        mImgThree.setImageResource(R.mipmap.icon_gou_gray);

                        mTvEndtips.setText("提现成功");
                        mImgFour.setImageResource(R.mipmap.icon_gou_gray);
                    } else if ("1".equals(withdrawDetails.data.status)) {
                        //处理中
                        mTvStatu.setText("处理中");

                        tv_chuli_time.setText("预计需要一个工作日");
                        tv_chuli_statu.setText("银行处理中");
                        mImgThree.setImageResource(R.mipmap.icon_defeate);
                        view_one.setBackground(ContextCompat.getDrawable(CashRecordDetailActivity.this, R.color.text_color_77));

                        mTvEndtips.setText("提现成功");
                        mImgFour.setImageResource(R.mipmap.icon_gou_gray);
                    } else if ("2".equals(withdrawDetails.data.status)) {
                        //提现成功
                        mTvStatu.setText("提现成功");
                        // On success the processing step shows init_date, not end_date; end_date
                        // goes on the final step below.
                        tv_chuli_time.setText(withdrawDetails.data.init_date);
                        tv_chuli_statu.setText("银行处理中");
                        mImgThree.setImageResource(R.mipmap.icon_defeate);

                        mTvEndtips.setText("提现成功");
                        mTvEndTime.setText(withdrawDetails.data.end_date);
                        mImgFour.setImageResource(R.mipmap.icon_defeate);

                        // 凭证
                        if (withdrawDetails.data.dakuan_type.equals("3")) {
                            ll_memo.setVisibility(View.VISIBLE); //备注
                            ll_pingzheng.setVisibility(View.VISIBLE); //凭证
                            tv_memo.setText(withdrawDetails.data.memo);
                            if (!TextUtils.isEmpty(withdrawDetails.data.voucher)) {
                                //图片
                                Picasso.with(CashRecordDetailActivity.this)
                                        .load(withdrawDetails.data.voucher)
                                        .into(iv_img);
                            }
                        }


                    } else if ("3".equals(withdrawDetails.data.status)) {
                        //审核失败
                        mTvStatu.setText("提现失败");
                        tv_chuli_time.setText(withdrawDetails.data.init_date);
                        tv_chuli_statu.setText("银行处理中");
                        mImgThree.setImageResource(R.mipmap.icon_defeate);
                        mTvEndtips.setText("提现失败");
                        mTvEndTime.setText(withdrawDetails.data.end_date);
                        mImgFour.setImageResource(R.mipmap.icon_defeate_red);

                        mLlRetry.setVisibility(View.VISIBLE);

                        mLlFailReason.setVisibility(View.VISIBLE);
                        mTvFailReason.setTextColor(ContextCompat.getColor(CashRecordDetailActivity.this, R.color.red));
                        mTvFailReason.setText(withdrawDetails.data.fail_reason);
                    }
                }
            } else if (mark == reWithdrawMark) {
                if (submitDialog != null && submitDialog.isShowing()) {
                    submitDialog.dismiss();
                }
                Gson gson = new Gson();
                DataArrayResponse info = gson.fromJson(jsonObj.toString(), DataArrayResponse.class);
                if ("0".equals(info.errcode)) {
                    // Reloading opens a new loadingDialog and sends a fresh detail request, so the
                    // timeline redraws through the detailMark branch.
                    requestWithdrawDetail();
                }
                // Stores a "rewithdraw" flag in the shared preferences for other screens to read;
                // apply() writes it without blocking the UI thread.
                preferences.edit().putBoolean("rewithdraw", true).apply();
                UIUtils.showToastSafe("操作成功");
            }
        }

        // Called when a reply cannot be handled as JSON. It dismisses the spinners and reports the
        // exception to Bugly, tagged with the request URL, the raw reply and the stored username.
        @Override
        public void requstJsonError(Message msg, Exception exception) {
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (submitDialog != null && submitDialog.isShowing()) {
                    submitDialog.dismiss();
                }
                // The failing URL is read from the message's Bundle under the key "url", and the
                // raw reply is taken from msg.obj.
                Bundle data = msg.getData();
                CrashReport.putUserData(CashRecordDetailActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(CashRecordDetailActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(CashRecordDetailActivity.this, "content", msg.obj + "");
                // This local variable hides the preferences field but reads from the same
                // BaseApplication store.
                SharedPreferences preferences = BaseApplication.getPreferences();
                String username = preferences.getString("username", "");
                CrashReport.putUserData(CashRecordDetailActivity.this, "username", username);
                // The whole report sits inside the try so that a problem while reporting, such as
                // a missing Bundle, is swallowed instead of crashing the screen.
                CrashReport.postCatchedException(exception);
            } catch (Exception expection) {

            }
        }
    };

    /**
     * ButterKnife routes taps on the retry row and the voucher thumbnail here.
     */
    @OnClick({R.id.ll_retry, R.id.iv_img})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_retry:
                //重新提现
                requestReWithdraw();
                break;
            case R.id.iv_img:
                // Guards against a tap before any detail has loaded or when the record has no
                // voucher; showVoucherDialog reads withdrawDetails without a null check.
                if (withdrawDetails != null && !TextUtils.isEmpty(withdrawDetails.data.voucher)) {
                    showVoucherDialog();
                }

                break;
        }

    }


    /**
     * Opens the voucher image full-size in a centred dialog with a close button; a tap outside the
     * dialog does not close it.
     */
    private void showVoucherDialog() {
        // 显示凭证大图
        View view = View.inflate(this, R.layout.dialog_show_imgview, null);
        final Dialog dialog = new Dialog(this, R.style.CenterDialogTheme2);

        // 去掉分隔线
        int dividerId = dialog.getContext().getResources()
                .getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(dividerId);
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }

        // The content is set after the divider lookup, and the image and close views are then
        // found in the inflated view, not in the dialog.
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        ImageView img = (ImageView) view.findViewById(R.id.img);
        ImageView close = (ImageView) view.findViewById(R.id.close);

        Picasso.with(this).load(withdrawDetails.data.voucher).into(img);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Each call makes a new loadingDialog and replaces the field, so the handler dismisses the
     * latest one. The request carries username, password and logId and is routed back with
     * detailMark.
     */
    private void requestWithdrawDetail() {
        loadingDialog = new LoadingDialog(this, "正在加载中…");
        loadingDialog.show();
        String password = this.password;
        String url = LewaimaiApi.WithDarwDetial;
        SendRequestToServicer.sendRequest(NormalRequest.NormalLogIDRequest(username, password, url, logId), url, requestHandler, detailMark, this);
    }

    /**
     * Sends logId through NormalOrderIDRequest to the re-withdraw endpoint; the reply comes back
     * with reWithdrawMark, and the new submitDialog is dismissed there or in the error callbacks.
     */
    private void requestReWithdraw() {
        submitDialog = new LoadingDialog(this, "正在加载中…");
        submitDialog.show();
        String password = this.password;
        String url = LewaimaiApi.ReWithDarw;
        SendRequestToServicer.sendRequest(NormalRequest.NormalOrderIDRequest(username, password, url, logId), url, requestHandler, reWithdrawMark, this);
    }

    /**
     * Only calls super; the layout, binding and first request happen in initView and initData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        // The layout must be set before ButterKnife.bind, which finds the annotated views inside
        // it; binding first would leave every view field null.
        setContentView(R.layout.activity_cash_record_detail);
        ButterKnife.bind(this);

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CashRecordDetailActivity.this.finish();
            }
        });
    }

    /**
     * Runs the first detail load. username, password and logId must be set before
     * requestWithdrawDetail, which reads them; a missing "log_id" extra is passed on as null.
     */
    @Override
    public void initData() {
        super.initData();
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        logId = getIntent().getStringExtra("log_id");
        requestWithdrawDetail();
    }

}
