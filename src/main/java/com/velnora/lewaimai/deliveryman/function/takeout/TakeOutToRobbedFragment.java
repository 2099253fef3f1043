/*
 * Shows the list of orders a delivery person can grab, loads its pages from the server and sends
 * grab requests. Every request goes through SendRequestToServicer with the shared handler and an
 * int mark, and the handler's requestSuccess switches on that mark. Depending on the mark it
 * rebuilds or extends orderList, which the adapter reads, or confirms a grab and refreshes. The
 * isLoadMore and pageNumber fields are shared by the request methods and the handler: they decide
 * whether a refresh result replaces the list, whether the footer shows and which paging request a
 * pull-up sends. Credentials are read from the application preferences before each request.
 */
package com.velnora.lewaimai.deliveryman.function.takeout;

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
import android.widget.LinearLayout;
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
import com.velnora.lewaimai.deliveryman.function.takeout.adapter.TakeOutRobbedAdapter;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.OrderHashBeanResponse;
import com.velnora.lewaimai.deliveryman.javabean.PageIsNewRequest;
import com.velnora.lewaimai.deliveryman.javabean.RobbeRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.DialogUtils;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.utils.VideoPlayManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TakeOutToRobbedFragment extends BaseFragment {
    /**
     * Mark sent with a grab request so that requestSuccess can tell it apart from list loads.
     */
    public static final int MARK_GRAB_ORDER = 2;
    private static final int MARK_NONE = 0;
    private static final int MARK_FIRST = 1;
    private static final int MARK_REFRESH = 3;
    private static final int MARK_LOAD_MORE = 4;
    private PullToRefreshListView listView;
    private TakeOutRobbedAdapter adapter;
    /**
     * Backing list shared with the adapter; the handler changes it in place and then calls
     * notifyDataSetChanged, so it must not be replaced by a new list.
     */
    private List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orderList = new ArrayList<>();
    private SharedPreferences prefs;
    private View rootView;
    private LinearLayout rootLayout;
    private String username;
    private String password;
    /**
     * Set true by reloadOrders and the load buttons, and false by refreshOrders. requestSuccess
     * reads it to decide on clearing the list and on footer visibility, and pull-up reads it to
     * choose loadNextPage over loadNextNewPage.
     */
    private boolean isLoadMore;
    private View footerView;
    /**
     * Last page merged into orderList; paging requests ask for pageNumber + 1 and only advance it
     * when that page returns rows.
     */
    private int pageNumber = 1;
    private LinearLayout notWorkLayout;
    private TextView orderTipView;
    private static int sCachedCount;
    /**
     * Receives every server response for this fragment; the mark given to sendRequest comes back
     * here to select the branch.
     */
    private Handler handler = new BaseHandler(activity) {
        // Stops the pull-to-refresh spinner once any request finishes; guarded because the list
        // view exists only after createContentView.
        @Override
        public void onRequestComplete(Message msg) {
            super.onRequestComplete(msg);
            if (listView != null) {
                listView.onRefreshComplete();
            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            try {
                Gson gson = new Gson();
                switch (mark) {
                    case MARK_REFRESH:
                        // A plain refresh replaces the list, while with isLoadMore set the page-1
                        // rows are appended to what is already shown.
                        if (!isLoadMore) {
                            orderList.clear();
                        }
                        OrderHashBeanResponse response = gson.fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                        ArrayList<OrderHashBeanResponse.OrderInfoArray.OrderInfo> rows = response.data.rows;
                        // Pull-up is enabled only once at least five orders are listed: 3 rows
                        // leave pull-down only, 5 rows allow both directions. An empty result
                        // shows a toast only when isLoadMore is set.
                        if (rows != null && rows.size() > 0) {
                            orderList.addAll(response.data.rows);
                            if (orderList.size() >= 5) {
                                listView.setMode(PullToRefreshBase.Mode.BOTH);
                            } else {
                                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }
                        } else if (isLoadMore) {
                            UIUtils.showToastSafe("暂无更多数据");
                        }
                        // The footer with its load button hides after a load-more reload and
                        // reappears after a normal refresh.
                        if (footerView != null) {
                            if (isLoadMore) {
                                footerView.setVisibility(View.GONE);
                            } else {
                                footerView.setVisibility(View.VISIBLE);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    // After a successful grab the list reloads from page 1, and a preference flag
                    // is set for code that reads TakeOutorderHBrefresh.
                    case MARK_GRAB_ORDER:
                        Toast.makeText(activity, "抢单成功", Toast.LENGTH_SHORT).show();
                        refreshAfterGrab();
                        prefs.edit().putBoolean("TakeOutorderHBrefresh", true).apply();
                        break;
                    case MARK_LOAD_MORE:
                        OrderHashBeanResponse response1 = gson.fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                        // Example: with pageNumber 1 the request asked for page 2. If it returns
                        // rows, pageNumber becomes 2 and the next pull asks for page 3; an empty
                        // page leaves it at 1 and shows a toast.
                        if (response1.data.rows.size() > 0) {
                            pageNumber++;
                            orderList.addAll(response1.data.rows);
                        } else {
                            UIUtils.showToastSafe("暂无更多数据", Toast.LENGTH_SHORT);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        @Override
        public void onRequestError(Message msg) {

        }

        // The server rejected the stored credentials, so the login screen is opened on top of this
        // fragment.
        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }

        // Reports a response that could not be parsed to Bugly, attaching the request url from the
        // message bundle, the raw body and the stored username before posting the exception; any
        // failure while reporting is ignored.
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
    };
    /**
     * Reads credentials from preferences only when no password is held yet, so values loaded by
     * initViews are reused. A missing key yields null here rather than the empty string that
     * initViews uses.
     */
    private void loadAccount () {
        if (TextUtils.isEmpty(password)) {prefs = BaseApplication.getPreferences();
            username = prefs.getString("username", null);
            password = prefs.getString("password", null);
        }
    }
    /**
     * Adds a footer to the inner ListView. Both the footer's load button and btn_loadmore in the
     * root layout switch to load-more mode and reload page 1. Must run after listView and rootView
     * exist.
     */
    private void setupListeners () {

        footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_footer, null);
        listView.getRefreshableView().addFooterView(footerView);
        footerView.findViewById(R.id.tv_load).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLoadMore = true;
                reloadOrders();
            }
        });
        rootView.findViewById(R.id.btn_loadmore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLoadMore = true;
                reloadOrders();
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
     * Builds the grab confirmation popup from the shared dialog layout and hides its third tip
     * line; only the confirm button sends the grab request, after dismissing the dialog.
     */
    private void showGrabConfirmDialog(final String ids) {
        View dialogLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_songda, null);
        final Dialog dialog = DialogUtils.centerDialog(activity, dialogLayout);
        TextView tv_quit = (TextView) dialogLayout.findViewById(R.id.tv_quit);
        TextView tv_confirm = (TextView) dialogLayout.findViewById(R.id.tv_confirm);
        TextView tv_tips = (TextView) dialogLayout.findViewById(R.id.tv_tips1);
        TextView tv_tips2 = (TextView) dialogLayout.findViewById(R.id.tv_tips2);
        TextView tv_tips3 = (TextView) dialogLayout.findViewById(R.id.tv_tips3);

        tv_quit.setText("取消");
        tv_confirm.setText("确定");
        tv_tips.setText("确认抢单");
        tv_tips2.setText("是否要抢该订单？");
        tv_tips3.setVisibility(View.GONE);
        // Touching outside does not close the dialog, so the user must pick cancel or confirm.
        dialog.setCanceledOnTouchOutside(false);

        tv_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                grabOrder(ids);

            }
        });

        dialog.show();
    }
    /**
     * Does nothing until createContentView has built the views, since onResume may call it earlier
     * and the handler would touch listView. Otherwise it resets to page 1 in normal mode and sends
     * the last argument "1". The response arrives under MARK_REFRESH, which clears the list first.
     */
    public void refreshOrders () {
        if (rootView == null ||listView == null) {
            return;
        }
        isLoadMore = false;
        pageNumber = 1;
        loadAccount();
        String url = LewaimaiApi.RECEIVED_ORDER_URL;
        SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, url, pageNumber + "", "1"), url, handler, MARK_REFRESH, activity);
    }
    /**
     * Sends the same page-1 request with the last argument "0" and isLoadMore set, so the result
     * keeps the existing rows and hides the footer.
     */
    public void reloadOrders () {
        isLoadMore = true;
        pageNumber = 1;
        loadAccount();
        String url = LewaimaiApi.RECEIVED_ORDER_URL;
        SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, url, pageNumber + "", "0"), url, handler, MARK_REFRESH, activity);
    }
    /**
     * Requests the page after pageNumber with the argument "1", matching the mode that
     * refreshOrders set; the result is handled under MARK_LOAD_MORE.
     */
    public void loadNextNewPage () {
        loadAccount();
        String url = LewaimaiApi.RECEIVED_ORDER_URL;
        SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, url, (pageNumber+1) + "", "1"), url, handler, MARK_LOAD_MORE, activity);
    }
    /**
     * Same as loadNextNewPage but with the argument "0", used when the list was loaded through
     * reloadOrders.
     */
    public void loadNextPage () {
        loadAccount();
        String url = LewaimaiApi.RECEIVED_ORDER_URL;
        SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, url, (pageNumber+1) + "", "0"), url, handler, MARK_LOAD_MORE, activity);
    }
    public void refreshAfterGrab() {
       refreshOrders();
    }
    /**
     * Sends the grab request for the given order id with a fixed "0" extra argument; success is
     * handled under MARK_GRAB_ORDER.
     */
    public void grabOrder(final String ids) {
        loadAccount();

        String url = LewaimaiApi.GRAP_ORDER_URL;
        SendRequestToServicer.sendRequest(RobbeRequest.orderRequest(username, password, url, ids, 0 + ""), url, handler,MARK_GRAB_ORDER , activity);
    }

    /**
     * Loads the stored credentials, with empty-string defaults, when the views are initialised.
     */
    @Override
    public void initViews() {
        super.initViews();
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");

    }

    /**
     * Builds the view tree once and keeps it in rootView, so later calls return the same views and
     * adapter without registering the listeners again.
     */
    @Override
    public View createContentView() {
        if (rootView == null) {
            rootView = View.inflate(activity, R.layout.xlistview_torobbed, null);
            listView = (PullToRefreshListView) rootView.findViewById(R.id.mylistview);
            rootLayout = (LinearLayout) rootView.findViewById(R.id.ll_root);
            listView.setEmptyView(rootView.findViewById(android.R.id.empty));
            notWorkLayout = (LinearLayout) rootView.findViewById(R.id.ll_not_work);
            orderTipView = (TextView) rootView.findViewById(R.id.tv_order_tip);
            orderTipView.setText("新订单不提醒怎么办？点我");
            orderTipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, CourseActivity.class);
                    activity.startActivity(intent);
                }
            });
            // The adapter is handed orderList, so it shows whatever the handler puts in that list.
            adapter = new TakeOutRobbedAdapter(orderList, getContext(), orderList);
            adapter.setListener(new TakeOutRobbedAdapter.TakeOutRobbeListener() {
                @Override
                public void onRob(final String id) {
                    // Any playing sound stops as soon as a grab is tapped. Grabbing is blocked
                    // when the isWork preference is false, and a missing isWork counts as working.
                    VideoPlayManager.getInstance().stopPlay();
                    if (prefs.getBoolean("isWork", true)) {
                        // When is_show_qiangdan_alert is "0" or missing, the grab is sent at once;
                        // any other value asks for confirmation first.
                        if (prefs.getString("is_show_qiangdan_alert", "0").equals("0")) {//不弹窗抢单
                            grabOrder(id);
                        } else {//弹窗抢单
                            showGrabConfirmDialog(id);
                        }
                    } else {
                        UIUtils.showToastSafe("停工状态下不能进行订单操作!");
                    }
                }
            });
            listView.setAdapter(adapter);
            setupListeners();

            // Starts with pull-down only; requestSuccess enables pull-up once five orders are
            // shown. The proxy pair (false, true) labels the bottom pull-up and (true, false)
            // labels the top pull-down.
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
            listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
            listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");

            listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
            listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
            listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
            // Pull-down always runs a normal refresh, while pull-up continues paging in whichever
            // mode the last page-1 load used.
            listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    refreshOrders();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    if (isLoadMore) {
                        loadNextPage();
                    } else {
                        loadNextNewPage();
                    }
                }
            });
        }
        return rootView;
    }

    /**
     * Reloads page 1 in normal mode each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshOrders();
    }

}
