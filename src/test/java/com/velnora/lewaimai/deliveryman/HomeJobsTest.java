/*
 * Drives HomeActivity and SettingActivity under Robolectric against the server that ServerTestBase
 * provides, with a login written to preferences before each test. Most tests start from
 * openMineTab, which builds home, waits for the rider's info, switches to the mine tab and waits
 * for its figures, and keeps the controller so a test can later take the activity through its
 * lifecycle. Assertions read the mine tab through text and check both the screen and the server's
 * rider record or the shared preferences. The update tests change the server's version record
 * before building a screen, because each screen checks for an update as it opens.
 */
package com.velnora.lewaimai.deliveryman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.function.AllTimeFragment;
import com.velnora.lewaimai.deliveryman.service.LocationService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A rider whose preferences hold a login opens home, reads the mine tab, changes work status and logs out. */
public class HomeJobsTest extends ServerTestBase {

    @Before
    public void logIn() {
        // loggedIn hands back a preferences editor, and commit has to run here so the stored login
        // is in place before any activity below is built.
        loggedIn().commit();
    }

    /**
     * Set by openMineTab and used only by the logout test, which drives the finished home through
     * pause, stop and destroy.
     */
    private ActivityController<HomeActivity> homeController;

    private HomeActivity openMineTab() throws Exception {
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        // The mine tab is clicked only once the rider's info has arrived, so the tab is built with
        // that info to hand.
        await(() -> home.getUserInfo() != null);
        home.findViewById(R.id.rb_mine).performClick();
        // An empty name means the tab has not bound its data yet; waiting for a non-empty one
        // means the assertions that follow see loaded values.
        await(() -> text(home, R.id.tv_shop_name).length() > 0);
        return home;
    }

