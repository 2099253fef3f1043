/*
 * Shows one errand order's details to a delivery person and lets them move the order forward or
 * cancel it on the server. onCreate reads the stored username and password and the order id, binds
 * the views and fires the detail request. Every request goes through SendRequestToServicer with a
 * mark constant, and the shared handler routes each reply by that mark. The detail reply fills the
 * text views, rebuilds the service and fee rows, and sets up address navigation, dialing and a
 * photo grid. It also sets orderState, which decides whether the main button sends a pick-up
 * request or a success request. Success and failure replies set refresh flags in shared
 * preferences and close the screen; error replies dismiss the loading dialogs, and a password
 * error also opens the login screen.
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
import android.view.Window;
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
 * Errand order detail screen. View clicks come through the onClick override of BaseActivity, and
 * server replies come through the anonymous BaseHandler held in handler.
 */
public class QueenErrandOrderDetailActivity extends BaseActivity {

    /**
     * Request marks: each is passed to sendRequest and handed back to the handler callbacks so
     * requestSuccess can tell which request a reply belongs to. All four values must stay
     * distinct.
     */
    private static final int MARK_DETAIL = 1;
    private static final int MARK_SUCCESS = 2;
    private static final int MARK_FAILED = 3;
    private static final int MARK_PICKUP = 4;

    private TextView typeView;
    private TextView addressView;//地址
    private TextView phoneView;//电话
    private TextView serveTimeView;//服务时间
    private TextView serveDurationView;//服务时长
    private TextView memoView;//备注
    private TextView totalView;//金额
    private TextView initTimeView;//下单时间
    private TextView orderNoView;//订单号
    private TextView payTypeView;//支付方式
    private TextView serveStatusView;//服务状态
    private TextView queenNameView;
    private Button failedButton;//取消
    private Button queenButton;
    public LinearLayout feeContainer;
    public LinearLayout serveContainer;
    public LinearLayout addressLayout;
    public LinearLayout phoneLayout;
    public LinearLayout buttonLayout;
    private LinearLayout goodsPicLayout;
    private GridView imageGrid;//取件照片
    /**
     * Order id, read from the launching intent or from saved state. requestDetail and every action
     * request send it to the server.
     */
    public String errandOrderId;

    /**
     * Application-wide preferences. They supply the login credentials and receive the refresh
     * flags after a successful action.
     */
    private SharedPreferences prefs;
    /**
     * Credentials read once in onCreate and attached to every request; they are empty strings if
     * nothing is stored.
     */
    private String username;
    private String password;
    /**
     * Last parsed detail payload. The address and phone click listeners read it later, so it must
     * be assigned before those listeners can fire.
     */
    private OrderDetailErrandResponse.OrderDetailErrandInfo orderDetail;
    /**
     * Controls what the main button does: "0" sends a pick-up request, and any other value sends a
     * success request. Every detail reply resets it, and only order_status "2" with
     * delivery_status "1" sets it to "0".
     */
    private String orderState = "1";
    private Dialog reasonDialog;
    private EditText reasonEdit;
    /**
     * One loading dialog per request kind, so each success branch can dismiss only its own dialog.
     */
    private LoadingDialog detailLoading;
    private LoadingDialog successLoading;
    private LoadingDialog failLoading;

