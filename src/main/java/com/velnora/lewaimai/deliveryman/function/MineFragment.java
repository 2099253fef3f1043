/*
 * Shows the delivery person's own page. It fetches the user profile to fill in the name, role
 * labels and circular avatar, toggles the on-duty state, and lets the user replace the avatar.
 * Every server call goes through SendRequestToServicer with the shared requestHandler and a
 * numeric mark, and requestSuccess switches on that mark to route each reply. An avatar change
 * runs from takePhoto or pickFromGallery to onActivityResult, then compressAndUpload, uploadPhoto
 * and UploadManager, and ends at updateHeadImage, whose reply updates avatarPath. The work state
 * lives in shared preferences under "isWork"; refreshWorkState reads it and the change-work reply
 * writes it.
 */
package com.velnora.lewaimai.deliveryman.function;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.SettingActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseFragment;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.function.statistics.StatisticsActivity;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.ChangeWorkStatusRequst;
import com.velnora.lewaimai.deliveryman.javabean.ChangeWorkStatusResponse;
import com.velnora.lewaimai.deliveryman.javabean.NormalRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.javabean.UpdateImgResponse;
import com.velnora.lewaimai.deliveryman.javabean.UpdatePhotoRequest;
import com.velnora.lewaimai.deliveryman.javabean.UpyunInfo;
import com.velnora.lewaimai.deliveryman.javabean.UserInfoResponse;
import com.velnora.lewaimai.deliveryman.service.LocationService;
import com.velnora.lewaimai.deliveryman.utils.ActivityUtils;
import com.velnora.lewaimai.deliveryman.utils.CircleTransform;
import com.velnora.lewaimai.deliveryman.utils.ImageUtil;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.StringRandom;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.utils.UploadImageDialogBulder;
import com.velnora.lewaimai.deliveryman.utils.tencentUpUtils.UpCompleteListener;
import com.velnora.lewaimai.deliveryman.utils.tencentUpUtils.UpProgressListener;
import com.velnora.lewaimai.deliveryman.utils.tencentUpUtils.UploadManager;
import com.velnora.lewaimai.deliveryman.widget.LabelLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * Each tappable view registers this fragment as its click listener in createContentView, so all
 * clicks arrive in onClick.
 */
public class MineFragment extends BaseFragment {
    private View rootView;
    private ImageView workStateView;
    /**
     * Mirrors the "isWork" preference and is refreshed by refreshWorkState; onClick uses it to
     * decide whether to request "0" or "1".
     */
    private boolean working;

    /**
     * Mark for the storage-info call. It must differ from userInfoMark, changeWorkMark and
     * updateHeadMark, because requestSuccess picks its branch by this number alone.
     */
    private static final int UPYUN_REQUEST = 2;
    private String bucketName;
    private String formApiKey;
    private UpyunInfo upyunInfo;
    private String imgBaseUrl;

    /**
     * Remote object name, built fresh for each upload from a date folder, a timestamp and a random
     * suffix; the completion callback reuses it to rebuild photoPath.
     */
    private String remoteName;
    /**
     * Activity request codes 4, 5 and 6 are distinct so that onActivityResult can tell camera,
     * gallery and crop results apart.
     */
    public static final int TAKE_PHOTO_REQUEST = 4;
    private static final int PICK_PHOTO_REQUEST = 5;
    public static final int CROP_PHOTO_REQUEST = 6;
    private File photoDir;
    private File tempPhotoFile;
    private String tempPhotoName;
    private File tempFile;
    public final static int EXTRA_REQUEST = 7;
    /**
     * Path of the compressed copy written by ImageUtil.compressImageScale. uploadPhoto reads it as
     * the local file to send, so it must be set before each upload.
     */
    private String compressedPath;
    private String photoPath;
    private UploadImageDialogBulder photoDialog;
    private ImageView shopLogo;
    private TextView shopNameView;
    private String userName;
    private LabelLayout roleLabels;
    private String roleName;
    private SharedPreferences prefs;
    /**
     * Avatar path relative to imgBaseUrl, filled from the profile reply or after a successful
     * avatar update; while it is empty no image is loaded.
     */
    private String avatarPath = "";
    private LoadingDialog loadingDialog;
    private String adminId;

