package com.velnora.lewaimai.deliveryman.function.takeout;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDSRequest;
import com.velnora.lewaimai.deliveryman.javabean.RobbeRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.CustomDialog;
import com.velnora.lewaimai.deliveryman.utils.DialogUtils;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.io.File;
import java.text.DecimalFormat;

public class TakeOrderDetailActivity4 extends BaseActivity implements AMapLocationListener, AMap.OnMapLoadedListener, LocationSource {

    private TextView distanceText;
    private TextView addressText2;
    private TextView addressText4;
    private TextView statusText;
    private LinearLayout actionLayout;
    private TextView cancelledText;
    private TextView deliveryDateText;
    private LinearLayout memoLayout;
    private LinearLayout failedReasonLayout;
    private LinearLayout actionLayout2;
    private LinearLayout buttonLayout;
    private DecimalFormat priceFormat;
    private View noticeView;
    private TextView daiText;
    private TextView payType;

    private String userId;
    private String deliveryType;
    private ImageView imgStepStatus;
    private EditText etRemark;
    private Dialog actionDialog;
    private LinearLayout cabinetLayout;

    private Uri photoUri;

    private LocationSource.OnLocationChangedListener locationChangedListener;

    @Override
    public void initData() {
        priceFormat = new DecimalFormat("#0.00");
    }


