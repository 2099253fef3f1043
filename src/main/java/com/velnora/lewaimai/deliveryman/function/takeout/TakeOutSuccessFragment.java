/*
 * Shows the courier's completed takeout orders, fetched page by page from the server, in a
 * pull-to-refresh list. createContentView builds the list once and requests page 1 each time it
 * runs. Pull gestures, the footer link and the load-more button send requests through
 * SendRequestToServicer. Their replies come back to requestHandler tagged MARK_REFRESH or
 * MARK_LOAD_MORE. The shared flag isLoadingMore picks the last request argument ("0" when true,
 * "1" when false) and decides whether a refresh reply clears orderList or appends to it. pageIndex
 * advances only when a paged reply brings rows.
 */
package com.velnora.lewaimai.deliveryman.function.takeout;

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
import com.velnora.lewaimai.deliveryman.function.takeout.adapter.TakeOutSuccessAdapter;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.OrderHashBeanResponse;
import com.velnora.lewaimai.deliveryman.javabean.PageIsNewRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class TakeOutSuccessFragment extends BaseFragment {
    /**
     * Tag sent with page-1 requests and handed back to requestSuccess as mark; these replies clear
     * or extend orderList depending on isLoadingMore.
     */
    private static final int MARK_REFRESH = 3;
    /**
     * Tag for next-page requests; their replies append rows and advance pageIndex.
     */
    private static final int MARK_LOAD_MORE = 4;

    //订单列表数据
    private List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orderList = new ArrayList<OrderHashBeanResponse.OrderInfoArray.OrderInfo>();
    private View rootView;
    private PullToRefreshListView listView;
    private TakeOutSuccessAdapter orderAdapter;
    /**
     * Holds the last page that came back with rows; next-page requests ask for pageIndex + 1. For
     * example, after page 1, a pull-up asks for 2; if page 2 is empty, pageIndex stays 1 and the
     * next pull-up asks for 2 again.
     */
    private int pageIndex = 1; //当前页码
    private boolean autoRefresh = true;
    private boolean listInitialized = false;
    private Date lastUpdateDate;
    private boolean stateFlag = false;
    private boolean secondaryFlag = false;
    private static int pendingCount;
    private SharedPreferences prefs;
    private String username, password;
    private int pageSize = 8;

    /**
     * Created in initFooterAndListeners; requestSuccess hides it after a refresh reply in
     * load-more mode and shows it otherwise.
     */
    private View footerView;

    /** 为 true 时按非新订单模式请求 */
    private boolean isLoadingMore;

    /**
     * Reads stored credentials only while password is empty. initViews stores "" as the default,
     * which triggers a reread here; here the default is null, so a missing key leaves the field
     * null.
     */
    private void loadCredentials() {
        if (TextUtils.isEmpty(password)) {
            prefs = BaseApplication.getPreferences();
            username = prefs.getString("username", null);
            password = prefs.getString("password", null);
        }
    }

    /**
     * The footer is inflated without a parent and added to the inner ListView of the
     * pull-to-refresh widget, below the last order row.
     */
    private void initFooterAndListeners() {
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_footer, null);
        listView.getRefreshableView().addFooterView(footerView);

        // Tapping the footer switches to load-more mode and restarts from page 1 with "0".
        footerView.findViewById(R.id.tv_load).setOnClickListener(new View.OnClickListener() { // 加载更多监听器
            @Override
            public void onClick(View view) {
                isLoadingMore = true;
                reloadFromStart();
            }
        });

        // The separate load-more button does exactly what the footer tap does.
        rootView.findViewById(R.id.btn_loadmore).setOnClickListener(new View.OnClickListener() { // 加载更多按钮
            @Override
            public void onClick(View v) {
                isLoadingMore = true;
                reloadFromStart();
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * Asks for page pageIndex + 1 with "0"; pull-up uses this while isLoadingMore is true.
     */
    public void loadMoreOrders() {
        loadCredentials();
        String urlPath = LewaimaiApi.SUCCESS_ORDER_URL;
        HashMap<String, String> jsonObject = PageIsNewRequest.PageIsNewRequest(username, password, urlPath, pageIndex + 1 + "", "0");
        SendRequestToServicer.sendRequest(jsonObject, urlPath, requestHandler, MARK_LOAD_MORE, activity);
    }

    /**
     * Public entry that behaves like a pull-down.
     */
    public void refreshOrders() {
        requestFirstPage();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Fills credentials with "" defaults, so loadCredentials rereads them later if no password
        // was stored.
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
    }

    @Override
    public View createContentView() {
        // The view tree, adapter and listeners are built only on the first call; later calls reuse
        // rootView.
        if (rootView == null) {
            rootView = View.inflate(activity, R.layout.xlistview2, null);
            listView = (PullToRefreshListView) rootView.findViewById(R.id.mylistview);
            listView.setEmptyView(rootView.findViewById(android.R.id.empty));
            // The adapter is given orderList in both list arguments.
            orderAdapter = new TakeOutSuccessAdapter(orderList, getContext(), orderList);
            listView.setAdapter(orderAdapter);
            //初始化底部布局
            initFooterAndListeners();

            // Starts with pull-down only; requestSuccess enables pull-up once the list holds 5 or
            // more orders.
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START); //默认仅打开下拉刷新
            listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");// 上拉时显示的提示
            listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");// 刷新时
            listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");// 上拉达到一定距离时，显示的提示
            listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
            listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
            listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
            listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    requestFirstPage();
                }

                @Override
                public void onPullUpToRefresh(
                        PullToRefreshBase<ListView> pullToRefreshBase) {
                    // Pull-up continues in whichever mode the last page-1 request set.
                    if (isLoadingMore) {
                        loadMoreOrders();
                    } else {
                        loadNextPage();
                    }
                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    try {
                        // Position 0 is taken by a header row, so row n maps to orderList index n
                        // - 1. With 3 orders, positions 1 to 3 open details, and the footer at
                        // position 4 fails the bound and is ignored.
                        if (position > 0 && position <= orderList.size()) {
                            OrderHashBeanResponse.OrderInfoArray.OrderInfo myOrderInfo = orderList.get(position - 1);
                            Intent intent = new Intent(activity, TakeOrderDetailActivity.class);
                            intent.putExtra("order_type", "");
                            intent.putExtra("orderid", myOrderInfo.id);
                            // An empty or null order number is sent as "", so the detail screen
                            // always gets the take_orderNo extra.
                            if (!TextUtils.isEmpty(myOrderInfo.order_no)) {
                                intent.putExtra("take_orderNo", myOrderInfo.order_no);
                            } else {
                                intent.putExtra("take_orderNo", "");
                            }
                            activity.startActivity(intent);
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
            listInitialized = true;
        }

        //加载第一页
        requestFirstPage();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * Resets to normal mode and page 1 and sends "1". Its MARK_REFRESH reply clears orderList
     * before adding the new rows.
     */
    public void requestFirstPage() {
        isLoadingMore = false;
        pageIndex = 1;
        loadCredentials();
        String urlPath = LewaimaiApi.SUCCESS_ORDER_URL;
        HashMap<String, String> jsonObject = PageIsNewRequest.PageIsNewRequest(username, password, urlPath, pageIndex + "", "1");
        SendRequestToServicer.sendRequest(jsonObject, urlPath, requestHandler, MARK_REFRESH, activity);
    }

    /**
     * Also fetches page 1, but with "0" and isLoadingMore set. Its MARK_REFRESH reply is therefore
     * appended to the current orderList rather than replacing it.
     */
    public void reloadFromStart() {
        isLoadingMore = true;
        pageIndex = 1;
        loadCredentials();
        String urlPath = LewaimaiApi.SUCCESS_ORDER_URL;
        HashMap<String, String> jsonObject = PageIsNewRequest.PageIsNewRequest(username, password, urlPath, pageIndex + "", "0");
        SendRequestToServicer.sendRequest(jsonObject, urlPath, requestHandler, MARK_REFRESH, activity);
    }


    /**
     * Next-page request in normal mode: asks for pageIndex + 1 with "1".
     */
    public void loadNextPage() {
        loadCredentials();
        String urlPath = LewaimaiApi.SUCCESS_ORDER_URL;
        HashMap<String, String> jsonObject = PageIsNewRequest.PageIsNewRequest(username, password, urlPath, pageIndex + 1 + "", "1");
        SendRequestToServicer.sendRequest(jsonObject, urlPath, requestHandler, MARK_LOAD_MORE, activity);
    }


    /**
     * listview的handler
     */
    private Handler requestHandler = new BaseHandler(activity) {
        // Called after each request finishes; it ends the pull animation once the base handling is
        // done. listView is null until createContentView has run.
        @Override
        public void onRequestComplete(Message msg) {
            super.onRequestComplete(msg);
            if (listView != null) {
                listView.onRefreshComplete();
            }
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            // Attaches the request url, the raw reply and the stored username to the crash report,
            // then posts the parse exception. Any error while reporting is swallowed.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(activity, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(activity, "url", data.getString("url"));
                CrashReport.putUserData(activity, "content", msg.obj + "");
                CrashReport.putUserData(activity, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception ig) {
            }
        }

        @Override
        public void onRequestError(Message msg) {
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // A credential rejection sends the user to the login screen.
            Intent it = new Intent(activity, LoginActivity.class);
            startActivity(it);
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // A reply is parsed into OrderHashBeanResponse and routed by the mark that was sent
            // with its request.
            Gson gson = new Gson();
            switch (mark) {
                case MARK_REFRESH:
                    // Only normal-mode refreshes replace the list; in load-more mode page 1 is
                    // added to what is already shown.
                    if (!isLoadingMore) {
                        orderList.clear();
                    }
                    OrderHashBeanResponse response = gson.fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                    if (response.data.rows.size() > 0) {
                        orderList.addAll(response.data.rows);
                        // Enables pull-up only when there are enough rows to scroll. For example,
                        // 4 orders keep pull-down only, while 5 enable both directions.
                        if (orderList.size() >= 5) {
                            listView.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                    } else if (isLoadingMore) {
                        UIUtils.showToastSafe("暂无更多数据");
                    }
                    if (footerView != null) {
                        // In load-more mode the footer is hidden, so only the separate button can
                        // request more.
                        if (isLoadingMore) {
                            footerView.setVisibility(View.GONE);
                        } else {
                            footerView.setVisibility(View.VISIBLE);
                        }
                    }

                    // If load-more mode ends with no orders at all, a short toast is shown as
                    // well.
                    if (isLoadingMore && orderList.size() == 0) {
                        UIUtils.showToastSafe("暂无更多数据", Toast.LENGTH_SHORT);
                    }
                    orderAdapter.notifyDataSetChanged();
                    break;
                case MARK_LOAD_MORE: //翻页更多
                    OrderHashBeanResponse load_response = gson.fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                    if (load_response.data.rows.size() > 0) {
                        // pageIndex is advanced only when rows arrive, so an empty page is
                        // requested again on the next pull-up.
                        pageIndex++;
                        orderList.addAll(load_response.data.rows);
                    } else {
                        // An empty next page leaves the list unchanged and tells the user there is
                        // nothing more.
                        UIUtils.showToastSafe("暂无更多数据", Toast.LENGTH_SHORT);
                    }
                    orderAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };
}
