package com.velnora.lewaimai.deliveryman.function.takeout;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDSRequest;
import com.velnora.lewaimai.deliveryman.javabean.OrderDetailResponse2;
import com.velnora.lewaimai.deliveryman.javabean.RobbeRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.CustomDialog;
import com.velnora.lewaimai.deliveryman.utils.DialogUtils;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TakeOrderDetailActivity3 extends BaseActivity implements
        LocationSource, TencentLocationListener,
        TencentMap.OnMapLoadedCallback {
    private static final int CODE_GROUP_A = 44;
    private static final int CODE_GROUP_B = 6;
    private SharedPreferences preferences;

    private TextView orderStatusText;



    private TextView titleText;

    private TextView restaurantNumberText;

    private TextView deliveredTimeText;
    private TextView cabinetStatusText;
    private TextView cabinetCourierText;

    private TextView addressText3;
    private TextView addressText3one;



    private TextView payTypeText;

    private LinearLayout deliveryFeeLayout;



    private LinearLayout navLayout;



    private View bottomView;
    private View dividerView;



    private LinearLayout failedReasonLayout;



    private DecimalFormat priceFormat;


    private Dialog callPermissionDialog;
    private LoadingDialog loadingDialog;

    private LocationSource.OnLocationChangedListener locationChangedListener;
    private List<LatLng> routePoints = new ArrayList<LatLng>();

    private double currentLatitude;
    private double currentLongitude;

    private ImageView callImage, callImage2;


    private String pendingPhone = "";



    private String username, password;
    private OrderDetailResponse2 orderDetail2;
    private Dialog reasonDialog;
    private EditText reasonEdit;
    private TextView failedReasonText, memoText;
    private LinearLayout customerLayout, cancelOrderLayout;
    private TextView completeDate;
    private TextView deliveryDateText;

    //确认取消订单
    public void showCancelOrderDialog() {
        View inflate = UIUtils.inflate(R.layout.dialog_show_cancel);
        // The new dialog replaces the one held in reasonDialog, and the click handlers close
        // whichever dialog that field holds at click time.
        reasonDialog = DialogUtils.centerDialog(this, inflate);
        Button bt_cancel = (Button) inflate.findViewById(R.id.bt_cancel);
        Button bt_confirm = (Button) inflate.findViewById(R.id.bt_confirm);
        reasonEdit = (EditText) inflate.findViewById(R.id.et_reason);

        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or blank reason keeps the dialog open with a toast; a reason is only
                // submitted once it has text after trimming.
                String reason = reasonEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(reason)) {
                    reportCancelFailure(reason);
                    reasonDialog.cancel();
                } else {
                    UIUtils.showToastSafe("请填写取消配送的原因！");
                }

            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reasonDialog.dismiss();
            }
        });
        reasonDialog.show();
    }




    //填写订单失败的原因
    public void showFailReasonDialog() {
        View inflate = UIUtils.inflate(R.layout.dialog_show_reason);
        reasonDialog = DialogUtils.centerDialog(this, inflate);
        Button bt_cancel = (Button) inflate.findViewById(R.id.bt_cancel);
        Button bt_confirm = (Button) inflate.findViewById(R.id.bt_confirm);
        reasonEdit = (EditText) inflate.findViewById(R.id.et_reason);

        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = reasonEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(reason)) {
                    reportOrderFailure(reason);
                    reasonDialog.cancel();
                } else {
                    UIUtils.showToastSafe("请填写订单失败的原因！");
                }

            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reasonDialog.dismiss();
            }
        });
        reasonDialog.show();

    }

    //抢单失败对话框
    public void showNoChanceDialog(String erro) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        View contentview = UIUtils.inflate(R.layout.dialog_no_chance);
        TextView tips = contentview.findViewById(R.id.tv_tips);
        tips.setText(erro);
        reasonDialog = builder.cancelTouchout(false).view(contentview).heightpx(-1).widthpx(-1).style(R.style.CustomDialog)
                .addViewOnclick(R.id.bt_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        reasonDialog.dismiss();
                    }
                }).build();
        reasonDialog.show();
    }


    private Uri photoUri;//拍照图片的uri

    /**
     * 检测sd卡是否存在
     */
    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    //为true时定位更新不再刷新标记和路线
    private boolean isRequesting = false;


        /**
         * This dialog is a local variable, unlike the reasonDialog field, so its buttons always
         * close this dialog.
         */
        private void showCancelReasonDialog() {
            View inflate = UIUtils.inflate(R.layout.dialog_cancel_cuncan);
            Dialog reasonDialog = new Dialog(TakeOrderDetailActivity3.this,
                    R.style.CenterDialogTheme2);
            reasonDialog.setContentView(inflate);
            reasonDialog.setCanceledOnTouchOutside(false);
            final EditText editText = inflate.findViewById(R.id.et_reason);

            //弹出时显示软键盘
            reasonDialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

            inflate.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                        UIUtils.showToastSafe("请输入取消原因！");
                        return;
                    }

                    submitCancelReason(editText.getText().toString().trim());
                    reasonDialog.dismiss();
                }
            });


            inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reasonDialog.dismiss();
                }
            });

            reasonDialog.show();

        }

    private void dialPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            UIUtils.showToastSafe("当前号码为空了");
            return;
        }

        //处理一下可能的分机号或短造号
        if (phoneNumber.contains("_")) {
            phoneNumber = phoneNumber.replace("_", ",,");
        } else if (phoneNumber.contains(",")) {
            phoneNumber = phoneNumber.replace(",", ",,");
        } else if (phoneNumber.contains("转")) {
            phoneNumber = phoneNumber.replace("转", ",,");
        }

        // The rewritten number is kept so a later retry, such as after a permission grant, dials
        // the same string.
        pendingPhone = phoneNumber;

        callPhone(pendingPhone);
    }


    /**
     * Credentials are read from preferences only while password is still empty, so they are loaded
     * once and then reused; both values may stay null if nothing was saved.
     */
    private void loadCredentials() {
        if (TextUtils.isEmpty(password)) {
            preferences = BaseApplication.k();
            username = preferences.getString("username", null);
            password = preferences.getString("password", null);
        }
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void dismissProgressDialog() {
        if (callPermissionDialog != null && callPermissionDialog.isShowing()) {
            callPermissionDialog.dismiss();
        }
    }


    private Uri createPhotoUri() {
        String fileName = System.currentTimeMillis() + ".jpg";
        File dest;
        if (isSdCardMounted()) {
            dest = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
        } else {
            dest = new File(getFilesDir(), fileName);
        }
        return Uri.fromFile(dest);

    }


    public void openCamera(int code) {
        // Nothing happens when checkPermissions() returns false; the request code is passed back
        // unchanged to onActivityResult.
        if (checkPermissions()) {
            // 1.创建拍照Intent
            Intent intentFromCapture = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);

            // 2.设置Action
            intentFromCapture.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

            //3. 设置图片保存路径
            photoUri = createPhotoUri();

            System.out.println("测试路径：" + photoUri.getPath());
            if (Build.VERSION.SDK_INT >= 24) {
                photoUri = FileProvider.e(this, getPackageName() + ".fileprovider", new File(photoUri.getPath()));
            } else {
                // This call builds a second Uri with a fresh timestamp, so it can name a different
                // file from the one printed just above.
                photoUri = createPhotoUri();
            }
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intentFromCapture, code);
        }
    }


    /**
     * The reply arrives on handler with what = 55; the final "0" argument is sent as given.
     */
    public void grabOrder(String partner_order_id) {
        loadCredentials();
        String url = LewaimaiApi.Tongcheng_Qiang;

        String body = RobbeRequest.orderRequest(username, password, url, partner_order_id, "0");
        SendRequestToServicer.sendRequest(body, url, handler, 55, this);

    }

    public void openGallery(int code) {
        if (checkPermissions()) {
            Intent intentFromGallery = new Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            if (intentFromGallery.resolveActivity(getPackageManager()) != null) // 存在照片存储的应用
                startActivityForResult(intentFromGallery, code);
            else
                UIUtils.showToastSafe("您的手机暂不支持选择图片，请查看权限是否允许！");

        }
    }

    private Uri getImagePathFromIntent(Intent data) {
        Uri photoUri = data.getData();//Intent里获取到的uri

        //file类型的图片uri转成content://media/external/images/media/xxx的形式
        String type = data.getType();
        if (photoUri.getScheme().equals("file")) {
            if (type.contains("image/")) {
                String selectedFilePath = photoUri.getEncodedPath();
                if (selectedFilePath != null) {
                    // The encoded path is decoded first so escaped characters such as %20 match
                    // the plain path stored in MediaStore.
                    selectedFilePath = Uri.decode(selectedFilePath);//得到"/mnt/sdcard/DCIM/Camera/IMG_20150308_135840.jpg"
                    //按文件路径查询图片的id
                    Cursor cursor = getContentResolver().query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[]{MediaStore.Images.Media._ID},
                            "(" + MediaStore.Images.Media.DATA + "=?)", new String[]{selectedFilePath},
                            null);
                    int index = 0;
                    // If several rows match, the id of the last one wins; an id of 0 means no row
                    // was found and the original Uri is kept.
                    for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                        index = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                    }
                    if (index != 0) {
                        Uri uri_temp = Uri
                                .parse("content://media/external/images/media/" + index);
                        if (uri_temp != null) {
                            photoUri = uri_temp;
                        }
                    }
                }
            }
        }

        return photoUri;

    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationChangedListener = onLocationChangedListener;
    }

    //交付订单
    public void deliverOrder(String id) {
        loadCredentials();
        String jiaofu_order = LewaimaiApi.jiaofu_order;
        SendRequestToServicer.sendRequest(NormalIDSRequest.NormalIDSRequest(username, password, jiaofu_order, id),
                jiaofu_order, handler, 100, this);
    }

    /**
     * Dropping the listener stops location updates from being pushed to the map until activate is
     * called again.
     */
    @Override
    public void deactivate() {
        if (locationChangedListener != null) {
            locationChangedListener = null;
        }
    }

    /**
     * The latest position is always stored, but the marker and route are redrawn only while
     * isRequesting is false.
     */
    private void updateLocation(double latitude, double longitude) {
        currentLatitude = latitude;
        currentLongitude = longitude;

        if (!isRequesting) {
            Log.i("MapGuideLog", "initMarker");

            addMarker(latitude, longitude);
            LatLng targetLatLng = new LatLng(currentLatitude, currentLongitude);
            // The first route point is the courier's own position, so it is replaced in place; an
            // empty route is left empty and still passed to drawRoute.
            if (routePoints.size() > 0) {
                routePoints.remove(0);
                routePoints.add(0, targetLatLng);
            }
            drawRoute(routePoints);
        }
    }


    /**
     * 调取本地相机拍照的图片存储路径
     * 返回对应路径
     *
     * @return
     */
    private String getPhotoSavePath() {
        // The folder is created if missing, and each call returns a new file name from the current
        // time, e.g. ".../MyPicture/1700000000000.jpg".
        StringBuffer fileBuffer = new StringBuffer();
        if (isSdCardMounted()) {
            fileBuffer.append(Environment.getExternalStorageDirectory()
                    + "/MyPicture/");
        } else {
            fileBuffer.append(Environment.getRootDirectory().getPath()
                    + "/MyPicture/");
        }
        File fileDir = new File(fileBuffer.toString());
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        fileDir = new File(fileDir, String.valueOf(System.currentTimeMillis())
                + ".jpg");
        return fileDir.getPath();
    }



    @Override
    public void initData() {
        // Prices always show two decimals and at least one integer digit, e.g. 5 gives "5.00" and
        // 0.5 gives "0.50".
        priceFormat = new DecimalFormat("#0.00");


    }

}
