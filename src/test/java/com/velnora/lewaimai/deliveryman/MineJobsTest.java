package com.velnora.lewaimai.deliveryman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.ListView;

import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.function.AboutActivity;
import com.velnora.lewaimai.deliveryman.function.TipSettingActivity;
import com.velnora.lewaimai.deliveryman.function.TipsActivity;
import com.velnora.lewaimai.deliveryman.function.xieyi.AgreementActivity;
import com.velnora.lewaimai.deliveryman.function.xieyi.SchoolActivity;
import com.velnora.lewaimai.deliveryman.service.KeepLiveService2;
import com.velnora.lewaimai.deliveryman.utils.SharePreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The mine tab's other rows, as rider1: settings, about, tips, the guard plan, the leaderboard and the comments. */
public class MineJobsTest extends ServerTestBase {

    @Before
    public void logIn() {
        loggedIn().commit();
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getPreferences();
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    private static List<String> startedServices() {
        List<String> started = new ArrayList<>();
        for (Intent service; (service = app().getNextStartedService()) != null; ) {
            started.add(service.getComponent().getClassName());
        }
        return started;
    }

    @Test
    public void settingsSwitchesAreSavedAndThePushSwitchStartsAndStopsKeepAlive() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.iv_bell).performClick();
        settings.findViewById(R.id.iv_sheck).performClick();
        settings.findViewById(R.id.iv_gexinghua).performClick();
        assertFalse(prefs().getBoolean("isTipVoice", true));
        assertFalse(prefs().getBoolean("isShake", true));
        assertFalse(prefs().getBoolean("isgexin", true));

        settings.findViewById(R.id.iv_tuisong).performClick();
        assertTrue(prefs().getBoolean("is_tuisong", false));
        assertEquals(KeepLiveService2.class.getName(), app().getNextStartedService().getComponent().getClassName());
        Robolectric.buildActivity(HomeActivity.class).setup(); // home keeps it alive while the switch is on
        assertTrue(startedServices().contains(KeepLiveService2.class.getName()));
        settings.findViewById(R.id.iv_tuisong).performClick();
        assertFalse(prefs().getBoolean("is_tuisong", true));
        assertEquals(KeepLiveService2.class.getName(), app().getNextStoppedService().getComponent().getClassName());

        settings.findViewById(R.id.rl_per).performClick();
        Intent permissions = shadowOf(settings).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, permissions.getAction());
        assertEquals("package:" + settings.getPackageName(), permissions.getDataString());
        settings.findViewById(R.id.tv_zhengce).performClick();
        Intent policy = shadowOf(settings).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("1", policy.getStringExtra("type"));
    }

    @Test
    public void aboutShowsTheVersionDialsSupportAndOpensTheFiling() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("RiderV1.0.0", text(about, R.id.tv_version_info));

        about.findViewById(R.id.rl_call_phone).performClick(); // no phone permission yet: asked, with its reason
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(about).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        about.onRequestPermissionsResult(9, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请允许使用电话权限！", ShadowToast.getTextOfLatestToast());
        shadowOf(about).getNextStartedActivity(); // the system's prompt, and no dial
        assertNull(shadowOf(about).getNextStartedActivity());

        app().grantPermissions(Manifest.permission.CALL_PHONE);
        about.findViewById(R.id.rl_call_phone).performClick();
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());

        about.findViewById(R.id.ll_beian).performClick();
        SchoolActivity filing = open(SchoolActivity.class, shadowOf(about).getNextStartedActivity());
        assertEquals("https://beian.miit.gov.cn", filing.getIntent().getStringExtra("url"));
    }

    @Test
    public void aTipChosenInTipSettingIsShownAndSavedAndLeavingUnchosenKeepsIt() throws Exception {
        TipsActivity tips = Robolectric.buildActivity(TipsActivity.class).setup().get();
        assertEquals("提示1次", text(tips, R.id.tv_new_order));

        tips.findViewById(R.id.ll_new_order).performClick();
        Intent asked = shadowOf(tips).getNextStartedActivity();
        TipSettingActivity setting = open(TipSettingActivity.class, asked);
        assertEquals("新订单提醒", text(setting, R.id.tv_title));
        ListView choices = setting.findViewById(R.id.lv_tip);
        assertEquals(4, choices.getCount());
        choices.performItemClick(null, 2, 2);
        setting.onBackPressed();
        shadowOf(tips).receiveResult(asked, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        assertEquals("循环提示", text(tips, R.id.tv_new_order));
        assertEquals("3", SharePreferenceUtils.getNewOrder());

        tips.findViewById(R.id.ll_transfer_order_fail).performClick();
        asked = shadowOf(tips).getNextStartedActivity();
        setting = open(TipSettingActivity.class, asked);
        assertEquals(2, ((ListView) setting.findViewById(R.id.lv_tip)).getCount());
        setting.onBackPressed();
        shadowOf(tips).receiveResult(asked, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        assertEquals("提示1次", text(tips, R.id.tv_transfer_order_fail));
        assertEquals("1", SharePreferenceUtils.getTransferOrderFail());
    }
}
