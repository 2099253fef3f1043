/*
 * Shows one month's order list and a count summary. The "errand" intent extra chooses both the
 * layout and the server endpoint for errand or takeout orders. initData reads the saved
 * credentials, builds the current month string and calls loadData. loadData sends a request with
 * mark 1, and the handler fills orderList and the count label. initView attaches the adapter that
 * initData creates, so initData must run first for the list to show it. Pulling down reloads the
 * same month, and picking a date in SelectDateActivity changes the month and reloads.
 */
package com.velnora.lewaimai.deliveryman.function.sales;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.function.income.SelectDateActivity;
import com.velnora.lewaimai.deliveryman.function.sales.adapter.OrderDeAdapter;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.NormalDateRequest;
import com.velnora.lewaimai.deliveryman.javabean.NormalDateResponse;
import com.velnora.lewaimai.deliveryman.javabean.OrderDeBean;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

public class TakeOutDeActivity extends BaseActivity {
   /**
    * Taken from BaseApplication. It is read once, for the saved username and password.
    */
   private SharedPreferences prefs;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.ll_date)
    LinearLayout ll_date;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.mylistview)
    PullToRefreshListView mylistview;
    /**
     * Wraps orderList. The handler refills that same list in place and then notifies this adapter.
     */
    private OrderDeAdapter adapter;
    private String password;
    private String username;
    /**
     * Month string in the form year-MM, sent as the request date. A date picked in
     * SelectDateActivity replaces it with that screen's startDate.
     */
    private String date;
    /**
     * Never reassigned, so the adapter always holds this list instance.
     */
    private ArrayList<OrderDeBean> orderList=new ArrayList<>();
    private LoadingDialog loadingDialog;
    /**
     * Matches the mark that loadData passes with its request. requestSuccess handles only replies
     * carrying this mark.
     */
    private final int initialMark=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void initData() {
        super.initData();
        adapter=new OrderDeAdapter(orderList);
        prefs = BaseApplication.getPreferences();
        // If nothing is saved, both credentials default to empty strings and the request is still
        // sent.
        username=prefs.getString("username","");
        password=prefs.getString("password","");
        //本地日期获得
        Calendar cd = Calendar.getInstance();
        cd.setTimeInMillis(System.currentTimeMillis());

        int year = cd.get(Calendar.YEAR);//获取当前年份
        int month = cd.get(Calendar.MONTH) + 1;//获取当前月份
        // Calendar months start at 0, hence the +1 above. Months below 10 get a leading zero:
        // month 3 gives year + "-03", and month 11 gives year + "-11".
        date=month < 10 ? year + "-0" + month : year + "-" + month;
       // The first load starts here and shows its loading dialog right away.
       loadData();
    }

    @Override
    public void initView() {
        super.initView();
        // Reads the same "errand" extra as loadData, so the layout and the endpoint always agree.
        setContentView(getIntent().getBooleanExtra("errand", false) ? R.layout.activity_errand_de : R.layout.activity_take_out_de);
        // Binding must follow setContentView, because the views are found in the layout just set.
        ButterKnife.bind(this);
        mylistview.setAdapter(adapter);
        // The empty view appears while orderList has no rows.
        mylistview.setEmptyView(empty);

        // Only pulling from the top triggers a refresh. The pull-down callback reloads the current
        // month.
        mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mylistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");   // 刚上拉ListView的时候
        mylistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");   // 加载过程
        mylistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多..."); // 上拉到一定的程度的时候
        mylistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        mylistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        mylistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        mylistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The handler's onRequestComplete ends the refresh animation when the reply
                // arrives.
                loadData();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
    }

    private void loadData() {
        // A new dialog is created for each load. The handler's success and error callbacks dismiss
        // it.
        loadingDialog = new LoadingDialog(this, "正在获取数据，请稍等...");
        loadingDialog.show();
        String url = getIntent().getBooleanExtra("errand", false) ? LewaimaiApi.Paotui_detail : LewaimaiApi.Tongcheng_detial_st;
        // Sends the credentials, the month and the endpoint. The reply goes to handler with mark
        // 1, which equals initialMark.
        SendRequestToServicer.sendRequest(NormalDateRequest.NormalDateRequest(username, password,date, url), url, handler, 1, this);

    }

    @OnClick({R.id.rl_back, R.id.ll_date})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_date:  //跳转到选择日期的界面
                // Sets SelectDateActivity's static options before starting it, and seeds both its
                // start and end with the current month string. Request code 0 is matched in
                // onActivityResult.
                SelectDateActivity.canUseDay = false;
                SelectDateActivity.isMonthMode = true;
                SelectDateActivity.startDate =SelectDateActivity.endDate=date;
                Intent intent = new Intent(TakeOutDeActivity.this, SelectDateActivity.class);
                startActivityForResult(intent, 0);
                break;
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 0 comes only from the date row. Cancelled results and missing data leave the month
        // unchanged.
        if (requestCode == 0) {
            //从选择日期的界面返回
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            if (data == null) {
                return;
            }
            String startDate = data.getStringExtra("startDate");
            String endDate = data.getStringExtra("endDate");
            // Both flags default to true when the extras are absent, which gives the current-month
            // label.
            boolean isMonth = data.getBooleanExtra("isMonth", true);
            boolean isBenYue = data.getBooleanExtra("isBenYue",true);
            // A month pick shows either the current-month label or the picked month. A range pick
            // shows a single date, or start and end joined by the range marker.
            if (isMonth) {
                if(isBenYue){
                    tv_date.setText("本月");
                }else {
                    tv_date.setText(startDate);
                }
            } else {
                if (startDate.equals(endDate)) {
                    tv_date.setText(startDate);
                } else {
                    tv_date.setText(startDate + "至" + endDate);
                }

            }
          // Only startDate becomes the request date; endDate affects only the label.
          date=startDate;
            loadData();
        }

        // Called for every request code, including after the date branch has reloaded.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * BaseHandler subclass that receives the results of the requests sent by
     * SendRequestToServicer. The callbacks below dismiss the dialog and handle each outcome.
     */
    public Handler handler = new BaseHandler(this) {
        @Override
        public void onRequestComplete(Message msg) {
            // mylistview is null until initView binds it, so a reply that arrives earlier skips
            // ending the refresh.
            if (mylistview != null) {
                mylistview.onRefreshComplete();
            }
            super.onRequestComplete(msg);
        }

        @Override
        public void onRequestError(Message msg) {
            try {
                // Dismissing a dialog after its window is gone can throw, so any failure here is
                // swallowed.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e) {

            }
            // A password error dismisses the dialog and opens the login screen on top of this
            // activity.
            Intent intent_login = new Intent(TakeOutDeActivity.this, LoginActivity.class);
            startActivity(intent_login);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // Replies carrying any other mark are ignored, and then the dialog stays open.
            if (mark == initialMark) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Parses the whole reply. Clearing and then refilling orderList keeps the list
                // instance the adapter holds, so notifyDataSetChanged shows the new rows.
                NormalDateResponse response=new Gson().fromJson(jsonObj.toString(),NormalDateResponse.class);
                orderList.clear();
                orderList.addAll(response.data.data);
                adapter.notifyDataSetChanged();
                // countData from the reply is shown as is in the summary label.
                tv_order.setText(response.data.countData);
            }
        }

        @Override
        public void requstJsonError(Message msg, Exception error) {
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Bundle bundle=msg.getData();
                // Before posting the caught parse exception to Bugly, this attaches context to the
                // crash report: the request url from the message bundle, the raw content and the
                // stored username.
                CrashReport.putUserData(TakeOutDeActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(TakeOutDeActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(TakeOutDeActivity.this, "content", msg.obj+"");
                CrashReport.putUserData(TakeOutDeActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(error);
            } catch (Exception e) {

            }
        }
    };


}
