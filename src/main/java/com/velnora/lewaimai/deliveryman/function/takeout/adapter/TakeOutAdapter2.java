/*
 * Shows a list of delivery orders as RecyclerView rows and sends each row's button presses to one
 * listener, keyed by order id. onCreateViewHolder inflates a row, registers its holder as an
 * observer of the shared countdown timer and starts the timer. onBindViewHolder fills the row from
 * one order and picks the visible action panel from distribute_type, delivery_status,
 * transfer_status and order_status. A holder in the transfer-in-progress state keeps a TimeBean
 * and its position, and the timer's range notifications redraw its remaining seconds through
 * showCountdown, which asks the listener to refresh once time runs out. The listener sits in a
 * static field, so it is shared by every adapter instance, and clicks made before it is set do
 * nothing.
 */
package com.velnora.lewaimai.deliveryman.function.takeout.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnora.lewaimai.deliveryman.HomeActivity;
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

public class TakeOutAdapter2 extends RecyclerView.Adapter<TakeOutAdapter2.ViewHolder> {
    /**
     * Kept as the list passed in; getItemCount and onBindViewHolder read it directly.
     */
    private List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orderList;

    private Context context;
    /**
     * Static so that the static showCountdown can reach it; setting it on any adapter instance
     * replaces it for all of them.
     */
    private static TakeOutListener takeOutListener;
    /**
     * Supplied by the caller; every created holder is added to it as an Observer, and bound
     * holders in the countdown state receive its position-range updates.
     */
    private ICountDownTimer countDownTimer;
    /**
     * Used only in onBindViewHolder to turn transfer_date into a time for the countdown; the
     * pattern needs text such as "2000-01-01 12:00:00", anything else lands in the ParseException
     * handler.
     */
    private SimpleDateFormat dateFormat;


    /**
     * Each action callback gets the order id captured when the row was bound; onRefresh carries no
     * id and is called from showCountdown when a countdown reaches zero or below.
     */
    public interface TakeOutListener {
        void onPickup(String id);

        void onArrive(String id);

        void onTransfer(String id);

        void onOrderAction(String id);

        void onReceiveTransfer(String id);

        void onConfirmTransferFailure(String id);

        void onRefresh();//刷新列表
    }

    /**
     * Passed along with the CALL_PHONE permission request so its result can be told apart from
     * other requests.
     */
    public static final int callPermissionRequestCode = 10111;

