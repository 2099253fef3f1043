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
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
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

public class TakeOrderDetailActivity4 extends BaseActivity implements AMapLocationListener, AMap.OnMapLoadedListener, LocationSource {

    private static final int ACTION_ONE = 0x01;
    private static final int POLL_DELAY_MILLIS = 2000;
    private static final int ACTION_EIGHTEEN = 0x12;
    private static final int MARK_GALLERY_PICK = 5;

    private TextView courierText;
    private LinearLayout exceptionImgLayout;
    private ImageView exceptionImg1;
    private LinearLayout courierLayout;
    private ImageView exceptionImg2;
    private LinearLayout courierTimeLayout;
    private ImageView exceptionImg3;
    private OrderDetailResponse2.OrderDetailInfo orderDetail;
    private TextView courierTimeText;
    private Button btnPrimaryAction;
    private LinearLayout pickupTimeLayout;
    private LinearLayout deliveredDateLayout;
    private TextView pickupTimeText;
    private TextView deliveredDateText;
    private LoadingDialog loadingDialog;
    private LinearLayout priceLayout;
    private Button grabOrderButton;
    private int maxSlideHeight;
    private TextView deliveryDateText;
    private LinearLayout completeTimeLayout;
    private TextView completeTimeLabel;
    private MyLinearLayout slideLayout;
    private TextView completeTimeText;
    private TextView orderDateText;
    private LinearLayout failedReasonLayout;
    private LinearLayout headerLayout;
    private TextView failedReasonText;
    private RelativeLayout mapContainer;
    private LinearLayout orderItemsLayout;
    private TextView daiText;
    private TextView shopName;
    private LinearLayout memoLayout;
    private TextView shopAddressText;
    private TextView memoText;
    private TextView customerName;
    private LinearLayout remarkImagesLayout;
    private TextView customerPhone;
    private LinearLayout remarkImagesContainer;
    private TextView addressText;
    private LinearLayout orderFieldContainer;
    private TextView orderNumText;
    private LinearLayout orderFieldLayout;
    private TextView transferNoticeText;
    private TextView shopPhoneText;
    private TextView transferReasonText;
    private TextureMapView mapView;
    private LinearLayout transferLayout;
    private ImageView transferImage;
    private TextView payLabelText;
    private LinearLayout cabinetActionLayout;
    private LinearLayout deliveryFeeLayout;
    private LinearLayout deliveredTimeLayout;
    private TextView deliveryFeeText;
    private LinearLayout cabinetLayout;
    private TextView cabinetAddressText;
    private TextView cabinetNameText;
    private TextView deliveredTimeText;
    private TextView pickupCodeText;
    private TextView cabinetStatusText;
    private ImageView deliveredImage;
    private TextView cancelCuncan;
    private ImageView deliveredImageIcon;
    private View actionButtonView;
    private TextView cancelledText;
    private View callShopPhoneView;
    private Button cabinetButton;
    private View callPhoneView;
    private LinearLayout cancelReasonLayout;
    private Button actionButton;
    private TextView cancelReasonText;
    private LinearLayout cabinetTimeLayout;
    private TextView priceText;
    private TextView cabinetTimeLabel;
    private TextView cabinetTimeText;
    private LinearLayout cancelCourierLayout;
    private TextView cancelCourierText;
    private LinearLayout bottomLayout;
    private LinearLayout stationLayout;
    private TextView stationAddressText;
    private SlideDrawerHelper slideDrawerHelper;
    private View noticeView;
    private TextView stationNameText;
    private TextView nameAndPhoneText;
    private OrderDetailResponse2 orderResponse;
    private TextView stationContactText;
    private TextView maskedAddressText;
    private ImageView platformLogo;
    private Button abnormalButton;
    private LinearLayout customerRouteLayout;
    private TextView restaurantNumberText;
    private TextView transferTagText;
    private LinearLayout hiddenPhoneLayout;
    private TextView statusText;
    private TextView abnormalText;
    private ImageView payTypeImage;
    private LinearLayout abnormalLayout;
    private TextView payType;
    private TextView abnormalReasonText;
    private String imageBaseUrl = "http://img.cdn.example";
    private boolean imageLoaded = false;
    private ArrayList<String> imageUrls = new ArrayList<>();
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Fills every view from orderResponse.data; renders nothing when data is null. It runs in a
     * fixed order: the base fields first, then the status-specific blocks, then the transfer,
     * masking and privacy rules. Each later step may overwrite text or visibility set by an
     * earlier one, so moving a block changes what the user finally sees.
     */
    private void renderOrderDetail() {
        orderDetail = orderResponse.data;
        if (orderDetail != null) {
            if (orderDetail.order_date != null) orderDateText.setText(orderDetail.order_date);
            // Statuses 7 to 10 get a drawer with three heights: 135dp, half of maxSlideHeight and
            // all of maxSlideHeight. The map is hidden and the drawer is locked against moving, so
            // only the detail panel shows.
            if (orderResponse.data.order_status.equals("7") || orderResponse.data.order_status.equals("8") || orderResponse.data.order_status.equals("9") || orderResponse.data.order_status.equals("10")) {
                slideDrawerHelper = new SlideDrawerHelper.Builder(slideLayout, slideLayout)
                        .setHeights(UIUtils.dip2px(135), maxSlideHeight / 2, maxSlideHeight)
                        .setParentHeight(SlideDrawerHelper.SlideParentHeight.MAX_HEIGHT)
                        .build();
                slideLayout.setScrollTop(true);
                slideLayout.setNeedIntercept(true);
                slideLayout.setCanMove(false);
                mapContainer.setBackgroundColor(Color.WHITE);
                mapView.setVisibility(View.GONE);
            }
            // The icon is hidden first so that a re-render without delivered_img does not keep the
            // previous order's icon.
            deliveredImageIcon.setVisibility(View.GONE);
            imageLoaded = false;
            if (!TextUtils.isEmpty(orderResponse.data.delivered_img)) {
                deliveredImageIcon.setVisibility(View.VISIBLE);
                // A value starting with "http" is used as a full URL; any other value is treated
                // as a path under imageBaseUrl.
                if (orderResponse.data.delivered_img.startsWith("http")) {
                    Picasso.with(this).load(orderResponse.data.delivered_img).s().into(deliveredImage);
                } else {
                    Picasso.with(this).load(imageBaseUrl + orderResponse.data.delivered_img).s().into(deliveredImage);
                }
            }
            refreshOrderViews();
            Gson gson = new Gson();
            // order_item holds a JSON array string parsed into OrderItem objects. It must be
            // present, because list.size() is called without a null check.
            ArrayList<OrderDetailResponse2.OrderDetailInfo.OrderItem> list = gson.fromJson(orderResponse.data.order_item, new TypeToken<ArrayList<OrderDetailResponse2.OrderDetailInfo.OrderItem>>() {}.getType());
            orderItemsLayout.removeAllViews();
            // Collects the distinct non-empty pocket ids in first-seen order. With none, a single
            // placeholder "1" is added, so items fall into the single-list branch below.
            ArrayList<String> pockets = new ArrayList<>();
            for (int k = 0; k < list.size(); k++) {
                if (!TextUtils.isEmpty(list.get(k).pocket_id) && !pockets.contains(list.get(k).pocket_id)) {
                    pockets.add(list.get(k).pocket_id);
                }
            }
            if (pockets.size() == 0) pockets.add("1");
            // The pocket headers are numbered 1..n. Items are matched by pocket_id equal to that
            // position ("1", "2", ...), not by the ids collected above. For example, ids {"1","3"}
            // give headers 1 and 2, and items in pocket "3" are not listed.
            if (pockets.size() > 1) {
                for (int w = 0; w < pockets.size(); w++) {
                    View inflate = UIUtils.inflate(R.layout.item_pocket2);
                    TextView textView = inflate.findViewById(com.velnora.lewaimai.deliveryman.R.id.tv_pocket_name);
                    textView.setText("\u53e3\u888b" + (w + 1));
                    orderItemsLayout.addView(inflate);
                    for (int v = 0; v < list.size(); v++) {
                        // Here every item needs a non-null pocket_id, since equals is called on it
                        // directly.
                        if (list.get(v).pocket_id.equals("" + (w + 1))) {
                            OrderDetailResponse2.OrderDetailInfo.OrderItem item2 = list.get(v);
                            View view = View.inflate(this, com.velnora.lewaimai.deliveryman.R.layout.itme_order_detail2, null);
                            TextView tv_food_name = view.findViewById(com.velnora.lewaimai.deliveryman.R.id.tv_food_name);
                            tv_food_name.setText(item2.name);
                            TextView tv_unit = view.findViewById(com.velnora.lewaimai.deliveryman.R.id.tv_unit);
                            TextView tv_number = view.findViewById(com.velnora.lewaimai.deliveryman.R.id.tv_number);
                            // With a price, the unit price goes in tv_unit and "x" plus the count
                            // goes in tv_number. Without a price, the count and unit are merged
                            // into tv_unit and tv_number is hidden.
                            if (!TextUtils.isEmpty(item2.price)) {
                                if (!TextUtils.isEmpty(item2.unit)) {
                                    tv_unit.setText((item2.price + "\u5143/" + item2.unit));
                                } else {
                                    tv_unit.setText((item2.price + "\u5143"));
                                }
                                tv_number.setText(("x" + item2.num));
                            } else {
                                tv_unit.setVisibility(View.VISIBLE);
                                tv_unit.setText(("x" + item2.num + item2.unit));
                                tv_number.setVisibility(View.GONE);
                            }
                            orderItemsLayout.addView(view);
                        }
                    }
                }
            } else {
                // Single pocket, or none: all items are listed flat with no pocket header.
                for (int j = 0; j < list.size(); j++) {
                    OrderDetailResponse2.OrderDetailInfo.OrderItem item = list.get(j);
                    View view = View.inflate(this, com.velnora.lewaimai.deliveryman.R.layout.itme_order_detail2, null);
                    TextView tv_food_name = view.findViewById(com.velnora.lewaimai.deliveryman.R.id.tv_food_name);
                    tv_food_name.setText(item.name);
                    TextView tv_unit = view.findViewById(com.velnora.lewaimai.deliveryman.R.id.tv_unit);
                    TextView tv_number = view.findViewById(com.velnora.lewaimai.deliveryman.R.id.tv_number);
                    if (!TextUtils.isEmpty(item.price)) {
                        if (!TextUtils.isEmpty(item.unit)) {
                            tv_unit.setText((item.price + "\u5143/" + item.unit));
                        } else {
                            tv_unit.setText((item.price + "\u5143"));
                        }
                        tv_number.setText(("x" + item.num));
                    } else {
                        tv_unit.setVisibility(View.VISIBLE);
                        tv_unit.setText(("x" + item.num + item.unit));
                        tv_number.setVisibility(View.GONE);
                    }
                    orderItemsLayout.addView(view);
                }
            }
            payType.setText(orderResponse.data.pay_type);
            shopName.setText(orderResponse.data.shop_name);
            shopAddressText.setText(orderResponse.data.shop_address);
            customerName.setText(orderResponse.data.customer_name);
            deliveryDateText.setText(orderResponse.data.delivery_date);
            memoText.setText(orderResponse.data.memo);
            // The layout is hidden and its children removed before rebuilding, so a re-render
            // never duplicates the image rows.
            remarkImagesLayout.setVisibility(View.GONE);
            remarkImagesContainer.removeAllViews();
            if (!TextUtils.isEmpty(orderResponse.data.remarks_images)) {
                remarkImagesLayout.setVisibility(View.VISIBLE);
                String[] split;
                // ";" is checked before ",", so a string that contains both is split on ";" only.
                if (orderResponse.data.remarks_images.contains(";")) {
                    split = orderResponse.data.remarks_images.split(";");
                } else if (orderResponse.data.remarks_images.contains(",")) {
                    split = orderResponse.data.remarks_images.split(",");
                } else {
                    split = new String[]{orderResponse.data.remarks_images};
                }
                ArrayList<String> photoUrls = new ArrayList<>();
                photoUrls.clear();
                ArrayList<ImageView> imageViews = new ArrayList<>();
                // Each row holds up to four images
                for (int k = 0; k < split.length; k += 4) {
                    View inflate = UIUtils.inflate(R.layout.item_beizhu_line);
                    LinearLayout linearLayout = inflate.findViewById(com.velnora.lewaimai.deliveryman.R.id.ll_beizhu);
                    View inflate2 = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView imageView = inflate2.findViewById(com.velnora.lewaimai.deliveryman.R.id.iv_img);
                    linearLayout.addView(inflate2);
                    imageViews.add(imageView);
                    photoUrls.add(imageBaseUrl + split[k]);
                    if (k + 1 < split.length) {
                        View inflate3 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView imageView3 = inflate3.findViewById(com.velnora.lewaimai.deliveryman.R.id.iv_img);
                        linearLayout.addView(inflate3);
                        imageViews.add(imageView3);
                        photoUrls.add(imageBaseUrl + split[k + 1]);
                    }
                    if (k + 2 < split.length) {
                        View inflate4 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView imageView4 = inflate4.findViewById(com.velnora.lewaimai.deliveryman.R.id.iv_img);
                        linearLayout.addView(inflate4);
                        imageViews.add(imageView4);
                        photoUrls.add(imageBaseUrl + split[k + 2]);
                    }
                    if (k + 3 < split.length) {
                        View inflate5 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView imageView5 = inflate5.findViewById(com.velnora.lewaimai.deliveryman.R.id.iv_img);
                        linearLayout.addView(inflate5);
                        imageViews.add(imageView5);
                        photoUrls.add(imageBaseUrl + split[k + 3]);
                    }
                    remarkImagesContainer.addView(inflate);
                }
                // Each tag holds the image's index. PhotoActivity receives the full URL list plus
                // that index to open on the tapped image.
                for (int m = 0; m < split.length; m++) {
                    Picasso.with(this).load(imageBaseUrl + split[m]).into(imageViews.get(m));
                    imageViews.get(m).setTag(Integer.valueOf(m));
                    imageViews.get(m).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(TakeOrderDetailActivity4.this, PhotoActivity.class);
                            intent.putExtra("imgs", new Gson().toJson(photoUrls));
                            intent.putExtra("ID", ((Integer) v.getTag()).intValue());
                            startActivity(intent);
                        }
                    });
                }
            }
            String customer_name = orderResponse.data.customer_name;
            String phone = orderResponse.data.phone;
            deliveryFeeLayout.setVisibility(View.GONE);
            // The delivery fee row appears only when is_app_show_delivery_fee is exactly "1".
            if (!TextUtils.isEmpty(orderResponse.data.is_app_show_delivery_fee) && orderResponse.data.is_app_show_delivery_fee.equals("1")) {
                deliveryFeeLayout.setVisibility(View.VISIBLE);
                deliveryFeeText.setText((orderResponse.data.delivery_fee + "\u5143"));
            }
            // The memo row is hidden when memo is empty, but it comes back if there are remark
            // images, because those live inside the same layout.
            if (TextUtils.isEmpty(orderResponse.data.memo)) memoLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(orderResponse.data.remarks_images))
                memoLayout.setVisibility(View.VISIBLE);
            // Phone text. Without an extension it is the plain phone number; with one, the
            // extension is appended after a separator. Both the view and the local phone variable
            // are set, because phone is shown again at the end of the method.
            if (TextUtils.isEmpty(orderResponse.data.phone_ext)) {
                customerPhone.setText(orderResponse.data.phone);
                // The number is passed through StringUtils.settingphone for status 3, and for a
                // transferred order held by another courier.
                if (orderResponse.data.order_status.equals("3")) {
                    customerPhone.setText(StringUtils.settingphone(orderResponse.data.phone));
                    phone = StringUtils.settingphone(orderResponse.data.phone);
                } else if (orderResponse.data.transfer_status.equals("1") && !TextUtils.isEmpty(orderResponse.data.courier_id)) {
                    if (!orderResponse.data.courier_id.equals(orderResponse.data.self_courier_id)) {
                        customerPhone.setText(StringUtils.settingphone(orderResponse.data.phone));
                        phone = StringUtils.settingphone(orderResponse.data.phone);
                    }
                }
            } else {
                customerPhone.setText((orderResponse.data.phone + "\u8f6c" + orderResponse.data.phone_ext));
                phone = orderResponse.data.phone + "\u8f6c" + orderResponse.data.phone_ext;
                if (orderResponse.data.order_status.equals("3")) {
                    customerPhone.setText((StringUtils.settingphone(orderResponse.data.phone) + "\u8f6c" + orderResponse.data.phone_ext));
                    phone = StringUtils.settingphone(orderResponse.data.phone) + "\u8f6c" + orderResponse.data.phone_ext;
                } else if (orderResponse.data.transfer_status.equals("1") && !TextUtils.isEmpty(orderResponse.data.courier_id)) {
                    if (!orderResponse.data.courier_id.equals(orderResponse.data.self_courier_id)) {
                        customerPhone.setText((StringUtils.settingphone(orderResponse.data.phone) + "\u8f6c" + orderResponse.data.phone_ext));
                        phone = StringUtils.settingphone(orderResponse.data.phone) + "\u8f6c" + orderResponse.data.phone_ext;
                    }
                }
            }
            // A non-empty privacy_phone replaces whatever was chosen above, except in status 3.
            if (!TextUtils.isEmpty(orderResponse.data.is_show_privacy_phone) && orderResponse.data.is_show_privacy_phone.equals("1") && !TextUtils.isEmpty(orderResponse.data.privacy_phone) && !orderResponse.data.order_status.equals("3")) {
                customerPhone.setText(orderResponse.data.privacy_phone);
                phone = orderResponse.data.privacy_phone;
            }
            addressText.setText(orderResponse.data.address);
            orderNumText.setText(orderResponse.data.order_num);
            // A pay_type containing the first marker string gets a red amount and its own icon.
            // Any other non-empty pay_type gets the dark grey colour -13421773 (0xFF333333). An
            // empty pay_type hides the price row.
            if (!TextUtils.isEmpty(orderResponse.data.pay_type)) {
                if (orderResponse.data.pay_type.contains("\u8d27\u5230\u4ed8\u6b3e")) {
                    priceLayout.setVisibility(View.VISIBLE);
                    payTypeImage.setVisibility(View.VISIBLE);
                    payLabelText.setText("\u5e94\u6536\u91d1\u989d");
                    priceText.setTextColor(Color.RED);
                    payTypeImage.setImageResource(R.mipmap.icon_huodaofukuan);
                } else {
                    priceLayout.setVisibility(View.VISIBLE);
                    payLabelText.setText("\u8ba2\u5355\u91d1\u989d");
                    payTypeImage.setVisibility(View.VISIBLE);
                    payTypeImage.setImageResource(R.mipmap.yiwancheng);
                    priceText.setTextColor(-13421773);
                }
            } else {
                priceLayout.setVisibility(View.GONE);
                payTypeImage.setVisibility(View.GONE);
            }
            shopPhoneText.setText(orderResponse.data.shop_phone);
            // price must be a numeric string, because parseDouble throws on anything else. A zero
            // price hides the price row even if pay_type showed it.
            if (Double.parseDouble(orderResponse.data.price) != 0.0d) {
                priceText.setText(("\u00a5" + orderResponse.data.price));
            } else {
                priceLayout.setVisibility(View.GONE);
                payTypeImage.setVisibility(View.GONE);
            }
            courierText.setText(orderResponse.data.courier_name + " " + orderResponse.data.courier_phone);
            courierTimeText.setText(orderResponse.data.courier_time);
            pickupTimeText.setText(orderResponse.data.pickup_time);
            // Abnormal block. It is filled only when is_abnormal is "1" and unusual_type is
            // non-empty. Types 1 to 6 map to fixed labels; any other type gives an empty label,
            // and unusual_reason is appended after the label.
            if (!TextUtils.isEmpty(orderResponse.data.is_abnormal) && orderResponse.data.is_abnormal.equals("1")) {
                abnormalButton.setVisibility(View.GONE);
                abnormalText.setVisibility(View.VISIBLE);
                String reason = "";
                if (!TextUtils.isEmpty(orderResponse.data.unusual_type)) {
                    switch (orderResponse.data.unusual_type) {
                        case "1":
                            reason = "\u8054\u7cfb\u4e0d\u4e0a\u987e\u5ba2";
                            break;
                        case "2":
                            reason = "\u987e\u5ba2\u62d2\u6536";
                            break;
                        case "3":
                            reason = "\u987e\u5ba2\u4fee\u6539\u5730\u5740";
                            break;
                        case "4":
                            reason = "\u987e\u5ba2\u5b9a\u4f4d\u4e0d\u51c6";
                            break;
                        case "5":
                            reason = "\u5546\u6237\u4f4d\u7f6e\u4e0d\u51c6";
                            break;
                        case "6":
                            reason = "\u5c01\u8def/\u914d\u9001\u533a\u57df\u65e0\u6cd5\u8fdb\u5165";
                            break;
                    }
                    if (!TextUtils.isEmpty(orderResponse.data.unusual_reason)) {
                        reason = reason + orderResponse.data.unusual_reason;
                        abnormalReasonText.setText(reason);
                    } else {
                        abnormalReasonText.setText(reason);
                    }
                    abnormalLayout.setVisibility(View.VISIBLE);
                    // imageUrls is cleared here so the click handlers, which read this field when
                    // clicked, only see this render's images.
                    imageUrls.clear();
                    if (!TextUtils.isEmpty(orderResponse.data.unusual_images)) {
                        exceptionImgLayout.setVisibility(View.VISIBLE);
                        System.out.println("\u6d4b\u8bd5imgs:" + orderResponse.data.unusual_images);
                        if (orderResponse.data.unusual_images.contains(";")) {
                            String[] split2 = orderResponse.data.unusual_images.split(";");
                            System.out.println("\u6d4b\u8bd5imgs:" + split2.length);
                            // With ";" in the string, exactly two parts show two images. Three or
                            // more parts show only the first three. A single part (for example
                            // "a.jpg;") matches neither branch, so no image views are set.
                            if (split2.length == 2) {
                                exceptionImg1.setVisibility(View.VISIBLE);
                                exceptionImg2.setVisibility(View.VISIBLE);
                                exceptionImg3.setVisibility(View.GONE);
                                Picasso.with(this).load(imageBaseUrl + split2[0]).into(exceptionImg1);
                                Picasso.with(this).load(imageBaseUrl + split2[1]).into(exceptionImg2);
                                imageUrls.add(imageBaseUrl + split2[0]);
                                imageUrls.add(imageBaseUrl + split2[1]);
                                exceptionImg1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(TakeOrderDetailActivity4.this, PhotoActivity.class);
                                        intent.putExtra("imgs", JSON.toJSONString(imageUrls));
                                        intent.putExtra("ID", 0);
                                        startActivity(intent);
                                    }
                                });
                                exceptionImg2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(TakeOrderDetailActivity4.this, PhotoActivity.class);
                                        intent.putExtra("imgs", JSON.toJSONString(imageUrls));
                                        intent.putExtra("ID", 1);
                                        startActivity(intent);
                                    }
                                });
                            }
                            if (split2.length >= 3) {
                                exceptionImg1.setVisibility(View.VISIBLE);
                                exceptionImg2.setVisibility(View.VISIBLE);
                                exceptionImg3.setVisibility(View.VISIBLE);
                                Picasso.with(this).load(imageBaseUrl + split2[0]).into(exceptionImg1);
                                Picasso.with(this).load(imageBaseUrl + split2[1]).into(exceptionImg2);
                                Picasso.with(this).load(imageBaseUrl + split2[2]).into(exceptionImg3);
                                imageUrls.add(imageBaseUrl + split2[0]);
                                imageUrls.add(imageBaseUrl + split2[1]);
                                imageUrls.add(imageBaseUrl + split2[2]);
                                exceptionImg1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(TakeOrderDetailActivity4.this, PhotoActivity.class);
                                        intent.putExtra("imgs", JSON.toJSONString(imageUrls));
                                        intent.putExtra("ID", 0);
                                        startActivity(intent);
                                    }
                                });
                                exceptionImg2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(TakeOrderDetailActivity4.this, PhotoActivity.class);
                                        intent.putExtra("imgs", JSON.toJSONString(imageUrls));
                                        intent.putExtra("ID", 1);
                                        startActivity(intent);
                                    }
                                });
                                exceptionImg3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(TakeOrderDetailActivity4.this, PhotoActivity.class);
                                        intent.putExtra("imgs", JSON.toJSONString(imageUrls));
                                        intent.putExtra("ID", 2);
                                        startActivity(intent);
                                    }
                                });
                            }
                        } else {
                            // Without ";", the whole string is taken as one image path.
                            Picasso.with(this).load(imageBaseUrl + orderResponse.data.unusual_images).into(exceptionImg1);
                            exceptionImg1.setVisibility(View.VISIBLE);
                            exceptionImg2.setVisibility(View.GONE);
                            exceptionImg3.setVisibility(View.GONE);
                            exceptionImg1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ArrayList<String> urls = new ArrayList<>();
                                    urls.add(imageBaseUrl + orderResponse.data.unusual_images);
                                    Intent intent = new Intent(TakeOrderDetailActivity4.this, PhotoActivity.class);
                                    intent.putExtra("imgs", JSON.toJSONString(urls));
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
            ArrayList<OrderDetailResponse2.OrderDetailInfo.Fild> order_field = orderResponse.data.order_field;
            // order_field rows show "name:value", or just the name when the value is empty. The
            // list is hidden when null or empty.
            if (order_field == null) {
                orderFieldLayout.setVisibility(View.GONE);
            } else if (order_field.size() == 0) {
                orderFieldLayout.setVisibility(View.GONE);
            } else {
                orderFieldLayout.setVisibility(View.VISIBLE);
                orderFieldContainer.removeAllViews();
                for (int j = 0; j < orderResponse.data.order_field.size(); j++) {
                    OrderDetailResponse2.OrderDetailInfo.Fild fild = orderResponse.data.order_field.get(j);
                    View view2 = View.inflate(this, com.velnora.lewaimai.deliveryman.R.layout.itme_order_detail3, null);
                    TextView textView2 = view2.findViewById(com.velnora.lewaimai.deliveryman.R.id.tv_info);
                    if (TextUtils.isEmpty(fild.value)) {
                        textView2.setText(fild.name);
                    } else {
                        textView2.setText((fild.name + ":" + fild.value));
                    }
                    orderFieldContainer.addView(view2);
                }
            }
            // The logo is chosen by the first matching substring of from_type, checked in this
            // order. No match hides the logo. from_type must be non-null.
            if (orderResponse.data.from_type.contains("\u7f8e\u56e2")) {
                platformLogo.setImageResource(R.mipmap.meituan);
            } else if (orderResponse.data.from_type.contains("\u997f\u4e86\u4e48")) {
                platformLogo.setImageResource(R.mipmap.eleme);
            } else if (orderResponse.data.from_type.contains("\u4e50\u5916\u5356") || orderResponse.data.from_type.contains("\u540e\u53f0\u65b0\u5efa")) {
                platformLogo.setImageResource(R.mipmap.lewaimai_logo);
            } else if (orderResponse.data.from_type.contains("\u667a\u94fa\u5b50")) {
                platformLogo.setImageResource(R.mipmap.zhipuzilogo);
            } else if (orderResponse.data.from_type.contains("\u6296\u97f3")) {
                platformLogo.setImageResource(R.mipmap.douyinlogo);
            } else {
                platformLogo.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(orderResponse.data.restaurant_number)) {
                restaurantNumberText.setText(("#" + orderResponse.data.restaurant_number));
            } else {
                restaurantNumberText.setText("");
            }
            // The action button appears for statuses 4 to 6 and is hidden for 7 to 12. The status,
            // cabinet and transfer blocks below may hide it again.
            if (orderResponse.data.order_status.equals("4") || orderResponse.data.order_status.equals("5") || orderResponse.data.order_status.equals("6")) {
                actionButtonView.setVisibility(View.VISIBLE);
            }
            bottomLayout.setVisibility(View.VISIBLE);
            if (orderResponse.data.order_status.equals("7") || orderResponse.data.order_status.equals("8") || orderResponse.data.order_status.equals("9") || orderResponse.data.order_status.equals("10") || orderResponse.data.order_status.equals("11") || orderResponse.data.order_status.equals("12"))
                actionButtonView.setVisibility(View.GONE);
            if (orderResponse.data.order_status.equals("4") || orderResponse.data.order_status.equals("5") || orderResponse.data.order_status.equals("6")) {
                if ("4".equals(orderResponse.data.order_status)) {
                    actionButton.setText("\u5df2\u5230\u5e97");
                } else if ("5".equals(orderResponse.data.order_status)) {
                    actionButton.setText("\u786e\u8ba4\u53d6\u8d27");
                } else {
                    actionButton.setText("\u786e\u8ba4\u9001\u8fbe");
                }
                // For statuses 4 to 6 this label overrides the status label when distribute_type
                // is not "12" and delivery_status is "0".
                if (!"12".equals(orderResponse.data.distribute_type) && "0".equals(orderResponse.data.delivery_status))
                    actionButton.setText("\u6536\u5230");
            }
            // All optional status widgets are reset to hidden before the status switch turns on
            // only the ones that apply.
            grabOrderButton.setVisibility(View.GONE);
            completeTimeLayout.setVisibility(View.GONE);
            cabinetButton.setVisibility(View.GONE);
            cabinetLayout.setVisibility(View.GONE);
            cabinetActionLayout.setVisibility(View.GONE);
            cancelledText.setVisibility(View.GONE);
            cancelCuncan.setVisibility(View.GONE);
            btnPrimaryAction.setVisibility(View.GONE);
            deliveredTimeLayout.setVisibility(View.GONE);
            if (orderResponse.data.order_status.equals("3")) {
                statusText.setText("\u5f85\u62a2\u5355");
                // Status 3: the grab button stays hidden when is_dispatcher_rush_orders is set to
                // anything other than "0".
                if (!TextUtils.isEmpty(orderResponse.data.is_dispatcher_rush_orders) && !orderResponse.data.is_dispatcher_rush_orders.equals("0")) {
                    grabOrderButton.setVisibility(View.GONE);
                } else {
                    grabOrderButton.setVisibility(View.VISIBLE);
                }
                courierLayout.setVisibility(View.GONE);
                courierTimeLayout.setVisibility(View.GONE);
                pickupTimeLayout.setVisibility(View.GONE);
            } else if (orderResponse.data.order_status.equals("4")) {
                statusText.setText("\u5f85\u5230\u5e97");
                courierLayout.setVisibility(View.VISIBLE);
                courierTimeLayout.setVisibility(View.VISIBLE);
                pickupTimeLayout.setVisibility(View.GONE);
            } else if (orderResponse.data.order_status.equals("5")) {
                statusText.setText("\u5f85\u53d6\u8d27");
                courierLayout.setVisibility(View.VISIBLE);
                courierTimeLayout.setVisibility(View.VISIBLE);
                pickupTimeLayout.setVisibility(View.GONE);
            } else if (orderResponse.data.order_status.equals("6")) {
                statusText.setText("\u5f85\u9001\u8fbe");
                courierLayout.setVisibility(View.VISIBLE);
                courierTimeLayout.setVisibility(View.VISIBLE);
                pickupTimeLayout.setVisibility(View.VISIBLE);
                // Status 6: cabinet_type "1" or "2" shows the cabinet button and "3" hides it.
                // Other values, or an empty cabinet_type, fall back to area_is_cabinet == "1".
                if (!TextUtils.isEmpty(orderResponse.data.cabinet_type)) {
                    if (orderResponse.data.cabinet_type.equals("1")) {
                        cabinetButton.setVisibility(View.VISIBLE);
                    } else if (orderResponse.data.cabinet_type.equals("2")) {
                        cabinetButton.setVisibility(View.VISIBLE);
                    } else if (orderResponse.data.cabinet_type.equals("3")) {
                        cabinetButton.setVisibility(View.GONE);
                    } else if (!TextUtils.isEmpty(orderResponse.data.area_is_cabinet) && orderResponse.data.area_is_cabinet.equals("1")) {
                        cabinetButton.setVisibility(View.VISIBLE);
                    }
                } else if (!TextUtils.isEmpty(orderResponse.data.area_is_cabinet) && orderResponse.data.area_is_cabinet.equals("1")) {
                    cabinetButton.setVisibility(View.VISIBLE);
                }
            } else if (orderResponse.data.order_status.equals("7")) {
                statusText.setText("\u5df2\u9001\u8fbe");
                courierLayout.setVisibility(View.VISIBLE);
                courierTimeLayout.setVisibility(View.VISIBLE);
                pickupTimeLayout.setVisibility(View.VISIBLE);
                deliveredTimeLayout.setVisibility(View.VISIBLE);
                deliveredTimeText.setText(orderResponse.data.delivered_time);
            } else if (orderResponse.data.order_status.equals("8") || orderResponse.data.order_status.equals("11") || orderResponse.data.order_status.equals("12")) {
                courierLayout.setVisibility(View.VISIBLE);
                courierTimeLayout.setVisibility(View.VISIBLE);
                pickupTimeLayout.setVisibility(View.VISIBLE);
                completeTimeLayout.setVisibility(View.VISIBLE);
                deliveredTimeLayout.setVisibility(View.VISIBLE);
                deliveredTimeText.setText(orderResponse.data.delivered_time);
                completeTimeLabel.setText("\u5b8c\u6210\u65f6\u95f4\uff1a");
                completeTimeText.setText(orderDetail.complete_date);
                if (orderResponse.data.order_status.equals("8")) {
                    statusText.setText("\u6210\u529f");
                } else if (orderResponse.data.order_status.equals("11")) {
                    statusText.setText("\u5df2\u9001\u8fbe");
                    completeTimeLayout.setVisibility(View.GONE);
                } else {
                    statusText.setText("\u5df2\u4ea4\u4ed8");
                    completeTimeLayout.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(orderResponse.data.delivered_date)) {
                        deliveredDateLayout.setVisibility(View.VISIBLE);
                        deliveredDateText.setText(orderResponse.data.delivered_date);
                    }
                }
                // actual_cabinet_type "0"/"1" means cabinet, "2" means fixed station and "3" hides
                // the action button only. When it is empty, is_cabinet decides whether the cabinet
                // block is shown.
                if (!TextUtils.isEmpty(orderResponse.data.actual_cabinet_type)) {
                    if ((orderResponse.data.actual_cabinet_type.equals("1")) || (orderResponse.data.actual_cabinet_type.equals("0"))) {
                        if (!TextUtils.isEmpty(orderResponse.data.is_cabinet) && orderResponse.data.is_cabinet.equals("1")) {
                            if (!TextUtils.isEmpty(orderResponse.data.cabinet_info)) {
                                cabinetLayout.setVisibility(View.VISIBLE);
                                cabinetButton.setVisibility(View.GONE);
                                actionButtonView.setVisibility(View.GONE);
                                Gson gson2 = new Gson();
                                // cabinet_info is a JSON object string. Its status must be
                                // non-null, since equals is called on it below.
                                OrderDetailResponse2.OrderDetailInfo.CabinetInfo fromJson = gson2.fromJson(orderResponse.data.cabinet_info, OrderDetailResponse2.OrderDetailInfo.CabinetInfo.class);
                                cabinetAddressText.setText(fromJson.cabinet_address);
                                String cell_no = "";
                                if (!TextUtils.isEmpty(fromJson.cell_no)) {
                                    if (fromJson.cell_no.contains(",")) {
                                        // Multiple cell numbers are joined with the ideographic
                                        // comma and a suffix is added. For example, "3,5" becomes
                                        // "3、5" followed by the suffix.
                                        String[] cell_nos2 = fromJson.cell_no.split(",");
                                        cell_no = "";
                                        for (int s = 0; s < cell_nos2.length; s++) {
                                            cell_no = cell_no + cell_nos2[s] + "\u3001";
                                        }
                                        if (cell_no.endsWith("\u3001")) {
                                            cell_no = cell_no.substring(0, cell_no.length() - 1);
                                        }
                                        cell_no = cell_no + "\u53f7\u95e8";
                                    } else {
                                        cell_no = fromJson.cell_no + "\u53f7\u95e8";
                                    }
                                }
                                cabinetNameText.setText((fromJson.cabinet_name + "\uff08" + cell_no + "\uff09"));
                                if (!TextUtils.isEmpty(fromJson.code)) {
                                    // A code longer than two characters shows only its first and
                                    // last character, so "123456" is shown as "1****6". Codes of
                                    // one or two characters are shown in full.
                                    if (fromJson.code.length() > 2) {
                                        pickupCodeText.setText((fromJson.code.charAt(0) + "****" + fromJson.code.charAt(fromJson.code.length() - 1)));
                                    } else {
                                        pickupCodeText.setText(fromJson.code);
                                    }
                                } else {
                                    pickupCodeText.setText("");
                                }
                                cancelReasonLayout.setVisibility(View.GONE);
                                cabinetTimeLayout.setVisibility(View.GONE);
                                cancelCourierLayout.setVisibility(View.GONE);
                                // Cabinet status 0 swaps the normal action button for the cabinet
                                // button. Status 1 offers cancelling the deposit. Status 2 shows
                                // the cancel time, reason and courier. Status 3 shows the pickup
                                // time.
                                if (fromJson.status.equals("0")) {
                                    cabinetStatusText.setText("\u672a\u5b58\u9910");
                                    actionButtonView.setVisibility(View.VISIBLE);
                                    actionButton.setVisibility(View.GONE);
                                    cabinetButton.setVisibility(View.VISIBLE);
                                } else if (fromJson.status.equals("1")) {
                                    cabinetStatusText.setText("\u672a\u53d6\u9910");
                                    cabinetActionLayout.setVisibility(View.VISIBLE);
                                    cancelCuncan.setVisibility(View.VISIBLE);
                                } else if (fromJson.status.equals("2")) {
                                    cabinetStatusText.setText("\u5df2\u53d6\u6d88\u5b58\u9910");
                                    cabinetActionLayout.setVisibility(View.VISIBLE);
                                    cancelledText.setVisibility(View.VISIBLE);
                                    cancelCourierLayout.setVisibility(View.VISIBLE);
                                    cancelCourierText.setText(orderResponse.data.courier_name + " " + orderResponse.data.courier_phone);
                                    cabinetTimeLayout.setVisibility(View.VISIBLE);
                                    cabinetTimeLabel.setText("\u53d6\u6d88\u65f6\u95f4\uff1a");
                                    cabinetTimeText.setText(fromJson.cancel_date);
                                    cancelReasonLayout.setVisibility(View.VISIBLE);
                                    cancelReasonText.setText(fromJson.cancel_reason);
                                } else if (fromJson.status.equals("3")) {
                                    cabinetTimeLayout.setVisibility(View.VISIBLE);
                                    cabinetTimeLabel.setText("\u53d6\u9910\u65f6\u95f4\uff1a");
                                    cabinetTimeText.setText(fromJson.complete_date);
                                    cabinetStatusText.setText("\u5df2\u53d6\u9910");
                                }
                            }
                        }
                    } else if (orderResponse.data.actual_cabinet_type.equals("2")) {
                        actionButtonView.setVisibility(View.GONE);
                        stationLayout.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(orderResponse.data.fixed_station)) {
                            Gson gson3 = new Gson();
                            // fixed_station is a JSON object string. When it is empty, the station
                            // layout shows with its default texts.
                            OrderDetailResponse2.OrderDetailInfo.FixedStation fromJson2 = gson3.fromJson(orderResponse.data.fixed_station, OrderDetailResponse2.OrderDetailInfo.FixedStation.class);
                            stationAddressText.setText(fromJson2.address);
                            stationNameText.setText(fromJson2.name);
                            stationContactText.setText(fromJson2.username + " " + fromJson2.phone);
                        }
                    } else if (orderResponse.data.actual_cabinet_type.equals("3")) {
                        actionButtonView.setVisibility(View.GONE);
                    }
                } else if (!TextUtils.isEmpty(orderResponse.data.is_cabinet) && orderResponse.data.is_cabinet.equals("1")) {
                    if (!TextUtils.isEmpty(orderResponse.data.cabinet_info)) {
                        cabinetLayout.setVisibility(View.VISIBLE);
                        cabinetButton.setVisibility(View.GONE);
                        actionButtonView.setVisibility(View.GONE);
                        Gson gson2 = new Gson();
                        OrderDetailResponse2.OrderDetailInfo.CabinetInfo fromJson = gson2.fromJson(orderResponse.data.cabinet_info, OrderDetailResponse2.OrderDetailInfo.CabinetInfo.class);
                        cabinetAddressText.setText(fromJson.cabinet_address);
                        String cell_no = "";
                        if (!TextUtils.isEmpty(fromJson.cell_no)) {
                            if (fromJson.cell_no.contains(",")) {
                                String[] cell_nos2 = fromJson.cell_no.split(",");
                                cell_no = "";
                                for (int s = 0; s < cell_nos2.length; s++) {
                                    cell_no = cell_no + cell_nos2[s] + "\u3001";
                                }
                                if (cell_no.endsWith("\u3001")) {
                                    cell_no = cell_no.substring(0, cell_no.length() - 1);
                                }
                                cell_no = cell_no + "\u53f7\u95e8";
                            } else {
                                cell_no = fromJson.cell_no + "\u53f7\u95e8";
                            }
                        }
                        cabinetNameText.setText((fromJson.cabinet_name + "\uff08" + cell_no + "\uff09"));
                        if (!TextUtils.isEmpty(fromJson.code)) {
                            if (fromJson.code.length() > 2) {
                                pickupCodeText.setText((fromJson.code.charAt(0) + "****" + fromJson.code.charAt(fromJson.code.length() - 1)));
                            } else {
                                pickupCodeText.setText(fromJson.code);
                            }
                        } else {
                            pickupCodeText.setText("");
                        }
                        cancelReasonLayout.setVisibility(View.GONE);
                        cabinetTimeLayout.setVisibility(View.GONE);
                        cancelCourierLayout.setVisibility(View.GONE);
                        if (fromJson.status.equals("0")) {
                            cabinetStatusText.setText("\u672a\u5b58\u9910");
                            actionButtonView.setVisibility(View.VISIBLE);
                            actionButton.setVisibility(View.GONE);
                            cabinetButton.setVisibility(View.VISIBLE);
                        } else if (fromJson.status.equals("1")) {
                            cabinetStatusText.setText("\u672a\u53d6\u9910");
                            cabinetActionLayout.setVisibility(View.VISIBLE);
                            cancelCuncan.setVisibility(View.VISIBLE);
                        } else if (fromJson.status.equals("2")) {
                            cabinetStatusText.setText("\u5df2\u53d6\u6d88\u5b58\u9910");
                            cabinetActionLayout.setVisibility(View.VISIBLE);
                            cancelledText.setVisibility(View.VISIBLE);
                            cancelCourierLayout.setVisibility(View.VISIBLE);
                            cancelCourierText.setText(orderResponse.data.courier_name + " " + orderResponse.data.courier_phone);
                            cabinetTimeLayout.setVisibility(View.VISIBLE);
                            cabinetTimeLabel.setText("\u53d6\u6d88\u65f6\u95f4\uff1a");
                            cabinetTimeText.setText(fromJson.cancel_date);
                            cancelReasonLayout.setVisibility(View.VISIBLE);
                            cancelReasonText.setText(fromJson.cancel_reason);
                        } else if (fromJson.status.equals("3")) {
                            cabinetTimeLayout.setVisibility(View.VISIBLE);
                            cabinetTimeLabel.setText("\u53d6\u9910\u65f6\u95f4\uff1a");
                            cabinetTimeText.setText(fromJson.complete_date);
                            cabinetStatusText.setText("\u5df2\u53d6\u9910");
                        }
                    }
                }
            } else if (orderResponse.data.order_status.equals("9")) {
                statusText.setText("\u5931\u8d25");
                if ((TextUtils.isEmpty(orderResponse.data.courier_name)) && (TextUtils.isEmpty(orderResponse.data.courier_phone))) {
                    courierLayout.setVisibility(View.GONE);
                } else {
                    courierLayout.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(orderResponse.data.courier_time)) {
                    courierTimeLayout.setVisibility(View.GONE);
                } else {
                    courierTimeLayout.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(orderResponse.data.pickup_time)) {
                    pickupTimeLayout.setVisibility(View.GONE);
                } else {
                    pickupTimeLayout.setVisibility(View.VISIBLE);
                }
                completeTimeLayout.setVisibility(View.VISIBLE);
                completeTimeLabel.setText("\u53d6\u6d88\u65f6\u95f4\uff1a");
                completeTimeText.setText(orderDetail.complete_date);
                if (TextUtils.isEmpty(orderDetail.failed_reason)) {
                    failedReasonLayout.setVisibility(View.GONE);
                } else {
                    failedReasonLayout.setVisibility(View.VISIBLE);
                    failedReasonText.setText(orderDetail.failed_reason);
                }
            } else if (orderResponse.data.order_status.equals("10")) {
                statusText.setText("\u5df2\u53d6\u6d88");
                if ((TextUtils.isEmpty(orderResponse.data.courier_name)) && (TextUtils.isEmpty(orderResponse.data.courier_phone))) {
                    courierLayout.setVisibility(View.GONE);
                } else {
                    courierLayout.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(orderResponse.data.courier_time)) {
                    courierTimeLayout.setVisibility(View.GONE);
                } else {
                    courierTimeLayout.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(orderResponse.data.pickup_time)) {
                    pickupTimeLayout.setVisibility(View.GONE);
                } else {
                    pickupTimeLayout.setVisibility(View.VISIBLE);
                }
                completeTimeLayout.setVisibility(View.VISIBLE);
                completeTimeLabel.setText("\u53d6\u6d88\u65f6\u95f4\uff1a");
                completeTimeText.setText(orderDetail.complete_date);
                if (TextUtils.isEmpty(orderDetail.failed_reason)) {
                    failedReasonLayout.setVisibility(View.GONE);
                } else {
                    failedReasonLayout.setVisibility(View.VISIBLE);
                    failedReasonText.setText(orderDetail.failed_reason);
                }
            }
            transferNoticeText.setVisibility(View.GONE);
            transferImage.setVisibility(View.GONE);
            transferReasonText.setVisibility(View.GONE);
            // Transfer handling for statuses 3 to 5, and for 6 while transfer_status is "1". The
            // requesting courier sees a notice instead of the actions; any other courier gets the
            // grab button and the transfer reason. The fields transfer_status and self_courier_id
            // must be non-null.
            if (("3".equals(orderResponse.data.order_status) || "4".equals(orderResponse.data.order_status) || "5".equals(orderResponse.data.order_status)) && !TextUtils.isEmpty(orderResponse.data.courier_id)) {
                if (orderResponse.data.self_courier_id.equals(orderResponse.data.courier_id)) {
                    if (orderResponse.data.transfer_status.equals("1")) {
                        grabOrderButton.setVisibility(View.GONE);
                        actionButtonView.setVisibility(View.GONE);
                        transferNoticeText.setVisibility(View.VISIBLE);
                    }
                } else if (orderResponse.data.transfer_status.equals("1")) {
                    actionButtonView.setVisibility(View.GONE);
                    grabOrderButton.setVisibility(View.VISIBLE);
                    transferImage.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(orderResponse.data.transfer_reason)) {
                        transferReasonText.setVisibility(View.VISIBLE);
                        transferReasonText.setText(("\u8f6c\u5355\u7406\u7531\uff1a" + orderResponse.data.transfer_reason));
                    }
                }
            }
            if ("6".equals(orderResponse.data.order_status) && orderResponse.data.transfer_status.equals("1")) {
                if (orderResponse.data.self_courier_id.equals(orderResponse.data.courier_id)) {
                    if (orderResponse.data.transfer_status.equals("1")) {
                        grabOrderButton.setVisibility(View.GONE);
                        actionButtonView.setVisibility(View.GONE);
                        transferNoticeText.setVisibility(View.VISIBLE);
                    }
                } else if (orderResponse.data.transfer_status.equals("1")) {
                    actionButtonView.setVisibility(View.GONE);
                    grabOrderButton.setVisibility(View.VISIBLE);
                    transferImage.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(orderResponse.data.transfer_reason)) {
                        transferReasonText.setVisibility(View.VISIBLE);
                        transferReasonText.setText(("\u8f6c\u5355\u7406\u7531\uff1a" + orderResponse.data.transfer_reason));
                    }
                }
            }
            // transfer_status "1" overrides the status text set by the status switch above.
            if (orderResponse.data.transfer_status.equals("1")) {
                statusText.setText("\u8f6c\u5355\u6c42\u52a9");
            }
            // The transfer tag shows for every transfer_status except "0", "3" and "4".
            if (!orderResponse.data.transfer_status.equals("0") && !orderResponse.data.transfer_status.equals("3") && !orderResponse.data.transfer_status.equals("4")) {
                transferTagText.setVisibility(View.VISIBLE);
            } else {
                transferTagText.setVisibility(View.GONE);
            }
            // Status "3" shows the transfer layout only to the courier who holds the order. Status
            // "4" blocks the view for anyone else: the notice and toast appear and the bottom bar
            // is hidden.
            if ("3".equals(orderResponse.data.transfer_status)) {
                transferLayout.setVisibility(View.VISIBLE);
                actionButtonView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(orderResponse.data.courier_id)) {
                    if (!orderResponse.data.courier_id.equals(orderResponse.data.self_courier_id)) {
                        // 不是本人操作
                        transferLayout.setVisibility(View.GONE);
                        transferNoticeText.setText("\u8f6c\u5355\u5df2\u7ed3\u675f\uff0c\u65e0\u6cd5\u62a2\u5355");
                        transferNoticeText.setVisibility(View.VISIBLE);
                        grabOrderButton.setVisibility(View.GONE);
                        actionButtonView.setVisibility(View.GONE);
                    }
                }
            } else if ("4".equals(orderResponse.data.transfer_status)) {
                transferLayout.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(orderResponse.data.courier_id)) {
                    if (!orderResponse.data.courier_id.equals(orderResponse.data.self_courier_id)) {
                        // 不是本人操作
                        transferLayout.setVisibility(View.GONE);
                        transferNoticeText.setText("\u60a8\u6ca1\u6709\u6743\u9650\u67e5\u770b\u8be5\u8ba2\u5355");
                        transferNoticeText.setVisibility(View.VISIBLE);
                        grabOrderButton.setVisibility(View.GONE);
                        actionButtonView.setVisibility(View.GONE);
                        bottomLayout.setVisibility(View.GONE);
                        UIUtils.showToastSafe("\u60a8\u6ca1\u6709\u6743\u9650\u67e5\u770b\u8be5\u8ba2\u5355");
                    }
                }
            } else {
                transferLayout.setVisibility(View.GONE);
            }
            daiText.setVisibility(View.VISIBLE);
            // shownName and phone carry the values that the final name-and-phone lines use, so the
            // masking below must assign both.
            String shownName = customer_name;
            try {
                if (!TextUtils.isEmpty(orderResponse.data.complete_date)) {
                    // complete_date must match dateFormat. A parse failure is swallowed by the
                    // catch below and leaves the details unmasked.
                    Date date_his = dateFormat.parse(orderResponse.data.complete_date);
                    // Customer details are masked once the order was completed at least two days ago
                    long diff = (new Date().getTime() - date_his.getTime()) / (2L * 24 * 60 * 60 * 1000);
                    // diff counts whole two-day periods, so diff >= 1 means the order completed at
                    // least 48 hours ago. For example, 50 hours is 180,000,000 ms, divided by
                    // 172,800,000 gives 1.
                    if (diff >= 1) {
                        if (!TextUtils.isEmpty(orderResponse.data.customer_name)) {
                            // The name keeps its first character plus at most two stars: a
                            // two-character name gets one star, and five characters get two.
                            String name = orderResponse.data.customer_name.charAt(0) + "";
                            for (int i = 0; i < orderResponse.data.customer_name.length() - 1; i++) {
                                if (i == 2) {
                                    break;
                                }
                                name += "*";
                            }
                            shownName = name;
                            customerName.setText(name);
                        } else {
                            customerName.setText("");
                            shownName = "";
                        }
                        if (!TextUtils.isEmpty(orderResponse.data.phone)) {
                            if (orderResponse.data.phone.length() <= 3) {
                                customerPhone.setText(orderResponse.data.phone + "");
                                phone = orderResponse.data.phone + "";
                            } else {
                                // The phone keeps its first three characters and stars the rest,
                                // so 11 digits become 3 digits plus 8 stars. Three characters or
                                // fewer are shown unmasked.
                                String maskedPhone = orderResponse.data.phone.substring(0, 3) + "";
                                for (int k = 0; k < orderResponse.data.phone.length() - 3; k++) {
                                    maskedPhone = maskedPhone + "*";
                                }
                                customerPhone.setText(maskedPhone + "");
                                phone = maskedPhone + "";
                            }
                        } else {
                            customerPhone.setText("");
                            phone = "";
                        }
                        if (!TextUtils.isEmpty(orderResponse.data.address)) {
                            // The address keeps three characters and stars the rest; shorter
                            // addresses get "***" appended.
                            if (orderResponse.data.address.length() > 3) {
                                String comma1 = orderResponse.data.address.substring(0, 3) + "";
                                for (int j = 0; j < orderResponse.data.address.length() - 3; j++) {
                                    comma1 = comma1 + "*";
                                }
                                addressText.setText(comma1);
                                maskedAddressText.setText(comma1);
                            } else {
                                addressText.setText(orderResponse.data.address + "***");
                                maskedAddressText.setText(orderResponse.data.address + "***");
                            }
                        } else {
                            addressText.setText("");
                        }
                        callPhoneView.setVisibility(View.GONE);
                        noticeView.setVisibility(View.GONE);
                        customerRouteLayout.setVisibility(View.GONE);
                    }
                }
            } catch (Exception ignored) {
            }
            // This overwrites the name-only text set earlier with the final name and phone.
            customerName.setText(shownName + " " + phone);
            nameAndPhoneText.setText(shownName + " " + phone);
            // With privacy enabled but no privacy_phone, outside status 3, both the phone and the
            // address are replaced by notices and the call and route entries are hidden.
            if (!TextUtils.isEmpty(orderResponse.data.is_show_privacy_phone) && orderResponse.data.is_show_privacy_phone.equals("1") && TextUtils.isEmpty(orderResponse.data.privacy_phone) && !orderResponse.data.order_status.equals("3")) {
                nameAndPhoneText.setText("为保护客户隐私电话已隐藏不可拨打");
                maskedAddressText.setText("为保护客户隐私地址已隐藏");
                callPhoneView.setVisibility(View.GONE);
                noticeView.setVisibility(View.GONE);
                customerRouteLayout.setVisibility(View.GONE);
            }
            // For dispatcher-rushed status 3 orders, only the StringUtils.getEndphone form of the
            // phone is shown and the contact entries are hidden.
            if (orderResponse.data.order_status.equals("3") && !TextUtils.isEmpty(orderResponse.data.is_dispatcher_rush_orders) && !orderResponse.data.is_dispatcher_rush_orders.equals("0")) {
                customerName.setText(shownName + " " + StringUtils.getEndphone(orderResponse.data.phone));
                nameAndPhoneText.setText(shownName + " " + StringUtils.getEndphone(orderResponse.data.phone));
                callPhoneView.setVisibility(View.GONE);
                noticeView.setVisibility(View.GONE);
                customerRouteLayout.setVisibility(View.GONE);
            }
            // These views are handed to slideLayout through setCheckView.
            ArrayList<View> checkViews = new ArrayList<>();
            checkViews.add(headerLayout);
            checkViews.add(customerRouteLayout);
            checkViews.add(hiddenPhoneLayout);
            checkViews.add(callShopPhoneView);
            checkViews.add(callPhoneView);
            slideLayout.setCheckView(checkViews);
            addOrderMarkers();
        }
    }
}
