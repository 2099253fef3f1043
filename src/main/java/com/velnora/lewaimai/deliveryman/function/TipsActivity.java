/*
 * Shows and edits the reminder settings page. initView wires every row to onClick and labels the
 * four sound rows from stored codes through showTip. Tapping a sound row opens TipSettingActivity
 * for a result that carries the current code, and onActivityResult saves the returned code and
 * relabels the same row. The location and notification rows leave the app for system settings, so
 * their labels are recomputed in onResume instead of once at start.
 */
package com.velnora.lewaimai.deliveryman.function;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.databinding.ActivityTipsBinding;
import com.velnora.lewaimai.deliveryman.utils.SharePreferenceUtils;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

/**
 * 提醒设置：新订单、取消订单、转单、转单失败的提示音次数（在 TipSettingActivity 中选择），以及定位和通知权限的入口。
 */
public class TipsActivity extends BaseActivity {

    /**
     * These request codes tie each TipSettingActivity result back to its row in onActivityResult,
     * so they must stay distinct from one another.
     */
    private static final int REQUEST_NEW_ORDER = 1;
    private static final int REQUEST_CANCEL_ORDER = 2;
    private static final int REQUEST_TRANSFER_ORDER = 3;
    private static final int REQUEST_TRANSFER_ORDER_FAIL = 4;

    private ActivityTipsBinding binding;

    @Override
    public void initView() {
        binding = ActivityTipsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rlBack.setOnClickListener(this);
        binding.llNewOrder.setOnClickListener(this);
        binding.llCancelOrder.setOnClickListener(this);
        binding.llTransferOrder.setOnClickListener(this);
        binding.llTransferOrderFail.setOnClickListener(this);
        binding.llLocation.setOnClickListener(this);
        binding.llNotification.setOnClickListener(this);
        // Labels come from the stored codes at start. A code outside "0" to "3" leaves the
        // layout's default text in place.
        showTip(binding.tvNewOrder, SharePreferenceUtils.getNewOrder());
        showTip(binding.tvCancelOrder, SharePreferenceUtils.getCancelOrder());
        showTip(binding.tvTransferOrder, SharePreferenceUtils.getTransferOrder());
        showTip(binding.tvTransferOrderFail, SharePreferenceUtils.getTransferOrderFail());
    }

    /**
     * The permission rows are refreshed on every return, since they are changed in system settings.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Only the fine location permission is checked, so a grant of coarse location alone still
        // reads 未开启.
        boolean locationOn = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        binding.tvLocation.setText(locationOn ? "已开启" : "未开启");
        binding.tvNotification.setText(NotificationManagerCompat.from(this).areNotificationsEnabled() ? "已开启" : "未开启");
    }

    /**
     * Same labels as TipSettingActivity's rows.
     */
    private void showTip(TextView textView, String tip) {
        // Codes are stored as strings, and the label is not the code itself. For example, "1"
        // shows 提示1次 but "2" shows 提示3次. Any other code leaves the text as it was.
        switch (tip) {
            case "0":
                textView.setText("关闭");
                break;
            case "1":
                textView.setText("提示1次");
                break;
            case "2":
                textView.setText("提示3次");
                break;
            case "3":
                textView.setText("循环提示");
                break;
        }
    }

    /**
     * type picks TipSettingActivity's options: 1 offers looping too, 2 up to three times, 0 once
     * or off.
     */
    private void openTipSetting(int type, String title, String select, int requestCode) {
        // The current code goes out under "select", the same extra name that onActivityResult
        // reads back from the reply.
        Intent intent = new Intent(this, TipSettingActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("select", select);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_new_order:
                openTipSetting(1, "新订单提醒", SharePreferenceUtils.getNewOrder(), REQUEST_NEW_ORDER);
                break;
            case R.id.ll_cancel_order:
                openTipSetting(2, "取消订单提醒", SharePreferenceUtils.getCancelOrder(), REQUEST_CANCEL_ORDER);
                break;
            case R.id.ll_transfer_order:
                openTipSetting(2, "转单提醒", SharePreferenceUtils.getTransferOrder(), REQUEST_TRANSFER_ORDER);
                break;
            case R.id.ll_transfer_order_fail:
                openTipSetting(0, "转单失败提醒", SharePreferenceUtils.getTransferOrderFail(), REQUEST_TRANSFER_ORDER_FAIL);
                break;
            case R.id.ll_location:
                // Location is handed off to UIUtils.toAPPSetting. Any change made there shows up
                // through onResume when the user returns.
                UIUtils.toAPPSetting(this);
                break;
            case R.id.ll_notification:
                Intent intent = new Intent();
                // From Android O the app's own notification page can be opened by passing the
                // package as an extra. Older releases fall back to the app details screen,
                // addressed by a package: URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                } else {
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                }
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pressing back or cancelling in the chooser gives no RESULT_OK, so the stored code and
        // its label stay unchanged. A reply without "select" is ignored the same way.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        String select = data.getStringExtra("select");
        if (select == null) {
            return;
        }
        // The request code decides which preference is written. Saving first and then relabelling
        // from the same select value keeps the row in step with what is stored.
        switch (requestCode) {
            case REQUEST_NEW_ORDER:
                SharePreferenceUtils.setNewOrder(select);
                showTip(binding.tvNewOrder, select);
                break;
            case REQUEST_CANCEL_ORDER:
                SharePreferenceUtils.setCancelOrder(select);
                showTip(binding.tvCancelOrder, select);
                break;
            case REQUEST_TRANSFER_ORDER:
                SharePreferenceUtils.setTransferOrder(select);
                showTip(binding.tvTransferOrder, select);
                break;
            case REQUEST_TRANSFER_ORDER_FAIL:
                SharePreferenceUtils.setTransferOrderFail(select);
                showTip(binding.tvTransferOrderFail, select);
                break;
        }
    }
}
