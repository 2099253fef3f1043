package com.velnora.lewaimai.deliveryman.function.takeout;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.javabean.OrderDetailResponse2;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class TakeOrderDetailActivity3 extends BaseActivity implements LocationSource, TencentLocationListener, TencentMap.OnMapLoadedCallback {
    private LinearLayout shopRouteLayout, customerRouteLayout,memoLayout;
    private TextView headerText, customerInfoText, maskedAddressText, cabinetStatusText, cabinetCourierText,specialSceneView,abnormalLabelText;
    private Button actionButton;
    private LinearLayout deliveryFeeLayout2, deliveryFeeContainer;
    private OrderDetailResponse2 orderDetail2;
    private int pendingCount = 0;
    private Marker routeMarker;

    private void refreshOrderDetailViews() {
        ForegroundColorSpan colorGrey = new ForegroundColorSpan(Color.parseColor("#ff333333"));
        ForegroundColorSpan colorRed = new ForegroundColorSpan(Color.parseColor("#ffff0000"));
        AbsoluteSizeSpan sizeLarge = new AbsoluteSizeSpan(20, true);
        AbsoluteSizeSpan sizeSmall = new AbsoluteSizeSpan(16, true);
        LinearLayout orderTopLayout = (LinearLayout) findViewById(R.id.ll_top);
        TextView sendTime = (TextView) findViewById(R.id.tv_send);
        TextView tv_trans = (TextView) findViewById(R.id.tv_trans);
        TextView liuchang = (TextView) findViewById(R.id.tv_exception1);
        TextView eatout = (TextView) findViewById(R.id.tv_out);
        TextView incomeLabel = (TextView) findViewById(R.id.tv_shouru);
        TextView incomeText = (TextView) findViewById(R.id.tv_money);
        TextView shopDistanceText = (TextView) findViewById(R.id.tv_shop_dis);
        TextView customerDistanceText = (TextView) findViewById(R.id.tv_user_dis);
        ImageView platformLogo = (ImageView) findViewById(R.id.tv_platform);
        TextView orderNumber = (TextView) findViewById(R.id.tv_order_no);
        TextView shopName = (TextView) findViewById(R.id.tv_shop_name);
        TextView shopAddress = (TextView) findViewById(R.id.tv_shop_address);
        shopRouteLayout = (LinearLayout) findViewById(R.id.ll_route_blue);
        customerInfoText = (TextView) findViewById(R.id.tv_user);
        TextView customerPhone = (TextView) findViewById(R.id.tv_user_phone);
        maskedAddressText = (TextView) findViewById(R.id.tv_user_address);
        customerRouteLayout = (LinearLayout) findViewById(R.id.ll_route_yellow);
        ImageView presaleLabel = (ImageView) findViewById(R.id.iv_yu);
        ImageView paymentLabel = (ImageView) findViewById(R.id.iv_huo);
        ImageView upStairsLabel = (ImageView) findViewById(R.id.iv_up_stairs);
        // The special-scene note starts hidden and is shown only when a qualifying fee entry is
        // found.
        specialSceneView.setVisibility(View.GONE);
        // Shows the special-scene note for the first fee entry whose name contains "特殊场景" and
        // whose value parses to a non-zero number. Only one entry is reported.
        ArrayList<OrderDetailResponse2.OrderDetailInfo.PriceInfo> feeInfo = orderDetail2.data.delivery_fee_info;
        if (feeInfo != null && feeInfo.size() > 0) {
            for (int i = 0; i < orderDetail2.data.delivery_fee_info.size(); i++) {
                // Double.parseDouble throws on a null or non-numeric value, so every matching fee
                // entry needs a numeric string.
                if (orderDetail2.data.delivery_fee_info.get(i).name.contains("特殊场景") && Double.parseDouble(orderDetail2.data.delivery_fee_info.get(i).value) != 0) {
                    specialSceneView.setText("已包含特殊场景奖励" + orderDetail2.data.delivery_fee_info.get(i).value + "元");
                    specialSceneView.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }

        // A null pay_type throws here. The cash-on-delivery icon appears when the text contains
        // "货到付款".
        if (orderDetail2.data.pay_type.contains("货到付款")) {
            paymentLabel.setImageResource(R.mipmap.icon_huodaofukuan);
            paymentLabel.setVisibility(View.VISIBLE);
        } else {
            paymentLabel.setVisibility(View.GONE);
        }
        upStairsLabel.setVisibility(View.GONE);
        // The up-stairs label is shown only when is_upstairs is exactly "0". A null or empty value
        // keeps it hidden.
        if (!(TextUtils.isEmpty(orderDetail2.data.is_upstairs)) && orderDetail2.data.is_upstairs.equals("0")) {
            upStairsLabel.setVisibility(View.VISIBLE);
        }

        // The reservation label appears only for is_reserved "1". The constant-first equals call
        // tolerates null.
        if ("1".equals(orderDetail2.data.is_reserved)) {
            presaleLabel.setImageResource(R.mipmap.yudingdan);
            presaleLabel.setVisibility(View.VISIBLE);
        } else {
            presaleLabel.setVisibility(View.GONE);
        }
        // The transfer tag stays hidden for transfer_status 0, 3 and 4 and is shown for any other
        // value. A null transfer_status throws here.
        if (orderDetail2.data.transfer_status.equals("0") || orderDetail2.data.transfer_status.equals("3") || orderDetail2.data.transfer_status.equals("4")) {
            tv_trans.setVisibility(View.GONE);
        } else {
            tv_trans.setVisibility(View.VISIBLE);
        }
        // The abnormal tag is hidden unless is_abnormal is exactly "1".
        liuchang.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(orderDetail2.data.is_abnormal) && orderDetail2.data.is_abnormal.equals("1")) {
            liuchang.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(orderDetail2.data.courier_income)) {
            // For courier_type "1" (the default when the preference is unset), the income is shown
            // only when is_show_full_courier_income is "1". Any other courier type always shows
            // it.
            if (BaseApplication.getPreferences().getString("courier_type", "1").equals("1")) {
                incomeLabel.setVisibility(View.GONE);
                incomeText.setVisibility(View.GONE);
                if (BaseApplication.getPreferences().getString("is_show_full_courier_income", "0").equals("1")) {
                    incomeLabel.setVisibility(View.GONE);
                    incomeText.setVisibility(View.VISIBLE);

                    // The amount is followed by one "元" character. The amount part is red at 20dp,
                    // and the trailing character, at index length() to length() + 1, is red at
                    // 16dp.
                    SpannableString spannableString = new SpannableString(orderDetail2.data.courier_income + "元");
                    spannableString.setSpan(colorRed, 0, orderDetail2.data.courier_income.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(colorRed, orderDetail2.data.courier_income.length(), orderDetail2.data.courier_income.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(sizeLarge, 0, orderDetail2.data.courier_income.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(sizeSmall, orderDetail2.data.courier_income.length(), orderDetail2.data.courier_income.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    incomeText.setText(spannableString);

                }

            } else {
                incomeLabel.setVisibility(View.GONE);
                incomeText.setVisibility(View.VISIBLE);
                SpannableString spannableString = new SpannableString(orderDetail2.data.courier_income + "元");
                spannableString.setSpan(colorRed, 0, orderDetail2.data.courier_income.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(colorRed, orderDetail2.data.courier_income.length(), orderDetail2.data.courier_income.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(sizeLarge, 0, orderDetail2.data.courier_income.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(sizeSmall, orderDetail2.data.courier_income.length(), orderDetail2.data.courier_income.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                incomeText.setText(spannableString);
            }
        } else {
            incomeLabel.setVisibility(View.GONE);
            incomeText.setVisibility(View.GONE);
        }
        // Cleared first, so that calling this method again does not leave fee rows from a previous
        // call stacked in the container.
        deliveryFeeContainer.removeAllViews();

        if (orderDetail2.data.delivery_fee_info != null) {
            deliveryFeeLayout2.setVisibility(View.GONE);
            // The same preference rule as the income text decides whether the fee breakdown is
            // shown. For courier_type "1", the rows appear only when the full-income flag is "1".
            if (BaseApplication.getPreferences().getString("courier_type", "1").equals("1")) {
                if (BaseApplication.getPreferences().getString("is_show_full_courier_income", "0").equals("1")) {
                    deliveryFeeLayout2.setVisibility(View.VISIBLE);
                    for (int i = 0; i < orderDetail2.data.delivery_fee_info.size(); i++) {
                        View view = View.inflate(this, R.layout.itme_order_detail2, null);
                        TextView name = (TextView) view.findViewById(R.id.tv_food_name);
                        name.setText(orderDetail2.data.delivery_fee_info.get(i).name);
                        TextView unit = (TextView) view.findViewById(R.id.tv_unit);
                        TextView unit_num = (TextView) view.findViewById(R.id.tv_number);
                        unit.setVisibility(View.VISIBLE);
                        unit.setText("￥" + orderDetail2.data.delivery_fee_info.get(i).value);
                        unit_num.setVisibility(View.GONE);
                        // The last row in delivery_fee_info is coloured red, so the list is
                        // assumed to end with the total.
                        if (i == orderDetail2.data.delivery_fee_info.size() - 1) {
                            unit.setTextColor(Color.RED);
                        }
                        deliveryFeeContainer.addView(view);
                    }
                }
            } else {
                deliveryFeeLayout2.setVisibility(View.VISIBLE);
                for (int i = 0; i < orderDetail2.data.delivery_fee_info.size(); i++) {
                    View view = View.inflate(this, R.layout.itme_order_detail2, null);
                    TextView name = (TextView) view.findViewById(R.id.tv_food_name);
                    name.setText(orderDetail2.data.delivery_fee_info.get(i).name);
                    TextView unit = (TextView) view.findViewById(R.id.tv_unit);
                    TextView unit_num = (TextView) view.findViewById(R.id.tv_number);
                    unit.setVisibility(View.VISIBLE);
                    unit.setText("￥" + orderDetail2.data.delivery_fee_info.get(i).value);
                    unit_num.setVisibility(View.GONE);
                    if (i == orderDetail2.data.delivery_fee_info.size() - 1) {
                        unit.setTextColor(Color.RED);
                    }
                    deliveryFeeContainer.addView(view);
                }
            }
        } else {
            deliveryFeeLayout2.setVisibility(View.GONE);
        }
        // Statuses 7 and 8 show how the delivered time compares with the expected time. Statuses 9
        // and 10 hide the time row entirely.
        if (orderDetail2.data.order_status.equalsIgnoreCase("8") || orderDetail2.data.order_status.equalsIgnoreCase("7") || orderDetail2.data.order_status.equalsIgnoreCase("9") || orderDetail2.data.order_status.equalsIgnoreCase("10")) {
            if (!orderDetail2.data.order_status.equalsIgnoreCase("9") && !orderDetail2.data.order_status.equalsIgnoreCase("10")) {
                String time = UIUtils.GetCompTime(orderDetail2.data.expected_delivery_time, orderDetail2.data.delivered_time, "0");
                // The helper is called a second time with the same arguments. Its result is
                // assumed to match the one stored in time, because the substring below is taken
                // from time.
                if (UIUtils.GetCompTime(orderDetail2.data.expected_delivery_time, orderDetail2.data.delivered_time, "0").contains("超时")) {
                    // The helper's text is assumed to start with the two characters "超时". Those
                    // two characters are dropped and re-added with a space, so the grey span over
                    // 0..3 covers exactly "超时 " and the rest is red.
                    String selectTime = "超时 " + time.substring(2, time.length());
                    SpannableString spannableString1 = new SpannableString(selectTime);
                    spannableString1.setSpan(colorGrey, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString1.setSpan(colorRed, 3, selectTime.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString1.setSpan(sizeLarge, 0, selectTime.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    sendTime.setText(spannableString1);
                } else {
                    SpannableString spannableString1 = new SpannableString("提前送达");
                    spannableString1.setSpan(colorGrey, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString1.setSpan(sizeLarge, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    sendTime.setText(spannableString1);
                }
            } else {
                sendTime.setVisibility(View.GONE);
            }

        } else {
            if (orderDetail2.data.order_status.equals("3")) {
                // Without a pre-pickup time, the countdown to the expected delivery time is shown.
                // Otherwise it is shown only when UIUtils.isNowBehindQu returns true for
                // pre_pickup_time. When it is not shown, the allowed delivery duration is
                // displayed instead.
                boolean isStartTime = true;
                if (!TextUtils.isEmpty(orderDetail2.data.pre_pickup_time)) {
                    isStartTime = UIUtils.isNowBehindQu(orderDetail2.data.pre_pickup_time);
                }

                // When order_outtime_type is "1", the countdown is always shown, regardless of the
                // pre-pickup check.
                if (!TextUtils.isEmpty(orderDetail2.data.order_outtime_type) && orderDetail2.data.order_outtime_type.equals("1")) {
                    isStartTime = true;
                }
                if (isStartTime) {
                    String time = UIUtils.GetDelieveyTime(orderDetail2.data.expected_delivery_time, "0");
                    if (UIUtils.GetDelieveyTime(orderDetail2.data.expected_delivery_time, "0").contains("超时")) {
                        // Uses the same "超时" prefix as above: the first two characters are
                        // replaced by "超时 ", and the grey span over 0..3 matches those three
                        // characters.
                        String selectTime = "超时 " + time.substring(2, time.length());
                        SpannableString spannableString1 = new SpannableString(selectTime);
                        spannableString1.setSpan(colorGrey, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString1.setSpan(colorRed, 3, selectTime.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString1.setSpan(sizeLarge, 0, selectTime.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        sendTime.setText(spannableString1);
                    } else {
                        // The suffix " 送达" is three characters long, so the grey span runs from
                        // time.length() to time.length() + 3 and the whole string is enlarged.
                        SpannableString spannableString = new SpannableString(time + " 送达");
                        spannableString.setSpan(colorRed, 0, time.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(colorGrey, time.length(), time.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(sizeLarge, 0, time.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        sendTime.setText(spannableString);
                    }
                } else {
                    String text = "";
                    if (!TextUtils.isEmpty(orderDetail2.data.delivery_time)) {
                        try {
                            // Minutes are turned into milliseconds and then split into whole days,
                            // hours and minutes. For example, "90" gives 5,400,000 ms, which is 0
                            // days, 1 hour and 30 minutes, so the text becomes "1小时30分钟内". The
                            // product is computed in int arithmetic before it is widened to long.
                            long delivery_time = Integer.parseInt(orderDetail2.data.delivery_time) * 60 * 1000;
                            long day = delivery_time / (24 * 60 * 60 * 1000);
                            long hour = (delivery_time - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
                            long m = (delivery_time - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000);
                            if (day > 0) {
                                if (hour > 0) {
                                    if (m > 0) {
                                        text = day + "天" + hour + "小时" + m + "分钟内";
                                    } else {
                                        text = day + "天" + hour + "小时内";
                                    }
                                } else {
                                    if (m > 0) {
                                        text = day + "天" + hour + "小时" + m + "分钟内";
                                    } else {
                                        text = day + "天内";
                                    }
                                }
                            } else {
                                if (hour > 0) {
                                    if (m > 0) {
                                        text = hour + "小时" + m + "分钟内";
                                    } else {
                                        text = hour + "小时内";
                                    }

                                } else {
                                    text = m + "分钟内";
                                }
                            }
                        } catch (Exception e) {
                            text = orderDetail2.data.delivery_time + "分钟内";
                        }
                    } else {
                        text = orderDetail2.data.delivery_time + "分钟内";
                    }
                    // Span bounds assume the suffix " 送达" is exactly three characters.
                    SpannableString spannableString = new SpannableString(text + " 送达");
                    spannableString.setSpan(colorRed, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(colorGrey, text.length(), text.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(sizeLarge, 0, text.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    sendTime.setText(spannableString);

                }
            } else {
                String time = UIUtils.GetDelieveyTime(orderDetail2.data.expected_delivery_time, "0");
                if (UIUtils.GetDelieveyTime(orderDetail2.data.expected_delivery_time, "0").contains("超时")) {
                    // Uses the same "超时" prefix as above: the first two characters are replaced by
                    // "超时 ", and the grey span over 0..3 matches those three characters.
                    String selectTime = "超时 " + time.substring(2, time.length());
                    SpannableString spannableString1 = new SpannableString(selectTime);
                    spannableString1.setSpan(colorGrey, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString1.setSpan(colorRed, 3, selectTime.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString1.setSpan(sizeLarge, 0, selectTime.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    sendTime.setText(spannableString1);
                } else {
                    SpannableString spannableString = new SpannableString(time + " 送达");
                    spannableString.setSpan(colorRed, 0, time.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(colorGrey, time.length(), time.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(sizeLarge, 0, time.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    sendTime.setText(spannableString);
                }

            }
        }
        // The food-ready tag needs both is_food_delivery and is_eat_out to be non-empty, and
        // is_eat_out must not be "0". is_food_delivery "1" means the food is ready; any other
        // value means it is not.
        if (TextUtils.isEmpty(orderDetail2.data.is_food_delivery)) {
            eatout.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(orderDetail2.data.is_eat_out)) {
                eatout.setVisibility(View.GONE);
            } else {
                if (orderDetail2.data.is_eat_out.equals("0")) {
                    eatout.setVisibility(View.GONE);
                } else {
                    eatout.setVisibility(View.VISIBLE);
                    if (orderDetail2.data.is_food_delivery.equals("1")) {
                        eatout.setText("已出餐");
                        eatout.setBackgroundResource(R.drawable.shape_red_c2);
                    } else {
                        eatout.setText("未出餐");
                        eatout.setBackgroundResource(R.drawable.shape_btn_green);
                    }
                }
            }
        }
        // The logo is made visible first, so that a view hidden by an earlier call becomes visible
        // again when from_type matches one of the known sources.
        platformLogo.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(orderDetail2.data.from_type)) {
            platformLogo.setVisibility(View.GONE);
        } else {
            // from_type is matched by substring, in this order; the first match wins. Unknown
            // sources hide the logo.
            if (orderDetail2.data.from_type.contains("美团")) {
                platformLogo.setImageResource(R.mipmap.meituan);
            } else if (orderDetail2.data.from_type.contains("饿了么")) {
                platformLogo.setImageResource(R.mipmap.eleme);
            } else if (orderDetail2.data.from_type.contains("乐外卖") || orderDetail2.data.from_type.contains("后台新建")) {
                platformLogo.setImageResource(R.mipmap.lewaimai_logo);
            } else if (orderDetail2.data.from_type.contains("智铺子")) {
                platformLogo.setImageResource(R.mipmap.zhipuzilogo);
            } else if (orderDetail2.data.from_type.contains("抖音")) {
                platformLogo.setImageResource(R.mipmap.douyinlogo);
            } else {
                platformLogo.setVisibility(View.GONE);
            }

        }

        if (!TextUtils.isEmpty(orderDetail2.data.ridetoshop_distance)) {
            // Distances are in kilometres. Values under 1 are shown in whole metres, for example
            // 0.456 becomes "456m". Values of 1 or more keep one decimal place, for example 2.37
            // becomes "2.4km".
            if (Double.parseDouble(orderDetail2.data.ridetoshop_distance) < 1.0) {
                shopDistanceText.setText(((int) (Double.parseDouble(orderDetail2.data.ridetoshop_distance) * 1000)) + "m");
            } else {
                shopDistanceText.setText(new DecimalFormat("######0.0").format(Double.parseDouble(orderDetail2.data.ridetoshop_distance)) + "km");
            }
        }

        if (!TextUtils.isEmpty(orderDetail2.data.distance)) {
            // Uses the same kilometre-to-metre rule as the shop distance, applied to distance.
            if (Double.parseDouble(orderDetail2.data.distance) < 1.0) {
                customerDistanceText.setText(((int) (Double.parseDouble(orderDetail2.data.distance) * 1000)) + "m");
            } else {
                customerDistanceText.setText(new DecimalFormat("######0.0").format(Double.parseDouble(orderDetail2.data.distance)) + "km");
            }
        }

        shopAddress.setText(orderDetail2.data.shop_address);

        shopName.setText(orderDetail2.data.shop_name);

        orderNumber.setText(orderDetail2.data.restaurant_number);

        // With no cabinet_type, the plain address is shown. For types 1, 2 and 3, a red suffix in
        // parentheses is appended after the grey address text. Type 0 shows the plain address, and
        // any other value leaves the previous text unchanged.
        if (TextUtils.isEmpty(orderDetail2.data.cabinet_type)) {
            maskedAddressText.setText(orderDetail2.data.address);
        } else {
            if (orderDetail2.data.cabinet_type.equals("1")) {
                String address = orderDetail2.data.address;
                String addressCabinet = (address + "(存取餐柜)");
                SpannableString spannableString = new SpannableString(addressCabinet);
                spannableString.setSpan(colorGrey, 0, address.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(colorRed, address.length(), addressCabinet.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                maskedAddressText.setText(spannableString);
            } else if (orderDetail2.data.cabinet_type.equals("2")) {
                String address = orderDetail2.data.address;
                // Type 2 puts fixed_station inside the suffix, so the red span runs from the end
                // of the address to the end of the whole string.
                String addressCabinet = (address + "(存" + orderDetail2.data.fixed_station + ")");
                SpannableString spannableString = new SpannableString(addressCabinet);
                spannableString.setSpan(colorGrey, 0, address.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(colorRed, address.length(), addressCabinet.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                maskedAddressText.setText(spannableString);
            } else if (orderDetail2.data.cabinet_type.equals("3")) {
                String address = orderDetail2.data.address;
                String addressCabinet = (address + "(配送上楼)");
                SpannableString spannableString = new SpannableString(addressCabinet);
                spannableString.setSpan(colorGrey, 0, address.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(colorRed, address.length(), addressCabinet.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                maskedAddressText.setText(spannableString);
            } else if (orderDetail2.data.cabinet_type.equals("0")) {
                maskedAddressText.setText(orderDetail2.data.address);
            }
        }

        // The values are copied into final locals when the listener is set, so a later click
        // navigates to the shop data from this refresh.
        final String shopLat = orderDetail2.data.shop_receiver_lat, shopLng = orderDetail2.data.shop_receiver_lng, shopAddr = orderDetail2.data.shop_address;

        shopRouteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(TakeOrderDetailActivity3.this, TNavigateActivity.class);
                intent.putExtra("latitude", shopLat);
                intent.putExtra("longitude", shopLng);
                intent.putExtra("mark", "shop");
                intent.putExtra("address", shopAddr);
                startActivity(intent);

            }
        });
        // The customer navigation uses the receiver coordinates and address captured at this
        // refresh.
        final String receiver_lat = orderDetail2.data.receiver_lat, receiver_lng = orderDetail2.data.receiver_lng, address = orderDetail2.data.address;

        customerRouteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TakeOrderDetailActivity3.this, TNavigateActivity.class);
                intent.putExtra("latitude", receiver_lat);
                intent.putExtra("longitude", receiver_lng);
                intent.putExtra("mark", "customer");
                intent.putExtra("address", address);
                startActivity(intent);
            }
        });

        String courierTo;
        if (TextUtils.isEmpty(orderDetail2.data.courier_district_type)) {
            courierTo = "";
        } else {
            courierTo = orderDetail2.data.courier_district_type;
        }


        // The same distance formatting is used for the map marker title. An empty value leaves the
        // title as "距取：" with nothing after it.
        String BlueText;
        if (TextUtils.isEmpty(orderDetail2.data.ridetoshop_distance)) {
            BlueText = "";
        } else {

            if (Double.parseDouble(orderDetail2.data.ridetoshop_distance) < 1.0) {
                BlueText = ((int) (Double.parseDouble(orderDetail2.data.ridetoshop_distance) * 1000)) + "m";
            } else {
                BlueText = new DecimalFormat("######0.0").format(Double.parseDouble(orderDetail2.data.ridetoshop_distance)) + "km";
            }
        }

        String YellowText;
        // The marker's delivery distance reads customer_distance, while the on-screen customer
        // distance above reads distance.
        if (TextUtils.isEmpty(orderDetail2.data.customer_distance)) {
            YellowText = "";
        } else {

            if (Double.parseDouble(orderDetail2.data.customer_distance) < 1.0) {
                YellowText = ((int) (Double.parseDouble(orderDetail2.data.customer_distance) * 1000)) + "m";
            } else {
                YellowText = new DecimalFormat("######0.0").format(Double.parseDouble(orderDetail2.data.customer_distance)) + "km";
            }
        }
        // The title is reset first, so statuses other than 3 through 6 do not keep an earlier
        // title. In those statuses no info window is shown.
        routeMarker.getOptions().title("");
        // Statuses 3, 4 and 5 show the distance to the shop. Status 6 shows the distance to the
        // customer.
        if (orderDetail2.data.order_status.equals("3") || orderDetail2.data.order_status.equals("4") || orderDetail2.data.order_status.equals("5")) {
            routeMarker.getOptions().title("距取：" + BlueText);
            routeMarker.showInfoWindow();
        } else if (orderDetail2.data.order_status.equals("6")) {
            routeMarker.getOptions().title("距送：" + YellowText);
            routeMarker.showInfoWindow();
        }
    }
}
