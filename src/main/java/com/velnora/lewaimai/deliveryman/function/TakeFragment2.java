/*
 * Runs a delivery order list with three status pages in a ViewPager, kept in step with a
 * three-button RadioGroup, and a route panel laid over them in a FrameLayout. Pages are refreshed
 * by a periodic AutoRefreshTask, by an in-app broadcast of type "order_push" and by taps on the
 * takeout label; each refreshes only the page on screen and skips page 0 when HomeActivity's user
 * info has status "0". A QR scan sends REQUEST_QIANG_V2, and the shared handler reads each reply
 * to switch tabs or open a bind/confirm dialog that can send REQUEST_BIND_ORDER or
 * REQUEST_CONFIRM_DELIVERY. onCreate builds the auto-refresh task that createContentView starts,
 * and onDestroyView undoes the receiver, task and EventBus registrations.
 */
package com.velnora.lewaimai.deliveryman.function;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.deliveryman.HomeActivity;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseFragment;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.function.income.BindOrderActivity;
import com.velnora.lewaimai.deliveryman.function.qucangui.QuCanGuiListActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.TakeOutHasBeanFragment2;
import com.velnora.lewaimai.deliveryman.function.takeout.TakeOutMoreActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.TakeOutToRobbedFragment2;
import com.velnora.lewaimai.deliveryman.function.takeout.TakeOutToTakeFragment2;
import com.velnora.lewaimai.deliveryman.function.takeout.route.RouteFragment;
import com.velnora.lewaimai.deliveryman.function.takeout.route.RouteFragment2;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDSRequest;
import com.velnora.lewaimai.deliveryman.javabean.QucanResponse;
import com.velnora.lewaimai.deliveryman.javabean.RobbeRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.javabean.UserInfoEvent;
import com.velnora.lewaimai.deliveryman.javabean.UserInfoResponse;
import com.velnora.lewaimai.deliveryman.utils.Const;
import com.velnora.lewaimai.deliveryman.utils.DialogUtils;
import com.velnora.lewaimai.deliveryman.utils.GetNowLocation;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.MyLogUtils;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.utils.custom.CustomScanActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * @Description: 外卖-取的容器 新版本
 */
public class TakeFragment2 extends BaseFragment implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener, AutoRefreshTask.AutoTaskListener {


