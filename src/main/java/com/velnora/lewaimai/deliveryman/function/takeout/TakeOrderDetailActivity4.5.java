package com.velnora.lewaimai.deliveryman.function.takeout;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDRequest;
import com.velnora.lewaimai.deliveryman.javabean.OrderDetailResponse2;
import com.velnora.lewaimai.deliveryman.javabean.OrderTransferRequest;
import com.velnora.lewaimai.deliveryman.javabean.PickUpRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.javabean.UpdatePhotoRequest;
import com.velnora.lewaimai.deliveryman.utils.CustomDialog;
import com.velnora.lewaimai.deliveryman.utils.DialogUtils;
import com.velnora.lewaimai.deliveryman.utils.GetNowLocation;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.StringRandom;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.utils.tencentUpUtils.UpCompleteListener;
import com.velnora.lewaimai.deliveryman.utils.tencentUpUtils.UpProgressListener;
import com.velnora.lewaimai.deliveryman.utils.tencentUpUtils.UploadManager;
import com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper.SlideDrawerHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TakeOrderDetailActivity4 extends BaseActivity implements AMapLocationListener, AMap.OnMapLoadedListener, LocationSource {

    private static final int ACTION_FIFTY_FIVE = 55;
    private OrderDetailResponse2 orderDetail2;

    private List<LatLng> latLngPoints = new ArrayList<>();

    private SlideDrawerHelper slideDrawerHelper;

    private boolean detailLoaded = false;

    public String appVersion;
    private static final int MARK_TRANSFER_ORDER = 0x2C;

    private TextView payLabelText;

    private LoadingDialog loadingDialogCancel;
    private String userId;
    private String deliveryType;
    private ImageView cashOnDeliveryImg;

    private Button abnormalButton;

    private static final int ACTION_ONE = 0x1;

    private static final int ACTION_TWO = 0x2;

    private static final int ACTION_FOUR = 0x4;
    private static final int ACTION_SIX = 0x6;
    private String imagePath;

    /**
     * The dialog is created lazily and reused, and the isShowing check avoids showing it twice.
     */
    private void showLoadingDialog() {
        if (loadingDialogCancel == null) {
            loadingDialogCancel = new LoadingDialog(this, "正在设置，请稍后...");
        }
        if (!loadingDialogCancel.isShowing()) {
            loadingDialogCancel.show();
        }
    }

    private Dialog alertDialog;

    private SharedPreferences prefs;

    private PopupWindow actionPopup;

    /**
     * The popup is rebuilt from orderDetail2 on every open, so orderDetail2.data must already be
     * loaded.
     */
    private void showActionPopup() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.detatil_pop_menu, null, false);
        Button btnTrans = contentView.findViewById(R.id.btn_trans);
        Button btnFeaild = contentView.findViewById(R.id.btn_feaild);
        Button btnException = contentView.findViewById(R.id.btn_exception);
        // Transfer is offered only for order_status 4, 5 or 6 with transfer_status "0". The check
        // below hides it again for transfer_status "3" whatever the order status.
        if ((orderDetail2.data.order_status.equals("4")||orderDetail2.data.order_status.equals("5")||orderDetail2.data.order_status.equals("6") )) {
            if("0".equals(orderDetail2.data.transfer_status)){
                btnTrans.setVisibility(View.VISIBLE);
            }
        }

        if ("3".equals(orderDetail2.data.transfer_status)) {
            btnTrans.setVisibility(View.GONE);
        }
        // For order_status "8" on a cabinet order, the failed-delivery action is hidden when the
        // parsed cabinet status is "0". With actual_cabinet_type set, it applies only for types
        // "0" and "1".
        if (orderDetail2.data.order_status.equals("8")) {
            if (!TextUtils.isEmpty(orderDetail2.data.actual_cabinet_type)) {
                if ((orderDetail2.data.actual_cabinet_type.equals("1") || orderDetail2.data.actual_cabinet_type.equals("0"))&&!TextUtils.isEmpty(orderDetail2.data.is_cabinet)&& orderDetail2.data.is_cabinet.equals("1") && !TextUtils.isEmpty(orderDetail2.data.cabinet_info)) {
                    OrderDetailResponse2.OrderDetailInfo.CabinetInfo cabinetInfo = new Gson().fromJson(orderDetail2.data.cabinet_info, OrderDetailResponse2.OrderDetailInfo.CabinetInfo.class);
                    if (cabinetInfo.status.equals("0")) {
                        btnFeaild.setVisibility(View.GONE);
                    }
                }

            } else {
                if (!TextUtils.isEmpty(orderDetail2.data.is_cabinet)&&orderDetail2.data.is_cabinet.equals("1") && !TextUtils.isEmpty(orderDetail2.data.cabinet_info)) {
                    OrderDetailResponse2.OrderDetailInfo.CabinetInfo cabinetInfo = new Gson().fromJson(orderDetail2.data.cabinet_info, OrderDetailResponse2.OrderDetailInfo.CabinetInfo.class);
                    if (cabinetInfo.status.equals("0")) {
                        btnFeaild.setVisibility(View.GONE);
                    }
                }
            }

        }
        btnTrans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTransferDialog();
                actionPopup.dismiss();
            }
        });
        btnFeaild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportDeliveryFailed();
                actionPopup.dismiss();
            }
        });
        btnException.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TakeOrderDetailActivity4.this, ExceptionHandActivity.class);
                intent.putExtra("id", appVersion);
                // ACTION_ONE lets onActivityResult recognise the return from the exception screen.
                // The extra "id" carries appVersion.
                startActivityForResult(intent, ACTION_ONE);
                actionPopup.dismiss();
            }
        });

        // The popup is as wide as abnormalButton and sits 16.66dp from the right edge, raised by
        // the button's height so it appears above it. The final true makes it focusable, so
        // outside touches dismiss it.
        actionPopup = new PopupWindow(contentView, abnormalButton.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        actionPopup.setBackgroundDrawable(new ColorDrawable(0));
        actionPopup.setOutsideTouchable(true);
        actionPopup.setTouchable(true);
        actionPopup.showAtLocation(rootView, Gravity.BOTTOM | Gravity.RIGHT, UIUtils.dip2px(16.66F), UIUtils.dip2px(16.66F) + abnormalButton.getHeight());
    }

    /**
     * The dialog is dismissed before confirmDelivered runs, so it is gone before the request
     * starts.
     */
    private void showConfirmDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_show_songda, null);
        alertDialog = new CustomDialog.Builder(this).cancelTouchout(false).view(view).heightpx(-1).widthpx(-1).style(R.style.CustomDialog).addViewOnclick(R.id.tv_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                confirmDelivered();
            }
        }).addViewOnclick(R.id.tv_quit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        }).build();
        alertDialog.show();
    }

    private Dialog confirmDialog;

    /**
     * The dialog is not cancelable and ignores outside touches, so only its own controls close it.
     */
    private void showCallPermissionTips() {
        View contentView = UIUtils.inflate(R.layout.layout_show_tips);
        TextView tvTitle = contentView.findViewById(R.id.tv_info);
        tvTitle.setText("请允许" + getString(R.string.app_name) + "使用“拨打电话”权限");

        TextView tvDes = contentView.findViewById(R.id.tv_des);
        tvDes.setText("为了您直接联系我们，我们需要您授权拨打电话权限，具体信息可以在设置-隐私协议中查看。如不授权将无法使用拨打电话功能，但不影响您正常使用APP其他功能。");
        //创建对话框
        confirmDialog = DialogUtils.topDialog(this, contentView);
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
    }

    private Dialog takeOrderDialog;


    /**
     * The dialog is cached while open and set to null on cancel or submit, so the next open
     * inflates a fresh view with an empty reason field.
     */
    private void showTransferDialog() {
        if (takeOrderDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_transfer_order, null);
            final EditText edt_reason = view.findViewById(R.id.edt_reason);
            final List editTexts = new ArrayList<>();
            editTexts.add(edt_reason);

            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    takeOrderDialog.dismiss();
                    takeOrderDialog = null;
                    UIUtils.hideSoftKeyboard(TakeOrderDetailActivity4.this, editTexts);
                }
            });
            view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(edt_reason.getText().toString())) {
                        UIUtils.showToastSafe("请输入转单理由");
                        return;
                    }
                    String url = LewaimaiApi.Tongcheng_Transfer;
                    String requeststr = OrderTransferRequest.OrderTransferRequest(userId, deliveryType, url, orderDetail2.data.id, edt_reason.getText().toString().trim());
                    // MARK_TRANSFER_ORDER tags the response, so the shared handler can tell it
                    // apart from the other requests: 2000 for photo, 66 for cancel, 99 for cabinet
                    // and 5 for pick-up.
                    SendRequestToServicer.sendRequest(requeststr, url, handler, MARK_TRANSFER_ORDER, TakeOrderDetailActivity4.this);
                    takeOrderDialog.dismiss();
                    takeOrderDialog = null;
                    UIUtils.hideSoftKeyboard(TakeOrderDetailActivity4.this, editTexts);
                }
            });
            takeOrderDialog = DialogUtils.centerDialog(this, view);
        }
        takeOrderDialog.show();
    }

