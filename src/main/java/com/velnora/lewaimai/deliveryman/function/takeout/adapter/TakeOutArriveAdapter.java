/*
 * Fills each row of a delivery-order list from a list of order records and routes the row's
 * buttons to a listener. getView inflates or recycles a row and resets the shared buttons and
 * transfer panels. It then picks which panel, button text and click action appear, from the
 * adapter's type and the order's distribute_type, delivery_status and transfer_status strings. A
 * row with a pending transfer registers its holder as an observer of an external countdown timer;
 * each tick re-renders that holder's remaining seconds and tells the listener when they run out.
 * Clicks forward only the order id to arriveListener, while navigation and dialling start
 * activities straight from the stored context.
 */
package com.velnora.lewaimai.deliveryman.function.takeout.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.velnora.lewaimai.deliveryman.utils.MyLogUtils;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.utils.countdown.ICountDownTimer;
import com.velnora.lewaimai.deliveryman.utils.countdown.TimeBean;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 外卖配送订单列表适配器
 */

public class TakeOutArriveAdapter extends MyBaseAdapter {

    /**
     * Used to inflate rows, read the fallback platform label, and start the navigation and dialer
     * activities from the click handlers.
     */
    private Context context;
    /**
     * Every row's data is read from this list by position, not from the collection handed to the
     * superclass, so it needs an entry for each position the list asks for.
     */
    private List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orderList;
    /**
     * Shared ticker that row holders register with as observers; null when the four-argument
     * constructor is used, which the countdown code checks before using it.
     */
    private ICountDownTimer countDownTimer;
    /**
     * One instance parses both order_date and transfer_date. A value that doesn't match the
     * pattern raises ParseException, which the code below catches.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Read when a click happens, not when the row is bound, so setting or replacing it later also
     * affects rows that are already on screen.
     */
    public TakeOutArriveListener arriveListener;
    /**
     * "0" selects the awaiting-delivery layout and "1" makes the call button dial the customer.
     * Any other value gets the confirm-delivery button but calls the shop. It must not be null,
     * because getView calls type.equals on it.
     */
    private String type;

