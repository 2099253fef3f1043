/*
 * Lets the user set a numeric transaction password by typing it twice in a PayPsdInputView and
 * then sending it to the server. initView wires the input's listener: the first entry becomes the
 * comparison value, a mismatch shows an error and clears the input, and a match enables the
 * confirm button. Confirming calls submitPassword, which loads the stored login credentials, shows
 * a loading dialog and sends the request. requestHandler then hides the dialog and reacts to the
 * result. Leaving by the toolbar back button or the Back key always goes through a give-up
 * confirmation dialog.
 */
package com.velnora.lewaimai.deliveryman.function.income;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.PassRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.MD5;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.widget.LoadingDialog2;
import com.velnora.lewaimai.deliveryman.widget.PayPsdInputView;

import java.util.HashMap;

import org.json.JSONObject;

public class SetPass2Activity extends BaseActivity {

    /**
     * Mark sent with the request and checked in requestSuccess, so only this request's success
     * closes the screen.
     */
    private static final int SET_PASS_MARK = 0x00;
    @BindView(R.id.ll_err)
    LinearLayout ll_not;
    @BindView(R.id.tv_err)
    TextView tv_err;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindView(R.id.tv_menu)
    TextView tv_menu;

    @BindView(R.id.password)
    PayPsdInputView passwordInputView;
    @BindView(R.id.tv_title)
    TextView mTvTips;
    private String oldPassword;
    private LoadingDialog2 loadingDialog;
    private SharedPreferences prefs;
    private String username;
    /**
     * Login password read from preferences. loadCredentials reloads it only while it is empty, so
     * after one non-empty read the cached username and password are reused.
     */
    private String password;
    private String newPassword;

