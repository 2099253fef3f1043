/*
 * Lists errand orders from LewaimaiApi.ERRANDORDER_URL in a pull-to-refresh list through
 * OrderToRobbedAdapter, which sends grab taps back through onRobbed. refreshList resets to page 1
 * and loadMore sends pageIndex; the shared handler clears or appends rows by loadMode and ends the
 * pull animation. A banner about the guard plan is set up from HomeActivity's user info when the
 * view is built, and later UserInfoEvent posts on EventBus update it. The same guard rules block
 * grabs in onRobbed. A failed list request with errcode 10050 hides the list behind
 * unauthorizedView until a list request succeeds.
 */
package com.velnora.lewaimai.deliveryman.function.errand;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.deliveryman.HomeActivity;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseFragment;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.function.InsureActivity;
import com.velnora.lewaimai.deliveryman.function.PersonInfoActivity;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.ErrandListResponse;
import com.velnora.lewaimai.deliveryman.javabean.ErrandOrderIdRequest;
import com.velnora.lewaimai.deliveryman.javabean.ErrandOrderRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.javabean.UserInfoEvent;
import com.velnora.lewaimai.deliveryman.javabean.UserInfoResponse;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ErrandToRobbedFragment2 extends BaseFragment implements OnRobbedListener {
    private static final int MODE_REFRESH = 0; // 刷新模式
    private static final int MODE_LOAD_MORE = 1; // 加载更多模式
    /**
     * Static, so one value is shared by every instance of this class; read when a reply arrives to
     * choose between clearing and appending.
     */
    private static int loadMode;

    public static final int GRAB_MARK = 2;
    public static final int LIST_MARK = 3;

    private PullToRefreshListView listView;

    private LinearLayout guardLayout;

    private TextView buyButton;

    private String username, password;
    private View rootView;
    private SharedPreferences preferences;
    private LinearLayout notWorkLayout;
    private boolean initialized = false;
    /**
     * Cleared by the first list request; refreshIfVisible loads only while this is still true.
     */
    private boolean firstLoad = true;
    /**
     * Next page for pull-up. refreshList resets it to 1, and it is incremented only on a non-empty
     * page; for example, page 1 with 10 rows leaves it at 2.
     */
    private int pageIndex = 1;

    private OrderToRobbedAdapter adapter;
    /**
     * Same list instance given to OrderToRobbedAdapter, so changes here show after
     * notifyDataSetChanged.
     */
    private ArrayList<ErrandListResponse.UntreatedInfo> orders = new ArrayList<>();
    private View unauthorizedView;

    /**
     * Shared by list and grab requests; the mark passed to sendRequest tells the two replies
     * apart.
     */
    private Handler handler = new BaseHandler(activity) {
        @Override
        public void onRequestComplete(Message msg) {
            super.onRequestComplete(msg);
            switch (loadMode) {
                case MODE_LOAD_MORE:
                    listView.onRefreshComplete();
                    break;
                case MODE_REFRESH:
                    listView.onRefreshComplete();
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Only errcode 10050 changes the screen, by swapping the list for unauthorizedView.
            // Other codes are ignored, and so is a missing errcode key, because getInt throws and
            // the exception is caught.
            try {
                if (jsonObj.getInt("errcode") == 10050) {
                    listView.setVisibility(View.GONE);
                    unauthorizedView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {

            }
        }

        // 密码错误跳转到登陆界面
        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            Gson gson = new Gson();
            switch (mark) {
                case GRAB_MARK:
                    UIUtils.showToastSafe("抢单成功");
                    refreshList();
                    preferences.edit().putBoolean("ErrandorderHBrefresh", true).apply();
                    break;
                case LIST_MARK:
                    // A successful list reply undoes the 10050 state by showing the list again,
                    // before the rows are replaced or appended.
                    listView.setVisibility(View.VISIBLE);
                    unauthorizedView.setVisibility(View.GONE);
                    if (loadMode == MODE_REFRESH) {
                        orders.clear();
                    }
                    ErrandListResponse response = gson.fromJson(jsonObj.toString(), ErrandListResponse.class);
                    // pageIndex moves on only when rows came back, so an empty page is asked for
                    // again on the next pull-up.
                    if (response.data.rows.size() > 0) {
                        pageIndex++;
                    }
                    orders.addAll(response.data.rows);
                    adapter.notifyDataSetChanged();

                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestError(Message msg) {
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(activity, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(activity, "url", data.getString("url"));
                CrashReport.putUserData(activity, "content", "" + msg.obj);

                CrashReport.putUserData(activity, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception ex) {
            }
        }
    };

    /**
     * Automatic first load: the fragment must be visible, the views built and no list request sent
     * yet.
     */
    private void refreshIfVisible() {
        if (getUserVisibleHint() && initialized && firstLoad) {
            refreshList();
        }
    }

    /**
     * Sends a list request under LIST_MARK with a fixed "1" before the page number, using the
     * credentials read in initViews. It also clears firstLoad.
     */
    private void requestOrders(String page) {
        if (firstLoad) {
            firstLoad = false;
        }
        String url = LewaimaiApi.ERRANDORDER_URL;
        SendRequestToServicer.sendRequest(ErrandOrderRequest.errandOrderRequest(username, password, url, "1", page), url, handler, LIST_MARK, activity);
    }


    /**
     * In the off-work state it neither requests nor shows the not-working layout. Unlike the first
     * version, the views keep whatever state they had, apart from ending any pull-to-refresh.
     */
    public void refreshList() {
        // Does nothing before createContentView has built the views. When working (isWork counts
        // as true when unset), it resets pageIndex and loadMode before sending page 1, so the
        // reply replaces the rows.
        if (initialized) {
            SharedPreferences preferences = BaseApplication.getPreferences();
            if (preferences.getBoolean("isWork", true)) { // 工作状态
                    listView.setVisibility(View.VISIBLE);
                    notWorkLayout.setVisibility(View.GONE);
                    pageIndex = 1;
                    loadMode = MODE_REFRESH;
                    requestOrders("1");
            } else {
                    // No request is sent here, so the pull indicator is stopped directly.
                    listView.onRefreshComplete();
            }
        }
    }

    /**
     * Sends the grab under GRAB_MARK with the credentials from initViews; onRobbed checks the work
     * flag and guard rules before calling it.
     */
    public void grabOrder(String errand_order_id) {
        String url = LewaimaiApi.ERRAND_GRAB_URL;
        SendRequestToServicer.sendRequest(ErrandOrderIdRequest.ErrandOrderIdRequest(username, password, url, errand_order_id), url, handler, GRAB_MARK, activity);
    }

    @Override
    public void initViews() {
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
    }

    @Override
    public View createContentView() {

        // Registers for UserInfoEvent on any call where it is not yet registered, including calls
        // that return the cached rootView; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (rootView == null) {
            rootView = View.inflate(activity, R.layout.xlistview, null);
            buyButton = (TextView) rootView.findViewById(R.id.tv_go_buy);
            guardLayout = (LinearLayout) rootView.findViewById(R.id.ll_go_buy);
            // The banner starts hidden and is shown only when is_show_guard is "1", must_guard is
            // "1" and guard_status is anything but "2". The hosting activity must be a
            // HomeActivity or the cast throws, and null user info leaves the banner hidden until
            // onEvent.
            guardLayout.setVisibility(View.GONE);
            UserInfoResponse infoResponse = ((HomeActivity) activity).getUserInfo();
            if (infoResponse != null) {
            if (!TextUtils.isEmpty(infoResponse.data.is_show_guard) && infoResponse.data.is_show_guard.equals("1")) {
                if (!TextUtils.isEmpty(infoResponse.data.must_guard) && infoResponse.data.must_guard.equals("1")) {
                        String id = infoResponse.data.guard_status;
                        if (!id.equals("2")) {
                            buyButton = (TextView) rootView.findViewById(R.id.tv_go_buy);
                            guardLayout = (LinearLayout) rootView.findViewById(R.id.ll_go_buy);
                            guardLayout.setVisibility(View.VISIBLE);
                            buyButton.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(activity, InsureActivity.class);
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }
            }
            notWorkLayout = (LinearLayout) rootView.findViewById(R.id.ll_not_work);
            listView = (PullToRefreshListView) rootView.findViewById(R.id.mylistview);
            // requestFailed shows this view on errcode 10050; its button opens PersonInfoActivity.
            this.unauthorizedView = rootView.findViewById(R.id.ll_weirenzheng);
            rootView.findViewById(R.id.go_renzheng).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, PersonInfoActivity.class);
                    startActivity(intent);
                }
            });
            adapter = new OrderToRobbedAdapter(orders, activity);
            // Sends grab taps from each row to onRobbed.
            adapter.setListener(this);
            listView.setAdapter(adapter);

            // 设置上拉加载更多
            listView.setMode(PullToRefreshBase.Mode.BOTH);

            listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");// 刚下拉时，显示的提示
            listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");// 刷新时
            listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");// 下来达到一定距离时，显示的提示

            listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
            listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");// 刷新时
            listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");// 下来达到一定距离时，显示的提示

            listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    refreshList();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    loadMore();
                }

            });
            // Set only after every view field is assigned, so refreshList never reaches a null
            // view.
            initialized = true;
        }
        // Runs on every call, whether the view is new or cached, but loads only while firstLoad
        // holds.
        refreshIfVisible();
        return rootView;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEvent userInfoEvent) {
        UserInfoResponse infoResponse = userInfoEvent.getData();
        if (infoResponse != null) {
            if (rootView != null) {
                guardLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(infoResponse.data.is_show_guard) && infoResponse.data.is_show_guard.equals("1")) {
                if (!TextUtils.isEmpty(infoResponse.data.must_guard) && infoResponse.data.must_guard.equals("1")) {
                    if (!infoResponse.data.guard_status.equals("2")) {
                        if (rootView != null) {
                            buyButton = (TextView) rootView.findViewById(R.id.tv_go_buy);
                            guardLayout = (LinearLayout) rootView.findViewById(R.id.ll_go_buy);
                            guardLayout.setVisibility(View.VISIBLE);
                            buyButton.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(activity, InsureActivity.class);
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        // No reload on resume; loads come from createContentView and setUserVisibleHint.
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 every time this page becomes visible, not only the first time, though
        // refreshList still does nothing until initialized.
        if (isVisibleToUser) {
            refreshList();
        }
    }

    /**
     * Asks for the page at pageIndex; MODE_LOAD_MORE makes the reply append to the existing rows.
     */
    public void loadMore() {
        loadMode = MODE_LOAD_MORE;
        requestOrders("" + pageIndex);
    }

    @Override
    public void onRobbed(final ErrandListResponse.UntreatedInfo orderinfo) {
        // When not working, it only shows a toast. When working and user info has is_show_guard
        // "1" and must_guard "1", a guard_status of "0" shows the buy-plan toast and stops, while
        // "2" goes on to grabOrder. Null user info, or either flag not "1", grabs directly.
        if (preferences.getBoolean("isWork", true)) {
            UserInfoResponse infoResponse = ((HomeActivity) activity).getUserInfo();
            if (infoResponse != null && !TextUtils.isEmpty(infoResponse.data.is_show_guard) && infoResponse.data.is_show_guard.equals("1")) {
                if (!TextUtils.isEmpty(infoResponse.data.must_guard) && infoResponse.data.must_guard.equals("1")) {
                    if (!infoResponse.data.guard_status.equals("2")) {
                        UIUtils.showToastSafe("需要购买保障计划后才能抢单！");
                        return;
                    }
                }
            }
            grabOrder(orderinfo.errand_order_id);
        } else {
            UIUtils.showToastSafe("停工状态下不能进行订单操作!");
        }
    }

}
