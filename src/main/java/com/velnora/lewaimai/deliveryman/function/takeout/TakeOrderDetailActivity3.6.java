package com.velnora.lewaimai.deliveryman.function.takeout;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.google.gson.Gson;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TakeOrderDetailActivity3 extends BaseActivity implements LocationSource, TencentLocationListener, TencentMap.OnMapLoadedCallback {

    private static final int REQUEST_CODE_TWO = 2;
    private static final int EXCEPTION_REQUEST_CODE = 1;
    private static final int REQUEST_ARRIVE = 4;
    private static final int CODE_GROUP_A = 44;
    private String username;
    private String password;
    private static final int CODE_GROUP_C = 55;
    private static final int CODE_GROUP_B = 6;
    public String orderId2;
    private String imageUploadPrefix = "/upload_files/image/";
    private OrderDetailResponse2 orderDetail2;
    private Button moreButton;
    private PopupWindow moreMenuPopup;
    private View anchorView;
    private Dialog transferDialog;
    private Dialog callPermissionDialog;
    private LoadingDialog loadingDialog;
    private LoadingDialog openCabinetDialog;
    private RoutBroadcastReceiver routBroadcastReceiver;
    private String uploadedImageUrl;
    private ImageView backImage;
    private TextView statusText;
    private TextView distanceText;
    private TextView deliveryFeeText;
    private Dialog confirmDialog;
    private LinearLayout failedReasonLayout;
    private TextView transferReasonText;
    private LinearLayout cabinetLayout;
    private TextView cabinetAddressText;
    private TextView cabinetCourierText;
    private LinearLayout detailLayout;
    private TextView memoText;
    private TextView footerText;
    private TextView tipText;
    private LinearLayout buttonLayout;
    private LinearLayout infoLayout;
    private LinearLayout extraLayout;
    private LinearLayout bottomLayout;
    private EditText inputEdit;
    private View contentView;

    /**
     * 显示设置中的加载框
     */
    private void showSettingDialog() {
        // The dialog is created lazily and never shown twice.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "正在设置，请稍后...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 更多菜单
     */
    private void showMoreMenu() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.detatil_pop_menu, null, false);
        Button btnTrans = contentView.findViewById(R.id.btn_trans);
        Button btnFeaild = contentView.findViewById(R.id.btn_feaild);
        Button btnException = contentView.findViewById(R.id.btn_exception);
        //status=4,5,6的订单才开启转单按钮
        if (orderDetail2.data.order_status.equals("4") || orderDetail2.data.order_status.equals("5") || orderDetail2.data.order_status.equals("6")) {
            if ("0".equals(orderDetail2.data.transfer_status)) {
                btnTrans.setVisibility(View.VISIBLE);
            }

        }
        //transfer_status为3时隐藏转单按钮
        if ("3".equals(orderDetail2.data.transfer_status)) {
            btnTrans.setVisibility(View.GONE);
        }
        //status=8时根据柜子信息决定是否隐藏弃送
        if (orderDetail2.data.order_status.equals("8")) {
            if (TextUtils.isEmpty(orderDetail2.data.actual_cabinet_type)) {
                //下单是否有选择柜子
                if (!TextUtils.isEmpty(orderDetail2.data.is_cabinet) && orderDetail2.data.is_cabinet.equals("1") && !TextUtils.isEmpty(orderDetail2.data.cabinet_info)) {
                    OrderDetailResponse2.OrderDetailInfo.CabinetInfo cabinetInfo = new Gson().fromJson(orderDetail2.data.cabinet_info, OrderDetailResponse2.OrderDetailInfo.CabinetInfo.class);
                    // The cabinet_info JSON must hold a status field, otherwise equals on null
                    // throws.
                    if (cabinetInfo.status.equals("0")) {
                        btnFeaild.setVisibility(View.GONE);
                    }
                }
            } else {
                if (orderDetail2.data.actual_cabinet_type.equals("1") || orderDetail2.data.actual_cabinet_type.equals("0")) {
                    //下单是否有选择柜子
                    if (!TextUtils.isEmpty(orderDetail2.data.is_cabinet) && orderDetail2.data.is_cabinet.equals("1") && !TextUtils.isEmpty(orderDetail2.data.cabinet_info)) {
                        OrderDetailResponse2.OrderDetailInfo.CabinetInfo cabinetInfo = new Gson().fromJson(orderDetail2.data.cabinet_info, OrderDetailResponse2.OrderDetailInfo.CabinetInfo.class);
                        if (cabinetInfo.status.equals("0")) {
                            btnFeaild.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

        btnTrans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTransferDialog();
                moreMenuPopup.dismiss();
            }
        });

        btnFeaild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelOrderDialog();
                moreMenuPopup.dismiss();
            }
        });

        btnException.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //异常上报
                Intent exception = new Intent(TakeOrderDetailActivity3.this, ExceptionHandActivity.class);
                exception.putExtra("id", orderId2);
                startActivityForResult(exception, EXCEPTION_REQUEST_CODE);
                moreMenuPopup.dismiss();
            }
        });

        // The popup is as wide as the more button. Focusable plus a transparent background lets an
        // outside touch or back dismiss it.
        moreMenuPopup = new PopupWindow(contentView, moreButton.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        moreMenuPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        moreMenuPopup.setOutsideTouchable(true);
        moreMenuPopup.setTouchable(true);

        // 弹出位置：右下角，位于按钮上方
        int marginX = UIUtils.dip2px(16.66f);
        int marginY = UIUtils.dip2px(16.66f);
        // The y offset is measured up from the bottom edge, so adding the button height places the
        // menu above the button with a 16.66dp gap.
        int yoff = marginY + moreButton.getHeight();

        // 显示弹窗
        moreMenuPopup.showAtLocation(
                anchorView,
                Gravity.BOTTOM | Gravity.RIGHT,
                marginX,
                yoff
        );
    }

    /**
     * 送达确认对话框
     */
    private void showConfirmDialog() {

        View viewStyle3 = LayoutInflater.from(this).inflate(R.layout.dialog_show_songda, null);
        confirmDialog = new CustomDialog.Builder(this)
                .cancelTouchout(false)
                .view(viewStyle3)
                .heightpx(-1)
                .widthpx(-1)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is dismissed before reporting so it cannot be tapped again
                        // while the report is in flight.
                        if (confirmDialog.isShowing()) {
                            confirmDialog.dismiss();
                        }
                        reportOrderSuccess();
                    }
                }).addViewOnclick(R.id.tv_quit, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (confirmDialog.isShowing()) {
                            confirmDialog.dismiss();
                        }
                    }
                }).build();
        confirmDialog.show();
    }


    /**
     * 展示给与申请拨打电话权限的说明弹窗
     */
    private void showCallPermissionTips() {
        View view = UIUtils.inflate(R.layout.layout_show_tips);

        TextView tvInfo = view.findViewById(R.id.tv_info);
        tvInfo.setText("请允许" + getString(R.string.app_name) + "使用“拨打电话”权限");

        TextView tvDes = view.findViewById(R.id.tv_des);
        tvDes.setText("为了您直接联系我们，我们需要您授权拨打电话权限，具体信息可以在设置-隐私协议中查看。如不授权将无法使用拨打电话功能，但不影响您正常使用APP其他功能。");
        //拨打电话权限说明弹窗
        Dialog dialog = DialogUtils.topDialog(TakeOrderDetailActivity3.this, view);
        // Neither back nor an outside tap closes the tips dialog. It is kept in
        // callPermissionDialog so other code can dismiss it.
        dialog.setCancelable(false);//点击返回键不取消弹窗
        dialog.setCanceledOnTouchOutside(false);//点击空白处不取消弹窗
        dialog.show();
        callPermissionDialog = dialog;
    }

    /**
     * 转单
     */
    private void showTransferDialog() {
        // The dialog is reused while it exists; both buttons null it after dismissing, so the next
        // call builds a fresh one with an empty reason field.
        if (transferDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_transfer_order, null);

            final EditText editText = view.findViewById(R.id.edt_reason);

            // hideSoftKeyboard takes a list of fields, so the single reason field is wrapped in
            // one.
            final List<EditText> d = new ArrayList<>();
            d.add(editText);

            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    transferDialog.dismiss();
                    transferDialog = null;
                    UIUtils.hideSoftKeyboard(TakeOrderDetailActivity3.this, d);
                }
            });

            view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The emptiness check runs on the untrimmed text, so a reason of only spaces
                    // passes and is sent trimmed to empty.
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        UIUtils.showToastSafe("请输入转单理由");
                    } else {
                        // The response arrives on responseHandler under CODE_GROUP_A.
                        SendRequestToServicer.sendRequest(OrderTransferRequest.OrderTransferRequest(username, password, LewaimaiApi.Tongcheng_Transfer, orderDetail2.data.id, editText.getText().toString().trim()), LewaimaiApi.Tongcheng_Transfer, responseHandler, CODE_GROUP_A, TakeOrderDetailActivity3.this);
                        transferDialog.dismiss();
                        transferDialog = null;
                        UIUtils.hideSoftKeyboard(TakeOrderDetailActivity3.this, d);
                    }
                }
            });

            transferDialog = DialogUtils.centerDialog(this, view);
        }
        transferDialog.show();
    }

    private void unregisterRoutReceiver() {
        unregisterReceiver(routBroadcastReceiver);
    }

    private void uploadImage(String imagePath) {
        Log.i("cameraHandler", "path == " + imagePath);
        try {
            // The path is prefix/yyyyMMdd/<millis><19 random chars>.jpg. For example, on
            // 2024-01-05 it is /upload_files/image/20240105/1704412800000<19 chars>.jpg.
            String formatDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
            String imageName = StringRandom.getRandomCharAndNum(19);
            uploadedImageUrl = imageUploadPrefix + formatDate + "/" + System.currentTimeMillis() + imageName + ".jpg";

            UpProgressListener upProgressListener = new UpProgressListener() {
                @Override
                public void onRequestProgress(final long bytesWrite, final long contentLength) {
                    // Progress is logged as an integer percent; a contentLength of 0 would divide
                    // by zero inside the callback.
                    Log.e("AddGoodsActivity", bytesWrite * 100 / contentLength + "%");
                }
            };

            // On success the object path, not a full URL, is passed to updatePhoto.
            // uploadedImageUrl is a field, so a second upload started before this completes
            // overwrites the path that gets reported.
            UpCompleteListener upCompleteListener = new UpCompleteListener() {
                @Override
                public void onComplete(boolean success, String errorMsg) {

                    if (success) {
                        updatePhoto(uploadedImageUrl);
                    } else {
                        UIUtils.showToastSafe("图片上传出错，请重试或检查网络连接，并允许相机和存储权限");
                    }
                }
            };
            UploadManager.getInstance().upload(uploadedImageUrl, imagePath, upCompleteListener, upProgressListener);
        } catch (Exception e) {
            UIUtils.showToastSafe("图片上传出错，请重试或检查网络连接，并允许相机和存储权限");
        }
    }

    /**
     * 提交已上传照片的地址
     */
    private void updatePhoto(String url) {
        // The response arrives under request code 2000.
        SendRequestToServicer.sendRequest(UpdatePhotoRequest.UpdatePhotoRequest(username, password, LewaimaiApi.up_d_img, url, orderId2), LewaimaiApi.up_d_img, responseHandler, 2000, TakeOrderDetailActivity3.this);
    }

    /**
     * 提交取消原因
     */
    private void submitCancelReason(String reson) {
        // These locals shadow the username and password fields and are read fresh from
        // preferences. They can be null if nothing is stored.
        String username = BaseApplication.getPreferences().getString("username", null);
        String password = BaseApplication.getPreferences().getString("password", null);
        String url = LewaimaiApi.cancelCunCan;
        // The response arrives under request code 66.
        SendRequestToServicer.sendRequest(NormalIDRequest.NormalIDResonRequest(username, password, url, orderId2, reson), url, responseHandler, 66, this);
    }

    /**
     * 打开柜子
     */
    private void openCabinet() {
        // The loading dialog is created once and reused; it must be dismissed by whoever handles
        // request code 99.
        if (openCabinetDialog == null) {
            openCabinetDialog = new LoadingDialog(this, "正在开柜，请稍等...");
        }
        if (!openCabinetDialog.isShowing()) {
            openCabinetDialog.show();
        }
        String username = BaseApplication.getPreferences().getString("username", null);
        String password = BaseApplication.getPreferences().getString("password", null);
        String url = LewaimaiApi.getQucanGuiInfo;
        // The response arrives under request code 99.
        SendRequestToServicer.sendRequest(NormalIDRequest.NormalIDRequest(username, password, url, orderId2), url, responseHandler, 99, this);
    }

    private void callPhone(String string) {
        Uri uri = Uri.parse("tel:" + string);
        // The call starts only when the permission is already granted. Otherwise the request is
        // issued under code 10111, and the call has to be retried from the permission result.
        if (requestPermissionIfNeeded(Manifest.permission.CALL_PHONE, 10111)) {
            startActivity(new Intent(Intent.ACTION_CALL, uri));
        }
    }

    private void pickUpAtLocation() {
        // The setting dialog stays up until the pick-up response handler dismisses it. Only the
        // location failure path dismisses it here.
        showSettingDialog();
        //获取当前位置的经纬度
        GetNowLocation.getInstance(this).getLocation(new GetNowLocation.GetLocationListener() {
            @Override
            public void location(String mnLatitude, String mnLongitude) {
                //提交取货请求
                SendRequestToServicer.sendRequest(PickUpRequest.PickUpRequest(username, password, LewaimaiApi.Tongcheng_Pick, orderId2, mnLongitude, mnLatitude), LewaimaiApi.Tongcheng_Pick, responseHandler, 5, TakeOrderDetailActivity3.this);
            }

            @Override
            public void fail(String msg) {
                dismissLoadingDialog();
                UIUtils.showToastSafe(msg);
            }
        });
    }

    /**
     * 电话弹窗
     */
    private void showCallPhoneDialog(final String e) {
        View view = View.inflate(this, R.layout.dialog_call_phone, null);
        final Dialog d = DialogUtils.BottomDialog(this, view);
        //根据分隔号优先级分隔
        String phone;
        if (e.contains("_")) {
            // A "_" separator wins over "," and "转"; only the first two pieces are kept and joined
            // with ",,". For example "010-1234_56" shows as "010-1234,,56". With nothing after the
            // separator, split drops the empty trailing piece and index 1 throws.
            phone = e.split("_")[0] + ",," + e.split("_")[1];
        } else if (e.contains(",")) {
            // A number already holding ",," is shown unchanged. A single "," is normalised to
            // ",,", so "010-1234,56" shows as "010-1234,,56".
            if (!e.contains(",,")) {
                phone = e.split(",")[0] + ",," + e.split(",")[1];
            } else {
                phone = e;
            }
        } else if (e.contains("转")) {
            phone = e.split("转")[0] + ",," + e.split("转")[1];
        } else {
            phone = e;
        }
        ((TextView) view.findViewById(R.id.tv_phone)).setText("呼叫 " + phone);
        view.findViewById(R.id.tv_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (d.isShowing())
                    d.dismiss();
                // The raw input is dialed, not the reformatted text shown in the dialog.
                dialPhoneNumber(e);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (d.isShowing())
                    d.dismiss();
            }
        });
        d.show();
    }

    /**
     * 拍照或从相册选择的弹窗
     */
    private void showCameraDialog() {
        View view = View.inflate(this, R.layout.dialog_camera, null);
        final Dialog d = DialogUtils.BottomDialog(this, view);
        view.findViewById(R.id.takePhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (d.isShowing())
                    d.dismiss();
                // Request code 4 is for the camera and 5 for the gallery; the result handling must
                // use the same codes.
                openCamera(4);
            }
        });
        view.findViewById(R.id.selectPic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (d.isShowing())
                    d.dismiss();
                openGallery(5);
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (d.isShowing())
                    d.dismiss();
            }
        });
        d.show();
    }
}
