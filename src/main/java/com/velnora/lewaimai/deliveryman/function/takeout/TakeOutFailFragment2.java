/*
 * Shows a pull-to-refresh list of failed orders, or of keyword search results, fetched page by
 * page from the server. Every request is sent through SendRequestToServicer with the shared
 * requestHandler and a mark. MARK_LOAD_FIRST_PAGE replaces or extends orderList, and
 * MARK_LOAD_MORE appends rows and advances pageNumber. isSearchMode picks the endpoint for every
 * kind of request, and loadingMore decides whether a first-page result clears the list and which
 * pull-up request runs. isRefreshing holds back refreshes from onResume and visibility changes
 * until the handler reports that the request is complete, and refreshOrders sends nothing until
 * createContentView has set initialized.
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

public class TakeOutFailFragment2 extends BaseFragment {

    private static int sCounter = 0;
    private static final int MARK_DEFAULT = 0;
    /**
     * These marks are passed with each request and switched on in requestSuccess, where only the
     * two load marks are handled.
     */
    private static final int MARK_LOAD_FIRST_PAGE = 3;
    private static final int MARK_LOAD_MORE = 4;

    private View loadMoreFooter;
    private PullToRefreshListView pullToRefreshList;
    private Date lastUpdateTime;
    private TakeOutSuccessAdapter2 orderAdapter;
    /**
     * Holds the rows behind orderAdapter; the handler clears this list or appends to it, then
     * notifies the adapter.
     */
    private List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orderList = new ArrayList<>();
    /**
     * Last page whose rows were appended. Next-page requests ask for pageNumber + 1, and the value
     * only grows when a MARK_LOAD_MORE response has rows.
     */
    private int pageNumber = 1;
    private String username;
    private String password;
    private SharedPreferences prefs;
    private boolean viewReady = true;
    private boolean initialized = false;
    private boolean pendingRefresh = false;
    private boolean dataLoaded = false;
    /**
     * Set true by the footer or button load and by requestPageOne, false by refreshOrders. While
     * true, a first-page result is appended to the current rows instead of replacing them, the
     * footer is hidden, and pull-up uses requestMorePages.
     */
    private boolean loadingMore;
    private EditText searchInput;
    private int goneVisibility = View.GONE;
    private View rootView;
    private int scrollPosition;

    private Handler requestHandler = new BaseHandler(activity) {
        @Override
        public void onRequestComplete(Message msg) {
            // Called when the base handler finishes a request. Clearing isRefreshing lets onResume
            // and setUserVisibleHint refresh again, and onRefreshComplete stops the pull
            // animation.
            super.onRequestComplete(msg);
            isRefreshing = false;
            if (pullToRefreshList != null) {
                pullToRefreshList.onRefreshComplete();
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // A password error opens LoginActivity without finishing this screen.
            Intent intent = new Intent(activity, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            Gson gson = new Gson();
            switch (mark) {
                case MARK_LOAD_FIRST_PAGE:
                    // A pull-down refresh sets loadingMore false, so its first page replaces the
                    // list. After the footer or button load it stays true, and page 1 is appended
                    // to the rows already shown.
                    if (!loadingMore) {
                        orderList.clear();
                    }
                    OrderHashBeanResponse response = gson.fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                    if (response.data.rows.size() > 0) {
                        orderList.addAll(response.data.rows);
                        // Five or more rows also enable pull-up paging. For example, 3 rows leave
                        // only pull-down, while 5 rows switch the mode to BOTH; an empty response
                        // leaves the mode unchanged.
                        if (orderList.size() >= 5) {
                            pullToRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            pullToRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                    } else {
                        if (loadingMore) {
                            UIUtils.showToastSafe("暂无更多数据");
                        }
                    }
                    // The footer is shown after a plain refresh and hidden after a footer or
                    // button load.
                    if (loadMoreFooter != null) {
                        if (loadingMore) {
                            loadMoreFooter.setVisibility(View.GONE);
                        } else {
                            loadMoreFooter.setVisibility(View.VISIBLE);
                        }
                    }
                    // With loadingMore set, an empty response can show the no-more-data toast both
                    // above and here when the list is also empty.
                    if (loadingMore && orderList.size() == 0) {
                        UIUtils.showToastSafe("暂无更多数据", 0);
                    }
                    // Writes the whole list as JSON to standard output on every first-page
                    // response.
                    System.out.println("测试list:" + new Gson().toJson(orderList));
                    orderAdapter.notifyDataSetChanged();
                    break;
                case MARK_LOAD_MORE:
                    OrderHashBeanResponse result = gson.fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                    if (result.data.rows.size() > 0) {
                        // Only a page that had rows moves pageNumber forward. Starting at 1, the
                        // request asks for page 2; rows bring pageNumber to 2, while an empty page
                        // leaves it at 1, so the next pull-up asks for page 2 again.
                        pageNumber++;
                        orderList.addAll(result.data.rows);
                    } else {
                        UIUtils.showToastSafe("暂无更多数据", 0);
                    }
                    orderAdapter.notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            // Attaches the request URL, the raw payload and the stored username to the Bugly
            // report before posting the exception; any failure while reporting is swallowed.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(activity, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(activity, "url", data.getString("url"));
                CrashReport.putUserData(activity, "content", "" + msg.obj);
                CrashReport.putUserData(activity, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {

            }
        }

        @Override
        public void onRequestError(Message msg) {

        }
    };

    private boolean isSearchMode = false;
    private boolean isRefreshing = false;

    private void setupListeners() {
        // The footer is inflated without a parent and added to the inner ListView; the first-page
        // handler later sets its visibility.
        loadMoreFooter = LayoutInflater.from(getContext()).inflate(R.layout.layout_footer, null);
        pullToRefreshList.mRefreshableView.addFooterView(loadMoreFooter);
        loadMoreFooter.findViewById(R.id.tv_load).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The footer's text and the load-more button both restart from page 1 with
                // loadingMore set.
                loadingMore = true;
                requestPageOne();
            }
        });
        rootView.findViewById(R.id.btn_loadmore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingMore = true;
                requestPageOne();
            }
        });
        pullToRefreshList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    private void loadCredentials() {
        // Credentials are re-read from preferences only while password is empty; once non-empty,
        // the stored values are reused as they are.
        if (TextUtils.isEmpty(password)) {
            prefs = BaseApplication.getPreferences();
            username = prefs.getString("username", null);
            password = prefs.getString("password", null);
        }
    }

    public void requestPageOne() {
        // Resets to page 1 but leaves loadingMore true, so the handler appends the rows rather
        // than replacing the list.
        loadingMore = true;
        pageNumber = 1;
        loadCredentials();
        if (!isSearchMode) {
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Fail, "" + pageNumber, "0"), LewaimaiApi.Tongcheng_Fail,
                    requestHandler, MARK_LOAD_FIRST_PAGE, activity);
        } else {
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewTypeKeyWordRequest(username, password, LewaimaiApi.search_more_order, "" + pageNumber, "0", "4", searchInput.getText().toString()), LewaimaiApi.search_more_order,
                    requestHandler, MARK_LOAD_FIRST_PAGE, activity);
        }
    }

    /**
     * Asks for pageNumber + 1 under MARK_LOAD_MORE. It differs from requestMorePages only in the
     * flag argument, which is "1" here and "0" there.
     */
    public void requestNextPage() {
        loadCredentials();
        if (!isSearchMode) {
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Fail, "" + (pageNumber + 1), "1"), LewaimaiApi.Tongcheng_Fail, requestHandler, MARK_LOAD_MORE, activity);
        } else {
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewTypeKeyWordRequest(username, password, LewaimaiApi.search_more_order, "" + (pageNumber + 1), "1", "4", searchInput.getText().toString()), LewaimaiApi.search_more_order, requestHandler, MARK_LOAD_MORE, activity);
        }
    }

    public void requestMorePages() {
        loadCredentials();
        if (!isSearchMode) {
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Fail, "" + (pageNumber + 1), "0"), LewaimaiApi.Tongcheng_Fail, requestHandler, MARK_LOAD_MORE, activity);
        } else {
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewTypeKeyWordRequest(username, password, LewaimaiApi.search_more_order, "" + (pageNumber + 1), "0", "4", searchInput.getText().toString()), LewaimaiApi.search_more_order, requestHandler, MARK_LOAD_MORE, activity);
        }
    }

    public void refreshIfVisible() {
        // All three conditions must hold; initialized stays false until createContentView has
        // built the list.
        if (getUserVisibleHint() && viewReady && initialized) {
            refreshOrders();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Uses empty-string defaults here, whereas loadCredentials uses null defaults.
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
    }

    @Override
    public View createContentView() {
        // The views are built once, and later calls return the same rootView, so listeners are not
        // attached twice.
        if (rootView == null) {
            rootView = View.inflate(activity, R.layout.xlistview2, null);
            rootView.findViewById(R.id.ll_search_more).setVisibility(View.VISIBLE);
            searchInput = (EditText) rootView.findViewById(R.id.et_no);
            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Emptying the search box returns to the plain failed-order list on the next
                    // request.
                    if (TextUtils.isEmpty(searchInput.getText().toString())) {
                        isSearchMode = false;
                    }
                }
            });
            rootView.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty box searches nothing; it falls back to the plain failed-order list.
                    isSearchMode = !TextUtils.isEmpty(searchInput.getText().toString());
                    // refreshIfVisible sends nothing while the fragment is not visible to the
                    // user.
                    refreshIfVisible();
                }
            });
            pullToRefreshList = (PullToRefreshListView) rootView.findViewById(R.id.mylistview);
            pullToRefreshList.setEmptyView(rootView.findViewById(android.R.id.empty));
            orderAdapter = new TakeOutSuccessAdapter2(orderList, getContext(), orderList);
            pullToRefreshList.setAdapter(orderAdapter);
            setupListeners();
            // Starts with pull-down only; requestSuccess widens this to BOTH once five rows are
            // loaded.
            pullToRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            // The (false, true) proxy sets the pull-up labels, and the (true, false) proxy sets
            // the pull-down labels.
            pullToRefreshList.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
            pullToRefreshList.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
            pullToRefreshList.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
            pullToRefreshList.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
            pullToRefreshList.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
            pullToRefreshList.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
            pullToRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    refreshOrders();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // After a footer or button load, pull-up uses requestMorePages; otherwise it
                    // uses requestNextPage.
                    if (loadingMore) {
                        requestMorePages();
                    } else {
                        requestNextPage();
                    }
                }
            });
            pullToRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // List positions are offset by one, so position 1 opens orderList.get(0).
                        // Position 0 and positions past the last order, such as the footer, are
                        // ignored.
                        if (position > 0 && position <= orderList.size()) {
                            OrderHashBeanResponse.OrderInfoArray.OrderInfo orderInfo = orderList
                                    .get(position - 1);
                            Intent intent = new Intent(activity, TakeOrderDetailActivity3.class);
                            intent.putExtra("order_type", "");
                            intent.putExtra("orderid", orderInfo.id);
                            // TextUtils.isEmpty also covers null, so take_orderNo always receives
                            // a string.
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
            rootView.findViewById(R.id.ll_new_search).setVisibility(View.GONE);
            initialized = true; // 标记初始化完成
        }
        viewReady = false;
        viewReady = true;
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh while one is already in flight, so resuming does not send a second
        // request.
        if (!isRefreshing) {
            refreshIfVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before the views exist; in that case refreshOrders does nothing because
        // initialized is still false.
        if (isVisibleToUser && viewReady && !isRefreshing) {
            refreshOrders();
        }
    }

    // 刷新订单数据的方法
    public void refreshOrders() {
        // Guarded by initialized because setUserVisibleHint can call this before createContentView
        // has run.
        if (initialized) {
            // Clearing loadingMore makes the handler replace the list, and isRefreshing stays true
            // until onRequestComplete.
            loadingMore = false;
            pageNumber = 1;
            isRefreshing = true;
            loadCredentials();
            if (!isSearchMode) {
                SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Fail, "" + pageNumber, "1"), LewaimaiApi.Tongcheng_Fail, requestHandler, MARK_LOAD_FIRST_PAGE, activity);
            } else {
                SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewTypeKeyWordRequest(username, password, LewaimaiApi.search_more_order, "" + pageNumber, "1", "4", searchInput.getText().toString()), LewaimaiApi.search_more_order, requestHandler, MARK_LOAD_FIRST_PAGE, activity);
            }
        }
    }
}