private String imageUploadPath = "/upload_files/image/";

/**
 * The remote name is "/upload_files/image/" + yyyyMMdd + "/" + epoch millis + 19 random characters
 * + ".jpg". The date folder groups uploads by day, and the random tail keeps two uploads in the
 * same millisecond apart.
 */
private void uploadImage(String path) {
    Log.i("cameraHandler", "path == " + path);
    try {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String day = sdf.format(new Date());
        String r = StringRandom.getRandomCharAndNum(19);
        long seconds = System.currentTimeMillis();
        imagePath = imageUploadPath + day + "/" + seconds + r + ".jpg";

        UpProgressListener upProgressListener = new UpProgressListener() {
            @Override
            public void onRequestProgress(final long bytesWrite, final long contentLength) {
                Log.e("AddGoodsActivity", bytesWrite * 100 / contentLength + "%");
            }
        };
        UpCompleteListener upCompleteListener = new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String responseBody) {
                // Completion reads the imagePath field rather than a local copy, so it submits the
                // most recently built path.
                if (isSuccess) {
                    submitPhoto(imagePath);
                } else {
                    UIUtils.showToastSafe("图片上传出错，请重试或检查网络连接，并允许相机和存储权限");
                }
            }
        };

        UploadManager manager = UploadManager.getInstance();
        manager.upload(imagePath, path, upCompleteListener, upProgressListener);

    } catch (Exception e) {
        UIUtils.showToastSafe("图片上传出错，请重试或检查网络连接，并允许相机和存储权限");
    }
}

