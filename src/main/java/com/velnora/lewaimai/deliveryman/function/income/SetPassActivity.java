/*
 * Screen for setting, verifying or resetting a password, chosen by the static mode field that
 * callers assign before launching it. In set and reset modes the first complete entry becomes the
 * compare value, resultHandler clears the input and asks for it again, and a matching second entry
 * activates the confirm button, whose tap sends the MD5 hash to Set_Pass. In verify mode each
 * first entry goes straight to Verify_Pass. Every request runs through SendRequestToServicer with
 * handler as callback, and the mark passed in comes back to tell set from verify. Both the back
 * key and the back button ask before leaving.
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
import android.view.Window;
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

public class SetPassActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.password)
    PayPsdInputView passwordInputView;
    @BindView(R.id.tv_title)
    TextView mTvTips;
    @BindView(R.id.ll_err)
    LinearLayout ll_not;
    @BindView(R.id.tv_err)
    TextView tv_err;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    @BindView(R.id.tv_menu)
    TextView tv_menu;
    private SharedPreferences prefs;
    private String pendingPsd;
    private String username;
    private String password;
    private String savedPsd;
    private LoadingDialog2 loadingDialog;
    /**
     * Request tags handed to SendRequestToServicer and returned as mark in the handler callbacks;
     * set and reset both use MARK_SET, so they share one success path.
     */
    private static final int MARK_SET = 0;
    private static final int MARK_VERIFY = 1;

    public static final int MODE_SET = 0;
    public static final int MODE_VERIFY = 1;
    public static final int MODE_RESET = 2;
    /**
     * Static, so initView and the listener callbacks read whatever value a caller last assigned;
     * nothing here resets it, so a launch that does not assign it reuses the previous mode, and
     * any value other than 0 or 1 gets the reset titles.
     */
    public static int mode = 0;
    public static String tempText = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_set_pass);
        ButterKnife.bind(this);
        if (mode == MODE_SET) {
            tv_menu.setText("设置提现密码");
            mTvTips.setText("首次设置交易密码");
        } else if (mode == MODE_VERIFY) {
            tv_menu.setText("修改提现密码");
            mTvTips.setText("验证身份，请输入交易密码");
        } else {
            tv_menu.setText("重置提现密码");
            mTvTips.setText("请设置交易密码，用于资金管理");
        }
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGiveUpDialog(0);
            }
        });
        // Focus, showSoftInput and a visible soft-input state together open the keyboard as soon
        // as the screen appears.
        passwordInputView.setFocusable(true);
        passwordInputView.setFocusableInTouchMode(true);
        passwordInputView.requestFocus();
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(passwordInputView, 0);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        passwordInputView.setComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void onPasswordEmpty(String password) {
                passwordInputView.setComparePassword(password);
                if (mode == MODE_VERIFY) {
                    sendVerifyPass(password);
                } else {
                    resultHandler.sendEmptyMessageDelayed(1, 500);
                }
            }

            @Override
            public void onPasswordMatch(final String psd) {
                passwordInputView.setComparePassword("");
                mTvSure.setVisibility(View.VISIBLE);
                ll_not.setVisibility(View.GONE);
                mTvSure.setTextColor(Color.WHITE);
                mTvSure.setBackgroundResource(R.drawable.shape_green_bg2);
                if (mode == MODE_SET) {
                    mTvSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            sendSetPassFirst(psd);
                        }
                    });

                } else if (mode == MODE_RESET) {
                    mTvSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            sendResetPass(psd);
                        }
                    });
                }

            }

            @Override
            public void onPasswordMismatch(String s1, String s2) {
                // The compare value is kept, so once the delayed message 0 clears the input the
                // next entry is checked against the first entry again; verify mode ignores
                // mismatches.
                if (mode != MODE_VERIFY) {
                    mTvSure.setVisibility(View.VISIBLE);
                    ll_not.setVisibility(View.VISIBLE);
                    resultHandler.sendEmptyMessageDelayed(0, 500);

                }

            }
        });
    }

    // what == 1: first entry done, ask for confirmation; in every case the input is cleared
    Handler resultHandler = new Handler(new Handler.Callback() {
        // Message 0 only clears the input after a mismatch; message 1 also greys the confirm
        // button, so it shows but looks inactive until a match repaints it green.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

    }

    /**
     * Hashes the entry with MD5 and passes that same hash as both password arguments of the set
     * request; the reply comes back to handler tagged MARK_SET.
     */
    private void sendSetPass(String psd) {
        loadCredentials();
        showLoadingDialog();
        HashMap<String, String> requestString = PassRequest.SetPassRequest(username, password, LewaimaiApi.Set_Pass, MD5.MD5(psd)
                , MD5.MD5(psd));
        SendRequestToServicer.sendRequest(requestString, LewaimaiApi.Set_Pass, handler, MARK_SET, this);
    }

    /**
     * Same request, endpoint and tag as sendSetPass, so a successful reset ends in the MARK_SET
     * branch.
     */
    private void sendResetPass(String psd) {
        loadCredentials();
        showLoadingDialog();
        HashMap<String, String> requestString = PassRequest.SetPassRequest(username, password, LewaimaiApi.Set_Pass, MD5.MD5(psd)
                , MD5.MD5(psd));
        SendRequestToServicer.sendRequest(requestString, LewaimaiApi.Set_Pass, handler, MARK_SET, this);
    }

    /**
     * Sends one hash of the entry along with the stored login username and password; the reply
     * returns tagged MARK_VERIFY.
     */
    private void sendVerifyPass(String password1) {
        loadCredentials();
        showLoadingDialog();
        HashMap<String, String> requestString = PassRequest.VerifyRequest(username, password, LewaimaiApi.Verify_Pass, MD5.MD5(password1));
        SendRequestToServicer.sendRequest(requestString, LewaimaiApi.Verify_Pass, handler, MARK_VERIFY, this);
    }

    /**
     * Reads the stored login only while the cached password is empty, so after one successful read
     * the preferences are not touched again; if the key is missing both stay null and the next
     * call reads again.
     */
    private void loadCredentials() {
        if (TextUtils.isEmpty(password)) {
            prefs = BaseApplication.getPreferences();
            username = prefs.getString("username", null);
            password = prefs.getString("password", null);
        }
    }

    /**
     * The null and isShowing checks let it run after any reply, even when no dialog was created or
     * it is already closed.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Created on first use and reused, so repeated requests show the same dialog instance.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2(this, R.style.transparentDialog);
        }
        loadingDialog.show();
    }

    private void sendSetPassFirst(String password1) {
        loadCredentials();
        showLoadingDialog();
        HashMap<String, String> requestString = PassRequest.SetPassRequest(username, password, LewaimaiApi.Set_Pass, MD5.MD5(password1)
                , MD5.MD5(password1));
        SendRequestToServicer.sendRequest(requestString, LewaimaiApi.Set_Pass, handler, MARK_SET, this);
    }

    /**
     * Receives the reply to every request sent from this screen; mark tells which request it
     * belongs to.
     */
    private BaseHandler handler = new BaseHandler(this) {
        @Override
        public void onRequestError(Message msg) {

        }

        @Override
        public void onRequestComplete(Message msg) {
            // Hides the loading dialog first, then leaves the rest of the handling to BaseHandler.
            dismissLoadingDialog();
            super.onRequestComplete(msg);
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            try {
                // Only a verify reply whose errcode is the string 99999 opens the forgot-password
                // dialog; a missing errcode makes getString throw JSONException, which is
                // swallowed, and a failed set shows nothing here.
                if (mark == MARK_VERIFY && jsonObj.getString("errcode").equals("99999")) {
                    showForgotPassDialog();
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                // Reached for both first set and reset: toasts, hides the keyboard and closes this
                // screen.
                case MARK_SET:
                    UIUtils.showToastSafe("设置成功");
                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(passwordInputView, 2);
                    inputManager.hideSoftInputFromWindow(passwordInputView.getWindowToken(), 0);
                    finish();
                    break;
                case MARK_VERIFY:
                    // A correct password leads on to SetPass2Activity, and finishing here means
                    // back from there skips this verify step.
                    startActivity(new Intent(SetPassActivity.this, SetPass2Activity.class));
                    InputMethodManager inputManager1 = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager1.showSoftInput(passwordInputView, 2);
                    inputManager1.hideSoftInputFromWindow(passwordInputView.getWindowToken(), 0);
                    finish();
                    break;
                default:
                    break;
            }

        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // Opens the login screen; unlike the success paths this one does not finish.
            startActivity(new Intent(SetPassActivity.this, LoginActivity.class));
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {

            // Attaches the request url from the message bundle, the raw reply (the text null when
            // obj is null) and the stored username to the crash report before posting the
            // exception; any failure while doing so is ignored.
            try {
                Bundle bun = msg.getData();
                CrashReport.putUserData(SetPassActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(SetPassActivity.this, "url", bun.getString("url"));
                CrashReport.putUserData(SetPassActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(SetPassActivity.this, "username", BaseApplication.getPreferences().getString("username",
                        ""));
                CrashReport.postCatchedException(e);
            } catch (Exception ex) {

            }

        }

    };

    /**
     * Reuses the two-button dialog_edit_pass layout, rewriting the tip and both button labels.
     */
    private void showForgotPassDialog() {
        final View view = View.inflate(SetPassActivity.this, R.layout.dialog_edit_pass, null);
        final Dialog dialog = new Dialog(SetPassActivity.this, R.style.CenterDialogTheme2);
        // getIdentifier returns 0 when no titleDivider id exists and the lookup can give null, so
        // the divider is made transparent only when found.
        int DividerID = dialog.getContext().getResources()
                .getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(DividerID);
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
        ((TextView) view.findViewById(R.id.tv_tips)).setText("提现密码错误，请重试");
        ((TextView) view.findViewById(R.id.tv_quit)).setText("忘记密码");
        ((TextView) view.findViewById(R.id.tv_confirm)).setText("取消");


        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(passwordInputView, 2);
                inputManager.hideSoftInputFromWindow(passwordInputView.getWindowToken(), 0);
                // Forgot password leaves for ResetPassActivity and closes this screen.
                startActivity(new Intent(SetPassActivity.this, ResetPassActivity.class));
                finish();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Clearing the compare value makes the next entry a first entry again, so in
                // verify mode it is sent to the server once more instead of being compared against
                // the failed one.
                passwordInputView.setComparePassword("");
            }
        });
        dialog.show();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and replaced by the give-up dialog; the screen closes only if the user
        // confirms there.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showGiveUpDialog(0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * flag 1 picks the reset wording and any other value the set wording; both callers here pass
     * 0.
     */
    private void showGiveUpDialog(int flag) {
        final View view = UIUtils.inflate(R.layout.dialog_edit_pass);
        final Dialog dialog = new Dialog(this, R.style.CenterDialogTheme2);
        int dividerId = dialog.getContext().getResources()
                .getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(dividerId);
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
        if (flag == 1) {
            ((TextView) view.findViewById(R.id.tv_tips)).setText("是否放弃重置交易密码");
        } else {
            ((TextView) view.findViewById(R.id.tv_tips)).setText("是否放弃设置交易密码");

        }

        ((TextView) view.findViewById(R.id.tv_quit)).setText("否");
        ((TextView) view.findViewById(R.id.tv_confirm)).setText("是");

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // tv_quit carries the No answer here and only dismisses the dialog.
        view.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // The Yes answer hides the keyboard and finishes without sending any request.
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(passwordInputView, 2);
                inputManager.hideSoftInputFromWindow(passwordInputView.getWindowToken(), 0);
                finish();
            }
        });
        dialog.show();
    }
}
