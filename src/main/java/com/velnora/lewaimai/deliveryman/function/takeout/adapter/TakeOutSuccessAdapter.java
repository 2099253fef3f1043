/*
 * Fills list rows for completed takeout orders, taking each row's order from orderList by
 * position. getView reuses a row through the holder stored in its tag and writes the order id,
 * time, restaurant number, and shop and customer details. It picks platform colours from
 * from_type, formats both distances, and wires the shop and customer route areas to open
 * NavigateActivity with coordinates. When the order was completed at least two days ago, it masks
 * the customer's name, phone and address and hides the customer route and distance. getView reads
 * context and orderList, which only the three-argument constructor sets.
 */
package com.velnora.lewaimai.deliveryman.function.takeout.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.MyBaseAdapter;
import com.velnora.lewaimai.deliveryman.function.takeout.NavigateActivity;
import com.velnora.lewaimai.deliveryman.javabean.OrderHashBeanResponse.OrderInfoArray.OrderInfo;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * 外卖 已完成
 */
public class TakeOutSuccessAdapter extends MyBaseAdapter {
    /**
     * complete_date must match this pattern for the age check below to run.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Context context;
    private List<OrderInfo> orderList;

    public TakeOutSuccessAdapter(Collection<?> mList) {
        super(mList);
    }
    /**
     * mList goes to the base class. orderList is what getView indexes by position. context is used
     * to inflate rows, look up strings and start navigation.
     */
    public TakeOutSuccessAdapter(Collection<?> mList, Context context, List<OrderInfo> orderList) {
        super(mList);
        this.context = context;
        this.orderList = orderList;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a new row is inflated and its holder stored in the tag once, and a
        // reused row returns that same holder. Every field set below must be set on each call,
        // because it may still show an earlier order.
        TakeOutSuccessViewHolder holder = null;
        final String shopLatitude, shopLongitude, shopAddress;//商家坐标和地址
        final String customer_latitude,customer_longitude,address;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_waimai_success, null);
            holder = new TakeOutSuccessViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TakeOutSuccessViewHolder) convertView.getTag();
        }
        OrderInfo orderInfo = orderList.get(position);
        holder.tvOrderId.setText("订单编号：" + orderInfo.trade_no);
        holder.tvOrderTime.setText("下单时间：" + orderInfo.order_date);
        holder.tv_order_no.setText(orderInfo.restaurant_number);
        // The platform badge and the restaurant-number background share one colour, matched by
        // substring. The first platform string gives yellow and the second gives blue. Any other
        // value gives green with the raw from_type as text. An empty or null from_type gives green
        // with the type_name string.
        if (!TextUtils.isEmpty(orderInfo.from_type)) {
            if (orderInfo.from_type.contains("美团")) {
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_yellow);
                holder.tvPlatform.setText("美团外卖");
                holder.tv_order_no.setBackgroundResource(R.drawable.shape_oder_id_yellow);
            } else if (orderInfo.from_type.contains("饿了么")) {
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_blue);
                holder.tvPlatform.setText("饿了么");
                holder.tv_order_no.setBackgroundResource(R.drawable.shape_oder_id_blue);
            } else {
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_green);
                holder.tvPlatform.setText(orderInfo.from_type);
                holder.tv_order_no.setBackgroundResource(R.drawable.shape_oder_id_green);
            }
        } else {
            holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_green);
            holder.tvPlatform.setText(context.getString(R.string.type_name));
            holder.tv_order_no.setBackgroundResource(R.drawable.shape_oder_id_green);
        }
        // These are reset because a recycled row may have had them hidden or filled by an older
        // masked order.
        holder.ivDis.setVisibility(View.VISIBLE);
        holder.llRouteYellow.setVisibility(View.VISIBLE);
        holder.tvOrangeDis.setVisibility(View.VISIBLE);
        holder.tvBlueDis.setText("");
        holder.tvOrangeDis.setText("");
        // Distances are in kilometres. A value below 1 is shown as whole metres, truncated: for
        // example 0.4567 becomes 456m. Otherwise one decimal is shown, for example 3.26 becomes
        // 3.3km.
        if (!TextUtils.isEmpty(orderInfo.ridetoshop_distance)) {
            if (Double.parseDouble(orderInfo.ridetoshop_distance) < 1) {
                int n = (int) (Double.parseDouble(orderInfo.ridetoshop_distance) * 1000);
                holder.tvBlueDis.setText(n + "m");
            } else {
                DecimalFormat df = new DecimalFormat("######0.0");
                holder.tvBlueDis.setText(df.format(Double.parseDouble(orderInfo.ridetoshop_distance)) + "km");
            }
        }
        // The customer distance follows the same metre/kilometre rule, written into the orange
        // field.
        if (!TextUtils.isEmpty(orderInfo.distance)) {
            if (Double.parseDouble(orderInfo.distance) < 1) {
                int n = (int) (Double.parseDouble(orderInfo.distance) * 1000);
                holder.tvOrangeDis.setText(n + "m");
            } else {
                DecimalFormat df = new DecimalFormat("######0.0");
                holder.tvOrangeDis.setText(df.format(Double.parseDouble(orderInfo.distance)) + "km");
            }
        }

        holder.tvShopAddress.setText(orderInfo.shop_address);
        holder.tvShopName.setText(orderInfo.shop_name);
        holder.tvUser.setText(orderInfo.customer_name);
        holder.tvUserPhone.setText(orderInfo.phone);
        holder.tvUserAddress.setText(orderInfo.address);
        //设置商家地址跳转到地图导航
        shopLatitude  = orderInfo.coordinate_x;
        shopLongitude = orderInfo.coordinate_y;
        shopAddress   = orderInfo.shop_address;
        // A new listener replaces the previous one on every call, so a recycled row navigates for
        // its current order. The mark extra tells the navigation screen whether the target is the
        // shop or the customer.
        holder.llRouteBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NavigateActivity.class);
                intent.putExtra("latitude",shopLatitude);
                intent.putExtra("longitude",shopLongitude);
                intent.putExtra("mark","shop");
                intent.putExtra("address",shopAddress);
                context.startActivity(intent);
            }
        });
        //设置顾客地址跳转到地图导航
        customer_latitude =orderInfo.customer_latitude;
        customer_longitude=orderInfo.customer_longitude;
        address           =orderInfo.address;
        holder.llRouteYellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NavigateActivity.class);
                intent.putExtra("latitude",customer_latitude);
                intent.putExtra("longitude",customer_longitude);
                intent.putExtra("mark","customer");
                intent.putExtra("address",address);
                context.startActivity(intent);
            }
        });


        //完成超过两天后隐藏顾客信息
        try {
            // If complete_date is null or not in the dateFormat pattern, parse throws. The empty
            // catch then leaves the row with full customer details and its route visible.
            Date postTime = dateFormat.parse(orderInfo.complete_date);
            Date curDate = new Date();
            long difference = curDate.getTime() - postTime.getTime();
            long days = difference / (1000 * 60 * 60 * 24 * 2);
            if (days >= 1) {
                if (TextUtils.isEmpty(orderInfo.customer_name)) {
                    holder.tvUser.setText("");
                } else {
                    String name = "";
                    // Keeps the first character and adds one asterisk for each remaining
                    // character, so a three-character name becomes its first character plus **.
                    name = name + orderInfo.customer_name.charAt(0);
                    for (int i = 0; i < orderInfo.customer_name.length() - 1; i++) {
                        name = name + "*";
                    }
                    holder.tvUser.setText(name);
                }
                if (TextUtils.isEmpty(orderInfo.phone)) {
                    holder.tvUserPhone.setText("");
                } else {
                    // Phones of up to three characters are shown unchanged. Longer ones keep the
                    // first three characters, so an 11-digit number shows 3 digits followed by 8
                    // asterisks.
                    if (orderInfo.phone.length() <= 3) {
                        holder.tvUserPhone.setText(orderInfo.phone);
                    } else {
                        String phone = "";
                        phone = phone + orderInfo.phone.substring(0, 3);
                        for (int i = 0; i < orderInfo.phone.length() - 3; i++) {
                            phone = phone + "*";
                        }
                        holder.tvUserPhone.setText(phone);
                    }
                }
                if (TextUtils.isEmpty(orderInfo.address)) {
                    holder.tvUserAddress.setText("");
                } else {
                    // The address follows the same rule as the phone: the first three characters
                    // are kept and the rest are masked, and three or fewer characters are shown
                    // unchanged.
                    if (orderInfo.address.length() > 3) {
                        String maskedAddress = "";
                        maskedAddress = maskedAddress + orderInfo.address.substring(0, 3);
                        for (int i = 0; i < orderInfo.address.length() - 3; i++) {
                            maskedAddress = maskedAddress + "*";
                        }
                        holder.tvUserAddress.setText(maskedAddress);
                    } else {
                        holder.tvUserAddress.setText(orderInfo.address);
                    }
                }
                // Hidden only in this branch. The resets at the top of getView make them visible
                // again when the row is reused for a recent order.
                holder.llRouteYellow.setVisibility(View.GONE);
                holder.tvOrangeDis.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }

        return convertView;
    }



    /**
     * Caches the row's views so getView avoids repeated lookups. Fields are package-private so the
     * binding class can assign and clear them.
     */
    static class TakeOutSuccessViewHolder {
        @BindView(R.id.tv_platform)
        TextView tvPlatform;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_shop_address)
        TextView tvShopAddress;
        @BindView(R.id.tv_blue_dis)
        TextView tvBlueDis;
        @BindView(R.id.ll_route_blue)
        LinearLayout llRouteBlue;
        @BindView(R.id.tv_user)
        TextView tvUser;
        @BindView(R.id.tv_user_phone)
        TextView tvUserPhone;
        @BindView(R.id.ll_route_yellow)
        LinearLayout llRouteYellow;
        @BindView(R.id.tv_user_address)
        TextView tvUserAddress;
        @BindView(R.id.tv_orange_dis)
        TextView tvOrangeDis;
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.iv_dis)
        ImageView ivDis;
        @BindView(R.id.iv_yu)
        ImageView ivYu;
        @BindView(R.id.iv_huo)
        ImageView ivHuo;
        @BindView(R.id.tv_order_no)
        TextView tv_order_no;

        /**
         * Fills every annotated field from view during construction, and throws if any id is
         * missing from the row layout.
         */
        TakeOutSuccessViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
