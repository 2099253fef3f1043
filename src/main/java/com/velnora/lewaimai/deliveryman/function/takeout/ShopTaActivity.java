/*
 * Shows a paged, pull-to-refresh list of one shop's takeout orders and lets the courier act on
 * each order: pick up, arrive at the store, mark delivered, receive, confirm a transfer or request
 * a transfer. initData reads credentials and intent extras, and initView then binds the list, the
 * adapter and the refresh listeners and loads the first page. Each server call here goes through
 * SendRequestToServicer with a mark constant, and the one requestHandler switches on that mark.
 * List marks rebuild or extend orderList, while action marks show a toast and reload page one.
 * Actions that need a position first show the settings dialog and get a location fix before
 * sending. pageIndex and isLoadingMore are state shared between the load methods and the handler.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.function.takeout.adapter.TakeOutArriveAdapter2;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.BuildingBean;
import com.velnora.lewaimai.deliveryman.javabean.FloorBean;
import com.velnora.lewaimai.deliveryman.javabean.NameBean;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDRequest;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDSRequest;
import com.velnora.lewaimai.deliveryman.javabean.OrderHashBeanResponse;
import com.velnora.lewaimai.deliveryman.javabean.OrderTransferRequest;
import com.velnora.lewaimai.deliveryman.javabean.PageIsNewRequest;
import com.velnora.lewaimai.deliveryman.javabean.PickUpRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.CustomDialog;
import com.velnora.lewaimai.deliveryman.utils.DialogUtils;
import com.velnora.lewaimai.deliveryman.utils.GetNowLocation;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.utils.VideoPlayManager;
import com.velnora.lewaimai.deliveryman.utils.countdown.CountdownTimer;
import com.velnora.lewaimai.deliveryman.utils.countdown.ICountDownTimer;
import com.velnora.lewaimai.deliveryman.utils.spinerwidget.SpinerPopWindow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * initView reads shopName and orderType, which initData fills from the intent, so initData has to
 * run before initView.
 */
public class ShopTaActivity extends BaseActivity {




    /**
     * Marks are passed to sendRequest and come back in requestSuccess, which uses them to tell
     * which call finished; the values 2, 3, 4, 5, 15, 17, 33, 44 and 55 must stay distinct from
     * each other.
     */
    private static final int MARK_LOAD_ORDERS = 3;
    private static final int MARK_LOAD_MORE = 4;
    private static final int MARK_PICK_UP = 5;
    private static final int MARK_ARRIVE = 15;
    private static final int MARK_RECEIVED = 17;
    private static final int MARK_TRANSFER_ORDER = 33;
    /**
     * One timer is shared by the adapter rows and is bound to the list view in initView.
     */
    private ICountDownTimer countDownTimer;
    private static final int REQUEST_CODE_DEFAULT = 1000;
    private static final int REQUEST_PHONE_PERMISSION = 1001;
    private LinearLayout headerLayout;
    private LinearLayout bottomLayout;
    private LinearLayout footerLayout;
    private SharedPreferences prefs;
    /**
     * The adapter is built with orderList, so the handler's clear and addAll calls followed by
     * refreshData are what change the rows on screen.
     */
    private TakeOutArriveAdapter2 orderAdapter;// 订单适配器

    /**
     * refreshOrderList sets this to false and reloadOrderList sets it to true. The handler uses it
     * to decide whether to clear the list, and the pull-up listener uses it to choose the
     * next-page method.
     */
    private boolean isLoadingMore;

    /**
     * The handler changes this list in place with clear and addAll rather than replacing it, and
     * the item click handler indexes into it.
     */
    private List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orderList = new ArrayList<OrderHashBeanResponse.OrderInfoArray.OrderInfo>();

    /**
     * songdaDialog holds the dialog most recently built by showSongdaDialog, so that dialog's own
     * button listeners can dismiss it.
     */
    private Dialog confirmDialog,songdaDialog;
    private LoadingDialog progressDialog; // 加载框
    /**
     * initData reads these with an empty default; loadCredentials reads them again whenever
     * password is empty.
     */
    private String password, username;

