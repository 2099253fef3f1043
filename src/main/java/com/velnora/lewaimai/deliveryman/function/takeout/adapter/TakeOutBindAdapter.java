/*
 * Fills one list row per delivery order, turning the raw string fields of each order into visible
 * text, icons and coloured spans. getView reuses a row through the holder stored in the view tag,
 * then reads the order at the same position from orderInfoList and sets every view. It resets
 * visibilities on both branches because recycled rows keep the previous order's state. Clicks
 * either open navigation screens with coordinates captured at bind time, or report the row
 * position to the listener set through setRobbeListener. The context given to the three-argument
 * constructor is used to inflate rows and to start those screens.
 */
package com.velnora.lewaimai.deliveryman.function.takeout.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.MyBaseAdapter;
import com.velnora.lewaimai.deliveryman.function.takeout.NavigateActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.TNavigateActivity;
import com.velnora.lewaimai.deliveryman.javabean.OrderHashBeanResponse;
import com.velnora.lewaimai.deliveryman.utils.StringUtils;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.List;

public class TakeOutBindAdapter extends MyBaseAdapter {

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Set only by the three-argument constructor. getView needs it to inflate rows and start
     * activities, so that constructor is the one to pair with getView.
     */
    private Context context;
    /**
     * Source of every row's data. Positions passed to getView index it directly, so it must cover
     * each position the base adapter reports.
     */
    private List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orderInfoList;
    /**
     * Receives the row position when the tv_bind view is tapped. It is read at click time, so it
     * can be set or replaced after rows are bound.
     */
    public TakeOutBindAdapter.TakeOutRobbeListener robbeListener;

    public TakeOutBindAdapter(Collection<?> mList) {
        super(mList);
    }

    public void setRobbeListener(TakeOutBindAdapter.TakeOutRobbeListener listener) {
        this.robbeListener = listener;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View child;
        TakeOutBindAdapter.TakeOutRobbedViewHolder holder;
        // A recycled view already carries its holder as its tag. Otherwise adapter_waimai_bind is
        // inflated and a new holder is stored as the tag so the next reuse can fetch it.
        if (view == null) {
            child = View.inflate(context, R.layout.adapter_waimai_bind, null);
            holder = new TakeOutBindAdapter.TakeOutRobbedViewHolder(child);
            child.setTag(holder);
        } else {
            child = view;
            holder = (TakeOutBindAdapter.TakeOutRobbedViewHolder) view.getTag();
        }

        // These span objects are created per bind and reused across the strings below: dark grey
        // for labels, red for values, and text sizes of 20 and 16 dip (the true flag makes the
        // size dip).
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#ff333333"));
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#ffff0000"));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(20, true);
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(16, true);
        String id = orderInfoList.get(position).id;
        OrderHashBeanResponse.OrderInfoArray.OrderInfo orderInfo = orderInfoList.get(position);

        holder.tv_order_no.setText("#" + orderInfo.restaurant_number);
        // The pay-offline and booked-order icons are shown only when their flag is exactly "1";
        // null or any other value hides them.
        if ("1".equals(orderInfo.is_pay_offline)) {
            holder.ivHuo.setImageResource(R.mipmap.icon_huodaofukuan);
            holder.ivHuo.setVisibility(View.VISIBLE);
        } else {
            holder.ivHuo.setVisibility(View.GONE);
        }

        if ("1".equals(orderInfo.is_book)) {
            holder.iv_yu.setImageResource(R.mipmap.yudingdan);
            holder.iv_yu.setVisibility(View.VISIBLE);
        } else {
            holder.iv_yu.setVisibility(View.GONE);
        }
        // The icon is made visible first so that a recycled row hidden earlier can show a logo
        // again. from_type is matched by substring in the order below and the first match wins; no
        // match, or an empty value, hides the icon.
        holder.tvPlatform.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(orderInfo.from_type)) {
            if (orderInfo.from_type.contains("美团")) {
                holder.tvPlatform.setImageResource(R.mipmap.meituan);
            } else if (orderInfo.from_type.contains("饿了么")) {
                holder.tvPlatform.setImageResource(R.mipmap.eleme);
            } else if (orderInfo.from_type.contains("乐外卖") || orderInfo.from_type.contains("后台新建")) {
                holder.tvPlatform.setImageResource(R.mipmap.lewaimai_logo);
            } else if (orderInfo.from_type.contains("智铺子")) {
                holder.tvPlatform.setImageResource(R.mipmap.zhipuzilogo);
            } else if (orderInfo.from_type.contains("抖音")) {
                holder.tvPlatform.setImageResource(R.mipmap.douyinlogo);
            } else {
                holder.tvPlatform.setVisibility(View.GONE);
            }
        } else {
            holder.tvPlatform.setVisibility(View.GONE);
        }

