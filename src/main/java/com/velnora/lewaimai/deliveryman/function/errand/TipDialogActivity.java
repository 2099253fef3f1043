/*
 * Shows a dialog-style screen for a pushed errand order whose tip has been raised, and lets the
 * courier grab that order. initData takes the TuiSongMessage from the launching intent's "message"
 * extra, initView fills in the order number and tip from it, and onCreate loads the stored
 * username and password. Confirm sends a grab request through SendRequestToServicer, and the reply
 * comes back to grabHandler tagged with GRAB_REQUEST_MARK. On success the handler opens a detail
 * screen chosen by the message's category_type and closes this one; quit just closes it.
 */
package com.velnora.lewaimai.deliveryman.function.errand;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.ErrandOrderIdRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.javabean.TuiSongMessage;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class TipDialogActivity extends BaseActivity {
    private SharedPreferences preferences;
    private String username;
    private String password;
    private String errandType;
    private String errandTitle;
    private String errandRemark;
    private Context context;
    private Button quitButton;
    private Button confirmButton;
    private TuiSongMessage pushMessage;
    /**
     * Tag sent with the grab request and handed back as mark in requestSuccess, which acts only
     * when the mark equals this value.
     */
    public static final int GRAB_REQUEST_MARK = 1;

    /**
     * Builds the request map from the stored credentials, the grab URL and the order id, then
     * sends it with grabHandler as callback; the result arrives later through the handler, not
     * here.
     */
    public void grabOrder(String order_id) {
        String url = LewaimaiApi.ERRAND_GRAB_URL;
        HashMap<String, String> grabRequest = ErrandOrderIdRequest.ErrandOrderIdRequest(username, password, url, order_id);
        SendRequestToServicer.sendRequest(grabRequest, url, grabHandler, GRAB_REQUEST_MARK, this);
    }

    /**
     * Receives the grab reply; requestFailed and onRequestError are empty, so a failed grab leaves
     * the dialog open without any message.
     */
    private Handler grabHandler = new BaseHandler(this) {
        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // A rejected login opens the login screen without finishing this one, so the dialog
            // stays underneath it.
            Intent intent = new Intent(TipDialogActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void onRequestComplete(Message msg) {
            super.onRequestComplete(msg);
        }

        @Override
        public void onRequestError(Message msg) {
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            // Attaches the request URL, the raw reply and the stored username to the crash report
            // and posts the parse exception; any error thrown while reporting is swallowed.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(TipDialogActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(TipDialogActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(TipDialogActivity.this, "content", "" + msg.obj);
                CrashReport.putUserData(TipDialogActivity.this, "username",
                        BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            Gson gson = new Gson();
            switch (mark) {
                case GRAB_REQUEST_MARK:
                    UIUtils.showToastSafe("抢单成功");
                    Intent intent = null;
                    // Category "1" opens the buy-errand detail, "2" and "3" share the send-errand
                    // detail, "4" opens QueenErrandOrderDetailActivity, and "5" or any other value
                    // falls back to the custom detail, so intent is set on every path.
                    switch (pushMessage.category_type) {
                        case "1":
                            intent = new Intent(TipDialogActivity.this, BuyErrandOrderDetailActivity.class);
                            break;
                        case "2":
                        case "3":
                            intent = new Intent(TipDialogActivity.this, SongErrandOrderDetailActivity.class);
                            break;
                        case "4":
                            intent = new Intent(TipDialogActivity.this, QueenErrandOrderDetailActivity.class);
                            break;
                        case "5":
                            intent = new Intent(TipDialogActivity.this, DefineErrandOrderDetailActivity.class);
                            break;
                        default:
                            intent = new Intent(TipDialogActivity.this, DefineErrandOrderDetailActivity.class);
                            break;
                    }
                    // The detail screen gets the order id under "errand_order_id"; finish() then
                    // removes this dialog from the back stack.
                    intent.putExtra("errand_order_id",pushMessage.order_id);
                    startActivity(intent);
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void initData() {
        Intent intent = getIntent();
        // initView reads pushMessage, so this must run before it.
        pushMessage = (TuiSongMessage)intent.getSerializableExtra("message");
    }

    @Override
    public void initView() {
        setContentView(R.layout.tip_dialog_activity);
        TextView tv_order_no = findViewById(R.id.tv_order_no);
        TextView tv_tip = findViewById(R.id.tv_tip);
        tv_order_no.setText(pushMessage.order_no);
        // For a tip of "5" the label reads 增加了小费：5元.
        tv_tip.setText("增加了小费：" + pushMessage.tip + "元");
        findViewById(R.id.tv_quit).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_quit:
                finish();
                break;
            case R.id.tv_confirm:
                grabOrder(pushMessage.order_id);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Credentials are read once here, with "" as the default; grabOrder sends whatever was
        // stored when the screen was created.
        context = getApplicationContext();
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
    }
}
