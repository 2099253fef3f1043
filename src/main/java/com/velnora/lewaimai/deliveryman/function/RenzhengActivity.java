/*
 * Fills and submits the identity form in three sources: intent extras on a retry, the server's
 * stored record, and the rider's edits. The ID number watcher derives birthday and gender whenever
 * that field changes, including when a fill-in sets it. Each photo slot goes pick, crop, upload,
 * and pickingSlot carries the slot through the activity results. imagePaths holds the stored
 * object path per slot, and submit refuses until all three are set. One BaseHandler takes every
 * reply by mark, dismissing the loading dialog each time, and a code reply starts the send-again
 * countdown.
 */
package com.velnora.lewaimai.deliveryman.function;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.soundcloud.android.crop.Crop;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.Identify;
import com.velnora.lewaimai.deliveryman.javabean.IdentifyResponse;
import com.velnora.lewaimai.deliveryman.javabean.NormalRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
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

/**
 * 骑手认证 (identity verification). PersonInfoActivity opens it with "type" 1 for a first
 * verification, or 2 for a retry that also carries the earlier "info" (Identify) and the
 * "check_fail_reason"; what the server holds (LewaimaiApi.getIdentifyInfo) then fills the form.
 * The rider fills in name, ID number, the three ID photos (camera or gallery) and a phone with its
 * code; birthday and gender are read from the 18-digit ID number. The form goes to
 * LewaimaiApi.RenZheng through NormalRequest.RenzhengRequest.
 */
