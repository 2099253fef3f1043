/*
 * Builds each list row for a takeout order. getView inflates a new row or reuses one, reads the
 * order at that position from orderList and fills the holder's views: badges, the platform label
 * and colours, formatted distances, delivery time, shop and customer details, memo, relative order
 * time and transfer reason. A click on either route area opens NavigateActivity with the shop's or
 * the customer's coordinates. A click on the grab button reports the order id to the registered
 * listener. ButterKnife fills the holder's views once, when a row is first created.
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
import com.velnora.lewaimai.deliveryman.javabean.OrderHashBeanResponse;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class TakeOutRobbedAdapter extends MyBaseAdapter {
    private Context context;
    /**
     * getView reads orders from this list, not from the collection handed to the superclass, so
     * each position it is asked for must exist here.
     */
    private List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orderList;

    /**
     * Parses order_date. The input must hold the full date and time with seconds; a string that
     * does not match makes parse throw ParseException, which getView catches.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Leaves context and orderList unset, and getView reads both of them.
     */
    public TakeOutRobbedAdapter(Collection<?> mData) {
        super(mData);
    }

    /**
     * Callback for the grab button. onRob receives the id of the order in the tapped row.
     */
    public interface TakeOutRobbeListener {
        void onRob(String orderId);
    }

    /**
     * May stay null, and then grab taps do nothing.
     */
    public TakeOutRobbeListener listener;

    public void setListener(TakeOutRobbeListener listener) {
        this.listener = listener;
    }

    public TakeOutRobbedAdapter(Collection<?> mData, Context context, List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> list) {
        super(mData);
        this.context = context;
        this.orderList = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TakeOutRobbedViewHolder holder = null;
        // A new row is inflated and bound once, and its holder is kept as the view's tag. A
        // recycled row reuses that tag, so every view below must be set on every call, in both
        // branches, or it would keep values from an earlier order.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_waimai_qiang, null);
            holder = new TakeOutRobbedViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TakeOutRobbedViewHolder) convertView.getTag();
        }

        // Final so the grab click handler reports the id of the order this row showed when it was
        // last bound.
        final String id = orderList.get(position).id;
        final OrderHashBeanResponse.OrderInfoArray.OrderInfo info = orderList.get(position);

        holder.tvOrderId.setText("订单编号：" + info.trade_no);
        holder.tv_order_no.setText(info.restaurant_number);
        // Only the exact string "1" shows the badge; null or any other value hides it.
        if ("1".equals(info.is_book)) {
            holder.ivYu.setImageResource(R.mipmap.icon_yudingdan);
            holder.ivYu.setVisibility(View.VISIBLE);

        } else {
            holder.ivYu.setVisibility(View.GONE);

        }
        if ("1".equals(info.is_pay_offline)) {
            holder.ivHuo.setImageResource(R.mipmap.icon_huodaofukuan);
            holder.ivHuo.setVisibility(View.VISIBLE);

        } else {
            holder.ivHuo.setVisibility(View.GONE);
        }
        // Matching is by substring. A value containing the first platform name gets yellow shapes
        // and that fixed label, and one containing the second gets blue; because the yellow test
        // runs first, a value containing both gets yellow. Any other non-empty value is shown as
        // it is on green, and null or empty shows the type_name string on green.
        if (!TextUtils.isEmpty(info.from_type)) {
            if (info.from_type.contains("美团")) {
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_yellow);
                holder.tvPlatform.setText("美团外卖");
                holder.tv_order_no.setBackgroundResource(R.drawable.shape_oder_id_yellow);
            } else if (info.from_type.contains("饿了么")) {
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_blue);
                holder.tvPlatform.setText("饿了么");
                holder.tv_order_no.setBackgroundResource(R.drawable.shape_oder_id_blue);
            } else {
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_green);
                holder.tvPlatform.setText(info.from_type);
                holder.tv_order_no.setBackgroundResource(R.drawable.shape_oder_id_green);
            }
        } else {
            holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_green);
            holder.tvPlatform.setText(context.getString(R.string.type_name));
            holder.tv_order_no.setBackgroundResource(R.drawable.shape_oder_id_green);
        }

        //距离店铺的距离
        if (!TextUtils.isEmpty(info.ridetoshop_distance)) {

            // Values are taken as kilometres. Below 1 they are shown in whole metres, truncated,
            // so "0.3567" becomes 356m. From 1 upward they get one decimal, so "2.46" becomes
            // 2.5km. A non-numeric string makes parseDouble throw NumberFormatException out of
            // getView.
            if (Double.parseDouble(info.ridetoshop_distance) < 1) {
                int distance = (int) (Double.parseDouble(info.ridetoshop_distance) * 1000);
                holder.tvShopDis.setText(distance + "m");
            } else {
                // Keeps at least one integer digit and exactly one decimal, rounding half-even,
                // which is DecimalFormat's default.
                DecimalFormat df = new DecimalFormat("######0.0");
                holder.tvShopDis.setText(df.format(Double.parseDouble(info.ridetoshop_distance)) + "km");
            }
        } else {
            holder.tvShopDis.setText("");
        }
        //配送距离
        if (!TextUtils.isEmpty(info.distance)) {
            // Same formatting as the shop distance. With an empty value the text view is
            // cleared.
            if (Double.parseDouble(info.distance) < 1) {
                // Truncation applies here as well, so "0.9999" shows 999m rather than 1.0km.
                int distance = (int) (Double.parseDouble(info.distance) * 1000);
                holder.tvUserDis.setText(distance + "m");
            } else {
                DecimalFormat df = new DecimalFormat("######0.0");
                holder.tvUserDis.setText(df.format(Double.parseDouble(info.distance)) + "km");
            }
        } else {
            holder.tvUserDis.setText("");
        }

        if ("尽快送达".equals(info.delivertime)) {
            holder.tvTime1.setText("尽快送达");
            holder.tvTime1.setVisibility(View.VISIBLE);
            holder.tvTime2.setVisibility(View.GONE);
        } else {
            String timeStr = info.delivertime;
            // Both time views start hidden, so a recycled row shows neither when the value is null
            // or empty.
            holder.tvTime1.setVisibility(View.GONE);
            holder.tvTime2.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(timeStr)) {
                // Splits on single spaces. "A B" shows A and B in the two views, and any parts
                // after the second are dropped. A value of only spaces splits into zero parts, so
                // both views stay hidden.
                String[] times = timeStr.split(" ");
                if (times.length > 0) {
                    holder.tvTime1.setVisibility(View.VISIBLE);
                    holder.tvTime1.setText(times[0]);
                    if (times.length > 1) {
                        holder.tvTime2.setText(times[1]);
                        holder.tvTime2.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        holder.tvShopAddress.setText(info.shop_address);
        holder.tvShopName.setText(info.shop_name);

        holder.tvUser.setText(info.customer_name);
        holder.tvUserPhone.setText(info.phone);
        holder.tvUserAddress.setText(info.address);

        if (!TextUtils.isEmpty(info.memo)) {
            holder.llbei.setVisibility(View.VISIBLE);
            holder.tv_bei.setText(info.memo);
        } else {
            holder.llbei.setVisibility(View.GONE);
        }

        // 商家导航
        final String shopLatitude = info.coordinate_x;
        // The shop's coordinate_x travels under the "latitude" key and coordinate_y under
        // "longitude". The values are captured at bind time because the handler runs later.
        final String shopLongitude = info.coordinate_y;
        final String shopAddress = info.shop_address;
        // Setting a listener on each bind replaces the one left from the row's previous order.
        holder.ll_route_blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NavigateActivity.class);
                intent.putExtra("latitude", shopLatitude);
                intent.putExtra("longitude", shopLongitude);
                // The handlers differ only in their source fields and in this "mark" value: "shop"
                // here, "customer" below.
                intent.putExtra("mark", "shop");
                intent.putExtra("address", shopAddress);
                context.startActivity(intent);
            }
        });

        // 客户导航
        final String customer_latitude = info.customer_latitude;
        final String customer_longitude = info.customer_longitude;
        final String address = info.address;
        holder.ll_route_yellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NavigateActivity.class);
                intent.putExtra("latitude", customer_latitude);
                intent.putExtra("longitude", customer_longitude);
                intent.putExtra("mark", "customer");
                intent.putExtra("address", address);
                context.startActivity(intent);
            }
        });

        holder.tvQiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRob(id);
                }
            }
        });

        if (!TextUtils.isEmpty(info.order_date)) {
            holder.tvOrderTime.setVisibility(View.VISIBLE);
            try {
                // Age of the order in milliseconds, taken from the device clock and the date
                // parsed in the default time zone.
                long time = new Date().getTime() - dateFormat.parse(info.order_date).getTime();
                // Picks the largest whole unit. For example, 2.5 hours is 9,000,000 ms, which is
                // under one day (86,400,000 ms) but at least 3,600,000 ms, so the row shows 2
                // hours. Anything under a minute, including a negative age from a future date,
                // shows the just-now text.
                if (time >= 1000 * 60 * 60 * 24) {
                    int day = (int) (time / (1000 * 60 * 60 * 24));
                    holder.tvOrderTime.setText("下单时间：" + day + "天前");
                } else if (time < 1000 * 60 * 60 * 24 && time >= 1000 * 60 * 60) {
                    int hour = (int) (time / (1000 * 60 * 60));
                    holder.tvOrderTime.setText("下单时间：" + hour + "小时前");
                } else if (time < (1000 * 60 * 60) && time >= 1000 * 60) {
                    int minu = (int) (time / (1000 * 60));
                    holder.tvOrderTime.setText("下单时间：" + minu + "分钟前");
                } else {
                    holder.tvOrderTime.setText("下单时间：刚刚");
                }
            } catch (ParseException e) {
                // A parse failure is only logged, and the text is left as it was.
                e.printStackTrace();
            }
        } else {
            holder.tvOrderTime.setVisibility(View.GONE);
        }

        // Only the string "1" shows the transfer reason and icon. Both are hidden otherwise, so a
        // recycled row does not keep them.
        if ("1".equals(info.transfer_status)) {
            holder.tv_transfer_reason.setVisibility(View.VISIBLE);
            holder.tv_transfer_reason.setText("转单理由：" + info.transfer_reason);
            holder.iv_transfer.setVisibility(View.VISIBLE);
        } else {
            holder.tv_transfer_reason.setVisibility(View.GONE);
            holder.iv_transfer.setVisibility(View.GONE);
        }

        return convertView;
    }


    /**
     * Holds one row's views. The fields are package-private, so the binding class in this package
     * can assign them.
     */
    public static class TakeOutRobbedViewHolder {
        @BindView(R.id.tv_blue_dis)
        TextView tvBlueDis;
        @BindView(R.id.tv_orange_dis)
        TextView tvOrangeDis;
        @BindView(R.id.tv_send)
        TextView tvSend;
        @BindView(R.id.tv_time_1)
        TextView tvTime1;
        @BindView(R.id.tv_time_2)
        TextView tvTime2;

        @BindView(R.id.tv_platform)
        TextView tvPlatform;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_shop_address)
        TextView tvShopAddress;
        @BindView(R.id.tv_shop_dis)
        TextView tvShopDis;
        @BindView(R.id.iv_dis)
        ImageView ivDis;

        @BindView(R.id.tv_user)
        TextView tvUser;
        @BindView(R.id.tv_user_phone)
        TextView tvUserPhone;
        @BindView(R.id.tv_user_address)
        TextView tvUserAddress;
        @BindView(R.id.tv_user_dis)
        TextView tvUserDis;
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;

        @BindView(R.id.tv_qiang)
        TextView tvQiang;
        @BindView(R.id.ll_route_blue)
        LinearLayout ll_route_blue;
        @BindView(R.id.ll_route_yellow)
        LinearLayout ll_route_yellow;
        @BindView(R.id.iv_yu)
        ImageView ivYu;
        @BindView(R.id.iv_huo)
        ImageView ivHuo;
        @BindView(R.id.tv_bei)
        TextView tv_bei;
        @BindView(R.id.ll_bei)
        LinearLayout llbei;
        @BindView(R.id.tv_transfer_reason)
        TextView tv_transfer_reason;
        @BindView(R.id.iv_transfer)
        ImageView iv_transfer;
        @BindView(R.id.tv_order_no)
        TextView tv_order_no;

        TakeOutRobbedViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
