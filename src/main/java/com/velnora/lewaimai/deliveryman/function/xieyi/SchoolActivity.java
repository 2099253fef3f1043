/*
 * Opens an arbitrary web page inside the app. initView reads "title" and "url", sets up the
 * toolbar and a WebView with JavaScript and DOM storage, and goBack is shared by the toolbar arrow
 * and the hardware Back key so both walk back through the WebView history before finishing.
 */
package com.velnora.lewaimai.deliveryman.function.xieyi;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.databinding.ActivitySchoolBinding;
import com.velnora.lewaimai.deliveryman.widget.CustomToolbar;

/**
 * Shows the web page of the "url" extra, with the optional "title" extra in the toolbar. Back
 * steps through the page history before leaving.
 */
public class SchoolActivity extends BaseActivity {

    private ActivitySchoolBinding binding;

    @Override
    public void initView() {
        binding = ActivitySchoolBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A local that the chrome client below reads, so it holds the caller's title from creation
        // time, possibly null.
        String title = getIntent().getStringExtra("title");
        binding.toolbar.setBackImageViewVisibility(View.VISIBLE);
        binding.toolbar.setTitleText(TextUtils.isEmpty(title) ? "" : title);
        binding.toolbar.setMenuText("");
        binding.toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                goBack();
            }

            @Override
            public void onMenuClick() {
            }
        });

        // Both are off by default in WebView; without them, script-driven pages and pages using
        // localStorage do not work.
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setDomStorageEnabled(true);
        // Links open inside this page rather than in a browser.
        binding.webview.setWebViewClient(new WebViewClient());
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.pbView.setProgress(newProgress);
                // Progress 100 hides the bar; any new load shows it again.
                binding.pbView.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The page's own title fills the toolbar only when the caller gave none.
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(pageTitle)) {
                    binding.toolbar.setTitleText(pageTitle);
                }
            }
        });
        String url = getIntent().getStringExtra("url");
        // With no url the WebView stays empty and only the toolbar is usable.
        if (!TextUtils.isEmpty(url)) {
            binding.webview.loadUrl(url);
        }
    }

    private void goBack() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            // Returning true consumes Back, so the screen finishes only through goBack when there
            // is no history left.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView along with the activity so its page stops running.
        binding.webview.destroy();
        super.onDestroy();
    }
}
