/*
 * Shows a pull-to-refresh list of orders that the server returns page by page, with an optional
 * keyword search mode that switches requests from the Tongcheng_Suc endpoint to the
 * search_more_order endpoint. refreshList, retryFirstPage, loadNextPage and loadMorePage each
 * build a request from the stored credentials and send it through the shared requestHandler with a
 * mark. requestSuccess uses that mark to choose how the parsed rows are merged into orderList,
 * then notifies the adapter. currentPage, isLoadMore, isSearchMode and isRefreshing are shared
 * between the loaders, the handler and the UI listeners. The view is built once in
 * createContentView, and refreshList does nothing until that has run.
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
import com.velnora.lewaimai.deliveryman.function.takeout.adapter.TakeOutSuccessAdapter2;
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

/**
 * Lifecycle hooks (onResume, setUserVisibleHint) start a page-1 refresh whenever the fragment
 * becomes visible with its view ready.
 */
public class TakeOutSuccessFragment2 extends BaseFragment {

    private static final int MARK_INIT = 0;
    private static final int MARK_UPDATE = 1;
    private static int sLoadCount;
    /**
     * Passed to sendRequest with every page-1 request; requestSuccess switches on it and either
     * replaces or appends to the list depending on isLoadMore.
     */
    private static final int MARK_REFRESH = 3;
    /**
     * Mark for next-page requests; in requestSuccess it is the only branch that advances
     * currentPage.
     */
    private static final int MARK_LOAD_MORE = 4;
    private View footerView;
    private View rootView;
    private PullToRefreshListView listView;
    private SharedPreferences prefs;
    private TakeOutSuccessAdapter2 adapter;
    /**
     * The handler mutates this list in place and then calls notifyDataSetChanged on the adapter
     * that was built with it, so the same instance must be kept.
     */
    private List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orderList = new ArrayList<>();
    /**
     * Number of the last page merged into orderList; next-page requests ask for currentPage + 1,
     * and refreshList and retryFirstPage reset it to 1.
     */
    private int currentPage = 1;
    private int pageCount;
    private boolean isFirstLoad = true;
    /**
     * Decides whether a MARK_REFRESH response clears the list first, whether the footer is hidden,
     * and which loader a pull-up uses; retryFirstPage sets it true and refreshList sets it false.
     */
    private boolean isLoadMore;
    private Date lastRefreshDate;
    private String username;
    private String password;
    private boolean isListInitialized = false;
    private boolean isInitialized = false;
    private boolean isRequestPending = false;
    private int footerVisibility = View.GONE;

