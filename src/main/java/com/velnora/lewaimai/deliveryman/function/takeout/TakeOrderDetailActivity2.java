/*
 * Shows one delivery order to a courier and carries out the actions the courier takes on it.
 * onCreate reads the order id and stored credentials, then requestOrderDetail fetches the order.
 * Every server call goes through SendRequestToServicer with requestHandler and one of the mark
 * constants below. requestHandler.requestSuccess switches on that mark to parse the reply, redraw
 * the screen through renderOrderDetail, reload, or finish. Taps in onClick and in the popup and
 * dialog listeners start the actions. Cancelling a cabinet drop-off is confirmed by polling the
 * cabinet status every two seconds through delayHandler until the reply is judged finished.
 */
package com.velnora.lewaimai.deliveryman.function.takeout;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.function.qucangui.FixedStorageActivity;
import com.velnora.lewaimai.deliveryman.function.qucangui.QuCanGuiListActivity;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDOrderNoRequest;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDRequest;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDSRequest;
import com.velnora.lewaimai.deliveryman.javabean.OpenQuCanResponse;
import com.velnora.lewaimai.deliveryman.javabean.OrderCabinetInfoResponse;
import com.velnora.lewaimai.deliveryman.javabean.OrderDetailResponse2;
import com.velnora.lewaimai.deliveryman.javabean.OrderTransferRequest;
import com.velnora.lewaimai.deliveryman.javabean.PickUpRequest;
import com.velnora.lewaimai.deliveryman.javabean.RobbeRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.javabean.SetOrderFailedRequest;
import com.velnora.lewaimai.deliveryman.utils.CustomDialog;
import com.velnora.lewaimai.deliveryman.utils.DialogUtils;
import com.velnora.lewaimai.deliveryman.utils.GetNowLocation;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.StringUtils;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.utils.picutils.PhotoActivity;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Views are bound in initView and registered with this activity as their click listener, so every
 * tap lands in onClick. The screen is redrawn only from orderDetailResponse, which each
 * DETAIL_REQUEST reply replaces.
 */
public class TakeOrderDetailActivity2 extends BaseActivity {

    /**
     * Mark values sent with each request and handed back to requestHandler so it can tell replies
     * apart; they only need to differ from one another. DETAIL_REQUEST and COMPLETE_REQUEST also
     * serve as startActivityForResult codes, so onActivityResult reacts to them as well.
     */
    private static final int DETAIL_REQUEST = 1;
    private static final int COMPLETE_REQUEST = 2;
    private static final int FAIL_REQUEST = 3;
    private static final int TRANSFER_REQUEST = 44;
    private static final int ARRIVE_REQUEST = 4;
    private static final int PICKUP_REQUEST = 5;
    private static final int TRANSFER_FAIL_REQUEST = 6;
    private static final int RECEIVE_REQUEST = 7;
    private static final int ROB_REQUEST = 55;
    private static final int CANCEL_CUNCAN_REQUEST = 66;
    private static final int QUCAN_INFO_REQUEST = 99;

    /**
     * Mark for the hand-over submission sent from submitButton through submitJiaofuOrder; its
     * reply shows a toast and reloads the order.
     */
    private static final int JIAOFU_REQUEST = 100;


