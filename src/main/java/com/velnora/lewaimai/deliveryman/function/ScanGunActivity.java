/*
 * Turns codes from a barcode scanner that types like a keyboard into order requests: key events go
 * to a resolver, and each finished barcode is sent to the server while a gate blocks further
 * scans. One handler reads each reply by its request mark. A bound order plays a success sound;
 * otherwise a full-screen dialog offers to confirm delivery or, for some cabinet types, to open
 * the cabinet list. Confirming fetches the location and sends a second request whose result
 * reopens the gate, and a failed scan plays a fail sound.
 */
package com.velnora.lewaimai.deliveryman.function;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.function.qucangui.QuCanGuiListActivity;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDRequest;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDSRequest;
import com.velnora.lewaimai.deliveryman.javabean.ScanCodeResponse;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.BarcodeScannerResolver;
import com.velnora.lewaimai.deliveryman.utils.Const;
import com.velnora.lewaimai.deliveryman.utils.GetNowLocation;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.utils.VideoPlayManager;

import org.json.JSONObject;

public class ScanGunActivity extends AppCompatActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    private BarcodeScannerResolver scanResolver;
    /**
     * Gate that lets only one scan be in flight; it is closed on a scan and reopened by every
     * result path except a password error, and by the delivery dialog once it is left.
     */
    private boolean scanReady = true;
    /**
     * Request marks are passed with each request and given back to the handler, so one handler can
     * tell scan replies from setting replies.
     */
    public static final int REQUEST_SCAN = 122;
    public static final int REQUEST_SETTING = 123;

    private Dialog dialog;

    private LoadingDialog loadingDialog;

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * One handler serves both request kinds and tells them apart by the mark argument of each
     * callback.
     */
    private Handler resultHandler = new BaseHandler(this) {
        @Override
        public void onRequestComplete(Message msg) {
            // The base completion work runs first, then the loading dialog that bindOrder opens is
            // closed; with no dialog showing this does nothing.
            super.onRequestComplete(msg);
            dismissLoading();
        }

        @Override
        public void onRequestError(Message msg) {
            scanReady = true;
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            scanReady = true;
            // Only a failed scan plays the fail sound; a failed setting request just reopens the
            // gate.
            if (mark == REQUEST_SCAN) {
                playFailSound();
            }
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // Opens the login screen on top of this one without finishing it.
            Intent intent = new Intent(ScanGunActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_SCAN) {
                // data, data.code and data.cabinet_type are read without null checks, so a scan
                // reply must carry them.
                ScanCodeResponse scanCodeResponse = new Gson().fromJson(jsonObj.toString(), ScanCodeResponse.class);
                // Code "1" means the order was bound; any other code opens the delivery dialog and
                // leaves the gate closed until the dialog is left or a setting request finishes.
                if (scanCodeResponse.data.code.equals("1")) {
                    UIUtils.showToastSafe("订单绑定成功");
                    scanReady = true;
                    playSuccessSound();
                } else {
                    // Cabinet types "0" and "3" give dialog type 1, which hides the cabinet
                    // button; any other type, e.g. "1", gives type 2, which shows it.
                    if (scanCodeResponse.data.cabinet_type.equals("0") || scanCodeResponse.data.cabinet_type.equals("3")) {
                        showDeliverDialog(1, scanCodeResponse.data.order_id);
                    } else {
                        showDeliverDialog(2, scanCodeResponse.data.order_id);
                    }
                }
            } else if (mark == REQUEST_SETTING) {
                UIUtils.showToastSafe("设置成功！");
                scanReady = true;
            }
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            // The crash report data is filled and the exception posted inside a try whose failures
            // are ignored, so the gate below is reopened even if reporting fails.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(ScanGunActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ScanGunActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(ScanGunActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(ScanGunActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
            scanReady = true;
        }
    };

    /**
     * Gets the current location first and sends the delivery setting with it; if location fails,
     * the loading dialog is closed, the message is shown and the scan gate is reopened.
     */
    private void bindOrder(final String orderId){
        // Credentials come from preferences and are null if never stored; they are passed to the
        // request as they are.
        final String username = BaseApplication.getPreferences().getString("username", null);
        final String password = BaseApplication.getPreferences().getString("password", null);
        showLoading();
        // The setting request is sent only from the location callback, so it always carries the
        // coordinates just obtained.
        GetNowLocation instance = GetNowLocation.getInstance(ScanGunActivity.this);
        instance.getLocation(new GetNowLocation.GetLocationListener() {
            @Override
            public void fail(String msg) {
                dismissLoading();
                scanReady = true;
                UIUtils.showToastSafe(msg);
            }

            @Override
            public void location(String mnLatitude, String mnLongitude) {
                SendRequestToServicer.sendRequest(NormalIDSRequest.NormalIDSRequest(username, password, LewaimaiApi.Tongcheng_set_Suc, orderId, mnLatitude, mnLongitude), LewaimaiApi.Tongcheng_set_Suc, resultHandler, REQUEST_SETTING, ScanGunActivity.this);
            }
        });
    }

    private void showLoading() {
        // One loading dialog is created on first use and reused; it is shown only when not already
        // visible, so repeated calls do not stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "正在设置，请稍后...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void showDeliverDialog(int type,final String orderId) {
        // Each call creates a new dialog and stores it in the field that the button handlers below
        // dismiss.
        dialog = new Dialog(this, R.style.dialogTransparent);
        // Cancelling, e.g. with the back key, reopens the gate just as the close icon does.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                scanReady = true;
            }
        });
        dialog.show();
        View view = UIUtils.inflate(R.layout.dialog_qucangui);
        TextView tv_bind = view.findViewById(R.id.tv_bind);
        tv_bind.setText("确认送达");
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanReady = true;
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming keeps the gate closed; bindOrder reopens it if location fails, and
                // the setting reply reopens it otherwise.
                bindOrder(orderId);
                dialog.dismiss();
            }
        });
        // Type 1 hides the cabinet button; type 2 shows it and lets it open the cabinet list for
        // this order, reopening the gate before leaving.
        if(type == 1){
            view.findViewById(R.id.tv_cuncan).setVisibility(View.GONE);
        }else{
            view.findViewById(R.id.tv_cuncan).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tv_cuncan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ScanGunActivity.this, QuCanGuiListActivity.class);
                    intent.putExtra("id", orderId);
                    scanReady = true;
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
        }
        // 获取屏幕宽、高用
        Display display = this.getWindowManager().getDefaultDisplay();
        // The content is given the full display width and height, so the dialog content fills the
        // screen.
        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(display.getWidth(), display.getHeight());
        dialog.setContentView(view, p);
    }

    public void submitScanCode(String ids) {
        final String username = BaseApplication.getPreferences().getString("username", null);
        final String password = BaseApplication.getPreferences().getString("password", null);
        // The scanned text is sent as the id with the scan mark, so its reply reaches the
        // REQUEST_SCAN branches of the handler.
        SendRequestToServicer.sendRequest(NormalIDRequest.NormalIDRequest(username, password, LewaimaiApi.TongChengScan, ids), LewaimaiApi.TongChengScan, resultHandler, REQUEST_SCAN, ScanGunActivity.this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key except back goes to the scan resolver and is consumed, so no view on this
        // screen receives those keys; back keeps its normal handling.
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            scanResolver.resolveKeyEvent(event);
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_gun);
        ButterKnife.bind(this);

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        scanResolver = new BarcodeScannerResolver();
        scanResolver.setScanSuccessListener(new BarcodeScannerResolver.OnScanSuccessListener() {
            @Override
            public void onScanSuccess(String barcode) {
                // A barcode that arrives while a scan or delivery step is still open is dropped,
                // not queued.
                if(scanReady){
                    scanReady = false;
                    submitScanCode(barcode);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Detaches the scan listener so the resolver no longer calls into this finished activity.
        scanResolver.removeScanSuccessListener();
        super.onDestroy();
    }

    /**
     * 提示音
     */
    public void playFailSound() {
        // Re-initialises the shared player with the fail sound before playing it; playSuccessSound
        // does the same with its own sound.
        VideoPlayManager instance = VideoPlayManager.getInstance();
        instance.initMediaPlayer(this, Const.QIANG_FAIL);
        instance.startPlay();
    }

    /**
     * 提示音
     */
    public void playSuccessSound() {
        VideoPlayManager instance = VideoPlayManager.getInstance();
        instance.initMediaPlayer(this, Const.QIANG_SUC);
        instance.startPlay();
    }
}
