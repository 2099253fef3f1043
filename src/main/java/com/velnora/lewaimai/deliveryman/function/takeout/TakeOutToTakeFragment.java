/*
 * Shows the delivery person's list of takeout orders that are still to be handled, and sends each
 * order action the list offers to the server. Every request goes through SendRequestToServicer
 * with the shared handler and an integer mark, and the handler's requestSuccess switch on that
 * mark decides how the reply changes orderList. The adapter shares orderList, so changing the list
 * and calling adapter.refreshData is how new data reaches the screen. After a full reload,
 * checkTimeoutOrders looks for an order more than four hours past due and shows one non-cancelable
 * dialog for it. pageIndex and isLoadingMore are shared state that decide which page is requested
 * and whether a reply replaces or extends the list.
 */
package com.velnora.lewaimai.deliveryman.function.takeout;

import android.app.Activity;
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
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseFragment;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.function.takeout.adapter.TakeOutArriveAdapter;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDRequest;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDSRequest;
import com.velnora.lewaimai.deliveryman.javabean.OrderHashBeanResponse;
import com.velnora.lewaimai.deliveryman.javabean.OrderTransferRequest;
import com.velnora.lewaimai.deliveryman.javabean.PageIsNewRequest;
import com.velnora.lewaimai.deliveryman.javabean.PickUpRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.utils.VideoPlayManager;
import com.velnora.lewaimai.deliveryman.utils.countdown.CountdownTimer;
import com.velnora.lewaimai.deliveryman.utils.countdown.ICountDownTimer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class TakeOutToTakeFragment extends BaseFragment {
    /**
     * The marks below tag each request and come back as the mark argument of requestSuccess, which
     * picks the branch that handles the reply.
     */
    private static final int SEND_SUCCESS_MARK = 2;//送达确认
    private static final int TRANSFER_MARK = 33;//转单
    private static final int CONFIRM_FAILED_MARK = 44;// 转单失败确认
    /**
     * Request code for TransferOrderReasonActivity; onActivityResult matches it to read the order
     * id and reason.
     */
    private static final int TRANSFER_REASON_REQUEST_CODE = 45;
    private static final int IGNORE_MARK = 55;// 忽略超时单
    private static final int LOAD_REFRESH_MARK = 3;
    private static final int LOAD_MORE_MARK = 4;
    private static final int PICK_UP_MARK = 5;
    private static final int ARRIVE_SHOP_MARK = 15;
    private static final int RECEIVE_MARK = 17;
    private SharedPreferences sharedPreferences;

    /**
     * The adapter gets this same list instance, so it must be changed in place (clear, addAll) and
     * never replaced.
     */
    private List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orderList = new ArrayList<>();

    private String username;
    private String password;

    private PullToRefreshListView pullListView;

    private TakeOutArriveAdapter adapter;

    private ICountDownTimer countDownTimer;//倒计时定时器

    private View rootView;
    private View footerView;// 上拉加载布局
    private Dialog dialog;

    /**
     * When true, a LOAD_REFRESH_MARK reply adds to orderList instead of replacing it, and a
     * pull-up asks for the next page through loadNextPageAll instead of loadNextPage.
     */
    private boolean isLoadingMore;

    private String latitude;
    private String longitude;

    /**
     * Last page merged into the list; pull-up asks for pageIndex + 1, and the value only goes up
     * when that page comes back non-empty.
     */
    private int pageIndex = 1;

    /**
     * 4 * 60 * 60 * 1000 = 14,400,000 ms, which still fits in an int.
     */
    private static final int TIMEOUT_MILLIS = 4 * 60 * 60 * 1000; // 4*60*60*1000 定义超时时间：4小时
    /**
     * Only one timeout dialog exists at a time; it is set back to null after a button press, an
     * ignore success, or a result with code 78, so the next check can build a fresh one.
     */
    private AlertDialog orderTimeoutDialog;

    private Handler handler = new BaseHandler(activity) {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            try {

                Gson gson = new Gson();
                switch (mark) {
                    case SEND_SUCCESS_MARK://送达
                    case IGNORE_MARK:
                        UIUtils.showToastSafe("操作成功！");
                        // Dropping the dialog reference means an ignored order's dialog is
                        // rebuilt, not reused, if another order times out after the reload.
                        orderTimeoutDialog = null;
                        refreshAfterAction();
                        // Sets a flag in the shared preferences after a delivery or ignore
                        // succeeds.
                        sharedPreferences.edit().putBoolean("TakeOutorderSUrefresh", true).apply();
                        break;
                    case TRANSFER_MARK:// 转单
                        UIUtils.showToastSafe("转单成功！");
                        refreshAfterAction();
                        break;
                    case LOAD_REFRESH_MARK:
                        if (!isLoadingMore) {
                            orderList.clear();
                        }
                        // rows are added after the optional clear. Five or more orders in total
                        // turns on pull-up paging; fewer allows only pull-down. Example: a first
                        // reload with 3 rows leaves PULL_FROM_START, and a later one with 6 rows
                        // switches to BOTH.
                        OrderHashBeanResponse response0 = gson.fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                        if (response0.data.rows.size() > 0) {
                            orderList.addAll(response0.data.rows);
                            if (orderList.size() >= 5) {
                                pullListView.setMode(Mode.BOTH);//设置支持上拉下拉
                            } else {
                                pullListView.setMode(Mode.PULL_FROM_START);//设置只支持下拉
                            }
                        } else {
                            if (isLoadingMore) {
                                UIUtils.showToastSafe("暂无更多数据");
                            }
                        }
                        // The footer's load button is hidden once the extended list has been
                        // requested, and shown again after a plain reload.
                        if (footerView != null) {
                            if (isLoadingMore) {//上拉状态
                                footerView.setVisibility(View.GONE);
                            } else {
                                footerView.setVisibility(View.VISIBLE);
                            }
                        }
                        if (isLoadingMore) {
                            if (orderList.size() == 0) {
                                UIUtils.showToastSafe("暂无更多数据", Toast.LENGTH_SHORT);
                            }
                        }
                        adapter.refreshData();
                        // Runs only after a reload reply; LOAD_MORE_MARK replies do not check for
                        // timed-out orders.
                        checkTimeoutOrders();
                        break;
                    case LOAD_MORE_MARK:
                        OrderHashBeanResponse response2 = gson.fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                        if (response2.data.rows.size() > 0) {
                            // The page counter moves forward only when the requested page had
                            // rows, so an empty reply lets the same page be asked for again.
                            pageIndex = pageIndex + 1;
                            orderList.addAll(response2.data.rows);

                        } else {
                            UIUtils.showToastSafe("暂无更多数据", Toast.LENGTH_SHORT);
                        }

                        adapter.refreshData();
                        break;
                    case PICK_UP_MARK:
                        UIUtils.showToastSafe("取货成功");
                        // Each successful action reloads the list from page 1.
                        refreshAfterAction();
                        break;
                    case ARRIVE_SHOP_MARK:
                        UIUtils.showToastSafe("确认到店成功");
                        refreshAfterAction();
                        break;
                    case CONFIRM_FAILED_MARK:
                        UIUtils.showToastSafe("确认成功！");
                        refreshAfterAction();
                        break;
                    case RECEIVE_MARK:
                        UIUtils.showToastSafe("确认收到");
                        refreshAfterAction();
                        break;
                }

            } catch (Exception e) {

            }
        }

        //密码错误重新登陆
        @Override
        public void requestPassWordError(final JSONObject jsonObj, int mark) {
            // A password error sends the user to LoginActivity.
            Intent intent2 = new Intent(activity, LoginActivity.class);
            startActivity(intent2);
        }

        @Override
        public void onRequestError(Message msg) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        @Override
        public void onRequestComplete(Message msg) {
            // Runs when a request ends, whatever its result, so the pull-to-refresh spinner is
            // always stopped.
            super.onRequestComplete(msg);
            if (pullListView != null) {
                pullListView.onRefreshComplete();// 刷新完毕
            }
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            try {
                // Reports the parse failure to Bugly with the request url, the raw reply and the
                // saved username as extra data; any error while reporting is ignored.
                Bundle data = msg.getData();
                CrashReport.putUserData(activity, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(activity, "url", data.getString("url"));
                CrashReport.putUserData(activity, "content", "" + msg.obj);
                SharedPreferences preferences = BaseApplication.getPreferences();
                String username1 = preferences.getString("username", "");
                CrashReport.putUserData(activity, "username", username1);
                CrashReport.postCatchedException(e);
            } catch (Exception ignored) {

            }

        }
    };

    /**
     * Walks orders in list order and stops at the first one with is_ignore "0" that is more than
     * TIMEOUT_MILLIS past its reference time, so at most one dialog is raised per call.
     */
    private void checkTimeoutOrders() {
        if (orderList == null || orderList.size() == 0) return;

        for (OrderHashBeanResponse.OrderInfoArray.OrderInfo orderInfo : orderList) {
            // 如果 is_ignore==0，继续处理；否则跳过
            // 如果 is_ignore==0 并且超时，显示忽略弹窗，停止遍历
            if ("0".equals(orderInfo.is_ignore)) {
                // "尽快送达" orders, and orders without a usable time range, are measured from
                // order_date.
                if ("尽快送达".equals(orderInfo.delivertime)) {
                    try {
                        if (new Date().getTime() - dateFormat.parse(orderInfo.order_date).getTime() > TIMEOUT_MILLIS) {
                            showTimeoutDialog(orderInfo);
                            return; // 显示后结束遍历及本轮处理
                        }
                    } catch (ParseException e1) {
                        // A date that does not fit the pattern is logged and that order is
                        // skipped, and the loop goes on to the next one.
                        e1.printStackTrace();
                    }
                } else {
                    // For a range like "11:30-12:00" with delivery_date D, the end time becomes "D
                    // 12:00:00"; the order counts as timed out once now is over four hours past
                    // that.
                    if (!TextUtils.isEmpty(orderInfo.delivertime) && !TextUtils.isEmpty(orderInfo.delivery_date) && orderInfo.delivertime.contains("-")) {
                        String[] split = orderInfo.delivertime.split("-");
                        String deliverEndTime = orderInfo.delivery_date + " " + split[1] + ":00";
                        try {
                            if (new Date().getTime() - dateFormat.parse(deliverEndTime).getTime() > TIMEOUT_MILLIS) {
                                showTimeoutDialog(orderInfo);
                                return; // 显示后结束遍历及本轮处理
                            }
                        } catch (ParseException e1) {
                            e1.printStackTrace();
                        }
                    } else {
                        try {
                            if (new Date().getTime() - dateFormat.parse(orderInfo.order_date).getTime() > TIMEOUT_MILLIS) {
                                showTimeoutDialog(orderInfo);
                                return; // 显示后结束遍历及本轮处理
                            }
                        } catch (ParseException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }

        }
    }

    //加载账号信息
    private void loadAccount() {
        // Reads credentials only while password is empty; here a missing key gives null, while
        // initViews uses "" as the default.
        if (TextUtils.isEmpty(password)) {
            sharedPreferences = BaseApplication.getPreferences();
            username = sharedPreferences.getString("username", null);
            password = sharedPreferences.getString("password", null);
        }
    }

    private void setupListView() {
        //添加尾部
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_footer, null);
        pullListView.getRefreshableView().addFooterView(footerView);
        footerView.findViewById(R.id.tv_load).setOnClickListener(new View.OnClickListener() { // 上拉加载的点击事件
            @Override
            public void onClick(View v) {
                isLoadingMore = true;
                loadMoreOrders();
            }
        });
        rootView.findViewById(R.id.btn_loadmore).setOnClickListener(new View.OnClickListener() { // 点击加载更多的点击事件
            @Override
            public void onClick(View v) {
                isLoadingMore = true;
                loadMoreOrders();
            }
        });

        // Scroll events are received but not acted on.
        pullListView.setOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {//滚动过程中调用方法

            }
        });
    }

    private void openTransferReason(final String order_id) {
        Intent intent = new Intent(getContext(), TransferOrderReasonActivity.class);
        intent.putExtra("order_id", order_id);
        // The chosen reason comes back in onActivityResult under TRANSFER_REASON_REQUEST_CODE.
        startActivityForResult(intent, TRANSFER_REASON_REQUEST_CODE);
    }

    public String getCurrentTime() {
        // Formats the current time as "yyyy-MM-dd HH:mm:ss", with a new formatter built on each
        // call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return sdf.format(curDate);
    }

    public void refreshOrders() {
        // Called from the handler and from outside, so it returns early until createContentView
        // has built the list.
        if (rootView == null) return;
        if (pullListView == null) {
            return;
        }
        isLoadingMore = false;
        pageIndex = 1;
        loadAccount();
        String url = LewaimaiApi.TAKE_ORDER_URL;
        // Requests page 1 with last argument "1"; isLoadingMore is false, so the handler clears
        // orderList first.
        HashMap<String, String> body = PageIsNewRequest.PageIsNewRequest(username, password, url, pageIndex + "", "1");
        SendRequestToServicer.sendRequest(body, url, handler, LOAD_REFRESH_MARK, activity);
    }


    public void loadMoreOrders() {
        isLoadingMore = true;
        // Also requests page 1 and tags the reply LOAD_REFRESH_MARK, but with last argument "0";
        // because isLoadingMore is true, the handler adds the rows to the current list without
        // clearing it.
        pageIndex = 1;
        loadAccount();
        String url = LewaimaiApi.TAKE_ORDER_URL;
        HashMap<String, String> body = PageIsNewRequest.PageIsNewRequest(username, password, url, pageIndex + "", "0");
        SendRequestToServicer.sendRequest(body, url, handler, LOAD_REFRESH_MARK, activity);
    }

    public void loadNextPage() {
        loadAccount();
        String url = LewaimaiApi.TAKE_ORDER_URL;
        // Asks for the page after pageIndex; the reply goes to LOAD_MORE_MARK, which appends rows
        // and moves pageIndex forward.
        HashMap<String, String> body = PageIsNewRequest.PageIsNewRequest(username, password, url, (pageIndex + 1) + "", "1");
        SendRequestToServicer.sendRequest(body, url, handler, LOAD_MORE_MARK, activity);
    }


    public void loadNextPageAll() {
        loadAccount();
        String url = LewaimaiApi.TAKE_ORDER_URL;
        // Same as loadNextPage except that the last argument is "0"; pull-up uses this once
        // isLoadingMore is set.
        HashMap<String, String> body = PageIsNewRequest.PageIsNewRequest(username, password, url, (pageIndex + 1) + "", "0");
        SendRequestToServicer.sendRequest(body, url, handler, LOAD_MORE_MARK, activity);
    }

    public void refreshAfterAction() {
        refreshOrders();
    }

    public void showTimeoutDialog(final OrderHashBeanResponse.OrderInfoArray.OrderInfo orderInfo) {
        // An existing dialog is reused as it is, so while one is held a later call for another
        // order shows the earlier order's dialog.
        if (orderTimeoutDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_order_timeout, null);
            TextView tv_tip = (TextView) view.findViewById(R.id.tv_tip);
            // The tip is "该订单：" followed by the trade number and then the layout's own tip text.
            String orderNO = orderInfo.trade_no + tv_tip.getText().toString();
            tv_tip.setText("该订单：" + orderNO);

            view.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderTimeoutDialog != null) {
                        orderTimeoutDialog.dismiss();
                    }
                    orderTimeoutDialog = null;
                    Intent intent = new Intent(activity, TakeOrderDetailActivity.class);
                    intent.putExtra("order_type", orderInfo.delivery_status);
                    intent.putExtra("orderid", orderInfo.id);
                    // The detail screen gets is_ignore only when distribute_type is not "12" and
                    // delivery_status is "0".
                    if (!"12".equals(orderInfo.distribute_type)) {
                        if ("0".equals(orderInfo.delivery_status)) {
                            intent.putExtra("is_ignore", true);
                        }
                    }
                    intent.putExtra("take_orderNo", orderInfo.order_no);
                    // Request code 78 is the one onActivityResult treats as "detail screen
                    // closed"; it drops the dialog and reloads.
                    getActivity().startActivityForResult(intent, 78);
                }
            });
            view.findViewById(R.id.bt_open).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderTimeoutDialog != null) {
                        orderTimeoutDialog.dismiss();
                    }
                    orderTimeoutDialog = null;
                    String url = LewaimaiApi.SEND_IGNORE_URL;
                    // Asks the server to ignore this order; on success the IGNORE_MARK branch
                    // reloads the list.
                    HashMap<String, String> body = NormalIDRequest.NormalIDRequest(username, password, url, orderInfo.id);
                    SendRequestToServicer.sendRequest(body, url, handler, IGNORE_MARK, activity);
                }
            });
            builder.setView(view);
            orderTimeoutDialog = builder.create();
            // Not cancelable, so it can only be closed with one of its two buttons.
            orderTimeoutDialog.setCancelable(false);
        }
        if (!orderTimeoutDialog.isShowing()) {
            orderTimeoutDialog.show();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Loads credentials with "" as the default, which makes loadAccount read the preferences
        // again on its first call.
        sharedPreferences = BaseApplication.getPreferences();
        username = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");
    }

    @Override
    public View createContentView() {
        // The view tree, adapter and timer are built only once; later calls return the cached
        // rootView.
        if (rootView == null) {
            rootView = View.inflate(activity, R.layout.xlistview2, null);
            pullListView = (PullToRefreshListView) rootView.findViewById(R.id.mylistview);
            pullListView.setEmptyView(rootView.findViewById(android.R.id.empty));
            pullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view2, int position, long id) {
                    try {
                        // List position 0 is the pull-to-refresh header, so item p maps to
                        // orderList index p - 1. Example: with 3 orders, positions 1 to 3 open
                        // details, and position 4 (the footer) is ignored.
                        if (position > 0 && position <= orderList.size()) {
                            OrderHashBeanResponse.OrderInfoArray.OrderInfo info = orderList.get(position - 1);
                            // Orders with transfer_status "3" do not open the detail screen.
                            if (!"3".equals(info.transfer_status)) {
                                Intent intent = new Intent(activity, TakeOrderDetailActivity.class);
                                intent.putExtra("order_type", info.delivery_status);
                                intent.putExtra("orderid", info.id);
                                if (!TextUtils.isEmpty(info.order_no)) {
                                    intent.putExtra("take_orderNo", info.order_no);
                                } else {
                                    intent.putExtra("take_orderNo", "");
                                }
                                activity.startActivity(intent);
                            }
                        }
                    } catch (Exception e) {
                        //异常处理
                    }
                }
            });
            // Ticks every 1000 ms; bindListView links it to the list, and onDestroyView removes
            // its observers.
            countDownTimer = new CountdownTimer(1000, true);
            adapter = new TakeOutArriveAdapter(orderList, getContext(), orderList, "0", countDownTimer);
            adapter.setArriveListener(new TakeOutArriveAdapter.TakeOutArriveListener() {
                @Override
                public void onReceiveTransfer(String orderid) {//确认接收转单
                    // Stops the alert playback before sending the receive request.
                    VideoPlayManager.getInstance().stopPlay();
                    String url = LewaimaiApi.RECEVIE;
                    HashMap<String, String> body = PickUpRequest.recevieRequest(username, password, url, orderid);
                    SendRequestToServicer.sendRequest(body, url, handler, RECEIVE_MARK, activity);
                }

                @Override
                public void onTransfer(String orderid) {//转单
                    openTransferReason(orderid);
                }

                @Override
                public void onConfirmDelivery(String orderid) {//确认送达
                    // Delivery can be confirmed only when this permission flag, which counts as
                    // "true" if missing, equals "true" in any letter case.
                    String is_waimaiorder_ordersucceeded = sharedPreferences.getString("is_waimaiorder_ordersucceeded", "true");
                    if (is_waimaiorder_ordersucceeded.equalsIgnoreCase("true")) {
                        String url = LewaimaiApi.SEND_SUCCESS_URL;
                        HashMap<String, String> body = NormalIDSRequest.NormalIDSRequest(username, password, url, orderid);
                        SendRequestToServicer.sendRequest(body, url, handler, SEND_SUCCESS_MARK, activity);
                    } else {
                        UIUtils.showToastSafe("您没有将外卖订单设置为成功的权限！");
                    }
                }

                @Override
                public void onArrivedShop(String orderid) {//确认到店
                    // Sends the stored coordinates, longitude before latitude; missing values are
                    // sent as empty strings.
                    latitude = sharedPreferences.getString("mnLatitude", "");
                    longitude = sharedPreferences.getString("mnLongitude", "");
                    String url = LewaimaiApi.ARRIVAL_SHOP;
                    HashMap<String, String> body = PickUpRequest.PickUpRequest(username, password, url, orderid, longitude, latitude);
                    SendRequestToServicer.sendRequest(body, url, handler, ARRIVE_SHOP_MARK, activity);
                }

                @Override
                public void onPickup(String orderid) {//取货
                    latitude = sharedPreferences.getString("mnLatitude", "");
                    longitude = sharedPreferences.getString("mnLongitude", "");
                    String url = LewaimaiApi.PICK_UP;
                    HashMap<String, String> body = PickUpRequest.PickUpRequest(username, password, url, orderid, longitude, latitude);
                    SendRequestToServicer.sendRequest(body, url, handler, PICK_UP_MARK, activity);
                }

                @Override
                public void onConfirmTransferFailure(String orderid) {
                    VideoPlayManager.getInstance().stopPlay();
                    String url = LewaimaiApi.SEND_CONFIRM_FAILED_TRANSFER_URL;
                    HashMap<String, String> body = NormalIDRequest.NormalIDRequest(username, password, url, orderid);
                    SendRequestToServicer.sendRequest(body, url, handler, CONFIRM_FAILED_MARK, activity);
                }

                @Override
                public void onCountdownFinished() {
                }
            });

            pullListView.setAdapter(adapter);
            countDownTimer.bindListView(pullListView);
            setupListView();


            // Starts with pull-down only; the reload branch of the handler enables both directions
            // once five or more orders are listed.
            pullListView.setMode(Mode.PULL_FROM_START);//设置只支持下拉刷新，不支持上拉
            // The (false, true) proxy sets the labels for the pull-up end; the (true, false) proxy
            // below sets the labels for the pull-down start.
            pullListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
            pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
            pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");

            pullListView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
            pullListView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
            pullListView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
            pullListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {//下拉刷新
                    refreshOrders();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {//加载更多
                    // Picks the request variant by whether the footer or load-more button has been
                    // used since the last pull-down reload.
                    if (isLoadingMore) {
                        loadNextPageAll();
                    } else {
                        loadNextPage();
                    }
                }
            });
        }

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This local activity hides the fragment's activity field; the transfer request below uses
        // this.activity on purpose.
        Activity activity = getActivity();
        if (resultCode == activity.RESULT_OK) {
            if (requestCode == 78) {
                orderTimeoutDialog = null;
                refreshAfterAction();
            } else if (requestCode == TRANSFER_REASON_REQUEST_CODE) {
                // The transfer reason screen returns order_id and reason; an empty reason only
                // shows a toast, and anything else is sent trimmed with TRANSFER_MARK.
                String orderId = data.getStringExtra("order_id");
                String reason = data.getStringExtra("reason");
                if (TextUtils.isEmpty(reason)) {
                    UIUtils.showToastSafe("请输入转单理由!");
                } else {
                    String url = LewaimaiApi.SEND_TRANSFER_URL;
                    HashMap<String, String> body = OrderTransferRequest.OrderTransferRequest(username, password, url, orderId, reason.trim());
                    SendRequestToServicer.sendRequest(body, url, handler, TRANSFER_MARK, this.activity);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the timer's observers when the view is torn down; createContentView does not
        // build a new timer while rootView is cached.
        if (countDownTimer != null) {
            countDownTimer.deleteObservers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Its pattern must match order_date and the "date HH:mm:ss" strings that checkTimeoutOrders
     * builds, or parsing throws ParseException.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

}
