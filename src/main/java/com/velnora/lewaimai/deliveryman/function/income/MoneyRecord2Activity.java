/*
 * Shows one day's balance records in a pull-to-refresh list, fetched page by page from the server.
 * initData reads the day from the launching intent and builds the adapter over balanceRecords;
 * initView binds the layout, configures the list and starts the first refresh. A pull down calls
 * refreshRecords, which resets page to 1, while a pull up calls loadMoreRecords with the current
 * page. Both send through requestHandler with a mark that tells requestSuccess whether to replace
 * or append. page and the list's mode change only in requestSuccess, so each load-more request
 * depends on the last response.
 */
package com.velnora.lewaimai.deliveryman.function.income;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.function.income.adapter.BalanceRecordAdapter;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.BalanceRecordBean;
import com.velnora.lewaimai.deliveryman.javabean.MoneyRecordBean;
import com.velnora.lewaimai.deliveryman.javabean.MoneyRecordDayResponse;
import com.velnora.lewaimai.deliveryman.javabean.NormalDateRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;

import java.util.ArrayList;

import org.json.JSONObject;

public class MoneyRecord2Activity extends BaseActivity {

    /**
     * Each request carries one of these marks, and requestSuccess receives it back to choose
     * between replacing and appending.
     */
    private static final int MARK_REFRESH = 0;
    private static final int MARK_LOAD_MORE = 1;

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.mylistview)
    PullToRefreshListView mylistview;
    @BindView(R.id.tv_empty_info)
    TextView tv_empty_info;

    /**
     * Both bounds are set to the same date, so each request covers a single day.
     */
    private String startDate;
    private String endDate;
    private String username;
    private String password;
    private SharedPreferences prefs;
    private ArrayList<MoneyRecordBean> moneyRecords = new ArrayList<>();
    private ArrayList<BalanceRecordBean> balanceRecords = new ArrayList<>();
    private BalanceRecordAdapter balanceAdapter;
    /**
     * 1-based page number for the next request; it is incremented after each response that carries
     * records.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // If the intent has no "date" extra, both dates stay null.
        startDate = getIntent().getStringExtra("date");
        endDate = startDate;
        // The activity changes balanceRecords in place and then calls notifyDataSetChanged,
        // relying on the adapter reading this same list.
        balanceAdapter = new BalanceRecordAdapter(balanceRecords, true);
    }

    @Override
    public void initView() {
        super.initView();
        // The layout must be set before ButterKnife.bind, which throws if a bound id is not yet in
        // the window.
        setContentView(R.layout.activity_money_record2);
        ButterKnife.bind(this);
        mylistview.setAdapter(balanceAdapter);
        tv_empty_info.setText("暂无收入记录");
        mylistview.setEmptyView(empty);
        // Pull-up starts disabled; requestSuccess switches to BOTH only when a page returns more
        // than five records.
        mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Labels for the footer (end) loading layout, used once pull-up is enabled.
        mylistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        mylistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        mylistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");

        // Labels for the header (start) loading layout.
        mylistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        mylistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        mylistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        mylistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshRecords();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMoreRecords();
            }

        });
        // Loads the first page straight away, before any pull.
        refreshRecords();
    }

    @OnClick({R.id.rl_back})
    @Override
    public void onClick(View v) {
        // The base class handles the click first; the back view then closes this screen.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * 刷新收入记录
     */
    private void refreshRecords() {
        // Setting the adapter again returns the list to the top before page 1 reloads.
        mylistview.setAdapter(balanceAdapter);
        page = 1;
        loadCredentials();
        SendRequestToServicer.sendRequest(NormalDateRequest.NormalDateRequest(username, password, startDate, endDate, page + "", LewaimaiApi.Shou_Day), LewaimaiApi.Shou_Day, requestHandler, MARK_REFRESH, this);
    }

    /**
     * 加载更多记录
     */
    private void loadMoreRecords() {
        loadCredentials();
        // Sends the current page without changing it; page advances only in requestSuccess, after
        // records arrive.
        SendRequestToServicer.sendRequest(NormalDateRequest.NormalDateRequest(username, password, startDate, endDate, page + "", LewaimaiApi.Shou_Day), LewaimaiApi.Shou_Day, requestHandler, MARK_LOAD_MORE, this);
    }

    private void loadCredentials() {
        // Credentials are read from preferences only while password is empty, so after a
        // successful read they are reused for every request. If preferences hold no password, both
        // stay null and the read is retried next time.
        if (TextUtils.isEmpty(password)) {
            prefs = BaseApplication.getPreferences();
            username = prefs.getString("username", null);
            password = prefs.getString("password", null);
        }
    }

    private BaseHandler requestHandler = new BaseHandler(this) {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_REFRESH:
                    // Clearing before the new records are added makes a refresh replace the list
                    // rather than extend it.
                    balanceRecords.clear();
                    MoneyRecordDayResponse response = new Gson().fromJson(jsonObj.toString(), MoneyRecordDayResponse.class);

                    // Example: a refresh returning 8 records sets page to 2 and enables pull-up. A
                    // pull-up then sends page 2; if it returns 3 records, page becomes 3 and
                    // pull-up is turned off. An empty or missing list leaves page unchanged and
                    // turns pull-up off.
                    if (response.data.balanceHistory != null && response.data.balanceHistory.size() > 0) {
                        page++;
                        balanceRecords.addAll(response.data.balanceHistory);
                        if (response.data.balanceHistory.size() > 5) {
                            mylistview.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                    } else {
                        mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                    balanceAdapter.notifyDataSetChanged();
                    break;
                case MARK_LOAD_MORE:
                    // Unlike a refresh, this keeps the existing records and appends the new page.
                    MoneyRecordDayResponse response2 = new Gson().fromJson(jsonObj.toString(), MoneyRecordDayResponse.class);
                    if (response2.data.balanceHistory != null && response2.data.balanceHistory.size() > 0) {
                        balanceRecords.addAll(response2.data.balanceHistory);
                        page++;
                        if (response2.data.balanceHistory.size() > 5) {
                            mylistview.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                    } else {
                        mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                    balanceAdapter.notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            try {
                Bundle data = msg.getData();
                // Attaches the request url, message content and stored username to the crash
                // report, then posts the exception. Any failure while reporting is swallowed so it
                // cannot raise a second error.
                CrashReport.putUserData(MoneyRecord2Activity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(MoneyRecord2Activity.this, "url", data.getString("url"));
                CrashReport.putUserData(MoneyRecord2Activity.this, "content", "" + msg.obj);
                CrashReport.putUserData(MoneyRecord2Activity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
        }

        @Override
        public void onRequestError(Message msg) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        @Override
        public void onRequestComplete(Message msg) {
            // mylistview is null once the view binding has been unbound, so the check guards a
            // response that arrives after that. Ending the refresh lets the list accept the next
            // pull.
            if (mylistview != null) {
                mylistview.onRefreshComplete();
            }
            super.onRequestComplete(msg);
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // Opens the login screen without finishing this one.
            startActivity(new Intent(MoneyRecord2Activity.this, LoginActivity.class));
        }
    };

}