    /**
     * Request marks are handed to sendRequest and come back as the mark argument of
     * requestSuccess, which picks the parsing branch with them, so the three values must stay
     * distinct.
     */
    public static final int REQUEST_QIANG_V2 = 122;
    public static final int REQUEST_BIND_ORDER = 1234567;
    /**
     * Only confirmDelivery sends this mark, which is why it is private while the other two are
     * public.
     */
    private static final int REQUEST_CONFIRM_DELIVERY = 99999;
    private View rootView;
    private RadioGroup navigationGroup;
    /**
     * The order matters: onPageSelected checks the RadioGroup child at the page index, so these
     * buttons must sit in the layout as children 0, 1 and 2, in page order.
     */
    private RadioButton takeWaitButton, affirmButton, sendButton;
    private ViewPager viewPager;
    /**
     * Page index last chosen through the radio group, starting at 0; refreshCurrentTab scrolls
     * back to it when page 0 may not refresh.
     */
    private int currentTab;
    private TakeFragmentAdapter adapter;
    private List<BaseFragment> fragments;
    private UserInfoResponse userInfo;
    private AutoRefreshTask autoRefreshTask;
    /**
     * One handler serves all three requests; BaseHandler calls these methods with the mark that
     * the request was sent with, and onRequestComplete is where the loading dialog is closed.
     */
    private Handler handler = new BaseHandler(activity) {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case REQUEST_QIANG_V2:
                    // The reply is parsed with Gson into QucanResponse, and the branches below
                    // read response.data without a null check.
                    QucanResponse response = new Gson().fromJson(jsonObj.toString(), QucanResponse.class);
                    //绑定取餐柜成功后的操作，没柜子是普通的操作
                    if (!TextUtils.isEmpty(response.data.is_cabinet)) {
                        // An is_cabinet of "0" takes the same path as an empty is_cabinet further
                        // down, switching tabs by qucan_order; any other value goes to the bind
                        // dialog by response.data.status instead.
                        if (response.data.is_cabinet.equals("0")) {
                            if (response.data.qucan_order != null) {
                                // Example: qucan_order.status "5" checks the affirm button, so
                                // onCheckedChanged moves to page 1; "6" checks the send button
                                // (page 2) and opens the call-confirm dialog there; any other
                                // status changes nothing.
                                if (response.data.qucan_order.status.equals("4") || response.data.qucan_order.status.equals("5")) {
                                    affirmButton.setChecked(true);
                                } else if (response.data.qucan_order.status.equals("6")) {
                                    sendButton.setChecked(true);
                                    // Slot 2 always holds the TakeOutHasBeanFragment2 entry, in
                                    // the order initViews adds it; the instanceof test guards the
                                    // cast.
                                    if (fragments.get(2) instanceof TakeOutHasBeanFragment2) {
                                        TakeOutHasBeanFragment2 fragment = (TakeOutHasBeanFragment2) fragments.get(2);
                                        fragment.showCallConfirmDialog(response.data.qucan_order.id, response.data.qucan_order.trade_no, response.data.qucan_order.phone);
                                    }
                                }
                            } else {
                                // With no qucan_order in the reply, the grab is only acknowledged
                                // with a toast and the tab stays as it is.
                                Toast.makeText(activity, "扫码抢单成功，请尽快完成配送", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Status "3" opens the dialog as type 1, where the button binds the
                            // order; "4", "5" or "6" open it as type 2, where the button confirms
                            // delivery; any other status shows no dialog.
                            if (response.data.status.equals("3")) {
                                showBindDialog(1, response.data.order_id);

                            } else if (response.data.status.equals("6") || response.data.status.equals("4") || response.data.status.equals("5")) {

                                showBindDialog(2, response.data.order_id);
                            }
                        }
                    } else {
                        // An empty is_cabinet is handled exactly like the "0" case above.
                        if (response.data.qucan_order != null) {
                            if (response.data.qucan_order.status.equals("4") || response.data.qucan_order.status.equals("5")) {

                                affirmButton.setChecked(true);
                            } else if (response.data.qucan_order.status.equals("6")) {
                                sendButton.setChecked(true);
                                if (fragments.get(2) instanceof TakeOutHasBeanFragment2) {
                                    TakeOutHasBeanFragment2 fragment = (TakeOutHasBeanFragment2) fragments.get(2);
                                    fragment.showCallConfirmDialog(response.data.qucan_order.id, response.data.qucan_order.trade_no, response.data.qucan_order.phone);
                                }                            }
                        } else {
                            Toast.makeText(activity, "扫码抢单成功，请尽快完成配送", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                // After a confirmed delivery the code stores the "TakeOutorderSUrefresh" flag in
                // shared preferences and then moves to the send tab.
                case REQUEST_CONFIRM_DELIVERY:
                    UIUtils.showToastSafe("操作成功！");
                    BaseApplication.getPreferences().edit().putBoolean("TakeOutorderSUrefresh", true).apply();
                    sendButton.setChecked(true);
                    break;
                // A bind reply uses the same qucan_order status rules as the scan reply, without
                // the is_cabinet check, and its toast text names a binding instead.
                case REQUEST_BIND_ORDER:
                    QucanResponse response2 = new Gson().fromJson(jsonObj.toString(), QucanResponse.class);
                    if (response2.data.qucan_order != null) {
                        if (response2.data.qucan_order.status.equals("4") || response2.data.qucan_order.status.equals("5")) {
                            affirmButton.setChecked(true);
                        } else if (response2.data.qucan_order.status.equals("6")) {
                            sendButton.setChecked(true);
                            if (fragments.get(2) instanceof TakeOutHasBeanFragment2) {
                                TakeOutHasBeanFragment2 fragment = (TakeOutHasBeanFragment2) fragments.get(2);
                                fragment.showCallConfirmDialog(response2.data.qucan_order.id, response2.data.qucan_order.trade_no, response2.data.qucan_order.phone);
                            }
                        }
                    } else {
                        Toast.makeText(activity, "订单绑定成功，请尽快完成配送", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }

        // Failures and transport errors are not shown to the user here; the loading dialog is
        // still dismissed only through onRequestComplete.
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        @Override
        public void onRequestError(Message msg) {

        }

        // A password error opens LoginActivity on top of this screen without finishing anything.
        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            Intent intent = new Intent(activity, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void onRequestComplete(Message msg) {
            // The base handling runs before the loading dialog is closed.
            super.onRequestComplete(msg);
            dismissLoading();
        }

        // A reply that fails to parse is sent to the crash reporter with its url, raw body and the
        // saved username; any exception while reporting is swallowed so the report itself cannot
        // crash the screen.
        @Override
        public void requstJsonError(Message msg, Exception e) {
            try {
                Bundle resultbundle = msg.getData();
                CrashReport.putUserData(activity, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(activity, "url", resultbundle.getString("url"));
                CrashReport.putUserData(activity, "content", msg.obj + "");
                CrashReport.putUserData(activity, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
        }
    };

    /**
     * The null check is needed because showLoading creates the dialog lazily, so it may not exist
     * yet when a reply arrives.
     */
    private void dismissLoading() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private TextView takeoutTextView;
    private TextView routeTextView;
    private FrameLayout routeContainer;
    private RouteFragment routeFragment;
    /**
     * Registers with EventBus on every call when not yet registered, but builds the views only the
     * first time. rootView is then cached across view recreations, which is why createContentView
     * detaches it from any old parent.
     */
    private void initViews2() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (rootView == null) {
            rootView = View.inflate(activity, R.layout.fragment_take, null);
            rootView.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The "more" entry opens TakeOutMoreActivity with no extras and no result
                    // expected.
                    startActivity(new Intent(getContext(), TakeOutMoreActivity.class));
                }
            });
            //找到radiogroup
            navigationGroup = (RadioGroup) rootView.findViewById(R.id.rg_navigation);
            takeWaitButton = (RadioButton) rootView.findViewById(R.id.rb_take_wait);
            affirmButton = (RadioButton) rootView.findViewById(R.id.rb_take_affirm);
            sendButton = (RadioButton) rootView.findViewById(R.id.rb_take_send);
            // The first button is checked before the listener is attached, so this initial
            // selection does not call onCheckedChanged or move the pager.
            takeWaitButton.setChecked(true);
            navigationGroup.setOnCheckedChangeListener(this);
            //找到ViewPager
            viewPager = (ViewPager) rootView.findViewById(R.id.vp_order);
            // Keeping one page on each side means that, with three pages, showing the middle page
            // keeps all three alive.
            viewPager.setOffscreenPageLimit(1);//设置缓存的页面数
            viewPager.addOnPageChangeListener(this);
            // The child fragment manager owns the pages.
            adapter = new TakeFragmentAdapter(getChildFragmentManager());
            // Setting the adapter makes it ask for getCount, which reads fragments.size(), so
            // initViews must have built the list before this runs.
            viewPager.setAdapter(adapter);

            takeoutTextView = rootView.findViewById(R.id.tv_takeout);
            routeTextView = rootView.findViewById(R.id.tv_route);
            routeContainer = rootView.findViewById(R.id.fl_rout);

            // Switches the label colours, hides the route panel and refreshes the page on screen,
            // using the same rules as onAutoRefresh.
            takeoutTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("测试走到这里take1");
                    takeoutTextView.setTextColor(Color.parseColor("#4CAF50"));
                    takeoutTextView.setBackgroundResource(R.drawable.shape_wai_guide_select);
                    routeTextView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                    routeTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    routeContainer.setVisibility(View.GONE);

                    if (viewPager.getCurrentItem() == 0) {

                        if(fragments.get(0) instanceof TakeOutToRobbedFragment2) {
                            //修改的时候判断状态
                            UserInfoResponse userInfo = ((HomeActivity) activity).getUserInfo();
                            // When the user info is still null the guard is false, so page 0 is
                            // refreshed; only a loaded status of "0" skips the refresh.
                            if(userInfo != null && userInfo.data.status.equals("0")){
                             //返回
                                return;
                            }else{
                                ((TakeOutToRobbedFragment2) fragments.get(0)).refreshCurrentTab();
                            }
                        }
                    } else if (viewPager.getCurrentItem() == 1) {

                        if(fragments.get(1) instanceof TakeOutToTakeFragment2) {
                            ((TakeOutToTakeFragment2) fragments.get(1)).refreshCurrentMode();
                        }
                    } else if (viewPager.getCurrentItem() == 2) {

                        if(fragments.get(2) instanceof TakeOutHasBeanFragment2) {
                            ((TakeOutHasBeanFragment2) fragments.get(2)).refreshCurrentMode();
                        }
                    }
                }
            });

            routeTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    routeTextView.setTextColor(Color.parseColor("#4CAF50"));
                    routeTextView.setBackgroundResource(R.drawable.shape_wai_guide_select);
                    takeoutTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    takeoutTextView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                    routeContainer.setVisibility(View.VISIBLE);

                   // The route fragment is created and attached once; later taps call reload on
                   // the kept instance instead of replacing it.
                   if(routeFragment == null){
                       routeFragment = new RouteFragment();
                       getChildFragmentManager().beginTransaction().replace(R.id.fl_rout,routeFragment).commit();
                   }else{
                       routeFragment.reload();
                   }

                    routeContainer.setVisibility(View.VISIBLE);
                }
            });

            //增加扫码抢单功能
            rootView.findViewById(R.id.ll_qrc).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startScan();
                }
            });
        }
    }

    private RouteFragment2 routeFragment2;

    @Override
    public void initViews() {
        // A new list is created each time, so the size check below is always true. Each page
        // reuses the instance the child fragment manager restored, or is built new.
        fragments = new ArrayList<>();
        if (fragments.size() == 0) {
            fragments.add(restoredOr(TakeOutToRobbedFragment2.class, new TakeOutToRobbedFragment2()));
            fragments.add(restoredOr(TakeOutToTakeFragment2.class, new TakeOutToTakeFragment2()));
            fragments.add(restoredOr(TakeOutHasBeanFragment2.class, new TakeOutHasBeanFragment2()));
        }
        fragmentsReady = true;
    }

    /**
     * Searches the child fragment manager for a fragment of the given class or a subclass and
     * returns the first match, otherwise the fresh instance, which is built whether or not it is
     * used. FragmentPagerAdapter reattaches saved pages by tag and does not call getItem again for
     * them, so the list must point at those same instances. Example: on first launch the manager
     * holds none, so all three are new; after the process is recreated, each call returns the
     * restored page.
     */
    private <T extends BaseFragment> T restoredOr(Class<T> type, T fresh) {
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return fresh;
    }

    /**
     * Set to true only at the end of initViews, once the three pages are in the list.
     */
    private boolean fragmentsReady = false;
    TakeBroadcastReceiver receiver;

    /**
     * The order is: build the views or reuse them, detach rootView from its old parent (a view
     * with a parent cannot be added again), register the receiver, then start auto refresh.
     * autoRefreshTask comes from onCreate, and every registration here is undone in onDestroyView.
     */
    @Override
    public View createContentView() {
        initViews2();
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        registerScanReceiver();
        autoRefreshTask.startTask(this);
        return rootView;
    }

    /**
     * Each call stores a new receiver in the field, and RECEIVER_NOT_EXPORTED limits it to
     * broadcasts sent from inside this app.
     */
    private void registerScanReceiver() {
        receiver = new TakeBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Const.ROUTE_ACTION);
        ContextCompat.registerReceiver(getContext(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Public refresh entry. The page 0 refresh is wrapped in a try that only prints the exception,
     * while pages 1 and 2 are cast straight from the list without an instanceof check.
     */
    public void refreshCurrentTab() {
        if (viewPager != null) {
            if (viewPager.getCurrentItem() == 0) {

                try {
                    if(((HomeActivity) activity).getUserInfo() == null){
                        System.out.println("测试没有请求到user");

                    }
                    UserInfoResponse userInfo = ((HomeActivity) activity).getUserInfo();

                    if(userInfo != null && userInfo.data.status.equals("0")){
                        //返回
                        viewPager.setCurrentItem(currentTab);
                        return;
                    }else {
                        if (fragments.size() > 0)
                            ((TakeOutToRobbedFragment2) fragments.get(0)).refreshCurrentTab();
                    }

                }catch (Exception e){
                    System.out.println("测试哈哈哈显示：" + e.toString());
                }



            } else if (viewPager.getCurrentItem() == 1) {
                ((TakeOutToTakeFragment2) fragments.get(1)).refreshCurrentMode();
            } else if (viewPager.getCurrentItem() == 2) {
                ((TakeOutHasBeanFragment2) fragments.get(2)).refreshCurrentMode();
            }
        }
    }

    /**
     * Reads the saved credentials, shows the loading dialog and asks for the current location,
     * which arrives asynchronously. On success it sends the coordinates with the order id, and the
     * dialog closes in onRequestComplete. On failure it closes the dialog itself and shows the
     * error text.
     */
    private void confirmDelivery(String orderId) {

        final String username = BaseApplication.getPreferences().getString("username", null);
        final String password = BaseApplication.getPreferences().getString("password", null);
        showLoading();
        GetNowLocation.getInstance(activity).getLocation(new GetNowLocation.GetLocationListener() {
            @Override
            public void location(String mnLatitude, String mnLongitude) {

                String url = LewaimaiApi.Tongcheng_set_Suc;
                SendRequestToServicer.sendRequest(NormalIDSRequest.NormalIDSRequest(username, password, url, orderId, mnLatitude, mnLongitude), url, handler, REQUEST_CONFIRM_DELIVERY, activity);
            }

            @Override
            public void fail(String errorInfo) {
                dismissLoading();
                UIUtils.showToastSafe(errorInfo);

            }
        });


    }

    private LoadingDialog loadingDialog;

    /**
     * The dialog is created once and reused; the isShowing check keeps repeated calls from showing
     * it twice.
     */
    private void showLoading() {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(activity, "正在设置，请稍后...");
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    private Dialog cameraPermissionDialog;

    /**
     * Builds a new non-cancelable tip at the top of the screen on each call, replacing the field;
     * it is dismissed in onRequestPermissionsResult.
     */
    private void showCameraPermissionTip() {

        View view = UIUtils.inflate(R.layout.layout_show_tips);

        TextView tv_info = view.findViewById(R.id.tv_info);
        tv_info.setText("请允许" + getString(R.string.app_name) + "使用“相机”权限");
        TextView tv_des = view.findViewById(R.id.tv_des);
        String msg = "为了您使用扫描订单二维码进行抢单、送达，我们需要您授权相机权限，具体信息可以在设置-隐私协议中查看。如不授权将无法使用扫一扫功能，但不影响您正常使用APP其他功能。";
        tv_des.setText(msg);

        cameraPermissionDialog = DialogUtils.topDialog(activity, view);
        cameraPermissionDialog.setCancelable(false);
        cameraPermissionDialog.setCanceledOnTouchOutside(false);
        cameraPermissionDialog.show();
    }

    /**
     * Unregisters the receiver stored by the most recent registerScanReceiver call, so the two
     * calls must stay paired.
     */
    private void unregisterScanReceiver() {

        getContext().unregisterReceiver(receiver);
    }

    /**
     * Type 1 labels the main button as order binding and sends bindOrder; any other type labels it
     * as delivery confirmation and sends confirmDelivery. Both actions, closing and opening the
     * cabinet list close the dialog. The dialog is shown before its content is set.
     */
    private void showBindDialog(final int type, final String orderId) {
        final Dialog dialog = new Dialog(activity, R.style.dialogTransparent);
        dialog.show();
        View view = UIUtils.inflate(R.layout.dialog_qucangui);
        if (type == 1) {
            ((TextView) view.findViewById(R.id.tv_bind)).setText("订单绑定");
        } else {
            ((TextView) view.findViewById(R.id.tv_bind)).setText("确认送达");
        }
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.tv_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    bindOrder(orderId);
                    dialog.dismiss();
                } else {
                    confirmDelivery(orderId);
                    dialog.dismiss();
                }
            }
        });

        // Opens the cabinet list with the order id under the "id" extra.
        view.findViewById(R.id.tv_cuncan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, QuCanGuiListActivity.class);
                intent.putExtra("id", orderId);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        // The content is sized to the full display width and height so the transparent dialog
        // covers the screen.
        Display display = ((HomeActivity) activity).getWindowManager().getDefaultDisplay();
        int height = display.getHeight();
        int width = display.getWidth();
        dialog.setContentView(view, new ViewGroup.LayoutParams(width, height));
    }

    /**
     * On API 9 and later this opens the app details settings screen for this package; the other
     * branch is for API 8 and below. Request code 111 has no case in onActivityResult, so the
     * result is dropped.
     */
    public void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        startActivityForResult(intent, 111);
    }

    /**
     * 返回当前选中的tab
     */
    public int getCurrentTabIndex() {
        // Returns 0 before the views exist, the same value as the first page.
        if (viewPager != null)
            return viewPager.getCurrentItem();
        else
            return 0;
    }

    /**
     * The raw scanned text is sent unchanged as the id in requestQiangV2.
     */
    public void handleScanResult(String result) {
        MyLogUtils.printf(2, "onScanSuccess", " result == " + result);
        requestQiangV2(result);
    }

    /**
     * Sends the bind request with the saved credentials and no loading dialog; its reply reaches
     * the REQUEST_BIND_ORDER branch of the handler.
     */
    public void bindOrder(String id) {
        final String username = BaseApplication.getPreferences().getString("username", null);
        final String password = BaseApplication.getPreferences().getString("password", null);

        final String url = LewaimaiApi.Tongcheng_Qiang;
        SendRequestToServicer.sendRequest(RobbeRequest.orderBind(username, password, url, id), url, handler, REQUEST_BIND_ORDER, activity);
    }

    /**
     * userInfo is filled only by onEvent, so the guard-plan check is skipped until the first
     * UserInfoEvent arrives. After that the camera permission decides between asking for it and
     * opening the scanner.
     */
    public void startScan() {
        //判断入驻者是否要开启保障计划 保障计划开启，不能操作抢单功能
        System.out.println("测试response：" + new Gson().toJson(userInfo));
        // Grabbing is blocked only when is_show_guard is "1", must_guard is "1" and guard_status
        // is not "2". Example: "1", "1", "0" shows the toast and returns, while "1", "1", "2"
        // carries on.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.data.is_show_guard) &&
                userInfo.data.is_show_guard.equals("1") && !TextUtils.isEmpty(userInfo.data.must_guard) && userInfo.data.must_guard.equals("1") && !userInfo.data.guard_status.equals("2")) {
            UIUtils.showToastSafe("需要购买保障计划后才能抢单！");
            return;
        }

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showCameraPermissionTip();
            // The tip stays on screen next to the system prompt; request code 2003 is matched in
            // onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 2003);
        } else {
            // Request code 1012 is matched in onActivityResult, which reads the scan result from
            // there.
            startActivityForResult(new Intent(activity, CustomScanActivity.class), 1012);
        }
    }

    public void requestQiangV2(String id) {
        final String username = BaseApplication.getPreferences().getString("username", null);
        final String password = BaseApplication.getPreferences().getString("password", null);
        final String url = LewaimaiApi.Tongcheng_QiangV2;
        // The result comes back to the REQUEST_QIANG_V2 branch of the handler, which decides on a
        // tab change or the bind dialog.
        SendRequestToServicer.sendRequest(RobbeRequest.orderRequest(username, password, url, id, "1"), url, handler, REQUEST_QIANG_V2, activity);
    }

    /**
     * index is 1-based, unlike the page index: 1, 2 and 3 label the first, second and third
     * button, and other values are ignored. Example: count "3" with index 2 sets the affirm button
     * text to "待取货（3）".
     */
    public void updateTabCount(String count, int index) {
        if (index == 1) {
            takeWaitButton.setText("待抢（" + count + "）");
        } else if (index == 2) {
            affirmButton.setText("待取货（" + count + "）");
        } else if (index == 3) {
            sendButton.setText("待送达（" + count + "）");
        }
    }

    /**
     * Maps the checked button id to page 0, 1 or 2, with 0 for any other id. The page change then
     * calls onPageSelected, which checks the same button again; that check does nothing because
     * the button is already checked, so the two listeners do not loop.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        System.out.println("测试滑动来了2");
        currentTab = 0;
        if (checkedId == takeWaitButton.getId()) {
            currentTab = 0;
        } else if (checkedId == affirmButton.getId()) {
            currentTab = 1;
        } else if (checkedId == sendButton.getId()) {
            currentTab = 2;
        }
        viewPager.setCurrentItem(currentTab);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Swiping keeps the radio group in step by checking the child at the new page index.
     */
    @Override
    public void onPageSelected(int position) {
        System.out.println("测试走到这里4");
        ((RadioButton) navigationGroup.getChildAt(viewPager.getCurrentItem())).setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The dialog is built once and reused; "open" closes it and opens the app settings screen,
     * while "ok" only closes it.
     */
    public void showLocationPermissionTip() {
        if (locationPermissionDialog == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_location_permission_tip, null);
            view.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    locationPermissionDialog.dismiss();

                }
            });
            view.findViewById(R.id.bt_open).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    locationPermissionDialog.dismiss();
                    openAppSettings(getContext());
                }
            });
            locationPermissionDialog = DialogUtils.centerDialog(getContext(), view);
        }

        if (!locationPermissionDialog.isShowing()) {
            locationPermissionDialog.show();
        }

    }

    Dialog locationPermissionDialog;

    /**
     * Called by AutoRefreshTask. It uses the same per-page rules as the takeout label tap and
     * relies on viewPager and fragments already existing, which createContentView ensures before
     * starting the task.
     */
    @Override
    public void onAutoRefresh() {
        System.out.println("测试:修改更新");
        MyLogUtils.printf(2, "AutoRefreshTask", " onAutoRefresh ==  ");
        if (viewPager.getCurrentItem() == 0) {
            if(fragments.get(0) instanceof TakeOutToRobbedFragment2) {
                //修改的时候判断状态
                UserInfoResponse userInfo = ((HomeActivity) activity).getUserInfo();
                if(userInfo != null && userInfo.data.status.equals("0")){
                    //返回
                    return;
                }else{
                    ((TakeOutToRobbedFragment2) fragments.get(0)).refreshCurrentTab();
                }
            }
        } else if (viewPager.getCurrentItem() == 1) {
            if(fragments.get(1) instanceof TakeOutToTakeFragment2) {
                ((TakeOutToTakeFragment2) fragments.get(1)).refreshCurrentMode();
            }
        } else if (viewPager.getCurrentItem() == 2) {
            if(fragments.get(2) instanceof TakeOutHasBeanFragment2) {
                ((TakeOutHasBeanFragment2) fragments.get(2)).refreshCurrentMode();
            }
        }
    }

    /**
     * An inner class, so it reaches the fragment's pager and pages directly; it is registered only
     * for Const.ROUTE_ACTION.
     */
    public class TakeBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Const.ROUTE_ACTION)) {
                String type = intent.getStringExtra("type");
                // A broadcast without a "type" extra matches no case and is ignored.
                switch (type == null ? "" : type) {
                    // A failed location permission shows the tip that links to the app settings.
                    case "get_location_permission_fail":
                        showLocationPermissionTip();
                        break;
                    case "order_push":
                        System.out.println("测试走到这里take3");
                        // Ignores pushes that arrive before initViews has filled the list.
                        if(fragments.size()==0){
                            return;
                        }
                        if (viewPager.getCurrentItem() == 0) {
                            if(fragments.get(0) instanceof TakeOutToRobbedFragment2) {
                                //先重新请求用户信息，再判断状态
                                ((HomeActivity) activity).requestUserInfo();
                                UserInfoResponse userInfo = ((HomeActivity) activity).getUserInfo();
                                if(userInfo != null && userInfo.data.status.equals("0")){
                                    //返回
                                    return;
                                }else {
                                    ((TakeOutToRobbedFragment2) fragments.get(0)).refreshCurrentTab();
                                }
                            }
                        } else if (viewPager.getCurrentItem() == 1) {
                            if(fragments.get(1) instanceof TakeOutToTakeFragment2) {
                                ((TakeOutToTakeFragment2) fragments.get(1)).refreshCurrentMode();
                            }
                        } else if (viewPager.getCurrentItem() == 2) {
                            if(fragments.get(2) instanceof TakeOutHasBeanFragment2) {
                                ((TakeOutHasBeanFragment2) fragments.get(2)).refreshCurrentMode();
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * resultCode -1 is Activity.RESULT_OK, so cancelled scans and bindings are ignored. Code 1012:
     * when isBind is false, the "codedContent" extra goes to handleScanResult; when it is true,
     * BindOrderActivity is opened with code 1013.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        if (resultCode == -1) {
            if (requestCode == 1012) {
                boolean isBind = data.getBooleanExtra("isBind", false);
                if (!isBind) {
                    String result = data.getStringExtra("codedContent");
                    handleScanResult(result);
                } else {
                    //跳转到一个界面，用于输入订单号
                    Intent intent = new Intent(activity, BindOrderActivity.class);
                    startActivityForResult(intent, 1013);
                }

            } else if (requestCode == 1013) {
                String id = data.getStringExtra("id");
                String phone = data.getStringExtra("phone");
                String status = data.getStringExtra("status");
                String order_no = data.getStringExtra("order_no");
                String trade_no = data.getStringExtra("trade_no");

                // Status "4" or "5" goes to the affirm tab. Every other status, not only "6", goes
                // to the send tab and opens the call-confirm dialog with the returned id, trade_no
                // and phone.
                if (status.equals("4") || status.equals("5")) {
                    affirmButton.setChecked(true);
                } else {
                    sendButton.setChecked(true);
                    if (fragments.get(2) instanceof TakeOutHasBeanFragment2) {
                        TakeOutHasBeanFragment2 fragment = (TakeOutHasBeanFragment2) fragments.get(2);
                        fragment.showCallConfirmDialog(id, trade_no, phone);
                    }
                }
            }
        }
    }

    /**
     * The camera tip is dismissed for any request code, but only 2003 acts: a grant opens the
     * scanner with 1012, and a denial shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        System.out.println("测试权限来了吗2");
        if (cameraPermissionDialog != null && cameraPermissionDialog.isShowing()) {
            cameraPermissionDialog.dismiss();
        }
        if (requestCode == 2003) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //当权限开启的时候
                startActivityForResult(new Intent(activity, CustomScanActivity.class), 1012);
            } else {
                UIUtils.showToastSafe("请允许使用相机权限！");
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Pages come straight from the shared fragments list by position. FragmentPagerAdapter calls
     * getItem only when no fragment with the page's tag is attached yet, which is why initViews
     * reuses restored instances.
     */
    class TakeFragmentAdapter extends FragmentPagerAdapter {
        public TakeFragmentAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * The task and its listener are set up here, before createContentView starts it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        autoRefreshTask = new AutoRefreshTask();
        autoRefreshTask.setListener(this);
    }

    /**
     * When isSameInterval is false, the old task is cancelled and a new one is started with this
     * fragment, so only one timer runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        // back from AutoRefreshSettingActivity: a changed interval takes a new task
        if (!autoRefreshTask.isSameInterval()) {
            autoRefreshTask.cancelAutoTask();
            autoRefreshTask = new AutoRefreshTask();
            autoRefreshTask.startTask(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Undoes what createContentView and initViews2 set up: stops auto refresh, unregisters the
     * broadcast receiver and leaves EventBus. Because the receiver registration repeats with every
     * view, it must be undone here every time.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        autoRefreshTask.cancelAutoTask();
        handler.removeCallbacks(null);

        unregisterScanReceiver();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Runs on the main thread and stores the latest user info that startScan checks; the refresh
     * paths read HomeActivity.getUserInfo instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEvent event) {
        userInfo = event.getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing or hiding the fragment only logs a line and does not refresh any page.
        System.out.println("测试走到这里take");
    }
}
