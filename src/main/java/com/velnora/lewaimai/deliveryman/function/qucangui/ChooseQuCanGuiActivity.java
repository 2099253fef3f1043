/*
 * Lets the user pick a compartment type and a jiare option for one cabinet, ask the server to open
 * it for an order, and then follow the attempt until it settles. initData reads the order id,
 * cabinet id and "from" value from the Intent and loads the cabinet's remaining counts. The
 * REQUEST_SINGLE_INFO reply fills in the counts, preselects the first type that has stock and
 * reveals ll_root. Tapping tv_open sends the chosen type and jiare flag. A REQUEST_OPEN reply
 * either goes straight to SureQuCanGuiActivity or starts polling cell status once a second through
 * delayHandler until no cell is pending. All replies arrive in the one shared handler, keyed by
 * the request constants, and a RESULT_OK from the next screen is passed back up while this screen
 * finishes.
 */
package com.velnora.lewaimai.deliveryman.function.qucangui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDRequest;
import com.velnora.lewaimai.deliveryman.javabean.OpenQuCanResponse;
import com.velnora.lewaimai.deliveryman.javabean.OrderCabinetInfoResponse;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.javabean.SingleCanbinetInfoResponse;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class ChooseQuCanGuiActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.ll_xiaogui)
    LinearLayout ll_xiaogui;
    @BindView(R.id.ll_dagui)
    LinearLayout ll_dagui;
    @BindView(R.id.ll_mid)
    LinearLayout ll_mid;
    @BindView(R.id.tv_xiao_num)
    TextView tv_xiao_num;
    @BindView(R.id.tv_mid_num)
    TextView tv_mid_num;
    @BindView(R.id.tv_da_num)
    TextView tv_da_num;
    @BindView(R.id.tv_dagui)
    TextView tv_dagui;
    @BindView(R.id.tv_midgui)
    TextView tv_midgui;
    @BindView(R.id.tv_xiaogui)
    TextView tv_xiaogui;
    @BindView(R.id.tv_open)
    TextView tv_open;
    @BindView(R.id.ll_jiare)
    LinearLayout ll_jiare;
    @BindView(R.id.ll_jiare_yes)
    LinearLayout ll_jiare_yes;
    @BindView(R.id.iv_jiare)
    ImageView iv_jiare;
    @BindView(R.id.tv_jiare)
    TextView tv_jiare;
    @BindView(R.id.iv_jiare_no)
    ImageView iv_jiare_no;
    @BindView(R.id.tv_jiare_no)
    TextView tv_jiare_no;
    @BindView(R.id.ll_jiare_no)
    LinearLayout ll_jiare_no;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    /**
     * Each request has its own lazily created dialog: loadingDialog for the cabinet info,
     * submitLoadingDialog for the open request, and openingDialog for the cell-status polling.
     */
    private LoadingDialog loadingDialog;
    private LoadingDialog submitLoadingDialog;
    private LoadingDialog openingDialog;
    /**
     * Passed as the mark to SendRequestToServicer.sendRequest and switched on in requestSuccess to
     * tell replies apart.
     */
    private static final int REQUEST_SINGLE_INFO = 1;
    private static final int REQUEST_OPEN = 2;
    private static final int REQUEST_CELL_INFO = 3;
    private String cabinetId;
    /**
     * Remaining counts from the last cabinet info reply. A count of 0 makes onClick ignore taps on
     * that type's tile, and they stay 0 until the first reply arrives.
     */
    private int smallCount;
    private int bigCount;
    private int middleCount;
    private boolean isJiare = false;//是否加热
    private String orderId;
    private String fromSource;

    /**
     * Besides 1 to 3, the preselection in requestSuccess sets 4 when every count is zero. Value 4
     * matches no case in refreshTypeSelection, so all tiles stay grey, and it is still sent as the
     * type if tv_open is tapped.
     */
    private int selectedType = 1;//1-小柜 2-大柜 3-中柜

    private BaseHandler handler = new BaseHandler(this) {
        @Override
        public void onRequestComplete(Message msg) {
            super.onRequestComplete(msg);
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            if (submitLoadingDialog != null && submitLoadingDialog.isShowing()) {
                submitLoadingDialog.dismiss();
            }
        }

        @Override
        public void onRequestError(Message msg) {
            if (openingDialog != null && openingDialog.isShowing()) {
                openingDialog.dismiss();
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            if (openingDialog != null && openingDialog.isShowing()) {
                openingDialog.dismiss();
            }
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            if (openingDialog != null && openingDialog.isShowing()) {
                openingDialog.dismiss();
            }
            // Opens the login screen without finishing this one, so it stays on the back stack.
            Intent intent = new Intent(ChooseQuCanGuiActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            Gson gson;
            switch (mark) {
                case REQUEST_SINGLE_INFO:
                    gson = new Gson();
                    SingleCanbinetInfoResponse response = gson.fromJson(jsonObj.toString(), SingleCanbinetInfoResponse.class);
                    bigCount = 0;
                    // Empty count strings are read as 0. Any other text must parse as an int, or
                    // Integer.parseInt throws NumberFormatException.
                    if (!TextUtils.isEmpty(response.data.cabinet_info.big)) {
                        bigCount = Integer.parseInt(response.data.cabinet_info.big);
                    }
                    smallCount = 0;
                    if (!TextUtils.isEmpty(response.data.cabinet_info.small)) {
                        smallCount = Integer.parseInt(response.data.cabinet_info.small);
                    }
                    middleCount = 0;
                    if (!TextUtils.isEmpty(response.data.cabinet_info.middle)) {
                        middleCount = Integer.parseInt(response.data.cabinet_info.middle);
                    }
                    tv_xiao_num.setText("剩余：" + smallCount + "个");
                    tv_da_num.setText("剩余：" + bigCount + "个");
                    tv_mid_num.setText("剩余：" + middleCount + "个");
                    // Whether the middle tile is shown depends on middle_total, not on
                    // middleCount. A cabinet with middle cells that are all taken still shows the
                    // tile with a count of 0.
                    if (Integer.parseInt(response.data.cabinet_info.middle_total) == 0) {
                        ll_mid.setVisibility(View.GONE);
                    } else {
                        ll_mid.setVisibility(View.VISIBLE);
                    }
                    if (response.data.cabinet_info.can_warm.equals("1")) {
                        ll_jiare.setVisibility(View.VISIBLE);
                    } else {
                        ll_jiare.setVisibility(View.GONE);
                    }
                    // Picks the first type with stock in the order 1, 3, 2. For example, small=0,
                    // middle=2, big=5 gives 3, and small=0, middle=0, big=5 gives 2.
                    selectedType = 1;
                    if (smallCount == 0) {
                        selectedType = 3;
                        if (middleCount == 0) {
                            selectedType = 2;
                            if (bigCount == 0) {
                                selectedType = 4;
                            }
                        }
                    }
                    refreshTypeSelection();
                    // The content stays hidden until the first successful info reply, so the user
                    // never sees the zero placeholders.
                    ll_root.setVisibility(View.VISIBLE);
                    break;
                case REQUEST_OPEN:
                    gson = new Gson();
                    OpenQuCanResponse openQuCanResponse = gson.fromJson(jsonObj.toString(), OpenQuCanResponse.class);
                    // When is_success is anything other than "1", the outcome is not settled, so
                    // the cell status is polled rather than an error being shown.
                    if (openQuCanResponse.data.is_success.equals("1")) {
                        Intent intent = new Intent(ChooseQuCanGuiActivity.this, SureQuCanGuiActivity.class);
                        intent.putExtra("id", orderId);
                        intent.putExtra("from", fromSource);
                        // Request code 1 is the one onActivityResult checks, to pass RESULT_OK
                        // back up.
                        startActivityForResult(intent, 1);
                    } else {
                        queryCellStatus();
                    }
                    break;
                case REQUEST_CELL_INFO:
                    gson = new Gson();
                    OrderCabinetInfoResponse orderCabinetInfoResponse = gson.fromJson(jsonObj.toString(), OrderCabinetInfoResponse.class);
                    ArrayList<OrderCabinetInfoResponse.CellInfo> cell_status = orderCabinetInfoResponse.data.cell_status;
                    // The loop stops at the first cell that is pending or failed, so list order
                    // decides. ["3","2"] ends as a failure, while ["1","2"] retries because the
                    // pending cell comes first. Cells with any other status are skipped, and a
                    // list with none pending or failed counts as success.
                    boolean isCanRetry = false;
                    boolean isSuccess = true;
                    if (cell_status != null) {
                        if (cell_status.size() > 0) {
                            for (int i = 0; i < orderCabinetInfoResponse.data.cell_status.size(); i++) {
                                // "0"/"1": still pending, poll again; "2": opening failed
                                if (orderCabinetInfoResponse.data.cell_status.get(i).status.equals("0") || orderCabinetInfoResponse.data.cell_status.get(i).status.equals("1")) {
                                    isCanRetry = true;
                                    break;
                                }
                                if (orderCabinetInfoResponse.data.cell_status.get(i).status.equals("2")) {
                                    isSuccess = false;
                                    break;
                                }
                                if (orderCabinetInfoResponse.data.cell_status.get(i).status.equals("3")) {
                                }
                            }
                            if (isCanRetry) {
                                // Retries keep openingDialog showing, and queryCellStatus does not
                                // show it again.
                                delayHandler.postDelayed(retryRunnable, 1000);
                            } else {
                                if (openingDialog != null && openingDialog.isShowing()) {
                                    openingDialog.dismiss();
                                }
                                if (isSuccess) {
                                    Intent intent = new Intent(ChooseQuCanGuiActivity.this, SureQuCanGuiActivity.class);
                                    intent.putExtra("id", orderId);
                                    intent.putExtra("from", fromSource);
                                    startActivityForResult(intent, 1);
                                } else {
                                    UIUtils.showToastSafe("开柜失败，请重试！");
                                }
                            }
                        } else {
                            // An empty or null cell list is treated as not yet settled and polled
                            // again, so polling only stops on a non-empty list.
                            delayHandler.postDelayed(retryRunnable, 1000);
                        }
                    } else {
                        delayHandler.postDelayed(retryRunnable, 1000);
                    }
                    break;
            }
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            if (openingDialog != null && openingDialog.isShowing()) {
                openingDialog.dismiss();
            }
        }
    };

    /**
     * Created on the main thread, so retries run queryCellStatus there; a retry that comes due
     * after the screen is destroyed ends the polling.
     */
    private Handler delayHandler = new Handler();
    private Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            if (isDestroyed()) {
                return;
            }
            queryCellStatus();
        }
    };

    /**
     * Each poll sends the stored username, password and orderId to the cabinet-info endpoint. It
     * reuses one openingDialog so that repeated rounds do not stack dialogs.
     */
    private void queryCellStatus() {
        if (openingDialog == null) {
            openingDialog = new LoadingDialog(this, "正在开柜，请稍等...");
        }
        if (!openingDialog.isShowing()) {
            openingDialog.show();
        }
        String username = BaseApplication.getPreferences().getString("username", null);
        String password = BaseApplication.getPreferences().getString("password", null);
        String url = LewaimaiApi.getQucanGuiInfo;
        HashMap<String, String> result = NormalIDRequest.NormalIDRequest(username, password, url, orderId);
        SendRequestToServicer.sendRequest(result, url, handler, REQUEST_CELL_INFO, this);
    }

    /**
     * Fetches remaining counts for cabinetId. It is called once from initData, and its reply
     * drives the initial selection.
     */
    private void loadSingleCabinetInfo() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "正在加载，请稍等...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        String username = BaseApplication.getPreferences().getString("username", null);
        String password = BaseApplication.getPreferences().getString("password", null);
        String url = LewaimaiApi.singleQucanInfo;
        HashMap<String, String> result = NormalIDRequest.NormalCabinetIDRequest(username, password, url, cabinetId);
        SendRequestToServicer.sendRequest(result, url, handler, REQUEST_SINGLE_INFO, this);
    }

    /**
     * Sends the selected type as a decimal string and the jiare choice as "1" or "0", together
     * with the order and cabinet ids. The reply comes back as REQUEST_OPEN.
     */
    private void requestOpenCabinet() {
        if (submitLoadingDialog == null) {
            submitLoadingDialog = new LoadingDialog(this, "正在加载，请稍等...");
        }
        if (!submitLoadingDialog.isShowing()) {
            submitLoadingDialog.show();
        }
        String username = BaseApplication.getPreferences().getString("username", null);
        String password = BaseApplication.getPreferences().getString("password", null);
        String url = LewaimaiApi.openQucanGui;
        HashMap<String, String> result = NormalIDRequest.NormalOpenCabinetIDRequest(username, password, url, orderId, cabinetId, selectedType + "", isJiare ? "1" : "0");
        SendRequestToServicer.sendRequest(result, url, handler, REQUEST_OPEN, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the SureQuCanGuiActivity started with code 1 closes this screen.
        // Cancelling there leaves the user here to choose again.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * All three tiles are reset to grey before one is highlighted, so a previously selected tile
     * does not stay green. The middle tile is styled even when it is hidden.
     */
    private void refreshTypeSelection() {
        ll_xiaogui.setBackgroundResource(R.drawable.shape_gray_bg);
        tv_xiaogui.setTextColor(Color.parseColor("#666666"));
        tv_xiao_num.setTextColor(Color.parseColor("#666666"));

        ll_mid.setBackgroundResource(R.drawable.shape_gray_bg);
        tv_midgui.setTextColor(Color.parseColor("#666666"));
        tv_mid_num.setTextColor(Color.parseColor("#666666"));

        ll_dagui.setBackgroundResource(R.drawable.shape_gray_bg);
        tv_dagui.setTextColor(Color.parseColor("#666666"));
        tv_da_num.setTextColor(Color.parseColor("#666666"));

        switch (selectedType) {
            case 1:
                ll_xiaogui.setBackgroundColor(Color.parseColor("#4CAF50"));
                tv_xiaogui.setTextColor(Color.WHITE);
                tv_xiao_num.setTextColor(Color.WHITE);
                break;
            case 2:
                ll_dagui.setBackgroundColor(Color.parseColor("#4CAF50"));
                tv_dagui.setTextColor(Color.WHITE);
                tv_da_num.setTextColor(Color.WHITE);
                break;
            case 3:
                ll_mid.setBackgroundColor(Color.parseColor("#4CAF50"));
                tv_midgui.setTextColor(Color.WHITE);
                tv_mid_num.setTextColor(Color.WHITE);
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Missing extras leave these fields null, and they are sent as they are in every request.
        orderId = getIntent().getStringExtra("id");
        cabinetId = getIntent().getStringExtra("cabinet_id");
        fromSource = getIntent().getStringExtra("from");
        loadSingleCabinetInfo();
    }

    @Override
    public void initView() {
        super.initView();
        // ButterKnife.bind finds views through the window's decor view, so it has to come after
        // setContentView.
        setContentView(R.layout.activity_choose_qu_can_gui);
        ButterKnife.bind(this);

        // isJiare starts false, so the "no" option is shown as selected, which matches the "0"
        // sent if the user never taps either option.
        if (isJiare) {
            ll_jiare_yes.setBackgroundColor(Color.parseColor("#4CAF50"));
            iv_jiare.setImageResource(R.mipmap.icon_jiare);
            tv_jiare.setTextColor(Color.WHITE);

            ll_jiare_no.setBackgroundResource(R.drawable.shape_gray_bg);
            iv_jiare_no.setImageResource(R.mipmap.icon_bujiare);
            tv_jiare_no.setTextColor(Color.parseColor("#333333"));
        } else {
            ll_jiare_no.setBackgroundColor(Color.parseColor("#4CAF50"));
            iv_jiare_no.setImageResource(R.mipmap.icon_bujiare_s);
            tv_jiare_no.setTextColor(Color.WHITE);

            ll_jiare_yes.setBackgroundResource(R.drawable.shape_gray_bg);
            iv_jiare.setImageResource(R.mipmap.icon_jiare_n);
            tv_jiare.setTextColor(Color.parseColor("#333333"));
        }

        refreshTypeSelection();
    }

    /**
     * Type taps are ignored while that type's count is 0, and the jiare taps repeat the styling
     * from initView. tv_open sends the request with whatever is selected at that moment.
     */
    @Override
    @OnClick({R.id.rl_back, R.id.ll_xiaogui, R.id.ll_dagui, R.id.ll_mid, R.id.ll_jiare_yes, R.id.ll_jiare_no, R.id.tv_open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_xiaogui:
                if (smallCount == 0) {
                    return;
                }
                selectedType = 1;
                refreshTypeSelection();
                break;
            case R.id.ll_dagui:
                if (bigCount == 0) {
                    return;
                }
                selectedType = 2;
                refreshTypeSelection();
                break;
            case R.id.ll_mid:
                if (middleCount == 0) {
                    return;
                }
                selectedType = 3;
                refreshTypeSelection();
                break;
            case R.id.ll_jiare_yes:
                ll_jiare_yes.setBackgroundColor(Color.parseColor("#4CAF50"));
                iv_jiare.setImageResource(R.mipmap.icon_jiare);
                tv_jiare.setTextColor(Color.WHITE);

                ll_jiare_no.setBackgroundResource(R.drawable.shape_gray_bg);
                iv_jiare_no.setImageResource(R.mipmap.icon_bujiare);
                tv_jiare_no.setTextColor(Color.parseColor("#333333"));
                isJiare = true;
                break;
            case R.id.ll_jiare_no:
                ll_jiare_no.setBackgroundColor(Color.parseColor("#4CAF50"));
                iv_jiare_no.setImageResource(R.mipmap.icon_bujiare_s);
                tv_jiare_no.setTextColor(Color.WHITE);

                ll_jiare_yes.setBackgroundResource(R.drawable.shape_gray_bg);
                iv_jiare.setImageResource(R.mipmap.icon_jiare_n);
                tv_jiare.setTextColor(Color.parseColor("#333333"));
                isJiare = false;
                break;
            case R.id.tv_open:
                requestOpenCabinet();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
