/*
 * Shows the details of one errand order, fetched by its id, and lets the courier mark it delivered
 * or failed. onCreate takes the id from the launching intent (or saved state), reads the stored
 * username and password, and calls loadDetail. Every server reply comes back through
 * requestHandler, whose requestSuccess switches on the request mark. A detail reply fills the
 * views; a delivered or failed reply sets refresh flags in shared preferences and closes the
 * screen. Each request first shows its own LoadingDialog, and every handler callback dismisses
 * whichever of these is still showing; marking failure first requires a reason typed into a
 * dialog.
 */
package com.velnora.lewaimai.deliveryman.function.errand;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.base.MyBaseAdapter;
import com.velnora.lewaimai.deliveryman.function.takeout.TNavigateActivity;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.ErrandOrderIdRequest;
import com.velnora.lewaimai.deliveryman.javabean.OrderDetailErrandResponse;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.javabean.SetErrandOrderFailedRequest;
import com.velnora.lewaimai.deliveryman.utils.DialogUtils;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.utils.picutils.PhotoActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class ErrandOrderDetailActivity extends BaseActivity {
    /**
     * Request marks passed to sendRequest and handed back to requestSuccess, so one handler can
     * tell the replies apart: 1 is the detail load, 2 the delivered request, 3 the failed request.
     */
    private static final int MARK_DETAIL = 1;
    private static final int MARK_SUCCESS = 2;
    private static final int MARK_FAILED = 3;
    public static Handler handler;
    private TextView orderNumText;
    private TextView totalPriceText;
    private TextView deliveryFeeText;
    private TextView addressText;
    private TextView phoneText;
    private TextView timeText;
    private TextView customerNameText;
    private LinearLayout noteLayout;
    private LinearLayout freeNoteLayout;
    private LinearLayout contentLayout;
    private LinearLayout addServiceLayout;
    private LinearLayout freeAddServiceLayout;
    private TextView statusText;
    private View actionButtons;
    private TextView chargeTypeText;    //收费方式
    private View totalRow;
    /**
     * Each dialog is created just before its own request, so any of them may still be null when a
     * callback arrives; every dismissal in the handler checks for null and isShowing first.
     */
    private LoadingDialog detailDialog;
    private LoadingDialog successDialog;
    private LoadingDialog failDialog;
    /**
     * Created in onCreate and refilled by the detail reply; the handler relies on onCreate having
     * run before any reply arrives.
     */
    private ArrayList<OrderDetailErrandResponse.Note> notes;
    private ArrayList<OrderDetailErrandResponse.Addservice> addServices;
    private TextView noteText;

    /**
     * gridAdapter holds this same list instance, so clearing and refilling it and then calling
     * notifyDataSetChanged updates the grid without building a new adapter.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private GridAdapter gridAdapter = new GridAdapter(imageUrls);
    private LinearLayout goodsPicLayout;
    private GridView picGrid;

    /**
     * 订单的ID
     */
    public String orderId;
    /**
     * Read once in onCreate; username and password are then sent with every request this screen
     * makes.
     */
    private SharedPreferences prefs;
    private String username;
    private String password;
    /**
     * Set only by a detail reply; the route button reads the customer coordinates from it.
     */
    private OrderDetailErrandResponse.OrderDetailErrandInfo orderInfo;
    private Dialog reasonDialog;
    private EditText reasonEdit;

    /**
     * Opens the dialer with the number filled in through ACTION_DIAL, which needs no call
     * permission and leaves the user to press call; an empty number only shows a toast.
     */
    private void dial(final String number) {
        if (TextUtils.isEmpty(number)) {
            UIUtils.showToastSafe("当前号码为空");
            return;
        }
        Uri uri = Uri.parse("tel:" + number);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(intent);
    }

    /**
     * BaseHandler routes each outcome of SendRequestToServicer to one of these callbacks; the mark
     * given with the request selects the branch in requestSuccess.
     */
    private Handler requestHandler = new BaseHandler(this) {

        @Override
        public void onRequestError(Message msg) {
            // Any exception thrown while dismissing is swallowed, so a reply that arrives during
            // teardown cannot crash the screen.
            try {
                if (detailDialog != null && detailDialog.isShowing()) {
                    detailDialog.dismiss();
                }
                if (successDialog != null && successDialog.isShowing()) {
                    successDialog.dismiss();
                }
                if (failDialog != null && failDialog.isShowing()) {
                    failDialog.dismiss();
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            try {
                if (detailDialog != null && detailDialog.isShowing()) {
                    detailDialog.dismiss();
                }
                if (successDialog != null && successDialog.isShowing()) {
                    successDialog.dismiss();
                }
                if (failDialog != null && failDialog.isShowing()) {
                    failDialog.dismiss();
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            try {
                if (detailDialog != null && detailDialog.isShowing()) {
                    detailDialog.dismiss();
                }
                if (successDialog != null && successDialog.isShowing()) {
                    successDialog.dismiss();
                }
                if (failDialog != null && failDialog.isShowing()) {
                    failDialog.dismiss();
                }
            } catch (Exception e1) {

            }
            // On a JSON error, the request url, the raw reply text and the stored username are
            // attached to the crash report before the exception is posted; this sits in its own
            // try so a reporting failure is ignored.
            try {

                Bundle data = msg.getData();
                CrashReport.putUserData(ErrandOrderDetailActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ErrandOrderDetailActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(ErrandOrderDetailActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(ErrandOrderDetailActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {

            }
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            try {
                if (detailDialog != null && detailDialog.isShowing()) {
                    detailDialog.dismiss();
                }
                if (successDialog != null && successDialog.isShowing()) {
                    successDialog.dismiss();
                }
                if (failDialog != null && failDialog.isShowing()) {
                    failDialog.dismiss();
                }
            } catch (Exception e) {

            }
            // After a password error the login screen is opened; this screen is not finished and
            // stays on the back stack.
            startActivity(new Intent(ErrandOrderDetailActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_DETAIL:
                    // Gson parses the whole reply into OrderDetailErrandResponse; data carries
                    // every field shown below.
                    Gson gson = new Gson();
                    OrderDetailErrandResponse detailResponse = gson.fromJson(jsonObj.toString(), OrderDetailErrandResponse.class);
                    try {
                        if (detailDialog != null && detailDialog.isShowing()) {
                            detailDialog.dismiss();
                        }

                    } catch (Exception e) {

                    }

                    // A null response returns before any view is filled, so contentLayout is never
                    // made visible for it.
                    if (detailResponse == null) return;

                    orderInfo = detailResponse.data;

                    // Notes are cleared and refilled from the reply; with no notes the free
                    // placeholder row shows instead, otherwise each note becomes one row reading
                    // "title：value".
                    notes.clear();
                    //免费和收费部分
                    notes.addAll(orderInfo.note);
                    if (notes.size() <= 0) {
                        freeNoteLayout.setVisibility(View.VISIBLE);
                    } else {
                        freeNoteLayout.setVisibility(View.GONE);
                    }
                    View item;
                    for (int i = 0; i < notes.size(); i++) {
                        item = View.inflate(ErrandOrderDetailActivity.this, R.layout.item_order_fild3, null);
                        ((TextView) item.findViewById(R.id.tv_key)).setText(notes.get(i).title + "：");
                        ((TextView) item.findViewById(R.id.tv_value)).setText(notes.get(i).value);
                        noteLayout.addView(item);
                    }
                    //增值服务部分
                    addServices.clear();
                    addServices.addAll(orderInfo.addservice);
                    // With no added services, the free placeholder shows and both the service list
                    // and the total row are hidden; otherwise the opposite.
                    if (addServices.size() <= 0) {
                        freeAddServiceLayout.setVisibility(View.VISIBLE);
                        totalRow.setVisibility(View.GONE);
                        addServiceLayout.setVisibility(View.GONE);
                    } else {
                        freeAddServiceLayout.setVisibility(View.GONE);
                        addServiceLayout.setVisibility(View.VISIBLE);
                        totalRow.setVisibility(View.VISIBLE);
                    }
                    // Each added service becomes one row with its name and price, where a value of
                    // 5 displays as "￥5".
                    for (int i = 0; i < addServices.size(); i++) {
                        item = View.inflate(ErrandOrderDetailActivity.this, R.layout.item_order_fild4, null);
                        ((TextView) item.findViewById(R.id.tv_key)).setText(addServices.get(i).name);
                        ((TextView) item.findViewById(R.id.tv_value)).setText("￥" + addServices.get(i).value);
                        addServiceLayout.addView(item);
                    }
                    timeText.setText(detailResponse.data.init_date);
                    customerNameText.setText(detailResponse.data.customer_name);
                    addressText.setText(detailResponse.data.customer_address);
                    phoneText.setText(detailResponse.data.customer_phone);
                    statusText.setText(detailResponse.data.order_status);
                    deliveryFeeText.setText("￥" + detailResponse.data.delivery_fee);
                    orderNumText.setText(detailResponse.data.trade_no);
                    totalPriceText.setText("￥" + detailResponse.data.totalprice);
                    // The charge type also sets its colour and the second note line. For "货到付款"
                    // the text turns red and the note tells the courier to collect the service fee
                    // too. Any other type turns grey and says the fee was already paid online.
                    chargeTypeText.setText(detailResponse.data.charge_type);

                    //根据收费方式显示备注提示
                    if (detailResponse.data.charge_type.equalsIgnoreCase("货到付款")) {
                        chargeTypeText.setTextColor(0xffff0000);
                        noteText.setText("2.服务完成时，向顾客收取支付给第三方的费用，并收取本次服务的服务费。");
                    } else {
                        chargeTypeText.setTextColor(0xff666666);
                        noteText.setText("2.服务完成时，向顾客收取支付给第三方的费用，本次服务的服务费顾客已在线支付不再收取。");
                    }
                    // The delivered and failed buttons show only when the status text is exactly
                    // "已抢单"; any other status hides them, so neither request can be started.
                    if(detailResponse.data.order_status.equals("已抢单")){
                        actionButtons.setVisibility(View.VISIBLE);
                    }else{
                        actionButtons.setVisibility(View.GONE);
                    }
                    // Content appears only after all fields above are filled.
                    contentLayout.setVisibility(View.VISIBLE);

                    // express_images is a comma-separated list of URLs, so "a.jpg,b.jpg" yields
                    // two grid cells; an empty string hides the picture section.
                    if (TextUtils.isEmpty(orderInfo.express_images)){
                        goodsPicLayout.setVisibility(View.GONE);
                    }else {
                        goodsPicLayout.setVisibility(View.VISIBLE);
                        imageUrls.clear();
                        if (!TextUtils.isEmpty(orderInfo.express_images)) {
                            imageUrls.addAll(Arrays.asList(orderInfo.express_images.split(",")));
                        }
                        picGrid.setAdapter(gridAdapter);
                        gridAdapter.notifyDataSetChanged();

                        // Tapping a picture opens PhotoActivity with the whole URL list as a JSON
                        // array string under "imgs" and the tapped position under "ID".
                        picGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(ErrandOrderDetailActivity.this, PhotoActivity.class);
                                intent.putExtra("imgs", JSON.toJSONString(imageUrls));
                                intent.putExtra("ID", position);
                                startActivity(intent);
                            }
                        });
                    }


                    break;
                // After a delivered reply, two boolean flags are set in shared preferences before
                // finishing. The failed branch sets the "HB" flag too but "FA" instead of "SU", so
                // "HB" is set on both outcomes.
                case MARK_SUCCESS: {
                    try {
                        if (successDialog != null && successDialog.isShowing()) {
                            successDialog.dismiss();
                        }

                    } catch (Exception e) {

                    }
                    UIUtils.showToastSafe("操作成功");
                    prefs.edit().putBoolean("ErrandorderHBrefresh", true).apply();
                    prefs.edit().putBoolean("ErrandorderSUrefresh", true).apply();
                    finish();
                    break;
                }
                case MARK_FAILED: {
                    try {
                        if (failDialog != null && failDialog.isShowing()) {
                            failDialog.dismiss();
                        }

                    } catch (Exception e) {

                    }
                    UIUtils.showToastSafe("操作成功");
                    prefs.edit().putBoolean("ErrandorderHBrefresh", true).apply();
                    prefs.edit().putBoolean("ErrandorderFArefresh", true).apply();
                    finish();
                    break;
                }
            }
        }
    };

    /**
     * Does nothing when orderId is null; otherwise it shows the loading dialog and posts the id
     * with the credentials to the detail URL. The reply comes back as MARK_DETAIL.
     */
    private void loadDetail() {
        try {
            if (orderId != null) {
                detailDialog = new LoadingDialog(this, "正在加载，请稍等...");
                detailDialog.show();
                String url = LewaimaiApi.GET_ERRAND_DETAIL_URL;
                SendRequestToServicer.sendRequest(ErrandOrderIdRequest.ErrandOrderIdRequest(username, password, url, orderId), url, requestHandler, MARK_DETAIL, this);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 发送配送失败的请求，附带失败理由
     */
    private void sendFailedRequest(String failed_reason) {
        // The reason is never blank here, because the dialog's confirm button trims and checks it
        // before calling; the reply comes back as MARK_FAILED.
        try {
            failDialog = new LoadingDialog(this, "正在设置，请稍等…");
            failDialog.show();
            String url = LewaimaiApi.SEND_ERRAND_FAIL_URL;
            SendRequestToServicer.sendRequest(SetErrandOrderFailedRequest.SetErrandOrderFailedRequest(username, password, url, orderId, failed_reason), url, requestHandler, MARK_FAILED, this);
        } catch (Exception e) {

        }
    }

    /**
     * 发送送达成功的请求
     */
    private void sendSuccessRequest() {
        // Uses the same id-only request body as the detail load but posts to the success URL; the
        // reply comes back as MARK_SUCCESS.
        try {
            successDialog = new LoadingDialog(this, "正在设置，请稍等…");
            successDialog.show();
            String url = LewaimaiApi.SEND_ERRAND_SUCCESS_URL;
            SendRequestToServicer.sendRequest(ErrandOrderIdRequest.ErrandOrderIdRequest(username, password, url, orderId), url, requestHandler, MARK_SUCCESS, this);
        } catch (Exception e) {

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From API 19 on, the status and navigation bars are made translucent so the layout draws
        // behind them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // The order id from saved state is read first; the intent extra read further down replaces
        // it whenever an intent is present.
        if (savedInstanceState != null) orderId = savedInstanceState.getString("errand_order_id");
        setContentView(R.layout.activity_order_detail_errand);

        contentLayout = (LinearLayout) findViewById(R.id.ll_content2);
        actionButtons = findViewById(R.id.button);
        orderNumText = (TextView) findViewById(R.id.tv_order_num);
        totalPriceText = (TextView) findViewById(R.id.tv_totalprice);
        deliveryFeeText = (TextView) findViewById(R.id.id_shipment_money);
        addressText = (TextView) findViewById(R.id.e_customer_address);
        phoneText = (TextView) findViewById(R.id.e_customer_phone);
        timeText = (TextView) findViewById(R.id.e_tv_time);
        customerNameText = (TextView) findViewById(R.id.e_customer_name);
        statusText = (TextView) findViewById(R.id.e_shipment_status);
        //显示收费部分的表格的数据
        freeNoteLayout = (LinearLayout) findViewById(R.id.ll_free);
        noteLayout = (LinearLayout) findViewById(R.id.ll_price_change);
        //显示免费增值服务部分的表格的数据
        addServiceLayout = (LinearLayout) findViewById(R.id.ll_add_price_change);
        freeAddServiceLayout = (LinearLayout) findViewById(R.id.ll_add_free);
        //收费方式
        chargeTypeText = (TextView) findViewById(R.id.tv_charge);
        //增值服务
        totalRow = findViewById(R.id.tr_total);
        // This EditText comes from the activity layout; showReasonDialog reassigns the field to
        // the dialog's own EditText, which is the one the confirm button reads.
        reasonEdit = (EditText) findViewById(R.id.et_reason);
        noteText=(TextView) findViewById(R.id.tv_note);
        // The activity is the click listener for these views; onClick dispatches on the view id.
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.order_route).setOnClickListener(this);
        findViewById(R.id.call_phone).setOnClickListener(this);
        findViewById(R.id.btn_faild).setOnClickListener(this);
        findViewById(R.id.btn_succesed).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);


        goodsPicLayout = (LinearLayout) findViewById(R.id.ll_goods_pic);

        picGrid = (GridView) findViewById(R.id.beizhu_image);
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");

        // Both lists must exist before loadDetail, because the detail reply clears and refills
        // them.
        notes = new ArrayList<>();
        addServices = new ArrayList<>();

        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("errand_order_id");
        }
        // An empty or missing id sends no request at all.
        if (!TextUtils.isEmpty(orderId)) {
            loadDetail();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Stored under the same key that onCreate reads back.
        outState.putString("errand_order_id", orderId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_faild:
                showReasonDialog();
                break;
            case R.id.btn_succesed:
                sendSuccessRequest();
                break;
            case R.id.call_phone:
                //拨打顾客电话
                String phone = phoneText.getText().toString().trim();
                dial(phone);
                break;
            case R.id.order_route:
                // Opens navigation to the customer: mark "customer", the shown address, and
                // latitude and longitude from orderInfo, which only a detail reply sets.
                Intent intent = new Intent();
                intent.setClass(this, TNavigateActivity.class);
                intent.putExtra("mark", "customer");
                intent.putExtra("address", addressText.getText().toString().trim());
                intent.putExtra("latitude", orderInfo.customer_lat);
                intent.putExtra("longitude", orderInfo.customer_lng);
                startActivity(intent);
                break;
        }
    }

    /**
     * Shows one ImageView per picture URL and loads each image with Picasso; it keeps its own
     * reference to the list it was built with.
     */
    public class GridAdapter extends MyBaseAdapter {
        private ArrayList<String> urls;

        public class ViewHolder {
            public ImageView imageView;
        }

        public GridAdapter(ArrayList<String> mList) {
            super(mList);
            this.urls = mList;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A new cell is inflated only when no recycled view is passed in; otherwise its holder
            // is taken back from the view tag.
            if (view == null) {
                view = UIUtils.inflate(R.layout.item_published_grida);
                holder = new ViewHolder();
                holder.imageView = (ImageView) view.findViewById(R.id.item_grida_image);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Picasso loads the image asynchronously; reusing an ImageView replaces any earlier
            // load still pending for it.
            Picasso.with(ErrandOrderDetailActivity.this).load(urls.get(i)).into(holder.imageView);
            return view;
        }
    }

    /**
     * 展示输入取消理由的对话框
     */
    private void showReasonDialog() {
        // Builds a new centered dialog on every tap of the failed button.
        View v = UIUtils.inflate(R.layout.dialog_show_reason);
        reasonDialog = DialogUtils.centerDialog(this, v);
        Button cancel = (Button) v.findViewById(R.id.bt_cancel);
        Button confirm = (Button) v.findViewById(R.id.bt_confirm);
        reasonEdit = (EditText) v.findViewById(R.id.et_reason);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is trimmed; if it is blank, a toast asks for one and the dialog stays
                // open. Otherwise the failed request is sent and the dialog is closed.
                String reason = reasonEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(reason)) {
                    sendFailedRequest(reason);
                    reasonDialog.cancel();
                } else {
                    UIUtils.showToastSafe("请输入取消理由");
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without sending anything.
                reasonDialog.dismiss();
            }
        });
        reasonDialog.show();
    }
}
