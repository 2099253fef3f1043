package com.velnora.lewaimai.deliveryman.function.takeout;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.javabean.OrderDetailResponse2;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.utils.picutils.PhotoActivity;
import com.velnora.lewaimai.deliveryman.widget.MyLinearLayout;
import com.velnora.lewaimai.deliveryman.widget.SmartScrollView;
import java.util.ArrayList;

/**
 * Order detail screen for a courier: shop, customer, items, pickup cabinet, self-pickup, exception
 * and transfer info, shown over a Tencent map. The activity itself serves as the map's location
 * source, its location listener and its map-loaded callback.
 */
public class TakeOrderDetailActivity3 extends BaseActivity implements LocationSource, TencentLocationListener, TencentMap.OnMapLoadedCallback {
	private TextView courierInfoText;
	private LinearLayout exceptionLayout;
	private TextView cancelOrderText;
	private TextView exceptionText;
	private LinearLayout cancelOrderLayout;
	private LinearLayout exceptionImgLayout;
	private LinearLayout cancelTimeLayout;
	private ImageView exceptionImage1;
	private TextView addressText;
	private ImageView exceptionImage2;
	private LinearLayout navLayout;
	private ImageView exceptionImage3;
	private TextView customerText;
	private Button submitButton;
	private LinearLayout actionLayout;
	private LinearLayout deliveredDateLayout;
	private Button arriveButton;
	private TextView deliveredDateText;
	private TextView deliveryDateText;
	private View anchorView;
	private LinearLayout completeLayout;
	private int screenHeight;
	private TextView cancelTimeLabel;
	private TextView completeDate;
	private MyLinearLayout drawerLayout;
	private TextView orderDateText;
	private LinearLayout failedReasonLayout;
	private SmartScrollView scrollView;
	private LinearLayout deliveredLayout;
	private LinearLayout needCheckLayout;
	private LinearLayout orderItemsLayout;
	private TextView failedReasonText;
	private RelativeLayout infoContainer;
	private TextView shopName;
	private TextView deliveredTimeText;
	private TextView shopAddressText;
	private TextView footerText;
	private TextView customerName;
	private LinearLayout memoLayout;
	private TencentMap tencentMap;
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
	private TextView addressText3;
	private View backView;
	private TextView transferReasonText;
	private ImageView backImage;
	private TextView distanceText;
	private TextureMapView mapView;
	private LinearLayout deliveryFeeLayout;
	private TextView specialSceneView;
	private TextView deliveryFeeText;
	private LinearLayout cabinetStatusLayout;
	private LinearLayout cabinetLayout;
	private LinearLayout deliveryFeeLayout2;
	private TextView cabinetAddressText;
	private LinearLayout deliveryFeeContainer;
	private TextView cabinetNameText;
	private TextView copyText;
	private TextView cabinetCodeText;
	private LinearLayout uploadImgLayout;
	private View actionButtonView;
	private TextView cabinetStatusText;
	private ImageView deliveredImageView;
	private View callShopPhoneView;
	private TextView cancelStorageText;
	private ImageView deliveredPhotoIcon;
	private View callPhoneView;
	private TextView cancelledCabinetText;
	private Button primaryActionButton;
	private Button actionButton;
	private Button confirmButton;
	private LinearLayout cancelReasonLayout;
	private TextView priceText;
	private TextView cancelReasonText;
	private LinearLayout cancelDateLayout;
	private TextView cabinetTimeLabel;
	private TextView cabinetTimeText;
	private LinearLayout contentLayout;
	private LinearLayout cancelInfoLayout;
	private View bottomView;
	private TextView cabinetCourierText;
	private View dividerView;
	private LinearLayout detailLayout;
	/**
	 * Holds the latest order detail response. The delivered-photo tap reads orderDetail2.data
	 * directly.
	 */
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
	/**
	 * Prefix for delivered-photo paths that do not already start with "http".
	 */
	private String imageBaseUrl = "http://img.lewaimai.com";
	/**
	 * This becomes true once the courier removes the delivered photo on this screen. The image tap
	 * then offers a new picture instead of showing the old one.
	 */
	private boolean isPhotoLoading = false;


