/*
 * Shows one buy-for-me errand order and lets the rider pick it up, mark it delivered or mark it
 * failed. onCreate resolves the order id from saved state or the intent and calls loadOrderDetail.
 * Every request goes out with the stored credentials and the order id, tagged with a request code,
 * and comes back to the handler, which closes the loading dialog first. A detail reply is kept in
 * orderInfo and drawn by showDetail, which also sets buttonMode. The main button then calls
 * pickUpGoods or sendSuccess, while the fail button collects a reason before calling sendFailed.
 * Success and failure replies set refresh flags in shared preferences and close the page.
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
import android.widget.ImageView;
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
import com.velnora.lewaimai.deliveryman.databinding.ActivityOrderBuyDetailBinding;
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
 * desc: 帮我买（category_type "1"）跑腿订单详情页面。The order id comes in the
 * "errand_order_id" extra.
 */
public class BuyErrandOrderDetailActivity extends BaseActivity {

    /**
     * Each code tags one request so requestSuccess knows which reply arrived: the detail load,
     * delivery success, delivery failure or pick-up.
     */
    private static final int DETAIL_REQUEST = 1;
    private static final int SUCCESS_REQUEST = 2;
    private static final int FAIL_REQUEST = 3;
    private static final int PICK_UP_REQUEST = 4;

    private ActivityOrderBuyDetailBinding binding;
    private SharedPreferences prefs;
    private String username;
    private String password;
    private String errandOrderId;
    /**
     * "0" while the goods are still to be bought and picked up, "1" once only delivery is left.
     */
    private String buttonMode = "1";

    private LoadingDialog loadingDialog;
    private Dialog reasonDialog;

    private OrderDetailErrandResponse.OrderDetailErrandInfo orderInfo;
    /**
     * Holds the receipt photo URLs. The grid adapter below is built over this same list, so
     * changes are made in place and followed by notifyDataSetChanged.
     */
    private ArrayList<String> images = new ArrayList<>();
    private GridAdapter adapter = new GridAdapter(images);