    /**
     * Marks sent with each request and echoed back to the handler callbacks; each value must be
     * unique among the marks this fragment uses.
     */
    private final int updateHeadMark = 9;
    private final int userInfoMark = 1;
    private final int changeWorkMark = 3;
    private String uploadedPhoto;
    private String username;
    private String password;
    private String uploadDir = "/upload_files/image/";
    /**
     * Shared callback target for every request sent from this fragment. The error and failure
     * paths only close the loading dialog, while requestSuccess dispatches on the mark.
     */
    public Handler requestHandler = new BaseHandler(activity) {

        @Override
        public void onRequestError(Message msg) {
            // 隐藏加载框
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Attaches the request URL, the raw response text and the stored username to the
                // crash report before posting the caught exception, so the failing call can be
                // identified; any error while reporting is swallowed.
                Bundle data = msg.getData();
                CrashReport.putUserData(activity, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(activity, "url", data.getString("url"));
                CrashReport.putUserData(activity, "content", msg.obj + "");
                CrashReport.putUserData(activity, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e2) {
            }
        }

        // Parses the JSON with Gson into the response type that matches the mark, then updates
        // fields, views or preferences; an unknown mark does nothing.
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case updateHeadMark:
                    UpdateImgResponse updateImgResponse = gson.fromJson(jsonObj.toString(), UpdateImgResponse.class);
                    // Only an errmsg of "ok" counts as success. The new path is then stored in
                    // avatarPath so that onResume keeps showing it.
                    if (updateImgResponse.errmsg.equals("ok")) {
                        uploadedPhoto = photoPath;
                        loadHeadImage(photoPath);
                        avatarPath = photoPath;
                        UIUtils.showToastSafe("照片设置成功");
                    }
                    break;
                // Stores the bucket name and form key from the reply; no view changes here.
                case UPYUN_REQUEST:
                    upyunInfo = gson.fromJson(jsonObj.toString(), UpyunInfo.class);
                    bucketName = upyunInfo.data.bucket_name;
                    formApiKey = upyunInfo.data.form_api_key;
                    break;
                case userInfoMark:
                    UserInfoResponse userInfoResponse = gson.fromJson(jsonObj.toString(), UserInfoResponse.class);
                    userName = userInfoResponse.data.name;
                    roleName = userInfoResponse.data.role_name;
                    avatarPath = userInfoResponse.data.pic;
                    // Role names arrive as one comma-separated string, so "a,b" becomes two
                    // white-text labels. Old labels are removed first so that repeated replies do
                    // not duplicate them.
                    if (!TextUtils.isEmpty(roleName)) {
                        roleLabels.removeAllViews();
                        String split = ",";
                        String[] strArray = roleName.split(split);
                        for (int j = 0; j < strArray.length; j++) {
                            TextView roleView = new TextView(activity);
                            roleView.setPadding(15, 5, 15, 5);
                            roleView.setGravity(Gravity.CENTER);
                            roleView.setText(strArray[j]);
                            roleView.setTextSize(14);
                            roleView.setBackgroundResource(R.drawable.shape_new_no_textview);
                            roleView.setTextColor(Color.parseColor("#ffffff"));
                            roleLabels.addView(roleView);
                        }
                    }

                    // A path with a leading slash is appended to the base URL directly, otherwise
                    // a slash is inserted, so "x/y.jpg" and "/x/y.jpg" both resolve to the same
                    // URL.
                    if (!TextUtils.isEmpty(avatarPath)) {
                        if ((avatarPath.charAt(0) + "").equalsIgnoreCase("/")) {
                            Picasso.with(activity).load(imgBaseUrl + avatarPath).transform(new CircleTransform()).into(shopLogo);
                        } else {
                            Picasso.with(activity).load(imgBaseUrl + "/" + avatarPath).transform(new CircleTransform()).into(shopLogo);
                        }
                    }
                    adminId = userInfoResponse.data.admin_id;

                    shopNameView.setText(userName);

                    // Stores the alert flag, writing "0" when the server sends it empty or
                    // missing, so a reader always finds a value.
                    if (!TextUtils.isEmpty(userInfoResponse.data.is_show_qiangdan_alert)) {
                        prefs.edit().putString("is_show_qiangdan_alert", userInfoResponse.data.is_show_qiangdan_alert).commit();
                    } else {
                        prefs.edit().putString("is_show_qiangdan_alert", "0").commit();
                    }

                    break;
                // Closes the dialog opened by changeWorkStatus before the reply is handled.
                case changeWorkMark:
                    try {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    ChangeWorkStatusResponse changeWorkStatus = gson.fromJson(jsonObj.toString(), ChangeWorkStatusResponse.class);
                    //同时在首页和跑腿订单页面设置
                    prefs.edit().putBoolean("IsNeedChangeWork", true).apply();
                    prefs.edit().putBoolean("IsNeedChangeWorkErrand", true).apply();
                    // Status "1" from the server means on duty; any other value is treated as off
                    // duty. The preference is written before refreshWorkState because that method
                    // reads it back.
                    if (changeWorkStatus.data.status.equalsIgnoreCase("1")) {
                        //开工
                        prefs.edit().putBoolean("isWork", true).apply();

                        refreshWorkState();
                        UIUtils.showToastSafe("开工");

                        Intent intent = null;
                        // Starts the location service only when it is not already running. From
                        // API 26 a foreground start is used, because apps may not start plain
                        // background services there.
                        if (!ActivityUtils.isServiceRunning(activity.getApplicationContext(), "com.velnora.lewaimai.deliveryman.service.LocationService")) {
                            if (Build.VERSION.SDK_INT >= 26) {
                                intent = new Intent(getContext(), LocationService.class);
                                activity.startForegroundService(intent);
                            } else {
                                intent = new Intent(getContext(), LocationService.class);
                                activity.startService(intent);
                            }
                        }
                    } else {
                        //停工
                        prefs.edit().putBoolean("isWork", false).apply();
                        refreshWorkState();
                        UIUtils.showToastSafe("停工");
                        // The off-duty branch also starts the location service when it is not
                        // running, with the same API-level split.
                        Intent intent = null;
                        if (!ActivityUtils.isServiceRunning(activity.getApplicationContext(), "com.velnora.lewaimai.deliveryman.service.LocationService")) {
                            if (Build.VERSION.SDK_INT >= 26) {
                                intent = new Intent(getContext(), LocationService.class);
                                activity.startForegroundService(intent);
                            } else {
                                intent = new Intent(getContext(), LocationService.class);
                                activity.startService(intent);
                            }
                        }
                    }
                    break;
            }
        }

        // Failure replies only close the loading dialog; no message is shown here.
        @Override
        public void requestFailed(JSONObject jsonobj, int mark) {
            // 隐藏加载框
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e) {
            }
        }

