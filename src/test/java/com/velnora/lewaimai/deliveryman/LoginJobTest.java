/*
 * Drives the login screen against the test server from ServerTestBase. Each test dismisses the
 * dialog shown on setup, fills both fields and presses login, then checks one of three outcomes:
 * HomeActivity started with the session saved in the app's preferences, a server toast with
 * nothing started or saved, or a local prompt with no request sent.
 */
package com.velnora.lewaimai.deliveryman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.velnora.lewaimai.deliveryman.base.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginJobTest extends ServerTestBase {

    /**
     * Assumes setup leaves a dialog showing; its tv_yes button must be pressed before the form can
     * be used, and a missing dialog makes this throw.
     */
    private LoginActivity openLogin() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        return activity;
    }

    private static void type(LoginActivity activity, String username, String password) {
        ((EditText) activity.findViewById(R.id.login_username)).setText(username);
        ((EditText) activity.findViewById(R.id.login_password)).setText(password);
        // iv_xieyi is clicked before login_btn every time, so each test presses login with that
        // toggle in the same state.
        activity.findViewById(R.id.iv_xieyi).performClick();
        activity.findViewById(R.id.login_btn).performClick();
    }

    @Test
    public void riderLogsInAndReachesHome() throws Exception {
        LoginActivity activity = openLogin();
        type(activity, "rider1", "rider123");

        // Login answers asynchronously, so the test polls for a queued start; peek leaves the
        // intent in place for the getNextStartedActivity call below.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        SharedPreferences prefs = BaseApplication.getPreferences();
        assertEquals(server.rider("rider1").get("token").getAsString(), prefs.getString("token", ""));
        assertEquals("1001", prefs.getString("usetid", ""));
        assertTrue(prefs.getBoolean("isWork", false));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        LoginActivity activity = openLogin();
        type(activity, "rider1", "wrong");

        await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(BaseApplication.getPreferences().getString("password", null));
    }

    @Test
    public void emptyFieldShowsThePromptAndSendsNothing() throws Exception {
        LoginActivity activity = openLogin();
        type(activity, "rider1", "");

        // The empty password is refused at once, so the toast is checked without waiting; the
        // sleep then gives a late request time to arrive before the handled count must still be
        // zero.
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        assertEquals(0, server.handled());
    }
}
