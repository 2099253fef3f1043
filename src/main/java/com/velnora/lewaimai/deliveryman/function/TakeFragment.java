/*
 * Hosts the rider's order screen: a three-page ViewPager of order lists kept in step with a
 * radio-button tab bar, a route panel that can be shown over it, and a QR scan that grabs an
 * order. The three list fragments are built in initViews and served unchanged by TakePagerAdapter.
 * The tab bar, the take-out tab, the periodic AutoRefreshTask and an order-push broadcast each end
 * by refreshing only the fragment on the current page. Page changes and showing the fragment also
 * read refresh flags from the app's shared preferences and clear them once acted on. The refresh
 * task is made in onCreate, started together with the broadcast receiver in createContentView, and
 * both are stopped in onDestroyView.
 */
package com.velnora.lewaimai.deliveryman.function;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lewaimai.qrcode.android.CaptureActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseFragment;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.function.income.BindOrderActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.TakeOutHasBeanFragment;
import com.velnora.lewaimai.deliveryman.function.takeout.TakeOutMoreActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.TakeOutToRobbedFragment;
import com.velnora.lewaimai.deliveryman.function.takeout.TakeOutToTakeFragment;
import com.velnora.lewaimai.deliveryman.function.takeout.route.RouteFragment;
import com.velnora.lewaimai.deliveryman.function.takeout.route.RouteFragment2;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.RobbeRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.Const;
import com.velnora.lewaimai.deliveryman.utils.DialogUtils;
import com.velnora.lewaimai.deliveryman.utils.MyLogUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class TakeFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener, AutoRefreshTask.AutoTaskListener {
    /**
     * Set once initViews has filled the fragment list; onHiddenChanged checks it before casting
     * and refreshing the first page.
     */
    private boolean dataLoaded = false;
    private View rootView;
    private RadioGroup tabRadioGroup;
    private RadioButton waitRadioButton;
    private RadioButton affirmRadioButton;
    private RadioButton sendRadioButton;
    private ViewPager viewPager;
    private TextView takeOutTextView;
    private TextView routeTextView;
    private FrameLayout routeContainer;
    private RouteFragment2 routeFragment2;
    /**
     * The three page fragments in tab order, shared by the pager adapter and every refresh path;
     * pager position and list index are the same number.
     */
    private List<BaseFragment> fragments;
    private TakePagerAdapter pagerAdapter;
    /**
     * Created in onCreate, started in createContentView and cancelled in onDestroyView; it calls
     * back onAutoRefresh.
     */
    private AutoRefreshTask autoRefreshTask;
    /**
     * Built on the first tap of the route tab and kept, so later taps only reload it.
     */
    private RouteFragment routeFragment;
    /**
     * Index of the tab last chosen through the radio group; onHiddenChanged acts only when it is
     * 0.
     */
    private int selectedIndex;
    /**
     * Mark sent with the scan-grab request so requestSuccess can tell its reply apart.
     */
    public static final int GRAB_ORDER_REQUEST_CODE = 122;
    /**
     * Created on first use by showLocationPermissionTip and kept, so repeated broadcasts reuse one
     * dialog.
     */
    Dialog locationTipDialog;

    /**
     * Replaced by a new instance each time the content view is created, and unregistered when that
     * view is destroyed.
     */
    TakeBroadcastReceiver takeBroadcastReceiver;
    /**
     * Receives replies to the requests this fragment sends; on success only the grab-order mark is
     * acted on, and network errors and failed replies are left silent.
     */
    private Handler handler = new BaseHandler(activity) {
        @Override
        public void onRequestError(Message msg) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // Replies with any other mark fall through with no action.
            if (mark == GRAB_ORDER_REQUEST_CODE) {
                Toast.makeText(TakeFragment.this.activity, "扫码抢单成功，请尽快完成配送", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // Reached on a password-error reply; sends the user to the login screen.
            Intent intent = new Intent(TakeFragment.this.activity, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            // Reports the parse failure to Bugly with the request URL, raw response and stored
            // username attached; any error while reporting is swallowed so the handler itself
            // never throws.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(TakeFragment.this.activity, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(TakeFragment.this.activity, "url", data.getString("url"));
                CrashReport.putUserData(TakeFragment.this.activity, "content", msg.obj + "");
                CrashReport.putUserData(TakeFragment.this.activity, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {

            }
        }
    };

    private void unregisterBroadcastReceiver() {
        // Pairs with registerBroadcastReceiver; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        getContext().unregisterReceiver(takeBroadcastReceiver);
    }


    private void initView() {
        // Inflates and wires the layout only once; when the view is recreated the same rootView
        // and its listeners are reused, which is why createContentView detaches it from its old
        // parent.
        if (rootView == null) {
            rootView = View.inflate(activity, R.layout.fragment_take, null);
            rootView.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getContext(), TakeOutMoreActivity.class));
                }
            });
            tabRadioGroup = (RadioGroup) rootView.findViewById(R.id.rg_navigation);
            waitRadioButton = (RadioButton) rootView.findViewById(R.id.rb_take_wait);
            affirmRadioButton = (RadioButton) rootView.findViewById(R.id.rb_take_affirm);
            sendRadioButton = (RadioButton) rootView.findViewById(R.id.rb_take_send);
            // Checked before the listener is attached, so this initial check does not trigger
            // onCheckedChanged.
            waitRadioButton.setChecked(true);
            tabRadioGroup.setOnCheckedChangeListener(this);
            viewPager = (ViewPager) rootView.findViewById(R.id.vp_order);
            // Keeps one page on each side of the visible one alive; with three pages, sitting on
            // the middle page keeps all three.
            viewPager.setOffscreenPageLimit(1);
            viewPager.addOnPageChangeListener(this);
            // Uses the child fragment manager, so the page fragments are owned by this fragment
            // rather than by the activity.
            pagerAdapter = new TakePagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(pagerAdapter);

            takeOutTextView = (TextView) rootView.findViewById(R.id.tv_takeout);
            routeTextView = (TextView) rootView.findViewById(R.id.tv_route);
            routeContainer = (FrameLayout) rootView.findViewById(R.id.fl_rout);
            // Take-out tab: restyles both tabs, hides the route panel and refreshes only the list
            // on the current page, with the same page-to-method mapping as onAutoRefresh.
            takeOutTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    takeOutTextView.setTextColor(Color.parseColor("#4CAF50"));
                    takeOutTextView.setBackgroundResource(R.drawable.shape_wai_guide_select);
                    routeTextView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                    routeTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    routeContainer.setVisibility(View.GONE);
                    // Each cast is guarded by instanceof; page 0 calls refreshAfterGrab, page 1
                    // refreshAfterAction, page 2 refreshList.
                    if (viewPager.getCurrentItem() == 0) {
                        if (fragments.get(0) instanceof TakeOutToRobbedFragment) {
                            ((TakeOutToRobbedFragment) fragments.get(0)).refreshAfterGrab();
                        }
                    } else if (viewPager.getCurrentItem() == 1) {
                        if (fragments.get(1) instanceof TakeOutToTakeFragment) {
                            ((TakeOutToTakeFragment) fragments.get(1)).refreshAfterAction();
                        }
                    } else if (viewPager.getCurrentItem() == 2) {
                        if (fragments.get(2) instanceof TakeOutHasBeanFragment) {
                            ((TakeOutHasBeanFragment) fragments.get(2)).refreshList();
                        }
                    }
                }
            });
            // Route tab: restyles both tabs and shows the route panel over the pager.
            routeTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    routeTextView.setTextColor(Color.parseColor("#4CAF50"));
                    routeTextView.setBackgroundResource(R.drawable.shape_wai_guide_select);
                    takeOutTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    takeOutTextView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                    routeContainer.setVisibility(View.VISIBLE);

                    // The first tap adds a RouteFragment into fl_rout; later taps keep that
                    // instance and call reload instead of replacing it.
                    if (routeFragment == null) {
                        routeFragment = new RouteFragment();
                        getChildFragmentManager().beginTransaction().replace(R.id.fl_rout, routeFragment).commit();
                    } else {
                        routeFragment.reload();
                    }
                    routeContainer.setVisibility(View.VISIBLE);
                }
            });
            // Starts the QR scanner; its result comes back to onActivityResult under request code
            // 1012.
            rootView.findViewById(R.id.ll_qrc).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startCaptureActivity();
                }
            });
        }
    }

    private void registerBroadcastReceiver() {
        takeBroadcastReceiver = new TakeBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Const.ROUTE_ACTION);
        // Listens only for Const.ROUTE_ACTION, and RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps out.
        ContextCompat.registerReceiver(getContext(), takeBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void showLocationPermissionTip() {
        // Built once; both buttons dismiss it, and bt_open also opens this app's system settings
        // page.
        if (locationTipDialog == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_location_permission_tip, null);
            view.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    locationTipDialog.dismiss();
                }
            });
            view.findViewById(R.id.bt_open).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    locationTipDialog.dismiss();
                    openAppSettings(getContext());
                }
            });
            locationTipDialog = DialogUtils.centerDialog(getContext(), view);
        }
        // The isShowing check stops a second show when the broadcast arrives while the dialog is
        // already open.
        if (!locationTipDialog.isShowing()) {
            locationTipDialog.show();
        }
    }

    /**
     * Serves the pre-built fragments by position; FragmentPagerAdapter asks for an item only when
     * it has not already added one for that position, so the same instances stay in use.
     */
    class TakePagerAdapter extends FragmentPagerAdapter {

        public TakePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position equals list index, so the page order is the order the fragments were added
            // in initViews.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Called by AutoRefreshTask; refreshes only the fragment on the visible page, e.g. on page 1
     * it calls refreshAfterAction on TakeOutToTakeFragment and leaves pages 0 and 2 untouched.
     */
    @Override
    public void onAutoRefresh() {
        MyLogUtils.printf(2, "AutoRefreshTask", " onAutoRefresh ==  ");
        if (viewPager.getCurrentItem() == 0) {
            if (fragments.get(0) instanceof TakeOutToRobbedFragment) {
                ((TakeOutToRobbedFragment) fragments.get(0)).refreshAfterGrab();
            }
        } else if (viewPager.getCurrentItem() == 1) {
            if (fragments.get(1) instanceof TakeOutToTakeFragment) {
                ((TakeOutToTakeFragment) fragments.get(1)).refreshAfterAction();
            }
        } else if (viewPager.getCurrentItem() == 2) {
            if (fragments.get(2) instanceof TakeOutHasBeanFragment) {
                ((TakeOutHasBeanFragment) fragments.get(2)).refreshList();
            }
        }
    }

    @Override
    public void initViews() {
        // Builds the list of the three page fragments in tab order; the adapter and every refresh
        // path index into it, so it has to be filled before those run.
        fragments = new ArrayList<>();
        if (fragments.size() == 0) {
            fragments.add(new TakeOutToRobbedFragment());
            fragments.add(new TakeOutToTakeFragment());
            fragments.add(new TakeOutHasBeanFragment());
        }
        dataLoaded = true;
    }

    /**
     * Returns the single cached rootView; each time a view is made it registers the route receiver
     * and starts auto refresh, matching the stop in onDestroyView.
     */
    @Override
    public View createContentView() {
        initView();
        //移除其父布局，以便后续添加
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A View can have only one parent; handing back a view still attached to an old container
        // would throw when the new container adds it.
        if (parent != null) {
            parent.removeView(rootView);
        }
        registerBroadcastReceiver();
        // Relies on onCreate having already created autoRefreshTask.
        autoRefreshTask.startTask(this);
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1012) {
                // The scanner's isBind extra picks the path: false treats the scanned text as
                // order ids to grab, true opens the bind-order screen instead.
                if (!data.getBooleanExtra("isBind", false)) {
                    String result = data.getStringExtra("codedContent");
                    handleScanResult(result);
                } else {
                    startActivity(new Intent(activity, BindOrderActivity.class));
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Stays 0 for an id that matches none of the three buttons.
        selectedIndex = 0;
        if (checkedId == waitRadioButton.getId()) {
            selectedIndex = 0;
            if (fragments.get(0) instanceof TakeOutToRobbedFragment) {
                ((TakeOutToRobbedFragment) fragments.get(0)).refreshAfterGrab();
            }
        } else if (checkedId == affirmRadioButton.getId()) {
            selectedIndex = 1;
            if (fragments.get(1) instanceof TakeOutToTakeFragment) {
                ((TakeOutToTakeFragment) fragments.get(1)).refreshAfterAction();
            }
        } else if (checkedId == sendRadioButton.getId()) {
            selectedIndex = 2;
            if (fragments.get(2) instanceof TakeOutHasBeanFragment) {
                ((TakeOutHasBeanFragment) fragments.get(2)).refreshList();
            }
        }
        viewPager.setCurrentItem(selectedIndex);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps the tab bar in step with swipes by checking the radio button at the same child index,
     * which relies on the buttons being the group's children in page order; checking a button that
     * was not yet checked fires onCheckedChanged, which also refreshes that page.
     */
    @Override
    public void onPageSelected(int position) {
        ((RadioButton) tabRadioGroup.getChildAt(viewPager.getCurrentItem())).setChecked(true);
        // Any exception, such as a failed cast or a missing fragment, is swallowed so a page
        // change never crashes.
        try {
            // The preference flags are one-shot: each is cleared before its refresh, so a flag set
            // once triggers one reload. On page 0, TakeOutorderTBrefresh is read only when
            // IsNeedChangeWork is false; if both are set, only IsNeedChangeWork is cleared on this
            // pass.
            if (position == 0) {
                if (BaseApplication.getPreferences().getBoolean("IsNeedChangeWork", false)) {
                    BaseApplication.getPreferences().edit().putBoolean("IsNeedChangeWork", false).apply();
                    //    重新加载
                    ((TakeOutToRobbedFragment) fragments.get(0)).refreshAfterGrab();
                } else {
                    if (BaseApplication.getPreferences().getBoolean("TakeOutorderTBrefresh", false)) {
                        BaseApplication.getPreferences().edit().putBoolean("TakeOutorderTBrefresh", false).apply();
                        ((TakeOutToRobbedFragment) fragments.get(0)).refreshAfterGrab();
                    }
                }
            } else if (position == 1) {
                if (BaseApplication.getPreferences().getBoolean("TakeOutorderHBrefresh", false)) {
                    BaseApplication.getPreferences().edit().putBoolean("TakeOutorderHBrefresh", false).apply();
                    ((TakeOutToTakeFragment) fragments.get(1)).refreshAfterAction();
                }
            } else if (position == 2) {
                if (BaseApplication.getPreferences().getBoolean("TakeOutorderSUrefresh", false)) {
                    BaseApplication.getPreferences().edit().putBoolean("TakeOutorderSUrefresh", false).apply();
                    ((TakeOutHasBeanFragment) fragments.get(2)).refreshList();
                }
            }
        } catch (Exception ee) {

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        autoRefreshTask = new AutoRefreshTask();
        autoRefreshTask.setListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        autoRefreshTask.cancelAutoTask();
        handler.removeCallbacks(null);
        unregisterBroadcastReceiver();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Clears Fragment's private mChildFragmentManager field by reflection after detach; if
            // the field is absent or cannot be written, the exception is ignored.
            Field field = Fragment.class.getDeclaredField("mChildFragmentManager");
            field.setAccessible(true);
            field.set(this, null);
        } catch (Exception e) {
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        try {
            if (selectedIndex == 0) {
                if (BaseApplication.getPreferences().getBoolean("IsNeedChangeWork", false)) {
                    BaseApplication.getPreferences().edit().putBoolean("IsNeedChangeWork", false).apply();
                    //    重新加载
                    if (dataLoaded) {
                        ((TakeOutToRobbedFragment) fragments.get(0)).refreshAfterGrab();
                    }
                } else {
                    if (BaseApplication.getPreferences().getBoolean("TakeOutorderTBrefresh", false)) {
                        BaseApplication.getPreferences().edit().putBoolean("TakeOutorderTBrefresh", false).apply();
                        if (dataLoaded) {
                            ((TakeOutToRobbedFragment) fragments.get(0)).refreshAfterGrab();
                        }
                    }
                }
            }
        } catch (Exception ee) {

        }
    }

    public void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and above opens the system details page for this package; older releases reach the
        // settings app's InstalledAppDetails activity by class name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        // Code 111 has no branch in onActivityResult, so nothing runs when the user returns from
        // settings.
        startActivityForResult(intent, 111);
    }

    public void handleScanResult(String result) {
        // The scanned text goes unchanged to grabOrder as the delivery order ids.
        MyLogUtils.printf(2, "onScanSuccess", " result == " + result);
        grabOrder(result);
    }

    public void startCaptureActivity() {
        Intent intent = new Intent(getContext(), CaptureActivity.class);
        startActivityForResult(intent, 1012);
    }

    public void grabOrder(String deliver_order_ids) {
        // Credentials come from stored preferences and are null when absent; the request carries
        // the scanned ids and a fixed "1", and the reply reaches handler under
        // GRAB_ORDER_REQUEST_CODE so requestSuccess shows the toast.
        String username = BaseApplication.getPreferences().getString("username", null);
        String password = BaseApplication.getPreferences().getString("password", null);
        String url = LewaimaiApi.GRAP_ORDER_URL;
        HashMap<String, String> orderRequest = RobbeRequest.orderRequest(username, password, url, deliver_order_ids, "1");
        SendRequestToServicer.sendRequest(orderRequest, url, handler, GRAB_ORDER_REQUEST_CODE, activity);
    }

    /**
     * Handles Const.ROUTE_ACTION broadcasts: a location-permission failure shows the tip dialog,
     * and an order push refreshes the list on the visible page.
     */
    public class TakeBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without a "type" extra matches no case and is ignored.
            if (intent.getAction().equals(Const.ROUTE_ACTION)) {
                String type = intent.getStringExtra("type");
                // A switch on a null String throws NullPointerException, so a missing type becomes
                // "" and matches no case.
                switch (type == null ? "" : type) {
                    case "get_location_permission_fail":
                        showLocationPermissionTip();
                        break;
                    case "order_push":
                        // Returns early while the fragment list is still empty.
                        if (fragments.size() == 0) {
                            return;
                        }
                        if (viewPager.getCurrentItem() == 0) {
                            if (fragments.get(0) instanceof TakeOutToRobbedFragment) {
                                ((TakeOutToRobbedFragment) fragments.get(0)).refreshAfterGrab();
                            }
                        } else if (viewPager.getCurrentItem() == 1) {
                            if (fragments.get(1) instanceof TakeOutToTakeFragment) {
                                ((TakeOutToTakeFragment) fragments.get(1)).refreshAfterAction();
                            }
                        } else if (viewPager.getCurrentItem() == 2) {
                            if (fragments.get(2) instanceof TakeOutHasBeanFragment) {
                                ((TakeOutHasBeanFragment) fragments.get(2)).refreshList();
                            }
                        }
                        break;
                }
            }
        }
    }

}