/**
 * The server record is only written after the file upload reports success. That call comes from
 * the completion listener above.
 */
private void submitPhoto(String path) {
    String request = UpdatePhotoRequest.UpdatePhotoRequest(userId, deliveryType, LewaimaiApi.up_d_img, path, appVersion);
    SendRequestToServicer.sendRequest(request, LewaimaiApi.up_d_img, handler, 2000, this);
}

private void showCancelCunCanDialog() {
    View contentView = UIUtils.inflate(R.layout.dialog_cancel_cuncan);
    final Dialog dialog = new Dialog(this, R.style.CenterDialogTheme2);
    dialog.setContentView(contentView);
    dialog.setCanceledOnTouchOutside(false);

    EditText etReason = contentView.findViewById(R.id.et_reason);

    // The keyboard is forced open so the reason can be typed at once.
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    contentView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A reason made only of spaces is rejected, because the check runs on the trimmed
            // text.
            if (TextUtils.isEmpty(etReason.getText().toString().trim())) {
                UIUtils.showToastSafe("请输入取消原因！");
                return;
            }
            submitCancelReason(etReason.getText().toString().trim());
            dialog.dismiss();
        }
    });

    contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    });

    dialog.show();
}

/**
 * The cancel request sends the account name and password from preferences along with appVersion
 * and the trimmed reason.
 */
