/*
 * Builds each row of a courier's order list from OrderInfo records and routes the row's buttons
 * either to a TakeOutArriveListener or to other screens. getView reuses a tagged holder, resets
 * the widgets whose state depends on the order, then sets texts, badges, remark images, call,
 * navigation and storage buttons by comparing string status codes on the record. The action area
 * is chosen by order_status together with distribute_type, delivery_status and transfer_status. A
 * pending transfer shows a countdown by registering the holder as an Observer on the
 * ICountDownTimer, whose ticks call updateTransferCountdown. Phone calls pass through
 * checkPermission, which asks the hosting activity for the call permission when it is missing.
 */
package com.velnora.lewaimai.deliveryman.function.takeout.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.deliveryman.HomeActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.MyBaseAdapter;
import com.velnora.lewaimai.deliveryman.function.qucangui.FixedStorageActivity;
import com.velnora.lewaimai.deliveryman.function.qucangui.QuCanGuiListActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.ShopTaActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.TNavigateActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.TuanCanListActivity;
import com.velnora.lewaimai.deliveryman.javabean.OrderHashBeanResponse;
import com.velnora.lewaimai.deliveryman.utils.MyLogUtils;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.utils.countdown.ICountDownTimer;
import com.velnora.lewaimai.deliveryman.utils.countdown.TimeBean;
import com.velnora.lewaimai.deliveryman.utils.picutils.PhotoActivity;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The row count comes from the collection handed to MyBaseAdapter, while getView reads records
 * from orderList by position, so both must hold the same orders in the same order or getView reads
 * the wrong record or an invalid index.
 */
public class TakeOutArriveAdapter2 extends MyBaseAdapter {
    /**
     * Used to inflate rows, start activities and check permissions; checkPermission can only
     * request the permission when this is one of the three activity types it tests for.
     */
    private Context context;
    private List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orderList;
    /**
     * Public and also set through setTakeOutArriveListener; every click handler checks it for
     * null, so taps on listener-backed buttons do nothing until one is set.
     */
    public TakeOutArriveListener arriveListener;
    /**
     * Prefix joined directly to each remark image name, with no separator added, to build the URL
     * that is loaded into the row and passed to the photo viewer.
     */
    private String imageBaseUrl = "http://img.shop-images.example";
    /**
     * Selects the row mode: "1" makes the call button dial the customer and any other value dials
     * the shop, and only "0" shows the meal badge. It must be non-null, because getView calls
     * equals on it.
     */
    private String type;
    /**
     * Parses transfer_date in the device's default time zone to time the transfer countdown; it is
     * only used from getView, on the thread that binds rows.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Only set by the five-argument constructor; while null, transfer countdowns are never
     * started, and refreshData() throws.
     */
    private ICountDownTimer countDownTimer;

    /**
     * Builds an adapter without a countdown timer, so rows with a pending transfer show the
     * countdown line but never fill it with remaining seconds.
     */
    public TakeOutArriveAdapter2(Collection<?> mList, Context context, List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orderList, String type) {
        super(mList);
        this.context = context;
        this.orderList = orderList;
        this.type = type;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }
    /**
     * Caches the row's widgets after binding and doubles as the Observer that the countdown timer
     * notifies. getView resets timeBean on every bind, so a notification for a row that no longer
     * counts down changes nothing.
     */
    public class TakeOutArriveViewHolder implements Observer {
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
        @BindView(R.id.tv_shop_dis)
        TextView tvShopDis;
        @BindView(R.id.tv_user_dis)
        TextView tvUserDis;
        @BindView(R.id.tv_shouru)
        TextView tv_shouru;
        @BindView(R.id.tv_money)
        TextView tv_money;

        @BindView(R.id.iv_yu)
        ImageView iv_yu;
        @BindView(R.id.tv_cuncan)
        TextView tv_cuncan;
        @BindView(R.id.ll_daohang)
        LinearLayout ll_daohang;
        @BindView(R.id.tv_trans)
        TextView tv_trans;
        @BindView(R.id.tv_exception)
        TextView tv_exception;
        @BindView(R.id.tv_out)
        TextView tv_out;
        @BindView(R.id.tv_submit)
        TextView tv_submit;

        @BindView(R.id.ll_bei_img)
        LinearLayout ll_bei_img;

        @BindView(R.id.ll_beizhu_img)
        LinearLayout ll_beizhu_img;

        /**
         * Set to the row position when a countdown is started for this holder; it stays -1 until
         * that happens.
         */
        int position = -1;
        /**
         * Timing for the pending transfer of the order currently bound, or null when that order
         * has no running countdown.
         */
        TimeBean timeBean;

        TakeOutArriveViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void update(Observable observable, Object arg) {
            updateTransferCountdown(tv_transfer_ing,timeBean);
        }
    }

    /**
     * Receives row actions keyed by order id. pickUp and arrived come from the main button for
     * order statuses 5 and 4, and confirmArrive comes from that button for statuses other than 3,
     * 4 and 5. transfer, receive and confirmTransfer come from the transfer buttons and panels.
     * onCountdownFinished comes from updateTransferCountdown once the remaining time is used up.
     */
    public interface TakeOutArriveListener {
        public void arrived(String id);
        public void confirmArrive(String id);

        void pickUp(String id);

        void transfer(String id);

        void receive(String id);

        void confirmTransfer(String id);

        void onCountdownFinished();

        void onOtherAction(String id);
    }

