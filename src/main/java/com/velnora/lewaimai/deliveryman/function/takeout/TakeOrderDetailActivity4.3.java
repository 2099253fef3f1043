package com.velnora.lewaimai.deliveryman.function.takeout;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.Marker;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.javabean.OrderDetailResponse2;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper.SlideDrawerHelper;
import java.text.DecimalFormat;

public class TakeOrderDetailActivity4 extends BaseActivity implements AMapLocationListener, AMap.OnMapLoadedListener, LocationSource {

    private TextView titleText;
    private LinearLayout feeListLayout;
    private LinearLayout customerRouteLayout;
    private TextView cancelledText;
    private TextView cancelReasonText;
    private LinearLayout feeInfoLayout;
    private TextView distanceText;
    private LinearLayout contentLayout2;
    private SlideDrawerHelper slideDrawerHelper;
    private TextView maskedAddressText;
    private TextView abnormalReasonText;
    private LinearLayout hiddenPhoneLayout;
    private TextView nameAndPhoneText;
    private Marker currentMarker;
    private  TextView specialRewardText;
    private OrderDetailResponse2 orderDetail2;

    private void initView() {
        // These span objects are reused across several SpannableStrings in this method.
        // foregroundColorSpan is the red highlight and foregroundColorSpan1 is the dark text
        // colour.
        final ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff333333"));
        final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ffff0000"));
        final AbsoluteSizeSpan absoluteSize = new AbsoluteSizeSpan(20, true);
        final AbsoluteSizeSpan absoluteSize2 = new AbsoluteSizeSpan(16, true);
        LinearLayout llTop = (LinearLayout) findViewById(R.id.ll_top);
        TextView tvSend = (TextView) findViewById(R.id.tv_send);
        TextView tvTrans = (TextView) findViewById(R.id.tv_trans);
        TextView tvException1 = (TextView) findViewById(R.id.tv_exception1);
        TextView tvOut = (TextView) findViewById(R.id.tv_out);
        TextView tvShouru = (TextView) findViewById(R.id.tv_shouru);
        TextView tvMoney = (TextView) findViewById(R.id.tv_money);
        TextView tvShopDis = (TextView) findViewById(R.id.tv_shop_dis);
        TextView tvUserDis = (TextView) findViewById(R.id.tv_user_dis);
        ImageView tvPlatform = (ImageView) findViewById(R.id.tv_platform);
        TextView tvOrderNo = (TextView) findViewById(R.id.tv_order_no);
        TextView tvShopName = (TextView) findViewById(R.id.tv_shop_name);
        TextView tvShopAddress = (TextView) findViewById(R.id.tv_shop_address);
        hiddenPhoneLayout = (LinearLayout) findViewById(R.id.ll_route_blue);
        nameAndPhoneText = (TextView) findViewById(R.id.tv_user);
        TextView tvUserPhone = (TextView) findViewById(R.id.tv_user_phone);
        maskedAddressText = (TextView) findViewById(R.id.tv_user_address);
        customerRouteLayout = (LinearLayout) findViewById(R.id.ll_route_yellow);
        ImageView iv_yu = (ImageView) findViewById(R.id.iv_yu);
        ImageView iv_huo = (ImageView) findViewById(R.id.iv_huo);
        ImageView iv_up = (ImageView) findViewById(R.id.iv_up_stairs);
        // Hidden by default. It is only shown when a fee entry named with "特殊场景" has a non-zero
        // value. The loop stops at the first such entry, and a value that is not numeric makes
        // parseDouble throw.
        specialRewardText.setVisibility(View.GONE);
        if (orderDetail2.data.delivery_fee_info != null && orderDetail2.data.delivery_fee_info.size() > 0) {

            for (int i = 0; i < orderDetail2.data.delivery_fee_info.size(); i++) {
                if(orderDetail2.data.delivery_fee_info.get(i).name.contains("特殊场景")){
                    if(Double.parseDouble(orderDetail2.data.delivery_fee_info.get(i).value)!=0){
                        specialRewardText.setText("已包含特殊场景奖励"+orderDetail2.data.delivery_fee_info.get(i).value+"元");
                        specialRewardText.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        }
        if (orderDetail2.data.pay_type.contains("货到付款")) {
            iv_huo.setImageResource(R.mipmap.icon_huodaofukuan);
            iv_huo.setVisibility(View.VISIBLE);

        } else {
            iv_huo.setVisibility(View.GONE);
        }
        if ("1".equals(orderDetail2.data.is_reserved)) {
            iv_yu.setImageResource(R.mipmap.yudingdan);
            iv_yu.setVisibility(View.VISIBLE);
        } else {
            iv_yu.setVisibility(View.GONE);
        }
        iv_up.setVisibility(View.GONE);
        // The upstairs icon is shown only when is_upstairs is exactly "0". It is hidden first so
        // that any other value leaves it hidden.
        if (!TextUtils.isEmpty(orderDetail2.data.is_upstairs) && orderDetail2.data.is_upstairs.equals("0")) {
            iv_up.setVisibility(View.VISIBLE);
        }
        // The transfer tag is shown for every transfer_status except "0", "3" and "4".
        // transfer_status must not be null here.
        if (!orderDetail2.data.transfer_status.equals("0") && !orderDetail2.data.transfer_status.equals("3")&& !orderDetail2.data.transfer_status.equals("4") ) {
            tvTrans.setVisibility(View.VISIBLE);
        } else {
            tvTrans.setVisibility(View.GONE);
        }
        tvException1.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(orderDetail2.data.is_abnormal) && orderDetail2.data.is_abnormal.equals("1")) {

            tvException1.setVisibility(View.VISIBLE);
        }

        // When courier_type is "1", which is also the default if the preference is unset, income
        // is only shown if is_show_full_courier_income is "1". Other courier types always see it.
        if (!TextUtils.isEmpty(orderDetail2.data.courier_income)) {
            if (BaseApplication.getPreferences().getString("courier_type", "1").equals("1")) {
                tvShouru.setVisibility(View.GONE);
                tvMoney.setVisibility(View.GONE);
                if (BaseApplication.getPreferences().getString("is_show_full_courier_income", "0").equals("1")) {
                    tvShouru.setVisibility(View.GONE);
                    tvMoney.setVisibility(View.VISIBLE);

                    SpannableString spannableString3 = new SpannableString(orderDetail2.data.courier_income + "元");
                    // The amount is followed by exactly one character, "元". The number is drawn at
                    // size 20 and that last character at size 16, both in red.
                    spannableString3.setSpan(foregroundColorSpan, 0, orderDetail2.data.courier_income.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString3.setSpan(foregroundColorSpan, orderDetail2.data.courier_income.length(), orderDetail2.data.courier_income.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    spannableString3.setSpan(absoluteSize, 0, orderDetail2.data.courier_income.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString3.setSpan(absoluteSize2, orderDetail2.data.courier_income.length(), orderDetail2.data.courier_income.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvMoney.setText(spannableString3);

                }
            } else {
                tvShouru.setVisibility(View.GONE);
                tvMoney.setVisibility(View.VISIBLE);

                SpannableString spannableString3 = new SpannableString(orderDetail2.data.courier_income + "元");
                spannableString3.setSpan(foregroundColorSpan, 0, orderDetail2.data.courier_income.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString3.setSpan(foregroundColorSpan, orderDetail2.data.courier_income.length(), orderDetail2.data.courier_income.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                spannableString3.setSpan(absoluteSize, 0, orderDetail2.data.courier_income.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString3.setSpan(absoluteSize2, orderDetail2.data.courier_income.length(), orderDetail2.data.courier_income.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvMoney.setText(spannableString3);

            }
        } else {
            tvShouru.setVisibility(View.GONE);
            tvMoney.setVisibility(View.GONE);
        }


        // Rows are cleared first so that building the view again does not append duplicate fee
        // rows.
        feeListLayout.removeAllViews();
        if (orderDetail2.data.delivery_fee_info != null) {

            feeInfoLayout.setVisibility(View.GONE);
            // This uses the same visibility rule as the income text. Type-"1" couriers need the
            // full-income preference, and all others always see the fee breakdown.
            if (BaseApplication.getPreferences().getString("courier_type", "1").equals("1")) {

                if (BaseApplication.getPreferences().getString("is_show_full_courier_income", "0").equals("1")) {
                    feeInfoLayout.setVisibility(View.VISIBLE);
                    for (int i = 0; i < orderDetail2.data.delivery_fee_info.size(); i++) {

                        View childView = View.inflate(this, R.layout.itme_order_detail2, null);

                        TextView foodNameText = (TextView) childView.findViewById(R.id.tv_food_name);//名称
                        TextView foodCountText = (TextView) childView.findViewById(R.id.tv_unit);//价格
                        TextView allNameText = (TextView) childView.findViewById(R.id.tv_number);//数量

                        foodNameText.setText(orderDetail2.data.delivery_fee_info.get(i).name);
                        foodCountText.setVisibility(View.VISIBLE);
                        foodCountText.setText("￥" + orderDetail2.data.delivery_fee_info.get(i).value);
                        allNameText.setVisibility(View.GONE);


                        // The last fee entry is drawn in red, so the list is expected to end with
                        // its total-like item.
                        if (i == orderDetail2.data.delivery_fee_info.size() - 1) {
                            foodCountText.setTextColor(Color.RED);
                        }
                        feeListLayout.addView(childView);
                    }
                }
            } else {
                feeInfoLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < orderDetail2.data.delivery_fee_info.size(); i++) {

                    View childView = View.inflate(this, R.layout.itme_order_detail2, null);

                    TextView foodNameText = (TextView) childView.findViewById(R.id.tv_food_name);//名称
                    TextView foodCountText = (TextView) childView.findViewById(R.id.tv_unit);//价格
                    TextView allNameText = (TextView) childView.findViewById(R.id.tv_number);//数量

                    foodNameText.setText(orderDetail2.data.delivery_fee_info.get(i).name);
                    foodCountText.setVisibility(View.VISIBLE);
                    foodCountText.setText("￥" + orderDetail2.data.delivery_fee_info.get(i).value);
                    allNameText.setVisibility(View.GONE);


                    // The last row is red here as well, matching the type-"1" branch.
                    if (i == orderDetail2.data.delivery_fee_info.size() - 1) {
                        foodCountText.setTextColor(Color.RED);
                    }
                    feeListLayout.addView(childView);
                }
            }
        } else {
            feeInfoLayout.setVisibility(View.GONE);
        }


        String time1 = "";
        // Statuses 7 and 8 compare expected and actual delivery times to show either early or
        // overdue. Statuses 9 and 10 hide the delivery-time text entirely.
        if (orderDetail2.data.order_status.equalsIgnoreCase("8") || orderDetail2.data.order_status.equalsIgnoreCase("7") || orderDetail2.data.order_status.equalsIgnoreCase("9") || orderDetail2.data.order_status.equalsIgnoreCase("10")) {
            //提前还是超时
            if (!orderDetail2.data.order_status.equalsIgnoreCase("9") && !orderDetail2.data.order_status.equalsIgnoreCase("10")) {
                time1 = UIUtils.GetCompTime(orderDetail2.data.expected_delivery_time, orderDetail2.data.delivered_time, "0");

                if (UIUtils.GetCompTime(orderDetail2.data.expected_delivery_time, orderDetail2.data.delivered_time, "0").contains("超时")) {
                    // The text from GetCompTime is assumed to begin with a two-character marker.
                    // That marker is replaced by the three-character prefix "超时 ", so the first
                    // colour span below covers exactly indices 0 to 3, and the remainder is drawn
                    // in red.
                    time1 = "超时 " + time1.substring(2, time1.length());


                    SpannableString spannableString = new SpannableString(time1);
                    spannableString.setSpan(foregroundColorSpan1, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(foregroundColorSpan, 3, time1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(absoluteSize, 0, time1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    tvSend.setText(spannableString);
                } else {


                    // "提前送达" is four characters, which is why both spans end at 4.
                    String yujt = "提前送达";
                    SpannableString spannableString = new SpannableString(yujt);
                    spannableString.setSpan(foregroundColorSpan1, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(absoluteSize, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvSend.setText(spannableString);
                }
            } else {
                tvSend.setVisibility(View.GONE);
            }
        } else {
            // Status 3 with a pre-pickup time that has not yet been reached, and an outtime type
            // other than "1", shows the fixed delivery window. In every other case it shows a
            // countdown to expected_delivery_time.
            if (orderDetail2.data.order_status.equals("3")) {


                boolean isAleadyStart = false;
                // An empty pre_pickup_time is treated as already started, so the countdown is
                // shown.
                if (!TextUtils.isEmpty(orderDetail2.data.pre_pickup_time)) {
                    isAleadyStart = UIUtils.isNowBehindQu(orderDetail2.data.pre_pickup_time);
                } else {
                    isAleadyStart = true;
                }
                if ((!TextUtils.isEmpty(orderDetail2.data.order_outtime_type) && orderDetail2.data.order_outtime_type.equals("1")) || isAleadyStart) {
                    time1 = UIUtils.GetDelieveyTime(orderDetail2.data.expected_delivery_time, "0");

                    if (UIUtils.GetDelieveyTime(orderDetail2.data.expected_delivery_time, "0").contains("超时")) {
                        // Same prefix swap as the completed-order branch. The first three
                        // characters are "超时 " and everything after them is the red overdue
                        // duration.
                        time1 = "超时 " + time1.substring(2, time1.length());


                        SpannableString spannableString = new SpannableString(time1);
                        spannableString.setSpan(foregroundColorSpan1, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(foregroundColorSpan, 3, time1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(absoluteSize, 0, time1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvSend.setText(spannableString);
                    } else {
                        // The suffix " 送达" is three characters (a space plus two), so the neutral
                        // colour and the size both end at time1.length() + 3.
                        SpannableString spannableString = new SpannableString(time1 + " " + "送达");
                        spannableString.setSpan(foregroundColorSpan, 0, time1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(foregroundColorSpan1, time1.length(), time1.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(absoluteSize, 0, time1.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        tvSend.setText(spannableString);
                    }
                } else {

                    if (!TextUtils.isEmpty(orderDetail2.data.delivery_time)) {
                        try {
                            //类型转换必须放在try里面，否则闪退
                            int deliveryTime = Integer.parseInt(orderDetail2.data.delivery_time);
                            String timeStr = "";

                            //最大的单位是天,然后是小时分钟
                            long days = (deliveryTime * 60 * 1000) / (60 * 60 * 24 * 1000);
                            //小时
                            long hours = ((deliveryTime * 60 * 1000) - days * (60 * 60 * 24 * 1000)) / (60 * 60 * 1000);
                            //分钟
                            long minutes = (deliveryTime * 60 * 1000 - days * (60 * 60 * 24 * 1000) - hours * (60 * 60 * 1000)) / (60 * 1000);


                            if (days > 0) {
                                if (hours > 0) {
                                    if (minutes > 0) {
                                        timeStr = days + "天" + hours + "小时" + minutes + "分钟内";
                                    } else {
                                        timeStr = days + "天" + hours + "小时内";
                                    }
                                } else {
                                    // With days set and hours at zero but minutes non-zero, the
                                    // hours field is still written out. For example, 1445 minutes
                                    // shows "1天0小时5分钟内".
                                    if (minutes > 0) {
                                        timeStr = days + "天" + hours + "小时" + minutes + "分钟内";
                                    } else {
                                        timeStr = days + "天内";
                                    }
                                }
                            } else {
                                if (hours > 0) {
                                    if (minutes > 0) {
                                        timeStr = hours + "小时" + minutes + "分钟内";
                                    } else {
                                        timeStr = hours + "小时内";
                                    }
                                } else {
                                    timeStr = minutes + "分钟内";
                                }
                            }
                            SpannableString spannableString = new SpannableString(timeStr + " " + "送达");
                            spannableString.setSpan(foregroundColorSpan, 0, timeStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(foregroundColorSpan1, timeStr.length(), timeStr.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(absoluteSize, 0, timeStr.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                            tvSend.setText(spannableString);
                        } catch (Exception e) {
                            // This runs when delivery_time is not an integer. The raw text is
                            // followed by "分钟内" (3 characters) and then " 送达" (3 characters), so
                            // the red span ends at length + 3 and the whole string ends at length
                            // + 6.
                            SpannableString spannableString = new SpannableString(orderDetail2.data.delivery_time + "分钟内" + " " + "送达");
                            spannableString.setSpan(foregroundColorSpan, 0, orderDetail2.data.delivery_time.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(foregroundColorSpan1, orderDetail2.data.delivery_time.length() + 3, orderDetail2.data.delivery_time.length() + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(absoluteSize, 0, orderDetail2.data.delivery_time.length() + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                            tvSend.setText(spannableString);
                        }

                    } else {
                        // delivery_time is empty on this branch, so the text starts directly with
                        // "分钟内".
                        String timeStr = orderDetail2.data.delivery_time + "分钟内";
                        SpannableString spannableString = new SpannableString(timeStr + " " + "送达");
                        spannableString.setSpan(foregroundColorSpan, 0, timeStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(foregroundColorSpan1, timeStr.length(), timeStr.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(absoluteSize, 0, timeStr.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        tvSend.setText(spannableString);
                    }
                }

            } else {
                //未完成的
                time1 = UIUtils.GetDelieveyTime(orderDetail2.data.expected_delivery_time, "0");

                if (UIUtils.GetDelieveyTime(orderDetail2.data.expected_delivery_time, "0").contains("超时")) {
                    time1 = "超时 " + time1.substring(2, time1.length());


                    SpannableString spannableString = new SpannableString(time1);
                    spannableString.setSpan(foregroundColorSpan1, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(foregroundColorSpan, 3, time1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(absoluteSize, 0, time1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    tvSend.setText(spannableString);
                } else {
                    SpannableString spannableString = new SpannableString(time1 + " " + "送达");
                    spannableString.setSpan(foregroundColorSpan, 0, time1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(foregroundColorSpan1, time1.length(), time1.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(absoluteSize, 0, time1.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    tvSend.setText(spannableString);
                }
            }
        }

        // The meal-ready tag is only shown when both is_food_delivery and is_eat_out are non-empty
        // and is_eat_out is not "0". Its text then depends on whether is_food_delivery is "1".
        if (TextUtils.isEmpty(orderDetail2.data.is_food_delivery)) {
            tvOut.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(orderDetail2.data.is_eat_out)) {
                tvOut.setVisibility(View.GONE);
            } else {
                if (orderDetail2.data.is_eat_out.equals("0")) {
                    tvOut.setVisibility(View.GONE);
                } else {
                    tvOut.setVisibility(View.VISIBLE);
                    if (orderDetail2.data.is_food_delivery.equals("1")) {
                        tvOut.setText("已出餐");
                        tvOut.setBackgroundResource(R.drawable.shape_red_c2);
                    } else {
                        tvOut.setText("未出餐");
                        tvOut.setBackgroundResource(R.drawable.shape_btn_green);
                    }
                }
            }
        }


        // Logos are matched by substring in this order, so the first match wins. An unknown or
        // empty source hides the logo.
        tvPlatform.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(orderDetail2.data.from_type)) {


            if (orderDetail2.data.from_type.contains("美团")) {
                tvPlatform.setImageResource(R.mipmap.meituan);
            } else if (orderDetail2.data.from_type.contains("饿了么")) {
                tvPlatform.setImageResource(R.mipmap.eleme);
            } else if (orderDetail2.data.from_type.contains("乐外卖") || orderDetail2.data.from_type.contains("后台新建")) {
                tvPlatform.setImageResource(R.mipmap.lewaimai_logo);
            } else if (orderDetail2.data.from_type.contains("智铺子")) {
                tvPlatform.setImageResource(R.mipmap.zhipuzilogo);
            } else if (orderDetail2.data.from_type.contains("抖音")) {
                tvPlatform.setImageResource(R.mipmap.douyinlogo);
            } else {
                tvPlatform.setVisibility(View.GONE);
            }
        } else {
            tvPlatform.setVisibility(View.GONE);
        }
        // Distances are in kilometres. Values below 1 are shown as whole metres, truncated, so
        // 0.4567 shows "456m". Other values get one decimal place, so 12.06 shows "12.1km". A
        // non-numeric value makes parseDouble throw.
        if (!TextUtils.isEmpty(orderDetail2.data.ridetoshop_distance)) {
            if (Double.parseDouble(orderDetail2.data.ridetoshop_distance) < 1) {
                tvShopDis.setText((int)(Double.parseDouble(orderDetail2.data.ridetoshop_distance) * 1000) + "m");
            } else {
                tvShopDis.setText(new DecimalFormat("######0.0").format(Double.parseDouble(orderDetail2.data.ridetoshop_distance)) + "km");
            }

        }
        // The customer distance uses the same km/m rule as the shop distance above.
        if (!TextUtils.isEmpty(orderDetail2.data.distance)) {
            if (Double.parseDouble(orderDetail2.data.distance) < 1) {
                tvUserDis.setText((int)(Double.parseDouble(orderDetail2.data.distance) * 1000) + "m");
            } else {
                tvUserDis.setText(new DecimalFormat("######0.0").format(Double.parseDouble(orderDetail2.data.distance)) + "km");
            }
        }
        tvShopAddress.setText(orderDetail2.data.shop_address);
        tvShopName.setText(orderDetail2.data.shop_name);
        tvOrderNo.setText(orderDetail2.data.restaurant_number);

        //1是存取餐柜 2是固定站点 3是配送上楼 0是普通
        if (TextUtils.isEmpty(orderDetail2.data.cabinet_type)) {
            maskedAddressText.setText(orderDetail2.data.address);
        } else if (orderDetail2.data.cabinet_type.equals("1")) {

            String addressStr1 = orderDetail2.data.address + "(存取餐柜)";

            SpannableString spannableString = new SpannableString(addressStr1);
            // The address keeps the dark colour and the appended cabinet note is drawn in red.
            // Each span starts at address.length().
            spannableString.setSpan(foregroundColorSpan1, 0, orderDetail2.data.address.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(foregroundColorSpan, orderDetail2.data.address.length(), addressStr1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            maskedAddressText.setText(spannableString);
        } else if (orderDetail2.data.cabinet_type.equals("2")) {
            // The note embeds fixed_station, so its length varies. The red span therefore runs to
            // the end of the combined string.
            String addressStr1 = orderDetail2.data.address + "(存" + orderDetail2.data.fixed_station + ")";

            SpannableString spannableString = new SpannableString(addressStr1);
            spannableString.setSpan(foregroundColorSpan1, 0, orderDetail2.data.address.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(foregroundColorSpan, orderDetail2.data.address.length(), addressStr1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            maskedAddressText.setText(spannableString);
        } else if (orderDetail2.data.cabinet_type.equals("3")) {
            String addressStr1 = orderDetail2.data.address + "(配送上楼)";

            SpannableString spannableString = new SpannableString(addressStr1);
            spannableString.setSpan(foregroundColorSpan1, 0, orderDetail2.data.address.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(foregroundColorSpan, orderDetail2.data.address.length(), addressStr1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            maskedAddressText.setText(spannableString);
        } else if (orderDetail2.data.cabinet_type.equals("0")) {
            maskedAddressText.setText(orderDetail2.data.address);
        }

        // Values are copied into final locals so that the click listener can capture them. This
        // layout opens navigation to the shop, marked "shop".
        final String shopLat = orderDetail2.data.shop_receiver_lat;
        final String shopLng = orderDetail2.data.shop_receiver_lng;
        final String shopAddress = orderDetail2.data.shop_address;
        hiddenPhoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TakeOrderDetailActivity4.this, TNavigateActivity.class);
                intent.putExtra("latitude", shopLat);
                intent.putExtra("longitude", shopLng);
                intent.putExtra("mark", "shop");
                intent.putExtra("address", shopAddress);
                startActivity(intent);
            }
        });
        // The customer route opens the same navigation screen with the receiver coordinates,
        // marked "customer".
        final String receiver_lat = orderDetail2.data.receiver_lat;
        final String receiver_lng = orderDetail2.data.receiver_lng;
        final String address = orderDetail2.data.address;
        customerRouteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TakeOrderDetailActivity4.this, TNavigateActivity.class);
                intent.putExtra("latitude", receiver_lat);
                intent.putExtra("longitude", receiver_lng);
                intent.putExtra("mark", "customer");
                intent.putExtra("address", address);
                startActivity(intent);
            }
        });
        String courierDistrictStr = "";
        if (!TextUtils.isEmpty(orderDetail2.data.courier_district_type)) {
            courierDistrictStr = orderDetail2.data.courier_district_type;
        }
        // These strings reuse the km/m formatting for the marker title. They stay empty when a
        // distance is missing.
        String courierToshopStr = "";
        if (!TextUtils.isEmpty(orderDetail2.data.ridetoshop_distance)) {
            if (Double.parseDouble(orderDetail2.data.ridetoshop_distance) < 1) {
                courierToshopStr = (int)(Double.parseDouble(orderDetail2.data.ridetoshop_distance) * 1000) + "m";
            } else {
                courierToshopStr = new DecimalFormat("######0.0").format(Double.parseDouble(orderDetail2.data.ridetoshop_distance)) + "km";
            }
        }
        String courierToCustomerStr = "";
        if (!TextUtils.isEmpty(orderDetail2.data.customer_distance)) {
            if (Double.parseDouble(orderDetail2.data.customer_distance) < 1) {
                courierToCustomerStr = (int)(Double.parseDouble(orderDetail2.data.customer_distance) * 1000) + "m";
            } else {
                courierToCustomerStr = new DecimalFormat("######0.0").format(Double.parseDouble(orderDetail2.data.customer_distance)) + "km";
            }
        }

        // The title is cleared first, so that statuses other than 3–6 leave no stale distance. No
        // info window is opened for those statuses.
        currentMarker.getOptions().title("");

        // Statuses 3–5 show the distance to the shop and status 6 shows the distance to the
        // customer.
        if (orderDetail2.data.order_status.equals("3") || orderDetail2.data.order_status.equals("4") || orderDetail2.data.order_status.equals("5")) {
            currentMarker.getOptions().title("距取：" + courierToshopStr);
            currentMarker.showInfoWindow();
        } else if (orderDetail2.data.order_status.equals("6")) {
            currentMarker.getOptions().title("距送：" + courierToCustomerStr);
            currentMarker.showInfoWindow();
        }


    }

}