    /**
     * Photo URLs shown in the grid. It is declared before gridAdapter so the list already exists
     * when the adapter initializer captures it, and both share this one instance.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    private GridAdapter gridAdapter = new GridAdapter(imageList);

    /**
     * Opens the dialer with the number filled in. ACTION_DIAL does not place the call itself, so
     * no call permission is needed. A null or empty number shows a toast instead.
     */
    private void callPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToastSafe("当前号码为空");
            return;
        }
        // 用intent启动拨打电话
        Uri uri = Uri.parse("tel:" + phone);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(intent);
    }

    /**
     * Loads the order detail. The reply arrives in handler.requestSuccess with MARK_DETAIL, and
     * errors go to the handler's error callbacks, which dismiss detailLoading. Nothing is sent
     * while errandOrderId is null.
     */
    private void requestDetail() {

        try {
            if (errandOrderId != null) {

                // A new dialog with an empty message is created on each call; the handler
                // dismisses whichever instance the field holds at that moment.
                detailLoading = new LoadingDialog(this, "");
                detailLoading.show();
                SendRequestToServicer.sendRequest(
                        ErrandOrderIdRequest.ErrandOrderIdRequest(username, password, LewaimaiApi.GET_ERRAND_DETAIL_URL, errandOrderId),
                        LewaimaiApi.GET_ERRAND_DETAIL_URL, handler, MARK_DETAIL, QueenErrandOrderDetailActivity.this);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Reports the order as failed together with the reason typed by the user. It is only called
     * from the reason dialog after the reason has been checked as non-empty. The reply comes back
     * with MARK_FAILED.
     */
    private void requestSetFailed(String reason) {

        try {
            failLoading = new LoadingDialog(QueenErrandOrderDetailActivity.this, "正在设置，请稍等…");
            failLoading.show();
            SendRequestToServicer.sendRequest(
                    SetErrandOrderFailedRequest.SetErrandOrderFailedRequest(username, password, LewaimaiApi.SEND_ERRAND_FAIL_URL, errandOrderId, reason),
                    LewaimaiApi.SEND_ERRAND_FAIL_URL, handler, MARK_FAILED, QueenErrandOrderDetailActivity.this);
        } catch (Exception e) {
        }

    }

    /**
     * Reports the order as completed. It is reached from the main button whenever orderState is
     * not "0", and the reply comes back with MARK_SUCCESS.
     */
    private void requestSetSuccess() {
        try {
            successLoading = new LoadingDialog(this, "正在设置，请稍等…");
            successLoading.show();
            SendRequestToServicer.sendRequest(
                    ErrandOrderIdRequest.ErrandOrderIdRequest(username, password, LewaimaiApi.SEND_ERRAND_SUCCESS_URL, errandOrderId),
                    LewaimaiApi.SEND_ERRAND_SUCCESS_URL, handler, MARK_SUCCESS, QueenErrandOrderDetailActivity.this);
        } catch (Exception e) {
        }


    }

    /**
     * Builds a fresh centered dialog on every call and stores it in reasonDialog, so the confirm
     * listener always closes the dialog it belongs to.
     */
    private void showReasonDialog() {
        View view = UIUtils.inflate(R.layout.dialog_show_reason);
        reasonDialog = DialogUtils.centerDialog(this, view);
        Button cancelButton = (Button) view.findViewById(R.id.bt_cancel);
        Button confirmButton = (Button) view.findViewById(R.id.bt_confirm);
        reasonEdit = (EditText) view.findViewById(R.id.et_reason);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed first, so input made only of spaces counts as empty: it
                // shows the prompt toast and sends nothing.
                String reason = reasonEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(reason)) {
                    // The request starts before the dialog closes; the failLoading dialog shown by
                    // requestSetFailed then stays on screen until the reply arrives.
                    requestSetFailed(reason);
                    reasonDialog.cancel();
                } else {
                    UIUtils.showToastSafe("请输入取消理由");
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reasonDialog.dismiss();
            }
        });
        reasonDialog.show();
    }

    /**
     * Appends a location icon to the address. Two spaces are added and the ImageSpan covers only
     * the second one, so a one-space gap remains before the icon. For "abc" the string becomes
     * "abc  " (length 5) and the span covers [4,5). The icon is drawn 16×18 dp, converted to
     * pixels.
     */
    public SpannableString addLocationIcon(String location) {
        SpannableString sb = new SpannableString(location + "  ");
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_location_detail);
        drawable.setBounds(0, 0, UIUtils.dip2px(16), UIUtils.dip2px(18));
        ImageSpan span = new ImageSpan(drawable);
        sb.setSpan(span, location.length() + 1, location.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * Shared reply handler for all four requests. The error callbacks dismiss all three loading
     * dialogs, because requestError and requstJsonError receive no mark and the other two ignore
     * it. Only requestSuccess branches on the mark.
     */
    private Handler handler = new BaseHandler(this) {
        @Override
        public void onRequestError(Message msg) {
            try {
                if (detailLoading != null && detailLoading.isShowing()) {
                    detailLoading.dismiss();
                }
                if (successLoading != null && successLoading.isShowing()) {
                    successLoading.dismiss();
                }
                if (failLoading != null && failLoading.isShowing()) {
                    failLoading.dismiss();
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            try {
                if (detailLoading != null && detailLoading.isShowing()) {
                    detailLoading.dismiss();
                }
                if (successLoading != null && successLoading.isShowing()) {
                    successLoading.dismiss();
                }
                if (failLoading != null && failLoading.isShowing()) {
                    failLoading.dismiss();
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            try {
                if (detailLoading != null && detailLoading.isShowing()) {
                    detailLoading.dismiss();
                }
                if (successLoading != null && successLoading.isShowing()) {
                    successLoading.dismiss();
                }
                if (failLoading != null && failLoading.isShowing()) {
                    failLoading.dismiss();
                }
            } catch (Exception e) {
            }
            // After the dialogs are closed, the login screen is opened on top of this one; this
            // activity is not finished.
            startActivity(new Intent(QueenErrandOrderDetailActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {

            switch (mark) {
                case MARK_DETAIL:
                    Gson gson = new Gson();
                    // Gson maps the whole reply object; orderDetail is taken from its data field.
                    OrderDetailErrandResponse orderDetailErrandResponse = gson.fromJson(jsonObj.toString(), OrderDetailErrandResponse.class);
                    try {
                        // The detail dialog is dismissed before the null check, so the spinner
                        // also closes when parsing yields nothing.
                        if (detailLoading != null && detailLoading.isShowing()) {
                            detailLoading.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    if (orderDetailErrandResponse == null) {
                        return;
                    }
                    orderDetail = orderDetailErrandResponse.data;

                    // Order state decides the buttons. Status "2" shows the button row, and
                    // delivery_status "1" relabels the main button and sets orderState to "0"
                    // (pick-up). Any other status hides the row. A missing status leaves the row's
                    // visibility unchanged and resets orderState to "1".
                    if (!TextUtils.isEmpty(orderDetail.order_status)) {
                        if ("2".equals(orderDetail.order_status)) {
                            buttonLayout.setVisibility(View.VISIBLE);
                            if ("1".equals(orderDetail.delivery_status)) {
                                queenButton.setText("去排队");
                                orderState = "0";
                            } else {
                                queenButton.setText("确认成功");
                                orderState = "1";
                            }
                        } else {
                            buttonLayout.setVisibility(View.GONE);
                            orderState = "1";
                        }
                    } else {
                        orderState = "1";
                    }
                    typeView.setText(orderDetail.category_name);
                    // Rows are removed first so a repeated detail load replaces the service rows
                    // instead of adding to them; each service_content entry becomes one
                    // title/value row.
                    serveContainer.removeAllViews();
                    for (OrderDetailErrandResponse.ServiceContent serviceContent : orderDetail.service_content) {
                        View serveView = View.inflate(QueenErrandOrderDetailActivity.this, R.layout.item_service_selction, null);
                        TextView serveName = (TextView) serveView.findViewById(R.id.tv_name);
                        TextView serveValue = (TextView) serveView.findViewById(R.id.tv_selection);
                        serveName.setText(serviceContent.title + "：");
                        serveValue.setText(serviceContent.value);
                        serveContainer.addView(serveView);
                    }
                    // The address row is shown and made clickable only when an address exists. A
                    // click opens navigation with the mark "customer" and the order's
                    // from_lat/from_lng coordinates.
                    if (!TextUtils.isEmpty(orderDetail.address)) {
                        addressView.setText(addLocationIcon(orderDetail.address));
                        addressLayout.setVisibility(View.VISIBLE);
                        addressLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(QueenErrandOrderDetailActivity.this.context, TNavigateActivity.class);
                                intent.putExtra("mark", "customer");
                                intent.putExtra("address", orderDetail.address);
                                intent.putExtra("latitude", orderDetail.from_lat);
                                intent.putExtra("longitude", orderDetail.from_lng);
                                startActivity(intent);
                            }
                        });
                    } else {
                        addressLayout.setVisibility(View.GONE);
                    }

                    // The phone row is shown only when a customer phone exists; a click passes
                    // that number to callPhone.
                    if (!TextUtils.isEmpty(orderDetail.customer_phone)) {
                        phoneView.setText(orderDetail.customer_phone);
                        phoneLayout.setVisibility(View.VISIBLE);
                        phoneLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callPhone(orderDetail.customer_phone);
                            }
                        });
                    } else {
                        phoneLayout.setVisibility(View.GONE);
                    }
                    serveTimeView.setText(orderDetail.delivery_request);
                    serveDurationView.setText(orderDetail.service_duration);
                    memoView.setText(orderDetail.customer_memo);
                    // The fee container is cleared and rebuilt in a fixed order: coupon, delivery
                    // fee, base errand fee, time-period fee, weight fee, express fee, then the
                    // addservice, individuation_fee and note_special lists, and finally the tip.
                    // Each single-amount row is added only when its parsed value is above zero.
                    feeContainer.removeAllViews();
                    // The coupon row needs is_coupon "1" and a positive coupon_value. It is the
                    // only row shown with a minus sign, for example coupon_value "3.5" becomes
                    // "-￥3.5".
                    if ("1".equals(orderDetail.is_coupon) && !TextUtils.isEmpty(orderDetail.coupon_value) && Float.parseFloat(orderDetail.coupon_value) > 0) {
                        View item = View.inflate(QueenErrandOrderDetailActivity.this, R.layout.view_detail_fee, null);
                        TextView name = (TextView) item.findViewById(R.id.tv_name);
                        TextView value = (TextView) item.findViewById(R.id.tv_value);
                        name.setText("优惠");
                        value.setText("-\uFFE5" + orderDetail.coupon_value);
                        feeContainer.addView(item);
                    }
                    if (!TextUtils.isEmpty(orderDetail.delivery_fee) && Float.parseFloat(orderDetail.delivery_fee) > 0) {
                        View item = View.inflate(QueenErrandOrderDetailActivity.this, R.layout.view_detail_fee, null);
                        TextView name = (TextView) item.findViewById(R.id.tv_name);
                        TextView value = (TextView) item.findViewById(R.id.tv_value);
                        name.setText("基础费用");
                        value.setText("\uFFE5" + orderDetail.delivery_fee);
                        feeContainer.addView(item);
                    }
                    // The add_fee sub-rows use the smaller view_detail_fee_small layout. Each one
                    // requires add_fee and its own sub-object to be non-null before the amount is
                    // parsed.
                    if (orderDetail.add_fee != null && orderDetail.add_fee.base_delivery_fee != null && Float.parseFloat(orderDetail.add_fee.base_delivery_fee) > 0F) {
                        View item = View.inflate(QueenErrandOrderDetailActivity.this, R.layout.view_detail_fee_small, null);
                        TextView name = (TextView) item.findViewById(R.id.tv_name);
                        TextView value = (TextView) item.findViewById(R.id.tv_value);
                        name.setText("基础跑腿费");
                        value.setText("\uFFE5" + orderDetail.add_fee.base_delivery_fee);
                        feeContainer.addView(item);
                    }
                    if (orderDetail.add_fee != null && orderDetail.add_fee.time_period != null && Float.parseFloat(orderDetail.add_fee.time_period.fee) > 0) {
                        View item = View.inflate(QueenErrandOrderDetailActivity.this, R.layout.view_detail_fee_small, null);
                        TextView name = (TextView) item.findViewById(R.id.tv_name);
                        TextView value = (TextView) item.findViewById(R.id.tv_value);
                        name.setText("特殊时段费");
                        value.setText("\uFFE5" + orderDetail.add_fee.time_period.fee);
                        feeContainer.addView(item);
                    }
                    if (orderDetail.add_fee != null && orderDetail.add_fee.weight != null && Float.parseFloat(orderDetail.add_fee.weight.fee) > 0) {
                        View item = View.inflate(QueenErrandOrderDetailActivity.this, R.layout.view_detail_fee_small, null);
                        TextView name = (TextView) item.findViewById(R.id.tv_name);
                        TextView value = (TextView) item.findViewById(R.id.tv_value);
                        // The weight row puts the weight count into its label; for example num "3"
                        // and fee "6" give a label ending in "（3公斤）" and the value "￥6".
                        name.setText("重量附加费（" + orderDetail.add_fee.weight.num + "公斤）");
                        value.setText("\uFFE5" + orderDetail.add_fee.weight.fee);
                        feeContainer.addView(item);
                    }
                    if (orderDetail.add_fee != null && orderDetail.add_fee.express_period != null && Float.parseFloat(orderDetail.add_fee.express_period.fee) > 0) {
                        View item = View.inflate(QueenErrandOrderDetailActivity.this, R.layout.view_detail_fee_small, null);
                        TextView name = (TextView) item.findViewById(R.id.tv_name);
                        TextView value = (TextView) item.findViewById(R.id.tv_value);
                        name.setText("快递服务费（" + orderDetail.add_fee.express_period.num + "件快递）");
                        value.setText("\uFFE5" + orderDetail.add_fee.express_period.fee);
                        feeContainer.addView(item);
                    }
                    // List-based extras are added one row per entry, with no filtering by amount;
                    // the name and value strings are shown as received, with the currency sign in
                    // front.
                    if (orderDetail.addservice.size() > 0) {
                        for (OrderDetailErrandResponse.Addservice addservice : orderDetail.addservice) {
                            View item = View.inflate(QueenErrandOrderDetailActivity.this, R.layout.view_detail_fee, null);
                            TextView name = (TextView) item.findViewById(R.id.tv_name);
                            TextView value = (TextView) item.findViewById(R.id.tv_value);
                            name.setText(addservice.name);
                            value.setText("\uFFE5" + addservice.value);
                            feeContainer.addView(item);
                        }
                    }
                    if (orderDetail.individuation_fee.size() > 0) {
                        for (OrderDetailErrandResponse.GeXingService gexingService : orderDetail.individuation_fee) {
                            View item = View.inflate(QueenErrandOrderDetailActivity.this, R.layout.view_detail_fee, null);
                            TextView name = (TextView) item.findViewById(R.id.tv_name);
                            TextView value = (TextView) item.findViewById(R.id.tv_value);
                            name.setText(gexingService.title);
                            value.setText("\uFFE5" + gexingService.value);
                            feeContainer.addView(item);
                        }
                    }
                    if (orderDetail.note_special.size() > 0) {
                        for (OrderDetailErrandResponse.GeXingService gexingService : orderDetail.note_special) {
                            View item = View.inflate(QueenErrandOrderDetailActivity.this, R.layout.view_detail_fee, null);
                            TextView name = (TextView) item.findViewById(R.id.tv_name);
                            TextView value = (TextView) item.findViewById(R.id.tv_value);
                            name.setText(gexingService.title);
                            value.setText("\uFFE5" + gexingService.value);
                            feeContainer.addView(item);
                        }
                    }
                    if (!TextUtils.isEmpty(orderDetail.tip) && Float.parseFloat(orderDetail.tip) > 0) {
                        View item = View.inflate(QueenErrandOrderDetailActivity.this, R.layout.view_detail_fee, null);
                        TextView name = (TextView) item.findViewById(R.id.tv_name);
                        TextView value = (TextView) item.findViewById(R.id.tv_value);
                        name.setText("小费");
                        value.setText("\uFFE5" + orderDetail.tip);
                        feeContainer.addView(item);
                    }
                    // The total, time, trade number, payment type and service state are copied as
                    // strings without any formatting other than the currency sign on the total.
                    totalView.setText("\uFFE5" + orderDetail.totalprice);
                    initTimeView.setText(orderDetail.init_time);
                    orderNoView.setText(orderDetail.trade_no);
                    payTypeView.setText(orderDetail.charge_type);
                    serveStatusView.setText(orderDetail.server_state);
                    // The name view keeps its previous text when from_name is empty.
                    if (!TextUtils.isEmpty(orderDetail.from_name)) {
                        queenNameView.setText(orderDetail.from_name);
                    }
                    // express_images is a comma-separated URL string. For example "a.jpg,b.jpg"
                    // gives two grid cells. When it is empty, the photo section is hidden and the
                    // grid is left as it was.
                    if(TextUtils.isEmpty(orderDetail.express_images)){
                        goodsPicLayout.setVisibility(View.GONE);
                    }else{
                        goodsPicLayout.setVisibility(View.VISIBLE);
                        // The shared list is cleared and refilled in place. gridAdapter holds the
                        // same instance, so notifyDataSetChanged is enough for the grid to show
                        // the new URLs.
                        imageList.clear();
                        if(!TextUtils.isEmpty(orderDetail.express_images)){
                            imageList.addAll(Arrays.asList(orderDetail.express_images.split(",")));
                        }
                        imageGrid.setAdapter(gridAdapter);
                        gridAdapter.notifyDataSetChanged();
                        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(QueenErrandOrderDetailActivity.this, PhotoActivity.class);
                                // The viewer receives the whole list as a JSON array string plus
                                // the tapped index under "ID", so it can open at that photo and
                                // page through the others.
                                intent.putExtra("imgs", JSON.toJSONString(imageList));
                                intent.putExtra("ID", position);
                                startActivity(intent);
                            }
                        });
                    }

                    break;
                case MARK_SUCCESS:
                    try {
                        if (successLoading != null && successLoading.isShowing()) {
                            successLoading.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    // Before closing, both refresh flags are written. ErrandorderHBrefresh is set
                    // by both the success and failure branches, and each branch also sets its own
                    // second key.
                    UIUtils.showToastSafe("操作成功");
                    prefs.edit().putBoolean("ErrandorderHBrefresh", true).apply();
                    prefs.edit().putBoolean("ErrandorderSUrefresh", true).apply();
                    finish();
                    break;
                case MARK_FAILED:
                    try {
                        if (failLoading != null && failLoading.isShowing()) {
                            failLoading.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    UIUtils.showToastSafe("操作成功");
                    prefs.edit().putBoolean("ErrandorderHBrefresh", true).apply();
                    prefs.edit().putBoolean("ErrandorderFArefresh", true).apply();
                    finish();
                    break;
                // The pick-up reply only closes the screen: it shows no toast and writes no
                // refresh flags.
                case MARK_PICKUP:

                    finish();
                    break;
            }

        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            try {
                if (detailLoading != null && detailLoading.isShowing()) {
                    detailLoading.dismiss();
                }
                if (successLoading != null && successLoading.isShowing()) {
                    successLoading.dismiss();
                }
                if (failLoading != null && failLoading.isShowing()) {
                    failLoading.dismiss();
                }
            } catch (Exception e1) {
            }
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(QueenErrandOrderDetailActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(QueenErrandOrderDetailActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(QueenErrandOrderDetailActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(QueenErrandOrderDetailActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
        }
    };

    /**
     * Sends the pick-up request when orderState is "0". No loading dialog is shown, and a
     * successful reply simply closes the screen through MARK_PICKUP.
     */
    public void requestPickGoods() {
        try {
            SendRequestToServicer.sendRequest(
                    ErrandOrderIdRequest.ErrandOrderIdRequest(username, password, LewaimaiApi.PICKGOODS_URL, errandOrderId),
                    LewaimaiApi.PICKGOODS_URL, handler, MARK_PICKUP, QueenErrandOrderDetailActivity.this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_faild:
                showReasonDialog();
                break;
            case R.id.btn_queen:
                if ("0".equals(orderState)) {
                    requestPickGoods();
                } else {
                    requestSetSuccess();
                }

                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 19 and above the status and navigation bars are made translucent before the
        // layout is set.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // The saved id is read first. If getIntent() is non-null, the intent extra read further
        // down replaces it, with null when the extra is absent.
        if (savedInstanceState != null) {
            errandOrderId = savedInstanceState.getString("errand_order_id");
        }
        prefs = BaseApplication.getPreferences();

        // Credentials must be loaded before requestDetail runs at the end of onCreate, because the
        // request builder reads them.
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");

        setContentView(R.layout.activity_order_queen_detail);
        typeView = (TextView) findViewById(R.id.tv_type);
        addressView = (TextView) findViewById(R.id.tv_queen_address);
        phoneView = (TextView) findViewById(R.id.tv_phone);
        serveTimeView = (TextView) findViewById(R.id.tv_serve_time);
        serveDurationView = (TextView) findViewById(R.id.tv_serve_duration);
        memoView = (TextView) findViewById(R.id.tv_memo);
        totalView = (TextView) findViewById(R.id.tv_total);
        initTimeView = (TextView) findViewById(R.id.tv_init_time);
        orderNoView = (TextView) findViewById(R.id.tv_order_no);
        payTypeView = (TextView) findViewById(R.id.tv_pay_type);
        serveStatusView = (TextView) findViewById(R.id.tv_serve_status);
        queenNameView = (TextView) findViewById(R.id.tv_queen_name);
        failedButton = (Button) findViewById(R.id.btn_faild);
        queenButton = (Button) findViewById(R.id.btn_queen);
        addressLayout = (LinearLayout) findViewById(R.id.ll_address);
        phoneLayout = (LinearLayout) findViewById(R.id.ll_phone);
        buttonLayout = (LinearLayout) findViewById(R.id.ll_button);
        feeContainer = (LinearLayout) findViewById(R.id.ll_fee_container);
        serveContainer = (LinearLayout) findViewById(R.id.ll_serve_container);
        // The three clickable views all route to this activity's onClick, which tells them apart
        // by id.
        failedButton.setOnClickListener(this);
        queenButton.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        goodsPicLayout = (LinearLayout) findViewById(R.id.ll_goods_pic);
        imageGrid = (GridView) findViewById(R.id.beizhu_image);
        if (getIntent() != null) {
            errandOrderId = getIntent().getStringExtra("errand_order_id");
        }
        // The detail is requested only for a non-empty id; otherwise the screen keeps the layout's
        // default content and orderState stays "1".
        if (!TextUtils.isEmpty(errandOrderId)) {
            requestDetail();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putString("errand_order_id", errandOrderId);
    }

    /**
     * Grid adapter for the photo URLs. It keeps a direct reference to the list it is given, so
     * changes made to imageList show up after notifyDataSetChanged.
     */
    public class GridAdapter extends MyBaseAdapter {

        private ArrayList<String> imageUrls;

        public GridAdapter(ArrayList<String> list) {
            super(list);
            imageUrls = list;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup view) {
            ViewHolder viewHolder;
            if (convertView == null) {

                convertView = UIUtils.inflate(R.layout.item_published_grida);
                viewHolder = new ViewHolder();
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.item_grida_image);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            Picasso.with(QueenErrandOrderDetailActivity.this).load(imageUrls.get(position)).into(viewHolder.imageView);
            return convertView;
        }

        public class ViewHolder {
            public ImageView imageView;
        }
    }

}
