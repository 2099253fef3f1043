/*
 * Shows the courier's profile: display name, role tags, a round avatar and a work-state toggle. It
 * also routes menu taps to other screens. Profile data comes from a user-info request sent on
 * every resume and whenever the fragment is shown again. Every server reply lands in
 * requestHandler, which switches on the integer mark sent with the request. Changing the avatar
 * runs camera or gallery, then a square crop, then an upload under a dated random path, then a
 * server call that saves that path before the image reloads. The work toggle requests the opposite
 * of the cached state, stores the reply under "isWork" and makes sure LocationService is running.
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.soundcloud.android.crop.Crop;
import com.squareup.picasso.Picasso;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.SettingActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseFragment;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.function.classify.ErrandClassifyActivity;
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
import com.velnora.lewaimai.deliveryman.utils.DialogUtils;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.StringRandom;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.utils.UploadImageDialogBulder;
import com.velnora.lewaimai.deliveryman.utils.tencentUpUtils.UpCompleteListener;
import com.velnora.lewaimai.deliveryman.utils.tencentUpUtils.UpProgressListener;
import com.velnora.lewaimai.deliveryman.utils.tencentUpUtils.UploadManager;
import com.velnora.lewaimai.deliveryman.widget.LabelLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class MineFragment2 extends BaseFragment
{


    /**
     * Avatar path on the image host, taken from user info or set after a successful upload. Empty
     * means nothing is loaded; it is joined to imageBaseUrl with a slash added when it lacks a
     * leading one.
     */
    private String avatarPath = "";
    private LabelLayout roleLabelLayout;
    private TextView shopNameView;
    private ImageView avatarView, workStateImage;
    /**
     * userName is the display name from the server; roleName is a comma-separated list that
     * becomes one tag view per entry.
     */
    private String userName, roleName;
    /**
     * Read once in initViews, empty when absent from preferences; every request in this fragment
     * sends this pair.
     */
    private String username, password;
    private SharedPreferences sharedPreferences;
    /**
     * Copy of the "isWork" preference, refreshed only by refreshWorkIcon; onClick uses it to
     * choose which status to request.
     */
    private boolean isWorking;
    private LoadingDialog loadingDialog;
    private View rootView;
    private UploadImageDialogBulder imageDialog;
    /**
     * onActivityResult tells camera, gallery and crop results apart by these request codes, so
     * they must stay distinct from one another and from Crop.REQUEST_CROP.
     */
    public static final int takePhotoRequestCode = 4;//照相
    private static final int selectPicRequestCode = 5;// 选择相册
    private static final int permissionRequestCode = 0x7a;// 相机相册请求码
    /**
     * On Android N and later this holds a FileProvider content URI after takePhoto; after a
     * gallery pick it holds the picked or rewritten URI. Either way it is the crop source.
     */
    private Uri imageUri; //拍照或相册选择的图片
    /**
     * Crop target, created once and then reused, so every crop in this fragment's lifetime writes
     * to the same file.
     */
    private Uri cropUri;    //裁剪后的存储路径
    private File tempFile;
    private UpyunInfo upyunInfo;
    private String imageBaseUrl;
    /**
     * bucketName and formApiKey come from the upload-info reply; uploadedImagePath is the remote
     * path of the last upload; cropFilePath is the local crop output.
     */
    private String bucketName, uploadedImagePath, cropFilePath, formApiKey;
    /**
     * Marks are handed to SendRequestToServicer and come back to requestSuccess as its switch
     * labels, so each value must be unique.
     */
    private final int updateHeadMark = 9;//修改头像
    private final int userInfoMark = 1;//获取用户信息
    private static final int upyunRequestMark = 2;// 获取图片上传信息
    private final int workStatusMark = 3;//修改开工状态
    private Gson gson = new Gson();
    /**
     * Stored from the user-info reply and not read anywhere in this fragment.
     */
    private String adminId;

    @Override
    public void initViews()
    {
        // Credentials must be loaded here before any request runs, because every request method
        // reads these fields.
        sharedPreferences = BaseApplication.getPreferences();
        username = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");


    }

    @Override
    public View createContentView()
    {

        // The view is inflated and wired only once; later calls return the same root, so listeners
        // are not bound twice and field references stay valid.
        if (rootView == null)
        {
            rootView = View.inflate(activity, R.layout.fragment_mine, null);
            workStateImage = rootView.findViewById(R.id.img_work_state);
            // All clickable items share this fragment as listener; onClick at the end dispatches
            // on the view id.
            workStateImage.setOnClickListener(this);
            rootView.findViewById(R.id.img_setting).setOnClickListener(this);
            avatarView = rootView.findViewById(R.id.iv_shop_logo);
            avatarView.setOnClickListener(this);
            rootView.findViewById(R.id.ll_about).setOnClickListener(this);
            rootView.findViewById(R.id.ll_statistics).setOnClickListener(this);
            rootView.findViewById(R.id.ll_comments).setOnClickListener(this);
            rootView.findViewById(R.id.ll_tips).setOnClickListener(this);
            rootView.findViewById(R.id.ll_auto_refersh).setOnClickListener(this);
            roleLabelLayout = rootView.findViewById(R.id.ll_label);
            shopNameView = rootView.findViewById(R.id.tv_shop_name);

        }
        return rootView;

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        imageBaseUrl = "http://img.delivery.example";
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        // Refresh only once the view exists, because the user-info reply writes straight into
        // these views.
        if (rootView != null && !hidden)
        {
            requestUserInfo();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Starts a fresh fetch and meanwhile redraws from the values cached by the last reply, so
        // the screen is not blank while waiting.
        requestUserInfo();
        if (!TextUtils.isEmpty(avatarPath))
        {
            // Avoids a double or missing slash: "/a/b.jpg" loads base + "/a/b.jpg", and "a/b.jpg"
            // loads base + "/" + "a/b.jpg".
            String s = avatarPath.charAt(0) + "";
            if (s.equalsIgnoreCase("/"))
            {
                Picasso.with(activity)
                        .load(imageBaseUrl + avatarPath)
                        .transform(new CircleTransform())
                        .into(avatarView);
            } else
            {
                Picasso.with(activity)
                        .load(imageBaseUrl + "/" + avatarPath)
                        .transform(new CircleTransform())
                        .into(avatarView);
            }
        }
        if (!TextUtils.isEmpty(userName))
        {
            shopNameView.setText(userName);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("cameraHandler", "requestCode == " + requestCode);
        final Activity activity = getActivity();
        // Cancelled or failed results fall through untouched, leaving imageUri and cropUri as they
        // were.
        if (resultCode == activity.RESULT_OK)
        {
            switch (requestCode)
            {
                case takePhotoRequestCode:
                    Log.i("cameraHandler", "requestCode == 111");
                    // The crop target is made lazily on the first photo; later photos reuse it.
                    if (cropUri == null)
                    {
                        cropUri = createImageUri();
                    }
                    // Crop starts only when takePhoto has set a capture URI for this result.
                    if (imageUri != null)
                    {
                        startActivityForResult(Crop.of(imageUri, cropUri)
                                .asSquare()
                                .getIntent(getActivity()), Crop.REQUEST_CROP);
                    }
                    break;
                case selectPicRequestCode:
                {
                    // A gallery result without data ends here, with no crop and no upload.
                    if (data == null)
                    {
                        return;
                    }
                    // File-scheme picks are turned into MediaStore content URIs where a matching
                    // row exists.
                    imageUri = getImageUriFromIntent(data);
                    if (cropUri == null)
                    {
                        cropUri = createImageUri();
                    }
                    Log.i("cameraHandler", "requestCode == 0");
                    startActivityForResult(Crop.of(imageUri, cropUri)
                            .asSquare()
                            .getIntent(getActivity()), Crop.REQUEST_CROP);
                    break;
                }
                case Crop.REQUEST_CROP:
                    Log.i("cameraHandler", "requestCode == 222");
                    // The cropped file is read from cropUri and not from the intent. getPath works
                    // because createImageUri always makes a file URI.
                    cropFilePath = cropUri.getPath();
                    uploadImage(cropFilePath);
                    break;
            }
        }
    }

    /**
     * When the camera permission is missing, the permission request is sent and nothing is
     * launched; the user has to tap again after granting.
     */
    public void takePhoto(int r)
    {
        if (checkCameraPermissions())
        {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//启动手机的拍照功能
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);//设置Action
            // A fresh timestamped file URI is made for each capture, so earlier photos are never
            // overwritten.
            imageUri = createImageUri();
            System.out.println("测试路径：" + imageUri.getPath());
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                // From Android N on, a raw file URI cannot be handed to another app, so it is
                // wrapped through the package's ".fileprovider" authority for the camera to write
                // to.
                imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(imageUri.getPath()));
            } else
            {
                // Below N a second call makes another timestamped file URI; the camera writes
                // there, and the crop reads the same value.
                imageUri = createImageUri();
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, r);
        }
    }

    public void selectPic(int r)
    {
        if (checkCameraPermissions())
        {
            // Picks from the shared external image collection; the resolveActivity check avoids an
            // ActivityNotFoundException when no picker app exists.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            if (intent.resolveActivity(getActivity().getPackageManager()) != null)
            {
                startActivityForResult(intent, r);
            } else
            {
                UIUtils.showToastSafe("您的手机暂不支持选择图片，请查看权限是否允许！");

            }
        }
    }

    private boolean checkCameraPermissions()
    {
        // Only CAMERA is checked, yet the request asks for storage and camera together; true is
        // returned only when camera access is already granted, also before a gallery pick.
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
        {
            //没有权限,申请
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    }, permissionRequestCode);
        } else
        {
            //有权限,拍照
            return true;
        }
        return false;
    }

    /**
     * Builds a timestamped .jpg path in a MyPicture folder on external storage, or under the
     * system root when storage is not mounted, creating the folder first.
     */
    private String createImagePath()
    {
        StringBuffer sb = new StringBuffer();
        if (isSdCardMounted())
        {
            sb.append(Environment.getExternalStorageDirectory() + "/MyPicture/");
        } else
        {
            sb.append(Environment.getRootDirectory().getPath() + "/MyPicture/");
        }
        File file = new File(sb.toString());
        if (!file.exists())
        {
            file.mkdirs();
        }
        File imageFile = new File(file, String.valueOf(System.currentTimeMillis()) + ".jpg");
        return imageFile.getPath();
    }

    /**
     * Names the file by the current millisecond count plus ".jpg", placed in the app's external
     * pictures folder, or in internal files when external storage is not mounted.
     */
    private Uri createImageUri()
    {
        String imageFileName = System.currentTimeMillis() + ".jpg";
        if (isSdCardMounted())
        {
            File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            return Uri.fromFile(new File(storageDir, imageFileName));
        } else
        {
            File storageDir = activity.getFilesDir();
            return Uri.fromFile(new File(storageDir, imageFileName));
        }
    }

    /**
     * Only the fully mounted state counts; read-only or removed storage returns false.
     */
    public static boolean isSdCardMounted()
    {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            return false;
        } else
        {
            return true;
        }

    }

    /**
     * 申请图片上传信息
     */
    private void requestUpyunInfo()
    {
        // The reply is parsed by the upyunRequestMark case, which fills bucketName and formApiKey.
        final String url = LewaimaiApi.upyunUrl;
        SendRequestToServicer.sendRequest(NormalRequest.NormalRequest(username, password, url), url, requestHandler, upyunRequestMark, activity);
    }


    /**
     * 获取用户信息
     */
    private void requestUserInfo()
    {
        // The reply fills name, role tags, avatar, cached work state and the alert preference in
        // requestSuccess.
        final String url = LewaimaiApi.GET_USER_INFO_URL;
        SendRequestToServicer.sendRequest(NormalRequest.NormalRequest(username, password, url), url, requestHandler, userInfoMark, activity);

    }


    private Uri getImageUriFromIntent(Intent data)
    {

        Uri imageUri = data.getData();
        String type = data.getType();
        String scheme = imageUri.getScheme();
        if (scheme.equals("file"))
        {
            if (type.contains("image/"))
            {
                String path = imageUri.getEncodedPath();
                if (path != null)
                {
                    path = Uri.decode(path);
                    ContentResolver cr = getActivity().getContentResolver();
                    StringBuffer buff = new StringBuffer();
                    // Builds the selection "(_data=?)" and passes the path as a bound argument
                    // rather than in the SQL text.
                    buff.append("(")
                            .append(MediaStore.Images.ImageColumns.DATA)
                            .append("=")
                            .append("?")
                            .append(")");
                    Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[]{MediaStore.Images.ImageColumns._ID},
                            buff.toString(), new String[]{path}, null);
                    int index = 0;
                    int dataIdx = 0;
                    // With several matching rows the last id wins; an empty cursor leaves dataIdx
                    // at 0.
                    for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext())
                    {
                        index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                        index = cur.getInt(index);
                        dataIdx = index;
                    }
                    // An id of 0 is treated as no match, so the original file URI is kept.
                    if (dataIdx != 0)
                    {
                        Uri res = Uri.parse("content://media/external/images/media/" + dataIdx);
                        if (res != null)
                        {
                            imageUri = res;
                        }
                    }
                }
            }
        }
        return imageUri;
    }

    /**
     * 上传图片
     */
    private void uploadImage(final String path)
    {
        Log.i("cameraHandler", "path == " + path);
        try
        {
            // Remote path is uploadDirectory + <yyyyMMdd> + "/" + <millis><19 random chars> +
            // ".jpg", which makes names unique and groups them by day.
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
            String date = df.format(new Date());
            String randomCode = StringRandom.getRandomCharAndNum(19);
            String filePath = date + "/" + System.currentTimeMillis() + randomCode;
            // Stored in a field before the upload so the completion listener and the later
            // updateHeadMark case can read it; a second upload started before the first finishes
            // overwrites it.
            uploadedImagePath = uploadDirectory + filePath + ".jpg";
            UpProgressListener progressListener = new UpProgressListener()
            {
                @Override
                public void onRequestProgress(final long bytesWrite, final long contentLength)
                {
                    // Logs an integer percent; for example 512 of 2048 bytes written logs "25%".
                    Log.e("AddGoodsActivity", (100 * bytesWrite) / contentLength + "%");
                }
            };
            UpCompleteListener upCompleteListener = new UpCompleteListener()
            {
                @Override
                public void onComplete(boolean isComplete, String result)
                {
                    if (isComplete)
                    {
                        // Only a completed upload goes on to save the path on the server; the
                        // avatar view changes only after that reply.
                        updateHeadImage(uploadedImagePath);
                    } else
                    {
                        UIUtils.showToastSafe("图片上传出错，请重试或检查网络连接，并允许相机和存储权限");
                    }
                }
            };
            UploadManager uploadManager = UploadManager.getInstance();
            uploadManager.upload(uploadedImagePath, path, upCompleteListener, progressListener);
        } catch (Exception e)
        {
            UIUtils.showToastSafe("图片上传出错，请重试或检查网络连接，并允许相机和存储权限");
        }


    }

    /**
     * web端保存头像
     */
    private void updateHeadImage(String s)
    {
        // Sends the remote path to the server; the updateHeadMark case swaps the avatar only when
        // errmsg is "ok".
        final String url = LewaimaiApi.updatedeliverheadimg;
        SendRequestToServicer.sendRequest(UpdatePhotoRequest.UpdatePhotoRequest(username, password, url, s), url, requestHandler, updateHeadMark, activity);
    }


    /**
     * 修改开工状态
     */

    private void changeWorkStatus(String workStatus)
    {
        try
        {
            // A new dialog replaces the field on every call; the workStatusMark case or any
            // failure callback dismisses it.
            loadingDialog = new LoadingDialog(activity, "正在改变开工状态，请稍等...");
            loadingDialog.show();
            final String url = LewaimaiApi.CHANGE_WORK_STATUS;
            SendRequestToServicer.sendRequest(ChangeWorkStatusRequst.ChangeWorkStatusRequst(username, password, url, workStatus), url, requestHandler, workStatusMark, activity);
        } catch (Exception ignored)
        {
        }

    }

    /**
     * BaseHandler routes each reply to one of these callbacks along with the mark given when the
     * request was sent; every failure path dismisses the loading dialog if it is showing.
     */
    public Handler requestHandler = new BaseHandler(activity)
    {
        @Override
        public void requestSuccess(JSONObject jsonObject, int mark)
        {
            switch (mark)
            {
                case userInfoMark:

                    UserInfoResponse response = gson.fromJson(jsonObject.toString(), UserInfoResponse.class);
                    userName = response.data.name;
                    roleName = response.data.role_name;
                    avatarPath = response.data.pic;
                    if (!TextUtils.isEmpty(roleName))
                    {
                        // Old tags are removed first so that repeated refreshes do not stack
                        // duplicates; "A,B" gives exactly two tags.
                        roleLabelLayout.removeAllViews();
                        String[] role = roleName.split(",");

                        for (int i = 0; i < role.length; i++)
                        {
                            TextView tv = new TextView(activity);
                            tv.setPadding(15, 5, 15, 5);
                            tv.setGravity(Gravity.CENTER);
                            tv.setText(role[i]);
                            tv.setTextSize(13);
                            tv.setBackgroundResource(R.drawable.shape_new_no_textview);
                            tv.setTextColor(Color.parseColor("#ffffff"));
                            roleLabelLayout.addView(tv);
                        }
                    }

                    if (!TextUtils.isEmpty(avatarPath))
                    {
                        String s = avatarPath.charAt(0) + "";
                        if (s.equalsIgnoreCase("/"))
                        {
                            Picasso.with(activity)
                                    .load(imageBaseUrl + avatarPath)
                                    .transform(new CircleTransform())
                                    .into(avatarView);

                        } else
                        {
                            Picasso.with(activity)
                                    .load(imageBaseUrl + "/" + avatarPath)
                                    .transform(new CircleTransform())
                                    .into(avatarView);
                        }
                    }
                    adminId = response.data.admin_id;
                    shopNameView.setText(userName);
                    // Only the status string "1" counts as working; any other value, including
                    // null, stores false.
                    boolean work = "1".equals(response.data.status);
                    sharedPreferences.edit().putBoolean("isWork", work).apply();
                    // An empty or missing flag is stored as "0"; commit writes synchronously,
                    // unlike the apply calls around it.
                    if (!TextUtils.isEmpty(response.data.is_show_qiangdan_alert))
                    {
                        sharedPreferences.edit().putString("is_show_qiangdan_alert", response.data.is_show_qiangdan_alert).commit();
                    } else
                    {
                        sharedPreferences.edit().putString("is_show_qiangdan_alert", "0").commit();
                    }
                    // apply updates the in-memory preferences at once, so the isWork value just
                    // written is the one read here.
                    refreshWorkIcon();
                    break;

                case upyunRequestMark:
                    // Reply of requestUpyunInfo; only the bucket name and form key are kept.
                    upyunInfo = gson.fromJson(jsonObject.toString(), UpyunInfo.class);
                    bucketName = upyunInfo.data.bucket_name;
                    formApiKey = upyunInfo.data.form_api_key;
                    break;
                case updateHeadMark:
                    UpdateImgResponse uploadImgResponse = gson.fromJson(jsonObject.toString(), UpdateImgResponse.class);
                    String str = uploadImgResponse.errmsg;
                    // Any errmsg other than "ok" leaves the avatar as it was and shows nothing.
                    if (str.equals("ok"))
                    {
                        avatarPath = uploadedImagePath;
                        Picasso.with(activity)
                                .load(imageBaseUrl + "/" + avatarPath)
                                .transform(new CircleTransform())
                                .into(avatarView);
                        UIUtils.showToastSafe("照片设置成功");
                    }
                    break;
                case workStatusMark:
                    try
                    {
                        // The dialog is dismissed before parsing, so it closes even if parsing
                        // throws.
                        if (loadingDialog != null && loadingDialog.isShowing())
                        {
                            loadingDialog.dismiss();
                        }
                    } catch (Exception ignored)
                    {
                    }

                    ChangeWorkStatusResponse res = gson.fromJson(jsonObject.toString(), ChangeWorkStatusResponse.class);
                    // Both flags are set to true on every status reply, whichever status comes
                    // back.
                    sharedPreferences.edit().putBoolean("IsNeedChangeWork", true).apply();
                    sharedPreferences.edit().putBoolean("IsNeedChangeWorkErrand", true).apply();
                    // The server's echoed status, not the requested one, decides the stored state
                    // and the icon.
                    if (res.data.status.equalsIgnoreCase("1"))
                    {
                        sharedPreferences.edit().putBoolean("isWork", true).apply();
                        refreshWorkIcon();
                        UIUtils.showToastSafe("开工");
                        // The service is started only when not already running, checked by its
                        // class name; from Android O on it must be started as a foreground
                        // service.
                        if (!(ActivityUtils.isServiceRunning(activity.getApplicationContext(), "com.velnora.lewaimai.deliveryman.service.LocationService")))
                        {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            {
                                activity.startForegroundService(new Intent(getContext(), LocationService.class));
                            } else
                            {
                                activity.startService(new Intent(getContext(), LocationService.class));
                            }
                        }
                    } else
                    {
                        sharedPreferences.edit().putBoolean("isWork", false).apply();
                        refreshWorkIcon();
                        UIUtils.showToastSafe("停工");
                        // The stop branch also starts LocationService when it is absent, just like
                        // the start branch.
                        if (!(ActivityUtils.isServiceRunning(activity.getApplicationContext(), "com.velnora.lewaimai.deliveryman.service.LocationService")))
                        {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            {
                                activity.startForegroundService(new Intent(getContext(), LocationService.class));
                            } else
                            {
                                activity.startService(new Intent(getContext(), LocationService.class));
                            }
                        }
                    }
                    break;
            }

        }

        // A failed request only closes the dialog; the cached state and icon stay unchanged.
        @Override
        public void requestFailed(JSONObject jsonObject, int mark)
        {
            try
            {
                if (loadingDialog != null && loadingDialog.isShowing())
                {
                    loadingDialog.dismiss();
                }
            } catch (Exception ignored)
            {

            }
        }

        @Override
        public void requestPassWordError(JSONObject jsonObject, int mark)
        {
            try
            {
                if (loadingDialog != null && loadingDialog.isShowing())
                {
                    loadingDialog.dismiss();
                }
            } catch (Exception ignored)
            {

            }
            // A credential error sends the user to the login screen after closing the dialog.
            activity.startActivity(new Intent(activity, LoginActivity.class));

        }

        @Override
        public void onRequestError(Message msg)
        {
            try
            {
                if (loadingDialog != null && loadingDialog.isShowing())
                {
                    loadingDialog.dismiss();
                }
            } catch (Exception ignored)
            {
            }

        }

        @Override
        public void requstJsonError(Message msg, Exception e)
        {
            try
            {
                if (loadingDialog != null && loadingDialog.isShowing())
                {
                    loadingDialog.dismiss();
                }
                // The failing URL comes from the message bundle; it is attached to the crash
                // report with the raw reply and the stored username before the exception is
                // posted.
                Bundle bundle = msg.getData();
                String url = bundle.getString("url");
                CrashReport.putUserData(activity, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(activity, "url", url);
                CrashReport.putUserData(activity, "content", msg.obj + "");
                CrashReport.putUserData(activity, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception ignored)
            {
            }

        }
    };
    /**
     * When "isWork" has never been written it defaults to true, so the icon shows working and a
     * tap would request "0".
     */
    private void refreshWorkIcon()
    {

        isWorking = sharedPreferences.getBoolean("isWork", true);
        if (isWorking)
        {
            workStateImage.setImageResource(R.mipmap.work);

        } else
        {
            workStateImage.setImageResource(R.mipmap.work_not);

        }
    }

    /**
     * Bottom sheet with camera, gallery and cancel buttons; each one dismisses the sheet before
     * acting, so the permission prompt or picker does not open on top of it.
     */
    private void showAvatarDialog()
    {
        final View mycardView = View.inflate(activity, R.layout.dialog_camera, null);
        final Dialog dialog = DialogUtils.BottomDialog(activity, mycardView);
        mycardView.findViewById(R.id.takePhoto).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                if (dialog.isShowing())
                {
                    dialog.dismiss();
                }
                takePhoto(takePhotoRequestCode);
            }
        });
        mycardView.findViewById(R.id.selectPic).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                if (dialog.isShowing())
                {
                    dialog.dismiss();
                }
                selectPic(selectPicRequestCode);
            }
        });
        mycardView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                if (dialog.isShowing())
                {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Same three choices through the shared UploadImageDialogBulder; each choice comes back as a
     * message to cameraHandler.
     */
    private void showPhotoDialog()
    {
        this.imageDialog = UploadImageDialogBulder.getInstance(getActivity());
        imageDialog.setView(R.layout.dialog_camera);
        imageDialog.setCameraContent(cameraHandler);
        imageDialog.create().setCanceledOnTouchOutside(true);
        imageDialog.setGravity(Gravity.BOTTOM);
        imageDialog.setAttributes();
        imageDialog.create().show();
    }

    private Handler cameraHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            // The message text is one of "takePhoto", "selectPic" or "cancel"; the dialog is
            // closed before any branch runs.
            String type = (String) msg.obj;
            imageDialog.dismiss();
            if ("takePhoto".equals(type))
            {
                Log.i("cameraHandler", "takePhoto");

                takePhoto(takePhotoRequestCode);
            } else if ("selectPic".equals(type))
            {
                Log.i("cameraHandler", "selectPic");

                selectPic(selectPicRequestCode);
            } else if ("cancel".equals(type))
            {

            }
        }
    };

    /**
     * Prefix of every remote avatar path. Instance field initializers run at construction, so it
     * is set before uploadImage can run.
     */
    private String uploadDirectory = "/upload_files/image/";

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {

            case R.id.img_setting:
                getActivity().startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.img_work_state:
                // Requests the opposite of the cached state: not working sends "1", working sends
                // "0".
                if (!(isWorking))
                {
                    changeWorkStatus("1");
                } else
                {
                    changeWorkStatus("0");
                }
                break;

            case R.id.iv_shop_logo:
                showAvatarDialog();
                break;
            case R.id.ll_about:
                getActivity().startActivity(new Intent(getActivity(), AboutActivity.class));
                break;

            case R.id.ll_statistics:
                getActivity().startActivity(new Intent(getActivity(), StatisticsActivity.class));
                break;
            case R.id.ll_comments:

                // The comments screen opens only when this preference equals "true", ignoring
                // case; a missing key defaults to "true".
                if (sharedPreferences.getString("is_comment_getcommentlist", "true").equalsIgnoreCase("true"))
                {
                    getActivity().startActivity(new Intent(getActivity(), CommentsActivity.class));
                } else
                {
                    UIUtils.showToastSafe("您没有查看店铺评论的权限！");
                }
                break;
            case R.id.ll_tips:
                getActivity().startActivity(new Intent(getActivity(), ErrandClassifyActivity.class));
                break;
            case R.id.ll_auto_refersh:
                // Has no break, so it falls into default, which only breaks.
                startActivity(new Intent(getActivity(), AutoRefreshSettingActivity.class));
            default:
                break;

        }
    }

}