    /**
     * Shared callback target for every request this fragment sends; the mark given at send time
     * selects the branch in requestSuccess.
     */
    private Handler requestHandler = new BaseHandler(activity) {
        @Override
        public void onRequestComplete(Message msg) {
            super.onRequestComplete(msg);
            // Clearing the flag here lets onResume and setUserVisibleHint start a new refresh;
            // onRefreshComplete stops the pull indicator whether the request succeeded or not.
            isRefreshing = false;
            if (listView != null) {
                listView.onRefreshComplete();
            }
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // A rejected password sends the user to the login screen instead of updating the list.
            Intent intent = new Intent(activity, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            // Adds the request url, the raw response text and the stored username to the crash
            // report before posting the exception; any failure while reporting is swallowed so the
            // handler itself never throws.
            try {
                Bundle bundle = msg.getData();
                CrashReport.putUserData(activity, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(activity, "url", bundle.getString("url"));
                CrashReport.putUserData(activity, "content", "" + msg.obj);

                String userName = BaseApplication.getPreferences().getString("username", "");
                CrashReport.putUserData(activity, "username", userName);
                CrashReport.postCatchedException(e);
            } catch (Exception e2) {
            }
        }

        @Override
        public void onRequestError(Message msg) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            Gson gson = new Gson();
            switch (mark) {
                case MARK_REFRESH:
                    if (!isLoadMore) {
                        orderList.clear();
                    }
                    OrderHashBeanResponse response = gson.fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                    // The list mode depends on the total after merging, not on the page size: with
                    // 3 rows already shown and 2 new ones, the total of 5 turns on pull-up
                    // loading, while a total of 4 keeps pull-down only.
                    if (response.data.rows.size() > 0) {
                        orderList.addAll(response.data.rows);
                        if (orderList.size() >= 5) {
                            listView.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                    } else {
                        // An empty page only produces a toast when appending; on a plain refresh
                        // the emptied list is left for the ListView's empty view to show.
                        if (isLoadMore) {
                            UIUtils.showToastSafe("暂无更多数据");
                        }
                    }
                    // The footer with its load button is shown after a plain refresh and hidden
                    // after an appended page-1 load started from that button.
                    if (footerView != null) {
                        if (isLoadMore) {
                            footerView.setVisibility(View.GONE);
                        } else {
                            // 初始加载或刷新时显示footer
                            footerView.setVisibility(View.VISIBLE);
                        }
                    }

                    // 如果是加载更多且数据为空，显示提示
                    if (isLoadMore && orderList.size() == 0) {
                        // This second toast fires only when appending and the list is still empty
                        // after merging.
                        UIUtils.showToastSafe("暂无更多数据", Toast.LENGTH_SHORT);
                    }
                    // Runs on every MARK_REFRESH response, including empty ones, so a cleared list
                    // is redrawn as empty.
                    adapter.notifyDataSetChanged();
                    break;
                case MARK_LOAD_MORE:
                    // The page counter moves only when rows arrive: from currentPage 2, a
                    // non-empty reply to the page-3 request sets it to 3, while an empty reply
                    // leaves it at 2 so the next pull asks for page 3 again.
                    OrderHashBeanResponse response2 = gson.fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                    if (response2.data.rows.size() > 0) {
                        currentPage++;
                        orderList.addAll(response2.data.rows);
                    } else {
                        UIUtils.showToastSafe("暂无更多数据", Toast.LENGTH_SHORT);
                    }

                    adapter.notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
        }
    };


    private boolean isSearchMode = false;
    private boolean isViewReady = false;
    private boolean isRefreshing = false;
    private EditText searchEditText;

    private void initListeners() {
        // The footer is inflated with no parent and added below the list rows, so row positions in
        // the item click handler are unaffected by it.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_footer, null);
        listView.getRefreshableView().addFooterView(footerView);

        // Both the footer button and the btn_loadmore button set isLoadMore before reloading, so
        // the page-1 response is appended to orderList rather than replacing it.
        footerView.findViewById(R.id.tv_load).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击加载更多时，重置currentPage为1并加载
                isLoadMore = true;
                retryFirstPage();
            }
        });
        rootView.findViewById(R.id.btn_loadmore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击加载更多时，重置currentPage为1并加载
                isLoadMore = true;
                retryFirstPage();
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
     * TextUtils.isEmpty treats null and empty alike, so stored credentials are reread on each
     * request until a non-empty password is found; once one is found it is kept for the life of
     * the fragment.
     */
    private void loadCredentials() {
        if (TextUtils.isEmpty(password)) {
            prefs = BaseApplication.getPreferences();
            username = prefs.getString("username", null);
            password = prefs.getString("password", null);
        }
    }

    /**
     * Unlike refreshList, this passes "0" as the last page argument, keeps isLoadMore true and
     * does not set isRefreshing, so onResume can still start a refresh while this request is in
     * flight.
     */
    public void retryFirstPage() {
        // 标记为加载更多
        isLoadMore = true;
        // 重置currentPage为1
        currentPage = 1;

        // 加载凭证
        loadCredentials();

        // 根据搜索模式决定加载方式
        if (!isSearchMode) {
            // 非搜索模式，使用普通刷新方式
            HashMap<String, String> request = PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Suc, currentPage + "", "0");
            // In search mode the current text of searchEditText is read at send time, so editing
            // the box after pressing search changes later requests.
            SendRequestToServicer.sendRequest(request, LewaimaiApi.Tongcheng_Suc, requestHandler, MARK_REFRESH, activity);
        } else {
            // 搜索模式，使用搜索刷新方式
            HashMap<String, String> request = PageIsNewRequest.PageIsNewTypeKeyWordRequest(username, password, LewaimaiApi.search_more_order, currentPage + "", "0", "3", searchEditText.getText().toString());
            SendRequestToServicer.sendRequest(request, LewaimaiApi.search_more_order, requestHandler, MARK_REFRESH, activity);
        }
    }

    /**
     * Requests currentPage + 1 with "1" as the last page argument; onPullUpToRefresh calls this
     * when isLoadMore is false, that is, after a plain refresh.
     */
    public void loadNextPage() {
        // 加载凭证
        loadCredentials();

        // 根据搜索模式决定加载方式
        if (!isSearchMode) {
            // 非搜索模式，使用普通加载方式
            HashMap<String, String> request = PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Suc, currentPage + 1 + "", "1");
            // The counter is not advanced here; it only advances in the MARK_LOAD_MORE branch
            // after rows arrive, so a failed request can be retried for the same page.
            SendRequestToServicer.sendRequest(request, LewaimaiApi.Tongcheng_Suc, requestHandler, MARK_LOAD_MORE, activity);
        } else {
            // 搜索模式，使用搜索加载方式
            HashMap<String, String> request = PageIsNewRequest.PageIsNewTypeKeyWordRequest(username, password, LewaimaiApi.search_more_order, currentPage + 1 + "", "1", "3", searchEditText.getText().toString());
            SendRequestToServicer.sendRequest(request, LewaimaiApi.search_more_order, requestHandler, MARK_LOAD_MORE, activity);

        }
    }
    /**
     * Same as loadNextPage except for "0" as the last page argument; onPullUpToRefresh uses it
     * after a load started from the footer or btn_loadmore button.
     */
    public void loadMorePage() {
        // 加载凭证
        loadCredentials();

        // 根据搜索模式决定加载方式
        if (!isSearchMode) {
            // 非搜索模式，使用普通加载方式
            HashMap<String, String> request = PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Suc, currentPage + 1 + "", "0");
            SendRequestToServicer.sendRequest(request, LewaimaiApi.Tongcheng_Suc, requestHandler, MARK_LOAD_MORE, activity);
        } else {
            // 搜索模式，使用搜索加载方式
            HashMap<String, String> request = PageIsNewRequest.PageIsNewTypeKeyWordRequest(username, password, LewaimaiApi.search_more_order, currentPage + 1 + "", "0", "3", searchEditText.getText().toString());
            SendRequestToServicer.sendRequest(request, LewaimaiApi.search_more_order, requestHandler, MARK_LOAD_MORE, activity);

        }
    }

    /**
     * Guards against refreshing a hidden fragment or one whose list has not been built; the search
     * button and onResume both go through here.
     */
    public void refreshIfVisible() {
        if (getUserVisibleHint() && isViewReady && isListInitialized) {
            refreshList();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Empty-string defaults here mean loadCredentials will still reread the preferences before
        // the first request if nothing was stored yet.
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");


    }

    @Override
    public View createContentView() {
        // The view is inflated and wired only on the first call; later calls return the cached
        // rootView, so listeners and the footer are never added twice.
        if (rootView == null) {
            rootView = View.inflate(activity, R.layout.xlistview2, null);
            rootView.findViewById(R.id.ll_search_more).setVisibility(View.VISIBLE);
            searchEditText = (EditText) rootView.findViewById(R.id.et_no);
            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Clearing the text leaves search mode without reloading; the list keeps its
                    // search results until the next refresh.
                    if (TextUtils.isEmpty(searchEditText.getText().toString())) {
                        isSearchMode = false;
                    }
                }
            });
            // Pressing search with empty text falls back to the plain list; with text it switches
            // to search mode, and either way it refreshes from page 1 if visible.
            rootView.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(searchEditText.getText().toString())) {
                        isSearchMode = false;
                        refreshIfVisible();
                    } else {

                        isSearchMode = true;
                        refreshIfVisible();
                    }

                }
            });
            listView = rootView.findViewById(R.id.mylistview);
            // 将 emptyView 绑定到 ListView
            listView.setEmptyView(rootView.findViewById(android.R.id.empty));
            // orderList is passed for both list arguments, so whatever the adapter does with
            // either one reads the same data the handler fills.
            adapter = new TakeOutSuccessAdapter2(orderList, getContext(), orderList);
            listView.setAdapter(adapter);
            initListeners();
            // Starts with pull-down only; requestSuccess enables pull-up once at least 5 orders
            // are loaded.
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START); // 仅设置下拉刷新

            //初始化加载尾部
            listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
            listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
            listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
            // 设置加载头部
            listView.getLoadingLayoutProxy(true, false).setPullLabel(
                    "下拉刷新...");
            listView.getLoadingLayoutProxy(true, false).setRefreshingLabel(
                    "正在刷新...");
            listView.getLoadingLayoutProxy(true, false).setReleaseLabel(
                    "松开刷新...");
