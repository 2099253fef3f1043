/*
 * Shows the full details of one errand delivery order and lets the courier mark it as delivered or
 * failed. onCreate takes the order id from the intent or saved state and the stored username and
 * password from shared preferences, then sends a detail request through the shared handler. The
 * handler's requestSuccess uses the request mark to decide what to do: a detail response fills the
 * customer, service, fee and picture views, while a success or fail response sets refresh flags
 * and closes the screen. The outcome buttons are shown only when the order status is "2". Each
 * request gets its own loading dialog, and the error callbacks dismiss whichever of them is
 * showing.
 */
package com.velnora.lewaimai.deliveryman.function.errand;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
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

/**
 * desc: 自定义配送详情页面
 */
public class DefineErrandOrderDetailActivity extends BaseActivity {
    /**
     * 控件
     */

    private TextView nameText;
    private TextView addressText;
    private TextView phoneText;
    private TextView totalText;
    private TextView initTimeText;
    private TextView orderNoText;
    private TextView payTypeText;
    private LinearLayout addressLayout;
    private LinearLayout phoneLayout;
    private TextView serveStatusText;
    private LinearLayout contentLayout;
    private LinearLayout feeContainer;

    private LinearLayout buttonLayout;
    private Button failedButton;
    private Button succeedButton;

    private LinearLayout goodsPicLayout;
    private GridView picGrid;

    /**
     * Preferences loaded in onCreate; they supply the credentials and receive the refresh flags
     * after a status change.
     */
    private SharedPreferences prefs;
    /**
     * Read once in onCreate and passed into every request this screen sends.
     */
    private String username;
    private String password;

    /**
     * Set from saved state and then the intent in onCreate; when null or empty no detail request
     * is sent.
     */
    public String errandOrderId;

    /**
     * Marks passed to sendRequest and handed back to requestSuccess, which switches on them to
     * tell the three requests apart.
     */
    private static final int DETAIL_REQUEST = 1;
    private static final int SUCCESS_REQUEST = 2;
    private static final int FAIL_REQUEST = 3;

    /**
     * One loading dialog per request kind, so the error callbacks can dismiss whichever one is
     * showing; each stays null until its request is first sent.
     */
    private LoadingDialog detailDialog;
    private LoadingDialog successDialog;
    private LoadingDialog failDialog;
    private Dialog reasonDialog;
    private EditText reasonInput;

    /**
     * 配送单数据
     */
    private OrderDetailErrandResponse.OrderDetailErrandInfo orderInfo;

    /**
     * Shared by reference with the adapter below, so clearing and refilling this list and then
     * calling notifyDataSetChanged refreshes the grid.
     */
    private ArrayList<String> images = new ArrayList<>();
    private GridAdapter adapter = new GridAdapter(images);

