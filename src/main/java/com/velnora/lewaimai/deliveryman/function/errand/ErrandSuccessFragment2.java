/*
 * Shows a paged, pull-to-refresh list of errand orders fetched from LewaimaiApi.ERRANDORDER_URL,
 * with the request parameters built by ErrandOrderRequest. Pulling down, or the fragment becoming
 * visible, calls refresh, which goes back to page 1; pulling up calls loadNextPage. Both send
 * through requestPage to the handler, which reads the static loadMode to decide whether to clear
 * orders before appending the parsed rows. Tapping a row opens a detail screen chosen by the
 * order's category_type.
 */
package com.velnora.lewaimai.deliveryman.function.errand;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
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
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.ErrandListResponse;
import com.velnora.lewaimai.deliveryman.javabean.ErrandOrderRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 订单成功
 */
public class ErrandSuccessFragment2 extends BaseFragment {

    /**
     * Values for loadMode that the handler's switch matches on; the default static int value 0
     * equals REFRESH_MODE.
     */
    private final static int REFRESH_MODE = 0;
    private final static int LOAD_MORE_MODE = 1;
    /**
     * Static, so one value is shared by every instance of this class; it is set before each
     * request and read when the reply arrives.
     */
    private static int loadMode;
    /**
     * 保存每个列表请求调用的标记信息
     */
    private final static int REQUEST_MARK = 3;
    private View rootView;
    private PullToRefreshListView listView;
    /**
     * Passed to OrderSuccessAdapter and changed in place by the handler, which then notifies the
     * adapter.
     */
    private ArrayList<ErrandListResponse.UntreatedInfo> orders = new ArrayList<>();
    private OrderSuccessAdapter orderAdapter;
    /**
     * Next page for pull-up to request; refresh resets it to 1, and each reply with at least one
     * row adds one, so after page 1 returns rows the next pull-up asks for page 2.
     */
    private int pageIndex = 1;
    private String username;
    private String password;
    private SharedPreferences preferences;
    private int minOrderId;
    private Date lastUpdateTime;
    /**
     * True until the first request is sent; refreshIfVisible only loads while it is true.
     */
    private boolean firstLoad = true;
    /**
     * Set once listView and orderAdapter exist; refresh does nothing before that.
     */
    private boolean initialized = false;

    /**
     * Loads automatically only for the first request, and only if the fragment is visible and its
     * view is built.
     */
    private void refreshIfVisible()
    {
        if(getUserVisibleHint() && initialized)
        {
            if(firstLoad)
            {
                refresh();
            }
        }
    }
    /**
     * 加载用户名和密码
     */
    private void loadCredentials() {
        // Re-reads the credentials only when the password is null or empty; a missing preference
        // leaves both fields null.
        if (TextUtils.isEmpty(password)) {

            preferences = BaseApplication.getPreferences();
            username = preferences.getString("username", null);
            password = preferences.getString("password", null);
        }


    }



    /*
    请求各页面数据
     */
    public void requestPage(String page,String url) {

        try {
            // Cleared before sending, so any first request ends the automatic loading in
            // refreshIfVisible.
            if(firstLoad)
            {
                firstLoad=false;
            }

            loadCredentials();
            // Passes the credentials, the url, the literal "3" and the page number to
            // ErrandOrderRequest, then posts the map; the reply reaches handler marked
            // REQUEST_MARK.
            HashMap<String, String> object = ErrandOrderRequest.errandOrderRequest(username, password, url, "3", page);
            SendRequestToServicer.sendRequest(object, url, handler, REQUEST_MARK, activity);
        } catch (Exception e) {

        }
    }



    /**
     * Requests pageIndex as it stands, already moved past the last non-empty page.
     */
    public void loadNextPage() {
        loadMode = LOAD_MORE_MODE;
        requestPage(pageIndex + "",LewaimaiApi.ERRANDORDER_URL);
    }