private void submitCancelReason(String reson) {
    String userId = BaseApplication.getPreferences().getString("username", null);
    String password = BaseApplication.getPreferences().getString("password", null);
    String requestStr = NormalIDRequest.NormalIDResonRequest(userId, password, LewaimaiApi.cancelCunCan, appVersion, reson);
    SendRequestToServicer.sendRequest(requestStr, LewaimaiApi.cancelCunCan, handler, 66, this);
}

/**
 * The loading dialog is created once and is not shown twice. The handler's response for code 99 is
 * expected to close it.
 */
private void openCabinet() {
    if (loadingCancelDialog == null) {
        loadingCancelDialog = new LoadingDialog(this, "正在开柜，请稍等...");
    }
    if (!loadingCancelDialog.isShowing()) {
        loadingCancelDialog.show();
    }
    String userId = BaseApplication.getPreferences().getString("username", null);
    String password = BaseApplication.getPreferences().getString("password", null);
    String requeststr = NormalIDRequest.NormalIDRequest(userId, password, LewaimaiApi.getQucanGuiInfo, appVersion);
    SendRequestToServicer.sendRequest(requeststr, LewaimaiApi.getQucanGuiInfo, handler, 99, this);
}

private LoadingDialog loadingCancelDialog;

private void callNumber(String phone) {
    Uri uri = Uri.parse("tel:" + phone);
    // Request code 10111 identifies this permission request. The call starts here only when the
    // permission check returns true.
    if (checkAndRequestPermission(Manifest.permission.CALL_PHONE, 10111)) {
        startActivity(new Intent(Intent.ACTION_CALL, uri));
    }

}

/**
 * The loading dialog is dismissed here only on a location failure. On success it stays up while
 * the pick-up request with the current coordinates is sent.
 */
private void locateAndPickUp() {
    showLoadingDialog();
    GetNowLocation.getInstance(TakeOrderDetailActivity4.this).getLocation(new GetNowLocation.GetLocationListener() {
        @Override
        public void fail(String result) {
            dismissLoadingDialog();
            UIUtils.showToastSafe(result);
        }

        @Override
        public void location(String latitude, String longitude) {
            String url = LewaimaiApi.Tongcheng_Pick;
            String requestStr = PickUpRequest.PickUpRequest(userId, deliveryType, url, appVersion, longitude, latitude);
            SendRequestToServicer.sendRequest(requestStr, url, handler, 5, TakeOrderDetailActivity4.this);
        }
    });
}

private void showCallPhoneDialog(final String phone) {
    View view = View.inflate(this, R.layout.dialog_call_phone, null);
    final Dialog dialog = DialogUtils.BottomDialog(this, view);

    // Show an extension separator as ",," in the displayed number
    String phoneNumber = "";
    if (phone.contains("_")) {
        phoneNumber = phone.split("_")[0] + ",," + phone.split("_")[1];
    } else if (phone.contains(",")) {
        if (!phone.contains(",,")) {
            phoneNumber = phone.split(",")[0] + ",," + phone.split(",")[1];
        } else {
            phoneNumber = phone;
        }
    } else if (phone.contains("转")) {
        phoneNumber = phone.split("转")[0] + ",," + phone.split("转")[1];
    } else {
        phoneNumber = phone;
    }

    ((TextView) view.findViewById(R.id.tv_phone)).setText("呼叫 " + phoneNumber);
    view.findViewById(R.id.tv_phone).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            callPhone(phone);
        }
    });
    view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    });
    dialog.show();
}

private void showCameraDialog() {
    View view = View.inflate(this, R.layout.dialog_camera, null);
    final Dialog dialog = DialogUtils.BottomDialog(this, view);

    view.findViewById(R.id.takePhoto).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            takePhoto(ACTION_FOUR);
        }
    });
    view.findViewById(R.id.selectPic).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            selectPicture(5);
        }
    });
    view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    });
    dialog.show();
}

/**
 * Every "_", "," or "转" becomes ",,", so "12345,678" dials as "12345,,678". Only the first
 * matching separator kind is replaced, checked in that order.
 */