    /**
     * Receives the results of every request sent from this screen; BaseHandler dispatches to these
     * overrides, and only requestSuccess separates the requests by mark.
     */
    private Handler handler = new BaseHandler(DefineErrandOrderDetailActivity.this) {
        @Override
        public void onRequestError(Message msg) {
            // The callback does not say which request failed, so all three dialogs are checked;
            // the null checks cover dialogs never created, and any exception from dismissing is
            // swallowed.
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
            // After the dialogs close, the login screen is opened; this activity is not finished
            // and stays on the back stack.
            startActivity(new Intent(DefineErrandOrderDetailActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case DETAIL_REQUEST:
                    // Gson maps the whole reply onto the response bean; the order itself is read
                    // from its data field.
                    OrderDetailErrandResponse response = new Gson().fromJson(jsonObj.toString(), OrderDetailErrandResponse.class);
                    try {
                        if (detailDialog != null && detailDialog.isShowing()) {
                            detailDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }

                    // With no parsed response nothing is filled in; the loading dialog has already
                    // been dismissed above, so the screen just stays empty.
                    if (response == null) {
                        return;
                    }
                    orderInfo = response.data;

                    // The outcome buttons appear only for status "2"; any other value, including
                    // null, hides them because equals is called on the literal.
                    if ("2".equals(orderInfo.order_status)) {
                        buttonLayout.setVisibility(View.VISIBLE);
                    } else {
                        buttonLayout.setVisibility(View.GONE);
                    }
                    nameText.setText(orderInfo.customer_name);

                    // The address row is shown only for a non-empty address; tapping it opens
                    // navigation with mark "customer" and the customer coordinates.
                    if (!TextUtils.isEmpty(orderInfo.address)) {
                        addressText.setText(addLocationIcon(orderInfo.address));
                        addressLayout.setVisibility(View.VISIBLE);
                        addressLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, TNavigateActivity.class);
                                intent.putExtra("mark", "customer");
                                intent.putExtra("address", orderInfo.address);
                                intent.putExtra("latitude", orderInfo.customer_lat);
                                intent.putExtra("longitude", orderInfo.customer_lng);
                                startActivity(intent);
                            }
                        });
                    } else {
                        addressLayout.setVisibility(View.GONE);
                    }


                    // The phone row is hidden when there is no number; otherwise tapping it hands
                    // the number to callPhone.
                    if (!TextUtils.isEmpty(orderInfo.customer_phone)) {
                        phoneText.setText(orderInfo.customer_phone);
                        phoneLayout.setVisibility(View.VISIBLE);
                        phoneLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callPhone(orderInfo.customer_phone);
                            }
                        });

                    } else {
                        phoneLayout.setVisibility(View.GONE);
                    }

                    // Cleared first so the rows reflect only this response and a repeated load
                    // cannot duplicate them.
                    contentLayout.removeAllViews();
                    // Each service content entry becomes one title/value row, with a full-width
                    // colon appended to the title.
                    for (OrderDetailErrandResponse.ServiceContent content : orderInfo.service_content) {
                        View view = View.inflate(DefineErrandOrderDetailActivity.this, R.layout.item_service_selction, null);
                        TextView nameText = (TextView) view.findViewById(R.id.tv_name);
                        TextView valueText = (TextView) view.findViewById(R.id.tv_selection);
                        nameText.setText(content.title + "：");
                        valueText.setText(content.value);
                        // -2 is WRAP_CONTENT for both width and height; the 8dp top margin spaces
                        // consecutive rows.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                        params.setMargins(0, UIUtils.dip2px(8), 0, 0);
                        view.setLayoutParams(params);
                        contentLayout.addView(view);
                    }

                    // Fee rows are added in a fixed order: coupon, base fee, the three add_fee
                    // parts, added services, individual fees, note fees, then tip.
                    feeContainer.removeAllViews();

                    // The coupon row needs is_coupon "1" and a value that parses above zero; for
                    // example "3.5" shows as minus ￥3.5, while "0" adds no row. The raw string is
                    // displayed without reformatting.
                    if ("1".equals(orderInfo.is_coupon) && !TextUtils.isEmpty(orderInfo.coupon_value) && Float.parseFloat(orderInfo.coupon_value) > 0) {
                        View couponView = View.inflate(DefineErrandOrderDetailActivity.this, R.layout.view_detail_fee, null);
                        TextView nameText = couponView.findViewById(R.id.tv_name);
                        TextView valueText = couponView.findViewById(R.id.tv_value);
                        nameText.setText("优惠");
                        valueText.setText("-￥" + orderInfo.coupon_value);
                        feeContainer.addView(couponView);
                    }

                    // The base fee row is added only when delivery_fee is non-empty and parses
                    // above zero.
                    if (!TextUtils.isEmpty(orderInfo.delivery_fee) && Float.parseFloat(orderInfo.delivery_fee) > 0) {
                        View baseFeeView = View.inflate(DefineErrandOrderDetailActivity.this, R.layout.view_detail_fee, null);
                        TextView baseNameText = baseFeeView.findViewById(R.id.tv_name);
                        TextView baseValueText = baseFeeView.findViewById(R.id.tv_value);
                        baseNameText.setText("基础费用");
                        baseValueText.setText("￥" + orderInfo.delivery_fee);
                        feeContainer.addView(baseFeeView);
                    }

                    //基础跑腿费
                    if (orderInfo.add_fee != null && orderInfo.add_fee.base_delivery_fee != null && Float.parseFloat(orderInfo.add_fee.base_delivery_fee) > 0) {
                        // This and the next three add_fee rows check add_fee and the specific part
                        // for null before parsing, and they use the smaller fee row layout.
                        View pathFeeView = View.inflate(DefineErrandOrderDetailActivity.this, R.layout.view_detail_fee_small, null);
                        TextView pathNameText = pathFeeView.findViewById(R.id.tv_name);
                        TextView pathValueText = pathFeeView.findViewById(R.id.tv_value);
                        pathNameText.setText("基础跑腿费");
                        pathValueText.setText("￥" + orderInfo.add_fee.base_delivery_fee);
                        feeContainer.addView(pathFeeView);
                    }

                    //特殊时段费
                    if (orderInfo.add_fee != null && orderInfo.add_fee.time_period != null && Float.parseFloat(orderInfo.add_fee.time_period.fee) > 0) {
                        // Time period surcharge row, added only when its fee parses above zero.
                        View periodFeeView = View.inflate(DefineErrandOrderDetailActivity.this, R.layout.view_detail_fee_small, null);
                        TextView periodNameText = periodFeeView.findViewById(R.id.tv_name);
                        TextView periodValueText = periodFeeView.findViewById(R.id.tv_value);
                        periodNameText.setText("特殊时段费");
                        periodValueText.setText("￥" + orderInfo.add_fee.time_period.fee);
                        feeContainer.addView(periodFeeView);
                    }

                    //重量附加费
                    if (orderInfo.add_fee != null && orderInfo.add_fee.weight != null && Float.parseFloat(orderInfo.add_fee.weight.fee) > 0) {
                        // Weight surcharge row; the label embeds weight.num as the number of
                        // kilograms.
                        View weightFeeView = View.inflate(DefineErrandOrderDetailActivity.this, R.layout.view_detail_fee_small, null);
                        TextView weightNameText = weightFeeView.findViewById(R.id.tv_name);
                        TextView weightValueText = weightFeeView.findViewById(R.id.tv_value);
                        weightNameText.setText("重量附加费（" + orderInfo.add_fee.weight.num + "公斤）");
                        weightValueText.setText("￥" + orderInfo.add_fee.weight.fee);
                        feeContainer.addView(weightFeeView);
                    }

                    //快递服务费
                    if (orderInfo.add_fee != null && orderInfo.add_fee.express_period != null && Float.parseFloat(orderInfo.add_fee.express_period.fee) > 0) {
                        // Express surcharge row; the label embeds express_period.num as the number
                        // of parcels.
                        View expressFeeView = View.inflate(DefineErrandOrderDetailActivity.this, R.layout.view_detail_fee_small, null);
                        TextView expressNameText = expressFeeView.findViewById(R.id.tv_name);
                        TextView expressValueText = expressFeeView.findViewById(R.id.tv_value);
                        expressNameText.setText("快递服务费（" + orderInfo.add_fee.express_period.num + "件快递）");
                        expressValueText.setText("￥" + orderInfo.add_fee.express_period.fee);
                        feeContainer.addView(expressFeeView);

                    }

                    //增加费用
                    if (orderInfo.addservice.size() > 0) {
                        // Every added service gets a row whatever its value, including zero,
                        // unlike the fixed fees above.
                        for (OrderDetailErrandResponse.Addservice service : orderInfo.addservice) {
                            View addView = View.inflate(DefineErrandOrderDetailActivity.this, R.layout.view_detail_fee, null);
                            TextView addNameText = addView.findViewById(R.id.tv_name);
                            TextView addValueText = addView.findViewById(R.id.tv_value);
                            addNameText.setText(service.name);
                            addValueText.setText("￥" + service.value);
                            feeContainer.addView(addView);
                        }
                    }

                    //个性费用
                    if (orderInfo.individuation_fee.size() > 0) {
                        // Individual fee entries are listed by title and value, one row each with
                        // no amount check.
                        for (OrderDetailErrandResponse.GeXingService service : orderInfo.individuation_fee) {
                            View geXingView = View.inflate(DefineErrandOrderDetailActivity.this, R.layout.view_detail_fee, null);
                            TextView geXingNameText = geXingView.findViewById(R.id.tv_name);
                            TextView geXingValueText = geXingView.findViewById(R.id.tv_value);
                            geXingNameText.setText(service.title);
                            geXingValueText.setText("￥" + service.value);
                            feeContainer.addView(geXingView);
                        }
                    }

                    //备注服务费
                    if (orderInfo.note_special.size() > 0) {
                        // Note surcharge entries use the same entry type and row layout as the
                        // individual fees.
                        for (OrderDetailErrandResponse.GeXingService service : orderInfo.note_special) {
                            View beiZhuView = View.inflate(DefineErrandOrderDetailActivity.this, R.layout.view_detail_fee, null);
                            TextView beiZhuNameText = beiZhuView.findViewById(R.id.tv_name);
                            TextView beiZhuValueText = beiZhuView.findViewById(R.id.tv_value);
                            beiZhuNameText.setText(service.title);
                            beiZhuValueText.setText("￥" + service.value);
                            feeContainer.addView(beiZhuView);
                        }
                    }

                    // The tip row appears only when tip parses above zero.
                    if (!TextUtils.isEmpty(orderInfo.tip) && Float.parseFloat(orderInfo.tip) > 0) {
                        View tipView = View.inflate(DefineErrandOrderDetailActivity.this, R.layout.view_detail_fee, null);
                        TextView tipNameText = tipView.findViewById(R.id.tv_name);
                        TextView tipValueText = tipView.findViewById(R.id.tv_value);
                        tipNameText.setText("小费");
                        tipValueText.setText("￥" + orderInfo.tip);
                        feeContainer.addView(tipView);
                    }

                    // The total and the remaining order fields are shown as the raw strings from
                    // the response.
                    totalText.setText("￥" + orderInfo.totalprice);
                    initTimeText.setText(orderInfo.init_time);
                    orderNoText.setText(orderInfo.trade_no);
                    payTypeText.setText(orderInfo.charge_type);
                    serveStatusText.setText(orderInfo.server_state);

                    // express_images is a comma-separated list; for example "a.jpg,b.jpg" splits
                    // into two grid cells, and an empty value hides the whole picture section.
                    if (TextUtils.isEmpty(orderInfo.express_images)) {
                        goodsPicLayout.setVisibility(View.GONE);
                    } else {
                        goodsPicLayout.setVisibility(View.VISIBLE);
                        images.clear();
                        if (!TextUtils.isEmpty(orderInfo.express_images)) {
                            images.addAll(Arrays.asList(orderInfo.express_images.split(",")));
                        }
                        // The adapter already wraps the images list, so setting it and notifying
                        // makes the grid draw the new entries.
                        picGrid.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        picGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // The viewer receives the whole list as a JSON array string under
                                // "imgs" and the tapped position under "ID".
                                Intent intent = new Intent(DefineErrandOrderDetailActivity.this, PhotoActivity.class);
                                intent.putExtra("imgs", JSON.toJSONString(images));
                                intent.putExtra("ID", i);
                                startActivity(intent);
                            }
                        });
                    }

                    break;
                // On a successful delivery update the dialog closes, a toast is shown, two refresh
                // flags are set and the screen finishes.
                case SUCCESS_REQUEST:
                    try {
                        if (successDialog != null && successDialog.isShowing()) {
                            successDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    UIUtils.showToastSafe("操作成功");
                    // Each flag is written in its own edit and applied asynchronously; the "HB"
                    // flag is set after both outcomes.
                    prefs.edit().putBoolean("ErrandorderHBrefresh", true).apply();
                    prefs.edit().putBoolean("ErrandorderSUrefresh", true).apply();
                    finish();
                    break;
                // The fail outcome follows the same steps but sets the "FA" flag instead of the
                // "SU" flag.
                case FAIL_REQUEST:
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
            } catch (Exception e2) {
            }
            try {
                // The request url comes from the message data, the raw reply from msg.obj and the
                // username from preferences; failures while reporting are swallowed.
                Bundle data = msg.getData();
                CrashReport.putUserData(DefineErrandOrderDetailActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(DefineErrandOrderDetailActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(DefineErrandOrderDetailActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(DefineErrandOrderDetailActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
        }
    };

    /**
     * 准备去拨打电话
     *
     * @param number
     */
    private void callPhone(String number) {
        // An empty or null number only shows a toast, and nothing is dialed.
        if (TextUtils.isEmpty(number)) {
            UIUtils.showToastSafe("当前号码为空");
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Uri uri = Uri.parse("tel:" + number);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(intent);
    }

    /**
     * Shows the loading dialog and sends the detail request tagged DETAIL_REQUEST; the reply is
     * rendered later by requestSuccess on the handler.
     */
    private void loadOrderDetail() {
        try {
            // A null id skips the request silently; onCreate calls this only for a non-empty id.
            if (errandOrderId != null) {
                detailDialog = new LoadingDialog(DefineErrandOrderDetailActivity.this, "正在加载，请稍等...");
                detailDialog.show();
                SendRequestToServicer.sendRequest(ErrandOrderIdRequest.ErrandOrderIdRequest(username, password, LewaimaiApi.GET_ERRAND_DETAIL_URL, errandOrderId), LewaimaiApi.GET_ERRAND_DETAIL_URL, handler, DETAIL_REQUEST, DefineErrandOrderDetailActivity.this);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends the fail request carrying the typed reason, tagged FAIL_REQUEST; each call replaces
     * failDialog with a new dialog.
     */
    private void sendFailed(String reason) {
        try {
            failDialog = new LoadingDialog(DefineErrandOrderDetailActivity.this, "正在设置，请稍等…");
            failDialog.show();
            SendRequestToServicer.sendRequest(SetErrandOrderFailedRequest.SetErrandOrderFailedRequest(username, password, LewaimaiApi.SEND_ERRAND_FAIL_URL, errandOrderId, reason), LewaimaiApi.SEND_ERRAND_FAIL_URL, handler, FAIL_REQUEST, DefineErrandOrderDetailActivity.this);
        } catch (Exception e) {
        }
    }

    /**
     * Sends the success request for the current order with no confirmation step, tagged
     * SUCCESS_REQUEST.
     */
    private void sendSuccess() {
        try {
            successDialog = new LoadingDialog(DefineErrandOrderDetailActivity.this, "正在设置，请稍等…");
            successDialog.show();
            SendRequestToServicer.sendRequest(ErrandOrderIdRequest.ErrandOrderIdRequest(username, password, LewaimaiApi.SEND_ERRAND_SUCCESS_URL, errandOrderId), LewaimaiApi.SEND_ERRAND_SUCCESS_URL, handler, SUCCESS_REQUEST, DefineErrandOrderDetailActivity.this);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the reason dialog each time it is opened; a new input field replaces the previous
     * reasonInput.
     */
    private void showReasonDialog() {
        View view = UIUtils.inflate(R.layout.dialog_show_reason);
        reasonDialog = DialogUtils.centerDialog(this, view);
        Button cancelButton = (Button) view.findViewById(R.id.bt_cancel);
        Button confirmButton = (Button) view.findViewById(R.id.bt_confirm);
        reasonInput = (EditText) view.findViewById(R.id.et_reason);
        confirmButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The reason is trimmed, so input made only of spaces is rejected with a
                        // toast and the dialog stays open.
                        String reason = reasonInput.getText().toString().trim();
                        if (!TextUtils.isEmpty(reason)) {
                            // The fail request starts before the dialog is cancelled, so its
                            // loading dialog appears as the reason dialog closes.
                            sendFailed(reason);
                            reasonDialog.cancel();
                        } else {
                            UIUtils.showToastSafe("请输入取消理由");
                        }
                    }
                }
        );

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog; no request is sent.
                reasonDialog.dismiss();
            }
        });
        reasonDialog.show();
    }

    /**
     * 添加地址前面的小图标
     *
     * @param address
     * @return
     */
    public SpannableString addLocationIcon(String address) {
        // Two spaces are appended and the icon span covers the second one, so the icon sits after
        // the address with one space between; for "Main St" (7 chars) the text is 9 chars and the
        // icon takes index 8.
        SpannableString spannableString = new SpannableString(address + "  ");
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_location_detail);
        // The icon is drawn at 16 by 18 dp regardless of the drawable's own size.
        drawable.setBounds(0, 0, UIUtils.dip2px(16), UIUtils.dip2px(18));
        ImageSpan span = new ImageSpan(drawable);
        spannableString.setSpan(span, address.length() + 1, address.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_faild:
                showReasonDialog();
                break;
            case R.id.btn_succesed:
                sendSuccess();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 19 and above the status and navigation bars are made translucent so the layout
        // can extend behind them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // Restores the id after re-creation; the intent extra read below replaces it whenever an
        // intent is present.
        if (savedInstanceState != null) {
            //可能onCreate会重启
            errandOrderId = savedInstanceState.getString("errand_order_id");
        }
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_order_define_detail);
        nameText = (TextView) findViewById(R.id.tv_name);
        addressText = (TextView) findViewById(R.id.tv_address);
        phoneText = (TextView) findViewById(R.id.tv_phone);
        totalText = (TextView) findViewById(R.id.tv_total);
        initTimeText = (TextView) findViewById(R.id.tv_init_time);
        orderNoText = (TextView) findViewById(R.id.tv_order_no);
        payTypeText = (TextView) findViewById(R.id.tv_pay_type);
        addressLayout = (LinearLayout) findViewById(R.id.ll_address);
        phoneLayout = (LinearLayout) findViewById(R.id.ll_phone);
        serveStatusText = (TextView) findViewById(R.id.tv_serve_status);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        feeContainer = (LinearLayout) findViewById(R.id.ll_fee_container);
        buttonLayout = (LinearLayout) findViewById(R.id.ll_button);
        failedButton = (Button) findViewById(R.id.btn_faild);
        succeedButton = (Button) findViewById(R.id.btn_succesed);
        // Both outcome buttons and the back arrow are routed to this activity's onClick.
        failedButton.setOnClickListener(this);
        succeedButton.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        goodsPicLayout = findViewById(R.id.ll_goods_pic);
        picGrid = findViewById(R.id.beizhu_image);
        if (getIntent() != null) {
            this.errandOrderId = getIntent().getStringExtra("errand_order_id");
        }
        // Nothing is loaded without an order id, leaving the views at their layout defaults.
        if (!TextUtils.isEmpty(errandOrderId)) {
            loadOrderDetail();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putString("errand_order_id", this.errandOrderId);
    }

    /**
     * Backs the picture grid with one image cell per entry in the images list, reusing recycled
     * cells through a holder stored in the view tag.
     */
    public class GridAdapter extends MyBaseAdapter {
        private ArrayList<String> images;

        public GridAdapter(ArrayList<String> mList) {
            super(mList);
            this.images = mList;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // A recycled cell already carries its holder in its tag, so inflation and the lookup
            // happen only for new cells.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = UIUtils.inflate(R.layout.item_published_grida);
                viewHolder = new ViewHolder();
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.item_grida_image);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Picasso loads each entry as an image location and fills the cell asynchronously.
            Picasso.with(DefineErrandOrderDetailActivity.this).load(images.get(i)).into(viewHolder.imageView);
            return convertView;
        }

        public class ViewHolder {
            public ImageView imageView;
        }
    }
}
