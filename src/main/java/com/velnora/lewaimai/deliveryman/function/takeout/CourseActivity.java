/*
 * Shows the help page in an embedded WebView with a progress bar that tracks loading. The
 * title-bar back button and the device back key both go through goBack, which steps back through
 * the page history and closes the screen only when none is left. The WebView is destroyed together
 * with the activity.
 */
package com.velnora.lewaimai.deliveryman.function.takeout;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.databinding.ActivityCourseBinding;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;

/**
 * 教程：新订单不提醒怎么办。Shows the help page on how to keep order alerts coming.
 */
public class CourseActivity extends BaseActivity {

    /**
     * The help page, on the web host.
     */
    private static final String COURSE_URL = LewaimaiApi.WEBBASEURL + "h5/lwm/deliveryman/course";

    private ActivityCourseBinding binding;

    @Override
    public void initView() {
        binding = ActivityCourseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitle.setText("新订单不提醒怎么办");
        binding.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        // JavaScript and DOM storage are turned on so the page can run its scripts and keep local
        // data.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to a
        // browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.pbView.setProgress(newProgress);
                // The bar hides at 100 and shows again when a later page starts loading.
                binding.pbView.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        binding.webView.loadUrl(COURSE_URL);
    }

    private void goBack() {
        // Steps back a page while history exists; finishes the activity only on the first page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            // Returning true consumes the key so the default back handling does not also finish
            // the screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy so the WebView is released with the activity.
        binding.webView.destroy();
        super.onDestroy();
    }
}
