/*
 * Binds a list of delivery orders to cards in a RecyclerView, choosing for each order which
 * badges, distances and action row to show, and forwarding button taps to a single listener.
 * onBindViewHolder reads string flags on the order, such as booking, pay-offline, platform,
 * distribute type, delivery and transfer status and delivery time, and sets text, visibility and
 * click handlers from them. Holders also observe a shared ICountDownTimer. For an order with a
 * pending transfer, a TimeBean built from transfer_date is kept in the holder and its remaining
 * value is redrawn when the timer notifies a position range that includes the holder. When that
 * value is no longer positive, the listener's onRefresh is called.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.function.takeout.TNavigateActivity;
import com.velnora.lewaimai.deliveryman.javabean.OrderHashBeanResponse;
import com.velnora.lewaimai.deliveryman.utils.MyLogUtils;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.utils.countdown.CountdownTimer;
import com.velnora.lewaimai.deliveryman.utils.countdown.ICountDownTimer;
import com.velnora.lewaimai.deliveryman.utils.countdown.TimeBean;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 外卖列表适配器
 */
public class TakeOutAdapter extends RecyclerView.Adapter<TakeOutAdapter.ViewHolder> {

    /**
     * Static, so every adapter instance shares one listener, and the static updateCountdownText
     * can reach it. Setting it on one adapter replaces it for all of them.
     */
    private static TakeOutListener listener;
    private Context context;
    private List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orderList;
    /**
     * One instance is reused to parse both order_date and transfer_date. SimpleDateFormat keeps
     * mutable state, so it must not be used from several threads at once.
     */
    private SimpleDateFormat dateFormat; // 时间格式化器
    /**
     * Supplied by the caller. Every holder created here registers with it as an observer.
     */
    private ICountDownTimer countDownTimer;