        // A credentials error closes the dialog and starts the login activity on top of the
        // current screen.
        @Override
        public void requestPassWordError(JSONObject jsonobj, int mark) {
            // 隐藏加载框
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e) {
            }
            // 跳转到登录页面
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }

    };
    /**
     * Used by requestSuccess; it is created during instance initialization, before any reply can
     * arrive.
     */
    private Gson gson = new Gson();


    /**
     * Loads the avatar from the fixed image host. No separator is added, so photoUrl must start
     * with a slash, as paths built from uploadDir do.
     */
    private void loadHeadImage(String photoUrl) {
        Picasso
                .with(activity).load("http://img.takeout-cdn.example" + photoUrl)
                .transform(new CircleTransform()).into(shopLogo);
    }

    /**
     * Requests storage settings with the saved credentials; the reply lands in the UPYUN_REQUEST
     * branch of requestSuccess.
     */
    private void requestUpyunInfo() {
        String url = LewaimaiApi.upyunUrl;

        SendRequestToServicer.sendRequest(NormalRequest.NormalRequest(username, password, url),
                url, requestHandler, UPYUN_REQUEST, activity);

    }

    /**
     * Shows a blocking loading dialog and sends status "1" to start work or "0" to stop it;
     * whichever handler callback receives the result closes the dialog. Exceptions while building
     * or sending the request are swallowed and leave the state unchanged.
     */
    private void changeWorkStatus(String status) {
        try {
            loadingDialog = new LoadingDialog(this.activity, "正在改变开工状态，请稍等...");
            loadingDialog.show();
            String url = LewaimaiApi.CHANGE_WORK_STATUS;
            SendRequestToServicer.sendRequest(ChangeWorkStatusRequst.ChangeWorkStatusRequst(username, password, url, status),
                    url, requestHandler, changeWorkMark, this.activity);
        } catch (Exception e) {

        }
    }

    /**
     * Reads "isWork" with a default of true, so a missing preference shows the on-duty icon, and
     * keeps the working field that onClick relies on in step.
     */
    private void refreshWorkState() {
        working = prefs.getBoolean("isWork", true);
        if (working) {
            workStateView.setImageResource(R.mipmap.work);
        } else {
            workStateView.setImageResource(R.mipmap.work_not);
        }
    }

    /**
     * Tells the server the new avatar path after the file upload; the updateHeadMark branch then
     * shows the image.
     */
    private void updateHeadImage(String photoUrl) {
        String url = LewaimaiApi.updatedeliverheadimg;
        SendRequestToServicer.sendRequest(UpdatePhotoRequest.UpdatePhotoRequest(username, password, url, photoUrl),
                url, requestHandler, updateHeadMark, activity);
    }

    /**
     * Builds a fresh remote path and uploads the file at compressedPath to it. For example, a
     * yyyyMMdd date, a millisecond timestamp and 19 random characters give uploadDir + date + "/"
     * + millis + random + ".jpg". Any exception during setup shows the error toast instead of
     * crashing.
     */
    private void uploadPhoto() {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            String date = format.format(new Date());
            String randomName = StringRandom.getRandomCharAndNum(19);
            remoteName = date + "/" + System.currentTimeMillis() + randomName;
            photoPath = uploadDir + remoteName + ".jpg";
            //进度
            UpProgressListener upProgressListener = new UpProgressListener() {
                @Override
                public void onRequestProgress(final long bytesWrite, final long contentLength) {
                    // Percentage sent, in long arithmetic: 512 of 2048 bytes gives 100*512/2048 =
                    // 25. Multiplying before dividing keeps the integer result from collapsing to
                    // 0.
                    long value = 100 * bytesWrite / contentLength;

                    Log.e("AddGoodsActivity", value + "%");
                }
            };
            // On success the server is told the new path; on failure only a toast is shown and
            // avatarPath stays unchanged.
            UpCompleteListener upCompleteListener = new UpCompleteListener() {
                @Override
                public void onComplete(boolean isSuccess, String result) {
                    if (isSuccess) {
                        UIUtils.showToastSafe("上传成功");
                        photoPath = uploadDir + remoteName + ".jpg";
                        updateHeadImage(photoPath);

                    } else {
                        UIUtils.showToastSafe("图片上传出错，请重试或检查网络连接，并允许相机和存储权限");
                    }
                }

            };
            // The upload runs asynchronously; its result comes back through the two listeners, not
            // through this call.
            UploadManager.getInstance().upload(photoPath, compressedPath, upCompleteListener, upProgressListener);
        } catch (Exception e) {
            UIUtils.showToastSafe("图片上传出错，请重试或检查网络连接，并允许相机和存储权限");
        }
    }

    /**
     * Builds a bottom-aligned picker dialog whose buttons post a string message to
     * photoDialogHandler; tapping outside it does not close it.
     */
    private void showPhotoDialog() {
        photoDialog = UploadImageDialogBulder.getInstance(getActivity());
        photoDialog.setView(R.layout.dialog_camera);
        photoDialog.setCameraContent(photoDialogHandler);
        photoDialog.create().setCanceledOnTouchOutside(false);
        photoDialog.setGravity(Gravity.BOTTOM);
        photoDialog.setAttributes();

        photoDialog.create().show();
    }

    /**
     * Receives the dialog's choice as msg.obj. The dialog is dismissed first in every case, and
     * "cancel" needs no further action.
     */
    private Handler photoDialogHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String message = (String) msg.obj;
            photoDialog.dismiss();
            if ("takePhoto".equals(message)) {
                takePhoto();
            } else if ("selectPic".equals(message)) {
                pickFromGallery();
            } else if ("cancel".equals(message)) {

            }

        }
    };

    /**
     * Resolves a content URI to a file path by reading the DATA column of the first row that a
     * content-resolver query returns.
     */
    public String getPathFromContentUri(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(contentUri, proj, null, null, null);
        String path = null;
        if (cursor != null) {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            path = cursor.getString(column_index);
        }
        cursor.close();
        return path;
    }

    /**
     * Loads the stored credentials that all later requests reuse and asks the server for the
     * profile; the reply fills the header through the userInfoMark branch.
     */
    @Override
    public void initViews() {
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");

        //发送服务器请求用户信息
        String url = LewaimaiApi.GET_USER_INFO_URL;
        SendRequestToServicer.sendRequest(NormalRequest.NormalRequest(username, password, url), url, requestHandler, userInfoMark, activity);

    }


    /**
     * Writes the bitmap as a JPEG at quality 100 into photoDir, named bitName plus ".png"; errors
     * while creating or opening the file are only printed.
     */
    public void saveBitmap(String bitName, Bitmap mBitmap) {
        File f = new File(photoDir, bitName + ".png");
        try {
            f.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
        }

    }

    /**
     * Inflates the layout only once and returns the cached view afterwards, so listeners, view
     * references and temp files are set up a single time. Two folders on external storage are
     * created if missing: one holds temp.jpg, the compression target, and the other holds
     * tempPhoto.jpg, the camera output.
     */
    @Override
    public View createContentView() {
        if (rootView == null) {
            rootView = View.inflate(activity, R.layout.fragment_mine, null);
            workStateView = (ImageView) rootView.findViewById(R.id.img_work_state);
            workStateView.setOnClickListener(this);

            rootView.findViewById(R.id.img_setting).setOnClickListener(this);

            shopLogo = (ImageView) rootView.findViewById(R.id.iv_shop_logo);
            shopLogo.setOnClickListener(this);

            rootView.findViewById(R.id.ll_about).setOnClickListener(this);
            rootView.findViewById(R.id.ll_statistics).setOnClickListener(this);
            rootView.findViewById(R.id.ll_comments).setOnClickListener(this);
            roleLabels = (LabelLayout) rootView.findViewById(R.id.ll_label);
            shopNameView = (TextView) rootView.findViewById(R.id.tv_shop_name);
            File fileDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/takeoutapp");
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            tempFile = new File(fileDir, "temp.jpg");
            tempPhotoName = "tempPhoto.jpg";

            photoDir = new File(Environment
                    .getExternalStorageDirectory()
                    .getAbsolutePath() + "/takeoutappdeliveryman");
            if (!photoDir.exists()) {
                photoDir.mkdirs();
            }
            tempPhotoFile = new File(photoDir, tempPhotoName);
        }
        return rootView;
    }

    /**
     * Opens the system image picker; the chosen image comes back to onActivityResult under
     * PICK_PHOTO_REQUEST.
     */
    public void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(intent, PICK_PHOTO_REQUEST);
    }

    /**
     * Asks the camera app to write its photo to tempPhotoFile.
     */
    public void takePhoto() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            Uri uri = FileProvider.getUriForFile(activity, getString(R.string.less_provider_file_authorities), tempPhotoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempPhotoFile));

        }
        startActivityForResult(intent, TAKE_PHOTO_REQUEST);
    }

    /**
     * Compresses the image into tempFile and records the result in compressedPath before
     * uploading, because uploadPhoto reads that field.
     */
    public void compressAndUpload(String path) {
        compressedPath = ImageUtil.compressImageScale(path, tempFile);
        uploadPhoto();
    }


    /**
     * Routes picker results by request code. Errors from compression or upload setup are
     * swallowed, so a bad image leaves the screen as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PHOTO_REQUEST://拍照返回
                try {
                    // A result code of 0 means the user cancelled; otherwise the photo is used
                    // only if the camera actually wrote the file.
                    if (resultCode != 0) {
                        if (!tempPhotoFile.exists()) {
                            return;
                        }
                        compressAndUpload(tempPhotoFile.getAbsolutePath());
                    }

                } catch (Exception e) {
                }
                break;
            case PICK_PHOTO_REQUEST:
                // No data means nothing was picked. The URI is turned into a content URI before
                // its file path is looked up.
                if (data == null) {
                    return;
                }
                try {
                    Uri selectedImage = resolveImageUri(data);
                    if (selectedImage != null) {
                        String path = getPathFromContentUri(selectedImage);
                        compressedPath = ImageUtil.compressImageScale(path, tempFile);
                        uploadPhoto();
                    }

                } catch (Exception e) {
                }
                break;

            // Takes the bitmap from the "data" extra, saves it to photoDir and starts an upload.
            case CROP_PHOTO_REQUEST:
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        Bitmap photo = extras.getParcelable("data");
                        saveBitmap(tempPhotoName, photo);
                        uploadPhoto();
                    }
                }
                break;


            default:
                break;
        }

    }



    /**
     * Sets the base URL before any view or reply can use it; avatar paths are appended to it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imgBaseUrl = "http://img.takeout-cdn.example";
    }


    public Uri resolveImageUri(Intent data) {
        Uri uri = data.getData();
        try {
            if (!uri.getScheme().equals("file")) {
                return uri;
            }

            // A URI without a path cannot be matched, so it is returned as it is.
            String uriPath = uri.getEncodedPath();
            if (uriPath == null) {
                return uri;
            }

            // if the URI doesn't use valid characters,
            // content resolver can't find an image file.
            uriPath = Uri.decode(uriPath);
            // Builds the selection "(DATA = ?)" with the path bound as an argument, so special
            // characters in the path need no escaping.
            ContentResolver cr = activity.getContentResolver();
            StringBuffer buff = new StringBuffer();
            buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=")
                    .append("?").append(")");
            Cursor cur = cr.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.ImageColumns._ID},
                    buff.toString(), new String[]{uriPath}, null);
            int id = 0;
            for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                int index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                id = cur.getInt(index);
            }
            // For example, a match with _ID 42 yields a content URI ending in /images/media/42.
            if (id != 0) {
                Uri contentUri = Uri.parse("content://media/external/images/media/" + id);
                if (contentUri != null) {
                    uri = contentUri;
                }
            }
            cur.close();
        } catch (Exception e) {
        }
        return uri;
    }

    /**
     * Refreshes the work icon and reapplies the cached avatar and name each time the fragment
     * resumes, so that a new avatarPath or isWork value written while it was paused shows up.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshWorkState();
        //设置头像
        if (!TextUtils.isEmpty(avatarPath)) {
            if ((avatarPath.charAt(0) + "").equalsIgnoreCase("/")) {
                Picasso.with(activity).load(imgBaseUrl + avatarPath).transform(new CircleTransform()).into(shopLogo);
            } else {
                Picasso.with(activity).load(imgBaseUrl + "/" + avatarPath).transform(new CircleTransform()).into(shopLogo);
            }
        }

        if (!TextUtils.isEmpty(userName)) {
            shopNameView.setText(userName);
        }

    }

    /**
     * Handles clicks from the views registered in createContentView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_setting:
                getActivity().startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.img_work_state:
                // Requests the opposite of the current state: on duty sends "0", off duty sends
                // "1". The icon changes only after the server replies.
                if (working) {
                    changeWorkStatus("0");
                } else {
                    changeWorkStatus("1");
                }
                break;
            case R.id.iv_shop_logo:
                showPhotoDialog();
                break;
            case R.id.ll_about:
                getActivity().startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.ll_statistics:
                getActivity().startActivity(new Intent(getActivity(), StatisticsActivity.class));
                break;
            case R.id.ll_comments:
                // Comments open only when the stored permission string equals "true", ignoring
                // case; a missing key defaults to "true", so access is allowed by default.
                String is_comment_getcommentlist = prefs.getString("is_comment_getcommentlist", "true");
                if (is_comment_getcommentlist.equalsIgnoreCase("true")) {
                    getActivity().startActivity(new Intent(getActivity(), CommentsActivity.class));
                } else {
                    UIUtils.showToastSafe("您没有查看店铺评论的权限！");
                }
                break;
            default:
                break;
        }
    }
}
