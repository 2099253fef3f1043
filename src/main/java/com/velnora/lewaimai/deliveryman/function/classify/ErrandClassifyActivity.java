/*
 * Shows the errand categories the rider can take, in a pull-to-refresh grid. initData reads the
 * saved credentials and builds the adapter over the classifies list, and initView attaches it and
 * fires the first load. Each pull-down calls loadClassifies again. Replies land in the
 * BaseHandler, which refills the shared list on success, stops the refresh spinner in
 * onRequestComplete, and reports unparsable replies to Bugly.
 */
package com.velnora.lewaimai.deliveryman.function.classify;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.databinding.ActivityErrandClassifyBinding;
import com.velnora.lewaimai.deliveryman.function.classify.adapter.ClassifyAdapter;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.ErrandClassifyBean;
import com.velnora.lewaimai.deliveryman.javabean.ErrandClassifyResponse;
import com.velnora.lewaimai.deliveryman.javabean.NormalRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 跑腿分类：列出骑手可以接的跑腿类型，下拉刷新。
 */
public class ErrandClassifyActivity extends BaseActivity {

    /**
     * Tags the category request so requestSuccess can tell its reply apart. It is the only mark
     * this page sends.
     */
    private static final int CLASSIFY_MARK = 1;

    private ActivityErrandClassifyBinding binding;
    private ClassifyAdapter adapter;
    /**
     * The adapter is handed this same list object in initData, so it must only be cleared and
     * refilled, never reassigned.
     */
    private ArrayList<ErrandClassifyBean> classifies = new ArrayList<>();
    private String username, password;

    private Handler handler = new BaseHandler(this) {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == CLASSIFY_MARK) {
                ErrandClassifyResponse response = new Gson().fromJson(jsonObj.toString(), ErrandClassifyResponse.class);
                // The list is refilled in place, since the adapter holds the same instance.
                classifies.clear();
                // A reply with no body or no data array leaves the list empty. The empty view set
                // in initView then shows 暂无跑腿分类.
                if (response != null && response.data != null) {
                    classifies.addAll(response.data);
                }
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        @Override
        public void onRequestError(Message msg) {

        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // A rejected password sends the rider to LoginActivity. This page is not finished, so
            // it stays on the back stack.
            startActivity(new Intent(ErrandClassifyActivity.this, LoginActivity.class));
        }

        @Override
        public void onRequestComplete(Message msg) {
            super.onRequestComplete(msg);
            // The pull-down spinner is stopped here instead of in each outcome callback.
            binding.mylistview.onRefreshComplete();
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            // Attaches the request URL, the raw reply text and the stored username to a Bugly
            // report. Any exception thrown while reporting is swallowed so it cannot break the
            // page.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(ErrandClassifyActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ErrandClassifyActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(ErrandClassifyActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(ErrandClassifyActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
        }
    };

    @Override
    public void initData() {
        // Credentials are read once here and reused by every later refresh. The adapter is built
        // here and attached in initView, so this must run first.
        username = BaseApplication.getPreferences().getString("username", "");
        password = BaseApplication.getPreferences().getString("password", "");
        adapter = new ClassifyAdapter(classifies);
    }

    @Override
    public void initView() {
        binding = ActivityErrandClassifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.empty.tvEmptyInfo.setText("暂无跑腿分类");
        binding.mylistview.setEmptyView(binding.empty.getRoot());
        binding.mylistview.setAdapter(adapter);
        // Only a pull-down from the top refreshes. The three labels below match this, since they
        // are set on the start-side loading layout only.
        binding.mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        binding.mylistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        binding.mylistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        binding.mylistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        binding.mylistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                loadClassifies();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {

            }
        });
        // The first load starts without a pull, so the grid fills as soon as the page opens.
        loadClassifies();
    }

    private void loadClassifies() {
        String url = LewaimaiApi.Get_errand_clas;
        // The reply returns to handler tagged CLASSIFY_MARK. Each repeated pull replaces the whole
        // list rather than adding to it.
        SendRequestToServicer.sendRequest(NormalRequest.NormalRequest(username, password, url), url, handler, CLASSIFY_MARK, this);
    }
}
