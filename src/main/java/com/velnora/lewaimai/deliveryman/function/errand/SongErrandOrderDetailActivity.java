/*
 * Shows one errand order's details to a delivery person and lets them report pickup, delivery
 * success or delivery failure. onCreate reads the order id and the stored credentials, binds the
 * views and calls loadDetail. Every server reply comes back to responseHandler with a mark
 * constant, and the mark chooses the branch that handles it. The load branch stores the parsed
 * result in orderDetail and sets buttonMode; the click listeners and onClick read these later.
 * After a pickup, success or failure request succeeds, the screen closes, and the success and
 * failure paths first set preference flags so the list screens refresh.
 */
package com.velnora.lewaimai.deliveryman.function.errand;

import android.annotation.SuppressLint;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
 * 配送订单--详情
 */
public class SongErrandOrderDetailActivity extends BaseActivity {

    /**
     * 请求详情
     **/
    private static final int REQUEST_LOAD_DETAIL = 1;
    /**
     * 设置成功
     **/
    private static final int REQUEST_SUCCESS = 2;
    /**
     * 设置失败
     **/
    private static final int REQUEST_FAILED = 3;
    /**
     * 拿货成功
     **/
    private static final int REQUEST_PICK_UP = 4;
    /**
     * Assigned only in the REQUEST_LOAD_DETAIL branch of responseHandler. The navigation and call
     * listeners read its fields when they are clicked, not when they are created.
     */
    private OrderDetailErrandResponse.OrderDetailErrandInfo orderDetail;
    // 上半部分
    private TextView addressText, phoneText, typeText, goodsNameText, serveTimeText,
            memoText, sendAddressText, sendPhoneText;
    /**
     * buttonLayout holds the failure and success buttons. It is shown only when order_status is
     * "2".
     */
    private LinearLayout addressLayout, phoneLayout, buttonLayout, fromPhoneLayout;
    /**
     * feeContainer is emptied and rebuilt from fee rows on every detail load, so repeated loads do
     * not stack up duplicate rows.
     */
    public LinearLayout feeContainer, goodsNameLayout, sendAddressLayout, sendPhoneLayout,
            codesLayout, phoneLastLayout;
    /**
     * Both buttons send their clicks to this activity's onClick, which tells them apart by view
     * id.
     */
    private Button failedButton, successButton;
    /**
     * Sent with every request. It comes from saved state or the launching intent, and the intent
     * value wins when both are present.
     */
    public String errandOrderId; // 订单id
    /**
     * 取消原因
     **/
    private EditText reasonEdit;
    /**
     * Created anew on each showFailDialog call, so it always refers to the dialog that is
     * currently open.
     */
    private Dialog reasonDialog;
    /**
     * onClick reads this value: "0" sends a pickup request and "1" sends a delivery-success
     * request. The load branch sets it, and it stays "1" unless the order is status "2" with
     * delivery_status "1".
     */
    private String buttonMode = "1";// 按钮类型 0代表拿货，1代表送达
    /**
     * Used only while the detail request runs; each loadDetail call replaces it.
     */
    private LoadingDialog loadDialog;
    /**
     * topImage and topInfoText are set to the pickup icon and text on every load, whatever the
     * order category.
     */
    private ImageView topImage;
    private TextView topInfoText, nameText, sendNameText, phoneLastText, codesText;
    /**
     * Shared application preferences. They supply the login credentials and receive the
     * list-refresh flags after an action succeeds.
     */
    private SharedPreferences prefs;
    /**
     * Read once in onCreate and passed into every request builder in this class.
     */
    private String username, password;
    // 下半部分
    private TextView totalPriceText, initTimeText, orderNoText, payTypeText, serveStatusText;
    /**
     * Shared by pickUpGoods and submitSuccess, so only one of those actions has a dialog reference
     * at a time.
     */
    private LoadingDialog actionDialog;
    /**
     * Only submitFailed creates it; the REQUEST_FAILED branch and the error callbacks dismiss it.
     */
    private LoadingDialog failDialog;
    /**
     * Hidden when the order has no express_images; otherwise it holds the photo grid.
     */
    private LinearLayout goodsPicLayout;
    /**
     * Shows the pickup photos. Tapping one opens a full-size viewer.
     */
    private GridView imageGrid;
    // 图片适配器
    private ArrayList<String> imageList = new ArrayList<String>();
    /**
     * The adapter keeps a reference to the same imageList object. Because of that, clearing and
     * refilling the list and then calling notifyDataSetChanged updates the grid without building a
     * new adapter.
     */
    private GridAdapter imageAdapter = new GridAdapter(imageList);

