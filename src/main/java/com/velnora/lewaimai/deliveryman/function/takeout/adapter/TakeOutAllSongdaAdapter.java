/*
 * Fills each row of a delivery order list from an OrderInfo entry: order number, cash-on-delivery
 * and booking badges, source platform logo, shop and customer distances, the delivery deadline or
 * overdue time, courier income, phone, address with drop-off notes and the memo. getView inflates
 * the row layout only when no recycled view is given, keeps a TakeOutRobbedViewHolder in the
 * view's tag, and then rewrites the holder's views from orderList at the given position. Income
 * visibility depends on two shared preference values read on every bind. Three click areas open
 * TNavigateActivity with shop or customer coordinates, which needs the Context passed to the
 * three-argument constructor.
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
import com.velnora.lewaimai.deliveryman.function.takeout.TNavigateActivity;
import com.velnora.lewaimai.deliveryman.javabean.OrderHashBeanResponse;
import com.velnora.lewaimai.deliveryman.utils.StringUtils;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.List;

public class TakeOutAllSongdaAdapter extends MyBaseAdapter {
    /**
     * Rows are read from this list by position, not from the collection passed to the superclass
     * constructor.
     */
    private List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orderList;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Context context;
    /**
     * Stored for callers; getView does not invoke it.
     */
    public TakeOutRobbeListener robbeListener;

    /**
     * Leaves context and orderList null; getView inflates with context and reads orderList, so
     * rows can only be built after the three-argument constructor.
     */
    public TakeOutAllSongdaAdapter(Collection<?> mList) {
        super(mList);
    }

    public void setRobbeListener(TakeOutRobbeListener robbeListener) {
        this.robbeListener = robbeListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        TakeOutRobbedViewHolder holder;

        // A recycled row already carries its holder in the tag, so inflation and view lookup
        // happen only for new rows.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_all_songda, null);
            holder = new TakeOutRobbedViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TakeOutRobbedViewHolder) convertView.getTag();
        }


        // Dark grey for labels and red for highlighted values; the size spans are 20dp and 16dp
        // because the second argument marks the size as density-independent.
        final ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff333333"));
        final ForegroundColorSpan spannn = new ForegroundColorSpan(Color.parseColor("#ffff0000"));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(20, true);
        AbsoluteSizeSpan asss = new AbsoluteSizeSpan(16, true);


        String orderId = orderList.get(position).id;

        OrderHashBeanResponse.OrderInfoArray.OrderInfo bean_normal = orderList.get(position);

        // The order number is shown with a leading '#', e.g. restaurant_number "12" becomes "#12".
        holder.tv_order_no.setText("#" + bean_normal.restaurant_number);

        // Flags are compared as the string "1"; any other value, including null, hides the badge.
        if ("1".equals(bean_normal.is_pay_offline)) {
            holder.ivHuo.setImageResource(R.mipmap.icon_huodaofukuan);
            holder.ivHuo.setVisibility(View.VISIBLE);
        } else {
            holder.ivHuo.setVisibility(View.GONE);
        }
        if ("1".equals(bean_normal.is_book)) {
            holder.iv_yu.setImageResource(R.mipmap.yudingdan);
            holder.iv_yu.setVisibility(View.VISIBLE);
        } else {
            holder.iv_yu.setVisibility(View.GONE);
        }

        // Visibility is reset to VISIBLE first because a recycled row may have hidden the logo for
        // a previous order.
        holder.tvPlatform.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(bean_normal.from_type)) {

            // The first substring match wins; a source text that matches none of the listed names
            // hides the logo.
            if (bean_normal.from_type.contains("美团")) {
                holder.tvPlatform.setImageResource(R.mipmap.meituan);
            } else if (bean_normal.from_type.contains("饿了么")) {
                holder.tvPlatform.setImageResource(R.mipmap.eleme);
            } else if (bean_normal.from_type.contains("乐外卖") || bean_normal.from_type.contains("后台新建")) {
                holder.tvPlatform.setImageResource(R.mipmap.lewaimai_logo);
            } else if (bean_normal.from_type.contains("智铺子")) {
                holder.tvPlatform.setImageResource(R.mipmap.zhipuzilogo);
            } else if (bean_normal.from_type.contains("抖音")) {
                holder.tvPlatform.setImageResource(R.mipmap.douyinlogo);
            } else {
                holder.tvPlatform.setVisibility(View.GONE);
            }

        } else {
            holder.tvPlatform.setVisibility(View.GONE);
        }

        // Distance is taken as kilometres: below 1 it is shown as truncated metres, e.g. "0.4567"
        // gives 456m; otherwise one decimal place, e.g. "3.14159" gives 3.1km. Text that is not a
        // number makes parseDouble throw, and an empty value leaves the view's current text
        // unchanged.
        if (!TextUtils.isEmpty(bean_normal.ridetoshop_distance)) {
            if (Double.parseDouble(bean_normal.ridetoshop_distance) < 1) {
                int shop_juli = (int) (Double.parseDouble(bean_normal.ridetoshop_distance) * 1000);
                holder.tvShopDis.setText(shop_juli + "m");
            } else {
                DecimalFormat decimalFormat = new DecimalFormat("######0.0");
                holder.tvShopDis.setText(decimalFormat.format(Double.parseDouble(bean_normal.ridetoshop_distance)) + "km");
            }
        }

        if (!TextUtils.isEmpty(bean_normal.distance)) {
            if (Double.parseDouble(bean_normal.distance) < 1) {
                int shop_juli = (int) (Double.parseDouble(bean_normal.distance) * 1000);
                holder.tvUserDis.setText(shop_juli + "m");
            } else {
                DecimalFormat decimalFormat = new DecimalFormat("######0.0");
                holder.tvUserDis.setText(decimalFormat.format(Double.parseDouble(bean_normal.distance)) + "km");
            }
        }
        // Without an expected delivery time the deadline is built from the delivery date and time
        // joined by a space; both branches then format the same way.
        if (TextUtils.isEmpty(bean_normal.expected_delivery_time)) {
            String delieveryTime = UIUtils.GetDelieveyTime(bean_normal.delivery_date + " " + bean_normal.delivertime, "0");

            // An overdue result is rebuilt as the overdue marker plus a space followed by
            // everything after its first two characters, so the marker is assumed to open the
            // returned text.
            if (UIUtils.GetDelieveyTime(bean_normal.delivery_date + " " + bean_normal.delivertime, "0").contains("超时")) {


                String shouming = "超时 " + delieveryTime.substring(2, delieveryTime.length());

                SpannableString spannableString2 = new SpannableString(shouming);
                // The first 3 characters (two-character marker and the space) are grey and the
                // rest red, all at 20dp.
                spannableString2.setSpan(span, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString2.setSpan(spannn, 3, shouming.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString2.setSpan(ass, 0, shouming.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvSend.setText(spannableString2);

            } else {

                // The time is red and the appended 3-character suffix (space plus two characters)
                // grey, so the spans end at length + 3.
                Spannable ssb = new SpannableString(delieveryTime + " 送达");

                ssb.setSpan(spannn, 0, delieveryTime.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //颜色
                ssb.setSpan(span, delieveryTime.length(), delieveryTime.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ssb.setSpan(ass, 0, delieveryTime.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvSend.setText(ssb);
            }
        } else {
            String delieveryTime = UIUtils.GetDelieveyTime(bean_normal.expected_delivery_time, "0");

            if (UIUtils.GetDelieveyTime(bean_normal.expected_delivery_time, "0").contains("超时")) {

                String shouming = "超时 " + delieveryTime.substring(2, delieveryTime.length());

                SpannableString spannableString2 = new SpannableString(shouming);
                spannableString2.setSpan(span, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString2.setSpan(spannn, 3, shouming.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString2.setSpan(ass, 0, shouming.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvSend.setText(spannableString2);

            } else {


                Spannable ssb = new SpannableString(delieveryTime + " 送达");

                ssb.setSpan(spannn, 0, delieveryTime.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //颜色
                ssb.setSpan(span, delieveryTime.length(), delieveryTime.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ssb.setSpan(ass, 0, delieveryTime.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvSend.setText(ssb);
            }
        }

        // With courier_type "1", the default when unset, income is hidden unless
        // is_show_full_courier_income is "1"; any other courier type always shows it.
        if (BaseApplication.getPreferences().getString("courier_type", "1").equals("1")) {
            holder.tv_shouru.setVisibility(View.GONE);
            holder.tv_money.setVisibility(View.GONE);

            if (BaseApplication.getPreferences().getString("is_show_full_courier_income", "0").equals("1")) {
                holder.tv_shouru.setVisibility(View.GONE);
                holder.tv_money.setVisibility(View.VISIBLE);
                // Amount and its one-character currency unit: the number is drawn at 20dp and the
                // unit at 16dp, so the unit span runs from length to length + 1.
                Spannable ssbn = new SpannableString(bean_normal.pre_income + "元");

                ssbn.setSpan(spannn, 0, bean_normal.pre_income.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //颜色
                ssbn.setSpan(spannn, bean_normal.pre_income.length(), bean_normal.pre_income.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ssbn.setSpan(ass, 0, bean_normal.pre_income.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ssbn.setSpan(asss, bean_normal.pre_income.length(), bean_normal.pre_income.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tv_money.setText(ssbn);
            }
        } else {
            holder.tv_shouru.setVisibility(View.GONE);
            holder.tv_money.setVisibility(View.VISIBLE);
            Spannable ssn = new SpannableString(bean_normal.pre_income + "元");

            ssn.setSpan(spannn, 0, bean_normal.pre_income.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //颜色
            ssn.setSpan(spannn, bean_normal.pre_income.length(), bean_normal.pre_income.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ssn.setSpan(ass, 0, bean_normal.pre_income.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ssn.setSpan(asss, bean_normal.pre_income.length(), bean_normal.pre_income.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tv_money.setText(ssn);
        }


        holder.tvShopAddress.setText(bean_normal.shop_address);
        holder.tvShopName.setText(bean_normal.shopInfo.shop_name);
        // This text is replaced near the end of getView by the name followed by the phone.
        holder.tvUser.setText(bean_normal.customer_name);

        String customer_name = bean_normal.customer_name;
        String phone;

        // An extension, when present, is joined to the formatted phone with a separator character;
        // the same string is kept in phone for the name line below.
        if (TextUtils.isEmpty(bean_normal.phone_ext)) {
            holder.tvUserPhone.setText(com.velnora.lewaimai.deliveryman.utils.StringUtils.settingphone(bean_normal.phone));
            phone = com.velnora.lewaimai.deliveryman.utils.StringUtils.settingphone(bean_normal.phone);
        } else {
            holder.tvUserPhone.setText(com.velnora.lewaimai.deliveryman.utils.StringUtils.settingphone(bean_normal.phone) + "转" + bean_normal.phone_ext);
            phone = com.velnora.lewaimai.deliveryman.utils.StringUtils.settingphone(bean_normal.phone) + "转" + bean_normal.phone_ext;
        }

        // A privacy number replaces the shown phone only when the flag is "1" and the number is
        // not empty.
        if (!TextUtils.isEmpty(bean_normal.is_show_privacy_phone) && bean_normal.is_show_privacy_phone.equals("1") && !TextUtils.isEmpty(bean_normal.privacy_phone)) {
            phone = bean_normal.privacy_phone;
            holder.tvUserPhone.setText(phone);
        }

        // Drop-off type: empty or "0" shows the plain address, while "1", "2" and "3" append a red
        // note after the grey address; any other value leaves the view's current text unchanged.
        if (TextUtils.isEmpty(bean_normal.cabinet_type)) {
            holder.tvUserAddress.setText(bean_normal.address);
        } else if (bean_normal.cabinet_type.equals("1")) {

            String bijiao = bean_normal.address;
            String po_text = bean_normal.address + "(存取餐柜)";
            SpannableString pospan = new SpannableString(po_text);
            pospan.setSpan(span, 0, bijiao.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //颜色
            pospan.setSpan(spannn, bijiao.length(), po_text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvUserAddress.setText(pospan);

        } else if (bean_normal.cabinet_type.equals("2")) {

            String bijiao = bean_normal.address;
            // Type "2" names the fixed station inside the note.
            String po_text = bean_normal.address + "(存" + bean_normal.fixed_station_name + ")";
            SpannableString pospan = new SpannableString(po_text);
            pospan.setSpan(span, 0, bijiao.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //颜色
            pospan.setSpan(spannn, bijiao.length(), po_text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvUserAddress.setText(pospan);

        } else if (bean_normal.cabinet_type.equals("3")) {

            String bijiao = bean_normal.address;
            String po_text = bean_normal.address + "(配送上楼)";
            SpannableString pospan = new SpannableString(po_text);
            pospan.setSpan(span, 0, bijiao.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //颜色
            pospan.setSpan(spannn, bijiao.length(), po_text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvUserAddress.setText(pospan);
        } else if (bean_normal.cabinet_type.equals("0")) {
            holder.tvUserAddress.setText(bean_normal.address);
        }
        if (!TextUtils.isEmpty(bean_normal.memo)) {
            holder.llbei.setVisibility(View.VISIBLE);
            holder.tv_bei.setText(bean_normal.memo);
        } else {
            holder.llbei.setVisibility(View.GONE);
        }


        // Coordinates are copied into final locals so each listener, replaced on every bind, opens
        // the location of the order shown in this row.
        final String shopLatitude = bean_normal.shop_receiver_lat;
        final String shopLongitude = bean_normal.shop_receiver_lng;
        final String shopAddressText = bean_normal.shop_address;
        // The blue route area navigates to the shop, passing mark "shop" so the target activity
        // can tell the two destinations apart.
        holder.ll_route_blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TNavigateActivity.class);
                intent.putExtra("latitude", shopLatitude);
                intent.putExtra("longitude", shopLongitude);
                intent.putExtra("mark", "shop");
                intent.putExtra("address", shopAddressText);
                context.startActivity(intent);
            }
        });

        final String customer_latitude = bean_normal.customer_latitude;
        final String customer_longitude = bean_normal.customer_longitude;
        final String address = bean_normal.address;
        // The yellow route area navigates to the customer with mark "customer".
        holder.ll_route_yellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TNavigateActivity.class);

                intent.putExtra("latitude", customer_latitude);
                intent.putExtra("longitude", customer_longitude);
                intent.putExtra("mark", "customer");
                intent.putExtra("address", address);
                context.startActivity(intent);
            }
        });


        holder.iv_transfer.setVisibility(View.GONE);


        // Same income rules as above, applied again to the same two views with the same preference
        // values.
        if (BaseApplication.getPreferences().getString("courier_type", "1").equals("1")) {
            holder.tv_shouru.setVisibility(View.GONE);
            holder.tv_money.setVisibility(View.GONE);

            if (BaseApplication.getPreferences().getString("is_show_full_courier_income", "0").equals("1")) {
                holder.tv_shouru.setVisibility(View.GONE);
                holder.tv_money.setVisibility(View.VISIBLE);
                Spannable ss = new SpannableString(bean_normal.pre_income + "元");

                ss.setSpan(spannn, 0, bean_normal.pre_income.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //颜色
                ss.setSpan(spannn, bean_normal.pre_income.length(), bean_normal.pre_income.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(ass, 0, bean_normal.pre_income.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(asss, bean_normal.pre_income.length(), bean_normal.pre_income.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tv_money.setText(ss);
            }
        } else {
            holder.tv_shouru.setVisibility(View.GONE);
            holder.tv_money.setVisibility(View.VISIBLE);
            Spannable ssb = new SpannableString(bean_normal.pre_income + "元");

            ssb.setSpan(spannn, 0, bean_normal.pre_income.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //颜色
            ssb.setSpan(spannn, bean_normal.pre_income.length(), bean_normal.pre_income.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.setSpan(ass, 0, bean_normal.pre_income.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.setSpan(asss, bean_normal.pre_income.length(), bean_normal.pre_income.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tv_money.setText(ssb);
        }
        // Looks up the same view as holder.tvUser; it ends up showing the name, a space, then the
        // phone chosen above (privacy number or formatted phone with extension).
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_user);
        tv_name.setText(customer_name + " " + phone);

        // Also navigates to the shop, but adds FLAG_ACTIVITY_NEW_TASK to the intent.
        holder.ll_daohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, TNavigateActivity.class);

                intent.putExtra("latitude", shopLatitude);
                intent.putExtra("longitude", shopLongitude);
                intent.putExtra("mark", "shop");
                intent.putExtra("address", shopAddressText);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });


        // The transfer label shows for any status other than "0", "3" or "4".
        if (!bean_normal.transfer_status.equals("0") && !bean_normal.transfer_status.equals("3") && !bean_normal.transfer_status.equals("4")){
            holder.tv_trans.setVisibility(View.VISIBLE);
        }else {
            holder.tv_trans.setVisibility(View.GONE);
        }
        // Hidden first so a recycled row does not keep the icon; it shows only when is_upstairs is
        // exactly "0".
        holder.iv_up_stairs.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(bean_normal.is_upstairs) && bean_normal.is_upstairs.equals("0")){
            holder.iv_up_stairs.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * The only constructor that sets context and orderList, both needed by getView.
     */
    public TakeOutAllSongdaAdapter(Collection<?> mList, Context context, List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orderList) {
        super(mList);
        this.context = context;
        this.orderList = orderList;
    }


    /**
     * Callback that receives a row position.
     */
    public interface TakeOutRobbeListener {
        void onRobbed(int position);
    }

    /**
     * Holds one row's views so getView can reuse them through the row's tag instead of looking
     * them up again.
     */
    public static class TakeOutRobbedViewHolder {
        @BindView(R.id.iv_up_stairs)
        ImageView iv_up_stairs;
        @BindView(R.id.tv_send)
        TextView tvSend;
        @BindView(R.id.tv_platform)
        ImageView tvPlatform;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_shop_address)
        TextView tvShopAddress;
        @BindView(R.id.tv_shop_dis)
        TextView tvShopDis;
        @BindView(R.id.tv_user)
        TextView tvUser;
        @BindView(R.id.tv_user_phone)
        TextView tvUserPhone;
        @BindView(R.id.tv_user_address)
        TextView tvUserAddress;
        @BindView(R.id.tv_user_dis)
        TextView tvUserDis;
        @BindView(R.id.tv_transfer_reason)
        TextView tv_transfer_reason;
        @BindView(R.id.ll_route_blue)
        LinearLayout ll_route_blue;
        @BindView(R.id.ll_route_yellow)
        LinearLayout ll_route_yellow;
        @BindView(R.id.iv_transfer)
        ImageView iv_transfer;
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
        @BindView(R.id.tv_exception)
        TextView tv_exception;

        /**
         * Fills every annotated field from the row view; each id must exist in the layout or
         * binding fails.
         */
        TakeOutRobbedViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