// 设置刷新监听器
            listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                // Always a full reload from page 1 that replaces the list and resets isLoadMore to
                // false.
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // 处理下拉刷新
                    refreshList(); // 刷新数据和UI
                }

                // The loader chosen depends on how the current list was built; both request
                // currentPage + 1 and differ only in the last page argument.
                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // 处理上拉加载更多
                    if (isLoadMore) {
                        // 如果已经加载更多，继续加载
                        loadMorePage(); // 加载新的数据段
                    } else {
                        // 如果未加载更多，加载下一页
                        loadNextPage(); // 加载下一页数据
                    }
                }
            });


            // 设置列表项点击事件
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Positions are offset by one: position 1 opens orderList[0], and with 3
                    // orders the footer at position 4 fails the bounds check and is ignored, as is
                    // position 0.
                    try {
                        // 当条目位置 >0，防止空数据弹出
                        if (i > 0 && i <= orderList.size()) {
                            // An empty order_no is sent as an empty extra rather than left out, so
                            // the detail screen always receives take_orderNo.
                            OrderHashBeanResponse.OrderInfoArray.OrderInfo bean = orderList.get(i - 1);
                            Intent intent = new Intent(activity, TakeOrderDetailActivity3.class);
                            intent.putExtra("order_type", "");
                            intent.putExtra("orderid", bean.id);
                            if (!TextUtils.isEmpty(bean.order_no)) {
                                intent.putExtra("take_orderNo", bean.order_no);
                            } else {
                                intent.putExtra("take_orderNo", "");
                            }
                            activity.startActivity(intent);
                        }
                    } catch (Exception e) {
                    }
                }
            });

            // isListInitialized is set only after the adapter and listeners exist, so refreshList
            // never sends a request whose response has no adapter to update.
            rootView.findViewById(R.id.ll_new_search).setVisibility(View.GONE);
            // 标记 ListView 已初始化
            isListInitialized = true;
        }
        isViewReady = false;
        // Set on every call, including when the cached view is returned, so setUserVisibleHint can
        // refresh once the view exists again.
        isViewReady = true;
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 如果当前正在刷新，则不要启动新的刷新
        if (!isRefreshing) {
            // Skipped while a refreshList request is still pending, so returning to the screen
            // during a load does not send a duplicate.
            refreshIfVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The system can call this before the view is created; isViewReady stops that early call
        // from reaching refreshList.
        if (isVisibleToUser && !isRefreshing && isViewReady) {
            // 只在 UI 已经创建且当前没有刷新操作时才触发刷新
            if (!isRefreshing) {
                refreshList();
            }
        }
    }

    public void refreshList() {
        // isLoadMore is set to false before sending so the MARK_REFRESH branch clears orderList
        // and replaces it with page 1.
        if (isListInitialized) {
            // 标记为刷新模式
            isLoadMore = false;
            // 重置currentPage
            currentPage = 1;
            // 标记当前正在刷新
            isRefreshing = true;
            // 加载凭证
            loadCredentials();
            // 根据搜索模式决定加载方式
            if (!isSearchMode) {
                // 非搜索模式，使用普通刷新方式
                HashMap<String, String> request = PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Suc, currentPage + "", "1");
                // isRefreshing stays true until onRequestComplete clears it, which holds back
                // refreshes from onResume and setUserVisibleHint until then.
                SendRequestToServicer.sendRequest(request, LewaimaiApi.Tongcheng_Suc, requestHandler, MARK_REFRESH, activity);
            } else {
                // 搜索模式，使用搜索刷新方式
                HashMap<String, String> request = PageIsNewRequest.PageIsNewTypeKeyWordRequest(
                        username,
                        password,
                        LewaimaiApi.search_more_order,
                        currentPage + "",
                        "1",
                        "3",
                        searchEditText.getText().toString()
                );
                SendRequestToServicer.sendRequest(request, LewaimaiApi.search_more_order, requestHandler, MARK_REFRESH, activity);

            }
        }
    }

}
