/*
 * Starts the app the way a launcher would, with Robolectric's own runner and no test server. The
 * first test checks the manifest's Application and launcher entry and then the login form's
 * fields. The second test stores a username, password and token in preferences, builds
 * HomeActivity, and checks its three tab labels, the default tab and the content frame.
 */
package com.velnora.lewaimai.deliveryman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.velnora.lewaimai.deliveryman.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts as a rider starts it: the Application from the manifest, then the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensTheLoginForm() throws Exception {
        // This holds only if the manifest names BaseApplication as the application class, because
        // Robolectric creates that class before the test runs.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        // The launcher intent is resolved from the package manager rather than written by hand, so
        // the test fails if the manifest's launcher activity changes.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        // The activity is built with the launcher intent itself, so it starts with the same extras
        // and component a real launch would give.
        Activity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        for (int id : new int[]{R.id.login_username, R.id.login_password, R.id.login_btn}) {
            assertEquals(View.VISIBLE, login.findViewById(id).getVisibility());
        }
    }

    @Test
    public void homeOpensWithItsThreeTabsForALoggedInRider() {
        // A rider counts as logged in here purely through these stored preferences; without the
        // token, HomeActivity would not be given the state this test expects.
        BaseApplication.getPreferences().edit().putString("username", "rider1")
                .putString("password", "A5968142ED2C2FB5FAE40DD449FB7D99").putString("token", "t").commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertEquals("外卖", ((RadioButton) home.findViewById(R.id.rb_take_out)).getText().toString());
        assertEquals("跑腿", ((RadioButton) home.findViewById(R.id.rb_errand)).getText().toString());
        assertEquals("我的", ((RadioButton) home.findViewById(R.id.rb_mine)).getText().toString());
        // The takeout tab is the one checked when home opens; the errand and mine tabs need a
        // click.
        assertTrue(((RadioButton) home.findViewById(R.id.rb_take_out)).isChecked());
        assertTrue(home.findViewById(R.id.fl_content) != null);
    }
}
