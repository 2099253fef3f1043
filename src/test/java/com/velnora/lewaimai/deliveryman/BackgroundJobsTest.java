/*
 * Drives the app's background paths with Robolectric and the inherited test server: pushes
 * arriving through four push SDK receivers, the location service's uploads, and the keep-alive
 * services with their alarm. The @Before logIn stores a logged-in rider with phone and location
 * permissions, gives the server's rider a token, and hooks MediaPlayer creation. Assertions then
 * read shared state through small helpers: playing() for sounds started, notifications(title) for
 * posted notifications, kept(key) for lists the server stored, and started(service) for queued
 * service intents.
 */
package com.velnora.lewaimai.deliveryman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.PowerManager;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.function.AllTimeFragment;
import com.velnora.lewaimai.deliveryman.receiver.WakeUpReceiver;
import com.velnora.lewaimai.deliveryman.service.KeepLiveService;
import com.velnora.lewaimai.deliveryman.service.KeepLiveService2;
import com.velnora.lewaimai.deliveryman.service.LocationService;
import com.velnora.lewaimai.deliveryman.service.WatchDogService;
import com.velnora.lewaimai.deliveryman.utils.Const;
import com.velnora.lewaimai.deliveryman.utils.MD5;
import com.velnora.lewaimai.deliveryman.utils.SpeechUtil;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** What runs with no tap: push registration and messages through each push SDK, the location upload, keeping alive. */
public class BackgroundJobsTest extends ServerTestBase {
    /**
     * Every helper reads the same application the app code runs in, so its shadow sees all
     * notifications, broadcasts and started components.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects every player the app creates during one test; a test clears it when only the sounds
     * of a later delivery should count.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void logIn() {
        loggedIn(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION).commit();
        // The token is set on the server's copy of rider1, so calls the app makes for this rider
        // are accepted.
        server.rider("rider1").addProperty("token", "t");
        // the device plays each sound the app gives it
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Each MediaPlayer the app creates adds its shadow here, which is how playing() can find
        // the ones still started.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** The raw sounds that play. */
    private List<String> playing() {
        List<String> names = new ArrayList<>();
        for (ShadowMediaPlayer player : players) {
            // Only players in STARTED count, so a player that was created but never started is
            // left out; names come from the raw resource entry, such as "new_held_order".
            if (player.getState() == ShadowMediaPlayer.State.STARTED) {
                names.add(app.getResources().getResourceEntryName(player.getSourceResId()));
            }
        }
        return names;
    }

