/*
 * Shows a delivery rider the pickup cabinets and fixed drop-off stations for one store, and lets
 * them pick a cabinet or store at a fixed station. initData takes the store id and origin page
 * from the launching Intent and requests both lists. Each response comes back through
 * responseHandler, which refills the shared cabinets and fixedStations lists that the two adapters
 * read and then refreshes them. The two tab labels swap which adapter the single pull-to-refresh
 * list shows, and cabinetTabShown tracks which one that is. A successful fixed-station store, or
 * an OK result from the cabinet chooser, closes the screen.
 */
package com.velnora.lewaimai.deliveryman.function.qucangui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.FixedListInfo;
import com.velnora.lewaimai.deliveryman.javabean.FixedListResponse;
import com.velnora.lewaimai.deliveryman.javabean.FixedStoreRequest;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDRequest;
import com.velnora.lewaimai.deliveryman.javabean.QuCanGuiListBean;
import com.velnora.lewaimai.deliveryman.javabean.QuCanGuiListResponse;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class QuCanGuiListActivity extends BaseActivity {

    /**
     * Marks passed with each request and handed back to requestSuccess to pick the parsing branch;
     * REQUEST_QUCANGUI_LIST is also the request code used when the cabinet chooser is started for
     * a result.
     */
    private static final int REQUEST_QUCANGUI_LIST = 1;
    private static final int REQUEST_CABINET_AND_FIXED = 2;
    private static final int REQUEST_OTHER = 3;
    private static final int REQUEST_FIXED_STORE = 4;
    @BindView(R.id.mylistview)
    PullToRefreshListView mylistview;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.ll_fixed)
    LinearLayout ll_fixed;
    @BindView(R.id.tv_cabinet)
    TextView tv_cabinet;
    @BindView(R.id.tv_fixed)
    TextView tv_fixed;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.view_space)
    View view_space;


    private QuCanGuiListAdapter cabinetAdapter;
    private FixedListAdapter fixedAdapter;
    /**
     * Both lists are handed to their adapters by reference in initView, so the handler refills
     * them in place with clear and addAll rather than assigning new lists.
     */
    private List<QuCanGuiListBean> cabinets = new ArrayList<>();
    private List<FixedListInfo> fixedStations = new ArrayList<>();
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    /**
     * Shared by every request that shows progress. It is built only once, so its message is the
     * one given by whichever method creates it first; onRequestComplete hides it again.
     */
    private LoadingDialog loadingDialog;

    /**
     * Receives the outcome of requests sent from this screen; the mark given to sendRequest
     * selects the branch in requestSuccess.
     */
    private Handler responseHandler = new BaseHandler(this) {
        @Override
        public void onRequestComplete(Message msg) {
            // Clears both progress indicators in one place: the dialog shown by the dialog-loading
            // methods and the spinner started by a pull-down refresh. mylistview is null once the
            // view binding has been cleared, hence the check.
            super.onRequestComplete(msg);
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (mylistview != null) {
                mylistview.onRefreshComplete();
            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {

            switch (mark) {
                case REQUEST_QUCANGUI_LIST:
                    // Cabinet-only response: the list is replaced wholesale, and the root
                    // container is made visible once data has arrived.
                    QuCanGuiListResponse response1 = new Gson().fromJson(jsonObj.toString(), QuCanGuiListResponse.class);
                    cabinets.clear();
                    cabinets.addAll(response1.data);
                    cabinetAdapter.notifyDataSetChanged();
                    ll_root.setVisibility(View.VISIBLE);
                    break;
                case REQUEST_CABINET_AND_FIXED:
                    // The combined response carries both lists plus a flag. Both adapters are
                    // refreshed even though only one is attached, so switching tabs later shows
                    // current data.
                    FixedListResponse response2 = new Gson().fromJson(jsonObj.toString(), FixedListResponse.class);
                    cabinets.clear();
                    cabinets.addAll(response2.data.cabinet);
                    fixedStations.clear();
                    fixedStations.addAll(response2.data.fixed_station);
                    cabinetAdapter.notifyDataSetChanged();
                    fixedAdapter.notifyDataSetChanged();
                    // The fixed-station tab row is shown only when the server sends the string
                    // "1"; any other value hides it, overriding the VISIBLE set in initView.
                    if (response2.data.allow_fixed_station.equals("1")) {
                        ll_fixed.setVisibility(View.VISIBLE);
                    } else {
                        ll_fixed.setVisibility(View.GONE);
                    }
                    ll_root.setVisibility(View.VISIBLE);
                    break;
                case REQUEST_FIXED_STORE: //固定点位存餐
                    // Storing at a fixed station ends the flow, so the screen closes on success.
                    finish();
                    break;
            }
        }

        //登录失效的时候
        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // Opens the login screen without finishing this one.
            Intent intent = new Intent(QuCanGuiListActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void onRequestError(Message msg) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        @Override
        public void requstJsonError(Message msg, Exception e) {

        }

    };
    /**
     * Store id from the launching Intent; it goes into every request body and is forwarded to the
     * cabinet chooser.
     */
    private String storeId;
    /**
     * True while the cabinet adapter is attached. It starts true to match initView, and it gates
     * item clicks and tab switches.
     */
    private boolean cabinetTabShown = true;
    /**
     * Origin page, passed through unchanged to the cabinet chooser.
     */
    private String fromPage = "";

    /**
     * Sends the chosen fixed-station id together with storeId and the saved credentials. The
     * REQUEST_FIXED_STORE branch handles success by closing the screen.
     */
    private void sendFixedStore(String id) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "正在存餐，请稍等...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        // Credentials come from application preferences and are null if none were saved.
        String usernameStr = BaseApplication.getPreferences().getString("username", null);
        String passwordStr = BaseApplication.getPreferences().getString("password", null);
        String url = LewaimaiApi.fixedStore;

        HashMap<String, String> json = FixedStoreRequest.FixedStoreRequest(usernameStr, passwordStr, url, storeId, id);
        SendRequestToServicer.sendRequest(30, json, url, responseHandler, REQUEST_FIXED_STORE, QuCanGuiListActivity.this);
    }

    private void loadCabinetsWithDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "正在加载，请稍等...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        String usernameStr = BaseApplication.getPreferences().getString("username", null);
        String passwordStr = BaseApplication.getPreferences().getString("password", null);
        String url = LewaimaiApi.getAllQucanGui;

        HashMap<String, String> json = NormalIDRequest.NormalIDRequest(usernameStr, passwordStr, url, storeId);
        SendRequestToServicer.sendRequest(30, json, url, responseHandler, REQUEST_QUCANGUI_LIST, QuCanGuiListActivity.this);
    }

    private void reloadCabinets() {
        String usernameStr = BaseApplication.getPreferences().getString("username", null);
        String passwordStr = BaseApplication.getPreferences().getString("password", null);
        String url = LewaimaiApi.getAllQucanGui;

        HashMap<String, String> json = NormalIDRequest.NormalIDRequest(usernameStr, passwordStr, url, storeId);
        SendRequestToServicer.sendRequest(30, json, url, responseHandler, REQUEST_QUCANGUI_LIST, QuCanGuiListActivity.this);
    }

    /**
     * Pull-down refresh path. No dialog is shown because the list's own refresh header shows
     * progress, and onRequestComplete ends it.
     */
    private void requestCabinetAndFixed() {
        String usernameStr = BaseApplication.getPreferences().getString("username", null);
        String passwordStr = BaseApplication.getPreferences().getString("password", null);
        String url = LewaimaiApi.getQuCanAndFixed;

        HashMap<String, String> json = NormalIDRequest.NormalIDRequest(usernameStr, passwordStr, url, storeId);
        SendRequestToServicer.sendRequest(30, json, url, responseHandler, REQUEST_CABINET_AND_FIXED, QuCanGuiListActivity.this);
    }

    /**
     * Same request as requestCabinetAndFixed, but with the blocking dialog; initData uses it for
     * the first load.
     */
    private void loadCabinetAndFixedWithDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "正在加载，请稍等...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        String usernameStr = BaseApplication.getPreferences().getString("username", null);
        String passwordStr = BaseApplication.getPreferences().getString("password", null);
        String url = LewaimaiApi.getQuCanAndFixed;

        HashMap<String, String> json = NormalIDRequest.NormalIDRequest(usernameStr, passwordStr, url, storeId);
        SendRequestToServicer.sendRequest(30, json, url, responseHandler, REQUEST_CABINET_AND_FIXED, QuCanGuiListActivity.this);
    }


    @Override
    public void initData() {
        super.initData();
        // Both extras are read before the first request, since every request builds its body from
        // storeId.
        storeId = getIntent().getStringExtra("id");
        fromPage = getIntent().getStringExtra("from");

        loadCabinetAndFixedWithDialog();
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_qu_can_gui_list);
        ButterKnife.bind(this);
        // The list shows this layout whenever the attached adapter has no rows.
        mylistview.setEmptyView(empty);
        cabinetAdapter = new QuCanGuiListAdapter(cabinets = cabinets, this, cabinets);
        fixedAdapter = new FixedListAdapter(fixedStations = fixedStations, this, fixedStations);

        // The cabinet adapter is attached first, matching cabinetTabShown = true; the fixed
        // adapter is attached only when the fixed tab is tapped.
        mylistview.setAdapter(cabinetAdapter);
        // Only pull-from-start is enabled, so refreshing is done by pulling down, which reaches
        // onPullDownToRefresh.
        mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        // 加载文本提示
        mylistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        mylistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        mylistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");

        // 下拉刷新文本提示
        mylistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        mylistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        mylistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

        mylistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Reloads both lists in one request, without the dialog.
                requestCabinetAndFixed();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });

        mylistview.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // List positions run one ahead of the cabinets index (position 1 maps to
                    // cabinets.get(0)), hence position > 0 and position - 1. Clicks are ignored
                    // while the fixed tab is shown.
                    if (cabinetTabShown && position > 0 && position <= cabinets.size()) {
                        int small = Integer.parseInt(cabinets.get(position - 1).small);
                        int big = Integer.parseInt(cabinets.get(position - 1).big);
                        // Only a cabinet with free compartments opens the chooser. Small "0" and
                        // big "2" sum to 2 and proceed, while "0" and "0" do nothing. A value that
                        // is not a number throws, and the catch below drops the tap.
                        if (small + big != 0) {
                            Intent intent = new Intent(QuCanGuiListActivity.this, ChooseQuCanGuiActivity.class);
                            intent.putExtra("id", storeId);
                            intent.putExtra("cabinet_id", cabinets.get(position - 1).cabinet_id);
                            intent.putExtra("from", fromPage);
                            // Started for a result so that onActivityResult can close this list
                            // when the chooser returns RESULT_OK.
                            startActivityForResult(intent, REQUEST_QUCANGUI_LIST);
                        }
                    }
                } catch (Exception e) {

                }

            }
        });

        ll_fixed.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A completed pick in the chooser also closes this list; other request codes or results
        // leave it open.
        if (requestCode == REQUEST_QUCANGUI_LIST && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    @OnClick({R.id.rl_back, R.id.tv_cabinet, R.id.tv_fixed})
    public void onClick(View v) {
        // Each tab case acts only when switching away from the other tab, so a repeated tap on the
        // current tab changes nothing.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_cabinet:
                if (!cabinetTabShown) {
                    // Highlights the cabinet tab, greys the fixed tab, shows the tips text, hides
                    // the spacer, and reattaches the cabinet adapter.
                    cabinetTabShown = true;
                    tv_cabinet.setBackgroundColor(0xFF4CAF50);
                    tv_cabinet.setTextColor(0xFFFFFFFF);
                    tv_fixed.setBackgroundResource(R.drawable.shape_gray_c1);
                    tv_fixed.setTextColor(0xFF666666);
                    tv_tips.setVisibility(View.VISIBLE);
                    view_space.setVisibility(View.GONE);
                    mylistview.setAdapter(cabinetAdapter);
                }
                break;
            case R.id.tv_fixed:
                if (cabinetTabShown) {
                    // Mirror of the cabinet case, with the tips hidden and the spacer shown.
                    cabinetTabShown = false;
                    tv_fixed.setBackgroundColor(0xFF4CAF50);
                    tv_fixed.setTextColor(0xFFFFFFFF);
                    tv_cabinet.setBackgroundResource(R.drawable.shape_gray_c1);
                    tv_cabinet.setTextColor(0xFF666666);
                    mylistview.setAdapter(fixedAdapter);
                    tv_tips.setVisibility(View.GONE);
                    view_space.setVisibility(View.VISIBLE);
                    // The listener is installed again on each switch to this tab. The position it
                    // reports is used directly as an index into fixedStations, without the offset
                    // applied to cabinet item clicks.
                    fixedAdapter.setOnStorageClickListener(new FixedListAdapter.OnStorageClickListener() {
                        @Override
                        public void onStorageClick(int position) {
                            String id = fixedStations.get(position).id;
                            sendFixedStore(id);
                        }
                    });
                }
                break;
        }
    }
}