    /**
     * 下拉刷新
     */
    public void refresh() {
        try {
            // The reply handler needs listView and orderAdapter from createContentView, so nothing
            // is requested before they exist.
            if(initialized) {
            /*
            激活数据加载
             */
                pageIndex = 1;
                loadMode = REFRESH_MODE;
                requestPage("1", LewaimaiApi.ERRANDORDER_URL);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 查询所有订单信息的处理
     */
    private Handler handler = new BaseHandler(activity) {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {

            Gson gson = new Gson();
            // Replies with any other mark are ignored.
            if (mark == REQUEST_MARK) {
                switch (loadMode) {
                    // With no break, a refresh clears the old rows and falls into the load-more
                    // case, which parses and appends for both modes.
                    case REFRESH_MODE://刷新

                        orders.clear();
                        /**
                         * 仅在刷新的时候需要
                         */


                    case LOAD_MORE_MODE://加载更多
                        // Gson maps the whole reply into ErrandListResponse; data.rows is this
                        // page's orders.
                        ErrandListResponse response = gson.fromJson(jsonObj.toString(), ErrandListResponse.class);
                        int number = response.data.rows.size();
                        // An empty page keeps pageIndex, so the next pull-up requests the same
                        // page again.
                        if (number >0) {
                            pageIndex++;
                        }
                        orders.addAll(response.data.rows);
                        orderAdapter.notifyDataSetChanged();
                        break;
                }
            }


        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // The server rejected the stored credentials, so the login screen is opened.
            Intent loginIntent = new Intent(activity, LoginActivity.class);
            activity.startActivity(loginIntent);
        }

        @Override
        public void onRequestError(Message msg) {
        }

        @Override
        public void requstJsonError(Message msg, Exception jsonEx) {
            try {
                Bundle bundle = msg.getData();
                // Adds the request url, the raw content and the saved username to the crash report
                // before posting the JSON exception.
                CrashReport.putUserData(activity, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(activity, "url", bundle.getString("url"));
                CrashReport.putUserData(activity, "content", msg.obj + "");
                CrashReport.putUserData(activity, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(jsonEx);
            } catch (Exception e) {

            }

        }

        @Override
        public void onRequestComplete(Message msg) {
            super.onRequestComplete(msg);
            // Either mode stops the pull header or footer spinner when the request completes.
            switch (loadMode) {
                case REFRESH_MODE:
                    listView.onRefreshComplete();
                    break;

                case LOAD_MORE_MODE:
                    listView.onRefreshComplete();
                    break;
            }

        }
    };

    @Override
    public void initViews() {
        super.initViews();
        // Loads the credentials with an empty default, so loadCredentials will read them again if
        // none were saved.
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");


    }

    @Override
    public View createContentView() {
        // The views and listeners are built once and cached in rootView.
        if(rootView==null)
        {
            rootView = View.inflate(activity, R.layout.xlistview, null);
            listView = (PullToRefreshListView) rootView.findViewById(R.id.mylistview);
            /*
            设置适配器
             */
            orderAdapter = new OrderSuccessAdapter(orders, activity);
            // The adapter receives the same orders list that the handler fills.
            listView.setAdapter(orderAdapter);
            /**
             * 设置加载模式,上拉加载,下拉刷新
             */
            listView.setMode(PullToRefreshBase.Mode.BOTH);

            // The false, true proxy is the pull-up footer and the true, false proxy is the
            // pull-down header.
            listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
            listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
            listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
            listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
            listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
            listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
            // Pull-down maps to refresh and pull-up maps to loadNextPage; Mode.BOTH enables both
            // gestures.
            listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    refresh();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    loadNextPage();
                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try
                    {
                        // Positions are one ahead of orders, so position 1 opens orders[0];
                        // position 0 and positions past the data are skipped.
                        if (position > 0 && position<= orders.size()) {
                            ErrandListResponse.UntreatedInfo info = orders.get(position - 1);
                            Intent intent = null;
                            // category_type picks the screen: "1" goes to
                            // BuyErrandOrderDetailActivity, "2", "3" and "6" go to
                            // SongErrandOrderDetailActivity, "4" goes to
                            // QueenErrandOrderDetailActivity, and "5" or any other value goes to
                            // DefineErrandOrderDetailActivity.
                            switch(info.category_type)
                            {
                                case "1":
                                    intent = new Intent(activity,BuyErrandOrderDetailActivity.class);
                                    break;
                                case "2":
                                    intent = new Intent(activity,SongErrandOrderDetailActivity.class);
                                    break;
                                case "3":
                                    intent = new Intent(activity,SongErrandOrderDetailActivity.class);
                                    break;
                                case "4":
                                    intent = new Intent(activity,QueenErrandOrderDetailActivity.class);
                                    break;
                                case "5":
                                    intent = new Intent(activity,DefineErrandOrderDetailActivity.class);
                                    break;
                                case "6":
                                    intent = new Intent(activity,SongErrandOrderDetailActivity.class);
                                    break;
                                default:
                                    intent = new Intent(activity,DefineErrandOrderDetailActivity.class);
                                    break;
                            }
                            // Every detail screen receives the same errand_order_id extra.
                            intent.putExtra("errand_order_id",info.errand_order_id);
                            activity.startActivity(intent);
                        }
                    }catch (Exception e)
                    {

                    }
                }
            });
            // Set only after listView and orderAdapter are ready, which is what refresh checks.
            initialized = true;
        }

        // Runs on every call, not only the first, so the first load can start as soon as the view
        // exists while the fragment is visible.
        refreshIfVisible();


        return rootView;

    }



    @Override
    public void onResume() {
        // Adds nothing here; loading is driven by createContentView and setUserVisibleHint.
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Calls refresh directly rather than refreshIfVisible, so each time the fragment becomes
        // visible after its view is built, the list reloads from page 1.
        if(isVisibleToUser)
        {
          refresh();
        }


    }


}