    /**
     * Matches by exact title; String.valueOf turns a missing title into "null" instead of
     * throwing, so untitled notifications are skipped for any real title.
     */
    private List<Notification> notifications(String title) {
        List<Notification> found = new ArrayList<>();
        for (Notification shown : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (title.equals(String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                found.add(shown);
            }
        }
        return found;
    }

    /** The rider's list the server keeps under that key (acknowledged messages, the trace). */
    private List<JsonElement> kept(String key) {
        // Either level may be missing before anything is sent; both nulls give an empty list, so
        // size checks start at 0 rather than throwing.
        JsonObject lists = server.data().getAsJsonObject(key);
        // "1001" is the same value the server writes as courier_id when rider1 grabs an errand, so
        // these are rider1's entries.
        JsonArray list = lists == null ? null : lists.getAsJsonArray("1001");
        List<JsonElement> items = new ArrayList<>();
        if (list != null) {
            list.forEach(items::add);
        }
        return items;
    }

    /** Tapping the notification: its intent is sent and what it starts is handled. */
    private Intent tap(Notification shown) throws Exception {
        // Sending the PendingIntent only queues the work; idling the main looper lets it run so
        // the started activity is recorded before it is read.
        shown.contentIntent.send();
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void homeRegistersThePushAccountsUnderTheRidersAlias() {
        // Clears aliases and the bound account first, so what the assertions see comes only from
        // this HomeActivity setup.
        PushManager.getInstance().getAliases().clear();
        PushServiceFactory.getCloudPushService().unbindAccount(null);
        // The first build gets a Getui client id and binds the Alibaba push account to the MD5 of
        // the username.
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertNotNull(PushManager.getInstance().getClientid(app));
        assertEquals(MD5.MD5("rider1"), PushServiceFactory.getCloudPushService().getBoundAccount());

        // once Getui has its client id (onResume), home binds the alias
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertTrue(PushManager.getInstance().getAliases().contains(MD5.MD5("rider1")));
    }

    @Test
    public void aNewOrderOrCancelPushPlaysItsToneAndItsNotificationOpensHome() throws Exception {
        // Alibaba's path carries the order type in the extras map; waimai_new plays
        // new_held_order, and msg_id m1 is acknowledged to the server, which keeps it under
        // push_acks.
        MessageReceiver.deliverNotification(app, null, "新订单", "您有新的订单", Map.of("order_type", "waimai_new", "msg_id", "m1"));
        assertEquals(List.of("new_held_order"), playing());
        await(() -> kept("push_acks").toString().contains("m1"));
        Intent home = tap(notifications("新订单").get(0));
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The tapped notification opens home with an empty flag extra, not a missing one, since
        // getStringExtra would give null for a missing extra.
        assertEquals("", home.getStringExtra("flag"));

        // Xiaomi's path carries the JSON in the message body; waimai_cancel plays cancel_order and
        // posts exactly one notification under the given title.
        PushMessageReceiver.deliverNotificationArrived(app, null, "订单取消", "{\"order_type\":\"waimai_cancel\"}", null);
        assertEquals(List.of("cancel_order"), playing());
        assertEquals(1, notifications("订单取消").size());

        // Getui passes one raw JSON string, and its title and content fields become the
        // notification's title and text; paotui_new plays the errand tone.
        GTIntentService.deliverMessageData(app, null, "{\"order_type\":\"paotui_new\",\"title\":\"跑腿新订单\",\"content\":\"您有新的跑腿订单\"}");
        assertEquals(List.of("errand"), playing());
        assertEquals("您有新的跑腿订单", notifications("跑腿新订单").get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(HomeActivity.class.getName(), tap(notifications("跑腿新订单").get(0)).getComponent().getClassName());
    }

    @Test
    public void aWorkPushTakesTheRiderOffWorkSaysSoAndTurnsTheMineTabsStatus() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The user info must be loaded before the mine tab is opened, and the tab's status must
        // first read 在线, so the later 收工 is a real change.
        await(() -> home.getUserInfo() != null);
        home.findViewById(R.id.rb_mine).performClick();
        await(() -> "在线".equals(status(home)));

        // work_status "0" is the off-work case: it clears isWork in preferences, turns the status
        // to 收工, and posts a 下班 notification.
        GTIntentService.deliverMessageData(app, null, "{\"order_type\":\"work_push\",\"work_status\":\"0\",\"title\":\"下班\",\"content\":\"你已被设为下班\"}");
        // Runs what the push handling posted to the main thread before the preferences and tab
        // text are checked.
        ShadowLooper.idleMainLooper();
        assertFalse(BaseApplication.getPreferences().getBoolean("isWork", true));
        assertEquals("收工", status(home));
        assertEquals(1, notifications("下班").size());
        // the device's speech engine gets ready and reads what was given
        TextToSpeech speech = ReflectionHelpers.getField(SpeechUtil.getInstance(app), "textToSpeech");
        // The shadow engine never finishes initialising by itself, so SUCCESS is reported by hand;
        // the assertion after it shows the pushed content is spoken once the engine is ready.
        shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("你已被设为下班", shadowOf(speech).getLastSpokenText());
    }

    /**
     * Gives "" until the AllTimeFragment has a view, so an await on a status keeps waiting instead
     * of throwing.
     */
    private static String status(HomeActivity home) {
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof AllTimeFragment && tab.getView() != null) {
                return ((TextView) tab.getView().findViewById(R.id.status)).getText().toString();
            }
        }
        return "";
    }

    @Test
    public void meizuAcknowledgesEachMessageAndAlertsOnceForTheSameOneTwice() throws Exception {
        // The same msg_id m3 is delivered twice to test handling of a duplicate message.
        String message = "{\"order_type\":\"paotui_new\",\"order_id\":\"5006\",\"msg_id\":\"m3\"}";
        MzPushMessageReceiver.deliverNotificationArrived(app, null, "跑腿新订单", "您有新的跑腿订单", message);
        assertEquals(List.of("errand"), playing());
        // Cleared so the second playing() sees only what the repeat delivery started.
        players.clear();
        MzPushMessageReceiver.deliverNotificationArrived(app, null, "跑腿新订单", "您有新的跑腿订单", message);
        // The repeat plays no tone and adds no second notification, yet both deliveries are
        // acknowledged, so push_acks reaches 2.
        assertTrue(playing().isEmpty());
        assertEquals(1, notifications("跑腿新订单").size());
        await(() -> kept("push_acks").size() == 2);
    }

    @Test
    public void atWorkTheLocationServiceUploadsTheDevicesFixesAndBroadcastsThem() throws Exception {
        // The property is set only while the service runs and is cleared in finally, so later
        // tests are not given this latitude.
        System.setProperty("stub.location.lat", "22.5502");
        try {
            ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create();
            // the first check runs at once on the service's timer; the fixes come every 5 s, three to a batch
            await(() -> "22.5502".equals(BaseApplication.getPreferences().getString("mnLatitude", "")));
            // Advancing 10 s after the first fix gives fixes at 0 s, 5 s and 10 s, three in all,
            // which fills one batch and lets the upload of three trace points happen.
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            await(() -> kept("rider_traces").size() == 3);
            service.destroy();
        } finally {
            System.clearProperty("stub.location.lat");
        }
        // Index 2 is the third and last fix of the batch.
        JsonObject fix = kept("rider_traces").get(2).getAsJsonObject();
        assertEquals("22.5502", fix.get("latitude").getAsString());
        assertEquals("114.0579", fix.get("longitude").getAsString());
        // Each fix is also broadcast with Const.ROUTE_ACTION and the latitude as a string extra;
        // the first one is checked.
        Intent moved = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(Const.ROUTE_ACTION, moved.getAction());
        assertEquals("22.5502", moved.getStringExtra("lat"));
    }