        // A value under 1 is shown in metres, otherwise in km with one decimal: 0.35 becomes
        // "350m", 2.46 becomes "2.5km". A non-numeric string throws NumberFormatException; an
        // empty one clears the text.
        if (!TextUtils.isEmpty(orderInfo.ridetoshop_distance)) {
            if (Double.parseDouble(orderInfo.ridetoshop_distance) < 1) {
                holder.tvShopDis.setText((int) (Double.parseDouble(orderInfo.ridetoshop_distance) * 1000) + "m");
            } else {
                DecimalFormat decimalFormat = new DecimalFormat("######0.0");
                String dis = decimalFormat.format(Double.parseDouble(orderInfo.ridetoshop_distance));
                holder.tvShopDis.setText(dis + "km");
            }
        } else {
            holder.tvShopDis.setText("");
        }
        // The customer distance uses the same metre/kilometre formatting as the shop distance
        // above.
        if (!TextUtils.isEmpty(orderInfo.distance)) {
            if (Double.parseDouble(orderInfo.distance) < 1) {
                holder.tvUserDis.setText((int) (Double.parseDouble(orderInfo.distance) * 1000) + "m");
            } else {
                DecimalFormat decimalFormat = new DecimalFormat("######0.0");
                String dis = decimalFormat.format(Double.parseDouble(orderInfo.distance));
                holder.tvUserDis.setText(dis + "km");
            }
        } else {
            holder.tvUserDis.setText("");
        }

