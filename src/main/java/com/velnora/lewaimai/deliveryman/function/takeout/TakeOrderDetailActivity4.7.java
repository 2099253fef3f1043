package com.velnora.lewaimai.deliveryman.function.takeout;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.javabean.OrderDetailResponse2;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.utils.picutils.PhotoActivity;
import com.velnora.lewaimai.deliveryman.widget.MyLinearLayout;
import com.velnora.lewaimai.deliveryman.widget.SmartScrollView;
import com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper.SlideDrawerHelper;
import com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper.SlideDrawerListener;
import java.util.ArrayList;

/**
 * Order detail screen with an AMap map behind a slide-up info drawer. It also listens for location
 * updates and map-load events and acts as the map's LocationSource.
 */
public class TakeOrderDetailActivity4 extends BaseActivity implements AMapLocationListener, AMap.OnMapLoadedListener, LocationSource {
    private static final int ACTION_EIGHTEEN = 18;
    private static final int ACTION_FIFTY_FIVE = 55;
    private static final int ACTION_FOUR = 4;
    private static final int ACTION_NINETY_NINE = 99;
    private static final int ACTION_ONE = 1;
    private static final int ACTION_SIX = 6;
    private static final int ACTION_THREE = 3;
    private static final int ACTION_TWO = 2;
    private static final int MARK_TRANSFER_ORDER = 44;
    private TextView addressText;
    private TextView addressText2;
    private TextView addressText3;
    private TextView addressText4;
    private View backView;
    private ImageView cashOnDeliveryImg;
    private LinearLayout completedLayout;
    private TextView deliveryPhone;
    private TextView deliveredTimeText;
    private ImageView deliveredImageIcon;
    private ImageView deliveredImage;
    private TextView deliveredDateText;
    private LinearLayout exceptionImgLayout;
    private LinearLayout feeInfoLayout;
    private TextView isTransText;
    private LinearLayout layoutStepTwentySeven;
    private LinearLayout layoutStepEight;
    private ImageView backImage;
    private TextView memoText;
    private TextureMapView mapView;
    private AMap aMap;
    private TextView moreText;
    private View noticeView;
    private TextView orderId;
    private OrderDetailResponse2 orderDetail2;
    private TextView orderDateText;
    private TextView payLabelText;
    private TextView payType;
    private TextView priceText;
    private LinearLayout qucanDetail;
    private TextView selfStation;
    private TextView selfContact;
    private ImageView exceptionImg1;
    private LinearLayout bottomBar;
    private ImageView exceptionImg2;
    private LinearLayout contentLayout;
    private ImageView exceptionImg3;
    private TextView courierTimeText;
    private Button btnPrimaryAction;
    private LinearLayout actionLayout;
    private LinearLayout deliveredDateLayout;
    private TextView nameText;
    private LinearLayout callLayout;
    private View rootView;
    private Button grabButton;
    private int mapRouteState;
    private TextView deliveryDateText;
    private Bundle savedState;
    private LinearLayout buttonsLayout;
    private TextView cancelTimeLabel;
    private MyLinearLayout infoLayout;
    private SmartScrollView scrollView;
    private LinearLayout failedReasonLayout;
    private LinearLayout infoLayout2;
    private TextView failedReason;
    private RelativeLayout mapContainer;
    private LinearLayout layoutStepOne;
    private TextView daiText;
    private TextView shopName;
    private LinearLayout memoLayout;
    private TextView shopAddressText;
    private TextView customerName;
    private LinearLayout memoImgLayout;
    private TextView customerPhone;
    private LinearLayout remarkImgLayout;
    private LinearLayout buttonLayout;
    private TextView countText;
    private TextView shopPhoneText;
    private LinearLayout layoutStepTwelve;
    private ImageView imgStepStatus;
    private TextView specialRewardText;
    private LinearLayout cabinetStatusLayout;
    private LinearLayout deliveryFeeLayout;
    private TextView deliveryFeeText;
    private LinearLayout feeListLayout;
    private TextView cabinetAddressText;
    private TextView copyText;
    private TextView cabinetNameText;
    private TextView pickupCodeText;
    private TextView cabinetStatusText;
    private TextView cancelCuncan;
    private View actionButtonView;
    private TextView cancelledText;
    private View callShopPhoneView;
    private Button btnStepThirtyFive;
    private View callPhoneView;
    private LinearLayout cancelReasonLayout;
    private Button actionButton;
    private TextView cancelReasonText;
    private Button btnStepForty;
    private LinearLayout completeDateLayout;
    private TextView cabinetTimeLabel;
    private TextView cabinetTimeText;
    private LinearLayout cancelInfoLayout;
    private TextView cancelCourierText;
    private LinearLayout bottomLayout;
    private LinearLayout layoutStepFortyEight;
    private View dividerView;
    private TextView distanceText;
    private SlideDrawerHelper slideDrawerHelper;
    private Button abnormalButton;
    private TextView distanceText2;
    private TextView abnormalText;
    private LinearLayout abnormalLayout;
    private TextView abnormalReasonText;
    private String imageBaseUrl = "http://img.delivery.example";
    private boolean imageLoaded = false;

