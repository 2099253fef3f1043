/*
 * Shows an about screen with the app name and version, a tappable service phone number and an
 * optional filing-info link. initView wires the clicks to onClick, which either finishes the
 * screen or strips dashes from the shown number and passes it to callPhone. Without CALL_PHONE
 * permission, callPhone shows a non-cancelable explanation dialog and requests the permission;
 * onRequestPermissionsResult closes that dialog whatever the outcome and toasts on denial. With
 * the permission granted, the dialer opens with the number filled in.
 */
package com.velnora.lewaimai.deliveryman.function;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.function.xieyi.SchoolActivity;
import com.velnora.lewaimai.deliveryman.utils.DialogUtils;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

public class AboutActivity extends BaseActivity {

    private TextView phoneNumberView;
    private static final int CALL_PHONE_REQUEST_CODE = 9;
    private Dialog tipDialog;

    @Override
    public void initView() {
        setContentView(R.layout.activity_about);

        findViewById(R.id.rl_call_phone).setOnClickListener(this);
        phoneNumberView = findViewById(R.id.tv_pnone_number);
        TextView versionView = findViewById(R.id.tv_version_info);
        findViewById(R.id.iv_back).setOnClickListener(this);
        versionView.setText(getAppNameWithVersion());
        LinearLayout beianLl = findViewById(R.id.ll_beian);
        String beian = getResources().getString(R.string.beian);
        // An empty beian string resource hides the whole row, so no link to the filing page
        // appears.
        if (TextUtils.isEmpty(beian)) {
            beianLl.setVisibility(View.GONE);
        } else {
            beianLl.setVisibility(View.VISIBLE);
            beianLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AboutActivity.this, SchoolActivity.class);
                    intent.putExtra("url", "https://beian.miit.gov.cn");
                    intent.putExtra("title", "备案信息");
                    startActivity(intent);
                }
            });
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_call_phone:
                // Dashes are removed before building the tel: URI, so a shown text such as
                // "12-34-56" is passed as "123456".
                callPhone(phoneNumberView.getText().toString().trim().replace("-", ""));
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on API 19 and above are the status and navigation bars made translucent, letting
        // the layout draw behind them.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    private void callPhone(String phoneNumber) {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // The tip dialog is stored in tipDialog before the system prompt appears so the
            // permission callback can close it afterwards.
            showCallPermissionTip();
            ActivityCompat.requestPermissions(AboutActivity.this, new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_REQUEST_CODE);
        } else {
            Uri uri = Uri.parse("tel:" + phoneNumber);
            //激活系统的拨号组件
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);//不会直接拨打电话
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CALL_PHONE_REQUEST_CODE) {
            // On grant the dialog is only dismissed and no call is started, so the user has to tap
            // the number again; on denial or an empty result a toast is also shown.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (tipDialog != null && tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
            } else {
                if (tipDialog != null && tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
                UIUtils.showToastSafe("请允许使用电话权限！");
            }


        }
    }

    private String getAppNameWithVersion() {

        String appName = getString(R.string.app_name);
        // An app name "X" with version "1.2" gives "XV1.2"; if the version cannot be read the text
        // ends in a bare "V".
        return appName + "V" + getVersionName(this);
    }

    private String getVersionName(Context ctx) {
        String versionName = "";
        try {
            // Flags 0 ask for the basic package info only; any exception is printed and the method
            // falls back to the empty string.
            PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),
                    0);
            versionName = info.versionName;
            if (TextUtils.isEmpty(versionName)) {
                return "";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 显示拨打电话权限的说明弹窗
     */
    private void showCallPermissionTip() {
        View view = UIUtils.inflate(R.layout.layout_show_tips);
        TextView title = view.findViewById(R.id.tv_info);
        title.setText("请允许" + getString(R.string.app_name) + "使用“拨打电话”权限");
        TextView contentView = view.findViewById(R.id.tv_des);
        contentView.setText("为了您直接联系我们，我们需要您授权拨打电话权限，具体信息可以在设置-隐私协议中查看。如不授权将无法使用拨打电话功能，但不影响您正常使用APP其他功能。");
        tipDialog = DialogUtils.topDialog(this, view);
        // Neither the back key nor a touch outside closes this dialog, so it stays up until
        // onRequestPermissionsResult dismisses it.
        tipDialog.setCancelable(false);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.show();

    }
}