    /**
     * The list is kept by reference, not copied, so the caller's later changes show up after the
     * adapter is notified of them.
     */
    public TakeOutAdapter(Context context, List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orderList, ICountDownTimer countDownTimer) {
        this.context = context;
        this.orderList = orderList;
        this.countDownTimer = countDownTimer;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_waimai_send, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Registration and startCountdown happen once per created holder, not once per adapter.
        countDownTimer.addObserver(viewHolder);
        countDownTimer.startCountdown();
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The id is kept in a final local so the click listeners below report the order bound at
        // this position.
        final String id = orderList.get(position).id;
        OrderHashBeanResponse.OrderInfoArray.OrderInfo order = orderList.get(position);
        // Holders are recycled, so countdown state left over from a previous order is cleared
        // first. With timeBean null, updateCountdownText returns at once even if a timer tick does
        // reach this holder.
        holder.timeBean = null;
        holder.position = -1;
        holder.llTimeTip.setVisibility(View.VISIBLE);
        holder.tvOrderId.setText("订单编号：" + order.trade_no);
        holder.tvOrderTime.setText("下单时间：" + order.order_date);

        //预定单
        if ("1".equals(order.is_book)) {
            holder.ivYu.setImageResource(R.mipmap.icon_yudingdan);
            holder.ivYu.setVisibility(View.VISIBLE);
        } else {
            holder.ivYu.setVisibility(View.GONE);
        }
        //货到付款
        if ("1".equals(order.is_pay_offline)) {
            holder.ivHuo.setImageResource(R.mipmap.icon_huodaofukuan);
            holder.ivHuo.setVisibility(View.VISIBLE);
        } else {
            holder.ivHuo.setVisibility(View.GONE);
        }

        //from_type 美团   饿了么   其他
        if (!TextUtils.isEmpty(order.from_type)) {
            if (order.from_type.contains("美团")) {
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_yellow);
                holder.tv_order_no.setBackgroundResource(R.drawable.shape_oder_id_yellow);
                holder.tvPlatform.setText("美团外卖");
            } else if (order.from_type.contains("饿了么")) {
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_blue);
                holder.tvPlatform.setText("饿了么");
                holder.tv_order_no.setBackgroundResource(R.drawable.shape_oder_id_blue);
            } else {
                holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_green);
                holder.tvPlatform.setText(order.from_type);
                holder.tv_order_no.setBackgroundResource(R.drawable.shape_oder_id_green);
            }
        } else {
            holder.tvPlatform.setBackgroundResource(R.drawable.shape_platform_green);
            holder.tvPlatform.setText(context.getString(R.string.type_name));
            holder.tv_order_no.setBackgroundResource(R.drawable.shape_oder_id_green);
        }

        holder.ivDis.setVisibility(View.VISIBLE);

        //骑手距离门店
        if (!TextUtils.isEmpty(order.ridetoshop_distance)) {
            if (Double.parseDouble(order.ridetoshop_distance) < 1f) {
                int m = (int) (Double.parseDouble(order.ridetoshop_distance) * 1000);
                holder.tvBlueDis.setText(m + "m");
            } else {
                // The pattern keeps at least one integer digit and exactly one fractional digit.
                DecimalFormat df = new DecimalFormat("######0.0");
                String str2 = df.format(Double.parseDouble(order.ridetoshop_distance)) + "km";
                holder.tvBlueDis.setText(str2);
            }
        } else {
            holder.tvBlueDis.setText("");
        }

        //客户距离门店
        if (!TextUtils.isEmpty(order.distance)) {
            if (Double.parseDouble(order.distance) < 1f) {
                int m = (int) (Double.parseDouble(order.distance) * 1000);
                holder.tvOrangeDis.setText(m + "m");
            } else {
                DecimalFormat df = new DecimalFormat("######0.0");
                String str2 = df.format(Double.parseDouble(order.distance)) + "km";
                holder.tvOrangeDis.setText(str2);
            }
        } else {
            holder.tvOrangeDis.setText("");
        }

        //门店地址
        holder.tvShopAddress.setText(order.shop_address);
        //门店名称
        holder.tvShopName.setText(order.shop_name);
        //用户名
        holder.tvUser.setText(order.customer_name);
        //用户电话
        holder.tvUserPhone.setText(order.phone);
        //详细地址
        holder.tvUserAddress.setText(order.address);
        //订单号
        holder.tv_order_no.setText(order.restaurant_number);

        //导航
        final String shopLatitude = order.coordinate_x;
        final String shopLongitude = order.coordinate_y;
        final String shopAddress = order.shop_address;
        // The shop route opens TNavigateActivity with coordinate_x passed as latitude and
        // coordinate_y as longitude, plus a mark of "shop". The values are copied into final
        // locals first because the anonymous listener captures them.
        holder.llRouteBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, TNavigateActivity.class);
                i.putExtra("latitude", shopLatitude);
                i.putExtra("longitude", shopLongitude);
                i.putExtra("mark", "shop");
                i.putExtra("address", shopAddress);
                context.startActivity(i);
            }
        });
        // The customer route passes the same extras, taken from the customer fields, with a mark
        // of "customer".
        final String customer_latitude = order.customer_latitude;
        final String customer_longitude = order.customer_longitude;
        final String address = order.address;
        holder.llRouteYellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, TNavigateActivity.class);
                i.putExtra("latitude", customer_latitude);
                i.putExtra("longitude", customer_longitude);
                i.putExtra("mark", "customer");
                i.putExtra("address", address);
                context.startActivity(i);
            }
        });

        //备注

        if (!TextUtils.isEmpty(order.memo)) {
            holder.llbei.setVisibility(View.VISIBLE);
            holder.tv_bei.setText(order.memo);
        } else {
            holder.llbei.setVisibility(View.GONE);
        }

        // Cleared here because only the normal-row branch sets this text again.
        holder.tvTake.setText("");

        // All four action rows are hidden first so a recycled holder never keeps its previous
        // order's row. The branches below turn on at most one of them.
        holder.ll_normal.setVisibility(View.GONE);
        holder.ll_transfer.setVisibility(View.GONE);
        holder.ll_transfer_fail.setVisibility(View.GONE);
        holder.tv_transfer_ing.setVisibility(View.GONE);


        // INVISIBLE rather than GONE, so both transfer buttons keep their layout space for type
        // 12.
        if("12".equals(order.distribute_type)){
            holder.tv_transfer.setVisibility(View.INVISIBLE);
            holder.tv_transfer_normal.setVisibility(View.INVISIBLE);
        }

        // The transfer branch is taken only when distribute_type is not "12" and delivery_status
        // is "0". Every other order, including all type 12 orders, gets the normal pickup row in
        // the else branch.
        if (!"12".equals(order.distribute_type) && "0".equals(order.delivery_status)) {
            holder.tv_transfer.setVisibility(View.VISIBLE);
            // transfer_status "0" and "4" both show the transfer row with transfer and receive
            // buttons. "1" shows the countdown and "3" shows the failure row. Any other value
            // leaves every action row hidden.
            if ("0".equals(order.transfer_status)) {
                holder.ll_normal.setVisibility(View.GONE);
                holder.ll_transfer.setVisibility(View.VISIBLE);
                holder.ll_transfer_fail.setVisibility(View.GONE);
                holder.tv_transfer_ing.setVisibility(View.GONE);
                holder.tv_transfer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onTransfer(id);
                        }
                    }
                });
                holder.tv_receive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onReceiveTransfer(id);
                        }
                    }
                });
            } else if ("1".equals(order.transfer_status)) {
                holder.ll_normal.setVisibility(View.GONE);
                holder.ll_transfer.setVisibility(View.GONE);
                holder.ll_transfer_fail.setVisibility(View.GONE);
                holder.tv_transfer_ing.setVisibility(View.VISIBLE);
                // transfer_date must match yyyy-MM-dd HH:mm:ss. Its epoch milliseconds seed the
                // TimeBean, which the holder keeps together with its position so that timer ticks
                // can redraw the label. On a parse failure the error is only logged and timeBean
                // stays null, so the label is not updated.
                try {
                    String transfer_date = order.transfer_date;
                    Date d = dateFormat.parse(transfer_date);
                    long nt = d.getTime();
                    TimeBean timeBean = new TimeBean(nt);
                    holder.timeBean = timeBean;
                    holder.position = position;
                    updateCountdownText(holder.tv_transfer_ing, timeBean);
                    // The check stops a holder from being registered twice, which would make each
                    // tick redraw it twice.
                    if (!countDownTimer.containHolder(holder)) {
                        countDownTimer.addObserver(holder);
                    }
                } catch (ParseException e) {
                    MyLogUtils.printf(0, "TakeOutAdapter", "ParseException = " + e.toString());
                }
            } else if ("3".equals(order.transfer_status)) {
                holder.ll_normal.setVisibility(View.GONE);
                holder.ll_transfer.setVisibility(View.GONE);
                holder.ll_transfer_fail.setVisibility(View.VISIBLE);
                holder.tv_transfer_ing.setVisibility(View.GONE);

                // Confirming a failed transfer reports the order id through onConfirmTransferFail.
                holder.tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onConfirmTransferFail(id);
                        }
                    }
                });
            } else if ("4".equals(order.transfer_status)) {
                // Status "4" shows the same transfer row and handlers as status "0".
                holder.ll_normal.setVisibility(View.GONE);
                holder.ll_transfer.setVisibility(View.VISIBLE);
                holder.ll_transfer_fail.setVisibility(View.GONE);
                holder.tv_transfer_ing.setVisibility(View.GONE);
                holder.tv_transfer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onTransfer(id);
                        }
                    }
                });
                holder.tv_receive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onReceiveTransfer(id);
                        }
                    }
                });
            }
        } else {
            // The normal row is the default here, but a transfer status further down can still
            // replace it.
            holder.ll_normal.setVisibility(View.VISIBLE);
            holder.ll_transfer.setVisibility(View.GONE);
            holder.ll_transfer_fail.setVisibility(View.GONE);
            holder.tv_transfer_ing.setVisibility(View.GONE);

            // When is_arrived is "1" the button reads 取货 and calls onPickup. Otherwise it reads
            // 已到店 and calls onArriveShop.
            if ("1".equals(order.is_arrived)) {
                holder.tvTake.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onPickup(id);
                        }
                    }
                });
                holder.tvTake.setText("取货");
            } else {
                holder.tvTake.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onArriveShop(id);
                        }
                    }
                });
                holder.tvTake.setText("已到店");
            }
            // The transfer shortcut inside the normal row is offered for every type except "12".
            if (!"12".equals(order.distribute_type)) {
                holder.tv_transfer_normal.setVisibility(View.VISIBLE);
                holder.tv_transfer_normal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onTransfer(id);
                        }
                    }
                });
            }else{
                holder.tv_transfer_normal.setVisibility(View.INVISIBLE);
            }

            // In this branch "1" swaps the normal row for the countdown and "3" swaps it for the
            // failure row. "4", "0" and any other value keep the normal row.
            if ("1".equals(order.transfer_status)) {
                holder.ll_normal.setVisibility(View.GONE);
                holder.ll_transfer.setVisibility(View.GONE);
                holder.ll_transfer_fail.setVisibility(View.GONE);
                holder.tv_transfer_ing.setVisibility(View.VISIBLE);
                try {
                    String transfer_date = order.transfer_date;
                    Date d = dateFormat.parse(transfer_date);
                    long nt = d.getTime();
                    TimeBean timeBean = new TimeBean(nt);
                    holder.timeBean = timeBean;
                    holder.position = position;
                    updateCountdownText(holder.tv_transfer_ing, timeBean);
                    if (!countDownTimer.containHolder(holder)) {
                        countDownTimer.addObserver(holder);
                    }
                } catch (ParseException e) {
                    MyLogUtils.printf(0, "TakeOutAdapter", "ParseException = " + e.toString());
                }
            } else if ("3".equals(order.transfer_status)) {
                holder.ll_normal.setVisibility(View.GONE);
                holder.ll_transfer.setVisibility(View.GONE);
                holder.ll_transfer_fail.setVisibility(View.VISIBLE);
                holder.tv_transfer_ing.setVisibility(View.GONE);

                holder.tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onConfirmTransferFail(id);
                        }
                    }
                });
            } else if ("4".equals(order.transfer_status)) {
                holder.ll_normal.setVisibility(View.VISIBLE);
                holder.ll_transfer.setVisibility(View.GONE);
                holder.ll_transfer_fail.setVisibility(View.GONE);
                holder.tv_transfer_ing.setVisibility(View.GONE);
            }
        }

        //拨打电话
        final String phone = order.phone;
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        // An empty or null phone shows a toast instead.
        holder.tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(phone)) {
                    UIUtils.showToastSafe("当前号码为空");
                } else {
                    Uri phoneUri = Uri.parse("tel:" + phone);
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, phoneUri);
                    context.startActivity(callIntent);
                }
            }
        });


        //尽快送达
        if ("尽快送达".equals(order.delivertime)) {
            if (!TextUtils.isEmpty(order.expected_delivery_times) && !TextUtils.isEmpty(order.order_date)) {
                int delivery_times = Integer.parseInt(order.expected_delivery_times);
                if (delivery_times > 0) {
                    // The product is computed in int and then widened to long. For example, 30
                    // minutes gives 1,800,000 ms.
                    long delay = delivery_times * 60 * 1000;     // 限制时间到期
                    long nt = 0;
                    long st = 0;
                    // If order_date fails to parse, nt stays 0, so the remaining time below is
                    // negative and the order is shown as overdue.
                    try {
                        st = dateFormat.parse(order.order_date).getTime();
                        nt = st + delay;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    MyLogUtils.printf(0, "TakeOutAdapter", "delivery_times = " + delivery_times);
                    long time = new Date().getTime();
                    MyLogUtils.printf(0, "TakeOutAdapter", "stime = " + nt);
                    MyLogUtils.printf(0, "TakeOutAdapter", "ntime = " + time);
                    // l is the time left until the deadline, in milliseconds.
                    long l = nt - time;

                    if (l < 0) {
                        holder.tvTimeTip.setText("订单已超时，请尽快送达");
                        holder.tvTimeTip.setTextColor(Color.parseColor("#ff0000"));
                    } else {
                        // Remaining minutes are truncated. With 30 minutes allowed and 7.5 minutes
                        // left, l1 is 7 and shows in blue, while 5 or fewer shows in red. l1 can
                        // exceed delivery_times only when order_date lies in the future, and then
                        // the text is blanked.
                        long l1 = l / (60 * 1000);
                        if (l1 <= delivery_times) {
                            holder.tvTimeTip.setText("距用户期望时间  剩余" + l1 + "分钟");
                            if (l1 <= 5) {
                                holder.tvTimeTip.setTextColor(Color.parseColor("#ff0000"));
                            } else {
                                holder.tvTimeTip.setTextColor(Color.parseColor("#028ff6"));
                            }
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
        } else {
            holder.tvTimeTip.setVisibility(View.GONE);
        }
        // Debug log of whether the transfer row ended up visible after binding.
        MyLogUtils.printf(0, "TakeOutAdapter", "11111111" + (holder.ll_transfer.getVisibility() == View.VISIBLE));
    }

    @Override
    public int getItemCount() {
        // One card per order, with no header or footer items.
        return orderList.size();
    }

    /**
     * Writes the static field, so the listener is shared by all adapter instances and outlives
     * this one.
     */
    public void setTakeOutListener(TakeOutListener takeOutListener) {
        listener = takeOutListener;
    }

    /**
     * Holds the card's views, bound by ButterKnife in the constructor. It also keeps timeBean and
     * position, which onBindViewHolder sets only for an order whose transfer countdown is showing.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements Observer {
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

        /**
         * A null timeBean and a position of -1 mean this holder is showing no countdown.
         */
        TimeBean timeBean;
        int position = -1;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView. The returned Unbinder is not kept here.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
            MyLogUtils.printf(0, "TakeOutAdapter", "finalize" + position);
        }

        @Override
        public void update(Observable o, Object arg) {
            if (arg != null && arg instanceof CountdownTimer.PostionFL) {
                CountdownTimer.PostionFL postionFL = (CountdownTimer.PostionFL) arg;
                if (position >= postionFL.frist && position <= postionFL.last) {
                    MyLogUtils.printf(0, "TakeOutAdapter", "update" + position);
                    updateCountdownText(tv_transfer_ing, timeBean);
                }
            }
        }
    }

    /**
     * Every action callback receives the order's id. onRefresh takes no argument and is called
     * from updateCountdownText when a countdown has run out.
     */
    public interface TakeOutListener {
        void onPickup(String id);

        void onArriveShop(String id);

        void onTransfer(String id);

        void onOrderDetail(String id);

        void onReceiveTransfer(String id);

        void onConfirmTransferFail(String id);

        void onRefresh();
    }

    /**
     * Static, so it reaches the listener only through the static field. A non-positive getRainTime
     * calls onRefresh and leaves the label's last text unchanged. This repeats on every tick while
     * an in-range holder stays at zero or below. Otherwise the value is shown with an s suffix, so
     * 45 gives 转单求助中（45s）.
     */
    private static void updateCountdownText(TextView countdownText, TimeBean timeBean) {
        if (timeBean == null) {
            return;
        }
        if (timeBean.getRainTime() <= 0) {
            if (listener != null) {
                listener.onRefresh();
            }
        } else {
            countdownText.setText("转单求助中（" + timeBean.getRainTime() + "s）");
        }
    }

}
