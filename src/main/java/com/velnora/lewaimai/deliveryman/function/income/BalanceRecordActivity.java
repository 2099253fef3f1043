/*
 * Lists the courier's balance change records page by page in a pull-to-refresh list. Every request
 * goes through SendRequestToServicer with responseHandler as callback, tagged REQUEST_REFRESH to
 * reload from page 1 or REQUEST_LOAD_MORE to append the page at pageIndex. Replies are parsed with
 * Gson into BalanceRecordResponse and written into balanceRecords, the list the adapter wraps,
 * which is changed in place and then redrawn. Pull-up loading is switched on only when the latest
 * batch holds at least five records. initData builds the adapter and starts the first load behind
 * a loading dialog, and initView binds the views and wires pull-down and pull-up to the two
 * request paths.
 */
package com.velnora.lewaimai.deliveryman.function.income;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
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
import com.velnora.lewaimai.deliveryman.javabean.BalanceRecordResponse;
import com.velnora.lewaimai.deliveryman.javabean.PageRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class BalanceRecordActivity extends BaseActivity {


    /**
     * Marks sent with each request and echoed back as mark in requestSuccess, where they choose
     * between replacing and appending.
     */
    private static final int REQUEST_LOAD_MORE = 1;
    private static final int REQUEST_REFRESH = 0;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.mylistview)
    PullToRefreshListView mylistview;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.tv_empty_info)
    TextView tv_empty_info;
    private static int sequenceNumber;
    private BalanceRecordAdapter adapter;
    private ArrayList<BalanceRecordBean> balanceRecords = new ArrayList<>();
    private String username;
    private String password;
    private SharedPreferences preferences;
    private LoadingDialog loadingDialog;
    /**
     * Next page to request, counted from 1; reset to 1 for every first-page load and advanced only
     * when a reply brings records.
     */
    private int pageIndex = 1;
    // set callback method for send request to server complete
    private BaseHandler responseHandler = new BaseHandler(this) {
        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            startActivity(new Intent(BalanceRecordActivity.this, LoginActivity.class));

        }

        @Override
        public void onRequestComplete(Message msg) {
            // Runs for every reply: hides the loading dialog and stops the list's refresh
            // indicator, each guarded against being absent, then defers to BaseHandler.
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
            if (BalanceRecordActivity.this.mylistview != null)
                BalanceRecordActivity.this.mylistview.onRefreshComplete();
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
            // Sends the URL, the raw reply and the stored username to the crash report along with
            // the parse exception; a failure while reporting is ignored.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(BalanceRecordActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(BalanceRecordActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(BalanceRecordActivity.this, "content", "" + msg.obj);
                CrashReport.putUserData(BalanceRecordActivity.this, "username",
                        BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case REQUEST_REFRESH:

                    if (loadingDialog != null && loadingDialog.isShowing())
                        loadingDialog.dismiss();
                    // A refresh replaces the list: it is cleared before parsing, so an empty reply
                    // leaves it empty, with pageIndex still 1 and the list mode unchanged.
                    balanceRecords.clear();
                    Gson gson = new Gson();
                    BalanceRecordResponse data = gson.fromJson(jsonObj.toString(), BalanceRecordResponse.class);
                    ArrayList<BalanceRecordBean> balanceHistory = data.data.balanceHistory;
                    if (balanceHistory != null && balanceHistory.size() > 0) {
                        balanceRecords.addAll(data.data.balanceHistory);
                        // Example: a first page of 10 records sets pageIndex to 2 and enables
                        // pull-up with Mode.BOTH; a first page of 3 keeps pull-down only.
                        pageIndex++;
                        if (balanceRecords.size() >= 5)
                            mylistview.setMode(Mode.BOTH);
                        else
                            mylistview.setMode(Mode.PULL_FROM_START);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case REQUEST_LOAD_MORE:
                    Gson gson1 = new Gson();
                    BalanceRecordResponse data_more = gson1.fromJson(jsonObj.toString(), BalanceRecordResponse.class);
                    ArrayList<BalanceRecordBean> moreHistory = data_more.data.balanceHistory;
                    // A missing list is treated as an empty batch, so addAll never receives null.
                    if (moreHistory == null)
                        moreHistory = new ArrayList<>();
                    balanceRecords.addAll(moreHistory);
                    // pageIndex advances only when records came back, so after an empty page the
                    // next pull-up asks for the same page again. Example: at pageIndex 2, a reply
                    // of 3 records makes it 3 and turns pull-up off, because 3 is below 5.
                    if (moreHistory.size() > 0)
                        pageIndex++;
                    if (moreHistory.size() >= 5)
                        mylistview.setMode(Mode.BOTH);
                    else
                        mylistview.setMode(Mode.PULL_FROM_START);
                    adapter.notifyDataSetChanged();
                    break;
            }

        }
    };

    /**
     * Reads the credentials from preferences only while password is null or empty, so later
     * requests reuse the cached values; both default to null when nothing is stored.
     */
    private void loadCredentials() {
        if (TextUtils.isEmpty(password)) {
            preferences = BaseApplication.getPreferences();
            username = preferences.getString("username", null);
            password = preferences.getString("password", null);
        }
    }

    /**
     * Pull-down path: reloads page 1 without the loading dialog, because the list's own header
     * shows progress.
     */
    private void requestFirstPage() {
        loadCredentials();
        pageIndex = 1;
        String url = LewaimaiApi.Banlance_Record;
        HashMap<String, String> request = PageRequest.PageRequest(username, password, url, pageIndex + "");
        SendRequestToServicer.sendRequest(request, url, responseHandler, REQUEST_REFRESH, this);
    }

    /**
     * Pull-up path: requests the page at pageIndex unchanged; requestSuccess advances it.
     */
    private void requestNextPage() {
        loadCredentials();
        String url = LewaimaiApi.Banlance_Record;
        HashMap<String, String> request = PageRequest.PageRequest(username, password, url, pageIndex + "");
        SendRequestToServicer.sendRequest(request, url, responseHandler, REQUEST_LOAD_MORE, this);
    }


    /**
     * Initial load: creates the loading dialog once and reuses it, shows it unless it is already
     * visible, then requests page 1; onRequestComplete hides it again.
     */
    private void showAndRequestFirstPage() {
        loadCredentials();
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "正在获取数据，请稍等...");
        }
        if (!loadingDialog.isShowing())
            loadingDialog.show();
        pageIndex = 1;
        String url = LewaimaiApi.Banlance_Record;
        HashMap<String, String> request = PageRequest.PageRequest(username, password, url, pageIndex + "");
        SendRequestToServicer.sendRequest(request, url, responseHandler, REQUEST_REFRESH, this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // The adapter wraps balanceRecords itself, so the handler's clear and addAll calls change
        // what it shows. initView attaches this adapter, which relies on initData having run
        // first.
        adapter = new BalanceRecordAdapter(balanceRecords, false);
        showAndRequestFirstPage();

    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_balance_record);
        ButterKnife.bind(this);
        mylistview.setAdapter(adapter);
        tv_empty_info.setText("暂无余额变化记录");
        mylistview.setEmptyView(empty);
        // The list starts with pull-down only; requestSuccess enables pull-up once a batch of five
        // or more records arrives.
        mylistview.setMode(Mode.PULL_FROM_START);
        // Proxy (false, true) sets the labels of the bottom load-more header, and (true, false)
        // sets those of the top refresh header.
        mylistview.getLoadingLayoutProxy(false,
                true).setPullLabel("上拉加载...");
        mylistview.getLoadingLayoutProxy(false,
                true).setRefreshingLabel("正在加载...");
        mylistview.getLoadingLayoutProxy(false,
                true).setReleaseLabel("松开加载更多...");
        mylistview.getLoadingLayoutProxy(true,
                false).setPullLabel("下拉刷新...");
        mylistview.getLoadingLayoutProxy(true,
                false).setRefreshingLabel("正在刷新...");
        mylistview.getLoadingLayoutProxy(true,
                false).setReleaseLabel("松开刷新...");
        mylistview.setOnRefreshListener(new OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                requestFirstPage();
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                requestNextPage();
            }
        });
    }

    @OnClick({R.id.rl_back})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
