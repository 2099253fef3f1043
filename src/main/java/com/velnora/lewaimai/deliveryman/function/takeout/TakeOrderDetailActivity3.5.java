package com.velnora.lewaimai.deliveryman.function.takeout;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.javabean.OrderDetailResponse2;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.StringUtils;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.utils.picutils.PhotoActivity;
import com.velnora.lewaimai.deliveryman.widget.MyLinearLayout;
import com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper.SlideDrawerHelper;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TakeOrderDetailActivity3 extends BaseActivity implements LocationSource, TencentLocationListener,TencentMap.OnMapLoadedCallback{
    private static final int EXCEPTION_REQUEST_CODE = 1;
    private static final int locationIntervalMs = 2000;
    private static final int ZOOM_LEVEL = 18;
    private static final int maxPhotoCount = 5;
    private TextView courierInfoText;
    private LinearLayout exceptionLayout;
    private TextView exceptionText;
    private LinearLayout cancelOrderLayout;
    private LinearLayout exceptionImgLayout;
    private LinearLayout courierTimeLayout;
    private ImageView exceptionImage1;
    private OrderDetailResponse2.OrderDetailInfo orderDetail;
    private TextView courierTimeText;
    private ImageView exceptionImage2;
    private LinearLayout navLayout;
    private ImageView exceptionImage3;
    private TextView pickupTimeText;
    private Button submitButton;
    private LoadingDialog loadingDialog3;
    private LinearLayout actionLayout;
    private LinearLayout deliveredDateLayout;
    private Button arriveButton;
    private TextView deliveredDateText;
    private TextView deliveryDateText;
    private LinearLayout cancelTimeLayout;
    private int screenHeight;
    private TextView cancelTimeLabel;
    private TextView completeDate;
    private MyLinearLayout drawerLayout;//拖动布局
    private TextView orderDateText;
    private LinearLayout failedReasonLayout;
    private LinearLayout deliveredLayout;
    private LinearLayout needCheckLayout;
    private LinearLayout orderItemsLayout;
    private TextView failedReasonText;
    private RelativeLayout infoContainer;
    private TextView shopName;
    private TextView deliveredTimeText;
    private TextView shopAddressText;
    private LinearLayout footerText;
    private TextView customerName;
    private LinearLayout memoLayout;
    private TextView customerPhoneText;
    private TextView memoText;
    private TextView addressText2;
    private LinearLayout customerLayout;
    private TextView orderId;
    private LinearLayout remarkImgLayout;
    private LinearLayout buttonLayout;
    private TextView shopPhoneText;
    private LinearLayout bottomActionLayout;
    private LinearLayout transferFailLayout;
    private TextView transferTipText;
    private TextView transferReasonText;
    private ImageView backImage;
    private TextView distanceText;
    private TextureMapView mapView;
    private LinearLayout deliveryFeeLayout;
    private TextView deliveryFeeText;
    private LinearLayout cabinetStatusLayout;
    private LinearLayout cabinetLayout;
    private TextView cabinetAddressText;
    private TextView cabinetNameText;
    private TextView cabinetCodeText;
    private View actionButtonView;
    private TextView cabinetStatusText;
    private ImageView deliveredImageView;
    private View dividerView;
    private TextView cancelStorageText;
    private ImageView deliveredPhotoIcon;
    private View callPhoneView;
    private TextView cancelledCabinetText;
    private Button primaryActionButton;
    private Button actionButton;
    private LinearLayout cancelReasonLayout;
    private TextView priceText;
    private TextView cancelReasonText;
    private LinearLayout cancelDateLayout;
    private SlideDrawerHelper slideDrawerHelper;
    private TextView cabinetTimeLabel;
    private TextView customerInfoText;
    private TextView cabinetTimeText;
    private TextView maskedAddressText;
    private LinearLayout contentLayout;
    private LinearLayout cancelInfoLayout;
    private LinearLayout customerRouteLayout;
    private TextView cabinetCourierText;
    private LinearLayout shopRouteLayout;
    private View callShopPhoneView;
    private LinearLayout detailLayout;
    private OrderDetailResponse2 orderDetail2;
    private TextView selfAddressText;
    private ImageView callImage;
    private TextView selfStationText;
    private TextView restaurantNumberText;
    private TextView selfContactText;
    private TextView orderStatusText;
    private Button moreButton;
    private ImageView callImage2;
    private TextView isTransText;
    private TextView payTypeText;
    private TextView abnormalLabelText;
    private String imageBaseUrl = "http://img.example";
    private boolean isPhotoLoading = false;
    private int pendingCount = 0;
    private ArrayList<String> unusualImageUrls = new ArrayList<>();
    /**
     * The pattern must match the server's complete_date format for the two-day masking below to
     * apply.
     */
    private DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 将订单详情数据绑定到界面。
     */
    private void bindOrderDetail() {
        orderDetail = orderDetail2.data;
        if (orderDetail != null) {
            if (orderDetail.order_date != null) {
                orderDateText.setText(orderDetail.order_date);
            }

            // Statuses 7 to 10 get a drawer with fixed heights of 135dp, half the screen and the
            // full screen. The drawer cannot be dragged, and the map is hidden behind a white
            // panel. Other statuses keep the draggable layout and the map.
            if (orderDetail2.data.order_status.equals("7") || orderDetail2.data.order_status.equals("8") || orderDetail2.data.order_status.equals("9") || orderDetail2.data.order_status.equals("10")) {
                slideDrawerHelper = new SlideDrawerHelper.Builder(drawerLayout, drawerLayout)
                        .setHeights(UIUtils.dip2px(135), screenHeight / 2, screenHeight)
                        .setParentHeight(SlideDrawerHelper.SlideParentHeight.MAX_HEIGHT)
                        .build();
                drawerLayout.setScrollTop(true);
                drawerLayout.setNeedIntercept(true);
                drawerLayout.setCanMove(false);//不可拖动
                infoContainer.setBackgroundColor(Color.WHITE);
                mapView.setVisibility(View.GONE);
            }
            refreshOrderDetailViews();

            ArrayList<OrderDetailResponse2.OrderDetailInfo.OrderItem> orderItems = new Gson().fromJson(orderDetail2.data.order_item, new TypeToken<ArrayList<OrderDetailResponse2.OrderDetailInfo.OrderItem>>() {
            }.getType());
            // Old item rows are removed first so that binding again does not duplicate them.
            orderItemsLayout.removeAllViews();

            // This collects distinct non-empty pocket ids in first-seen order. Duplicates and
            // empty ids are skipped, so only the count decides single versus multiple pockets.
            ArrayList<String> pocketIds = new ArrayList<>();
            for (int i = 0; i < orderItems.size(); i++) {
                if (!TextUtils.isEmpty(orderItems.get(i).pocket_id) && !pocketIds.contains(orderItems.get(i).pocket_id)) {
                    pocketIds.add(orderItems.get(i).pocket_id);
                }
            }


            // When no item carries a pocket id, the list is given one entry. That forces the
            // single-pocket branch, which lists every item without a header.
            if (pocketIds.size() == 0) {
                pocketIds.add("1");
            }

            //多个口袋
            if (pocketIds.size() > 1) {
                // The headers are numbered by position ("口袋1", "口袋2"…). Items are matched to
                // header j only when their pocket_id equals the text j+1. Because of this, pockets
                // appear under the right header only when their ids are "1", "2", … in sequence.
                // Items whose id is outside 1..pocket count are not listed.
                for (int j = 0; j < pocketIds.size(); j++) {
                    View pocketView = UIUtils.inflate(R.layout.item_pocket2);
                    TextView tvPocketName = pocketView.findViewById(R.id.tv_pocket_name);
                    tvPocketName.setText("口袋" + (j + 1));
                    orderItemsLayout.addView(pocketView);
                    for (int i = 0; i < orderItems.size(); i++) {
                        if (orderItems.get(i).pocket_id.equals("" + (j + 1))) {
                            OrderDetailResponse2.OrderDetailInfo.OrderItem orderItem = orderItems.get(i);
                            View itemView = View.inflate(this, R.layout.itme_order_detail2, null);
                            TextView tvFoodName = itemView.findViewById(R.id.tv_food_name);
                            tvFoodName.setText(orderItem.name);

                            TextView tvUnit = itemView.findViewById(R.id.tv_unit);
                            TextView tvNumber = itemView.findViewById(R.id.tv_number);
                            // With a price, the unit text is "<price>元/<unit>" (or "<price>元"
                            // without a unit), and the quantity goes in its own view. Without a
                            // price, the quantity and unit are merged into the unit view, and the
                            // number view is hidden.
                            if (!TextUtils.isEmpty(orderItem.price)) {
                                if (!TextUtils.isEmpty(orderItem.unit)) {
                                    tvUnit.setText(orderItem.price + "元/" + orderItem.unit);
                                } else {
                                    tvUnit.setText(orderItem.price + "元");
                                }
                                tvNumber.setText("x" + orderItem.num);
                            } else {
                                tvUnit.setVisibility(View.VISIBLE);
                                tvUnit.setText("x" + orderItem.num + orderItem.unit);
                                tvNumber.setVisibility(View.GONE);
                            }
                            orderItemsLayout.addView(itemView);
                        }
                    }
                }

            } else {
                //单口袋
                for (int i = 0; i < orderItems.size(); i++) {
                    OrderDetailResponse2.OrderDetailInfo.OrderItem orderItem = orderItems.get(i);
                    View itemView = View.inflate(this, R.layout.itme_order_detail2, null);
                    TextView tvFoodName = itemView.findViewById(R.id.tv_food_name);
                    tvFoodName.setText(orderItem.name);

                    TextView tvUnit = itemView.findViewById(R.id.tv_unit);
                    TextView tvNumber = itemView.findViewById(R.id.tv_number);
                    if (!TextUtils.isEmpty(orderItem.price)) {
                        if (!TextUtils.isEmpty(orderItem.unit)) {
                            tvUnit.setText(orderItem.price + "元/" + orderItem.unit);
                        } else {
                            tvUnit.setText(orderItem.price + "元");
                        }
                        tvNumber.setText("x" + orderItem.num);
                    } else {
                        tvUnit.setVisibility(View.VISIBLE);
                        tvUnit.setText("x" + orderItem.num + orderItem.unit);
                        tvNumber.setVisibility(View.GONE);
                    }
                    orderItemsLayout.addView(itemView);
                }
            }

            payTypeText.setText(orderDetail2.data.pay_type);
            shopName.setText(orderDetail2.data.shop_name);
            shopAddressText.setText(orderDetail2.data.shop_address);
            customerName.setText(orderDetail2.data.customer_name);
            deliveryDateText.setText(orderDetail2.data.delivery_date);
            memoText.setText(orderDetail2.data.memo);
            customerLayout.setVisibility(View.GONE);
            // Remark image rows are cleared before rebuilding. customerLayout starts hidden and is
            // shown only when images exist.
            remarkImgLayout.removeAllViews();
            if (!TextUtils.isEmpty(orderDetail2.data.remarks_images)) {
                customerLayout.setVisibility(View.VISIBLE);
                String[] imgs;
                // A ';' separator takes precedence over ','. A string with no separator is treated
                // as one image name.
                if (orderDetail2.data.remarks_images.contains(";") || orderDetail2.data.remarks_images.contains(",")) {
                    if (orderDetail2.data.remarks_images.contains(";")) {
                        imgs = orderDetail2.data.remarks_images.split(";");
                    } else {
                        imgs = orderDetail2.data.remarks_images.split(",");
                    }
                } else {
                    imgs = new String[1];
                    imgs[0] = orderDetail2.data.remarks_images;
                }

                final ArrayList<String> imageUrls = new ArrayList<>();
                imageUrls.clear();
                ArrayList<ImageView> imageViews = new ArrayList<>();
                // 每行最多放4张备注图片
                for (int i = 0; i < imgs.length; i += 4) {
                    View view1 = UIUtils.inflate(R.layout.item_beizhu_line);
                    LinearLayout beizhuLayout = (LinearLayout) view1.findViewById(R.id.ll_beizhu);
                    View view2 = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView imageView = (ImageView) view2.findViewById(R.id.iv_img);
                    beizhuLayout.addView(view2);
                    imageViews.add(imageView);
                    // Image names are relative and are prefixed with imageBaseUrl before loading
                    // or being passed to the viewer.
                    imageUrls.add(imageBaseUrl + imgs[i]);
                    if (i + 1 < imgs.length) {
                        View view3 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView imageView3 = (ImageView) view3.findViewById(R.id.iv_img);
                        beizhuLayout.addView(view3);
                        imageViews.add(imageView3);
                        imageUrls.add(imageBaseUrl + imgs[i + 1]);
                    }
                    if (i + 2 < imgs.length) {
                        View view3 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView imageView3 = (ImageView) view3.findViewById(R.id.iv_img);
                        beizhuLayout.addView(view3);
                        imageViews.add(imageView3);
                        imageUrls.add(imageBaseUrl + imgs[i + 2]);
                    }
                    if (i + 3 < imgs.length) {
                        View view3 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView imageView3 = (ImageView) view3.findViewById(R.id.iv_img);
                        beizhuLayout.addView(view3);
                        imageViews.add(imageView3);
                        imageUrls.add(imageBaseUrl + imgs[i + 3]);
                    }
                    remarkImgLayout.addView(view1);
                }
                for (int i = 0; i < imgs.length; i++) {
                    Picasso.with(this)
                            .load(imageBaseUrl + imgs[i])
                            .into(imageViews.get(i));
                    // The tag holds the image's index. The click handler passes it as "ID" so the
                    // viewer opens at the tapped picture within the full imageUrls list.
                    imageViews.get(i).setTag(i);
                    imageViews.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(TakeOrderDetailActivity3.this, PhotoActivity.class);
                            intent.putExtra("imgs", new Gson().toJson(imageUrls));
                            intent.putExtra("ID", ((Integer) v.getTag()).intValue());
                            startActivity(intent);
                        }
                    });
                }
            }
            String phone;
            String name = orderDetail2.data.customer_name;
            phone = orderDetail2.data.phone;
            // The delivery fee row is hidden by default and shown only when
            // is_app_show_delivery_fee is exactly "1".
            deliveryFeeLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(orderDetail2.data.is_app_show_delivery_fee) && orderDetail2.data.is_app_show_delivery_fee.equals("1")) {
                //显示配送费
                deliveryFeeLayout.setVisibility(View.VISIBLE);
                deliveryFeeText.setText(orderDetail2.data.delivery_fee + "元");
            }

            if (TextUtils.isEmpty(orderDetail2.data.memo)) {
                memoLayout.setVisibility(View.GONE);
            }
            // Remark images force the memo block visible even when the memo text is empty. That is
            // why this check comes after the empty-memo hide.
            if (!TextUtils.isEmpty(orderDetail2.data.remarks_images)) {
                memoLayout.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(orderDetail2.data.phone_ext)) {
                customerPhoneText.setText(orderDetail2.data.phone);
                // For status 3, and for a transferred order held by a different courier, the
                // number goes through StringUtils.settingphone instead of being shown raw. phone
                // is kept in step because it is reused for the combined name/phone text later.
                if (orderDetail2.data.order_status.equals("3")) {
                    customerPhoneText.setText(StringUtils.settingphone(orderDetail2.data.phone));
                    phone = StringUtils.settingphone(orderDetail2.data.phone);
                } else {
                    if (orderDetail2.data.transfer_status.equals("1")) {
                        // Only an order whose courier_id is set and differs from self_courier_id
                        // gets the settingphone form here. The courier's own transferred order
                        // keeps the raw phone.
                        if (!TextUtils.isEmpty(orderDetail2.data.courier_id) && !orderDetail2.data.courier_id.equals(orderDetail2.data.self_courier_id)) {
                            customerPhoneText.setText(StringUtils.settingphone(orderDetail2.data.phone));
                            phone = StringUtils.settingphone(orderDetail2.data.phone);
                        }
                    }
                }
            } else {
                // With an extension, the display is "<phone>转<ext>". The same three cases (raw,
                // status 3, another courier's transfer) apply, and only the phone part passes
                // through settingphone.
                customerPhoneText.setText(orderDetail2.data.phone + "转" + orderDetail2.data.phone_ext);
                phone = orderDetail2.data.phone + "转" + orderDetail2.data.phone_ext;
                if (orderDetail2.data.order_status.equals("3")) {
                    customerPhoneText.setText(StringUtils.settingphone(orderDetail2.data.phone) + "转" + orderDetail2.data.phone_ext);
                    phone = StringUtils.settingphone(orderDetail2.data.phone) + "转" + orderDetail2.data.phone_ext;
                } else {
                    if (orderDetail2.data.transfer_status.equals("1")) {
                        if (!TextUtils.isEmpty(orderDetail2.data.courier_id) && !orderDetail2.data.courier_id.equals(orderDetail2.data.self_courier_id)) {
                            customerPhoneText.setText(StringUtils.settingphone(orderDetail2.data.phone) + "转" + orderDetail2.data.phone_ext);
                            phone = StringUtils.settingphone(orderDetail2.data.phone) + "转" + orderDetail2.data.phone_ext;
                        }
                    }
                }
            }
            // The privacy number replaces whatever phone text was chosen above, whether raw,
            // settingphone or with an extension. This happens only when the flag is "1", the
            // number is non-empty and the status is not 3.
            if (!TextUtils.isEmpty(orderDetail2.data.is_show_privacy_phone) && orderDetail2.data.is_show_privacy_phone.equals("1")) {
                if (!TextUtils.isEmpty(orderDetail2.data.privacy_phone) && !orderDetail2.data.order_status.equals("3")) {
                    //使用隐私号码
                    customerPhoneText.setText(orderDetail2.data.privacy_phone);
                    phone = orderDetail2.data.privacy_phone;
                }
            }
            addressText2.setText(orderDetail2.data.address);
            orderId.setText(orderDetail2.data.order_num);
            // A pay type containing "货到付款" labels the amount "应收金额" in red. Any other non-empty
            // pay type labels it "订单金额" in dark grey. An empty pay type hides the amount row.
            if (!TextUtils.isEmpty(orderDetail2.data.pay_type)) {
                if (orderDetail2.data.pay_type.contains("货到付款")) {
                    actionLayout.setVisibility(View.VISIBLE);
                    callImage2.setVisibility(View.VISIBLE);
                    distanceText.setText("应收金额");
                    priceText.setTextColor(Color.RED);
                    callImage2.setImageResource(R.mipmap.icon_huodaofukuan);
                } else {
                    actionLayout.setVisibility(View.VISIBLE);
                    distanceText.setText("订单金额");
                    callImage2.setVisibility(View.VISIBLE);
                    callImage2.setImageResource(R.mipmap.yiwancheng);
                    priceText.setTextColor(Color.parseColor("#333333"));
                }
            } else {
                actionLayout.setVisibility(View.GONE);
                callImage2.setVisibility(View.GONE);
            }

            shopPhoneText.setText(orderDetail2.data.shop_phone);
            double price = Double.parseDouble(orderDetail2.data.price);
            // A price of exactly 0 hides the amount row even if the pay type block above made it
            // visible. Only a non-zero price is shown, prefixed with "¥".
            if (price != 0) {
                priceText.setText("¥" + orderDetail2.data.price);
            } else {
                actionLayout.setVisibility(View.GONE);
                callImage2.setVisibility(View.GONE);
            }
            courierInfoText.setText(orderDetail2.data.courier_name + " " + orderDetail2.data.courier_phone);
            courierTimeText.setText(orderDetail2.data.courier_time);
            pickupTimeText.setText(orderDetail2.data.pickup_time);

            //异常订单
            if (!TextUtils.isEmpty(orderDetail2.data.is_abnormal) && orderDetail2.data.is_abnormal.equals("1")) {
                moreButton.setVisibility(View.GONE);
                abnormalLabelText.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(orderDetail2.data.unusual_type)) {
                    String unusualReasonText = "";
                    // Codes 1 to 6 map to fixed reason text, and code 7 contributes no prefix. Any
                    // free-text unusual_reason is appended directly with no separator, so "1" plus
                    // "电话关机" shows "联系不上顾客电话关机". An unknown code shows only the free text.
                    switch (orderDetail2.data.unusual_type) {
                        case "1":
                            unusualReasonText = "联系不上顾客";
                            break;
                        case "2":
                            unusualReasonText = "顾客拒收";
                            break;
                        case "3":
                            unusualReasonText = "顾客修改地址";
                            break;
                        case "4":
                            unusualReasonText = "顾客定位不准";
                            break;
                        case "5":
                            unusualReasonText = "商户位置不准";
                            break;
                        case "6":
                            unusualReasonText = "封路/配送区域无法进入";
                            break;
                        case "7":
                            unusualReasonText = "";
                            break;
                    }
                    if (!TextUtils.isEmpty(orderDetail2.data.unusual_reason)) {
                        unusualReasonText += orderDetail2.data.unusual_reason;
                        exceptionText.setText(unusualReasonText);
                    } else {
                        exceptionText.setText(unusualReasonText);
                    }

                    exceptionLayout.setVisibility(View.VISIBLE);
                    // The list is emptied before refilling. The click listeners read this field
                    // when tapped, so stale URLs from an earlier bind would otherwise shift the
                    // indexes.
                    unusualImageUrls.clear();
                    if (!TextUtils.isEmpty(orderDetail2.data.unusual_images)) {
                        exceptionImgLayout.setVisibility(View.VISIBLE);
                        System.out.println("测试imgs:" + orderDetail2.data.unusual_images);
                        if (orderDetail2.data.unusual_images.contains(";")) {
                            String[] imgs = orderDetail2.data.unusual_images.split(";");
                            System.out.println("测试imgs:" + imgs.length);
                            // With exactly two ';'-separated names, two views are shown. With
                            // three or more, only the first three are loaded and passed to the
                            // viewer, because there are just three image views.
                            if (imgs.length == 2) {
                                exceptionImage1.setVisibility(View.VISIBLE);
                                exceptionImage2.setVisibility(View.VISIBLE);
                                exceptionImage3.setVisibility(View.GONE);
                                Picasso.with(this).load(imageBaseUrl + imgs[0]).into(exceptionImage1);
                                Picasso.with(this).load(imageBaseUrl + imgs[1]).into(exceptionImage2);

                                unusualImageUrls.add(imageBaseUrl + imgs[0]);
                                unusualImageUrls.add(imageBaseUrl + imgs[1]);
                                exceptionImage1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(TakeOrderDetailActivity3.this, PhotoActivity.class);
                                        intent.putExtra("imgs", JSON.toJSONString(unusualImageUrls));
                                        intent.putExtra("ID", 0);
                                        startActivity(intent);
                                    }
                                });
                                exceptionImage2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(TakeOrderDetailActivity3.this, PhotoActivity.class);
                                        intent.putExtra("imgs", JSON.toJSONString(unusualImageUrls));
                                        intent.putExtra("ID", 1);
                                        startActivity(intent);
                                    }
                                });
                            }
                            if (imgs.length >= 3) {
                                exceptionImage1.setVisibility(View.VISIBLE);
                                exceptionImage2.setVisibility(View.VISIBLE);
                                exceptionImage3.setVisibility(View.VISIBLE);
                                Picasso.with(this).load(imageBaseUrl + imgs[0]).into(exceptionImage1);
                                Picasso.with(this).load(imageBaseUrl + imgs[1]).into(exceptionImage2);
                                Picasso.with(this).load(imageBaseUrl + imgs[2]).into(exceptionImage3);

                                unusualImageUrls.add(imageBaseUrl + imgs[0]);
                                unusualImageUrls.add(imageBaseUrl + imgs[1]);
                                unusualImageUrls.add(imageBaseUrl + imgs[2]);
                                exceptionImage1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(TakeOrderDetailActivity3.this, PhotoActivity.class);
                                        intent.putExtra("imgs", JSON.toJSONString(unusualImageUrls));
                                        intent.putExtra("ID", 0);
                                        startActivity(intent);
                                    }
                                });
                                exceptionImage2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(TakeOrderDetailActivity3.this, PhotoActivity.class);
                                        intent.putExtra("imgs", JSON.toJSONString(unusualImageUrls));
                                        intent.putExtra("ID", 1);
                                        startActivity(intent);
                                    }
                                });
                                exceptionImage3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(TakeOrderDetailActivity3.this, PhotoActivity.class);
                                        intent.putExtra("imgs", JSON.toJSONString(unusualImageUrls));
                                        intent.putExtra("ID", 2);
                                        startActivity(intent);
                                    }
                                });
                            }
                        } else {
                            // Without ';' the whole string is one image name. Its click handler
                            // builds a one-element list, so the viewer index is always 0.
                            Picasso.with(this).load(imageBaseUrl + orderDetail2.data.unusual_images).into(exceptionImage1);
                            exceptionImage1.setVisibility(View.VISIBLE);
                            exceptionImage2.setVisibility(View.GONE);
                            exceptionImage3.setVisibility(View.GONE);
                            exceptionImage1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ArrayList<String> imgs = new ArrayList<>();
                                    imgs.add(imageBaseUrl + orderDetail2.data.unusual_images);
                                    Intent intent = new Intent(TakeOrderDetailActivity3.this, PhotoActivity.class);
                                    intent.putExtra("imgs", JSON.toJSONString(imgs));
                                    intent.putExtra("ID", 0);
                                    startActivity(intent);
                                }
                            });
                        }

                    } else {
                        exceptionImgLayout.setVisibility(View.GONE);
                    }

                }

            }

            // 订单附加字段
            ArrayList<OrderDetailResponse2.OrderDetailInfo.Fild> fildArrayList = orderDetail2.data.order_field;
            // A null or empty order_field list hides the extra-field block. Otherwise the rows are
            // rebuilt, showing "name:value", or just the name when the value is empty.
            if (fildArrayList == null) {
                bottomActionLayout.setVisibility(View.GONE);
            } else if (fildArrayList.size() == 0) {
                bottomActionLayout.setVisibility(View.GONE);
            } else {
                bottomActionLayout.setVisibility(View.VISIBLE);
                buttonLayout.removeAllViews();
                for (int i = 0; i < orderDetail2.data.order_field.size(); i++) {
                    OrderDetailResponse2.OrderDetailInfo.Fild fild = orderDetail2.data.order_field.get(i);
                    View view = View.inflate(this, R.layout.itme_order_detail3, null);
                    TextView tvInfo = view.findViewById(R.id.tv_info);
                    if (TextUtils.isEmpty(fild.value)) {
                        tvInfo.setText(fild.name);
                    } else {
                        tvInfo.setText(fild.name + ":" + fild.value);
                    }
                    buttonLayout.addView(view);
                }
            }

            //平台来源  美团  饿了么  乐外卖  智铺子  抖音
            if (orderDetail2.data.from_type.contains("美团")) {
                callImage.setImageResource(R.mipmap.meituan);
            } else if (orderDetail2.data.from_type.contains("饿了么")) {
                callImage.setImageResource(R.mipmap.eleme);
            } else if (orderDetail2.data.from_type.contains("乐外卖") || orderDetail2.data.from_type.contains("后台新建")) {
                callImage.setImageResource(R.mipmap.lewaimai_logo);
            } else if (orderDetail2.data.from_type.contains("智铺子")) {
                callImage.setImageResource(R.mipmap.zhipuzilogo);
            } else if (orderDetail2.data.from_type.contains("抖音")) {
                callImage.setImageResource(R.mipmap.douyinlogo);
            } else {
                callImage.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(orderDetail2.data.restaurant_number)) {
                restaurantNumberText.setText("#" + orderDetail2.data.restaurant_number);
            } else {
                restaurantNumberText.setText("");
            }

            //是否显示功能按钮
            if (orderDetail2.data.order_status.equals("4") || orderDetail2.data.order_status.equals("5") || orderDetail2.data.order_status.equals("6")) {
                actionButtonView.setVisibility(View.VISIBLE);
            }
            contentLayout.setVisibility(View.VISIBLE);

            if (orderDetail2.data.order_status.equals("7") || orderDetail2.data.order_status.equals("8") || orderDetail2.data.order_status.equals("9") || orderDetail2.data.order_status.equals("10") || orderDetail2.data.order_status.equals("11") || orderDetail2.data.order_status.equals("12")) {//完成状态隐藏按钮
                actionButtonView.setVisibility(View.GONE);
            }

            //是否显示功能按钮内容
            if (orderDetail2.data.order_status.equals("4") || orderDetail2.data.order_status.equals("5") || orderDetail2.data.order_status.equals("6")) {
                // The label follows the stage: 4 gives "已到店", 5 gives "确认取货" and 6 gives "确认送达".
                // When distribute_type is not "12" and delivery_status is "0", the label becomes
                // "收到" instead, whatever the stage.
                if ("4".equals(orderDetail2.data.order_status)) {
                    primaryActionButton.setText("已到店");
                } else if ("5".equals(orderDetail2.data.order_status)) {
                    primaryActionButton.setText("确认取货");
                } else {
                    primaryActionButton.setText("确认送达");
                }
                if (!"12".equals(orderDetail2.data.distribute_type)) {
                    if ("0".equals(orderDetail2.data.delivery_status)) {
                        primaryActionButton.setText("收到");
                    }
                }
            }


            //是否显示底部按钮
            arriveButton.setVisibility(View.GONE);
            cancelTimeLayout.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
            cabinetLayout.setVisibility(View.GONE);
            cabinetStatusLayout.setVisibility(View.GONE);
            cancelledCabinetText.setVisibility(View.GONE);
            cancelStorageText.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            deliveredLayout.setVisibility(View.GONE);

            if (orderDetail2.data.order_status.equals("3")) {
                //3（待抢单）
                orderStatusText.setText("待抢单");
                // The grab button shows for status 3 only when is_dispatcher_rush_orders is empty
                // or "0".
                if (!TextUtils.isEmpty(orderDetail2.data.is_dispatcher_rush_orders) && !orderDetail2.data.is_dispatcher_rush_orders.equals("0")) {
                    arriveButton.setVisibility(View.GONE);
                } else {
                    arriveButton.setVisibility(View.VISIBLE);
                }
                cancelOrderLayout.setVisibility(View.GONE);
                courierTimeLayout.setVisibility(View.GONE);
                navLayout.setVisibility(View.GONE);
            } else if (orderDetail2.data.order_status.equals("4")) {
                //4（待到店）
                orderStatusText.setText("待到店");
                cancelOrderLayout.setVisibility(View.VISIBLE);
                courierTimeLayout.setVisibility(View.VISIBLE);
                navLayout.setVisibility(View.GONE);

            } else if (orderDetail2.data.order_status.equals("5")) {
                //5（待取货）
                orderStatusText.setText("待取货");
                cancelOrderLayout.setVisibility(View.VISIBLE);
                courierTimeLayout.setVisibility(View.VISIBLE);
                navLayout.setVisibility(View.GONE);

            } else if (orderDetail2.data.order_status.equals("6")) {
                //6（待送达）
                orderStatusText.setText("待送达");
                cancelOrderLayout.setVisibility(View.VISIBLE);
                courierTimeLayout.setVisibility(View.VISIBLE);
                navLayout.setVisibility(View.VISIBLE);
                // For status 6, the cabinet button appears for cabinet_type "1" or "2" and is
                // hidden for "3". For an empty or other type it appears only when area_is_cabinet
                // is "1".
                if (TextUtils.isEmpty(orderDetail2.data.cabinet_type)) {
                    if (!TextUtils.isEmpty(orderDetail2.data.area_is_cabinet) && orderDetail2.data.area_is_cabinet.equals("1")) {
                        actionButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (orderDetail2.data.cabinet_type.equals("1")) {
                        actionButton.setVisibility(View.VISIBLE);
                    } else if (orderDetail2.data.cabinet_type.equals("2")) {
                        actionButton.setVisibility(View.VISIBLE);
                    } else if (orderDetail2.data.cabinet_type.equals("3")) {
                        actionButton.setVisibility(View.GONE);
                    } else {
                        if (!TextUtils.isEmpty(orderDetail2.data.area_is_cabinet) && orderDetail2.data.area_is_cabinet.equals("1")) {
                            actionButton.setVisibility(View.VISIBLE);
                        }
                    }
                }

            } else if (orderDetail2.data.order_status.equals("7")) {
                // 已送达
                orderStatusText.setText("已送达");
                cancelOrderLayout.setVisibility(View.VISIBLE);
                courierTimeLayout.setVisibility(View.VISIBLE);
                navLayout.setVisibility(View.VISIBLE);
                deliveredLayout.setVisibility(View.VISIBLE);
                deliveredTimeText.setText(orderDetail2.data.delivered_time);

            } else if (orderDetail2.data.order_status.equals("8") || orderDetail2.data.order_status.equals("11") || orderDetail2.data.order_status.equals("12")) {
                //8（成功）/ 11（已送达）/ 12（已交付）
                cancelOrderLayout.setVisibility(View.VISIBLE);
                courierTimeLayout.setVisibility(View.VISIBLE);
                navLayout.setVisibility(View.VISIBLE);
                deliveredLayout.setVisibility(View.VISIBLE);
                deliveredTimeText.setText(orderDetail2.data.delivered_time);
                // The completion-time row is shown for 8, 11 and 12, then hidden again for 11 and
                // 12, so only status 8 (成功) shows it.
                cancelTimeLayout.setVisibility(View.VISIBLE);
                cancelTimeLabel.setText("完成时间：");
                completeDate.setText(orderDetail.complete_date);
                if (orderDetail2.data.order_status.equals("8")) {
                    orderStatusText.setText("成功");
                } else if (orderDetail2.data.order_status.equals("11")) {
                    orderStatusText.setText("已送达");
                    cancelTimeLayout.setVisibility(View.GONE);
                } else {
                    orderStatusText.setText("已交付");
                    cancelTimeLayout.setVisibility(View.GONE);
                    // Status 12 shows the delivered date only when one is present.
                    if (!TextUtils.isEmpty(orderDetail2.data.delivered_date)) {
                        deliveredDateLayout.setVisibility(View.VISIBLE);
                        deliveredDateText.setText(orderDetail2.data.delivered_date);
                    }

                }


                // 判断实际存餐类型
                if (TextUtils.isEmpty(orderDetail2.data.actual_cabinet_type)) {
                    if (!TextUtils.isEmpty(orderDetail2.data.is_cabinet) && orderDetail2.data.is_cabinet.equals("1")) {
                        // 显示存餐信息
                        if (!TextUtils.isEmpty(orderDetail2.data.cabinet_info)) {
                            //存餐信息
                            cabinetLayout.setVisibility(View.VISIBLE);
                            actionButton.setVisibility(View.GONE);
                            actionButtonView.setVisibility(View.GONE);
                            OrderDetailResponse2.OrderDetailInfo.CabinetInfo cabinetInfo = new Gson().fromJson(orderDetail2.data.cabinet_info, OrderDetailResponse2.OrderDetailInfo.CabinetInfo.class);
                            cabinetAddressText.setText(cabinetInfo.cabinet_address);
                            String cell_no = "";
                            if (!TextUtils.isEmpty(cabinetInfo.cell_no)) {
                                if (cabinetInfo.cell_no.contains(",")) {
                                    // Several cells are joined with "、" and followed by "号门". For
                                    // example, "3,5" becomes "3、5号门". A single cell gives "3号门",
                                    // and no cell leaves the brackets empty.
                                    String[] cells = cabinetInfo.cell_no.split(",");
                                    for (int i = 0; i < cells.length; i++) {
                                        cell_no += (cells[i] + "、");
                                    }
                                    if (cell_no.endsWith("、")) {
                                        cell_no = cell_no.substring(0, cell_no.length() - 1);
                                    }
                                    cell_no += "号门";
                                } else {
                                    cell_no = cabinetInfo.cell_no + "号门";
                                }
                            }

                            cabinetNameText.setText(cabinetInfo.cabinet_name + "（" + cell_no + "）");
                            if (!TextUtils.isEmpty(cabinetInfo.code)) {
                                // Codes longer than two characters show only the first and last
                                // character around four stars, so "123456" becomes "1****6". Codes
                                // of one or two characters are shown as they are.
                                if (cabinetInfo.code.length() > 2) {
                                    cabinetCodeText.setText("" + cabinetInfo.code.charAt(0) + "****" + cabinetInfo.code.charAt(cabinetInfo.code.length() - 1));
                                } else {
                                    cabinetCodeText.setText(cabinetInfo.code);
                                }
                            } else {
                                cabinetCodeText.setText("");
                            }

                            // The cancel rows are hidden first so that only the branch for the
                            // current cabinet status turns them back on.
                            cancelDateLayout.setVisibility(View.GONE);
                            cancelReasonLayout.setVisibility(View.GONE);
                            cancelInfoLayout.setVisibility(View.GONE);


                            // In cabinet status 0 (未存餐), the action bar comes back with only
                            // actionButton, the primary button hidden. Status 1 offers cancel
                            // storage. Status 2 shows the courier, the cancel time and the reason.
                            // Status 3 shows the pick-up time.
                            if (cabinetInfo.status.equals("0")) {
                                cabinetStatusText.setText("未存餐");
                                actionButtonView.setVisibility(View.VISIBLE);
                                primaryActionButton.setVisibility(View.GONE);
                                actionButton.setVisibility(View.VISIBLE);
                            } else if (cabinetInfo.status.equals("1")) {
                                cabinetStatusText.setText("未取餐");
                                cabinetStatusLayout.setVisibility(View.VISIBLE);
                                cancelStorageText.setVisibility(View.VISIBLE);
                            } else if (cabinetInfo.status.equals("2")) {
                                cabinetStatusText.setText("已取消存餐");
                                cabinetStatusLayout.setVisibility(View.VISIBLE);
                                cancelledCabinetText.setVisibility(View.VISIBLE);
                                cancelInfoLayout.setVisibility(View.VISIBLE);
                                cabinetCourierText.setText(orderDetail2.data.courier_name + " " + orderDetail2.data.courier_phone);

                                cancelDateLayout.setVisibility(View.VISIBLE);
                                cabinetTimeLabel.setText("取消时间：");
                                cabinetTimeText.setText(cabinetInfo.cancel_date);

                                cancelReasonLayout.setVisibility(View.VISIBLE);
                                cancelReasonText.setText(cabinetInfo.cancel_reason);

                            } else if (cabinetInfo.status.equals("3")) {
                                cancelDateLayout.setVisibility(View.VISIBLE);
                                cabinetTimeLabel.setText("取餐时间：");
                                cabinetTimeText.setText(cabinetInfo.complete_date);
                                cabinetStatusText.setText("已取餐");
                            }
                        }
                    }

                } else if (orderDetail2.data.actual_cabinet_type.equals("1") || orderDetail2.data.actual_cabinet_type.equals("0")) {
                    // 显示存餐信息
                    if (!TextUtils.isEmpty(orderDetail2.data.is_cabinet) && orderDetail2.data.is_cabinet.equals("1")) {
                        // 显示存餐信息
                        if (!TextUtils.isEmpty(orderDetail2.data.cabinet_info)) {
                            //存餐信息
                            cabinetLayout.setVisibility(View.VISIBLE);
                            actionButton.setVisibility(View.GONE);
                            actionButtonView.setVisibility(View.GONE);
                            OrderDetailResponse2.OrderDetailInfo.CabinetInfo cabinetInfo = new Gson().fromJson(orderDetail2.data.cabinet_info, OrderDetailResponse2.OrderDetailInfo.CabinetInfo.class);
                            cabinetAddressText.setText(cabinetInfo.cabinet_address);
                            String cell_no = "";
                            if (!TextUtils.isEmpty(cabinetInfo.cell_no)) {
                                if (cabinetInfo.cell_no.contains(",")) {
                                    String[] cells = cabinetInfo.cell_no.split(",");
                                    for (int i = 0; i < cells.length; i++) {
                                        cell_no += (cells[i] + "、");
                                    }
                                    if (cell_no.endsWith("、")) {
                                        cell_no = cell_no.substring(0, cell_no.length() - 1);
                                    }
                                    cell_no += "号门";
                                } else {
                                    cell_no = cabinetInfo.cell_no + "号门";
                                }
                            }

                            cabinetNameText.setText(cabinetInfo.cabinet_name + "（" + cell_no + "）");
                            if (!TextUtils.isEmpty(cabinetInfo.code)) {
                                if (cabinetInfo.code.length() > 2) {
                                    cabinetCodeText.setText("" + cabinetInfo.code.charAt(0) + "****" + cabinetInfo.code.charAt(cabinetInfo.code.length() - 1));
                                } else {
                                    cabinetCodeText.setText(cabinetInfo.code);
                                }
                            } else {
                                cabinetCodeText.setText("");
                            }

                            cancelDateLayout.setVisibility(View.GONE);
                            cancelReasonLayout.setVisibility(View.GONE);
                            cancelInfoLayout.setVisibility(View.GONE);


                            if (cabinetInfo.status.equals("0")) {
                                cabinetStatusText.setText("未存餐");
                                actionButtonView.setVisibility(View.VISIBLE);
                                primaryActionButton.setVisibility(View.GONE);
                                actionButton.setVisibility(View.VISIBLE);

                            } else if (cabinetInfo.status.equals("1")) {
                                cabinetStatusText.setText("未取餐");
                                cabinetStatusLayout.setVisibility(View.VISIBLE);
                                cancelStorageText.setVisibility(View.VISIBLE);
                            } else if (cabinetInfo.status.equals("2")) {
                                cabinetStatusText.setText("已取消存餐");
                                cabinetStatusLayout.setVisibility(View.VISIBLE);
                                cancelledCabinetText.setVisibility(View.VISIBLE);
                                cancelInfoLayout.setVisibility(View.VISIBLE);
                                cabinetCourierText.setText(orderDetail2.data.courier_name + " " + orderDetail2.data.courier_phone);

                                cancelDateLayout.setVisibility(View.VISIBLE);
                                cabinetTimeLabel.setText("取消时间：");
                                cabinetTimeText.setText(cabinetInfo.cancel_date);

                                cancelReasonLayout.setVisibility(View.VISIBLE);
                                cancelReasonText.setText(cabinetInfo.cancel_reason);

                            } else if (cabinetInfo.status.equals("3")) {
                                cancelDateLayout.setVisibility(View.VISIBLE);
                                cabinetTimeLabel.setText("取餐时间：");
                                cabinetTimeText.setText(cabinetInfo.complete_date);
                                cabinetStatusText.setText("已取餐");
                            }
                        }
                    }
                } else if (orderDetail2.data.actual_cabinet_type.equals("2")) {
                    actionButtonView.setVisibility(View.GONE);
                    detailLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(orderDetail2.data.fixed_station)) {
                        OrderDetailResponse2.OrderDetailInfo.FixedStation station = new Gson().fromJson(orderDetail2.data.fixed_station, OrderDetailResponse2.OrderDetailInfo.FixedStation.class);
                        selfAddressText.setText(station.address);
                        selfStationText.setText(station.name);
                        selfContactText.setText(station.username + " " + station.phone);
                    }
                } else if (orderDetail2.data.actual_cabinet_type.equals("3")) {
                    actionButtonView.setVisibility(View.GONE);
                }

            } else if (orderDetail2.data.order_status.equals("9")) {
                orderStatusText.setText("失败");

                // For failed (9) and cancelled (10) orders, the courier, courier time and pickup
                // rows appear only when their data exists. The complete_date is shown under the
                // "取消时间：" label.
                if (TextUtils.isEmpty(orderDetail2.data.courier_name) && TextUtils.isEmpty(orderDetail2.data.courier_phone)) {
                    cancelOrderLayout.setVisibility(View.GONE);
                } else {
                    cancelOrderLayout.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(orderDetail2.data.courier_time)) {
                    courierTimeLayout.setVisibility(View.GONE);
                } else {
                    courierTimeLayout.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(orderDetail2.data.pickup_time)) {
                    navLayout.setVisibility(View.GONE);
                } else {
                    navLayout.setVisibility(View.VISIBLE);
                }
                cancelTimeLayout.setVisibility(View.VISIBLE);
                cancelTimeLabel.setText("取消时间：");
                completeDate.setText(orderDetail.complete_date);
                if (TextUtils.isEmpty(orderDetail.failed_reason)) {
                    failedReasonLayout.setVisibility(View.GONE);
                } else {
                    failedReasonLayout.setVisibility(View.VISIBLE);
                    failedReasonText.setText(orderDetail.failed_reason);
                }
            } else if (orderDetail2.data.order_status.equals("10")) {
                orderStatusText.setText("已取消");

                if (TextUtils.isEmpty(orderDetail2.data.courier_name) && TextUtils.isEmpty(orderDetail2.data.courier_phone)) {
                    cancelOrderLayout.setVisibility(View.GONE);
                } else {
                    cancelOrderLayout.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(orderDetail2.data.courier_time)) {
                    courierTimeLayout.setVisibility(View.GONE);
                } else {
                    courierTimeLayout.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(orderDetail2.data.pickup_time)) {
                    navLayout.setVisibility(View.GONE);
                } else {
                    navLayout.setVisibility(View.VISIBLE);
                }
                cancelTimeLayout.setVisibility(View.VISIBLE);
                cancelTimeLabel.setText("取消时间：");
                completeDate.setText(orderDetail.complete_date);
                if (TextUtils.isEmpty(orderDetail.failed_reason)) {
                    failedReasonLayout.setVisibility(View.GONE);
                } else {
                    failedReasonLayout.setVisibility(View.VISIBLE);
                    failedReasonText.setText(orderDetail.failed_reason);
                }

            }

            // The transfer views are reset before the checks below, which may show them again.
            transferTipText.setVisibility(View.GONE);
            backImage.setVisibility(View.GONE);
            transferReasonText.setVisibility(View.GONE);
            // For statuses 3 to 5, a transfer request ("1") on the courier's own order hides all
            // actions and shows the tip. On another courier's order it shows the grab button and
            // the back image, plus the reason when one is given. Orders without a courier_id are
            // skipped.
            if("3".equals(orderDetail2.data.order_status) || "4".equals(orderDetail2.data.order_status)
                ||"5".equals(orderDetail2.data.order_status)){
                if(!TextUtils.isEmpty(orderDetail2.data.courier_id)){
                    if(orderDetail2.data.self_courier_id.equals(orderDetail2.data.courier_id)){
                       //我的单
                        if(orderDetail2.data.transfer_status.equals("1")){
                            //转单求助
                            arriveButton.setVisibility(View.GONE);
                            actionButtonView.setVisibility(View.GONE);
                            transferTipText.setVisibility(View.VISIBLE);
                        }
                    }else{
                        //他人的转单求助
                        if(orderDetail2.data.transfer_status.equals("1")){
                            actionButtonView.setVisibility(View.GONE);
                            arriveButton.setVisibility(View.VISIBLE);
                            backImage.setVisibility(View.VISIBLE);
                            if(!TextUtils.isEmpty(orderDetail2.data.transfer_reason)){
                                transferReasonText.setVisibility(View.VISIBLE);
                                transferReasonText.setText("转单理由："+orderDetail2.data.transfer_reason);
                            }
                        }
                    }
                }
            }

            // Status 6 applies the same own/other transfer rule. It is handled separately because
            // only the states above compare courier_id as a non-empty value first.
            if ("6".equals(orderDetail2.data.order_status)) {
                if (orderDetail2.data.transfer_status.equals("1")) {
                    //转单中
                    if (orderDetail2.data.self_courier_id.equals(orderDetail2.data.courier_id)) {
                        //我的单
                        if (orderDetail2.data.transfer_status.equals("1")) {
                            //转单求助
                            arriveButton.setVisibility(View.GONE);
                            actionButtonView.setVisibility(View.GONE);
                            transferTipText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        //他人的转单求助
                        if (orderDetail2.data.transfer_status.equals("1")) {
                            actionButtonView.setVisibility(View.GONE);
                            arriveButton.setVisibility(View.VISIBLE);
                            backImage.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(orderDetail2.data.transfer_reason)) {
                                transferReasonText.setVisibility(View.VISIBLE);
                                transferReasonText.setText("转单理由：" + orderDetail2.data.transfer_reason);
                            }
                        }
                    }
                }
            }

            // A transfer in progress replaces the status text chosen in the branches above with
            // "转单求助".
            if (orderDetail2.data.transfer_status.equals("1")) {
                orderStatusText.setText("转单求助");
            }
            // The transfer marker is hidden for transfer_status 0, 3 and 4 and shown for every
            // other value.
            if(orderDetail2.data.transfer_status.equals("0") || orderDetail2.data.transfer_status.equals("3") || orderDetail2.data.transfer_status.equals("4")){
                isTransText.setVisibility(View.GONE);
            }else{
                isTransText.setVisibility(View.VISIBLE);
            }

            //判断转单状态
            if ("3".equals(orderDetail2.data.transfer_status)) {
                transferFailLayout.setVisibility(View.VISIBLE);
                actionButtonView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(orderDetail2.data.courier_id)) {
                    if (!orderDetail2.data.courier_id.equals(orderDetail2.data.self_courier_id)) {
                        //非自己的单
                        transferFailLayout.setVisibility(View.GONE);
                        transferTipText.setText("转单已结束，无法抢单");
                        transferTipText.setVisibility(View.VISIBLE);
                        arriveButton.setVisibility(View.GONE);
                        actionButtonView.setVisibility(View.GONE);
                    }
                }

            } else if ("4".equals(orderDetail2.data.transfer_status)) {
                transferFailLayout.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(orderDetail2.data.courier_id)) {
                    if (!orderDetail2.data.courier_id.equals(orderDetail2.data.self_courier_id)) {
                        //非自己的单
                        transferFailLayout.setVisibility(View.GONE);
                        transferTipText.setText("您没有权限查看该订单");
                        transferTipText.setVisibility(View.VISIBLE);
                        arriveButton.setVisibility(View.GONE);
                        actionButtonView.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.GONE);
                        UIUtils.showToastSafe("您没有权限查看该订单");
                    }
                }
            } else {
                transferFailLayout.setVisibility(View.GONE);
            }

            footerText.setVisibility(View.VISIBLE);
            // 完成超过两天的订单隐藏顾客信息
            try {
                if (!TextUtils.isEmpty(orderDetail2.data.complete_date)) {
                    Date compeleteDate = df.parse(orderDetail2.data.complete_date);
                    Date nowDate = new Date();
                    // The divisor is two days in milliseconds (172,800,000), so integer division
                    // yields 0 until 48 hours have passed. For example, 47 hours gives 0 and 49
                    // hours gives 1. A completion date in the future gives a negative difference
                    // and a quotient of 0 or less, so nothing is masked.
                    if ((nowDate.getTime() - compeleteDate.getTime()) / (1000 * 60 * 60 * 24 * 2) >= 1) {
                        // 部分隐藏姓名
                        if (!TextUtils.isEmpty(orderDetail2.data.customer_name)) {
                            name = orderDetail2.data.customer_name.charAt(0) + "";
                            // The loop adds one star per remaining character, but stops after two
                            // because of i != 2. "张三" becomes "张*", and "欧阳娜娜" becomes "欧**", so a
                            // long name never shows more than three characters.
                            for (int i = 0; i < orderDetail2.data.customer_name.length() - 1 && i != 2; i++) {
                                name += "*";
                            }
                            customerName.setText(name);
                        } else {
                            customerName.setText("");
                            name = "";
                        }

                        // 部分隐藏电话号码
                        if (!TextUtils.isEmpty(orderDetail2.data.phone)) {
                            if (orderDetail2.data.phone.length() > 3) {
                                // Only the first three digits are kept and every other digit
                                // becomes a star. "13812345678" becomes "138********". A phone of
                                // three characters or fewer is shown unchanged.
                                phone = orderDetail2.data.phone.substring(0, 3) + "";
                                for (int i = 0; i < orderDetail2.data.phone.length() - 3; i++) {
                                    phone += "*";
                                }
                                customerPhoneText.setText(phone + "");
                            } else {
                                phone = orderDetail2.data.phone + "";
                                customerPhoneText.setText(phone + "");
                            }
                        } else {
                            customerPhoneText.setText("");
                            phone = "";
                        }

                        // 部分隐藏地址
                        if (!TextUtils.isEmpty(orderDetail2.data.address)) {
                            // Same rule as the phone: the first three characters stay and the rest
                            // become stars. An address of three characters or fewer gets "***"
                            // appended, so it still reads as masked.
                            if (orderDetail2.data.address.length() > 3) {
                                String address = orderDetail2.data.address.substring(0, 3) + "";
                                for (int i = 0; i < orderDetail2.data.address.length() - 3; i++) {
                                    address += "*";
                                }
                                addressText2.setText(address);
                                maskedAddressText.setText(address);
                            } else {
                                addressText2.setText(orderDetail2.data.address + "***");
                                maskedAddressText.setText(orderDetail2.data.address + "***");
                            }
                        } else {
                            // With an empty address only addressText2 is cleared.
                            // maskedAddressText keeps whatever it held before.
                            addressText2.setText("");
                        }
                        // Once an order is old enough to be masked, the call buttons and the
                        // customer route are hidden as well. That way the masked phone and address
                        // cannot be dialled or navigated to.
                        callPhoneView.setVisibility(View.GONE);
                        callShopPhoneView.setVisibility(View.GONE);
                        customerRouteLayout.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
            }

            // This runs after the masking block on purpose. name and phone hold either the raw,
            // settingphone, privacy or masked values chosen above. Moving this line earlier would
            // show unmasked data once the two-day rule applies.
            customerName.setText(name + " " + phone);
            customerInfoText.setText(name + " " + phone);

            // This check runs after the name and phone text has been written. It can therefore
            // replace customerInfoText with the hidden-privacy notice when privacy numbers are
            // enabled but none came back. Status 3 (待抢单) is exempt.
            if (!TextUtils.isEmpty(orderDetail2.data.is_show_privacy_phone) && orderDetail2.data.is_show_privacy_phone.equals("1")) {
                //未返回隐私号码时隐藏顾客信息
                if (TextUtils.isEmpty(orderDetail2.data.privacy_phone)) {
                    if (!orderDetail2.data.order_status.equals("3")) {
                        customerInfoText.setText("为保护客户隐私电话已隐藏不可拨打");
                        maskedAddressText.setText("为保护客户隐私地址已隐藏");
                        callPhoneView.setVisibility(View.GONE);
                        callShopPhoneView.setVisibility(View.GONE);
                        customerRouteLayout.setVisibility(View.GONE);
                    }
                }
            }

            // For status 3 with dispatcher rush enabled, this replaces the text written above with
            // the name plus StringUtils.getEndphone of the raw phone. It also removes call and
            // route actions, so it must stay after lines 1084 and 1087.
            if (orderDetail2.data.order_status.equals("3") && !TextUtils.isEmpty(orderDetail2.data.is_dispatcher_rush_orders) && !orderDetail2.data.is_dispatcher_rush_orders.equals("0")) {
                customerName.setText(name + " " + StringUtils.getEndphone(orderDetail2.data.phone));
                customerInfoText.setText(name + " " + StringUtils.getEndphone(orderDetail2.data.phone));
                callPhoneView.setVisibility(View.GONE);
                callShopPhoneView.setVisibility(View.GONE);
                customerRouteLayout.setVisibility(View.GONE);
            }
            
            deliveredPhotoIcon.setVisibility(View.GONE);
            // The photo-loading flag is reset on every bind. The delivered photo icon appears only
            // when delivered_img is present.
            isPhotoLoading = false;
            if (!TextUtils.isEmpty(orderDetail2.data.delivered_img)) {
                deliveredPhotoIcon.setVisibility(View.VISIBLE);
                // A value starting with "http" is loaded as given. Anything else is treated as a
                // relative name and prefixed with imageBaseUrl.
                if (orderDetail2.data.delivered_img.startsWith("http")) {
                    Picasso.with(this)
                            .load(orderDetail2.data.delivered_img)
                            .s()
                            .into(deliveredImageView);
                } else {
                    Picasso.with(this)
                            .load(imageBaseUrl + orderDetail2.data.delivered_img)
                            .s()
                            .into(deliveredImageView);
                }
            }
            
            // These views are handed to the drawer layout as its check views and then refreshed.
            // This must come last, because the visibility changes above decide their final state.
            ArrayList<View> checkViews = new ArrayList<>();
            checkViews.add(needCheckLayout);
            checkViews.add(customerRouteLayout);
            checkViews.add(shopRouteLayout);
            checkViews.add(dividerView);
            checkViews.add(callPhoneView);
            drawerLayout.setCheckView(checkViews);
            
            updateCheckViews();
        }
    }

}