    /**
     * Inflates the layout, binds views and wires listeners. The order of steps matters:
     * mapView.onCreate runs before getMap, mapRouteState is computed before the drawer heights are
     * built, and the drawer helper exists before its listener is attached.
     */
    @Override // com.velnora.lewaimai.deliveryman.base.BaseActivity
    public void initView() {
        setContentView(R.layout.activity_order_detail4);
        this.rootView = findViewById(R.id.root);
        this.deliveredImageIcon = (ImageView) findViewById(R.id.iv_up_delete);
        this.deliveredImage = (ImageView) findViewById(R.id.iv_up);
        this.layoutStepTwentySeven = (LinearLayout) findViewById(R.id.ll_upload_img);
        this.mapView = (TextureMapView) findViewById(R.id.mapView);
        // savedState must be assigned before initView runs, or the map view gets a null bundle.
        // TextureMapView needs onCreate before getMap at the aMap assignment below, or it is not
        // ready to hand out a map.
        this.mapView.onCreate(this.savedState);
        this.completedLayout = (LinearLayout) findViewById(R.id.ll_songda);
        this.deliveredTimeText = (TextView) findViewById(R.id.songda_date);
        this.specialRewardText = (TextView) findViewById(R.id.tv_special);
        this.cabinetStatusLayout = (LinearLayout) findViewById(R.id.ll_cuncan);
        this.feeInfoLayout = (LinearLayout) findViewById(R.id.ll_income);
        this.feeListLayout = (LinearLayout) findViewById(R.id.ll_income_info);
        this.copyText = (TextView) findViewById(R.id.tv_copy);
        this.copyText.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // The order number is copied only when the field is non-empty. An empty field
                // gives no clipboard change and no toast.
                if (!TextUtils.isEmpty(TakeOrderDetailActivity4.this.orderId.getText().toString())) {
                    ClipboardManager cmb = (ClipboardManager) TakeOrderDetailActivity4.this.getSystemService("clipboard");
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", TakeOrderDetailActivity4.this.orderId.getText().toString()));
                    UIUtils.showToastSafe("复制成功！");
                }
            }
        });
        this.aMap = this.mapView.getMap();
        // The iv_room_out control zooms the camera in by one level.
        findViewById(R.id.iv_room_out).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                TakeOrderDetailActivity4.this.aMap.moveCamera(CameraUpdateFactory.zoomIn());
            }
        });
        // The iv_room_in control zooms the camera out by one level.
        findViewById(R.id.iv_room_in).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                TakeOrderDetailActivity4.this.aMap.moveCamera(CameraUpdateFactory.zoomOut());
            }
        });
        this.payType = (TextView) findViewById(R.id.pay_type);
        this.cashOnDeliveryImg = (ImageView) findViewById(R.id.cashondelivery);
        this.bottomLayout = (LinearLayout) findViewById(R.id.ll_content);
        this.orderDateText = (TextView) findViewById(R.id.tv_time);
        this.shopName = (TextView) findViewById(R.id.shop_name);
        this.shopAddressText = (TextView) findViewById(R.id.shop_address);
        this.customerName = (TextView) findViewById(R.id.customer_name);
        this.customerPhone = (TextView) findViewById(R.id.customer_phone);
        this.addressText3 = (TextView) findViewById(R.id.order_address);
        this.orderId = (TextView) findViewById(R.id.order_id);
        this.shopPhoneText = (TextView) findViewById(R.id.shop_phone);
        this.priceText = (TextView) findViewById(R.id.total_price);
        this.backImage = (ImageView) findViewById(R.id.tv_from_type);
        this.backView = findViewById(R.id.rl_back);
        // Back, call, route, action and confirm clicks all go to this activity's own onClick, so
        // each view id must be handled there.
        this.backView.setOnClickListener(this);
        this.callShopPhoneView = findViewById(R.id.call_shop_phone);
        this.callShopPhoneView.setOnClickListener(this);
        this.callPhoneView = findViewById(R.id.call_phone);
        this.callPhoneView.setOnClickListener(this);
        this.dividerView = findViewById(R.id.shop_route);
        this.dividerView.setOnClickListener(this);
        this.noticeView = findViewById(R.id.order_route);
        this.noticeView.setOnClickListener(this);
        this.actionButtonView = findViewById(R.id.button);
        this.layoutStepOne = (LinearLayout) findViewById(R.id.ll_order_list);
        this.actionButton = (Button) findViewById(R.id.btn_succesed);
        this.actionButton.setOnClickListener(this);
        this.distanceText2 = (TextView) findViewById(R.id.tv_order_status);
        this.addressText4 = (TextView) findViewById(R.id.tv_restaurant_number);
        this.layoutStepTwelve = (LinearLayout) findViewById(R.id.ll_transfer_fail);
        this.btnStepForty = (Button) findViewById(R.id.btn_confirm);
        this.btnStepForty.setOnClickListener(this);
        this.addressText = (TextView) findViewById(R.id.delivery_name);
        this.deliveryPhone = (TextView) findViewById(R.id.delivery_phone);
        this.bottomBar = (LinearLayout) findViewById(R.id.ll_jiedan_info1);
        this.contentLayout = (LinearLayout) findViewById(R.id.ll_jiedan_info2);
        this.courierTimeText = (TextView) findViewById(R.id.jiedan_time);
        this.actionLayout = (LinearLayout) findViewById(R.id.ll_pick_info);
        this.nameText = (TextView) findViewById(R.id.pick_time);
        this.callLayout = (LinearLayout) findViewById(R.id.ll_huo);
        this.grabButton = (Button) findViewById(R.id.btn_qiangdan);
        this.deliveryDateText = (TextView) findViewById(R.id.tv_want_time);
        this.cancelTimeLabel = (TextView) findViewById(R.id.tv_complte);
        this.buttonsLayout = (LinearLayout) findViewById(R.id.ll_complete);
        this.addressText2 = (TextView) findViewById(R.id.complete_date);
        this.failedReasonLayout = (LinearLayout) findViewById(R.id.ll_failed_reason);
        this.failedReason = (TextView) findViewById(R.id.failed_reason);
        this.daiText = (TextView) findViewById(R.id.tv_dai);
        this.memoLayout = (LinearLayout) findViewById(R.id.ll_memo);
        this.layoutStepEight = (LinearLayout) findViewById(R.id.ll_yushe);
        this.buttonLayout = (LinearLayout) findViewById(R.id.ll_yushe_info);
        this.grabButton.setOnClickListener(this);
        this.memoText = (TextView) findViewById(R.id.tv_memo);
        this.memoImgLayout = (LinearLayout) findViewById(R.id.ll_memo_img);
        this.remarkImgLayout = (LinearLayout) findViewById(R.id.ll_beizhu_img);
        this.countText = (TextView) findViewById(R.id.tv_transfer_ing);
        this.moreText = (TextView) findViewById(R.id.tv_transfer_reason);
        this.imgStepStatus = (ImageView) findViewById(R.id.iv_transfer);
        this.payLabelText = (TextView) findViewById(R.id.tv_price_name);
        this.deliveryFeeLayout = (LinearLayout) findViewById(R.id.ll_delivery_fee);
        this.deliveryFeeText = (TextView) findViewById(R.id.tv_delivery_fee);
        this.qucanDetail = (LinearLayout) findViewById(R.id.ll_qucan);
        this.cabinetAddressText = (TextView) findViewById(R.id.qucan_address);
        this.cabinetNameText = (TextView) findViewById(R.id.tv_qucan_name);
        this.pickupCodeText = (TextView) findViewById(R.id.tv_qucan_code);
        this.cabinetStatusText = (TextView) findViewById(R.id.tv_qucan_status);
        this.cancelCuncan = (TextView) findViewById(R.id.cancel_cuncan);
        this.btnStepThirtyFive = (Button) findViewById(R.id.btn_cuncan);
        this.cancelledText = (TextView) findViewById(R.id.re_cuncan);
        this.cancelReasonLayout = (LinearLayout) findViewById(R.id.ll_cancel_reason);
        this.cancelReasonText = (TextView) findViewById(R.id.tv_qucan_cancel_reason);
        this.completeDateLayout = (LinearLayout) findViewById(R.id.ll_qucan_cancel_time);
        this.cabinetTimeLabel = (TextView) findViewById(R.id.tv_qucan_time_type);
        this.cabinetTimeText = (TextView) findViewById(R.id.tv_qucan_cancel_time);
        this.cancelInfoLayout = (LinearLayout) findViewById(R.id.ll_qucan_p_name);
        this.cancelCourierText = (TextView) findViewById(R.id.tv_qucan_p_name);
        this.layoutStepFortyEight = (LinearLayout) findViewById(R.id.ll_self);
        this.distanceText = (TextView) findViewById(R.id.self_address);
        this.selfStation = (TextView) findViewById(R.id.self_station);
        this.selfContact = (TextView) findViewById(R.id.self_contact);
        this.isTransText = (TextView) findViewById(R.id.tv_is_trans);
        this.cancelCuncan.setOnClickListener(this);
        this.btnStepThirtyFive.setOnClickListener(this);
        this.cancelledText.setOnClickListener(this);
        this.abnormalText = (TextView) findViewById(R.id.exception);
        this.abnormalButton = (Button) findViewById(R.id.btn_more);
        this.abnormalButton.setOnClickListener(this);
        this.abnormalLayout = (LinearLayout) findViewById(R.id.ll_exception);
        this.abnormalReasonText = (TextView) findViewById(R.id.tv_exception);
        this.exceptionImgLayout = (LinearLayout) findViewById(R.id.ll_exception_img);
        this.exceptionImg1 = (ImageView) findViewById(R.id.iv_1);
        this.exceptionImg2 = (ImageView) findViewById(R.id.iv_2);
        this.exceptionImg3 = (ImageView) findViewById(R.id.iv_3);
        this.btnPrimaryAction = (Button) findViewById(R.id.btn_submit);
        this.btnPrimaryAction.setOnClickListener(this);
        this.deliveredDateLayout = (LinearLayout) findViewById(R.id.ll_submit);
        this.deliveredDateText = (TextView) findViewById(R.id.submit_time);
        this.infoLayout = (MyLinearLayout) findViewById(R.id.ll_info);
        this.scrollView = (SmartScrollView) findViewById(R.id.ll_netscoll);
        this.infoLayout2 = (LinearLayout) findViewById(R.id.need_check);
        WindowManager manager = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // These are the display metrics of the full screen in pixels. They are used only to size
        // the drawer.
        manager.getDefaultDisplay().getMetrics(outMetrics);
        // Screen height minus the 44dp title bar
        this.mapRouteState = outMetrics.heightPixels - UIUtils.dip2px(44);
        this.mapContainer = (RelativeLayout) findViewById(R.id.info);
        // The info layout starts out intercepting touches. open() turns interception off, and
        // onSlideClosed turns it back on.
        this.infoLayout.setNeedIntercept(true);
        // The drawer has three heights: 135dp minimum, half of mapRouteState as medium, and the
        // full mapRouteState as maximum. It opens at medium and animates for 200 ms. For example,
        // with heightPixels 1920 and a density of 3, 44dp is 132px, so mapRouteState is 1788,
        // medium is 894px, max is 1788px and min is 405px.
        this.slideDrawerHelper = new SlideDrawerHelper.Builder(this.infoLayout, this.infoLayout).setInitHeightState(SlideDrawerHelper.SlideParentHeight.MEDIUM_HEIGHT).setHeights(UIUtils.dip2px(135), this.mapRouteState / 2, this.mapRouteState).setDuration(200L).build();
        // Only when the inner scroll view sits at its top is infoLayout told it is at the top.
        // Middle and bottom positions both clear the flag.
        this.scrollView.setScanScrollChangedListener(new SmartScrollView.ISmartScrollChangedListener() {
            @Override // com.velnora.lewaimai.deliveryman.widget.SmartScrollView.ISmartScrollChangedListener
            public void onScrollMiddle() {
                System.out.println("测试触摸滑动Mid");
                TakeOrderDetailActivity4.this.infoLayout.setScrollTop(false);
            }

            @Override // com.velnora.lewaimai.deliveryman.widget.SmartScrollView.ISmartScrollChangedListener
            public void onScrollBottom() {
                System.out.println("测试触摸滑动bottom");
                TakeOrderDetailActivity4.this.infoLayout.setScrollTop(false);
            }

            @Override // com.velnora.lewaimai.deliveryman.widget.SmartScrollView.ISmartScrollChangedListener
            public void onScrollTop() {
                System.out.println("测试触摸滑动top");
                TakeOrderDetailActivity4.this.infoLayout.setScrollTop(true);
            }
        });
        this.slideDrawerHelper.setSlideDrawerListener(new SlideDrawerListener() {
            @Override // com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper.SlideDrawerListener
            public void onInitHeight(SlideDrawerHelper.SlideParentHeight initHeightState) {
            }

            @Override // com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper.SlideDrawerListener
            public Animator createAnimator(int currentHeight, float targetHeight, long animDuration) {
                return null;
            }

            @Override // com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper.SlideDrawerListener
            public void onSlideStart() {
            }

            @Override // com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper.SlideDrawerListener
            public void onSlideProgress(int currentHeight, float targetHeight, ValueAnimator animation) {
                // This runs on each animation frame. It logs only the progress ratio of elapsed
                // play time to total duration and changes no state.
                long animatorValue = animation.getCurrentPlayTime();
                long animatorDuration = animation.getDuration();
                Log.d("测试", "滑动布局目标高度：" + targetHeight + "，滑动布局当前高度：" + currentHeight + "，动画总时间(ms)：" + animatorDuration + "，已执行时间(ms)：" + animatorValue + "，动画执行进度：" + (((float) animatorValue) / ((float) animatorDuration)));
            }

            @Override // com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper.SlideDrawerListener
            public void onSlideMoved(int currentHeight, int moveDistanceY) {
            }

            @Override // com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper.SlideDrawerListener
            public void onSlideSettled(int currentHeight, float targetHeight, Animator animation) {
                // These are three separate ifs compared with exact equality. A height that lands
                // between the stops sends nothing. If two stops ever had the same value, both
                // messages would be sent. Message 0 means the drawer is at its minimum height, 1
                // at medium, and 2 at maximum.
                if (currentHeight == TakeOrderDetailActivity4.this.slideDrawerHelper.getMinHeight()) {
                    TakeOrderDetailActivity4.this.messageHandler.sendEmptyMessage(0);
                }
                if (currentHeight == TakeOrderDetailActivity4.this.slideDrawerHelper.getMediumHeight()) {
                    TakeOrderDetailActivity4.this.messageHandler.sendEmptyMessage(1);
                }
                if (currentHeight == TakeOrderDetailActivity4.this.slideDrawerHelper.getMaxHeight()) {
                    TakeOrderDetailActivity4.this.messageHandler.sendEmptyMessage(2);
                }
            }

            @Override // com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper.SlideDrawerListener
            public void open() {
                System.out.println("测试触摸滑动slide：open");
                TakeOrderDetailActivity4.this.infoLayout.setNeedIntercept(false);
            }

            @Override // com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper.SlideDrawerListener
            public void onSlideClosed(int currentHeight, float targetHeight, Animator animation) {
                System.out.println("测试触摸滑动slide：close");
                TakeOrderDetailActivity4.this.infoLayout.setNeedIntercept(true);
            }

            @Override // com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper.SlideDrawerListener
            public void close() {
                System.out.println("测试触摸滑动slide：close");
            }
        });
        // initMap runs after aMap has been obtained, because the map setup works on that instance.
        initMap();
        this.deliveredImage.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // This assumes orderDetail2 and its data are already loaded. A tap before that
                // would dereference null. With a stored delivered image and no local deletion, the
                // tap previews it. With no stored image, or after the delete icon has been
                // pressed, the tap opens the photo chooser instead.
                if (!TextUtils.isEmpty(TakeOrderDetailActivity4.this.orderDetail2.data.delivered_img)) {
                    if (!TakeOrderDetailActivity4.this.imageLoaded) {
                        ArrayList imgs = new ArrayList();
                        // An absolute value starting with "http" is used unchanged. Anything else
                        // is treated as a relative path and appended to imageBaseUrl exactly as
                        // stored, with no separator inserted.
                        if (TakeOrderDetailActivity4.this.orderDetail2.data.delivered_img.startsWith("http")) {
                            imgs.add(TakeOrderDetailActivity4.this.orderDetail2.data.delivered_img);
                        } else {
                            imgs.add(TakeOrderDetailActivity4.this.imageBaseUrl + TakeOrderDetailActivity4.this.orderDetail2.data.delivered_img);
                        }
                        Intent intent1 = new Intent(TakeOrderDetailActivity4.this, PhotoActivity.class);
                        // PhotoActivity receives the image list as a JSON array string, together
                        // with the index of the image to show first. Here the index is 0, the only
                        // entry.
                        intent1.putExtra("imgs", JSON.toJSONString(imgs));
                        intent1.putExtra("ID", 0);
                        TakeOrderDetailActivity4.this.startActivity(intent1);
                        return;
                    }
                    TakeOrderDetailActivity4.this.openPhotoChooser();
                    return;
                }
                TakeOrderDetailActivity4.this.openPhotoChooser();
            }
        });
        this.deliveredImageIcon.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // Setting imageLoaded means later taps on the image open the chooser rather than
                // preview the stored photo. The server-side delivered_img value itself is left
                // untouched.
                TakeOrderDetailActivity4.this.imageLoaded = true;
                // A visibility value of 8 is View.GONE, so the delete icon disappears and takes no
                // layout space.
                TakeOrderDetailActivity4.this.deliveredImageIcon.setVisibility(8);
                TakeOrderDetailActivity4.this.deliveredImage.setImageResource(R.mipmap.icon_addpic_unfocused);
            }
        });
    }
}
