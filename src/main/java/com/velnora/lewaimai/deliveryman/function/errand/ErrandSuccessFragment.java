/*
 * Shows a paged, pull-to-refresh list of errand orders fetched from LewaimaiApi.SUCCESS_URL.
 * Pulling down calls refresh, which goes back to page 1, and pulling up calls loadNextPage with
 * the current pageIndex. Both go through requestPage, which sends the request to the handler
 * tagged with REQUEST_MARK. The handler reads the static loadMode to decide whether to clear
 * orders before appending the parsed rows, then stops the pull indicator. An automatic first load
 * runs once, when the fragment is visible and its view has been built.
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
import android.widget.AdapterView;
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
import com.velnora.lewaimai.deliveryman.javabean.PageRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 代取成功
 */
public class ErrandSuccessFragment extends BaseFragment {

    /**
     * Values for loadMode that the handler's switch matches on; the default static int value 0
     * equals REFRESH_MODE.
     */
    private final static int REFRESH_MODE = 0;
    private final static int LOAD_MORE_MODE = 1;
    /**
     * Static, so one value is shared by every instance of this class; it is set just before each
     * request and read when the reply arrives, not stored with the request.
     */
    private static int loadMode;
    /**
     * 保存每个列表请求调用的标记信息
     */
    private final static int REQUEST_MARK = 3;
    private View rootView;
    private PullToRefreshListView listView;
    /**
     * Backing list shared with ErrandOrderAdapter; the handler changes it in place and then
     * notifies the adapter, so the field must keep pointing at this same list.
     */
    private List<ErrandListResponse.UntreatedInfo> orders = new ArrayList<>();
    private ErrandOrderAdapter orderAdapter;
    /**
     * Next page for pull-up to request. It starts at 1, refresh resets it to 1, and it grows by
     * one only when a reply holds rows: refresh gets page 1 with 10 rows, pageIndex becomes 2, and
     * the next pull-up asks for page 2.
     */
    private int pageIndex = 1;
    private String username;
    private String password;
    private SharedPreferences preferences;
    /**
     * Lowest numeric errand_order_id seen while drawing rows; getView restarts it at position 0.
     */
    private int minOrderId;
    private Date lastUpdateTime;
    /**
     * True until the first request is sent; refreshIfVisible only loads automatically while it is
     * true.
     */
    private boolean firstLoad = true;
    /**
     * Set at the end of createContentView, once listView and orderAdapter exist; refresh does
     * nothing before then.
     */
    private boolean initialized = false;

    /**
     * Starts the initial load only when the fragment is visible, its views exist and no request
     * has been made yet; after that, reloads come from the pull gestures.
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
        // Reads the saved credentials only when the password is null or empty, so values already
        // loaded by initViews are kept; a missing preference leaves both fields null.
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
            // Clearing the flag before sending means whichever request comes first, refresh or
            // pull-up, ends the automatic loading.
            if(firstLoad)
            {
                firstLoad=false;
            }

            loadCredentials();
            // Builds the parameter map from the credentials, url and page number for
            // SendRequestToServicer; the reply reaches handler with REQUEST_MARK as its mark.
            HashMap<String, String> object = PageRequest.PageRequest(username, password, url, page);
            SendRequestToServicer.sendRequest(object, url, handler, REQUEST_MARK, activity);
        } catch (Exception e) {

        }
    }



    /**
     * Requests pageIndex as it stands, which has already been moved past the last non-empty page
     * received.
     */
    public void loadNextPage() {
        loadMode = LOAD_MORE_MODE;
        requestPage(pageIndex + "",LewaimaiApi.SUCCESS_URL);
    }

