/*
 * Drives the app on a 360 by 740 dp xhdpi screen with real touch events, from the launcher
 * activity through login to HomeActivity's tabs, an order row and, from the mine tab,
 * IncomeActivity and back. Each control is found with shown, which skips the copies of the same id
 * that a pager's other pages hold. Each control is pressed with touch, which fails unless the
 * control is visible, has a size, sits inside the window and turns pressed under the finger. Each
 * screen is opened from the intent the one before it started, so the steps only work in this
 * order.
 */
package com.velnora.lewaimai.deliveryman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.velnora.lewaimai.deliveryman.function.income.IncomeActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.NavigateActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.TNavigateActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** On a phone of 360 by 740 dp, a rider goes from the first screen to the tabs, a list's row and a screen behind the mine tab by touch. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest extends ServerTestBase {

    @Test
    public void eachControlOnTheWayInShowsAndTakesTheTouch() throws Exception {
        // The permissions are granted before launch, so the app finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        LoginActivity login = open(LoginActivity.class, launch);
        // A dialog is expected as soon as the login screen opens; if none was shown,
        // getLatestDialog gives null and the test fails with an exception here.
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        ((EditText) login.findViewById(R.id.login_username)).setText("rider1");
        ((EditText) login.findViewById(R.id.login_password)).setText("rider123");
        touch(login.findViewById(R.id.iv_xieyi));
        touch(login.findViewById(R.id.login_btn));
        // The next activity may start some time after the touch, so the test waits until an intent
        // is queued; peek leaves that intent for getNextStartedActivity below.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);

        HomeActivity home = open(HomeActivity.class, shadowOf(login).getNextStartedActivity());
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        View window = home.getWindow().getDecorView();
        touch(shown(window, R.id.tv_route));
        assertEquals(View.VISIBLE, shown(window, R.id.fl_rout).getVisibility());
        touch(shown(window, R.id.tv_takeout));
        ViewPager pages = (ViewPager) shown(window, R.id.vp_order);
        // Touching a radio button turns the pager: rb_take_affirm moves it to page 1 and
        // rb_take_wait back to page 0.
        touch(shown(window, R.id.rb_take_affirm));
        assertEquals(1, pages.getCurrentItem());
        touch(shown(window, R.id.rb_take_wait));
        assertEquals(0, pages.getCurrentItem());

        // an order's row: its route, navigation and the row itself
        await(() -> shown(window, R.id.tv_shop_name) != null);
        touch(shown(window, R.id.ll_route_blue));
        // getNextStartedActivity also takes the intent off the queue, so each assertion sees only
        // the start caused by the touch just before it.
        assertEquals(NavigateActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        touch(shown(window, R.id.ll_daohang));
        assertEquals(TNavigateActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        View row = shown(window, R.id.tv_shop_name);
        // tv_shop_name lies deep inside the row's layout; climbing until the parent is the
        // AdapterView gives the row itself, which is what the list's item click is tied to.
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        touch(row);
        assertNotNull(shadowOf(home).getNextStartedActivity());

        touch(shown(window, R.id.rb_errand));
        touch(shown(window, R.id.rb_mine));
        touch(shown(window, R.id.ll_income));
        IncomeActivity income = open(IncomeActivity.class, shadowOf(home).getNextStartedActivity());
        touch(income.findViewById(R.id.rl_back));
        // rl_back must finish the income screen; isFinishing is true as soon as finish has been
        // called.
        assertTrue(income.isFinishing());
    }

    /** The view of that id that the screen shows (a pager's other pages hold views of the same ids). */
    private static View shown(View view, int id) {
        // Window coordinates tell the current page from the others: at this width the window is
        // 720 px, so page 1 of a full-width pager starts at x = 720 and its copy of the id is
        // skipped.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getId() == id && view.isShown() && at[0] >= 0 && at[0] < view.getRootView().getWidth()) {
            return view;
        }
        // The search is depth-first with children in order and returns the first match, or null
        // when nothing on screen has the id.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger touches the middle of the control through its window: it must show, have a size, lie on the screen and take the touch. */
    private static void touch(View control) {
        assertNotNull("the control is not on the screen", control);
        // A view without an id is named "content" (the entry name of android.R.id.content) in the
        // failure messages.
        String name = control.getResources().getResourceEntryName(control.getId() == View.NO_ID ? android.R.id.content : control.getId());
        // Pending main-thread work such as layout runs first, so the size and position read below
        // are current.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(name + " is not shown", control.isShown());
        assertTrue(name + " is 0 px", control.getWidth() > 0 && control.getHeight() > 0);
        View window = control.getRootView();
        int[] at = new int[2];
        control.getLocationInWindow(at);
        // For example, a 100 by 40 px control at (20, 300) is touched at (70, 320).
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        // Only the left and top edges and the centre are checked, so a control that runs past the
        // right or bottom edge still passes if its centre is inside the window.
        assertTrue(name + " is off the screen", at[0] >= 0 && at[1] >= 0 && x < window.getWidth() && y < window.getHeight());
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // 200 ms is longer than the tap timeout by which a view inside a scrolling parent delays
        // turning pressed after DOWN.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The pressed state is read before UP, because handling UP clears it.
        boolean reached = control.isPressed();
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(name + " does not take the touch", reached);
    }
}