    /**
     * The footer view made in initEmptyState is shown after a refresh and hidden after a reload.
     */
    private View noMoreView;

    /**
     * This is the 1-based page last loaded. A refresh or reload sets it to 1, and load-more asks
     * for pageIndex + 1 but increments it only when rows come back. For example, after a refresh a
     * pull-up asks for "2"; if rows arrive, pageIndex becomes 2; if the page is empty, it stays 1
     * and the next pull-up asks for "2" again.
     */
    private int pageIndex = 1;
    private ArrayList<BuildingBean> buildingList = new ArrayList<BuildingBean>();
    private ArrayList<FloorBean> floorList = new ArrayList<FloorBean>();
    private ArrayList<NameBean> nameList = new ArrayList<NameBean>();
    private NameBean selectedName;
    private NameBean selectedOtherName;
    private SpinerPopWindow statusPopWindow, typePopWindow;
    private static final int MARK_OPERATION_OK = 2;
    private static final int MARK_TRANSFER_CONFIRM = 44;
    private static final int REQUEST_TRANSFER_REASON = 45;
    private static final int MARK_OTHER_OPERATION = 55;
    /**
     * This value is sent as the status filter on every list request.
     */
    private String status_filter = "0";
    /**
     * It is replaced from the intent only when the type extra is 2; otherwise "0" is sent.
     */
    private String tuancan_id = "0"; //查询某个团餐外卖时，用到参数
    /**
     * Created lazily by showLoadingDialog and reused. It stays up while a location-based action is
     * pending and is closed when the location fails or the request completes.
     */
    private LoadingDialog settingDialog;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.mylistview)
    PullToRefreshListView mylistview;

    private TextView tipInfoTextView;
    private TextView tipDesTextView;

    /**
     * This single handler receives the result of every request sent from this class, and the mark
     * it gets back selects the branch.
     */
    private Handler requestHandler = new BaseHandler(this) {
        @Override
        public void onRequestComplete(Message msg) {
            super.onRequestComplete(msg);
            // Ends the pull-to-refresh animation and closes both loading dialogs, so no spinner
            // stays up after a response.
            if (mylistview != null) {
                mylistview.onRefreshComplete();
            }
            if (progressDialog!=null&&progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            dismissLoadingDialog();
        }

        // Left empty, so network errors get no handling specific to this screen.
        @Override
        public void onRequestError(Message msg) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // Opens the login screen when the server rejects the password; this activity is not
            // finished, so it stays on the back stack.
            Intent intent = new Intent(ShopTaActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // The whole dispatch is wrapped in this try, so a parse failure on a list mark falls
            // through to the catch below.
            try {
                Gson gson = new Gson();
                OrderHashBeanResponse orderHashBeanResponse = null;
                switch (mark) {
                    case MARK_LOAD_ORDERS:
                        // A refresh replaces the list. A reload also asks for page 1 but keeps the
                        // rows already shown and appends the new rows after them.
                        if (!isLoadingMore) {//刷新
                            orderList.clear();
                        }
                        orderHashBeanResponse = gson.fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                        // If parsing throws or data is null, everything below is skipped and the
                        // catch at the end refreshes the adapter and shows a message instead.
                        if (orderHashBeanResponse.data.rows.size() > 0) {
                            //引用数据
                            orderList.addAll(orderHashBeanResponse.data.rows);

                            //如果小于5条数据，说明数据少，不出现上拉加载，否则上拉下拉都加载
                            if (orderList.size() >= 5) {
                                // The test counts the whole list, not just this page. With 4
                                // orders in total only pull-down works; with 5 or more both
                                // directions are enabled.
                                mylistview.setMode(PullToRefreshBase.Mode.BOTH);
                            } else {
                                mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }

                        } else {//如果没有更多数据，并且是上拉加载
                            // The "no more data" toast appears only for a reload that returned an
                            // empty page; an empty refresh shows no toast.
                            if (isLoadingMore == true) {
                                UIUtils.showToastSafe("暂无更多数据");
                            }
                        }

                        // Its visibility depends only on whether this was a refresh or a reload,
                        // not on how many rows arrived.
                        if (noMoreView != null) {
                            //没有更多数据的控件
                            if (isLoadingMore) {
                                noMoreView.setVisibility(View.GONE);
                            } else {
                                noMoreView.setVisibility(View.VISIBLE);
                            }
                        }


                        //如果上拉刷新，并且orderList为0
                        if (isLoadingMore && orderList.size() == 0) {
                            UIUtils.showToastSafe("暂无更多数据", Toast.LENGTH_SHORT);
                        }

                        // This runs even when no rows came back, so a list cleared by a refresh is
                        // redrawn empty.
                        orderAdapter.refreshData();
                        break;
                    // A next-page load never clears the list and never changes the pull mode or
                    // the footer.
                    case MARK_LOAD_MORE:
                        orderHashBeanResponse = gson.fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                        if (orderHashBeanResponse.data.rows.size() > 0) {
                            // pageIndex moves forward only on a non-empty page, so an empty result
                            // means the same page number is requested next time.
                            pageIndex++;
                            orderList.addAll(orderHashBeanResponse.data.rows);
                        } else {
                            UIUtils.showToastSafe("暂无更多数据", Toast.LENGTH_SHORT);
                        }

                        orderAdapter.refreshData();
                        break;

                    // Each action mark reloads page one through onRefresh, which also resets
                    // isLoadingMore and pageIndex.
                    case MARK_OPERATION_OK:
                        UIUtils.showToastSafe("操作成功！");
                        onRefresh();
                        // Sets the TakeOutorderSUrefresh preference to true; of all the marks,
                        // only 2 and 55 set it.
                        prefs.edit().putBoolean("TakeOutorderSUrefresh", true).apply();
                        break;
                    case MARK_TRANSFER_CONFIRM:
                        UIUtils.showToastSafe("确认成功！");
                        onRefresh();
                        break;
                    case MARK_TRANSFER_ORDER:
                        UIUtils.showToastSafe("转单成功！");
                        onRefresh();
                        break;
                    case MARK_PICK_UP:
                        UIUtils.showToastSafe("取货成功");
                        onRefresh();
                        break;
                    case MARK_ARRIVE:
                        UIUtils.showToastSafe("确认到店成功");
                        onRefresh();
                        break;
                    case MARK_RECEIVED:
                        UIUtils.showToastSafe("确认收到");
                        onRefresh();
                        break;
                    case MARK_OTHER_OPERATION:
                        UIUtils.showToastSafe("操作成功！");
                        onRefresh();
                        prefs.edit().putBoolean("TakeOutorderSUrefresh", true).apply();
                        break;
                }
            } catch (Exception e) {
                // Only list loads give feedback on an exception; exceptions from the action marks
                // are dropped without a message.
                if (mark == MARK_LOAD_ORDERS || mark == MARK_LOAD_MORE) {
                    if (orderAdapter != null) {
                        orderAdapter.refreshData();
                    }
                    UIUtils.showToastSafe("数据加载失败");
                }
            }
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            // Reports the parse error to the crash reporter, attaching the request url, the raw
            // response and the stored username as user data. Any exception thrown while reporting
            // is swallowed.
            try {
                Bundle bundle = msg.getData();
                CrashReport.putUserData(ShopTaActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ShopTaActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(ShopTaActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(ShopTaActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
        }
    };

    /**
     * These are filled from intent extras in initData and can be null if an extra is missing.
     * orderType defaults to 1, and only type 1 sends the two shop ids with list requests.
     */
    private String shopId = "";
    private String tcShopId = "";
    private String shopName = "";
    private int orderType = 1;

    /**
     * Creates the dialog once and never shows a second copy while it is already up.
     */
    private void showLoadingDialog() {
        if (settingDialog == null) {
            settingDialog = new LoadingDialog(ShopTaActivity.this, "正在设置，请稍后...");
        }
        if (!settingDialog.isShowing()) {
            settingDialog.show();
        }
    }

    /**
     * Each call builds a new dialog and stores it in songdaDialog. Confirm dismisses it, shows the
     * settings dialog, gets a location fix and then sends the delivered request; cancel only
     * dismisses it.
     */
    private void showSongdaDialog(final String order_id) {
        View songda_view = LayoutInflater.from(this).inflate(R.layout.dialog_show_songda, null);
        songdaDialog = new CustomDialog.Builder(this)
                .cancelTouchout(false)
                .view(songda_view)
                .heightpx(-1)
                .widthpx(-1)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (songdaDialog.isShowing()) {
                            songdaDialog.dismiss();
                        }

                        showLoadingDialog();

                        GetNowLocation.getInstance(ShopTaActivity.this).getLocation(new GetNowLocation.GetLocationListener() {
                            @Override
                            public void fail(String message) {
                                dismissLoadingDialog();
                                UIUtils.showToastSafe(message);
                            }

                            @Override
                            public void location(String mnLatitude, String mnLongitude) {
                                // Latitude comes before longitude in this call, while the
                                // PickUpRequest calls in initView pass longitude first. The
                                // settings dialog is not dismissed here; the handler's
                                // onRequestComplete closes it.
                                SendRequestToServicer.sendRequest(NormalIDSRequest.NormalIDSRequest(username, password, LewaimaiApi.Tongcheng_set_Suc, order_id, mnLatitude, mnLongitude), LewaimaiApi.Tongcheng_set_Suc, requestHandler, MARK_OPERATION_OK, ShopTaActivity.this);

                            }
                        });

                    }
                })
                .addViewOnclick(R.id.tv_quit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (songdaDialog.isShowing()) {
                            songdaDialog.dismiss();
                        }
                    }
                })
                .build();
        songdaDialog.show();

    }

    private void openTransferReason(String order_id) {
        // The reason screen gets the order id, and onActivityResult reads the id and the reason
        // back from the result with the REQUEST_TRANSFER_REASON code.
        Intent intent =new Intent(this,TransferOrderReasonActivity.class);
        intent.putExtra("order_id",order_id);
        startActivityForResult(intent, REQUEST_TRANSFER_REASON);
    }

    private void loadCredentials() {
        // Reads the credentials again only when password is empty, and this time with a null
        // default. For example, with no saved password, initData leaves "" and this call turns
        // both fields into null.
        if (TextUtils.isEmpty(password)) {
            prefs = BaseApplication.getPreferences();
            username = prefs.getString("username", null);
            password = prefs.getString("password", null);
        }
    }

    private void dismissLoadingDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (settingDialog != null && settingDialog.isShowing()) {
            settingDialog.dismiss();
        }
    }

    /**
     * 刷新结束后加载更多
     */
    public void loadMoreAfterReload() {
        // Asks for the same next page as onLoadMore but passes "0" as the third value, the same
        // value reloadOrderList sends; the pull-up listener calls this after a reload.
        loadCredentials();
        // Type 1 adds shopId and tcShopId to the request; the other branch omits them.
        if (orderType == 1) {
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Qu
                    , "" + (pageIndex + 1), "0", tuancan_id, status_filter, shopId, tcShopId), LewaimaiApi.Tongcheng_Qu, requestHandler, MARK_LOAD_MORE, this);
        } else {
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Qu
                    , "" + (pageIndex + 1), "0", tuancan_id, status_filter), LewaimaiApi.Tongcheng_Qu, requestHandler, MARK_LOAD_MORE, this);

        }

    }

    private Dialog phonePermissionDialog;

    /**
     * The tip dialog cannot be cancelled by the user; onRequestPermissionsResult dismisses it.
     */
    public void showPhonePermissionTip() {
        View view = UIUtils.inflate(R.layout.layout_show_tips);
        TextView textView = (TextView) view.findViewById(R.id.tv_info);
        textView.setText("请允许" + getString(R.string.app_name) + "使用“拨打电话”权限");
        TextView tv_des = (TextView) view.findViewById(R.id.tv_des);
        tv_des.setText("为了您直接联系我们，我们需要您授权拨打电话权限，具体信息可以在设置-隐私协议中查看。如不授权将无法使用拨打电话功能，但不影响您正常使用APP其他功能。");
        phonePermissionDialog = DialogUtils.topDialog(this, view);
        phonePermissionDialog.setCancelable(false);
        phonePermissionDialog.setCanceledOnTouchOutside(false);
        phonePermissionDialog.show();
    }

    @Override
    public void initData() {
        super.initData();
        // Credentials are read here with "" as the default, so a missing key gives an empty string
        // rather than null.
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        shopId = getIntent().getStringExtra("shop_id");
        tcShopId = getIntent().getStringExtra("tc_shop_id");
        shopName = getIntent().getStringExtra("shop_name");
        orderType = getIntent().getIntExtra("type", 1);
        // tuancan_id is taken from the intent only for type 2 and otherwise stays "0".
        if (orderType == 2) {
            tuancan_id = getIntent().getStringExtra("tuancan_id");
        }

    }

    @Override
    public void initView() {
        super.initView();
        // The layout must be set before ButterKnife.bind so that the bound views exist.
        setContentView(R.layout.activity_shop_ta);
        ButterKnife.bind(this);
        tv_title.setText(shopName);

        mylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                /**点击进入订单详情**/
                try {
                    //由于有listView有头尾，position应该-1
                    System.out.println("测试：" + position);
                    // Position 0 and any position past the orders, such as the noMoreView footer,
                    // are ignored. Position p opens orderList.get(p - 1), so position 3 opens the
                    // third order.
                    if (position > 0 && position <= orderList.size()) {
                        OrderHashBeanResponse.OrderInfoArray.OrderInfo orderInfo = orderList.get(position - 1);
                        Intent intent = new Intent(ShopTaActivity.this, TakeOrderDetailActivity3.class);
                        intent.putExtra("order_type", orderInfo.delivery_status);
                        intent.putExtra("orderid", orderInfo.id);
                        // An empty order number is sent as "" so the detail screen always gets the
                        // extra.
                        if (!TextUtils.isEmpty(orderInfo.order_no)) {
                            intent.putExtra("take_orderNo", orderInfo.order_no);
                        } else {
                            intent.putExtra("take_orderNo", "");
                        }
                        ShopTaActivity.this.startActivity(intent);
                    }


                } catch (Exception e) {
                    System.out.println("测试：" + e.toString());
                }

            }
        });
        countDownTimer = new CountdownTimer(1000, true); // 全局实例
        orderAdapter = new TakeOutArriveAdapter2(orderList, this, orderList, "0",countDownTimer);

        // Each callback turns a row button into a server call, except transfer, which first asks
        // for a reason.
        orderAdapter.setTakeOutArriveListener(new TakeOutArriveAdapter2.TakeOutArriveListener() {




            @Override
            public void pickUp(final String order_id) {
                // Shows the settings dialog, gets a location fix and then sends the pick-up
                // request with longitude before latitude. If the location fails, the dialog is
                // closed and the message is shown.
                showLoadingDialog();
                GetNowLocation.getInstance(ShopTaActivity.this).getLocation(new GetNowLocation.GetLocationListener() {
                    @Override
                    public void fail(String message) {
                        dismissLoadingDialog();
                        UIUtils.showToastSafe(message);
                    }

                    @Override
                    public void location(String mnLatitude, String mnLongitude) {
                        SendRequestToServicer.sendRequest(PickUpRequest.PickUpRequest(username, password, LewaimaiApi.Tongcheng_Pick, order_id, mnLongitude, mnLatitude), LewaimaiApi.Tongcheng_Pick, requestHandler, MARK_PICK_UP, ShopTaActivity.this);

                    }
                });


            }

            @Override
            public void arrived(final String order_id) {
                // Same flow as pickUp, but it sends the arrive-at-store request with MARK_ARRIVE.
                showLoadingDialog();
                GetNowLocation.getInstance(ShopTaActivity.this).getLocation(new GetNowLocation.GetLocationListener() {
                    @Override
                    public void fail(String message) {
                        dismissLoadingDialog();
                        UIUtils.showToastSafe(message);
                    }

                    @Override
                    public void location(String mnLatitude, String mnLongitude) {
                        SendRequestToServicer.sendRequest(PickUpRequest.PickUpRequest(username, password, LewaimaiApi.Tongcheng_Arrive, order_id, mnLongitude, mnLatitude), LewaimaiApi.Tongcheng_Arrive, requestHandler, MARK_ARRIVE, ShopTaActivity.this);

                    }
                });


            }

            @Override
            public void transfer(final String order_id) {
                // No request is sent here; the transfer is sent from onActivityResult once a
                // reason comes back.
                openTransferReason(order_id);
            }

            @Override
            public void confirmArrive(final String order_id) {
                // A missing preference counts as "true", so the action is allowed. Any stored
                // value other than "true" (case-insensitive) blocks it with a toast.
                if (prefs.getString("is_waimaiorder_ordersucceeded", "true").equalsIgnoreCase("true")) {
                    showSongdaDialog(order_id);
                } else {
                    UIUtils.showToastSafe("您没有将外卖订单设置为成功的权限！");
                }
            }

            @Override
            public void receive(final String order_id) {
                // 确定收到
                VideoPlayManager.getInstance().stopPlay();


                SendRequestToServicer.sendRequest(PickUpRequest.recevieRequest(username, password, LewaimaiApi.Tongcheng_Recevied, order_id), LewaimaiApi.Tongcheng_Recevied, requestHandler, MARK_RECEIVED, ShopTaActivity.this);

            }

            @Override
            public void confirmTransfer(final String order_id) {
                // Also stops playback and sends without a location fix, using
                // MARK_TRANSFER_CONFIRM.
                VideoPlayManager.getInstance().stopPlay();

                SendRequestToServicer.sendRequest(NormalIDRequest.NormalIDRequest(username, password, LewaimaiApi.Tongcheng_Transfre_Fail, order_id), LewaimaiApi.Tongcheng_Transfre_Fail, requestHandler, MARK_TRANSFER_CONFIRM, ShopTaActivity.this);

            }

            @Override
            public void onCountdownFinished() {

            }

            @Override
            public void onOtherAction(String orderId) {
            }
        });

      

        mylistview.setAdapter(orderAdapter);
        countDownTimer.bindListView(mylistview);
        initEmptyState();

        // 设置模式， 下拉刷新， 上拉加载， 下拉加载， 上拉刷新
        mylistview.setMode(Mode.PULL_FROM_START);
        // 修改本地化显示文字
        mylistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        mylistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        mylistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        // (true, false) selects the top pull-down layout; the three lines above it, with (false,
        // true), set the labels for the bottom pull-up layout.
        mylistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        mylistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        mylistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        // 下拉菜单上拉加载下一页，下拉菜单刷新
        mylistview.setOnRefreshListener(new OnRefreshListener2<ListView>() {


            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                //重新加载数据
                refreshOrderList();

            }

            @Override
            // 上拉加载
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // If the last list load was a reload, the next page is fetched with
                // loadMoreAfterReload, otherwise with onLoadMore; both report back with
                // MARK_LOAD_MORE.
                if (isLoadingMore) {
                    loadMoreAfterReload();
                } else {
                    onLoadMore();
                }

            }

        });

        // The first page is loaded only after the adapter, the footer and the listeners are in
        // place.
        onRefresh();
    }

    @Override
    @OnClick({R.id.rl_back})
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        

    }

    /**
     * 上拉加载数据
     */
    public void onLoadMore() {
        loadCredentials();
        if (orderType == 1) {
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Qu
                    , "" + (pageIndex + 1), "1", tuancan_id, status_filter, shopId, tcShopId), LewaimaiApi.Tongcheng_Qu, requestHandler, MARK_LOAD_MORE, this);
        } else {
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Qu
                    , "" + (pageIndex + 1), "1", tuancan_id, status_filter), LewaimaiApi.Tongcheng_Qu, requestHandler, MARK_LOAD_MORE, this);

        }


    }

    /**
     * 下拉刷新数据
     */
    public void onRefresh() {
        // The action marks and pull-down both refresh through this path.
        refreshOrderList();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Closes the permission tip before the result is passed on to the base class.
        if (phonePermissionDialog != null && phonePermissionDialog.isShowing()) {
            phonePermissionDialog.dismiss();
        }


        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    public void refreshOrderList() {
        // Returns early if the list view has not been bound yet.
        if (mylistview == null) {
            return;
        }
        isLoadingMore = false; // 表示刷新
        pageIndex = 1; // 重定成第一页
        loadCredentials();
        // A refresh shows the load-more button and the empty-state description again.
        findViewById(R.id.btn_loadmore).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_empty_info_des).setVisibility(View.VISIBLE);
        // Asks for page 1 with "1" as the third value; MARK_LOAD_ORDERS with isLoadingMore false
        // makes the handler clear the list first.
        if (orderType == 1) {
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Qu
                    , "" + pageIndex, "1", tuancan_id, status_filter, shopId, tcShopId), LewaimaiApi.Tongcheng_Qu, requestHandler, MARK_LOAD_ORDERS, this);
        } else {
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Qu
                    , "" + pageIndex, "1", tuancan_id, status_filter), LewaimaiApi.Tongcheng_Qu, requestHandler, MARK_LOAD_ORDERS, this);
        }
    }

    /**
     * Asks for page 1 with "0" as the third value. Because isLoadingMore is true, the handler
     * appends these rows to the current list, hides the footer and shows a toast if the page is
     * empty.
     */
    public void reloadOrderList() {
        isLoadingMore = true;
        pageIndex = 1; // 重定成第一页
        loadCredentials();
        if (orderType == 1) {
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Qu
                    , "" + pageIndex, "0", tuancan_id, status_filter, shopId, tcShopId), LewaimaiApi.Tongcheng_Qu, requestHandler, MARK_LOAD_ORDERS, this);
        } else {
            SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Qu
                    , "" + pageIndex, "0", tuancan_id, status_filter), LewaimaiApi.Tongcheng_Qu, requestHandler, MARK_LOAD_ORDERS, this);
        }
    }


    private void initEmptyState() {
        // The list shows the empty_info view whenever it has no items.
        mylistview.setEmptyView(findViewById(R.id.empty_info));
        noMoreView = LayoutInflater.from(this).inflate(R.layout.layout_footer, null);
        // The footer is added to the inner ListView, which is why the item click handler bounds
        // positions by orderList.size().
        mylistview.getRefreshableView().addFooterView(noMoreView);
        View.OnClickListener loadOlder = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadOrderList();
            }
        };
        noMoreView.findViewById(R.id.tv_load).setOnClickListener(loadOlder);
        // The footer text and the empty-state button share one listener, and both trigger
        // reloadOrderList.
        findViewById(R.id.btn_loadmore).setOnClickListener(loadOlder);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the transfer-reason request is handled; in that case the result
        // intent is read without a null check.
        if (resultCode == RESULT_OK && requestCode == REQUEST_TRANSFER_REASON) {
            String reason = data.getStringExtra("reason");
            if (TextUtils.isEmpty(reason)) {
                UIUtils.showToastSafe("请输入转单理由!");
            } else {
                // The reason is trimmed before sending, and the order id is read from the result
                // intent rather than kept in a field.
                SendRequestToServicer.sendRequest(OrderTransferRequest.OrderTransferRequest(username, password, LewaimaiApi.Tongcheng_Transfer, data.getStringExtra("order_id"), reason.trim()), LewaimaiApi.Tongcheng_Transfer, requestHandler, MARK_TRANSFER_ORDER, this);
            }
        }
    }


}
