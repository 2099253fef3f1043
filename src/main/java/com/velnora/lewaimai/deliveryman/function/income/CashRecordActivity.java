/*
 * Fetches cash records page by page from the server into records and shows them in a
 * pull-to-refresh list, and lets an entry be resubmitted through the adapter's callback. initData
 * builds the adapter and loads page one behind a loading dialog; pulling down reloads page one and
 * pulling up requests the page held in pageIndex. Every request goes through SendRequestToServicer
 * with the shared handler and a mark constant. requestSuccess switches on that mark to replace the
 * list, append to it, or reload it after a resubmission.
 */
package com.velnora.lewaimai.deliveryman.function.income;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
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
import com.velnora.lewaimai.deliveryman.function.income.adapter.CashRecordAdapter;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.CashRecordBean;
import com.velnora.lewaimai.deliveryman.javabean.CashRecordResponse;
import com.velnora.lewaimai.deliveryman.javabean.NormalRequest;
import com.velnora.lewaimai.deliveryman.javabean.PageRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class CashRecordActivity extends BaseActivity implements CashRecordAdapter.OnReWithDrawListener {
    private static int sPendingCount;
    /**
     * These tags go out with each request and come back as mark in requestSuccess, which uses them
     * to decide how to apply the response.
     */
    private static final int markRefresh=0;
    private static final int markLoadMore=1;
    private static final int markWithDraw=3;
    private String username;
    private String password;
    private SharedPreferences prefs;
    private LoadingDialog loadingDialog;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.mylistview)
    PullToRefreshListView mylistview;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.tv_empty_info)
    TextView tv_empty_info;
    /**
     * Backing list shared with the adapter; it is changed in place and the adapter is then
     * notified, so this same instance must stay in use.
     */
    private ArrayList<CashRecordBean> records=new ArrayList<>();
    private CashRecordAdapter adapter;
    /**
     * One-based number of the next page to request; it is reset to 1 before each reload and
     * advanced after a non-empty page arrives.
     */
    private int pageIndex=1;
    private BaseHandler handler=new BaseHandler(this) {
        @Override
        public void onRequestComplete(Message msg) {
            // Dismisses the dialog and ends the pull animation before handing off to the base
            // handler, so neither stays on screen once a request completes.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (mylistview!=null){
                mylistview.onRefreshComplete();
            }
            super.onRequestComplete(msg);
        }

        @Override
        public void onRequestError(Message msg) {
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // When the server rejects the password, the login screen opens; this activity is not
            // finished and stays beneath it.
            startActivity(new Intent(CashRecordActivity.this, LoginActivity.class));
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark){
                case markRefresh:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // Clearing first makes a refresh replace the list. If the page is empty or
                    // absent, the list ends up empty, pageIndex stays 1 and the pull mode is left
                    // unchanged. For example, five records give pageIndex 2 and mode BOTH, while
                    // three records give pageIndex 2 and pull-down only.
                    records.clear();
                    CashRecordResponse recordResponse=new Gson().fromJson(jsonObj.toString(), CashRecordResponse.class);
                    ArrayList<CashRecordBean> beans=recordResponse.data;
                    if (beans!=null&&beans.size()>0){
                        records.addAll(recordResponse.data);
                        pageIndex++;
                        if (records.size()>=5){
                            mylistview.setMode(PullToRefreshBase.Mode.BOTH);
                        }else {
                            mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                    }
                    adapter.notifyDataSetChanged();

                    break;
                case markLoadMore:
                    // Appends the page and advances pageIndex only if the page is non-empty. The
                    // mode follows this page's size alone, so if page 2 returns 4 records,
                    // pageIndex becomes 3 and pulling up is switched off.
                    CashRecordResponse refunedOrderResponse = new Gson().fromJson(jsonObj.toString(), CashRecordResponse.class);
                    records.addAll(refunedOrderResponse.data);
                    if (refunedOrderResponse.data.size() > 0) {
                        pageIndex++;
                    }
                    if (refunedOrderResponse.data.size() >= 5) {
                        mylistview.setMode(PullToRefreshBase.Mode.BOTH);
                    } else {
                        mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case markWithDraw:
                    // After a successful resubmission the list is reloaded from page 1 without the
                    // loading dialog.
                    UIUtils.showToastSafe("已提交提现申请");
                    refreshRecords();
                    break;
            }
        }
        @Override
        public void requstJsonError(Message msg, Exception e) {
            try {
                // Attaches the request url, the raw response text and the stored username to the
                // crash report, then posts the exception. Any failure while doing so is ignored.
                Bundle data = msg.getData();
                CrashReport.putUserData(CashRecordActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(CashRecordActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(CashRecordActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(CashRecordActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {

            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public void initData() {
        super.initData();
        adapter=new CashRecordAdapter(records,this);
        reloadWithDialog();
    }
    @Override
    public void initView() {
        setContentView(R.layout.activity_cash_record);
        ButterKnife.bind(this);
        mylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Positions are offset by one from records, and the check skips position 0 and
                    // anything past the end; for example, tapping position 1 opens the detail
                    // screen for records.get(0).
                    if (position > 0 && position <= records.size()) {
                        Intent intent = new Intent(CashRecordActivity.this, CashRecordDetailActivity.class);
                        intent.putExtra("log_id", records.get(position - 1).id);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        });
        // adapter is the field created in initData; setAdapter here reads that field.
        mylistview.setAdapter(adapter);
        mylistview.setEmptyView(empty);
        tv_empty_info.setText("暂无提现记录");
        // Pull-up starts disabled, and requestSuccess enables it once a page of five or more
        // records arrives.
        mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Proxy (false, true) holds the pull-up labels at the list's end, and proxy (true, false)
        // holds the pull-down labels at its start.
        mylistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        mylistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        mylistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        mylistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        mylistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        mylistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        mylistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉刷新
                refreshRecords();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //上拉加载
                loadMoreRecords();
            }
        });
    }

    private void loadCredentials(){
        // Reads the stored username and password only while no password is cached, so after one
        // successful read the preferences are not consulted again. If no password is stored, every
        // call reads them again.
        if (TextUtils.isEmpty(password)){
            prefs= BaseApplication.getPreferences();
            username=prefs.getString("username",null);
            password=prefs.getString("password",null);
        }
    }
    /**
     * Resets to page 1 and reuses markRefresh so the response replaces the list; unlike
     * reloadWithDialog, it shows no dialog.
     */
    private void refreshRecords() {
        loadCredentials();
        pageIndex=1;
        String username = this.username;
        String pwd = this.password;
        String url = LewaimaiApi.Cash_Record;
        SendRequestToServicer.sendRequest(PageRequest.PageRequest(username, pwd,url, pageIndex+""),url, handler, markRefresh, CashRecordActivity.this);
    }
    /**
     * Requests pageIndex without changing it, because requestSuccess already moved it to the next
     * unfetched page after the last non-empty page.
     */
    private void loadMoreRecords() {
        loadCredentials();
        String username = this.username;
        String pwd = this.password;
        String url = LewaimaiApi.Cash_Record;
        SendRequestToServicer.sendRequest(PageRequest.PageRequest(username, pwd,url, pageIndex+""),url, handler, markLoadMore, CashRecordActivity.this);
    }
    private void reloadWithDialog() {
        loadCredentials();
        // The dialog is created once and reused; it is dismissed in onRequestComplete and in the
        // refresh branch of requestSuccess.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(CashRecordActivity.this, "正在获取数据，请稍等...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        pageIndex = 1;
        String username = this.username;
        String pwd = this.password;
        String url = LewaimaiApi.Cash_Record;
        SendRequestToServicer.sendRequest(PageRequest.PageRequest(username, pwd,url, pageIndex+""),url, handler, markRefresh, CashRecordActivity.this);
    }

    @OnClick(R.id.rl_back)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void onWithDrawClick(int position) {
        loadCredentials();
        String username = this.username;
        String pwd = this.password;
        String url = LewaimaiApi.ReWithDarw;
        SendRequestToServicer.sendRequest(NormalRequest.NormalOrderIDRequest(username, pwd,url, records.get(position).id),url, handler, markWithDraw, CashRecordActivity.this);
    }
}
