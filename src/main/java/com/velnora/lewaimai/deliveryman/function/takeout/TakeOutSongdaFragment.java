/*
 * Shows a paged list of orders in a pull-to-refresh list, with a footer and a search bar. Orders
 * come from the Tongcheng_Songda endpoint, or from search_more_order with a keyword while search
 * mode is on. Every request goes through SendRequestToServicer with requestHandler, and the mark
 * passed along decides in requestSuccess whether the response replaces or extends orderList, which
 * the adapter renders directly. Refreshes start from visibility changes, onResume, pull-down, the
 * search button, and the hosting activity through refreshIfVisible. Loading more starts from
 * pull-up and the two footer controls, and all of these paths read or reset currentPage,
 * isLoadMore and isSearchMode.
 */
package com.velnora.lewaimai.deliveryman.function.takeout;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.velnora.lewaimai.deliveryman.function.takeout.adapter.TakeOutSuccessAdapter2;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.OrderHashBeanResponse;
import com.velnora.lewaimai.deliveryman.javabean.PageIsNewRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class TakeOutSongdaFragment extends BaseFragment {

    private static final int MARK_NONE = 0;
    private static final int MARK_FIRST = 1;
    private PullToRefreshListView pullListView;
    /**
     * The same list instance is handed to the adapter, so requestSuccess only has to mutate it and
     * call notifyDataSetChanged.
     */
    private List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orderList = new ArrayList<>();
    private TakeOutSuccessAdapter2 adapter;
    /**
     * The 1-based page last confirmed by the server. Load-more requests ask for currentPage + 1,
     * and the counter advances only when that page returns rows.
     */
    private int currentPage = 1;
    private Date lastRefreshDate;
    private boolean autoRefresh = true;
    private String username, password;
    /**
     * Set once the root view and list are built. refreshOrders does nothing until then.
     */
    private boolean viewReady = false;
    private boolean needRefresh = false;
    private boolean loadedOnce = false;
    private int pendingPage;
    private int defaultVisibility = View.GONE;
    private View footerView;
    private static final int MARK_REFRESH = 3;
    private static final int MARK_LOAD_MORE = 4;

    /**
     * Chooses between two behaviours. When true, a MARK_REFRESH response is appended instead of
     * replacing the list, and pull-up uses loadNextPageByStart; when false, it uses
     * loadNextPageByEnd.
     */
    private boolean isLoadMore;
    private static int counter;

    /**
     * 请求数据，处理结果的接口
     */

    private Handler requestHandler = new BaseHandler(activity) {
        // Runs for every finished request, whatever its outcome. It clears isRequesting, which
        // re-enables the refresh in onResume and setUserVisibleHint, and it stops the
        // pull-to-refresh spinner.
        @Override
        public void onRequestComplete(Message msg) {
            super.onRequestComplete(msg);
            isRequesting = false;
            if (pullListView != null) {
                pullListView.onRefreshComplete();
            }

        }

        @Override
        public void onRequestError(Message msg) {

        }

        // A credential rejection from the server sends the user to LoginActivity; the list is left
        // as it is.
        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            Intent intentPassErr = new Intent(activity, LoginActivity.class);
            startActivity(intentPassErr);
        }

        // Both marks parse the body into OrderHashBeanResponse. MARK_REFRESH rebuilds or extends
        // the list, while MARK_LOAD_MORE appends the next page and advances currentPage.
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            Gson gson = new Gson();
            if (mark == MARK_REFRESH) {
                // A plain refresh replaces the list. After reloadFirstPage, isLoadMore is true, so
                // page 1 is appended to the rows already shown.
                if (!isLoadMore) {
                    orderList.clear();
                }
                OrderHashBeanResponse Response = gson.fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                if (Response.data.rows.size() > 0) {
                    orderList.addAll(Response.data.rows);
                    // Pull-up is enabled only once at least five orders are shown. For example,
                    // three rows leave only pull-down available, while five or more allow both
                    // directions.
                    if (orderList.size() >= 5) {
                        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
                    } else {
                        pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                } else {
                    if (isLoadMore) {
                        UIUtils.showToastSafe("暂无更多数据");
                    }
                }
                // The footer is hidden after a reloadFirstPage response and shown again after a
                // plain refresh.
                if (footerView != null) {
                    if (isLoadMore) {
                        footerView.setVisibility(View.GONE);
                    } else {
                        footerView.setVisibility(View.VISIBLE);
                    }
                }
                if (isLoadMore) {
                    if (orderList.size() == 0) {
                        UIUtils.showToastSafe("暂无更多数据", 0);
                    }
                }
                adapter.notifyDataSetChanged();
            } else if (mark == MARK_LOAD_MORE) {
                OrderHashBeanResponse Response = gson.fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                if (Response.data.rows.size() > 0) {
                    currentPage += 1;
                    orderList.addAll(Response.data.rows);
                } else {
                    UIUtils.showToastSafe("暂无更多数据", 0);
                }
                adapter.notifyDataSetChanged();
            }
        }

        // Reports a response that could not be handled to the Bugly crash reporter, together with
        // the request url, the raw message content and the stored username. Any failure while
        // reporting is ignored.
        @Override
        public void requstJsonError(Message msg, Exception e) {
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

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }
    };
    /**
     * Both the footer's tv_load text and the btn_loadmore button call reloadFirstPage with
     * isLoadMore set, which fetches page 1 again and appends it.
     */
    private void setupListView() {
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_footer, null);
        pullListView.getRefreshableView().addFooterView(footerView);
        footerView.findViewById(R.id.tv_load).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLoadMore = true;
                reloadFirstPage();
            }
        });

        rootView.findViewById(R.id.btn_loadmore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLoadMore = true;
                reloadFirstPage();
            }
        });


        pullListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }


    /**
     * Sends page 1 with the "0" flag under MARK_REFRESH. Because isLoadMore is set to true here,
     * requestSuccess appends the rows and hides the footer.
     */
    public void reloadFirstPage() {
        isLoadMore = true;
        currentPage = 1;
        loadCredentials();
        // In search mode, the request goes to search_more_order with type "2" and the current text
        // of the search field as the keyword.
        if (!isSearchMode){
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Songda, currentPage + "", "0"), LewaimaiApi.Tongcheng_Songda, requestHandler, MARK_REFRESH, activity);
        }else {
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewTypeKeyWordRequest(username, password, LewaimaiApi.search_more_order, currentPage + "", "0", "2", searchEditText.getText().toString()), LewaimaiApi.search_more_order, requestHandler, MARK_REFRESH, activity);
        }
    }

    /**
     * Reads the stored credentials only when the password is still empty, so values cached by
     * initViews are reused.
     */
    private void loadCredentials() {
        if (TextUtils.isEmpty(password)) {
            preferences = BaseApplication.getPreferences();
            username = preferences.getString("username", null);
            password = preferences.getString("password", null);
        }
    }

    /**
     * Requests currentPage + 1 with the "1" flag, the same flag refreshOrders uses. Pull-up
     * chooses this variant after a plain refresh.
     */
    public void loadNextPageByEnd() {
        loadCredentials();
        if (!isSearchMode) {
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Songda, currentPage + 1 + "", "1"), LewaimaiApi.Tongcheng_Songda, requestHandler, MARK_LOAD_MORE, activity);
        }else {
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewTypeKeyWordRequest(username, password, LewaimaiApi.search_more_order, currentPage + 1 + "", "1", "2", searchEditText.getText().toString()), LewaimaiApi.search_more_order, requestHandler, MARK_LOAD_MORE, activity);
        }
    }

    /**
     * Requests currentPage + 1 with the "0" flag, the same flag reloadFirstPage uses. Pull-up
     * chooses this variant after a reload.
     */
    public void loadNextPageByStart() {
        loadCredentials();
        if (!isSearchMode) {
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Songda, currentPage + 1 + "", "0"), LewaimaiApi.Tongcheng_Songda, requestHandler, MARK_LOAD_MORE, activity);
        }else {
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewTypeKeyWordRequest(username, password, LewaimaiApi.search_more_order, currentPage + 1 + "", "0", "2", searchEditText.getText().toString()), LewaimaiApi.search_more_order, requestHandler, MARK_LOAD_MORE, activity);
        }

    }

    /**
     * Refreshes only while the fragment is the visible page and its view is built. The activity
     * calls this after consuming a refresh flag, and the search button calls it too, so a hidden
     * fragment ignores both.
     */
    public void refreshIfVisible() {
        System.out.println("更多送达4");
        if (getUserVisibleHint() && viewReady && contentReady) {
            refreshOrders();
        }
    }

    private SharedPreferences preferences;

    /**
     * Caches the credentials, with empty strings as defaults. An empty password makes
     * loadCredentials read the preferences again before each request.
     */
    @Override
    public void initViews() {
        super.initViews();
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
    }

    private View rootView;
    /**
     * Clearing the field switches search mode off but does not reload. The list changes only on
     * the next refresh or search click.
     */
    private void setupSearchView() {
        rootView.findViewById(R.id.ll_search_more).setVisibility(View.VISIBLE);
        searchEditText = (EditText) rootView.findViewById(R.id.et_no);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(searchEditText.getText().toString())) {
                    isSearchMode = false;
                }
            }
        });
        rootView.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty keyword runs a normal refresh, and any other text runs a keyword
                // search. Either way nothing happens unless refreshIfVisible finds the fragment
                // visible.
                if (TextUtils.isEmpty(searchEditText.getText().toString())) {
                    isSearchMode = false;
                    refreshIfVisible();
                } else {
                    isSearchMode = true;
                    refreshIfVisible();
                }
            }
        });
    }
    /**
     * The view tree is built only on the first call and reused afterwards, so listeners and the
     * footer are attached once. contentReady is set to true on every call.
     */
    private View createPullToRefreshAdapterListView() {
        if (rootView == null){
            rootView = View.inflate(activity, R.layout.xlistview2, null);
            setupSearchView();
            pullListView = (PullToRefreshListView)rootView.findViewById(R.id.mylistview);
            pullListView.setEmptyView(rootView.findViewById(android.R.id.empty));
            // orderList is passed for both list arguments, so the adapter shares the fragment's
            // data.
            adapter = new TakeOutSuccessAdapter2(orderList, getContext(), orderList);
            pullListView.setAdapter(adapter);
            setupListView();
            //设置刷新模式
            pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            //设置上拉的标签
            pullListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
            // The (false, true) proxy labels the bottom pull-up layout, and the (true, false)
            // calls below label the top pull-down layout.
            pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
            pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");

            pullListView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
            pullListView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
            pullListView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

            /**
             * 下拉刷新
             */
            pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                // Pull-down always performs a full replace starting from page 1.
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    refreshOrders();
                }

                /**
                 * 上拉加载更多
                 */

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // The paging variant follows the flag used by the last page-1 load. A reload
                    // uses "0" and a plain refresh uses "1", so the next page keeps the same flag.
                    if (isLoadMore) {
                        loadNextPageByStart();
                    } else {
                        loadNextPageByEnd();
                    }
                }
            });

            /**
             * 订单的点击事件
             */
            pullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    try {
                        // List positions are shifted by one from orderList. Position 0 is
                        // excluded, position 1 maps to orderList[0], and positions past
                        // orderList.size(), such as the footer, are skipped.
                        if (position > 0 && position <= orderList.size()) {
                            OrderHashBeanResponse.OrderInfoArray.OrderInfo orderInfo = orderList.get(position - 1);

                            Intent intent = new Intent(TakeOutSongdaFragment.this.activity, TakeOrderDetailActivity3.class);
                            intent.putExtra("order_type", "");
                            intent.putExtra("orderid", orderInfo.id);
                            if (!TextUtils.isEmpty(orderInfo.order_no)) {
                                intent.putExtra("take_orderNo", orderInfo.order_no);
                            } else {
                                intent.putExtra("take_orderNo", "");
                            }
                            TakeOutSongdaFragment.this.activity.startActivity(intent);
                        }
                    } catch (Exception e){

                    }
                }
            });

            // The second search bar is hidden; only ll_search_more from setupSearchView stays
            // visible.
            rootView.findViewById(R.id.ll_new_search).setVisibility(View.GONE);
            viewReady = true;
        }
        contentReady = false;
        System.out.println("更多送达1"+getUserVisibleHint());
        contentReady = true;
        return rootView;
    }

    /**
     * 内容视图是否准备好
     */
    private boolean contentReady = false;
    private EditText searchEditText;
    private boolean isSearchMode = false;
    /**
     * True from the moment refreshOrders sends until onRequestComplete runs. It keeps onResume and
     * setUserVisibleHint from sending overlapping refreshes.
     */
    private boolean isRequesting = false;
    @Override
    public View createContentView() {
        return createPullToRefreshAdapterListView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume while this page is the visible one and no request is in
        // flight.
        if (getUserVisibleHint() && viewReady && contentReady && !isRequesting) {
            System.out.println("更多送达2");
            refreshOrders();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming the visible pager page triggers a refresh once content is ready. A call that
        // comes before createContentView has run is skipped.
        if (isVisibleToUser && contentReady && !isRequesting) {
            System.out.println("更多送达3");
            refreshOrders();
        }
    }

    /**
     * Resets to page 1 with isLoadMore set to false and sends with the "1" flag. requestSuccess
     * then clears the list, replaces its contents and shows the footer.
     */
    public void refreshOrders() {
        if (viewReady) {
            isLoadMore = false;
            currentPage = 1;
            isRequesting = true;
            loadCredentials();
            if (!isSearchMode) {
                SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Songda, "" + currentPage, "1"), LewaimaiApi.Tongcheng_Songda, requestHandler, MARK_REFRESH, activity);
            } else {
                SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewTypeKeyWordRequest(username, password, LewaimaiApi.search_more_order, currentPage + "", "1", "2", searchEditText.getText().toString()), LewaimaiApi.search_more_order, requestHandler, MARK_REFRESH, activity);
            }
        }
    }
}