    /**
     * 下拉刷新
     */
    public void refresh() {
        try {
            // The reply handler needs listView and orderAdapter, both built in createContentView,
            // so no request is sent before then.
            if(initialized)
            {
            /*
            激活数据加载
             */
                pageIndex = 1;
                loadMode = REFRESH_MODE;
                requestPage("1",LewaimaiApi.SUCCESS_URL);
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
            // Replies carrying any other mark are ignored.
            if (mark == REQUEST_MARK) {
                switch (loadMode) {
                    // A refresh clears the old rows and then falls through, with no break, into
                    // the load-more case, so both modes share the parsing and appending below.
                    case REFRESH_MODE://刷新

                        orders.clear();
                        /**
                         * 仅在刷新的时候需要
                         */


                    case LOAD_MORE_MODE://加载更多
                        // Gson maps the whole JSON reply into ErrandListResponse; data.rows holds
                        // this page's orders.
                        ErrandListResponse response = gson.fromJson(jsonObj.toString(), ErrandListResponse.class);
                        int number = response.data.rows.size();
                        // An empty page leaves pageIndex unchanged, so the next pull-up asks for
                        // the same page again.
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
                // Attaches the request url, the raw content and the saved username to the crash
                // report, then posts the JSON exception.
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
            // Both modes end the same way: the pull header or footer stops its spinner when the
            // request completes.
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
        // Loads the credentials with an empty default, so loadCredentials reads them again later
        // if none were saved.
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");

    }

    @Override
    public View createContentView() {
        // The view tree is built once and cached in rootView, so repeated calls return the same
        // list without registering the listeners again.
        if(rootView==null)
        {
            rootView = View.inflate(activity, R.layout.xlistview, null);
            listView = (PullToRefreshListView) rootView.findViewById(R.id.mylistview);
            orderAdapter = new ErrandOrderAdapter(orders);
            listView.setAdapter(orderAdapter);

            /**
             * 设置加载模式,上拉加载,下拉刷新
             */
            listView.setMode(PullToRefreshBase.Mode.BOTH);

            // The first proxy argument selects the pull-down header and the second the pull-up
            // footer, so the first three labels are for loading more and the last three are for
            // refreshing.
            listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
            listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
            listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
            listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
            listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
            listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
            // Pull-down maps to refresh and pull-up maps to loadNextPage; Mode.BOTH above enables
            // both gestures.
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
                        // List positions are one ahead of orders, so position 1 opens orders[0];
                        // position 0 and positions past the data are ignored.
                        if (position > 0 && position<= orders.size()) {
                            ErrandListResponse.UntreatedInfo info = orders.get(position - 1);
                            Intent intent = new Intent(activity, ErrandOrderDetailActivity.class);
                            intent.putExtra("errand_order_id",info.errand_order_id);
                            activity.startActivity(intent);
                        }
                    }catch (Exception e)
                    {

                    }
                }
            });
            // Set only after listView and orderAdapter exist, which is what refresh and
            // refreshIfVisible check.
            initialized = true;


        }

        return rootView;





    }



    @Override
    public void onResume() {
        super.onResume();
        // Returning to the fragment loads data only if nothing has been requested yet.
        refreshIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible can start the first load; hiding the fragment does nothing.
        if(isVisibleToUser)
        {
           refreshIfVisible();
        }
    }

    /**
     * Adapter over orders; getView indexes the field orders directly.
     */
    private class ErrandOrderAdapter extends MyBaseAdapter
    {

        public ErrandOrderAdapter(Collection<?> mList)
        {
            super(mList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {

            String errand_order_id = orders.get(position).errand_order_id;
            // Keeps the smallest id among drawn rows and restarts at position 0: drawing ids 105,
            // 103 and 104 from the top leaves 103. parseInt throws on an id that is not numeric.
            if (minOrderId > Integer.parseInt(errand_order_id) || position == 0) {
                minOrderId = Integer.parseInt(errand_order_id);
            }
            ErrandListResponse.UntreatedInfo info = orders.get(position);
            final MyHolder holder ;
            // Views are inflated and looked up only for a new row; a recycled convertView carries
            // its MyHolder in its tag.
            if (convertView == null) {
                convertView = View.inflate(activity, R.layout.item_has_order_errand, null);
                holder = new MyHolder();
                holder.statusIcon = (ImageView) convertView.findViewById(R.id.img_order_status);
                holder.categoryText = (TextView) convertView.findViewById(R.id.category_name);
                holder.grabLayout = (LinearLayout) convertView.findViewById(R.id.ll_grab);
                holder.idText = (TextView) convertView.findViewById(R.id.id_num);
                holder.customerNameText = (TextView) convertView.findViewById(R.id.customer_name);
                holder.phoneText= (TextView) convertView.findViewById(R.id.customer_phone);
                holder.addressText = (TextView) convertView.findViewById(R.id.distribution_address);
                holder.timeText = (TextView) convertView.findViewById(R.id.tv_order_hour);
                holder.routeButton= (ImageView) convertView.findViewById(R.id.btn_route2);
                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }
            holder.statusIcon.setImageResource(R.mipmap.success);
            holder.categoryText.setText(info.category_name);
            holder.idText.setText("订单号："+info.trade_no);
            holder.customerNameText.setText(info.customer_name);
            holder.phoneText.setText(info.customer_phone);
            holder.addressText.setText(info.customer_address);
            holder.timeText.setText(info.time);

            // Final copies for the click listener below; the listener is set again on every bind,
            // so a recycled row navigates to the order it currently shows.
            final String address = info.customer_address;
            final String latitude = info.customer_lat;
            final String longitude = info.customer_lng;

            /**
             * 导航到客户地址
             */
            holder.routeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes mark "customer" along with the address and the latitude and longitude
                    // strings.
                    Intent messageIntent = new Intent(activity, TNavigateActivity.class);
                    messageIntent.putExtra("mark", "customer");
                    messageIntent.putExtra("address",address);
                    messageIntent.putExtra("latitude",latitude);
                    messageIntent.putExtra("longitude",longitude);
                    activity.startActivity(messageIntent);
                }
            });

            return convertView;

        }


    }




    /**
     * View holder kept in each row's tag so that getView can skip findViewById on recycled rows.
     */
    public class MyHolder{
        public ImageView statusIcon; //订单状态图标
        public TextView categoryText;//分类
        public LinearLayout grabLayout;//抢单的布局
        public TextView idText;//订单号
        public TextView customerNameText;//客户名称
        public TextView phoneText;//电话
        public TextView addressText;//地址
        public TextView timeText;//下单时间
        public ImageView routeButton;//路线
    }

}
