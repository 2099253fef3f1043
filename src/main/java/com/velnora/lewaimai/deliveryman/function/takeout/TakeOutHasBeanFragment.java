/*
 * Shows the delivery person's list of orders already picked up and in delivery, and drives the
 * actions taken on them. createContentView builds the pull-to-refresh list and its adapter once;
 * pull-down, pull-up, the footer and the load-more button all page through the same order
 * endpoint. Every request reports back to the shared requestHandler, which branches on the mark
 * integer sent with the request. Pick-up, arrive-at-shop and confirm-delivery first fetch the
 * current location and then post it with the order id. After a successful action the list is
 * reloaded from page 1.
 */
package com.velnora.lewaimai.deliveryman.function.takeout;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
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
import com.velnora.lewaimai.deliveryman.javabean.PageIsNewRequest;
import com.velnora.lewaimai.deliveryman.javabean.PickUpRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.GetNowLocation;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class TakeOutHasBeanFragment extends BaseFragment {
    private View rootView;
    private View footerView;
    private PullToRefreshListView listView;
    private boolean isLoadMore;
    private TakeOutArriveAdapter adapter;
    /**
     * Backing list for the adapter. The LOAD_LIST handler either replaces or appends to it, and
     * LOAD_MORE appends to it; the adapter is then notified.
     */
    private List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orders = new ArrayList<OrderHashBeanResponse.OrderInfoArray.OrderInfo>();
    /**
     * Last page loaded successfully. Next-page requests ask for pageIndex + 1, and the counter
     * only advances when that page returns rows.
     */
    private int pageIndex = 1;
    private String username;
    private String password;
    private SharedPreferences preferences;
    private LoadingDialog loadingDialog;
    /**
     * Request marks passed to SendRequestToServicer and handed back to requestSuccess to pick the
     * branch. Each must stay distinct.
     */
    private static final int MARK_SET_SUCCESS = 2;
    private static final int MARK_LOAD_LIST = 3;
    private static final int MARK_LOAD_MORE = 4;
    private static final int MARK_PICK_UP = 5;
    private static final int MARK_CONFIRM_ARRIVE = 15;
    private static final int MARK_IGNORE_ORDER = 55;
    private static int sState;

    /**
     * Four hours, i.e. 14,400,000 ms, which still fits in an int.
     */
    private static final int TIMEOUT_MILLIS = 4 * 60 * 60 * 1000;
    private static final int MARK_NONE = 0;
    private int pageCounter;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Walks the orders that have is_ignore "0" and shows the timeout dialog for the first one more
     * than four hours past its reference time, then stops. An order whose time fails to parse is
     * skipped.
     */
    private void checkOrderTimeouts() {
        if (orders == null || orders.size() == 0) return;
        for (OrderHashBeanResponse.OrderInfoArray.OrderInfo order : orders) {
            if (!"0".equals(order.is_ignore)) continue;
            // For this fixed delivertime value, the reference time is the order's order_date.
            if ("尽快送达".equals(order.delivertime)) {
                try {
                    Date now = new Date();
                    Date orderDate = dateFormat.parse(order.order_date);
                    long diffMillis = now.getTime() - orderDate.getTime();
                    if (diffMillis > TIMEOUT_MILLIS) {
                        showTimeoutDialog(order);
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (!TextUtils.isEmpty(order.delivertime) && !TextUtils.isEmpty(order.delivery_date) && order.delivertime.contains("-")) {
                String[] times = order.delivertime.split("-");
                String time = order.delivery_date + " " + times[1] + ":00";
                try {
                    Date now = new Date();
                    Date orderDate = dateFormat.parse(time);
                    long diffMillis = now.getTime() - orderDate.getTime();
                    if (diffMillis > TIMEOUT_MILLIS) {
                        showTimeoutDialog(order);
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // Any other delivertime, including empty, falls back to order_date as the
                // reference time.
                try {
                    Date now = new Date();
                    Date orderDate = dateFormat.parse(order.order_date);
                    long diffMillis = now.getTime() - orderDate.getTime();
                    if (diffMillis > TIMEOUT_MILLIS) {
                        showTimeoutDialog(order);
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Single handler shared by every request in this fragment. Which response arrived is told only
     * by the mark argument.
     */
    private Handler requestHandler = new BaseHandler(activity) {
        @Override
        public void onRequestComplete(Message msg) {
            // Runs after each request. It ends the pull animation and hides the loading dialog
            // opened by the location-based actions.
            super.onRequestComplete(msg);
            if (listView != null) {
                listView.onRefreshComplete();
            }
            dismissLoading();
        }

        @Override
        public void onRequestError(Message msg) {
            // On error only the refresh animation is stopped. The loading dialog is left to
            // onRequestComplete.
            if (listView != null) {
                listView.onRefreshComplete();
            }

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            try {
                Gson gson = new Gson();

                switch (mark) {
                    case MARK_IGNORE_ORDER:
                    case MARK_SET_SUCCESS:
                        UIUtils.showToastSafe("操作成功！");
                        // Drops the dialog reference so that a later timeout builds a fresh dialog
                        // for its own order, rather than reusing the one bound to this order.
                        TakeOutHasBeanFragment.this.timeoutDialog = null;
                        refreshList();
                        // Records in shared preferences that a set-success or ignore happened, for
                        // whatever reads this key.
                        preferences.edit().putBoolean("TakeOutorderSUrefresh", true).apply();
                        break;
                    case MARK_LOAD_LIST:
                        // A refresh (isLoadMore false) replaces the list. A footer or button load
                        // keeps the current rows and appends page 1 of that request to them.
                        if (!TakeOutHasBeanFragment.this.isLoadMore) {
                            TakeOutHasBeanFragment.this.orders.clear();
                        }
                        OrderHashBeanResponse response = gson.fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                        if (response.data.rows.size() > 0) {
                            orders.addAll(response.data.rows);
                            // Pull-up paging is only enabled once at least five orders are shown.
                            // With fewer, only pull-down refresh is offered.
                            if (orders.size() >= 5) {
                                listView.setMode(PullToRefreshBase.Mode.BOTH);
                            } else {
                                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }
                        } else {
                            if (TakeOutHasBeanFragment.this.isLoadMore) {
                                UIUtils.showToastSafe("暂无更多数据");
                            }
                        }
                        if (footerView != null) {
                            // The footer is hidden after a footer or button load and shown again
                            // after a normal refresh.
                            if (TakeOutHasBeanFragment.this.isLoadMore) {
                                footerView.setVisibility(View.GONE);
                            } else
                                footerView.setVisibility(View.VISIBLE);
                        }
                        if (TakeOutHasBeanFragment.this.isLoadMore) {
                            if (TakeOutHasBeanFragment.this.orders.size() == 0) {
                                UIUtils.showToastSafe("暂无更多数据", Toast.LENGTH_SHORT);
                            }
                        }
                        TakeOutHasBeanFragment.this.adapter.notifyDataSetChanged();
                        break;
                    case MARK_LOAD_MORE:
                        // Next page: pageIndex is bumped only when rows come back, so an empty
                        // page leaves it unchanged and the same page is requested again on the
                        // next pull-up.
                        OrderHashBeanResponse response1 = gson.fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                        if (response1.data.rows.size() > 0) {
                            pageIndex++;
                            orders.addAll(response1.data.rows);
                        } else {
                            UIUtils.showToastSafe("暂无更多数据", Toast.LENGTH_SHORT);
                        }
                        TakeOutHasBeanFragment.this.adapter.notifyDataSetChanged();
                        break;
                    case MARK_PICK_UP:
                        UIUtils.showToastSafe("取货成功");
                        refreshList();
                        break;
                    case MARK_CONFIRM_ARRIVE:
                        UIUtils.showToastSafe("确认到店成功");
                        refreshList();
                        break;

                }
            } catch (Exception e) {
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            // Attaches the request url, the raw response content and the stored username to a
            // crash report, then posts the exception. Failures while reporting are ignored.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(activity, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(activity, "url", data.getString("url"));
                CrashReport.putUserData(activity, "content", "" + msg.obj);
                CrashReport.putUserData(activity, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e2) {
            }
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // The server rejected the stored credentials, so the login screen is opened.
            Intent intent = new Intent(activity, LoginActivity.class);
            startActivity(intent);
        }
    };

    /**
     * Reads credentials from preferences only while password is empty. Once set, the cached values
     * are reused, even if the stored ones later change.
     */
    private void loadCredentials() {
        if (TextUtils.isEmpty(password)) {
            preferences = BaseApplication.getPreferences();
            username = preferences.getString("username", null);
            password = preferences.getString("password", null);
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Both the footer's tv_load view and the page's btn_loadmore button switch to load-more mode
     * and re-request page 1. Their result is appended, not used as a replacement.
     */
    private void setupFooter() {
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_footer, null);
        listView.getRefreshableView().addFooterView(footerView);
        footerView.findViewById(R.id.tv_load).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLoadMore = true;
                loadFirstPageMore();
            }
        });
        rootView.findViewById(R.id.btn_loadmore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLoadMore = true;
                loadFirstPageMore();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }

        });
    }

    /**
    * 显示加载弹出框
    * */
    private void showLoading() {
        // One loading dialog is created lazily and reused for every action.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity, "正在设置，请稍后...");
        }
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    /**
     * 获取时间
     */
    public String getCurrentTime() {
        // A new formatter is used per call, so this does not share the dateFormat field.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new Date(System.currentTimeMillis()));
        return date;
    }

    /**
     * 加载第一页（刷新）
     */
    public void refreshFirstPage() {
        // Does nothing until createContentView has built the views, since the handler needs
        // listView.
        if (rootView == null || listView == null) {
            return;
        }
        // Resetting isLoadMore makes the LOAD_LIST handler clear the list and makes later pull-ups
        // use loadNextPage.
        isLoadMore = false;
        pageIndex = 1;
        loadCredentials();
        String url = LewaimaiApi.SENDING_ORDER_URL;
        SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, url, "" + pageIndex, "1"), url, requestHandler,
                MARK_LOAD_LIST, activity);

    }

    /**
     * 加载第一页并追加
     */
    public void loadFirstPageMore() {
        // Sets isLoadMore so the result is appended to the current rows. It sends "0" as the final
        // request argument, where refreshFirstPage sends "1".
        isLoadMore = true;
        pageIndex = 1;
        loadCredentials();
        String url = LewaimaiApi.SENDING_ORDER_URL;
        SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, url, "" + pageIndex, "0"), url, requestHandler,
                MARK_LOAD_LIST, activity);

    }

    /**
     * 加载下一页
     */
    public void loadNextPage() {
        loadCredentials();
        String url = LewaimaiApi.SENDING_ORDER_URL;
        // Does not change pageIndex itself. The LOAD_MORE handler advances it only on a non-empty
        // page.
        SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, url, (pageIndex + 1) + "", "1"), url,
                requestHandler, MARK_LOAD_MORE, activity);
    }

    /**
     * 加载下一页
     */
    public void loadNextPageUnfiltered() {

        loadCredentials();
        String url = LewaimaiApi.SENDING_ORDER_URL;
        // Same as loadNextPage but with "0" as the final argument. onPullUpToRefresh uses it after
        // a footer or button load.
        SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, url, (pageIndex + 1) + "", "0"), url,
                requestHandler, MARK_LOAD_MORE, activity);

    }

    public void refreshList() {
        refreshFirstPage();
    }

    /**
     * Single timeout dialog. Null means it must be built. It is reset on either button and after
     * set-success or ignore succeeds.
     */
    private AlertDialog timeoutDialog = null;

    public void showTimeoutDialog(final OrderHashBeanResponse.OrderInfoArray.OrderInfo orderInfo) {

        // While a dialog exists, later calls only reshow it. Its buttons still act on the order it
        // was first built for.
        if (timeoutDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_order_timeout, null);
            TextView tvTip = (TextView) view.findViewById(R.id.tv_tip);
            // Prepends the order's trade_no to the tip text already in the layout.
            String tip = orderInfo.trade_no + "" + tvTip.getText().toString();
            tvTip.setText("该订单：" + tip);
            view.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeoutDialog.dismiss();
                    timeoutDialog = null;
                    Intent intent = new Intent(activity, TakeOrderDetailActivity.class);
                    intent.putExtra("order_type", "");
                    intent.putExtra("orderid", orderInfo.id);
                    // is_ignore is passed as true only when distribute_type is not "12" and
                    // delivery_status is "0".
                    if (!"12".equals(orderInfo.distribute_type) && "0".equals(orderInfo.delivery_status)) {
                        intent.putExtra("is_ignore", true);
                    }
                    intent.putExtra("take_orderNo", orderInfo.order_no);
                    // Started through the host activity with request code 78, so the result goes
                    // to the activity rather than to this fragment.
                    getActivity().startActivityForResult(intent, 78);
                }
            });
            view.findViewById(R.id.bt_open).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeoutDialog.dismiss();
                    timeoutDialog = null;
                    String username = TakeOutHasBeanFragment.this.username;
                    String password = TakeOutHasBeanFragment.this.password;
                    String url = LewaimaiApi.SEND_IGNORE_URL;
                    // Sends the ignore request for this order. On success the shared
                    // IGNORE/SET_SUCCESS branch refreshes the list.
                    SendRequestToServicer.sendRequest(NormalIDRequest.NormalIDRequest(username, password, url, orderInfo.id), url, requestHandler,
                            MARK_IGNORE_ORDER, activity);
                }
            });
            builder.setView(view);
            timeoutDialog = builder.create();
            // Not cancelable, so only bt_ok or bt_open closes it.
            timeoutDialog.setCancelable(false);
        }
        if (!timeoutDialog.isShowing()) {
            timeoutDialog.show();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Loads credentials with "" defaults. loadCredentials will still reload them while the
        // password stays empty.
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
    }

    @Override
    public View createContentView() {
        // The view tree, adapter and listeners are built once and reused when the fragment's view
        // is recreated.
        if (rootView == null) {
            rootView = View.inflate(activity, R.layout.xlistview2, null);
            listView = (PullToRefreshListView) rootView.findViewById(R.id.mylistview);
            listView.setEmptyView(rootView.findViewById(android.R.id.empty));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Positions are shifted by one: position 1 maps to orders.get(0). Position
                        // 0 and any position past the list, such as the footer, are ignored.
                        if (position > 0 && position <= orders.size()) {
                            OrderHashBeanResponse.OrderInfoArray.OrderInfo orderInfo = orders.get(position - 1);
                            Intent intent = new Intent(activity, TakeOrderDetailActivity.class);
                            intent.putExtra("order_type", "");
                            intent.putExtra("orderid", orderInfo.id);
                            if (!TextUtils.isEmpty(orderInfo.order_no)) {
                                intent.putExtra("take_orderNo", orderInfo.order_no);
                            } else {
                                intent.putExtra("take_orderNo", "");
                            }
                            activity.startActivity(intent);
                        }
                    } catch (Exception e) {

                    }

                }
            });
            // The adapter receives the same orders list that the handler mutates, together with a
            // "1" argument.
            adapter = new TakeOutArriveAdapter(orders, getContext(), orders,"1");
            adapter.setArriveListener(new TakeOutArriveAdapter.TakeOutArriveListener() {
                @Override
                public void onPickup(final String orderId) {
                    // The loading dialog stays up until the request completes. It is dismissed
                    // early only if the location lookup fails.
                    showLoading();
                    GetNowLocation.getInstance(activity).getLocation(new GetNowLocation.GetLocationListener() {
                        @Override
                        public void fail(String msg) {
                            dismissLoading();
                            UIUtils.showToastSafe(msg);
                        }

                        @Override
                        public void location(String mnLatitude, String mnLongitude) {
                            String url = LewaimaiApi.Tongcheng_Pick;
                            // PickUpRequest takes longitude before latitude, while
                            // NormalIDSRequest in onConfirmDelivery takes latitude first.
                            SendRequestToServicer.sendRequest(PickUpRequest.PickUpRequest(username, password, url, orderId, mnLongitude,
                                    mnLatitude), url, requestHandler, MARK_PICK_UP, activity);
                        }
                    });

                }

                @Override
                public void onArrivedShop(final String orderId) {
                    showLoading();
                    GetNowLocation.getInstance(activity).getLocation(new GetNowLocation.GetLocationListener() {
                        @Override
                        public void fail(String msg) {
                            dismissLoading();
                            UIUtils.showToastSafe(msg);
                        }

                        @Override
                        public void location(String mnLatitude, String mnLongitude) {
                            String url = LewaimaiApi.Tongcheng_Arrive;
                            SendRequestToServicer.sendRequest(PickUpRequest.PickUpRequest(username, password, url, orderId, mnLongitude,
                                    mnLatitude), url, requestHandler, MARK_CONFIRM_ARRIVE, activity);
                        }
                    });
                }

                @Override
                public void onCountdownFinished() {
                }

                @Override
                public void onConfirmDelivery(final String orderId) {
                    // Setting an order to success is allowed unless the stored permission string
                    // differs from "true", compared case-insensitively. A missing key counts as
                    // allowed.
                    if (preferences.getString("is_waimaiorder_ordersucceeded", "true").equalsIgnoreCase("true")) {
                        showLoading();
                        GetNowLocation.getInstance(activity).getLocation(new GetNowLocation.GetLocationListener() {
                            @Override
                            public void fail(String msg) {
                                dismissLoading();
                                UIUtils.showToastSafe(msg);
                            }

                            @Override
                            public void location(String mnLatitude, String mnLongitude) {
                                String url = LewaimaiApi.Tongcheng_set_Suc;
                                SendRequestToServicer.sendRequest(NormalIDSRequest.NormalIDSRequest(username, password, url, orderId, mnLatitude,
                                        mnLongitude), url, requestHandler, MARK_SET_SUCCESS, activity);
                            }
                        });
                    } else {
                        UIUtils.showToastSafe("您没有将外卖订单设置为成功的权限！");
                    }
                }

                @Override
                public void onTransfer(String data) {

                }

                @Override
                public void onConfirmTransferFailure(String id) {

                }

                @Override
                public void onReceiveTransfer(String id) {

                }
            });
            listView.setAdapter(adapter);
            setupFooter();

            // Starts with pull-down only. The LOAD_LIST handler enables pull-up once five or more
            // orders are listed.
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            // Labels for the bottom (pull-up) loader.
            listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
            listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");// 刷新时
            listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
            // Labels for the top (pull-down) loader.
            listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
            listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");// 下来达到一定距离时，显示的提示
            listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");// 刷新时
            listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    refreshFirstPage();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // Pull-up continues in whichever mode the last first-page load used: footer or
                    // button loads use the "0" variant, refreshes the "1" variant.
                    if (isLoadMore) {
                        loadNextPageUnfiltered();
                    } else {
                        loadNextPage();
                    }
                }
            });

        }
        return rootView;
    }

    @Override
    public void onResume() {
        // Only delegates. Returning to the fragment does not reload the list here.
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only delegates. Becoming visible does not trigger a refresh here.
        super.setUserVisibleHint(isVisibleToUser);
    }
}