    /** A text of the mine tab (the takeout tab's rows hold views of the same ids). */
    private static String text(HomeActivity home, int id) {
        // Looks inside the AllTimeFragment rather than calling findViewById on the activity, which
        // could return a takeout row's view that has the same id.
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof AllTimeFragment) {
                return ((TextView) tab.getView().findViewById(id)).getText().toString();
            }
        }
        // Returned while no mine tab is attached, so a wait on a non-empty text keeps waiting
        // instead of failing.
        return "";
    }

    @Test
    public void homeShowsTheRidersProfileOnTheMineTab() throws Exception {
        HomeActivity home = openMineTab();

        assertEquals("张三", text(home, R.id.tv_shop_name));
        assertEquals("黄金", text(home, R.id.tv_level));
        assertEquals("在线", text(home, R.id.status));
    }

    @Test
    public void homeOffersTheUpdateOnlyWhenTheServerHoldsANewerVersion() throws Exception {
        // The first home sees the server's version as seeded; waiting for four handled requests,
        // then a further pause, gives the version check time to answer before the test asserts
        // that no dialog appeared.
        Robolectric.buildActivity(HomeActivity.class).setup();
        await(() -> server.handled() >= 4);
        Thread.sleep(300);
        await(() -> true);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Raising newest_version above the installed one makes the second home show the update
        // dialog, with the new version in its message.
        server.data().getAsJsonObject("version").addProperty("newest_version", "1.1.0");
        Robolectric.buildActivity(HomeActivity.class).setup();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("最新版本：1.1.0"));

        // the package is not served: the download fails and nothing is installed
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The failure toast and the absence of any started activity show that no installer is
        // opened after a failed download.
        await(() -> "下载失败！请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The update downloads, the rider allows unknown sources on the settings page and comes back (which reports no result): it installs. */
    @Test
    public void homeAndSettingsInstallTheUpdateOnceUnknownSourcesAreAllowed() throws Exception {
        server.data().getAsJsonObject("version").addProperty("newest_version", "1.1.0");
        // A url that the server answers, so this time the download completes.
        server.data().getAsJsonObject("version").addProperty("url", "https://api.delivery.example/errand/photos/5002-1.png");
        // The same flow runs on both screens, and each shows the update dialog without a tap
        // because it checks as it opens.
        for (Class<? extends Activity> type : List.of(HomeActivity.class, SettingActivity.class)) {
            // Install permission is refused at the start of each round, so the unknown-sources
            // prompt appears after the download.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
            Activity screen = Robolectric.buildActivity(type).setup().get();
            await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The second dialog is the unknown-sources prompt; accepting it starts the settings
            // page for a result once the main looper has run.
            await(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("未知来源"));
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            Intent page = shadowOf(screen).getNextStartedActivityForResult().intent;
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, page.getAction());

            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
            // The settings page reports RESULT_CANCELED, so the install has to follow from the
            // permission now being granted; the started intent carries the package-archive type.
            shadowOf(screen).receiveResult(page, Activity.RESULT_CANCELED, null);
            assertEquals("application/vnd.android.package-archive", shadowOf(screen).getNextStartedActivity().getType());
            // Clears the dialog so the next round's wait cannot match this round's dialog.
            ShadowAlertDialog.reset();
        }
    }

    @Test
    public void homeComparesVersionsPartByPart() throws Exception {
        // Installed 1.0.10 against a server 1.0.9: compared as text, "1.0.10" sorts before "1.0.9"
        // and an update would be offered; compared part by part, 10 is greater than 9, so no
        // dialog may appear.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.0.10";
        server.data().getAsJsonObject("version").addProperty("version", "1.0.9");
        server.data().getAsJsonObject("version").addProperty("newest_version", "1.0.9");
        Robolectric.buildActivity(HomeActivity.class).setup();
        await(() -> server.handled() >= 4);
        Thread.sleep(300);
        await(() -> true);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void settingsSaysTheAppIsCurrent() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Here the check runs on the tap and ends in the "current" text rather than in a dialog.
        settings.findViewById(R.id.rl_check_versions).performClick();

        TextView result = settings.findViewById(R.id.tv_check_versions);
        await(() -> "当前已是最新版本".equals(result.getText().toString()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void stoppingAndStartingWorkChangesTheServersRiderState() throws Exception {
        HomeActivity home = openMineTab();

        // The first tap stops work: the server's status becomes "0", isWork becomes false, the
        // label shows 收工 and LocationService is started.
        home.findViewById(R.id.img_work_state).performClick();
        await(() -> "停工".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", server.rider("rider1").getAsJsonObject("profile").get("status").getAsString());
        assertFalse(BaseApplication.getPreferences().getBoolean("isWork", true));
        assertEquals("收工", text(home, R.id.status));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocationService.class.getName(), service.getComponent().getClassName());

        // The second tap reverses it, to status "1" and 在线.
        home.findViewById(R.id.img_work_state).performClick();
        await(() -> "开工".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", server.rider("rider1").getAsJsonObject("profile").get("status").getAsString());
        assertEquals("在线", text(home, R.id.status));
    }

    @Test
    public void ridersBusyStatusReachesTheServer() throws Exception {
        HomeActivity home = openMineTab();

        // The status choices open in a window of their own, so after the looper has run the list
        // is found by searching every window's views.
        home.findViewById(R.id.ll_status).performClick();
        ShadowLooper.idleMainLooper();
        ListView choices = null;
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window.findViewById(R.id.listview) instanceof ListView) {
                choices = window.findViewById(R.id.listview);
            }
        }
        // Choosing position 1 sets is_busy to "1" on the server and the label to 忙碌.
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        await(() -> "设置成功！".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("1", server.rider("rider1").getAsJsonObject("profile").get("is_busy").getAsString());
        assertEquals("忙碌", text(home, R.id.status));
    }

    @Test
    public void logoutReturnsToLoginWithoutTheSavedPassword() throws Exception {
        HomeActivity home = openMineTab();

        home.findViewById(R.id.tv_logout).performClick();
        // The confirm button belongs to the dialog's custom layout, so it is found through the
        // dialog's window.
        ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.bt_confirm).performClick();
        await(() -> shadowOf(home).peekNextStartedActivity() != null);

        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Logout removes the saved password from the preferences as well as starting LoginActivity
        // and finishing home.
        assertNull(BaseApplication.getPreferences().getString("password", null));
        assertTrue(home.isFinishing());
        // Android then destroys the finished home, and its tabs detach
        homeController.pause().stop().destroy();
        assertTrue(home.isDestroyed());
    }
}
