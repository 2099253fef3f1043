/*
 * Renders each order that a courier can grab as one list row, with timing, route distances,
 * addresses, badges, remark photos and income, and wires the row's buttons to navigation screens,
 * a photo viewer or a grab callback. getView reads the order at the given position from orderList,
 * fills a holder cached as the row's tag, and sets visibility both ways on most views because rows
 * are reused. Click handlers capture per-order values at bind time. The grab button does not act
 * on the order itself; it only reports the order id to whatever listener the owner registered.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.MyBaseAdapter;
import com.velnora.lewaimai.deliveryman.function.takeout.NavigateActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.TNavigateActivity;
import com.velnora.lewaimai.deliveryman.javabean.OrderHashBeanResponse;
import com.velnora.lewaimai.deliveryman.utils.StringUtils;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.utils.picutils.PhotoActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TakeOutRobbedAdapter2 extends MyBaseAdapter {

    /**
     * Callback for the grab button; it may be null or replaced at any time, because the click
     * handler reads it only when a click happens.
     */
    public TakeOutRobbeListener robbedListener;

    public void setRobbedListener(TakeOutRobbeListener robbedListener) {
        this.robbedListener = robbedListener;
    }

    /**
     * Receives the id of the order whose grab button was pressed; the request itself is up to the
     * implementer.
     */
    public interface TakeOutRobbeListener {
        void grabOrder(String order_id);
    }

    private Context context;
    private List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orderList;

    /**
     * Leaves context and orderList null, and getView dereferences both, so an adapter built this
     * way cannot render rows.
     */
    public TakeOutRobbedAdapter2(Collection<?> mList) {
        super(mList);
    }

    /**
     * getView indexes orderList by position and never reads the collection handed to the
     * superclass. The two lists therefore have to stay in step, so that every position the list
     * asks for exists in orderList.
     */
    public TakeOutRobbedAdapter2(Collection<?> mList, Context context, List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> list) {
        super(mList);
        this.context = context;
        this.orderList = list;
    }

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Joined directly to each remark image id with no separator to form the URL that Picasso loads
     * and that the photo viewer receives.
     */
    private String imageBaseUrl = "http://img.takeout.example";

    /**
     * Builds or reuses the row, then fills it in a fixed order: badges, distances, delivery time,
     * shop and customer details, remark images, click handlers, grab and transfer state, income,
     * and status tags. Several views are written more than once along the way, and the last write
     * decides what shows. For example, tvUser is first set to the name alone and later to the name
     * plus phone.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TakeOutRobbedAdapter2.TakeOutRobbedViewHolder holder;
        // Only a new row is inflated and bound. The holder is stored as the view's tag, so reused
        // rows skip the view lookups, and that is why every later step has to overwrite state left
        // behind by the previous order.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_waimai_qiang2, null);
            holder = new TakeOutRobbedAdapter2.TakeOutRobbedViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TakeOutRobbedAdapter2.TakeOutRobbedViewHolder) convertView.getTag();
        }
        //创建字体颜色 大小和间距的格式
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff333333"));//正常黑色
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#ffff0000"));//红色
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(20, true);//较大字体
        AbsoluteSizeSpan span3 = new AbsoluteSizeSpan(16, true);//小字体
        // Captured as a final local so the grab button's listener reports the id of the order
        // bound in this call, not whichever order the row shows later.
        final String order_id = orderList.get(position).id;//订单号

        OrderHashBeanResponse.OrderInfoArray.OrderInfo orderInfo = orderList.get(position);
        holder.tv_order_no.setText("#" + orderInfo.restaurant_number);
        // Both branches set visibility, because a reused row would otherwise keep the
        // cash-on-delivery or pre-order badge of its previous order.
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
        // Made visible first, then hidden when from_type is empty or matches none of the listed
        // substrings. The checks run in order and the first substring found picks the logo, so a
        // value containing two of them gets the earlier one.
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

        String shopLat = orderInfo.shop_receiver_lat;
        String shopLng = orderInfo.shop_receiver_lng;
        String shopAddress = orderInfo.shop_address;


        // Distances arrive in kilometres as strings. Under 1 km they are shown in whole metres,
        // truncated, so 0.4567 becomes 456m; otherwise with one decimal, so 2.35 becomes 2.4km. A
        // non-numeric string throws NumberFormatException. An empty value clears the text.
        if (!TextUtils.isEmpty(orderInfo.ridetoshop_distance)) {
            if (Double.parseDouble(orderInfo.ridetoshop_distance) < 1) {
                double dis = Double.parseDouble(orderInfo.ridetoshop_distance);
                int dism = (int) (dis * 1000);
                holder.tvShopDis.setText(dism + "m");
            } else {
                DecimalFormat decimalFormat = new DecimalFormat("######0.0");
                holder.tvShopDis.setText(decimalFormat.format(Double.parseDouble(orderInfo.ridetoshop_distance)) + "km");
            }
        } else {
            holder.tvShopDis.setText("");
        }
        // Same conversion as for the shop distance, applied to distance and shown in tvUserDis.
        if (!TextUtils.isEmpty(orderInfo.distance)) {
            if (Double.parseDouble(orderInfo.distance) < 1) {
                double dis = Double.parseDouble(orderInfo.distance);
                int dism = (int) (dis * 1000);
                holder.tvUserDis.setText(dism + "m");
            } else {
                DecimalFormat decimalFormat = new DecimalFormat("######0.0");
                holder.tvUserDis.setText(decimalFormat.format(Double.parseDouble(orderInfo.distance)) + "km");
            }
        } else {
            holder.tvUserDis.setText("");
        }

        // Without expected_delivery_time, the delivery date and time fields are joined with a
        // space and formatted by UIUtils.GetDelieveyTime in the same way as the expected-time
        // branch below.
        if (TextUtils.isEmpty(orderInfo.expected_delivery_time)) {//美团订单没有送达时间的处理
            System.out.println("测试时间：" + "11111");
            String time = UIUtils.GetDelieveyTime(orderInfo.delivery_date + " " + orderInfo.delivertime, "0");
            // For an overdue result, the first two characters of the formatted time are replaced
            // by the three-character prefix "超时 ". The prefix keeps the normal colour, the
            // remainder turns red, and the whole string is drawn at 20dp.
            if (UIUtils.GetDelieveyTime(orderInfo.delivery_date + " " + orderInfo.delivertime, "0").contains("超时")) {
                String tiemstr = "超时 " + time.substring(2, time.length());
                SpannableString sp = new SpannableString(tiemstr);
                sp.setSpan(span, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sp.setSpan(span1, 3, tiemstr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sp.setSpan(span2, 0, tiemstr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvSend.setText(sp);
            } else {
                // On time: the formatted time is red and the three-character suffix " 送达" keeps
                // the normal colour. Both spans are 20dp, covering exactly time.length() + 3
                // characters.
                String str = time + " 送达";
                SpannableString sp = new SpannableString(str);
                sp.setSpan(span1, 0, time.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sp.setSpan(span, time.length(), time.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sp.setSpan(span2, 0, time.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvSend.setText(sp);
            }
        } else {
            // isnow chooses between showing a clock time and showing a duration window. It starts
            // true, UIUtils.isNowBehindQu overrides it when pre_pickup_time is present, and an
            // order_outtime_type of "1" forces it back to true whatever the pickup check said.
            boolean isnow = true;
            if (!TextUtils.isEmpty(orderInfo.pre_pickup_time)) {//预订单的处理方式
                isnow = UIUtils.isNowBehindQu(orderInfo.pre_pickup_time);
            }
            if (!TextUtils.isEmpty(orderInfo.order_outtime_type) && orderInfo.order_outtime_type.equals("1")) {//立即接单直接走普通流程
                isnow = true;
            }
            System.out.println("测试时间：" + "2222" + isnow);
            if (isnow) {
                System.out.println("测试时间：" + "333");
                String time = UIUtils.GetDelieveyTime(orderInfo.expected_delivery_time, "0");
                System.out.println("测试时间：" + "4444" + time);
                if (UIUtils.GetDelieveyTime(orderInfo.expected_delivery_time, "0").contains("超时")) {
                    String tiemstr = "超时 " + time.substring(2, time.length());
                    SpannableString sp = new SpannableString(tiemstr);
                    sp.setSpan(span, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sp.setSpan(span1, 3, tiemstr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sp.setSpan(span2, 0, tiemstr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.tvSend.setText(sp);
                } else {
                    String str = time + " 送达";
                    SpannableString sp = new SpannableString(str);
                    sp.setSpan(span1, 0, time.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sp.setSpan(span, time.length(), time.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sp.setSpan(span2, 0, time.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.tvSend.setText(sp);
                }
            } else {
                System.out.println("测试时间：" + "66666");

                String str = "";
                if (!TextUtils.isEmpty(orderInfo.delivery_time)) {
                    try {
                        System.out.println("测试时间：" + "66666:" + orderInfo.delivery_time);
                        // delivery_time is read as a count of minutes and split into days, hours
                        // and minutes through milliseconds. For "1500": 90,000,000 ms gives d = 1,
                        // leaving 3,600,000 ms, which gives h = 1 and m = 0, so the text is
                        // "1天1小时内". The multiplications run in long because time is long, so large
                        // day counts do not overflow.
                        long time = Integer.parseInt(orderInfo.delivery_time);//分
                        System.out.println("测试时间：" + "66666:" + time);
                        time = time * 60 * 1000;//毫秒
                        System.out.println("测试时间：" + "66666:" + time);
                        long d = time / (60 * 60 * 1000 * 24);//天
                        System.out.println("测试时间：" + "66666:" + d);
                        time = time - (60 * 60 * 1000 * 24 * d);
                        long h = time / (60 * 60 * 1000);//小时
                        System.out.println("测试时间：" + "66666:" + h);
                        time = time - (60 * 60 * 1000 * h);
                        long m = time / (60 * 1000);//分
                        System.out.println("测试时间：" + "66666:" + m);
                        // With days present but zero hours and some minutes, the zero hour is
                        // still written, so d = 1, h = 0, m = 5 yields "1天0小时5分钟内". Below one hour
                        // only the minutes appear, including "0分钟内" for zero.
                        if (d > 0) {
                            if (h > 0) {
                                if (m > 0) {
                                    str = d + "天" + h + "小时" + m + "分钟内";
                                } else {
                                    str = d + "天" + h + "小时内";
                                }
                            } else {
                                if (m > 0) {
                                    str = d + "天" + h + "小时" + m + "分钟内";
                                } else {
                                    str = d + "天内";
                                }
                            }
                        } else {
                            if (h > 0) {
                                if (m > 0) {
                                    str = h + "小时" + m + "分钟内";
                                } else {
                                    str = h + "小时内";
                                }
                            } else {
                                str = m + "分钟内";
                            }
                        }

                    } catch (Exception e) {
                        str = orderInfo.delivery_time + "分钟内";
                    }

                } else {
                    str = orderInfo.delivery_time + "分钟内";
                }


                System.out.println("测试时间：" + "77777" + str);
                // The three characters of " 送达" get the normal colour, and everything before them,
                // meaning the duration text, is red. The whole string is drawn at 20dp.
                str = str + " 送达";
                SpannableString sp = new SpannableString(str);
                sp.setSpan(span1, 0, str.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sp.setSpan(span, str.length() - 3, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sp.setSpan(span2, 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvSend.setText(sp);
            }
        }
        holder.tvShopAddress.setText(orderInfo.shop_address);
        holder.tvShopName.setText(orderInfo.shopInfo.shop_name);
        holder.tvUser.setText(orderInfo.customer_name);
        String name = orderInfo.customer_name;
        String phone;
        // The phone string is built with StringUtils.settingphone, with "转" and the extension
        // appended when phone_ext is present. The same string is kept in phone for the combined
        // name line set further down.
        if (TextUtils.isEmpty(orderInfo.phone_ext)) {
            holder.tvUserPhone.setText(StringUtils.settingphone(orderInfo.phone));
            phone = StringUtils.settingphone(orderInfo.phone);
        } else {
            holder.tvUserPhone.setText(StringUtils.settingphone(orderInfo.phone) + "转" + orderInfo.phone_ext);
            phone = StringUtils.settingphone(orderInfo.phone) + "转" + orderInfo.phone_ext;
        }
        if (!TextUtils.isEmpty(orderInfo.is_dispatcher_rush_orders) && orderInfo.is_dispatcher_rush_orders.equals("1")) {
            holder.tvQiang.setVisibility(View.VISIBLE);
            holder.rl_qiang.setVisibility(View.VISIBLE);
        }
        // Cabinet types "1", "2" and "3" append a bracketed delivery note after the address. The
        // address keeps the normal colour and the note is red, and type "2" names
        // fixed_station_name inside the note. Type "0", like an empty type, shows the bare
        // address.
        if (TextUtils.isEmpty(orderInfo.cabinet_type)) {
            holder.tvUserAddress.setText(orderInfo.address);
        } else {

            if (orderInfo.cabinet_type.equals("1")) {
                String adress = orderInfo.address;
                String adress1 = orderInfo.address + "(存取餐柜)";
                SpannableString sp = new SpannableString(adress1);
                sp.setSpan(span, 0, adress.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sp.setSpan(span1, adress.length(), adress1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvUserAddress.setText(sp);
            } else if (orderInfo.cabinet_type.equals("2")) {
                String adress = orderInfo.address;
                String adress1 = orderInfo.address + "(存" + orderInfo.fixed_station_name + ")";
                SpannableString sp = new SpannableString(adress1);
                sp.setSpan(span, 0, adress.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sp.setSpan(span1, adress.length(), adress1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvUserAddress.setText(sp);
            } else if (orderInfo.cabinet_type.equals("3")) {
                String adress = orderInfo.address;
                String adress1 = orderInfo.address + "(配送上楼)";
                SpannableString sp = new SpannableString(adress1);
                sp.setSpan(span, 0, adress.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sp.setSpan(span1, adress.length(), adress1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvUserAddress.setText(sp);
            } else if (orderInfo.cabinet_type.equals("0")) {
                holder.tvUserAddress.setText(orderInfo.address);
            }
        }

        if (!TextUtils.isEmpty(orderInfo.memo)) {
            holder.llbei.setVisibility(View.VISIBLE);
            holder.tv_bei.setText(orderInfo.memo);
        } else {
            holder.llbei.setVisibility(View.GONE);
        }
        //备注图片信息
        holder.ll_bei_img.setVisibility(View.GONE);
        // The image area is hidden and emptied on every bind. Without removeAllViews, a reused row
        // would stack this order's images under the previous order's.
        holder.ll_beizhu_img.removeAllViews();
        if (!TextUtils.isEmpty(orderInfo.remarks_images)) {
            holder.ll_bei_img.setVisibility(View.VISIBLE);
            String[] ids = null;
            // A semicolon takes priority as the separator: a value containing both ";" and "," is
            // split only on ";". A value with neither becomes a single id.
            if (orderInfo.remarks_images.contains(";") || orderInfo.remarks_images.contains(",")) {
                if (orderInfo.remarks_images.contains(";")) {
                    ids = orderInfo.remarks_images.split(";");
                } else {
                    ids = orderInfo.remarks_images.split(",");
                }
            } else {
                ids = new String[]{orderInfo.remarks_images};
            }

            //循环加入图片
            final ArrayList<ImageView> iv_ids = new ArrayList<ImageView>();
            final List<String> imgList = new ArrayList<String>();
            imgList.clear();
            // Images are laid out in rows of up to four, each row inflated from item_beizhu_line.
            // Six ids give one row of four (b = 0) and one of two (b = 4). iv_ids and imgList grow
            // in the same order as ids, so index i in all three refers to the same image.
            for (int b = 0; b < ids.length; b += 4) {
                //备注图片容器
                View inflate = UIUtils.inflate(R.layout.item_beizhu_line);
                LinearLayout ll_beizhu = inflate.findViewById(R.id.ll_beizhu);

                //第一张图片
                View inflate1 = UIUtils.inflate(R.layout.item_beizhu_img);
                ImageView iv_img = inflate1.findViewById(R.id.iv_img);
                ll_beizhu.addView(inflate1);
                iv_ids.add(iv_img);
                imgList.add(imageBaseUrl + ids[b]);

                //第二张图片
                if ((b + 1) < ids.length) {
                    View inflate2 = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView iv_img2 = inflate2.findViewById(R.id.iv_img);
                    ll_beizhu.addView(inflate2);
                    iv_ids.add(iv_img2);
                    imgList.add(imageBaseUrl + ids[b + 1]);
                }

                //第三张图片
                if ((b + 2) < ids.length) {
                    View inflate3 = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView iv_img3 = inflate3.findViewById(R.id.iv_img);
                    ll_beizhu.addView(inflate3);
                    iv_ids.add(iv_img3);
                    imgList.add(imageBaseUrl + ids[b + 2]);
                }

                //第四张图片
                if ((b + 3) < ids.length) {
                    View inflate4 = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView iv_img4 = inflate4.findViewById(R.id.iv_img);
                    ll_beizhu.addView(inflate4);
                    iv_ids.add(iv_img4);
                    imgList.add(imageBaseUrl + ids[b + 3]);
                }
                holder.ll_beizhu_img.addView(inflate);
            }


            //备注图片赋值
            for (int i = 0; i < ids.length; i++) {
                Picasso.with(context).load(imageBaseUrl + ids[i]).into(iv_ids.get(i));
                //图片点击事件
                iv_ids.get(i).setTag(i);
                iv_ids.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The viewer receives every remark URL of this order as a JSON array under
                        // "imgs" and the tapped index under "ID".
                        Intent intent = new Intent(context, PhotoActivity.class);
                        intent.putExtra("imgs", new Gson().toJson(imgList));
                        intent.putExtra("ID", ((Integer) v.getTag()).intValue());
                        context.startActivity(intent);
                    }
                });
            }
        }



        // The handler captures this order's shop coordinates and address. Replacing the listener
        // on every bind keeps a reused row from navigating to an earlier order's shop.
        holder.ll_route_blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NavigateActivity.class);
                intent.putExtra("latitude", shopLat);
                intent.putExtra("longitude", shopLng);
                intent.putExtra("mark", "shop");
                intent.putExtra("address", shopAddress);
                context.startActivity(intent);
            }
        });
        String latitude = orderInfo.customer_latitude;
        String longitude = orderInfo.customer_longitude;
        String address = orderInfo.address;
        // Customer navigation uses TNavigateActivity with mark "customer" and the customer
        // coordinates, whereas the blue route opens NavigateActivity for the shop.
        holder.ll_route_yellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TNavigateActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("mark", "customer");
                intent.putExtra("address", address);
                context.startActivity(intent);
            }
        });
        // The listener is looked up when the click happens, so registering it after the rows are
        // bound still works, and a click with no listener does nothing.
        holder.tvQiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (robbedListener != null) {
                    robbedListener.grabOrder(order_id);
                }
            }
        });


        // This check decides the final visibility of the grab button and its container: both hide
        // for any non-empty value other than "0", and they show when the value is empty or "0".
        if (!TextUtils.isEmpty(orderInfo.is_dispatcher_rush_orders) && !orderInfo.is_dispatcher_rush_orders.equals("0")) {
            holder.tvQiang.setVisibility(View.GONE);
            holder.rl_qiang.setVisibility(View.GONE);
        } else {
            holder.tvQiang.setVisibility(View.VISIBLE);
            holder.rl_qiang.setVisibility(View.VISIBLE);
        }
        // Transfer status "1" shows both the reason text and the transfer icon.
        if ("1".equals(orderInfo.transfer_status)) {
            holder.tv_transfer_reason.setVisibility(View.VISIBLE);
            holder.tv_transfer_reason.setText("转单理由：" + orderInfo.transfer_reason);
            holder.iv_transfer.setVisibility(View.VISIBLE);
        } else {
            holder.tv_transfer_reason.setVisibility(View.GONE);
            holder.iv_transfer.setVisibility(View.GONE);
        }
        // The tv_trans label hides for statuses "0", "3" and "4" and shows for any other value,
        // including "1".
        if (orderInfo.transfer_status.equals("0") || orderInfo.transfer_status.equals("3") || orderInfo.transfer_status.equals("4")) {
            holder.tv_trans.setVisibility(View.GONE);
        } else {
            holder.tv_trans.setVisibility(View.VISIBLE);
        }
        // tv_shouru is hidden on every path here. With courier_type "1" (the default when unset),
        // tv_money shows only if is_show_full_courier_income is "1" (its default is "0"). Any
        // other courier_type shows tv_money unconditionally.
        if (BaseApplication.getPreferences().getString("courier_type", "1").equals("1")) {//is_show_full_courier_income 0：不显示预计收入 1：显示预计收入
            holder.tv_shouru.setVisibility(View.GONE);
            holder.tv_money.setVisibility(View.GONE);
            if (BaseApplication.getPreferences().getString("is_show_full_courier_income","0").equals("1")) {
                holder.tv_shouru.setVisibility(View.GONE);
                holder.tv_money.setVisibility(View.VISIBLE);
                // The income number and the trailing "元" are styled separately: the number is
                // sized at 20dp and the single character after it at 16dp. For a pre_income of
                // "12.5", the ranges are 0–4 and 4–5.
                SpannableString sp = new SpannableString(orderInfo.pre_income + "元");
                sp.setSpan(span1, 0, orderInfo.pre_income.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sp.setSpan(span1, orderInfo.pre_income.length(), orderInfo.pre_income.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sp.setSpan(span2, 0, orderInfo.pre_income.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sp.setSpan(span3, orderInfo.pre_income.length(), orderInfo.pre_income.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tv_money.setText(sp);
            }
        } else {
            holder.tv_shouru.setVisibility(View.GONE);
            holder.tv_money.setVisibility(View.VISIBLE);
            //预计收入
            SpannableString sp = new SpannableString(orderInfo.pre_income + "元");
            sp.setSpan(span1, 0, orderInfo.pre_income.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sp.setSpan(span1, orderInfo.pre_income.length(), orderInfo.pre_income.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sp.setSpan(span2, 0, orderInfo.pre_income.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sp.setSpan(span3, orderInfo.pre_income.length(), orderInfo.pre_income.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tv_money.setText(sp);
        }

        // Overwrites the name-only text set earlier, so tvUser ends up showing the name, a space,
        // and the same phone string placed in tvUserPhone.
        holder.tvUser.setText(name + " " + phone);


        // Opens TNavigateActivity toward the shop. FLAG_ACTIVITY_NEW_TASK is added here, unlike on
        // the route buttons, so this start also succeeds when context is not an Activity.
        holder.ll_daohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TNavigateActivity.class);
                intent.putExtra("latitude", shopLat);
                intent.putExtra("longitude", shopLng);
                intent.putExtra("mark", "shop");
                intent.putExtra("address", shopAddress);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        // Hidden first so a reused row drops the abnormal-order tag unless this order's
        // is_abnormal is "1".
        holder.tv_exception.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(orderInfo.is_abnormal) && orderInfo.is_abnormal.equals("1")) {
            holder.tv_exception.setVisibility(View.VISIBLE);//是否是异常单 0不是异常单 1是异常单
        }

        //状态
        if (TextUtils.isEmpty(orderInfo.is_food_delivery)) {
            holder.tv_out.setVisibility(View.GONE);
        } else {
            //订单餐品是否堂食 0非堂食(外卖) 1堂食
            if (TextUtils.isEmpty(orderInfo.is_eat_out)) {
                holder.tv_out.setVisibility(View.GONE);
            } else {
                if (orderInfo.is_eat_out.equals("0")) {
                    holder.tv_out.setVisibility(View.GONE);
                } else {
                    holder.tv_out.setVisibility(View.VISIBLE);
                    if (orderInfo.is_food_delivery.equals("1")) {
                        //订单是否出餐 0未出餐 1已出餐
                        holder.tv_out.setText("已出餐");
                        holder.tv_out.setBackgroundResource(R.drawable.shape_red_c2);
                    } else {
                        holder.tv_out.setText("未出餐");
                        holder.tv_out.setBackgroundResource(R.drawable.shape_btn_green);
                    }
                }

            }
        }

        //上楼标识
        holder.iv_up_stairs.setVisibility(View.GONE);
        // The upstairs icon appears only for is_upstairs "0". Empty or any other value leaves it
        // hidden by the reset just above.
        if (!TextUtils.isEmpty(orderInfo.is_upstairs)) {
            if (orderInfo.is_upstairs.equals("0")) {
                //订单配送方式.0 上楼 1 无人柜子 2 驿站
                holder.iv_up_stairs.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }


    /**
     * The fields have package access so the binding class in the same package can assign and clear
     * them directly.
     */
    public static class TakeOutRobbedViewHolder {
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
        @BindView(R.id.tv_qiang)
        TextView tvQiang;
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
        @BindView(R.id.tv_out)
        TextView tv_out;

        @BindView(R.id.rl_qiang)
        RelativeLayout rl_qiang;
        @BindView(R.id.ll_bei_img)
        LinearLayout ll_bei_img;
        @BindView(R.id.ll_beizhu_img)
        LinearLayout ll_beizhu_img;
        @BindView(R.id.iv_up_stairs)
        ImageView iv_up_stairs;


        /**
         * ButterKnife.bind finds the matching _ViewBinding class for this holder and fills every
         * field from view. A missing or mistyped id throws here, when the row is first inflated.
         */
        TakeOutRobbedViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