    public TakeOutArriveAdapter(Collection<?> mList, Context context, List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orderList, String type) {
        // mList goes only to the base adapter; the row contents come from orderList.
        super(mList);
        this.context = context;
        this.orderList = orderList;
        this.type = type;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Only this constructor sets countDownTimer; with the other one the transfer countdown is
     * never started and refreshData would throw on the null timer.
     */
    public TakeOutArriveAdapter(Collection<?> mList, Context context, List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orderList, String type, ICountDownTimer countDownTimer) {
        super(mList);
        this.context = context;
        this.orderList = orderList;
        this.countDownTimer = countDownTimer;
        this.type = type;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Holds one row's views. It also observes the countdown timer, so a recycled row keeps
     * receiving ticks, and timeBean decides what, if anything, those ticks display.
     */
    public class TakeOutArriveViewHolder implements Observer {
        @BindView(R.id.tv_time_tip)
        TextView tvTimeTip;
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
        @BindView(R.id.iv_dis)
        ImageView ivDis;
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
        @BindView(R.id.tv_call)
        TextView tvCall;
        @BindView(R.id.tv_take)
        TextView tvTake;
        @BindView(R.id.ll_time_tip)
        LinearLayout llTimeTip;
        @BindView(R.id.ll_normal)
        LinearLayout ll_normal;
        @BindView(R.id.ll_transfer)
        LinearLayout ll_transfer;
        @BindView(R.id.ll_transfer_fail)
        LinearLayout ll_transfer_fail;
        @BindView(R.id.tv_transfer)
        TextView tv_transfer;
        @BindView(R.id.tv_receive)
        TextView tv_receive;
        @BindView(R.id.tv_confirm)
        TextView tv_confirm;
        @BindView(R.id.iv_yu)
        ImageView ivYu;
        @BindView(R.id.iv_huo)
        ImageView ivHuo;
        @BindView(R.id.ll_bei)
        LinearLayout llbei;
        @BindView(R.id.tv_bei)
        TextView tv_bei;
        @BindView(R.id.tv_order_no)
        TextView tv_order_no;
        @BindView(R.id.tv_transfer_normal)
        TextView tv_transfer_normal;
        @BindView(R.id.tv_transfer_ing)
        TextView tv_transfer_ing;
        @BindView(R.id.iv_transfer)
        ImageView iv_transfer;
        /**
         * Countdown for the order this row currently shows. It is null when the row isn't counting
         * down, which turns update into a no-op.
         */
        TimeBean timeBean;
        /**
         * Position at which this holder last started a countdown; -1 until the first one, and not
         * reset when the row is rebound.
         */
        int itemPosition = -1;

        TakeOutArriveViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Called on each timer tick; refreshes only the text of this holder's current timeBean,
         * which is cleared whenever the row is rebound.
         */
        @Override
        public void update(Observable o, Object arg) {
            updateTransferCountdown(tv_transfer_ing, timeBean);
        }
    }

    /**
     * 刷新接口(用于adapter数据改变之后，刷新换成数据，)
     */
    public void refreshData() {
        // Notifies the timer first and then redraws every row. Redrawing rebinds each holder and
        // re-registers the countdowns that still fall inside their window.
        countDownTimer.notifyAdapter();
        notifyDataSetChanged();
    }

    /**
     * 设置接口回调
     *
     * @param listener
     */
    public void setArriveListener(TakeOutArriveListener listener) {
        this.arriveListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        final TakeOutArriveViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the row root's layout parameters are not resolved
            // against the list.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_waimai_send, null);
            holder = new TakeOutArriveViewHolder(view);
            // The holder rides in the view's tag so a recycled view skips the view lookups.
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (TakeOutArriveViewHolder) view.getTag();
        }
        // Captured as a final so every listener registered below reports this row's order id when
        // it fires later.
        final String id = orderList.get(position).id;
        final OrderHashBeanResponse.OrderInfoArray.OrderInfo info = orderList.get(position);
        // The outer container always shows; the tip text inside it is shown or hidden near the end
        // of this method.
        holder.llTimeTip.setVisibility(View.VISIBLE);
        // 回显数据
        holder.tvOrderId.setText("订单编号：" + info.trade_no);
        holder.tvOrderTime.setText("下单时间：" + info.order_date);

        // Only the exact string "1" shows the badge. Null or any other value hides it, so a
        // recycled row drops the previous order's badge.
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

        // A from_type containing 美团 or 饿了么 gets the yellow or blue style and a fixed label. Any
        // other non-empty value is shown as it stands in green, and an empty one falls back to the
        // type_name string.
        if (!TextUtils.isEmpty(info.from_type)) {
            if (info.from_type.contains("美团")) {
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_yellow);
                holder.tv_order_no.setBackgroundResource(R.drawable.shape_oder_id_yellow);
                holder.tvPlatform.setText("美团外卖");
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

        holder.ivDis.setVisibility(View.VISIBLE);

        // Distance is in kilometres: under 1 it is shown in whole metres, truncated, e.g. 0.4567
        // gives "456m"; otherwise one decimal, e.g. 2.345 gives "2.3km". A non-numeric string
        // throws NumberFormatException. When empty the text is cleared.
        if (!TextUtils.isEmpty(info.ridetoshop_distance)) {
            if (Double.parseDouble(info.ridetoshop_distance) < 1) {
                int ridetoshop_distance = (int) (Double.parseDouble(info.ridetoshop_distance) * 1000);
                holder.tvBlueDis.setText(ridetoshop_distance + "m");
            } else {
                DecimalFormat df = new DecimalFormat("######0.0");
                holder.tvBlueDis.setText(df.format(Double.parseDouble(info.ridetoshop_distance)) + "km");
            }
        } else {
            holder.tvBlueDis.setText("");
        }

        // The same conversion applies to info.distance in the orange label, e.g. "0.25" gives
        // "250m".
        if (!TextUtils.isEmpty(info.distance)) {
            if (Double.parseDouble(info.distance) < 1) {
                int distance = (int) (Double.parseDouble(info.distance) * 1000);
                holder.tvOrangeDis.setText(distance + "m");
            } else {
                DecimalFormat df = new DecimalFormat("######0.0");
                holder.tvOrangeDis.setText(df.format(Double.parseDouble(info.distance)) + "km");
            }
        } else {
            holder.tvOrangeDis.setText("");
        }

        holder.tvShopAddress.setText(info.shop_address);
        holder.tvShopName.setText(info.shop_name);
        holder.tvUser.setText(info.customer_name);
        // Set here first, then replaced below by privacy_phone when the privacy flag is "1" and
        // that number isn't empty.
        holder.tvUserPhone.setText(info.phone);


        // 判断是否开启隐私号码功能
        if (!TextUtils.isEmpty(info.is_show_privacy_phone) && info.is_show_privacy_phone.equals("1")) {
            if (!TextUtils.isEmpty(info.privacy_phone)) {
                holder.tvUserPhone.setText(info.privacy_phone);
            }
        }

        holder.tvUserAddress.setText(info.address);

        holder.tv_order_no.setText(info.restaurant_number);

        // 调用导航（商家）
        final String shopLatitude = info.coordinate_x;
        // The strings pass through without parsing: coordinate_x goes out as the latitude extra,
        // coordinate_y as longitude, and mark tells the shop target apart from the customer
        // target.
        final String shopLongitude = info.coordinate_y;
        final String shopAddress = info.shop_address;
        holder.llRouteBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NavigateActivity.class);
                intent.putExtra("latitude", shopLatitude);
                intent.putExtra("longitude", shopLongitude);
                intent.putExtra("mark", "shop");
                intent.putExtra("address", shopAddress);
                context.startActivity(intent);
            }
        });

        // 调用导航（顾客）
        final String customer_latitude = info.customer_latitude;
        // Copied into finals so the listener sends this order's customer position even after the
        // holder is rebound to another order.
        final String customer_longitude = info.customer_longitude;
        final String address = info.address;
        holder.llRouteYellow.setOnClickListener(new View.OnClickListener() {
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


        // 顾客备注信息
        if (!TextUtils.isEmpty(info.memo)) {
            holder.llbei.setVisibility(View.VISIBLE);
            holder.tv_bei.setText(info.memo);
        } else {
            holder.llbei.setVisibility(View.GONE);
        }

        // 重置按钮文字与转单布局
        holder.tvTake.setText("");
        holder.tvTake.setOnClickListener(null);
        holder.ll_normal.setVisibility(View.VISIBLE);
        holder.ll_transfer.setVisibility(View.GONE);
        holder.ll_transfer_fail.setVisibility(View.GONE);
        holder.tv_transfer_ing.setVisibility(View.GONE);
        holder.tv_transfer_ing.setText("");
        // Cleared so a holder still registered with the timer stops showing an old order's
        // countdown; only the pending-transfer branches set it again.
        holder.timeBean = null;
        if ("0".equals(type)) {//待配送

            // Hides both transfer buttons for distribute_type "12" or transfer_status "4"; the
            // branches below may show them again.
            if ("12".equals(info.distribute_type) || "4".equals(info.transfer_status)) {//抢单变普通
                holder.tv_transfer.setVisibility(View.GONE);
                holder.tv_transfer_normal.setVisibility(View.GONE);
            }

            if (!"12".equals(info.distribute_type) && "0".equals(info.delivery_status)) {//不是抢单的可以转单
                // This branch needs distribute_type other than "12" and delivery_status exactly
                // "0"; every other order goes to the else branch with the normal take button.
                holder.tv_transfer.setVisibility(View.VISIBLE);
                //0未转单，1待接单，2转单接手成功，3转单超时 4：抢单变普通
                if ("0".equals(info.transfer_status)) {//待接手
                    // For example, distribute_type "5" with transfer_status "0" shows ll_transfer
                    // with both the transfer and receive buttons. Status "2" or an unlisted value
                    // matches no case, so the row keeps the reset state: ll_normal with an empty
                    // take button that has no listener.
                    holder.ll_normal.setVisibility(View.GONE);
                    holder.ll_transfer.setVisibility(View.VISIBLE);
                    holder.ll_transfer_fail.setVisibility(View.GONE);
                    holder.tv_transfer_ing.setVisibility(View.GONE);
                    holder.tv_transfer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (arriveListener != null) {
                                arriveListener.onTransfer(id);
                            }
                        }
                    });
                    holder.tv_receive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (arriveListener != null) {
                                arriveListener.onReceiveTransfer(id);
                            }

                        }
                    });
                } else if ("1".equals(info.transfer_status)) {
                    holder.ll_normal.setVisibility(View.GONE);
                    holder.ll_transfer.setVisibility(View.GONE);
                    holder.ll_transfer_fail.setVisibility(View.GONE);
                    holder.tv_transfer_ing.setVisibility(View.VISIBLE);
                    // If parsing fails the label stays visible but empty, and only a log line
                    // records the failure.
                    try {
                        String transfer_date = info.transfer_date;
                        // The countdown is only shown within 200 seconds of transfer_date, e.g. a
                        // transfer made 150 s ago still counts down, one made 250 s ago shows the
                        // label empty.
                        if (!TextUtils.isEmpty(transfer_date) && null != countDownTimer) {
                            // Converted to epoch milliseconds so it can be subtracted from
                            // System.currentTimeMillis().
                            long transferDate = dateFormat.parse(transfer_date).getTime();
                            long ntime = System.currentTimeMillis();
                            long execTime = ntime - transferDate;
                            if (execTime < (200 * 1000)) {
                                TimeBean timeBean = new TimeBean(transferDate);
                                holder.timeBean = timeBean;
                                holder.itemPosition = position;
                                updateTransferCountdown(holder.tv_transfer_ing, timeBean);
                                // The containment check stops a recycled holder from being added
                                // twice. The timer is started only when a new observer joins, not
                                // on every rebind.
                                if (!this.countDownTimer.containHolder(holder)) {
                                    this.countDownTimer.addObserver(holder);
                                    this.countDownTimer.startCountdown();
                                }
                            }
                        }
                    } catch (ParseException e) {
                        MyLogUtils.printf(0, "CountdownTimer", "ParseException = " + e.toString());
                    }
                } else if ("3".equals(info.transfer_status)) {
                    holder.ll_normal.setVisibility(View.GONE);
                    holder.ll_transfer.setVisibility(View.GONE);
                    holder.ll_transfer_fail.setVisibility(View.VISIBLE);
                    holder.tv_transfer_ing.setVisibility(View.GONE);
                    holder.tv_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (arriveListener != null) {
                                arriveListener.onConfirmTransferFailure(id);
                            }
                        }
                    });
                } else if ("4".equals(info.transfer_status)) {
                    // Status "4" here reuses ll_transfer but hides the transfer button, leaving
                    // only the receive action.
                    holder.ll_normal.setVisibility(View.GONE);
                    holder.ll_transfer.setVisibility(View.VISIBLE);
                    holder.tv_transfer.setVisibility(View.GONE);
                    holder.ll_transfer_fail.setVisibility(View.GONE);
                    holder.tv_transfer_ing.setVisibility(View.GONE);
                    holder.tv_receive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (arriveListener != null) {
                                arriveListener.onReceiveTransfer(id);
                            }
                        }
                    });
                }
            } else {//抢单的不能转单
                // Reached when distribute_type is "12" or delivery_status isn't "0"; the take
                // button's action depends on is_arrived.
                holder.ll_normal.setVisibility(View.VISIBLE);
                holder.ll_transfer.setVisibility(View.GONE);
                holder.ll_transfer_fail.setVisibility(View.GONE);
                holder.tv_transfer_ing.setVisibility(View.GONE);

                // Only "1" means pickup; any other value, including null, offers the
                // arrived-at-shop action instead.
                if ("1".equals(info.is_arrived)) {
                    holder.tvTake.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (arriveListener != null) {
                                arriveListener.onPickup(id);
                            }
                        }
                    });
                    holder.tvTake.setText("取货");
                } else {
                    holder.tvTake.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (arriveListener != null) {
                                arriveListener.onArrivedShop(id);
                            }
                        }
                    });
                    holder.tvTake.setText("已到店");
                }

                // The transfer shortcut on the normal panel appears only when the order is neither
                // distribute_type "12" nor transfer_status "4".
                if ("12".equals(info.distribute_type) || "4".equals(info.transfer_status)) {//抢单变普通的不能转单
                    holder.tv_transfer_normal.setVisibility(View.GONE);
                } else {
                    holder.tv_transfer_normal.setVisibility(View.VISIBLE);
                    holder.tv_transfer_normal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (arriveListener != null) {
                                arriveListener.onTransfer(id);
                            }
                        }
                    });
                }

                //0未转单，1待接单，2转单接手成功，3转单超时 4：抢单变普通
                if ("1".equals(info.transfer_status)) {
                    // The transfer states below override the normal panel set up above. Status "4"
                    // restores it, so the take button configured above is the one that shows.
                    holder.ll_normal.setVisibility(View.GONE);
                    holder.ll_transfer.setVisibility(View.GONE);
                    holder.ll_transfer_fail.setVisibility(View.GONE);
                    holder.tv_transfer_ing.setVisibility(View.VISIBLE);

                    try {
                        String transfer_date = info.transfer_date;
                        if (!TextUtils.isEmpty(transfer_date) && null != countDownTimer) {
                            long transferDate = dateFormat.parse(transfer_date).getTime();
                            long ntime = System.currentTimeMillis();
                            long execTime = ntime - transferDate;
                            // Same 200-second window as the other branch: the holder is registered
                            // only while execTime is under 200,000 ms.
                            if (execTime < (200 * 1000)) {
                                TimeBean timeBean = new TimeBean(transferDate);
                                holder.timeBean = timeBean;
                                holder.itemPosition = position;
                                updateTransferCountdown(holder.tv_transfer_ing, timeBean);
                                if (!this.countDownTimer.containHolder(holder)) {
                                    this.countDownTimer.addObserver(holder);
                                    this.countDownTimer.startCountdown();
                                }
                            }
                        }
                    } catch (ParseException e) {
                        MyLogUtils.printf(0, "CountdownTimer", "ParseException = " + e.toString());
                    }

                } else if ("3".equals(info.transfer_status)) {
                    holder.ll_normal.setVisibility(View.GONE);
                    holder.ll_transfer.setVisibility(View.GONE);
                    holder.ll_transfer_fail.setVisibility(View.VISIBLE);
                    holder.tv_transfer_ing.setVisibility(View.GONE);
                    holder.tv_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (arriveListener != null) {
                                arriveListener.onConfirmTransferFailure(id);
                            }
                        }
                    });
                } else if ("4".equals(info.transfer_status)) {
                    holder.ll_normal.setVisibility(View.VISIBLE);
                    holder.ll_transfer.setVisibility(View.GONE);
                    holder.ll_transfer_fail.setVisibility(View.GONE);
                    holder.tv_transfer_ing.setVisibility(View.GONE);
                }
            }


        } else {
            // 设置配送中的订单，按钮上显示“确认送达”
            holder.tvTake.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (arriveListener != null) {
                        arriveListener.onConfirmDelivery(id);
                    }
                }
            });
            // Any type other than "0" shows this confirm-delivery action, whatever the order's
            // transfer state.
            holder.tvTake.setText("确认送达");
            holder.tv_transfer_normal.setVisibility(View.GONE);
        }
        // Checked for every type; only transfer_status "2" shows the icon.
        holder.iv_transfer.setVisibility("2".equals(info.transfer_status) ? View.VISIBLE : View.GONE);

        // 获取用户电话，然后拨打
        String phoneTemp = info.phone;
        // Uses the same rule as the number displayed above, so the dialled number matches what the
        // row shows.
        if (TextUtils.isEmpty(info.is_show_privacy_phone)) {
            phoneTemp = info.phone;
        } else if (info.is_show_privacy_phone.equals("1")) {
            if (!TextUtils.isEmpty(info.privacy_phone)) {
                phoneTemp = info.privacy_phone;
            } else {
                phoneTemp = info.phone;
            }
        } else {
            phoneTemp = info.phone;
        }
        final String phoneToCall = phoneTemp;
        final String shop_phone = info.shop_phone;
        // The label is chosen when the row is bound, and the click handler below checks type again
        // when it is clicked.
        if (type.equals("1")) {//配送中的状态
            holder.tvCall.setText("联系顾客");
        } else {
            holder.tvCall.setText("联系商家");
        }
        holder.tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equals("1")) {
                    if (TextUtils.isEmpty(phoneToCall)) {
                        UIUtils.showToastSafe("当前号码为空");
                        return;
                    }
                    Uri uri = Uri.parse("tel:" + phoneToCall);
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    context.startActivity(intent);
                } else {
                    if (TextUtils.isEmpty(shop_phone)) {
                        UIUtils.showToastSafe("当前号码为空");
                        return;
                    }
                    Uri uri = Uri.parse("tel:" + shop_phone);
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    context.startActivity(intent);
                }
            }
        });

        // 判断订单是否超时,如果超时，设置提示信息显示红色
        if ("尽快送达".equals(info.delivertime)) {
            // The tip appears only when expected_delivery_times is a positive integer. A
            // non-numeric value throws NumberFormatException out of getView.
            if (!TextUtils.isEmpty(info.expected_delivery_times) && !TextUtils.isEmpty(info.order_date) && Integer.parseInt(info.expected_delivery_times) > 0) {
                int delivery_times = Integer.parseInt(info.expected_delivery_times);
                long stime = 0;
                try {
                    // Minutes are multiplied in int arithmetic, so values above 35791 overflow
                    // before the addition. If order_date fails to parse, stime stays 0 and the
                    // order shows as timed out. Example: a 30-minute promise gives order time plus
                    // 1,800,000 ms.
                    stime = delivery_times * 60 * 1000 + dateFormat.parse(info.order_date).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                MyLogUtils.printf(0, "TakeOutArriveAdapter", "delivery_times = " + delivery_times);
                long ntime = new Date().getTime();
                MyLogUtils.printf(0, "TakeOutArriveAdapter", "stime = " + stime);
                MyLogUtils.printf(0, "TakeOutArriveAdapter", "ntime = " + ntime);
                long execTime = stime - ntime;
                // Tracing a 30-minute promise: 20 minutes after ordering, execTime is 600,000 ms,
                // so the tip shows 10 minutes in blue. At 26 minutes it shows 4 in red, and once
                // 30 minutes have passed the overdue message shows.
                if (execTime < 0) {
                    holder.tvTimeTip.setText("订单已超时，请尽快送达");
                    holder.tvTimeTip.setTextColor(Color.parseColor("#ff0000"));
                } else {
                    long min = execTime / (1000 * 60);
                    // min can exceed the promised minutes only when order_date lies in the future,
                    // in which case the text is blanked.
                    if (min <= delivery_times) {
                        holder.tvTimeTip.setText("距用户期望时间  剩余" + min + "分钟");
                        if (min <= 5) {
                            holder.tvTimeTip.setTextColor(Color.parseColor("#ff0000"));
                        } else
                            holder.tvTimeTip.setTextColor(Color.parseColor("#028ff6"));
                    } else {
                        holder.tvTimeTip.setText("");
                    }
                }
                holder.tvTimeTip.setVisibility(View.VISIBLE);
            } else {
                holder.tvTimeTip.setVisibility(View.GONE);
            }
        } else {
            holder.tvTimeTip.setVisibility(View.GONE);
        }

        MyLogUtils.printf(0, "TakeOutArriveAdapter", "11111111" + (holder.ll_transfer.getVisibility() == View.VISIBLE));
        return view;
    }

    /**
     * The label treats getRainTime() as seconds, e.g. 37 shows "转单求助中（37s）". At zero or below, the
     * label keeps its last text and the listener is told instead. This happens on every later tick
     * while the holder keeps this bean, so the listener may be called more than once.
     */
    private void updateTransferCountdown(TextView textView, TimeBean bean) {
        if (null == bean) {
            return;
        }
        if (bean.getRainTime() <= 0) {
            if (null != arriveListener) {
                arriveListener.onCountdownFinished();
            }
        } else {
            textView.setText("转单求助中（" + bean.getRainTime() + "s）");
        }
    }


    /**
     * Each per-order method receives the id captured when the row was bound. onCountdownFinished
     * carries no id, so the listener learns only that some row's countdown reached zero.
     */
    public interface TakeOutArriveListener {
        void onPickup(String id);

        void onArrivedShop(String id);

        void onTransfer(String id);

        void onConfirmDelivery(String id);

        void onReceiveTransfer(String id);

        void onConfirmTransferFailure(String id);

        void onCountdownFinished();
    }
}
