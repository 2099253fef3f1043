/*
 * Runs the screen where a courier works a food-pickup cabinet for one order: it lists the order's
 * cells and offers temporary reopen, cancel, add a cell, and continue with a scanned order. Every
 * network call goes through SendRequestToServicer with a mark constant, and the single
 * requestHandler routes each reply by that mark. When a reply's is_success is not "1", the action
 * code is stored in pendingAction and refreshCabinetStatus polls once a second, so the poll branch
 * can finish whichever operation started it. orderId, pendingAction and the 60-second countdown
 * that governs the temporary-open button are shared by all of these paths.
 */
package com.velnora.lewaimai.deliveryman.function.qucangui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.velnora.lewaimai.deliveryman.function.income.BindOrderActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.TakeOrderDetailActivity3;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDRequest;
import com.velnora.lewaimai.deliveryman.javabean.OpenQuCanResponse;
import com.velnora.lewaimai.deliveryman.javabean.OrderCabinetInfoResponse;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.utils.custom.CustomScanActivity2;
import com.velnora.lewaimai.deliveryman.widget.MyGridView;

import java.util.ArrayList;

import org.json.JSONObject;

public class SureQuCanGuiActivity extends BaseActivity {
    //机柜类型gv
    private QuCanTypeAdapter adapter;
    @BindView(R.id.gv)
    MyGridView gv;
    /**
     * The same list instance is given to the adapter, so the handler clears and refills it in
     * place and then calls notifyDataSetChanged; assigning a new list to this field would leave
     * the grid showing the old one.
     */
    private ArrayList<String> cellNumbers = new ArrayList<String>();
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_linshi)
    TextView tv_linshi;
    @BindView(R.id.tv_continue)
    TextView tv_continue;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    /**
     * Each request kind has its own loading dialog, created on first use and reused after that.
     * onRequestComplete closes every one of them except pollDialog, which stays up across poll
     * cycles until polling settles or an error callback closes it.
     */
    private LoadingDialog loadDialog, openDialog, addDialog, cancelDialog, pollDialog, continueDialog;
    /**
     * Read from the "id" extra. A continue-open reply replaces it with tc_order_id, so later
     * loads, polls, cancels and adds target the new order.
     */
    private String orderId;
    /**
     * Each request sends one of these marks and gets it back in requestSuccess or requestFailed,
     * which is how the shared handler tells replies apart; the values must stay distinct.
     */
    private static final int MARK_CELL_INFO = 1;
    private static final int MARK_CANCEL = 2;
    private static final int MARK_TEMP_OPEN = 3;
    private static final int MARK_ADD = 4;
    private static final int MARK_POLL_STATUS = 5;
    private static final int MARK_CONTINUE_OPEN = 6;
    private TemporaryOpenCountdown temporaryOpenCountdown;
    /**
     * Read from the "from" extra. When it is null or empty, a confirmed cancel opens the order
     * detail screen before finishing.
     */
    private String sourceFrom;
    // 记录轮询所对应的操作，用于轮询结束后做后续处理
    // 1=临时开门, 2=取消, 3=新增, 4=继续开柜
    private int pendingAction = 1;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_sure_qu_can_gui);
        // Binding must follow setContentView because ButterKnife looks up the views in the
        // inflated layout; the adapter can only be attached after gv is bound.
        ButterKnife.bind(this);
        adapter = new QuCanTypeAdapter(cellNumbers, this, cellNumbers);
        gv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        // orderId has to be read before loadCabinetInfo, because that request is built from it.
        orderId = getIntent().getStringExtra("id");
        sourceFrom = getIntent().getStringExtra("from");
        loadCabinetInfo();
        // 60 * 1000 ms in total with 1000 ms ticks, so onTick shows whole seconds and onFinish
        // disables the button after one minute.
        temporaryOpenCountdown = new TemporaryOpenCountdown(60 * 1000, 1000);
        temporaryOpenCountdown.start();
    }

    private BaseHandler requestHandler = new BaseHandler(this) {

        @Override
        public void onRequestComplete(Message msg) {
            // Closes every loading dialog except pollDialog, so one spinner stays on screen across
            // repeated polls instead of flickering on each request.
            super.onRequestComplete(msg);
            if (loadDialog != null && loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
            if (openDialog != null && openDialog.isShowing()) {
                openDialog.dismiss();
            }
            if (addDialog != null && addDialog.isShowing()) {
                addDialog.dismiss();
            }
            if (cancelDialog != null && cancelDialog.isShowing()) {
                cancelDialog.dismiss();
            }
            if (continueDialog != null && continueDialog.isShowing()) {
                continueDialog.dismiss();
            }
        }

        @Override
        public void onRequestError(Message msg) {
            // Only the poll spinner is closed here. No next poll is scheduled on this path, so a
            // request error ends any polling in progress.
            if (pollDialog != null && pollDialog.isShowing()) {
                pollDialog.dismiss();
            }
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            if (pollDialog != null && pollDialog.isShowing()) {
                pollDialog.dismiss();
            }
            // Opens the login screen without finishing this one, so the cabinet screen stays on
            // the back stack.
            Intent intent = new Intent(SureQuCanGuiActivity.this, LoginActivity.class);
            SureQuCanGuiActivity.this.startActivity(intent);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                // 格口信息
                case MARK_CELL_INFO: {
                    // 请求格口信息成功，取出格口id集合展示在列表中
                    OrderCabinetInfoResponse orderCabinetInfoResponse = new Gson().fromJson(jsonObj.toString(), OrderCabinetInfoResponse.class);
                    // The list is cleared first so that reloading after an add or continue does
                    // not duplicate cells. A null cell_status leaves the grid empty, but the
                    // content is still made visible.
                    cellNumbers.clear();
                    if (orderCabinetInfoResponse.data.cell_status != null) {
                        for (int i = 0; i < orderCabinetInfoResponse.data.cell_status.size(); i++) {
                            cellNumbers.add(orderCabinetInfoResponse.data.cell_status.get(i).cell_no);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // 格口信息请求成功后显示页面内容
                    ll_root.setVisibility(View.VISIBLE);
                }
                break;

                // 取消
                case MARK_CANCEL: {
                    OpenQuCanResponse response = new Gson().fromJson(jsonObj.toString(), OpenQuCanResponse.class);
                    // Only the exact string "1" counts as immediate success; any other value is
                    // not reported as a failure but handed to polling with pendingAction 2.
                    if (response.data.is_success.equals("1")) {
                        UIUtils.showToastSafe("取消成功！");
                        setResult(Activity.RESULT_OK);
                        // TextUtils.isEmpty covers both a missing extra and an empty one; the
                        // detail screen receives the order id under the key "orderid".
                        if (TextUtils.isEmpty(sourceFrom)) {
                            Intent intent = new Intent(SureQuCanGuiActivity.this, TakeOrderDetailActivity3.class);
                            intent.putExtra("orderid", orderId);
                            SureQuCanGuiActivity.this.startActivity(intent);
                        }
                        finish();
                    } else {
                        // 未直接成功时轮询格口状态确认
                        pendingAction = 2;
                        refreshCabinetStatus();
                    }
                }
                break;

                // 临时开门
                case MARK_TEMP_OPEN: {
                    OpenQuCanResponse response = new Gson().fromJson(jsonObj.toString(), OpenQuCanResponse.class);
                    // On success the button stays grey and disabled until a successful add or
                    // continue-open creates a fresh countdown and enables it again.
                    if (response.data.is_success.equals("1")) {
                        // 成功后停止计时器并置灰
                        temporaryOpenCountdown.cancel();
                        tv_linshi.setText("临时开门");
                        tv_linshi.setTextColor(0xFF999999);
                        tv_linshi.setEnabled(false);
                    } else {
                        // 未直接成功时轮询格口状态确认
                        pendingAction = 1;
                        refreshCabinetStatus();
                    }
                }
                break;

                // 新增
                case MARK_ADD: {
                    OpenQuCanResponse response = new Gson().fromJson(jsonObj.toString(), OpenQuCanResponse.class);
                    if (response.data.is_success.equals("1")) {
                        // A cancelled CountDownTimer is replaced with a new instance rather than
                        // restarted, giving a fresh 60 seconds, and the cell list is reloaded to
                        // show the new cell.
                        loadCabinetInfo();
                        temporaryOpenCountdown.cancel();
                        // 重置60秒计时器
                        temporaryOpenCountdown = new TemporaryOpenCountdown(
                                60 * 1000, 1000);
                        temporaryOpenCountdown.start();
                        tv_linshi.setEnabled(true);
                    } else {
                        // 未直接成功时轮询格口状态确认
                        pendingAction = 3;
                        refreshCabinetStatus();
                    }
                }
                break;

                // 轮询格口状态
                case MARK_POLL_STATUS: {
                    OrderCabinetInfoResponse resp = new Gson().fromJson(jsonObj.toString(), OrderCabinetInfoResponse.class);
                    // 柜子的格口状态
                    ArrayList<OrderCabinetInfoResponse.CellInfo> cellList = resp.data.cell_status;
                    // Starts true, so cells whose status is "3", or any value other than "0" to
                    // "3", leave the outcome at success.
                    boolean success = true;
                    if (cellList != null) {
                        if (cellList.size() > 0) {
                            boolean cabinetHasException = false;
                            // Cells are checked in order, and the first decisive status wins. For
                            // example, ["3","1"] finds "1" and polls again; ["3","2"] reaches "2"
                            // and fails; ["2","0"] fails at the first cell without ever seeing the
                            // "0"; ["3","3"] succeeds.
                            for (int i = 0; i < resp.data.cell_status.size(); i++) {
                                if (resp.data.cell_status.get(i).status.equals("0") || resp.data.cell_status.get(i).status.equals("1")) {
                                    cabinetHasException = true;
                                    break;
                                }
                                if (resp.data.cell_status.get(i).status.equals("2")) {
                                    success = false;
                                    break;
                                }
                                else if (resp.data.cell_status.get(i).status.equals("3")) {
                                    success = true;
                                }
                            }
                            // 仍有格口状态为0或1时，1秒后继续轮询
                            if (cabinetHasException) {
                                // The break leaves the switch case early, which skips the dismiss
                                // and result handling, so the spinner stays visible while the next
                                // poll is waiting.
                                handler.postDelayed(pollTask, 1000);
                                break;
                            }
                            // 轮询结束
                            if (pollDialog != null && pollDialog.isShowing()) {
                                pollDialog.dismiss();
                            }
                            // For actions 1 to 3 a failure only shows a toast and keeps the screen
                            // open for a retry; a failed continue-open (4) closes the screen.
                            // pendingAction is not reset here, and the next operation sets it
                            // before polling.
                            if (!success) {
                                if (pendingAction == 1) {
                                    UIUtils.showToastSafe("开门失败，请重试！");
                                } else if (pendingAction == 2) {
                                    UIUtils.showToastSafe("取消失败，请重试！");
                                } else if (pendingAction == 3) {
                                    UIUtils.showToastSafe("新增失败，请重试！");
                                } else if (pendingAction == 4) {
                                    UIUtils.showToastSafe("开柜失败，请重试！");
                                    finish();
                                }
                                break;
                            }
                            // These branches repeat the immediate-success handling of each
                            // operation, so a change to one path usually needs the matching change
                            // in the other.
                            if (pendingAction == 1) {
                                temporaryOpenCountdown.cancel();
                                tv_linshi.setText("临时开门");
                                tv_linshi.setTextColor(0xFF999999);
                                tv_linshi.setEnabled(false);
                            } else if (pendingAction == 2) {
                                UIUtils.showToastSafe("取消成功！");
                                setResult(Activity.RESULT_OK);
                                if (TextUtils.isEmpty(sourceFrom)) {
                                    Intent intent = new Intent(SureQuCanGuiActivity.this, TakeOrderDetailActivity3.class);
                                    intent.putExtra("orderid", orderId);
                                    SureQuCanGuiActivity.this.startActivity(intent);
                                }
                                setResult(Activity.RESULT_OK);
                                finish();
                            } else if (pendingAction == 3) {
                                loadCabinetInfo();
                                temporaryOpenCountdown.cancel();
                                // 重置60秒计时器
                                temporaryOpenCountdown = new TemporaryOpenCountdown(
                                        60 * 1000, 1000);
                                temporaryOpenCountdown.start();
                                tv_linshi.setEnabled(true);
                            } else if (pendingAction == 4) {
                                // orderId was already replaced with tc_order_id before this poll
                                // began, so the reload shows the cells of the newly continued
                                // order.
                                loadCabinetInfo();
                                temporaryOpenCountdown.cancel();
                                // 重置60秒计时器
                                temporaryOpenCountdown = new TemporaryOpenCountdown(
                                        60 * 1000, 1000);
                                temporaryOpenCountdown.start();
                                tv_linshi.setEnabled(true);
                            }
                        } else {
                            // An empty list is treated as undecided and polled again after one
                            // second. No retry limit exists, so polling continues until a decisive
                            // status arrives or an error callback ends it.
                            handler.postDelayed(pollTask, 1000);
                        }
                    } else {
                        // A null cell list is handled the same way as an empty one: poll again in
                        // one second.
                        handler.postDelayed(pollTask, 1000);
                    }
                }
                break;

                // 继续开柜
                // 成功的话立即对格口信息进行更新，失败的话需要轮询格口信息。
                case MARK_CONTINUE_OPEN:
                    // This case has no braces, so its response variable lives in the switch scope;
                    // the other cases use braces, which keeps their own response variables from
                    // clashing with it.
                    OpenQuCanResponse response = new Gson().fromJson(jsonObj.toString(), OpenQuCanResponse.class);
                    if (response.data.is_success.equals("1")) {
                        // The order id is replaced in both branches, so every later request,
                        // including the polling in the else branch, uses the continued order.
                        orderId = response.data.tc_order_id;
                        loadCabinetInfo();
                        temporaryOpenCountdown.cancel();
                        // 重置60秒计时器
                        temporaryOpenCountdown = new TemporaryOpenCountdown(
                                60 * 1000, 1000);
                        temporaryOpenCountdown.start();
                        tv_linshi.setEnabled(true);
                    } else {
                        // 开门失败
                        orderId = response.data.tc_order_id;
                        pendingAction = 4;
                        refreshCabinetStatus();
                    }
                    break;

                default:
                    break;
            }
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            if (pollDialog != null && pollDialog.isShowing()) {
                pollDialog.dismiss();
            }
            if (continueDialog != null && continueDialog.isShowing()) {
                continueDialog.dismiss();
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            if (pollDialog != null && pollDialog.isShowing()) {
                pollDialog.dismiss();
            }
            // Only a failed continue-open closes the screen, and it still reports RESULT_OK;
            // failures of the other operations leave the user on this screen.
            if (mark == MARK_CONTINUE_OPEN) {
                // 继续开柜请求失败时关闭页面
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1026 matches the scanner started from tv_continue. A plain scan sends its "codedContent"
        // as the bar code; when the scanner asks to bind instead, BindOrderActivity is started
        // with 1013, which this method does not handle.
        if (resultCode == RESULT_OK && requestCode == 1026) {
            boolean isBind = data.getBooleanExtra("isBind", false);
            if (!isBind) {
                sendContinueOpen(data.getStringExtra("codedContent"));
            } else {
                Intent intent1 = new Intent(this, BindOrderActivity.class);
                startActivityForResult(intent1, 1013);
            }
        }
    }

    @Override
    @OnClick({R.id.rl_back, R.id.tv_cancel, R.id.tv_add, R.id.tv_linshi, R.id.tv_continue})
    public void onClick(View view) {
        // Back sets RESULT_OK just like the hardware back key, so the caller gets the same result
        // however the screen is left.
        switch (view.getId()) {
            // 临时开门
            case R.id.tv_linshi:
                sendTemporaryOpen();
                break;
            // 继续开柜
            case R.id.tv_continue:
                Intent intent = new Intent(this, CustomScanActivity2.class);
                startActivityForResult(intent, 1026);
                break;
            // 新增
            case R.id.tv_add:
                showAddDialog();
                break;
            // 返回
            case R.id.rl_back:
                setResult(RESULT_OK);
                finish();
                break;
            // 取消
            case R.id.tv_cancel:
                showCancelDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls; otherwise the timer would keep
        // touching tv_linshi after the screen is gone.
        temporaryOpenCountdown.cancel();
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so default back handling is skipped after
        // the result has been set.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 新增
     */
    private void showAddDialog() {
        // Tapping outside closes the dialog without sending anything. Confirm sends the add
        // request first and then closes the dialog; the result arrives in requestSuccess under
        // MARK_ADD.
        View view = UIUtils.inflate(R.layout.dialog_add_qucangui);
        final Dialog dialog = new Dialog(this, R.style.CenterDialogTheme2);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendAddQuCanGui();
                dialog.dismiss();
            }
        });
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 取消
     */
    private void showCancelDialog() {
        View view = UIUtils.inflate(R.layout.dialog_cancel_cuncan);
        final Dialog dialog = new Dialog(this, R.style.CenterDialogTheme2);
        dialog.setContentView(view);
        // Outside taps are ignored and the keyboard is forced open so that a reason is typed. A
        // blank or whitespace-only reason shows a toast and keeps the dialog open, and only the
        // trimmed text is sent.
        dialog.setCanceledOnTouchOutside(false);
        final EditText et_reason = (EditText) view.findViewById(R.id.et_reason);
        dialog.getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_reason.getText().toString().trim())) {
                    UIUtils.showToastSafe("请输入取消原因！");
                } else {
                    sendCancelCunCan(et_reason.getText().toString().trim());
                    dialog.dismiss();
                }
            }
        });
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 临时开柜
     */
    private void sendTemporaryOpen() {
        if (openDialog == null) {
            openDialog = new LoadingDialog(this, "正在开柜，请稍等...");
        }
        if (!openDialog.isShowing()) {
            openDialog.show();
        }
        // The credentials come from stored preferences and default to null when they are absent;
        // the request is built from them, the endpoint and the current orderId, a pattern every
        // sender here follows.
        String userName = BaseApplication.getPreferences().getString("username", null);
        String password = BaseApplication.getPreferences().getString("password", null);
        String url = LewaimaiApi.tmOpen;
        SendRequestToServicer.sendRequest(
                NormalIDRequest.NormalIDRequest(userName, password, url, orderId),
                url, requestHandler, MARK_TEMP_OPEN, this);
    }

    /**
     * 加载格子信息
     */
    private void loadCabinetInfo() {
        if (loadDialog == null) {
            loadDialog = new LoadingDialog(this, "正在加载，请稍等...");
        }
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
        String userName = BaseApplication.getPreferences().getString("username", null);
        String password = BaseApplication.getPreferences().getString("password", null);
        // Sent at start and after each confirmed add or continue-open; its reply refills the grid
        // and reveals ll_root.
        String url = LewaimaiApi.getQucanGuiInfo;
        SendRequestToServicer.sendRequest(
                NormalIDRequest.NormalIDRequest(userName, password, url, orderId),
                url, requestHandler, MARK_CELL_INFO, this);
    }

    /**
     * 查询格口状态（轮询）
     */
    private void refreshCabinetStatus() {
        if (pollDialog == null) {
            pollDialog = new LoadingDialog(this, "正在开柜，请稍等...");
        }
        if (!pollDialog.isShowing()) {
            pollDialog.show();
        }
        String userName = BaseApplication.getPreferences().getString("username", null);
        String password = BaseApplication.getPreferences().getString("password", null);
        // This uses the same endpoint as loadCabinetInfo, but the MARK_POLL_STATUS mark sends the
        // reply to the status check instead of the grid refill. The isShowing check reuses the
        // visible spinner on repeat polls.
        String url = LewaimaiApi.getQucanGuiInfo;
        SendRequestToServicer.sendRequest(
                NormalIDRequest.NormalIDRequest(userName, password, url, orderId),
                url, requestHandler, MARK_POLL_STATUS, this);
    }

    /**
     * 取消存餐
     */
    private void sendCancelCunCan(String reason) {
        if (cancelDialog == null) {
            cancelDialog = new LoadingDialog(this, "正在取消，请稍等...");
        }
        if (!cancelDialog.isShowing()) {
            cancelDialog.show();
        }
        String userName = BaseApplication.getPreferences().getString("username", null);
        String password = BaseApplication.getPreferences().getString("password", null);
        String url = LewaimaiApi.cancelCunCan;
        // This request is built with the reason variant of the request builder, so the text typed
        // in the cancel dialog goes along with the order id.
        SendRequestToServicer.sendRequest(
                NormalIDRequest.NormalIDResonRequest(userName, password, url, orderId, reason),
                url, requestHandler, MARK_CANCEL, this);
    }

    /**
     * 新增
     */
    private void sendAddQuCanGui() {
        if (addDialog == null) {
            addDialog = new LoadingDialog(this, "正在开柜，请稍等...");
        }
        if (!addDialog.isShowing()) {
            addDialog.show();
        }
        String userName = BaseApplication.getPreferences().getString("username", null);
        String password = BaseApplication.getPreferences().getString("password", null);
        // A reply that is not immediately "1" starts polling with pendingAction 3, whose success
        // path restarts the countdown just like the direct success.
        String url = LewaimaiApi.addQuCanGui;
        SendRequestToServicer.sendRequest(
                NormalIDRequest.NormalIDRequest(userName, password, url, orderId),
                url, requestHandler, MARK_ADD, this);
    }

    /**
     * 轮询任务
     */
    private Handler handler = new Handler();
    /**
     * Re-issues the status request. Each poll response schedules the next run, so only one request
     * is in flight per cycle; a run that comes due after the screen is destroyed ends the polling.
     */
    private Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            if (isDestroyed()) {
                return;
            }
            refreshCabinetStatus();
        }
    };

    /**
     * 临时开门的倒计时
     */
    private class TemporaryOpenCountdown extends CountDownTimer {

        public TemporaryOpenCountdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the minute runs out the button looks and behaves the same as after a successful
            // temporary open: grey and disabled.
            tv_linshi.setText("临时开门");
            tv_linshi.setTextColor(0xFF999999);
            tv_linshi.setEnabled(false);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so 42500 ms left shows "42s"; the orange
            // colour marks the button as active while time remains.
            tv_linshi.setText("临时开门 " + millisUntilFinished / 1000 + "s");
            tv_linshi.setTextColor(0xFFF89828);
        }
    }

    /**
     * 继续开柜
     */
    private void sendContinueOpen(String barCode) {
        if (continueDialog == null) {
            continueDialog = new LoadingDialog(this, "正在开柜，请稍等...");
        }
        if (!continueDialog.isShowing()) {
            continueDialog.show();
        }
        String userName = BaseApplication.getPreferences().getString("username", null);
        String password = BaseApplication.getPreferences().getString("password", null);
        String url = LewaimaiApi.addOrderContinue;
        // The scanned bar code and the current orderId are both sent; the reply carries the order
        // id that replaces orderId, and continueDialog is closed by onRequestComplete or the JSON
        // error callback.
        SendRequestToServicer.sendRequest(
                NormalIDRequest.NormalIDOrderRequest(userName, password, url, barCode, orderId),
                url, requestHandler, MARK_CONTINUE_OPEN, this);
    }
}
