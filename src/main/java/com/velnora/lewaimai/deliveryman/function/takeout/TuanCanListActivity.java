/*
 * Shows and manages the courier's order list for one group-meal building, whose id, order count
 * and name arrive as intent extras, and it handles refresh, paging, pickup, arrival, transfer,
 * delivery and a batch "mark building done" action. Every server call goes through
 * SendRequestToServicer with requestHandler and a MARK_ constant, and requestSuccess switches on
 * that mark to reload, append, toast or finish. orderList is the same list object the adapter
 * shows, so it is changed in place and followed by notifyDataSetChanged. After each list load,
 * checkOrderTimeout may open a single reused dialog for the first overdue order.
 */
package com.velnora.lewaimai.deliveryman.function.takeout;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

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
import com.velnora.lewaimai.deliveryman.function.takeout.adapter.TakeOutArriveAdapter2;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDRequest;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDSRequest;
import com.velnora.lewaimai.deliveryman.javabean.NormalRequest;
import com.velnora.lewaimai.deliveryman.javabean.OrderHashBeanResponse;
import com.velnora.lewaimai.deliveryman.javabean.OrderTransferRequest;
import com.velnora.lewaimai.deliveryman.javabean.PageIsNewRequest;
import com.velnora.lewaimai.deliveryman.javabean.PickUpRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.CustomDialog;
import com.velnora.lewaimai.deliveryman.utils.DialogUtils;
import com.velnora.lewaimai.deliveryman.utils.GetNowLocation;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.utils.VideoPlayManager;
import com.velnora.lewaimai.deliveryman.utils.countdown.CountdownTimer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class TuanCanListActivity extends BaseActivity {
    
    /**
     * Marks sent with each request and handed back to requestHandler, which picks the success
     * action from them. MARK_TRANSFER_REQUEST is used differently: it is the
     * startActivityForResult request code for the transfer-reason screen.
     */
    private static final int MARK_DEFAULT = 0;
    private static final int MARK_OPERATE_OK = 2;
    private static final int MARK_LIST_LOAD = 3;
    private static final int MARK_LOAD_MORE = 4;
    private static final int MARK_PICKUP_OK = 5;
    private static final int MARK_ARRIVE_OK = 15;
    private static final int MARK_CONFIRM_OK = 44;
    private static final int MARK_TRANSFER_REQUEST = 45;
    private static final int MARK_TRANSFER_OK = 33;
    private static final int MARK_IGNORE_ORDER = 55;
    private static final int MARK_SETTING_OK = 102;
    private static final int MARK_DELIVER_OK = 108;
    private static int sequenceCounter = 0;

    /**
     * checkOrderTimeout compares this limit with the current time minus an order's reference time.
     * 14,400,000 = 4 × 60 × 60 × 1000, and a gap even one millisecond longer raises the timeout
     * dialog.
     */
    private static final int TIMEOUT_MILLIS = 14400000; // 4 hours in milliseconds

    @BindView(R.id.mylistview)
    PullToRefreshListView mylistview;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private TakeOutArriveAdapter2 adapter;
    @BindView(R.id.tv_all_send)
    TextView tv_all_send;

    private CountdownTimer countdownTimer;
    private String username;
    private String password;
    /**
     * Starts at 1, and loadFirstPage and loadCompletedPage reset it to 1. Next-page requests ask
     * for pageNumber + 1, and MARK_LOAD_MORE raises it only when rows come back. For example,
     * after page 1 a pull-up asks for "2", and a non-empty reply sets this to 2 so the next pull
     * asks for "3". An empty reply leaves it unchanged, so the same page is asked for again.
     */
    private int pageNumber = 1;
    /**
     * False after loadFirstPage, which sends flag "1", and true after loadCompletedPage, which
     * sends flag "0". It decides whether MARK_LIST_LOAD clears or appends, whether the footer
     * shows, and which request a pull-up sends. Both lists share pageNumber.
     */
    private boolean isLoadingMore = false;
    /**
     * The adapter receives this exact instance, so the list must only be mutated and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orderList = new ArrayList<>();

    private SharedPreferences preferences;
    private Dialog requestDialog;
    private LoadingDialog loadingDialog;
    private LoadingDialog requestLoadingDialog;


    private Dialog permissionDialog;

    /**
     * These are defaults only; initData overwrites the first three with intent extras, which are
     * null when the extra is absent. filterType keeps "0" in every request sent here.
     */
    private String tuancanId = "0";
    private String orderNum = "0";
    private String buildingName = "";
    private String filterType = "0";

    private String cachedText;

    /**
     * At most one timeout dialog exists at a time. Setting this to null lets the next
     * checkOrderTimeout build a new dialog for whichever order is then overdue.
     */
    private AlertDialog timeoutDialog;

    /**
     * Parses order_date and the delivery string built in checkOrderTimeout. Text that does not
     * match this pattern throws ParseException, which is caught per order so that order is simply
     * not checked.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Footer row added in setupListDefaults. Its load button appends the second list, and
     * MARK_LIST_LOAD shows or hides it.
     */
    private View emptyView;


    /**
     * Receives the outcome of every request sent from this screen. The mark passed with the
     * request selects the action taken on success.
     */
    private Handler requestHandler = new BaseHandler(this) {
        @Override
        public void onRequestComplete(Message msg) {
            super.onRequestComplete(msg);
            // Stops the pull-to-refresh spinner and closes both loading dialogs once any request
            // finishes. The null check covers the case where the view is not bound.
            if (mylistview != null) {
                mylistview.onRefreshComplete();
            }
            if(requestLoadingDialog != null && requestLoadingDialog.isShowing()) {
                requestLoadingDialog.dismiss();
            }
            dismissLoading();
        }

        @Override
        public void onRequestError(Message msg) {
            // On error, only the spinner and the batch-setting dialog are closed here.
            if (mylistview != null) {
                mylistview.onRefreshComplete();
            }
            if(requestLoadingDialog != null && requestLoadingDialog.isShowing()) {
                requestLoadingDialog.dismiss();
            }
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // A password rejection opens the login screen on top of this one.
            Intent intent = new Intent(TuanCanListActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            try {
                Gson gson = new Gson();
                switch (mark) {
                    // An ignore or generic success also drops the cached timeout dialog, so the
                    // reload that follows can rebuild it for another overdue order. It also sets a
                    // preference flag.
                    case MARK_OPERATE_OK:
                    case MARK_IGNORE_ORDER:
                        UIUtils.showToastSafe("操作成功！");
                        timeoutDialog = null;
                        onRefresh();
                        preferences.edit().putBoolean("TakeOutorderSUrefresh", true).apply();
                        break;
                    case MARK_LIST_LOAD:
                        // A first-page load replaces the list. A load of the second list
                        // (isLoadingMore true) is appended after the orders already shown.
                        if (!isLoadingMore) {
                            orderList.clear();
                        }
                        OrderHashBeanResponse responses = gson.fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                        // A response with null data or rows throws here, and the catch below
                        // reports "数据加载失败". With 5 or more rows in total, pull-up is enabled; with
                        // 3 rows, only pull-down stays active.
                        if(responses.data.rows.size() > 0) {
                            orderList.addAll(responses.data.rows);
                            if(orderList.size() >= 5) {
                                mylistview.setMode(PullToRefreshBase.Mode.BOTH);
                            } else {
                                mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }

                        } else {
                            if(isLoadingMore) {
                                UIUtils.showToastSafe("暂无更多数据");
                            }
                        }

                        // After a first-page load the footer is shown, so its button can append
                        // the second list. Once that list is appended, the footer is hidden until
                        // the next refresh.
                        if (emptyView != null) {
                            if(isLoadingMore) {
                                emptyView.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                        if(isLoadingMore && orderList.size() == 0) {
                            UIUtils.showToastSafe("暂无更多数据",Toast.LENGTH_SHORT);
                        }
                        adapter.notifyDataSetChanged();
                        // Runs only after MARK_LIST_LOAD, not after next-page appends.
                        checkOrderTimeout();
                        break;
                    case MARK_LOAD_MORE:
                        OrderHashBeanResponse response = gson.fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                        // pageNumber advances only when the page actually had rows, so an empty
                        // page is requested again on the next pull.
                        if(response.data.rows.size() > 0) {
                            pageNumber += 1;
                            orderList.addAll(response.data.rows);
                        } else {
                            UIUtils.showToastSafe("暂无更多数据",Toast.LENGTH_SHORT);
                        }

                        adapter.notifyDataSetChanged();
                        break;
                    case MARK_PICKUP_OK:
                        UIUtils.showToastSafe("取货成功");
                        onRefresh();
                        break;
                    case MARK_ARRIVE_OK:
                        UIUtils.showToastSafe("确认到店成功");
                        onRefresh();
                        break;
                    case MARK_TRANSFER_OK:
                        UIUtils.showToastSafe("转单成功！");
                        onRefresh();
                        break;
                    case MARK_CONFIRM_OK:
                        UIUtils.showToastSafe("确认成功！");
                        onRefresh();
                        break;
                    case MARK_SETTING_OK:
                        UIUtils.showToastSafe("设置成功！");
                        // The batch "done" setting for the building closes this screen instead of
                        // reloading.
                        finish();
                        break;
                    case MARK_DELIVER_OK:
                        UIUtils.showToastSafe("交付成功！");
                        onRefresh();
                        break;
                    default:
                        break;
                }

            } catch (Exception e) {
                // Parse failures are reported to the user only for list loads. For action marks,
                // an exception here is swallowed without a message.
                if (mark == MARK_LIST_LOAD || mark == MARK_LOAD_MORE) {
                    adapter.notifyDataSetChanged();
                    UIUtils.showToastSafe("数据加载失败");
                }
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            // Attaches the request url, raw response text and stored username to a Bugly report
            // before posting the exception. Any failure while reporting is ignored.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(TuanCanListActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(TuanCanListActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(TuanCanListActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(TuanCanListActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
        }
    };

    /**
     * Reloads credentials from preferences only when password is empty. Because initData stores ""
     * for a missing password, every request retries the lookup, and the values may still end up
     * null.
     */
    private void loadCredentials() {
        if (TextUtils.isEmpty(password)) {
            preferences = BaseApplication.getPreferences();
            username = preferences.getString("username", null);
            password = preferences.getString("password", null);
        }
    }

    private void dismissLoading() {
        if(loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Lazily creates one shared loading dialog, used by the pickup, arrival and delivery paths.
     * onRequestComplete or a location failure closes it.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "正在设置，请稍后...");
        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }


    /**
     * Walks orderList in order, skipping orders whose is_ignore is not "0". For an ASAP ("尽快送达")
     * order, the reference time is order_date. For a range such as "11:30-12:00" with a
     * delivery_date D, the reference time is "D 12:00:00", the end of the range. Any other order
     * falls back to order_date. The first order past the limit opens the dialog and stops the
     * scan, so at most one dialog is raised per load.
     */
    private void checkOrderTimeout() {
        if (orderList == null || orderList.size() == 0) {
            return;
        }

        for (OrderHashBeanResponse.OrderInfoArray.OrderInfo item : orderList) {
            if ("0".equals(item.is_ignore)) {
                if ("尽快送达".equals(item.delivertime)) {
                    try {
                        long current = new Date().getTime();
                        long orderTime = dateFormat.parse(item.order_date).getTime();
                        if (current - orderTime > TIMEOUT_MILLIS) { // 4 hours
                            showTimeoutDialog(item);
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (!TextUtils.isEmpty(item.delivertime) && !TextUtils.isEmpty(item.delivery_date)
                        && item.delivertime.contains("-")) {
                    String[] split = item.delivertime.split("-");
                    // Uses the second half of the range, the latest promised time, with seconds
                    // fixed at 00 to fit dateFormat.
                    String deliverDate = item.delivery_date + " " + split[1] + ":" + "00";
                    try {
                        long current = new Date().getTime();
                        long deliveryTime = dateFormat.parse(deliverDate).getTime();
                        if (current - deliveryTime > TIMEOUT_MILLIS) { // 4 hours
                            showTimeoutDialog(item);
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        long current = new Date().getTime();
                        long orderTime = dateFormat.parse(item.order_date).getTime();
                        if (current - orderTime > TIMEOUT_MILLIS) { // 4 hours
                            showTimeoutDialog(item);
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * Asks for confirmation before the batch action; only the confirm button sends the request,
     * through submitSettingSuccess.
     */
    private void showConfirmDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_songda, null);
        Dialog dialog = DialogUtils.centerDialog(this, view);
        ((TextView) view.findViewById(R.id.tv_quit)).setText("取消");
        ((TextView) view.findViewById(R.id.tv_confirm)).setText("确定");
        dialog.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                submitSettingSuccess();
            }
        });
        dialog.show();
    }

    /**
     * On confirm, it closes the dialog, shows the loading dialog and waits for a location fix.
     * Only then does it send Tongcheng_set_Suc for this order with the coordinates, under
     * MARK_OPERATE_OK. A location failure closes the loading dialog and shows the error message.
     */
    private void showDeliverDialog(final String id) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_show_songda, null);
        requestDialog = new CustomDialog.Builder(this)
                .cancelTouchout(false).view(view).heightpx(-1).widthpx(-1)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (requestDialog.isShowing()) {
                            requestDialog.dismiss();
                        }
                        showLoading();
                        GetNowLocation.getInstance(TuanCanListActivity.this).getLocation(new GetNowLocation.GetLocationListener() {
                            @Override
                            public void location(String latitude, String longitude) {
                                SendRequestToServicer.sendRequest(
                                        NormalIDSRequest.NormalIDSRequest(username, password, LewaimaiApi.Tongcheng_set_Suc, id, latitude, longitude),
                                        LewaimaiApi.Tongcheng_set_Suc, requestHandler, MARK_OPERATE_OK, TuanCanListActivity.this
                                );
                            }

                            @Override
                            public void fail(String errorMsg) {
                                dismissLoading();
                                UIUtils.showToastSafe(errorMsg);
                            }
                        });
                    }
                })
                .addViewOnclick(R.id.tv_quit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (requestDialog.isShowing()) {
                            requestDialog.dismiss();
                        }
                    }
                })
                .build();
        requestDialog.show();
    }

    /**
     * The reason screen returns the reason and order_id to onActivityResult under
     * MARK_TRANSFER_REQUEST, where the transfer request is sent.
     */
    private void openTransferReason(final String id) {
        Intent intent = new Intent(this, TransferOrderReasonActivity.class);
        intent.putExtra("order_id", id);
        startActivityForResult(intent, MARK_TRANSFER_REQUEST);
    }


    /**
     * Reads credentials straight from preferences instead of the fields, and sends the building id
     * under MARK_SETTING_OK, whose success finishes the screen. requestLoadingDialog is closed by
     * onRequestComplete or onRequestError.
     */
    private void submitSettingSuccess() {
        if(requestLoadingDialog == null) {
            requestLoadingDialog = new LoadingDialog(this, "正在设置，请稍等...");
        }

        if(!requestLoadingDialog.isShowing()) {
            requestLoadingDialog.show();
        }

        String storedUsername = BaseApplication.getPreferences().getString("username", null);
        String storedPassword = BaseApplication.getPreferences().getString("password", null);

        SendRequestToServicer.sendRequest(
                NormalRequest.NormalTuancanRequest(storedUsername, storedPassword, LewaimaiApi.setBuildSuccess, tuancanId),
                LewaimaiApi.setBuildSuccess, requestHandler, MARK_SETTING_OK, TuanCanListActivity.this
        );
    }

    /**
     * 第一次加载数据,pageNumber=1
     */
    public void loadFirstPage() {
        // Returns if the list view is not bound yet, because success handling touches mylistview.
        if (mylistview == null) {
            return;
        }
        isLoadingMore = false;
        pageNumber = 1;
        loadCredentials();
        SendRequestToServicer.sendRequest(
                PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Song, pageNumber + "", "1", tuancanId, filterType),
                LewaimaiApi.Tongcheng_Song, requestHandler, MARK_LIST_LOAD, TuanCanListActivity.this
        );
    }

    /**
     * Requests page 1 with flag "0" and marks the state so the rows are appended and later
     * pull-ups continue with loadNextPage.
     */
    public void loadCompletedPage() {
        isLoadingMore = true;
        pageNumber = 1;
        loadCredentials();
        SendRequestToServicer.sendRequest(
                PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Song, pageNumber + "", "0", tuancanId, filterType),
                LewaimaiApi.Tongcheng_Song, requestHandler, MARK_LIST_LOAD, TuanCanListActivity.this
        );
    }

    /**
     * 加载下一页数据
     */
    public void loadNextPage() {
        // Continues the flag "0" list at pageNumber + 1, under MARK_LOAD_MORE.
        loadCredentials();
        SendRequestToServicer.sendRequest(
                PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Song, (pageNumber + 1) + "", "0", tuancanId, filterType),
                LewaimaiApi.Tongcheng_Song, requestHandler, MARK_LOAD_MORE, TuanCanListActivity.this
        );
    }

    /**
     * The dialog is built only when none is cached. If one already exists, it is shown again
     * unchanged, still bound to the order it was built for.
     */
    public void showTimeoutDialog(final OrderHashBeanResponse.OrderInfoArray.OrderInfo item) {
        if (timeoutDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            View view = LayoutInflater.from(this).inflate(R.layout.dialog_order_timeout, null);
            TextView viewById = view.findViewById(R.id.tv_tip);
            // The tip becomes "该订单：" followed by trade_no and then the layout's original tip text.
            String orderNo = item.trade_no + viewById.getText().toString();
            viewById.setText("该订单：" + orderNo);

            view.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (timeoutDialog != null && timeoutDialog.isShowing()) {
                        timeoutDialog.dismiss();
                    }
                    timeoutDialog = null;

                    Intent intent = new Intent(TuanCanListActivity.this, TakeOrderDetailActivity3.class);
                    intent.putExtra("order_type", "");
                    intent.putExtra("orderid", item.id);

                    // The is_ignore extra is added only for orders whose distribute_type is not
                    // "12" and whose delivery_status is "0".
                    if (!"12".equals(item.distribute_type)) {
                        if ("0".equals(item.delivery_status)) {
                            intent.putExtra("is_ignore", true);
                        }
                    }

                    intent.putExtra("take_orderNo", item.order_no);
                    TuanCanListActivity.this.startActivityForResult(intent, 78);
                }
            });

            // Marks the order as ignored on the server. On success, MARK_IGNORE_ORDER reloads the
            // list, and the ignored order no longer passes the is_ignore check.
            view.findViewById(R.id.bt_open).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (timeoutDialog != null && timeoutDialog.isShowing()) {
                        timeoutDialog.dismiss();
                    }
                    timeoutDialog = null;
                    SendRequestToServicer.sendRequest(
                            NormalIDRequest.NormalIDRequest(username, password, LewaimaiApi.Tongcheng_Ignore, item.id),
                            LewaimaiApi.Tongcheng_Ignore, requestHandler, MARK_IGNORE_ORDER, TuanCanListActivity.this
                    );
                }
            });

            builder.setView(view);
            timeoutDialog = builder.create();
            timeoutDialog.setCancelable(false);
        }
        if(!timeoutDialog.isShowing()) {
            timeoutDialog.show();
        }
    }

    /**
     * Shows a non-cancelable explanation of the phone permission. onRequestPermissionsResult
     * closes it once the system answers.
     */
    public void showPhonePermissionTip() {
        View view = UIUtils.inflate(R.layout.layout_show_tips);

        TextView textView = view.findViewById(R.id.tv_info);
        TextView viewById1 = view.findViewById(R.id.tv_des);

        textView.setText("请允许" + getString(R.string.app_name) + "使用“拨打电话”权限");
        viewById1.setText("为了您直接联系我们，我们需要您授权拨打电话权限，具体信息可以在设置-隐私协议中查看。如不授权将无法使用拨打电话功能，但不影响您正常使用APP其他功能。");

        permissionDialog = DialogUtils.topDialog(this, view);
        permissionDialog.setCancelable(false);
        permissionDialog.setCanceledOnTouchOutside(false);
        permissionDialog.show();
    }

    @Override
    public void initData() {
        super.initData();
        preferences = BaseApplication.getPreferences();
        // Missing credentials become "", unlike loadCredentials, which uses null.
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        tuancanId = getIntent().getStringExtra("tuancan_id");
        // A missing order_num extra leaves null, and the batch button then reads "批量送达（null）".
        orderNum = getIntent().getStringExtra("order_num");
        buildingName = getIntent().getStringExtra("building_name");

    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_tuan_can_list);
        ButterKnife.bind(this);
        tv_title.setText(buildingName);
        
        mylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                System.out.println("测试position:" + position);
                // Positions are offset by one header row, so position 1 maps to orderList index 0.
                // Positions beyond the list size belong to the footer and are ignored.
                if (position > 0) {
                    try {
                        if (position <= orderList.size()) {
                            OrderHashBeanResponse.OrderInfoArray.OrderInfo item = orderList.get(position - 1);

                            Intent intent = new Intent(TuanCanListActivity.this, TakeOrderDetailActivity3.class);
                            intent.putExtra("order_type", "");
                            intent.putExtra("orderid", item.id);

                            if (!TextUtils.isEmpty(item.order_no)) {
                                intent.putExtra("take_orderNo", item.order_no);
                            } else {
                                intent.putExtra("take_orderNo", "");
                            }

                            TuanCanListActivity.this.startActivity(intent);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
        // Ticks every 1000 ms and is bound to the list view; the adapter receives the same timer.
        countdownTimer = new CountdownTimer(1000, true);

        countdownTimer.bindListView(mylistview);

        // The same orderList is passed for both list arguments, so the adapter sees every change
        // made here.
        adapter = new TakeOutArriveAdapter2(orderList, this, orderList, "1", countdownTimer);
        adapter.setTakeOutArriveListener(new TakeOutArriveAdapter2.TakeOutArriveListener() {
            @Override
            public void onOtherAction(String orderId) {

            }

            @Override
            public void pickUp(final String orderId) {
                // Pickup and arrival both wait for a location fix before sending, and pass
                // longitude before latitude to PickUpRequest.
                showLoading();
                GetNowLocation.getInstance(TuanCanListActivity.this).getLocation(new GetNowLocation.GetLocationListener() {
                    @Override
                    public void location(String latitude, String longitude) {
                        SendRequestToServicer.sendRequest(
                                PickUpRequest.PickUpRequest(username, password, LewaimaiApi.Tongcheng_Pick, orderId, longitude, latitude),
                                LewaimaiApi.Tongcheng_Pick, requestHandler, MARK_PICKUP_OK, TuanCanListActivity.this
                        );
                    }

                    @Override
                    public void fail(String errorMsg) {
                        dismissLoading();
                        UIUtils.showToastSafe(errorMsg);
                    }
                });
            }

            @Override
            public void arrived(final String orderId) {
                showLoading();
                GetNowLocation.getInstance(TuanCanListActivity.this).getLocation(new GetNowLocation.GetLocationListener() {
                    @Override
                    public void location(String latitude, String longitude) {
                        SendRequestToServicer.sendRequest(
                                PickUpRequest.PickUpRequest(username, password, LewaimaiApi.Tongcheng_Arrive, orderId, longitude, latitude),
                                LewaimaiApi.Tongcheng_Arrive, requestHandler, MARK_ARRIVE_OK, TuanCanListActivity.this
                        );
                    }

                    @Override
                    public void fail(String errorMsg) {
                        dismissLoading();
                        UIUtils.showToastSafe(errorMsg);
                    }
                });
            }

            @Override
            public void transfer(String id) {
                openTransferReason(id);
            }

            @Override
            public void onCountdownFinished() {

            }

            @Override
            public void confirmArrive(String id) {
                // The permission preference defaults to "true", so a missing key allows confirming
                // delivery.
                if (preferences.getString("is_waimaiorder_ordersucceeded", "true").equalsIgnoreCase("true")) {
                    showDeliverDialog(id);
                } else {
                    UIUtils.showToastSafe("您没有将外卖订单设置为成功的权限！");
                }
            }

            @Override
            public void confirmTransfer(String id) {
                // Stops any playing alert sound before sending the transfer confirmation.
                VideoPlayManager.getInstance().stopPlay();
                SendRequestToServicer.sendRequest(
                        NormalIDRequest.NormalIDRequest(username, password, LewaimaiApi.Tongcheng_Transfre_Fail, id),
                        LewaimaiApi.Tongcheng_Transfre_Fail, requestHandler, MARK_CONFIRM_OK, TuanCanListActivity.this
                );
            }

            @Override
            public void receive(String id) {
                SendRequestToServicer.sendRequest(
                        NormalIDSRequest.NormalIDSRequest(username, password, LewaimaiApi.jiaofu_order, id),
                        LewaimaiApi.jiaofu_order, requestHandler, MARK_DELIVER_OK, TuanCanListActivity.this
                );
            }
            
        });
        mylistview.setAdapter(adapter);
        // Adds the footer after the adapter is set.
        setupListDefaults();

        // Pull-down only at first; MARK_LIST_LOAD enables pull-up once 5 or more orders are
        // listed.
        mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mylistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        mylistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        mylistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        mylistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        mylistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        mylistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        mylistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadFirstPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // After the second list has been appended, a pull-up continues that list;
                // otherwise it pages the first list through onLoadMore.
                if(isLoadingMore) {
                    loadNextPage();
                } else {
                    onLoadMore();
                }
            }
        });


        tv_all_send.setText("批量送达（" + orderNum + "）");
        loadFirstPage();
    }

    @OnClick({R.id.rl_back, R.id.tv_all_send})
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_all_send:
                showConfirmDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Requests the next page of the flag "1" list, under MARK_LOAD_MORE.
     */
    public void onLoadMore() {
        loadCredentials();
        SendRequestToServicer.sendRequest(
                PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Song, (pageNumber + 1) + "", "1", tuancanId, filterType),
                LewaimaiApi.Tongcheng_Song, requestHandler, MARK_LOAD_MORE, TuanCanListActivity.this
        );
    }

    /**
     * Every action success path calls this, so each action ends with a reload from page 1.
     */
    public void onRefresh() {
        loadFirstPage();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Closes the permission tip before the base class handles the result.
        if(permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    private void setupListDefaults() {
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_footer, null);
        mylistview.getRefreshableView().addFooterView(emptyView);
        emptyView.findViewById(R.id.tv_load).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCompletedPage();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the transfer-reason result is handled, and data is read directly when the result is
        // RESULT_OK. An empty reason only shows a toast; otherwise the trimmed reason and the
        // returned order_id are sent under MARK_TRANSFER_OK.
        if (resultCode == RESULT_OK && requestCode == MARK_TRANSFER_REQUEST) {
            String reason = data.getStringExtra("reason");
            if (TextUtils.isEmpty(reason)) {
                UIUtils.showToastSafe("请输入转单理由!");
            } else {
                SendRequestToServicer.sendRequest(OrderTransferRequest.OrderTransferRequest(username, password, LewaimaiApi.Tongcheng_Transfer, data.getStringExtra("order_id"), reason.trim()), LewaimaiApi.Tongcheng_Transfer, requestHandler, MARK_TRANSFER_OK, this);
            }
        }
    }
}
