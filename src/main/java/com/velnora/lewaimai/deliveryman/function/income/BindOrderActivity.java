/*
 * Lets a delivery user bind an order, either by typing its number or by searching with another
 * number and picking a row from the results, and then acts on the server's reply. The typed number
 * and any picked row both end in scanOrder, which posts the number with the stored username and
 * password. The search goes through searchOrder, and its reply fills the list. The shared handler
 * switches each reply on the mark sent with its request. A scan reply with code "1" sets an
 * activity result carrying the order's fields. Any other code opens a dialog whose confirm button
 * fetches the current location and posts it under MARK_SET.
 */
package com.velnora.lewaimai.deliveryman.function.income;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.function.qucangui.QuCanGuiListActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.adapter.TakeOutBindAdapter;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDRequest;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDSRequest;
import com.velnora.lewaimai.deliveryman.javabean.OrderHashBeanResponse;
import com.velnora.lewaimai.deliveryman.javabean.ScanCodeResponse;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.DialogUtils;
import com.velnora.lewaimai.deliveryman.utils.GetNowLocation;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class BindOrderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created on first use in showLoading and reused after that; it is dismissed when any request
     * completes or the location lookup fails.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void initData() {
        super.initData();
        // initView hands this adapter to the ListView and sets its row listener, so initData must
        // have run before initView or those calls hit a null adapter.
        adapter = new TakeOutBindAdapter(orderList, this, orderList);
    }

    /**
     * Each request is sent with one of these marks, and requestSuccess switches on the mark it
     * gets back, so the three values must stay distinct.
     */
    public static final int MARK_SCAN=122;
    public static final int MARK_SET=123;
    public static final int MARK_SEARCH=155;

    @Override
    public void initView() {
        // ButterKnife.bind must follow setContentView because it looks the views up in the layout
        // just set; every @BindView field, including et_order_no used on the next line, is null
        // until then.
        setContentView(R.layout.activity_bind_order);
        ButterKnife.bind(this);
        et_order_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The commit button is enabled only when the trimmed text is non-empty, so input
                // of only spaces keeps it disabled; the commit handler sends that same trimmed
                // text.
                if (TextUtils.isEmpty(et_order_no.getText().toString().trim())) {
                    tv_commit.setEnabled(false);
                    tv_commit.setTextColor(0xff999999);
                    tv_commit.setBackgroundResource(R.drawable.shape_no_sure);
                } else {
                    tv_commit.setEnabled(true);
                    tv_commit.setTextColor(0xffffffff);
                    tv_commit.setBackgroundResource(R.drawable.shape_green_bg2);
                }
            }
        });
        list.setAdapter(adapter);
        adapter.setRobbeListener(new TakeOutBindAdapter.TakeOutRobbeListener() {
            @Override
            public void onRobbe(int position) {
                // The preference defaults to "0" when it was never stored; "0" binds the row's
                // order at once, while any other value first asks through showGrabDialog, which
                // calls scanOrder only on confirm.
                if (BaseApplication.getPreferences().getString("is_show_qiangdan_alert", "0").equals("0")) {
                    scanOrder(orderList.get(position).order_no);
                } else {
                    showGrabDialog(orderList.get(position).order_no);
                }
            }
        });
    }

    @BindView(R.id.et_order_no)
    EditText et_order_no;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_trade_no)
    TextView tv_trade_no;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.et_no)
    EditText et_no;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.empty)
    View empty;
    /**
     * False shows ll_1, the typed-number input; true shows ll_2, the search box and result list;
     * only switchTabs reads it after a tab click sets it.
     */
    private boolean tradeNoMode = false;
    private TakeOutBindAdapter adapter;
    /**
     * Filled only by MARK_SEARCH replies and emptied after every MARK_SCAN reply; the adapter's
     * row positions index into this list.
     */
    private ArrayList<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orderList = new ArrayList<>();


    @Override
    @OnClick({R.id.rl_back, R.id.tv_commit, R.id.tv_order_no, R.id.tv_trade_no, R.id.tv_search})
    public void onClick(View view) {
        // Only the five ids listed in @OnClick reach here, routed by the generated binding's click
        // listeners.
        switch (view.getId()) {
            case R.id.rl_back:
                hideKeyboard();
                finish();
                break;
            case R.id.tv_commit:
                scanOrder(et_order_no.getText().toString().trim());
                hideKeyboard();
                break;
            case R.id.tv_order_no:
                tradeNoMode = false;
                switchTabs();
                break;
            case R.id.tv_trade_no:
                tradeNoMode = true;
                switchTabs();
                break;
            case R.id.tv_search:
                // Unlike the commit path, the search text is not trimmed, so input of only spaces
                // passes this check and is sent as typed.
                if (!TextUtils.isEmpty(et_no.getText().toString())) {
                    searchOrder(et_no.getText().toString());
                } else {
                    UIUtils.showToastSafe("请输入订单编号！");
                }
                hideKeyboard();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * 切换模式
     */
    private void switchTabs() {
        // Exactly one tab is drawn green with white text and only its panel is visible, so
        // switching never leaves both ll_1 and ll_2 shown.
        if (tradeNoMode) {
            tv_trade_no.setBackgroundColor(0xff4caf50);
            tv_trade_no.setTextColor(Color.WHITE);
            tv_order_no.setBackgroundResource(R.drawable.shape_gray_c1);
            tv_order_no.setTextColor(0xff666666);
            ll_1.setVisibility(View.GONE);
            ll_2.setVisibility(View.VISIBLE);
        } else {
            tv_order_no.setBackgroundColor(0xff4caf50);
            tv_order_no.setTextColor(Color.WHITE);
            tv_trade_no.setBackgroundResource(R.drawable.shape_gray_c1);
            tv_trade_no.setTextColor(0xff666666);
            ll_2.setVisibility(View.GONE);
            ll_1.setVisibility(View.VISIBLE);
        }
    }


    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 单号查询
     *
     * @param orderno
     */
    private void searchOrder(String orderno) {

        // Credentials default to null when never stored and are passed unchanged into the request.
        String username = BaseApplication.getPreferences().getString("username", null);
        String password = BaseApplication.getPreferences().getString("password", null);
        String url = LewaimaiApi.searchOrder;
        SendRequestToServicer.sendRequest(NormalIDSRequest.NormalTradeRequest(username, password, url, orderno), url, handler,
                MARK_SEARCH, this);

    }

    /**
     * 确认送达 需要位置
     *
     * @param orderId
     */
    private void bindOrderWithLocation(final String orderId) {
        // Made final so the location callback below can read them once the location arrives.
        final String username = BaseApplication.getPreferences().getString("username", null);
        final String password = BaseApplication.getPreferences().getString("password", null);
        // The loading dialog stays up across the location lookup; fail dismisses it, and otherwise
        // onRequestComplete dismisses it after the MARK_SET request ends.
        showLoading();
        GetNowLocation.getInstance(this).getLocation(new GetNowLocation.GetLocationListener() {
            @Override
            public void location(String mnLatitude, String mnLongitude) {
                String url = LewaimaiApi.Tongcheng_set_Suc;
                SendRequestToServicer.sendRequest(NormalIDSRequest.NormalIDSRequest(username, password, url, orderId, mnLatitude, mnLongitude), url, handler,
                        MARK_SET, BindOrderActivity.this);
            }

            @Override
            public void fail(String msg) {
                dismissLoading();
                UIUtils.showToastSafe(msg);
            }
        });


    }


    private void showLoading() {
        // The null check creates the dialog only once; the isShowing check keeps a second call
        // from showing it again while it is already up.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "正在设置，请稍后...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Every request in this screen reports here, and BaseHandler chooses which callback below
     * runs.
     */
    private Handler handler = new BaseHandler(this) {

        @Override
        public void onRequestError(Message msg) {

        }

        @Override
        public void onRequestComplete(Message msg) {
            // Dismisses the loading dialog whatever the mark; only bindOrderWithLocation shows it,
            // and dismissLoading does nothing when it is not showing.
            super.onRequestComplete(msg);
            dismissLoading();
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_SCAN:
                    ScanCodeResponse bean = new Gson().fromJson(jsonObj.toString(), ScanCodeResponse.class);
                    // Code "1" shows the success toast and returns the order fields. Otherwise a
                    // cabinet_type of "0" or "3" opens the deliver dialog as type 1, which hides
                    // the tv_cuncan button, and any other value opens type 2, which shows it.
                    if(bean.data.code.equals("1")){
                        UIUtils.showToastSafe("订单绑定成功");
                        // the takeout tab opens the bound order's tab when this screen closes
                        setResult(RESULT_OK, new Intent().putExtra("id", bean.data.order_id).putExtra("phone", bean.data.phone)
                                .putExtra("status", bean.data.status).putExtra("order_no", bean.data.order_no).putExtra("trade_no", bean.data.trade_no));
                    }else {
                        if(bean.data.cabinet_type.equals("0")||bean.data.cabinet_type.equals("3")){
                            showDeliverDialog(1, bean.data.order_id);
                        }else {
                            showDeliverDialog(2, bean.data.order_id);
                        }
                    }
                    // Runs after either outcome: the search results and both inputs are cleared,
                    // and clearing et_order_no fires its watcher, which disables the commit button
                    // again.
                    orderList.clear();
                    adapter.notifyDataSetChanged();
                    et_no.setText("");
                    et_order_no.setText("");
                    break;
                case MARK_SET:
                    UIUtils.showToastSafe("设置成功！");
                    break;

                case MARK_SEARCH:
                    // The list is rebuilt from this reply alone, so results from an earlier search
                    // never linger.
                    OrderHashBeanResponse response=new Gson().fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                    orderList.clear();
                    if (response.data.rows.size() > 0) {
                        orderList.addAll(response.data.rows);
                    }
                    // With no rows, the empty view replaces the list and its text is set to say no
                    // order was found; otherwise the list is shown.
                    if (orderList.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        list.setVisibility(View.GONE);
                        ((TextView) empty.findViewById(R.id.tv_empty_info)).setText("未找到订单");
                    } else {
                        empty.setVisibility(View.GONE);
                        list.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                    break;


            }
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            // Reports the parse exception with the request url, the raw message object and the
            // stored username; any exception raised while reporting is swallowed so the handler
            // itself does not throw.
            try {
                Bundle bundle = msg.getData();

                CrashReport.putUserData(BindOrderActivity.this,"location","网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(BindOrderActivity.this,"url",bundle.getString("url"));
                CrashReport.putUserData(BindOrderActivity.this,"content",msg.obj+"");
                CrashReport.putUserData(BindOrderActivity.this,"username", BaseApplication.getPreferences().getString("username",""));
                CrashReport.postCatchedException(e);
            } catch (Exception e2) {

            }

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {


        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // A password error opens LoginActivity on top of this screen without finishing it.
            Intent intent = new Intent(BindOrderActivity.this, LoginActivity.class);
            startActivity(intent);
        }


    };

    /**
     * Holds the most recent deliver dialog; each showDeliverDialog call replaces it, and that
     * dialog's buttons dismiss it through this field.
     */
    private Dialog dialog;

    /**
     * 显示发货扫描的结果
     *
     * @param type
     */
    private void showDeliverDialog(int type, final String orderId) {
        // The dialog is shown before its content is set; the content is later sized to the full
        // display.
        dialog = new Dialog(this, R.style.dialogTransparent);
        dialog.show();
        View view = UIUtils.inflate(R.layout.dialog_qucangui);
        ((TextView) view.findViewById(R.id.tv_bind)).setText("确认送达");
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location lookup starts before the dialog closes; its own loading dialog then
                // takes over the screen.
                bindOrderWithLocation(orderId);
                dialog.dismiss();
            }
        });
        // Type 1 hides tv_cuncan. Type 2 shows it and wires it to open QuCanGuiListActivity with
        // the order id under the key "id".
        if (type == 1) {
            view.findViewById(R.id.tv_cuncan).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.tv_cuncan).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tv_cuncan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BindOrderActivity.this, QuCanGuiListActivity.class);
                    intent.putExtra("id", orderId);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
        }
        // The layout params use the display's width and height in pixels, so the transparent-style
        // dialog spans the whole screen.
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        dialog.setContentView(view, params);
    }

    /**
     * Confirmation shown before binding an order picked from the search list; it is used only when
     * the preference checked in onRobbe is not "0".
     */
    private void showGrabDialog(final String orderNo) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_songda, null);
        final Dialog songdaDialog = DialogUtils.centerDialog(this, view);
        TextView tv_quit = (TextView) view.findViewById(R.id.tv_quit);
        tv_quit.setText("取消");
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_confirm.setText("确定");
        TextView tv_tips1 = (TextView) view.findViewById(R.id.tv_tips1);
        tv_tips1.setText("确认抢单");
        TextView tv_tips2 = (TextView) view.findViewById(R.id.tv_tips2);
        tv_tips2.setText("是否要抢该订单？");
        TextView tv_tips3 = (TextView) view.findViewById(R.id.tv_tips3);
        tv_tips3.setVisibility(View.GONE);
        // Touching outside does not close it, so only the cancel or confirm button can dismiss it.
        songdaDialog.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (songdaDialog.isShowing()) {
                    songdaDialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (songdaDialog.isShowing()) {
                    songdaDialog.dismiss();
                }
                // Binding starts only after the dialog is dismissed, and only from confirm; cancel
                // just closes the dialog.
                scanOrder(orderNo);
            }
        });
        songdaDialog.show();
    }

    private void hideKeyboard() {
        // Both inputs are handled because either one may hold focus, depending on which tab is
        // active; each is hidden by that field's own window token.
        InputMethodManager imm2 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm2.showSoftInput(et_order_no, 2);
        imm2.hideSoftInputFromWindow(et_order_no.getWindowToken(), 0); //强制隐藏键盘

        InputMethodManager imm3 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm3.showSoftInput(et_no, 2);
        imm3.hideSoftInputFromWindow(et_no.getWindowToken(), 0); //强制隐藏键盘


    }

    /**
     * 扫描订单绑定
     * @param no
     */
    public void scanOrder(String no) {
        // Public entry for binding by order number, called from the commit button, from a list row
        // directly or from the grab dialog's confirm; the reply arrives under MARK_SCAN.
        final String username = BaseApplication.getPreferences().getString("username", null);
        final String password = BaseApplication.getPreferences().getString("password", null);
        String url = LewaimaiApi.TongChengScan;
        SendRequestToServicer.sendRequest(NormalIDRequest.NormalIDRequest(username, password, url, no), url, handler,
                MARK_SCAN, this);
    }
}
