/*
 * Shows the courier's profile screen and lets the user replace the avatar. On each resume it asks
 * the server for the user's info, and the shared requestHandler routes every reply by its mark
 * value to fill the avatar, the verification row, the phone row and a stored alert flag. Changing
 * the avatar runs a chain: permission check, camera or gallery, a square crop into cropOutputUri,
 * an upload of the cropped file under a generated remote path, and then a server call that records
 * that path. imagePath, imageUri and cropOutputUri carry state between these asynchronous steps,
 * so each step relies on the one before having set them.
 */
package com.velnora.lewaimai.deliveryman.function;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.soundcloud.android.crop.Crop;
import com.squareup.picasso.Picasso;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.NormalRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.javabean.UpdateImgResponse;
import com.velnora.lewaimai.deliveryman.javabean.UpdatePhotoRequest;
import com.velnora.lewaimai.deliveryman.javabean.UpyunInfo;
import com.velnora.lewaimai.deliveryman.javabean.UserInfoResponse;
import com.velnora.lewaimai.deliveryman.utils.CircleTransform;
import com.velnora.lewaimai.deliveryman.utils.DialogUtils;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.StringRandom;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.utils.tencentUpUtils.UpCompleteListener;
import com.velnora.lewaimai.deliveryman.utils.tencentUpUtils.UpProgressListener;
import com.velnora.lewaimai.deliveryman.utils.tencentUpUtils.UploadManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class PersonInfoActivity extends BaseActivity {
    /**
     * Marks passed with each request and echoed back to requestHandler, which switches on them to
     * decide how to parse the reply; each value must stay distinct from the others.
     */
    private static final int USER_INFO_REQUEST_MARK = 1;
    private static final int UPYUN_REQUEST_MARK = 2;
    private static final int UPDATE_IMG_REQUEST_MARK = 9;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.ll_photo)
    LinearLayout ll_photo;
    @BindView(R.id.ll_true_name)
    LinearLayout ll_true_name;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.tv_name_info)
    TextView tv_name_info;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    /**
     * App preferences, assigned in initData and used again to store the alert flag from the
     * user-info reply.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Read once in initData and sent with every request this screen makes.
     */
    private String username, password;//用户名、密码
    private LoadingDialog loadingDialog;
    /**
     * Server-relative path of the current avatar; empty until a user-info reply arrives, replaced
     * by the uploaded path after a successful update, and handed to the account-deletion screen.
     */
    private String headImgPath = "";
    /**
     * Prefix joined with headImgPath to build the URL Picasso loads.
     */
    private String imgBaseUrl = "http://img.deliveryapp.example";
    private Gson gson = new Gson();
    //上传得到的图片路径
    private String imagePath;
    private UpyunInfo upyunInfo;
    private String bucketName;
    private String formApiKey;
    /**
     * Local file path of the last crop result, taken from cropOutputUri and passed to uploadImage.
     */
    private String cropSourcePath;
    /**
     * Tips dialog shown while a permission request is pending; onRequestPermissionsResult
     * dismisses it whether or not access was granted.
     */
    private Dialog permissionDialog;
    /**
     * Request codes for startActivityForResult, matched in onActivityResult; the permission codes
     * 122 and 123 are matched in onRequestPermissionsResult instead.
     */
    public static final int TAKE_PHOTO_REQUEST_CODE = 4; // 拍照标识
    private static final int PICK_PHOTO_REQUEST_CODE = 5; // 相册标识
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 122;
    private static final int STORAGE_PERMISSION_REQUEST_CODE = 123;
    private UserInfoResponse userInfo;
    private File cameraFile; // 拍照图片文件
    /**
     * Source image for the crop: either the camera's output target or the picked gallery image.
     */
    private Uri imageUri;
    /**
     * Crop destination, created on the first camera or gallery result and then reused for every
     * later crop, so each crop writes to the same file.
     */
    private Uri cropOutputUri; //裁剪之后的图片

    /**
     * Returns true only when read storage, write storage and camera are all granted. Otherwise it
     * shows the explanation dialog, starts the system request and returns false, so the caller
     * stops and the user has to tap again after granting.
     */
    private boolean checkCameraAndStoragePermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            showPermissionDialog();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
            return false;
        }

    }

    /**
     * Same pattern as the camera check but for the two storage permissions only, used before
     * opening the gallery; its answer arrives under STORAGE_PERMISSION_REQUEST_CODE.
     */
    private boolean checkStoragePermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            showPermissionDialog();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST_CODE);
            return false;
        }
    }


    /**
     * Receives every network reply of this screen; each SendRequestToServicer call is given this
     * handler with a mark, and the mark picks the branch in requestSuccess.
     */
    public Handler requestHandler = new BaseHandler(this) {

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case USER_INFO_REQUEST_MARK:
                    // Parses the whole reply into UserInfoResponse and keeps it in userInfo, which
                    // onClick needs before the verification row does anything.
                    userInfo = gson.fromJson(jsonObj.toString(), UserInfoResponse.class);
                    headImgPath = userInfo.data.pic;
                    if (!TextUtils.isEmpty(headImgPath)) {
                        // The first character decides whether a slash is inserted: a pic of
                        // "/a/b.jpg" loads imgBaseUrl + "/a/b.jpg", and "a/b.jpg" also loads
                        // imgBaseUrl + "/a/b.jpg".
                        String temp = "" + headImgPath.charAt(0);
                        if (temp.equalsIgnoreCase("/")) {
                            Picasso.with(PersonInfoActivity.this).load(imgBaseUrl + (headImgPath)).transform(new CircleTransform()).into(iv_photo);
                        } else {
                            Picasso.with(PersonInfoActivity.this).load(imgBaseUrl + "/" + (headImgPath)).transform(new CircleTransform()).into(iv_photo);
                        }
                    }
                    // check_status drives both the icon and whether the row can be tapped: 0 and 3
                    // keep it enabled with a prompt, 1 and 2 show the masked name and disable it.
                    // Any other value leaves the row as it was.
                    if (userInfo.data.check_status.equals("0")) {//未认证
                        iv_status.setImageResource(R.mipmap.weirenzheng);
                        tv_name_info.setText("去认证");

                        ll_true_name.setEnabled(true);
                    } else if (userInfo.data.check_status.equals("1")) {//审核中
                        iv_status.setImageResource(R.mipmap.icon_shenhezhong);
                        tv_name_info.setText(userInfo.data.real_name_show);
                        ll_true_name.setEnabled(false);

                    } else if (userInfo.data.check_status.equals("2")) {//已认证
                        iv_status.setImageResource(R.mipmap.yirenzheng);
                        tv_name_info.setText(userInfo.data.real_name_show);
                        ll_true_name.setEnabled(false);

                    } else if (userInfo.data.check_status.equals("3")) {//审核失败
                        iv_status.setImageResource(R.mipmap.icon_shenheshibai);
                        tv_name_info.setText("重新认证");
                        ll_true_name.setEnabled(true);

                    }
                    // Only "0" means no phone is bound; any other value shows the masked number
                    // and disables the row.
                    if (userInfo.data.is_bind_phone.equals("0")) {
                        ll_phone.setEnabled(true);
                        tv_phone.setText("去绑定");
                    } else {
                        ll_phone.setEnabled(false);
                        tv_phone.setText(userInfo.data.phone_show);
                    }
                    // Stores the alert flag for use elsewhere in the app, writing "0" when the
                    // reply has none or an empty one; commit writes synchronously before the
                    // handler returns.
                    if (!TextUtils.isEmpty(userInfo.data.is_show_qiangdan_alert)) {
                        sharedPreferences.edit().putString("is_show_qiangdan_alert", userInfo.data.is_show_qiangdan_alert).commit();
                    } else {
                        sharedPreferences.edit().putString("is_show_qiangdan_alert", "0").commit();
                    }
                    break;
                // The bucket and key are kept in fields; requestUpyunInfo runs after each crop.
                case UPYUN_REQUEST_MARK:
                    upyunInfo = gson.fromJson(jsonObj.toString(), UpyunInfo.class);
                    bucketName = upyunInfo.data.bucket_name;
                    formApiKey = upyunInfo.data.form_api_key;
                    break;
                case UPDATE_IMG_REQUEST_MARK:
                    UpdateImgResponse updateImgResponse = gson.fromJson(jsonObj.toString(), UpdateImgResponse.class);
                    // Only an errmsg of "ok" counts as success; then the freshly uploaded
                    // imagePath becomes the avatar path and is loaded at once, without waiting for
                    // the next user-info reply.
                    if (updateImgResponse.errmsg.equals("ok")) {
                        headImgPath = imagePath;
                        Picasso.with(PersonInfoActivity.this).load(imgBaseUrl + "/" + (headImgPath)).transform(new CircleTransform()).into(iv_photo);
                        UIUtils.showToastSafe("照片设置成功");
                    }
                    break;
            }
        }

        // The failure callbacks here only close the loading dialog if one is showing; any
        // exception from dismissing is swallowed so it cannot escape the handler.
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e) {

            }

        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e) {

            }

            // Sends the user to the login screen; this activity is not finished here.
            Intent intent = new Intent(PersonInfoActivity.this, LoginActivity.class);
            startActivity(intent);

        }

        @Override
        public void onRequestError(Message msg) {
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e) {

            }

        }

        // Attaches the request url, the raw response body and the stored username as crash-report
        // user data, then reports the parsing exception; any failure in this path is swallowed.
        @Override
        public void requstJsonError(Message msg, Exception e) {
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Bundle data = msg.getData();
                CrashReport.putUserData(PersonInfoActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(PersonInfoActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(PersonInfoActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(PersonInfoActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));

                CrashReport.postCatchedException(e); // bugly会将这条错误上报云端
            } catch (Exception e1) {

            }

        }

    };

    /**
     * Fetches the profile with the stored credentials; the reply lands in requestSuccess under
     * USER_INFO_REQUEST_MARK.
     */
    private void requestUserInfo() {
        String sendUserInfoUrl = LewaimaiApi.GET_USER_INFO_URL;
        SendRequestToServicer.sendRequest(NormalRequest.NormalRequest(username, password, sendUserInfoUrl), sendUserInfoUrl, requestHandler, USER_INFO_REQUEST_MARK, this);
    }

    /**
     * Builds a tips dialog explaining why camera and storage access are needed and keeps it in
     * permissionDialog so the permission result can dismiss it; back and outside touches do not
     * close it.
     */
    private void showPermissionDialog() {
        View view = UIUtils.inflate(R.layout.layout_show_tips);
        ((TextView) view.findViewById(R.id.tv_info)).setText("请允许" + getString(R.string.app_name) + "使用“相机、存储”权限");
        ((TextView) view.findViewById(R.id.tv_des)).setText("为了您更换头像，我们需要您授权相机、存储权限，具体信息可以在设置-隐私协议中查看。如不授权将无法使用头像更换功能，但不影响您正常使用APP其他功能。");
        permissionDialog = DialogUtils.topDialog(this, view);
        permissionDialog.setCancelable(false);
        permissionDialog.setCanceledOnTouchOutside(false);
        permissionDialog.show();
    }

    /**
     * Loads the saved credentials; missing values become empty strings, and requests still go out
     * with them.
     */
    @Override
    public void initData() {
        super.initData();
        sharedPreferences = BaseApplication.getPreferences();
        username = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");
    }

    /**
     * ButterKnife.bind must follow setContentView so the annotated view fields and the onClick
     * bindings find their views.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_person_info);
        ButterKnife.bind(this);
    }

    /**
     * Remote folder prefix for uploaded avatars; it starts with a slash, so every imagePath does
     * too.
     */
    private String uploadDirPath = "/upload_files/image/";

    /**
     * 上传图片
     *
     * @param currentSourcePath 本地图片文件路径
     */
    private void uploadImage(String currentSourcePath) {
        Log.i("cameraHandler", "path == " + currentSourcePath);
        try {
            // Builds the remote name from the day, the current milliseconds and 19 random
            // characters, giving a path shaped like /upload_files/image/<yyyyMMdd>/<millis><19
            // chars>.jpg, so two uploads in the same millisecond still differ.
            String dateString = new SimpleDateFormat("yyyyMMdd").format(new Date());
            String fileName = StringRandom.getRandomCharAndNum(19);
            fileName = dateString + "/" + System.currentTimeMillis() + fileName;

            imagePath = uploadDirPath + fileName + ".jpg";

            UpProgressListener upProgressListener = new UpProgressListener() {
                @Override
                public void onRequestProgress(final long bytesWrite, final long contentLength) {
                    // Logs a whole-number percent: 512 of 2048 bytes written gives 512*100/2048 =
                    // 25%.
                    Log.e("AddGoodsActivity", bytesWrite * 100 / contentLength + "%");

                }
            };

            // On success the server is told the new path through updateHeadImage; on failure only
            // a toast is shown and imagePath keeps that name until the next upload.
            UpCompleteListener requestCallBack = new UpCompleteListener() {
                @Override
                public void onComplete(boolean isSuccess, String httpCode) {
                    if (isSuccess) {
                        UIUtils.showToastSafe("上传成功");
                        updateHeadImage(imagePath);
                    } else {
                        UIUtils.showToastSafe("图片上传出错，请重试或检查网络连接，并允许相机和存储权限");
                    }

                }

            };

            // Uploads the local file to the remote path imagePath; an exception thrown while
            // setting up or starting it is caught below and shown as the same error toast.
            UploadManager.getInstance().upload(imagePath, currentSourcePath, requestCallBack, upProgressListener);

        } catch (Exception e) {
            UIUtils.showToastSafe("图片上传出错，请重试或检查网络连接，并允许相机和存储权限");
        }
    }

    //    更新头像
    private void updateHeadImage(String upImagePath) {
        // Records upImagePath as the new avatar on the server; the reply arrives under
        // UPDATE_IMG_REQUEST_MARK, where the image view is refreshed.
        String UpdateDeliverHeadImgUrl = LewaimaiApi.updatedeliverheadimg;
        SendRequestToServicer.sendRequest(UpdatePhotoRequest.UpdatePhotoRequest(username, password, UpdateDeliverHeadImgUrl, upImagePath), UpdateDeliverHeadImgUrl, requestHandler, UPDATE_IMG_REQUEST_MARK, this);

    }

    /**
     * Bottom sheet with three choices; each button first dismisses the sheet, and the two picking
     * choices then start the camera or gallery flow with their own request codes.
     */
    private void showPhotoDialog() {
        final Dialog d;
        View view;

        view = View.inflate(this, R.layout.dialog_camera, null);
        d = DialogUtils.BottomDialog(this, view);

        view.findViewById(R.id.takePhoto).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (d.isShowing()) {
                    d.dismiss();
                }
                takePhoto(TAKE_PHOTO_REQUEST_CODE);
            }
        });
        view.findViewById(R.id.selectPic).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (d.isShowing()) {
                    d.dismiss();
                }
                selectPicture(PICK_PHOTO_REQUEST_CODE);
            }
        });

        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (d.isShowing()) {
                    d.dismiss();
                }
            }
        });
        d.show();
    }

    /**
     * When access is missing this only triggers the permission request. With access it asks a
     * camera app to write the picture to imageUri, which onActivityResult later crops.
     */
    public void takePhoto(int REQUEST_CAMERA) {
        // 拍照前先检查相机和存储权限
        boolean ishasPermission = checkCameraAndStoragePermissions();
        if (ishasPermission) {
            Intent header = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            header.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

            imageUri = createImageUri();

            System.out.println("测试路径：" + imageUri.getPath());

            // From Android 7.0 a file Uri cannot be handed to another app, so the file is wrapped
            // in a content Uri from FileProvider; the authority packageName + ".fileprovider" has
            // to match a provider declared in the manifest.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //如果在Android7.0以上,使用FileProvider获取Uri
                imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(imageUri.getPath()));
            } else {
                // Below 7.0 a new file Uri is made from a fresh timestamp, so the target may
                // differ from the one built above.
                imageUri = createImageUri();
            }
            header.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(header, REQUEST_CAMERA);

        }

    }

    /**
     * Opens the gallery picker only after storage access is granted; if no app can handle
     * ACTION_PICK a toast is shown instead.
     */
    public void selectPicture(int REQUEST_CODE) {

        boolean ishasPermission = checkStoragePermissions();
        if (ishasPermission) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, REQUEST_CODE);
            } else {
                UIUtils.showToastSafe("您的手机暂不支持选择图片，请查看权限是否允许！");
            }

        }


    }

    /**
     * 生成一个新图片文件的Uri
     */

    private Uri createImageUri() {
        // Names the file by current milliseconds and places it in the app's external Pictures
        // folder when external storage is mounted, else in internal files. The file itself is not
        // created here.
        String imageName = System.currentTimeMillis() + ".jpg";
        File file;
        if (isSdCardMounted()) {
            file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), imageName);
        } else {
            file = new File(getFilesDir(), imageName);
        }
        return Uri.fromFile(file);
    }

    /**
     * 生成图片保存路径
     */
    private String createImageFilePath() {
        // 定义 保存 图片的 文件路径
        StringBuffer st = new StringBuffer();

        // 判断 sdCard的状态
        if (isSdCardMounted()) {
            st.append(Environment.getExternalStorageDirectory() + "/" + "MyPicture" + "/");

        } else {
            st.append(Environment.getRootDirectory().getPath() + "/" + "MyPicture" + "/");
        }
        File filePath = new File(st.toString());
        if (!filePath.exists()) {
            filePath.mkdirs();
        }

        // 定义 保存 图片的 文件路径
        return new File(filePath, String.valueOf(System.currentTimeMillis()) + ".jpg").getPath();

    }

    /**
     * True only for the MEDIA_MOUNTED state; a read-only or removed card counts as not mounted.
     */
    public static boolean isSdCardMounted() {
        // 手机当前的存在状态
        String state = Environment.getExternalStorageState();

        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    //    图片上传凭证
    private void requestUpyunInfo() {
        // Asks the server for upload credentials; the reply is handled under UPYUN_REQUEST_MARK.
        String upYunUrl = LewaimaiApi.upyunUrl;
        SendRequestToServicer.sendRequest(NormalRequest.NormalRequest(username, password, upYunUrl), upYunUrl, requestHandler, UPYUN_REQUEST_MARK, this);
    }

    private Uri getImageUriFromIntent(Intent intent) {
        Uri imageFilePath = intent.getData();// 图片在的路径
        String imagePaht = intent.getType();// 图片类型
        if (imageFilePath.getScheme().equals("file") && imagePaht.contains("image/")) {
            String imagePath = imageFilePath.getEncodedPath();
            if (imagePath != null) {
                imagePath = Uri.decode(imagePath);
                ContentResolver cr = getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=?").append(")");
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID}, buff.toString(), new String[]{imagePath}, null);
                int index = 0;
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    index = cur.getInt(index);
                }
                if (index != 0) {
                    Uri u = Uri.parse("content://media/external/images/media/" + index);
                    if (u != null) {
                        imageFilePath = u;
                    }
                }
            }
        }
        return imageFilePath;
    }

    /**
     * One handler for the five rows bound through ButterKnife; the tapped view's id picks the
     * action.
     */
    @Override
    @OnClick({R.id.ll_phone, R.id.ll_true_name, R.id.rl_back, R.id.ll_photo
    ,R.id.ll_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                this.finish();
                break;
            case R.id.ll_photo:
                showPhotoDialog();


                break;
            // userInfo is set only after the first user-info reply arrives. Taps on this row
            // before then are ignored.
            case R.id.ll_true_name://0:未认证  1：审核中  2：审核通过 3审核拒绝
                if (userInfo == null) {
                    break;
                }
                Intent intent = new Intent(this, RenzhengActivity.class);
                // Status 0 opens the verification screen with type 1; status 3 opens it with type
                // 2 plus the earlier submission and the rejection reason. Other statuses start it
                // with no extras, though the user-info reply disables their row.
                if (userInfo.data.check_status.equals("0")) {
                    intent.putExtra("type", 1);
                } else if (userInfo.data.check_status.equals("3")) {
                    intent.putExtra("type", 2);
                    intent.putExtra("info", userInfo.data.identify_info);
                    intent.putExtra("check_fail_reason", userInfo.data.check_fail_reason);

                }
                startActivity(intent);
                break;
            case R.id.ll_phone:
                Intent intent1 = new Intent(this, BindPhoneActivity.class);
                startActivity(intent1);
                break;
            case R.id.ll_delete:
                Intent AccountIntent = new Intent(this, DeleteAccountActivity.class);
                // Passes the current avatar path, which may still be empty, to the
                // account-deletion screen.
                AccountIntent.putExtra("url",headImgPath);
                startActivity(AccountIntent);
                break;
        }
    }

    /**
     * Reloads the profile each time the screen returns to the front, so changes made on the
     * verification or phone-binding screens show up here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestUserInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status and navigation bars translucent on KitKat and later; older versions
        // keep opaque bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.i("cameraHandler", "requestCode == " + requestCode);

        // Cancelled or failed results are ignored, so backing out of the camera, gallery or
        // cropper changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO_REQUEST_CODE://拍照
                    Log.i("cameraHandler", "requestCode == 111");
                    if (cropOutputUri == null) {
                        cropOutputUri = createImageUri();
                    }
                    // imageUri was set by takePhoto before the camera started; the camera result's
                    // data intent is not read.
                    if (imageUri != null) {
                        Crop.of(imageUri, cropOutputUri).asSquare().start(this);
                    }
                    break;
                case PICK_PHOTO_REQUEST_CODE:
                    // A gallery result without data carries no image, so the flow stops here.
                    if (data == null) {
                        return;
                    }
                    imageUri = getImageUriFromIntent(data);
                    if (cropOutputUri == null) {
                        cropOutputUri = createImageUri();
                    }


                    Log.i("cameraHandler", "requestCode == 0");
                    Crop.of(imageUri, cropOutputUri).asSquare().start(this);
                    break;
                case Crop.REQUEST_CROP:
                    Log.i("cameraHandler", "requestCode == 222");
                    // The crop result is read from cropOutputUri, not from data; the credential
                    // request and the upload are then started one after the other without waiting
                    // for each other.
                    cropSourcePath = cropOutputUri.getPath();
                    requestUpyunInfo();
                    uploadImage(cropSourcePath);
                    break;

            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Both codes behave alike: the dialog is closed either way, and the first result entry
        // decides whether the denial toast appears. A granted request does not resume the action,
        // so the user taps again.
        switch (requestCode) {
            case CAMERA_PERMISSION_REQUEST_CODE: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (permissionDialog != null && permissionDialog.isShowing()) {
                        permissionDialog.dismiss();
                    }
                } else {
                    if (permissionDialog != null && permissionDialog.isShowing()) {
                        permissionDialog.dismiss();
                    }
                    UIUtils.showToastSafe("请允许使用相机/存储权限！");

                }
                break;
            }
            case STORAGE_PERMISSION_REQUEST_CODE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (permissionDialog != null && permissionDialog.isShowing()) {
                        permissionDialog.dismiss();
                    }
                } else {
                    if (permissionDialog != null && permissionDialog.isShowing()) {
                        permissionDialog.dismiss();
                    }
                    UIUtils.showToastSafe("请允许/存储权限！");

                }

                break;
            }
            // other 'case' lines to check for other
            // permissions this app might request

        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


}
