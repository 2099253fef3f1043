/*
 * Shows a list of buildings fetched from the server. onCreate sets up the window, binds views,
 * attaches an adapter over the buildings list, and starts loadBuildings. loadBuildings shows a
 * loading dialog and sends the stored credentials with a fixed "1" argument. The reply reaches
 * buildingHandler, which parses it with Gson into BuildingResponse, replaces the list contents and
 * notifies the adapter; a password error opens the login screen instead.
 */
package com.velnora.lewaimai.deliveryman.function;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.BuildingBean;
import com.velnora.lewaimai.deliveryman.javabean.BuildingResponse;
import com.velnora.lewaimai.deliveryman.javabean.NormalRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;

import java.util.ArrayList;

import org.json.JSONObject;

public class BuildingActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindView(R.id.lv)
    ListView mylistview;

    private static final int BUILDING_LIST_MARK = 4;

    /**
     * The same list object is handed to the adapter, so it is changed in place with clear and
     * addAll. Assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<BuildingBean> buildings = new ArrayList<>();

    private LoadingDialog loadingDialog;

    private BuildingAdapter adapter;

    private Handler buildingHandler = new BaseHandler(this) {
        @Override
        public void onRequestError(Message msg) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        // Closes the dialog after the base completion handling, whatever the reply was.
        @Override
        public void onRequestComplete(Message msg) {
            super.onRequestComplete(msg);
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == BUILDING_LIST_MARK) {
                BuildingResponse buildingResponse = new Gson().fromJson(jsonObj.toString(), BuildingResponse.class);
                // The list is cleared before adding, so a reload replaces the rows instead of
                // appending to them.
                buildings.clear();
                buildings.addAll(buildingResponse.data);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            Intent intent = new Intent(BuildingActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {

        }
    };

    /**
     * Creates the dialog lazily and reuses it on later loads.
     */
    private void loadBuildings() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "正在加载，请稍等...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // Credentials are read on each load and are null if nothing is stored.
        String username = BaseApplication.getPreferences().getString("username", null);
        String password = BaseApplication.getPreferences().getString("password", null);
        String url = LewaimaiApi.getBuildingList;
        SendRequestToServicer.sendRequest(NormalRequest.NormalRequest(username, password, url, "1"),
                url, buildingHandler, BUILDING_LIST_MARK, this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // The layout and binding must come before the adapter setup, which uses mylistview.
        setContentView(R.layout.activity_building);
        ButterKnife.bind(this);
        adapter = new BuildingAdapter(buildings, BuildingActivity.this, buildings);
        mylistview.setAdapter(adapter);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuildingActivity.this.finish();
            }
        });
        // Loads only after the adapter exists, because requestSuccess calls notifyDataSetChanged
        // on it.
        loadBuildings();
    }
}