    /**
     * 将file类型的图片Uri转换为媒体库中的content Uri
     *
     * @param intent
     * @return
     */
    private Uri getImageUriFromIntent(Intent intent) {
        Uri imageUri = intent.getData();
        String scheme = intent.getType(); // 返回内容的MIME类型
        // Only a "file" Uri whose intent MIME type holds "image/" is rewritten; any other Uri is
        // returned unchanged. Both getData() and getType() must be non-null here, because the
        // chained calls are not guarded.
        if (imageUri.getScheme().equals("file") && scheme.contains("image/")) {
            String imagePath = imageUri.getEncodedPath(); // 如果是file类型的Uri,直接获取图片对应的路径
            if (imagePath != null) {
                imagePath = Uri.decode(imagePath);

                ContentResolver cr = getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=").append("?").append(")");
                // The decoded file path is matched against the media store DATA column as a bound
                // argument, so characters in the path need no escaping.
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID},
                        buff.toString(), new String[]{imagePath}, null);
                int index = 0;
                int dataIdx = 0;
                cur.moveToFirst();
                // If several rows match, the loop keeps the _ID of the last row. An empty cursor
                // leaves index at 0.
                while (!cur.isAfterLast()) {
                    dataIdx = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    index = cur.getInt(dataIdx);
                    cur.moveToNext();
                }
                // An index of 0 means no media row was found, and the original file Uri is kept.
                if (index != 0) {
                    Uri uri_temp = Uri.parse("content://media/external/images/media/" + index);
                    if (uri_temp != null) {
                        imageUri = uri_temp;
                    }
                }
            }

        }
        return imageUri;
    }

    /**
     * 去拍照
     *
     * @param requestCode
     */
    public void takePhoto(int requestCode) {
        // 权限判断
        if (checkStoragePermissions()) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  // 指定开启系统相机的Action

            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            photoUri = getPhotoOutputUri();
            System.out.println("测试路径：" + photoUri.getPath());
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoUri = FileProvider.e(this, getPackageName() + ".fileprovider", new File(photoUri.getPath()));
            } else {
                // Below N, the plain Uri from getPhotoOutputUri() is passed to the camera as-is.
                photoUri = getPhotoOutputUri();
            }

            // With EXTRA_OUTPUT set, the camera writes the full image to photoUri and does not
            // return it in the result intent. photoUri is kept in a field so the result handler
            // can read it.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, requestCode);
        }
    }

    public void grabOrder(String id) {
        startLoading();
        String url = LewaimaiApi.Tongcheng_Qiang;
        // The grab request uses result code 55, so requestHandler can tell its reply apart from
        // the hand-over reply, which uses 100.
        SendRequestToServicer.sendRequest(RobbeRequest.orderRequest(userId, deliveryType, url, id, "0"), url, requestHandler, 55, TakeOrderDetailActivity4.this);
    }

    /**
     * 从图库选择
     *
     * @param requestCode
     */
    public void pickImage(int requestCode) {
        if (checkStoragePermissions()) {
            Intent intent = new Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // This checks that some app can handle ACTION_PICK before starting it, because
            // startActivityForResult would throw if no activity resolves.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, requestCode);
            } else {
                UIUtils.showToastSafe("\u60a8\u7684\u624b\u673a\u6682\u4e0d\u652f\u6301\u9009\u62e9\u56fe\u7247\uff0c\u8bf7\u67e5\u770b\u6743\u9650\u662f\u5426\u5141\u8bb8\uff01");
            }
        }
    }

    /**
     * The dialog is stored in actionDialog and etRemark, both shared with showReasonDialog and
     * showNoChanceDialog. Opening another dialog replaces those references, and the listeners read
     * the fields at click time.
     */
    public void showCancelDialog() {
        View view = UIUtils.inflate(R.layout.dialog_show_cancel);
        actionDialog = DialogUtils.centerDialog(this, view);
        Button btCancel = (Button) view.findViewById(R.id.bt_cancel);
        Button btConfirm = (Button) view.findViewById(R.id.bt_confirm);
        etRemark = (EditText) view.findViewById(R.id.et_reason);

        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String reason = etRemark.getText().toString().trim();
                // A reason that is empty after trimming is refused with a toast, and the dialog
                // stays open.
                if (!TextUtils.isEmpty(reason)) {
                    cancelOrder(reason);
                    // cancel() is used rather than dismiss(), so any cancel listener on the dialog
                    // also runs.
                    actionDialog.cancel();
                } else {
                    UIUtils.showToastSafe("\u8bf7\u586b\u5199\u53d6\u6d88\u914d\u9001\u7684\u539f\u56e0\uff01");
                }
            }
        });
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionDialog.dismiss();
            }
        });
        actionDialog.show();
    }

    public void showNoChanceDialog(String msg) {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(this);
        View view = UIUtils.inflate(R.layout.dialog_no_chance);
        TextView content = (TextView) view.findViewById(R.id.tv_tips);
        content.setText(msg);
        // cancelTouchout(false) keeps the dialog from closing on an outside touch, so the confirm
        // button is the only way out.
        customBuilder.cancelTouchout(false)
                .view(view)
                .heightpx(ViewGroup.LayoutParams.MATCH_PARENT)
                .widthpx(ViewGroup.LayoutParams.MATCH_PARENT)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.bt_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        actionDialog.dismiss();
                    }
                });
        // Assigning to actionDialog lets the confirm listener above dismiss this dialog, since it
        // reads the field when clicked.
        actionDialog = customBuilder.build();
        actionDialog.show();
    }

    /**
     * 显示订单失败原因弹窗
     */
    public void showReasonDialog() {
        View view = UIUtils.inflate(R.layout.dialog_show_reason);
        actionDialog = DialogUtils.centerDialog(this, view);

        Button btCancel = (Button) view.findViewById(R.id.bt_cancel);
        Button btConfirm = (Button) view.findViewById(R.id.bt_confirm);
        etRemark = (EditText) view.findViewById(R.id.et_reason);
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String reason = etRemark.getText().toString().trim();
                if (!TextUtils.isEmpty(reason)) {
                    setOrderFailed(reason);
                    actionDialog.cancel();
                } else {
                    UIUtils.showToastSafe("\u8bf7\u586b\u5199\u8ba2\u5355\u5931\u8d25\u7684\u539f\u56e0\uff01");
                }
            }
        });
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionDialog.dismiss();
            }
        });
        actionDialog.show();
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        this.locationChangedListener = onLocationChangedListener;
    }

    /**
     * 交付订单
     */
    public void handOverOrder(String orderId) {
        startLoading();
        String url = LewaimaiApi.jiaofu_order;
        // Result code 100 identifies the hand-over reply in requestHandler.
        SendRequestToServicer.sendRequest(NormalIDSRequest.NormalIDSRequest(userId, deliveryType, url, orderId), url, requestHandler, 100, TakeOrderDetailActivity4.this);
    }

    @Override
    public void deactivate() {
        if (locationChangedListener != null) {
            locationChangedListener = null;
        }
    }
}
