/*
 * Shows a deliveryman's income records in one pull-to-refresh list, in either a month view (rows
 * from monthRecords via monthAdapter) or a day view (paged balance history in dayRecords via
 * dayAdapter). isMonthMode, startDate and endDate decide which request is sent. They start at the
 * current month in initView and are replaced by the result of SelectDateActivity. Every request
 * goes through SendRequestToServicer with the shared requestHandler and a REQUEST_* mark.
 * requestSuccess parses the reply with Gson, refills the list behind the active adapter, and puts
 * the reply's sumData in tv_money. Credentials are read lazily from preferences, and pageIndex
 * tracks the next day page to fetch.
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
import com.velnora.lewaimai.deliveryman.function.income.adapter.BalanceRecordAdapter;
import com.velnora.lewaimai.deliveryman.function.income.adapter.MoneyRecordAdapter;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.BalanceRecordBean;
import com.velnora.lewaimai.deliveryman.javabean.MoneyRecordBean;
import com.velnora.lewaimai.deliveryman.javabean.MoneyRecordDayResponse;
import com.velnora.lewaimai.deliveryman.javabean.MoneyRecordResponse;
import com.velnora.lewaimai.deliveryman.javabean.NormalDateRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

public class MoneyRecordActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.ll_date)
    LinearLayout ll_date;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.empty)
    View     empty;
    @BindView(R.id.mylistview)
    PullToRefreshListView mylistview;
    @BindView(R.id.tv_empty_info)
    TextView tv_empty_info;
    private MoneyRecordAdapter monthAdapter;//月记录适用
    private BalanceRecordAdapter dayAdapter;//日记录适用
    /**
     * In month mode these hold "yyyy-MM" as built in initView; in day mode they hold whatever
     * SelectDateActivity returns. The month request sends only startDate.
     */
    private String startDate;
    private String endDate;
    /**
     * Cached by loadCredentials, which reads preferences again only while password is empty.
     */
    private String username;
    private String password;
    private SharedPreferences prefs;
    private ArrayList<MoneyRecordBean> monthRecords = new ArrayList<>();
    private ArrayList<BalanceRecordBean> dayRecords = new ArrayList<>();
    /**
     * Chooses the adapter and request on refresh, and decides whether pull-up paging and item
     * clicks do anything.
     */
    private boolean isMonthMode = true;
    /**
     * Next day page to request: reset to 1 on refresh and raised by one after each non-empty page,
     * so after a first page with rows it is 2.
     */
    private int pageIndex = 1;

    /**
     * Marks passed with each request so requestSuccess's switch can tell which reply it is
     * handling.
     */
    private static final int REQUEST_DAY_REFRESH = 0;
    private static final int REQUEST_DAY_LOAD_MORE = 1;
    private static final int REQUEST_MONTH = 2;



    @Override
    protected void onCreate(Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();

        // The adapters wrap the same list objects that requestHandler clears and fills, so
        // notifyDataSetChanged is enough; these lists must never be reassigned. monthAdapter must
        // exist before initView attaches it.
        monthAdapter = new MoneyRecordAdapter(monthRecords);
        dayAdapter = new BalanceRecordAdapter(dayRecords, true);

    }

    @Override
    public void initView() {
        super.initView();
        // setContentView must come before ButterKnife.bind, because the binding looks views up in
        // the window's decor view.
        setContentView(R.layout.activity_money_record);
        ButterKnife.bind(this);

        mylistview.setAdapter(monthAdapter);
        tv_empty_info.setText("暂无收入记录");
        mylistview.setEmptyView(empty);
        // Starts with pull-down only; pull-up is turned on later, and only for day pages of more
        // than five rows.
        mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        // Proxy (false, true) sets the footer (pull-up) labels, and (true, false) sets the header
        // (pull-down) labels.
        mylistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        mylistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        mylistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        mylistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        mylistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        mylistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

        mylistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down reloads whichever mode is active, from the first page.
                if (isMonthMode) {
                    requestMonthRecords();
                } else {
                    requestDayRecords();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up pages only in day mode; month replies always set pull-down only mode
                // anyway.
                if (!isMonthMode) {
                    loadMoreDayRecords();
                }
            }
        });

        mylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows in day mode have no click action.
                if (isMonthMode) {
                    // position 0 is the pull-to-refresh header
                    int i = position - 1;
                    // Clicks on the header, or past the last record, are ignored; for example,
                    // position 0 gives i = -1.
                    if (i >= monthRecords.size() || i < 0) {
                        return;
                    } else {
                        Intent intent = new Intent(MoneyRecordActivity.this, MoneyRecord2Activity.class);
                        // Opens the detail screen for the clicked row's day.
                        intent.putExtra("date", monthRecords.get(i).day);
                        startActivity(intent);
                    }

                }
            }
        });





        // Builds the current month as "yyyy-MM". Calendar.MONTH is zero-based, so a value of 2
        // becomes 3 and is padded to "03".
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH)+1;
        String newM = month<10?"0"+month:""+month;
        startDate = year + "-" + newM;
        endDate = year + "-" + newM;
        requestMonthRecords();

    }


    @OnClick({R.id.ll_date, R.id.rl_back})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_date:
                // SelectDateActivity takes its settings from static fields, so they must be set
                // before it starts. Request code 0 matches the check in onActivityResult.
                SelectDateActivity.canUseDay = true;
                SelectDateActivity.isMonthMode = isMonthMode;
                SelectDateActivity.startDate = startDate;
                SelectDateActivity.endDate = endDate;
                startActivityForResult(new Intent(this, SelectDateActivity.class), 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            // A cancelled or empty result leaves the dates, mode and list unchanged.
            if (resultCode != RESULT_OK) {
                return;
            }
            if (data == null) {
                return;
            }
            startDate = data.getStringExtra("startDate");
            endDate = data.getStringExtra("endDate");
            // Missing extras fall back to month mode and the current-month label.
            isMonthMode = data.getBooleanExtra("isMonth", true);
            boolean isBenYue = data.getBooleanExtra("isBenYue", true);
            System.out.println("测试：" + startDate + ":" + endDate + ":" + isMonthMode + ":" + isBenYue);
            if (isMonthMode) {
                if (isBenYue) {
                    tv_date.setText( "本月");
                } else {
                    tv_date.setText(startDate);
                }
            } else {
                // In day mode, a single day shows just that date, while a range joins both ends
                // with a separator.
                if (startDate.equals(endDate)) {
                    tv_date.setText(startDate);
                } else {
                    tv_date.setText(startDate + "至" + endDate);
                }
            }

            // Reloads in the chosen mode; each request method attaches its own adapter.
            if (isMonthMode) {
                requestMonthRecords();
            } else {
                requestDayRecords();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void loadCredentials() {
        // When preferences hold no password, both fields stay null, and preferences are read again
        // on the next call.
        if (TextUtils.isEmpty(password)) {
            prefs = BaseApplication.getPreferences();
            username = prefs.getString("username", null);
            password = prefs.getString("password", null);
        }
    }

    /**
     * 请求月记录
     */
    private void requestMonthRecords() {
        // Reattaching the adapter shows the stored month rows right away; the reply replaces them.
        mylistview.setAdapter(monthAdapter);
        loadCredentials();
        // Only startDate is sent, so endDate has no effect in month mode.
        HashMap<String, String> jsonString = NormalDateRequest.NormalDateRequest(username, password, startDate, LewaimaiApi.Shou_Month);
        SendRequestToServicer.sendRequest(jsonString, LewaimaiApi.Shou_Month, requestHandler, REQUEST_MONTH, MoneyRecordActivity.this);
    }

    /**
     * 请求日记录
     */
    private void requestDayRecords() {
        mylistview.setAdapter(dayAdapter);
        // A refresh restarts at page 1; requestSuccess raises it to 2 if that page has rows.
        pageIndex = 1;
        loadCredentials();
        HashMap<String, String> jsonString = NormalDateRequest.NormalDateRequest(username, password, startDate, endDate, pageIndex + "", LewaimaiApi.Shou_Day);
        SendRequestToServicer.sendRequest(jsonString, LewaimaiApi.Shou_Day, requestHandler, REQUEST_DAY_REFRESH, MoneyRecordActivity.this);
    }

    /**
     * 加载更多日记录
     */
    private void loadMoreDayRecords() {
        loadCredentials();
        // Sends the current pageIndex without changing it. Only a non-empty reply advances it, so
        // an empty or unanswered page is requested again on the next pull-up.
        HashMap<String, String> jsonString = NormalDateRequest.NormalDateRequest(username, password, startDate, endDate, pageIndex + "", LewaimaiApi.Shou_Day);
        SendRequestToServicer.sendRequest(jsonString, LewaimaiApi.Shou_Day, requestHandler, REQUEST_DAY_LOAD_MORE, MoneyRecordActivity.this);
    }

    /**
     * Created when the activity is constructed, so it exists before initView fires the first
     * request. One handler serves all three request kinds.
     */
    private BaseHandler requestHandler = new BaseHandler(MoneyRecordActivity.this) {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case REQUEST_DAY_REFRESH:
                    // A refresh replaces all day rows.
                    dayRecords.clear();
                    MoneyRecordDayResponse response = new Gson().fromJson(jsonObj.toString(), MoneyRecordDayResponse.class);
                    ArrayList<BalanceRecordBean> balanceHistory = response.data.balanceHistory;
                    if (balanceHistory != null && balanceHistory.size() > 0) {
                        pageIndex += 1;
                        dayRecords.addAll(response.data.balanceHistory);
                        // A page of more than five rows turns on pull-up for the next page; five
                        // or fewer, or none, leaves pull-down only. For example, 10 rows gives
                        // BOTH and 3 rows gives PULL_FROM_START.
                        if (response.data.balanceHistory.size() > 5) {
                            mylistview.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }

                    } else {
                        mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                    // The total is replaced by each reply's sumData, not added to.
                    tv_money.setText(response.data.sumData);
                    dayAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_DAY_LOAD_MORE:
                    // A loaded-more page is appended to the existing rows without clearing them.
                    MoneyRecordDayResponse response1 = new Gson().fromJson(jsonObj.toString(), MoneyRecordDayResponse.class);
                    // Rows are appended only when the page has a history list; the check also
                    // decides paging and mode.
                    ArrayList<BalanceRecordBean> balanceHistory1 = response1.data.balanceHistory;
                    if (balanceHistory1 != null && balanceHistory1.size() > 0) {
                        pageIndex += 1;
                        dayRecords.addAll(balanceHistory1);
                        if (response1.data.balanceHistory.size() > 5) {
                            mylistview.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }

                    } else {
                        mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                    tv_money.setText(response1.data.sumData);
                    dayAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_MONTH:
                    // Month results are not paged, so pull-up stays off and the list is fully
                    // replaced.
                    mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    MoneyRecordResponse response2 = new Gson().fromJson(jsonObj.toString(), MoneyRecordResponse.class);
                    monthRecords.clear();
                    monthRecords.addAll(response2.data.data);
                    tv_money.setText(response2.data.sumData);
                    monthAdapter.notifyDataSetChanged();

                    break;
            }
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(MoneyRecordActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(MoneyRecordActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(MoneyRecordActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(MoneyRecordActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception ee){

            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // Opens the login screen without finishing this one.
            startActivity(new Intent(MoneyRecordActivity.this, LoginActivity.class));
        }

        @Override
        public void onRequestError(Message msg) {
        }

        @Override
        public void onRequestComplete(Message msg) {
            // Ends the refresh spinner. The null check covers a reply that arrives after unbind
            // has cleared the view fields.
            if (mylistview != null) {
                mylistview.onRefreshComplete();
            }
            super.onRequestComplete(msg);
        }
    };
}