    /**
     * Every callback dismisses the loading dialog first, because each request opened one.
     */
    private Handler handler = new BaseHandler(BuyErrandOrderDetailActivity.this) {
        @Override
        public void onRequestError(Message msg) {
            dismissLoading();
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            dismissLoading();
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            dismissLoading();
            startActivity(new Intent(BuyErrandOrderDetailActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            dismissLoading();
            switch (mark) {
                case DETAIL_REQUEST:
                    OrderDetailErrandResponse response = new Gson().fromJson(jsonObj.toString(), OrderDetailErrandResponse.class);
                    // A reply without data keeps the previous orderInfo and leaves the page as it
                    // was drawn.
                    if (response == null || response.data == null) {
                        return;
                    }
                    orderInfo = response.data;
                    showDetail();
                    break;
                // Success and failure both raise the HB flag. The second flag, SU here and FA
                // below, records which outcome it was. Each flag is written and applied through
                // its own edit.
                case SUCCESS_REQUEST:
                    UIUtils.showToastSafe("操作成功");
                    // 设置完成后，通知列表页面刷新
                    prefs.edit().putBoolean("ErrandorderHBrefresh", true).apply();
                    prefs.edit().putBoolean("ErrandorderSUrefresh", true).apply();
                    finish();
                    break;
                case FAIL_REQUEST:
                    UIUtils.showToastSafe("操作成功");
                    prefs.edit().putBoolean("ErrandorderHBrefresh", true).apply();
                    prefs.edit().putBoolean("ErrandorderFArefresh", true).apply();
                    finish();
                    break;
                // Pick-up sets no refresh flag, unlike the two outcomes above, and simply closes
                // the page.
                case PICK_UP_REQUEST:
                    UIUtils.showToastSafe("取货成功");
                    finish();
                    break;
            }
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            dismissLoading();
            // Reports the URL, the raw reply and the stored username to Bugly. Any exception
            // thrown while reporting is swallowed.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(BuyErrandOrderDetailActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(BuyErrandOrderDetailActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(BuyErrandOrderDetailActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(BuyErrandOrderDetailActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
        }
    };

    private void dismissLoading() {
        // Can be called from every callback: a null or already closed dialog is skipped, and any
        // exception thrown while dismissing is swallowed.
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    private void showLoading(String text) {
        // Each call creates a new dialog and replaces the reference, so dismissLoading only
        // reaches the latest one.
        loadingDialog = new LoadingDialog(this, text);
        loadingDialog.show();
    }

    /**
     * Fills the page from orderInfo: the buy address on top, the customer below, then goods, fees
     * and order facts.
     */
    private void showDetail() {
        // 只有已接单（order_status "2"）才显示操作按钮；未取货时主按钮为取货
        if ("2".equals(orderInfo.order_status)) {
            binding.llButton.setVisibility(View.VISIBLE);
            if ("1".equals(orderInfo.delivery_status)) {
                binding.btnSuccesed.setText("取货");
                // For example, order_status "2" with delivery_status "1" gives the label 取货 and
                // buttonMode "0", so a click calls pickUpGoods. Any other delivery_status leads to
                // sendSuccess.
                buttonMode = "0";
            } else {
                binding.btnSuccesed.setText("确认成功");
                buttonMode = "1";
            }
        } else {
            binding.llButton.setVisibility(View.GONE);
            // Resetting buttonMode while the buttons are hidden means a reload after a status
            // change never leaves the main button in pick-up mode.
            buttonMode = "1";
        }

        binding.ivTop.setImageResource(R.mipmap.icon_pick_info);
        binding.tvTopInfo.setText("购买信息");
        binding.tvType.setText(orderInfo.category_name);

        // 购买地址
        if (!TextUtils.isEmpty(orderInfo.from_address)) {
            // Both address rows use listeners that read the orderInfo field at click time, so
            // after a reload they navigate with the newest coordinates.
            binding.tvAddress.setText(addLocationIcon(orderInfo.from_address));
            binding.llAddress.setVisibility(View.VISIBLE);
            binding.llAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigate(orderInfo.from_address, orderInfo.from_lat, orderInfo.from_lng);
                }
            });
        } else {
            binding.llAddress.setVisibility(View.GONE);
        }

        // 收货人
        binding.tvName.setText(orderInfo.customer_name);
        if (!TextUtils.isEmpty(orderInfo.address)) {
            binding.tvSendAddress.setText(addLocationIcon(orderInfo.address));
            binding.llAddress2.setVisibility(View.VISIBLE);
            binding.llAddress2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigate(orderInfo.address, orderInfo.customer_lat, orderInfo.customer_lng);
                }
            });
        } else {
            binding.llAddress2.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(orderInfo.customer_phone)) {
            binding.tvPhone.setText(orderInfo.customer_phone);
            binding.llPhone.setVisibility(View.VISIBLE);
            binding.llPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhone(orderInfo.customer_phone);
                }
            });
        } else {
            binding.llPhone.setVisibility(View.GONE);
        }

        // 商品信息
        binding.tvGoodsName.setText(orderInfo.buy_type);
        // Prices are shown exactly as the server sends them, with only the ￥ sign added. No
        // formatting or rounding happens here.
        binding.tvGoodsPrice.setText("￥" + orderInfo.shop_price);
        binding.tvBuyTime.setText(orderInfo.delivery_request);
        binding.tvMemo.setText(orderInfo.customer_memo);

        // 费用明细，重新加载时先清空
        binding.llFeeContainer.removeAllViews();
        // The coupon row needs both is_coupon "1" and a positive value, and it is shown as a
        // deduction.
        if ("1".equals(orderInfo.is_coupon) && isPositive(orderInfo.coupon_value)) {
            addFeeRow(R.layout.view_detail_fee, "优惠", "-￥" + orderInfo.coupon_value);
        }
        if (isPositive(orderInfo.delivery_fee)) {
            addFeeRow(R.layout.view_detail_fee, "基础费用", "￥" + orderInfo.delivery_fee);
        }
        // The add_fee breakdown uses the smaller row layout. Each part is checked for null before
        // its fee is read.
        if (orderInfo.add_fee != null) {
            if (isPositive(orderInfo.add_fee.base_delivery_fee)) {
                addFeeRow(R.layout.view_detail_fee_small, "基础跑腿费", "￥" + orderInfo.add_fee.base_delivery_fee);
            }
            if (orderInfo.add_fee.time_period != null && isPositive(orderInfo.add_fee.time_period.fee)) {
                addFeeRow(R.layout.view_detail_fee_small, "特殊时段费", "￥" + orderInfo.add_fee.time_period.fee);
            }
            if (orderInfo.add_fee.weight != null && isPositive(orderInfo.add_fee.weight.fee)) {
                // For example, weight.num "3" and weight.fee "5" give the row 重量附加费（3公斤） with ￥5.
                addFeeRow(R.layout.view_detail_fee_small, "重量附加费（" + orderInfo.add_fee.weight.num + "公斤）", "￥" + orderInfo.add_fee.weight.fee);
            }
        }
        // Unlike the single fees above, the service lists are not filtered by isPositive, so every
        // entry is shown even when its value is zero.
        if (orderInfo.addservice != null) {
            for (OrderDetailErrandResponse.Addservice service : orderInfo.addservice) {
                addFeeRow(R.layout.view_detail_fee, service.name, "￥" + service.value);
            }
        }
        if (orderInfo.individuation_fee != null) {
            for (OrderDetailErrandResponse.GeXingService service : orderInfo.individuation_fee) {
                addFeeRow(R.layout.view_detail_fee, service.title, "￥" + service.value);
            }
        }
        if (orderInfo.note_special != null) {
            for (OrderDetailErrandResponse.GeXingService service : orderInfo.note_special) {
                addFeeRow(R.layout.view_detail_fee, service.title, "￥" + service.value);
            }
        }
        if (isPositive(orderInfo.tip)) {
            addFeeRow(R.layout.view_detail_fee, "小费", "￥" + orderInfo.tip);
        }
        // The total is the server's totalprice, not a sum of the rows above.
        binding.tvTotal.setText("￥" + orderInfo.totalprice);

        binding.tvInitTime.setText(orderInfo.init_time);
        binding.tvOrderNo.setText(orderInfo.trade_no);
        binding.tvPayType.setText(orderInfo.charge_type);
        binding.tvServeStatus.setText(orderInfo.server_state);

        // 小票照片
        if (TextUtils.isEmpty(orderInfo.express_images)) {
            binding.llGoodsPic.setVisibility(View.GONE);
        } else {
            binding.llGoodsPic.setVisibility(View.VISIBLE);
            images.clear();
            // The field is a comma-separated list, so two entries separated by a comma become two
            // grid cells.
            images.addAll(Arrays.asList(orderInfo.express_images.split(",")));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A fee shows only when it parses as a number above zero.
     */
    private boolean isPositive(String fee) {
        // Null or empty text returns false without parsing. Otherwise the text is parsed as a
        // float: "0.00" gives false and "2.5" gives true.
        return !TextUtils.isEmpty(fee) && Float.parseFloat(fee) > 0;
    }

    private void addFeeRow(int layoutId, String name, String value) {
        // Both row layouts must contain tv_name and tv_value, since the method looks them up here.
        View row = View.inflate(this, layoutId, null);
        ((TextView) row.findViewById(R.id.tv_name)).setText(name);
        ((TextView) row.findViewById(R.id.tv_value)).setText(value);
        binding.llFeeContainer.addView(row);
    }

    private void navigate(String address, String latitude, String longitude) {
        Intent intent = new Intent(this, TNavigateActivity.class);
        // Both address rows send the same mark, "customer". The coordinates pass through as the
        // server's strings.
        intent.putExtra("mark", "customer");
        intent.putExtra("address", address);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        startActivity(intent);
    }

    /**
     * 打开拨号界面
     */
    private void callPhone(String number) {
        if (TextUtils.isEmpty(number)) {
            UIUtils.showToastSafe("当前号码为空");
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    private void loadOrderDetail() {
        showLoading("正在加载，请稍等...");
        String url = LewaimaiApi.GET_ERRAND_DETAIL_URL;
        // The reply arrives under DETAIL_REQUEST and redraws the page through showDetail.
        SendRequestToServicer.sendRequest(ErrandOrderIdRequest.ErrandOrderIdRequest(username, password, url, errandOrderId), url, handler, DETAIL_REQUEST, this);
    }

    private void pickUpGoods() {
        showLoading("请稍等…");
        // Pick-up, success and failure post to different URLs with the same credentials and order
        // id. Only the failure request adds the reason.
        String url = LewaimaiApi.PICKGOODS_URL;
        SendRequestToServicer.sendRequest(ErrandOrderIdRequest.ErrandOrderIdRequest(username, password, url, errandOrderId), url, handler, PICK_UP_REQUEST, this);
    }

    private void sendSuccess() {
        showLoading("正在设置，请稍等…");
        String url = LewaimaiApi.SEND_ERRAND_SUCCESS_URL;
        SendRequestToServicer.sendRequest(ErrandOrderIdRequest.ErrandOrderIdRequest(username, password, url, errandOrderId), url, handler, SUCCESS_REQUEST, this);
    }

    private void sendFailed(String reason) {
        showLoading("正在设置，请稍等…");
        String url = LewaimaiApi.SEND_ERRAND_FAIL_URL;
        SendRequestToServicer.sendRequest(SetErrandOrderFailedRequest.SetErrandOrderFailedRequest(username, password, url, errandOrderId, reason), url, handler, FAIL_REQUEST, this);
    }

    private void showReasonDialog() {
        View view = UIUtils.inflate(R.layout.dialog_show_reason);
        // A new dialog is built on every tap. reasonDialog is reassigned so the buttons close the
        // dialog just shown.
        reasonDialog = DialogUtils.centerDialog(this, view);
        final EditText reasonInput = (EditText) view.findViewById(R.id.et_reason);
        ((Button) view.findViewById(R.id.bt_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = reasonInput.getText().toString().trim();
                // A blank or whitespace-only reason keeps the dialog open and asks for one. A
                // valid reason is sent, and only then is the dialog closed.
                if (!TextUtils.isEmpty(reason)) {
                    sendFailed(reason);
                    reasonDialog.cancel();
                } else {
                    UIUtils.showToastSafe("请输入取消理由");
                }
            }
        });
        ((Button) view.findViewById(R.id.bt_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reasonDialog.dismiss();
            }
        });
        reasonDialog.show();
    }

    /**
     * 地址后面加定位小图标
     */
    public SpannableString addLocationIcon(String address) {
        // Two spaces are appended and the icon replaces the second one, leaving the first as a
        // gap. For example, a 7-character address gives a 9-character string with the icon at
        // index 8.
        SpannableString spannableString = new SpannableString(address + "  ");
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_location_detail);
        // The icon is sized to 16 by 18 dp so it sits in line with the text instead of showing at
        // its own pixel size.
        drawable.setBounds(0, 0, UIUtils.dip2px(16), UIUtils.dip2px(18));
        spannableString.setSpan(new ImageSpan(drawable), address.length() + 1, address.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_faild:
                showReasonDialog();
                break;
            case R.id.btn_succesed:
                // buttonMode, set by showDetail, picks the action: "0" picks up the goods, and
                // anything else reports delivery success.
                if ("0".equals(buttonMode)) {
                    pickUpGoods();
                } else {
                    sendSuccess();
                }
                break;
            case R.id.rl_back:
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
        // From KitKat the status and navigation bars are made translucent before the layout is
        // set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // A restored id is read first, but an id in the launching intent overrides it below. The
        // restored id therefore only matters when the intent carries none.
        if (savedInstanceState != null) {
            errandOrderId = savedInstanceState.getString("errand_order_id");
        }
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");

        binding = ActivityOrderBuyDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitle.setText("订单详情");
        binding.rlBack.setOnClickListener(this);
        binding.btnFaild.setOnClickListener(this);
        binding.btnSuccesed.setOnClickListener(this);
        // The grid shares the images list with this activity, so showDetail can refill it in
        // place.
        binding.beizhuImage.setAdapter(adapter);
        binding.beizhuImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BuyErrandOrderDetailActivity.this, PhotoActivity.class);
                // The viewer receives all photo URLs as one JSON array string, with the tapped
                // position under "ID".
                intent.putExtra("imgs", JSON.toJSONString(images));
                intent.putExtra("ID", position);
                startActivity(intent);
            }
        });

        if (getIntent() != null && getIntent().getStringExtra("errand_order_id") != null) {
            errandOrderId = getIntent().getStringExtra("errand_order_id");
        }
        // Without an order id no request is sent, and the page stays empty.
        if (!TextUtils.isEmpty(errandOrderId)) {
            loadOrderDetail();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the order id across recreation so onCreate can reload the same order.
        outState.putString("errand_order_id", errandOrderId);
    }

    /**
     * Shows the receipt photos; it shares the activity's images list.
     */
    public class GridAdapter extends MyBaseAdapter {
        private ArrayList<String> imageList;

        public GridAdapter(ArrayList<String> mList) {
            super(mList);
            this.imageList = mList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            // The ImageView is stored as the row's tag, so recycled rows skip findViewById.
            if (convertView == null) {
                convertView = UIUtils.inflate(R.layout.item_published_grida);
                imageView = (ImageView) convertView.findViewById(R.id.item_grida_image);
                convertView.setTag(imageView);
            } else {
                imageView = (ImageView) convertView.getTag();
            }
            // Picasso loads each URL into its cell, using the enclosing activity as the context.
            Picasso.with(BuyErrandOrderDetailActivity.this).load(imageList.get(position)).into(imageView);
            return convertView;
        }
    }
}