    /**
     * Opens the dialer with the number filled in. ACTION_DIAL does not place the call itself, so
     * the user still has to confirm it.
     */
    private void callPhone(String phone) {
        // Null or empty numbers stop here with a toast, so no intent is started with a bare "tel:"
        // URI.
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToastSafe("当前号码为空");
            return;
        }
        Uri uri = Uri.parse("tel:" + phone);
        Intent it = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(it);
    }

    // 网络请求结果处理
    private Handler responseHandler = new BaseHandler(this) {

        // Called for a request error on any of the four requests. Which request failed is not
        // known here, so all three loading dialogs are closed. Any exception thrown while
        // dismissing is ignored.
        @Override
        public void onRequestError(Message msg) {
            try {
                // 关闭loading
                if (loadDialog != null && loadDialog.isShowing()) {
                    loadDialog.dismiss();
                }
                // 关闭loading
                if (actionDialog != null && actionDialog.isShowing()) {
                    actionDialog.dismiss();
                }
                // 关闭loading
                if (failDialog != null && failDialog.isShowing()) {
                    failDialog.dismiss();
                }
            } catch (Exception e) {
            }
        }

        // The server answered but reported a failure. This handler only closes every loading
        // dialog and shows no message of its own.
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            try {
                // 关闭loading
                if (loadDialog != null && loadDialog.isShowing()) {
                    loadDialog.dismiss();
                }
                // 关闭loading
                if (actionDialog != null && actionDialog.isShowing()) {
                    actionDialog.dismiss();
                }
                // 关闭loading
                if (failDialog != null && failDialog.isShowing()) {
                    failDialog.dismiss();
                }
            } catch (Exception e) {
            }
        }

        // The stored credentials were rejected. After closing the dialogs it opens LoginActivity;
        // this activity is not finished here, so it stays in the back stack.
        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            try {
                // 关闭loading
                if (loadDialog != null && loadDialog.isShowing()) {
                    loadDialog.dismiss();
                }
                // 关闭loading
                if (actionDialog != null && actionDialog.isShowing()) {
                    actionDialog.dismiss();
                }
                // 关闭loading
                if (failDialog != null && failDialog.isShowing()) {
                    failDialog.dismiss();
                }
            } catch (Exception e) {
            }

            // Opens the login screen so the user can sign in again.
            Intent intent = new Intent(SongErrandOrderDetailActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        // mark is the constant passed to SendRequestToServicer.sendRequest, so each case here
        // matches exactly one request method in this class.
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case REQUEST_LOAD_DETAIL:
                    // The whole reply is parsed with Gson into OrderDetailErrandResponse, and its
                    // data field becomes orderDetail.
                    Gson gson = new Gson();
                    OrderDetailErrandResponse response = gson.fromJson(jsonObj.toString(),
                            OrderDetailErrandResponse.class);
                    // The loading dialog is closed before the null check, so it also closes when
                    // the reply parses to null.
                    try {
                        if (loadDialog != null && loadDialog.isShowing()) {
                            loadDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    // A null parse result leaves the screen as it was and keeps the earlier
                    // orderDetail.
                    if (response == null) {
                        return;
                    }
                    // From here on, every display step and every later click reads this object.
                    orderDetail = response.data;

                    // Action buttons appear only for order_status "2". For example, order_status
                    // "2" with delivery_status "1" labels the button 取货 and sets buttonMode "0",
                    // so a tap calls pickUpGoods. Any other delivery_status gives 确认成功 and mode
                    // "1". An empty order_status leaves buttonLayout as it is and sets mode "1".
                    if (!TextUtils.isEmpty(orderDetail.order_status)) {
                        if ("2".equals(orderDetail.order_status)) {
                            buttonLayout.setVisibility(View.VISIBLE);
                            if ("1".equals(orderDetail.delivery_status)) {
                                successButton.setText("取货");
                                buttonMode = "0";
                            } else {
                                successButton.setText("确认成功");
                                buttonMode = "1";
                            }
                        } else {
                            buttonLayout.setVisibility(View.GONE);
                            buttonMode = "1";
                        }
                    } else {
                        buttonMode = "1";
                    }

                    // 头部显示
                     topImage.setImageResource(R.mipmap.icon_pick_info);
                     // Header icon and title are fixed for every category.
                     topInfoText.setText("取货信息");

                    // Category "2" puts the customer address and phone in the top block and the
                    // sender's details in the second block. Every other category swaps them: the
                    // sender goes on top and the customer goes in the second block. The name
                    // fields swap in the same way.
                    if ("2".equals(orderDetail.category_type)) {
                        // 上半部分
                        if (!TextUtils.isEmpty(orderDetail.address)) {
                            // addLocationIcon adds a trailing location icon to the address.
                            // Tapping the row opens TNavigateActivity with this address and its
                            // coordinates.
                            addressText.setText(addLocationIcon(orderDetail.address));
                            addressLayout.setVisibility(View.VISIBLE);
                            addressLayout.setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View arg0) {
                                    // All four navigation listeners send mark "customer", even
                                    // when the coordinates are the sender's.
                                    Intent intent = new Intent(context, TNavigateActivity.class);
                                    intent.putExtra("mark", "customer");
                                    intent.putExtra("address", orderDetail.address);
                                    intent.putExtra("latitude", orderDetail.customer_lat);
                                    intent.putExtra("longitude", orderDetail.customer_lng);
                                    startActivity(intent);

                                }
                            });
                        } else {
                            addressLayout.setVisibility(View.GONE);
                        }
                        // A tap calls callPhone with the number read from orderDetail at click
                        // time.
                        if (!TextUtils.isEmpty(orderDetail.customer_phone)) {
                            phoneText.setText(orderDetail.customer_phone);
                            phoneLayout.setVisibility(View.VISIBLE);
                            phoneLayout.setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View arg0) {
                                    callPhone(orderDetail.customer_phone);

                                }
                            });
                        } else {
                            phoneLayout.setVisibility(View.GONE);
                        }
                        // In category "2" the second address block holds the sender's address and
                        // coordinates.
                        if (!TextUtils.isEmpty(orderDetail.from_address)) {
                            sendAddressText.setText(addLocationIcon(orderDetail.from_address));
                            sendAddressLayout.setVisibility(View.VISIBLE);
                            sendAddressLayout.setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View arg0) {
                                    Intent intent = new Intent(context, TNavigateActivity.class);
                                    intent.putExtra("mark", "customer");
                                    intent.putExtra("address", orderDetail.from_address);
                                    intent.putExtra("latitude", orderDetail.from_lat);
                                    intent.putExtra("longitude", orderDetail.from_lng);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            sendAddressLayout.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(orderDetail.from_phone)) {
                            sendPhoneText.setText(orderDetail.from_phone);
                            sendPhoneLayout.setVisibility(View.VISIBLE);
                            sendPhoneLayout.setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View arg0) {
                                    callPhone(orderDetail.from_phone);

                                }
                            });
                        } else {
                            sendPhoneLayout.setVisibility(View.GONE);
                        }
                        // Names are set only when non-empty. An empty name leaves whatever text
                        // the view already had.
                        if (!TextUtils.isEmpty(orderDetail.from_name)) {
                            sendNameText.setText(orderDetail.from_name);
                        }
                        if (!TextUtils.isEmpty(orderDetail.customer_name)) {
                            nameText.setText(orderDetail.customer_name);
                        }

                    } else {
                        // 上半部分
                        if (!TextUtils.isEmpty(orderDetail.from_name)) {
                            // In non-"2" categories the top name is the sender's and the lower
                            // name is the customer's.
                            nameText.setText(orderDetail.from_name);
                        }
                        if (!TextUtils.isEmpty(orderDetail.customer_name)) {
                            sendNameText.setText(orderDetail.customer_name);
                        }
                        if (!TextUtils.isEmpty(orderDetail.from_address)) {
                            // The top address row navigates to the sender's coordinates here.
                            addressText.setText(addLocationIcon(orderDetail.from_address));
                            addressLayout.setVisibility(View.VISIBLE);
                            addressLayout.setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View arg0) {
                                    Intent intent = new Intent(context, TNavigateActivity.class);
                                    intent.putExtra("mark", "customer");
                                    intent.putExtra("address", orderDetail.from_address);
                                    intent.putExtra("latitude", orderDetail.from_lat);
                                    intent.putExtra("longitude", orderDetail.from_lng);
                                    startActivity(intent);

                                }
                            });
                        } else {
                            addressLayout.setVisibility(View.GONE);
                        }
                        // fromPhoneLayout controls this branch's top phone row. It is shown
                        // together with phoneLayout when from_phone is present and hidden when it
                        // is empty.
                        if (!TextUtils.isEmpty(orderDetail.from_phone)) {
                            fromPhoneLayout.setVisibility(View.VISIBLE);
                            phoneText.setText(orderDetail.from_phone);

                            phoneLayout.setVisibility(View.VISIBLE);
                            phoneLayout.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    callPhone(orderDetail.from_phone);
                                }
                            });
                        } else {
                            fromPhoneLayout.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(orderDetail.address)) {
                            // The second address row navigates to the customer's coordinates in
                            // this branch.
                            sendAddressText.setText(addLocationIcon(orderDetail.address));
                            sendAddressLayout.setVisibility(View.VISIBLE);
                            sendAddressLayout.setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View arg0) {
                                    Intent intent = new Intent(context, TNavigateActivity.class);
                                    intent.putExtra("mark", "customer");
                                    intent.putExtra("address", orderDetail.address);
                                    intent.putExtra("latitude", orderDetail.customer_lat);
                                    intent.putExtra("longitude", orderDetail.customer_lng);
                                    startActivity(intent);

                                }
                            });
                        } else {
                            sendAddressLayout.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(orderDetail.customer_phone)) {
                            // The second phone row calls the customer here.
                            sendPhoneText.setText(orderDetail.customer_phone);
                            sendPhoneLayout.setVisibility(View.VISIBLE);
                            sendPhoneLayout.setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View arg0) {
                                    callPhone(orderDetail.customer_phone);

                                }
                            });
                        } else {
                            sendPhoneLayout.setVisibility(View.GONE);
                        }
                    }
                    // Set directly, with no empty check, for both categories.
                    typeText.setText(orderDetail.category_name);

                    // 如果有尾号，显示
                    if (orderDetail.phone_last.size() > 0) {
                        phoneLastLayout.setVisibility(View.VISIBLE);
                        String phone_end = "";
                        for (int i = 0; i < orderDetail.phone_last.size(); i++) {
                            if (i == orderDetail.phone_last.size() - 1) {
                                phone_end += orderDetail.phone_last.get(i);
                            } else {
                                phone_end += orderDetail.phone_last.get(i) + "\n";
                            }
                        }
                        // Writes the joined text to standard output for debugging only.
                        System.out.println("测试phone_end:" + phone_end);
                        phoneLastText.setText(phone_end);
                    } else {
                        phoneLastLayout.setVisibility(View.GONE);
                    }
                    // 取件码
                    if (orderDetail.express_code.size() > 0) {
                        // The pickup-code row is shown only when express_code has entries. It must
                        // be non-null, just like phone_last.
                        codesLayout.setVisibility(View.VISIBLE);
                        // Built the same way as phone_end: entries separated by newlines, with
                        // nothing after the last one.
                        String codes = "";
                        for (int i = 0; i < orderDetail.express_code.size(); i++) {
                            if (i == orderDetail.express_code.size() - 1) {
                                codes += orderDetail.express_code.get(i);
                            } else {
                                codes += orderDetail.express_code.get(i) + "\n";
                            }
                        }
                        System.out.println("测试codes:" + codes);
                        codesText.setText(codes);
                    } else {
                        codesLayout.setVisibility(View.GONE);
                    }
                    // The goods-name row appears only when buy_type has text.
                    if (!TextUtils.isEmpty(orderDetail.buy_type)) {
                        goodsNameLayout.setVisibility(View.VISIBLE);
                        goodsNameText.setText(orderDetail.buy_type);
                    } else {
                        goodsNameLayout.setVisibility(View.GONE);
                    }

                    // Time request and memo are set without checks, so a null value empties the
                    // view.
                    serveTimeText.setText(orderDetail.delivery_request);
                    memoText.setText(orderDetail.customer_memo);
                    // 费用明细
                    feeContainer.removeAllViews();
                    // 优惠
                    if ("1".equals(orderDetail.is_coupon) && !TextUtils.isEmpty(orderDetail.coupon_value)) {
                        // The coupon row needs is_coupon "1" and a value that parses above zero,
                        // and it is shown as a deduction. For example, "3.5" shows "-￥3.5". The
                        // value must be numeric text, since parseFloat throws
                        // NumberFormatException otherwise.
                        if (Float.parseFloat(orderDetail.coupon_value) > 0) {
                            View childView = View.inflate(SongErrandOrderDetailActivity.this,
                                    R.layout.view_detail_fee, null);
                            TextView nameText = (TextView) childView.findViewById(R.id.tv_name);
                            TextView valueText = (TextView) childView.findViewById(R.id.tv_value);
                            nameText.setText("优惠");
                            valueText.setText("-￥" + orderDetail.coupon_value);
                            feeContainer.addView(childView);
                        }
                    }

                    // 基础费用
                    if (!TextUtils.isEmpty(orderDetail.delivery_fee)) {
                        // The base fee uses the full-size fee row layout. The add_fee parts below
                        // use the _small layout, so they read as sub-items.
                        if (Float.parseFloat(orderDetail.delivery_fee) > 0) {
                            View childView = View.inflate(SongErrandOrderDetailActivity.this,
                                    R.layout.view_detail_fee, null);
                            TextView nameText = (TextView) childView.findViewById(R.id.tv_name);
                            TextView valueText = (TextView) childView.findViewById(R.id.tv_value);
                            nameText.setText("基础费用");
                            valueText.setText("￥" + orderDetail.delivery_fee);
                            feeContainer.addView(childView);
                        }
                    }
                    // 基础跑腿费
                    if (orderDetail.add_fee != null && orderDetail.add_fee.base_delivery_fee != null) {
                        // The base errand fee is shown only when add_fee and this field are
                        // non-null and the value parses above zero.
                        if (Float.parseFloat(orderDetail.add_fee.base_delivery_fee) > 0) {
                            View childView = View.inflate(SongErrandOrderDetailActivity.this,
                                    R.layout.view_detail_fee_small, null);
                            TextView nameText = (TextView) childView.findViewById(R.id.tv_name);
                            TextView valueText = (TextView) childView.findViewById(R.id.tv_value);
                            nameText.setText("基础跑腿费");
                            valueText.setText("￥" + orderDetail.add_fee.base_delivery_fee);
                            feeContainer.addView(childView);
                        }
                    }
                    // 特殊时段费
                    if (orderDetail.add_fee != null && orderDetail.add_fee.time_period != null) {
                        // fee is parsed without an empty check, so when time_period is present its
                        // fee must be numeric text.
                        if (Float.parseFloat(orderDetail.add_fee.time_period.fee) > 0) {
                            View childView = View.inflate(SongErrandOrderDetailActivity.this,
                                    R.layout.view_detail_fee_small, null);
                            TextView nameText = (TextView) childView.findViewById(R.id.tv_name);
                            TextView valueText = (TextView) childView.findViewById(R.id.tv_value);
                            nameText.setText("特殊时段费");
                            valueText.setText("￥" + orderDetail.add_fee.time_period.fee);
                            feeContainer.addView(childView);
                        }
                    }
                    // 重量附加费
                    if (orderDetail.add_fee != null && orderDetail.add_fee.weight != null) {
                        // The weight label includes the amount. For example, num 3 with fee 5
                        // gives "重量附加费（3公斤）" and "￥5".
                        if (Float.parseFloat(orderDetail.add_fee.weight.fee) > 0) {
                            View childView = View.inflate(SongErrandOrderDetailActivity.this,
                                    R.layout.view_detail_fee_small, null);
                            TextView nameText = (TextView) childView.findViewById(R.id.tv_name);
                            TextView valueText = (TextView) childView.findViewById(R.id.tv_value);
                            nameText.setText("重量附加费（" + orderDetail.add_fee.weight.num + "公斤）");
                            valueText.setText("￥" + orderDetail.add_fee.weight.fee);
                            feeContainer.addView(childView);
                        }
                    }
                    // 快递服务费
                    if (orderDetail.add_fee != null && orderDetail.add_fee.express_period != null) {
                        // The express service label includes the parcel count. For example, num 2
                        // gives "快递服务费（2件快递）".
                        if (Float.parseFloat(orderDetail.add_fee.express_period.fee) > 0) {
                            View childView = View.inflate(SongErrandOrderDetailActivity.this,
                                    R.layout.view_detail_fee_small, null);
                            TextView nameText = (TextView) childView.findViewById(R.id.tv_name);
                            TextView valueText = (TextView) childView.findViewById(R.id.tv_value);
                            nameText.setText("快递服务费（" + orderDetail.add_fee.express_period.num + "件快递）");
                            valueText.setText("￥" + orderDetail.add_fee.express_period.fee);
                            feeContainer.addView(childView);
                        }
                    }
                    // 增值服务费用
                    if (orderDetail.addservice.size() > 0) {
                        // Every added service gets its own row in list order. Unlike the single
                        // fees, zero values are not filtered out.
                        for (OrderDetailErrandResponse.Addservice addservice : orderDetail.addservice) {
                            View childView = View.inflate(SongErrandOrderDetailActivity.this,
                                    R.layout.view_detail_fee, null);
                            TextView nameText = (TextView) childView.findViewById(R.id.tv_name);
                            TextView valueText = (TextView) childView.findViewById(R.id.tv_value);
                            nameText.setText(addservice.name);
                            valueText.setText("￥" + addservice.value);
                            feeContainer.addView(childView);
                        }
                    }
                    // 个性化(和行业插件)
                    // 个性化
                    if (orderDetail.individuation_fee.size() > 0) {
                        // Personalised fees are listed with title and value, with no value filter.
                        for (OrderDetailErrandResponse.GeXingService service : orderDetail.individuation_fee) {
                            View childView = View.inflate(SongErrandOrderDetailActivity.this,
                                    R.layout.view_detail_fee, null);
                            TextView nameText = (TextView) childView.findViewById(R.id.tv_name);
                            TextView valueText = (TextView) childView.findViewById(R.id.tv_value);
                            nameText.setText(service.title);
                            valueText.setText("￥" + service.value);
                            feeContainer.addView(childView);
                        }
                    }
                    // 行业插件
                    if (orderDetail.note_special.size() > 0) {
                        // Industry plugin fees use the same GeXingService shape and the same
                        // full-size row.
                        for (OrderDetailErrandResponse.GeXingService service : orderDetail.note_special) {
                            View childView = View.inflate(SongErrandOrderDetailActivity.this,
                                    R.layout.view_detail_fee, null);
                            TextView nameText = (TextView) childView.findViewById(R.id.tv_name);
                            TextView valueText = (TextView) childView.findViewById(R.id.tv_value);
                            nameText.setText(service.title);
                            valueText.setText("￥" + service.value);
                            feeContainer.addView(childView);
                        }
                    }
                    // 小费
                    if (!TextUtils.isEmpty(orderDetail.tip)) {
                        // The tip row is the last fee row. It appears only for a positive numeric
                        // tip.
                        if (Float.parseFloat(orderDetail.tip) > 0) {
                            View childView = View.inflate(SongErrandOrderDetailActivity.this,
                                    R.layout.view_detail_fee, null);
                            TextView nameText = (TextView) childView.findViewById(R.id.tv_name);
                            TextView valueText = (TextView) childView.findViewById(R.id.tv_value);
                            nameText.setText("小费");
                            valueText.setText("￥" + orderDetail.tip);
                            feeContainer.addView(childView);
                        }
                    }

                    // 总价
                    totalPriceText.setText("￥" + orderDetail.totalprice);

                    // 下半部分
                    initTimeText.setText(orderDetail.init_time);
                    // The bottom block shows creation time, trade number, payment type and service
                    // state straight from the reply.
                    orderNoText.setText(orderDetail.trade_no);
                    payTypeText.setText(orderDetail.charge_type);
                    serveStatusText.setText(orderDetail.server_state);

                    // 取件照片
                    if (TextUtils.isEmpty(orderDetail.express_images)) {
                        // No photo string means the photo block is hidden and imageList is left
                        // untouched.
                        goodsPicLayout.setVisibility(View.GONE);
                    } else {
                        // The image list is cleared before it is refilled, so photos from an
                        // earlier load are not kept.
                        goodsPicLayout.setVisibility(View.VISIBLE);
                        // 读取路径加入到（显示大图用）的集合中
                        imageList.clear();
                        // express_images is a comma-separated list. For example, "a.jpg,b.jpg"
                        // becomes two grid entries.
                        if (!TextUtils.isEmpty(orderDetail.express_images)) {
                            imageList.addAll(Arrays.asList(orderDetail.express_images.split(",")));
                        }
                        // The adapter is attached again on each load and then told the data
                        // changed, so the grid matches the refilled imageList.
                        imageGrid.setAdapter(imageAdapter);
                        imageAdapter.notifyDataSetChanged();
                        // 显示大图
                        imageGrid.setOnItemClickListener(new OnItemClickListener() {

                            // PhotoActivity receives the whole image list as a JSON string plus
                            // the tapped position, so it can open at that photo and page through
                            // the rest.
                            @Override
                            public void onItemClick(AdapterView<?> arg0, View arg1, int positon, long arg3) {
                                // 显示大图
                                Intent intent = new Intent(SongErrandOrderDetailActivity.this, PhotoActivity.class);
                                intent.putExtra("imgs", JSON.toJSONString(imageList));
                                intent.putExtra("ID", positon);
                                startActivity(intent);
                            }
                        });
                    }
                    // Without this break, control would fall into the REQUEST_SUCCESS case and
                    // finish the screen right after loading.
                    break;
                // Delivery success: close actionDialog, show a toast, set the flags the list
                // screens read to refresh, and close this screen.
                case REQUEST_SUCCESS:
                    // 关闭loading
                    try {
                        if (actionDialog != null && actionDialog.isShowing()) {
                            actionDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    UIUtils.showToastSafe("操作成功");
                    // 设置完成后，通知列表页面刷新
                    prefs.edit().putBoolean("ErrandorderHBrefresh", true).apply();
                    prefs.edit().putBoolean("ErrandorderSUrefresh", true).apply();
                    finish();
                    break;
                // Delivery failure uses the same success toast, but it sets the "FA" flag instead
                // of the "SU" flag next to the shared "HB" one.
                case REQUEST_FAILED:
                    try {
                        if (failDialog != null && failDialog.isShowing()) {
                            failDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    UIUtils.showToastSafe("操作成功");
                    // 设置完成后，通知列表页面刷新
                    prefs.edit().putBoolean("ErrandorderHBrefresh", true).apply();
                    prefs.edit().putBoolean("ErrandorderFArefresh", true).apply();
                    finish();
                    break;
                // Pickup success shows a toast and closes the screen. It writes no refresh flag.
                case REQUEST_PICK_UP:
                    UIUtils.showToastSafe("取货成功");
                    finish();
                    break;
            }
        }

        // The reply could not be handled as JSON. After the dialogs close, the request url, raw
        // reply and stored username are attached to a Bugly exception report. A failure while
        // reporting is ignored.
        @Override
        public void requstJsonError(Message msg, Exception e) {

            try {
                // 关闭loading
                if (loadDialog != null && loadDialog.isShowing()) {
                    loadDialog.dismiss();
                }
                // 关闭loading
                if (actionDialog != null && actionDialog.isShowing()) {
                    actionDialog.dismiss();
                }
                // 关闭loading
                if (failDialog != null && failDialog.isShowing()) {
                    failDialog.dismiss();
                }
            } catch (Exception e2) {
            }
            try {
                Bundle bundle = msg.getData();
                // These user-data keys give the crash report its context before
                // postCatchedException sends the exception.
                CrashReport.putUserData(SongErrandOrderDetailActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(SongErrandOrderDetailActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(SongErrandOrderDetailActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(SongErrandOrderDetailActivity.this, "username",
                        BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e2) {

            }
        }
    };

    /**
     * 加载详情
     */
    private void loadDetail() {
        // The request runs only for a non-null id. Its reply is handled by the REQUEST_LOAD_DETAIL
        // case of responseHandler. Any exception thrown here is ignored.
        try {
            if (errandOrderId != null) {
                loadDialog = new LoadingDialog(SongErrandOrderDetailActivity.this, "正在加载，请稍等...");
                loadDialog.show();

                // The request body, built from credentials, URL and order id, goes to the same
                // URL. responseHandler gets the reply.
                SendRequestToServicer.sendRequest(ErrandOrderIdRequest.ErrandOrderIdRequest(username, password,
                        LewaimaiApi.GET_ERRAND_DETAIL_URL, errandOrderId), LewaimaiApi.GET_ERRAND_DETAIL_URL,
                        responseHandler, REQUEST_LOAD_DETAIL, this);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 提交配送失败
     *
     * @param failed_reason
     */
    private void submitFailed(String failed_reason) {
        // The typed reason is sent with the order id. The reply arrives under REQUEST_FAILED,
        // which closes failDialog.
        try {
            failDialog = new LoadingDialog(this, "正在设置，请稍等…");
            failDialog.show();

            SendRequestToServicer.sendRequest(
                    SetErrandOrderFailedRequest.SetErrandOrderFailedRequest(username, password,
                            LewaimaiApi.SEND_ERRAND_FAIL_URL, errandOrderId, failed_reason),
                    LewaimaiApi.SEND_ERRAND_FAIL_URL, responseHandler, REQUEST_FAILED, this);
        } catch (Exception e) {
        }
    }

    /**
     * 提交配送成功
     */
    private void submitSuccess() {
        // Reports the delivery as done. Its dialog is stored in actionDialog, so REQUEST_SUCCESS
        // or an error callback can close it.
        try {
            actionDialog = new LoadingDialog(this, "正在设置，请稍等…");
            actionDialog.show();

            SendRequestToServicer.sendRequest(ErrandOrderIdRequest.ErrandOrderIdRequest(username, password,
                    LewaimaiApi.SEND_ERRAND_SUCCESS_URL, errandOrderId), LewaimaiApi.SEND_ERRAND_SUCCESS_URL,
                    responseHandler, REQUEST_SUCCESS, this);
        } catch (Exception e) {
        }
    }

    /**
     * Builds a new centered dialog with a reason input each time the failure button is pressed.
     */
    @SuppressLint("InflateParams")
    // 显示失败原因对话框
    private void showFailDialog() {
        View dialogView = UIUtils.inflate(R.layout.dialog_show_reason);
        reasonDialog = DialogUtils.centerDialog(this, dialogView);
        Button btnCancel = (Button) dialogView.findViewById(R.id.bt_cancel);
        Button btnConfirm = (Button) dialogView.findViewById(R.id.bt_confirm);
        reasonEdit = (EditText) dialogView.findViewById(R.id.et_reason);

        btnConfirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Surrounding whitespace is trimmed, so a reason of only spaces counts as empty
                // and shows a toast instead of a request.
                String reason = reasonEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(reason)) {
                    submitFailed(reason);
                    // The dialog is closed after the request starts; failDialog then shows
                    // progress.
                    reasonDialog.cancel();
                } else {
                    UIUtils.showToastSafe("请输入取消理由");
                }
            }
        });
        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Cancelling only closes the dialog and sends nothing.
                reasonDialog.dismiss();
            }
        });
        reasonDialog.show();
    }

    /**
     * 拿货成功
     */
    public void pickUpGoods() {
        // Tells the server the goods were picked up. The reply arrives under REQUEST_PICK_UP.
        try {
            actionDialog = new LoadingDialog(this, "请稍等…");
            actionDialog.show();

            SendRequestToServicer.sendRequest(ErrandOrderIdRequest.ErrandOrderIdRequest(username, password,
                    LewaimaiApi.PICKGOODS_URL, errandOrderId), LewaimaiApi.PICKGOODS_URL, responseHandler,
                    REQUEST_PICK_UP, this);
        } catch (Exception e) {
        }

    }

    /**
     * 文字添加图标
     */
    public SpannableString addLocationIcon(String text) {
        // Two spaces are appended and the icon span covers the second one, leaving the first as a
        // gap. For example, a 7-character address becomes 9 characters with the icon on range 8 to
        // 9. Callers pass only non-empty text.
        SpannableString spanString = new SpannableString(text + "  ");
        Drawable d = getResources().getDrawable(R.mipmap.icon_location_detail);
        // The icon is drawn 16 dp wide and 18 dp tall, converted to pixels.
        d.setBounds(0, 0, UIUtils.dip2px(16), UIUtils.dip2px(18));
        ImageSpan span = new ImageSpan(d);
        spanString.setSpan(span, text.length() + 1, text.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * Single click handler for the back button and both action buttons, chosen by view id.
     */
    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.iv_back:// 返回按钮
                finish();
                break;
            case R.id.btn_faild:// 配送失败
                showFailDialog();
                break;
            case R.id.btn_succesed:// 配送成功
                // The same success button sends either a pickup or a delivery-success request,
                // depending on the buttonMode set by the last detail load.
                if ("0".equals(buttonMode)) {// 拿货成功
                    pickUpGoods();
                } else { // 配送成功
                    submitSuccess();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Order matters here. Credentials are read before any request can be sent, and the views are
     * bound before loadDetail so the reply handler finds them set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Translucent status and navigation bars are requested only on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // The saved id is restored first. Further down, the intent's extra replaces it when the
        // intent is present.
        if (savedInstanceState != null) {
            errandOrderId = savedInstanceState.getString("errand_order_id");
        }
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        setContentView(R.layout.activity_order_song_detail);
        // 关联控件
        // 上半部分
        addressText = (TextView) findViewById(R.id.tv_address);
        phoneText = (TextView) findViewById(R.id.tv_phone);
        typeText = (TextView) findViewById(R.id.tv_type);
        goodsNameText = (TextView) findViewById(R.id.tv_goods_name);
        sendAddressText = (TextView) findViewById(R.id.tv_send_address);
        sendPhoneText = (TextView) findViewById(R.id.tv_send_phone);
        serveTimeText = (TextView) findViewById(R.id.tv_serve_time);
        memoText = (TextView) findViewById(R.id.tv_memo);
        totalPriceText = (TextView) findViewById(R.id.tv_total);
        // 下半部分
        initTimeText = (TextView) findViewById(R.id.tv_init_time);
        orderNoText = (TextView) findViewById(R.id.tv_order_no);
        payTypeText = (TextView) findViewById(R.id.tv_pay_type);
        serveStatusText = (TextView) findViewById(R.id.tv_serve_status);
        feeContainer = (LinearLayout) findViewById(R.id.ll_fee_container);
        addressLayout = (LinearLayout) findViewById(R.id.ll_address);
        sendAddressLayout = (LinearLayout) findViewById(R.id.ll_address2);
        phoneLayout = (LinearLayout) findViewById(R.id.ll_phone);
        fromPhoneLayout = (LinearLayout) findViewById(R.id.ll_from_phone);
        goodsNameLayout = (LinearLayout) findViewById(R.id.ll_goods_name);
        sendPhoneLayout = (LinearLayout) findViewById(R.id.ll_phone2);
        codesLayout = (LinearLayout) findViewById(R.id.ll_codes);
        phoneLastLayout = (LinearLayout) findViewById(R.id.ll_phone_last);
        phoneLastText = (TextView) findViewById(R.id.tv_phone_last);
        codesText = (TextView) findViewById(R.id.tv_codes);
        // 通用于底部
        buttonLayout = (LinearLayout) findViewById(R.id.ll_button);
        failedButton = (Button) findViewById(R.id.btn_faild);
        successButton = (Button) findViewById(R.id.btn_succesed);
        // 头部图标
        topImage = (ImageView) findViewById(R.id.iv_top);
        topInfoText = (TextView) findViewById(R.id.tv_top_info);
        nameText = (TextView) findViewById(R.id.tv_name);
        sendNameText = (TextView) findViewById(R.id.tv_send_name);
        // 取件照片
        goodsPicLayout = (LinearLayout) findViewById(R.id.ll_goods_pic);
        imageGrid = (GridView) findViewById(R.id.beizhu_image);

        // 添加点击
        failedButton.setOnClickListener(this);
        successButton.setOnClickListener(this);
        // 返回按钮
        View returnButton = findViewById(R.id.iv_back);
        returnButton.setOnClickListener(this);
        // 获取订单id
        if (getIntent() != null) {
            // Read with the same key that onSaveInstanceState writes.
            errandOrderId = getIntent().getStringExtra("errand_order_id");
        }
        // 加载详情
        if (!TextUtils.isEmpty(errandOrderId)) {
            // Loading is skipped for a null or empty id, which leaves the screen showing only the
            // layout defaults.
            loadDetail();
        }

    }

    /**
     * Stores the order id under the key onCreate reads from savedInstanceState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Same key as in onCreate, so the id can be restored.
        outState.putString("errand_order_id", errandOrderId);
    }

    // ------------------------ GridView适配器
    public class GridAdapter extends MyBaseAdapter {

        /**
         * The same list object given to the base adapter. Changes made by the activity are visible
         * here.
         */
        private ArrayList<String> items;

        /**
         * The list is kept by reference, not copied, so the activity's clear and addAll reach this
         * adapter.
         */
        public GridAdapter(ArrayList<String> mList) {
            super(mList);
            this.items = mList;
        }

        /**
         * Reuses recycled cells through a tag-stored holder. Each cell loads its image path or URL
         * with Picasso.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup arg2) {

            ViewHolder holder;
            if (convertView == null) {
                convertView = UIUtils.inflate(R.layout.item_published_grida);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Picasso loads the entry at this position into the reused ImageView.
            Picasso.with(SongErrandOrderDetailActivity.this).load(items.get(position)).into(holder.image);
            return convertView;
        }

        /**
         * Caches the cell's ImageView so recycled cells skip findViewById.
         */
        public class ViewHolder {
            public ImageView image;
        }
    }


}
