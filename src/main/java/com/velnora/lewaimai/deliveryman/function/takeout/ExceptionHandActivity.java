/*
 * Lets the rider report a problem with an order. initData reads the stored credentials and the
 * order id; initView binds the views, builds arrays over the reason, photo and delete views, and
 * starts with no reason chosen. A photo goes through three steps that share pickingSlot and
 * cropUri: pickPhoto opens the gallery, onActivityResult crops the chosen image into a cache file,
 * and uploadImage stores the uploaded object path in imagePaths and shows the image.
 * submitException requires a reason, joins the stored paths and sends the report; success returns
 * RESULT_OK and closes the screen.
 */
package com.velnora.lewaimai.deliveryman.function.takeout;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soundcloud.android.crop.Crop;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDSRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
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
 * 异常上报 for the order whose "id" the detail screen passes: the rider picks one of seven reasons
 * (unusual_type 1-7), may add a note and up to three photos, and submits through setunusual.
 * RESULT_OK tells the detail screen the report went through.
 */
public class ExceptionHandActivity extends BaseActivity {
    /**
     * Tags the report request so requestSuccess reacts only to its reply.
     */
    private static final int EXCEPTION_REQUEST_MARK = 1;
    /**
     * Request code of the gallery pick, told apart in onActivityResult from Crop.REQUEST_CROP.
     */
    private static final int PICK_PHOTO_REQUEST_CODE = 5;
    /**
     * Labels for unusual_type 1 to 7, the same texts the detail screens show for types 1 to 6.
     */
    private static final String[] REASONS = {"联系不上顾客", "顾客拒收", "顾客修改地址", "顾客定位不准",
            "商户位置不准", "封路/配送区域无法进入", "其他"};

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.tv_reason1)
    TextView tv_reason1;
    @BindView(R.id.tv_reason2)
    TextView tv_reason2;
    @BindView(R.id.tv_reason3)
    TextView tv_reason3;
    @BindView(R.id.tv_reason4)
    TextView tv_reason4;
    @BindView(R.id.tv_reason5)
    TextView tv_reason5;
    @BindView(R.id.tv_reason6)
    TextView tv_reason6;
    @BindView(R.id.tv_reason7)
    TextView tv_reason7;
    @BindView(R.id.fl_1)
    FrameLayout fl_1;
    @BindView(R.id.delete_1)
    ImageView delete_1;
    @BindView(R.id.img_1)
    ImageView img_1;
    @BindView(R.id.fl_2)
    FrameLayout fl_2;
    @BindView(R.id.delete_2)
    ImageView delete_2;
    @BindView(R.id.img_2)
    ImageView img_2;
    @BindView(R.id.fl_3)
    FrameLayout fl_3;
    @BindView(R.id.delete_3)
    ImageView delete_3;
    @BindView(R.id.img_3)
    ImageView img_3;
    @BindView(R.id.et_reason)
    EditText et_reason;
    @BindView(R.id.tv_commit)
    TextView tv_commit;

    /**
     * Array order must match REASONS and tv_reason1 to tv_reason7, because a view's index becomes
     * unusual_type.
     */
    private TextView[] reasonViews;
    /**
     * Indexed by photo slot 0 to 2, in step with deleteViews and imagePaths.
     */
    private ImageView[] imageViews;
    private ImageView[] deleteViews;
    /**
     * Uploaded object paths per photo slot; null where the slot is empty.
     */
    private String[] imagePaths = new String[3];
    /**
     * Empty while no reason is chosen; otherwise "1" to "7".
     */
    private String unusualType = "";
    private String orderId;
    private String username;
    private String password;
    private LoadingDialog loadingDialog;
    /**
     * The slot the current pick is for; set before the gallery opens and read when the crop
     * returns, so only one pick can be in progress at a time.
     */
    private int pickingSlot;
    /**
     * Destination of the current crop, a new cache file per pick.
     */
    private Uri cropUri;
    /**
     * Leading part of every uploaded object path; uploadImage adds a day folder and a file name.
     */
    private String imageUploadPrefix = "/upload_files/image/";

    private BaseHandler requestHandler = new BaseHandler(this) {
        @Override
        public void onRequestComplete(Message msg) {
            // Closes the loading dialog that submitException showed.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onRequestError(Message msg) {
        }

        @Override
        public void requestSuccess(JSONObject msg, int result) {
            if (result == EXCEPTION_REQUEST_MARK) {
                UIUtils.showToastSafe("上报成功");
                // The result is set before finish so the calling screen receives RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }
        }

        @Override
        public void requestPassWordError(JSONObject msg, int result) {
            // Opens login on a password error; this screen is not finished and stays beneath.
            startActivity(new Intent(ExceptionHandActivity.this, LoginActivity.class));
        }

        @Override
        public void requestFailed(JSONObject msg, int result) {
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
        }
    };

    @Override
    public void initData() {
        SharedPreferences prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        orderId = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_exception_hand);
        ButterKnife.bind(this);
        // Built after bind, so the arrays hold the bound views rather than nulls.
        reasonViews = new TextView[]{tv_reason1, tv_reason2, tv_reason3, tv_reason4, tv_reason5, tv_reason6, tv_reason7};
        imageViews = new ImageView[]{img_1, img_2, img_3};
        deleteViews = new ImageView[]{delete_1, delete_2, delete_3};
        for (int i = 0; i < reasonViews.length; i++) {
            reasonViews[i].setText(REASONS[i]);
            reasonViews[i].setOnClickListener(this);
        }
        // Delete icons start hidden; a successful upload reveals the one for its slot.
        for (int i = 0; i < 3; i++) {
            deleteViews[i].setVisibility(View.GONE);
            deleteViews[i].setOnClickListener(this);
        }
        fl_1.setOnClickListener(this);
        fl_2.setOnClickListener(this);
        fl_3.setOnClickListener(this);
        rl_back.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
        // Starts with no reason chosen and every reason view drawn unselected.
        selectReason(-1);
    }

    /**
     * Marks the reason at index (0-based) as chosen; -1 clears the choice.
     */
    private void selectReason(int index) {
        // Index 0 gives "1" and index 6 gives "7"; with -1 no i matches, so the loop below resets
        // every view.
        unusualType = index < 0 ? "" : String.valueOf(index + 1);
        for (int i = 0; i < reasonViews.length; i++) {
            if (i == index) {
                reasonViews[i].setBackgroundResource(R.drawable.shape_tansfer_target_green);
                reasonViews[i].setTextColor(Color.parseColor("#4CAF50"));
            } else {
                reasonViews[i].setBackgroundResource(R.drawable.shape_tansfer_target_normal);
                reasonViews[i].setTextColor(Color.parseColor("#666666"));
            }
        }
    }

    private void pickPhoto(int slot) {
        pickingSlot = slot;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Checks that some app can handle the pick first, since starting an unhandled intent would
        // throw ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, PICK_PHOTO_REQUEST_CODE);
        } else {
            UIUtils.showToastSafe("您的手机暂不支持选择图片，请查看权限是否允许！");
        }
    }

    private void clearPhoto(int slot) {
        // Clearing only forgets the path locally; nothing here deletes the uploaded object.
        imagePaths[slot] = null;
        imageViews[slot].setImageDrawable(null);
        deleteViews[slot].setVisibility(View.GONE);
    }

    /**
     * Uploads the cropped photo and, once stored, shows it in its slot. The slot keeps the object
     * path, which is what the report sends.
     */
    private void uploadImage(final int slot, final String localPath) {
        // The path is prefix, day folder as yyyyMMdd, then the current millis plus 19 random
        // characters and .jpg, which keeps names from repeating.
        String formatDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
        final String remotePath = imageUploadPrefix + formatDate + "/" + System.currentTimeMillis()
                + StringRandom.getRandomCharAndNum(19) + ".jpg";
        try {
            UploadManager.getInstance().upload(remotePath, localPath, new UpCompleteListener() {
                @Override
                public void onComplete(boolean isSuccess, String httpCode) {
                    if (isSuccess) {
                        // The path is stored at once, while view changes are handed to
                        // UIUtils.post rather than done inside the callback.
                        imagePaths[slot] = remotePath;
                        UIUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                // Shows the local cropped file, not a download of the uploaded
                                // object.
                                Picasso.with(ExceptionHandActivity.this).load(new File(localPath)).into(imageViews[slot]);
                                deleteViews[slot].setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        // A failed upload leaves the slot as it was, including any earlier photo
                        // and path.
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

    private void submitException() {
        // A note and photos are optional, but a reason is required.
        if (TextUtils.isEmpty(unusualType)) {
            UIUtils.showToastSafe("请选择异常原因");
            return;
        }
        // Non-empty slots are joined with ";", so photos in slots 0 and 2 give "pathA;pathC" and
        // no photos give an empty string.
        StringBuilder images = new StringBuilder();
        for (String path : imagePaths) {
            if (path != null) {
                if (images.length() > 0) {
                    images.append(";");
                }
                images.append(path);
            }
        }
        // One dialog is created on first submit and reused by later submits.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "正在提交，请稍等...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        String url = LewaimaiApi.setException;
        // The note is sent trimmed; the image list may be empty.
        SendRequestToServicer.sendRequest(NormalIDSRequest.NormalExceptionRequest(username, password, url, orderId,
                unusualType, et_reason.getText().toString().trim(), images.toString()), url, requestHandler, EXCEPTION_REQUEST_MARK, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop returns here and leaves every slot unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PICK_PHOTO_REQUEST_CODE && data != null && data.getData() != null) {
            // Each pick crops into a new cache file named by the current millis.
            cropUri = Uri.fromFile(new File(getCacheDir(), System.currentTimeMillis() + ".jpg"));
            // The crop result comes back to this activity under Crop.REQUEST_CROP.
            Crop.of(data.getData(), cropUri).start(this);
        } else if (requestCode == Crop.REQUEST_CROP && cropUri != null) {
            // Uploads the cropped file into the slot recorded when the pick started.
            uploadImage(pickingSlot, cropUri.getPath());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_reason1:
            case R.id.tv_reason2:
            case R.id.tv_reason3:
            case R.id.tv_reason4:
            case R.id.tv_reason5:
            case R.id.tv_reason6:
            case R.id.tv_reason7:
                // Finds the tapped reason view by identity; its index picks the reason.
                for (int i = 0; i < reasonViews.length; i++) {
                    if (reasonViews[i] == v) {
                        selectReason(i);
                    }
                }
                break;
            case R.id.fl_1:
                pickPhoto(0);
                break;
            case R.id.fl_2:
                pickPhoto(1);
                break;
            case R.id.fl_3:
                pickPhoto(2);
                break;
            case R.id.delete_1:
                clearPhoto(0);
                break;
            case R.id.delete_2:
                clearPhoto(1);
                break;
            case R.id.delete_3:
                clearPhoto(2);
                break;
            case R.id.tv_commit:
                submitException();
                break;
        }
    }
}