        // Without an expected delivery time, the deadline is built from delivery_date and
        // delivertime joined by a space, and UIUtils.GetDelieveyTime turns it into display text.
        if (TextUtils.isEmpty(orderInfo.expected_delivery_time)) {
            String timeText = UIUtils.GetDelieveyTime(orderInfo.delivery_date + " " + orderInfo.delivertime, "0");
            if (UIUtils.GetDelieveyTime(orderInfo.delivery_date + " " + orderInfo.delivertime, "0").contains("超时")) {
                // For a result containing "超时", the first two characters are replaced by "超时 ", so
                // indexes 0–2 get the grey span and the rest is red, all at 20 dip. For example, a
                // 7-character result becomes 8 characters, with red on 3–8.
                timeText = "超时 " + timeText.substring(2, timeText.length());
                SpannableString spanString = new SpannableString(timeText);
                spanString.setSpan(span1, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spanString.setSpan(span2, 3, timeText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spanString.setSpan(sizeSpan, 0, timeText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvSend.setText(spanString);
            } else {
                // Otherwise the time is red and the appended " 送达" (a space plus two characters)
                // is grey. For example, a 5-character time gives red on 0–5 and grey on 5–8.
                SpannableString spanString = new SpannableString(timeText + " 送达");
                spanString.setSpan(span2, 0, timeText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spanString.setSpan(span1, timeText.length(), timeText.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spanString.setSpan(sizeSpan, 0, timeText.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvSend.setText(spanString);
            }

        } else {
            // Chooses between counting down to expected_delivery_time and showing a minutes-based
            // promise. It defaults to true, is replaced by UIUtils.isNowBehindQu when
            // pre_pickup_time is set, and is forced true when order_outtime_type is "1".
            boolean isbehind = true;
            if (!TextUtils.isEmpty(orderInfo.pre_pickup_time)) {
                isbehind = UIUtils.isNowBehindQu(orderInfo.pre_pickup_time);
            }
            if (!TextUtils.isEmpty(orderInfo.order_outtime_type) && orderInfo.order_outtime_type.equals("1")) {
                isbehind = true;
            }

            if (isbehind) {
                String timeText = UIUtils.GetDelieveyTime(orderInfo.expected_delivery_time, "0");
                if (UIUtils.GetDelieveyTime(orderInfo.expected_delivery_time, "0").contains("超时")) {
                    timeText = "超时 " + timeText.substring(2, timeText.length());
                    SpannableString spanString = new SpannableString(timeText);
                    spanString.setSpan(span1, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spanString.setSpan(span2, 3, timeText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spanString.setSpan(sizeSpan, 0, timeText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.tvSend.setText(spanString);
                } else {
                    SpannableString spanString = new SpannableString(timeText + " 送达");
                    spanString.setSpan(span2, 0, timeText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spanString.setSpan(span1, timeText.length(), timeText.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spanString.setSpan(sizeSpan, 0, timeText.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.tvSend.setText(spanString);
                }
            } else {
                // Builds delivery_time followed by "分钟内 送达", with the same red/grey split as the
                // countdown text.
                String timeText = orderInfo.delivery_time + "分钟内";
                SpannableString spanString = new SpannableString(timeText + " 送达");
                spanString.setSpan(span2, 0, timeText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spanString.setSpan(span1, timeText.length(), timeText.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spanString.setSpan(sizeSpan, 0, timeText.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvSend.setText(spanString);
            }
        }


        holder.tvShopAddress.setText(orderInfo.shop_address);
        holder.tvShopName.setText(orderInfo.shopInfo.shop_name);
        holder.tvUser.setText(orderInfo.customer_name);
        // Kept for the combined name-and-phone text set on tvUser further down, which replaces the
        // plain name set just above.
        String customerName = orderInfo.customer_name;
        String customerphone;
        // The phone goes through StringUtils.settingphone. When an extension is present, it is
        // appended after "转".
        if (TextUtils.isEmpty(orderInfo.phone_ext)) {
            holder.tvUserPhone.setText(StringUtils.settingphone(orderInfo.phone));
            customerphone = StringUtils.settingphone(orderInfo.phone);
        } else {
            holder.tvUserPhone.setText(StringUtils.settingphone(orderInfo.phone) + "转" + orderInfo.phone_ext);
            customerphone = StringUtils.settingphone(orderInfo.phone) + "转" + orderInfo.phone_ext;
        }

        // When is_show_privacy_phone is "1" and a privacy number exists, that number replaces the
        // formatted phone both in tvUserPhone and in the later tvUser text.
        if (!TextUtils.isEmpty(orderInfo.is_show_privacy_phone) && orderInfo.is_show_privacy_phone.equals("1")) {
            if (!TextUtils.isEmpty(orderInfo.privacy_phone)) {
                //放手机号
                customerphone = orderInfo.privacy_phone;
                holder.tvUserPhone.setText(customerphone);
            }

        }

        // cabinet_type picks an address suffix. Empty or "0" shows the bare address, while "1",
        // "2" and "3" append a bracketed note in red after the grey address; for "2" the note
        // contains fixed_station_name. Those three cases split spans at
        // orderInfo.address.length(), so address must be non-null for them.
        if (TextUtils.isEmpty(orderInfo.cabinet_type)) {
            holder.tvUserAddress.setText(orderInfo.address);
        } else if (orderInfo.cabinet_type.equals("1")) {
            String addresscun = orderInfo.address + "(存取餐柜)";
            SpannableString spanString = new SpannableString(addresscun);
            spanString.setSpan(span1, 0, orderInfo.address.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(span2, orderInfo.address.length(), addresscun.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvUserAddress.setText(spanString);

        } else if (orderInfo.cabinet_type.equals("2")) {
            String addresscun = orderInfo.address + "(存" + orderInfo.fixed_station_name + ")";
            SpannableString spanString = new SpannableString(addresscun);
            spanString.setSpan(span1, 0, orderInfo.address.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(span2, orderInfo.address.length(), addresscun.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvUserAddress.setText(spanString);

        } else if (orderInfo.cabinet_type.equals("3")) {
            String addresscun = orderInfo.address + "(配送上楼)";
            SpannableString spanString = new SpannableString(addresscun);
            spanString.setSpan(span1, 0, orderInfo.address.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(span2, orderInfo.address.length(), addresscun.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvUserAddress.setText(spanString);

        } else if (orderInfo.cabinet_type.equals("0")) {
            holder.tvUserAddress.setText(orderInfo.address);
        }
        // The memo block is hidden when the memo is empty, so a recycled row never shows a
        // previous order's note.
        if (!TextUtils.isEmpty(orderInfo.memo)) {
            holder.llbei.setVisibility(View.VISIBLE);
            holder.tv_bei.setText(orderInfo.memo);
        } else {
            holder.llbei.setVisibility(View.GONE);
        }
        // Copied into effectively final locals so each click listener below captures this row's
        // values rather than reading orderInfoList at click time.
        String latitude = orderInfo.shop_receiver_lat;
        String longitude = orderInfo.shop_receiver_lng;
        String address = orderInfo.shop_address;

        // Opens NavigateActivity toward the shop, tagging the request with mark "shop".
        holder.ll_route_blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NavigateActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("mark", "shop");
                intent.putExtra("address", address);
                context.startActivity(intent);
            }
        });
        String latitude1 = orderInfo.customer_latitude;
        String longitude1 = orderInfo.customer_longitude;
        String address1 = orderInfo.address;
        // Opens TNavigateActivity toward the customer, tagging the request with mark "customer".
        holder.ll_route_yellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TNavigateActivity.class);
                intent.putExtra("latitude", latitude1);
                intent.putExtra("longitude", longitude1);
                intent.putExtra("mark", "customer");
                intent.putExtra("address", address1);
                context.startActivity(intent);
            }
        });

        // Reports the position given to this getView call, not the order id.
        holder.tvQiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (robbeListener != null) {
                    robbeListener.onRobbe(position);
                }
            }
        });


        // A transfer_status of "1" shows the labelled transfer reason and the transfer icon; any
        // other value hides both.
        if ("1".equals(orderInfo.transfer_status)) {
            holder.tv_transfer_reason.setVisibility(View.VISIBLE);
            holder.tv_transfer_reason.setText("转单理由：" + orderInfo.transfer_reason);
            holder.iv_transfer.setVisibility(View.VISIBLE);
        } else {
            holder.tv_transfer_reason.setVisibility(View.GONE);
            holder.iv_transfer.setVisibility(View.GONE);
        }

        // Income display depends on stored preferences. courier_type defaults to "1", and for that
        // type income appears only if is_show_full_courier_income is "1". Any other courier_type
        // always shows it, and tv_shouru is hidden on every path.
        if (BaseApplication.getPreferences().getString("courier_type", "1").equals("1")) {
            holder.tv_shouru.setVisibility(View.GONE);
            holder.tv_money.setVisibility(View.GONE);
            if (BaseApplication.getPreferences().getString("is_show_full_courier_income", "0").equals("1")) {
                holder.tv_shouru.setVisibility(View.GONE);
                holder.tv_money.setVisibility(View.VISIBLE);
                // The amount is red at 20 dip and the trailing "元" is at 16 dip. For example,
                // pre_income "8.5" gives "8.5元", with the number on 0–3 and the unit on 3–4.
                SpannableString spanString = new SpannableString(orderInfo.pre_income + "元");
                spanString.setSpan(span2, 0, orderInfo.pre_income.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spanString.setSpan(span2, orderInfo.pre_income.length(), orderInfo.pre_income.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spanString.setSpan(sizeSpan, 0, orderInfo.pre_income.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spanString.setSpan(sizeSpan1, orderInfo.pre_income.length(), orderInfo.pre_income.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tv_money.setText(spanString);
            }
        } else {
            holder.tv_shouru.setVisibility(View.GONE);
            holder.tv_money.setVisibility(View.VISIBLE);
            SpannableString spanString = new SpannableString(orderInfo.pre_income + "元");
            spanString.setSpan(span2, 0, orderInfo.pre_income.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(span2, orderInfo.pre_income.length(), orderInfo.pre_income.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(sizeSpan, 0, orderInfo.pre_income.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(sizeSpan1, orderInfo.pre_income.length(), orderInfo.pre_income.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tv_money.setText(spanString);
        }
        // Overwrites the earlier name-only text with the name, a space and the phone chosen above,
        // which may be the privacy number.
        holder.tvUser.setText(customerName + " " + customerphone);
        // Navigates to the shop through TNavigateActivity and, unlike the two route buttons, adds
        // FLAG_ACTIVITY_NEW_TASK.
        holder.ll_daohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TNavigateActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("mark", "shop");
                intent.putExtra("address", address);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });


        // Transfer statuses "0", "3" and "4" hide tv_trans, and any other value shows it.
        // transfer_status is dereferenced here, so it must be non-null.
        if (orderInfo.transfer_status.equals("0") || orderInfo.transfer_status.equals("3") || orderInfo.transfer_status.equals("4")) {
            holder.tv_trans.setVisibility(View.GONE);
        } else {
            holder.tv_trans.setVisibility(View.VISIBLE);
        }


        // Hidden on every bind, then shown only when is_upstairs is exactly "0".
        holder.iv_up_stairs.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(orderInfo.is_upstairs)) {
            if (orderInfo.is_upstairs.equals("0")) {
                holder.iv_up_stairs.setVisibility(View.VISIBLE);
            }
        }


        return child;
    }

    /**
     * Passes mList to the base adapter while rows are read from infolist. The two are separate
     * references, so both must stay in step with the list positions.
     */
    public TakeOutBindAdapter(Collection<?> mList, Context context, List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> infolist) {
        super(mList);

        this.context = context;
        this.orderInfoList = infolist;
    }


    /**
     * Holds one row's views. The constructor binds all annotated fields through ButterKnife, which
     * throws if the row layout lacks any of these ids.
     */
    public static class TakeOutRobbedViewHolder {
        @BindView(R.id.iv_up_stairs)
        ImageView iv_up_stairs;
        @BindView(R.id.tv_send)
        TextView tvSend;
        @BindView(R.id.tv_bind)
        TextView tvQiang;
        @BindView(R.id.tv_shop_address)
        TextView tvShopAddress;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_shop_dis)
        TextView tvShopDis;
        @BindView(R.id.tv_user_address)
        TextView tvUserAddress;
        @BindView(R.id.tv_user)
        TextView tvUser;
        @BindView(R.id.tv_user_phone)
        TextView tvUserPhone;
        @BindView(R.id.tv_user_dis)
        TextView tvUserDis;
        @BindView(R.id.tv_transfer_reason)
        TextView tv_transfer_reason;
        @BindView(R.id.tv_exception)
        TextView tv_exception;
        @BindView(R.id.ll_route_blue)
        LinearLayout ll_route_blue;
        @BindView(R.id.ll_route_yellow)
        LinearLayout ll_route_yellow;
        @BindView(R.id.iv_transfer)
        ImageView iv_transfer;
        @BindView(R.id.tv_platform)
        ImageView tvPlatform;
        @BindView(R.id.iv_huo)
        ImageView ivHuo;
        @BindView(R.id.ll_bei)
        LinearLayout llbei;
        @BindView(R.id.tv_bei)
        TextView tv_bei;
        @BindView(R.id.tv_order_no)
        TextView tv_order_no;
        @BindView(R.id.tv_shouru)
        TextView tv_shouru;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.iv_yu)
        ImageView iv_yu;
        @BindView(R.id.ll_daohang)
        LinearLayout ll_daohang;
        @BindView(R.id.tv_trans)
        TextView tv_trans;


        TakeOutRobbedViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for the tv_bind view, given the adapter position of the tapped row.
     */
    public interface TakeOutRobbeListener {
        void onRobbe(int position);
    }
}
