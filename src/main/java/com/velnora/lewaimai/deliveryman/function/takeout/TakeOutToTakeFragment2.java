/*
 * Shows delivery orders that are waiting to be picked up, in one of four views: a paged
 * pull-to-refresh order list, or a grid grouped by shop, by building or by building type. Tab
 * clicks set the mode flags and call refreshCurrentMode, which starts the request for that mode.
 * Every request is sent through SendRequestToServicer with a request code, and the reply comes
 * back to the single requestHandler. That handler picks its branch by the code, parses the JSON
 * with Gson, refills the backing lists in place, pushes counters to the host HomeActivity and
 * tells the adapters to redraw. Order actions such as pick-up, arrive, receive and transfer end in
 * reloadOrders. The search keyword and the group, building and floor filters are kept in fields,
 * and each list request reads them. The fragment casts its host to HomeActivity in many places, so
 * it must be attached to one.
 */
package com.velnora.lewaimai.deliveryman.function.takeout;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.deliveryman.HomeActivity;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseFragment;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.function.InsureActivity;
import com.velnora.lewaimai.deliveryman.function.TakeFragment2;
import com.velnora.lewaimai.deliveryman.function.takeout.adapter.ShopOrderAdapter;
import com.velnora.lewaimai.deliveryman.function.takeout.adapter.TakeOutArriveAdapter2;
import com.velnora.lewaimai.deliveryman.function.takeout.adapter.TuanCanOrderAdapter;
import com.velnora.lewaimai.deliveryman.function.takeout.adapter.TuancanTypeAdapter;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.BuildingBean;
import com.velnora.lewaimai.deliveryman.javabean.BuildingResponse;
import com.velnora.lewaimai.deliveryman.javabean.FloorBean;
import com.velnora.lewaimai.deliveryman.javabean.GetShopOrderResponse;
import com.velnora.lewaimai.deliveryman.javabean.GetTuanCanResponse;
import com.velnora.lewaimai.deliveryman.javabean.KeyWordsResponse;
import com.velnora.lewaimai.deliveryman.javabean.NameBean;
import com.velnora.lewaimai.deliveryman.javabean.NameBeansEvent;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDRequest;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDSRequest;
import com.velnora.lewaimai.deliveryman.javabean.NormalRequest;
import com.velnora.lewaimai.deliveryman.javabean.OrderHashBeanResponse;
import com.velnora.lewaimai.deliveryman.javabean.OrderTransferRequest;
import com.velnora.lewaimai.deliveryman.javabean.PageIsNewRequest;
import com.velnora.lewaimai.deliveryman.javabean.PickUpRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.javabean.UserInfoEvent;
import com.velnora.lewaimai.deliveryman.javabean.UserInfoResponse;
import com.velnora.lewaimai.deliveryman.utils.CustomDialog;
import com.velnora.lewaimai.deliveryman.utils.DialogUtils;
import com.velnora.lewaimai.deliveryman.utils.GetNowLocation;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.utils.VideoPlayManager;
import com.velnora.lewaimai.deliveryman.utils.countdown.CountdownTimer;
import com.velnora.lewaimai.deliveryman.utils.countdown.ICountDownTimer;
import com.velnora.lewaimai.deliveryman.utils.spinerwidget.AbstractSpinerAdapter;
import com.velnora.lewaimai.deliveryman.utils.spinerwidget.SpinerAdapter;
import com.velnora.lewaimai.deliveryman.utils.spinerwidget.SpinerFloorAdapter;
import com.velnora.lewaimai.deliveryman.utils.spinerwidget.SpinerNameAdapter;
import com.velnora.lewaimai.deliveryman.utils.spinerwidget.SpinerPopWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class TakeOutToTakeFragment2 extends BaseFragment {
    /**
     * Request codes. Each one is passed to sendRequest as the mark, and requestSuccess uses it to
     * choose a branch, so the values must not repeat. Codes given to startActivityForResult (1, 2,
     * 78 and REQUEST_TRANSFER_REASON) are a separate channel, read in onActivityResult.
     */
    private static final int REQUEST_SET_SUCCESS = 2;
    private static final int REQUEST_TRANSFER_ORDER = 33;
    private static final int REQUEST_TRANSFER_FAIL = 44;
    private static final int REQUEST_TRANSFER_REASON = 45;
    private static final int REQUEST_IGNORE_ORDER = 55;
    private static final int REQUEST_LIST_LOAD = 3;
    private static final int REQUEST_LIST_MORE = 4;
    private static final int REQUEST_PICK_UP = 5;
    private static final int REQUEST_ARRIVE = 15;
    private static final int REQUEST_RECEIVED = 17;
    private static final int REQUEST_BUILDING_LIST = 1000;
    private static final int REQUEST_SHOP_ORDER = 128;
    private static final int REQUEST_FLOOR_ORDER = 129;
    private static final int REQUEST_TYPE_ORDER = 130;
    /**
     * 4 * 60 * 60 * 1000 = 14,400,000 ms, four hours. It fits easily in an int. checkTimeoutOrders
     * treats an order as overdue once it is more than this far past its deadline.
     */
    private static final int TIMEOUT_MILLIS = 4 * 60 * 60 * 1000;
    private static final int REQUEST_KEYWORDS = 10001;
    private static final int REQUEST_SEARCH = 10002;
    private View rootView;
    private PullToRefreshListView listView;
    private TakeOutArriveAdapter2 arriveAdapter;
    /**
     * Backing list for the main order list. It is only cleared and refilled, never reassigned, and
     * arriveAdapter is refreshed after each change. Item clicks index into it with a one-position
     * offset.
     */
    private List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orders = new ArrayList<OrderHashBeanResponse.OrderInfoArray.OrderInfo>();
    private LoadingDialog loadingDialog;
    private ICountDownTimer countdownTimer;
    private SharedPreferences preferences;
    private TextView tvGoBuy;
    private LinearLayout llGoBuy;
    /**
     * One-based page number of the last page shown. loadOrders and loadFirstPage reset it to 1,
     * and the next-page calls request pageIndex + 1. It only advances when a REQUEST_LIST_MORE
     * reply holds rows.
     */
    private int pageIndex = 1;
    private View footerView;
    /**
     * Picks which list is paged. False means the list fetched with flag "1" (loadOrders). True
     * means the list fetched with flag "0", started from the footer or the load-more button. It
     * also decides whether a REQUEST_LIST_LOAD reply replaces or extends orders.
     */
    private boolean isLoadMore;
    private TextView tvDateType;
    private LinearLayout llChoose;
    private LinearLayout llBuilding;
    private LinearLayout llFloor;
    private TextView tvBuilding;
    private TextView tvFloor;
    private ArrayList<BuildingBean> buildings = new ArrayList<BuildingBean>();
    private ArrayList<FloorBean> floors = new ArrayList<FloorBean>();
    private SpinerPopWindow buildingPopWindow;
    private SpinerPopWindow popWindow;
    private AlertDialog timeoutDialog;
    private Dialog emptyDialog;
    private TextView tvGroup;
    private String userName;
    private String password;
    private ArrayList<NameBean> groupNames = new ArrayList<NameBean>();
    private LinearLayout llGroup;
    private Dialog songdaDialog;
    private LoadingDialog loadDialog;
    private Dialog searchDialog;
    /**
     * Group filter sent with every list request. It stays "0" until the user picks an entry in the
     * group popup.
     */
    private String groupId = "0";
    /**
     * Single receiver for every network reply in this fragment. The mark argument tells the reply
     * apart, so new requests need a new code and a matching branch in requestSuccess.
     */
    private Handler requestHandler = new BaseHandler(activity) {
        // Runs when a request finishes. It ends the pull-to-refresh animation on both views,
        // closes both loading dialogs and clears isRequesting, so the next onResume or visibility
        // change can refresh again.
        @Override
        public void onRequestComplete(Message msg) {
            super.onRequestComplete(msg);
            if (listView != null)
                listView.onRefreshComplete();
            if (loadDialog != null && loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
            if (gridView != null)
                gridView.onRefreshComplete();
            hideLoading();
            isRequesting = false;
        }

        // A password error opens the login screen. The fragment itself is left as it is.
        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            Intent intent = new Intent(activity, LoginActivity.class);
            startActivity(intent);
        }

        // Dispatches a successful reply by its request code. Any exception thrown while parsing or
        // updating views is caught and dropped, so processing of that reply just stops with no
        // message.
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            Gson gson = null;
            try {
                gson = new Gson();
                // Marking an order delivered clears the cached timeout dialog, so a fresh one is
                // built for the next overdue order, then reloads the list. It also writes a
                // preference flag that other code can read.
                if (mark == REQUEST_SET_SUCCESS) {
                    UIUtils.showToastSafe("操作成功！");
                    timeoutDialog = null;
                    reloadOrders();
                    preferences.edit().putBoolean("TakeOutorderSUrefresh", true).apply();
                } else if (mark == REQUEST_LIST_LOAD) {
                    // With isLoadMore set, page 1 of the flag-"0" list is added to the orders
                    // already shown instead of replacing them. A normal load starts from an empty
                    // list.
                    if (!isLoadMore) {
                        orders.clear();
                    }
                    OrderHashBeanResponse orderHashBeanResponse = gson.fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                    if (orderHashBeanResponse.data.rows.size() > 0) {
                        orders.addAll(orderHashBeanResponse.data.rows);
                        // Pull-up paging is only offered once at least five orders are shown. For
                        // example, 3 orders gives PULL_FROM_START only, while 7 gives BOTH.
                        if (orders.size() >= 5) {
                            listView.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                    } else {
                        // An empty reply only toasts for the load-more list. An empty normal load
                        // leaves the list empty, and the empty view set in createContentView
                        // appears.
                        if (isLoadMore)
                            UIUtils.showToastSafe("暂无更多数据");
                    }
                    // The footer with its load-more link is shown after a normal load and hidden
                    // once the flag-"0" list has been loaded.
                    if (footerView != null) {
                        if (isLoadMore)
                            footerView.setVisibility(View.GONE);
                        else
                            footerView.setVisibility(View.VISIBLE);
                    }

                    if (isLoadMore && orders.size() == 0)
                        UIUtils.showToastSafe("暂无更多数据", Toast.LENGTH_SHORT);

                    // The adapter is refreshed first, then the new rows are checked for overdue
                    // orders, which may open the timeout dialog.
                    arriveAdapter.refreshData();
                    checkTimeoutOrders();
                    // The server sends either a statistics block with three counts, which updates
                    // all three tab counters on the host, or just a total count, which updates
                    // counter index 2.
                    if (orderHashBeanResponse.data.statistics_num != null) {
                        OrderHashBeanResponse.OrderInfoArray.CountInfo countInfo = orderHashBeanResponse.data.statistics_num;
                        ((HomeActivity) activity).updateCounts(countInfo.open_count, countInfo.picking_count, countInfo.arriving_count);
                    } else {
                        ((HomeActivity) activity).updateCount(orderHashBeanResponse.data.count, 2);
                    }
                    // Both branches refresh both adapters. They differ only in which container is
                    // visible, so a reply that arrives in grid mode keeps the grid on screen.
                    if (isListMode) {
                        rlTuancan.setVisibility(View.GONE);
                        rlInfo.setVisibility(View.VISIBLE);
                        shopOrderAdapter.notifyDataSetChanged();
                        arriveAdapter.notifyDataSetChanged();
                    } else {
                        rlTuancan.setVisibility(View.VISIBLE);
                        rlInfo.setVisibility(View.GONE);
                        shopOrderAdapter.notifyDataSetChanged();
                        arriveAdapter.notifyDataSetChanged();
                    }
                } else if (mark == REQUEST_LIST_MORE) {
                    // Next-page reply. pageIndex only advances when rows come back. For example,
                    // with pageIndex 1, page 2 is requested; if it returns 10 rows, pageIndex
                    // becomes 2 and the next pull asks for page 3. An empty page keeps the index,
                    // so the next pull asks for the same page again.
                    OrderHashBeanResponse orderHashBeanResponse = gson.fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                    if (orderHashBeanResponse.data.rows.size() > 0) {
                        pageIndex++;
                        orders.addAll(orderHashBeanResponse.data.rows);
                    } else {
                        UIUtils.showToastSafe("暂无更多数据", Toast.LENGTH_SHORT);
                    }
                    arriveAdapter.refreshData();
                } else if (mark == REQUEST_PICK_UP) {
                    // Each order action reloads the list. If the search dialog is open, the
                    // current keyword search is also run again so its results match the new order
                    // states.
                    UIUtils.showToastSafe("取货成功");
                    reloadOrders();
                    if (searchDialog != null && searchDialog.isShowing()) {
                        requestSearchByKeyWord(searchWord);
                    }
                } else if (mark == REQUEST_ARRIVE) {
                    UIUtils.showToastSafe("确认到店成功");
                    reloadOrders();
                    if (searchDialog != null && searchDialog.isShowing()) {
                        requestSearchByKeyWord(searchWord);
                    }
                } else if (mark == REQUEST_RECEIVED) {
                    UIUtils.showToastSafe("确认收到");
                    reloadOrders();
                    if (searchDialog != null && searchDialog.isShowing()) {
                        requestSearchByKeyWord(searchWord);
                    }
                } else if (mark == REQUEST_TRANSFER_ORDER) {
                    UIUtils.showToastSafe("转单成功！");
                    reloadOrders();
                    if (searchDialog != null && searchDialog.isShowing()) {
                        requestSearchByKeyWord(searchWord);
                    }
                } else if (mark == REQUEST_TRANSFER_FAIL) {
                    UIUtils.showToastSafe("确认成功！");
                    reloadOrders();
                    if (searchDialog != null && searchDialog.isShowing()) {
                        requestSearchByKeyWord(searchWord);
                    }
                } else if (mark == REQUEST_IGNORE_ORDER) {
                    // Same handling as set-success: the cached timeout dialog is dropped so a
                    // later overdue order can open a new one, then the list is reloaded.
                    UIUtils.showToastSafe("操作成功！");
                    timeoutDialog = null;
                    reloadOrders();
                    preferences.edit().putBoolean("TakeOutorderSUrefresh", true).apply();
                } else if (mark == REQUEST_BUILDING_LIST) {
                    // Buildings list. Index 0 is a header entry whose label is overwritten with
                    // the current text before the popup opens, and taps on it are ignored. Index 1
                    // is the selectable "all buildings" entry, marked selected. The floors list is
                    // reset the same way, and the floor picker stays disabled until a building is
                    // chosen.
                    BuildingResponse buildingResponse = new Gson().fromJson(jsonObj.toString(), BuildingResponse.class);
                    buildings.clear();
                    buildings.add(allBuilding);
                    buildings.add(allBuildingSelected);
                    buildings.addAll(buildingResponse.data);
                    floors.clear();
                    floors.add(allFloor);
                    floors.add(allFloorSelected);
                    llFloor.setEnabled(false);
                    llChoose.setVisibility(View.VISIBLE);
                } else if (mark == REQUEST_KEYWORDS) {
                    // Keywords that arrive after the search dialog has closed are dropped. This
                    // avoids adding chips to a dialog that is gone.
                    if (searchDialog == null || !searchDialog.isShowing())
                        return;
                    KeyWordsResponse response = new Gson().fromJson(jsonObj.toString(), KeyWordsResponse.class);
                    keyWords.clear();
                    for (int i = 0; i < response.data.size(); i++) {
                        keyWords.add(response.data.get(i).name);
                    }
                    // Each keyword becomes a chip in the dialog's flex box. Tapping a chip sets
                    // searchWord, shows it in the search banner, and reloads. Because searchWord
                    // is no longer empty, loadOrders then runs the keyword search.
                    for (int i = 0; i < keyWords.size(); i++) {
                        final String word = keyWords.get(i);
                        View inflate = UIUtils.inflate(R.layout.item_search_word);
                        TextView tvWord = inflate.findViewById(R.id.tv_name);
                        tvWord.setText(word);
                        inflate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                searchWord = word;
                                tvSearchInfo.setText(searchWord);
                                ivCloseSearch.setVisibility(View.VISIBLE);
                                reloadOrders();
                                searchDialog.dismiss();
                                resetSoftInput();
                            }
                        });
                        flexBox.addView(inflate);
                    }
                    // The keyword heading and chip area are hidden when the server returns no
                    // keywords.
                    if (keyWords.size() == 0) {
                        tvKey.setVisibility(View.GONE);
                        flexBox.setVisibility(View.GONE);
                    } else {
                        tvKey.setVisibility(View.VISIBLE);
                        flexBox.setVisibility(View.VISIBLE);
                    }
                } else if (mark == REQUEST_SEARCH) {
                    // Search results replace the whole order list. Pull-up paging, the footer, the
                    // load-more button and the empty hint are all turned off, because a search is
                    // not paged here.
                    OrderHashBeanResponse response = new Gson().fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                    orders.clear();
                    orders.addAll(response.data.rows);
                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    footerView.setVisibility(View.GONE);
                    arriveAdapter.notifyDataSetChanged();
                    rootView.findViewById(R.id.btn_loadmore).setVisibility(View.GONE);
                    rootView.findViewById(R.id.tv_empty_info_des).setVisibility(View.GONE);
                } else if (mark == REQUEST_SHOP_ORDER) {
                    // Shop grouping. The counter total is the sum of each shop's num. Values that
                    // do not parse are skipped, so "3", "x" and "2" add up to 5. The adapter is
                    // set on the grid again because the grid is shared by three modes.
                    GetShopOrderResponse shopOrderResponse = new Gson().fromJson(jsonObj.toString(), GetShopOrderResponse.class);
                    shopOrders.clear();
                    shopOrders.addAll(shopOrderResponse.data.rows);
                    int count = 0;
                    for (int i = 0; i < shopOrders.size(); i++) {
                        try {
                            count += Integer.parseInt(shopOrders.get(i).num);
                        } catch (Exception e) {
                        }
                    }
                    gridView.setAdapter(shopOrderAdapter);
                    if (shopOrderResponse.data.statistics_num != null)
                        ((HomeActivity) activity).updateCounts(shopOrderResponse.data.statistics_num.open_count, shopOrderResponse.data.statistics_num.picking_count, shopOrderResponse.data.statistics_num.arriving_count);
                    else
                        ((HomeActivity) activity).updateCount(count + "", 2);

                    // The grid is only made visible when list mode is off, so a late grouping
                    // reply cannot hide the order list the user switched back to.
                    if (!isListMode) {
                        rlTuancan.setVisibility(View.VISIBLE);
                        rlInfo.setVisibility(View.GONE);
                    }
                    shopOrderAdapter.notifyDataSetChanged();
                } else if (mark == REQUEST_FLOOR_ORDER) {
                    // Building grouping. This follows the same pattern as the shop branch, but
                    // sums order_num and uses the building adapter.
                    GetTuanCanResponse getTuanCanResponse = new Gson().fromJson(jsonObj.toString(), GetTuanCanResponse.class);
                    tuanCanOrders.clear();
                    tuanCanOrders.addAll(getTuanCanResponse.data.rows);
                    int count = 0;
                    for (int i = 0; i < tuanCanOrders.size(); i++) {
                        try {
                            count += Integer.parseInt(tuanCanOrders.get(i).order_num);
                        } catch (Exception e) {
                        }
                    }
                    gridView.setAdapter(tuanCanAdapter);
                    if (getTuanCanResponse.data.statistics_num != null)
                        ((HomeActivity) activity).updateCounts(getTuanCanResponse.data.statistics_num.open_count, getTuanCanResponse.data.statistics_num.picking_count, getTuanCanResponse.data.statistics_num.arriving_count);
                    else
                        ((HomeActivity) activity).updateCount(count + "", 2);
                    if (!isListMode) {
                        rlTuancan.setVisibility(View.VISIBLE);
                        rlInfo.setVisibility(View.GONE);
                    }
                    tuanCanAdapter.notifyDataSetChanged();
                } else if (mark == REQUEST_TYPE_ORDER) {
                    // Building-type grouping. It also sums order_num, and puts the type adapter on
                    // the shared grid.
                    GetTuanCanResponse getTuanCanResponse = new Gson().fromJson(jsonObj.toString(), GetTuanCanResponse.class);
                    tuanCanTypes.clear();
                    tuanCanTypes.addAll(getTuanCanResponse.data.rows);
                    int count = 0;
                    for (int i = 0; i < tuanCanTypes.size(); i++) {
                        try {
                            count += Integer.parseInt(tuanCanTypes.get(i).order_num);
                        } catch (Exception e) {
                        }
                    }
                    gridView.setAdapter(tuanCanTypeAdapter);
                    if (getTuanCanResponse.data.statistics_num != null)
                        ((HomeActivity) activity).updateCounts(getTuanCanResponse.data.statistics_num.open_count, getTuanCanResponse.data.statistics_num.picking_count, getTuanCanResponse.data.statistics_num.arriving_count);
                    else
                        ((HomeActivity) activity).updateCount(count + "", 2);
                    if (!isListMode) {
                        rlTuancan.setVisibility(View.VISIBLE);
                        rlInfo.setVisibility(View.GONE);
                    }
                    tuanCanTypeAdapter.notifyDataSetChanged();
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

        // A reply that could not be read as JSON is sent to the crash reporter with the request
        // url, the raw content and the stored username. Any error while reporting is swallowed.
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
     * Set false while the view is first set up and true once setup ends.
     */
    private boolean viewReady = false;
    /**
     * One grid shared by the shop, building and building-type modes. Whichever adapter matches the
     * current mode is put on it each time.
     */
    private PullToRefreshGridView gridView;
    private ArrayList<GetShopOrderResponse.ShopOrder> shopOrders = new ArrayList<>();
    private ShopOrderAdapter shopOrderAdapter;
    private ArrayList<GetTuanCanResponse.TuanCanOrderInfo> tuanCanOrders = new ArrayList<>();
    private ArrayList<GetTuanCanResponse.TuanCanOrderInfo> tuanCanTypes = new ArrayList<>();
    private RelativeLayout rlTuancan;
    private TuanCanOrderAdapter tuanCanAdapter;
    private TuancanTypeAdapter tuanCanTypeAdapter;
    private LinearLayout llNewSearch;
    private LinearLayout llChooseType;
    private TextView tvFloorType;
    private TextView tvListType;
    private TextView tvLouType;
    private TextView tvLouClassifyType;
    /**
     * View mode flags. onClick sets one and clears the other three, and refreshTabs and
     * refreshCurrentMode check each flag on its own. List mode is the starting mode.
     */
    private boolean isListMode = true;
    private boolean isShopMode = false;
    private boolean isTuanCanMode = false;
    private boolean isTypeMode = false;
    private boolean isRequesting = false;
    /**
     * Location filter sent with list requests. It holds the chosen floor id, or the building id
     * when the floor is "0". The "0" default matches the id of the all-buildings and all-floors
     * entries.
     */
    private String queryBuildingId = "0";
    private String floorId = "0";
    private String buildingId = "0";
    private LinearLayout rlInfo;
    private TextView tvSearchInfo;
    private ImageView ivCloseSearch;
    /**
     * Placeholder entries put at the top of the building and floor lists. Each exists as a header
     * copy and a selected copy, built in initViews.
     */
    private BuildingBean allBuilding;
    private FloorBean allFloor;
    private BuildingBean allBuildingSelected;
    private FloorBean allFloorSelected;
    /**
     * Parses order_date values and built delivery end times in checkTimeoutOrders. A string that
     * does not match this pattern throws ParseException there.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Empty means the normal paged list is shown. Any other value makes loadOrders and the action
     * replies run the keyword search instead.
     */
    private String searchWord = "";
    private TextView tvKey;
    private PullToRefreshListView searchListView;
    private FlexboxLayout flexBox;
    private ArrayList<String> keyWords = new ArrayList<>();
    private List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> filteredOrders = new ArrayList<OrderHashBeanResponse.OrderInfoArray.OrderInfo>();
    private EditText etSearch;
    private TakeOutArriveAdapter2 secondArriveAdapter;
    private View emptyView;
    /**
     * Repeats the current keyword search, and does nothing while searchWord is empty.
     */
    Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(searchWord)) {
                requestSearchByKeyWord(searchWord);
            }
        }
    };

    /**
     * Loads the stored credentials and builds the placeholder entries. Each "all" label exists
     * twice, as separate objects that differ only in isSelect. So overwriting the header copy's
     * label at index 0 leaves the selectable copy at index 1 unchanged.
     */
    @Override
    public void initViews() {
        super.initViews();
        preferences = BaseApplication.getPreferences();
        userName = preferences.getString("username", "");
        password = preferences.getString("password", "");
        allBuilding = new BuildingBean();
        allBuilding.id = "0";
        allBuilding.building = "全部楼栋";
        allBuilding.isSelect = false;
        allBuildingSelected = new BuildingBean();
        allBuildingSelected.id = "0";
        allBuildingSelected.building = "全部楼栋";
        allBuildingSelected.isSelect = true;
        allFloor = new FloorBean();
        allFloor.floor = "全部楼层";
        allFloor.id = "0";
        allFloor.isSelect = false;
        allFloorSelected = new FloorBean();
        allFloorSelected.floor = "全部楼层";
        allFloorSelected.id = "0";
        allFloorSelected.isSelect = true;
    }

    @Override
    public View createContentView() {
        // The isRegistered check stops a second EventBus registration when the content view is
        // requested again. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The view tree is built only once. Later calls return the cached rootView with its
        // listeners and adapters unchanged.
        if (rootView == null) {
            rootView = View.inflate(activity, R.layout.xlistview2, null);
            tvGoBuy = rootView.findViewById(R.id.tv_go_buy);
            llGoBuy = rootView.findViewById(R.id.ll_go_buy);
            // The insurance banner starts hidden. It is shown only when is_show_guard and
            // must_guard are both "1" and guard_status is not "2". onEvent(UserInfoEvent) applies
            // the same rule again when user info arrives later.
            llGoBuy.setVisibility(View.GONE);
            UserInfoResponse userInfo = ((HomeActivity) activity).getUserInfo();
            if (userInfo != null && !TextUtils.isEmpty(userInfo.data.is_show_guard) && userInfo.data.is_show_guard.equals("1")
                    && !TextUtils.isEmpty(userInfo.data.must_guard) && userInfo.data.must_guard.equals("1") && !userInfo.data.guard_status.equals("2")) {
                tvGoBuy = rootView.findViewById(R.id.tv_go_buy);
                llGoBuy = rootView.findViewById(R.id.ll_go_buy);
                llGoBuy.setVisibility(View.VISIBLE);
                tvGoBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(activity, InsureActivity.class));
                    }
                });
            }
            llNewSearch = rootView.findViewById(R.id.ll_new_search);
            llChooseType = rootView.findViewById(R.id.ll_choose_type);
            tvFloorType = rootView.findViewById(R.id.tv_floor_type);
            tvListType = rootView.findViewById(R.id.tv_list_type);
            tvLouType = rootView.findViewById(R.id.tv_lou_type);
            tvLouClassifyType = rootView.findViewById(R.id.tv_lou_classify_type);
            rlInfo = rootView.findViewById(R.id.rl_info);
            rlTuancan = rootView.findViewById(R.id.rl_tuancan);
            // All four mode tabs are handled by this fragment's onClick, which tells them apart by
            // view id.
            tvFloorType.setOnClickListener(this);
            tvListType.setOnClickListener(this);
            tvLouType.setOnClickListener(this);
            tvLouClassifyType.setOnClickListener(this);
            gridView = rootView.findViewById(R.id.mygridview);
            // What a grid tap opens depends on the active mode, and position indexes that mode's
            // list. Shop and building taps both open ShopTaActivity, but with different extras and
            // request codes. A type tap opens BuildingTypeActivity for the pickup stage.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if(isShopMode){
                        Intent intent = new Intent(activity, ShopTaActivity.class);
                        intent.putExtra("shop_id", shopOrders.get(position).shop_id);
                        intent.putExtra("tc_shop_id", shopOrders.get(position).tc_shop_id);
                        intent.putExtra("shop_name", shopOrders.get(position).shop_name);
                        startActivityForResult(intent, 1);
                    }
                    if(isTuanCanMode){
                        Intent intent = new Intent(activity, ShopTaActivity.class);
                        intent.putExtra("tuancan_id", tuanCanOrders.get(position).bid);
                        intent.putExtra("shop_name", tuanCanOrders.get(position).building_name);
                        intent.putExtra("type", 2);
                        startActivityForResult(intent, 2);
                    }
                    if(isTypeMode){
                        Intent intent = new Intent(activity, BuildingTypeActivity.class);
                        intent.putExtra("type","pickup");
                        intent.putExtra("type_name", tuanCanTypes.get(position).type_name);
                        intent.putExtra("type_id", tuanCanTypes.get(position).type_id);
                        startActivityForResult(intent, 1);
                    }
                }
            });
            // Each grid adapter is created once around its backing list. The grouping replies
            // refill those lists in place and then notify.
            shopOrderAdapter = new ShopOrderAdapter(shopOrders, activity, shopOrders);
            tuanCanAdapter = new TuanCanOrderAdapter(tuanCanOrders, activity, tuanCanOrders);
            tuanCanTypeAdapter = new TuancanTypeAdapter(tuanCanTypes, activity, tuanCanTypes);
            if (isShopMode)
                gridView.setAdapter(shopOrderAdapter);
            if (isTypeMode)
                gridView.setAdapter(tuanCanTypeAdapter);
            if (isTuanCanMode)
                gridView.setAdapter(tuanCanAdapter);
            // The grid only refreshes by pulling down. That re-requests the grouping for whichever
            // grid mode is active.
            gridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            // 设置上拉加载文本
            gridView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
            gridView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
            gridView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
            // 设置下拉刷新文本
            gridView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
            gridView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
            gridView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
            gridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                    //加载数据
                    if (isShopMode)
                        requestShopOrders();
                    if (isTuanCanMode)
                        requestFloorOrders();
                    if (isTypeMode)
                        requestTypeOrders();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {

                }
            });
            tvSearchInfo = rootView.findViewById(R.id.tv_search_info_d);
            ivCloseSearch = rootView.findViewById(R.id.iv_close_search_info);
            // Closing the search banner clears searchWord, so the reload that follows goes back to
            // the normal paged list.
            ivCloseSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchWord = "";
                    tvSearchInfo.setText(searchWord);
                    ivCloseSearch.setVisibility(View.GONE);
                    reloadOrders();
                }
            });
            listView = (PullToRefreshListView) rootView.findViewById(R.id.mylistview);
            // The empty view appears whenever the order list has no rows, including after an empty
            // search.
            listView.setEmptyView(rootView.findViewById(android.R.id.empty));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        System.out.println("测试：" + position);
                        // List positions are offset by one from orders, and position 0 plus
                        // anything after the last order, such as the footer, are ignored. With 3
                        // orders, positions 1 to 3 map to indexes 0 to 2 and position 4 does
                        // nothing.
                        if (position > 0 && position <= orders.size()) {
                            final OrderHashBeanResponse.OrderInfoArray.OrderInfo orderInfo = orders.get(position - 1);
                            Intent intent = new Intent(activity, TakeOrderDetailActivity3.class);
                            //需要显示的列表类型
                            intent.putExtra("order_type", orderInfo.delivery_status);
                            intent.putExtra("orderid", orderInfo.id);
                            //订单号
                            if (!TextUtils.isEmpty(orderInfo.order_no)) {
                                intent.putExtra("take_orderNo", orderInfo.order_no);
                            } else {
                                intent.putExtra("take_orderNo", "");
                            }
                            startActivityForResult(intent, 2);
                        }
                    } catch (Exception e) {
                        System.out.println("测试：" + e.toString());
                    }
                }
            });
            // Ticks once a second. It is given to the adapter and bound to the list so rows can
            // show countdowns. onDestroyView removes its observers.
            countdownTimer = new CountdownTimer(1000, true);
            arriveAdapter = new TakeOutArriveAdapter2(orders, getContext(), orders, "0", countdownTimer);
            // Row buttons call back here. Each action sends one request whose reply code leads to
            // a reload.
            arriveAdapter.setTakeOutArriveListener(new TakeOutArriveAdapter2.TakeOutArriveListener() {
                @Override
                public void onCountdownFinished() {

                }

                @Override
                public void onOtherAction(String orderId) {

                }

                // Pick-up first shows the loading dialog and asks for the current location. The
                // request is only sent from the location callback, with longitude before latitude.
                // If the location fails, the dialog is closed here and the error is shown, because
                // no request runs.
                @Override
                public void pickUp(final String orderId) {
                    showLoading();
                    GetNowLocation.getInstance(activity).getLocation(new GetNowLocation.GetLocationListener() {
                        @Override
                        public void location(String mnLatitude, String mnLongitude) {
                            HashMap<String, String> request = PickUpRequest.PickUpRequest(userName, password, LewaimaiApi.Tongcheng_Pick, orderId, mnLongitude, mnLatitude);
                            SendRequestToServicer.sendRequest(request, LewaimaiApi.Tongcheng_Pick, requestHandler, REQUEST_PICK_UP, activity);
                        }

                        @Override
                        public void fail(String msg) {
                            hideLoading();
                            UIUtils.showToastSafe(msg);
                        }
                    });
                }

                // Arrival at the store follows the same location-then-request flow as pick-up,
                // using the arrive endpoint and REQUEST_ARRIVE.
                @Override
                public void arrived(final String orderId) {
                    showLoading();
                    GetNowLocation.getInstance(activity).getLocation(new GetNowLocation.GetLocationListener() {
                        @Override
                        public void location(String mnLatitude, String mnLongitude) {
                            HashMap<String, String> request = PickUpRequest.PickUpRequest(userName, password, LewaimaiApi.Tongcheng_Arrive, orderId, mnLongitude, mnLatitude);
                            SendRequestToServicer.sendRequest(request, LewaimaiApi.Tongcheng_Arrive, requestHandler, REQUEST_ARRIVE, activity);
                        }

                        @Override
                        public void fail(String msg) {
                            hideLoading();
                            UIUtils.showToastSafe(msg);
                        }
                    });
                }

                // Transfer needs a reason first. The reason screen's result is sent in
                // onActivityResult under REQUEST_TRANSFER_REASON.
                @Override
                public void transfer(String id) {
                    startTransferActivity(id);
                }

                @Override
                public void confirmArrive(final String id) {
                    // Delivered status needs the "is_waimaiorder_ordersucceeded" preference to be
                    // "true", in any letter case. The default is "true" when the key is missing.
                    if (preferences.getString("is_waimaiorder_ordersucceeded", "true").equalsIgnoreCase("true")) {
                        showSongdaDialog(id);
                    } else {
                        UIUtils.showToastSafe("您没有将外卖订单设置为成功的权限！");
                    }
                }

                @Override
                public void receive(String id) {
                    // Stops any playback from VideoPlayManager before confirming receipt.
                    VideoPlayManager.getInstance().stopPlay();
                    HashMap<String, String> request = PickUpRequest.recevieRequest(userName, password, LewaimaiApi.Tongcheng_Recevied, id);
                    SendRequestToServicer.sendRequest(request, LewaimaiApi.Tongcheng_Recevied, requestHandler, REQUEST_RECEIVED, activity);
                }

                // Confirms a failed transfer. The reply code REQUEST_TRANSFER_FAIL leads to a
                // reload.
                @Override
                public void confirmTransfer(String id) {
                    VideoPlayManager.getInstance().stopPlay();
                    HashMap<String, String> request = NormalIDRequest.NormalIDRequest(userName, password, LewaimaiApi.Tongcheng_Transfre_Fail, id);
                    SendRequestToServicer.sendRequest(request, LewaimaiApi.Tongcheng_Transfre_Fail, requestHandler, REQUEST_TRANSFER_FAIL, activity);
                }
            });
            // The adapter is attached before the timer is bound to the list and before addFooter
            // adds the footer view to the inner list.
            listView.setAdapter(arriveAdapter);
            countdownTimer.bindListView(listView);
            addFooter();

            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            // 设置上拉加载文本
            listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
            listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
            listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
            // 设置下拉刷新文本
            listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
            listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
            listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
            listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    //加载数据
                    loadOrders();
                }

                // Pull-up asks for the next page of whichever list is showing: flag "0" after
                // load-more, otherwise flag "1".
                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    //加载下一页数据
                    if (isLoadMore)
                        loadNextPageOld();
                    else
                        loadNextPageNew();
                }
            });
            llChoose = rootView.findViewById(R.id.ll_choose);
            llBuilding = rootView.findViewById(R.id.ll_building);
            tvBuilding = rootView.findViewById(R.id.tv_building);
            tvFloor = rootView.findViewById(R.id.tv_floor);
            llFloor = rootView.findViewById(R.id.ll_floor);
            rootView.findViewById(R.id.ll_search).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSearchDialog();
                }
            });
            rootView.findViewById(R.id.ll_search_normal).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSearchDialog();
                }
            });
            llGroup = rootView.findViewById(R.id.ll_qunzu);
            tvGroup = rootView.findViewById(R.id.tv_qunzu);
            groupNames.clear();
            groupNames.addAll(((HomeActivity) activity).getGroupList());
            // The group picker is only shown when there are more than three names. With 3 entries
            // it stays hidden; with 4 it appears.
            if (groupNames.size() > 3)
                llGroup.setVisibility(View.VISIBLE);
            else
                llGroup.setVisibility(View.GONE);
            SpinerNameAdapter groupAdapter = new SpinerNameAdapter(groupNames, activity, groupNames);
            popWindow = new SpinerPopWindow(activity, groupAdapter);
            llGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.setWidth(UIUtils.dip2px(150));
                    popWindow.setHeight(UIUtils.dip2px(180));
                    // Index 0 is the header entry. It takes the text now on the group label, so
                    // the popup's first row shows the current choice.
                    groupNames.get(0).name = tvGroup.getText().toString();
                    popWindow.showAsDropDown(llGroup, 0, -UIUtils.dip2px(25));
                }
            });
            popWindow.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
                @Override
                public void onItemClick(int pos) {
                    // A tap on the header row at position 0 is ignored. Any other row becomes the
                    // only selected group, sets groupId, and gets green text unless it is the
                    // all-groups label. Then the first page is reloaded behind a loading dialog.
                    if (pos != 0) {
                        groupId = groupNames.get(pos).id;
                        tvGroup.setText(groupNames.get(pos).name);
                        for (int i = 0; i < groupNames.size(); i++) {
                            if (i == pos) {
                                groupNames.get(i).isSelect = true;
                            } else {
                                groupNames.get(i).isSelect = false;
                            }
                        }
                        if (tvGroup.getText().toString().equals("全部群组"))
                            tvGroup.setTextColor(0xff666666);
                        else
                            tvGroup.setTextColor(0xff4caf50);
                        //刷新界面
                        if (loadDialog == null) {
                            loadDialog = new LoadingDialog(activity, "正在加载，请稍等...");
                        }
                        if (!loadDialog.isShowing()) {
                            loadDialog.show();
                        }
                        loadOrders();
                    }
                }
            });
            //设置刷新完成不可看
            viewReady = false;
            // Starting state: the mode tabs are visible, list mode is on with its labels, the
            // order list is visible and the grid is hidden.
            llChooseType.setVisibility(View.VISIBLE);
            isListMode = true;
            tvFloorType.setText("列表模式");
            tvListType.setText("店铺模式");
            rlTuancan.setVisibility(View.GONE);
            rlInfo.setVisibility(View.VISIBLE);
            llNewSearch.setVisibility(View.VISIBLE);
            // Styles the tabs for list mode and shows or hides the building tabs according to the
            // stored delivery type.
            refreshTabs();
            //设置刷新完成可看
            viewReady = true;
        }
        return rootView;
    }

    /**
     * Builds a new search dialog on each call. Field references such as tvKey, flexBox, etSearch
     * and searchDialog are reassigned to the new views, so replies and listeners always act on the
     * latest dialog.
     */
    private void showSearchDialog() {
        SharedPreferences preferences = BaseApplication.getPreferences();
        String userName = preferences.getString("username", "");
        String password = preferences.getString("password", "");

        View view = UIUtils.inflate(R.layout.dialog_search_order_info);
        tvKey = view.findViewById(R.id.tv_key);
        ImageView ivClose = view.findViewById(R.id.iv_close_d);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSoftInput();
                searchDialog.dismiss();
            }
        });
        final TextView fixedTab = view.findViewById(R.id.tv_fixed);
        final TextView defineTab = view.findViewById(R.id.tv_define);
        final LinearLayout content1 = view.findViewById(R.id.ll_content1);
        final LinearLayout content2 = view.findViewById(R.id.ll_content2);
        // Two tabs switch between the two content panes in the dialog and swap their highlighted
        // backgrounds and text colours.
        fixedTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content1.setVisibility(View.VISIBLE);
                content2.setVisibility(View.GONE);
                fixedTab.setBackgroundResource(R.drawable.shape_left_yes_c20);
                defineTab.setBackgroundResource(R.drawable.shape_right_no_c20);
                fixedTab.setTextColor(0xffffffff);
                defineTab.setTextColor(0xff666666);
            }
        });
        defineTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content1.setVisibility(View.GONE);
                content2.setVisibility(View.VISIBLE);
                fixedTab.setBackgroundResource(R.drawable.shape_left_no_c20);
                defineTab.setBackgroundResource(R.drawable.shape_right_yes_c20);
                fixedTab.setTextColor(0xff666666);
                defineTab.setTextColor(0xffffffff);
            }
        });
        final TextView tvSearch = view.findViewById(R.id.tv_search);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty query is refused with a toast. Otherwise the text becomes searchWord
                // and is shown in the banner. The dialog closes, and the reload runs the keyword
                // search.
                if(TextUtils.isEmpty(etSearch.getText().toString())){
                    UIUtils.showToastSafe("请输入搜索关键字！");
                    return;
                }
                searchWord = etSearch.getText().toString();
                tvSearchInfo.setText(searchWord);
                ivCloseSearch.setVisibility(View.VISIBLE);
                searchDialog.dismiss();
                reloadOrders();
                resetSoftInput();
            }
        });
        final ImageView clearIcon = view.findViewById(R.id.iv_close);
        // The clear icon empties the field. The text watcher below then hides the icon again.
        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
            }
        });
        //搜索框
        etSearch = view.findViewById(R.id.et_search);
        // Shows the clear icon only while the field has text. This listener is added after the
        // click handlers above, which is fine because they only read etSearch when tapped.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    clearIcon.setVisibility(View.GONE);
                } else {
                    clearIcon.setVisibility(View.VISIBLE);
                }
            }
        });
        flexBox = view.findViewById(R.id.flex_box);
        //设置dialog大小
        searchDialog = DialogUtils.BottomDialog2(activity, view);
        // The dialog's content is sized to the full width and height of the default display.
        Display mDisplay = ((HomeActivity) activity).getWindow().getWindowManager().getDefaultDisplay();
        int width = mDisplay.getWidth();
        int height = mDisplay.getHeight();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width,
                height);
        searchDialog.setContentView(view, params);
        searchDialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before the keyword request is sent. The REQUEST_KEYWORDS branch
        // drops replies while the dialog is not showing, so this order is needed for the chips to
        // appear.
        searchDialog.show();
        //查询搜索关键字
        requestKeyWords();
    }

    /**
     * One loading dialog is created lazily and reused by the order actions. hideLoading closes it.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity, "正在设置，请稍后...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Builds a confirmation dialog for marking an order delivered. Confirm closes it, gets the
     * location, and sends the set-success request with latitude before longitude. Cancel only
     * closes it.
     */
    private void showSongdaDialog(final String orderId) {
        View songdaView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_show_songda, null);


        songdaDialog = new CustomDialog.Builder(getContext())
                .cancelTouchout(false)
                .view(songdaView)
                .heightpx(-1).widthpx(-1)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (songdaDialog.isShowing()) {
                            songdaDialog.dismiss();
                        }
                        // If the location lookup fails, the loading dialog is closed in the fail
                        // callback, because no request will finish to close it.
                        showLoading();
                        //取得当前位置
                        GetNowLocation.getInstance(activity).getLocation(new GetNowLocation.GetLocationListener() {
                            @Override
                            public void location(String mnLatitude, String mnLongitude) {
                                //获得请求
                                HashMap<String, String> suceesRequest = NormalIDSRequest.NormalIDSRequest(userName, password, LewaimaiApi.Tongcheng_set_Suc, orderId, mnLatitude, mnLongitude);
                                SendRequestToServicer.sendRequest(suceesRequest, LewaimaiApi.Tongcheng_set_Suc, requestHandler, REQUEST_SET_SUCCESS, activity);
                            }

                            @Override
                            public void fail(String msg) {
                                hideLoading();
                                UIUtils.showToastSafe(msg);
                            }
                        });
                    }
                })
                .addViewOnclick(R.id.tv_quit, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (songdaDialog.isShowing()) {
                            songdaDialog.dismiss();
                        }
                    }
                })
                .build();
        songdaDialog.show();
    }

    /**
     * Opens the transfer reason screen with the order id. Its result returns to onActivityResult
     * under REQUEST_TRANSFER_REASON.
     */
    private void startTransferActivity(final String orderId) {
        Intent intent = new Intent(getContext(), TransferOrderReasonActivity.class);
        intent.putExtra("order_id", orderId);
        startActivityForResult(intent, REQUEST_TRANSFER_REASON);
    }

    /**
     * Credentials are read fresh from preferences, with null as the fallback. The reply fills the
     * building and floor pickers.
     */
    private void requestBuildingList() {
        String userName = BaseApplication.getPreferences().getString("username", null);
        String password = BaseApplication.getPreferences().getString("password", null);
        String getBuildingList = LewaimaiApi.getBuildingList;
        HashMap<String, String> msg = NormalRequest.NormalRequest(userName, password, getBuildingList);
        SendRequestToServicer.sendRequest(msg, getBuildingList, requestHandler,
                REQUEST_BUILDING_LIST, activity);
    }

    /**
     * Fetches the keyword chips for the search dialog.
     */
    private void requestKeyWords() {
        String userName = BaseApplication.getPreferences().getString("username", null);
        String password = BaseApplication.getPreferences().getString("password", null);
        String url = LewaimaiApi.getKeyWords;
        HashMap<String, String> msg = NormalRequest.NormalRequest(userName, password, url);
        SendRequestToServicer.sendRequest(msg, url, requestHandler,
                REQUEST_KEYWORDS, activity);
    }

    /**
     * Searches orders by keyword with the fixed extra argument "2". The reply replaces the whole
     * order list through REQUEST_SEARCH.
     */
    private void requestSearchByKeyWord(String keyword) {
        String userName = BaseApplication.getPreferences().getString("username", null);
        String password = BaseApplication.getPreferences().getString("password", null);
        String url = LewaimaiApi.searchByKeyWord;
        HashMap<String, String> msg = NormalRequest.NormalKeyWordRequest(userName, password, keyword, url, "2");
        SendRequestToServicer.sendRequest(msg, url, requestHandler,
                REQUEST_SEARCH, activity);
    }


    /**
     * Restyles the mode tabs and swaps the visible container for the current mode. It also puts
     * the matching adapter on the shared grid.
     */
    private void refreshTabs() {
        // Delivery type "1" uses the four-tab layout with list, shop, building and building-type.
        // Any other type uses two tabs, list and shop.
        if (preferences.getString("delivery_type", "0").equals("1")) {
            // The building-type tab is hidden when "is_open_building_type" is "0", and type mode
            // is turned off with it.
            if (preferences.getString("is_open_building_type", "0").equals("0")) {
                tvLouClassifyType.setVisibility(View.GONE);
                isTypeMode = false;
            } else {
                tvLouClassifyType.setVisibility(View.VISIBLE);
            }
            // List mode: the first tab is highlighted, the order list and search bar are shown,
            // and the grid is hidden.
            if (isListMode) {
                tvFloorType.setBackgroundResource(R.drawable.shape_left_yes_c20);
                tvFloorType.setTextColor(0xffffffff);
                tvListType.setBackgroundResource(R.drawable.shape_center_no);
                tvListType.setTextColor(0xff666666);
                tvLouClassifyType.setBackgroundResource(R.drawable.shape_center_no);
                tvLouClassifyType.setTextColor(0xff666666);
                tvLouType.setBackgroundResource(R.drawable.shape_right_no_c20);
                tvLouType.setTextColor(0xff666666);
                rlTuancan.setVisibility(View.GONE);
                rlInfo.setVisibility(View.VISIBLE);
                llNewSearch.setVisibility(View.VISIBLE);
                shopOrderAdapter.notifyDataSetChanged();
                arriveAdapter.notifyDataSetChanged();
                tuanCanAdapter.notifyDataSetChanged();
                tuanCanTypeAdapter.notifyDataSetChanged();
            }
            if (isShopMode) {
                tvFloorType.setBackgroundResource(R.drawable.shape_left_no_c20);
                tvFloorType.setTextColor(0xff666666);
                tvListType.setBackgroundResource(R.drawable.shape_center_yes);
                tvListType.setTextColor(0xffffffff);
                tvLouClassifyType.setBackgroundResource(R.drawable.shape_center_no);
                tvLouClassifyType.setTextColor(0xff666666);
                tvLouType.setBackgroundResource(R.drawable.shape_right_no_c20);
                tvLouType.setTextColor(0xff666666);
                rlTuancan.setVisibility(View.VISIBLE);
                rlInfo.setVisibility(View.GONE);
                llNewSearch.setVisibility(View.GONE);
                // The shop adapter is put back on the shared grid, because building or type mode
                // may have replaced it.
                gridView.setAdapter(shopOrderAdapter);
                shopOrderAdapter.notifyDataSetChanged();
                arriveAdapter.notifyDataSetChanged();
                tuanCanAdapter.notifyDataSetChanged();
                tuanCanTypeAdapter.notifyDataSetChanged();
            }
            if (isTypeMode) {
                tvFloorType.setBackgroundResource(R.drawable.shape_left_no_c20);
                tvFloorType.setTextColor(0xff666666);
                tvListType.setBackgroundResource(R.drawable.shape_center_no);
                tvListType.setTextColor(0xff666666);
                tvLouClassifyType.setBackgroundResource(R.drawable.shape_center_yes);
                tvLouClassifyType.setTextColor(0xffffffff);
                tvLouType.setBackgroundResource(R.drawable.shape_right_no_c20);
                tvLouType.setTextColor(0xff666666);
                rlTuancan.setVisibility(View.VISIBLE);
                rlInfo.setVisibility(View.GONE);
                llNewSearch.setVisibility(View.GONE);
                gridView.setAdapter(tuanCanTypeAdapter);
                shopOrderAdapter.notifyDataSetChanged();
                arriveAdapter.notifyDataSetChanged();
                tuanCanAdapter.notifyDataSetChanged();
                tuanCanTypeAdapter.notifyDataSetChanged();
            }
            if (isTuanCanMode) {
                tvFloorType.setBackgroundResource(R.drawable.shape_left_no_c20);
                tvFloorType.setTextColor(0xff666666);
                tvListType.setBackgroundResource(R.drawable.shape_center_no);
                tvListType.setTextColor(0xff666666);
                tvLouClassifyType.setBackgroundResource(R.drawable.shape_center_no);
                tvLouClassifyType.setTextColor(0xff666666);
                tvLouType.setBackgroundResource(R.drawable.shape_right_yes_c20);
                tvLouType.setTextColor(0xffffffff);
                rlTuancan.setVisibility(View.VISIBLE);
                rlInfo.setVisibility(View.GONE);
                llNewSearch.setVisibility(View.GONE);
                gridView.setAdapter(tuanCanAdapter);
                shopOrderAdapter.notifyDataSetChanged();
                arriveAdapter.notifyDataSetChanged();
                tuanCanAdapter.notifyDataSetChanged();
                tuanCanTypeAdapter.notifyDataSetChanged();
            }
        } else {
            // In the two-tab layout, list mode hides both building tabs and shows the order list.
            if (isListMode) {
                tvFloorType.setBackgroundResource(R.drawable.shape_left_yes_c20);
                tvFloorType.setTextColor(0xffffffff);
                tvListType.setBackgroundResource(R.drawable.shape_right_no_c20);
                tvListType.setTextColor(0xff666666);
                tvLouType.setVisibility(View.GONE);
                tvLouClassifyType.setVisibility(View.GONE);
                rlTuancan.setVisibility(View.GONE);
                rlInfo.setVisibility(View.VISIBLE);
                llNewSearch.setVisibility(View.VISIBLE);
                shopOrderAdapter.notifyDataSetChanged();
                arriveAdapter.notifyDataSetChanged();
            } else {
                // In the two-tab layout, every mode other than list shows the shop grid.
                tvFloorType.setBackgroundResource(R.drawable.shape_left_no_c20);
                tvFloorType.setTextColor(0xff666666);
                tvListType.setBackgroundResource(R.drawable.shape_right_yes_c20);
                tvListType.setTextColor(0xffffffff);
                tvLouType.setVisibility(View.GONE);
                tvLouClassifyType.setVisibility(View.GONE);
                rlTuancan.setVisibility(View.VISIBLE);
                rlInfo.setVisibility(View.GONE);
                llNewSearch.setVisibility(View.GONE);
                gridView.setAdapter(shopOrderAdapter);
                shopOrderAdapter.notifyDataSetChanged();
                arriveAdapter.notifyDataSetChanged();
            }
        }

    }

    // 未忽略的订单超过4小时仍未完成时弹出超时提示
    private void checkTimeoutOrders() {
        // The order deadline depends on delivertime. For the fixed as-soon-as-possible text it is
        // order_date. For a range such as "11:30-12:00" with a delivery_date, it is the end of the
        // range. Otherwise it is order_date. Only orders with is_ignore "0" are checked. The first
        // overdue order opens the dialog and the scan stops.
        List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> currentOrders = orders;
        if (currentOrders != null && currentOrders.size() != 0) {
            for (OrderHashBeanResponse.OrderInfoArray.OrderInfo orderInfo : orders) {
                if ("0".equals(orderInfo.is_ignore)) {
                    if ("尽快送达".equals(orderInfo.delivertime)) {
                        try {
                            // Overdue means more than 14,400,000 ms have passed since the
                            // deadline. An order placed at 10:00:00 counts as overdue after
                            // 14:00:00.
                            if (new Date().getTime() - dateFormat.parse(orderInfo.order_date).getTime() > TIMEOUT_MILLIS) {
                                showTimeoutDialog(orderInfo);
                                return;
                            }
                        } catch (ParseException e) {
                            // A date that does not parse is logged and that order is skipped. The
                            // scan goes on to the next order.
                            e.printStackTrace();
                        }
                    } else if (!TextUtils.isEmpty(orderInfo.delivertime) && !TextUtils.isEmpty(orderInfo.delivery_date)
                            && orderInfo.delivertime.contains("-")) {
                        // Splitting "11:30-12:00" gives "11:30" and "12:00". The end time becomes
                        // delivery_date + " 12:00:00", which matches dateFormat.
                        String[] times = orderInfo.delivertime.split("-");
                        String endTime = orderInfo.delivery_date + " " + times[1] + ":00";
                        try {
                            if (new Date().getTime() - dateFormat.parse(endTime).getTime() > TIMEOUT_MILLIS) {
                                showTimeoutDialog(orderInfo);
                                return;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            if (new Date().getTime() - dateFormat.parse(orderInfo.order_date).getTime() > TIMEOUT_MILLIS) {
                                showTimeoutDialog(orderInfo);
                                return;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Building-type grouping for the pickup stage. The reply is handled in the REQUEST_TYPE_ORDER
     * branch.
     */
    private void requestTypeOrders() {
        HashMap<String, String> request = NormalRequest.NormalOrderStatusRequest(userName, password, LewaimaiApi.get_build_type_order, "pickup");
        SendRequestToServicer.sendRequest(request, LewaimaiApi.get_build_type_order, requestHandler, REQUEST_TYPE_ORDER, activity);
    }

    /**
     * Building grouping for the pickup stage. The reply is handled in the REQUEST_FLOOR_ORDER
     * branch.
     */
    private void requestFloorOrders() {
        HashMap<String, String> request = NormalRequest.NormalOrderStatusRequest(userName, password, LewaimaiApi.order_floor_static2, "pickup");
        SendRequestToServicer.sendRequest(request, LewaimaiApi.order_floor_static2, requestHandler, REQUEST_FLOOR_ORDER, activity);
    }

    /**
     * Shop grouping, sent with only the credentials. The reply is handled in the
     * REQUEST_SHOP_ORDER branch.
     */
    private void requestShopOrders() {
        HashMap<String, String> request = NormalRequest.NormalRequest(userName, password, LewaimaiApi.get_ta_by_shop2);
        SendRequestToServicer.sendRequest(request, LewaimaiApi.get_ta_by_shop2, requestHandler, REQUEST_SHOP_ORDER, activity);
    }

    /**
     * Closes the soft keyboard for the current search field. It is called after the search dialog
     * is dismissed, or when a search or close action is chosen.
     */
    private void resetSoftInput() {
        InputMethodManager imm = (InputMethodManager) ((HomeActivity) activity).getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etSearch, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
    }

    private void addFooter() {
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_footer, null);
        // The footer goes on the inner ListView, which is why item positions after the last order
        // must be ignored.
        listView.getRefreshableView().addFooterView(footerView);
        // The footer link and the load-more button both switch to page 1 of the flag-"0" list.
        // They set isLoadMore, so that reply adds to the list and later pull-ups page that list.
        footerView.findViewById(R.id.tv_load).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isLoadMore = true;
                loadFirstPage();
            }
        });
        rootView.findViewById(R.id.btn_loadmore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLoadMore = true;
                loadFirstPage();
            }
        });
        // 设置滚动监听器
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view,
                                             int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }

        });
    }

    /**
     * Only delivery type "1" gets building and floor filters and the filter search bar. The
     * pickers are wired here, and the building list is requested at the end to fill them.
     */
    private void initFilters() {
        if (preferences.getString("delivery_type", "0").equals("1")) {
            llFloor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.setWidth(UIUtils.dip2px(150));
                    popWindow.setHeight(UIUtils.dip2px(180));
                    // Index 0 is the floor header entry. It takes the current label, so the
                    // popup's first row shows the current choice.
                    floors.get(0).floor = tvFloor.getText().toString();
                    popWindow.showAsDropDown(llFloor, 0, -UIUtils.dip2px(25));
                }
            });

            rootView.findViewById(R.id.ll_search).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.ll_search_normal).setVisibility(View.GONE);
            SpinerAdapter adapter = new SpinerAdapter(buildings, activity, buildings);
            buildingPopWindow = new SpinerPopWindow(activity, adapter);
            SpinerFloorAdapter floorAdapter = new SpinerFloorAdapter(floors, activity, floors);
            // The floor picker is kept in popWindow.
            popWindow = new SpinerPopWindow(activity, floorAdapter);
            popWindow.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
                @Override
                public void onItemClick(int pos) {
                    // A tap on the header row is ignored. Picking a floor marks it as the only
                    // selected one, then updates the location filter and label colours before the
                    // first page is reloaded.
                    if (pos != 0) {
                        floorId = floors.get(pos).id;
                        tvFloor.setText(floors.get(pos).floor);
                        for (int i = 0; i < floors.size(); i++) {
                            if (i == pos) {
                                floors.get(i).isSelect = true;
                            } else {
                                floors.get(i).isSelect = false;
                            }
                        }
                        // A real floor narrows the filter to that floor. All floors, with id "0",
                        // falls back to the building. For example, building "12" with floor "34"
                        // sends "34", and all floors sends "12".
                        if (floorId.equals("0"))
                            queryBuildingId = buildingId;
                        else
                            queryBuildingId = floorId;
                        if (tvBuilding.getText().toString().equals("全部楼栋"))
                            tvBuilding.setTextColor(0xff666666);
                        else
                            tvBuilding.setTextColor(0xff4caf50);
                        if (tvFloor.getText().toString().equals("全部楼层"))
                            tvFloor.setTextColor(0xff666666);
                        else
                            tvFloor.setTextColor(0xff4caf50);
                        //刷新界面
                        if (loadDialog == null) {
                            loadDialog = new LoadingDialog(activity, "正在加载，请稍等...");
                        }
                        if (!loadDialog.isShowing()) {
                            loadDialog.show();
                        }
                        loadOrders();
                    }
                }
            });
            buildingPopWindow.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
                @Override
                public void onItemClick(int pos) {
                    // Picking a building rebuilds floors from the two placeholders. The
                    // all-buildings entry at position 1 gets no real floors, and any other
                    // building adds its own floor list after them.
                    if (pos != 0) {
                        buildingId = buildings.get(pos).id;
                        tvBuilding.setText(buildings.get(pos).building);
                        for (int i = 0; i < buildings.size(); i++) {
                            if (i == pos) {
                                buildings.get(i).isSelect = true;
                                if (pos == 1) {
                                    floors.clear();
                                    floors.add(allFloor);
                                    floors.add(allFloorSelected);

                                } else {
                                    floors.clear();
                                    floors.add(allFloor);
                                    floors.add(allFloorSelected);
                                    floors.addAll(buildings.get(i).floors);
                                }
                            } else {
                                buildings.get(i).isSelect = false;
                            }
                        }
                        // A new building always resets the floor to all floors, selects the
                        // placeholder at index 1, and filters by the building id alone.
                        queryBuildingId = buildingId;
                        floorId = "0";
                        tvFloor.setText("全部楼层");
                        for (int i = 0; i < floors.size(); i++) {
                            if (i == 1) {
                                floors.get(i).isSelect = true;
                            } else {
                                floors.get(i).isSelect = false;
                            }

                        }
                        // The floor picker is only enabled for a real building. The all-buildings
                        // id "0" disables it.
                        if (buildingId.equals("0"))
                            llFloor.setEnabled(false);
                        else
                            llFloor.setEnabled(true);
                        if (tvBuilding.getText().toString().equals("全部楼栋"))
                            tvBuilding.setTextColor(0xff666666);
                        else
                            tvBuilding.setTextColor(0xff4caf50);
                        if (tvFloor.getText().toString().equals("全部楼层"))
                            tvFloor.setTextColor(0xff666666);
                        else
                            tvFloor.setTextColor(0xff4caf50);
                        //刷新界面
                        if (loadDialog == null) {
                            loadDialog = new LoadingDialog(activity, "正在加载，请稍等...");
                        }
                        if (!loadDialog.isShowing()) {
                            loadDialog.show();
                        }
                        loadOrders();
                    }
                }
            });

            llBuilding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buildingPopWindow.setWidth(UIUtils.dip2px(150));
                    buildingPopWindow.setHeight(UIUtils.dip2px(180));
                    // The building header at index 0 takes the current label before the popup
                    // opens, the same way as the floor and group pickers.
                    buildings.get(0).building = tvBuilding.getText().toString();
                    buildingPopWindow.showAsDropDown(llBuilding, 0, -UIUtils.dip2px(25));
                }
            });
            requestBuildingList();
        } else {
            llChoose.setVisibility(View.GONE);
            rootView.findViewById(R.id.ll_search).setVisibility(View.GONE);
            rootView.findViewById(R.id.ll_search_normal).setVisibility(View.GONE);
        }
    }

    /**
     * Requests the next page of the flag-"1" list. With pageIndex 1 it sends page "2". pageIndex
     * itself only changes when the reply holds rows.
     */
    public void loadNextPageNew() {
        initUserInfo();
        String getordersbypage = LewaimaiApi.Tongcheng_Qu;
        HashMap<String, String> msg = PageIsNewRequest.PageIsNewRequest(userName, password, getordersbypage, "" + (pageIndex + 1), "1", queryBuildingId, groupId);
        SendRequestToServicer.sendRequest(msg, getordersbypage, requestHandler,
                REQUEST_LIST_MORE, activity);
    }

    /**
     * Same as loadNextPageNew, but for the flag-"0" list started from the footer or the load-more
     * button.
     */
    public void loadNextPageOld() {
        initUserInfo();
        String getordersbypage = LewaimaiApi.Tongcheng_Qu;
        HashMap<String, String> msg = PageIsNewRequest.PageIsNewRequest(userName, password, getordersbypage, "" + (pageIndex + 1), "0", queryBuildingId, groupId);
        SendRequestToServicer.sendRequest(msg, getordersbypage, requestHandler,
                REQUEST_LIST_MORE, activity);
    }

    /**
     * Reloads the first page, or reruns the keyword search when searchWord is set.
     */
    public void reloadOrders() {
        System.out.println("测试是否显示w：" + getUserVisibleHint());
        loadOrders();
    }


    /**
     * The dialog is built once and cached in timeoutDialog until something sets that field to
     * null. While it is cached, a call just shows the existing dialog and ignores the orderInfo
     * passed in.
     */
    public void showTimeoutDialog(final OrderHashBeanResponse.OrderInfoArray.OrderInfo orderInfo) {
        if (timeoutDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View timeoutView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_order_timeout, null);
            TextView tvTip = (TextView) timeoutView.findViewById(R.id.tv_tip);
            // The tip is "该订单：" plus the trade number plus the layout's own tip text.
            String tipStr = tvTip.getText().toString();
            tipStr = orderInfo.trade_no + tipStr;
            tvTip.setText("该订单：" + tipStr);
            timeoutView.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // OK clears the cache and opens the order detail through the host activity
                    // with code 78, and onActivityResult refreshes on that code. is_ignore is sent
                    // as true for delivery_status "0" unless distribute_type is "12".
                    if (timeoutDialog != null)
                        timeoutDialog.dismiss();
                    timeoutDialog = null;
                    Intent intent = new Intent(activity, TakeOrderDetailActivity3.class);
                    //需要显示的列表类型
                    intent.putExtra("order_type", orderInfo.delivery_status);
                    intent.putExtra("orderid", orderInfo.id);
                    if (!"12".equals(orderInfo.distribute_type)) {
                        if ("0".equals(orderInfo.delivery_status)) {
                            intent.putExtra("is_ignore", true);
                        }
                    }
                    intent.putExtra("take_orderNo", orderInfo.order_no);
                    getActivity().startActivityForResult(intent, 78);
                }
            });
            // The second button clears the cache and asks the server to ignore the order. That
            // reply reloads the list.
            timeoutView.findViewById(R.id.bt_open).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (timeoutDialog != null)
                        timeoutDialog.dismiss();

                    timeoutDialog = null;
                    HashMap<String, String> request = NormalIDRequest.NormalIDRequest(userName, password, LewaimaiApi.Tongcheng_Ignore, orderInfo.id);
                    SendRequestToServicer.sendRequest(request, LewaimaiApi.Tongcheng_Ignore, requestHandler, REQUEST_IGNORE_ORDER, activity);
                }
            });
            builder.setView(timeoutView);
            timeoutDialog = builder.create();
            // The dialog cannot be cancelled with Back, so one of its two buttons must be used.
            timeoutDialog.setCancelable(false);
        }
        if (!timeoutDialog.isShowing())
            timeoutDialog.show();
    }

    /**
     * Credentials are only reloaded from preferences while password is empty, so values already
     * loaded are kept.
     */
    private void initUserInfo() {
        if (TextUtils.isEmpty(password)) {
            preferences = BaseApplication.getPreferences();
            userName = preferences.getString("username", null);
            password = preferences.getString("password", null);
        }
    }

    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Only RESULT_OK results are handled. Code 78 comes from the timeout dialog's detail screen,
     * and REQUEST_TRANSFER_REASON comes from the transfer reason screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity parentActivity = getActivity();
        if (resultCode == Activity.RESULT_OK) {
            // After the detail screen the cached timeout dialog is dropped, so the refresh can
            // raise one again for another overdue order.
            if (requestCode == 78) {
                timeoutDialog = null;
                refreshCurrentMode();
            } else if (requestCode == REQUEST_TRANSFER_REASON) {
                String id = data.getStringExtra("order_id");
                String reason = data.getStringExtra("reason");
                // A blank reason stops the transfer with a toast. Otherwise the reason is trimmed
                // and sent with the order id.
                if (TextUtils.isEmpty(reason)) {
                    UIUtils.showToastSafe("请输入转单理由!");
                } else {
                    HashMap<String, String> request = OrderTransferRequest.OrderTransferRequest(userName, password, LewaimaiApi.Tongcheng_Transfer, id, reason.trim());
                    SendRequestToServicer.sendRequest(request, LewaimaiApi.Tongcheng_Transfer, requestHandler, REQUEST_TRANSFER_ORDER, activity);
                }
            }
        }
    }


    /**
     * Mode tab clicks. Tapping the tab that is already active does nothing. Any other tab clears
     * the other three flags, restyles the tabs and loads data for the new mode.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_floor_type:
                if (!isListMode) {
                    isListMode = true;
                    isShopMode = false;
                    isTuanCanMode = false;
                    isTypeMode = false;
                    refreshTabs();
                    refreshCurrentMode();
                }
                break;
            case R.id.tv_list_type:
                if (!isShopMode) {
                    isShopMode = true;
                    isListMode = false;
                    isTuanCanMode = false;
                    isTypeMode = false;
                    refreshTabs();
                    refreshCurrentMode();
                }
                break;
            case R.id.tv_lou_type:
                if (!isTuanCanMode) {
                    isTuanCanMode = true;
                    isListMode = false;
                    isShopMode = false;
                    isTypeMode = false;
                    refreshTabs();
                    refreshCurrentMode();
                }
                break;
            case R.id.tv_lou_classify_type:
                if (!isTypeMode) {
                    isTypeMode = true;
                    isListMode = false;
                    isShopMode = false;
                    isTuanCanMode = false;
                    refreshTabs();
                    refreshCurrentMode();
                }
        }
    }

    /**
     * Unregisters from EventBus, matching the guarded register in createContentView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Removes every observer from the countdown timer when the view is torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countdownTimer != null) {
            countdownTimer.deleteObservers();
        }
    }

    /**
     * New user info resets the insurance banner by the same rule as createContentView. It stores
     * two display settings with their defaults, "0" and "1", and shows or hides the building-type
     * tab again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEvent event) {
        UserInfoResponse user = event.getData();
        if (user != null) {
            if (rootView != null) {
                llGoBuy.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(user.data.is_show_guard) && user.data.is_show_guard.equals("1")
                    && !TextUtils.isEmpty(user.data.must_guard) && user.data.must_guard.equals("1") && !user.data.guard_status.equals("2")) {
                if (rootView != null) {
                    tvGoBuy = rootView.findViewById(R.id.tv_go_buy);
                    llGoBuy = rootView.findViewById(R.id.ll_go_buy);
                    llGoBuy.setVisibility(View.VISIBLE);
                    tvGoBuy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(activity, InsureActivity.class));
                        }
                    });
                }
            }
            // commit writes synchronously, so refreshTabs and the check below read the new value.
            if (!TextUtils.isEmpty(user.data.is_open_building_type))
                preferences.edit().putString("is_open_building_type", user.data.is_open_building_type).commit();
            else
                preferences.edit().putString("is_open_building_type", "0").commit();
            if (!TextUtils.isEmpty(user.data.is_show_courier_income_ranking)) {
                preferences.edit().putString("is_show_courier_income_ranking", user.data.is_show_courier_income_ranking).commit();
            } else {
                preferences.edit().putString("is_show_courier_income_ranking", "1").commit();
            }
            if (preferences.getString("delivery_type", "0").equals("1")) {
                if (preferences.getString("is_open_building_type", "0").equals("0")) {
                    tvLouClassifyType.setVisibility(View.GONE);
                    isTypeMode = false;
                } else {
                    tvLouClassifyType.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Refreshes on resume only when the fragment is visible, no refresh is running, and the
     * parent's current tab is index 1. If the parent is not a TakeFragment2, the index stays 0 and
     * nothing is refreshed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (rootView == null || listView == null)
            return;
        int currentTabIndex = 0;
        try {
            currentTabIndex = ((TakeFragment2) getParentFragment()).getCurrentTabIndex();
        } catch (Exception e) {
        }
        if (getUserVisibleHint() && !isRequesting && currentTabIndex == 1) {
            isRequesting = true;
            refreshCurrentMode();
        }
    }

    /**
     * Returns the current time formatted as "yyyy-MM-dd HH:mm:ss".
     */
    public String getCurrentTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long currentTime = System.currentTimeMillis();
        Date date = new Date(currentTime);
        String currentDate = format.format(date);
        return currentDate;
    }

    /**
     * Requests the building grouping, but only once the view and grid exist.
     */
    public void refreshFloorOrders() {
        if (rootView == null || gridView == null)
            return;
        requestFloorOrders();
    }

    /**
     * Starts over on the first page of the flag-"1" list. It does nothing until the view exists,
     * and it runs the keyword search instead when searchWord is set.
     */
    public void loadOrders() {
        System.out.println("测试是否显示2：" + getUserVisibleHint());
        if (rootView == null || listView == null)
            return;
        // Resetting isLoadMore makes the reply replace orders, and makes pull-up page the flag-"1"
        // list.
        isLoadMore = false;
        pageIndex = 1;
        initUserInfo();
        // This branch shows the load-more button and the empty hint again, because a search reply
        // hides them.
        if (TextUtils.isEmpty(searchWord)) {
            rootView.findViewById(R.id.btn_loadmore).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.tv_empty_info_des).setVisibility(View.VISIBLE);
            String getordersbypage = LewaimaiApi.Tongcheng_Qu;
            HashMap<String, String> msg = PageIsNewRequest.PageIsNewRequest(userName, password, getordersbypage, "" + pageIndex, "1", queryBuildingId, groupId);
            SendRequestToServicer.sendRequest(msg, getordersbypage, requestHandler,
                    REQUEST_LIST_LOAD, activity);
        } else {
            requestSearchByKeyWord(searchWord);
        }
    }

    /**
     * Before the view exists the call returns early, without calling super. Once the view exists,
     * becoming visible starts one refresh of the current mode unless one is already running.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (rootView == null || listView == null)
            return;
        super.setUserVisibleHint(isVisibleToUser);
        //fragment用户可见的时候
        if (isVisibleToUser) {
            if (isRequesting)
                return;
            isRequesting = true;
            refreshCurrentMode();
        }
    }

    /**
     * Loads page 1 of the flag-"0" list. isLoadMore is set, so the reply adds to the orders
     * already shown and later pull-ups page this list.
     */
    public void loadFirstPage() {
        isLoadMore = true;
        pageIndex = 1;
        initUserInfo();
        String getordersbypage = LewaimaiApi.Tongcheng_Qu;
        HashMap<String, String> msg = PageIsNewRequest.PageIsNewRequest(userName, password, getordersbypage, "" + pageIndex, "0", queryBuildingId, groupId);
        SendRequestToServicer.sendRequest(msg, getordersbypage, requestHandler,
                REQUEST_LIST_LOAD, activity);
    }

    /**
     * Requests the shop grouping, but only once the view and grid exist.
     */
    public void refreshShops() {
        System.out.println("测试是否显示1：" + getUserVisibleHint());
        if (rootView == null || gridView == null)
            return;
        requestShopOrders();
    }

    /**
     * Starts the request for whichever mode flags are set. Each flag is checked on its own.
     */
    public void refreshCurrentMode() {
        if (isListMode)
            reloadOrders();
        if (isShopMode)
            refreshShops();
        if (isTuanCanMode)
            refreshFloorOrders();

        if (isTypeMode)
            requestTypeOrders();
    }

    /**
     * Replaces the group names with the event's list and shows the picker only when there are more
     * than three.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NameBeansEvent event) {
        groupNames.clear();
        groupNames.addAll(event.getNameBeans());
        if (groupNames.size() > 3)
            llGroup.setVisibility(View.VISIBLE);
        else
            llGroup.setVisibility(View.GONE);
    }
}