    /**
     * Starts ACTION_CALL with a tel: URI, which places the call directly. Without the permission
     * it only shows a toast, so the user has to tap again after granting it.
     */
    private void callPhone(String phoneNum) {
        // The number is used exactly as getView built it, including any ",," pause placed before
        // an extension.
        Uri uri = Uri.parse("tel:" + phoneNum);
        boolean rs = checkPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL_PHONE);
        if (rs) {
            Intent intent = new Intent(Intent.ACTION_CALL, uri);
            context.startActivity(intent);
        } else {
            UIUtils.showToastSafe("请允许拨打电话权限！");
        }
    }

    /**
     * Request code sent with the permission request; the hosting activity's permission result
     * callback receives it back.
     */
    public static final int REQUEST_CALL_PHONE = 10111;
    /**
     * Returns true only when the permission is already granted. Otherwise it returns false and,
     * when context is a HomeActivity, TuanCanListActivity or ShopTaActivity, shows that activity's
     * explanation and starts the system request. For any other context it just returns false.
     */
    public boolean checkPermission(String permission, int requestCode) {
        boolean rs = true;
        if (ContextCompat.checkSelfPermission(context, permission)
                != PackageManager.PERMISSION_GRANTED) {
            rs = false;
            if (context instanceof HomeActivity) {
                ((HomeActivity) context).showCallPermissionTips();
                ActivityCompat.requestPermissions((HomeActivity) context, new String[]{permission}, requestCode);
            }else if(context instanceof TuanCanListActivity){
                ((TuanCanListActivity) context).showPhonePermissionTip();
                ActivityCompat.requestPermissions((TuanCanListActivity) context, new String[]{permission}, requestCode);
            }else if(context instanceof ShopTaActivity){
                ((ShopTaActivity) context).showPhonePermissionTip();
                ActivityCompat.requestPermissions((ShopTaActivity) context, new String[]{permission}, requestCode);
            }

        }
        return rs;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TakeOutArriveViewHolder viewHolder;
        // A new row is inflated without a parent and given its holder as the tag; a recycled row
        // hands back the holder stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_waimai_send2, null);
            viewHolder = new TakeOutArriveViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TakeOutArriveViewHolder) convertView.getTag();
        }

        // Spans shared by the address, delivery time and income texts; size1 and size2 are
        // measured in dp because the second constructor argument is true.
        ForegroundColorSpan graySpan = new ForegroundColorSpan(Color.parseColor("#ff333333"));
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ffff0000"));
        AbsoluteSizeSpan size1=new AbsoluteSizeSpan(20,true);
        AbsoluteSizeSpan size2=new AbsoluteSizeSpan(16,true);
        // Both values come from orderList at the same position; id is captured by the click
        // listeners created below and is what the listener callbacks receive.
        final String id = orderList.get(position).id;
        final OrderHashBeanResponse.OrderInfoArray.OrderInfo orderInfo = orderList.get(position);

        viewHolder.tv_order_no.setText("#" + orderInfo.restaurant_number);

        // Flags are string codes compared against the literal, so a null flag is treated like any
        // other non-matching value and hides the badge.
        if ("1".equals(orderInfo.is_pay_offline)) {
            viewHolder.ivHuo.setImageResource(R.mipmap.icon_huodaofukuan);
            viewHolder.ivHuo.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivHuo.setVisibility(View.GONE);
        }

        if ("1".equals(orderInfo.is_book)) {
            viewHolder.iv_yu.setImageResource(R.mipmap.yudingdan);
            viewHolder.iv_yu.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_yu.setVisibility(View.GONE);
        }

        // Made visible first, so a recycled row that hid the logo for an earlier order can show it
        // again.
        viewHolder.tvPlatform.setVisibility(View.VISIBLE);

        // Picks a logo by substring match on from_type, testing the names in the order written, so
        // the first match wins; no match, or an empty value, hides the logo.
        if (!TextUtils.isEmpty(orderInfo.from_type)) {
            if (orderInfo.from_type.contains("美团")) {
                viewHolder.tvPlatform.setImageResource(R.mipmap.meituan);
            } else if (orderInfo.from_type.contains("饿了么")) {
                viewHolder.tvPlatform.setImageResource(R.mipmap.eleme);
            } else if (orderInfo.from_type.contains("乐外卖") || orderInfo.from_type.contains("后台新建")) {
                viewHolder.tvPlatform.setImageResource(R.mipmap.lewaimai_logo);
            } else if (orderInfo.from_type.contains("智铺子")) {
                viewHolder.tvPlatform.setImageResource(R.mipmap.zhipuzilogo);
            }  else if (orderInfo.from_type.contains("抖音")) {
                viewHolder.tvPlatform.setImageResource(R.mipmap.douyinlogo);
            } else {
                viewHolder.tvPlatform.setVisibility(View.GONE);
            }
        } else {
            viewHolder.tvPlatform.setVisibility(View.GONE);
        }

        // Distance is in km: 0.35 becomes "350m", 2.46 becomes "2.5km". A non-numeric value throws
        // NumberFormatException. When the field is empty the text is cleared.
        if(!TextUtils.isEmpty(orderInfo.ridetoshop_distance)){
            if (Double.parseDouble(orderInfo.ridetoshop_distance)<1){
                int len = (int) (Double.parseDouble(orderInfo.ridetoshop_distance)*1000);
                viewHolder.tvShopDis.setText(len+"m");

            }else {
                DecimalFormat df=new DecimalFormat("######0.0");
                viewHolder.tvShopDis.setText(df.format(Double.parseDouble(orderInfo.ridetoshop_distance))+"km");

            }

        }else {
            viewHolder.tvShopDis.setText("");
        }

        // Same conversion for the customer distance; the metre value is truncated, not rounded, so
        // 0.1234 shows "123m".
        if(!TextUtils.isEmpty(orderInfo.distance)){
            if (Double.parseDouble(orderInfo.distance)<1){

                int len = (int) (Double.parseDouble(orderInfo.distance)*1000);
                viewHolder.tvUserDis.setText(len+"m");

            }else {
                DecimalFormat df=new DecimalFormat("######0.0");
                viewHolder.tvUserDis.setText(df.format(Double.parseDouble(orderInfo.distance))+"km");
            }

        }else {
            viewHolder.tvUserDis.setText("");
        }

        viewHolder.tvShopAddress.setText(orderInfo.shop_address);
        // shopInfo must be non-null for every order, since its shop_name is read without a check.
        viewHolder.tvShopName.setText(orderInfo.shopInfo.shop_name);
        // This name-only text is replaced near the end of the method by the name followed by the
        // phone.
        viewHolder.tvUser.setText(orderInfo.customer_name);
        final String customer_name=orderInfo.customer_name;
        String phone;

        // Shown phone is the bare number, or the number and extension joined by 转. phone keeps the
        // same text for the dial string built later, with a null number turned into an empty
        // string, so the contains checks on it never hit null.
        if(TextUtils.isEmpty(orderInfo.phone_ext)){
            viewHolder.tvUserPhone.setText(orderInfo.phone);
            phone=orderInfo.phone == null ? "" : orderInfo.phone;
        }else{
            viewHolder.tvUserPhone.setText(orderInfo.phone+"转"+orderInfo.phone_ext);
            phone=orderInfo.phone+"转"+orderInfo.phone_ext;
        }
        // With the privacy flag "1" and a privacy number present, that number replaces both the
        // shown and the stored phone.
        if (!TextUtils.isEmpty(orderInfo.is_show_privacy_phone)&&orderInfo.is_show_privacy_phone.equals("1")){
            if (!TextUtils.isEmpty(orderInfo.privacy_phone)){
                viewHolder.tvUserPhone.setText(orderInfo.privacy_phone);
                phone=orderInfo.privacy_phone;
            }
        }
        final String address = orderInfo.address;
        // Cabinet types 1 to 3 append a red note after the gray address, split at
        // address.length(), so address must be non-null for them. For example, a 10-character
        // address with type 3 is gray on 0–10 and red from 10 to the end. Types empty and 0 show
        // the address alone.
        if (TextUtils.isEmpty(orderInfo.cabinet_type)){
            viewHolder.tvUserAddress.setText(orderInfo.address);
        }else if (orderInfo.cabinet_type.equals("1")){
            String userAddress = address + "(存取餐柜)";
            SpannableString spannableString = new SpannableString(userAddress);
            spannableString.setSpan(graySpan, 0, address.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(redSpan, address.length(), userAddress.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.tvUserAddress.setText(spannableString);
        }else if (orderInfo.cabinet_type.equals("2")){
            String userAddress = address + "(存" + orderInfo.fixed_station_name+")";
            SpannableString spannableString = new SpannableString(userAddress);
            spannableString.setSpan(graySpan, 0, address.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(redSpan, address.length(), userAddress.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.tvUserAddress.setText(spannableString);
        }else if (orderInfo.cabinet_type.equals("3")){
            String userAddress = address + "(配送上楼)";
            SpannableString spannableString = new SpannableString(userAddress);
            spannableString.setSpan(graySpan, 0, address.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(redSpan, address.length(), userAddress.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.tvUserAddress.setText(spannableString);
        }else if (orderInfo.cabinet_type.equals("0")){
            viewHolder.tvUserAddress.setText(orderInfo.address);
        }

        // Copied into finals for the anonymous listeners; the shop pin button always navigates to
        // the shop coordinates, whatever the order status.
        final String shop_receiver_lat = orderInfo.shop_receiver_lat;
        final String shop_receiver_lng = orderInfo.shop_receiver_lng;
        final String shop_address = orderInfo.shop_address;
        viewHolder.llRouteBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TNavigateActivity.class);
                intent.putExtra("latitude", shop_receiver_lat);
                intent.putExtra("longitude", shop_receiver_lng);
                intent.putExtra("mark", "shop");
                intent.putExtra("address", shop_address);

                context.startActivity(intent);
            }
        });

        // The customer pin button does the same with the customer coordinates and address.
        final String customer_latitude = orderInfo.customer_latitude;
        final String customer_longitude = orderInfo.customer_longitude;
        viewHolder.llRouteYellow.setOnClickListener(new View.OnClickListener() {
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

        if(!TextUtils.isEmpty(orderInfo.memo)){
            viewHolder.llbei.setVisibility(View.VISIBLE);
            viewHolder.tv_bei.setText(orderInfo.memo);
        }else{
            viewHolder.llbei.setVisibility(View.GONE);
        }
        // The remark image area is hidden and emptied first, so a recycled row never keeps images
        // from its previous order.
        viewHolder.ll_bei_img.setVisibility(View.GONE);
        viewHolder.ll_beizhu_img.removeAllViews();
        if(!TextUtils.isEmpty(orderInfo.remarks_images)){
            viewHolder.ll_bei_img.setVisibility(View.VISIBLE);
            String[] imgs ;
            // A semicolon separator takes precedence: a value with both separators is split on ";"
            // only, so "a;b,c" yields "a" and "b,c". A value with neither becomes a single image
            // name.
            if(orderInfo.remarks_images.contains(";")||orderInfo.remarks_images.contains(",") ){
                if(orderInfo.remarks_images.contains(";")){
                    imgs =orderInfo.remarks_images.split(";") ;
                }else{
                    imgs =orderInfo.remarks_images.split(",") ;
                }
            }else{
                imgs = new String[]{orderInfo.remarks_images};
            }
            // Full URLs in display order, handed to the photo viewer as JSON; ivs collects the
            // ImageViews in the same order, so index i in imgs, ivs and imageUrl always refers to
            // the same picture.
            final ArrayList<String> imageUrl = new ArrayList<String>();
            imageUrl.clear();
            List<ImageView> ivs = new ArrayList<>();
            // Remark images are laid out four per row
            for (int i=0;i<imgs.length;i+=4){
                // Each pass inflates one row and adds cells for imgs[i] up to imgs[i+3], and the
                // bound checks stop the last row early. With 6 names the rows hold indices 0–3 and
                // 4–5.
                View lineV= UIUtils.inflate(R.layout.item_beizhu_line);
                LinearLayout ll_beizhu = (LinearLayout) lineV.findViewById(R.id.ll_beizhu);
                View v=UIUtils.inflate(R.layout.item_beizhu_img);
                ImageView iv_img = (ImageView) v.findViewById(R.id.iv_img);
                ll_beizhu.addView(v);
                ivs.add(iv_img);
                imageUrl.add(imageBaseUrl + imgs[i]);
                if((i+1)<imgs.length){
                    View v1=UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView iv_img1 = (ImageView) v1.findViewById(R.id.iv_img);
                    ll_beizhu.addView(v1);
                    ivs.add(iv_img1);
                    imageUrl.add(imageBaseUrl + imgs[i+1]);
                }
                if((i+2)<imgs.length){
                    View v2=UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView iv_img2 = (ImageView) v2.findViewById(R.id.iv_img);
                    ll_beizhu.addView(v2);
                    ivs.add(iv_img2);
                    imageUrl.add(imageBaseUrl + imgs[i+2]);
                }
                if((i+3)<imgs.length){
                    View v3=UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView iv_img3 = (ImageView) v3.findViewById(R.id.iv_img);
                    ll_beizhu.addView(v3);
                    ivs.add(iv_img3);
                    imageUrl.add(imageBaseUrl + imgs[i+3]);
                }
                viewHolder.ll_beizhu_img.addView(lineV);
            }
            // Loads each picture and stores its index as the view tag; the click reads that tag so
            // the viewer opens at the tapped picture among all of imageUrl.
            for (int i=0;i<imgs.length;i++){
                Picasso.with(context).load(imageBaseUrl + imgs[i]).into(ivs.get(i));
                ivs.get(i).setTag(i);
                ivs.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PhotoActivity.class);
                        intent.putExtra("imgs", new Gson().toJson(imageUrl));
                        intent.putExtra("ID", (int) v.getTag());
                        context.startActivity(intent);
                    }
                });
            }

        }



        // Resets the action area to its default before the status branches change only what they
        // need: main panel shown, transfer panels and countdown hidden, no button text, listener
        // or timer state.
        viewHolder.tvTake.setText("");
        viewHolder.tvTake.setOnClickListener(null);
        viewHolder.ll_normal.setVisibility(View.VISIBLE);
        viewHolder.ll_transfer.setVisibility(View.GONE);
        viewHolder.ll_transfer_fail.setVisibility(View.GONE);
        viewHolder.tv_transfer_ing.setVisibility(View.GONE);
        viewHolder.tv_transfer_ing.setText("");
        // Cleared so that a timer notification for this holder does nothing unless a countdown is
        // started again below.
        viewHolder.timeBean = null;
        // Order statuses 3, 4 and 5 get pickup-stage actions; every other status gets the
        // confirm-delivery button in the outer else.
        if ("3".equals(orderInfo.order_status) || "4".equals(orderInfo.order_status) ||"5".equalsIgnoreCase(orderInfo.order_status)) {

            // Distribute type 12 or transfer status 4 hides both transfer buttons.
            if ("12".equals(orderInfo.distribute_type)||"4".equals(orderInfo.transfer_status)){
                viewHolder.tv_transfer.setVisibility(View.GONE);
                viewHolder.tv_transfer_normal.setVisibility(View.GONE);
            }
            // Transfer panel branch, used when the order is not distribute type 12 and
            // delivery_status is "0". The listeners set here are replaced or kept by the
            // transfer_status cases that follow.
            if (!"12".equals(orderInfo.distribute_type) && "0".equals(orderInfo.delivery_status)) {
                viewHolder.ll_transfer.setVisibility(View.VISIBLE);
                viewHolder.tv_transfer.setVisibility("4".equals(orderInfo.transfer_status) ? View.GONE : View.VISIBLE);
                viewHolder.tv_transfer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (arriveListener != null) {
                            arriveListener.transfer(id);
                        }
                    }
                });
                viewHolder.tv_receive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (arriveListener != null) {
                            arriveListener.receive(id);
                        }
                    }
                });
                // Transfer status 0 shows only the transfer and receive panel.
                if ("0".equals(orderInfo.transfer_status)){
                    viewHolder.ll_normal.setVisibility(View.GONE);
                    viewHolder.ll_transfer.setVisibility(View.VISIBLE);
                    viewHolder.tv_transfer.setVisibility(View.VISIBLE);
                    viewHolder.ll_transfer_fail.setVisibility(View.GONE);
                    viewHolder.tv_transfer_ing.setVisibility(View.GONE);
                    viewHolder.tv_transfer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (arriveListener != null) {
                                arriveListener.transfer(id);
                            }
                        }
                    });
                    viewHolder.tv_receive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (arriveListener != null) {
                                arriveListener.receive(id);
                            }
                        }
                    });
                }else if ("1".equals(orderInfo.transfer_status)){
                    // Transfer status 1 hides every panel and shows only the countdown line.
                    viewHolder.ll_normal.setVisibility(View.GONE);
                    viewHolder.ll_transfer.setVisibility(View.GONE);
                    viewHolder.ll_transfer_fail.setVisibility(View.GONE);
                    viewHolder.tv_transfer_ing.setVisibility(View.VISIBLE);
                    try {
                        String date_str = orderInfo.transfer_date;
                        // Without a transfer date or a timer, the countdown line stays visible but
                        // empty.
                        if (!TextUtils.isEmpty(date_str) && countDownTimer != null) {
                            Date transferDate = dateFormat.parse(date_str);
                            // Elapsed milliseconds since the transfer request. A countdown starts
                            // only below 200000, so a request made 150 s ago (150000) starts one,
                            // while one made 250 s ago (250000) leaves the line empty. A date in
                            // the future gives a negative value and also starts one.
                            long diff = System.currentTimeMillis() - transferDate.getTime();
                            if (diff < 200000) {
                                // The request time in milliseconds goes to TimeBean, and the
                                // remaining time is written at once, before the first tick.
                                TimeBean timeBean = new TimeBean(transferDate.getTime());
                                viewHolder.timeBean = timeBean;
                                viewHolder.position = position;
                                updateTransferCountdown(viewHolder.tv_transfer_ing,timeBean);
                                // containHolder keeps a holder from being registered twice, and
                                // startCountdown is called each time a holder is added.
                                if (!countDownTimer.containHolder(viewHolder)) {
                                    countDownTimer.addObserver(viewHolder);
                                    countDownTimer.startCountdown();
                                }
                            }
                        }
                    } catch (ParseException e) {
                        MyLogUtils.printf(0, "CountdownTimer", "ParseException = " + e.toString());
                    }
                }else if ("3".equals(orderInfo.transfer_status)){
                    viewHolder.ll_normal.setVisibility(View.GONE);
                    viewHolder.ll_transfer.setVisibility(View.GONE);
                    viewHolder.ll_transfer_fail.setVisibility(View.VISIBLE);
                    viewHolder.tv_transfer_ing.setVisibility(View.GONE);
                    viewHolder.tv_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (arriveListener != null) {
                                arriveListener.confirmTransfer(id);
                            }
                        }
                    });

                }else if ("4".equals(orderInfo.transfer_status)){
                    viewHolder.ll_normal.setVisibility(View.GONE);
                    viewHolder.tv_transfer.setVisibility(View.GONE);
                    viewHolder.ll_transfer_fail.setVisibility(View.GONE);
                    viewHolder.tv_transfer_ing.setVisibility(View.GONE);
                    viewHolder.tv_receive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (arriveListener != null) {
                                arriveListener.receive(id);
                            }
                        }
                    });
                }
            }else {
                viewHolder.ll_normal.setVisibility(View.VISIBLE);
                viewHolder.ll_transfer.setVisibility(View.GONE);
                viewHolder.ll_transfer_fail.setVisibility(View.GONE);
                viewHolder.tv_transfer_ing.setVisibility(View.GONE);
                // Status 5 shows a pickup button and status 4 an arrived button; with status 3 the
                // button keeps empty text and has no listener.
                if ("5".equals(orderInfo.order_status)) {
                    viewHolder.tvTake.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (arriveListener != null) {
                                arriveListener.pickUp(id);
                            }
                        }
                    });
                    viewHolder.tvTake.setText("取货");
                } else if ("4".equals(orderInfo.order_status)) {
                    viewHolder.tvTake.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (arriveListener != null) {
                                arriveListener.arrived(id);
                            }
                        }
                    });
                    viewHolder.tvTake.setText("已到店");
                }

                // The inline transfer button appears for every transfer_status except 4.
                if (!"4".equals(orderInfo.transfer_status)){
                    viewHolder.tv_transfer_normal.setVisibility(View.VISIBLE);
                    viewHolder.tv_transfer_normal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (arriveListener != null) {
                                arriveListener.transfer(id);
                            }
                        }
                    });
                }else {
                    viewHolder.tv_transfer_normal.setVisibility(View.GONE);
                }

                // Transfer statuses 1 and 3 then swap the main panel for the countdown or the
                // failure panel, with the same steps as in the transfer panel branch.
                if ("1".equals(orderInfo.transfer_status)){
                    viewHolder.ll_normal.setVisibility(View.GONE);
                    viewHolder.ll_transfer.setVisibility(View.GONE);
                    viewHolder.ll_transfer_fail.setVisibility(View.GONE);
                    viewHolder.tv_transfer_ing.setVisibility(View.VISIBLE);
                    try {
                        String date_str = orderInfo.transfer_date;
                        if (!TextUtils.isEmpty(date_str) && countDownTimer != null) {
                            Date transferDate = dateFormat.parse(date_str);
                            long diff = System.currentTimeMillis() - transferDate.getTime();
                            if (diff < 200000) {
                                TimeBean timeBean = new TimeBean(transferDate.getTime());
                                viewHolder.timeBean = timeBean;
                                viewHolder.position = position;
                                updateTransferCountdown(viewHolder.tv_transfer_ing,timeBean);
                                if (!countDownTimer.containHolder(viewHolder)) {
                                    countDownTimer.addObserver(viewHolder);
                                    countDownTimer.startCountdown();
                                }
                            }
                        }
                    } catch (ParseException e) {
                        MyLogUtils.printf(0, "CountdownTimer", "ParseException = " + e.toString());
                    }
                }else if ("3".equals(orderInfo.transfer_status)){
                    viewHolder.ll_normal.setVisibility(View.GONE);
                    viewHolder.ll_transfer.setVisibility(View.GONE);
                    viewHolder.ll_transfer_fail.setVisibility(View.VISIBLE);
                    viewHolder.tv_transfer_ing.setVisibility(View.GONE);

                    viewHolder.tv_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (arriveListener != null) {
                                arriveListener.confirmTransfer(id);
                            }
                        }
                    });

                }else if ("4".equals(orderInfo.transfer_status)){
                    // Transfer status 4 keeps the main panel.
                    viewHolder.ll_normal.setVisibility(View.VISIBLE);
                    viewHolder.tv_transfer.setVisibility(View.GONE);
                    viewHolder.ll_transfer_fail.setVisibility(View.GONE);
                    viewHolder.tv_transfer_ing.setVisibility(View.GONE);
                }
            }

        } else{
            // Any other order status: the main button confirms delivery. transfer_status must be
            // non-null here, because equals is called on it directly.
            viewHolder.tvTake.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (arriveListener != null) {
                        arriveListener.confirmArrive(id);
                    }
                }
            });
            viewHolder.tvTake.setText("确认送达");
            viewHolder.ll_normal.setVisibility(View.VISIBLE);

            if (orderInfo.transfer_status.equals("0")){
                viewHolder.tv_transfer_normal.setVisibility(View.VISIBLE);
            }else if (orderInfo.transfer_status.equals("1")){
                viewHolder.ll_normal.setVisibility(View.GONE);
                viewHolder.tv_transfer_normal.setVisibility(View.GONE);
                viewHolder.ll_transfer_fail.setVisibility(View.GONE);
                viewHolder.tv_transfer_ing.setVisibility(View.VISIBLE);
                try {
                    String date_str = orderInfo.transfer_date;
                    if (!TextUtils.isEmpty(date_str) && countDownTimer != null) {
                        Date transferDate = dateFormat.parse(date_str);
                        long diff = System.currentTimeMillis() - transferDate.getTime();
                        if (diff < 200000) {
                            TimeBean timeBean = new TimeBean(transferDate.getTime());
                            viewHolder.timeBean = timeBean;
                            viewHolder.position = position;
                            updateTransferCountdown(viewHolder.tv_transfer_ing,timeBean);
                            if (!countDownTimer.containHolder(viewHolder)) {
                                countDownTimer.addObserver(viewHolder);
                                countDownTimer.startCountdown();
                            }
                        }
                    }
                } catch (ParseException e) {
                    MyLogUtils.printf(0, "CountdownTimer", "ParseException = " + e.toString());
                }
            }else if (orderInfo.transfer_status.equals("2")){
                viewHolder.ll_transfer_fail.setVisibility(View.GONE);
                viewHolder.tv_transfer_ing.setVisibility(View.GONE);
                viewHolder.tv_transfer_normal.setVisibility(View.GONE);
                viewHolder.ll_normal.setVisibility(View.VISIBLE);
            }else if (orderInfo.transfer_status.equals("3")){
                viewHolder.ll_normal.setVisibility(View.GONE);
                viewHolder.ll_transfer_fail.setVisibility(View.VISIBLE);
                viewHolder.tv_transfer_ing.setVisibility(View.GONE);
                viewHolder.tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (arriveListener != null) {
                            arriveListener.confirmTransfer(id);
                        }
                    }
                });

            }else if (orderInfo.transfer_status.equals("4")){
                // The visibility set for tv_transfer_normal here is overridden by the hide that
                // follows the whole chain.
                viewHolder.ll_normal.setVisibility(View.VISIBLE);
                viewHolder.tv_transfer_normal.setVisibility(View.VISIBLE);
                viewHolder.ll_transfer_fail.setVisibility(View.GONE);
                viewHolder.tv_transfer_ing.setVisibility(View.GONE);
            }
            // Runs after every case above, so tv_transfer_normal is always hidden in this branch,
            // even where a case had just shown it.
            viewHolder.tv_transfer_normal.setVisibility(View.GONE);
        }
        // The marker image appears only for transfer_status 2, whatever the order status.
        viewHolder.iv_transfer.setVisibility("2".equals(orderInfo.transfer_status)?View.VISIBLE:View.GONE);

        // Repeats the privacy override, so phone holds privacy_phone for the dial string and the
        // name line below.
        if (!TextUtils.isEmpty(orderInfo.is_show_privacy_phone)&&orderInfo.is_show_privacy_phone.equals("1")){
            if (!TextUtils.isEmpty(orderInfo.privacy_phone)){
                viewHolder.tvUserPhone.setText(orderInfo.privacy_phone);
                phone=orderInfo.privacy_phone;
            }
        }
        // Customer dial string: privacy_phone when the flag is "1" and it is non-empty, otherwise
        // the number with ",," before an extension so the dialer pauses before sending it. The
        // extension comes from phone_ext or, failing that, from the second piece of phone split at
        // "_", "," or 转, in that order. For example, "555_12" becomes "555,,12".
        final String phone_call;


        // The three non-privacy cases (flag empty, flag "1" without a privacy number, any other
        // flag) build phone_call the same way.
        if (!TextUtils.isEmpty(orderInfo.is_show_privacy_phone)){
            if (orderInfo.is_show_privacy_phone.equals("1")){
                if (!TextUtils.isEmpty(orderInfo.privacy_phone)){
                    phone_call=orderInfo.privacy_phone;
                }else {
                    if(!TextUtils.isEmpty(orderInfo.phone_ext)){
                        phone_call=orderInfo.phone+",,"+orderInfo.phone_ext;
                    }else {
                        if(phone.contains("_")){
                            phone_call=phone.split("_", -1)[0]+",,"+phone.split("_", -1)[1];
                        }else if (phone.contains(",")){
                            phone_call=phone.split(",", -1)[0]+",,"+phone.split(",", -1)[1];
                        }else if(phone.contains("转")){
                            phone_call=phone.split("转", -1)[0]+",,"+phone.split("转", -1)[1];
                        }else {
                            phone_call=phone;
                        }

                    }
                }
            }else {
                if(!TextUtils.isEmpty(orderInfo.phone_ext)){
                    phone_call=orderInfo.phone+",,"+orderInfo.phone_ext;
                }else {
                    if(phone.contains("_")){
                        phone_call=phone.split("_", -1)[0]+",,"+phone.split("_", -1)[1];
                    }else if (phone.contains(",")){
                        phone_call=phone.split(",", -1)[0]+",,"+phone.split(",", -1)[1];
                    }else if(phone.contains("转")){
                        phone_call=phone.split("转", -1)[0]+",,"+phone.split("转", -1)[1];
                    }else {
                        phone_call=phone;
                    }

                }
            }
        }else {
            if(!TextUtils.isEmpty(orderInfo.phone_ext)){
                phone_call=orderInfo.phone+",,"+orderInfo.phone_ext;
            }else {
                if(phone.contains("_")){
                    phone_call=phone.split("_", -1)[0]+",,"+phone.split("_", -1)[1];
                }else if (phone.contains(",")){
                    phone_call=phone.split(",", -1)[0]+",,"+phone.split(",", -1)[1];
                }else if(phone.contains("转")){
                    phone_call=phone.split("转", -1)[0]+",,"+phone.split("转", -1)[1];
                }else {
                    phone_call=phone;
                }

            }
        }

        // Captured for the shop call; type decides whether the call button dials this number or
        // phone_call.
        final String shop_phone = orderInfo.shop_phone;
        // The submit button is hidden for both types, and the storage logic below only ever hides
        // it as well.
        if(type.equals("1")){
            viewHolder.tvCall.setText("联系顾客");
            viewHolder.tv_submit.setVisibility(View.GONE);
        }else{
            viewHolder.tvCall.setText("联系商家");
            viewHolder.tv_submit.setVisibility(View.GONE);
        }



        // With no cabinet_type, the storage button depends on area_is_cabinet being "1" and opens
        // the cabinet list for this order id. order_status must be non-null, since equals is
        // called on it.
        if(TextUtils.isEmpty(orderInfo.cabinet_type)){
            if(!TextUtils.isEmpty(orderInfo.area_is_cabinet)){
                if (orderInfo.area_is_cabinet.equals("1")){
                    viewHolder.tv_cuncan.setVisibility(View.VISIBLE);
                    viewHolder.tv_cuncan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, QuCanGuiListActivity.class);
                            intent.putExtra("id",id);
                            context.startActivity(intent);
                        }
                    });
                }else {
                    viewHolder.tv_cuncan.setVisibility(View.GONE);
                }
            }else {
                viewHolder.tv_cuncan.setVisibility(View.GONE);
            }

            // Overrides the choice above, so the button stays visible only for order_status 6 with
            // area_is_cabinet "1".
            if (orderInfo.order_status.equals("6")){
                if(!TextUtils.isEmpty(orderInfo.area_is_cabinet)&&orderInfo.area_is_cabinet.equals("1")){
                    viewHolder.tv_cuncan.setVisibility(View.VISIBLE);
                }
            }else {
                viewHolder.tv_cuncan.setVisibility(View.GONE);
            }
        }else {
            // Type 1 opens the cabinet list, type 2 the fixed storage screen with the station id
            // and order id, type 3 hides the button, and type 0 falls back to the area_is_cabinet
            // rule.
            if (orderInfo.cabinet_type.equals("1")) {
                viewHolder.tv_cuncan.setVisibility(View.VISIBLE);
                viewHolder.tv_cuncan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, QuCanGuiListActivity.class);
                        intent.putExtra("id",id);
                        context.startActivity(intent);
                    }
                });
            } else if (orderInfo.cabinet_type.equals("2")) {
                viewHolder.tv_cuncan.setVisibility(View.VISIBLE);
                viewHolder.tv_cuncan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, FixedStorageActivity.class);
                        intent.putExtra("id",orderInfo.fixed_station_id);
                        intent.putExtra("order_id",id);
                        context.startActivity(intent);
                    }
                });

            } else if (orderInfo.cabinet_type.equals("3")) {
                viewHolder.tv_cuncan.setVisibility(View.GONE);
            } else if (orderInfo.cabinet_type.equals("0")) {
                if(!TextUtils.isEmpty(orderInfo.area_is_cabinet)){
                    if (orderInfo.area_is_cabinet.equals("1")){
                        viewHolder.tv_cuncan.setVisibility(View.VISIBLE);
                        viewHolder.tv_cuncan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, QuCanGuiListActivity.class);
                                intent.putExtra("id",id);
                                context.startActivity(intent);
                            }
                        });
                    }else {
                        viewHolder.tv_cuncan.setVisibility(View.GONE);
                        if(type.equals("1")){
                            viewHolder.tv_submit.setVisibility(View.GONE);
                        }
                    }
                }else {
                    viewHolder.tv_cuncan.setVisibility(View.GONE);
                    if(type.equals("1")){
                        viewHolder.tv_submit.setVisibility(View.GONE);
                    }
                }
            }
            // As in the empty case, the button stays visible only for order_status 6.
            if (!orderInfo.order_status.equals("6")){
                viewHolder.tv_cuncan.setVisibility(View.GONE);
            }
        }



        // Dials phone_call for type "1" and shop_phone otherwise; an empty number only shows a
        // toast.
        viewHolder.tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type.equals("1")){
                    if (TextUtils.isEmpty(phone_call)) {
                        UIUtils.showToastSafe("当前号码为空");
                        return;
                    }
                    callPhone(phone_call);
                }else{
                    if (TextUtils.isEmpty(shop_phone)) {
                        UIUtils.showToastSafe("当前号码为空");
                        return;
                    }
                    callPhone(shop_phone);
                }
            }
        });


        // Delivery time comes from expected_delivery_time when present, otherwise from
        // delivery_date and delivertime joined by a space, formatted by UIUtils.GetDelieveyTime
        // with "0".
        final String GetDelieveyTime;

        if (TextUtils.isEmpty(orderInfo.expected_delivery_time)) {
            GetDelieveyTime = UIUtils.GetDelieveyTime(orderInfo.delivery_date + " " + orderInfo.delivertime, "0");
            // When the result contains 超时, its first two characters are dropped and "超时 " is put
            // in front, so the result must be at least two characters long. The first three
            // characters are gray and the rest red, all at 20dp.
            if (UIUtils.GetDelieveyTime(orderInfo.delivery_date + " " + orderInfo.delivertime, "0").contains("超时")) {
                String str = "超时 " + GetDelieveyTime.substring(2, GetDelieveyTime.length());
                SpannableString spannableString = new SpannableString(str);
                spannableString.setSpan(graySpan, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(redSpan, 3, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(size1,0,str.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                viewHolder.tvSend.setText(spannableString);
            } else {
                // Otherwise the time is red and the three-character suffix " 送达" gray. For
                // example, a 5-character result is red on 0–5 and gray on 5–8.
                String str1 = GetDelieveyTime + " 送达";
                SpannableString spannableString = new SpannableString(str1);
                spannableString.setSpan(redSpan, 0, GetDelieveyTime.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(graySpan, GetDelieveyTime.length(), GetDelieveyTime.length()+3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(size1,0,GetDelieveyTime.length()+3,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                viewHolder.tvSend.setText(spannableString);
            }
        } else {
            GetDelieveyTime = UIUtils.GetDelieveyTime(orderInfo.expected_delivery_time, "0");
            if (UIUtils.GetDelieveyTime(orderInfo.expected_delivery_time, "0").contains("超时")) {
                String str = "超时 " + GetDelieveyTime.substring(2, GetDelieveyTime.length());
                SpannableString spannableString = new SpannableString(str);
                spannableString.setSpan(graySpan, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(redSpan, 3, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(size1,0,str.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                viewHolder.tvSend.setText(spannableString);
            } else {
                String str1 = GetDelieveyTime + " 送达";
                SpannableString spannableString = new SpannableString(str1);
                spannableString.setSpan(redSpan, 0, GetDelieveyTime.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(graySpan, GetDelieveyTime.length(), GetDelieveyTime.length()+3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(size1,0,GetDelieveyTime.length()+3,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                viewHolder.tvSend.setText(spannableString);
            }
        }


        // Courier type "1", the default when unset, hides the income unless
        // is_show_full_courier_income is "1"; any other type always shows it. tv_shouru is hidden
        // in every case.
        if(BaseApplication.getPreferences().getString("courier_type","1").equals("1")){
            viewHolder.tv_shouru.setVisibility(View.GONE);
            viewHolder.tv_money.setVisibility(View.GONE);
            if (BaseApplication.getPreferences().getString("is_show_full_courier_income","0").equals("1")){
                viewHolder.tv_shouru.setVisibility(View.GONE);
                viewHolder.tv_money.setVisibility(View.VISIBLE);
                // pre_income must be non-null, because its length sets the span bounds. For
                // example, "8.5" gives "8.5元", with the number at 20dp on 0–3 and the unit at 16dp
                // on 3–4, both red.
                String str1=orderInfo.pre_income+"元";
                SpannableString spannableString = new SpannableString(str1);
                spannableString.setSpan(redSpan,0,orderInfo.pre_income.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(redSpan,orderInfo.pre_income.length(), orderInfo.pre_income.length()+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(size1,0,orderInfo.pre_income.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(size2,orderInfo.pre_income.length(), orderInfo.pre_income.length()+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                viewHolder.tv_money.setText(spannableString);
            }
        }else{
            viewHolder.tv_shouru.setVisibility(View.GONE);
            viewHolder.tv_money.setVisibility(View.VISIBLE);
            String str1=orderInfo.pre_income+"元";
            SpannableString spannableString = new SpannableString(str1);
            spannableString.setSpan(redSpan,0,orderInfo.pre_income.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(redSpan,orderInfo.pre_income.length(), orderInfo.pre_income.length()+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(size1,0,orderInfo.pre_income.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(size2,orderInfo.pre_income.length(), orderInfo.pre_income.length()+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.tv_money.setText(spannableString);

        }




        // Logs whether the transfer panel ended up visible for this row.
        MyLogUtils.printf(0,"TakeOutArriveAdapter","11111111"+(viewHolder.ll_transfer.getVisibility()==View.VISIBLE));


        // Replaces the earlier name-only text with the name and the shown phone, which may be the
        // privacy number.
        viewHolder.tvUser.setText(customer_name+" "+phone);
        final String shop_receiver_lat_route =shop_receiver_lat;
        final String customer_latitude_route =customer_latitude;
        final String customer_longitude_route =customer_longitude;
        final String address_route =address;



        // The target depends on the order status at the moment of the tap: 3 or 4 navigates to the
        // shop and also sets FLAG_ACTIVITY_NEW_TASK, 5, 6 or 7 navigates to the customer, and any
        // other status does nothing.
        viewHolder.ll_daohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(orderInfo.order_status.equals("3")||orderInfo.order_status.equals("4")){
                    Intent intent = new Intent(context, TNavigateActivity.class);
                    intent.putExtra("latitude", shop_receiver_lat_route);
                    intent.putExtra("longitude", shop_receiver_lng);
                    intent.putExtra("mark", "shop");
                    intent.putExtra("address", shop_address);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }else if (orderInfo.order_status.equals("5")||orderInfo.order_status.equals("6")||orderInfo.order_status.equals("7")){
                    Intent intent = new Intent(context, TNavigateActivity.class);
                    intent.putExtra("latitude", customer_latitude_route);
                    intent.putExtra("longitude", customer_longitude_route);
                    intent.putExtra("mark", "customer");
                    intent.putExtra("address", address_route);
                    context.startActivity(intent);
                }
            }
        });


        // The tag is hidden for transfer statuses 0, 3 and 4 and shown for any other value,
        // including 1 and 2.
        if(orderInfo.transfer_status.equals("0")||orderInfo.transfer_status.equals("3")||orderInfo.transfer_status.equals("4")){
            viewHolder.tv_trans.setVisibility(View.GONE);
        }else{
            viewHolder.tv_trans.setVisibility(View.VISIBLE);
        }

        // Reset on every bind, then shown only when is_abnormal is "1".
        viewHolder.tv_exception.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(orderInfo.is_abnormal)&&orderInfo.is_abnormal.equals("1")){
            viewHolder.tv_exception.setVisibility(View.VISIBLE);
        }

        // The badge appears only for type "0" when is_food_delivery and is_eat_out are both set
        // and is_eat_out is not "0". is_food_delivery "1" picks the red 已出餐 style, and any other
        // value picks the green 未出餐 style.
        if(type.equals("0")){
            if(TextUtils.isEmpty(orderInfo.is_food_delivery)){
                viewHolder.tv_out.setVisibility(View.GONE);
            }else{
                if(TextUtils.isEmpty(orderInfo.is_eat_out))
                {
                    viewHolder.tv_out.setVisibility(View.GONE);
                }else{
                    if (orderInfo.is_eat_out.equals("0")) {
                        viewHolder.tv_out.setVisibility(View.GONE);
                    } else{
                        viewHolder.tv_out.setVisibility(View.VISIBLE);
                        if(orderInfo.is_food_delivery.equals("1")){
                            viewHolder.tv_out.setText("已出餐");
                            viewHolder.tv_out.setBackgroundResource(R.drawable.shape_red_c2);
                        }else {
                            viewHolder.tv_out.setText("未出餐");
                            viewHolder.tv_out.setBackgroundResource(R.drawable.shape_btn_green);
                        }
                    }
                }
            }
        }else{
            viewHolder.tv_out.setVisibility(View.GONE);
        }
        // Reset on every bind, then shown when is_upstairs is "0".
        viewHolder.iv_up_stairs.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(orderInfo.is_upstairs)&&orderInfo.is_upstairs.equals("0")){
            viewHolder.iv_up_stairs.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
    /**
     * Notifies the timer first, then has the list rebind every visible row, so getView can restart
     * countdowns that are still within their window.
     */
    public void refreshData() {
        countDownTimer.notifyAdapter();
        this.notifyDataSetChanged();
    }
    public void setTakeOutArriveListener(TakeOutArriveListener arriveListener) {
        this.arriveListener = arriveListener;
    }


    /**
     * The constructor to use when transfer countdowns should run; the one timer is shared by every
     * holder that getView registers with it.
     */
    public TakeOutArriveAdapter2(Collection<?> mList, Context context, List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orderList, String type, ICountDownTimer countDownTimer) {
        super(mList);
        this.context = context;
        this.orderList = orderList;
        this.countDownTimer = countDownTimer;
        this.type = type;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }
    // Shows the remaining seconds of a transfer request; notifies the listener once time runs out
    private void updateTransferCountdown(TextView textView, TimeBean timeBean) {
        // Null when the bound order has no running countdown, including after a recycled row is
        // rebound to another order.
        if (timeBean == null) {
            return;
        }
        // With the time used up, the text keeps its last value and the listener is told; this
        // repeats on every later call that still finds no time left.
        if (timeBean.getRainTime() <= 0) {
            if (arriveListener != null) {
                arriveListener.onCountdownFinished();
            }
            return;
        }
        textView.setText("转单求助中（" + timeBean.getRainTime() + "s）");
    }
}
