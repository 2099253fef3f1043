/*
 * Shows, in a pull-to-refresh grid, the building entries of one category named by the launching
 * intent's "type", "type_id" and "type_name" extras, reloading them from the server on every
 * resume and every pull-down. A tap on a cell either toggles that entry's selection, while batch
 * mode is on, or opens a detail screen chosen by type. For "open" and "delivery", tv_all_qiang
 * enters batch mode, ll_op offers cancel or confirm, and a confirm dialog sends the selected bids
 * as one comma-joined string. Every server reply comes back through the handler, which tells the
 * requests apart by mark. A successful batch reply leaves batch mode and reloads the list.
 */
package com.velnora.lewaimai.deliveryman.function.takeout;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.function.takeout.adapter.TuanCanOrderAdapter;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.GetTuanCanResponse;
import com.velnora.lewaimai.deliveryman.javabean.NormalRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.DialogUtils;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class BuildingTypeActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.mygridview)
    PullToRefreshGridView mygridview;
    /**
     * Read from preferences in initData and sent with every request this screen makes.
     */
    private String username;
    private String password;
    private SharedPreferences prefs;

    /**
     * Marks passed to SendRequestToServicer and switched on in requestSuccess. LOAD_REQUEST and
     * GRAB_REQUEST are also reused as request codes for the detail screens started from the grid.
     */
    private static final int LOAD_REQUEST = 1;
    private static final int GRAB_REQUEST = 2;
    private static final int DELIVERY_REQUEST = 3;

    /**
     * Copied from intent extras in initData. Only "delivery", "pickup" and "open" get grid tap
     * handling; any other type gets no tap reaction and no batch button.
     */
    private String typeName;
    private String typeId;
    private String type;

    /**
     * Handed to the adapter and only ever cleared and refilled in place, so the adapter keeps
     * seeing the same list. The per-item canSelect and isSelect flags are the batch-mode state.
     */
    private ArrayList<GetTuanCanResponse.TuanCanOrderInfo> orders = new ArrayList<>();
    private TuanCanOrderAdapter adapter;

    /**
     * Entry button for batch mode; it is hidden while ll_op, the cancel and confirm bar, is shown,
     * and shown again when the bar is hidden.
     */
    @BindView(R.id.tv_all_qiang)
    TextView tv_all_qiang;

    @BindView(R.id.ll_op)
    LinearLayout ll_op;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    /**
     * Every reply ends a pull-down refresh. Only successful responses are handled; failures, JSON
     * errors and password errors are ignored, so the grid and the batch bar stay as they were.
     */
    private Handler handler = new BaseHandler(this) {
        @Override
        public void onRequestComplete(Message msg) {
            super.onRequestComplete(msg);
            mygridview.onRefreshComplete();
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // The reply is parsed into fresh item objects, so a reload also replaces every
            // canSelect and isSelect flag with whatever was parsed.
            if (mark == LOAD_REQUEST) {
                GetTuanCanResponse getTuanCanResponse = new Gson().fromJson(jsonObj.toString(), GetTuanCanResponse.class);
                orders.clear();
                orders.addAll(getTuanCanResponse.data.rows);
                adapter.notifyDataSetChanged();
            } else if (mark == GRAB_REQUEST) {
                UIUtils.showToastSafe("抢单成功");
                // A batch request succeeded, so batch mode ends: the bar is hidden, the entry
                // button returns, and the list is reloaded to show the server's new state.
                ll_op.setVisibility(View.GONE);
                tv_all_qiang.setVisibility(View.VISIBLE);
                refreshOrders();
            } else if (mark == DELIVERY_REQUEST) {
                UIUtils.showToastSafe("送达成功");
                ll_op.setVisibility(View.GONE);
                tv_all_qiang.setVisibility(View.VISIBLE);
                refreshOrders();
            }
        }

        @Override
        public void onRequestError(Message msg) {

        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again on return from any detail screen, so the grid is
        // refetched each time.
        refreshOrders();
    }


    @Override
    public void initData() {
        super.initData();
        prefs = BaseApplication.getPreferences();
        // A missing stored credential is sent as an empty string.
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");

        typeName = getIntent().getStringExtra("type_name");
        typeId = getIntent().getStringExtra("type_id");
        // type must be present, because later code calls type.equals on it without a null check.
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void initView() {
        super.initView();
        // The layout has to be set before ButterKnife.bind, since the binding looks the views up
        // in the window's decor view.
        setContentView(R.layout.activity_building_type);
        ButterKnife.bind(this);
        tv_title.setText(typeName);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In "delivery", canSelect is true only in batch mode, where a tap toggles the
                // selection. Outside batch mode, a tap opens that building's order list.
                if (type.equals("delivery")) {
                    if (orders.get(position).canSelect) {
                        orders.get(position).isSelect = !orders.get(position).isSelect;
                        adapter.notifyDataSetChanged();
                    } else {
                        Intent intent = new Intent(BuildingTypeActivity.this, TuanCanListActivity.class);
                        intent.putExtra("tuancan_id", orders.get(position).bid);
                        intent.putExtra("order_num", orders.get(position).order_num);
                        intent.putExtra("building_name", orders.get(position).building_name);
                        startActivityForResult(intent, LOAD_REQUEST);
                    }
                }
                // "pickup" never enters batch mode, so a tap always opens the shop screen with
                // type 2.
                if (type.equals("pickup")) {
                    Intent intent = new Intent(BuildingTypeActivity.this, ShopTaActivity.class);
                    intent.putExtra("tuancan_id", orders.get(position).bid);
                    intent.putExtra("shop_name", orders.get(position).building_name);
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, 2);
                }
                // Same split as "delivery": a tap toggles the selection in batch mode, and
                // otherwise opens ShopRbActivity with type 2.
                if (type.equals("open")) {
                    if (orders.get(position).canSelect) {
                        orders.get(position).isSelect = !orders.get(position).isSelect;
                        adapter.notifyDataSetChanged();
                    } else {
                        Intent intent = new Intent(BuildingTypeActivity.this, ShopRbActivity.class);
                        intent.putExtra("tuancan_id", orders.get(position).bid);
                        intent.putExtra("shop_name", orders.get(position).building_name);
                        intent.putExtra("type", 2);
                        startActivityForResult(intent, GRAB_REQUEST);
                    }
                }

            }
        });


        // The same list is passed as both list arguments, so the adapter reads and marks the items
        // this activity holds.
        adapter = new TuanCanOrderAdapter(orders, this, orders);
        mygridview.setAdapter(adapter);

        // Only pull-down refresh is enabled. getLoadingLayoutProxy(false, true) sets the end
        // (footer) labels and getLoadingLayoutProxy(true, false) sets the start (header) labels.
        mygridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mygridview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");// 刚上拉时，显示的提示
        mygridview.getLoadingLayoutProxy(false, true).setRefreshingLabel(
                "正在加载...");// 刷新时
        mygridview.getLoadingLayoutProxy(false, true).setReleaseLabel(
                "松开加载更多...");// 上拉达到一定距离时，显示的提示
        mygridview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        mygridview.getLoadingLayoutProxy(true, false).setRefreshingLabel(
                "正在刷新...");// 刷新时
        mygridview.getLoadingLayoutProxy(true, false).setReleaseLabel(
                "松开刷新...");// 下拉达到一定距离时，显示的提示


        mygridview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // A pull-down reloads the list; the handler ends the refresh animation when the
                // reply arrives.
                refreshOrders();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {

            }
        });

        // For "open", the batch button appears only when the stored allow_courier_batch_qiangdan
        // value is not "0", and a missing value counts as "0". For "delivery" it always appears,
        // with its label changed.
        tv_all_qiang.setVisibility(View.GONE);
        if (type.equals("open")) {
            if (!prefs.getString("allow_courier_batch_qiangdan", "0").equals("0")) {
                tv_all_qiang.setVisibility(View.VISIBLE);

            }
        }

        if (type.equals("delivery")) {
            tv_all_qiang.setVisibility(View.VISIBLE);
            tv_all_qiang.setText("批量送达");
        }
    }

    /**
     * The view binding routes clicks on these three ids here.
     */
    @OnClick({R.id.tv_all_qiang, R.id.tv_cancel, R.id.tv_sure})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_all_qiang:
                // With an empty list, a toast is shown and batch mode is not entered.
                if (orders.size() == 0) {
                    if (type.equals("open")) {
                        UIUtils.showToastSafe("暂无可抢单订单！");
                    }
                    if (type.equals("delivery")) {
                        UIUtils.showToastSafe("暂无可送达订单！");
                        tv_sure.setText("确定批量送达");
                    }
                    return;
                }
                // Entering batch mode clears every selection and makes every entry selectable, so
                // grid taps toggle instead of navigating.
                for (int i = 0; i < orders.size(); i++) {
                    orders.get(i).isSelect = false;
                    orders.get(i).canSelect = true;
                }
                if (type.equals("open")) {
                    tv_sure.setText("确定批量抢单");
                }
                if (type.equals("delivery")) {
                    tv_sure.setText("确定批量送达");
                }
                adapter.notifyDataSetChanged();
                tv_all_qiang.setVisibility(View.GONE);
                ll_op.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancel:
                // Cancelling resets both flags on every entry, so taps navigate again.
                for (int i = 0; i < orders.size(); i++) {
                    orders.get(i).isSelect = false;
                    orders.get(i).canSelect = false;
                }
                adapter.notifyDataSetChanged();
                tv_all_qiang.setVisibility(View.VISIBLE);
                ll_op.setVisibility(View.GONE);
                break;
            case R.id.tv_sure:
                // The confirm dialog opens only if at least one entry is selected.
                boolean flag = false;
                for (int i = 0; i < orders.size(); i++) {
                    if (orders.get(i).isSelect) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    if (type.equals("open")) {
                        UIUtils.showToastSafe("请选择抢单楼栋！");
                    }
                    if (type.equals("delivery")) {
                        UIUtils.showToastSafe("请选择送达楼栋！");
                    }
                    return;
                }
                showConfirmDialog();
                break;
        }
    }

    private void refreshOrders() {
        String url = LewaimaiApi.order_floor_static2;
        // The type and typeId from the intent pick which entries the server returns; the reply
        // arrives under LOAD_REQUEST.
        HashMap<String, String> request = NormalRequest.NormalOrderStatusTypeRequest(username, password, url, type, typeId);
        SendRequestToServicer.sendRequest(request, url, handler, LOAD_REQUEST, this);
    }

    private LoadingDialog loadingDialog;

    /**
     * Created lazily on the first call, and shown only if it is not already showing, so repeated
     * calls leave one dialog.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "正在设置，请稍后...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Builds a centred dialog whose title and prompt text depend on type. Its confirm button sends
     * the batch request.
     */
    private void showConfirmDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_songda, null);
        final Dialog dialog = DialogUtils.centerDialog(this, view);

        TextView tv_quit = (TextView) view.findViewById(R.id.tv_quit);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_quit.setText("取消");
        tv_confirm.setText("确定");
        if (type.equals("open")) {
            ((TextView) view.findViewById(R.id.tv_tips1)).setText("全部抢单");
            ((TextView) view.findViewById(R.id.tv_tips2)).setText("是否要全部抢单？");
        }
        if (type.equals("delivery")) {
            ((TextView) view.findViewById(R.id.tv_tips1)).setText("全部送达");
            ((TextView) view.findViewById(R.id.tv_tips2)).setText("是否要全部送达？");
        }
        ((TextView) view.findViewById(R.id.tv_tips3)).setVisibility(View.GONE);
        // Touching outside does not close the dialog, so it ends only through one of its two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);

        view.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The selected bids are joined with commas and the trailing comma is dropped. For
                // example, bids 12 and 15 give "12,15," and then "12,15".
                String ids = "";
                for (int i = 0; i < orders.size(); i++) {
                    if (orders.get(i).isSelect) {
                        ids = ids + orders.get(i).bid + ",";
                    }
                }
                if (ids.contains(",")) {
                    ids = ids.substring(0, ids.length() - 1);
                }
                // "open" posts the ids to all_qiangdan under GRAB_REQUEST, and "delivery" posts
                // them to setBuildSuccess under DELIVERY_REQUEST. The handler then leaves batch
                // mode and reloads.
                if (type.equals("open")) {
                    String url = LewaimaiApi.all_qiangdan;
                    HashMap<String, String> request = NormalRequest.NormalTuancanRequest(username, password, url, ids);
                    SendRequestToServicer.sendRequest(request, url, handler, GRAB_REQUEST, BuildingTypeActivity.this);
                }
                if (type.equals("delivery")) {
                    String url = LewaimaiApi.setBuildSuccess;
                    HashMap<String, String> request = NormalRequest.NormalTuancanRequest(username, password, url, ids);
                    SendRequestToServicer.sendRequest(request, url, handler, DELIVERY_REQUEST, BuildingTypeActivity.this);
                }

            }
        });
        dialog.show();
    }

}