    private TextView timeText;
    private View rootView;
    private TextView shopNameText;
    private TextView shopAddressText;
    private TextView customerNameText;
    private TextView customerPhoneText;
    private TextView orderAddressText;
    private TextView orderNumText;
    private TextView shopPhoneText;
    private TextView totalPriceText;
    /**
     * Set from the "orderid" extra or from saved state, and sent with almost every order request.
     * While it is empty, onCreate never calls requestOrderDetail; while it is null,
     * requestOrderDetail sends nothing.
     */
    public String orderId;
    private ImageView fromTypeImage;
    private SharedPreferences prefs;
    private String username;
    private String password;
    private String orderType;
    private View backView;
    private View callShopPhoneView;
    private View callPhoneView;
    private View shopRouteView;
    private View orderRouteView;
    private View bottomButtonView;
    private LinearLayout orderItemContainer;
    private TextView restaurantNumberText;
    private LinearLayout transferFailLayout;
    private Button confirmButton;
    private LinearLayout contentLayout;
    private TextView deliveryNameText;
    private TextView deliveryPhoneText;
    private LinearLayout jiedanInfo1Layout;
    private LinearLayout jiedanInfo2Layout;
    private TextView jiedanTimeText;
    private TextView pickTimeText;
    private LinearLayout pickInfoLayout;
    private LinearLayout huoLayout;
    private Button grabButton;
    private TextView wantTimeText;
    private TextView completeLabelText;
    private TextView completeDateText;
    private LinearLayout completeLayout;
    private LinearLayout failedReasonLayout;
    private TextView failedReasonText;
    /**
     * Created in onCreate and used only to parse the detail reply; the other parses in this class
     * create their own Gson instances.
     */
    private Gson gson;
    /**
     * Parses complete_date for the customer-data masking in renderOrderDetail. Text not in the
     * yyyy-MM-dd HH:mm:ss form makes parse throw, and the surrounding catch then skips the masking
     * altogether.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private TextView pendingText;
    private LinearLayout memoLayout;
    private LinearLayout yusheLayout;
    private LinearLayout yusheInfoLayout;
    /**
     * Prefix joined to every image path the server sends. No separator is inserted, so each URL is
     * the two strings run together exactly.
     */
    private String imageBaseUrl = "http://images.example";
    /**
     * URLs of the exception photos, cleared at the start of each exception render and refilled in
     * display order. Tapping any photo serializes the whole list, so PhotoActivity can page
     * through all of them from the tapped index.
     */
    private ArrayList<String> exceptionImageUrls = new ArrayList<>();
    private TextView memoText;
    private LinearLayout memoImgLayout;
    private LinearLayout beizhuImgLayout;
    private TextView priceNameText;
    private LinearLayout deliveryFeeLayout;
    private TextView deliveryFeeText;
    private LinearLayout qucanLayout;
    private TextView qucanAddressText;
    private TextView qucanNameText;
    private TextView qucanCodeText;
    private TextView qucanStatusText;
    private TextView cancelCuncanText;
    private TextView reCuncanText;
    private Button cuncanButton;
    private LinearLayout cancelReasonLayout;
    private TextView cancelReasonText;
    private LinearLayout cancelTimeLayout;
    private TextView cancelTimeTypeText;
    private TextView cancelTimeText;
    private LinearLayout pNameLayout;
    private TextView pNameText;
    private LinearLayout selfLayout;
    private TextView selfAddressText;
    private TextView selfStationText;
    private TextView selfContactText;
    private TextView isTransferText;
    private TextView exceptionText;
    private Button moreButton;
    private TextView orderStatusText;
    private TextView transferingText;
    private ImageView transferImage;
    private TextView transferReasonText;
    private LinearLayout exceptionLayout;
    private TextView exceptionReasonText;
    private LinearLayout exceptionImgLayout;
    private ImageView exceptionImage1, exceptionImage2, exceptionImage3;
    private Button submitButton;
    private LinearLayout submitLayout;
    private TextView submitTimeText;
    private LoadingDialog loadingDialog;
    private LoadingDialog commitDialog;
    private LoadingDialog setDialog;
    private LoadingDialog cabinetDialog;
    private Dialog dialog;
    /**
     * Last parsed detail reply, assigned only in the DETAIL_REQUEST branch. onClick, showMorePopup
     * and the transfer dialog read its data field, so they expect a detail to have loaded first.
     */
    private OrderDetailResponse2 orderDetailResponse;
    private Button successButton;
    private TextView payTypeText;
    private ImageView cashOnDeliveryImage;
    /**
     * Receives every reply. Each callback gets the mark passed to sendRequest, which is how one
     * handler serves all the request kinds in this class.
     */
    private Handler requestHandler = new BaseHandler(this) {
        @Override
        public void onRequestComplete(Message msg) {
            super.onRequestComplete(msg);
            dismissSettingDialog();

        }
        @Override
        public void onRequestError(Message msg) {
            try {
                if(loadingDialog != null && loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                if(commitDialog != null && commitDialog.isShowing()){
                    commitDialog.dismiss();
                }
                if(setDialog != null && setDialog.isShowing()){
                    setDialog.dismiss();
                }
                if(cabinetDialog != null && cabinetDialog.isShowing()){
                    cabinetDialog.dismiss();
                }
            } catch (Exception e){

            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            try{
                if(loadingDialog != null && loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                if(commitDialog != null && commitDialog.isShowing()){
                    commitDialog.dismiss();
                }
                if(setDialog != null && setDialog.isShowing()){
                    setDialog.dismiss();
                }
                if(cabinetDialog != null && cabinetDialog.isShowing()){
                    cabinetDialog.dismiss();
                }
                switch (mark) {
                    case FAIL_REQUEST:
                    case TRANSFER_REQUEST:
                        String errmessage = jsonObj.getString("errmsg");
                        showFailDialog(errmessage);
                        break;
                    default:
                        break;
                }
            }catch(Exception e){
                System.out.println("测试错误："+e.toString());
            }
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            try {
                if(loadingDialog != null && loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                if(commitDialog != null && commitDialog.isShowing()){
                    commitDialog.dismiss();
                }
                if(setDialog != null && setDialog.isShowing()){
                    setDialog.dismiss();
                }
                if(cabinetDialog != null && cabinetDialog.isShowing()){
                    cabinetDialog.dismiss();
                }
            } catch (Exception e){

            }

            startActivity(new Intent(TakeOrderDetailActivity2.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case DETAIL_REQUEST:// 详情
                    try {
                        if(loadingDialog != null && loadingDialog.isShowing()){
                            loadingDialog.dismiss();
                        }
                    } catch (Exception e){

                    }
                    // The JSONObject is turned back into text and parsed with Gson. A null result
                    // returns early and leaves whatever the screen showed before.
                    orderDetailResponse = gson.fromJson(jsonObj.toString(), OrderDetailResponse2.class);
                    if (orderDetailResponse == null) {
                        return;
                    }
                    renderOrderDetail();
                    break;

                // Completion succeeded: two refresh flags are set in shared preferences and the
                // screen closes. This class writes these flags but never reads them.
                case COMPLETE_REQUEST:
                    try {
                        if(commitDialog != null && commitDialog.isShowing()){
                            commitDialog.dismiss();
                        }
                    } catch (Exception e){

                    }
                    UIUtils.showToastSafe("操作成功！");
                    prefs.edit().putBoolean("TakeOutorderSUrefresh", true).apply();
                    prefs.edit().putBoolean("TakeOutorderHBrefresh", true).apply();
                    finish();
                    break;
                // This mark is shared by submitCancelReason and submitOrderFailed, so both
                // outcomes close setDialog, set the same two flags and finish.
                case FAIL_REQUEST:
                    try {
                        if(setDialog != null && setDialog.isShowing()){
                            setDialog.dismiss();
                        }
                    } catch (Exception e){

                    }
                    UIUtils.showToastSafe("操作成功！");
                    prefs.edit().putBoolean("TakeOutorderFArefresh", true).apply();
                    prefs.edit().putBoolean("TakeOutorderHBrefresh", true).apply();
                    finish();
                    break;
                // Arrival uses the same flags and also closes the screen. Its spinner is
                // settingDialog, which onRequestComplete dismisses, so the setDialog check here
                // normally finds nothing showing.
                case ARRIVE_REQUEST:
                    if(setDialog != null && setDialog.isShowing()){
                        setDialog.dismiss();
                    }
                    UIUtils.showToastSafe("操作成功！");
                    prefs.edit().putBoolean("TakeOutorderFArefresh", true).apply();
                    prefs.edit().putBoolean("TakeOutorderHBrefresh", true).apply();
                    finish();
                    break;
                // Pick-up keeps the courier on this order, so the detail is reloaded to show the
                // next status and button label instead of finishing.
                case PICKUP_REQUEST:
                    UIUtils.showToastSafe("取货成功！");
                    requestOrderDetail();
                    break;
                case TRANSFER_FAIL_REQUEST:
                    UIUtils.showToastSafe("操作成功！");
                    prefs.edit().putBoolean("TakeOutorderHBrefresh", true).apply();
                    requestOrderDetail();
                    break;
                // Confirming receipt sets orderType to "1", which is otherwise only set from the
                // intent, then reloads so the buttons follow the new delivery state.
                case RECEIVE_REQUEST:
                    UIUtils.showToastSafe("确认收到！");
                    orderType = "1";
                    requestOrderDetail();
                    break;
                // A transfer request leaves via onBackPressed rather than finish, after flagging
                // the list for refresh.
                case TRANSFER_REQUEST:
                    UIUtils.showToastSafe("转单操作成功！");
                    prefs.edit().putBoolean("TakeOutorderHBrefresh", true).apply();
                    onBackPressed();
                    break;
                case ROB_REQUEST:
                    UIUtils.showToastSafe("抢单成功！");
                    requestOrderDetail();
                    break;
                // A cancel reply with is_success "1" is final. Any other value starts
                // queryCabinetStatus, which keeps polling the cabinet until the cells report an
                // outcome.
                case CANCEL_CUNCAN_REQUEST:
                    OpenQuCanResponse openQuCanResponse = new Gson().fromJson(jsonObj.toString(), OpenQuCanResponse.class);
                    if (openQuCanResponse.data.is_success.equals("1")) {
                        UIUtils.showToastSafe("取消成功！");
                        requestOrderDetail();
                    } else {
                        queryCabinetStatus();
                    }
                    break;
                // A null or empty cell list means the cabinet has not reported yet, so another
                // poll is posted 2000 ms later and the cabinet spinner stays up.
                case QUCAN_INFO_REQUEST:
                    OrderCabinetInfoResponse response = new Gson().fromJson(jsonObj.toString(), OrderCabinetInfoResponse.class);
                    ArrayList<OrderCabinetInfoResponse.CellInfo> cell_status = response.data.cell_status;
                    if (cell_status == null) {
                        delayHandler.postDelayed(cabinetPollTask, 2000);
                        return;
                    }
                    if (cell_status.size() > 0) {
                        boolean isOpenSuccess = true;
                        boolean isFinish = true;
                        // The scan stops at the first cell still at "0" or "1" (not finished) or
                        // at "2" (failed). For example, ["1","2"] stops at the first cell, so it
                        // is unfinished and polled again. ["2","1"] stops at the first cell as a
                        // failure with isFinish still true, so the failure toast appears.
                        for (int i = 0; i < response.data.cell_status.size(); i++) {
                            // 0/1 still in progress, 2 failed
                            if (response.data.cell_status.get(i).status.equals("0") || response.data.cell_status.get(i).status.equals("1")) {
                                isFinish = false;
                                break;
                            }
                            if (response.data.cell_status.get(i).status.equals("2")) {
                                isOpenSuccess = false;
                                break;
                            }
                        }


                        // Only a finished scan closes the cabinet spinner. Success reloads the
                        // order; failure just shows a retry toast and leaves the screen as it was.
                        if (isFinish) {
                            if (cabinetDialog != null && cabinetDialog.isShowing()) {
                                cabinetDialog.dismiss();
                            }
                            if (!isOpenSuccess) {
                                UIUtils.showToastSafe("取消失败，请重试！");
                            } else {
                                UIUtils.showToastSafe("取消成功！");
                                requestOrderDetail();
                            }
                        } else {
                            delayHandler.postDelayed(cabinetPollTask, 2000);
                        }
                    } else {
                        delayHandler.postDelayed(cabinetPollTask, 2000);
                    }
                    break;
                case JIAOFU_REQUEST:
                    UIUtils.showToastSafe("交付成功！");
                    requestOrderDetail();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            try {
                if(loadingDialog != null && loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                if(commitDialog != null && commitDialog.isShowing()){
                    commitDialog.dismiss();
                }
                if(setDialog != null && setDialog.isShowing()){
                    setDialog.dismiss();
                }
                if(cabinetDialog != null && cabinetDialog.isShowing()){
                    cabinetDialog.dismiss();
                }
            } catch (Exception e1){

            }
            try {
                Bundle bundle = msg.getData();
                CrashReport.putUserData(TakeOrderDetailActivity2.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(TakeOrderDetailActivity2.this, "url", bundle.getString("url"));
                CrashReport.putUserData(TakeOrderDetailActivity2.this, "content", msg.obj + "");
                CrashReport.putUserData(TakeOrderDetailActivity2.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1){

            }

        }
    };
    private DecimalFormat priceFormat;

    public String takeOrderNo;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity. It is used only to delay cabinetPollTask.
     */
    private Handler delayHandler = new Handler();
    /**
     * Each run sends one cabinet status query. The reply decides whether to post the next run, so
     * only one poll is pending at a time. onDestroy removes pending runs, and isFinishing stops a
     * run that fires while the screen closes.
     */
    private Runnable cabinetPollTask = new Runnable() {
        @Override
        public void run() {
            if (isFinishing()) {
                return;
            }
            queryCabinetStatus();

        }
    };
    /**
     * The last number handed to callPhone. It is kept so that onRequestPermissionsResult can dial
     * again after the user grants the call permission.
     */
    private String callNumber = "";


    /**
     * Turns an extension separator into ",," before dialing. For example "555_12" becomes
     * "555,,12". Only the first separator kind found is replaced, checked in the order underscore,
     * comma, then the "转" character. An empty number shows a toast and dials nothing.
     */
    private void setCallNumber(String phone){
        if(TextUtils.isEmpty(phone)){
            UIUtils.showToastSafe("当前号码为空了");
            return;
        }
        if(phone.contains("_")){
            phone = phone.replace("_",",,");
        } else if(phone.contains(",")){
            phone = phone.replace(",",",,");
        } else if(phone.contains("转")){
            phone = phone.replace("转",",,");
        }
        callNumber = phone;

        callPhone(phone);
    }


    /**
     * Reloads username and password from preferences only while password is empty. The defaults
     * here are null, whereas onCreate uses "".
     */
    private void loadCredentials() {
        if (TextUtils.isEmpty(this.password)) {
            prefs = BaseApplication.getPreferences();
            this.username = prefs.getString("username", null);
            this.password = prefs.getString("password", null);
        }
    }

    /**
     * Safe to call when the dialog was never created or is already closed.
     */
    private void dismissSettingDialog() {
        if (this.settingDialog != null && this.settingDialog.isShowing()) {
            this.settingDialog.dismiss();
        }
    }


    /**
     * Each call shows a new loading dialog, skipped while finishing so no window is added to a
     * closing activity, and asks for the detail by orderId and takeOrderNo; onCreate turns a
     * missing takeOrderNo into "". Any exception is swallowed, so a failed send leaves the screen
     * unchanged.
     */
    private void requestOrderDetail() {
        try {
            if (orderId != null) {
                if (!isFinishing()) {
                    loadingDialog = new LoadingDialog(this, "正在加载，请稍等...");
                    loadingDialog.show();
                }
                SendRequestToServicer.sendRequest(NormalIDOrderNoRequest.NormalIDOrderNoRequest(username, password,
                        LewaimaiApi.Tongcheng_Detail, orderId, takeOrderNo), LewaimaiApi.Tongcheng_Detail, requestHandler,
                        DETAIL_REQUEST, this);
            }
        } catch (Exception e){

        }

    }

    /**
     * No spinner is shown here; the RECEIVE_REQUEST reply shows a toast and reloads the detail.
     */
    private void confirmReceived() {
        SendRequestToServicer.sendRequest(PickUpRequest.recevieRequest(username, password, LewaimaiApi.Tongcheng_Recevied,
                orderId), LewaimaiApi.Tongcheng_Recevied, requestHandler, RECEIVE_REQUEST, this);
    }

    /**
     * Opens the shared spinner, then waits for a location fix before sending. The request takes
     * longitude before latitude, unlike submitOrderSuccess. If the fix fails, the spinner closes
     * here; otherwise onRequestComplete closes it.
     */
    private void reportArrival() {
        showSettingDialog();
        GetNowLocation.getInstance(TakeOrderDetailActivity2.this).getLocation(new GetNowLocation.GetLocationListener() {
            @Override
            public void location(String lat, String lng) {
                SendRequestToServicer.sendRequest(PickUpRequest.PickUpRequest(username, password,
                        LewaimaiApi.Tongcheng_Arrive, orderId, lng, lat), LewaimaiApi.Tongcheng_Arrive, requestHandler,
                        ARRIVE_REQUEST, TakeOrderDetailActivity2.this);
            }

            @Override
            public void fail(String message) {
                dismissSettingDialog();
                UIUtils.showToastSafe(message);
            }
        });

    }

    /**
     * Sends the courier's cancel reason to the cancel endpoint. The reply arrives under
     * FAIL_REQUEST, the same mark as submitOrderFailed, so both share one success path that closes
     * the screen.
     */
    private void submitCancelReason(String reason) {
        try{
            setDialog = new LoadingDialog(this, "正在设置，请稍等…");
            setDialog.show();
            SendRequestToServicer.sendRequest(SetOrderFailedRequest.SetOrderCancelRequest(username, password,
                    LewaimaiApi.setOrderCancelFail, orderId, reason), LewaimaiApi.setOrderCancelFail, requestHandler,
                    FAIL_REQUEST, this);

        }catch(Exception e){

        }

    }

    /**
     * Same flow as submitCancelReason but against the failure endpoint. The reason must already be
     * non-empty; showFailReasonDialog checks that.
     */
    private void submitOrderFailed(String reason) {
        try{
            setDialog = new LoadingDialog(this, "正在设置，请稍等…");
            setDialog.show();
            SendRequestToServicer.sendRequest(SetOrderFailedRequest.SetOrderFailedRequest(username, password,
                    LewaimaiApi.Tongcheng_set_Fail, orderId, reason), LewaimaiApi.Tongcheng_set_Fail, requestHandler,
                    FAIL_REQUEST, this);

        }catch(Exception e){

        }

    }

    /**
     * Marks the order delivered with the courier's current position, latitude first. A location
     * failure closes the spinner and shows the message without sending anything.
     */
    private void submitOrderSuccess() {
        try{
            showSettingDialog();
            GetNowLocation.getInstance(TakeOrderDetailActivity2.this).getLocation(new GetNowLocation.GetLocationListener() {
                @Override
                public void location(String lat, String lng) {
                    SendRequestToServicer.sendRequest(NormalIDSRequest.NormalIDSRequest(username, password,
                            LewaimaiApi.Tongcheng_set_Suc, orderId, lat, lng), LewaimaiApi.Tongcheng_set_Suc,
                            requestHandler, COMPLETE_REQUEST, TakeOrderDetailActivity2.this);
                }

                @Override
                public void fail(String message) {
                    dismissSettingDialog();
                    UIUtils.showToastSafe(message);
                }
            });

        }catch(Exception e){

        }

    }

    /**
     * 渲染界面
     */
    private void renderOrderDetail() {
        // The data block is cached in orderInfo for onClick's call and route buttons. A reply
        // without data returns before any view changes.
        orderInfo = orderDetailResponse.data;
        if(orderInfo==null){
            return;
        }
        if (orderInfo.order_date != null) {
            timeText.setText(orderInfo.order_date);
        }


        // order_item arrives as a JSON string inside data and is parsed a second time into a list.
        // The container is emptied first so a reload does not append a second copy of the items.
        ArrayList<OrderDetailResponse2.OrderDetailInfo.OrderItem> mList = new Gson().fromJson(orderDetailResponse.data.order_item, new TypeToken<ArrayList<OrderDetailResponse2.OrderDetailInfo.OrderItem>>() {
        }.getType());
        orderItemContainer.removeAllViews();
        // Collects each distinct non-empty pocket_id. For ids "1","2","1" the list becomes
        // ["1","2"]. With no ids at all, "1" is added, which sends the order down the single-list
        // branch.
        ArrayList<String> mData = new ArrayList<>();
        for(int i=0;i<mList.size();i++){
            if(!TextUtils.isEmpty(mList.get(i).pocket_id)){
                if(!mData.contains(mList.get(i).pocket_id)){
                    mData.add(mList.get(i).pocket_id);
                }
            }
        }
        if(mData.size()==0){
            mData.add("1");
        }
        // With several pockets, heading j reads "口袋" plus j+1, and under it go the items whose
        // pocket_id equals j+1 as text. Grouping therefore expects pocket ids counting up from
        // "1".
        if(mData.size()>1){
            for(int j=0;j<mData.size();j++){
                View viewLabel = UIUtils.inflate(R.layout.item_pocket2);
                TextView tv_pocket_name = (TextView) viewLabel.findViewById(R.id.tv_pocket_name);

                tv_pocket_name.setText("口袋"+(j+1));

                orderItemContainer.addView(viewLabel);
                for(int k=0;k<mList.size();k++){

                    if(mList.get(k).pocket_id.equals((j+1)+"")){
                        OrderDetailResponse2.OrderDetailInfo.OrderItem orderItem = mList.get(k);
                        View itemLayout = View.inflate(TakeOrderDetailActivity2.this, R.layout.itme_order_detail2, null);
                        TextView foodNameText = (TextView) itemLayout.findViewById(R.id.tv_food_name);
                        foodNameText.setText(orderItem.name);
                        TextView tv_unit = (TextView) itemLayout.findViewById(R.id.tv_unit);
                        TextView tv_number = (TextView) itemLayout.findViewById(R.id.tv_number);
                        // With a price the unit line reads price plus "元/" plus unit, for example
                        // "12元/份", and the count shows as "x2". Without a price, the count and
                        // unit merge into one line such as "x2份" and the count view is hidden.
                        if(!TextUtils.isEmpty(orderItem.price)) {
                            if(!TextUtils.isEmpty(orderItem.unit)){
                                tv_unit.setText(orderItem.price + "元/" + orderItem.unit);
                            } else {
                                tv_unit.setText(orderItem.price + "元");
                            }
                            tv_number.setText("x" + orderItem.num);
                        } else {
                            tv_unit.setVisibility(View.VISIBLE);
                            tv_unit.setText("x" + orderItem.num + orderItem.unit);
                            tv_number.setVisibility(View.GONE);
                        }

                        orderItemContainer.addView(itemLayout);
                    }
                }
            }
        } else {
            // One pocket or none: every item is listed in server order with no headings, formatted
            // the same way as in the pocket branch.
            for (int i = 0; i < mList.size(); i++) {
                OrderDetailResponse2.OrderDetailInfo.OrderItem orderItem = mList.get(i);
                View itemLayout = View.inflate(TakeOrderDetailActivity2.this, R.layout.itme_order_detail2, null);
                TextView foodNameText = (TextView) itemLayout.findViewById(R.id.tv_food_name);
                foodNameText.setText(orderItem.name);
                TextView tv_unit = (TextView) itemLayout.findViewById(R.id.tv_unit);
                TextView tv_number = (TextView) itemLayout.findViewById(R.id.tv_number);

                if(!TextUtils.isEmpty(orderItem.price)) {
                    if(!TextUtils.isEmpty(orderItem.unit)){
                        tv_unit.setText(orderItem.price + "元/" + orderItem.unit);
                    } else {
                        tv_unit.setText(orderItem.price + "元");
                    }
                    tv_number.setText("x" + orderItem.num);
                } else {
                    tv_unit.setVisibility(View.VISIBLE);
                    tv_unit.setText("x" + orderItem.num + orderItem.unit);
                    tv_number.setVisibility(View.GONE);
                }





                orderItemContainer.addView(itemLayout);
            }
        }


        payTypeText.setText(orderDetailResponse.data.pay_type);

        shopNameText.setText(orderDetailResponse.data.shop_name);
        shopAddressText.setText(orderDetailResponse.data.shop_address);

        customerNameText.setText(orderDetailResponse.data.customer_name);

        wantTimeText.setText(orderDetailResponse.data.delivery_date);

        memoText.setText(orderDetailResponse.data.memo);
        // The image area is hidden and emptied on every render, so a reload whose order has no
        // remark images shows none.
        memoImgLayout.setVisibility(View.GONE);
        beizhuImgLayout.removeAllViews();
        if (!TextUtils.isEmpty(orderDetailResponse.data.remarks_images)) {
            memoImgLayout.setVisibility(View.VISIBLE);
            String[] imgs;
            // A semicolon takes priority as separator. "a;b,c" splits into "a" and "b,c", "a,b"
            // into two paths, and text with neither is one path.
            if (orderDetailResponse.data.remarks_images.contains(";") || orderDetailResponse.data.remarks_images.contains(",")) {
                if (orderDetailResponse.data.remarks_images.contains(";")) {
                    imgs = orderDetailResponse.data.remarks_images.split(";");
                } else {
                    imgs = orderDetailResponse.data.remarks_images.split(",");
                }
            } else {
                imgs = new String[1];
                imgs[0] = orderDetailResponse.data.remarks_images;
            }


            // imgUrls is built in the same order as the paths and captured by every click listener
            // below, so each tap sends the full list.
            ArrayList<String> imgUrls = new ArrayList<>();
            imgUrls.clear();
            ArrayList<ImageView> ivs = new ArrayList<>();

            // four images per line
            for (int i = 0; i < imgs.length; i += 4) {
                View line = UIUtils.inflate(R.layout.item_beizhu_line);
                LinearLayout line_layout = (LinearLayout) line.findViewById(R.id.ll_beizhu);
                View item1 = UIUtils.inflate(R.layout.item_beizhu_img);
                ImageView item1_iv = (ImageView) item1.findViewById(R.id.iv_img);
                line_layout.addView(item1);
                ivs.add(item1_iv);
                imgUrls.add(imageBaseUrl + imgs[i]);

                if (i + 1 < imgs.length) {
                    View item2 = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView item2_iv = (ImageView) item2.findViewById(R.id.iv_img);
                    line_layout.addView(item2);
                    ivs.add(item2_iv);
                    imgUrls.add(imageBaseUrl + imgs[i + 1]);
                }

                if (i + 2 < imgs.length) {
                    View item3 = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView item3_iv = (ImageView) item3.findViewById(R.id.iv_img);
                    line_layout.addView(item3);
                    ivs.add(item3_iv);
                    imgUrls.add(imageBaseUrl + imgs[i + 2]);
                }

                if (i + 3 < imgs.length) {
                    View item4 = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView item4_iv = (ImageView) item4.findViewById(R.id.iv_img);
                    line_layout.addView(item4);
                    ivs.add(item4_iv);
                    imgUrls.add(imageBaseUrl + imgs[i + 3]);
                }

                beizhuImgLayout.addView(line);
            }


            // Because exactly one view was added per path in order, ivs index i matches imgs[i].
            // The index stored as the tag becomes the "ID" extra, so PhotoActivity opens at the
            // tapped image.
            for (int i = 0; i < imgs.length; i++) {
                Picasso.with(TakeOrderDetailActivity2.this).load(imageBaseUrl + imgs[i]).into(ivs.get(i));
                ivs.get(i).setTag(i);
                ivs.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TakeOrderDetailActivity2.this, PhotoActivity.class);
                        intent.putExtra("imgs", new Gson().toJson(imgUrls));
                        intent.putExtra("ID", (int) v.getTag());
                        TakeOrderDetailActivity2.this.startActivity(intent);
                    }
                });

            }

        }


        // These locals start as the raw values; the phone rules and the masking below may rewrite
        // them, and the final line joins them into customerNameText.
        String customer_name = orderDetailResponse.data.customer_name;
        String phone = orderDetailResponse.data.phone;
        deliveryFeeLayout.setVisibility(View.GONE);
        // The fee row appears only when is_app_show_delivery_fee is exactly "1"; it is hidden
        // first so a reload can turn it off.
        if (!TextUtils.isEmpty(orderDetailResponse.data.is_app_show_delivery_fee) && orderDetailResponse.data.is_app_show_delivery_fee.equals("1")) {
            deliveryFeeLayout.setVisibility(View.VISIBLE);
            deliveryFeeText.setText(orderDetailResponse.data.delivery_fee + "元");
        }

        // An empty memo hides the memo block, but remark images bring it back, so images show even
        // without memo text.
        if (TextUtils.isEmpty(orderDetailResponse.data.memo)) {
            memoLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(orderDetailResponse.data.remarks_images)) {
            memoLayout.setVisibility(View.VISIBLE);
        }


        // Without an extension the raw phone is shown, replaced by the StringUtils.settingphone
        // form for status "3", or when a transfer is open ("1") and the transferring courier is
        // someone else. With an extension the same rules apply to the number before "转", with the
        // extension appended unchanged.
        if (TextUtils.isEmpty(orderDetailResponse.data.phone_ext)) {
            customerPhoneText.setText(orderDetailResponse.data.phone);
            if (orderDetailResponse.data.order_status.equals("3")) {
                customerPhoneText.setText(StringUtils.settingphone(orderDetailResponse.data.phone));
                phone = StringUtils.settingphone(orderDetailResponse.data.phone);
            } else if (orderDetailResponse.data.transfer_status.equals("1") && !TextUtils.isEmpty(orderDetailResponse.data.courier_id)) {
                if (!orderDetailResponse.data.courier_id.equals(orderDetailResponse.data.self_courier_id)) {
                    customerPhoneText.setText(StringUtils.settingphone(orderDetailResponse.data.phone));
                    phone = StringUtils.settingphone(orderDetailResponse.data.phone);
                }

            }
        } else {
            customerPhoneText.setText(orderDetailResponse.data.phone + "转" + orderDetailResponse.data.phone_ext);
            phone = orderDetailResponse.data.phone + "转" + orderDetailResponse.data.phone_ext;

            if (orderDetailResponse.data.order_status.equals("3")) {
                customerPhoneText.setText(StringUtils.settingphone(orderDetailResponse.data.phone) + "转" + orderDetailResponse.data.phone_ext);
                phone = StringUtils.settingphone(orderDetailResponse.data.phone) + "转" + orderDetailResponse.data.phone_ext;
            } else if (orderDetailResponse.data.transfer_status.equals("1") && !TextUtils.isEmpty(orderDetailResponse.data.courier_id)) {
                if (!orderDetailResponse.data.courier_id.equals(orderDetailResponse.data.self_courier_id)) {
                    customerPhoneText.setText(StringUtils.settingphone(orderDetailResponse.data.phone) + "转" + orderDetailResponse.data.phone_ext);
                    phone = StringUtils.settingphone(orderDetailResponse.data.phone) + "转" + orderDetailResponse.data.phone_ext;
                }

            }
        }

        // The privacy number replaces only the displayed phone text, and not for status "3". The
        // local phone keeps its value, so the name line written at the end still uses it.
        if (!TextUtils.isEmpty(orderDetailResponse.data.is_show_privacy_phone) && orderDetailResponse.data.is_show_privacy_phone.equals("1")) {
            if (!TextUtils.isEmpty(orderDetailResponse.data.privacy_phone)) {
                if (!orderDetailResponse.data.order_status.equals("3")) {
                    customerPhoneText.setText(orderDetailResponse.data.privacy_phone);
                }
            }
        }

        orderAddressText.setText(orderDetailResponse.data.address);
        orderNumText.setText(orderDetailResponse.data.order_num);
        // A pay_type containing the cash-on-delivery label turns the amount red under a receivable
        // caption. Any other non-empty pay_type uses the order-amount caption in dark grey. An
        // empty pay_type hides the amount row and its icon.
        if (!TextUtils.isEmpty(orderDetailResponse.data.pay_type)) {
            if (orderDetailResponse.data.pay_type.contains("货到付款")) {
                huoLayout.setVisibility(View.VISIBLE);
                cashOnDeliveryImage.setVisibility(View.VISIBLE);
                priceNameText.setText("应收金额");
                totalPriceText.setTextColor(Color.RED);
                cashOnDeliveryImage.setImageResource(R.mipmap.icon_huodaofukuan);
            }else{
                huoLayout.setVisibility(View.VISIBLE);
                priceNameText.setText("订单金额");
                cashOnDeliveryImage.setVisibility(View.VISIBLE);
                cashOnDeliveryImage.setImageResource(R.mipmap.yiwancheng);
                totalPriceText.setTextColor(Color.parseColor("#333333"));
            }
        }else {
            huoLayout.setVisibility(View.GONE);
            cashOnDeliveryImage.setVisibility(View.GONE);
        }
        shopPhoneText.setText(orderDetailResponse.data.shop_phone);
        // The price must be numeric text. A value equal to zero, such as "0" or "0.00", hides the
        // amount row even if pay_type showed it above.
        if(Double.parseDouble(orderDetailResponse.data.price)!=0){
            totalPriceText.setText("¥"+orderDetailResponse.data.price);
        }else{
            huoLayout.setVisibility(View.GONE);
            cashOnDeliveryImage.setVisibility(View.GONE);
        }
        deliveryNameText.setText(orderDetailResponse.data.courier_name + " " + orderDetailResponse.data.courier_phone);
        jiedanTimeText.setText(orderDetailResponse.data.courier_time);
        pickTimeText.setText(orderDetailResponse.data.pickup_time);

        // Abnormal orders hide the more-actions button, so transfer, cancel and the exception
        // report cannot be opened from this screen.
        if (!TextUtils.isEmpty(orderDetailResponse.data.is_abnormal) && orderDetailResponse.data.is_abnormal.equals("1")) {
            moreButton.setVisibility(View.GONE);
            exceptionText.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(orderDetailResponse.data.unusual_type)) {
                String remarks;
                // unusual_type picks a fixed reason label; any code outside "1" to "6" gives an
                // empty label. The free-text unusual_reason is appended directly after the label.
                switch (orderDetailResponse.data.unusual_type) {
                    case "1":
                        remarks = "联系不上顾客";
                        break;
                    case "2":
                        remarks = "顾客拒收";
                        break;
                    case "3":
                        remarks = "顾客修改地址";
                        break;
                    case "4":
                        remarks = "顾客定位不准";
                        break;
                    case "5":
                        remarks = "商户位置不准";
                        break;
                    case "6":
                        remarks = "封路/配送区域无法进入";
                        break;
                    default:
                        remarks = "";
                        break;
                }

                if (!TextUtils.isEmpty(orderDetailResponse.data.unusual_reason)) {
                    String reason = remarks + orderDetailResponse.data.unusual_reason;
                    exceptionReasonText.setText(reason);
                } else {
                    exceptionReasonText.setText(remarks);
                }

                exceptionLayout.setVisibility(View.VISIBLE);
                // The shared URL list is cleared before refilling, so URLs from an earlier render
                // are never sent along.
                exceptionImageUrls.clear();
                if (!TextUtils.isEmpty(orderDetailResponse.data.unusual_images)) {
                    exceptionImgLayout.setVisibility(View.VISIBLE);
                    System.out.println("测试imgs:" + orderDetailResponse.data.unusual_images);
                    // With semicolons, exactly two paths fill two views, and three or more fill
                    // the first three, ignoring the rest. Each view's listener opens the viewer at
                    // its own index over the shared list.
                    if (orderDetailResponse.data.unusual_images.contains(";")) {
                        String[] imgs = orderDetailResponse.data.unusual_images.split(";");
                        System.out.println("测试imgs:" + imgs.length);
                        if (imgs.length == 2) {
                            exceptionImage1.setVisibility(View.VISIBLE);
                            exceptionImage2.setVisibility(View.VISIBLE);
                            exceptionImage3.setVisibility(View.GONE);
                            Picasso.with(TakeOrderDetailActivity2.this).load(imageBaseUrl + imgs[0]).into(exceptionImage1);
                            Picasso.with(TakeOrderDetailActivity2.this).load(imageBaseUrl + imgs[1]).into(exceptionImage2);
                            exceptionImageUrls.add(imageBaseUrl + imgs[0]);
                            exceptionImageUrls.add(imageBaseUrl + imgs[1]);
                            exceptionImage1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(TakeOrderDetailActivity2.this, PhotoActivity.class);
                                    intent.putExtra("imgs", JSON.toJSONString(exceptionImageUrls));
                                    intent.putExtra("ID", 0);
                                    TakeOrderDetailActivity2.this.startActivity(intent);
                                }
                            });

                            exceptionImage2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(TakeOrderDetailActivity2.this, PhotoActivity.class);
                                    intent.putExtra("imgs", JSON.toJSONString(exceptionImageUrls));
                                    intent.putExtra("ID", 1);
                                    TakeOrderDetailActivity2.this.startActivity(intent);
                                }
                            });
                        }
                        if (imgs.length >= 3) {
                            exceptionImage1.setVisibility(View.VISIBLE);
                            exceptionImage2.setVisibility(View.VISIBLE);
                            exceptionImage3.setVisibility(View.VISIBLE);
                            Picasso.with(TakeOrderDetailActivity2.this).load(imageBaseUrl + imgs[0]).into(exceptionImage1);
                            Picasso.with(TakeOrderDetailActivity2.this).load(imageBaseUrl + imgs[1]).into(exceptionImage2);
                            Picasso.with(TakeOrderDetailActivity2.this).load(imageBaseUrl + imgs[2]).into(exceptionImage3);
                            exceptionImageUrls.add(imageBaseUrl + imgs[0]);
                            exceptionImageUrls.add(imageBaseUrl + imgs[1]);
                            exceptionImageUrls.add(imageBaseUrl + imgs[2]);

                            exceptionImage1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(TakeOrderDetailActivity2.this, PhotoActivity.class);
                                    intent.putExtra("imgs", JSON.toJSONString(exceptionImageUrls));
                                    intent.putExtra("ID", 0);
                                    TakeOrderDetailActivity2.this.startActivity(intent);
                                }
                            });

                            exceptionImage2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(TakeOrderDetailActivity2.this, PhotoActivity.class);
                                    intent.putExtra("imgs", JSON.toJSONString(exceptionImageUrls));
                                    intent.putExtra("ID", 1);
                                    TakeOrderDetailActivity2.this.startActivity(intent);
                                }
                            });

                            exceptionImage3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(TakeOrderDetailActivity2.this, PhotoActivity.class);
                                    intent.putExtra("imgs", JSON.toJSONString(exceptionImageUrls));
                                    intent.putExtra("ID", 2);
                                    TakeOrderDetailActivity2.this.startActivity(intent);
                                }
                            });
                        }


                    } else {
                        // Text without a semicolon is treated as one path shown in the first view.
                        // Its listener builds a one-item list on each tap instead of using the
                        // shared list.
                        Picasso.with(TakeOrderDetailActivity2.this).load(imageBaseUrl + orderDetailResponse.data.unusual_images).into(exceptionImage1);
                        exceptionImage1.setVisibility(View.VISIBLE);
                        exceptionImage2.setVisibility(View.GONE);
                        exceptionImage3.setVisibility(View.GONE);
                        exceptionImage1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArrayList<String> imgUrls = new ArrayList<>();
                                imgUrls.add(imageBaseUrl + orderDetailResponse.data.unusual_images);
                                Intent intent = new Intent(TakeOrderDetailActivity2.this, PhotoActivity.class);
                                intent.putExtra("imgs", JSON.toJSONString(imgUrls));
                                intent.putExtra("ID", 0);
                                TakeOrderDetailActivity2.this.startActivity(intent);
                            }
                        });

                    }


                } else {
                    exceptionImgLayout.setVisibility(View.GONE);
                }
            }
        }

        // Each extra field shows as "name:value", or just its name when the value is empty. The
        // block hides when the list is null or empty.
        ArrayList<OrderDetailResponse2.OrderDetailInfo.Fild> fields = orderDetailResponse.data.order_field;
        if (fields == null) {
            yusheLayout.setVisibility(View.GONE);
        } else {
            if (fields.size() == 0) {
                yusheLayout.setVisibility(View.GONE);
            } else {
                yusheLayout.setVisibility(View.VISIBLE);
                yusheInfoLayout.removeAllViews();
                for (int i = 0; i < orderDetailResponse.data.order_field.size(); i++) {
                    OrderDetailResponse2.OrderDetailInfo.Fild fild = orderDetailResponse.data.order_field.get(i);
                    View itemLayout = View.inflate(TakeOrderDetailActivity2.this, R.layout.itme_order_detail3, null);
                    TextView foodNameText = (TextView) itemLayout.findViewById(R.id.tv_info);

                    if (TextUtils.isEmpty(fild.value)) {
                        foodNameText.setText(fild.name);
                    } else {
                        foodNameText.setText(fild.name + ":" + fild.value);
                    }

                    yusheInfoLayout.addView(itemLayout);

                }

            }
        }


        // 外卖来源
        if (orderDetailResponse.data.from_type.contains("美团")) {
            fromTypeImage.setImageResource(R.mipmap.meituan);
        } else if (orderDetailResponse.data.from_type.contains("饿了么")) {
            fromTypeImage.setImageResource(R.mipmap.eleme);
        } else if (orderDetailResponse.data.from_type.contains("乐外卖") || orderDetailResponse.data.from_type.contains("后台新建")) {
            fromTypeImage.setImageResource(R.mipmap.lewaimai_logo);
        } else {
            fromTypeImage.setVisibility(View.GONE);
        }
        // A restaurant number such as "12" shows as "#12"; an empty value clears the text so a
        // reload does not keep an old number.
        if (!TextUtils.isEmpty(orderDetailResponse.data.restaurant_number)) {
            restaurantNumberText.setText("#" + orderDetailResponse.data.restaurant_number);
        } else {
            restaurantNumberText.setText("");
        }


            // The action bar is shown for statuses "4", "5" and "6" and hidden for "7" to "12".
            // Later steps hide it again for transfers and cabinet cases, so the order of these
            // steps decides the final visibility.
            if (orderDetailResponse.data.order_status.equals("4") || orderDetailResponse.data.order_status.equals("5")
                    || orderDetailResponse.data.order_status.equals("6")) {
                bottomButtonView.setVisibility(View.VISIBLE);
            }
            contentLayout.setVisibility(View.VISIBLE);

        if (orderDetailResponse.data.order_status.equals("7") || orderDetailResponse.data.order_status.equals("8") || orderDetailResponse.data.order_status.equals("9") || orderDetailResponse.data.order_status.equals("10") || orderDetailResponse.data.order_status.equals("11") || orderDetailResponse.data.order_status.equals("12")) {
            bottomButtonView.setVisibility(View.GONE);
        }

        // The label follows the status: "4" arrived, "5" confirm pick-up, "6" confirm delivered.
        // When distribute_type is not "12" and delivery_status is "0", the label becomes "收到"
        // instead.
        if (orderDetailResponse.data.order_status.equals("4") || orderDetailResponse.data.order_status.equals("5")
                || orderDetailResponse.data.order_status.equals("6")) {
            if ("4".equals(orderDetailResponse.data.order_status)) {
                successButton.setText("已到店");
            } else if ("5".equals(orderDetailResponse.data.order_status)) {
                successButton.setText("确认取货");
            } else {
                successButton.setText("确认送达");
            }
            if (!"12".equals(orderDetailResponse.data.distribute_type) && "0".equals(orderDetailResponse.data.delivery_status)) {
                successButton.setText("收到");
            }
        }

        // These views are reused across reloads, so they are hidden here and each status branch
        // turns on only what applies.
        grabButton.setVisibility(View.GONE);
        completeLayout.setVisibility(View.GONE);
        cuncanButton.setVisibility(View.GONE);
        qucanLayout.setVisibility(View.GONE);
        reCuncanText.setVisibility(View.GONE);
        cancelCuncanText.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
        // Status "3" is labelled 待抢单. The grab button appears unless is_dispatcher_rush_orders is
        // set to something other than "0". The courier and pick-up rows stay hidden because no
        // courier has taken the order yet.
        if (orderDetailResponse.data.order_status.equals("3")) {
            orderStatusText.setText("待抢单");
            if (!TextUtils.isEmpty(orderDetailResponse.data.is_dispatcher_rush_orders) && !orderDetailResponse.data.is_dispatcher_rush_orders.equals("0")) {
                grabButton.setVisibility(View.GONE);
            } else {
                grabButton.setVisibility(View.VISIBLE);
            }
            jiedanInfo1Layout.setVisibility(View.GONE);
            jiedanInfo2Layout.setVisibility(View.GONE);
            pickInfoLayout.setVisibility(View.GONE);
        } else if (orderDetailResponse.data.order_status.equals("4")) {
            orderStatusText.setText("待到店");
            jiedanInfo1Layout.setVisibility(View.VISIBLE);
            jiedanInfo2Layout.setVisibility(View.VISIBLE);
            pickInfoLayout.setVisibility(View.GONE);
        } else if (orderDetailResponse.data.order_status.equals("5")) {
            orderStatusText.setText("待取货");
            jiedanInfo1Layout.setVisibility(View.VISIBLE);
            jiedanInfo2Layout.setVisibility(View.VISIBLE);
            pickInfoLayout.setVisibility(View.GONE);
        } else if (orderDetailResponse.data.order_status.equals("6")) {
            orderStatusText.setText("待送达");
            jiedanInfo1Layout.setVisibility(View.VISIBLE);
            jiedanInfo2Layout.setVisibility(View.VISIBLE);
            pickInfoLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(orderDetailResponse.data.cabinet_type)) {
                if (!TextUtils.isEmpty(orderDetailResponse.data.area_is_cabinet) && orderDetailResponse.data.area_is_cabinet.equals("1")) {
                    cuncanButton.setVisibility(View.VISIBLE);
                }
            } else if (orderDetailResponse.data.cabinet_type.equals("1")) {
                cuncanButton.setVisibility(View.VISIBLE);
            } else if (orderDetailResponse.data.cabinet_type.equals("2")) {
                cuncanButton.setVisibility(View.VISIBLE);
            } else if (orderDetailResponse.data.cabinet_type.equals("3")) {
                cuncanButton.setVisibility(View.GONE);
            } else {
                if(!TextUtils.isEmpty(orderDetailResponse.data.area_is_cabinet)){
                    if (orderDetailResponse.data.area_is_cabinet.equals("1")) {
                        cuncanButton.setVisibility(View.VISIBLE);
                    } else {
                        if(BaseApplication.getPreferences().getBoolean("is_delivery_upstairs",false)){
                            submitButton.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if(BaseApplication.getPreferences().getBoolean("is_delivery_upstairs",false)){
                        submitButton.setVisibility(View.VISIBLE);
                    }
                }
            }

        } else if (orderDetailResponse.data.order_status.equals("7")) {
            orderStatusText.setText("已送达");
            jiedanInfo1Layout.setVisibility(View.VISIBLE);
            jiedanInfo2Layout.setVisibility(View.VISIBLE);
            pickInfoLayout.setVisibility(View.VISIBLE);
        } else if (orderDetailResponse.data.order_status.equals("8") || orderDetailResponse.data.order_status.equals("11") || orderDetailResponse.data.order_status.equals("12")) {
            jiedanInfo1Layout.setVisibility(View.VISIBLE);
            jiedanInfo2Layout.setVisibility(View.VISIBLE);
            pickInfoLayout.setVisibility(View.VISIBLE);
            completeLayout.setVisibility(View.VISIBLE);
            completeLabelText.setText("完成时间：");
            completeDateText.setText(orderInfo.complete_date);

            if(orderDetailResponse.data.order_status.equals("8")) {
                orderStatusText.setText("成功");
            } else {
                if(orderDetailResponse.data.order_status.equals("11")){
                    orderStatusText.setText("已送达");
                    completeLayout.setVisibility(View.GONE);
                } else {
                    orderStatusText.setText("已交付");
                    completeLayout.setVisibility(View.GONE);
                    if(!TextUtils.isEmpty(orderDetailResponse.data.delivered_date)){
                        submitLayout.setVisibility(View.VISIBLE);
                        submitTimeText.setText(orderDetailResponse.data.delivered_date);
                    }
                }
            }

            // An empty actual_cabinet_type is handled like "0" or "1": when is_cabinet is "1" and
            // cabinet_info is present, cabinet_info is parsed from its JSON text and the cabinet
            // block replaces the action bar.
            if (TextUtils.isEmpty(orderDetailResponse.data.actual_cabinet_type)) {
                if (!TextUtils.isEmpty(orderDetailResponse.data.is_cabinet) && orderDetailResponse.data.is_cabinet.equals("1") && !TextUtils.isEmpty(orderDetailResponse.data.cabinet_info)) {
                    qucanLayout.setVisibility(View.VISIBLE);
                    cuncanButton.setVisibility(View.GONE);
                    bottomButtonView.setVisibility(View.GONE);
                    OrderDetailResponse2.OrderDetailInfo.CabinetInfo cabinetInfo = new Gson().fromJson(orderDetailResponse.data.cabinet_info, OrderDetailResponse2.OrderDetailInfo.CabinetInfo.class);
                    qucanAddressText.setText(cabinetInfo.cabinet_address);
                    // Several door numbers are joined with "、" and given the door suffix once;
                    // "3,5" becomes "3、5号门". A single "3" becomes "3号门", and an empty value leaves
                    // only the brackets after the cabinet name.
                    String cell_no = "";
                    if (!TextUtils.isEmpty(cabinetInfo.cell_no)) {
                        if (cabinetInfo.cell_no.contains(",")) {
                            String[] cell_nos = cabinetInfo.cell_no.split(",");
                            String joined = "";
                            for (int i = 0; i < cell_nos.length; i++) {
                                joined += cell_nos[i] + "、";
                            }
                            if (joined.endsWith("、")) {
                                joined = joined.substring(0, joined.length() - 1);
                            }
                            cell_no = joined + "号门";
                        } else {
                            cell_no = cabinetInfo.cell_no + "号门";
                        }
                    }
                    qucanNameText.setText(cabinetInfo.cabinet_name + "（" + cell_no + "）");
                    // Codes longer than two characters keep their first and last characters;
                    // "123456" shows as "1****6". Codes of one or two characters are shown whole.
                    if (!TextUtils.isEmpty(cabinetInfo.code)) {
                        if (cabinetInfo.code.length() > 2) {
                            qucanCodeText.setText(cabinetInfo.code.charAt(0) + "****" + cabinetInfo.code.charAt(cabinetInfo.code.length() - 1));
                        } else {
                            qucanCodeText.setText(cabinetInfo.code);
                        }
                    } else {
                        qucanCodeText.setText("");
                    }

                    cancelReasonLayout.setVisibility(View.GONE);
                    cancelTimeLayout.setVisibility(View.GONE);
                    pNameLayout.setVisibility(View.GONE);
                    // Cabinet status "0" brings back the action bar with only the store button.
                    // "1" offers cancelling the drop-off. "2" shows the cancel time, reason and
                    // courier and offers storing again. "3" shows the pick-up time.
                    if (cabinetInfo.status.equals("0")) {
                        qucanStatusText.setText("未存餐");
                        bottomButtonView.setVisibility(View.VISIBLE);
                        successButton.setVisibility(View.GONE);
                        cuncanButton.setVisibility(View.VISIBLE);
                    } else if (cabinetInfo.status.equals("1")) {
                        qucanStatusText.setText("未取餐");
                        cancelCuncanText.setVisibility(View.VISIBLE);
                    } else if (cabinetInfo.status.equals("2")) {
                        qucanStatusText.setText("已取消存餐");
                        reCuncanText.setVisibility(View.VISIBLE);
                        pNameLayout.setVisibility(View.VISIBLE);
                        pNameText.setText(orderDetailResponse.data.courier_name + " " + orderDetailResponse.data.courier_phone);
                        cancelTimeLayout.setVisibility(View.VISIBLE);
                        cancelTimeTypeText.setText("取消时间：");
                        cancelTimeText.setText(cabinetInfo.cancel_date);
                        cancelReasonLayout.setVisibility(View.VISIBLE);
                        cancelReasonText.setText(cabinetInfo.cancel_reason);
                    } else if (cabinetInfo.status.equals("3")) {
                        cancelTimeLayout.setVisibility(View.VISIBLE);
                        cancelTimeTypeText.setText("取餐时间：");
                        cancelTimeText.setText(cabinetInfo.complete_date);
                        qucanStatusText.setText("已取餐");
                    }
                }
            } else {
                // Same cabinet rendering as the empty case above, repeated for an explicit "0" or
                // "1".
                if (orderDetailResponse.data.actual_cabinet_type.equals("1") || orderDetailResponse.data.actual_cabinet_type.equals("0")) {
                    if (!TextUtils.isEmpty(orderDetailResponse.data.is_cabinet) && orderDetailResponse.data.is_cabinet.equals("1") && !TextUtils.isEmpty(orderDetailResponse.data.cabinet_info)) {
                        qucanLayout.setVisibility(View.VISIBLE);
                        cuncanButton.setVisibility(View.GONE);
                        bottomButtonView.setVisibility(View.GONE);
                        OrderDetailResponse2.OrderDetailInfo.CabinetInfo cabinetInfo = new Gson().fromJson(orderDetailResponse.data.cabinet_info, OrderDetailResponse2.OrderDetailInfo.CabinetInfo.class);
                        qucanAddressText.setText(cabinetInfo.cabinet_address);
                        String cell_no = "";
                        if (!TextUtils.isEmpty(cabinetInfo.cell_no)) {
                            if (cabinetInfo.cell_no.contains(",")) {
                                String[] cell_nos = cabinetInfo.cell_no.split(",");
                                String joined = "";
                                for (int i = 0; i < cell_nos.length; i++) {
                                    joined += cell_nos[i] + "、";
                                }
                                if (joined.endsWith("、")) {
                                    joined = joined.substring(0, joined.length() - 1);
                                }
                                cell_no = joined + "号门";
                            } else {
                                cell_no = cabinetInfo.cell_no + "号门";
                            }
                        }
                        qucanNameText.setText(cabinetInfo.cabinet_name + "（" + cell_no + "）");
                        if (!TextUtils.isEmpty(cabinetInfo.code)) {
                            if (cabinetInfo.code.length() > 2) {
                                qucanCodeText.setText(cabinetInfo.code.charAt(0) + "****" + cabinetInfo.code.charAt(cabinetInfo.code.length() - 1));
                            } else {
                                qucanCodeText.setText(cabinetInfo.code);
                            }
                        } else {
                            qucanCodeText.setText("");
                        }

                        cancelReasonLayout.setVisibility(View.GONE);
                        cancelTimeLayout.setVisibility(View.GONE);
                        pNameLayout.setVisibility(View.GONE);
                        if (cabinetInfo.status.equals("0")) {
                            qucanStatusText.setText("未存餐");
                            bottomButtonView.setVisibility(View.VISIBLE);
                            successButton.setVisibility(View.GONE);
                            cuncanButton.setVisibility(View.VISIBLE);
                        } else if (cabinetInfo.status.equals("1")) {
                            qucanStatusText.setText("未取餐");
                            cancelCuncanText.setVisibility(View.VISIBLE);
                        } else if (cabinetInfo.status.equals("2")) {
                            qucanStatusText.setText("已取消存餐");
                            reCuncanText.setVisibility(View.VISIBLE);
                            pNameLayout.setVisibility(View.VISIBLE);
                            pNameText.setText(orderDetailResponse.data.courier_name + " " + orderDetailResponse.data.courier_phone);
                            cancelTimeLayout.setVisibility(View.VISIBLE);
                            cancelTimeTypeText.setText("取消时间：");
                            cancelTimeText.setText(cabinetInfo.cancel_date);
                            cancelReasonLayout.setVisibility(View.VISIBLE);
                            cancelReasonText.setText(cabinetInfo.cancel_reason);
                        } else if (cabinetInfo.status.equals("3")) {
                            cancelTimeLayout.setVisibility(View.VISIBLE);
                            cancelTimeTypeText.setText("取餐时间：");
                            cancelTimeText.setText(cabinetInfo.complete_date);
                            qucanStatusText.setText("已取餐");
                        }
                    }

                } else if (orderDetailResponse.data.actual_cabinet_type.equals("2")) {
                    bottomButtonView.setVisibility(View.GONE);
                    selfLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(orderDetailResponse.data.fixed_station)) {
                        OrderDetailResponse2.OrderDetailInfo.FixedStation fixedStation = new Gson().fromJson(orderDetailResponse.data.fixed_station, OrderDetailResponse2.OrderDetailInfo.FixedStation.class);
                        selfAddressText.setText(fixedStation.address);
                        selfStationText.setText(fixedStation.name);
                        selfContactText.setText(fixedStation.username + " " + fixedStation.phone);
                    }
                } else if(orderDetailResponse.data.actual_cabinet_type.equals("3")){
                    bottomButtonView.setVisibility(View.GONE);
                }
            }

        } else if (orderDetailResponse.data.order_status.equals("9")) {
            orderStatusText.setText("失败");
            if (TextUtils.isEmpty(orderDetailResponse.data.courier_name) && TextUtils.isEmpty(orderDetailResponse.data.courier_phone)) {
                jiedanInfo1Layout.setVisibility(View.GONE);
            } else {
                jiedanInfo1Layout.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(orderDetailResponse.data.courier_time)) {
                jiedanInfo2Layout.setVisibility(View.GONE);
            } else {
                jiedanInfo2Layout.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(orderDetailResponse.data.pickup_time)) {
                pickInfoLayout.setVisibility(View.GONE);
            } else {
                pickInfoLayout.setVisibility(View.VISIBLE);
            }
            completeLayout.setVisibility(View.VISIBLE);

            completeLabelText.setText("取消时间：");
            completeDateText.setText(orderInfo.complete_date);
            if (TextUtils.isEmpty(orderInfo.failed_reason)) {
                failedReasonLayout.setVisibility(View.GONE);
            } else {
                failedReasonLayout.setVisibility(View.VISIBLE);
                failedReasonText.setText(orderInfo.failed_reason);
            }
        } else if (orderDetailResponse.data.order_status.equals("10")) {
            orderStatusText.setText("已取消");
            if (TextUtils.isEmpty(orderDetailResponse.data.courier_name) && TextUtils.isEmpty(orderDetailResponse.data.courier_phone)) {
                jiedanInfo1Layout.setVisibility(View.GONE);
            } else {
                jiedanInfo1Layout.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(orderDetailResponse.data.courier_time)) {
                jiedanInfo2Layout.setVisibility(View.GONE);
            } else {
                jiedanInfo2Layout.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(orderDetailResponse.data.pickup_time)) {
                pickInfoLayout.setVisibility(View.GONE);
            } else {
                pickInfoLayout.setVisibility(View.VISIBLE);
            }
            completeLayout.setVisibility(View.VISIBLE);
            completeLabelText.setText("取消时间：");
            completeDateText.setText(orderInfo.complete_date);
            if (TextUtils.isEmpty(orderInfo.failed_reason)) {
                failedReasonLayout.setVisibility(View.GONE);
            } else {
                failedReasonLayout.setVisibility(View.VISIBLE);
                failedReasonText.setText(orderInfo.failed_reason);
            }
        }


        // The transfer views are reset on each render; only the transfer blocks below turn them
        // on.
        transferingText.setVisibility(View.GONE);
        transferImage.setVisibility(View.GONE);
        transferReasonText.setVisibility(View.GONE);

        // For statuses "3" to "5" with a courier set and transfer_status "1", the courier who
        // asked for the transfer sees only the pending notice. Every other courier sees the grab
        // button, the transfer badge and the reason.
        if ("3".equals(orderDetailResponse.data.order_status) || "4".equals(orderDetailResponse.data.order_status) || "5".equals(orderDetailResponse.data.order_status)) {
            if (!TextUtils.isEmpty(orderDetailResponse.data.courier_id)) {
                if (orderDetailResponse.data.self_courier_id.equals(orderDetailResponse.data.courier_id)) {
                    // 当前申请转单配送员为自己
                    if (orderDetailResponse.data.transfer_status.equals("1")) {
                        grabButton.setVisibility(View.GONE);
                        bottomButtonView.setVisibility(View.GONE);
                        transferingText.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 当前申请转单配送员不是自己
                    if (orderDetailResponse.data.transfer_status.equals("1")) {
                        bottomButtonView.setVisibility(View.GONE);
                        // 显示抢单按钮
                        grabButton.setVisibility(View.VISIBLE);
                        transferImage.setVisibility(View.VISIBLE);
                        // 显示转单原因
                        if (!TextUtils.isEmpty(orderDetailResponse.data.transfer_reason)) {
                            transferReasonText.setVisibility(View.VISIBLE);
                            transferReasonText.setText("转单理由：" + orderDetailResponse.data.transfer_reason);
                        }
                    }

                }
            }
        }


        // Status "6" applies the same split but without the empty courier_id check, so courier_id
        // is compared as it stands.
        if ("6".equals(orderDetailResponse.data.order_status)) {
            if (orderDetailResponse.data.transfer_status.equals("1")) {
                if (orderDetailResponse.data.self_courier_id.equals(orderDetailResponse.data.courier_id)) {
                    // 当前申请转单配送员为自己
                    if (orderDetailResponse.data.transfer_status.equals("1")) {
                        grabButton.setVisibility(View.GONE);
                        bottomButtonView.setVisibility(View.GONE);
                        transferingText.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 当前申请转单配送员不是自己
                    if (orderDetailResponse.data.transfer_status.equals("1")) {
                        bottomButtonView.setVisibility(View.GONE);
                        // 显示抢单按钮
                        grabButton.setVisibility(View.VISIBLE);
                        transferImage.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(orderDetailResponse.data.transfer_reason)) {
                            transferReasonText.setVisibility(View.VISIBLE);
                            transferReasonText.setText("转单理由：" + orderDetailResponse.data.transfer_reason);
                        }
                    }

                }
            }


        }



        // 是否申请转单
        if (orderDetailResponse.data.transfer_status.equals("1")) {
            orderStatusText.setText("转单求助");
        }

        // The transfer marker shows for every transfer_status other than "0", "3" and "4",
        // including "1".
        if (orderDetailResponse.data.transfer_status.equals("0") || orderDetailResponse.data.transfer_status.equals("3") || orderDetailResponse.data.transfer_status.equals("4")) {
            isTransferText.setVisibility(View.GONE);
        } else {
            isTransferText.setVisibility(View.VISIBLE);
        }


        // A failed transfer ("3") shows the failure notice with its confirm button to the
        // requesting courier. Anyone else sees that the transfer has ended and gets no actions.
        if ("3".equals(orderDetailResponse.data.transfer_status)) {// 转单失败
            transferFailLayout.setVisibility(View.VISIBLE);
            bottomButtonView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(orderDetailResponse.data.courier_id)) {
                if (!orderDetailResponse.data.courier_id.equals(orderDetailResponse.data.self_courier_id)) {
                    transferFailLayout.setVisibility(View.GONE);
                    transferingText.setText("转单已结束，无法抢单");
                    transferingText.setVisibility(View.VISIBLE);
                    grabButton.setVisibility(View.GONE);
                    bottomButtonView.setVisibility(View.GONE);
                }
            }

        } else if ("4".equals(orderDetailResponse.data.transfer_status)) {// 转单成功
            transferFailLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(orderDetailResponse.data.courier_id)) {
                if (!orderDetailResponse.data.courier_id.equals(orderDetailResponse.data.self_courier_id)) {
                    transferFailLayout.setVisibility(View.GONE);
                    transferingText.setText("您没有权限查看该订单");
                    transferingText.setVisibility(View.VISIBLE);
                    grabButton.setVisibility(View.GONE);
                    bottomButtonView.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                    UIUtils.showToastSafe("您没有权限查看该订单");
                }
            }

        } else {
            transferFailLayout.setVisibility(View.GONE);
        }

        pendingText.setVisibility(View.VISIBLE);

        // mask customer info on orders completed two or more days ago
        try {
            // days counts whole 48-hour periods since completion, since 1000*60*60*48 is
            // 172,800,000 ms. Completion 47 hours ago gives 0 and leaves the data as is; 50 hours
            // gives 1 and masks it. A bad date throws into the empty catch and skips masking.
            if(!TextUtils.isEmpty(orderDetailResponse.data.complete_date) ){
                Date date=dateFormat.parse(orderDetailResponse.data.complete_date);
                long days = (new Date().getTime() - date.getTime()) /(1000*60*60*48);
                if(days>=1) {
                    if(TextUtils.isEmpty(orderDetailResponse.data.customer_name)){
                        customerNameText.setText("");
                        customer_name="";
                    }else{
                        // The first character is kept and at most two stars follow: "Li" becomes
                        // "L*", and "Wang Fang" becomes "W**".
                        String cusmoter="";
                        cusmoter = cusmoter+orderDetailResponse.data.customer_name.charAt(0);
                        for(int i=0;i<orderDetailResponse.data.customer_name.length()-1;i++){
                            if(i==2){
                                break;
                            }else {
                                cusmoter = cusmoter + "*";
                            }
                        }
                        customerNameText.setText(cusmoter);
                        customer_name=cusmoter;
                    }

                    if(TextUtils.isEmpty(orderDetailResponse.data.phone)){
                        customerPhoneText.setText("");
                        phone="";
                    }else{

                        // Phones longer than three characters keep the first three and star the
                        // rest: "12345678" becomes "123*****". Three characters or fewer are shown
                        // as they are.
                        if(orderDetailResponse.data.phone.length()<=3){
                            String shoujihao="";
                            shoujihao = shoujihao+orderDetailResponse.data.phone;
                            customerPhoneText.setText(""+shoujihao);
                            phone=shoujihao;
                        }else{
                            String shoujihao="";
                            shoujihao=shoujihao+ orderDetailResponse.data.phone.substring(0, 3);
                            for(int i=0;i<orderDetailResponse.data.phone.length()-3;i++){
                                shoujihao=shoujihao+"*";
                            }
                            customerPhoneText.setText(""+shoujihao);
                            phone=shoujihao;

                        }

                    }

                    if(TextUtils.isEmpty(orderDetailResponse.data.address)){
                        orderAddressText.setText("");

                    }else{
                        // Addresses longer than three characters keep three and star the rest, one
                        // star per character. Shorter ones get three stars appended.
                        if(orderDetailResponse.data.address.length()>3){
                            String address="";
                            address=address+ orderDetailResponse.data.address.substring(0, 3);
                            for(int i=0;i<orderDetailResponse.data.address.length()-3;i++){
                                address=address+"*";
                            }
                            orderAddressText.setText(address);

                        }else{
                            orderAddressText.setText(orderDetailResponse.data.address+"***");
                        }

                    }
                    // With the data masked, the call and route buttons are hidden as well.
                    callPhoneView.setVisibility(View.GONE);
                    orderRouteView.setVisibility(View.GONE);
                }

            }
        }catch (Exception e){
        }
        // The name view ends up showing the name and phone together, using the possibly masked
        // locals, and overrides the earlier name text.
        customerNameText.setText(customer_name+" "+phone);
        // For an ungrabbed order marked for dispatcher rush, the name line uses the
        // StringUtils.getEndphone form of the raw phone, and the call and route buttons are
        // hidden.
        if (orderDetailResponse.data.order_status.equals("3")) {
            if (!TextUtils.isEmpty(orderDetailResponse.data.is_dispatcher_rush_orders) && !orderDetailResponse.data.is_dispatcher_rush_orders.equals("0")) {
                customerNameText.setText(customer_name+" "+StringUtils.getEndphone(orderDetailResponse.data.phone));
                callPhoneView.setVisibility(View.GONE);
                orderRouteView.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Credentials are read fresh from preferences into locals that shadow the fields. The reply is
     * handled under CANCEL_CUNCAN_REQUEST.
     */
    private void requestCancelCuncan(String reson) {
        String username = BaseApplication.getPreferences().getString("username", null);
        String password = BaseApplication.getPreferences().getString("password", null);
        SendRequestToServicer.sendRequest(NormalIDRequest.NormalIDResonRequest(username, password,
                LewaimaiApi.cancelCunCan, orderId, reson), LewaimaiApi.cancelCunCan, requestHandler,
                CANCEL_CUNCAN_REQUEST, this);
    }

    /**
     * Created once on first use and reused by every location-based action; showSettingDialog skips
     * show when it is already up.
     */
    private LoadingDialog settingDialog;

    private void showSettingDialog() {
        if (settingDialog == null) {
            settingDialog = new LoadingDialog(this, "正在设置，请稍后...");
        }
        if (!settingDialog.isShowing()) {
            settingDialog.show();
        }
    }

    /**
     * Reached from the cancel reply and from each poll. The cabinet spinner is created once and
     * shown only if hidden, so repeated polls keep one dialog up until the scan finishes or an
     * error callback closes it.
     */
    private void queryCabinetStatus() {


        if(cabinetDialog==null){
            cabinetDialog=new LoadingDialog(this,"正在开柜，请稍等...");
        }
        if(!cabinetDialog.isShowing()){
            cabinetDialog.show();
        }

        String username = BaseApplication.getPreferences().getString("username", null);
        String password = BaseApplication.getPreferences().getString("password", null);
        SendRequestToServicer.sendRequest(NormalIDRequest.NormalIDRequest(username, password,
                LewaimaiApi.getQucanGuiInfo, orderId), LewaimaiApi.getQucanGuiInfo, requestHandler,
                QUCAN_INFO_REQUEST, this);
    }

    private PopupWindow morePopup;
    /**
     * Builds a fresh popup on each tap. The transfer entry is shown for statuses "4" to "6" while
     * transfer_status is "0" and hidden for "3"; otherwise the layout decides. The cancel entry is
     * hidden for a status "8" order whose cabinet status is "0".
     */
    private void showMorePopup() {
        View popupView = LayoutInflater.from(context).inflate(R.layout.detatil_pop_menu, null, false);
        Button success = (Button) popupView.findViewById(R.id.btn_trans);
        Button disPatch = (Button) popupView.findViewById(R.id.btn_feaild);
        Button exception = (Button) popupView.findViewById(R.id.btn_exception);
        if (orderDetailResponse.data.order_status.equals("4") || orderDetailResponse.data.order_status.equals("5")
                || orderDetailResponse.data.order_status.equals("6")) {
            if ("0".equals(orderDetailResponse.data.transfer_status)) {
                success.setVisibility(View.VISIBLE);
            }
        }

        if ("3".equals(orderDetailResponse.data.transfer_status)) {
            success.setVisibility(View.GONE);
        }

        if(orderDetailResponse.data.order_status.equals("8")){
            if(TextUtils.isEmpty(orderDetailResponse.data.actual_cabinet_type)){
                if (!TextUtils.isEmpty(orderDetailResponse.data.is_cabinet) && orderDetailResponse.data.is_cabinet.equals("1") && !TextUtils.isEmpty(orderDetailResponse.data.cabinet_info)) {
                    OrderDetailResponse2.OrderDetailInfo.CabinetInfo cabinetInfo = new Gson().fromJson(orderDetailResponse.data.cabinet_info, OrderDetailResponse2.OrderDetailInfo.CabinetInfo.class);
                    if(cabinetInfo.status.equals("0")) {
                        disPatch.setVisibility(View.GONE);
                    }
                }
            }else{
                if (orderDetailResponse.data.actual_cabinet_type.equals("1") || orderDetailResponse.data.actual_cabinet_type.equals("0")) {
                    if (!TextUtils.isEmpty(orderDetailResponse.data.is_cabinet) && orderDetailResponse.data.is_cabinet.equals("1") && !TextUtils.isEmpty(orderDetailResponse.data.cabinet_info)) {
                        OrderDetailResponse2.OrderDetailInfo.CabinetInfo cabinetInfo = new Gson().fromJson(orderDetailResponse.data.cabinet_info, OrderDetailResponse2.OrderDetailInfo.CabinetInfo.class);
                        if(cabinetInfo.status.equals("0")) {
                            disPatch.setVisibility(View.GONE);
                        }
                    }
                }
            }

        }

        // Each entry opens its own dialog or screen and then closes the popup. The exception
        // report uses DETAIL_REQUEST as its result code, so a RESULT_OK from it finishes this
        // screen.
        success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTransferDialog();
                morePopup.dismiss();
            }
        });

        disPatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelDialog();
                morePopup.dismiss();
            }
        });
        exception.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TakeOrderDetailActivity2.this, ExceptionHandActivity.class);
                intent.putExtra("id", orderId);
                startActivityForResult(intent, DETAIL_REQUEST);
                morePopup.dismiss();
            }
        });
        // The popup matches the width of the more button and sits at the bottom right, raised by
        // 16.66 dp plus the button's height so it opens above the button.
        morePopup = new PopupWindow(popupView, moreButton.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        morePopup.setBackgroundDrawable(new ColorDrawable(0));
        morePopup.setOutsideTouchable(true);
        morePopup.setTouchable(true);
        morePopup.showAtLocation(rootView, Gravity.BOTTOM|Gravity.RIGHT, UIUtils.dip2px(16.66f),UIUtils.dip2px(16.66f)+moreButton.getHeight());
    }
    /**
     * The data block cached by renderOrderDetail. The route buttons check it for null; the call
     * and cabinet buttons use it directly.
     */
    private OrderDetailResponse2.OrderDetailInfo orderInfo;

    @Override
    public void initData() {
        // Two fixed decimals; for example 3.5 formats as "3.50".
        priceFormat = new DecimalFormat("#0.00");
    }

    @Override
    public void initView() {

        rootView = View.inflate(this, R.layout.activity_order_detail2, null);
        payTypeText = (TextView) rootView.findViewById(R.id.pay_type);
        cashOnDeliveryImage = (ImageView) rootView.findViewById(R.id.cashondelivery);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.ll_content);

        //订单时间
        timeText = (TextView) rootView.findViewById(R.id.tv_time);
        shopNameText = (TextView) rootView.findViewById(R.id.shop_name);
        shopAddressText = (TextView) rootView.findViewById(R.id.shop_address);
        customerNameText = (TextView) rootView.findViewById(R.id.customer_name);

        customerPhoneText = (TextView) rootView.findViewById(R.id.customer_phone);

        orderAddressText = (TextView) rootView.findViewById(R.id.order_address);

        orderNumText = (TextView) rootView.findViewById(R.id.order_id);

        shopPhoneText = (TextView) rootView.findViewById(R.id.shop_phone);
        totalPriceText = (TextView) rootView.findViewById(R.id.total_price);
        fromTypeImage = (ImageView) rootView.findViewById(R.id.tv_from_type);
        backView = rootView.findViewById(R.id.rl_back);
        backView.setOnClickListener(this);
        callShopPhoneView = rootView.findViewById(R.id.call_shop_phone);
        callShopPhoneView.setOnClickListener(this);
        callPhoneView = rootView.findViewById(R.id.call_phone);
        callPhoneView.setOnClickListener(this);
        shopRouteView = rootView.findViewById(R.id.shop_route);
        shopRouteView.setOnClickListener(this);
        orderRouteView = rootView.findViewById(R.id.order_route);
        orderRouteView.setOnClickListener(this);
        bottomButtonView = rootView.findViewById(R.id.button);
        orderItemContainer = (LinearLayout) rootView.findViewById(R.id.ll_order_list);
        successButton = (Button) rootView.findViewById(R.id.btn_succesed);
        successButton.setOnClickListener(this);
        orderStatusText = (TextView) rootView.findViewById(R.id.tv_order_status);
        restaurantNumberText = (TextView) rootView.findViewById(R.id.tv_restaurant_number);
        transferFailLayout = (LinearLayout) rootView.findViewById(R.id.ll_transfer_fail);
        confirmButton = (Button) rootView.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        deliveryNameText = (TextView) rootView.findViewById(R.id.delivery_name);
        deliveryPhoneText = (TextView) rootView.findViewById(R.id.delivery_phone);
        jiedanInfo1Layout = (LinearLayout) rootView.findViewById(R.id.ll_jiedan_info1);
        jiedanInfo2Layout = (LinearLayout) rootView.findViewById(R.id.ll_jiedan_info2);
        jiedanTimeText = (TextView) rootView.findViewById(R.id.jiedan_time);
        pickInfoLayout = (LinearLayout) rootView.findViewById(R.id.ll_pick_info);
        pickTimeText = (TextView) rootView.findViewById(R.id.pick_time);
        huoLayout = (LinearLayout) rootView.findViewById(R.id.ll_huo);
        grabButton = (Button) rootView.findViewById(R.id.btn_qiangdan);
        wantTimeText = (TextView) rootView.findViewById(R.id.tv_want_time);
        completeLabelText = (TextView) rootView.findViewById(R.id.tv_complte);
        completeLayout = (LinearLayout) rootView.findViewById(R.id.ll_complete);
        completeDateText = (TextView) rootView.findViewById(R.id.complete_date);
        failedReasonLayout = (LinearLayout) rootView.findViewById(R.id.ll_failed_reason);
        failedReasonText = (TextView) rootView.findViewById(R.id.failed_reason);
        pendingText = (TextView) rootView.findViewById(R.id.tv_dai);
        memoLayout = (LinearLayout) rootView.findViewById(R.id.ll_memo);
        yusheLayout = (LinearLayout) rootView.findViewById(R.id.ll_yushe);
        yusheInfoLayout = (LinearLayout) rootView.findViewById(R.id.ll_yushe_info);
        grabButton.setOnClickListener(this);
        memoText = (TextView) rootView.findViewById(R.id.tv_memo);
        memoImgLayout = (LinearLayout) rootView.findViewById(R.id.ll_memo_img);
        beizhuImgLayout = (LinearLayout) rootView.findViewById(R.id.ll_beizhu_img);
        transferingText = (TextView) rootView.findViewById(R.id.tv_transfer_ing);
        transferReasonText = (TextView) rootView.findViewById(R.id.tv_transfer_reason);
        transferImage = (ImageView) rootView.findViewById(R.id.iv_transfer);
        priceNameText = (TextView) rootView.findViewById(R.id.tv_price_name);
        deliveryFeeLayout = (LinearLayout) rootView.findViewById(R.id.ll_delivery_fee);
        deliveryFeeText = (TextView) rootView.findViewById(R.id.tv_delivery_fee);

        qucanLayout = (LinearLayout) rootView.findViewById(R.id.ll_qucan);
        qucanAddressText = (TextView) rootView.findViewById(R.id.qucan_address);
        qucanNameText = (TextView) rootView.findViewById(R.id.tv_qucan_name);
        qucanCodeText = (TextView) rootView.findViewById(R.id.tv_qucan_code);
        qucanStatusText = (TextView) rootView.findViewById(R.id.tv_qucan_status);

        cancelCuncanText = (TextView) rootView.findViewById(R.id.cancel_cuncan);
        cuncanButton = (Button) rootView.findViewById(R.id.btn_cuncan);
        reCuncanText = (TextView) rootView.findViewById(R.id.re_cuncan);
        cancelReasonLayout = (LinearLayout) rootView.findViewById(R.id.ll_cancel_reason);
        cancelReasonText = (TextView) rootView.findViewById(R.id.tv_qucan_cancel_reason);
        cancelTimeLayout = (LinearLayout) rootView.findViewById(R.id.ll_qucan_cancel_time);
        cancelTimeTypeText = (TextView) rootView.findViewById(R.id.tv_qucan_time_type);
        cancelTimeText = (TextView) rootView.findViewById(R.id.tv_qucan_cancel_time);
        pNameLayout = (LinearLayout) rootView.findViewById(R.id.ll_qucan_p_name);
        pNameText = (TextView) rootView.findViewById(R.id.tv_qucan_p_name);
        selfLayout = (LinearLayout) rootView.findViewById(R.id.ll_self);
        selfAddressText = (TextView) rootView.findViewById(R.id.self_address);
        selfStationText = (TextView) rootView.findViewById(R.id.self_station);
        selfContactText = (TextView) rootView.findViewById(R.id.self_contact);

        isTransferText = (TextView) rootView.findViewById(R.id.tv_is_trans);
        cancelCuncanText.setOnClickListener(this);
        cuncanButton.setOnClickListener(this);
        reCuncanText.setOnClickListener(this);
        exceptionText = (TextView) rootView.findViewById(R.id.exception);

        moreButton = (Button) rootView.findViewById(R.id.btn_more);
        moreButton.setOnClickListener(this);
        exceptionLayout = (LinearLayout) rootView.findViewById(R.id.ll_exception);
        exceptionReasonText = (TextView) rootView.findViewById(R.id.tv_exception);
        exceptionImgLayout = (LinearLayout) rootView.findViewById(R.id.ll_exception_img);
        exceptionImage1 = (ImageView) rootView.findViewById(R.id.iv_1);
        exceptionImage2 = (ImageView) rootView.findViewById(R.id.iv_2);
        exceptionImage3 = (ImageView) rootView.findViewById(R.id.iv_3);
        submitButton = (Button) rootView.findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
        submitLayout = (LinearLayout) rootView.findViewById(R.id.ll_submit);
        submitTimeText = (TextView) rootView.findViewById(R.id.submit_time);



        setContentView(rootView);
    }


    /**
     * Explains why the call permission is wanted. The dialog cannot be cancelled, so it stays
     * until onRequestPermissionsResult dismisses it.
     */
    public void showPermissionTips() {
        View view = UIUtils.inflate(R.layout.layout_show_tips);
        ((TextView) view.findViewById(R.id.tv_info)).setText("请允许"+getString(R.string.app_name)+"使用“拨打电话”权限");
        ((TextView) view.findViewById(R.id.tv_des)).setText("为了您直接联系我们，我们需要您授权拨打电话权限，具体信息可以在设置-隐私协议中查看。如不授权将无法使用拨打电话功能，但不影响您正常使用APP其他功能。");

        permissionDialog = DialogUtils.topDialog(this, view);
        permissionDialog.setCancelable(false);
        permissionDialog.setCanceledOnTouchOutside(false);
        permissionDialog.show();
    }

    private Dialog permissionDialog;

    /**
     * 拨打电话（直接拨打）
     *
     * @param phoneNum 电话号码
     */
    private void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        if (ensurePermission(Manifest.permission.CALL_PHONE,CALL_PERMISSION_CODE)) {
            startActivity(intent);
        }
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it shows the tips
     * dialog, asks the system and returns false, so callers must not act until the result
     * callback.
     */
    public boolean ensurePermission(String permission, int requestCode) {
        int checkResult = ContextCompat.checkSelfPermission(this, permission);
        if (checkResult != PackageManager.PERMISSION_GRANTED) {
            showPermissionTips();
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);

            return false;
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(permissionDialog!=null && permissionDialog.isShowing()){
            permissionDialog.dismiss();
        }
        if (requestCode == CALL_PERMISSION_CODE) {
            if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请允许拨号权限后再试", Toast.LENGTH_SHORT).show();
            } else {
                callPhone(callNumber);
            }
        }
    }

    /**
     * Refreshes credentials if needed, then sends the grab request with the given order id; the
     * reply reloads the detail.
     */
    public void grabOrder(String order_id) {
        loadCredentials();
        SendRequestToServicer.sendRequest(RobbeRequest.orderRequest(username, password, LewaimaiApi.Tongcheng_Qiang,
                order_id, "0"), LewaimaiApi.Tongcheng_Qiang, requestHandler, ROB_REQUEST,this);
    }

    /**
     * Same credential step, then the hand-over request; JIAOFU_REQUEST shows a toast and reloads.
     */
    public void submitJiaofuOrder(String order_id) {
        loadCredentials();
        SendRequestToServicer.sendRequest(NormalIDSRequest.NormalIDSRequest(username, password,
                LewaimaiApi.jiaofu_order, order_id), LewaimaiApi.jiaofu_order, requestHandler, JIAOFU_REQUEST,this);
    }

    private Dialog confirmDialog;

    public static final int CALL_PERMISSION_CODE = 10111;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.call_shop_phone:

                // For orders whose from_type equals the one source label checked, the call dialog
                // opens only when order_date is more than 48 hours old; an unparseable date shows
                // a format toast. Other sources always open it.
                if(orderInfo.from_type.equals("美团")){
                    try {
                        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date parse = format.parse(orderInfo.order_date);
                        if (System.currentTimeMillis() - parse.getTime() > 1000 * 60 * 60 * 48) {
                            showCallDialog(shopPhoneText.getText().toString().trim());

                        }
                    } catch (Exception e) {
                        UIUtils.showToastSafe("后台返回时间格式有误");
                    }
                }else{
                    showCallDialog(shopPhoneText.getText().toString().trim());

                }


                break;
            case R.id.call_phone:
                // Dials whatever text the phone view shows, which may be the privacy number or a
                // masked form set by renderOrderDetail.
                if(orderInfo.from_type.equals("美团")){
                    try {
                        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date parse = format.parse(orderInfo.order_date);
                        if (System.currentTimeMillis() - parse.getTime() > 1000 * 60 * 60 * 48) {
                            showCallDialog(customerPhoneText.getText().toString());
                        }
                    } catch (Exception e) {
                        UIUtils.showToastSafe("后台返回时间格式有误");
                    }
                }else{
                    showCallDialog(customerPhoneText.getText().toString());

                }
                break;
            // Opens navigation to the shop with its receiver coordinates and address, tagged
            // "shop"; order_route does the same for the customer.
            case R.id.shop_route:
                if(orderInfo!=null){
                    Intent toNavigate = new Intent(this,TNavigateActivity.class);
                    toNavigate.putExtra("latitude",orderInfo.shop_receiver_lat);
                    toNavigate.putExtra("longitude",orderInfo.shop_receiver_lng);
                    toNavigate.putExtra("mark","shop");
                    toNavigate.putExtra("address",orderInfo.shop_address);
                    startActivity(toNavigate);
                } else {
                    UIUtils.showToastSafe("未获取到位置信息!");
                }
                break;
            case R.id.order_route:
                if(orderInfo!=null){
                    Intent toNavigate = new Intent(this,TNavigateActivity.class);
                    toNavigate.putExtra("latitude",orderInfo.receiver_lat);
                    toNavigate.putExtra("longitude",orderInfo.receiver_lng);
                    toNavigate.putExtra("mark","customer");
                    toNavigate.putExtra("address",orderInfo.address);
                    startActivity(toNavigate);
                }else {
                    UIUtils.showToastSafe("未获取到位置信息!");
                }
                break;
            // Status "5" picks up. Status "6" completes only if the is_waimaiorder_ordersucceeded
            // preference is "true", which is the default. Other statuses first try the receipt
            // case, whose break skips the arrival check, and then report arrival for "4".
            case R.id.btn_succesed:
                if ("5".equals(orderDetailResponse.data.order_status) || "6".equals(orderDetailResponse.data.order_status)) {
                    if(orderDetailResponse.data.order_status.equalsIgnoreCase("6")){
                        if(prefs.getString("is_waimaiorder_ordersucceeded","true").equalsIgnoreCase("true")){
                            showSuccessDialog();
                        }else{
                            UIUtils.showToastSafe("您没有将外卖订单设置为成功的权限！");
                        }
                    }else{
                        pickUpOrder();
                    }

                } else {
                    if (!"12".equals(orderDetailResponse.data.distribute_type) && "0".equals(orderDetailResponse.data.delivery_status)) {
                        confirmReceived();
                        break;
                    }
                    if (orderDetailResponse.data.order_status.equals("4")) {
                        reportArrival();
                    }
                }
                break;
            // Acknowledges a failed transfer using data.id rather than orderId; the reply flags a
            // refresh and reloads.
            case R.id.btn_confirm:
                SendRequestToServicer.sendRequest(NormalIDRequest.NormalIDRequest(username, password,
                        LewaimaiApi.Tongcheng_Transfre_Fail, orderDetailResponse.data.id),
                        LewaimaiApi.Tongcheng_Transfre_Fail, requestHandler, TRANSFER_FAIL_REQUEST, this);
                break;
            case R.id.btn_more:
                showMorePopup();
                break;
            case R.id.cancel_cuncan:
                showCancelCuncanDialog();
                break;
            case R.id.btn_qiangdan:
                grabOrder(orderId);
                break;
            // Both the store and store-again buttons open the cabinet list for an empty or "1"
            // cabinet_type, with COMPLETE_REQUEST so returning reloads the detail. "2" opens the
            // fixed station screen without a result, and other values do nothing.
            case R.id.btn_cuncan:
            case R.id.re_cuncan:
                if (TextUtils.isEmpty(orderInfo.cabinet_type)) {
                    Intent intent1 = new Intent(this, QuCanGuiListActivity.class);
                    intent1.putExtra("id", orderId);
                    intent1.putExtra("from", "1");
                    startActivityForResult(intent1, COMPLETE_REQUEST);
                } else if (orderInfo.cabinet_type.equals("1")) {
                    Intent intent1 = new Intent(this, QuCanGuiListActivity.class);
                    intent1.putExtra("id", orderId);
                    intent1.putExtra("from", "1");
                    startActivityForResult(intent1, COMPLETE_REQUEST);
                } else if (orderInfo.cabinet_type.equals("2")) {
                    Intent intent1 = new Intent(this, FixedStorageActivity.class);
                    intent1.putExtra("id", orderDetailResponse.data.fixed_station_id);
                    intent1.putExtra("order_id", orderId);
                    startActivity(intent1);
                }

                break;
            case R.id.btn_submit:
                submitJiaofuOrder(orderId);
                break;
            default:
                break;
        }
    }

    /**
     * Confirming closes the dialog and then calls submitOrderSuccess; quitting only closes it. The
     * dialog is rebuilt on each call.
     */
    private void showSuccessDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_show_songda, null);
        confirmDialog = new CustomDialog.Builder(this)
                .cancelTouchout(false)
                .view(view)
                .heightpx(WindowManager.LayoutParams.MATCH_PARENT)
                .widthpx(WindowManager.LayoutParams.MATCH_PARENT)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (confirmDialog.isShowing()) {
                            confirmDialog.dismiss();
                        }
                        submitOrderSuccess();
                    }
                })
                .addViewOnclick(R.id.tv_quit, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (confirmDialog.isShowing()) {
                            confirmDialog.dismiss();
                        }
                    }
                })
                .build();
        confirmDialog.show();
    }

    /**
     * The dialog shows only the part before the first separator, for example "555" for "555_12",
     * but a tap passes the full text to setCallNumber so the extension is still dialed.
     */
    private void showCallDialog(final String phone) {
        View view = View.inflate(this, R.layout.dialog_call_phone, null);
        final Dialog dialog = DialogUtils.BottomDialog(this, view);
        String phoneFinal = "";
        if(phone.contains("_")){
            phoneFinal = phone.split("_")[0];
        } else if(phone.contains(",")){
            phoneFinal = phone.split(",")[0];
        } else if(phone.contains("转")){
            phoneFinal = phone.split("转")[0];
        } else {
            phoneFinal = phone;
        }
        ((TextView) view.findViewById(R.id.tv_phone)).setText("呼叫 "+phoneFinal);
        view.findViewById(R.id.tv_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                setCallNumber(phone);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * The reason is trimmed and must be non-empty. The dialog stays open on an empty reason and
     * closes after the request is sent.
     */
    private void showCancelCuncanDialog() {
        View view = UIUtils.inflate(R.layout.dialog_cancel_cuncan);
        final Dialog dialog = new Dialog(this, R.style.CenterDialogTheme2);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        final EditText reasonEdit = (EditText) view.findViewById(R.id.et_reason);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(reasonEdit.getText().toString().trim())) {
                    UIUtils.showToastSafe("请输入取消原因！");
                    return;
                }
                requestCancelCuncan(reasonEdit.getText().toString().trim());
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private Dialog transferDialog;

    /**
     * Built once and cached. Both buttons clear the cache after dismissing, so the next open
     * starts with a new, empty reason field. The keyboard is hidden through the field list.
     */
    private void showTransferDialog() {
        if (transferDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_transfer_order, null);
            final EditText text = (EditText) view.findViewById(R.id.edt_reason);
            final List inputs = new ArrayList<>();
            inputs.add(text);
            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    transferDialog.dismiss();
                    transferDialog = null;
                    UIUtils.hideSoftKeyboard(TakeOrderDetailActivity2.this, inputs);
                }
            });
            view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(text.getText().toString())) {
                        UIUtils.showToastSafe("请输入转单理由");
                        return;
                    }
                    SendRequestToServicer.sendRequest(OrderTransferRequest.OrderTransferRequest(username, password,
                            LewaimaiApi.Tongcheng_Transfer, orderDetailResponse.data.id, text.getText().toString().trim()),
                            LewaimaiApi.Tongcheng_Transfer, requestHandler, TRANSFER_REQUEST, TakeOrderDetailActivity2.this);
                    transferDialog.dismiss();
                    transferDialog = null;
                    UIUtils.hideSoftKeyboard(TakeOrderDetailActivity2.this, inputs);
                }
            });
            transferDialog = DialogUtils.centerDialog(this, view);
        }
        transferDialog.show();
    }

    /**
     * Same location-first flow as reportArrival, longitude passed first; the reply reloads the
     * detail rather than finishing.
     */
    private void pickUpOrder() {
        showSettingDialog();
        GetNowLocation.getInstance(TakeOrderDetailActivity2.this).getLocation(new GetNowLocation.GetLocationListener() {
            @Override
            public void location(String lat, String lng) {
                SendRequestToServicer.sendRequest(PickUpRequest.PickUpRequest(username, password,
                        LewaimaiApi.Tongcheng_Pick, orderId, lng, lat), LewaimaiApi.Tongcheng_Pick, requestHandler,
                        PICKUP_REQUEST, TakeOrderDetailActivity2.this);
            }

            @Override
            public void fail(String message) {
                dismissSettingDialog();
                UIUtils.showToastSafe(message);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == COMPLETE_REQUEST) {
            requestOrderDetail();
        }
        if(requestCode==DETAIL_REQUEST){
            if(resultCode==RESULT_OK){
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        delayHandler.removeCallbacks(cabinetPollTask);
        if (cabinetDialog != null && cabinetDialog.isShowing()) {
            cabinetDialog.dismiss();
        }
        super.onDestroy();
    }


    /**
     * Shows the server's error text in a non-cancellable dialog held in the shared dialog field,
     * which the next dialog of this kind overwrites.
     */
    public void showFailDialog(String erro) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        View layout = UIUtils.inflate(R.layout.dialog_no_chance);
        TextView textView = (TextView) layout.findViewById(R.id.tv_tips);
        textView.setText(erro);
        dialog = builder.cancelTouchout(false)
                .view(layout)
                .heightpx(WindowManager.LayoutParams.MATCH_PARENT)
                .widthpx(WindowManager.LayoutParams.MATCH_PARENT)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.bt_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .build();
        dialog.show();
    }


    /**
     * 配送失败
     */
    public void showFailReasonDialog() {
        View layout = UIUtils.inflate(R.layout.dialog_show_reason);
        dialog = DialogUtils.centerDialog(TakeOrderDetailActivity2.this, layout);
        Button bt_cancel = (Button) layout.findViewById(R.id.bt_cancel);
        Button bt_confirm = (Button) layout.findViewById(R.id.bt_confirm);
        reasonEdit = (EditText) layout.findViewById(R.id.et_reason);
        bt_confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String reason = reasonEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(reason)) {
                    submitOrderFailed(reason);
                    dialog.cancel();
                } else {
                    UIUtils.showToastSafe("请填写订单失败的原因！");
                }
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * 取消配送
     */
    public void showCancelDialog() {
        View layout = UIUtils.inflate(R.layout.dialog_show_cancel);
        dialog = DialogUtils.centerDialog(TakeOrderDetailActivity2.this, layout);
        Button bt_cancel = (Button) layout.findViewById(R.id.bt_cancel);
        Button bt_confirm = (Button) layout.findViewById(R.id.bt_confirm);
        reasonEdit = (EditText) layout.findViewById(R.id.et_reason);
        bt_confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String reason = reasonEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(reason)) {
                    submitCancelReason(reason);
                    dialog.cancel();
                } else {
                    UIUtils.showToastSafe("请填写取消配送的原因！");
                }
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Points at the reason field of whichever fail or cancel dialog was built last.
     */
    private EditText reasonEdit;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On API 19 and later the status and navigation bars are made translucent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); //这个属性表示着让应用的主体内容占用系统状态栏的空间
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);//会让应用的主体内容占用系统导航栏的空间
        }

        // A saved order id is restored first, but the intent extra read below replaces it whenever
        // the intent is present.
        if(savedInstanceState!=null){
            orderId=savedInstanceState.getString("orderid");
        }
        gson = new Gson();
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        orderType = getIntent().getStringExtra("order_type");
        initView();
        // A missing take_orderNo becomes "" so the detail request always has a value to send.
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("orderid");
            takeOrderNo = getIntent().getStringExtra("take_orderNo");
            if (TextUtils.isEmpty(takeOrderNo)){
                takeOrderNo = "";
            }
        }
        if (!TextUtils.isEmpty(orderId)) {
            requestOrderDetail();
        }



    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putString("orderid",orderId);
    }

}
