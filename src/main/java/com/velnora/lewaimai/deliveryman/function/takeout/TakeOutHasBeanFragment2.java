/*
 * Shows a courier's orders awaiting delivery in one of three views: a grid of per-building counts,
 * a grid of building types, or a paged order list. The active view comes from the delivery_type
 * and is_open_building_type preferences and from the mode tabs. Every server call goes through
 * SendRequestToServicer with a mark constant. responseHandler's requestSuccess switches on that
 * mark to refill the shared lists, notify the adapters and push badge counts to HomeActivity.
 * Order actions raised by the list adapter fetch the device location where needed before posting,
 * and most successes end in refreshOrderList. setUserVisibleHint and onResume trigger one
 * refreshCurrentMode per isDataLoaded cycle, and request completion clears that flag again.
 */
package com.velnora.lewaimai.deliveryman.function.takeout;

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
import com.velnora.lewaimai.deliveryman.function.TakeFragment2;
import com.velnora.lewaimai.deliveryman.function.takeout.adapter.TakeOutArriveAdapter2;
import com.velnora.lewaimai.deliveryman.function.takeout.adapter.TuanCanOrderAdapter;
import com.velnora.lewaimai.deliveryman.function.takeout.adapter.TuancanTypeAdapter;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.BuildingBean;
import com.velnora.lewaimai.deliveryman.javabean.BuildingResponse;
import com.velnora.lewaimai.deliveryman.javabean.FloorBean;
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
import com.velnora.lewaimai.deliveryman.utils.CustomDialog;
import com.velnora.lewaimai.deliveryman.utils.DialogUtils;
import com.velnora.lewaimai.deliveryman.utils.GetNowLocation;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.utils.VideoPlayManager;
import com.velnora.lewaimai.deliveryman.utils.countdown.CountdownTimer;
import com.velnora.lewaimai.deliveryman.utils.spinerwidget.AbstractSpinerAdapter;
import com.velnora.lewaimai.deliveryman.utils.spinerwidget.SpinerAdapter;
import com.velnora.lewaimai.deliveryman.utils.spinerwidget.SpinerFloorAdapter;
import com.velnora.lewaimai.deliveryman.utils.spinerwidget.SpinerNameAdapter;
import com.velnora.lewaimai.deliveryman.utils.spinerwidget.SpinerPopWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class TakeOutHasBeanFragment2 extends BaseFragment {
    /**
     * Request code for the two grid detail screens. onActivityResult handles it the same way as
     * code 2, which the list's detail screen uses, and reloads the grid that is currently active.
     */
    private static final int REQUEST_LIST_REFRESH = 1;
    /**
     * Request code for the transfer-reason screen. On RESULT_OK, onActivityResult reads order_id
     * and reason from the returned intent and posts the transfer.
     */
    private static final int REQUEST_TRANSFER_REASON = 45;
    /**
     * The marks from here down travel with each request and come back as the mark argument of
     * requestSuccess, which dispatches on them. Each value must stay distinct from the other
     * marks, or two responses would land in the same case.
     */
    private static final int MARK_ORDER_SUBMIT = 2;
    private static final int MARK_ORDER_LIST = 3;
    private static final int MARK_ORDER_LOAD_MORE = 4;
    private static final int MARK_PICK_UP = 5;
    private static final int MARK_ARRIVE = 15;
    private static final int MARK_TRANSFER_ORDER = 33;
    private static final int MARK_TRANSFER_FAIL = 44;
    private static final int MARK_IGNORE_ORDER = 55;
    private static final int MARK_SET_BUILDING = 102;
    private static final int MARK_BUILDING_LIST = 1000;
    private static final int MARK_DELIVER_ORDER = 108;
    private static final int MARK_KEYWORDS = 10001;
    /**
     * Mark for keyword search results. Its case fills both the visible list and arrivedOrders,
     * which the batch "all delivered" action later submits.
     */
    private static final int KEYWORD_SEARCH_MARK = 10002;
    /**
     * Mark used by confirmArrivedOrders for the batch completion request. Its success case clears
     * the active search and reloads, instead of showing a toast like the single-order marks do.
     */
    private static final int CLEAR_SEARCH_MARK = 10003;
    private static final int MARK_FLOOR_STATIC = 128;
    private static final int MARK_BUILD_TYPE_ORDER = 130;
    private static final int MARK_DEFAULT = 0;
    /**
     * Four hours in milliseconds: 4 × 60 × 60 × 1000 = 14,400,000. This fits in an int, and
     * checkTimeoutOrders widens it to long before comparing it with the elapsed time.
     */
    private static final int TIMEOUT_MILLIS = 4 * 60 * 60 * 1000;
    private TextView louTypeView;
    private TextView louClassifyTypeView;
    private PullToRefreshGridView tuanCanGrid;
    private TextView listTypeView;
    private TextView floorTypeView;
    private LinearLayout typeChooseLayout;
    private LinearLayout newSearchLayout;
    private ImageView closeSearchImage;
    private TextView searchInfoView;
    private RelativeLayout tuanCanLayout;
    private Dialog searchDialog;
    private TextView keyTipView;
    private EditText searchEdit;
    private FlexboxLayout keywordFlexBox;

    private boolean isInitialized;

    /**
     * Holds the comma-joined ids built by confirmArrivedOrders. It is a field so that the
     * asynchronous location callback reads the string assembled just before the location lookup
     * started.
     */
    private String orderIds;

    private int pendingPage;

    /**
     * Chooses three things: whether a MARK_ORDER_LIST response replaces or appends to orders,
     * whether the footer is hidden, and which next-page request a pull-up sends. refreshOrderList
     * clears it; the footer button, btn_loadmore and loadPageWithMore set it.
     */
    private boolean isLoadingMore;
    private SpinerPopWindow buildingPopWindow;
    /**
     * Assigned twice: createContentView builds a group picker into this field, and
     * setupBuildingFilter later replaces it with a floor picker. The qunzuLayout and floorLayout
     * click listeners read the field when tapped, so each shows whichever picker was assigned
     * last.
     */
    private SpinerPopWindow floorPopWindow;

    private TextView buildingView;

    private LinearLayout buildingLayout;
    private LinearLayout floorLayout;
    private TextView floorView;
    private LinearLayout chooseLayout;
    private TextView allSendView;

    /**
     * Footer added under the list by setupLoadMoreFooter. Its tv_load button starts
     * loadPageWithMore, and MARK_ORDER_LIST shows it after a fresh load and hides it after an
     * appended one.
     */
    private View footerView;

    private PullToRefreshListView orderListView;

    private View rootView;

    private Dialog pendingDialog;

    /**
     * The list handed to arriveAdapter when the adapter is built. The handler clears and refills
     * this same object and then calls notifyDataSetChanged, rather than assigning a new list. The
     * item-click handler and checkTimeoutOrders also read it.
     */
    private List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orders = new ArrayList<>();
    /**
     * Last page merged into orders. Refreshes reset it to 1, a pull-up asks for pageIndex + 1, and
     * MARK_ORDER_LOAD_MORE increments it only when rows arrive. Example: after a refresh the next
     * request is page 2; if rows come back it becomes 2 and the next request is page 3; if page 2
     * is empty it stays 1 and page 2 is asked again.
     */
    private int pageIndex = 1;

    /**
     * Single callback object for every request this fragment sends. Each request passes it
     * together with a mark, and the overridden BaseHandler hooks below route the reply by that
     * mark.
     */
    private Handler responseHandler = new BaseHandler(activity) {
        @Override
        public void onRequestComplete(Message msg) {
            // Completion hook. It ends the pull-to-refresh animation on both the list and the grid
            // and closes the setting, floor and setup loading dialogs. It then clears isDataLoaded
            // so the next visibility change or resume is allowed to reload.
            super.onRequestComplete(msg);
            if (orderListView != null) {
                orderListView.onRefreshComplete();
            }
            if (tuanCanGrid != null) {
                tuanCanGrid.onRefreshComplete();
            }

            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (floorLoadingDialog != null && floorLoadingDialog.isShowing()) {
                floorLoadingDialog.dismiss();
            }
            dismissSettingDialog();
            isDataLoaded = false;
        }

        @Override
        public void onRequestError(Message msg) {
            // Only the pull-to-refresh animations are stopped here; this hook leaves the loading
            // dialogs and isDataLoaded alone.
            if (orderListView != null) {
                orderListView.onRefreshComplete();
            }
            if (tuanCanGrid != null) {
                tuanCanGrid.onRefreshComplete();
            }
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // A credential error opens the login screen on top of the host activity. This fragment
            // stays in place underneath.
            Intent intent = new Intent(activity, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // A new Gson parses each reply into the bean class for its mark. Any exception thrown
            // inside the switch, such as a missing data field, is caught at the bottom and
            // dropped, so the lists and views keep their previous state.
            try {
                Gson gson = new Gson();
                switch (mark) {
                    case MARK_ORDER_SUBMIT: {

                        UIUtils.showToastSafe("操作成功！");

                        // Clearing timeoutDialog makes the next showOrderTimeoutDialog call build
                        // a fresh dialog for whichever order it is given, instead of re-showing
                        // the old one.
                        timeoutDialog = null;

                        reloadOrders();
                        // The flag is written with apply, which stores it in memory at once and
                        // writes to disk in the background. The same key is also set by
                        // MARK_IGNORE_ORDER.
                        SharedPreferences.Editor edit = prefs.edit();
                        edit.putBoolean("TakeOutorderSUrefresh", true);
                        edit.apply();
                    }
                    break;
                    case MARK_ORDER_LIST: {

                        // A plain refresh replaces the list. A load-more started from the footer
                        // or btn_loadmore keeps the existing rows and appends page 1 of the
                        // alternate listing to them.
                        if (!isLoadingMore) {
                            orders.clear();
                        }
                        OrderHashBeanResponse response = gson.fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                        // Pull-up paging is enabled only once at least five orders are loaded.
                        // Example: three rows leave only pull-down refresh, while five or more
                        // switch the list to BOTH so a pull-up can fetch the next page.
                        if (response.data.rows.size() > 0) {
                            orders.addAll(response.data.rows);
                            if (orders.size() >= 5) {
                                orderListView.setMode(PullToRefreshBase.Mode.BOTH);
                            } else {
                                orderListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }
                        } else {
                            // When a load-more returns no rows and orders is also empty, both this
                            // toast and the later size check fire.
                            if (isLoadingMore) {
                                UIUtils.showToastSafe("暂无更多数据");
                            }
                        }

                        // After a fresh load the footer offers load-more. After an appended load
                        // it is hidden, so the same extra batch cannot be requested twice.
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
                        arriveAdapter.notifyDataSetChanged();

                        // When the server includes statistics_num, all three tab counts in
                        // HomeActivity are updated. Otherwise only slot 3 receives the raw count
                        // from the response.
                        if (response.data.statistics_num != null) {
                            ((HomeActivity) activity).updateCounts(response.data.statistics_num.open_count, response.data.statistics_num.picking_count, response.data.statistics_num.arriving_count);
                        } else {
                            ((HomeActivity) activity).updateCount(response.data.count, 3);
                        }
                        // Both branches notify both adapters; only the grid/list visibility
                        // differs. In building mode the list data is refreshed, but the building
                        // grid stays on screen.
                        if (isBuildingMode) {
                            tuanCanLayout.setVisibility(View.VISIBLE);
                            infoLayout.setVisibility(View.GONE);
                            tuanCanOrderAdapter.notifyDataSetChanged();
                            arriveAdapter.notifyDataSetChanged();
                        } else {
                            tuanCanLayout.setVisibility(View.GONE);
                            infoLayout.setVisibility(View.VISIBLE);
                            tuanCanOrderAdapter.notifyDataSetChanged();
                            arriveAdapter.notifyDataSetChanged();
                        }
                    }
                    break;

                    case MARK_ORDER_LOAD_MORE: {
                        // Reply to a pull-up page request. Rows are appended and pageIndex
                        // advances only when the page is non-empty, so an empty page leaves the
                        // next request pointing at the same page number.
                        OrderHashBeanResponse response = gson.fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                        if (response.data.rows.size() > 0) {
                            pageIndex++;
                            orders.addAll(response.data.rows);
                        } else {
                            UIUtils.showToastSafe("暂无更多数据", Toast.LENGTH_SHORT);
                        }
                        arriveAdapter.notifyDataSetChanged();
                    }
                    break;
                    // This mark and the single-order action marks below only toast and call
                    // reloadOrders. That refreshes the list even when a grid view is currently
                    // shown.
                    case MARK_PICK_UP: {
                        UIUtils.showToastSafe("取货成功");
                        reloadOrders();
                    }
                    break;
                    case MARK_ARRIVE: {
                        UIUtils.showToastSafe("确认到店成功");
                        reloadOrders();
                    }
                    break;
                    case MARK_TRANSFER_ORDER: {
                        UIUtils.showToastSafe("转单成功！");
                        reloadOrders();
                    }
                    break;
                    case MARK_TRANSFER_FAIL: {
                        UIUtils.showToastSafe("确认成功！");
                        reloadOrders();
                    }
                    break;
                    case MARK_IGNORE_ORDER: {
                        UIUtils.showToastSafe("操作成功！");
                        // Ignoring an order from the timeout dialog also resets timeoutDialog and
                        // sets the same preference flag as MARK_ORDER_SUBMIT.
                        timeoutDialog = null;
                        reloadOrders();
                        SharedPreferences.Editor edit = prefs.edit();
                        edit.putBoolean("TakeOutorderSUrefresh", true);
                        edit.apply();
                    }
                    break;
                    case MARK_SET_BUILDING: {
                        UIUtils.showToastSafe("设置成功！");

                        reloadOrders();
                    }
                    break;
                    case MARK_BUILDING_LIST: {
                        // Building list reply. Index 0 is a header entry whose label is
                        // overwritten with the current choice each time the picker opens, and
                        // index 1 is the selectable "all" entry. Server buildings follow from
                        // index 2 on. The floor list is reset to the same two placeholders.
                        BuildingResponse response = gson.fromJson(jsonObj.toString(), BuildingResponse.class);

                        buildings.clear();
                        buildings.add(allBuilding);
                        buildings.add(allBuildingOption);
                        buildings.addAll(response.data);

                        floors.clear();
                        floors.add(allFloor);
                        floors.add(allFloorOption);

                        // The floor picker stays disabled until a specific building is chosen,
                        // because only a building entry carries a floors list.
                        floorLayout.setEnabled(false);
                        chooseLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                    case MARK_DELIVER_ORDER: {
                        UIUtils.showToastSafe("交付成功！");
                        reloadOrders();
                    }
                    break;
                    case MARK_FLOOR_STATIC: {
                        // Per-building grid reply. Each row's order_num string is summed for the
                        // badge, and any row that does not parse as an int is skipped. Example:
                        // "3", "x" and "5" sum to 8.
                        GetTuanCanResponse response = gson.fromJson(jsonObj.toString(), GetTuanCanResponse.class);
                        tuanCanTypes.clear();
                        tuanCanTypes.addAll(response.data.rows);
                        int order_num = 0;
                        for (int i = 0; i < tuanCanTypes.size(); i++) {
                            try {
                                order_num = order_num + Integer.parseInt(tuanCanTypes.get(i).order_num);
                            } catch (Exception e) {
                            }

                        }
                        if (response.data.statistics_num != null) {
                            ((HomeActivity) activity).updateCounts(response.data.statistics_num.open_count, response.data.statistics_num.picking_count, response.data.statistics_num.arriving_count);
                        } else {
                            ((HomeActivity) activity).updateCount(order_num + "", 3);
                        }
                        // Only building mode switches the grid layout into view here. In other
                        // modes the adapter is still notified, but the list stays visible.
                        if (isBuildingMode) {
                            tuanCanLayout.setVisibility(View.VISIBLE);
                            infoLayout.setVisibility(View.GONE);
                        }
                        tuanCanOrderAdapter.notifyDataSetChanged();
                    }
                    break;

                    case MARK_BUILD_TYPE_ORDER: {
                        // Building-type grid reply, parsed with the same bean as the floor
                        // statistics. Its order_num values are summed the same way for the badge
                        // when statistics_num is absent.
                        GetTuanCanResponse response = gson.fromJson(jsonObj.toString(), GetTuanCanResponse.class);
                        tuanCanOrders.clear();
                        tuanCanOrders.addAll(response.data.rows);
                        int order_num = 0;
                        for (int i = 0; i < tuanCanOrders.size(); i++) {
                            try {
                                order_num = order_num + Integer.parseInt(tuanCanOrders.get(i).order_num);
                            } catch (Exception e) {
                            }
                        }
                        if (response.data.statistics_num != null) {
                            ((HomeActivity) activity).updateCounts(response.data.statistics_num.open_count, response.data.statistics_num.picking_count, response.data.statistics_num.arriving_count);
                        } else {
                            ((HomeActivity) activity).updateCount(order_num + "", 3);
                        }
                        // Unlike the floor statistics case, this reply shows the grid in either
                        // grid mode.
                        if (isBuildingMode || isTypeMode) {
                            tuanCanLayout.setVisibility(View.VISIBLE);
                            infoLayout.setVisibility(View.GONE);
                        }
                        tuanCanTypeAdapter.notifyDataSetChanged();
                    }
                    break;

                    case MARK_KEYWORDS: {
                        // Keywords are applied only while the search dialog is open, because the
                        // chips go into that dialog's flexbox. A reply arriving after the dialog
                        // closes is discarded.
                        if (searchDialog != null && searchDialog.isShowing()) {
                            KeyWordsResponse response = new Gson().fromJson(jsonObj.toString(), KeyWordsResponse.class);

                            searchWords.clear();
                            for (int i = 0; i < response.data.size(); i++) {
                                searchWords.add(response.data.get(i).name);
                            }

                            // Each showSearchDialog call inflates a new layout, so this flexbox
                            // starts empty and receives one chip per keyword from the reply.
                            for (int i = 0; i < searchWords.size(); i++) {
                                final String keyword_name = searchWords.get(i);
                                View add_view = UIUtils.inflate(R.layout.item_search_word);
                                TextView nameView = add_view.findViewById(R.id.tv_name);
                                nameView.setText(keyword_name);
                                add_view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Tapping a chip makes its word the active search, shows
                                        // it in the search bar with a clear icon, and reloads.
                                        // Because searchKeyword is now non-empty, refreshOrderList
                                        // sends a keyword search instead of a page request.
                                        searchKeyword = keyword_name;
                                        searchInfoView.setText(searchKeyword);
                                        closeSearchImage.setVisibility(View.VISIBLE);
                                        reloadOrders();
                                        searchDialog.dismiss();
                                        refocusSearchInput();
                                    }
                                });
                                keywordFlexBox.addView(add_view);
                            }
                            // The keyword heading and flexbox are hidden when the server returns
                            // no keywords.
                            if (searchWords.size() == 0) {
                                keyTipView.setVisibility(View.GONE);
                                keywordFlexBox.setVisibility(View.GONE);
                            } else {
                                keyTipView.setVisibility(View.VISIBLE);
                                keywordFlexBox.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                    break;

                    case KEYWORD_SEARCH_MARK: {
                        OrderHashBeanResponse response = new Gson().fromJson(jsonObj.toString(), OrderHashBeanResponse.class);

                        // The search result is kept separately in arrivedOrders as the set that
                        // the all-delivered button submits. Its label shows the count, for example
                        // five hits give "全部送达（5）".
                        arrivedOrders.clear();
                        arrivedOrders.addAll(response.data.rows);
                        if (arrivedOrders.size() > 0) {
                            allSendView.setVisibility(View.VISIBLE);
                            allSendView.setText("全部送达（" + arrivedOrders.size() + "）");
                        } else {
                            allSendView.setVisibility(View.GONE);
                        }
                        orders.clear();
                        orders.addAll(response.data.rows);
                        // Search results come back as a single set, so pull-up paging, the footer,
                        // btn_loadmore and the empty-state description are all turned off.
                        orderListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        footerView.setVisibility(View.GONE);

                        arriveAdapter.notifyDataSetChanged();
                        rootView.findViewById(R.id.btn_loadmore).setVisibility(View.GONE);
                        rootView.findViewById(R.id.tv_empty_info_des).setVisibility(View.GONE);

                    }
                    break;

                    case CLEAR_SEARCH_MARK: {
                        // Success of the batch completion request. It clears the search state the
                        // same way the search bar's close icon does and then reloads the
                        // unfiltered list.
                        searchKeyword = "";
                        searchInfoView.setText("");
                        closeSearchImage.setVisibility(View.GONE);
                        allSendView.setVisibility(View.GONE);
                        reloadOrders();
                    }
                    break;


                    default:
                        break;
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            //网络请求出错时，收集信息
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(activity, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(activity, "url", data.getString("url"));
                CrashReport.putUserData(activity, "content", msg.obj + "");
                SharedPreferences preferences = BaseApplication.getPreferences();
                CrashReport.putUserData(activity, "username", preferences.getString("username", ""));

                CrashReport.postCatchedException(e);
            } catch (Exception e1) {

            }
        }

    }
            ;

    LoadingDialog loadingDialog;
    private ArrayList<BuildingBean> buildings = new ArrayList<>();
    private ArrayList<FloorBean> floors = new ArrayList<>();
    private TakeOutArriveAdapter2 arriveAdapter;

    private BuildingBean allBuilding;
    private FloorBean allFloor;
    private BuildingBean allBuildingOption;
    private FloorBean allFloorOption;
    private boolean isDataLoaded = false;
    private String buildingId = "0";
    private String floorId = "0";
    private String allBuildingId = "0";

    private LinearLayout searchNormalLayout;
    private LinearLayout searchLayout;

    private LinearLayout qunzuLayout;
    private ArrayList<NameBean> qunzuNames = new ArrayList<>();
    private TextView qunzuView;
    private String qunzuId = "0";
    private SharedPreferences prefs;
    //团餐
    private TuanCanOrderAdapter tuanCanOrderAdapter;
    private ArrayList<GetTuanCanResponse.TuanCanOrderInfo> tuanCanTypes = new ArrayList<>();
    private ArrayList<GetTuanCanResponse.TuanCanOrderInfo> tuanCanOrders = new ArrayList<>();

    private TuancanTypeAdapter tuanCanTypeAdapter;
    private boolean isBuildingMode = false;
    private boolean isTypeMode = true;

    private boolean isListMode = false;

    private Dialog songdaDialog;
    private LoadingDialog setupLoadingDialog;
    private LinearLayout infoLayout;

    private String username;
    private String password;

    private LoadingDialog floorLoadingDialog;

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private ArrayList<String> searchWords = new ArrayList<>();
    private List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> arrivedOrders = new ArrayList<>();
    private String searchKeyword = "";

    /**
     * Runs a keyword search only when a keyword is set, so an empty search never reaches
     * searchByKeyword.
     */
    Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(searchKeyword)) {
                searchByKeyword(searchKeyword);
            }
        }
    };

    @Override
    public void initViews() {
        super.initViews();

        // Credentials are cached here for the request builders. initUserCredentials reloads them
        // later if the password is still empty.
        prefs = BaseApplication.getPreferences();

        username = prefs.getString("username", "");
        password = prefs.getString("password", "");

        // Each picker needs two "all" entries. allBuilding and allFloor sit at index 0 as
        // unselected headers whose label is rewritten on open. allBuildingOption and
        // allFloorOption sit at index 1, marked selected, and choosing them resets the filter to
        // id "0".
        allBuilding = new BuildingBean();
        allBuilding.id = "0";
        allBuilding.building = "全部楼栋";
        allBuilding.isSelect = false;

        allBuildingOption = new BuildingBean();
        allBuildingOption.id = "0";
        allBuildingOption.building = "全部楼栋";
        allBuildingOption.isSelect = true;
        //楼层
        allFloor = new FloorBean();
        allFloor.floor = "全部楼层";
        allFloor.id = "0";
        allFloor.isSelect = false;

        allFloorOption = new FloorBean();
        allFloorOption.floor = "全部楼层";
        allFloorOption.id = "0";
        allFloorOption.isSelect = true;
    }

    @Override
    public View createContentView() {
        // Registration is guarded because EventBus throws when the same subscriber registers
        // twice. createContentView can run again for a retained fragment, and onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The inflated view is kept in rootView and returned again on later calls, so listeners,
        // adapters and flags are set up only on the first call.
        if (rootView == null) {
            rootView = View.inflate(activity, R.layout.xlistview2, null);
            newSearchLayout = rootView.findViewById(R.id.ll_new_search);
            typeChooseLayout = rootView.findViewById(R.id.ll_choose_type);
            floorTypeView = rootView.findViewById(R.id.tv_floor_type);
            listTypeView = rootView.findViewById(R.id.tv_list_type);
            louTypeView = rootView.findViewById(R.id.tv_lou_type);
            louClassifyTypeView = rootView.findViewById(R.id.tv_lou_classify_type);
            louTypeView.setVisibility(View.GONE);
            infoLayout = rootView.findViewById(R.id.rl_info);
            tuanCanLayout = rootView.findViewById(R.id.rl_tuancan);
            searchInfoView = rootView.findViewById(R.id.tv_search_info_d);
            closeSearchImage = rootView.findViewById(R.id.iv_close_search_info);

            floorTypeView.setOnClickListener(this);
            listTypeView.setOnClickListener(this);
            louTypeView.setOnClickListener(this);
            louClassifyTypeView.setOnClickListener(this);
            // The tab labels depend on whether building types are enabled. Without them there are
            // two tabs (building, list). With them there are three (type, building, list), and
            // updateModeViews colours them in the same order.
            if (prefs.getString("is_open_building_type", "0").equals("0")) {
                louClassifyTypeView.setVisibility(View.GONE);
                isTypeMode = false;
                isBuildingMode = true;
                floorTypeView.setText("楼栋模式");
                listTypeView.setText("列表模式");
            } else {
                floorTypeView.setText("楼栋分类模式");
                listTypeView.setText("楼栋模式");
                louClassifyTypeView.setText("列表模式");
            }

            closeSearchImage.setOnClickListener(this);

            tuanCanGrid = rootView.findViewById(R.id.mygridview);
            tuanCanGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The grid shows either tuanCanTypes or tuanCanOrders depending on the mode.
                    // The tapped position is looked up in the list that matches the current mode,
                    // and the detail screen is opened with REQUEST_LIST_REFRESH so its return
                    // reloads the grid.
                    if (isBuildingMode) {
                        Intent intent = new Intent(activity, TuanCanListActivity.class);
                        intent.putExtra("tuancan_id", tuanCanTypes.get(position).bid);
                        intent.putExtra("order_num", tuanCanTypes.get(position).order_num);
                        intent.putExtra("building_name", tuanCanTypes.get(position).building_name);
                        startActivityForResult(intent, REQUEST_LIST_REFRESH);
                    }
                    if (isTypeMode) {
                        Intent intent = new Intent(activity, BuildingTypeActivity.class);
                        intent.putExtra("type", "delivery");
                        intent.putExtra("type_name", tuanCanOrders.get(position).type_name);
                        intent.putExtra("type_id", tuanCanOrders.get(position).type_id);
                        startActivityForResult(intent, REQUEST_LIST_REFRESH);
                    }

                }
            });
            // Each grid adapter gets its backing list twice. The handler fills these same lists in
            // place before calling notifyDataSetChanged.
            tuanCanOrderAdapter = new TuanCanOrderAdapter(tuanCanTypes, activity, tuanCanTypes);
            tuanCanTypeAdapter = new TuancanTypeAdapter(tuanCanOrders, activity, tuanCanOrders);
            // In type mode the second setAdapter replaces the first, so the grid ends up with the
            // adapter for the final mode.
            if (isBuildingMode) {
                tuanCanGrid.setAdapter(tuanCanOrderAdapter);
            }
            if (isTypeMode) {
                tuanCanGrid.setAdapter(tuanCanTypeAdapter);
            }
            // The grid offers pull-down only. Its pull-up labels are set, but the matching
            // callback below does nothing.
            tuanCanGrid.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            tuanCanGrid.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
            tuanCanGrid.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
            tuanCanGrid.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
            tuanCanGrid.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
            tuanCanGrid.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
            tuanCanGrid.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
            tuanCanGrid.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                    // Pull-down reloads whichever grid is showing: building counts or building
                    // types.
                    if (isBuildingMode) {
                        loadFloorOrders();
                    }
                    if (isTypeMode) {
                        loadBuildTypeOrders();
                    }
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {

                }
            });

            orderListView = (PullToRefreshListView) rootView.findViewById(R.id.mylistview);
            orderListView.setEmptyView(rootView.findViewById(android.R.id.empty));
            orderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    System.out.println("测试position:" + position);
                    try {
                        // List positions include the refresh header row, so position 1 maps to
                        // orders[0]. The bounds check drops taps on the header (0) and on the
                        // footer (orders.size() + 1).
                        if (position > 0 && position <= orders.size()) {
                            OrderHashBeanResponse.OrderInfoArray.OrderInfo info = orders.get(position - 1);
                            Intent intent = new Intent(activity, TakeOrderDetailActivity3.class);

                            intent.putExtra("order_type", "");

                            intent.putExtra("orderid", info.id);
                            // A missing order number is sent as an empty string, so the detail
                            // screen always finds the extra.
                            if (!TextUtils.isEmpty(info.order_no)) {
                                intent.putExtra("take_orderNo", info.order_no);
                            } else {
                                intent.putExtra("take_orderNo", "");
                            }
                            // Code 2 from the detail screen is handled in onActivityResult
                            // together with REQUEST_LIST_REFRESH.
                            startActivityForResult(intent, 2);
                        }
                    } catch (Exception e) {
                    }

                }

            });


            // One timer ticking every 1000 ms is bound to the list and shared with the adapter for
            // per-row countdowns. onDestroyView removes its observers.
            countdownTimer = new CountdownTimer(1000, true);
            countdownTimer.bindListView(orderListView);
            arriveAdapter = new TakeOutArriveAdapter2(orders, getContext(), orders, "1", countdownTimer);
            arriveAdapter.setTakeOutArriveListener(new TakeOutArriveAdapter2.TakeOutArriveListener() {
                @Override
                public void arrived(String orderId) {
                    // Arrival first shows the setup dialog and waits for a location fix. Only then
                    // is the arrival posted with longitude before latitude. A location failure
                    // closes the dialog and toasts the reason.
                    showSetupLoading();
                    GetNowLocation.getInstance(activity).getLocation(new GetNowLocation.GetLocationListener() {
                        @Override
                        public void location(String mnLatitude, String mnLongitude) {
                            SendRequestToServicer.sendRequest(
                                    PickUpRequest.PickUpRequest(username, password, LewaimaiApi.Tongcheng_Arrive, orderId, mnLongitude, mnLatitude),
                                    LewaimaiApi.Tongcheng_Arrive, responseHandler, MARK_ARRIVE, activity);
                        }

                        @Override
                        public void fail(String msg) {
                            dismissSettingDialog();
                            UIUtils.showToastSafe(msg);
                        }
                    });
                }



                @Override
                public void onOtherAction(String orderId) {

                }

                @Override
                public void transfer(String orderId) {
                    startTransferActivity(orderId);
                }

                //送达
                @Override
                public void confirmArrive(String orderId) {
                    // Marking an order delivered requires the is_waimaiorder_ordersucceeded
                    // preference. A missing value defaults to "true", so access is allowed unless
                    // the preference is explicitly set otherwise.
                    if (prefs.getString("is_waimaiorder_ordersucceeded", "true").equalsIgnoreCase("true")) {
                        showSongdaConfirmDialog(orderId);
                    } else {
                        UIUtils.showToastSafe("您没有将外卖订单设置为成功的权限！");
                    }
                }

                @Override
                public void confirmTransfer(String orderId) {
                    // Stops any playing alert before posting the transfer-failure acknowledgement.
                    VideoPlayManager.getInstance().stopPlay();
                    SendRequestToServicer.sendRequest(NormalIDRequest.NormalIDRequest(username, password, LewaimaiApi.Tongcheng_Transfre_Fail, orderId),
                            LewaimaiApi.Tongcheng_Transfre_Fail, responseHandler, MARK_TRANSFER_FAIL, activity);
                }

                @Override
                public void onCountdownFinished() {

                }

                @Override
                public void receive(String orderId) {
                    // Delivery hand-off needs no location. It posts the order id directly under
                    // MARK_DELIVER_ORDER.
                    SendRequestToServicer.sendRequest(NormalIDSRequest.NormalIDSRequest(username, password, LewaimaiApi.jiaofu_order, orderId), LewaimaiApi.jiaofu_order, responseHandler, MARK_DELIVER_ORDER, activity);
                }

                @Override
                public void pickUp(String orderId) {
                    // Pick-up follows the same location-first sequence as arrival, using the pick
                    // endpoint and MARK_PICK_UP.
                    showSetupLoading();
                    GetNowLocation.getInstance(activity).getLocation(new GetNowLocation.GetLocationListener() {
                        @Override
                        public void location(String mnLatitude, String mnLongitude) {
                            SendRequestToServicer.sendRequest(
                                    PickUpRequest.PickUpRequest(username, password, LewaimaiApi.Tongcheng_Pick, orderId, mnLongitude, mnLatitude),
                                    LewaimaiApi.Tongcheng_Pick, responseHandler, MARK_PICK_UP, activity);
                        }

                        @Override
                        public void fail(String msg) {
                            dismissSettingDialog();
                            UIUtils.showToastSafe(msg);
                        }
                    });
                }
            });
            orderListView.setAdapter(arriveAdapter);
            // The footer must be added after setAdapter, and it needs orderListView and rootView
            // to exist, which is why this call comes here.
            setupLoadMoreFooter();
            orderListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            orderListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
            orderListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
            orderListView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
            orderListView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
            orderListView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
            orderListView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
            orderListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // Pull-down always restarts from page 1 of the default listing, or reruns the
                    // search when a keyword is set.
                    refreshOrderList();

                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // Pull-up continues whichever listing is showing. After a footer load-more it
                    // pages the "0" listing; otherwise it pages the "1" listing used by
                    // refreshOrderList.
                    if (isLoadingMore) {
                        loadNextPage();
                    } else {
                        loadNextPendingPage();
                    }
                }
            });

            allSendView = rootView.findViewById(R.id.tv_all_send);
            allSendView.setOnClickListener(this);
            chooseLayout = rootView.findViewById(R.id.ll_choose);
            buildingLayout = rootView.findViewById(R.id.ll_building);
            buildingView = rootView.findViewById(R.id.tv_building);
            floorView = rootView.findViewById(R.id.tv_floor);
            floorLayout = rootView.findViewById(R.id.ll_floor);

            searchNormalLayout = rootView.findViewById(R.id.ll_search_normal);
            searchLayout = rootView.findViewById(R.id.ll_search);

            qunzuLayout = rootView.findViewById(R.id.ll_qunzu);
            qunzuView = rootView.findViewById(R.id.tv_qunzu);
            // Group names come from HomeActivity and are updated by onEvent. The picker row only
            // appears when more than three entries exist; index 0 is used as a header whose label
            // is rewritten on open.
            qunzuNames.clear();
            qunzuNames.addAll(((HomeActivity) activity).getGroupList());
            if (qunzuNames.size() > 3) {
                qunzuLayout.setVisibility(View.VISIBLE);
            } else {
                qunzuLayout.setVisibility(View.GONE);
            }
            SpinerNameAdapter qunzuAdapter = new SpinerNameAdapter(qunzuNames, activity, qunzuNames);
            floorPopWindow = new SpinerPopWindow(activity, qunzuAdapter);
            qunzuLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    floorPopWindow.setWidth(UIUtils.dip2px(150));
                    floorPopWindow.setHeight(UIUtils.dip2px(180));
                    // Before opening, entry 0 is relabelled with the current choice so the
                    // picker's top row mirrors the bar.
                    qunzuNames.get(0).name = qunzuView.getText().toString();
                    floorPopWindow.showAsDropDown(qunzuLayout, 0, -UIUtils.dip2px(25));
                }
            });

            floorPopWindow.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
                @Override
                public void onItemClick(int pos) {
                    // Position 0 is that header row, so tapping it changes nothing. Any other
                    // choice sets qunzuId, moves the isSelect flag, recolours the label and
                    // reloads page 1 behind a loading dialog.
                    if (pos != 0) {
                        qunzuId = qunzuNames.get(pos).id;
                        qunzuView.setText(qunzuNames.get(pos).name);

                        for (int i = 0; i < qunzuNames.size(); i++) {
                            if (i == pos) {
                                qunzuNames.get(i).isSelect = true;
                            } else {
                                qunzuNames.get(i).isSelect = false;
                            }
                        }

                        if (qunzuView.getText().toString().equals("全部群组")) {
                            qunzuView.setTextColor(0xff666666);
                        } else {
                            qunzuView.setTextColor(0xff4caf50);
                        }

                        // The floor loading dialog is created once and reused. onRequestComplete
                        // closes it when the reload finishes.
                        if (floorLoadingDialog == null) {
                            floorLoadingDialog = new LoadingDialog(activity, "正在加载，请稍等...");
                        }
                        if (!floorLoadingDialog.isShowing()) {
                            floorLoadingDialog.show();
                        }
                        refreshOrderList();
                    }

                }
            });

            searchLayout.setOnClickListener(this);
            searchNormalLayout.setOnClickListener(this);
            isInitialized = false;
            // Only delivery_type "1" enables the mode tabs and starts in a grid: building mode
            // without building types, type mode with them. Any other value keeps both grid flags
            // off, and refreshCurrentMode then always reloads the list.
            if (prefs.getString("delivery_type", "0").equals("1")) {
                typeChooseLayout.setVisibility(View.VISIBLE);
                if (prefs.getString("is_open_building_type", "0").equals("0")) {
                    isTypeMode = false;
                    isBuildingMode = true;
                } else {
                    isTypeMode = true;
                    isBuildingMode = false;
                }
                tuanCanLayout.setVisibility(View.VISIBLE);
                infoLayout.setVisibility(View.GONE);
                newSearchLayout.setVisibility(View.GONE);
                updateModeViews();
            } else {
                isTypeMode = false;
                isBuildingMode = false;
                typeChooseLayout.setVisibility(View.GONE);
            }
            isInitialized = true;
        }


        return rootView;
    }

    /**
     * Reads credentials straight from preferences with a null default rather than using the cached
     * fields. The reply fills the building and floor pickers under MARK_BUILDING_LIST.
     */
    private void loadBuildingList() {
        SharedPreferences preferences = BaseApplication.getPreferences();
        String username = preferences.getString("username", null);
        String password = preferences.getString("password", null);
        String url = LewaimaiApi.getBuildingList;
        SendRequestToServicer.sendRequest(NormalRequest.NormalRequest(username, password, url),
                url, responseHandler, MARK_BUILDING_LIST, activity);
    }

    private void loadKeyWords() {
        SharedPreferences preferences = BaseApplication.getPreferences();
        String username = preferences.getString("username", null);
        String password = preferences.getString("password", null);
        String url = LewaimaiApi.getKeyWords;
        SendRequestToServicer.sendRequest(NormalRequest.NormalRequest(username, password, url),
                url, responseHandler, MARK_KEYWORDS, activity);
    }

    /**
     * Sends the keyword search with a fixed "3" argument. The reply arrives under
     * KEYWORD_SEARCH_MARK and replaces the list.
     */
    private void searchByKeyword(String keyword) {
        SharedPreferences preferences = BaseApplication.getPreferences();
        String username = preferences.getString("username", null);
        String password = preferences.getString("password", null);
        String url = LewaimaiApi.searchByKeyWord;
        SendRequestToServicer.sendRequest(NormalRequest.NormalKeyWordRequest(username, password, keyword, url, "3"),
                url, responseHandler, KEYWORD_SEARCH_MARK, activity);
    }

    /**
     * Shows the setting dialog and posts the current buildingId. onRequestComplete closes the
     * dialog, and MARK_SET_BUILDING toasts and reloads.
     */
    private void setBuildingSuccess() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity, "正在设置，请稍等...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        SharedPreferences preferences = BaseApplication.getPreferences();
        String username = preferences.getString("username", null);
        String password = preferences.getString("password", null);
        String url = LewaimaiApi.setBuildSuccess;
        SendRequestToServicer.sendRequest(NormalRequest.NormalTuancanRequest(username, password, url, buildingId),
                url, responseHandler, MARK_SET_BUILDING, activity);
    }

    private void setupLoadMoreFooter() {
        // Both the footer's tv_load and the layout's btn_loadmore start the same load-more;
        // btn_loadmore is hidden during searches.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_footer, null);
        orderListView.getRefreshableView().addFooterView(footerView);
        footerView.findViewById(R.id.tv_load).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 加载更多
                isLoadingMore = true;
                loadPageWithMore();
            }
        });
        rootView.findViewById(R.id.btn_loadmore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 加载更多
                isLoadingMore = true;
                loadPageWithMore();
            }
        });


        orderListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

    }

    /**
     * Builds the building and floor filters only for delivery_type "1". The all-delivered button
     * starts visible but disabled and grey until a specific building is chosen.
     */
    private void setupBuildingFilter() {
        if (prefs.getString("delivery_type", "0").equals("1")) {
            allSendView.setVisibility(View.VISIBLE);
            allSendView.setTextColor(0xff666666);
            allSendView.setBackgroundResource(R.drawable.shape_all_send_no);
            allSendView.setEnabled(false);
            chooseLayout.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.VISIBLE);
            searchNormalLayout.setVisibility(View.GONE);

            floorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    floorPopWindow.setWidth(UIUtils.dip2px(150));
                    floorPopWindow.setHeight(UIUtils.dip2px(180));
                    // Entry 0 of floors is relabelled with the current floor text so the header
                    // row mirrors the bar.
                    floors.get(0).floor = floorView.getText().toString();
                    floorPopWindow.showAsDropDown(floorLayout, 0, -UIUtils.dip2px(25));
                }
            });
            SpinerAdapter adapter = new SpinerAdapter(buildings, activity, buildings);
            buildingPopWindow = new SpinerPopWindow(activity, adapter);
            SpinerFloorAdapter floorAdapter = new SpinerFloorAdapter(floors, activity, floors);
            floorPopWindow = new SpinerPopWindow(activity, floorAdapter);

            floorPopWindow.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
                @Override
                public void onItemClick(int pos) {
                    // Position 0 is the header. A real pick marks only that row selected and then
                    // chooses the request's building parameter.
                    if (pos != 0) {
                        floorId = floors.get(pos).id;
                        floorView.setText(floors.get(pos).floor);

                        for (int i = 0; i < floors.size(); i++) {
                            if (i == pos) {
                                floors.get(i).isSelect = true;
                            } else {
                                floors.get(i).isSelect = false;
                            }
                        }
                        // The building parameter carries the floor id when a floor is picked and
                        // the building id otherwise. Example: building "12", then floor "34" sends
                        // "34"; switching back to the all-floors entry (id "0") sends "12" again.
                        if (floorId.equals("0")) {
                            buildingId = allBuildingId;
                        } else {
                            buildingId = floorId;
                        }

                        if (floorView.getText().toString().equals("全部楼层")) {
                            floorView.setTextColor(0xff666666);
                        } else {
                            floorView.setTextColor(0xff4caf50);
                        }

                        if (floorLoadingDialog == null) {
                            floorLoadingDialog = new LoadingDialog(activity, "正在加载，请稍等...");
                        }
                        if (!floorLoadingDialog.isShowing()) {
                            floorLoadingDialog.show();
                        }

                        refreshOrderList();
                    }
                }
            });
            buildingPopWindow.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
                @Override
                public void onItemClick(int pos) {
                    // Position 0 is the header. Position 1 is the all-buildings entry, which
                    // leaves floors with only the two placeholders. Any other position appends
                    // that building's floors after them.
                    if (pos != 0) {
                        allBuildingId = buildings.get(pos).id;
                        buildingView.setText(buildings.get(pos).building);

                        for (int i = 0; i < buildings.size(); i++) {
                            if (i == pos) {
                                buildings.get(i).isSelect = true;
                                if (pos == 1) {
                                    floors.clear();
                                    floors.add(allFloor);
                                    floors.add(allFloorOption);
                                } else {
                                    floors.clear();
                                    floors.add(allFloor);
                                    floors.add(allFloorOption);
                                    floors.addAll(buildings.get(i).floors);
                                }
                            } else {
                                buildings.get(i).isSelect = false;
                            }
                        }
                        // A new building always resets the floor filter to all floors and marks
                        // index 1 selected, so the request goes out with the building id alone.
                        buildingId = allBuildingId;

                        floorId = "0";
                        floorView.setText("全部楼层");
                        for (int i = 0; i < floors.size(); i++) {
                            if (i == 1) {
                                floors.get(i).isSelect = true;
                            } else {
                                floors.get(i).isSelect = false;
                            }
                        }
                        // Choosing all buildings (id "0") disables the floor picker again, since
                        // no floors are loaded for it.
                        if (allBuildingId.equals("0")) {
                            floorLayout.setEnabled(false);
                        } else {
                            floorLayout.setEnabled(true);
                        }

                        if (buildingView.getText().toString().equals("全部楼栋")) {
                            buildingView.setTextColor(0xff666666);
                        } else {
                            buildingView.setTextColor(0xff4caf50);
                        }
                        if (floorView.getText().toString().equals("全部楼层")) {
                            floorView.setTextColor(0xff666666);
                        } else {
                            floorView.setTextColor(0xff4caf50);
                        }
                        // The all-delivered button turns green and becomes clickable only while a
                        // specific building is chosen.
                        if (buildingView.getText().toString().equals("全部楼栋")) {
                            buildingView.setTextColor(0xff666666);
                            allSendView.setTextColor(0xff666666);
                            allSendView.setBackgroundResource(R.drawable.shape_all_send_no);
                            allSendView.setEnabled(false);
                        } else {
                            buildingView.setTextColor(0xff4caf50);
                            allSendView.setTextColor(0xffffffff);
                            allSendView.setBackgroundResource(R.drawable.shape_all_send_yes);
                            allSendView.setEnabled(true);
                        }

                        if (floorLoadingDialog == null) {
                            floorLoadingDialog = new LoadingDialog(activity, "正在加载，请稍等...");
                        }
                        if (!floorLoadingDialog.isShowing()) {
                            floorLoadingDialog.show();
                        }
                        refreshOrderList();
                    }
                }
            });

            buildingLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buildingPopWindow.setWidth(UIUtils.dip2px(150));
                    buildingPopWindow.setHeight(UIUtils.dip2px(180));
                    buildings.get(0).building = buildingView.getText().toString();
                    buildingPopWindow.showAsDropDown(buildingLayout, 0, -UIUtils.dip2px(25));
                }
            });

            // The building list request is sent last, after both pickers exist, so the reply fills
            // lists that adapters are already attached to.
            loadBuildingList();
        } else {
            allSendView.setVisibility(View.GONE);
            chooseLayout.setVisibility(View.GONE);
            searchNormalLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the page after pageIndex of the "1" listing, the same listing refreshOrderList
     * loads. The reply appends under MARK_ORDER_LOAD_MORE.
     */
    public void loadNextPendingPage() {
        initUserCredentials();
        SendRequestToServicer.sendRequest(
                PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Song, (pageIndex + 1) + "", "1", buildingId, qunzuId),
                LewaimaiApi.Tongcheng_Song, responseHandler, MARK_ORDER_LOAD_MORE, activity);
    }

    /**
     * Like loadNextPendingPage, but for the "0" listing that loadPageWithMore starts. The pull-up
     * handler picks between them using isLoadingMore.
     */
    public void loadNextPage() {
        initUserCredentials();
        SendRequestToServicer.sendRequest(
                PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Song, (pageIndex + 1) + "", "0", buildingId, qunzuId),
                LewaimaiApi.Tongcheng_Song, responseHandler, MARK_ORDER_LOAD_MORE, activity);
    }

    /**
     * Kept as a separate entry point. Every action success and search change calls this, and it
     * forwards to refreshOrderList.
     */
    public void reloadOrders() {
        refreshOrderList();
    }

    private CountdownTimer countdownTimer;

    /**
     * Confirmation for marking one order delivered. Confirm closes the dialog and shows the setup
     * dialog, then posts the order with its location under MARK_ORDER_SUBMIT; quit only closes it.
     */
    private void showSongdaConfirmDialog(final String order_id) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_show_songda, null);
        // heightpx and widthpx are given -1, and touches outside are not allowed to cancel the
        // dialog.
        songdaDialog = new CustomDialog.Builder(getContext())
                .cancelTouchout(false).view(contentView).heightpx(-1).widthpx(-1).style(R.style.CustomDialog)
                .addViewOnclick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (songdaDialog.isShowing()) {
                            songdaDialog.dismiss();
                        }
                        showSetupLoading();

                        GetNowLocation.getInstance(activity).getLocation(new GetNowLocation.GetLocationListener() {
                            @Override
                            public void location(String mnLatitude, String mnLongtitude) {
                                SendRequestToServicer.sendRequest(
                                        NormalIDSRequest.NormalIDSRequest(username, password, LewaimaiApi.Tongcheng_set_Suc,
                                                order_id, mnLatitude, mnLongtitude),
                                        LewaimaiApi.Tongcheng_set_Suc, responseHandler, MARK_ORDER_SUBMIT, activity);
                            }

                            @Override
                            public void fail(String msg) {
                                dismissSettingDialog();
                                UIUtils.showToastSafe(msg);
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


    private AlertDialog timeoutDialog;

    public void showOrderTimeoutDialog(final OrderHashBeanResponse.OrderInfoArray.OrderInfo order) {

        // The dialog is built once and then reused while timeoutDialog is non-null. A later call
        // for another order re-shows the existing dialog with the first order's data, until a
        // button or a successful submit clears the field.
        if (timeoutDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

            final View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_order_timeout, null);
            TextView tv_tip = contentView.findViewById(R.id.tv_tip);
            // The tip is the order's trade_no followed by the layout's own tip text, with a fixed
            // prefix in front.
            String total_tip = order.trade_no + tv_tip.getText().toString();
            tv_tip.setText("该订单：" + total_tip);
            contentView.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (timeoutDialog != null && timeoutDialog.isShowing()) {
                        timeoutDialog.dismiss();
                    }
                    timeoutDialog = null;
                    Intent intent = new Intent(activity, TakeOrderDetailActivity3.class);

                    intent.putExtra("order_type", "");

                    intent.putExtra("orderid", order.id);
                    // The detail screen gets is_ignore only when distribute_type is not "12" and
                    // delivery_status is "0".
                    if (!"12".equals(order.distribute_type) && "0".equals(order.delivery_status)) {
                        intent.putExtra("is_ignore", true);
                    }
                    intent.putExtra("take_orderNo", order.order_no);

                    // Started through the host activity with code 78. onActivityResult here
                    // handles code 78 by clearing timeoutDialog and refreshing.
                    getActivity().startActivityForResult(intent, 78);
                }
            });
            contentView.findViewById(R.id.bt_open).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (timeoutDialog != null && timeoutDialog.isShowing()) {
                        timeoutDialog.dismiss();
                    }
                    timeoutDialog = null;
                    // The second button posts an ignore for the order under MARK_IGNORE_ORDER; its
                    // success reloads the list.
                    SendRequestToServicer.sendRequest(
                            NormalIDRequest.NormalIDRequest(username, password,
                                    LewaimaiApi.Tongcheng_Ignore, order.id),
                            LewaimaiApi.Tongcheng_Ignore, responseHandler, MARK_IGNORE_ORDER, activity);
                }
            });

            builder.setView(contentView);
            timeoutDialog = builder.create();
            // Not cancelable, so the user must choose one of the two buttons, and each of them
            // clears timeoutDialog.
            timeoutDialog.setCancelable(false);
        }

        if (!timeoutDialog.isShowing()) {
            timeoutDialog.show();
        }
    }

    // Shows the timeout dialog for the first unignored order more than four hours past its due time
    private void checkTimeoutOrders() {
        if (orders == null || orders.size() == 0) {
            return;
        }
        for (OrderHashBeanResponse.OrderInfoArray.OrderInfo info : orders) {
            // Orders already flagged as ignored are skipped. The deadline is order_date for an
            // as-soon-as-possible order, the end of the delivery window for a range, and
            // order_date otherwise.
            if ("0".equals(info.is_ignore)) {
                if ("尽快送达".equals(info.delivertime)) {
                    try {
                        // For an as-soon-as-possible order, the order time counts as the deadline.
                        // A date that does not parse prints a stack trace, and the loop moves on
                        // to the next order.
                        if (new Date().getTime() - dateFormat.parse(info.order_date).getTime() > (long) TIMEOUT_MILLIS) {
                            showOrderTimeoutDialog(info);
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (!TextUtils.isEmpty(info.delivertime) && !TextUtils.isEmpty(info.delivery_date)
                        && info.delivertime.contains("-")) {
                    // For a window such as "11:30-12:00" with delivery_date D, the end time
                    // becomes "D 12:00:00". The order times out once now is more than 14,400,000
                    // ms later than that.
                    String[] times = info.delivertime.split("-");
                    String endTime = info.delivery_date + " " + times[1] + ":00";
                    try {
                        if (new Date().getTime() - dateFormat.parse(endTime).getTime() > (long) TIMEOUT_MILLIS) {
                            showOrderTimeoutDialog(info);
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // Any other delivertime value falls back to the order time, just like the
                        // as-soon-as-possible case.
                        if (new Date().getTime() - dateFormat.parse(info.order_date).getTime() > (long) TIMEOUT_MILLIS) {
                            showOrderTimeoutDialog(info);
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Confirmation before the batch all-delivered request. Touching outside does not cancel it,
     * and confirm hands off to confirmArrivedOrders.
     */
    private void showAllSendDialog() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_songda, null);
        final Dialog dialog = DialogUtils.centerDialog(getContext(), contentView);
        ((TextView) contentView.findViewById(R.id.tv_quit)).setText("取消");
        ((TextView) contentView.findViewById(R.id.tv_confirm)).setText("确定");
        dialog.setCanceledOnTouchOutside(false);
        contentView.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                confirmArrivedOrders();
            }
        });
        dialog.show();
    }

    /**
     * Shows the order number and receiver phone. Confirm submits the order as delivered with the
     * current location through sendOrderIdWithLocation.
     */
    public void showCallConfirmDialog(final String order_id, String orderNo, String buyer_mobile) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_qucan, null);
        final Dialog dialog = DialogUtils.centerDialog(getContext(), contentView);
        ((TextView) contentView.findViewById(R.id.tv_tips2)).setText("订单编号：" + orderNo);
        ((TextView) contentView.findViewById(R.id.tv_tips3)).setText("收货人电话：" + buyer_mobile);
        ((TextView) contentView.findViewById(R.id.tv_quit)).setText("取消");
        ((TextView) contentView.findViewById(R.id.tv_confirm)).setText("确定");
        dialog.setCanceledOnTouchOutside(false);
        contentView.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                sendOrderIdWithLocation(order_id);
            }
        });
        dialog.show();
    }

    /**
     * Reloads credentials only when the cached password is empty. Once loaded they are never
     * refreshed from preferences here.
     */
    private void initUserCredentials() {
        if (TextUtils.isEmpty(password)) {
            prefs = BaseApplication.getPreferences();
            username = prefs.getString("username", null);
            password = prefs.getString("password", null);
        }

    }

    private void showSearchDialog() {
        SharedPreferences preferences = BaseApplication.getPreferences();
        String username = preferences.getString("username", "");
        String password = preferences.getString("password", "");
        // Each call inflates a fresh search layout and reassigns keyTipView, searchEdit,
        // keywordFlexBox and searchDialog. Callbacks always reach the most recently opened dialog.
        View contentView = UIUtils.inflate(R.layout.dialog_search_order_info);
        keyTipView = contentView.findViewById(R.id.tv_key);
        contentView.findViewById(R.id.iv_close_d).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refocusSearchInput();
                searchDialog.dismiss();
            }
        });

        final TextView fixedTab = contentView.findViewById(R.id.tv_fixed);
        final TextView defineTab = contentView.findViewById(R.id.tv_define);
        final LinearLayout content1 = contentView.findViewById(R.id.ll_content1);
        final LinearLayout content2 = contentView.findViewById(R.id.ll_content2);

        // The two tabs switch between the fixed keyword chips (content1) and the free-text input
        // (content2), swapping backgrounds and text colours.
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

        TextView searchTextView = contentView.findViewById(R.id.tv_search);
        // This listener is created before searchEdit is assigned below. It reads the field at
        // click time, so by then it points at this dialog's input.
        searchTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty input only shows a toast; the search state stays unchanged.
                if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                    UIUtils.showToastSafe("请输入搜索关键字！");
                    return;
                }

                searchKeyword = searchEdit.getText().toString();
                searchInfoView.setText(searchKeyword);
                closeSearchImage.setVisibility(View.VISIBLE);
                searchDialog.dismiss();
                reloadOrders();

                refocusSearchInput();
            }
        });
        final ImageView closeView = contentView.findViewById(R.id.iv_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.setText("");
            }
        });


        searchEdit = contentView.findViewById(R.id.et_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon appears only while the input has text.
                if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                    closeView.setVisibility(View.GONE);
                } else {
                    closeView.setVisibility(View.VISIBLE);
                }
            }
        });

        keywordFlexBox = contentView.findViewById(R.id.flex_box);
        // The dialog is resized to the full display width and height before it is shown.
        searchDialog = DialogUtils.BottomDialog2(activity, contentView);
        Display defaultDisplay = ((HomeActivity) activity).getWindow().getWindowManager().getDefaultDisplay();
        int width = defaultDisplay.getWidth();
        int height = defaultDisplay.getHeight();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        searchDialog.setContentView(contentView, params);
        searchDialog.setCanceledOnTouchOutside(true);
        searchDialog.show();

        // Keywords are requested after show() because MARK_KEYWORDS drops replies unless
        // searchDialog is showing.
        loadKeyWords();

    }

    /**
     * The reason screen returns order_id and reason, which onActivityResult turns into a transfer
     * request.
     */
    private void startTransferActivity(final String order_id) {
        Intent intent = new Intent(getContext(), TransferOrderReasonActivity.class);
        intent.putExtra("order_id", order_id);
        startActivityForResult(intent, REQUEST_TRANSFER_REASON);
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //刷新
        if (requestCode == REQUEST_LIST_REFRESH || requestCode == 2) {
            if (isBuildingMode) {
                refreshCurrentMode();
            }

            if (isTypeMode) {
                loadBuildTypeOrders();
            }
        }

        // RESULT_OK is a static Activity constant, here read through the activity instance. The
        // remaining branches run only when the child screen reports success.
        if (resultCode == getActivity().RESULT_OK) {
            if (requestCode == 78) {
                timeoutDialog = null;
                refreshCurrentMode();
            } else if (requestCode == REQUEST_TRANSFER_REASON) {
                String order_id = data.getStringExtra("order_id");
                String reason = data.getStringExtra("reason");
                // A blank reason stops the transfer with a toast, and nothing is sent.
                if (TextUtils.isEmpty(reason)) {
                    UIUtils.showToastSafe("请输入转单理由!");
                    return;
                }
                SendRequestToServicer.sendRequest(
                        OrderTransferRequest.OrderTransferRequest(username, password, LewaimaiApi.Tongcheng_Transfer, order_id, reason.trim()),
                        LewaimaiApi.Tongcheng_Transfer,
                        responseHandler, MARK_TRANSFER_ORDER, activity);
            }
        }
    }

    /**
     * Syncs tab colours, grid/list visibility and the grid adapter with the mode flags. Without
     * building types, type mode is forced off and two tabs are used. With them, all three tabs are
     * styled. When delivery_type is not "1", all flags are cleared and the tab row is hidden.
     */
    private void updateModeViews() {
        if (prefs.getString("delivery_type", "0").equals("1")) {
            if (prefs.getString("is_open_building_type", "0").equals("0")) {
                isTypeMode = false;
                louClassifyTypeView.setVisibility(View.GONE);
                if (isBuildingMode) {
                    floorTypeView.setBackgroundResource(R.drawable.shape_left_yes_c20);
                    floorTypeView.setTextColor(0xffffffff);
                    listTypeView.setBackgroundResource(R.drawable.shape_right_no_c20);
                    listTypeView.setTextColor(0xff666666);
                    tuanCanLayout.setVisibility(View.VISIBLE);
                    infoLayout.setVisibility(View.GONE);
                    newSearchLayout.setVisibility(View.GONE);
                    // The grid adapter must be swapped whenever the mode changes, because building
                    // and type grids are backed by different lists.
                    tuanCanGrid.setAdapter(tuanCanOrderAdapter);
                    tuanCanOrderAdapter.notifyDataSetChanged();
                    arriveAdapter.notifyDataSetChanged();
                }

                if (isListMode) {
                    floorTypeView.setBackgroundResource(R.drawable.shape_left_no_c20);
                    floorTypeView.setTextColor(0xff666666);
                    listTypeView.setBackgroundResource(R.drawable.shape_right_yes_c20);
                    listTypeView.setTextColor(0xffffffff);
                    tuanCanLayout.setVisibility(View.GONE);
                    infoLayout.setVisibility(View.VISIBLE);
                    newSearchLayout.setVisibility(View.VISIBLE);
                    tuanCanOrderAdapter.notifyDataSetChanged();
                    arriveAdapter.notifyDataSetChanged();
                }
            } else {
                if (isTypeMode) {
                    floorTypeView.setBackgroundResource(R.drawable.shape_left_yes_c20);
                    floorTypeView.setTextColor(0xffffffff);
                    listTypeView.setBackgroundResource(R.drawable.shape_center_no);
                    listTypeView.setTextColor(0xff666666);
                    louClassifyTypeView.setBackgroundResource(R.drawable.shape_right_no_c20);
                    louClassifyTypeView.setTextColor(0xff666666);
                    tuanCanLayout.setVisibility(View.VISIBLE);
                    infoLayout.setVisibility(View.GONE);
                    tuanCanGrid.setAdapter(tuanCanTypeAdapter);
                    newSearchLayout.setVisibility(View.GONE);
                    tuanCanTypeAdapter.notifyDataSetChanged();
                    tuanCanOrderAdapter.notifyDataSetChanged();
                    arriveAdapter.notifyDataSetChanged();
                }

                if (isBuildingMode) {
                    floorTypeView.setBackgroundResource(R.drawable.shape_left_no_c20);
                    floorTypeView.setTextColor(0xff666666);
                    listTypeView.setBackgroundResource(R.drawable.shape_center_yes);
                    listTypeView.setTextColor(0xffffffff);
                    louClassifyTypeView.setBackgroundResource(R.drawable.shape_right_no_c20);
                    louClassifyTypeView.setTextColor(0xff666666);
                    tuanCanLayout.setVisibility(View.VISIBLE);
                    infoLayout.setVisibility(View.GONE);
                    newSearchLayout.setVisibility(View.GONE);
                    tuanCanGrid.setAdapter(tuanCanOrderAdapter);
                    tuanCanTypeAdapter.notifyDataSetChanged();
                    tuanCanOrderAdapter.notifyDataSetChanged();
                    arriveAdapter.notifyDataSetChanged();
                }

                if (isListMode) {
                    floorTypeView.setBackgroundResource(R.drawable.shape_left_no_c20);
                    floorTypeView.setTextColor(0xff666666);
                    listTypeView.setBackgroundResource(R.drawable.shape_center_no);
                    listTypeView.setTextColor(0xff666666);
                    louClassifyTypeView.setBackgroundResource(R.drawable.shape_right_yes_c20);
                    louClassifyTypeView.setTextColor(0xffffffff);
                    tuanCanLayout.setVisibility(View.GONE);
                    infoLayout.setVisibility(View.VISIBLE);
                    newSearchLayout.setVisibility(View.VISIBLE);
                    tuanCanTypeAdapter.notifyDataSetChanged();
                    tuanCanOrderAdapter.notifyDataSetChanged();
                    arriveAdapter.notifyDataSetChanged();
                }
            }

        } else {
            isTypeMode = false;
            isBuildingMode = false;
            isListMode = false;
            typeChooseLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Matches the registration in createContentView, so the event subscriber is released with
        // the fragment.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only after the views exist. isDataLoaded is set before refreshing, so repeated
        // visibility calls cannot start a second load until onRequestComplete clears it.
        if (rootView != null && orderListView != null) {
            if (isVisibleToUser && !isDataLoaded) {
                isDataLoaded = true;
                refreshCurrentMode();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countdownTimer != null) {
            // Detaches the countdown's observers so the timer no longer updates rows of a
            // destroyed view.
            countdownTimer.deleteObservers();
        }
    }

    public void refreshFloorOrdersIfReady() {
        // Loads building counts only once the grid exists and delivery_type is "1".
        if (rootView != null && tuanCanGrid != null) {
            if (prefs.getString("delivery_type", "0").equals("1")) {
                loadFloorOrders();
            }
        }
    }

    /**
     * Delivered on the main thread, so the list and the visibility of qunzuLayout can be changed
     * directly. The same more-than-three rule as createContentView decides visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NameBeansEvent event) {
        qunzuNames.clear();
        qunzuNames.addAll(event.getNameBeans());
        if (qunzuNames.size() > 3) {
            qunzuLayout.setVisibility(View.VISIBLE);
        } else {
            qunzuLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rootView != null && orderListView != null) {
            // Loads only when this fragment is visible, not already loading, and the parent's
            // current tab index is 2. A parent that is not TakeFragment2 leaves the index at 0, so
            // nothing loads from here.
            int currentFragmentId = 0;
            try {
                currentFragmentId = ((TakeFragment2) getParentFragment()).getCurrentTabIndex();
            } catch (Exception e) {

            }
            if (getUserVisibleHint() && !isDataLoaded && currentFragmentId == 2) {
                isDataLoaded = true;
                refreshCurrentMode();
            }
        }
    }

    public String getCurrentTime() {
        // Formats the current time with the same pattern that checkTimeoutOrders parses.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
    }

    public void refreshCurrentMode() {
        // Dispatches by mode: type grid, building grid, or list. With delivery_type other than "1"
        // only the list exists, so the list always reloads.
        if (prefs.getString("delivery_type", "0").equals("1")) {
            if (isTypeMode) {
                loadBuildTypeOrders();
            }
            if (isBuildingMode) {
                refreshFloorOrdersIfReady();
            }
            if (isListMode) {
                reloadOrders();
            }
        } else {
            reloadOrders();
        }
    }

    public void loadPageWithMore() {
        // Starts the "0" listing from page 1 while keeping the current rows. isLoadingMore tells
        // the MARK_ORDER_LIST case to append and hide the footer.
        isLoadingMore = true;
        pageIndex = 1;
        initUserCredentials();

        SendRequestToServicer.sendRequest(
                PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Song, pageIndex + "", "0", buildingId, qunzuId),
                LewaimaiApi.Tongcheng_Song, responseHandler, MARK_ORDER_LIST, activity);
    }

    public void refreshOrderList() {
        // Returns early before the views exist, because the reply writes straight into
        // orderListView and the footer.
        if (rootView == null || orderListView == null) {
            return;
        }
        isLoadingMore = false;
        pageIndex = 1;
        initUserCredentials();

        // Without a keyword, page 1 of the "1" listing is loaded with the current building and
        // group filters, and the load-more controls are shown again. With a keyword, the search
        // runs instead.
        if (TextUtils.isEmpty(searchKeyword)) {
            rootView.findViewById(R.id.btn_loadmore).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.tv_empty_info_des).setVisibility(View.VISIBLE);
            SendRequestToServicer.sendRequest(
                    PageIsNewRequest.PageIsNewRequest(username, password, LewaimaiApi.Tongcheng_Song, pageIndex + "", "1", buildingId, qunzuId),
                    LewaimaiApi.Tongcheng_Song, responseHandler, MARK_ORDER_LIST, activity);
        } else {
            searchByKeyword(searchKeyword);
        }

    }

    private void showSetupLoading() {
        // The setup dialog is shared by every location-based action. Both onRequestComplete and
        // the location failure callbacks close it through dismissSettingDialog.
        if (setupLoadingDialog == null) {
            setupLoadingDialog = new LoadingDialog(activity, "正在设置，请稍后...");
        }
        if (!setupLoadingDialog.isShowing()) {
            setupLoadingDialog.show();
        }

    }

    /**
     * Marks one order delivered: the setup dialog shows, a location fix is taken, and the
     * completion is posted under MARK_ORDER_SUBMIT.
     */
    private void sendOrderIdWithLocation(final String order_id) {
        showSetupLoading();
        GetNowLocation.getInstance(activity).getLocation(new GetNowLocation.GetLocationListener() {
            @Override
            public void location(String mnLatitude, String mnLongtitude) {
                SendRequestToServicer.sendRequest(
                        NormalIDSRequest.NormalIDSRequest(username, password, LewaimaiApi.Tongcheng_set_Suc,
                                order_id, mnLatitude, mnLongtitude),
                        LewaimaiApi.Tongcheng_set_Suc, responseHandler, MARK_ORDER_SUBMIT, activity);
            }

            @Override
            public void fail(String msg) {
                dismissSettingDialog();
                UIUtils.showToastSafe(msg);
            }
        });
    }

    private void dismissSettingDialog() {
        if (setupLoadingDialog != null && setupLoadingDialog.isShowing()) {
            setupLoadingDialog.dismiss();
        }
    }

    private void loadBuildTypeOrders() {
        // Both grid loads use the cached credentials and a fixed "delivery" status. They differ
        // only in endpoint and mark.
        SendRequestToServicer.sendRequest(NormalRequest.NormalOrderStatusRequest(username, password, LewaimaiApi.get_build_type_order, "delivery"),
                LewaimaiApi.get_build_type_order, responseHandler, MARK_BUILD_TYPE_ORDER, activity);
    }

    private void loadFloorOrders() {
        SendRequestToServicer.sendRequest(NormalRequest.NormalOrderStatusRequest(username, password, LewaimaiApi.order_floor_static2, "delivery"),
                LewaimaiApi.order_floor_static2, responseHandler, MARK_FLOOR_STATIC, activity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The first tab means building mode without building types and type mode with them.
            // Each tab acts only when its mode is not already active, then restyles and reloads.
            case R.id.tv_floor_type: {
                if (prefs.getString("is_open_building_type", "0").equals("0")) {
                    if (!isBuildingMode) {
                        isBuildingMode = true;
                        isListMode = false;
                        updateModeViews();
                        refreshCurrentMode();
                    }
                } else {
                    if (!isTypeMode) {
                        isTypeMode = true;
                        isBuildingMode = false;
                        isListMode = false;
                        updateModeViews();
                        refreshCurrentMode();
                    }
                }
            }
            break;
            case R.id.tv_list_type: {
                // The second tab means list mode without building types and building mode with
                // them.
                if (prefs.getString("is_open_building_type", "0").equals("0")) {
                    if (!isListMode) {
                        isListMode = true;
                        isBuildingMode = false;
                        updateModeViews();
                        refreshCurrentMode();
                    }
                } else {
                    if (!isBuildingMode) {
                        isBuildingMode = true;
                        isTypeMode = false;
                        isListMode = false;
                        updateModeViews();
                        refreshCurrentMode();
                    }
                }
            }
            break;

            case R.id.tv_lou_classify_type: {
                // The third tab exists only with building types and always switches to list mode.
                System.out.println("测试点击：" + isListMode);
                if (!isListMode) {
                    isListMode = true;
                    isTypeMode = false;
                    isBuildingMode = false;
                    updateModeViews();
                    refreshCurrentMode();
                }
            }
            break;


            case R.id.iv_close_search_info: {
                // Clears the search locally without a request and reloads the unfiltered list.
                // This matches the CLEAR_SEARCH_MARK success case.
                searchKeyword = "";
                searchInfoView.setText("");
                closeSearchImage.setVisibility(View.GONE);
                allSendView.setVisibility(View.GONE);

                reloadOrders();
            }
            break;

            case R.id.ll_search_normal:
            case R.id.ll_search:
                showSearchDialog();
                break;
            case R.id.tv_all_send:
                showAllSendDialog();
                break;
            default:
                break;
        }
    }

    private void refocusSearchInput() {
        InputMethodManager yinputManager = (InputMethodManager) ((HomeActivity) activity).getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft keyboard is first shown for searchEdit and then hidden using its window token,
        // so it ends up closed.
        yinputManager.showSoftInput(searchEdit, InputMethodManager.SHOW_FORCED);
        yinputManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
    }

    /**
     * 确认所有已送达
     */
    private void confirmArrivedOrders() {
        // Joins the ids of arrivedOrders with commas and drops the trailing comma. Example: ids 7
        // and 9 give "7,9," and then "7,9". With no arrived orders the string stays empty and the
        // method returns before showing any dialog.
        orderIds = "";
        for (int i = 0; i < arrivedOrders.size(); i++) {
            orderIds = orderIds + arrivedOrders.get(i).id + ",";
        }
        if (TextUtils.isEmpty(orderIds)) {
            return;
        }
        orderIds = orderIds.substring(0, orderIds.length() - 1);
        showSetupLoading();

        GetNowLocation.getInstance(activity).getLocation(new GetNowLocation.GetLocationListener() {
            @Override
            public void location(String mnLatitude, String mnLongtitude) {
                // The batch reuses the single-order completion endpoint with the joined id string.
                // Its success case is CLEAR_SEARCH_MARK, which resets the search and reloads.
                SendRequestToServicer.sendRequest(
                        NormalIDSRequest.NormalIDSRequest(username, password, LewaimaiApi.Tongcheng_set_Suc,
                                orderIds, mnLatitude, mnLongtitude),
                        LewaimaiApi.Tongcheng_set_Suc, responseHandler, CLEAR_SEARCH_MARK, activity);
            }

            @Override
            public void fail(String msg) {
                dismissSettingDialog();
                UIUtils.showToastSafe(msg);
            }
        });
    }
}