    /**
     * Builds a centered confirmation dialog from dialog_edit_pass. Touches outside it do not
     * cancel it, so the user must pick one of its two buttons.
     */
    private void showGiveUpDialog(int type) {
        final View view2 = View.inflate(SetPass2Activity.this, R.layout.dialog_edit_pass, null);
        final Dialog giveUpDialog = new Dialog(SetPass2Activity.this, R.style.CenterDialogTheme2);
        // Looks up the platform title divider by name and makes it transparent when one exists;
        // the null check covers themes that have no such view.
        View divider = giveUpDialog.findViewById(giveUpDialog.getContext().getResources()
                .getIdentifier("android:id/titleDivider", null, null));
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
        TextView tv_tips = (TextView) view2.findViewById(R.id.tv_tips);
        tv_tips.setText("是否放弃设置交易密码");
        TextView tv_quit = (TextView) view2.findViewById(R.id.tv_quit);
        TextView tv_confirm = (TextView) view2.findViewById(R.id.tv_confirm);
        tv_quit.setText("否");
        tv_confirm.setText("是");
        giveUpDialog.setContentView(view2);
        giveUpDialog.setCanceledOnTouchOutside(false);

        // The "no" button only closes the dialog and leaves the user on the entry screen with the
        // digits intact.
        view2.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (giveUpDialog.isShowing()) {
                    giveUpDialog.dismiss();
                }

            }
        });
        // The "yes" button closes the dialog before finishing the activity, so nothing typed is
        // submitted.
        view2.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (giveUpDialog.isShowing()) {
                    giveUpDialog.dismiss();
                }
                SetPass2Activity.this.finish();


            }
        });
        giveUpDialog.show();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks up every field by
        // id and a required view that is missing fails the bind.
        setContentView(R.layout.activity_set_pass);
        ButterKnife.bind(this);
        tv_menu.setText("修改密码");
        mTvTips.setText("请设置交易密码，用于资金管理");
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGiveUpDialog(0);
            }
        });
        // Focus and the soft keyboard are requested immediately, and the window mode keeps the
        // keyboard visible, so digits can be typed without tapping the field.
        passwordInputView.setFocusable(true);
        passwordInputView.setFocusableInTouchMode(true);
        passwordInputView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(passwordInputView, 0);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        passwordInputView.setComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void onPasswordMismatch(String oldPassword, String comparePassword) {
                mTvSure.setVisibility(View.VISIBLE);
                ll_not.setVisibility(View.VISIBLE);
                messageHandler.sendEmptyMessageDelayed(0, 500);

            }

            @Override
            public void onPasswordEmpty(String oldPassword) {
                passwordInputView.setComparePassword(oldPassword);
                messageHandler.sendEmptyMessageDelayed(1, 500);
            }

            @Override
            public void onPasswordMatch(final String oldPassword) {
                passwordInputView.setComparePassword("");
                mTvSure.setVisibility(View.VISIBLE);
                ll_not.setVisibility(View.GONE);
                mTvSure.setTextColor(Color.WHITE);
                mTvSure.setBackgroundResource(R.drawable.shape_green_bg2);
                mTvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitPassword(oldPassword);
                    }
                });
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showGiveUpDialog(0);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Created without an explicit Looper, so it posts to the thread that constructs the activity.
     * Every message clears the input, and only what == 1 also changes the tip and the button
     * style.
     */
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                mTvTips.setText("请再次填写确认");
                mTvSure.setVisibility(View.VISIBLE);
                mTvSure.setTextColor(0xff999999);
                mTvSure.setBackgroundResource(R.drawable.shape_no_sure);
            }
            passwordInputView.cleanPsd();
            return true;
        }
    });

    /**
     * The request carries the stored username and stored password as credentials, the target URL,
     * and MD5.MD5 of the new password in both password slots.
     */
    private void submitPassword(String password) {
        // Credentials are loaded first. If preferences hold no username or password, null values
        // go into the request.
        loadCredentials();
        showLoadingDialog();
        String username = this.username;
        String bd_md5 = this.password;
        String url = LewaimaiApi.Set_Pass;
        HashMap<String, String> json = PassRequest.SetPassRequest(username, bd_md5, url, MD5.MD5(password), MD5.MD5(password));
        SendRequestToServicer.sendRequest(json, url, requestHandler, SET_PASS_MARK, this);
    }

    private BaseHandler requestHandler = new BaseHandler(this) {
        @Override
        public void onRequestError(Message msg) {

        }

        @Override
        public void onRequestComplete(Message msg) {
            // Dismisses the loading dialog opened by submitPassword before delegating to
            // BaseHandler.
            dismissLoadingDialog();
            super.onRequestComplete(msg);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == SET_PASS_MARK) {
                UIUtils.showToastSafe("密码设置成功！");
                // Shows and then hides the soft keyboard through the input's window token before
                // finish(), which leaves the keyboard closed.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(passwordInputView, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(passwordInputView.getWindowToken(), 0);
                finish();
            }

        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // A rejected credential opens LoginActivity. This screen is not finished, so it stays
            // in the back stack.
            startActivity(new Intent(SetPass2Activity.this, LoginActivity.class));
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            // Attaches the request URL from the message bundle, the raw response object and the
            // saved username to the crash report, then posts the exception. Any error while doing
            // so is swallowed, so reporting cannot crash the screen.
            try {
                Bundle params = msg.getData();
                CrashReport.putUserData(SetPass2Activity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(SetPass2Activity.this, "url", params.getString("url"));
                CrashReport.putUserData(SetPass2Activity.this, "content", msg.obj + "");
                CrashReport.putUserData(SetPass2Activity.this, "username", BaseApplication.getPreferences().getString("username", ""));


                CrashReport.postCatchedException(e);
            } catch (Exception e1) {


            }
        }
    };

    /**
     * Reads both values only while password is empty, so the lookup happens once unless the stored
     * password is missing.
     */
    private void loadCredentials() {
        if (TextUtils.isEmpty(password)) {
            prefs = BaseApplication.getPreferences();
            username = prefs.getString("username", null);
            password = prefs.getString("password", null);
        }
    }

    /**
     * Reuses a single LoadingDialog2 created on first use.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2(this, R.style.transparentDialog);
        }
        loadingDialog.show();
    }

    /**
     * Guards against being called before any request has run or after the dialog has already
     * closed.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

}
