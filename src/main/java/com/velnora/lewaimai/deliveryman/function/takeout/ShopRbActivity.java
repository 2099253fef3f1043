/*
 * Shows a pull-to-refresh list of open orders for the shop, tc shop or tuancan id given in the
 * launching intent, and lets the courier grab one order or all of them. initData reads the stored
 * credentials and the intent extras. initView builds the list and the grab buttons, then starts
 * the first refresh. Every server call goes through SendRequestToServicer with a request mark, and
 * the shared handler switches on that mark to fill orderList or to reload after a grab. pageIndex
 * and isLoadingMore are shared between the request methods and the handler, so each reply is read
 * according to the mode the last request set.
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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.function.takeout.adapter.TakeOutRobbedAdapter2;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.NameBean;
import com.velnora.lewaimai.deliveryman.javabean.NormalRequest;
import com.velnora.lewaimai.deliveryman.javabean.OrderHashBeanResponse;
import com.velnora.lewaimai.deliveryman.javabean.OrderHashBeanResponse.OrderInfoArray.OrderInfo;
import com.velnora.lewaimai.deliveryman.javabean.PageIsNewRequest;
import com.velnora.lewaimai.deliveryman.javabean.RobbeRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.DialogUtils;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.utils.VideoPlayManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShopRbActivity extends BaseActivity {

    @BindView(R.id.mylistview)
    PullToRefreshListView mylistview;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_qiang)
    TextView tv_qiang;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private SharedPreferences preferences;
    private LoadingDialog loadingDialog;
    private TakeOutRobbedAdapter2 adapter;
    /**
     * The adapter gets this same list instance, so the handler changes it in place and then calls
     * notifyDataSetChanged. Assigning a new list here would leave the adapter showing the old one.
     */
    private List<OrderInfo> orderList = new ArrayList<>();
    /**
     * Last page already merged into the list. Load-more requests ask for pageIndex + 1 and the
     * handler increments only on a non-empty reply. From 1, a reply with rows for page 2 makes it
     * 2 and the next pull asks for 3; an empty reply leaves it at 1, so the next pull asks for
     * page 2 again.
     */
    private int pageIndex = 1;
    private String username;
    private String password;
    private boolean isRequesting = false;
    private ArrayList<NameBean> shopNames = new ArrayList<>();
    private static final int REQUEST_LOAD_MORE = 4;
    /**
     * Sent unchanged with every list request; nothing in this class changes it.
     */
    private String sortType = "0";
    private static final int REQUEST_REFRESH = 3;
    public static final int REQUEST_ROB = 2;
    private static final int LOAD_TIMEOUT_MS = 1000;
    private View emptyView;
    private static final int REQUEST_ROB_ALL = 1001;
    private static final int STATE_NEW_ORDER_SENT = 0x00;
    private static final int STATE_ORDER_ROB_SEQUENCE = 0x01;
    private String sourceTag;
    private static int sInstanceCount = 0;
    /**
     * False after refreshList and true after loadFirstPage. It decides whether a REQUEST_REFRESH
     * reply clears the list, whether the footer shows, and which method a pull-up calls.
     */
    private boolean isLoadingMore;

    /**
     * Stays "0" unless the intent has type 2. It is sent with every list request of either type.
     */
    private String tuancanId = "0";
    private int orderType = 1;
    /**
     * Overwritten in initData from intent extras and sent only when orderType is 1.
     */
    private String shopId = "";
    private String tcShopId = "";


    private NameBean selectedShop;
    private NameBean selectedTcShop;

    private String shopName = "";


    /**
     * Receives the replies to every request made here. The mark tells a replaced or appended first
     * page (REQUEST_REFRESH), a next page (REQUEST_LOAD_MORE) and a grab (REQUEST_ROB) apart.
     */
    private Handler handler = new BaseHandler(ShopRbActivity.this) {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // A parse failure or missing field in a list reply refreshes the list and shows a
            // message; in any other reply it leaves the list and buttons unchanged.
            try {
                OrderHashBeanResponse response;
                Gson gson = new Gson();
                switch (mark) {
                    case REQUEST_REFRESH:
                        // Only the refreshList path replaces the list. After loadFirstPage, the
                        // page-1 rows are appended behind whatever is already shown.
                        if (!isLoadingMore) {
                            orderList.clear();
                        }
                        response = gson.fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                        ArrayList<OrderInfo> rows = response.data.rows;
                        if (rows != null && rows.size() > 0) {
                            orderList.addAll(response.data.rows);
                            // The list starts in pull-down-only mode. At five or more rows pull-up
                            // is switched on; with four rows only pull-down stays.
                            if (orderList.size() >= 5) {
                                mylistview.setMode(PullToRefreshBase.Mode.BOTH);
                            } else {
                                mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }
                        } else if (isLoadingMore) {
                            UIUtils.showToastSafe("暂无更多数据");
                        }

                        // The footer carries the button that calls loadFirstPage. It shows after a
                        // refreshList reply and hides once loadFirstPage has been used.
                        if (emptyView != null) {
                            if (isLoadingMore) {
                                emptyView.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }

                        adapter.notifyDataSetChanged();
                        // The grab-all button is enabled only while the list has orders, and only
                        // this reply updates it. A load-more reply leaves it as it is.
                        if (orderList.size() > 0) {
                            tv_qiang.setEnabled(true);
                            tv_qiang.setBackgroundColor(getResources().getColor(R.color.green2));
                        } else {
                            tv_qiang.setEnabled(false);
                            tv_qiang.setBackgroundColor(getResources().getColor(R.color.gray2));
                        }
                        break;
                    case REQUEST_LOAD_MORE:
                        response = gson.fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                        // An empty page leaves pageIndex unchanged and shows a no-more-data toast.
                        if (response.data.rows.size() > 0) {
                            pageIndex++;
                            orderList.addAll(response.data.rows);

                        } else {
                            UIUtils.showToastSafe("暂无更多数据", Toast.LENGTH_SHORT);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case REQUEST_ROB:   //抢单
                        Toast.makeText(ShopRbActivity.this, "抢单成功", Toast.LENGTH_SHORT).show();
                        // Reloads page 1 with list replacement, so grabbed orders drop out. The
                        // preference flag is stored for other code; nothing in this class reads
                        // it.
                        onRefresh();
                        preferences.edit().putBoolean("TakeOutorderHBrefresh", true).apply();
                        break;
                }
            } catch (Exception ex) {
                if (mark == REQUEST_REFRESH || mark == REQUEST_LOAD_MORE) {
                    adapter.notifyDataSetChanged();
                    UIUtils.showToastSafe("数据加载失败");
                }
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            try {
                int errcode = jsonObj.getInt("errcode");
            } catch (Exception ex) {
            }
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // Opens the login screen on top of this one; this activity is not finished.
            Intent intent = new Intent(ShopRbActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void onRequestComplete(Message msg) {
            // Stops the pull indicator so the list accepts a new pull, closes the loading dialog
            // if one is showing, and clears isRequesting.
            super.onRequestComplete(msg);
            if (mylistview != null) {
                mylistview.onRefreshComplete();
            }
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            isRequesting = false;
        }


        @Override
        public void onRequestError(Message msg) {

        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            // Attaches the request url, the raw reply and the stored username to a Bugly report,
            // then posts the exception. Any failure while doing so is swallowed, so reporting
            // cannot crash the screen.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(ShopRbActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ShopRbActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(ShopRbActivity.this, "content", "" + msg.obj);
                CrashReport.putUserData(ShopRbActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception ex) {
            }
        }
    };


    /**
     * 确认抢单对话框
     *
     * @param orderId
     */
    private void showRobConfirmDialog(final String orderId) {
        // Reuses the shared dialog layout, sets its button and tip texts and hides the third tip.
        View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_songda, null);
        final Dialog dialog = DialogUtils.centerDialog(this, view1);
        ((TextView) view1.findViewById(R.id.tv_quit)).setText("取消");
        ((TextView) view1.findViewById(R.id.tv_confirm)).setText("确定");
        ((TextView) view1.findViewById(R.id.tv_tips1)).setText("确认抢单");
        ((TextView) view1.findViewById(R.id.tv_tips2)).setText("是否要抢该订单？");
        ((TextView) view1.findViewById(R.id.tv_tips3)).setVisibility(View.GONE);
        // With outside touches ignored, the dialog closes only through its two buttons.
        dialog.setCanceledOnTouchOutside(false);
        view1.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        view1.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The dialog is closed before the request; the reply comes back as REQUEST_ROB,
                // which reloads the list.
                robOrder(orderId);
            }
        });
        dialog.show();

    }


    //全部抢单对话框
    private void showRobAllDialog() {
        View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_songda, null);
        final Dialog dialog = DialogUtils.centerDialog(this, view1);
        ((TextView) view1.findViewById(R.id.tv_quit)).setText("取消");
        ((TextView) view1.findViewById(R.id.tv_confirm)).setText("确定");
        ((TextView) view1.findViewById(R.id.tv_tips1)).setText("全部抢单");
        ((TextView) view1.findViewById(R.id.tv_tips2)).setText("是否要全部抢单？");
        ((TextView) view1.findViewById(R.id.tv_tips3)).setVisibility(View.GONE);
        dialog.setCanceledOnTouchOutside(false);
        view1.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        view1.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                //请求接口，全部抢单
                if (orderType == 1) {
                    // Picks the target: type 1 with tcShopId "0" grabs by shopId, type 1 with any
                    // other tcShopId grabs by tcShopId, and any other type grabs by tuancanId.
                    // Each reply comes back as REQUEST_ROB.
                    if (tcShopId.equals("0")) {
                        SendRequestToServicer.sendRequest(RobbeRequest.orderShopRequest(username, password, LewaimaiApi.all_qiangdan, shopId), LewaimaiApi.all_qiangdan, handler, REQUEST_ROB, ShopRbActivity.this);
                    } else {
                        SendRequestToServicer.sendRequest(RobbeRequest.orderTcRequest(username, password, LewaimaiApi.all_qiangdan, tcShopId), LewaimaiApi.all_qiangdan, handler, REQUEST_ROB, ShopRbActivity.this);
                    }
                } else {
                    SendRequestToServicer.sendRequest(NormalRequest.NormalTuancanRequest(username, password, LewaimaiApi.all_qiangdan, tuancanId), LewaimaiApi.all_qiangdan, handler, REQUEST_ROB, ShopRbActivity.this);
                }
            }
        });
        dialog.show();
    }

    /**
     * Reloads credentials from preferences only when password is empty or null. Otherwise it keeps
     * the values read in initData.
     */
    private void initCredentials() {
        if (TextUtils.isEmpty(password)) {
            preferences = BaseApplication.getPreferences();
            username = preferences.getString("username", null);
            password = preferences.getString("password", null);
        }
    }

    /**
     * 请求第一页数据
     */
    public void loadFirstPage() {
        // Setting isLoadingMore to true makes the handler append instead of clear and hide the
        // footer. It also routes later pull-ups to loadNextFilteredPage. This request sends "0" as
        // the fifth argument, where refreshList sends "1".
        isLoadingMore = true;
        pageIndex = 1;
        isRequesting = true;
        initCredentials();
        if (orderType == 1) {
            // Type 1 uses the overload that adds shopId and tcShopId; every other type sends only
            // tuancanId with the sort.
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Open, "" + pageIndex, "0",
                    tuancanId, sortType, shopId, tcShopId), LewaimaiApi.Tongcheng_Open, handler,
                    REQUEST_REFRESH, ShopRbActivity.this);
        } else {
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Open, "" + pageIndex, "0",
                    tuancanId, sortType), LewaimaiApi.Tongcheng_Open, handler,
                    REQUEST_REFRESH, ShopRbActivity.this);
        }
    }

    /**
     * 上拉加载更多
     */
    public void loadNextFilteredPage() {
        isRequesting = true;
        initCredentials();
        if (orderType == 1) {
            // Asks for pageIndex + 1 with "0", matching loadFirstPage. pageIndex itself moves only
            // when the handler gets rows.
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Open, "" + (pageIndex + 1), "0",
                    tuancanId, sortType, shopId, tcShopId), LewaimaiApi.Tongcheng_Open, handler,
                    REQUEST_LOAD_MORE, ShopRbActivity.this);
        } else {
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Open, "" + (pageIndex + 1), "0",
                    tuancanId, sortType), LewaimaiApi.Tongcheng_Open, handler,
                    REQUEST_LOAD_MORE, ShopRbActivity.this);
        }

    }

    public void robOrder(String orderIds) {
        initCredentials();
        // Grabs the ids as passed; the reply shares REQUEST_ROB with grab-all.
        SendRequestToServicer.sendRequest(RobbeRequest.orderRequest(username, password, LewaimaiApi.Tongcheng_Qiang, orderIds, "0"), LewaimaiApi.Tongcheng_Qiang, handler, REQUEST_ROB, ShopRbActivity.this);
    }

    @Override
    public void initData() {
        super.initData();
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        // getStringExtra returns null for a missing extra, which replaces the field's initial
        // value.
        shopId = getIntent().getStringExtra("shop_id");
        tcShopId = getIntent().getStringExtra("tc_shop_id");
        shopName= getIntent().getStringExtra("shop_name");
        // With no type extra the screen works as type 1, using shopId and tcShopId.
        orderType = getIntent().getIntExtra("type",1);
        if(orderType == 2){
            tuancanId =  getIntent().getStringExtra("tuancan_id");;
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The layout is set here, and ButterKnife.bind must follow it, because the binding looks
        // the views up in the window's decor view.
        setContentView(R.layout.activity_shop_rb);
        ButterKnife.bind(this);
        tv_title.setText(shopName);

        // The adapter reads orderList directly, so the handler's in-place changes appear after
        // notifyDataSetChanged.
        adapter = new TakeOutRobbedAdapter2(orderList, this, orderList);
        adapter.setRobbedListener(new TakeOutRobbedAdapter2.TakeOutRobbeListener() {
            @Override
            public void grabOrder(String id) {
                // Stops any playing sound before the grab. A grab then goes ahead only if isWork
                // is true or absent. With is_show_qiangdan_alert at "0" or absent it sends at
                // once; any other value asks for confirmation first.
                VideoPlayManager.getInstance().stopPlay();
                if (preferences.getBoolean("isWork", true)) {
                    if (preferences.getString("is_show_qiangdan_alert", "0").equals("0")) {
                        robOrder(id);
                    } else {
                        showRobConfirmDialog(id);
                    }
                } else {
                    UIUtils.showToastSafe("停工状态下不能进行订单操作!");
                }

            }
        });
        mylistview.setAdapter(adapter);
        initEmptyState();

        // Pull-up stays off until a refresh reply brings at least five rows.
        mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // getLoadingLayoutProxy(false, true) sets the pull-up labels; (true, false) sets the
        // pull-down labels.
        mylistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        mylistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");// 刷新时
        mylistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        mylistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        mylistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");// 刷新时
        mylistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");// 下拉达到一定距离时，显示的提示
        mylistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // After loadFirstPage, paging continues with the "0" request; otherwise it
                // continues with the "1" request of onLoadMore.
                if (isLoadingMore) {
                    loadNextFilteredPage();
                } else {
                    onLoadMore();
                }
            }
        });
        mylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (position > 0 && position <= orderList.size()) {
                        OrderInfo orderInfo = orderList.get(position - 1);  //跳过下拉刷新头部，映射到实际订单项
                        // Orders whose transfer_status is "3" do not open the detail screen. Any
                        // exception while building the intent is swallowed.
                        if (!"3".equals(orderInfo.transfer_status)) {
                            Intent intent = new Intent(ShopRbActivity.this, TakeOrderDetailActivity3.class);
                            intent.putExtra("order_type", orderInfo.delivery_status);
                            intent.putExtra("orderid", orderInfo.id);
                            // An empty string is sent when the order number is missing, so the
                            // detail screen always receives this extra.
                            if(!TextUtils.isEmpty(orderInfo.order_no)){
                                intent.putExtra("take_orderNo", orderInfo.order_no);
                            }else{
                                intent.putExtra("take_orderNo", "");
                            }
                            startActivity(intent);
                        }
                    }
                } catch (Exception ex) {

                }

            }
        });

        // Starts disabled and gray until a refresh reply with orders enables it.
        tv_qiang.setVisibility(View.VISIBLE);
        tv_qiang.setEnabled(false);
        tv_qiang.setBackgroundColor(getResources().getColor(R.color.gray2));

        // Hidden when the preference is "0" or absent. The handler later changes only its enabled
        // state and color, not its visibility.
        if (preferences.getString("allow_courier_batch_qiangdan", "0").equals("0")) {
            tv_qiang.setVisibility(View.GONE);
        } else {
            tv_qiang.setVisibility(View.VISIBLE);

        }

        // The first load replaces the list and leaves the footer's load button visible.
        onRefresh();
    }

    @OnClick({R.id.rl_back, R.id.tv_qiang})
    @Override
    public void onClick(View v) {
        // ButterKnife routes clicks on both bound views here: back finishes the screen, and
        // tv_qiang asks before grabbing all.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_qiang:
                showRobAllDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public void onLoadMore() {
        isRequesting = true;
        initCredentials();
        if (orderType == 1) {
            // Pull-up page request in the "1" mode started by refreshList. It asks for pageIndex +
            // 1 and leaves the increment to the handler.
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Open, "" + (pageIndex + 1), "1",
                    tuancanId, sortType, shopId, tcShopId), LewaimaiApi.Tongcheng_Open, handler,
                    REQUEST_LOAD_MORE, ShopRbActivity.this);
        } else {
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Open, "" + (pageIndex + 1), "1",
                    tuancanId, sortType), LewaimaiApi.Tongcheng_Open, handler,
                    REQUEST_LOAD_MORE, ShopRbActivity.this);
        }

    }


    public void onRefresh() {
        refreshList();
    }

    public void refreshList() {
        // mylistview is null before binding, so a call made then sends nothing.
        if (mylistview == null) {
            return;
        }
        isLoadingMore = false;
        pageIndex = 1;
        isRequesting = true;
        initCredentials();
        // Each refresh shows these two views again, even after loadFirstPage's reply has hidden
        // the footer.
        findViewById(R.id.btn_loadmore).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_empty_info_des).setVisibility(View.VISIBLE);
        if (orderType == 1) {
            // Sends "1" for page 1 with isLoadingMore false, so the reply replaces the list.
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Open, "" + pageIndex, "1",
                    tuancanId, sortType, shopId, tcShopId), LewaimaiApi.Tongcheng_Open, handler,
                    REQUEST_REFRESH, ShopRbActivity.this);
        } else {
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Open, "" + pageIndex, "1",
                    tuancanId, sortType), LewaimaiApi.Tongcheng_Open, handler,
                    REQUEST_REFRESH, ShopRbActivity.this);
        }

    }

    /**
     * The list shows empty_info while the adapter is empty. The footer is added below the rows,
     * and both its tv_load button and btn_loadmore call loadFirstPage.
     */
    private void initEmptyState() {
        mylistview.setEmptyView(findViewById(R.id.empty_info));
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_footer, null);
        mylistview.getRefreshableView().addFooterView(emptyView);
        View.OnClickListener loadOlder = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFirstPage();
            }
        };
        emptyView.findViewById(R.id.tv_load).setOnClickListener(loadOlder);
        findViewById(R.id.btn_loadmore).setOnClickListener(loadOlder);
    }

}
