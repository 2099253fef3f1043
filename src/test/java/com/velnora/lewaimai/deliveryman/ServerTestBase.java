/*
 * Gives each Robolectric test its own DeliveryServer, loaded from the seed file named by the
 * stub.server.data property, plus helpers that drive screens and read the server's JSON back.
 * startServer runs before every test and stopServer after it. await and awaitPicture poll by
 * idling the main looper, and they check their condition while holding the lock on the server's
 * data. loggedIn, open and takeoutPage set up and reach screens, while order, state and smsCode
 * read what the server holds. seedDayFromMidnight restarts the server with shifted dates when a
 * test runs before 05:00.
 */
package com.velnora.lewaimai.deliveryman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soundcloud.android.crop.CropImageActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.function.TakeFragment2;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import stubs.server.DeliveryServer;

/** Runs each test against a fresh stand-in server, seeded from stubs/server/data.json. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    /**
     * Reassigned by seedDayFromMidnight when the server restarts, so helpers read it on each use
     * rather than keeping their own copy.
     */
    protected DeliveryServer server;
    /** The server's data, whose lock it holds while it answers. */
    private static Object data = new Object();

    @Before
    public void startServer() throws Exception {
        // a device has an id; Robolectric's has none until one is set
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // The seed is loaded afresh for every test, and the server is served over HTTPS on port
        // 443 with the keystore named by the stub.server.keystore property.
        server = new DeliveryServer(DeliveryServer.load(System.getProperty("stub.server.data")))
                .start(443, System.getProperty("stub.server.keystore"), "changeit".toCharArray());
        // holds() locks this object, so it must be the instance the new server answers under; the
        // field is static and shared by all the helpers.
        data = server.data();
    }

    @After
    public void stopServer() throws Exception {
        // requests still in flight are answered before the server goes, so no late reply reaches the next test
        Field field = SendRequestToServicer.class.getDeclaredField("client");
        // The field is read with a null target, so it is static; reflection is the only way these
        // tests reach its dispatcher.
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(null);
        // The wait is capped at 5 seconds, so a call that never ends still lets the server stop
        // and the test finish.
        long end = System.currentTimeMillis() + 5000;
        // With a null client the loop is skipped and the server stops at once.
        while (client != null && client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        server.stop();
    }

    /** Idles the main looper until the network reply has been handled and the condition holds. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // The limit is 15 seconds in all; each round idles the looper and then sleeps 20 ms, so
        // there are at most about 750 rounds.
        long end = System.currentTimeMillis() + 15000;
        while (!holds(condition) && System.currentTimeMillis() < end) {
            // Runs what the network threads posted to the main looper, so replies reach the views
            // before the next check.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // One last idle after the loop, then the test fails with "timed out" if the condition
        // still does not hold.
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", holds(condition));
    }

    /** Picasso hands its pictures on in batches, after a delay on the looper's clock: waits for one other than the view showed. */
    protected static void awaitPicture(ImageView view, Drawable before) throws Exception {
        await(() -> {
            // Advancing the looper's clock by 250 ms on each check lets Picasso's delayed batch
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            // Comparing with the earlier drawable means a picture the view already showed does not
            // end the wait; only a new one does.
            return view.getDrawable() != null && view.getDrawable() != before;
        });
    }

    /** Never seen halfway through an answer: the server writes its data under this lock. */
    private static boolean holds(BooleanSupplier condition) {
        synchronized (data) {
            return condition.getAsBoolean();
        }
    }

    /**
     * Rider1 logged in and at work, as the login leaves the preferences, with the storage and these
     * permissions granted; the editor takes the class's own keys before its commit.
     */
    protected static SharedPreferences.Editor loggedIn(String... permissions) {
        // Storage is always granted, whatever is passed; an empty permissions list grants nothing
        // more.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        // The editor is returned without a commit, so a caller can add keys; nothing reaches the
        // preferences until the caller commits, as StatisticsJobsTest's logIn does.
        return BaseApplication.getPreferences().edit()
                .putBoolean("isFirstShowXieyi", true)
                .putBoolean("isShowPerDF", true)
                .putString("username", "rider1")
                .putString("password", "A5968142ED2C2FB5FAE40DD449FB7D99")
                .putString("token", "t")
                .putBoolean("isWork", true);
    }

    /** The screen the intent starts, which must be of that type. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails before anything is built if the intent names another screen; an intent with no
        // component throws a NullPointerException here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so the returned
        // screen can take clicks at once.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The page of home's takeout tab of that type (its pager's pages, or the route page). */
    protected static <T extends Fragment> T takeoutPage(HomeActivity home, Class<T> type) {
        // Only the child fragments of TakeFragment2 tabs are searched; the first page of the type
        // is returned.
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof TakeFragment2) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(page)) {
                        return type.cast(page);
                    }
                }
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    protected static String text(View parent, int id) {
        // Throws a ClassCastException if the id is not a TextView, and a NullPointerException if
        // no view has that id.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The takeout order with this id, as the server holds it. */
    protected JsonObject order(String id) {
        // StatisticsJobsTest changes orders through the object this returns and expects the server
        // to answer with the change.
        for (JsonElement order : server.data().getAsJsonArray("tongcheng_orders")) {
            // Ids are compared as strings, so a seed id stored as a JSON number still matches.
            if (order.getAsJsonObject().get("id").getAsString().equals(id)) {
                return order.getAsJsonObject();
            }
        }
        throw new AssertionError("no order " + id);
    }

    protected String state(String id, String field) {
        // A missing field makes get return null, and this line then throws.
        return order(id).get(field).getAsString();
    }

    /** The last code the server "sent" to that phone for the rider, as the phone shows it. */
    protected String smsCode(String riderId, String phone) {
        return server.data().getAsJsonObject("sms_codes").getAsJsonObject(riderId).get(phone).getAsString();
    }

    /**
     * The seed's day starts five hours before its time (an order placed then), so before 05:00 the
     * server starts again with the seed's dates moved on to put that time at 05:00: the seed's days
     * stay today and the days before it, whatever the hour.
     */
    protected void seedDayFromMidnight() throws Exception {
        // The duration is positive while now is before 05:00; for example, at 02:30 it is 2h30m,
        // and at exactly 05:00 it is zero.
        Duration early = Duration.between(LocalTime.now(), LocalTime.of(5, 0));
        // isNegative is false for zero, so a test started at exactly 05:00 still restarts the
        // server.
        if (!early.isNegative()) {
            // The running server stops first, because the new one binds the same port 443.
            server.stop();
            JsonObject seed = DeliveryServer.load(System.getProperty("stub.server.data"));
            DateTimeFormatter time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            // Parses tongcheng_seeded_at, moves it back by early, and formats it again in the same
            // pattern; for example, 08:00 with early at 2h30m becomes 05:30.
            seed.addProperty("tongcheng_seeded_at", LocalDateTime.parse(seed.get("tongcheng_seeded_at").getAsString(), time).minus(early).format(time));
            server = new DeliveryServer(seed).start(443, System.getProperty("stub.server.keystore"), "changeit".toCharArray());
            // Kept in step with the new server so that holds() locks its data.
            data = server.data();
        }
    }

    /** The camera of the shown chooser takes a photo, and the crop's DONE hands it back. */
    protected static void takePhotoAndCrop(Activity screen) throws Exception {
        // The latest dialog must be the photo chooser the caller has already opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.takePhoto).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Only the last path segment of the output Uri is used, as the file name under the
        // screen's files directory.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // An icon from the app's resources is written where the camera would write; Files.copy
        // throws if that file already exists.
        Files.copy(Paths.get("src/main/res/mipmap-xhdpi/push.png"), new File(screen.getFilesDir(), photo.getLastPathSegment()).toPath());
        // No data intent comes back, so the photo is only in the file; the next started activity
        // is then read as the crop.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);

        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Builds the crop screen from the crop intent itself, so it reads the same extras the
        // screen sent.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        // DONE counts once the crop has set its image up (in the background)
        await(() -> cropper.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick() && cropper.isFinishing());
        // Hands back the cropper's own result code and intent, so the screen receives exactly what
        // DONE produced.
        shadowOf(screen).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }
}
