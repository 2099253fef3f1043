/*
 * Shows the detail of one insurance record, identified by the "id" extra the list screen passes.
 * initData reads the stored credentials and that id, and initView sets the layout, binds the views
 * and requests the detail. When a reply tagged DETAIL_MARK arrives, the handler parses it into
 * detail, and showDetail fills the fields, picks the success or failure section and only then
 * makes ll_root visible.
 */
package com.velnora.lewaimai.deliveryman.function;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.InsureRecordDetailResponse;
import com.velnora.lewaimai.deliveryman.javabean.NormalRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import org.json.JSONObject;

public class InsureRecordDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id_no)
    TextView tv_id_no;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.ll_success)
    LinearLayout ll_success;
    @BindView(R.id.ll_failed)
    LinearLayout ll_failed;
    @BindView(R.id.tv_failed_reason)
    TextView tv_failed_reason;

    private SharedPreferences prefs;
    private static final int DETAIL_MARK = 1;
    private String userName, password;
    private InsureRecordDetailResponse detail;
    /**
     * The initial empty value is replaced in initData by the intent extra, which is null if the
     * caller passed none.
     */
    public String recordId = "";
    @Override
    public void initData() {
        super.initData();
        prefs = BaseApplication.getPreferences();
        userName = prefs.getString("username", "");
        password = prefs.getString("password", "");
        recordId = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_insure_record_detail);
        ButterKnife.bind(this);
        loadDetail();
    }

    /**
     * The record id goes into the request, and DETAIL_MARK tags the reply for requestSuccess.
     */
    private void loadDetail() {

        String loadStr = LewaimaiApi.guradOrderDetail;
        SendRequestToServicer.sendRequest(
                NormalRequest.NormalIdRequest(userName, password, loadStr,
                        recordId ),
                loadStr, handler, DETAIL_MARK,
                InsureRecordDetailActivity.this);

    }

    public void showDetail() {
        tv_name.setText(detail.data.name);
        // The ID card number passes through UIUtils.getIdCard before it is displayed.
        tv_id_no.setText(UIUtils.getIdCard(detail.data.id_card));
        // The success section is the default; only is_valid equal to "2" switches to the failure
        // section.
        ll_success.setVisibility(View.VISIBLE);
        ll_failed.setVisibility(View.GONE);
        // A null or empty is_valid takes the same path as a valid record: number and dates are
        // shown.
        if(!TextUtils.isEmpty(detail.data.is_valid)){
            if(detail.data.is_valid .equals("2")){
                ll_success.setVisibility(View.GONE);
                ll_failed.setVisibility(View.VISIBLE);
                // On failure the memo is shown as the reason, and the number and date fields stay
                // unset.
                tv_failed_reason.setText(detail.data.memo);
            }else{
                tv_no.setText(detail.data.guard_no);
                tv_start_time.setText(detail.data.guard_start_date);
                tv_end_time.setText(detail.data.guard_end_date);
            }
        }   else{
            tv_no.setText(detail.data.guard_no);
            tv_start_time.setText(detail.data.guard_start_date);
            tv_end_time.setText(detail.data.guard_end_date);
        }
        // The root is revealed only after every field is filled.
        ll_root.setVisibility(View.VISIBLE);
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public Handler handler = new BaseHandler(this) {
        // One Gson instance is reused for every reply this handler parses.
        Gson gson = new Gson();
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
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == DETAIL_MARK) {
                detail = gson.fromJson(jsonObj.toString(), InsureRecordDetailResponse.class);
                // showDetail runs only when the reply has data; otherwise the screen stays as it
                // was.
                if (detail.data != null) {
                    showDetail();
                }
            }
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // A rejected password opens the login screen without closing this one.
            startActivity(new Intent(InsureRecordDetailActivity.this, LoginActivity.class));
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
        }

    };


}
