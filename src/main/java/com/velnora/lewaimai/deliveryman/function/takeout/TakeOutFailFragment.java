/*
 * Lists failed orders fetched from FAIL_ORDER_URL in a pull-to-refresh list, with paging, a
 * load-more footer and taps that open order details. Each request goes out through
 * SendRequestToServicer with a mark, and the handler routes the reply by that mark into the orders
 * list the adapter shares. createContentView builds the views once and fetches page 1 on every
 * call. Pulling down reloads page 1. The footer and the load-more button set isLoadingMore and
 * reload page 1 with flag "0". Pulling up requests the next page. isLoadingMore, page and orders
 * are shared between the request methods and the reply callbacks.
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

public class TakeOutFailFragment extends BaseFragment {

    private View rootView;
    private PullToRefreshListView listView;
    private View footerView;
    private TakeOutSuccessAdapter adapter;


    private String username;
    private String password;
    /**
     * The same list object is handed to the adapter, so each change here must be followed by
     * notifyDataSetChanged.
     */
    private  List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orders = new ArrayList<>();
    /**
     * fetchRefresh, the footer and the button set it true; fetchFirstPage sets it false. Replies
     * read it to decide whether to clear rows and whether to show the footer, and pull-up reads it
     * to choose a request.
     */
    private boolean isLoadingMore;

    private SharedPreferences prefs;
    private Date date;
    /**
     * The last page loaded. It is reset to 1 by both page-1 requests and raised only by a
     * non-empty MARK_LOAD_MORE reply.
     */
    private int page = 1;
    // 定义标记值
    private static final int MARK_DEFAULT = 0x00;
    /**
     * The requests in this class send only MARK_REFRESH and MARK_LOAD_MORE; replies with the other
     * two marks do nothing.
     */
    private static final int MARK_FIRST_PAGE = 0x01;
    private static final int MARK_REFRESH = 0x03;//下拉刷新
    private static final int MARK_LOAD_MORE = 0x04;// 上拉刷新
    private boolean flagW = true;
    private boolean initialized = false;
    private boolean flagY = false;
    private boolean flagZ = false;

    private int footerVisibility = View.GONE;

    private static int sCounter = 0;


    /**
     * Overrides BaseHandler's callbacks; which one runs for a given reply is decided inside
     * BaseHandler.
     */
    private Handler handler = new BaseHandler(activity){

        @Override
        public void onRequestComplete(Message msg) {
            super.onRequestComplete(msg);
            // listView exists only after createContentView, hence the null check before the
            // refresh spinner is stopped.
            if (listView != null) {
                listView.onRefreshComplete();
            }
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // A password error sends the user to the login screen.
            Intent intent = new Intent(activity, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            Gson gson1 = new Gson();
            if (mark == MARK_DEFAULT){
            } else if(mark ==MARK_FIRST_PAGE){

            } else if(mark ==MARK_REFRESH){ //下拉刷新
                // A plain refresh replaces the rows. A footer-triggered refresh, with
                // isLoadingMore true, keeps the current rows and appends the page-1 rows after
                // them.
                if (!isLoadingMore) {
                    orders.clear();
                }
                OrderHashBeanResponse orderHashBeanResponse = gson1.fromJson(jsonObj.toString(),OrderHashBeanResponse.class);
                if(orderHashBeanResponse.data.rows.size()>0){
                    orders.addAll(orderHashBeanResponse.data.rows);
                    // Pull-up is enabled only once 5 or more rows are held, e.g. 3 rows allow
                    // pull-down only. An empty reply leaves the mode unchanged.
                    if (orders.size() >= 5) {
                        listView.setMode(PullToRefreshBase.Mode.BOTH);
                    } else {
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                }else{
                    if (isLoadingMore) {
                        UIUtils.showToastSafe("暂无更多数据");
                    }
                }
                // The footer is hidden after a load-more reply and shown after a plain refresh.
                if (footerView != null) {
                    if (isLoadingMore) {
                        footerView.setVisibility(View.GONE);
                    } else {
                        footerView.setVisibility(View.VISIBLE);
                    }
                }
                // When a load-more reply leaves the list empty, this toast is shown on top of the
                // one above for empty rows.
                if (isLoadingMore && orders.size() == 0) {
                    UIUtils.showToastSafe("暂无更多数据", 0);
                }
                adapter.notifyDataSetChanged();
            } else if(mark == MARK_LOAD_MORE){  //上拉刷新
                OrderHashBeanResponse orderHashBeanResponse = gson1.fromJson(jsonObj.toString(),OrderHashBeanResponse.class);
                if(orderHashBeanResponse.data.rows.size()>0){
                    // The page advances only when rows arrive: from page 1, fetchNextPage asks for
                    // 2 and a non-empty reply sets page to 2. An empty reply keeps page at 1, so
                    // the next pull asks for 2 again.
                    page++;
                    orders.addAll(orderHashBeanResponse.data.rows);
                }else{
                    UIUtils.showToastSafe("暂无更多数据", 0);
                }
                adapter.notifyDataSetChanged();
            }

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        @Override
        public void onRequestError(Message msg) {
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            // Sends the URL, the raw response and the username to the crash reporter; any error
            // while reporting is ignored.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(activity, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(activity, "url", data.getString("url"));
                CrashReport.putUserData(activity, "content", msg.obj + "");
                CrashReport.putUserData(activity, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
        }
    };



    /**
     * 初始化用户名密码数据
     */
    private void loadCredentials() {
        // Preferences are read again only when no password is held. initViews fills empty
        // defaults, so an account with no saved password is looked up on every request.
        if (TextUtils.isEmpty(password)) {
            prefs = BaseApplication.getPreferences();
            username = prefs.getString("username", null);
            password = prefs.getString("password", null);
        }
    }

    private void setupListeners() {
        // 设置用户点击加载更多的监听器
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_footer, null);
        // The footer is added to the inner ListView, so it scrolls in as the last row below the
        // orders.
        listView.getRefreshableView().addFooterView(footerView);
        footerView.findViewById(R.id.tv_load).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The footer and the btn_loadmore button both reload page 1 in load-more mode, not
                // the next page.
                isLoadingMore = true;
                fetchRefresh();
            }
        });
        rootView.findViewById(R.id.btn_loadmore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLoadingMore = true;
                fetchRefresh();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * 上拉加载具体操作
     */
    public void fetchLoadMore(){
        // 获取用户登录的用户名及密码
        loadCredentials();
        String request = LewaimaiApi.FAIL_ORDER_URL;
        // Asks for page + 1 with flag "0". It is reached only from pull-up while isLoadingMore is
        // true.
        HashMap<String, String> json = PageIsNewRequest.PageIsNewRequest(username, password, request, page + 1 + "", "0");
        SendRequestToServicer.sendRequest(json,request,handler, MARK_LOAD_MORE,activity);

    }

    /**
     * 下拉刷新具体操作
     */
    public void refreshData(){
        // 拉取第一页的数据
        fetchFirstPage();
    }

    @Override
    public void initViews() {
        super.initViews();
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");

    }

    @Override
    public View createContentView() {
        // The views are built only on the first call; later calls reuse rootView but still refresh
        // page 1 below.
        if (rootView == null) {
            rootView = View.inflate(activity, R.layout.xlistview2, null);

            listView = rootView.findViewById(R.id.mylistview);
            listView.setEmptyView(rootView.findViewById(android.R.id.empty));//设置无数据提示

            // The adapter receives the shared orders list in both list arguments.
            adapter = new TakeOutSuccessAdapter(orders, getContext(),orders);
            listView.setAdapter(adapter);
            setupListeners();

            // Starts with pull-down only; the MARK_REFRESH reply switches to BOTH once enough rows
            // exist.
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            // 设置下拉刷新文本
            listView.getLoadingLayoutProxy(false, true).setPullLabel(
                    "上拉加载...");
            listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
                    "正在加载...");
            listView.getLoadingLayoutProxy(false, true).setReleaseLabel(
                    "松开加载更多...");

            listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
            listView.getLoadingLayoutProxy(true, false).setRefreshingLabel(
                    "正在刷新...");
            listView.getLoadingLayoutProxy(true, false).setReleaseLabel(
                    "松开刷新...");

            listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    refreshData();
                }

                @Override
                public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
                    // After the footer or the button has been used, pull-up sends fetchLoadMore
                    // with flag "0"; otherwise it sends fetchNextPage with flag "1".
                    if (isLoadingMore) {
                        fetchLoadMore();
                    } else {
                        fetchNextPage();
                    }
                }
            });
            // 订单点击
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Position 0 is the list's header, so position 1 maps to orders[0]. The
                        // upper bound leaves out the footer row at orders.size() + 1.
                        if (position > 0 && position <= orders.size()) {
                            final OrderHashBeanResponse.OrderInfoArray.OrderInfo info = orders.get(position - 1); // 减去列表头部所占的位置
                            Intent intent = new Intent(activity, TakeOrderDetailActivity.class);
                            // order_type is always empty, and take_orderNo falls back to an empty
                            // string when the order has no number.
                            intent.putExtra("order_type", "");
                            intent.putExtra("orderid", info.id);
                            if (!TextUtils.isEmpty(info.order_no)) {
                                intent.putExtra("take_orderNo", info.order_no);
                            } else {
                                intent.putExtra("take_orderNo", "");
                            }
                            activity.startActivity(intent);
                        }
                    }catch (Exception e){

                    }
                }
            });
            initialized = true;
        }
        // Runs on every call, including when the cached view is returned, so each content request
        // reloads page 1.
        fetchFirstPage();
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
     * 拉取第一页的数据
     */
    public void fetchFirstPage() {
        // Clears load-more mode so the reply replaces the rows; it sends flag "1" under
        // MARK_REFRESH.
        isLoadingMore = false;
        page = 1;
        // 获取用户登录的用户名及密码
        loadCredentials();
        String request = LewaimaiApi.FAIL_ORDER_URL;
        HashMap<String, String> json = PageIsNewRequest.PageIsNewRequest(username, password, request, page + "", "1");
        SendRequestToServicer.sendRequest(json,request,handler, MARK_REFRESH,activity);
    }

    /**
     * 拉取第一页的数据
     */
    public void fetchRefresh() {
        // Same request as fetchFirstPage but with flag "0" and isLoadingMore true, so the reply
        // appends instead of replacing.
        isLoadingMore = true;
        page = 1;
        // 获取用户登录的用户名及密码
        loadCredentials();
        String request = LewaimaiApi.FAIL_ORDER_URL;
        HashMap<String, String> json = PageIsNewRequest.PageIsNewRequest(username, password, request, page + "", "0");
        SendRequestToServicer.sendRequest(json,request,handler, MARK_REFRESH,activity);
    }

    /**
     * 拉取下一页的数据
     */
    public void fetchNextPage() {
        // 获取用户登录的用户名及密码
        loadCredentials();
        String request = LewaimaiApi.FAIL_ORDER_URL;
        // Asks for page + 1 with flag "1"; page itself changes only when the reply brings rows.
        HashMap<String, String> json = PageIsNewRequest.PageIsNewRequest(username, password, request, page + 1 + "", "1");
        SendRequestToServicer.sendRequest(json,request,handler, MARK_LOAD_MORE,activity);

    }

}
