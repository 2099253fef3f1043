// Stand-in for the maker's QR scanner activity (a camera device): it "scans" the code it is given
// and returns it to the caller in the "codedContent" extra, as the real scanner does.
// The code comes from, in order: the starting intent's extra "stub.scan.result", the value set by
// setNextResult(...), or the system property "stub.scan.result". With none, it stays open until the
// camera reads a code (onScanResult, the device stand-in's scan: step); back returns RESULT_CANCELED.
// "stub.scan.isBind" (intent extra or system property "true") is passed back as the "isBind" extra.
package com.lewaimai.qrcode.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    public static final String EXTRA_SCAN_RESULT = "stub.scan.result";
    public static final String EXTRA_IS_BIND = "stub.scan.isBind";
    public static final String RESULT_KEY = "codedContent";

    private static String nextResult;

    /** Sets the code the next started scanner returns (used once). */
    public static synchronized void setNextResult(String code) {
        nextResult = code;
    }

    private static synchronized String takeNextResult() {
        String r = nextResult;
        nextResult = null;
        return r;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent start = getIntent();
        String code = start != null ? start.getStringExtra(EXTRA_SCAN_RESULT) : null;
        if (code == null) {
            code = takeNextResult();
        }
        if (code == null) {
            code = System.getProperty(EXTRA_SCAN_RESULT);
        }
        boolean isBind = (start != null && start.getBooleanExtra(EXTRA_IS_BIND, false))
                || Boolean.parseBoolean(System.getProperty(EXTRA_IS_BIND, "false"));
        if (code != null || isBind) {
            returnCode(code, isBind);
        }
    }

    /** The camera reads a code. */
    public void onScanResult(String code) {
        returnCode(code, false);
    }

    private void returnCode(String code, boolean isBind) {
        Intent data = new Intent();
        data.putExtra(RESULT_KEY, code);
        data.putExtra("isBind", isBind);
        setResult(RESULT_OK, data);
        finish();
    }
}