private void callPhone(String phone) {
    if (TextUtils.isEmpty(phone)) {
        UIUtils.showToastSafe("当前号码为空了");
        return;
    }
    String phoneNumber = "";
    if (phone.contains("_")) {
        phoneNumber = phone.replace("_", ",,");
    } else if (phone.contains(",")) {
        phoneNumber = phone.replace(",", ",,");
    } else if (phone.contains("转")) {
        phoneNumber = phone.replace("转", ",,");
    } else {
        phoneNumber = phone;
    }
    // The converted number is kept in a field, so it is still available when callNumber returns
    // without calling because CALL_PHONE is not yet granted.
    pendingPhone = phoneNumber;

    callNumber(pendingPhone);

}

private String pendingPhone = "";
private TextView countText, deliveryFeeText, distanceText, distanceText2, cabinetNameText, cabinetStatusText, cabinetAddressText, pickupCodeText, deliveryDateText, memoText, cancelCuncan;
private LinearLayout contentLayout, bottomLayout, bottomBar, deliveryFeeLayout, failedReasonLayout, infoLayout;
private TextView addressText;
private TextView usernameText, phoneText;
private View dividerView, noticeView;

private double currentLatitude;
private double currentLatitude2;

/**
 * Credentials are read from preferences only once, while deliveryType is still empty. Note that
 * deliveryType holds the value stored under "password".
 */
private void loadUserCredentials() {
    if (TextUtils.isEmpty(deliveryType)) {
        prefs = BaseApplication.getPreferences();
        userId = prefs.getString("username", null);
        deliveryType = prefs.getString("password", null);
    }
}

private void dismissLoadingDialog() {
    if (loadingDialogCancel != null && loadingDialogCancel.isShowing()) {
        loadingDialogCancel.dismiss();
    }
}

private void dismissConfirmDialog() {
    if (confirmDialog != null && confirmDialog.isShowing()) {
        confirmDialog.dismiss();
    }
}

private TextView titleText;
private ImageView backImage;
private View rootView;

/**
 * This must pair with an earlier registration of routeReceiver, because unregistering a receiver
 * that is not registered throws.
 */
private void unregisterRouteReceiver() {
    unregisterReceiver(routeReceiver);
}

private RoutBroadcastReceiver routeReceiver;
/**
 * The photo goes to the app's external Pictures directory when an SD card is present, otherwise to
 * internal files. The millisecond timestamp names the file.
 */
private Uri createImageUri() {
    String filename = System.currentTimeMillis() + ".jpg";

    File outputImage = hasSdcard() ? new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), filename)
            : new File(this.getFilesDir(), filename);
    Uri imageUri = Uri.fromFile(outputImage);
    return imageUri;
}

/**
 * The directory is created on demand. The returned path is a new timestamped file name inside it,
 * and the file itself is not created here.
 */
private String createImageFile() {
    StringBuffer sb = new StringBuffer();
    if (hasSdcard()) {
        sb.append(Environment.getExternalStorageDirectory() + "/MyPicture/");
    } else {
        sb.append(Environment.getRootDirectory().getPath() + "/MyPicture/");
    }

    File file = new File(sb.toString());
    if (!file.exists()) {
        file.mkdirs();
    }
    File file1 = new File(file, System.currentTimeMillis() + ".jpg");
    String filePath = file1.getPath();
    return filePath;
}

/**
 * Stores the fix in swapped-looking fields: currentLatitude2 receives the latitude and
 * currentLatitude receives the longitude, and the LatLng below is built in that order.
 */
private void onLocationUpdated(double latitude, double longitude) {
    currentLatitude2 = latitude;
    currentLatitude = longitude;
    if (!detailLoaded) {
        Log.i("MapGuideLog", "initMarker");
        initMarker(latitude, longitude);
        LatLng ppp = new LatLng(currentLatitude2, currentLatitude);
        // The first route point is taken to be the courier's position, so it is replaced in place
        // and the remaining points keep their order. With an empty list nothing is inserted, but
        // the line is still redrawn.
        if (latLngPoints.size() > 0) {
            latLngPoints.remove(0);
            latLngPoints.add(0, ppp);
        }
        drawWalkLine(latLngPoints);
    }
}
}