    /**
     * The context must be a HomeActivity for phone calls to work, because ensurePermission casts
     * it when permission is missing.
     */
    public TakeOutAdapter2(Context context, List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orderInfoArrayList, ICountDownTimer countDownTimer) {
        this.context = context;
        this.orderList = orderInfoArrayList;
        this.countDownTimer = countDownTimer;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Builds a tel: URI and dials it directly with ACTION_CALL, which needs CALL_PHONE. When
     * permission is missing it only requests it and shows a toast, so the user must tap call again
     * after granting.
     */
    private void callPhone(String phone) {
        Uri uri = Uri.parse("tel:" + phone);
        if (ensurePermission("android.permission.CALL_PHONE", callPermissionRequestCode)) {
            Intent intent = new Intent(Intent.ACTION_CALL, uri);
            context.startActivity(intent);
        } else {
            UIUtils.showToastSafe("请允许拨打电话权限！");
        }
    }

    /**
     * Returns true only if the permission is already granted. Otherwise it casts the context to
     * HomeActivity, which throws ClassCastException for any other context, shows the tips and
     * starts the request, then returns false even if the user grants it later. The parameter
     * shadows the constant of the same name.
     */
    public boolean ensurePermission(String permission, int callPermissionRequestCode) {
        boolean hasPermission = true;
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            hasPermission = false;
            ((HomeActivity) context).showCallPermissionTips();
            ActivityCompat.requestPermissions((HomeActivity) context, new String[]{permission},
                    callPermissionRequestCode);
        }
        return hasPermission;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Captured as final so every click listener created below reports this row's order id.
        final String id = orderList.get(position).id;
        OrderHashBeanResponse.OrderInfoArray.OrderInfo item = orderList.get(position);
        holder.tv_order_no.setText("#" + item.restaurant_number);

        ForegroundColorSpan woedSpan = new ForegroundColorSpan(Color.parseColor("#ff333333"));
        ForegroundColorSpan moneySpan = new ForegroundColorSpan(Color.parseColor("#ffD9001B"));
        AbsoluteSizeSpan big = new AbsoluteSizeSpan(20, true);//20为字号，true为乘上屏幕密度
        AbsoluteSizeSpan small = new AbsoluteSizeSpan(16, true);

        // "1".equals is null-safe: only the exact string "1" shows the badge, and null or any
        // other value hides it.
        if ("1".equals(item.is_pay_offline)) {
            holder.ivHuo.setImageResource(R.mipmap.icon_huodaofukuan);
            holder.ivHuo.setVisibility(View.VISIBLE);
        } else {
            holder.ivHuo.setVisibility(View.GONE);
        }

        //预订单
        if ("1".equals(item.is_book)) {
            holder.iv_yu.setImageResource(R.mipmap.yudingdan);
            holder.iv_yu.setVisibility(View.VISIBLE);
        } else {
            holder.iv_yu.setVisibility(View.GONE);
        }

        // Substrings are tested in this order and the first match wins. An empty or null
        // from_type, or one matching none of them, gets the default logo.
        if (!TextUtils.isEmpty(item.from_type)) {
            if (item.from_type.contains("美团")) {
                holder.tvPlatform.setImageResource(R.mipmap.meituan);
            } else if (item.from_type.contains("饿了么")) {
                holder.tvPlatform.setImageResource(R.mipmap.eleme);
            } else if (item.from_type.contains("智铺子")) {
                holder.tvPlatform.setImageResource(R.mipmap.zhipuzilogo);
            } else if (item.from_type.contains("抖音")) {
                holder.tvPlatform.setImageResource(R.mipmap.douyinlogo);
            } else {
                holder.tvPlatform.setImageResource(R.mipmap.lewaimai_logo);
            }
        } else {
            holder.tvPlatform.setImageResource(R.mipmap.lewaimai_logo);
        }

        // Under 1 the value becomes whole metres by truncation: "0.4567" gives 456.7, shown as
        // "456m". From 1 up it keeps one decimal: "2.36" gives "2.4km". A non-numeric string
        // throws NumberFormatException out of this method.
        if (!TextUtils.isEmpty(item.ridetoshop_distance)) {
            if (Double.parseDouble(item.ridetoshop_distance) < 1) {
                int ridetoshop_distance2 = (int) (Double.parseDouble(item.ridetoshop_distance) * 1000);
                holder.tvShopDis.setText(ridetoshop_distance2 + "m");
            } else {
                DecimalFormat decimalFormat = new DecimalFormat("######0.0");
                holder.tvShopDis.setText(decimalFormat.format(Double.parseDouble(item.ridetoshop_distance)) + "km");
            }
        } else {
            holder.tvShopDis.setText("");
        }
        // Same metre and kilometre rule as above, applied to the customer distance.
        if (!TextUtils.isEmpty(item.distance)) {
            if (Double.parseDouble(item.distance) < 1) {
                int ridetoshop_distance2 = (int) (Double.parseDouble(item.distance) * 1000);
                holder.tvUserDis.setText(ridetoshop_distance2 + "m");
            } else {
                DecimalFormat decimalFormat = new DecimalFormat("######0.0");
                holder.tvUserDis.setText(decimalFormat.format(Double.parseDouble(item.distance)) + "km");
            }
        } else {
            holder.tvUserDis.setText("");
        }
        holder.tvShopAddress.setText(item.shop_address);
        // shopInfo must be non-null here, or binding throws.
        holder.tvShopName.setText(item.shopInfo.shop_name);
        holder.tvUser.setText(item.customer_name);
        holder.tvUserPhone.setText(item.phone);
        holder.tvUserAddress.setText(item.address);
        holder.tv_order_no.setText(item.restaurant_number);
        // Copied into finals because the anonymous listener below can only capture final locals;
        // rebinding the holder installs a new listener with the new order's values.
        final String shopLat = item.shop_receiver_lat;
        final String shopLng = item.shop_receiver_lng;
        final String shopAddress = item.shop_address;
        // Opens navigation to the shop, tagging the request with mark "shop".
        holder.ll_route_blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TNavigateActivity.class);
                intent.putExtra("latitude", shopLat);
                intent.putExtra("longitude", shopLng);
                intent.putExtra("mark", "shop");
                intent.putExtra("address", shopAddress);
                context.startActivity(intent);
            }
        });
        final String customer_latitude = item.customer_latitude;
        final String customer_longitude = item.customer_longitude;
        final String address = item.address;
        // Opens navigation to the customer, tagging the request with mark "customer".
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
        //设置备注信息
        if (!TextUtils.isEmpty(item.memo)) {
            holder.llbei.setVisibility(View.VISIBLE);
            holder.tv_bei.setText(item.memo);
        } else {
            holder.llbei.setVisibility(View.GONE);
        }

        // Holders are recycled, so text, listener, countdown state and all four panels left over
        // from a previous order are reset before the branches below set only what they need. With
        // countdownBean null, timer updates for this holder do nothing until the countdown branch
        // fills it again.
        holder.tvTake.setText("");
        holder.tvTake.setOnClickListener(null);
        holder.countdownBean = null;
        holder.position = -1;
        holder.ll_normal.setVisibility(View.GONE);
        holder.ll_transfer.setVisibility(View.GONE);
        holder.ll_transfer_fail.setVisibility(View.GONE);
        holder.tv_transfer_ing.setVisibility(View.GONE);
        //配送类型为12的订单隐藏转单按钮
        if ("12".equals(item.distribute_type)) {
            // INVISIBLE rather than GONE keeps the buttons' space in the layout.
            holder.tv_transfer.setVisibility(View.INVISIBLE);
            holder.tv_transfer_normal.setVisibility(View.INVISIBLE);
        }
        //配送类型不为12且配送状态为0时可以转单
        if (!"12".equals(item.distribute_type) && "0".equals(item.delivery_status)) {
            holder.tv_transfer.setVisibility(View.VISIBLE);
            // Status "0" shows the transfer panel, whose two buttons report onTransfer and
            // onReceiveTransfer.
            if ("0".equals(item.transfer_status)) {
                holder.ll_normal.setVisibility(View.GONE);
                holder.ll_transfer.setVisibility(View.VISIBLE);
                holder.ll_transfer_fail.setVisibility(View.GONE);
                holder.tv_transfer_ing.setVisibility(View.GONE);
                holder.tv_transfer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (takeOutListener != null) {
                            takeOutListener.onTransfer(id);
                        }
                    }
                });
                holder.tv_receive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (takeOutListener != null) {
                            takeOutListener.onReceiveTransfer(id);
                        }
                    }
                });
            } else if ("1".equals(item.transfer_status)) {
                holder.ll_normal.setVisibility(View.GONE);
                holder.ll_transfer.setVisibility(View.GONE);
                holder.ll_transfer_fail.setVisibility(View.GONE);
                holder.tv_transfer_ing.setVisibility(View.VISIBLE);
                try {
                    String transfer_date = item.transfer_date;
                    Date date = dateFormat.parse(transfer_date);
                    TimeBean countdownBean = new TimeBean(date.getTime());
                    holder.countdownBean = countdownBean;
                    holder.position = position;
                    showCountdown(holder.tv_transfer_ing, countdownBean);
                    if (!countDownTimer.containHolder(holder)) {
                        countDownTimer.addObserver(holder);
                    }
                } catch (ParseException e) {
                    MyLogUtils.printf(0, "TakeOutAdapter", "ParseException = " + e.toString());
                }
            } else if ("3".equals(item.transfer_status)) {
                holder.ll_normal.setVisibility(View.GONE);
                holder.ll_transfer.setVisibility(View.GONE);
                holder.ll_transfer_fail.setVisibility(View.VISIBLE);
                holder.tv_transfer_ing.setVisibility(View.GONE);
                holder.tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (takeOutListener != null) {
                            takeOutListener.onConfirmTransferFailure(id);
                        }
                    }
                });
            } else if ("4".equals(item.transfer_status)) {
                holder.ll_normal.setVisibility(View.GONE);
                // Status "4" in the transfer layout shows the transfer panel again, with the same
                // click listeners as status "0".
                holder.ll_transfer.setVisibility(View.VISIBLE);
                holder.ll_transfer_fail.setVisibility(View.GONE);
                holder.tv_transfer_ing.setVisibility(View.GONE);
                holder.tv_transfer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (takeOutListener != null) {
                            takeOutListener.onTransfer(id);
                        }
                    }
                });
                holder.tv_receive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (takeOutListener != null) {
                            takeOutListener.onReceiveTransfer(id);
                        }
                    }
                });
            }
        } else {
            holder.ll_normal.setVisibility(View.VISIBLE);
            holder.ll_transfer.setVisibility(View.GONE);
            holder.ll_transfer_fail.setVisibility(View.GONE);
            holder.tv_transfer_ing.setVisibility(View.GONE);

            //订单状态按钮
            if ("5".equals(item.order_status)) { //未取货
                holder.tvTake.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (takeOutListener != null) {
                            takeOutListener.onPickup(id);
                        }
                    }
                });
                holder.tvTake.setText("取货");
            } else if ("4".equals(item.order_status)) {  //未到店
                holder.tvTake.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (takeOutListener != null) {
                            takeOutListener.onArrive(id);
                        }
                    }
                });
                holder.tvTake.setText("已到店");
            }

            // The normal-flow transfer button is offered for every distribute_type except "12".
            if (!"12".equals(item.distribute_type)) {
                //正常流程转单按钮的显示
                holder.tv_transfer_normal.setVisibility(View.VISIBLE);
                holder.tv_transfer_normal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (takeOutListener != null) {
                            takeOutListener.onTransfer(id);
                        }
                    }
                });
            } else {
                holder.tv_transfer_normal.setVisibility(View.INVISIBLE);
            }

            //转单跑腿流程
            if ("1".equals(item.transfer_status)) {
                holder.ll_normal.setVisibility(View.GONE);
                holder.ll_transfer.setVisibility(View.GONE);
                holder.ll_transfer_fail.setVisibility(View.GONE);
                holder.tv_transfer_ing.setVisibility(View.VISIBLE);
                try {
                    String transfer_date = item.transfer_date;
                    Date date = dateFormat.parse(transfer_date);
                    TimeBean countdownBean = new TimeBean(date.getTime());
                    holder.countdownBean = countdownBean;
                    holder.position = position;
                    showCountdown(holder.tv_transfer_ing, countdownBean);
                    if (!countDownTimer.containHolder(holder)) {
                        countDownTimer.addObserver(holder);
                    }
                } catch (ParseException e) {
                    MyLogUtils.printf(0, "TakeOutAdapter", "ParseException = " + e.toString());
                }
            } else if ("3".equals(item.transfer_status)) {
                holder.ll_normal.setVisibility(View.GONE);
                holder.ll_transfer.setVisibility(View.GONE);
                holder.ll_transfer_fail.setVisibility(View.VISIBLE);
                holder.tv_transfer_ing.setVisibility(View.GONE);
                holder.tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (takeOutListener != null) {
                            takeOutListener.onConfirmTransferFailure(id);
                        }
                    }
                });
            } else if ("4".equals(item.transfer_status)) {
                holder.ll_normal.setVisibility(View.VISIBLE);
                holder.ll_transfer.setVisibility(View.GONE);
                holder.ll_transfer_fail.setVisibility(View.GONE);
                holder.tv_transfer_ing.setVisibility(View.GONE);
            }
        }

        String phone = item.phone == null ? "" : item.phone;
        // The phone string becomes "number,,extension". Each comma is a dial pause, so the
        // extension is dialled after the call connects. For example, "13800000000_123" becomes
        // "13800000000,,123". Only the text on either side of the first separator is kept. A
        // separator at the very end leaves an empty extension. A null phone with no extension
        // is treated as empty.
        if (!TextUtils.isEmpty(item.phone_ext)) {
            phone = item.phone + ",," + item.phone_ext;
        } else if (phone.contains("_")) {
            phone = phone.split("_", -1)[0] + ",," + phone.split("_", -1)[1];
        } else if (phone.contains(",")) {
            phone = phone.split(",", -1)[0] + ",," + phone.split(",", -1)[1];
        } else if (phone.contains("转")) {
            phone = phone.split("转", -1)[0] + ",," + phone.split("转", -1)[1];
        }
        // Final copy for the click listener; the number is fixed at bind time.
        final String phoneCall = phone;
        holder.tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty number, including a null phone with no extension, shows a toast instead
                // of dialling.
                if (TextUtils.isEmpty(phoneCall)) {
                    UIUtils.showToastSafe("当前号码为空");
                } else {
                    callPhone(phoneCall);
                }
            }
        });
        holder.tvSend.setText("期望送达：" + UIUtils.GetDelieveyTime(item.delivery_date + " " + item.delivertime, "0"));
        // GetDelieveyTime is called again with the same input. The text colour changes when the
        // formatted result contains the overdue marker 超时.
        if (UIUtils.GetDelieveyTime(item.delivery_date + " " + item.delivertime, "0").contains("超时")) {
            holder.tvSend.setTextColor(0xffff7133);
        } else {
            holder.tvSend.setTextColor(0xff333333);
        }

        //是否爬楼
        holder.iv_up_stairs.setVisibility(View.GONE);
        // Reset to GONE above, so only an is_upstairs of exactly "0" shows the icon, and null,
        // empty or any other value leaves it hidden.
        if (!TextUtils.isEmpty(item.is_upstairs)) {
            if (item.is_upstairs.equals("0")) {
                holder.iv_up_stairs.setVisibility(View.VISIBLE);
            }
        }

        MyLogUtils.printf(0, "TakeOutAdapter", "11111111" + (holder.ll_transfer.getVisibility() == View.VISIBLE));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_waimai_send2, parent, false);
        ViewHolder holder = new ViewHolder(view);
        countDownTimer.addObserver(holder);
        countDownTimer.startCountdown();
        return holder;
    }

    /**
     * Observes the shared countdown timer; it redraws only while it holds a countdownBean and a
     * position, both set only in the transfer_status "1" state.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements Observer {
        /**
         * Non-null only while the holder shows an order whose transfer_status is "1" and whose
         * transfer_date parsed.
         */
        TimeBean countdownBean;
        int position = -1;//刷新列表时候的位置， -1表示刚创建
        @BindView(R.id.tv_order_no)
        TextView tv_order_no;
        @BindView(R.id.iv_up_stairs)
        ImageView iv_up_stairs;//是否爬楼
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_call)
        TextView tvCall;
        @BindView(R.id.tv_take)
        TextView tvTake;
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
        @BindView(R.id.tv_transfer_normal)
        TextView tv_transfer_normal;//普通流程的转单

        @BindView(R.id.tv_transfer_ing)
        TextView tv_transfer_ing;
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
        LinearLayout ll_route_blue;//蓝色点线路
        @BindView(R.id.ll_route_yellow)
        LinearLayout ll_route_yellow;//黄色点线路
        @BindView(R.id.iv_transfer)
        ImageView iv_transfer;

        @BindView(R.id.iv_huo)
        ImageView ivHuo;

        @BindView(R.id.ll_bei)
        LinearLayout llbei;

        @BindView(R.id.tv_bei)
        TextView tv_bei;

        @BindView(R.id.tv_shouru)
        TextView tv_shouru;

        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.iv_yu)
        ImageView iv_yu;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class, which throws if a
            // listed view is missing from itemView.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
            MyLogUtils.printf(0, "TakeOutAdapter", "finalize" + position);
        }

        //刷新列表时候，更新倒计时
        @Override
        public void update(Observable o, Object arg) {
            if (arg == null) {
                return;
            }
            if (arg instanceof CountdownTimer.PostionFL) {
                CountdownTimer.PostionFL range = (CountdownTimer.PostionFL) arg;
                if (position >= range.frist && position <= range.last) {
                    MyLogUtils.printf(0, "TakeOutAdapter", "update" + position);
                    showCountdown(tv_transfer_ing, countdownBean);
                }
            }
        }
    }

    //转单跑腿
    private static void showCountdown(TextView tvRain, TimeBean rainBean) {
        // A null bean means the row is not in the countdown state, so nothing is drawn.
        if (rainBean == null) {
            return;
        }
        // At zero or below the text is not updated; the listener is asked to reload the list
        // instead, and each later update that still sees zero or less calls onRefresh again.
        if (rainBean.getRainTime() <= 0) {
            if (takeOutListener != null) {
                takeOutListener.onRefresh();
            }
        } else {
            // Positive time is shown as whole seconds in brackets, such as "(42s)" after the
            // prefix.
            tvRain.setText("转单求助中（" + rainBean.getRainTime() + "s）");
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the current size of the list as given, so callers must notify the
        // adapter after changing it.
        return orderList.size();
    }

    /**
     * Writes the shared static field; passing null makes every button click and countdown refresh
     * do nothing, because each call site checks for null.
     */
    public void setTakeOutListener(TakeOutListener listener) {
        takeOutListener = listener;
    }
}
