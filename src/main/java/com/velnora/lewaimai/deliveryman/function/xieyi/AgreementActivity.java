/*
 * Loads one of two agreement texts into a WebView. initData reads the "type" extra, initView sets
 * the toolbar title from it and sends a single request tagged AGREEMENT_MARK, and the handler
 * picks user_privacy_policy when type is "1" and user_protocol otherwise, wrapping it with
 * UIUtils.getHtmlContent. The progress bar follows the WebView's load progress and is hidden by
 * every failure callback.
 */
package com.velnora.lewaimai.deliveryman.function.xieyi;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.databinding.ActivityAgreementBinding;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.AgreementBean;
import com.velnora.lewaimai.deliveryman.javabean.LoginRequest2;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.widget.CustomToolbar;

import org.json.JSONObject;

/**
 * Shows the user service agreement ("type" extra "0") or the privacy policy ("type" "1"). Both
 * texts come from the agreement settings endpoint; it is opened before login too, so it needs no
 * rider credentials.
 */
public class AgreementActivity extends BaseActivity {

    /**
     * Tags the request so requestSuccess handles only this response.
     */
    private static final int AGREEMENT_MARK = 1;
    /**
     * The account whose agreement settings are shown.
     */
    private static final String XIEYI_ADMIN_ID = "YOUR_XIEYI_ADMIN_ID";
    private static final String XIEYI_CUSTOMERAPP_ID = "YOUR_XIEYI_CUSTOMERAPP_ID";

    private ActivityAgreementBinding binding;
    /**
     * Any value other than "1", including a missing extra, selects the user service agreement.
     */
    private String type;

    /**
     * The callbacks use binding, which initView assigns before it sends the request, so the views
     * exist by the time a response arrives.
     */
    private Handler handler = new BaseHandler(this) {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == AGREEMENT_MARK) {
                AgreementBean bean = new Gson().fromJson(jsonObj.toString(), AgreementBean.class);
                // A body without data leaves the page blank and changes nothing.
                if (bean == null || bean.data == null) {
                    return;
                }
                String content = "1".equals(type) ? bean.data.user_privacy_policy : bean.data.user_protocol;
                // A null text becomes "" so getHtmlContent always gets a string; with no base URL,
                // relative links and images in the text have nothing to resolve against.
                binding.webAgreement.loadDataWithBaseURL(null, UIUtils.getHtmlContent(content == null ? "" : content), "text/html", "utf-8", null);
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // No page load follows a failure, so onProgressChanged never reaches 100 to hide the
            // bar; each failure path hides it here instead.
            binding.progressbar.setVisibility(View.GONE);
        }

        @Override
        public void onRequestError(Message msg) {
            binding.progressbar.setVisibility(View.GONE);
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            binding.progressbar.setVisibility(View.GONE);
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            binding.progressbar.setVisibility(View.GONE);
        }
    };

    @Override
    public void initData() {
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void initView() {
        binding = ActivityAgreementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setBackImageViewVisibility(View.VISIBLE);
        binding.toolbar.setTitleText("1".equals(type) ? "隐私政策" : "用户服务协议");
        binding.toolbar.setMenuText("");
        binding.toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        binding.webAgreement.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressbar.setProgress(newProgress);
                // Progress 100 hides the bar and anything lower shows it, so a new load brings it
                // back.
                binding.progressbar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });

        // sendRequest2 adds no admin_id of its own; the request carries the agreement's ids.
        String url = LewaimaiApi.xieyi;
        SendRequestToServicer.sendRequest2(LoginRequest2.getUserXieYiRequest(XIEYI_ADMIN_ID, XIEYI_CUSTOMERAPP_ID), url, handler, AGREEMENT_MARK, this);
    }

    @Override
    protected void onDestroy() {
        binding.webAgreement.destroy();
        super.onDestroy();
    }
}
