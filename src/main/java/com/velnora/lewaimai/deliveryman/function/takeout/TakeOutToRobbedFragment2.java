/*
 * Lists a courier's open orders and lets the courier grab one order or a batch of buildings at
 * once. Four mode flags pick what is shown: a paged pull-to-refresh order list, or one shared grid
 * whose adapter is swapped among shop, building and building-type views. onClick sets one flag,
 * updateTypeTabs restyles the tabs and switches layouts, and refreshCurrentTab sends the fetch for
 * that mode. Every request goes through SendRequestToServicer with requestHandler and a MARK_ tag;
 * requestSuccess parses each reply with Gson into lists shared with the adapters, and
 * onRequestComplete ends the refresh state. createContentView must run first, because it builds
 * every view and adapter the other methods touch; lifecycle and EventBus callbacks then trigger
 * refreshes and update the banners.
 */
package com.velnora.lewaimai.deliveryman.function.takeout;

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
import com.velnora.lewaimai.deliveryman.function.PersonInfoActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.adapter.ShopOrderAdapter;
import com.velnora.lewaimai.deliveryman.function.takeout.adapter.TakeOutRobbedAdapter2;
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
import com.velnora.lewaimai.deliveryman.javabean.NormalRequest;
import com.velnora.lewaimai.deliveryman.javabean.OrderHashBeanResponse;
import com.velnora.lewaimai.deliveryman.javabean.PageIsNewRequest;
import com.velnora.lewaimai.deliveryman.javabean.RobbeRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.javabean.UserInfoEvent;
import com.velnora.lewaimai.deliveryman.javabean.UserInfoResponse;
import com.velnora.lewaimai.deliveryman.utils.DialogUtils;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.utils.VideoPlayManager;
import com.velnora.lewaimai.deliveryman.utils.spinerwidget.AbstractSpinerAdapter;
import com.velnora.lewaimai.deliveryman.utils.spinerwidget.SpinerAdapter;
import com.velnora.lewaimai.deliveryman.utils.spinerwidget.SpinerFloorAdapter;
import com.velnora.lewaimai.deliveryman.utils.spinerwidget.SpinerNameAdapter;
import com.velnora.lewaimai.deliveryman.utils.spinerwidget.SpinerPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class TakeOutToRobbedFragment2 extends BaseFragment {
    /**
     * Order list for list mode. Its pull-to-refresh wrapper adds a header row, so click positions
     * start at 1 and the item handler reads position - 1.
     */
    private PullToRefreshListView orderListView;
    /**
     * Footer with a load button, added in initFooterLoadMore. It is shown after a normal
     * first-page load and hidden after a footer-triggered load.
     */
    private View footerView;
    private View rootView;
    private TakeOutRobbedAdapter2 orderAdapter;
    /**
     * Shared with orderAdapter, which receives this same list twice. The list is only cleared and
     * refilled in place, never replaced, so the adapter always sees the current rows.
     */
    private List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orderList = new ArrayList<>();
    /**
     * Last page number merged into orderList. requestFirstPage and requestOrderPageOne reset it to
     * 1, next-page requests ask for pageIndex + 1, and it only advances when that page returns
     * rows.
     */
    private int pageIndex = 1;
    private SharedPreferences userPrefs;
    private String userName;
    private String userPassword;
    private View unauthView;
    private LinearLayout rootLayout;
    /**
     * True after the footer or load-more button path (requestOrderPageOne, flag "0") and false
     * after requestFirstPage (flag "1"). It decides whether a first-page reply clears orderList
     * and which next-page request a pull-up sends.
     */
    private boolean loadingMore;
    private LinearLayout buildingLayout;
    /**
     * Created lazily by the group, building and floor pickers, and dismissed in onRequestComplete
     * when any request finishes.
     */
    private LoadingDialog loadingDialog;
    /**
     * Request tags. Each is passed to SendRequestToServicer and comes back as the mark that
     * requestSuccess switches on, so every value must stay distinct from the others.
     */
    private static final int MARK_NONE = 0;
    private static final int MARK_FIRST = 1;
    public static final int MARK_ROB_ORDER = 2;
    private static final int MARK_ORDER_PAGE_FIRST = 3;
    private static final int MARK_ORDER_PAGE_NEXT = 4;
    private static final int MARK_BUILDING_LIST = 1000;
    private static final int MARK_SHOP_ORDERS = 128;
    private static final int MARK_TUANCAN_ORDERS = 129;
    private static final int MARK_TUANCAN_TYPES = 130;
    private static final int MARK_ROB_ALL_TUANCAN = 2000;
    private static final int MARK_KEYWORDS = 10001;
    private static final int MARK_SEARCH_ORDERS = 10002;
    /**
     * Set before refreshCurrentTab in onResume and setUserVisibleHint, and cleared in
     * onRequestComplete. While it is true, those callbacks skip a new refresh and refreshRunnable
     * skips its redraw.
     */
    private boolean isRefreshing = false;
    private LinearLayout groupLayout;
    private TextView groupText;
    /**
     * Group choices taken from HomeActivity and replaced by NameBeansEvent. Entry 0 serves as a
     * label slot: it is renamed to the current label before the popup opens, and picking it does
     * nothing.
     */
    private ArrayList<NameBean> groupList = new ArrayList<>();
    /**
     * Group id sent with every order-page request; "0" until the user picks a group.
     */
    private String selectedGroupId = "0";
    /**
     * Drop-down for groupList, built once in createContentView.
     */
    private SpinerPopWindow secondaryPopup;
    /**
     * Main-thread handler carrying the 30-second refreshRunnable. onPause and
     * setUserVisibleHint(false) clear everything posted to it.
     */
    private Handler refreshHandler = new Handler();
    /**
     * Reposts itself every 30 seconds, so it runs until setUserVisibleHint or onPause clears the handler's
     * callbacks. It only redraws the adapter, with no network call, and skips the redraw while a
     * refresh is in flight.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Debug output on each timer tick.
            System.out.println("测试更新");
            if (!isRefreshing) {
                orderAdapter.notifyDataSetChanged();
            }
            // Reposted from inside run, so one post keeps the cycle going until the callbacks are
            // removed.
            refreshHandler.postDelayed(refreshRunnable, 30 * 1000);
        }
    };
    //服务端请求回调
    private Handler requestHandler = new BaseHandler(activity) {
        @Override
        public void onRequestComplete(Message msg) {
            // Runs once per finished request, whatever its outcome. It ends the pull animations on
            // both views, closes the loading dialog and clears isRefreshing; the null checks cover
            // replies that arrive before the views exist.
            super.onRequestComplete(msg);
            if (orderListView != null) {
                orderListView.onRefreshComplete();
            }
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (shopGridView != null) {
                shopGridView.onRefreshComplete();
            }
            isRefreshing = false;
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            try {
                // Only errcode 10050 changes the screen, swapping the content for the
                // unauthenticated view. Other codes, or a reply with no errcode, are ignored by
                // the empty catch.
                int errcode = jsonObj.getInt("errcode");
                if (errcode == 10050) {
                    rootLayout.setVisibility(View.GONE);
                    unauthView.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {
            }
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // A password error opens LoginActivity on top of the host activity; the fragment
            // itself stays as it is.
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            try {
                // A missing field or parse error in any case throws into the outer empty catch.
                // The rest of that case is then skipped, so the UI may stay partly updated.
                Gson gson = new Gson();
                switch (mark) {
                    case MARK_ROB_ORDER:
                        // After a single grab succeeds: reload page one, which also runs the
                        // keyword search when a keyword is set, and set the TakeOutorderHBrefresh
                        // preference to true. If the search dialog is open, the search is run once
                        // more for the current keyword.
                        reloadOrders();
                        userPrefs.edit().putBoolean("TakeOutorderHBrefresh", true).apply();
                        if (searchDialog != null && searchDialog.isShowing()) {
                            searchOrdersByKeyword(searchKeyword);
                        }
                        break;
                    case MARK_ORDER_PAGE_FIRST:
                        rootLayout.setVisibility(View.VISIBLE);
                        unauthView.setVisibility(View.GONE);
                        // A pull-down refresh (loadingMore false) replaces the rows. A footer load
                        // keeps the old rows and appends: 8 rows plus a 5-row reply gives 13 rows.
                        if (!loadingMore) {
                            orderList.clear();
                        }
                        OrderHashBeanResponse res = gson.fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                        if (res.data.rows != null && res.data.rows.size() > 0) {
                            orderList.addAll(res.data.rows);
                            // Pull-up paging is enabled only when the list holds at least 5 rows;
                            // with 4 rows only pull-down is allowed.
                            if (orderList.size() >= 5) {
                                orderListView.setMode(PullToRefreshBase.Mode.BOTH);
                            } else {
                                orderListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }
                        } else if (loadingMore) {
                            UIUtils.showToastSafe("暂无更多数据");
                        }
                        // Showing the footer after a normal refresh and hiding it after a footer
                        // load means the footer load is offered once per refresh cycle.
                        if (footerView != null) {
                            if (loadingMore) {
                                footerView.setVisibility(View.GONE);
                            } else {
                                footerView.setVisibility(View.VISIBLE);
                            }
                        }
                        orderAdapter.notifyDataSetChanged();
                        // With statistics_num present, HomeActivity gets three separate counts.
                        // Without it, HomeActivity gets only the reply's total count.
                        if (res.data.statistics_num != null) {
                            OrderHashBeanResponse.OrderInfoArray.CountInfo countInfo = res.data.statistics_num;
                            ((HomeActivity) activity).updateCounts(countInfo.open_count, countInfo.picking_count, countInfo.arriving_count);
                        } else {
                            ((HomeActivity) activity).updateCount(res.data.count, 1);
                        }
                        // In list mode the list layout is shown; in the other modes the grid
                        // layout is shown instead. Both adapters are notified either way.
                        if (isFloorTypeMode) {
                            tuancanLayout.setVisibility(View.GONE);
                            orderInfoLayout.setVisibility(View.VISIBLE);
                            shopOrderAdapter.notifyDataSetChanged();
                            orderAdapter.notifyDataSetChanged();
                        } else {
                            tuancanLayout.setVisibility(View.VISIBLE);
                            orderInfoLayout.setVisibility(View.GONE);
                            shopOrderAdapter.notifyDataSetChanged();
                            orderAdapter.notifyDataSetChanged();
                        }
                        break;
                    // Pull-up page reply. pageIndex moves on only when rows came back, so after an
                    // empty page the next pull-up asks for the same page number again.
                    case MARK_ORDER_PAGE_NEXT:
                        rootLayout.setVisibility(View.VISIBLE);
                        unauthView.setVisibility(View.GONE);
                        OrderHashBeanResponse resp = gson.fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                        if (resp.data.rows.size() > 0) {
                            pageIndex++;
                            orderList.addAll(resp.data.rows);
                        } else {
                            UIUtils.showToastSafe("暂无更多数据", Toast.LENGTH_SHORT);
                        }
                        orderAdapter.notifyDataSetChanged();
                        break;
                    // Rebuilds the building choices: index 0 is the label slot, index 1 is the
                    // preselected all-buildings entry, then the server's buildings, so 3 buildings
                    // give 5 entries. The floor choices reset to their two fixed entries, and the
                    // floor picker stays disabled until a building is picked.
                    case MARK_BUILDING_LIST:
                        BuildingResponse buildingResponse = new Gson().fromJson(jsonObj.toString(), BuildingResponse.class);
                        buildingList.clear();
                        buildingList.add(allBuildingOption);
                        buildingList.add(defaultBuildingOption);
                        buildingList.addAll(buildingResponse.data);
                        floorList.clear();
                        floorList.add(allFloorOption);
                        floorList.add(defaultFloorOption);
                        floorLayout.setEnabled(false);
                        chooseLayout.setVisibility(View.VISIBLE);
                        break;
                    case MARK_TUANCAN_ORDERS:
                        GetTuanCanResponse tuanCanResponse = new Gson().fromJson(jsonObj.toString(), GetTuanCanResponse.class);
                        tuancanOrders.clear();
                        tuancanOrders.addAll(tuanCanResponse.data.rows);
                        // Sums order_num over all rows and skips values that are not numbers: "3",
                        // "x", "2" give 5. The sum is used only when the reply has no
                        // statistics_num.
                        int tuancanTotalCount = 0;
                        for (int i = 0; i < tuancanOrders.size(); i++) {
                            try {
                                int count = Integer.parseInt(tuancanOrders.get(i).order_num);
                                tuancanTotalCount += count;
                            } catch (Exception ex) {
                            }
                        }
                        // The grid adapter is swapped only when the data matches the current
                        // mode, so the visible grid follows that mode's list.
                        if (isLouTypeMode) {
                            shopGridView.setAdapter(tuancanOrderAdapter);
                        }
                        if (tuanCanResponse.data.statistics_num != null) {
                            GetTuanCanResponse.CountInfo countInfo = tuanCanResponse.data.statistics_num;
                            ((HomeActivity) activity).updateCounts(countInfo.open_count, countInfo.picking_count, countInfo.arriving_count);
                        } else {
                            ((HomeActivity) activity).updateCount("" + tuancanTotalCount, 1);
                        }
                        // Grid replies show the grid layout only when list mode is not active, so
                        // a late reply does not cover the order list.
                        if (!isFloorTypeMode) {
                            tuancanLayout.setVisibility(View.VISIBLE);
                            orderInfoLayout.setVisibility(View.GONE);
                        }
                        tuancanOrderAdapter.notifyDataSetChanged();
                        break;
                    // Batch grab succeeded: leave selection mode by swapping the confirm bar back
                    // for the grab button, then refetch the building grid.
                    case MARK_ROB_ALL_TUANCAN:
                        Toast.makeText(activity, "抢单成功", Toast.LENGTH_SHORT).show();
                        rootView.findViewById(R.id.ll_show_qiang).setVisibility(View.GONE);
                        rootView.findViewById(R.id.tv_qiang).setVisibility(View.VISIBLE);
                        requestTuancanOrders();
                        break;
                    case MARK_TUANCAN_TYPES:
                        GetTuanCanResponse tuanCanResponse1 = new Gson().fromJson(jsonObj.toString(), GetTuanCanResponse.class);
                        tuancanTypes.clear();
                        tuancanTypes.addAll(tuanCanResponse1.data.rows);
                        // Same order_num summing as the building grid, applied to the type rows.
                        int tuancanTypeTotalCount = 0;
                        for (int i = 0; i < tuancanTypes.size(); i++) {
                            try {
                                int count = Integer.parseInt(tuancanTypes.get(i).order_num);
                                tuancanTypeTotalCount += count;
                            } catch (Exception ex) {
                            }
                        }
                        // The adapter is attached only when this reply matches the current mode,
                        // as for the building grid.
                        if (isClassifyMode) {
                            shopGridView.setAdapter(tuancanTypeAdapter);
                        }
                        if (tuanCanResponse1.data.statistics_num != null) {
                            GetTuanCanResponse.CountInfo countInfo = tuanCanResponse1.data.statistics_num;
                            ((HomeActivity) activity).updateCounts(countInfo.open_count, countInfo.picking_count, countInfo.arriving_count);
                        } else {
                            ((HomeActivity) activity).updateCount("" + tuancanTypeTotalCount, 1);
                        }
                        if (!isFloorTypeMode) {
                            tuancanLayout.setVisibility(View.VISIBLE);
                            orderInfoLayout.setVisibility(View.GONE);
                        }
                        tuancanTypeAdapter.notifyDataSetChanged();
                        break;
                    case MARK_SHOP_ORDERS:
                        // Shop rows are summed on their num field rather than order_num;
                        // unparsable values are skipped.
                        GetShopOrderResponse shopOrderResponse = new Gson().fromJson(jsonObj.toString(), GetShopOrderResponse.class);
                        shopOrders.clear();
                        shopOrders.addAll(shopOrderResponse.data.rows);
                        int totalCount = 0;
                        for (int i = 0; i < shopOrders.size(); i++) {
                            try {
                                int count = Integer.parseInt(shopOrders.get(i).num);
                                totalCount += count;
                            } catch (Exception ex) {
                            }
                        }
                        // Shop replies take over the grid only in shop mode.
                        if (isListTypeMode) {
                            shopGridView.setAdapter(shopOrderAdapter);
                        }
                        if (shopOrderResponse.data.statistics_num != null) {
                            GetShopOrderResponse.CountInfo countInfo = shopOrderResponse.data.statistics_num;
                            ((HomeActivity) activity).updateCounts(countInfo.open_count, countInfo.picking_count, countInfo.arriving_count);
                        } else {
                            ((HomeActivity) activity).updateCount("" + totalCount, 1);
                        }
                        if (!isFloorTypeMode) {
                            tuancanLayout.setVisibility(View.VISIBLE);
                            orderInfoLayout.setVisibility(View.GONE);
                        }
                        shopOrderAdapter.notifyDataSetChanged();
                        break;
                    case MARK_KEYWORDS:
                        // A keyword reply that arrives after the search dialog closed is dropped.
                        // This return exits requestSuccess entirely, not just the switch.
                        if (searchDialog == null || !searchDialog.isShowing()) {
                            return;
                        }
                        KeyWordsResponse keyWordsResponse = new Gson().fromJson(jsonObj.toString(), KeyWordsResponse.class);
                        // Each keyword becomes a chip in the dialog's flexbox. Tapping a chip sets
                        // searchKeyword, shows it in the search bar with its clear icon, reloads
                        // through the keyword search and closes the dialog.
                        searchWords.clear();
                        for (int i = 0; i < keyWordsResponse.data.size(); i++) {
                            searchWords.add(keyWordsResponse.data.get(i).name);
                        }
                        for (int i = 0; i < searchWords.size(); i++) {
                            final String keyword = searchWords.get(i);
                            View searchItem = UIUtils.inflate(R.layout.item_search_word);
                            TextView nameText = searchItem.findViewById(R.id.tv_name);
                            nameText.setText(keyword);
                            searchItem.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    searchKeyword = keyword;
                                    searchInfoText.setText(searchKeyword);
                                    clearSearchButton.setVisibility(View.VISIBLE);
                                    reloadOrders();
                                    searchDialog.dismiss();
                                    hideKeyboard();
                                }
                            });
                            keywordFlexBox.addView(searchItem);
                        }
                        // With no keywords, the section title and the chip box are both hidden.
                        if (searchWords.size() == 0) {
                            keywordTitleText.setVisibility(View.GONE);
                            keywordFlexBox.setVisibility(View.GONE);
                        } else {
                            keywordTitleText.setVisibility(View.VISIBLE);
                            keywordFlexBox.setVisibility(View.VISIBLE);
                        }
                        break;
                    case MARK_SEARCH_ORDERS:
                        // Search results replace orderList completely. Pull-up, the footer, the
                        // load-more button and the empty-state text are all turned off, so search
                        // results are never paged.
                        OrderHashBeanResponse orderHashBeanResponse = new Gson().fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                        orderList.clear();
                        orderList.addAll(orderHashBeanResponse.data.rows);
                        orderListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        footerView.setVisibility(View.GONE);
                        orderAdapter.notifyDataSetChanged();
                        rootView.findViewById(R.id.btn_loadmore).setVisibility(View.GONE);
                        rootView.findViewById(R.id.tv_empty_info_des).setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            } catch (Exception ex) {
            }
        }

        @Override
        public void onRequestError(Message msg) {
        }

        @Override
        public void requstJsonError(Message msg, Exception ex) {
            // Reports the JSON error to Bugly with the request url, the raw reply text and the
            // stored username attached. Any failure while reporting is swallowed.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(activity, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(activity, "url", data.getString("url"));
                CrashReport.putUserData(activity, "content", "" + msg.obj);
                CrashReport.putUserData(activity, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(ex);
            } catch (Exception e1) {
            }
        }
    };
    private TextView floorText;
    private LinearLayout floorLayout;
    private LinearLayout chooseLayout;
    /**
     * Building and floor drop-downs, built in initFilterViews only when delivery_type is "1".
     */
    private SpinerPopWindow buildingPopup;
    private SpinerPopWindow floorPopup;
    private TextView buildingText;
    /**
     * Building choices in the layout described for the MARK_BUILDING_LIST reply: label slot,
     * all-buildings entry, then server rows.
     */
    private ArrayList<BuildingBean> buildingList = new ArrayList<>();
    /**
     * Both building options use id "0". The first is the label slot, renamed before the popup
     * opens; the second is the preselected all-buildings entry. The two floor options follow the
     * same pattern.
     */
    private BuildingBean allBuildingOption;
    private BuildingBean defaultBuildingOption;
    private FloorBean allFloorOption;
    private FloorBean defaultFloorOption;
    /**
     * Floor choices for the chosen building: the two fixed options, then that building's floors.
     */
    private ArrayList<FloorBean> floorList = new ArrayList<>();
    /**
     * Id sent as the building filter in page requests. A picked building sets it, and a picked
     * floor overrides it.
     */
    private String selectedBuildingId = "0";
    private String selectedFloorId = "0";
    /**
     * The building picked last, held so that choosing all floors can restore it into
     * selectedBuildingId.
     */
    private String defaultBuildingId = "0";
    /**
     * These lists are shared with the three grid adapters and refilled in place by their replies.
     */
    private ArrayList<GetShopOrderResponse.ShopOrder> shopOrders = new ArrayList<>();
    private ArrayList<GetTuanCanResponse.TuanCanOrderInfo> tuancanOrders = new ArrayList<>();
    private ArrayList<GetTuanCanResponse.TuanCanOrderInfo> tuancanTypes = new ArrayList<>();
    private TuanCanOrderAdapter tuancanOrderAdapter;
    private ShopOrderAdapter shopOrderAdapter;
    private TuancanTypeAdapter tuancanTypeAdapter;
    private PullToRefreshGridView shopGridView;
    /**
     * Set to false when the view build starts and to true once createContentView has built it.
     */
    private boolean initialized = false;
    private RelativeLayout tuancanLayout;
    private LinearLayout orderInfoLayout;
    private LinearLayout searchBarLayout;
    private TextView goBuyText;
    private LinearLayout goBuyLayout;

    /**
     * Display modes. onClick sets one of them and clears the other three. The fragment starts in
     * list mode, and updateTypeTabs or a user-info event can clear isClassifyMode.
     */
    private boolean isFloorTypeMode = true;
    private boolean isListTypeMode = false;
    private boolean isLouTypeMode = false;
    private boolean isClassifyMode = false;

    private LinearLayout typeSwitchLayout;
    private TextView floorTypeText;
    private TextView listTypeText;
    private TextView louClassifyText;
    private TextView louTypeText;

    private ArrayList<String> searchWords = new ArrayList<>();
    private Dialog searchDialog;
    private EditText searchEditText;
    private FlexboxLayout keywordFlexBox;
    private TextView keywordTitleText;
    private TextView searchInfoText;
    private ImageView clearSearchButton;
    /**
     * When non-empty, requestFirstPage runs the keyword search instead of loading page one.
     */
    private String searchKeyword = "";
    /**
     * Runs the keyword search for the current searchKeyword, and does nothing when it is empty.
     */
    Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(searchKeyword)) {
                searchOrdersByKeyword(searchKeyword);
            }
        }
    };
    private LinearLayout notWorkLayout;
    /**
     * Tip link that opens CourseActivity.
     */
    private TextView orderTipText;

    /**
     * Loads the stored credentials and builds the fixed all-buildings and all-floors filter
     * entries before createContentView uses them.
     */
    @Override
    public void initViews() {
        super.initViews();
        // Credentials are read once here; loadCredentials reads them again only while the cached
        // password is empty.
        userPrefs = BaseApplication.getPreferences();
        userName = userPrefs.getString("username", "");
        userPassword = userPrefs.getString("password", "");
        allBuildingOption = new BuildingBean();
        allBuildingOption.id = "0";
        allBuildingOption.building = "全部楼栋";
        allBuildingOption.isSelect = false;
        defaultBuildingOption = new BuildingBean();
        defaultBuildingOption.id = "0";
        defaultBuildingOption.building = "全部楼栋";
        defaultBuildingOption.isSelect = true;
        allFloorOption = new FloorBean();
        allFloorOption.floor = "全部楼层";
        allFloorOption.id = "0";
        allFloorOption.isSelect = false;
        defaultFloorOption = new FloorBean();
        defaultFloorOption.floor = "全部楼层";
        defaultFloorOption.id = "0";
        defaultFloorOption.isSelect = true;
    }

    @Override
    public View createContentView() {
        //EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The view tree is built only once. Later calls return the cached rootView, so listeners,
        // adapters and popups are created a single time.
        if (rootView == null) {
            rootView = View.inflate(activity, R.layout.xlistview_torobbed, null);
            goBuyText = rootView.findViewById(R.id.tv_go_buy);
            goBuyLayout = rootView.findViewById(R.id.ll_go_buy);
            goBuyLayout.setVisibility(View.GONE);
            // Guard-plan banner check, also used in onEvent and to block grabbing in three click
            // handlers. It passes when is_show_guard and must_guard are both "1" and guard_status
            // is not "2".
            UserInfoResponse response = ((HomeActivity) activity).getUserInfo();
            if (response != null && !TextUtils.isEmpty(response.data.is_show_guard) && response.data.is_show_guard.equals("1") && !TextUtils.isEmpty(response.data.must_guard) && response.data.must_guard.equals("1") && (!response.data.guard_status.equals("2"))) {
                goBuyText = rootView.findViewById(R.id.tv_go_buy);
                goBuyLayout = rootView.findViewById(R.id.ll_go_buy);
                goBuyLayout.setVisibility(View.VISIBLE);
                goBuyText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, InsureActivity.class);
                        startActivity(intent);
                    }
                });
            }
            searchBarLayout = rootView.findViewById(R.id.ll_new_search);
            typeSwitchLayout = rootView.findViewById(R.id.ll_choose_type);
            floorTypeText = rootView.findViewById(R.id.tv_floor_type);
            listTypeText = rootView.findViewById(R.id.tv_list_type);
            louClassifyText = rootView.findViewById(R.id.tv_lou_classify_type);
            louTypeText = rootView.findViewById(R.id.tv_lou_type);
            orderInfoLayout = rootView.findViewById(R.id.rl_info);
            tuancanLayout = rootView.findViewById(R.id.rl_tuancan);
            // The four mode tabs use the fragment itself as their click listener, which leads to
            // onClick.
            floorTypeText.setOnClickListener(this);
            listTypeText.setOnClickListener(this);
            louClassifyText.setOnClickListener(this);
            louTypeText.setOnClickListener(this);
            shopGridView = rootView.findViewById(R.id.mygridview);
            // Grid taps depend on mode and are blocked while the guard check passes. Shop mode
            // opens ShopRbActivity with type 1. In building or type mode a tap toggles isSelect
            // while the item has canSelect, that is while selection mode is on; otherwise it opens
            // the detail activity.
            shopGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    UserInfoResponse response = ((HomeActivity) activity).getUserInfo();
                    if (response != null && !TextUtils.isEmpty(response.data.is_show_guard) && response.data.is_show_guard.equals("1") && !TextUtils.isEmpty(response.data.must_guard) && response.data.must_guard.equals("1") && (!response.data.guard_status.equals("2"))) {
                        UIUtils.showToastSafe("需要购买保障计划后才能抢单！");
                        return;
                    }
                    if (isListTypeMode) {
                        Intent intent = new Intent(activity, ShopRbActivity.class);
                        intent.putExtra("shop_id", shopOrders.get(position).shop_id);
                        intent.putExtra("tc_shop_id", shopOrders.get(position).tc_shop_id);
                        intent.putExtra("shop_name", shopOrders.get(position).shop_name);
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, 1);
                    }
                    if (isClassifyMode) {
                        if (tuancanTypes.get(position).canSelect) {
                            tuancanTypes.get(position).isSelect = !tuancanTypes.get(position).isSelect;
                            tuancanTypeAdapter.notifyDataSetChanged();
                        } else {
                            Intent intent = new Intent(activity, BuildingTypeActivity.class);
                            intent.putExtra("type", "open");
                            intent.putExtra("type_name", tuancanTypes.get(position).type_name);
                            intent.putExtra("type_id", tuancanTypes.get(position).type_id);
                            startActivityForResult(intent, 2);
                        }
                    }
                    if (isLouTypeMode) {
                        if (tuancanOrders.get(position).canSelect) {
                            tuancanOrders.get(position).isSelect = !tuancanOrders.get(position).isSelect;
                            tuancanOrderAdapter.notifyDataSetChanged();
                        } else {
                            Intent intent = new Intent(activity, ShopRbActivity.class);
                            intent.putExtra("tuancan_id", tuancanOrders.get(position).bid);
                            intent.putExtra("shop_name", tuancanOrders.get(position).building_name);
                            intent.putExtra("type", 2);
                            startActivityForResult(intent, 2);
                        }
                    }
                }
            });
            // One adapter per grid view, kept for the fragment's life. The grid shows whichever
            // one the current mode attaches.
            shopOrderAdapter = new ShopOrderAdapter(shopOrders, activity, shopOrders);
            tuancanOrderAdapter = new TuanCanOrderAdapter(tuancanOrders, activity, tuancanOrders);
            tuancanTypeAdapter = new TuancanTypeAdapter(tuancanTypes, activity, tuancanTypes);
            if (isListTypeMode)
                shopGridView.setAdapter(shopOrderAdapter);
            if (isClassifyMode)
                shopGridView.setAdapter(tuancanTypeAdapter);
            if (isLouTypeMode)
                shopGridView.setAdapter(tuancanOrderAdapter);
            // The grid only supports pull-down; its pull-up callback does nothing.
            shopGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            shopGridView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
            shopGridView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
            shopGridView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
            shopGridView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
            shopGridView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
            shopGridView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
            // Pull-down on the grid refetches the data of the active grid mode. List mode has its
            // own listener on orderListView.
            shopGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                    if (isListTypeMode)
                        requestShopOrders();
                    if (isLouTypeMode)
                        requestTuancanOrders();
                    if (isClassifyMode)
                        requestTuancanTypes();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                }
            });
            // Shown instead of the content when the account is not verified. Its button opens
            // PersonInfoActivity.
            unauthView = rootView.findViewById(R.id.ll_weirenzheng);
            rootView.findViewById(R.id.go_renzheng).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, PersonInfoActivity.class);
                    startActivity(intent);
                }
            });
            searchInfoText = rootView.findViewById(R.id.tv_search_info_d);
            clearSearchButton = rootView.findViewById(R.id.iv_close_search_info);
            // Clearing the search returns the list to normal paged loading, because reloadOrders
            // runs with an empty keyword.
            clearSearchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchKeyword = "";
                    searchInfoText.setText("");
                    clearSearchButton.setVisibility(View.GONE);
                    reloadOrders();
                }
            });
            orderListView = rootView.findViewById(R.id.mylistview);
            rootLayout = rootView.findViewById(R.id.ll_root);
            // Shown by the list when orderList is empty.
            orderListView.setEmptyView(rootView.findViewById(android.R.id.empty));
            notWorkLayout = rootView.findViewById(R.id.ll_not_work);
            orderTipText = rootView.findViewById(R.id.tv_order_tip);
            orderTipText.setText("新订单不提醒怎么办？点我");
            orderTipText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, CourseActivity.class);
                    activity.startActivity(intent);
                }
            });
            // Single-grab path. The guard check blocks it first, then any playing sound is
            // stopped. If the isWork preference (default true) is off, the grab is refused.
            // is_show_qiangdan_alert "0" grabs at once; any other value asks for confirmation
            // first.
            orderAdapter = new TakeOutRobbedAdapter2(orderList, getContext(), orderList);
            orderAdapter.setRobbedListener(new TakeOutRobbedAdapter2.TakeOutRobbeListener() {
                @Override
                public void grabOrder(String id) {
                    UserInfoResponse response = ((HomeActivity) activity).getUserInfo();
                    if (response != null && !TextUtils.isEmpty(response.data.is_show_guard) && response.data.is_show_guard.equals("1") && !TextUtils.isEmpty(response.data.must_guard) && response.data.must_guard.equals("1") && (!response.data.guard_status.equals("2"))) {
                        UIUtils.showToastSafe("需要购买保障计划后才能抢单！");
                        return;
                    }
                    //停止播放
                    VideoPlayManager.getInstance().stopPlay();
                    boolean isWork = userPrefs.getBoolean("isWork", true);
                    if (isWork) {
                        if (userPrefs.getString("is_show_qiangdan_alert", "0").equals("0")) {
                            robOrder(id);
                        } else {
                            showSingleRobConfirm(id);
                        }
                    } else {
                        UIUtils.showToastSafe("停工状态下不能进行订单操作!");
                    }
                }
            });
            orderListView.setAdapter(orderAdapter);
            initFooterLoadMore();
            // Starts with pull-down only; a first-page reply with 5 or more rows switches to both
            // directions.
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
                    requestFirstPage();
                }

                // Pull-up continues with the same flag that loaded page one: "0" after a footer
                // load, "1" after a normal refresh.
                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    if (loadingMore) {
                        requestNextPageBrief();
                    } else {
                        requestNextPage();
                    }
                }
            });
            orderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        UserInfoResponse response = ((HomeActivity) activity).getUserInfo();
                        if (response != null && !TextUtils.isEmpty(response.data.is_show_guard) && response.data.is_show_guard.equals("1") && !TextUtils.isEmpty(response.data.must_guard) && response.data.must_guard.equals("1") && (!response.data.guard_status.equals("2"))) {
                            UIUtils.showToastSafe("需要购买保障计划后才能抢单！");
                            return;
                        }
                        // Position 0 is the pull-to-refresh header and positions past the list
                        // size are the footer, so neither opens anything. Orders with
                        // transfer_status "3" are not opened either.
                        if (position <= 0 || position > orderList.size()) {
                            return;
                        }
                        OrderHashBeanResponse.OrderInfoArray.OrderInfo orderInfo = orderList.get(position - 1);
                        if ("3".equals(orderInfo.transfer_status)) {
                            return;
                        }
                        // Opens the order detail with request code 2. onActivityResult only calls
                        // super, so returning does not refresh the list.
                        Intent intent = new Intent(activity, TakeOrderDetailActivity3.class);
                        intent.putExtra("order_type", orderInfo.delivery_status);
                        intent.putExtra("orderid", orderInfo.id);
                        if (!TextUtils.isEmpty(orderInfo.order_no)) {
                            intent.putExtra("take_orderNo", orderInfo.order_no);
                        } else {
                            intent.putExtra("take_orderNo", "");
                        }
                        startActivityForResult(intent, 2);
                    } catch (Exception ex) {
                    }
                }
            });
            chooseLayout = rootView.findViewById(R.id.ll_choose);
            buildingLayout = rootView.findViewById(R.id.ll_building);
            buildingText = rootView.findViewById(R.id.tv_building);
            floorText = rootView.findViewById(R.id.tv_floor);
            floorLayout = rootView.findViewById(R.id.ll_floor);
            // Both search entries open the same dialog; initFilterViews decides which one is
            // visible.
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
            groupLayout = rootView.findViewById(R.id.ll_qunzu);
            groupText = rootView.findViewById(R.id.tv_qunzu);
            groupList.clear();
            groupList.addAll(((HomeActivity) activity).getGroupList());
            // The group picker shows only with more than three entries; 3 entries hide it.
            if (groupList.size() > 3) {
                groupLayout.setVisibility(View.VISIBLE);
            } else {
                groupLayout.setVisibility(View.GONE);
            }
            SpinerNameAdapter adapter = new SpinerNameAdapter(groupList, activity, groupList);
            secondaryPopup = new SpinerPopWindow(activity, adapter);
            groupLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    secondaryPopup.setWidth(UIUtils.dip2px(150));
                    secondaryPopup.setHeight(UIUtils.dip2px(180));
                    // Puts the current label into entry 0 so the popup's top row shows the active
                    // choice.
                    groupList.get(0).name = groupText.getText().toString();
                    secondaryPopup.showAsDropDown(groupLayout, 0, -UIUtils.dip2px(25));
                }
            });
            secondaryPopup.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
                @Override
                public void onItemClick(int pos) {
                    // Picking entry 0 is ignored. Any other pick marks only that entry as selected
                    // and sets selectedGroupId. The label turns green unless it is the all-groups
                    // label, then the loading dialog shows and page one is reloaded with the new
                    // group.
                    if (pos != 0) {
                        selectedGroupId = groupList.get(pos).id;
                        groupText.setText(groupList.get(pos).name);
                        for (int i = 0; i < groupList.size(); i++) {
                            if (i == pos) {
                                groupList.get(i).isSelect = true;
                            } else {
                                groupList.get(i).isSelect = false;
                            }
                        }
                        if (groupText.getText().toString().equals("全部群组")) {
                            groupText.setTextColor(0xFF666666);
                        } else {
                            groupText.setTextColor(0xFF4CAF50);
                        }
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog(activity, "正在加载，请稍等...");
                        }
                        if (!loadingDialog.isShowing()) {
                            loadingDialog.show();
                        }
                        requestFirstPage();
                    }
                }
            });
            initialized = false;
            System.out.println("走这里了222222");
            //视具体情况，显示不同的抢单类型布局
            typeSwitchLayout.setVisibility(View.VISIBLE);
            // Every new view starts in list mode. updateTypeTabs then decides which tabs exist
            // from delivery_type, and initFilterViews sets up the filters and search entries.
            isFloorTypeMode = true;
            floorTypeText.setText("列表模式");
            listTypeText.setText("店铺模式");
            tuancanLayout.setVisibility(View.GONE);
            orderInfoLayout.setVisibility(View.VISIBLE);
            searchBarLayout.setVisibility(View.VISIBLE);
            updateTypeTabs();
            initFilterViews();
            // Enters batch-selection mode. Every item in the active grid gets isSelect false and
            // canSelect true, and the grab button is swapped for the confirm bar. An empty grid
            // shows a toast and stays as it is.
            rootView.findViewById(R.id.tv_qiang).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClassifyMode) {
                        if (tuancanTypes.size() == 0) {
                            UIUtils.showToastSafe("暂无可抢单订单！");
                            return;
                        }
                        for (int i = 0; i < tuancanTypes.size(); i++) {
                            tuancanTypes.get(i).isSelect = false;
                            tuancanTypes.get(i).canSelect = true;
                        }
                        tuancanTypeAdapter.notifyDataSetChanged();
                    }
                    if (isLouTypeMode) {
                        if (tuancanOrders.size() == 0) {
                            UIUtils.showToastSafe("暂无可抢单订单！");
                            return;
                        }
                        for (int i = 0; i < tuancanOrders.size(); i++) {
                            tuancanOrders.get(i).isSelect = false;
                            tuancanOrders.get(i).canSelect = true;
                        }
                        tuancanOrderAdapter.notifyDataSetChanged();
                    }
                    rootView.findViewById(R.id.ll_show_qiang).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.tv_qiang).setVisibility(View.GONE);
                }
            });
            // Leaves selection mode: in type mode the type rows lose both flags, otherwise the
            // building rows do, and the grab button comes back.
            rootView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClassifyMode) {
                        for (int i = 0; i < tuancanTypes.size(); i++) {
                            tuancanTypes.get(i).isSelect = false;
                            tuancanTypes.get(i).canSelect = false;
                        }
                        tuancanTypeAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < tuancanOrders.size(); i++) {
                            tuancanOrders.get(i).isSelect = false;
                            tuancanOrders.get(i).canSelect = false;
                        }
                        tuancanOrderAdapter.notifyDataSetChanged();
                    }
                    rootView.findViewById(R.id.ll_show_qiang).setVisibility(View.GONE);
                    rootView.findViewById(R.id.tv_qiang).setVisibility(View.VISIBLE);
                }
            });
            rootView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm requires at least one selected building row, and only tuancanOrders
                    // is checked.
                    boolean hasSelect = false;
                    for (int i = 0; i < tuancanOrders.size(); i++) {
                        if (tuancanOrders.get(i).isSelect) {
                            hasSelect = true;
                            break;
                        }
                    }
                    if (!hasSelect) {
                        UIUtils.showToastSafe("请选择抢单楼栋！");
                        return;
                    }
                    showBatchRobConfirm();
                }
            });
            initialized = true;
        }
        return rootView;
    }

    /**
     * Restyles the mode tabs and switches between list and grid. delivery_type "1" gives four
     * tabs, with the type tab hidden and its flag cleared when is_open_building_type is "0"; any
     * other value gives two tabs, where every non-list mode shows the shop grid. The batch-grab
     * button is decided last, so it overrides the mode blocks.
     */
    private void updateTypeTabs() {
        String deliveryType = userPrefs.getString("delivery_type", "0");
        if (deliveryType.equals("1")) {
            String isOpenType = userPrefs.getString("is_open_building_type", "0");
            if (isOpenType.equals("0")) {
                louClassifyText.setVisibility(View.GONE);
                isClassifyMode = false;
            } else {
                louClassifyText.setVisibility(View.VISIBLE);
            }
            //列表模式
            if (isFloorTypeMode) {
                floorTypeText.setBackgroundResource(com.velnora.lewaimai.deliveryman.R.drawable.shape_left_yes_c20);
                floorTypeText.setTextColor(0xFFFFFFFF);
                listTypeText.setBackgroundResource(com.velnora.lewaimai.deliveryman.R.drawable.shape_center_no);
                listTypeText.setTextColor(0xFF666666);
                louClassifyText.setBackgroundResource(com.velnora.lewaimai.deliveryman.R.drawable.shape_center_no);
                louClassifyText.setTextColor(0xFF666666);
                louTypeText.setBackgroundResource(com.velnora.lewaimai.deliveryman.R.drawable.shape_right_no_c20);
                louTypeText.setTextColor(0xFF666666);
                tuancanLayout.setVisibility(View.GONE);
                orderInfoLayout.setVisibility(View.VISIBLE);
                searchBarLayout.setVisibility(View.VISIBLE);
                shopOrderAdapter.notifyDataSetChanged();
                orderAdapter.notifyDataSetChanged();
                tuancanTypeAdapter.notifyDataSetChanged();
                tuancanOrderAdapter.notifyDataSetChanged();
            }
            //店铺模式
            if (isListTypeMode) {
                floorTypeText.setBackgroundResource(com.velnora.lewaimai.deliveryman.R.drawable.shape_left_no_c20);
                floorTypeText.setTextColor(0xFF666666);
                listTypeText.setBackgroundResource(com.velnora.lewaimai.deliveryman.R.drawable.shape_center_yes);
                listTypeText.setTextColor(0xFFFFFFFF);
                louClassifyText.setBackgroundResource(com.velnora.lewaimai.deliveryman.R.drawable.shape_center_no);
                louClassifyText.setTextColor(0xFF666666);
                louTypeText.setBackgroundResource(com.velnora.lewaimai.deliveryman.R.drawable.shape_right_no_c20);
                louTypeText.setTextColor(0xFF666666);
                tuancanLayout.setVisibility(View.VISIBLE);
                orderInfoLayout.setVisibility(View.GONE);
                searchBarLayout.setVisibility(View.GONE);
                shopGridView.setAdapter(shopOrderAdapter);
                rootView.findViewById(R.id.tv_qiang).setVisibility(View.GONE);
                rootView.findViewById(R.id.ll_show_qiang).setVisibility(View.GONE);
                shopOrderAdapter.notifyDataSetChanged();
                orderAdapter.notifyDataSetChanged();
                tuancanTypeAdapter.notifyDataSetChanged();
                tuancanOrderAdapter.notifyDataSetChanged();
            }
            //楼栋分类
            if (isClassifyMode) {
                floorTypeText.setBackgroundResource(com.velnora.lewaimai.deliveryman.R.drawable.shape_left_no_c20);
                floorTypeText.setTextColor(0xFF666666);
                listTypeText.setBackgroundResource(com.velnora.lewaimai.deliveryman.R.drawable.shape_center_no);
                listTypeText.setTextColor(0xFF666666);
                louClassifyText.setBackgroundResource(com.velnora.lewaimai.deliveryman.R.drawable.shape_center_yes);
                louClassifyText.setTextColor(0xFFFFFFFF);
                louTypeText.setBackgroundResource(com.velnora.lewaimai.deliveryman.R.drawable.shape_right_no_c20);
                louTypeText.setTextColor(0xFF666666);
                tuancanLayout.setVisibility(View.VISIBLE);
                orderInfoLayout.setVisibility(View.GONE);
                searchBarLayout.setVisibility(View.GONE);
                shopGridView.setAdapter(tuancanTypeAdapter);
                rootView.findViewById(R.id.tv_qiang).setVisibility(View.GONE);
                rootView.findViewById(R.id.ll_show_qiang).setVisibility(View.GONE);
                shopOrderAdapter.notifyDataSetChanged();
                orderAdapter.notifyDataSetChanged();
                tuancanTypeAdapter.notifyDataSetChanged();
                tuancanOrderAdapter.notifyDataSetChanged();
            }
            //楼栋模式
            if (isLouTypeMode) {
                floorTypeText.setBackgroundResource(com.velnora.lewaimai.deliveryman.R.drawable.shape_left_no_c20);
                floorTypeText.setTextColor(0xFF666666);
                listTypeText.setBackgroundResource(com.velnora.lewaimai.deliveryman.R.drawable.shape_center_no);
                listTypeText.setTextColor(0xFF666666);
                louClassifyText.setBackgroundResource(com.velnora.lewaimai.deliveryman.R.drawable.shape_center_no);
                louClassifyText.setTextColor(0xFF666666);
                louTypeText.setBackgroundResource(com.velnora.lewaimai.deliveryman.R.drawable.shape_right_yes_c20);
                louTypeText.setTextColor(0xFFFFFFFF);
                tuancanLayout.setVisibility(View.VISIBLE);
                orderInfoLayout.setVisibility(View.GONE);
                searchBarLayout.setVisibility(View.GONE);
                shopGridView.setAdapter(tuancanOrderAdapter);
                rootView.findViewById(R.id.tv_qiang).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.ll_show_qiang).setVisibility(View.GONE);
                shopOrderAdapter.notifyDataSetChanged();
                orderAdapter.notifyDataSetChanged();
                tuancanTypeAdapter.notifyDataSetChanged();
                tuancanOrderAdapter.notifyDataSetChanged();
            }
        } else {
            if (isFloorTypeMode) {
                floorTypeText.setBackgroundResource(com.velnora.lewaimai.deliveryman.R.drawable.shape_left_yes_c20);
                floorTypeText.setTextColor(0xFFFFFFFF);
                listTypeText.setBackgroundResource(com.velnora.lewaimai.deliveryman.R.drawable.shape_right_no_c20);
                listTypeText.setTextColor(0xFF666666);
                louTypeText.setVisibility(View.GONE);
                louClassifyText.setVisibility(View.GONE);
                tuancanLayout.setVisibility(View.GONE);
                orderInfoLayout.setVisibility(View.VISIBLE);
                searchBarLayout.setVisibility(View.VISIBLE);
                shopOrderAdapter.notifyDataSetChanged();
                orderAdapter.notifyDataSetChanged();
            } else {
                floorTypeText.setBackgroundResource(com.velnora.lewaimai.deliveryman.R.drawable.shape_left_no_c20);
                floorTypeText.setTextColor(0xFF666666);
                listTypeText.setBackgroundResource(com.velnora.lewaimai.deliveryman.R.drawable.shape_right_yes_c20);
                listTypeText.setTextColor(0xFFFFFFFF);
                louTypeText.setVisibility(View.GONE);
                louClassifyText.setVisibility(View.GONE);
                tuancanLayout.setVisibility(View.VISIBLE);
                orderInfoLayout.setVisibility(View.GONE);
                searchBarLayout.setVisibility(View.GONE);
                shopGridView.setAdapter(shopOrderAdapter);
                shopOrderAdapter.notifyDataSetChanged();
                orderAdapter.notifyDataSetChanged();
            }
        }
        // allow_courier_batch_qiangdan "0" always hides the batch-grab button. Otherwise it is
        // shown in every mode except type and shop mode.
        String fastTaking = userPrefs.getString("allow_courier_batch_qiangdan", "0");
        if (fastTaking.equals("0")) {
            rootView.findViewById(R.id.tv_qiang).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.tv_qiang).setVisibility(View.VISIBLE);
            if (isClassifyMode)
                rootView.findViewById(R.id.tv_qiang).setVisibility(View.GONE);
            if (isListTypeMode)
                rootView.findViewById(R.id.tv_qiang).setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume, refresh only when the view exists, the page is visible and no refresh is
        // running.
        if (rootView != null && orderListView != null && getUserVisibleHint() && !isRefreshing) {
            isRefreshing = true;
            refreshCurrentTab();
        }
        if (rootView != null && orderListView != null && getUserVisibleHint()) {
            // Removing the callback before posting keeps just one 30-second cycle running after
            // repeated resumes.
            refreshHandler.removeCallbacks(refreshRunnable);
            refreshHandler.postDelayed(refreshRunnable, 30 * 1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the timer and anything else posted to refreshHandler.
        refreshHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Does nothing before the view exists, and super is not called in that case.
        if (rootView != null && orderListView != null) {
            if (isVisibleToUser && !isRefreshing) {
                try {
                    if (((HomeActivity) activity).getUserInfo() != null) {
                        UserInfoResponse response = ((HomeActivity) activity).getUserInfo();
                        if (response != null) {
                            // A user-info status of "0" returns here, before the refresh, the
                            // timer and the call to super. Errors while reading the status are
                            // only printed.
                            if (response.data.status.equals("0")) {
                                return;
                            }
                        }
                    }
                } catch (Exception ex) {
                    System.out.println("测试哈哈哈哈显示：" + ex.toString());
                }
                isRefreshing = true;
                refreshCurrentTab();
                //需要开启定时刷新
                refreshHandler.postDelayed(refreshRunnable, 30 * 1000);
            } else {
                //需要取消定时刷新
                refreshHandler.removeCallbacksAndMessages(null);
            }
            super.setUserVisibleHint(isVisibleToUser);
        }
    }

    private void initFooterLoadMore() {
        // The footer's load button and the btn_loadmore button both start requestOrderPageOne. The
        // scroll listener has empty callbacks.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_footer, null);
        orderListView.getRefreshableView().addFooterView(footerView);
        footerView.findViewById(R.id.tv_load).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingMore = true;
                requestOrderPageOne();
            }
        });
        rootView.findViewById(R.id.btn_loadmore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingMore = true;
                requestOrderPageOne();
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
     * delivery_type "1" builds the building and floor pickers, shows the filter search entry and
     * fetches the building list. Any other delivery type hides the filter row and both search
     * entries.
     */
    private void initFilterViews() {
        String deliveryType = userPrefs.getString("delivery_type", "0");
        if (deliveryType.equals("1")) {
            floorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    floorPopup.setWidth(UIUtils.dip2px(150));
                    floorPopup.setHeight(UIUtils.dip2px(180));
                    // Entry 0 is the label slot, set to the current floor label before showing.
                    floorList.get(0).floor = floorText.getText().toString();
                    floorPopup.showAsDropDown(floorLayout, 0, -UIUtils.dip2px(25));
                }
            });
            rootView.findViewById(R.id.ll_search).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.ll_search_normal).setVisibility(View.GONE);
            SpinerAdapter adapter = new SpinerAdapter(buildingList, activity, buildingList);
            buildingPopup = new SpinerPopWindow(activity, adapter);
            SpinerFloorAdapter adapter1 = new SpinerFloorAdapter(floorList, activity, floorList);
            // The floor list has its own popup, so the group popup in secondaryPopup is kept.
            floorPopup = new SpinerPopWindow(activity, adapter1);
            floorPopup.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
                @Override
                public void onItemClick(int pos) {
                    if (pos != 0) {
                        selectedFloorId = floorList.get(pos).id;
                        floorText.setText(floorList.get(pos).floor);
                        for (int i = 0; i < floorList.size(); i++) {
                            if (i == pos) {
                                floorList.get(i).isSelect = true;
                            } else {
                                floorList.get(i).isSelect = false;
                            }
                        }
                        // Choosing all floors (id "0") restores the chosen building id; any other
                        // floor puts the floor's id into selectedBuildingId, the single place
                        // filter sent to the server. Building "12" with floor "34" sends "34";
                        // with all floors it sends "12".
                        if (selectedFloorId.equals("0")) {
                            selectedBuildingId = defaultBuildingId;
                        } else {
                            selectedBuildingId = selectedFloorId;
                        }
                        // Labels are grey while they read all-buildings or all-floors, and green
                        // for any narrower choice.
                        if (buildingText.getText().toString().equals("全部楼栋")) {
                            buildingText.setTextColor(0xFF666666);
                        } else {
                            buildingText.setTextColor(0xFF4CAF50);
                        }
                        if (floorText.getText().toString().equals("全部楼层")) {
                            floorText.setTextColor(0xFF666666);
                        } else {
                            floorText.setTextColor(0xFF4CAF50);
                        }
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog(activity, "正在加载，请稍等...");
                        }
                        if (!loadingDialog.isShowing()) {
                            loadingDialog.show();
                        }
                        requestFirstPage();
                    }
                }
            });
            buildingPopup.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
                @Override
                public void onItemClick(int pos) {
                    // A building pick rebuilds the floor choices: position 1, all buildings, keeps
                    // only the two fixed entries, and any other position appends that building's
                    // floors. The floor filter resets to all floors, and the floor picker is
                    // enabled only for a non-zero building id. Page one is then reloaded.
                    if (pos != 0) {
                        defaultBuildingId = buildingList.get(pos).id;
                        buildingText.setText(buildingList.get(pos).building);
                        for (int i = 0; i < buildingList.size(); i++) {
                            if (i == pos) {
                                buildingList.get(i).isSelect = true;
                                if (pos == 1) {
                                    floorList.clear();
                                    floorList.add(allFloorOption);
                                    floorList.add(defaultFloorOption);
                                } else {
                                    floorList.clear();
                                    floorList.add(allFloorOption);
                                    floorList.add(defaultFloorOption);
                                    floorList.addAll(buildingList.get(i).floors);
                                }
                            } else {
                                buildingList.get(i).isSelect = false;
                            }
                        }
                        selectedBuildingId = defaultBuildingId;
                        selectedFloorId = "0";
                        floorText.setText("全部楼层");
                        for (int i = 0; i < floorList.size(); i++) {
                            if (i == 1) {
                                floorList.get(i).isSelect = true;
                            } else {
                                floorList.get(i).isSelect = false;
                            }
                        }
                        if (defaultBuildingId.equals("0")) {
                            floorLayout.setEnabled(false);
                        } else {
                            floorLayout.setEnabled(true);
                        }
                        if (buildingText.getText().toString().equals("全部楼栋")) {
                            buildingText.setTextColor(0xFF666666);
                        } else {
                            buildingText.setTextColor(0xFF4CAF50);
                        }
                        if (floorText.getText().toString().equals("全部楼层")) {
                            floorText.setTextColor(0xFF666666);
                        } else {
                            floorText.setTextColor(0xFF4CAF50);
                        }
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog(activity, "正在加载，请稍等...");
                        }
                        if (!loadingDialog.isShowing()) {
                            loadingDialog.show();
                        }
                        requestFirstPage();
                    }
                }
            });
            buildingLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buildingPopup.setWidth(UIUtils.dip2px(150));
                    buildingPopup.setHeight(UIUtils.dip2px(180));
                    // Entry 0 is the label slot, set to the current building label before showing.
                    buildingList.get(0).building = buildingText.getText().toString();
                    buildingPopup.showAsDropDown(buildingLayout, 0, -UIUtils.dip2px(25));
                }
            });
            // The reply (MARK_BUILDING_LIST) fills buildingList and shows the filter row.
            requestBuildingList();
        } else {
            chooseLayout.setVisibility(View.GONE);
            rootView.findViewById(R.id.ll_search).setVisibility(View.GONE);
            rootView.findViewById(R.id.ll_search_normal).setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new search dialog on each open, replacing the searchEditText, keywordFlexBox and
     * keywordTitleText fields, so the handler's keyword code always works on the newest dialog.
     * Two tabs switch between its content panes, and the keyword list is fetched after the dialog
     * is shown.
     */
    private void showSearchDialog() {
        final String username = BaseApplication.getPreferences().getString("username", "");
        final String password = BaseApplication.getPreferences().getString("password", "");
        View view = UIUtils.inflate(R.layout.dialog_search_order_info);
        keywordTitleText = view.findViewById(R.id.tv_key);
        ImageView closeImage = view.findViewById(R.id.iv_close_d);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                searchDialog.dismiss();
            }
        });
        TextView fixedTab = view.findViewById(R.id.tv_fixed);
        TextView defineTab = view.findViewById(R.id.tv_define);
        LinearLayout fixedLayout = view.findViewById(R.id.ll_content1);
        LinearLayout defineLayout = view.findViewById(R.id.ll_content2);
        fixedTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fixedLayout.setVisibility(View.VISIBLE);
                defineLayout.setVisibility(View.GONE);
                fixedTab.setBackgroundResource(R.drawable.shape_left_yes_c20);
                defineTab.setBackgroundResource(R.drawable.shape_right_no_c20);
                fixedTab.setTextColor(0xFFFFFFFF);
                defineTab.setTextColor(0xFF666666);
            }
        });
        defineTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fixedLayout.setVisibility(View.GONE);
                defineLayout.setVisibility(View.VISIBLE);
                fixedTab.setBackgroundResource(R.drawable.shape_left_no_c20);
                defineTab.setBackgroundResource(R.drawable.shape_right_yes_c20);
                fixedTab.setTextColor(0xFF666666);
                defineTab.setTextColor(0xFFFFFFFF);
            }
        });
        TextView searchText = view.findViewById(R.id.tv_search);
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input only shows a toast; otherwise the text becomes searchKeyword and
                // page one is reloaded through the keyword search.
                if (TextUtils.isEmpty(searchEditText.getText().toString())) {
                    UIUtils.showToastSafe("请输入搜索关键字！");
                } else {
                    searchKeyword = searchEditText.getText().toString();
                    searchInfoText.setText(searchKeyword);
                    clearSearchButton.setVisibility(View.VISIBLE);
                    searchDialog.dismiss();
                    reloadOrders();
                    hideKeyboard();
                }
            }
        });
        ImageView clearImage = view.findViewById(R.id.iv_close);
        clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditText.setText("");
            }
        });
        searchEditText = view.findViewById(R.id.et_search);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the input has text.
                if (!TextUtils.isEmpty(searchEditText.getText().toString())) {
                    clearImage.setVisibility(View.VISIBLE);
                } else {
                    clearImage.setVisibility(View.GONE);
                }
            }
        });
        keywordFlexBox = view.findViewById(R.id.flex_box);
        searchDialog = DialogUtils.BottomDialog2(activity, view);
        // Sizes the dialog to the display's full width and height.
        Display display = ((HomeActivity) activity).getWindow().getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, height);
        searchDialog.setContentView(view, lp);
        searchDialog.setCanceledOnTouchOutside(true);
        searchDialog.show();
        // Requested after show(), because the keyword reply is dropped unless the dialog is
        // showing.
        requestKeywords();
    }

    /**
     * Credentials default to null here; MARK_BUILDING_LIST handles the reply.
     */
    private void requestBuildingList() {
        String username = BaseApplication.getPreferences().getString("username", null);
        String password = BaseApplication.getPreferences().getString("password", null);
        String url = LewaimaiApi.getBuildingList;
        HashMap<String, String> postData = NormalRequest.NormalRequest(username, password, url);
        SendRequestToServicer.sendRequest(postData, url, requestHandler, MARK_BUILDING_LIST, activity);
    }

    private void requestKeywords() {
        String username = BaseApplication.getPreferences().getString("username", null);
        String password = BaseApplication.getPreferences().getString("password", null);
        String url = LewaimaiApi.getKeyWords;
        HashMap<String, String> postData = NormalRequest.NormalRequest(username, password, url);
        SendRequestToServicer.sendRequest(postData, url, requestHandler, MARK_KEYWORDS, activity);
    }

    /**
     * Keyword search with a fixed "1" argument. Its reply (MARK_SEARCH_ORDERS) replaces orderList
     * and turns paging off.
     */
    private void searchOrdersByKeyword(String keyword) {
        String username = BaseApplication.getPreferences().getString("username", null);
        String password = BaseApplication.getPreferences().getString("password", null);
        String url = LewaimaiApi.searchByKeyWord;
        HashMap<String, String> postData = NormalRequest.NormalKeyWordRequest(username, password, keyword, url, "1");
        SendRequestToServicer.sendRequest(postData, url, requestHandler, MARK_SEARCH_ORDERS, activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void reloadOrders() {
        requestFirstPage();
    }

    /**
     * Grabs a single order by id with a fixed "0" argument. The MARK_ROB_ORDER reply reloads page
     * one.
     */
    public void robOrder(String orderId) {
        loadCredentials();
        String url = LewaimaiApi.Tongcheng_Qiang;
        HashMap<String, String> postData = RobbeRequest.orderRequest(userName, userPassword, url, orderId, "0");
        SendRequestToServicer.sendRequest(postData, url, requestHandler, MARK_ROB_ORDER, activity);
    }

    //抢单确认提示
    private void showSingleRobConfirm(final String orderId) {
        // Confirmation before a single grab. Touching outside does not dismiss it; confirm closes
        // the dialog and then calls robOrder.
        final View rootView;
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_songda, null);
        final Dialog dialog = DialogUtils.centerDialog(activity, rootView);
        ((TextView) rootView.findViewById(R.id.tv_quit)).setText("取消");
        ((TextView) rootView.findViewById(R.id.tv_confirm)).setText("确定");
        ((TextView) rootView.findViewById(R.id.tv_tips1)).setText("确认抢单");
        ((TextView) rootView.findViewById(R.id.tv_tips2)).setText("是否要抢该订单？");
        ((TextView) rootView.findViewById(R.id.tv_tips3)).setVisibility(View.GONE);
        dialog.setCanceledOnTouchOutside(false);
        TextView closeImage = rootView.findViewById(R.id.tv_quit);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        TextView sureImage = rootView.findViewById(R.id.tv_confirm);
        sureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                robOrder(orderId);
            }
        });
        dialog.show();
    }

    //抢多个订单确认
    private void showBatchRobConfirm() {
        // Confirmation for a batch grab. On confirm it joins the bid of every selected building
        // row with commas and posts them to the batch endpoint.
        final View rootView;
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_songda, null);
        final Dialog dialog = DialogUtils.centerDialog(activity, rootView);
        ((TextView) rootView.findViewById(R.id.tv_quit)).setText("取消");
        ((TextView) rootView.findViewById(R.id.tv_confirm)).setText("确定");
        ((TextView) rootView.findViewById(R.id.tv_tips1)).setText("全部抢单");
        ((TextView) rootView.findViewById(R.id.tv_tips2)).setText("是否要全部抢单？");
        ((TextView) rootView.findViewById(R.id.tv_tips3)).setVisibility(View.GONE);
        dialog.setCanceledOnTouchOutside(false);
        TextView closeImage = rootView.findViewById(R.id.tv_quit);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        TextView sureImage = rootView.findViewById(R.id.tv_confirm);
        sureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                String result = "";
                for (int i = 0; i < tuancanOrders.size(); i++) {
                    boolean isSelect = tuancanOrders.get(i).isSelect;
                    if (isSelect) {
                        result += tuancanOrders.get(i).bid + ",";
                    }
                }
                // Removes the trailing comma: selected bids 5 and 9 build "5,9," and send "5,9".
                if (result.contains(",")) {
                    result = result.substring(0, result.length() - 1);
                }
                String url = LewaimaiApi.all_qiangdan;
                HashMap<String, String> postData = NormalRequest.NormalTuancanRequest(userName, userPassword, url, result);
                SendRequestToServicer.sendRequest(postData, url, requestHandler, MARK_ROB_ALL_TUANCAN, activity);
            }
        });
        dialog.show();
    }

    /**
     * Reloads credentials only while the cached password is empty, so a non-empty cached pair is
     * kept even if the preferences change.
     */
    private void loadCredentials() {
        if (TextUtils.isEmpty(userPassword)) {
            userPrefs = BaseApplication.getPreferences();
            userName = userPrefs.getString("username", null);
            userPassword = userPrefs.getString("password", null);
        }
    }

    /**
     * This request and the two below use the cached userName and userPassword without calling
     * loadCredentials first.
     */
    private void requestTuancanTypes() {
        String url = LewaimaiApi.get_build_type_order;
        HashMap<String, String> postData = NormalRequest.NormalOrderStatusRequest(userName, userPassword, url, "open");
        SendRequestToServicer.sendRequest(postData, url, requestHandler, MARK_TUANCAN_TYPES, activity);
    }

    private void requestTuancanOrders() {
        String url = LewaimaiApi.order_floor_static2;
        HashMap<String, String> postData = NormalRequest.NormalOrderStatusRequest(userName, userPassword, url, "open");
        SendRequestToServicer.sendRequest(postData, url, requestHandler, MARK_TUANCAN_ORDERS, activity);
    }

    private void requestShopOrders() {
        String url = LewaimaiApi.get_rb_by_shop2;
        HashMap<String, String> postData = NormalRequest.NormalRequest(userName, userPassword, url);
        SendRequestToServicer.sendRequest(postData, url, requestHandler, MARK_SHOP_ORDERS, activity);
    }

    /**
     * Refreshes the guard banner, switches between content and the unauthenticated view
     * (check_status "2" shows content), and stores two flags with synchronous commit:
     * is_open_building_type defaulting to "0" and is_show_courier_income_ranking to "1". For
     * delivery_type "1" it then updates the type tab the same way updateTypeTabs does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEvent userInfoEvent) {
        UserInfoResponse response = userInfoEvent.getData();
        if (response != null) {
            if (rootView != null) {
                // Hidden first, so the banner shows only when the check below passes for this new
                // info.
                goBuyLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(response.data.is_show_guard) && response.data.is_show_guard.equals("1") && !TextUtils.isEmpty(response.data.must_guard) && response.data.must_guard.equals("1") && (!response.data.guard_status.equals("2"))) {
                if (rootView != null) {
                    goBuyText = rootView.findViewById(R.id.tv_go_buy);
                    goBuyLayout = rootView.findViewById(R.id.ll_go_buy);
                    goBuyLayout.setVisibility(View.VISIBLE);
                    goBuyText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, InsureActivity.class);
                            startActivity(intent);
                        }
                    });
                }
            }
            if (response.data.check_status.equals("2")) {
                if (rootView != null) {
                    rootLayout.setVisibility(View.VISIBLE);
                    unauthView.setVisibility(View.GONE);
                }
            } else {
                if (rootView != null) {
                    rootLayout.setVisibility(View.GONE);
                    unauthView.setVisibility(View.VISIBLE);
                }
            }
            if (!TextUtils.isEmpty(response.data.is_open_building_type)) {
                userPrefs.edit().putString("is_open_building_type", response.data.is_open_building_type).commit();
            } else {
                userPrefs.edit().putString("is_open_building_type", "0").commit();
            }
            if (!TextUtils.isEmpty(response.data.is_show_courier_income_ranking)) {
                userPrefs.edit().putString("is_show_courier_income_ranking", response.data.is_show_courier_income_ranking).commit();
            } else {
                userPrefs.edit().putString("is_show_courier_income_ranking", "1").commit();
            }
            String deliveryType = userPrefs.getString("delivery_type", "0");
            if (deliveryType.equals("1")) {
                String isOpenType = userPrefs.getString("is_open_building_type", "0");
                if (isOpenType.equals("0")) {
                    louClassifyText.setVisibility(View.GONE);
                    isClassifyMode = false;
                } else {
                    louClassifyText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Replaces the group choices and applies the same more-than-three visibility rule used in
     * createContentView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NameBeansEvent event) {
        groupList.clear();
        groupList.addAll(event.getNameBeans());
        if (groupList.size() > 3) {
            groupLayout.setVisibility(View.VISIBLE);
        } else {
            groupLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View v) {
        // A tab switches only when it is not already active. It sets its own flag, clears the
        // other three, restyles through updateTypeTabs, then fetches that mode's data.
        switch (v.getId()) {
            case R.id.tv_floor_type:
                if (!isFloorTypeMode) {
                    isFloorTypeMode = true;
                    isListTypeMode = false;
                    isLouTypeMode = false;
                    isClassifyMode = false;
                    //改变标签
                    updateTypeTabs();
                    //在显示具体内容
                    refreshCurrentTab();
                }
                break;
            case R.id.tv_list_type:
                if (!isListTypeMode) {
                    isFloorTypeMode = false;
                    isListTypeMode = true;
                    isLouTypeMode = false;
                    isClassifyMode = false;
                    //改变标签
                    updateTypeTabs();
                    //在显示具体内容
                    refreshCurrentTab();
                }
                break;
            case R.id.tv_lou_classify_type:
                if (!isClassifyMode) {
                    isFloorTypeMode = false;
                    isListTypeMode = false;
                    isLouTypeMode = false;
                    isClassifyMode = true;
                    //改变标签
                    updateTypeTabs();
                    //在显示具体内容
                    refreshCurrentTab();
                }
                break;
            case R.id.tv_lou_type:
                if (!isLouTypeMode) {
                    isFloorTypeMode = false;
                    isListTypeMode = false;
                    isLouTypeMode = true;
                    isClassifyMode = false;
                    //改变标签
                    updateTypeTabs();
                    //在显示具体内容
                    refreshCurrentTab();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hides the soft keyboard using the search input's window token; called after the search
     * dialog closes.
     */
    private void hideKeyboard() {
        //隐藏键盘
        InputMethodManager systemService = (InputMethodManager) ((HomeActivity) activity).getSystemService(Context.INPUT_METHOD_SERVICE);
        systemService.showSoftInput(searchEditText, InputMethodManager.SHOW_FORCED);
        systemService.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }

    /**
     * Footer-path first page. It sets loadingMore, so the reply (MARK_ORDER_PAGE_FIRST) appends
     * rather than clears, and it sends flag "0" where requestFirstPage sends "1".
     */
    public void requestOrderPageOne() {
        loadingMore = true;
        pageIndex = 1;
        loadCredentials();
        String url = LewaimaiApi.Tongcheng_Open;
        HashMap<String, String> postData = PageIsNewRequest.PageIsNewRequest(userName, userPassword, url, "" + pageIndex, "0", selectedBuildingId, selectedGroupId);
        SendRequestToServicer.sendRequest(postData, url, requestHandler, MARK_ORDER_PAGE_FIRST, activity);
    }

    /**
     * Normal first page: loadingMore false and page 1. A non-empty keyword runs the search
     * instead. Without the views it sends nothing and only prints which checks failed.
     */
    public void requestFirstPage() {
        if (rootView != null && orderListView != null) {
            loadingMore = false;
            pageIndex = 1;
            loadCredentials();
            if (TextUtils.isEmpty(searchKeyword)) {
                // Shown again here because a search reply hides them.
                rootView.findViewById(R.id.btn_loadmore).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.tv_empty_info_des).setVisibility(View.VISIBLE);
                String url = LewaimaiApi.Tongcheng_Open;
                HashMap<String, String> postData = PageIsNewRequest.PageIsNewRequest(userName, userPassword, url, "" + pageIndex, "1", selectedBuildingId, selectedGroupId);
                SendRequestToServicer.sendRequest(postData, url, requestHandler, MARK_ORDER_PAGE_FIRST, activity);
            } else {
                searchOrdersByKeyword(searchKeyword);
            }
        } else {
            String backStr = "";
            if (rootView == null) {
                backStr += "false1";
            }
            if (orderListView == null) {
                backStr += "false2";
            }
            if (!getUserVisibleHint()) {
                backStr += "false3";
            }
            System.out.println("测试哈哈哈显示错误2" + backStr);
        }
    }

    /**
     * Asks for the page after pageIndex with flag "1". The reply (MARK_ORDER_PAGE_NEXT) increments
     * pageIndex only if rows came back.
     */
    public void requestNextPage() {
        loadCredentials();
        String url = LewaimaiApi.Tongcheng_Open;
        HashMap<String, String> postData = PageIsNewRequest.PageIsNewRequest(userName, userPassword, url, "" + (pageIndex + 1), "1", selectedBuildingId, selectedGroupId);
        SendRequestToServicer.sendRequest(postData, url, requestHandler, MARK_ORDER_PAGE_NEXT, activity);
    }

    /**
     * Same next-page request with flag "0", used after a footer load.
     */
    public void requestNextPageBrief() {
        loadCredentials();
        String url = LewaimaiApi.Tongcheng_Open;
        HashMap<String, String> postData = PageIsNewRequest.PageIsNewRequest(userName, userPassword, url, "" + (pageIndex + 1), "0", selectedBuildingId, selectedGroupId);
        SendRequestToServicer.sendRequest(postData, url, requestHandler, MARK_ORDER_PAGE_NEXT, activity);
    }

    /**
     * Sends the fetch for each mode flag that is set. The flags are tested separately, so no
     * request is sent if all are false.
     */
    public void refreshCurrentTab() {
        if (isFloorTypeMode) {
            reloadOrders();
        }
        if (isListTypeMode) {
            refreshShopOrders();
        }
        if (isLouTypeMode) {
            refreshTuancanOrders();
        }
        if (isClassifyMode) {
            requestTuancanTypes();
        }
    }

    /**
     * Fetches the building grid only once the grid exists. Otherwise it prints which checks
     * failed, false1 for the root view, false2 for the list and false3 for visibility.
     */
    public void refreshTuancanOrders() {
        if (rootView != null && shopGridView != null) {
            requestTuancanOrders();
        } else {
            String backStr = "";
            if (rootView == null) {
                backStr += "false1";
            }
            if (orderListView == null) {
                backStr += "false2";
            }
            if (!getUserVisibleHint()) {
                backStr += "false3";
            }
            System.out.println("测试哈哈哈显示错误1" + backStr);
        }
    }

    /**
     * Same guard as refreshTuancanOrders, applied to the shop grid request.
     */
    public void refreshShopOrders() {
        if (rootView != null && shopGridView != null) {
            requestShopOrders();
        } else {
            String backStr = "";
            if (rootView == null) {
                backStr += "false1";
            }
            if (orderListView == null) {
                backStr += "false2";
            }
            if (!getUserVisibleHint()) {
                backStr += "false3";
            }
            System.out.println("测试哈哈哈显示错误1" + backStr);
        }
    }

}
