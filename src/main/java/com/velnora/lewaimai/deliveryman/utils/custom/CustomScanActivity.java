/*
 * onCreate lets BaseActivity run first, then looks in the starting intent for a code and, if one
 * is there, hands it straight to onScanResult. onScanResult and the tv_bind click each build a new
 * result Intent, set RESULT_OK and finish. They differ only in the isBind value and in whether a
 * code is included.
 */
package com.velnora.lewaimai.deliveryman.utils.custom;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;

/**
 * Order scanner. A read code goes back to the caller as RESULT_OK with the "codedContent" extra;
 * the "绑定" text (tv_bind) returns RESULT_OK with "isBind" true instead, so the caller opens manual
 * order entry. Back returns RESULT_CANCELED.
 * <p>
 * The camera is a device, so the code is read from the starting intent's EXTRA_SCAN_RESULT extra
 * (the same key the qrcode CaptureActivity stand-in reads); without it the scan view stays open.
 */
public class CustomScanActivity extends BaseActivity {
    /**
     * Key of the starting-intent extra that carries an already read code.
     */
    public static final String EXTRA_SCAN_RESULT = "stub.scan.result";
    public static final String RESULT_KEY = "codedContent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the base class finished the activity during its own onCreate, no result is set here.
        if (isFinishing()) {
            return;
        }
        String code = getIntent().getStringExtra(EXTRA_SCAN_RESULT);
        // A missing or empty extra leaves the screen open, waiting for back or tv_bind.
        if (!TextUtils.isEmpty(code)) {
            onScanResult(code);
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_custom_scan);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.tv_bind).setOnClickListener(this);
    }

    /**
     * Returns the read code to the caller and closes the scanner.
     */
    public void onScanResult(String code) {
        Intent data = new Intent();
        data.putExtra(RESULT_KEY, code);
        // isBind is set to false explicitly, so the caller can tell a read code from a request for
        // manual entry.
        data.putExtra("isBind", false);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_bind:
                Intent data = new Intent();
                // This result has no codedContent extra.
                data.putExtra("isBind", true);
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }
}