    @Test
    public void offWorkTheLocationServiceUploadsNothing() throws Exception {
        // With isWork false the service must neither save a position nor upload one.
        BaseApplication.getPreferences().edit().putBoolean("isWork", false).commit();
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create();
        // The sleeps give background threads time to run around the 16 s clock advance, longer
        // than the 10 s that yields a batch at work, so an empty trace means nothing was sent.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        Thread.sleep(300);
        service.destroy();
        assertTrue(kept("rider_traces").isEmpty());
        assertEquals("", BaseApplication.getPreferences().getString("mnLatitude", ""));
    }

    /** The next service the app started of that class (the others started before it are passed over). */
    private Intent started(Class<?> service) {
        // Drains the queue in order: intents for other services met before the match are consumed
        // and gone for later calls, and an AssertionError is thrown if none match.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (intent.getComponent().getClassName().equals(service.getName())) {
                return intent;
            }
        }
        throw new AssertionError("not started: " + service.getSimpleName());
    }

    @Test
    public void homeStartsKeepAliveInFrontHoldingAWakeLockUntilItStops() {
        // is_tuisong is set before home is built, since home reads it when it starts the
        // keep-alive service.
        BaseApplication.getPreferences().edit().putBoolean("is_tuisong", true).commit();
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The service is built from the very intent home queued, then created and started with
        // flags 0 and start id 1.
        ServiceController<KeepLiveService2> keep = Robolectric.buildService(KeepLiveService2.class, started(KeepLiveService2.class))
                .create().startCommand(0, 1);
        Notification shown = shadowOf(keep.get()).getLastForegroundNotification();
        assertEquals("Rider,移动O2O服务商", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The latest wake lock is the one the service took; it stays held while the service runs
        // and is released by destroy.
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());
        keep.destroy();
        assertFalse(wakeLock.isHeld());
    }

    @Test
    public void aWakeUpBroadcastStartsTheOlderChainWhoseAlarmStartsKeepLiveServiceAgain() {
        // An empty intent is enough: the receiver starts KeepLiveService whatever the intent
        // holds.
        new WakeUpReceiver().onReceive(app, new Intent());
        ServiceController<KeepLiveService> keep = Robolectric.buildService(KeepLiveService.class, started(KeepLiveService.class))
                .create().startCommand(0, 1);
        assertNotNull(shadowOf(keep.get()).getLastForegroundNotification());
        // Starting WatchDogService is what schedules the repeating alarm read below.
        Robolectric.buildService(WatchDogService.class, started(WatchDogService.class)).create().startCommand(0, 1);

        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        // The alarm repeats every 3 * 60 * 1000 = 180000 ms, three minutes.
        assertEquals(3 * 60 * 1000, alarm.getIntervalMs());
        // Firing the alarm and idling the looper must lead to another start of KeepLiveService.
        alarms.fireAlarm(alarm);
        ShadowLooper.idleMainLooper();
        assertNotNull(started(KeepLiveService.class));
    }

    @Test
    public void aMessageWithNoOrderTypeIsShownWithNoTone() {
        // None of the three SDK paths carries an order_type, so each message is shown as a plain
        // notice and no tone is played.
        GTIntentService.deliverMessageData(app, null, "{\"title\":\"公告\",\"content\":\"明日停运\"}");
        assertEquals("明日停运", notifications("公告").get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        PushMessageReceiver.deliverNotificationArrived(app, null, "通知", "{\"title\":\"通知\"}", null);
        MzPushMessageReceiver.deliverNotificationArrived(app, null, "通知", "明日停运", "{\"msg_id\":\"m9\"}");
        assertTrue(playing().isEmpty());
    }

    @Test
    public void aGetuiMessageThatIsNotJsonIsDropped() {
        // Set to false first, so a value still false afterwards shows the dropped message did not
        // ask for a takeout list refresh.
        BaseApplication.getPreferences().edit().putBoolean("TakeOutorderTBrefresh", false).commit();
        // Text that is not JSON: no notification, no sound and no preference change may follow.
        GTIntentService.deliverMessageData(app, null, "order 9103 cancelled");
        assertFalse(BaseApplication.getPreferences().getBoolean("TakeOutorderTBrefresh", false));
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
        assertTrue(playing().isEmpty());
    }
}
