/*
 * Shows the untreated errand orders from LewaimaiApi.UNTREATED_URL in a pull-to-refresh list, and
 * lets the courier grab one or open navigation to its customer. Pull-down and visibility changes
 * go through refreshList, which resets paging and sends page 1, while pull-up goes through
 * loadMore, which sends the current pageIndex. Both requests go through SendRequestToServicer with
 * the shared handler. Its requestSuccess replaces or appends rows according to loadMode and then
 * notifies the adapter. A grab is a separate GRAB_MARK request whose success starts a fresh
 * refresh. No list request is sent until createContentView has set initialized.
 */
package com.velnora.lewaimai.deliveryman.function.errand;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseFragment;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.base.MyBaseAdapter;
import com.velnora.lewaimai.deliveryman.function.takeout.TNavigateActivity;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.ErrandListResponse;
import com.velnora.lewaimai.deliveryman.javabean.ErrandOrderIdRequest;
import com.velnora.lewaimai.deliveryman.javabean.PageRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class ErrandToRobbedFragment extends BaseFragment {
    /**
     * Mark for grab requests; requestSuccess switches on the mark to tell a grab reply from a list
     * reply sent with LIST_MARK.
     */
    public static final int GRAB_MARK = 2;

    private static final int MODE_REFRESH = 0; // 刷新模式
    private static final int MODE_LOAD_MORE = 1; // 加载更多模式
    /**
     * Static, so one value is shared by every instance of this class. It is set before each list
     * request and read when the reply arrives to choose between clearing and appending.
     */
    private static int loadMode;
    private static final int LIST_MARK = 3;

    private PullToRefreshListView listView;

    /**
     * Backing list handed to MyListAdapter; only the handler's LIST_MARK branch clears or fills
     * it.
     */
    private List<ErrandListResponse.UntreatedInfo> untreatedOrders = new ArrayList<ErrandListResponse.UntreatedInfo>();

    private String username, password;
    private MyListAdapter adapter;
    private SharedPreferences preferences;
    private View rootView;
    private Date lastUpdateTime;
    private LinearLayout notWorkLayout;

    /**
     * Next page to ask for on pull-up. It starts at 1, refreshList resets it to 1, and
     * requestSuccess advances it only when a page comes back non-empty. For example, a refresh
     * that returns 10 rows leaves it at 2, so the next pull-up asks for "2". If page 2 is empty it
     * stays 2, and the following pull-up asks for "2" again.
     */
    private int pageIndex = 1;

    private int minOrderId;

    /**
     * True until the first list request is sent; refreshIfVisible checks it, so resume and
     * visibility changes trigger the automatic load only once.
     */
    private boolean firstLoad = true;
    /**
     * Set at the end of the first createContentView; until then refreshList does nothing, because
     * listView and notWorkLayout are still null.
     */
    private boolean initialized = false;

    /**
     * Sends a list request for the given page under LIST_MARK, so the reply lands in the LIST_MARK
     * branch of requestSuccess. It clears firstLoad first, so later resumes don't reload, and it
     * catches and drops any exception from reading credentials or sending.
     */
    private void loadPage(String page, String url) {
        try {
            if (firstLoad) {
                firstLoad = false;
            }
            loadCredentials();
            SendRequestToServicer.sendRequest(PageRequest.PageRequest(username, password, url, page), url, handler, LIST_MARK, activity);
        } catch (Exception e) {
        }
    }

    /**
     * Automatic first load, which needs three things: the fragment visible, the views built, and
     * no list request sent yet. It is called from both onResume and setUserVisibleHint because
     * either one can happen last.
     */
    private void refreshIfVisible() {
        if (getUserVisibleHint() && initialized && firstLoad) {
            refreshList();
        }
    }

    /**
     * Re-reads username and password from preferences only while password is empty or null, so
     * values already loaded are kept. A missing key yields null here, whereas initViews defaults
     * to an empty string.
     */
    private void loadCredentials() {
        if (TextUtils.isEmpty(password)) {
            preferences = BaseApplication.getPreferences();
            username = preferences.getString("username", null);
            password = preferences.getString("password", null);
        }
    }

    /**
     * Pull-up path: asks for the page at pageIndex without resetting it, and MODE_LOAD_MORE makes
     * requestSuccess keep the existing rows.
     */
    public void loadMore() {
        loadMode = MODE_LOAD_MORE;
        loadPage("" + pageIndex, LewaimaiApi.UNTREATED_URL);
    }

    /**
     * When the stored isWork flag is true (and it counts as true when unset), restarts paging at
     * page 1, so the reply replaces the rows. Otherwise it shows notWorkLayout instead of the
     * list. Any exception is caught and ignored.
     */
    public void refreshList() {
        try {
            if (initialized) {
                SharedPreferences preferences = BaseApplication.getPreferences();
                if (preferences.getBoolean("isWork", true)) { // 工作状态
                    listView.setVisibility(View.VISIBLE);
                    notWorkLayout.setVisibility(View.GONE);
                    pageIndex = 1;
                    loadMode = MODE_REFRESH;
                    loadPage("1", LewaimaiApi.UNTREATED_URL);
                } else {
                    notWorkLayout.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    // No request is sent in this branch, so the pull indicator is stopped
                    // directly.
                    listView.onRefreshComplete();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends a grab for one order under GRAB_MARK. On success the handler toasts, refreshes the
     * list and sets the ErrandorderHBrefresh preference flag.
     */
    public void grabOrder(String errand_order_id) {
        loadCredentials();
        String url = LewaimaiApi.ERRAND_GRAB_URL;
        SendRequestToServicer.sendRequest(ErrandOrderIdRequest.ErrandOrderIdRequest(username, password, url, errand_order_id), url, handler, GRAB_MARK, activity);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Defaults are empty strings, so when no password is stored loadCredentials will read
        // preferences again before each request.
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
    }

    @Override
    public View createContentView() {
        // The view tree is built only once, and later calls return the cached rootView, so the
        // adapter and listeners are not attached twice. The list or the not-working layout is
        // shown according to isWork at build time.
        if (rootView == null) {
            rootView = View.inflate(activity, R.layout.xlistview, null);
            notWorkLayout = (LinearLayout) rootView.findViewById(R.id.ll_not_work);
            listView = (PullToRefreshListView) rootView.findViewById(R.id.mylistview);

            adapter = new MyListAdapter(untreatedOrders);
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
            SharedPreferences preferences = BaseApplication.getPreferences();
            if (preferences.getBoolean("isWork", true)) { // 工作状态
                listView.setVisibility(View.VISIBLE);
                notWorkLayout.setVisibility(View.GONE);
            } else {
                notWorkLayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
            initialized = true;
        }
        return rootView;

    }

    @Override
    public void onResume() {
        super.onResume();
        refreshIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshIfVisible();
        }
    }

    /**
     * getView indexes untreatedOrders directly, so the collection given to the superclass must be
     * that same list or positions will not match.
     */
    public class MyListAdapter extends MyBaseAdapter {
        public MyListAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final MyHolder holder;
            final String errandOrderId = untreatedOrders.get(position).errand_order_id;
            ErrandListResponse.UntreatedInfo info = untreatedOrders.get(position);
            if (minOrderId > Integer.parseInt(errandOrderId) || position == 0) {
                minOrderId = Integer.parseInt(errandOrderId);
            }
            // On first use of a row view, it inflates the row and caches its child views in a
            // MyHolder stored as the tag. Recycled rows reuse that holder.
            if (convertView == null) {
                convertView = View.inflate(activity, R.layout.item_getorder_errand, null);
                holder = new MyHolder();

                holder.grabLayout = (LinearLayout) convertView.findViewById(R.id.ll_grab);
                holder.distanceText = (TextView) convertView.findViewById(R.id.errand_distance);
                holder.timeText = (TextView) convertView.findViewById(R.id.errand_time);
                holder.serviceChargeText = (TextView) convertView.findViewById(R.id.errand_service_charge);
                holder.categoryText = (TextView) convertView.findViewById(R.id.tv_category_name);
                holder.grabButton = (Button) convertView.findViewById(R.id.btn_get_order);
                holder.idNumText = (TextView) convertView.findViewById(R.id.id_num);
                holder.customerNameText = (TextView) convertView.findViewById(R.id.customer_name);
                holder.customerPhoneText = (TextView) convertView.findViewById(R.id.customer_phone);
                holder.addressText = (TextView) convertView.findViewById(R.id.distribution_address);
                holder.orderHourText = (TextView) convertView.findViewById(R.id.tv_order_hour);
                holder.distanceText = (TextView) convertView.findViewById(R.id.errand_distance);
                holder.routeButton = (ImageView) convertView.findViewById(R.id.btn_route2);

                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }

            holder.categoryText.setText(info.category_name);
            holder.customerNameText.setText(info.customer_name);
            holder.customerPhoneText.setText(info.customer_phone);
            holder.addressText.setText(info.customer_address);
            holder.orderHourText.setText(info.time);
            holder.distanceText.setText(info.distance);

            // The listener is replaced on every bind, so a recycled row grabs its current order.
            // isWork is read at click time from preferences, which initViews has already set.
            holder.grabButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (preferences.getBoolean("isWork", true)) {
                        grabOrder(errandOrderId);
                    } else {
                        UIUtils.showToastSafe("停工状态下不能进行订单操作!");
                    }
                }
            });

            // Copied into finals for the navigation listener, which passes the customer's address
            // and coordinates as strings with mark "customer".
            final String customer_address = info.customer_address;
            final String customerLat = info.customer_lat;
            final String customerLng = info.customer_lng;
            holder.routeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, TNavigateActivity.class);
                    intent.putExtra("mark", "customer");
                    intent.putExtra("address", customer_address);
                    intent.putExtra("latitude", customerLat);
                    intent.putExtra("longitude", customerLng);
                    activity.startActivity(intent);
                }
            });

            return convertView;
        }

    }

    /**
     * Cached child views of one list row, kept as the row view's tag.
     */
    public class MyHolder {
        private TextView distanceText;
        private TextView timeText;
        private TextView categoryText, idNumText, customerNameText, customerPhoneText, addressText, orderHourText, serviceChargeText;
        private Button grabButton;
        public LinearLayout grabLayout;
        private ImageView routeButton;
    }

    /**
     * One handler receives the replies to both list and grab requests; BaseHandler picks which
     * callback runs.
     */
    private Handler handler = new BaseHandler(activity) {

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
                    // A refresh reply replaces the rows and a load-more reply appends to them.
                    // Gson maps the whole reply onto ErrandListResponse, and the code expects
                    // data.rows to be present.
                    if (loadMode == MODE_REFRESH) {
                        untreatedOrders.clear();
                    }
                    ErrandListResponse response = gson.fromJson(jsonObj.toString(), ErrandListResponse.class);
                    if (response.data.rows.size() > 0) {
                        pageIndex++;
                    }
                    untreatedOrders.addAll(response.data.rows);
                    adapter.notifyDataSetChanged();

                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestError(Message msg) {
        }

        // Ends the pull-to-refresh animation whichever mode started the request.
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
                default:
                    break;
            }
        }

        // 密码错误跳转到登陆界面
        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // A password error opens LoginActivity.
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            // Reports a reply that failed to parse. It attaches the request url, the raw message
            // content and the stored username to a Bugly CrashReport, then posts the exception;
            // any error while reporting is ignored.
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

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
        }
    };
}