public class RenzhengActivity extends BaseActivity {
    /**
     * Request marks for sendRequest; the request codes for activity results come next.
     */
    private static final int RENZHENG_REQUEST_MARK = 1;
    private static final int CODE_REQUEST_MARK = 2;
    private static final int INFO_REQUEST_MARK = 3;
    /**
     * Camera and gallery codes must differ from Crop.REQUEST_CROP, because onActivityResult tells
     * the three results apart by code alone.
     */
    private static final int TAKE_PHOTO_REQUEST_CODE = 4;
    private static final int PICK_PHOTO_REQUEST_CODE = 5;
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 122;
    /**
     * Code type sent to sendcodebytype for identity verification.
     */
    private static final String IDENTIFY_CODE_TYPE = "1";
    /**
     * Photo slots: card front (id_card_face), card back (id_card_national), hand-held (id_card_hand).
     */
    private static final int SLOT_FRONT = 0;
    private static final int SLOT_BACK = 1;
    private static final int SLOT_HAND = 2;

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.ll_failed_reason)
    LinearLayout ll_failed_reason;
    @BindView(R.id.failed_reason)
    TextView failed_reason;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_no)
    EditText et_no;
    @BindView(R.id.fl_card_front)
    FrameLayout fl_card_front;
    @BindView(R.id.iv_card_front)
    ImageView iv_card_front;
    @BindView(R.id.iv_close_front)
    ImageView iv_close_front;
    @BindView(R.id.fl_card_back)
    FrameLayout fl_card_back;
    @BindView(R.id.iv_card_back)
    ImageView iv_card_back;
    @BindView(R.id.iv_close_back)
    ImageView iv_close_back;
    @BindView(R.id.fl_hand)
    FrameLayout fl_hand;
    @BindView(R.id.iv_hand)
    ImageView iv_hand;
    @BindView(R.id.iv_close_hand)
    ImageView iv_close_hand;
    @BindView(R.id.tv_goset)
    TextView tv_goset;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.iv_male)
    ImageView iv_male;
    @BindView(R.id.iv_female)
    ImageView iv_female;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;

    private String username;
    private String password;
    private LoadingDialog loadingDialog;
    /**
     * Base joined to stored object paths when showing photos held on the server.
     */
    private String imgBaseUrl = "http://img.deliveryapp.example";
    /**
     * Upload paths are this prefix, a yyyyMMdd folder, then a millisecond time and 19 random
     * characters with .jpg.
     */
    private String imageUploadPrefix = "/upload_files/image/";
    /**
     * Uploaded object paths of the three photos; null until uploaded.
     */
    private String[] imagePaths = new String[3];
    /**
     * Parallel to imagePaths and indexed by the SLOT constants; both arrays are filled in initView
     * after binding.
     */
    private ImageView[] photoViews;
    private ImageView[] closeViews;
    /**
     * The slot being filled, kept across the camera or gallery and crop results, which do not
     * carry it.
     */
    private int pickingSlot;
    /**
     * Camera output file; read back when the take-photo result returns.
     */
    private File photoFile;
    /**
     * Crop output, set when cropping starts and uploaded when the crop result returns.
     */
    private Uri cropUri;
    private String birthDay = "";
    /**
     * "1" male, "2" female, read from the ID number; sent as "sex".
     */
    private String gender = "";
    /**
     * Seconds left before the code can be sent again; reset to 60 when the countdown ends.
     */
    private int time = 60;

    private BaseHandler requestHandler = new BaseHandler(this) {
        @Override
        public void onRequestComplete(Message msg) {
            // Runs for every reply, so each loading dialog shown before a request is closed when
            // that request ends.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onRequestError(Message msg) {
        }

        @Override
        public void requestSuccess(JSONObject msg, int result) {
            if (result == CODE_REQUEST_MARK) {
                UIUtils.showToastSafe("验证码已发送");
                // Message 1 starts the countdown; the button is disabled from the first tick.
                countdownHandler.sendEmptyMessage(1);
            } else if (result == RENZHENG_REQUEST_MARK) {
                UIUtils.showToastSafe("提交成功，请等待审核");
                finish();
            } else if (result == INFO_REQUEST_MARK) {
                // The server's record can arrive after the intent fill-in and then overwrites the
                // fields it carries.
                IdentifyResponse response = new Gson().fromJson(msg.toString(), IdentifyResponse.class);
                if (response.data != null) {
                    showInfo(response.data, response.data.check_fail_reason);
                }
            }
        }

        @Override
        public void requestPassWordError(JSONObject msg, int result) {
            startActivity(new Intent(RenzhengActivity.this, LoginActivity.class));
        }

        @Override
        public void requestFailed(JSONObject msg, int result) {
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
        }
    };

    /**
     * Counts the get-code button down from 60 once a second, then lets it send again.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (time >= 0) {
                    tv_get_code.setEnabled(false);
                    tv_get_code.setTextColor(Color.parseColor("#999999"));
                    tv_get_code.setText("已发送(" + time + ")s");
                    time--;
                    countdownHandler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    time = 60;
                    tv_get_code.setEnabled(true);
                    tv_get_code.setTextColor(Color.parseColor("#ffffff"));
                    tv_get_code.setText("重新发送");
                }
            }
        }
    };

    @Override
    public void initData() {
        // Stored login sent with every request; an absent value becomes an empty string.
        SharedPreferences prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_renzheng);
        // The bound views are null until this runs, so the slot arrays are built after it.
        ButterKnife.bind(this);
        photoViews = new ImageView[]{iv_card_front, iv_card_back, iv_hand};
        closeViews = new ImageView[]{iv_close_front, iv_close_back, iv_close_hand};
        // Close icons show only once a slot holds a photo.
        for (ImageView close : closeViews) {
            close.setVisibility(View.GONE);
        }
        et_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit and after setText from showInfo, so birthday and gender
                // follow the ID field.
                readIdNumber(s.toString().trim());
            }
        });

        ll_failed_reason.setVisibility(View.GONE);
        // A retry shows why the last attempt was refused and starts from what was sent then.
        if (getIntent().getIntExtra("type", 1) == 2) {
            Identify info = (Identify) getIntent().getSerializableExtra("info");
            if (info != null) {
                showInfo(info, getIntent().getStringExtra("check_fail_reason"));
            }
        }
        // The server's copy of what was sent (for a first verification, the rider's phone) follows.
        String url = LewaimaiApi.getIdentifyInfo;
        // Requested in both modes; the reply fills the form through showInfo.
        SendRequestToServicer.sendRequest(NormalRequest.NormalRequest(username, password, url), url, requestHandler, INFO_REQUEST_MARK, this);
    }

    private void showInfo(Identify info, String reason) {
        // The reason panel is only shown here, never hidden again, so a reason from the intent
        // stays if the server sends none.
        if (!TextUtils.isEmpty(reason)) {
            ll_failed_reason.setVisibility(View.VISIBLE);
            failed_reason.setText(reason);
        }
        et_name.setText(info.real_name);
        // Setting the ID number fires the watcher, so birthday and gender fill in too.
        et_no.setText(info.id_number);
        et_phone.setText(info.phone);
        // Empty paths are skipped, so a slot keeps any photo it already shows.
        showUploadedPhoto(SLOT_FRONT, info.id_card_face);
        showUploadedPhoto(SLOT_BACK, info.id_card_national);
        showUploadedPhoto(SLOT_HAND, info.id_card_hand);
    }

    /**
     * Reads birthday (digits 7-14) and gender (digit 17, odd for male) from an 18-character ID
     * number; anything shorter clears them.
     */
    private void readIdNumber(String idNumber) {
        // Indexes are zero-based: substring(6, 14) is the eight birth digits, turned into
        // year-month-day with dashes. For character 17, '3' gives male "1" and '4' gives female
        // "2".
        if (idNumber.length() == 18) {
            birthDay = idNumber.substring(6, 10) + "-" + idNumber.substring(10, 12) + "-" + idNumber.substring(12, 14);
            boolean male = (idNumber.charAt(16) - '0') % 2 == 1;
            gender = male ? "1" : "2";
            tv_birthday.setText(birthDay);
            iv_male.setImageResource(male ? R.mipmap.xieyi_select : R.mipmap.no_choose);
            iv_female.setImageResource(male ? R.mipmap.no_choose : R.mipmap.xieyi_select);
        } else {
            birthDay = "";
            gender = "";
            tv_birthday.setText("");
            iv_male.setImageResource(R.mipmap.no_choose);
            iv_female.setImageResource(R.mipmap.no_choose);
        }
    }

    private void showUploadedPhoto(int slot, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        imagePaths[slot] = path;
        // Joins with exactly one slash: "a/b.jpg" and "/a/b.jpg" both become the base plus
        // "/a/b.jpg".
        String url = path.startsWith("/") ? imgBaseUrl + path : imgBaseUrl + "/" + path;
        // Picasso loads asynchronously; the slot counts as filled as soon as the path is stored
        // above.
        Picasso.with(this).load(url).into(photoViews[slot]);
        closeViews[slot].setVisibility(View.VISIBLE);
    }

    private void clearPhoto(int slot) {
        // A null path makes submit refuse until that slot is uploaded again.
        imagePaths[slot] = null;
        photoViews[slot].setImageDrawable(null);
        closeViews[slot].setVisibility(View.GONE);
    }

    /** Offers the camera or the gallery for a photo slot. */
    private void choosePhoto(final int slot) {
        // Stored before the dialog, since the camera path does not pass the slot on.
        pickingSlot = slot;
        View view = View.inflate(this, R.layout.dialog_camera, null);
        final Dialog dialog = DialogUtils.BottomDialog(this, view);
        View.OnClickListener choice = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (v.getId() == R.id.takePhoto) {
                    takePhoto();
                } else if (v.getId() == R.id.selectPic) {
                    pickPhoto(slot);
                }
            }
        };
        // Cancel shares the listener; it matches neither choice, so it only dismisses.
        for (int id : new int[]{R.id.takePhoto, R.id.selectPic, R.id.cancel}) {
            view.findViewById(id).setOnClickListener(choice);
        }
        dialog.show();
    }

    /**
     * The camera writes to a file of the app's own, handed over through the FileProvider; without
     * the camera permission it is asked for first.
     */
    private void takePhoto() {
        // Without the permission this asks for it and returns without starting the camera.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
            return;
        }
        // Named by the current millisecond; the authority passed below must match a FileProvider
        // declared for this package.
        photoFile = new File(getFilesDir(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile));
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);
    }

    private void pickPhoto(int slot) {
        pickingSlot = slot;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Checking for a handler first avoids starting an intent no app can take.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, PICK_PHOTO_REQUEST_CODE);
        } else {
            UIUtils.showToastSafe("您的手机暂不支持选择图片，请查看权限是否允许！");
        }
    }

    /**
     * Uploads the cropped photo; once stored, the slot shows it and keeps its object path.
     */
    private void uploadImage(final int slot, final String localPath) {
        // The date folder uses the device's current date in its default time zone.
        String formatDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
        final String remotePath = imageUploadPrefix + formatDate + "/" + System.currentTimeMillis()
                + StringRandom.getRandomCharAndNum(19) + ".jpg";
        try {
            UploadManager.getInstance().upload(remotePath, localPath, new UpCompleteListener() {
                @Override
                public void onComplete(boolean isSuccess, String httpCode) {
                    // View changes go through UIUtils.post, while the path is stored directly in
                    // the callback.
                    if (isSuccess) {
                        // Stored only on success; a failed upload leaves the slot's earlier path,
                        // if any.
                        imagePaths[slot] = remotePath;
                        UIUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                // Shows the local cropped file, not a copy fetched back from the
                                // server.
                                Picasso.with(RenzhengActivity.this).load(new File(localPath)).into(photoViews[slot]);
                                closeViews[slot].setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        UIUtils.showToastSafe("图片上传出错，请重试或检查网络连接，并允许相机和存储权限");
                    }
                }
            }, new UpProgressListener() {
                @Override
                public void onRequestProgress(long bytesWrite, long contentLength) {
                }
            });
        } catch (Exception e) {
            UIUtils.showToastSafe("图片上传出错，请重试或检查网络连接，并允许相机和存储权限");
        }
    }

    private void showLoading(String message) {
        // Made once with the first message given; later calls reuse it with that text.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, message);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void requestCode() {
        String phone = et_phone.getText().toString().trim();
        // Only emptiness is checked; the number format is left to the server.
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToastSafe("请输入手机号！");
            return;
        }
        showLoading("正在获取验证码，请稍等...");
        String url = LewaimaiApi.getIdentifyCode;
        SendRequestToServicer.sendRequest(NormalRequest.NormalTypePhoneRequest(username, password, url, IDENTIFY_CODE_TYPE, phone),
                url, requestHandler, CODE_REQUEST_MARK, this);
    }

    private void submit() {
        String name = et_name.getText().toString().trim();
        String idNumber = et_no.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            UIUtils.showToastSafe("请输入真实姓名！");
            return;
        }
        // Only the length is checked here; readIdNumber has already derived birthday and gender
        // from the same 18 characters.
        if (idNumber.length() != 18) {
            UIUtils.showToastSafe("请输入正确的身份证号！");
            return;
        }
        // All three slots must hold an uploaded path; a slot still uploading counts as empty.
        if (imagePaths[SLOT_FRONT] == null || imagePaths[SLOT_BACK] == null || imagePaths[SLOT_HAND] == null) {
            UIUtils.showToastSafe("请上传身份证照片！");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToastSafe("请输入手机号！");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            UIUtils.showToastSafe("请输入验证码！");
            return;
        }
        showLoading("正在提交，请稍等...");
        String url = LewaimaiApi.RenZheng;
        // Sends the stored object paths, not local files, with the birthday and gender derived
        // from the ID number.
        SendRequestToServicer.sendRequest(NormalRequest.RenzhengRequest(username, password, url, name, idNumber,
                imagePaths[SLOT_FRONT], imagePaths[SLOT_BACK], imagePaths[SLOT_HAND], phone, code, birthDay, gender),
                url, requestHandler, RENZHENG_REQUEST_MARK, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, gallery or crop leaves the slot as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Camera results read the file chosen before starting; gallery results need the returned
        // data, and anything else yields null.
        Uri photo = requestCode == TAKE_PHOTO_REQUEST_CODE ? Uri.fromFile(photoFile)
                : requestCode == PICK_PHOTO_REQUEST_CODE && data != null ? data.getData() : null;
        if (photo != null) {
            // Each crop writes a new file in the cache folder, named by the current millisecond.
            cropUri = Uri.fromFile(new File(getCacheDir(), System.currentTimeMillis() + ".jpg"));
            Crop.of(photo, cropUri).start(this);
        } else if (requestCode == Crop.REQUEST_CROP && cropUri != null) {
            // Reached only for the crop result, since the two photo codes set photo above.
            uploadImage(pickingSlot, cropUri.getPath());
        }
    }

    @OnClick({R.id.rl_back, R.id.fl_card_front, R.id.iv_close_front, R.id.fl_card_back, R.id.iv_close_back,
            R.id.fl_hand, R.id.iv_close_hand, R.id.tv_goset, R.id.tv_get_code})
    @Override
    public void onClick(View v) {
        // Clicks arrive through the @OnClick binding for the listed ids.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.fl_card_front:
                choosePhoto(SLOT_FRONT);
                break;
            case R.id.iv_close_front:
                clearPhoto(SLOT_FRONT);
                break;
            case R.id.fl_card_back:
                choosePhoto(SLOT_BACK);
                break;
            case R.id.iv_close_back:
                clearPhoto(SLOT_BACK);
                break;
            case R.id.fl_hand:
                choosePhoto(SLOT_HAND);
                break;
            case R.id.iv_close_hand:
                clearPhoto(SLOT_HAND);
                break;
            case R.id.tv_get_code:
                requestCode();
                break;
            case R.id.tv_goset:
                submit();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick, so the countdown does not touch the views after the screen is
        // gone.
        countdownHandler.removeMessages(1);
    }
}
