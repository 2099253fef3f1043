/*
 * Shows a paged, pull-to-refresh list of orders fetched from the server, filtered by the keyword
 * in the search box when search mode is on. Each loader sends its request through
 * SendRequestToServicer with the shared handler and tags it MODE_REFRESH or MODE_LOAD_MORE. The
 * handler's requestSuccess parses the JSON with Gson into the orders list, which the adapter shows
 * directly. Shared flags steer the flow: isSearching picks the endpoint, isLoadingMore picks
 * whether a first-page reply replaces or extends the list, pageIndex tracks the last page fetched,
 * and isRefreshing blocks duplicate refreshes. createContentView must run before any load, since
 * it creates the views the loaders and the handler use.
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
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class JiaoFuFragment extends BaseFragment {

    private static int sLastMode;
    private static final int MODE_SEARCH = 1;
    private static final int MODE_DEFAULT = 0;

    /**
     * Request marks passed to sendRequest and handed back as mark to requestSuccess, which
     * branches on them: 3 for a first-page load, 4 for a following page.
     */
    private static final int MODE_REFRESH = 3;
    private static final int MODE_LOAD_MORE = 4;
    private View rootView;

    private PullToRefreshListView listView;
    private TakeOutSuccessAdapter2 adapter;
    private Date refreshDate;


    private String username;
    private String password;
    /**
     * Backing list shared with the adapter through its constructor, so it is changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orders = new ArrayList<OrderHashBeanResponse.OrderInfoArray.OrderInfo>();
    /**
     * Last page appended; loaders reset it to 1, and MODE_LOAD_MORE replies raise it only when the
     * page brings rows.
     */
    private int pageIndex = 1;//页数
    private boolean firstLoad = true;

    private View footerView;
    private int loadedCount;
    /**
     * True after loadFirstPage, false after refreshList; decides whether a first-page reply clears
     * orders and whether pull-up calls loadNextPageFromTop or loadNextPage.
     */
    private boolean isLoadingMore;
    private EditText searchEdit;
    /**
     * Set once the view tree is built; refreshList does nothing before that.
     */
    private boolean viewCreated = false;//判断试图是否已经创建
    private boolean needsReload = false;
    private boolean isPaused = false;
    private int footerVisibility = View.GONE;

    /**
     * Shared by every loader; the mark sent with each request selects the branch taken in
     * requestSuccess.
     */
    private Handler handler = new BaseHandler(activity) {
        @Override
        public void onRequestComplete(Message msg) {
            super.onRequestComplete(msg);
            // Clearing the flag lets onResume and setUserVisibleHint start refreshes again, and
            // stopping the indicator ends the pull gesture.
            isRefreshing = false;
            if (listView != null) {
                listView.onRefreshComplete();
            }
        }

        ;

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            OrderHashBeanResponse response;
            Gson gson = new Gson();
            switch (mark) {
                case MODE_REFRESH:
                    // A reply to loadFirstPage keeps the current rows and appends page 1 to them;
                    // only a refreshList reply, with isLoadingMore false, replaces them.
                    if (!isLoadingMore) {
                        orders.clear();
                    }
                    response = gson.fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                    if (response.data.rows.size() > 0) {
                        orders.addAll(response.data.rows);
                        // Pull-up is offered only once 5 or more orders are shown: 3 rows leave
                        // only pull-down, 7 rows enable both directions.
                        if (orders.size() >= 5) {
                            listView.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                    } else {
                        if (isLoadingMore) {
                            UIUtils.showToastSafe("暂无更多数据");
                        }
                    }
                    // The footer is hidden after a loadFirstPage reply and shown again after a
                    // plain refresh.
                    if (footerView != null) {
                        if (isLoadingMore) {
                            footerView.setVisibility(View.GONE);
                        } else {
                            footerView.setVisibility(View.VISIBLE);
                        }
                    }

                    if (isLoadingMore && orders.size() == 0) {
                        UIUtils.showToastSafe("暂无更多数据", Toast.LENGTH_SHORT);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case MODE_LOAD_MORE:
                    response = gson.fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                    // pageIndex moves only on a non-empty page, so an empty reply makes the next
                    // pull-up ask for the same page again; with pageIndex 1 the request is page 2,
                    // a reply with rows sets pageIndex to 2, and the next request is page 3.
                    if (response.data.rows.size() > 0) {
                        pageIndex++;
                        orders.addAll(response.data.rows);
                    } else {
                        UIUtils.showToastSafe("暂无更多数据", Toast.LENGTH_SHORT);
                    }
                    adapter.notifyDataSetChanged();
                    break;

                default:
                    break;
            }
        }

        ;

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // The stored credentials were rejected, so the login screen is opened over the current
            // activity.
            Intent intent = new Intent(activity, LoginActivity.class);
            startActivity(intent);
        }

        ;

        @Override
        public void onRequestError(Message msg) {

        }

        ;

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        ;

        @Override
        public void requstJsonError(Message msg, Exception e) {
            // Attaches the request URL, the raw response and the stored username to a
            // caught-exception report; any failure while reporting is swallowed so this callback
            // never throws.
            try {
                Bundle bundle = msg.getData();
                CrashReport.putUserData(activity, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(activity, "url", bundle.getString("url"));
                CrashReport.putUserData(activity, "content", "" + msg.obj);
                CrashReport.putUserData(activity, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);  // bugly会将这个throwable上报
            } catch (Exception e2) {
            }

        }

        ;
    };
    private SharedPreferences prefs;
    private boolean isSearching = false;
    private boolean isRefreshing = false;
    private boolean isPageReady = false;

    private void initListeners() {
        // Needs listView and rootView, so it must run after createContentView has assigned them.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_footer, null);
        // The footer goes on the inner ListView, which is why the click handler ignores positions
        // past the orders.
        listView.getRefreshableView().addFooterView(footerView);
        // Both load controls start the alternate first-page sequence through loadFirstPage.
        footerView.findViewById(R.id.tv_load).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isLoadingMore = true;
                loadFirstPage();
            }
        });
        rootView.findViewById(R.id.btn_loadmore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isLoadingMore = true;
                loadFirstPage();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

            }

        });
    }

    /**
     * Reads stored credentials only while the password is null or empty, so values loaded in
     * initViews are reused; if nothing is stored they stay null.
     */
    private void loadCredentials() {
        if (TextUtils.isEmpty(password)) {
            prefs = BaseApplication.getPreferences();
            username = prefs.getString("username", null);
            password = prefs.getString("password", null);
        }
    }

    /**
     * Restarts from page 1 with "0" as the last paging argument and leaves isLoadingMore true, so
     * the reply is appended to the current rows. With isSearching set it queries the search
     * endpoint using the text of searchEdit.
     */
    public void loadFirstPage() {
        isLoadingMore = true;
        pageIndex = 1;
        loadCredentials();

        if (!isSearching) {
            String url = LewaimaiApi.jiaofu_list;
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, url, pageIndex + "", "0"), url, handler, MODE_REFRESH, activity);
        } else {
            String url = LewaimaiApi.search_more_order;
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewTypeKeyWordRequest(username, password, url, pageIndex + "", "0", "1", searchEdit.getText().toString()), url, handler, MODE_REFRESH, activity);
        }
    }

    /**
     * Asks for pageIndex + 1 with the "1" argument that refreshList uses; pageIndex itself is
     * raised only when the MODE_LOAD_MORE reply has rows.
     */
    public void loadNextPage() {
        loadCredentials();
        if (!isSearching) {
            String url = LewaimaiApi.jiaofu_list;
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, url, (pageIndex + 1) + "", "1"), url, handler, MODE_LOAD_MORE, activity);
        } else {
            String url = LewaimaiApi.search_more_order;
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewTypeKeyWordRequest(username, password, url, (pageIndex + 1) + "", "1", "1", searchEdit.getText().toString()), url, handler, MODE_LOAD_MORE, activity);
        }
    }

    /**
     * Same as loadNextPage but with the "0" argument, continuing a sequence started by
     * loadFirstPage.
     */
    public void loadNextPageFromTop() {
        loadCredentials();
        if (!isSearching) {
            String url = LewaimaiApi.jiaofu_list;
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, url, (pageIndex + 1) + "", "0"), url, handler, MODE_LOAD_MORE, activity);
        } else {
            String url = LewaimaiApi.search_more_order;
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewTypeKeyWordRequest(username, password, url, (pageIndex + 1) + "", "0", "1", searchEdit.getText().toString()), url, handler, MODE_LOAD_MORE, activity);
        }
    }

    /**
     * Skips the refresh when createContentView has not run yet or when the fragment is not the
     * visible page.
     */
    public void refreshIfVisible() {
        if (isPageReady && getUserVisibleHint()) {
            refreshList();
        }
    }

    /**
     * 初始化数据
     */
    @Override
    public void initViews() {
        super.initViews();
        // Defaults are empty strings, so a missing password makes loadCredentials read the
        // preferences again later.
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
    }

    @Override
    public View createContentView() {
        // The view tree is built only once and cached in rootView, so later calls return the same
        // views with their listeners and list contents.
        if (rootView == null) {
            rootView = View.inflate(activity, R.layout.xlistview2, null);
            rootView.findViewById(R.id.ll_search_more).setVisibility(View.VISIBLE);
            searchEdit = rootView.findViewById(R.id.et_no);
            searchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Clearing the box leaves search mode without reloading, so the search results
                    // stay on screen until the next refresh.
                    if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                        isSearching = false;
                    }
                }
            });
            rootView.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With text the next load uses the keyword endpoint, with an empty box the
                    // plain list; either way the list reloads from page 1 if the page is ready and
                    // visible.
                    if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                        isSearching = false;
                        refreshIfVisible();
                    } else {
                        isSearching = true;
                        refreshIfVisible();
                    }
                }
            });
            listView = (PullToRefreshListView) rootView.findViewById(R.id.mylistview);
            View empty_view = rootView.findViewById(android.R.id.empty);
            listView.setEmptyView(empty_view);

            adapter = new TakeOutSuccessAdapter2(orders, getContext(), orders);
            listView.setAdapter(adapter);
            initListeners();
            // Pull-up stays off until a reply brings the list to 5 or more orders.
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            // (false, true) addresses the pull-up loading layout; (true, false) below addresses
            // the pull-down one.
            listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
            listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
            listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");

            listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
            listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
            listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
            listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(
                        PullToRefreshBase<ListView> refreshView) {
                    refreshList();
                }

                @Override
                public void onPullUpToRefresh(
                        PullToRefreshBase<ListView> refreshView) {
                    // Pull-up continues the sequence the list was last started with: the "0"
                    // series after loadFirstPage, the "1" series after refreshList.
                    if (isLoadingMore) {
                        loadNextPageFromTop();
                    } else {
                        loadNextPage();
                    }
                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Row 0 is skipped and the rest are offset by one, so position 1 opens
                        // orders.get(0); positions past the orders, such as the footer, are
                        // ignored.
                        if (position > 0 && position <= orders.size()) {
                            OrderHashBeanResponse.OrderInfoArray.OrderInfo order = orders.get(position - 1);
                            Intent intent = new Intent(activity, TakeOrderDetailActivity3.class);
                            intent.putExtra("order_type", "");
                            intent.putExtra("orderid", order.id);
                            // A missing order number is sent as an empty string.
                            if (!TextUtils.isEmpty(order.order_no)) {
                                intent.putExtra("take_orderNo", order.order_no);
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
            viewCreated = true;
        }
        // Marks the page ready on every call, so refreshes from onResume and setUserVisibleHint
        // can go ahead.
        isPageReady = false;
        System.out.println("更多测试1");

        isPageReady = true;
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the reload while a request sent by refreshList is still waiting for its reply.
        if (isPageReady && getUserVisibleHint() && !isRefreshing) {
            System.out.println("更多测试2:" + viewCreated + ":" + isPageReady);
            refreshIfVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible after the view exists starts a reload unless one is already waiting for
        // its reply.
        if (isVisibleToUser && isPageReady) {
            if (!isRefreshing) {
                refreshList();
            }
        }
    }

    /**
     * Full reload: page 1 with "1" and isLoadingMore false, so the reply replaces orders and a
     * later pull-up uses loadNextPage. isRefreshing stays true until onRequestComplete.
     */
    public void refreshList() {
        if (viewCreated) {
            isLoadingMore = false;
            isRefreshing = true;
            pageIndex = 1;//默认请求第一页，从第一页开始
            loadCredentials();
            if (!isSearching) {
                String url = LewaimaiApi.jiaofu_list;
                SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, url, pageIndex + "", "1"), url, handler, MODE_REFRESH, activity);
            } else {
                String url = LewaimaiApi.search_more_order;
                SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewTypeKeyWordRequest(username, password, url, pageIndex + "", "1", "1", searchEdit.getText().toString()), url, handler, MODE_REFRESH, activity);
            }

        }
    }


}