	@Override
	public void initView() {
		setContentView(R.layout.activity_order_detail3);

		anchorView = findViewById(R.id.root);
		deliveredPhotoIcon = (ImageView) findViewById(R.id.iv_up_delete);
		deliveredImageView = (ImageView) findViewById(R.id.iv_up);
		uploadImgLayout = (LinearLayout) findViewById(R.id.ll_upload_img);
		mapView = (TextureMapView) findViewById(R.id.mapView);
		specialSceneView = (TextView) findViewById(R.id.tv_special);
		cabinetStatusLayout = (LinearLayout) findViewById(R.id.ll_cuncan);
		deliveryFeeLayout2 = (LinearLayout) findViewById(R.id.ll_income);
		deliveryFeeContainer = (LinearLayout) findViewById(R.id.ll_income_info);
		copyText = (TextView) findViewById(R.id.tv_copy);

		copyText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This copies the order id as it is shown in the TextView, not the value from the
				// response, so nothing is copied until the id has been displayed. If the text is
				// empty, no toast is shown either.
				if(!TextUtils.isEmpty(orderId.getText().toString())){
					ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					cmb.setPrimaryClip(ClipData.newPlainText("Label",orderId.getText().toString()));
					UIUtils.showToastSafe("复制成功！");
				}

			}
		});


		// Privacy consent is set before getMap() and before any map or location use, because the
		// Tencent SDKs expect consent first.
		TencentLocationManager.setUserAgreePrivacy(true);
		tencentMap = mapView.getMap();
		// As wired, iv_room_out zooms in and iv_room_in zooms out. Keep this pairing in step with
		// the layout icons if either one changes.
		findViewById(R.id.iv_room_out).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// moveCamera applies the zoom step at once, with no animation. Each tap changes
				// the zoom by one level.
				tencentMap.moveCamera(CameraUpdateFactory.zoomIn());
			}
		});
		findViewById(R.id.iv_room_in).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tencentMap.moveCamera(CameraUpdateFactory.zoomOut());
			}
		});

		payTypeText = (TextView) findViewById(R.id.pay_type);
		callImage2 = (ImageView) findViewById(R.id.cashondelivery);
		contentLayout = (LinearLayout) findViewById(R.id.ll_content);
		orderDateText = (TextView) findViewById(R.id.tv_time);
		shopName = (TextView) findViewById(R.id.shop_name);
		shopAddressText = (TextView) findViewById(R.id.shop_address);
		customerName = (TextView) findViewById(R.id.customer_name);
		customerPhoneText = (TextView) findViewById(R.id.customer_phone);
		addressText2 = (TextView) findViewById(R.id.order_address);
		orderId = (TextView) findViewById(R.id.order_id);
		shopPhoneText = (TextView) findViewById(R.id.shop_phone);
		priceText = (TextView) findViewById(R.id.total_price);
		callImage = (ImageView) findViewById(R.id.tv_from_type);
		backView = findViewById(R.id.rl_back);
		// Clicks on these views and buttons go to this activity's own click handler and are told
		// apart by view id. Any new clickable id needs a branch there.
		backView.setOnClickListener(this);
		callShopPhoneView = findViewById(R.id.call_shop_phone);
		callShopPhoneView.setOnClickListener(this);
		callPhoneView = findViewById(R.id.call_phone);
		callPhoneView.setOnClickListener(this);
		bottomView = findViewById(R.id.shop_route);
		bottomView.setOnClickListener(this);
		dividerView = findViewById(R.id.order_route);
		dividerView.setOnClickListener(this);
		actionButtonView = findViewById(R.id.button);
		orderItemsLayout = (LinearLayout) findViewById(R.id.ll_order_list);
		primaryActionButton = (Button) findViewById(R.id.btn_succesed);
		primaryActionButton.setOnClickListener(this);
		orderStatusText = (TextView) findViewById(R.id.tv_order_status);

		restaurantNumberText = (TextView) findViewById(R.id.tv_restaurant_number);
		transferFailLayout = (LinearLayout) findViewById(R.id.ll_transfer_fail);
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		confirmButton.setOnClickListener(this);

		courierInfoText = (TextView) findViewById(R.id.delivery_name);
		cancelOrderText = (TextView) findViewById(R.id.delivery_phone);
		cancelOrderLayout = (LinearLayout) findViewById(R.id.ll_jiedan_info1);
		cancelTimeLayout = (LinearLayout) findViewById(R.id.ll_jiedan_info2);
		addressText = (TextView) findViewById(R.id.jiedan_time);

		navLayout = (LinearLayout) findViewById(R.id.ll_pick_info);
		customerText = (TextView) findViewById(R.id.pick_time);
		actionLayout = (LinearLayout) findViewById(R.id.ll_huo);
		arriveButton = (Button) findViewById(R.id.btn_qiangdan);
		deliveryDateText = (TextView) findViewById(R.id.tv_want_time);
		cancelTimeLabel = (TextView) findViewById(R.id.tv_complte);
		completeLayout = (LinearLayout) findViewById(R.id.ll_complete);
		completeDate = (TextView) findViewById(R.id.complete_date);
		failedReasonLayout = (LinearLayout) findViewById(R.id.ll_failed_reason);
		failedReasonText = (TextView) findViewById(R.id.failed_reason);
		deliveredLayout = (LinearLayout) findViewById(R.id.ll_songda);
		deliveredTimeText = (TextView) findViewById(R.id.songda_date);
		footerText = (TextView) findViewById(R.id.tv_dai);
		memoLayout = (LinearLayout) findViewById(R.id.ll_memo);
		bottomActionLayout = (LinearLayout) findViewById(R.id.ll_yushe);
		buttonLayout = (LinearLayout) findViewById(R.id.ll_yushe_info);
		arriveButton.setOnClickListener(this);
		memoText = (TextView) findViewById(R.id.tv_memo);
		customerLayout = (LinearLayout) findViewById(R.id.ll_memo_img);
		remarkImgLayout = (LinearLayout) findViewById(R.id.ll_beizhu_img);
		addressText3 = (TextView) findViewById(R.id.tv_transfer_ing);
		transferReasonText = (TextView) findViewById(R.id.tv_transfer_reason);
		backImage = (ImageView) findViewById(R.id.iv_transfer);

		distanceText = (TextView) findViewById(R.id.tv_price_name);
		deliveryFeeLayout = (LinearLayout) findViewById(R.id.ll_delivery_fee);
		deliveryFeeText = (TextView) findViewById(R.id.tv_delivery_fee);
		cabinetLayout = (LinearLayout) findViewById(R.id.ll_qucan);
		cabinetAddressText = (TextView) findViewById(R.id.qucan_address);
		cabinetNameText = (TextView) findViewById(R.id.tv_qucan_name);
		cabinetCodeText = (TextView) findViewById(R.id.tv_qucan_code);
		cabinetStatusText = (TextView) findViewById(R.id.tv_qucan_status);
		cancelStorageText = (TextView) findViewById(R.id.cancel_cuncan);
		actionButton = (Button) findViewById(R.id.btn_cuncan);

		cancelledCabinetText = (TextView) findViewById(R.id.re_cuncan);
		cancelReasonLayout = (LinearLayout) findViewById(R.id.ll_cancel_reason);
		cancelReasonText = (TextView) findViewById(R.id.tv_qucan_cancel_reason);
		cancelDateLayout = (LinearLayout) findViewById(R.id.ll_qucan_cancel_time);
		cabinetTimeLabel = (TextView) findViewById(R.id.tv_qucan_time_type);
		cabinetTimeText = (TextView) findViewById(R.id.tv_qucan_cancel_time);
		cancelInfoLayout = (LinearLayout) findViewById(R.id.ll_qucan_p_name);
		cabinetCourierText = (TextView) findViewById(R.id.tv_qucan_p_name);
		detailLayout = (LinearLayout) findViewById(R.id.ll_self);
		selfAddressText = (TextView) findViewById(R.id.self_address);
		selfStationText = (TextView) findViewById(R.id.self_station);
		selfContactText = (TextView) findViewById(R.id.self_contact);
		isTransText = (TextView) findViewById(R.id.tv_is_trans);

		cancelStorageText.setOnClickListener(this);
		actionButton.setOnClickListener(this);
		cancelledCabinetText.setOnClickListener(this);
		abnormalLabelText = (TextView) findViewById(R.id.exception);
		moreButton = (Button) findViewById(R.id.btn_more);
		moreButton.setOnClickListener(this);
		exceptionLayout = (LinearLayout) findViewById(R.id.ll_exception);
		exceptionText = (TextView) findViewById(R.id.tv_exception);
		exceptionImgLayout = (LinearLayout) findViewById(R.id.ll_exception_img);
		exceptionImage1 = (ImageView) findViewById(R.id.iv_1);
		exceptionImage2 = (ImageView) findViewById(R.id.iv_2);
		exceptionImage3 = (ImageView) findViewById(R.id.iv_3);

		submitButton = (Button) findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(this);
		deliveredDateLayout = (LinearLayout) findViewById(R.id.ll_submit);
		deliveredDateText = (TextView) findViewById(R.id.submit_time);

		drawerLayout = (MyLinearLayout) findViewById(R.id.ll_info);
		scrollView = (SmartScrollView) findViewById(R.id.ll_netscoll);
		needCheckLayout = (LinearLayout) findViewById(R.id.need_check);
		// The full display height is read here, not the height of the window's content area.
		WindowManager wm = this.getWindowManager();
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		// screen height minus the 44dp title bar
		screenHeight = dm.heightPixels - UIUtils.dip2px(44);
		infoContainer = (RelativeLayout) findViewById(R.id.info);

		// This runs only after screenHeight, drawerLayout, scrollView and infoContainer have all
		// been assigned above.
		initSlideDrawer();

		deliveredImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The delivered photo opens in the viewer only while delivered_img is non-empty
				// and the photo has not been removed on this screen; in every other case the tap
				// opens the camera dialog instead.
				if (!TextUtils.isEmpty(orderDetail2.data.delivered_img)) {
					if (!isPhotoLoading) {
						ArrayList<String> imgs = new ArrayList<>();
						if (orderDetail2.data.delivered_img.startsWith("http")) {
							imgs.add(orderDetail2.data.delivered_img);
						} else {
							imgs.add(imageBaseUrl + orderDetail2.data.delivered_img);
						}

						Intent intent = new Intent(TakeOrderDetailActivity3.this, PhotoActivity.class);
						// The viewer gets the list as a JSON string array holding a single entry,
						// with 0 passed under "ID".
						intent.putExtra("imgs", JSON.toJSONString(imgs));
						intent.putExtra("ID", 0);
						startActivity(intent);
					} else {
						showCameraDialog();
					}
				} else {
					showCameraDialog();
				}

			}
		});
		// removing the delivered photo switches the image back to the "add picture" state
		deliveredPhotoIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Once set, this flag is never cleared in this method, so from then on taps on the
				// image open the camera dialog even though delivered_img still holds the old path.
				isPhotoLoading = true;

				deliveredPhotoIcon.setVisibility(View.GONE);
				deliveredImageView.setImageResource(R.mipmap.icon_addpic_unfocused);
			}
		});
	}


}
