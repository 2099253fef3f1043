/*
 * Loads the rider's performance counts once the screen opens and routes its tiles to detail
 * screens. initData reads the stored credentials, then initView sets the layout, binds the views
 * and sends one request to Tongcheng_Yeji tagged YEJI_MARK. The reply comes back through the
 * BaseHandler subclass, which fills the four count views on success, opens login on a password
 * error and reports unparsable replies to Bugly. The request uses the username and password that
 * initData read, so it depends on initData having run first.
 */
package com.velnora.lewaimai.deliveryman.function.sales;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.function.statistics.StatisticsActivity;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.NormalRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.javabean.YejiResponse;

import org.json.JSONObject;

/**
 * 我的业绩：今日和本月的外卖、跑腿单量，入口到外卖明细、营业额和旧版统计。
 * Views and clicks are bound by PerformanceActivity_ViewBinding.
 */
public class PerformanceActivity extends BaseActivity {

    /**
     * Tags the single request so requestSuccess can tell its reply apart.
     */
    private static final int YEJI_MARK = 1;

    TextView tv_takeout_today;
    TextView tv_errand_today;
    TextView tv_takeout_month;
    TextView tv_errand_month;
    LinearLayout ll_takeout;
    LinearLayout ll_errand;
    LinearLayout ll_root;
    LinearLayout ll_waimai_money;

    private String username, password;

    /**
     * Receives every reply of the request sent in initView, dispatched by outcome.
     */
    private Handler handler = new BaseHandler(this) {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == YEJI_MARK) {
                // The whole JSON reply is parsed into YejiResponse; a missing data object returns
                // early, leaving the layout's own text in the count views.
                YejiResponse response = new Gson().fromJson(jsonObj.toString(), YejiResponse.class);
                if (response == null || response.data == null) {
                    return;
                }
                tv_takeout_today.setText(response.data.todayCount);
                tv_takeout_month.setText(response.data.mouthCount);
                tv_errand_today.setText(response.data.errandtodayCount);
                tv_errand_month.setText(response.data.errandmouthCount);
            }
        }

        // Failures and network errors do nothing, so the counts keep their layout text.
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        @Override
        public void onRequestError(Message msg) {

        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // Opens the login screen; this activity is not finished and stays beneath it.
            startActivity(new Intent(PerformanceActivity.this, LoginActivity.class));
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            // Attaches the request url, raw reply and stored username to the Bugly report before
            // posting the parse exception. An error while reporting is swallowed so the handler
            // itself never throws.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(PerformanceActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(PerformanceActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(PerformanceActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(PerformanceActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
        }
    };

    @Override
    public void initData() {
        username = BaseApplication.getPreferences().getString("username", "");
        password = BaseApplication.getPreferences().getString("password", "");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_performance);
        // Binding must follow setContentView, because the bound views are looked up in the content
        // it sets.
        ButterKnife.bind(this);
        String url = LewaimaiApi.Tongcheng_Yeji;
        SendRequestToServicer.sendRequest(NormalRequest.NormalRequest(username, password, url), url, handler, YEJI_MARK, this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from the bound views land here; ids without a case are ignored.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_takeout:
                startActivity(new Intent(this, TakeOutDeActivity.class));
                break;
            case R.id.ll_waimai_money:
                startActivity(new Intent(this, TakeOutMoneyNewActivity.class));
                break;
            case R.id.ll_old_sta:
                startActivity(new Intent(this, StatisticsActivity.class));
                break;
            case R.id.ll_errand:
                // The errand tile opens the same detail screen as the takeout tile, differing only
                // by the boolean extra errand=true.
                startActivity(new Intent(this, TakeOutDeActivity.class).putExtra("errand", true));
                break;
        }
    }
}
