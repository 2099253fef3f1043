/*
 * Builds each row of a delivery-order list through a ListView-style adapter with a recycled view
 * holder. getView reuses or inflates a row, reads the order at that position from orderList, and
 * fills the holder's views in a fixed sequence: badges, remark text and image grid, delivery
 * timing, source logo, distances, shop and customer details, route buttons, and then privacy
 * masking. Later steps overwrite text set by earlier ones, so the order of the steps decides what
 * the rider finally sees. Tapping a remark image opens PhotoActivity, and tapping a route bar
 * opens TNavigateActivity.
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

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.MyBaseAdapter;
import com.velnora.lewaimai.deliveryman.function.takeout.TNavigateActivity;
import com.velnora.lewaimai.deliveryman.javabean.OrderHashBeanResponse;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.utils.picutils.PhotoActivity;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class TakeOutSuccessAdapter2 extends MyBaseAdapter {
    /**
     * Used to inflate rows, to load images and to start activities from the click listeners. Only
     * the three-argument constructor sets it.
     */
    private Context context;

    /**
     * Prefix joined to each remark image name, both for the Picasso load and for the URL list sent
     * to PhotoActivity.
     */
    private String imgBaseUrl = "http://img.takeout.example";
    /**
     * Parses complete_date in the privacy step. Text in any other layout makes that step skip
     * masking.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Caches a row's child views. It is kept in the row's tag so that a recycled row skips the
     * view lookups.
     */
    static class TakeOutSuccessViewHolder {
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
        @BindView(R.id.iv_huo)
        ImageView ivHuo;
        @BindView(R.id.ll_bei)
        LinearLayout llbei;
        @BindView(R.id.tv_bei)
        TextView tv_bei;
        @BindView(R.id.tv_order_no)
        TextView tv_order_no;
        @BindView(R.id.tv_shop_dis)
        TextView tvShopDis;
        @BindView(R.id.tv_user_dis)
        TextView tvUserDis;
        @BindView(R.id.iv_yu)
        ImageView iv_yu;
        @BindView(R.id.ll_daohang)
        LinearLayout ll_daohang;
        @BindView(R.id.tv_exception)
        TextView tv_exception;
        @BindView(R.id.ll_bei_img)
        LinearLayout ll_bei_img;
        @BindView(R.id.ll_beizhu_img)
        LinearLayout ll_beizhu_img;

        TakeOutSuccessViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Supplies the order for each position. It is separate from the collection handed to the base
     * class.
     */
    private List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orderList;

    public TakeOutSuccessAdapter2(Collection<?> mList) {
        super(mList);
    }

    public TakeOutSuccessAdapter2(Collection<?> mList, Context context, List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orderList) {
        super(mList);
        this.context = context;
        this.orderList = orderList;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = null;
        TakeOutSuccessViewHolder holder = null;

        // ListView passes back an earlier row as convertView, and that row still carries the last
        // order's state. For that reason each view below whose state depends on the order is
        // either set on every branch or reset first.
        if (convertView == null) {
            view = View.inflate(context, R.layout.adapter_waimai_success2, null);
            holder = new TakeOutSuccessViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (TakeOutSuccessViewHolder) convertView.getTag();
        }

        final OrderHashBeanResponse.OrderInfoArray.OrderInfo info = orderList.get(position);
        // Calling equals on the literal means a null flag simply hides the badge. The same applies
        // to is_book below.
        if ("1".equals(info.is_pay_offline)) {
            holder.ivHuo.setImageResource(R.mipmap.icon_huodaofukuan);
            holder.ivHuo.setVisibility(View.VISIBLE);
        } else {
            holder.ivHuo.setVisibility(View.GONE);
        }

        if ("1".equals(info.is_book)) {
            holder.iv_yu.setImageResource(R.mipmap.yudingdan);
            holder.iv_yu.setVisibility(View.VISIBLE);
        } else {
            holder.iv_yu.setVisibility(View.GONE);
        }
        if (info.memo != null && !TextUtils.isEmpty(info.memo)) {
            holder.llbei.setVisibility(View.VISIBLE);
            holder.tv_bei.setText(info.memo);
        } else {
            holder.llbei.setVisibility(View.GONE);
        }
        // Reset first, since a recycled row may still hold the previous order's image rows.
        holder.ll_bei_img.setVisibility(View.GONE);
        holder.ll_beizhu_img.removeAllViews();
        if (!TextUtils.isEmpty(info.remarks_images)) {
            holder.ll_bei_img.setVisibility(View.VISIBLE);
            String[] ss;
            // The semicolon wins when both separators occur. For example, "a;b,c" yields "a" and
            // "b,c".
            if (info.remarks_images.contains(";") || info.remarks_images.contains(",")) {
                if (info.remarks_images.contains(";")) {
                    ss = info.remarks_images.split(";");
                } else {
                    ss = info.remarks_images.split(",");
                }
            } else {
                ss = new String[]{info.remarks_images};
            }
            // imgUrls and list1 are filled in the same order, so index i refers to the same image
            // in both lists and in the tag set below.
            final ArrayList<String> imgUrls = new ArrayList<>();
            imgUrls.clear();
            final ArrayList<ImageView> list1 = new ArrayList<>();
            // Lays images out four to a line. For 6 names, i=0 adds a line with images 0 to 3, and
            // i=4 adds a line with images 4 and 5.
            for (int i = 0; i < ss.length; i = i + 4) {
                View view1 = UIUtils.inflate(R.layout.item_beizhu_line);

                LinearLayout ll_beizhu = (LinearLayout) view1.findViewById(R.id.ll_beizhu);            //每行最多四张图片
                View view2 = UIUtils.inflate(R.layout.item_beizhu_img);
                ImageView iv_img = (ImageView) view2.findViewById(R.id.iv_img);
                ll_beizhu.addView(view2);
                list1.add(iv_img);
                imgUrls.add(imgBaseUrl + ss[i]);
                if (i + 1 < ss.length) {
                    View view2_2 = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView iv_img2 = (ImageView) view2_2.findViewById(R.id.iv_img);
                    ll_beizhu.addView(view2_2);
                    list1.add(iv_img2);
                    imgUrls.add(imgBaseUrl + ss[i + 1]);
                }
                if (i + 2 < ss.length) {
                    View view2_3 = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView iv_img3 = (ImageView) view2_3.findViewById(R.id.iv_img);
                    ll_beizhu.addView(view2_3);
                    list1.add(iv_img3);
                    imgUrls.add(imgBaseUrl + ss[i + 2]);
                }
                if (i + 3 < ss.length) {
                    View view2_4 = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView iv_img4 = (ImageView) view2_4.findViewById(R.id.iv_img);
                    ll_beizhu.addView(view2_4);
                    list1.add(iv_img4);
                    imgUrls.add(imgBaseUrl + ss[i + 3]);
                }
                holder.ll_beizhu_img.addView(view1);
            }

            // Loads each image and tags its view with its index. On a click that index is sent as
            // ID together with the full URL list as JSON, so PhotoActivity can start at the tapped
            // image.
            for (int i = 0; i < ss.length; i++) {
                Picasso.with(context).load(imgBaseUrl + ss[i]).into(list1.get(i));
                list1.get(i).setTag(i);
                list1.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PhotoActivity.class);
                        intent.putExtra("imgs", new Gson().toJson(imgUrls));
                        intent.putExtra("ID", (int) v.getTag());
                        context.startActivity(intent);
                    }
                });
            }
        }
        // Spans shared by the timing label and the cabinet address suffix: dark grey for plain
        // text and red for highlights. The sizes are in dp because the second constructor argument
        // is true.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff333333"));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#ffff0000"));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(20, true);
        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(16, true);
        //配送状态的分析
        holder.tvSend.setVisibility(View.VISIBLE);
        // Only order_status 7 or 8 gets the timing label, and every other status hides it. Without
        // expected_delivery_time, the due time is built from delivery_date and delivertime joined
        // by a space.
        if (info.order_status.equalsIgnoreCase("8") || info.order_status.equalsIgnoreCase("7")) {
            holder.tvSend.setVisibility(View.VISIBLE);
            String time_to_shop = "";
            boolean overtime = false;
            if (TextUtils.isEmpty(info.expected_delivery_time)) {
                //预计配送时间为空的时候
                String difValue = UIUtils.GetCompTime(info.delivery_date + " " + info.delivertime, info.delivered_time, "0");
                String difValue2 = UIUtils.GetCompTime(info.delivery_date + " " + info.delivertime, info.delivered_time, "0");
                time_to_shop = difValue;
                // The delivery counts as late when GetCompTime's text contains the 超时 marker.
                // Otherwise the early-delivery label is shown in dark grey at 20dp.
                overtime = difValue2.contains("超时");
            } else {
                String difValue = UIUtils.GetCompTime(info.expected_delivery_time, info.delivered_time, "0");
                String difValue2 = UIUtils.GetCompTime(info.expected_delivery_time, info.delivered_time, "0");
                time_to_shop = difValue;
                overtime = difValue2.contains("超时");
            }
            if (!overtime) {
                SpannableString ss = new SpannableString("提前送达");
                ss.setSpan(foregroundColorSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(sizeSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvSend.setText(ss);
            } else {
                // Drops the first two characters of GetCompTime's text and puts the marker and a
                // space in front. The first three characters are therefore dark and the remainder
                // red, all at 20dp.
                String timenow = "超时 " + time_to_shop.substring(2, time_to_shop.length());
                SpannableString ss = new SpannableString(timenow);
                ss.setSpan(foregroundColorSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(foregroundColorSpan2, 3, timenow.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(sizeSpan, 0, timenow.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvSend.setText(ss);
            }
        } else {
            System.out.println("成功测试显示");
            holder.tvSend.setVisibility(View.GONE);
        }

        //1.判断店铺来源
        holder.tvPlatform.setVisibility(View.VISIBLE);
        holder.tv_order_no.setText("#" + info.restaurant_number);
        // The logo is chosen by substring match on from_type, checked in this order. An empty
        // from_type, or one that matches nothing, hides the logo.
        if (!TextUtils.isEmpty(info.from_type)) {
            if (info.from_type.contains("美团")) {
                holder.tvPlatform.setImageResource(R.mipmap.meituan);
            } else if (info.from_type.contains("饿了么")) {
                holder.tvPlatform.setImageResource(R.mipmap.eleme);
            } else if (info.from_type.contains("乐外卖") || info.from_type.contains("后台新建")) {
                holder.tvPlatform.setImageResource(R.mipmap.lewaimai_logo);
            } else {
                holder.tvPlatform.setVisibility(View.GONE);
            }
        } else {
            holder.tvPlatform.setVisibility(View.GONE);
        }
        //2.店铺距离的判断
        if (!TextUtils.isEmpty(info.ridetoshop_distance)) {
            // Values below 1 are shown as whole metres, truncated, so 0.4567 gives 456m. Other
            // values get one decimal place, so 2.36 gives 2.4km. Non-numeric text makes
            // parseDouble throw.
            if (Double.parseDouble(info.ridetoshop_distance) < 1) {
                int value = (int) (Double.parseDouble(info.ridetoshop_distance) * 1000);
                holder.tvShopDis.setText(value + "m");
            } else {
                DecimalFormat decimalFormat = new DecimalFormat("######0.0");
                holder.tvShopDis.setText(decimalFormat.format(Double.parseDouble(info.ridetoshop_distance)) + "km");
            }
        }
        //3.骑手距离用户的距离
        if (!TextUtils.isEmpty(info.distance)) {
            if (Double.parseDouble(info.distance) < 1) {
                int value = (int) (Double.parseDouble(info.distance) * 1000);
                holder.tvUserDis.setText(value + "m");
            } else {
                DecimalFormat decimalFormat = new DecimalFormat("######0.0");
                holder.tvUserDis.setText(decimalFormat.format(Double.parseDouble(info.distance)) + "km");
            }
        }
        //4.商家的名字，地址，用户名字，用户电话，地址
        holder.tvShopAddress.setText(info.shop_address);
        holder.tvShopName.setText(info.shopInfo.shop_name);
        holder.tvUser.setText(info.customer_name);
        // name and phone carry the values used by the combined customer line further down. Later
        // steps may replace them with masked or privacy versions.
        String name = info.customer_name;
        String phone = info.phone;
        if (TextUtils.isEmpty(info.phone_ext)) {
            holder.tvUserPhone.setText(info.phone);
        } else {
            // With an extension, both the shown text and the carried phone become the number, the
            // 转 marker, and then the extension.
            holder.tvUserPhone.setText(info.phone + "转" + info.phone_ext);
            phone = info.phone + "转" + info.phone_ext;
        }
        //5.根据存餐方式显示地址
        if (TextUtils.isEmpty(info.cabinet_type)) {
            holder.tvUserAddress.setText(info.address);
        } else {
            // Types 1 to 3 add a red suffix after the dark address, and type 2 builds its suffix
            // from fixed_station_name. Type 0 shows the bare address.
            if (info.cabinet_type.equals("1")) {
                String userAddress = info.address + "(存取餐柜)";
                SpannableString spannableString = new SpannableString(userAddress);
                spannableString.setSpan(foregroundColorSpan, 0, info.address.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(foregroundColorSpan2, info.address.length(), userAddress.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvUserAddress.setText(spannableString);
            } else if (info.cabinet_type.equals("2")) {

                String userAddress = info.address + "(存" + info.fixed_station_name + ")";
                SpannableString spannableString = new SpannableString(userAddress);
                spannableString.setSpan(foregroundColorSpan, 0, info.address.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(foregroundColorSpan2, info.address.length(), userAddress.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvUserAddress.setText(spannableString);

            } else if (info.cabinet_type.equals("3")) {
                String userAddress = info.address + "(配送上楼)";
                SpannableString spannableString = new SpannableString(userAddress);
                spannableString.setSpan(foregroundColorSpan, 0, info.address.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(foregroundColorSpan2, info.address.length(), userAddress.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvUserAddress.setText(spannableString);
            } else if (info.cabinet_type.equals("0")) {
                holder.tvUserAddress.setText(info.address);
            }
        }


        //6.导航功能的实现
        final String lat_2 = info.shop_receiver_lat;
        final String lng_2 = info.shop_receiver_lng;
        final String address = info.shop_address;
        holder.llRouteBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到导航界面
                Intent intent = new Intent(context, TNavigateActivity.class);        //地图页面
                intent.putExtra("latitude", lat_2);
                intent.putExtra("longitude", lng_2);
                intent.putExtra("mark", "shop");
                intent.putExtra("address", address);
                context.startActivity(intent);
            }
        });

        final String lat_1 = info.customer_latitude;
        final String lng_1 = info.customer_longitude;
        final String address_2 = info.address;
        // Both route bars are made visible on every bind, because the privacy steps below may have
        // hidden the customer bar for an earlier order on this row.
        holder.llRouteYellow.setVisibility(View.VISIBLE);
        //7.导航到用户那里
        holder.llRouteBlue.setVisibility(View.VISIBLE);
        holder.llRouteYellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到导航界面
                Intent intent = new Intent(context, TNavigateActivity.class);        //地图页面
                intent.putExtra("latitude", lat_1);
                intent.putExtra("longitude", lng_1);
                intent.putExtra("mark", "customer");
                intent.putExtra("address", address_2);
                context.startActivity(intent);
            }
        });

        //8.完成超过两天的订单隐藏用户隐私信息
        try {
            String data = info.complete_date;
            Date d = dateFormat.parse(data);
            Date date_now = new Date();
            long diff = date_now.getTime() - d.getTime();
            // Divides by two days in milliseconds (172,800,000), so diffDays >= 1 means at least
            // 48 hours since completion. For example, 50 hours gives 1 and masks, while 47 hours
            // gives 0.
            long diffDays = diff / (2 * 24 * 60 * 60 * 1000);
            if (diffDays >= 1) {
                //更改姓名第一个为真，后面为*
                if (TextUtils.isEmpty(info.customer_name)) {
                    holder.tvUser.setText("");
                    name = "";
                } else {
                    // Keeps the first character and stars the rest, so a five-character name
                    // becomes its first character followed by four stars.
                    name = info.customer_name.charAt(0) + "";
                    for (int i = 0; i < info.customer_name.length() - 1; i++) {
                        name = name + "*";
                    }
                    holder.tvUser.setText(name);
                }
                //更改电话前3个留下
                if (TextUtils.isEmpty(info.phone)) {
                    holder.tvUserPhone.setText("");
                    phone = "";
                } else if (info.phone.length() <= 3) {
                    holder.tvUserPhone.setText(info.phone);
                    phone = info.phone;
                } else {
                    // Keeps the first three characters, so 12345678 becomes 123*****. Numbers of
                    // three or fewer characters stay as they are. The masked value also replaces
                    // any extension suffix.
                    phone = info.phone.substring(0, 3) + "";
                    for (int i = 0; i < info.phone.length() - 3; i++) {
                        phone = phone + "*";
                    }
                    holder.tvUserPhone.setText(phone);
                }
                //更改地址，只剩前面3个字
                if (TextUtils.isEmpty(info.address)) {
                    holder.tvUserAddress.setText("");
                } else if (info.address.length() > 3) {
                    String address2 = info.address.substring(0, 3) + "";
                    for (int i = 0; i < info.address.length() - 3; i++) {
                        address2 = address2 + "*";
                    }
                    holder.tvUserAddress.setText(address2);
                } else {
                    holder.tvUserAddress.setText(info.address);
                }
                //跳转到导航不可用
                holder.llRouteYellow.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        //9.隐私号码的显示
        if (!TextUtils.isEmpty(info.is_show_privacy_phone) && info.is_show_privacy_phone.equals("1") && !TextUtils.isEmpty(info.privacy_phone)) {
            phone = info.privacy_phone;
            holder.tvUserPhone.setText(phone);
        }
        // Overwrites tvUser with the name and phone joined by a space. The name shown is whatever
        // the steps above left in name.
        holder.tvUser.setText(name + " " + phone);
        // Privacy is on but there is no privacy number: placeholder texts replace the customer
        // line and the address, the phone view is cleared, and customer navigation is hidden.
        if (!TextUtils.isEmpty(info.is_show_privacy_phone) && info.is_show_privacy_phone.equals("1") && TextUtils.isEmpty(info.privacy_phone)) {
            holder.tvUser.setText("为保护客户隐私电话已隐藏，不可拨打");
            holder.tvUserPhone.setText("");
            holder.tvUserAddress.setText("为保护客户隐私地址已隐藏");
            holder.llRouteYellow.setVisibility(View.GONE);
        }
        // Hidden on every bind, whatever the order holds.
        holder.ll_daohang.setVisibility(View.GONE);

        holder.tv_exception.setVisibility(View.GONE);
        // The exception tag shows only when is_abnormal is "1". It was reset just above for
        // recycled rows.
        if (!TextUtils.isEmpty(info.is_abnormal)) {
            if (info.is_abnormal.equals("1")) {
                holder.tv_exception.setVisibility(View.VISIBLE);
            }
        }
        holder.iv_up_stairs.setVisibility(View.GONE);
        // The stair icon shows only when is_upstairs is exactly "0". Empty, null or any other
        // value keeps it hidden.
        if (!TextUtils.isEmpty(info.is_upstairs) && info.is_upstairs.equals("0")) {
            holder.iv_up_stairs.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
