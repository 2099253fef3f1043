/*
 * Resets the transaction password through an SMS verification code sent to the phone number stored
 * in preferences. The code request runs through requestVerifyCode with sendCodeMark. Its success
 * starts a 60-second countdown on tvCode through timerHandler. Once at least six characters are
 * typed, submitVerifyCode sends the code with verifyCodeMark. When that succeeds, the code and a
 * mode value go into SetPassActivity's static fields before that screen starts and this one
 * finishes. Both requests share one LoadingDialog and one BaseHandler, which tells their answers
 * apart by the mark passed with each request.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.NormalPhoneRequest;
import com.velnora.lewaimai.deliveryman.javabean.PassRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.ButtonUtil;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.StringUtils;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class ResetPassActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_menu)
    TextView tv_menu;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_goset)
    TextView mTvGoset;

    /**
     * phone is filled by initData. username and password are filled lazily by loadCredentials.
     * code holds the trimmed entry last submitted so that requestSuccess can pass it on.
     */
    private String phone,username,password,code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private SharedPreferences prefs;
    private LoadingDialog loadingDialog;

    /**
     * Each request passes its mark to SendRequestToServicer, and the mark comes back in
     * requestSuccess so the switch can tell which request was answered.
     */
    private static final int sendCodeMark=1;
    private static final int verifyCodeMark=2;

    private BaseHandler requestHandler=new BaseHandler(this) {
        @Override
        public void onRequestComplete(Message msg) {
            // Closes the loading dialog for every completed request before the base class handles
            // the message, so the dialog closes whatever the outcome.
            if(loadingDialog!=null&&loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }

            super.onRequestComplete(msg);
        }

        @Override
        public void onRequestError(Message msg) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {

            switch (mark){
                case sendCodeMark:
                    // Marks a countdown as running; the timer's final tick sets it back to true.
                    canResend=false;
                    UIUtils.showToastSafe("验证码已发送");
                    // Starts the countdown loop; handleMessage reacts only to what == 1.
                    timerHandler.sendEmptyMessage(1);
                    break;

                case verifyCodeMark:
                    //前往设置密码页面
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(etCode, InputMethodManager.SHOW_FORCED);  //强制显示键盘
                    inputMethodManager.hideSoftInputFromWindow(etCode.getWindowToken(), 0);
                    // The static fields must be set before startActivity so SetPassActivity finds
                    // them when it starts.
                    SetPassActivity.mode=2;
                    SetPassActivity.tempText=code;
                    startActivity(new Intent(ResetPassActivity.this,SetPassActivity.class));
                    // Finishing removes this screen, so going back from SetPassActivity does not
                    // return here.
                    finish();
                    break;

            }

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            try {
                if(loadingDialog!=null&&loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
            }catch (Exception e){

            }
            // A password error opens the login screen, but this activity is not finished.
            Intent intent = new Intent(ResetPassActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {

        }
    };

    //更新按钮上显示的秒数
    private int countdown=60;

    private boolean canResend=true;
    private Handler timerHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if(msg.what==1){
                if(countdown>=0){
                    //显示秒数
                    if(countdown==60){
                        tvCode.setTextColor(0xff999999);
                        tvCode.setBackgroundResource(R.drawable.shape_no_sure);
                        tvCode.setOnClickListener(null);
                    }
                    tvCode.setText("已发送("+countdown+")s");
                    countdown--;
                    // The handler reschedules itself once a second; onDestroy drops any pending
                    // tick.
                    timerHandler.sendEmptyMessageDelayed(1,1*1000);
                }else{
                    // Resets the counter for the next send and attaches a new listener, because
                    // the first tick removed the old one.
                    canResend=true;
                    countdown=60;
                    tvCode.setText("重新发送");
                    tvCode.setBackgroundResource(R.drawable.shape_green_bg2);
                    tvCode.setTextColor(0xffffffff);
                    tvCode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(!ButtonUtil.isFastDoubleClick()){
                                requestVerifyCode();
                            }
                        }
                    });
                }
            }
        }
    };

    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;


    /**
     * mark 1 shows the reset wording and any other value shows the set wording; this activity
     * passes only 1.
     */
    private void showGiveUpDialog(int mark){
        View editPaytype1=View.inflate(ResetPassActivity.this, R.layout.dialog_edit_pass,null);
        final Dialog taobaoDialog1 = new Dialog(ResetPassActivity.this, R.style.CenterDialogTheme2);

        // Looks up the platform title divider by resource name and makes it transparent when
        // found. If the name does not resolve, findViewById returns null and the step is skipped.
        View titleDivider = taobaoDialog1.findViewById(taobaoDialog1.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
        if (titleDivider != null) {
            titleDivider.setBackgroundColor(Color.TRANSPARENT);
        }
        if(mark==1){
            TextView tipsText=(TextView)editPaytype1.findViewById(R.id.tv_tips);
            tipsText.setText("是否放弃重置交易密码");
        }else{
            TextView tipsText=(TextView)editPaytype1.findViewById(R.id.tv_tips);
            tipsText.setText("是否放弃设置交易密码");
        }
        TextView quitText=(TextView)editPaytype1.findViewById(R.id.tv_quit);
        quitText.setText("否");
        TextView confirmTer=(TextView)editPaytype1.findViewById(R.id.tv_confirm);
        confirmTer.setText("是");

        taobaoDialog1.setContentView(editPaytype1);
        // Touches outside the dialog do not close it, so the user has to answer yes or no.
        taobaoDialog1.setCanceledOnTouchOutside(false);
        editPaytype1.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taobaoDialog1.isShowing()) {
                    taobaoDialog1.dismiss();
                }

            }
        });
        editPaytype1.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏输入法
                if (taobaoDialog1.isShowing()) {
                    taobaoDialog1.dismiss();
                }
                // The keyboard is closed before finish() so it does not stay open over the
                // previous screen.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(etCode, InputMethodManager.SHOW_FORCED);  //强制显示键盘
                inputMethodManager.hideSoftInputFromWindow(etCode.getWindowToken(), 0);
                finish();
            }
        });

        taobaoDialog1.show();

    }

    private void requestVerifyCode(){
        // One LoadingDialog is shared with submitVerifyCode, so the message is set by whichever
        // method creates it first.
        if(loadingDialog==null){
            loadingDialog=new LoadingDialog(ResetPassActivity.this,"正在获取验证码，请稍等...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // The credentials must be loaded before the request map is built from them.
        loadCredentials();
        String url= LewaimaiApi.Get_Code;
        HashMap<String, String> jsonObject=NormalPhoneRequest.NormalPhoneRequest(username, password, url, phone);
        SendRequestToServicer.sendRequest(jsonObject,url,requestHandler,sendCodeMark,ResetPassActivity.this);
    }


    private void submitVerifyCode(){
        // Stored in the field, not a local, because requestSuccess later hands it to
        // SetPassActivity.
        code=etCode.getText().toString().trim();

        if(loadingDialog==null){
            loadingDialog=new LoadingDialog(ResetPassActivity.this,"正在验证，请稍等...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        loadCredentials();
        String url= LewaimaiApi.Verify_code;
        HashMap<String, String> jsonObject= PassRequest.VerifyCodeRequest(username, password, url, phone,code);
        SendRequestToServicer.sendRequest(jsonObject,url,requestHandler,verifyCodeMark,ResetPassActivity.this);
    }

    private void loadCredentials(){
        // Preferences are read only while password is empty. Once a non-empty password is loaded,
        // later calls reuse it; a missing key leaves null, and the next call reads again.
        if(TextUtils.isEmpty(password)){
            prefs=BaseApplication.getPreferences();
            //账号和密码
            username=prefs.getString("username",null);
            password=prefs.getString("password",null);
        }
    }

    @Override
    public void initData() {
        //手机号码
        phone=BaseApplication.getPreferences().getString("myphone","");

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_reset_pass);
        ButterKnife.bind(this);
        tv_menu.setText("重置交易密码");
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGiveUpDialog(1);
            }
        });
        String str= StringUtils.settingphone(phone);
        tv_phone.setText(StringUtils.settingphone(str));

        // Initial resend listener; the timer removes it on its first tick and attaches a new one
        // at the end.
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!ButtonUtil.isFastDoubleClick()){
                    requestVerifyCode();
                }
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            //验证码输入的最小长度
            private final int minLength=6;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The button state is recomputed on every edit. At six or more characters a fresh
                // listener is attached and the button made clickable; below that it is greyed and
                // made unclickable.
                if(editable.length()>=minLength){
                    //达到最小长度要求
                    mTvGoset.setBackgroundResource(R.drawable.shape_green_bg2);
                    mTvGoset.setTextColor(0xffffffff);
                    mTvGoset.setClickable(true);
                    mTvGoset.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(!ButtonUtil.isFastDoubleClick()){
                                submitVerifyCode();
                            }
                        }
                    });

                }else{
                    mTvGoset.setBackgroundResource(R.drawable.shape_no_sure);
                    mTvGoset.setTextColor(0xff999999);
                    mTvGoset.setClickable(false);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dropping pending ticks stops handleMessage from updating tvCode after the activity is
        // destroyed.
        timerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
