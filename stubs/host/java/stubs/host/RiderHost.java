// Stand-in for the device: starts the app under Robolectric as a rider would — the Application
// from the manifest, then the launcher activity — with the stand-in server running. It shows each
// screen (a phone of 360 by 740 dp) as text, with the page each pager is at (and target/screen.png for the last one), and plays
// the rider's steps given in stub.host.do, separated by ';' (views by id name, only those on screen: a
// pager's other pages are not; the README's Start section lists the steps):
// tap:<id>, tap:<id>#<row>, tap:=<text>, type:<id>=<text>, row:<list id>=<n>,
// swipe:<id>=<up|down|left|right>, back, answer:<extra>=<value>, answer:file=<path>, scan:<code>,
// push:<sdk>=<json>, notification:<title>, wait:<seconds>, pull:<list id>, more:<list id>,
// start:<class>?k=v&k2=v2 (p:<class>:<json> gives a Parcelable; a service is started, a receiver gets it).
// It keeps the activities as a stack (a started one comes to the front; a finished one hands its
// result to its caller), answers for the outside apps that the app's intents ask for (the navigation
// apps are installed), runs the services that the app starts, has its location providers report
// stub.location.lat/lng, and prints each new toast, notification, sound and spoken text once.
package stubs.host;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.igexin.sdk.GTIntentService;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import stubs.server.DeliveryServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class RiderHost {
    /** An activity on the stack: one of the app's (controller) or an outside app's (controller null). */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        final Activity caller;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode, Activity caller) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
            this.caller = caller;
        }

        Activity activity() {
            return controller == null ? null : controller.get();
        }
    }

    /** The media store's images as the gallery hands them over: content://media/external/images/media/<n>, with each
     *  picture's row (_id, _data, _display_name, mime_type, _size), its type and its file. */
    public static class Pictures extends ContentProvider {
        private final List<File> files = new ArrayList<>();

        Uri add(File file) {
            files.add(file);
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, files.size());
        }

        /** The picture of a row's Uri, or null for another Uri. */
        private File file(Uri uri) {
            String id = uri.getLastPathSegment();
            int n = id != null && id.matches("[1-9]\\d{0,8}") ? Integer.parseInt(id) : 0;
            return n > 0 && n <= files.size() ? files.get(n - 1) : null;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            File file = file(uri);
            return file == null ? null : URLConnection.guessContentTypeFromName(file.getName());
        }

        /** The row of the Uri, or the collection's rows, those whose _data is the argument where a selection asks for one. */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            String[] columns = projection != null ? projection : new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE};
            MatrixCursor rows = new MatrixCursor(columns);
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                Uri row = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, i + 1);
                // Only the Uri and selectionArgs[0] count here. The selection text and sortOrder
                // are ignored, and on the collection Uri the first argument is matched against
                // _data as if the selection were "_data = ?". The platform's media store applies
                // any selection and order.
                boolean wanted = row.equals(uri) || uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        && (selectionArgs == null || selectionArgs.length == 0 || file.getPath().equals(selectionArgs[0]));
                if (!wanted) {
                    continue;
                }
                Map<String, Object> values = new HashMap<>();
                values.put(MediaStore.Images.Media._ID, i + 1);
                values.put(MediaStore.Images.Media.DATA, file.getPath());
                values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                values.put(MediaStore.Images.Media.MIME_TYPE, getType(row));
                values.put(MediaStore.Images.Media.SIZE, file.length());
                Object[] shown = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) {
                    shown[c] = values.get(columns[c]);
                }
                rows.addRow(shown);
            }
            return rows;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = file(uri);
            if (file == null) {
                throw new FileNotFoundException(uri.toString());
            }
            // The file is opened read-only whatever mode asks for, so a write through this Uri
            // fails, unlike the platform's media store, which can open an item for writing.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // insert stores nothing and gives null, and delete and update below change nothing and
            // report 0 rows, unlike the platform's media store, which adds, removes and changes
            // rows. Pictures only enter this provider through add, which answer calls.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    private final List<Screen> stack = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> finished = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private final Map<Integer, String> notificationsShown = new HashMap<>();
    private final Set<TextToSpeech> speechEngines = Collections.newSetFromMap(new IdentityHashMap<>());
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private final List<MediaPlayer> playersMade = new ArrayList<>();
    private final List<String> sounds = new ArrayList<>();
    private final Set<String> servicesStarted = new LinkedHashSet<>();
    private Application app;
    private Pictures pictures;
    private int toastsShown;
    private int spokenShown;
    private int serviceStarts;

    @Test
    public void start() throws Exception {
        DeliveryServer server = new DeliveryServer(DeliveryServer.load(System.getProperty("stub.server.data")))
                .start(443, System.getProperty("stub.server.keystore"), "changeit".toCharArray());
        try {
            app = RuntimeEnvironment.getApplication();
            // a device has an id; Robolectric's has none until one is set
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
            // the device plays each sound that the app gives it, for a second
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
            ShadowMediaPlayer.setCreateListener((player, shadow) -> {
                players.add(shadow);
                playersMade.add(player);
            });
            // the device has a gallery, for the app that looks for one before it asks for a picture
            ComponentName gallery = new ComponentName("stubs.device.gallery", "stubs.device.gallery.Pick");
            IntentFilter pick = new IntentFilter(Intent.ACTION_PICK);
            pick.addCategory(Intent.CATEGORY_DEFAULT);
            pick.addDataScheme("content");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(gallery);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(gallery, pick);
            // whose pictures the media store serves, as a real gallery's are
            ProviderInfo media = new ProviderInfo();
            media.authority = MediaStore.AUTHORITY;
            pictures = Robolectric.buildContentProvider(Pictures.class).create(media).get();
            // its location providers are on
            LocationManager locations = app.getSystemService(LocationManager.class);
            for (String provider : locations.getAllProviders()) {
                shadowOf(locations).setProviderEnabled(provider, true);
            }
            // and the navigation apps the app hands a route to
            for (String navigation : new String[]{"com.autonavi.minimap", "com.baidu.BaiduMap", "com.tencent.map"}) {
                PackageInfo info = new PackageInfo();
                info.packageName = navigation;
                info.applicationInfo = new ApplicationInfo();
                info.applicationInfo.packageName = navigation;
                shadowOf(app.getPackageManager()).installPackage(info);
            }
            open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
            settle();
            show("start");
            for (String step : System.getProperty("stub.host.do", "").split(";")) {
                if (!step.isEmpty()) {
                    play(step);
                    settle();
                    show(step);
                }
            }
            if (front() != null) {
                screenshot(front().getWindow().getDecorView(), System.getProperty("stub.host.screenshot", "target/screen.png"));
            }
        } finally {
            server.stop();
        }
    }

    private void play(String step) throws Exception {
        String[] action = step.split(":", 2);
        String arg = action.length > 1 ? action[1] : "";
        String[] pair = arg.split("=", 2);
        String value = pair.length > 1 ? pair[1] : "";
        switch (action[0]) {
            case "tap":
                tap(arg);
                break;
            case "type":
                ((EditText) need(pair[0])).setText(value);
                break;
            case "row":
                click(needRow(need(pair[0]), Integer.parseInt(value)));
                break;
            case "swipe":
                swipe(need(pair[0]), value);
                break;
            case "back":
                back();
                break;
            case "answer":
                answer(arg);
                break;
            case "scan":
                // the scanner's camera reads a code: the front scanner's own handler returns it
                front().getClass().getMethod("onScanResult", String.class).invoke(front(), arg);
                break;
            case "push":
                push(pair[0], value);
                break;
            case "wait":
                pass(Double.parseDouble(arg));
                break;
            case "notification":
                // the rider taps the notification with that title: its intent is sent
                for (Notification notification : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
                    if (arg.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                        notification.contentIntent.send();
                        return;
                    }
                }
                throw new IllegalStateException("no notification " + arg);
            case "pull":
            case "more":
                ((PullToRefreshBase<?>) need(arg)).triggerRefresh(action[0].equals("pull"));
                break;
            case "start":
                start(arg);
                break;
            case "key":
                // a keyboard (a scan gun) types the text as key events, then Enter, to the front activity
                for (KeyEvent event : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents((arg + "\n").toCharArray())) {
                    front().dispatchKeyEvent(event);
                }
                break;
            default:
                throw new IllegalArgumentException("no such step: " + step);
        }
    }

    /** Starts one of the app's activities (a name from the app's package may begin with '.') with extras. */
    private void start(String arg) throws Exception {
        String[] target = arg.split("\\?", 2);
        Intent intent = new Intent().setClassName(app, target[0].startsWith(".") ? app.getPackageName() + target[0] : target[0]);
        if (target.length > 1) {
            intent.putExtras(extras(target[1]));
        }
        Class<?> type = appClass(intent.getComponent().getClassName(), Object.class);
        if (type != null && Service.class.isAssignableFrom(type)) {
            app.startService(intent);
        } else if (type != null && BroadcastReceiver.class.isAssignableFrom(type)) {
            // an explicit broadcast: the device creates the receiver and hands it the intent
            ((BroadcastReceiver) type.getDeclaredConstructor().newInstance()).onReceive(app, intent);
        } else if (front() != null) {
            front().startActivity(intent);
        } else {
            app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    // ---- the screen: views found by id name or text in the front activity's windows, topmost first

    private void tap(String arg) {
        if (arg.startsWith("=")) {
            String text = arg.substring(1);
            View view = findShown(v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
            if (view == null) {
                throw new IllegalStateException("no view shows " + text);
            }
            click(view);
        } else if (arg.contains("#")) {
            String[] idRow = arg.split("#", 2);
            int id = id(idRow[0]);
            for (View list : findAllShown(v -> v instanceof AdapterView || v instanceof RecyclerView)) {
                View row = row(list, Integer.parseInt(idRow[1]));
                View view = row == null ? null : row.findViewById(id);
                if (view != null) {
                    click(view);
                    return;
                }
            }
            throw new IllegalStateException("no shown list has " + arg);
        } else {
            click(need(arg));
        }
    }

    /** A tap lands on the view, or on the nearest one under it that takes taps (a list's row takes it as an item click), else touches the view. */
    private static void click(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView && !v.isClickable()) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.isClickable()) {
                // performClick runs the view's click handling without any touch. A view that is
                // covered by a dialog, or lies outside the window, is still clicked here, whereas
                // a finger on a device reaches whatever lies on top at that point.
                v.performClick();
                return;
            }
        }
        // nothing there takes a click: the finger's touch goes to the view itself (a pager, a drag handle)
        long now = SystemClock.uptimeMillis();
        // The fallback touch lands at (1, 1) in the view's own coordinates, near its top-left
        // corner rather than its centre. DOWN and UP carry the same time, so it can never read as
        // a long press or a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** A finger flicks from the middle of the view a third of its window that way (the way the finger moves): the window
     *  gets DOWN, a MOVE every 10 ms of the looper's clock and UP there, so what handles touches at that place (the view,
     *  a parent that takes the drag, a pager) reacts. */
    private void swipe(View view, String way) {
        int dx = way.equals("left") ? -1 : way.equals("right") ? 1 : 0;
        int dy = way.equals("up") ? -1 : way.equals("down") ? 1 : 0;
        if (dx == dy) {
            throw new IllegalArgumentException("no way " + way);
        }
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        float distance = (dx != 0 ? window.getWidth() : window.getHeight()) / 3f;
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), i < 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP,
                    x + dx * distance * i / 10, y + dy * distance * i / 10, 0));
        }
    }

    /** Row n of a list (a PullToRefresh wrapper's inner list too), scrolled into view. */
    private static View row(View list, int n) {
        if (list instanceof PullToRefreshBase) {
            list = ((PullToRefreshBase<?>) list).getRefreshableView();
        }
        if (list instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) list;
            recycler.scrollToPosition(n);
            layOut(recycler);
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(n);
            return holder == null ? null : holder.itemView;
        }
        AdapterView<?> adapterView = (AdapterView<?>) list;
        if (n >= adapterView.getCount()) {
            return null;
        }
        if (list instanceof AbsListView) {
            // a rider's touch puts the list in touch mode, which drops its selection, so setSelection scrolls
            ((AbsListView) list).onTouchModeChanged(true);
        }
        adapterView.setSelection(n);
        layOut(adapterView);
        return adapterView.getChildAt(n - adapterView.getFirstVisiblePosition());
    }

    private static View needRow(View list, int n) {
        View row = row(list, n);
        if (row == null) {
            throw new IllegalStateException("no row " + n + " in the list");
        }
        return row;
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth() > 0 ? view.getWidth() : 480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight() > 0 ? view.getHeight() : 800, View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + view.getMeasuredWidth(), view.getTop() + view.getMeasuredHeight());
    }

    private int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private View need(String idName) {
        int id = id(idName);
        View view = findShown(v -> v.getId() == id);
        if (view == null) {
            throw new IllegalStateException("no view " + idName + " on the screen");
        }
        return view;
    }

    private View findShown(Predicate<View> test) {
        List<View> all = findAllShown(test);
        return all.isEmpty() ? null : all.get(0);
    }

    private List<View> findAllShown(Predicate<View> test) {
        List<View> found = new ArrayList<>();
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            collect(windows.get(i), test, found);
        }
        return found;
    }

    /** The views on screen, in screen order: visible ones, less a child wholly beside the width that its
     *  parent shows (a pager's other pages); content below the fold of a scroll view counts, as a rider scrolls. */
    private static void collect(View view, Predicate<View> test, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (test.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getWidth() == 0 || Math.max(child.getLeft(), group.getScrollX())
                        < Math.min(child.getRight(), group.getScrollX() + group.getWidth())) {
                    collect(child, test, found);
                }
            }
        }
    }

    /** The front activity's window, then the dialogs and pop-ups it shows (a pop-up made on the application is the one anchored on its window). */
    private List<View> windows() {
        List<View> shown = new ArrayList<>();
        if (front() != null) {
            View decor = front().getWindow().getDecorView();
            shown.add(decor);
            for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
                Context owner = window.getContext();
                while (owner instanceof ContextWrapper && owner != front()) {
                    owner = ((ContextWrapper) owner).getBaseContext();
                }
                boolean anchored = window.getWindowToken() != null && window.getLayoutParams() instanceof WindowManager.LayoutParams
                        && ((WindowManager.LayoutParams) window.getLayoutParams()).token == decor.getWindowToken();
                if (window != decor && (owner == front() || anchored) && window.isShown()) {
                    shown.add(window);
                }
            }
        }
        return shown;
    }

    // ---- the activity stack

    private Screen top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** The front activity, if it is the app's. */
    private Activity front() {
        return top() == null ? null : top().activity();
    }

    /** Brings a started activity to the front: the app's own, or (no activity of the app answering) an outside app's. */
    private void open(Intent intent, int requestCode) {
        Screen behind = top();
        Class<? extends Activity> screen = appActivity(intent);
        if (behind != null && behind.controller != null) {
            behind.controller.pause();
        }
        stack.add(new Screen(screen == null ? null : Robolectric.buildActivity(screen, intent).setup(), intent, requestCode, front()));
        if (behind != null && behind.controller != null) {
            behind.controller.stop();
        }
    }

    private Class<? extends Activity> appActivity(Intent intent) {
        ComponentName component = intent.getComponent();
        ResolveInfo resolved = component == null ? app.getPackageManager().resolveActivity(intent, 0) : null;
        String name = component != null ? component.getClassName()
                : resolved != null && app.getPackageName().equals(resolved.activityInfo.packageName) ? resolved.activityInfo.name : null;
        return appClass(name, Activity.class);
    }

    /** The app's class of that name, if there is one of that type. */
    @SuppressWarnings("unchecked")
    private static <T> Class<? extends T> appClass(String name, Class<T> type) {
        try {
            Class<?> found = name == null ? null : Class.forName(name);
            return found != null && type.isAssignableFrom(found) ? (Class<? extends T>) found : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** Takes finished activities off the stack; the one that comes to the front gets its result. */
    private void closeFinished() {
        List<Screen> topFirst = new ArrayList<>(stack);
        Collections.reverse(topFirst);
        for (Screen screen : topFirst) {
            if (screen.controller != null && screen.activity().isFinishing()) {
                ShadowActivity finished = shadowOf(screen.activity());
                close(screen, finished.getResultCode(), finished.getResultIntent());
            }
        }
    }

    private void close(Screen screen, int resultCode, Intent data) {
        boolean wasTop = screen == top();
        if (wasTop && screen.controller != null) {
            screen.controller.pause();
        }
        stack.remove(screen);
        if (wasTop && front() != null) {
            top().controller.restart();
        }
        if (screen.requestCode >= 0 && screen.caller != null && !screen.caller.isDestroyed()) {
            shadowOf(screen.caller).receiveResult(screen.intent, resultCode, data);
        }
        if (wasTop && front() != null) {
            top().controller.resume();
        }
        if (screen.controller != null) {
            finished.add(screen.controller);
        }
    }

    /** Back goes to the topmost window: a dialog or pop-up closes, an activity handles it (most finish); an outside app cancels. */
    private void back() {
        if (top() != null && top().controller == null) {
            close(top(), Activity.RESULT_CANCELED, null);
            return;
        }
        List<View> windows = windows();
        if (windows.isEmpty()) {
            throw new IllegalStateException("no activity is in front");
        }
        View window = windows.get(windows.size() - 1);
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The outside app returns RESULT_OK: with the extras given, or with a file (written to the output Uri asked for). */
    private void answer(String arg) throws Exception {
        Screen outside = top();
        if (outside == null || outside.controller != null) {
            throw new IllegalStateException("no outside app is in front");
        }
        Intent data = new Intent();
        String[] asked = outside.intent.getStringArrayExtra(PERMISSION_NAMES);
        if (asked != null) {
            // the system's permission prompt: the rider allows
            shadowOf(app).grantPermissions(asked);
            // Every permission asked for is granted. The new int array holds zeros, and
            // PackageManager.PERMISSION_GRANTED is 0, so each result reads as granted; a real
            // device shows a prompt where the user may also deny.
            data.putExtra(PERMISSION_NAMES, asked).putExtra(PERMISSION_RESULTS, new int[asked.length]);
        } else if (arg.startsWith("file=")) {
            Path file = Paths.get(arg.substring(5)).toAbsolutePath();
            Uri output = outside.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (output != null) {
                try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
                    out.write(Files.readAllBytes(file));
                }
                data.setData(output).putExtra(MediaStore.EXTRA_OUTPUT, output);
            } else if (Intent.ACTION_PICK.equals(outside.intent.getAction())) {
                // the gallery hands over the picture's media store Uri, which the app may read
                data.setData(pictures.add(file.toFile())).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                data.setData(Uri.fromFile(file.toFile()));
            }
        } else {
            data.putExtras(extras(arg));
        }
        close(outside, Activity.RESULT_OK, data);
    }

    /** k=v&k2=v2: strings, unless marked d: (double), i: (int), b: (boolean) or p: (a Parcelable: p:<class>:<json>). */
    private static Bundle extras(String query) {
        Bundle extras = new Bundle();
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            String v = kv.length > 1 ? kv[1] : "";
            if (v.startsWith("d:")) {
                extras.putDouble(kv[0], Double.parseDouble(v.substring(2)));
            } else if (v.startsWith("i:")) {
                extras.putInt(kv[0], Integer.parseInt(v.substring(2)));
            } else if (v.startsWith("b:")) {
                extras.putBoolean(kv[0], Boolean.parseBoolean(v.substring(2)));
            } else if (v.startsWith("p:")) {
                // p:<class>:<its fields in JSON>
                String[] typed = v.substring(2).split(":", 2);
                try {
                    extras.putParcelable(kv[0], (Parcelable) new Gson().fromJson(typed[1], Class.forName(typed[0])));
                } catch (ClassNotFoundException e) {
                    throw new IllegalArgumentException("no class " + typed[0]);
                }
            } else {
                extras.putString(kv[0], v);
            }
        }
        return extras;
    }

    // ---- what the device does between steps

    /** A push message reaches the app through that SDK's stand-in. */
    private void push(String sdk, String json) throws Exception {
        // a body that is not JSON goes through as it is; the SDKs that take fields get none
        JSONObject message = json.trim().startsWith("{") ? new JSONObject(json) : new JSONObject();
        String title = message.optString("title", null);
        String content = message.optString("content", null);
        switch (sdk) {
            case "ali":
                Map<String, String> extraMap = new HashMap<>();
                for (Iterator<String> keys = message.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    extraMap.put(key, message.getString(key));
                }
                MessageReceiver.deliverNotification(app, null, title, content, extraMap);
                break;
            case "getui":
                GTIntentService.deliverMessageData(app, null, json);
                break;
            case "xiaomi":
                PushMessageReceiver.deliverNotificationArrived(app, null, title, json, null);
                break;
            case "meizu":
                MzPushMessageReceiver.deliverNotificationArrived(app, null, title, content, json);
                break;
            default:
                throw new IllegalArgumentException("no push SDK " + sdk);
        }
    }

    /** After a step a second passes, so the network's replies (on other threads) and the scrolls it started end. */
    private void settle() throws Exception {
        pass(1);
    }

    /** Time passes: the main looper's clock (and its alarms), frames that move scrolls on (a pager's page turn)
     *  and, in real time, the app's threads and timers. */
    private void pass(double seconds) throws Exception {
        for (long ms = 0; ms < seconds * 1000; ms += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (View window : windows()) {
                frame(window);
            }
            Thread.sleep(20);
            react();
            if (ms % 1000 == 0) {
                locate();
            }
        }
    }

    /** The device's location providers report where it is (stub.location.lat/lng), once a second. */
    private void locate() {
        LocationManager locations = app.getSystemService(LocationManager.class);
        for (String provider : locations.getAllProviders()) {
            Location fix = new Location(provider);
            fix.setLatitude(Double.parseDouble(System.getProperty("stub.location.lat", "22.5431")));
            fix.setLongitude(Double.parseDouble(System.getProperty("stub.location.lng", "114.0579")));
            fix.setTime(System.currentTimeMillis());
            shadowOf(locations).simulateLocation(fix);
        }
    }

    /** What drawing a frame does to scrolls: each view moves its own on. */
    private static void frame(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                frame(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void react() {
        // a finished activity stops and is destroyed once the main looper has had its turn, as Android does when idle
        for (ActivityController<? extends Activity> controller : finished) {
            controller.close();
        }
        finished.clear();
        fireDueAlarms();
        runServices();
        // the device's speech engine is ready once the app has made it
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        if (speech != null && speechEngines.add(speech)) {
            shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        }
        // a sound is heard while it plays
        // a looping sound plays on with one end ahead: Robolectric's player posts the end again both when it starts
        // over and after handling it, so the ends pending would double each round; a stop and start keeps one
        for (Iterator<MediaPlayer> it = playersMade.iterator(); it.hasNext(); ) {
            MediaPlayer player = it.next();
            ShadowMediaPlayer shadow = shadowOf(player);
            if (shadow.getState() == ShadowMediaPlayer.State.END) {
                it.remove();
            } else if (shadow.isReallyPlaying() && player.isLooping()) {
                shadow.doStop();
                shadow.doStart();
            }
        }
        for (Iterator<ShadowMediaPlayer> it = players.iterator(); it.hasNext(); ) {
            ShadowMediaPlayer player = it.next();
            if (player.getState() == ShadowMediaPlayer.State.STARTED) {
                sounds.add(player.getSourceResId() == 0 ? String.valueOf(player.getDataSource()) : app.getResources().getResourceEntryName(player.getSourceResId()));
                it.remove();
            }
        }
        for (ShadowActivity.IntentForResult started; (started = shadowOf(app).getNextStartedActivityForResult()) != null; ) {
            open(started.intent, started.requestCode);
        }
        closeFinished();
    }

    /** An alarm goes off when its clock reaches it: the wall clock for RTC ones, the main looper's for the others. */
    private void fireDueAlarms() {
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            boolean wallClock = alarm.getType() == AlarmManager.RTC || alarm.getType() == AlarmManager.RTC_WAKEUP;
            if (alarm.getTriggerAtMs() <= (wallClock ? System.currentTimeMillis() : SystemClock.elapsedRealtime())) {
                alarms.fireAlarm(alarm);
            }
        }
    }

    /** Started services are created and started; stopped ones (by the app or themselves) are destroyed. */
    private void runServices() {
        boolean changed = false;
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; changed = true) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> running = services.get(name);
            if (running == null) {
                running = Robolectric.buildService(appClass(name, Service.class), intent).create();
                services.put(name, running);
            }
            // The start id comes from one counter shared by all services, so a service's first
            // start may get 3 if two other starts came before it. Android counts start ids per
            // service, beginning at 1.
            running.withIntent(intent).startCommand(0, ++serviceStarts);
            servicesStarted.add(running.get().getClass().getSimpleName());
        }
        for (Intent intent; (intent = shadowOf(app).getNextStoppedService()) != null; ) {
            ServiceController<? extends Service> stopped = services.remove(intent.getComponent().getClassName());
            if (stopped != null) {
                stopped.destroy();
                changed = true;
            }
        }
        for (Iterator<ServiceController<? extends Service>> it = services.values().iterator(); it.hasNext(); ) {
            ServiceController<? extends Service> running = it.next();
            if (shadowOf(running.get()).isStoppedBySelf()) {
                it.remove();
                running.destroy();
                changed = true;
            }
        }
        if (changed) {
            List<ActivityManager.RunningServiceInfo> infos = new ArrayList<>();
            for (String name : services.keySet()) {
                ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
                info.service = new ComponentName(app, name);
                infos.add(info);
            }
            shadowOf(app.getSystemService(ActivityManager.class)).setServices(infos);
        }
    }

    // ---- the printout

    private void show(String after) {
        Screen top = top();
        if (top == null) {
            System.out.println("== after " + after + ", no activity is in front");
        } else if (top.controller == null) {
            System.out.println("== after " + after + ", an outside app is in front for " + describe(top.intent));
        } else {
            System.out.println("== after " + after + ", " + front().getClass().getSimpleName() + " shows:");
            for (View window : windows()) {
                List<View> texts = new ArrayList<>();
                collect(window, v -> v instanceof TextView || v instanceof ViewPager || v instanceof WebView, texts);
                for (View view : texts) {
                    if (view instanceof WebView) {
                        // what the page shows: the address it loaded, or the text of the data it loaded
                        ShadowWebView web = Shadow.extract(view);
                        String data = web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data
                                : web.getLastLoadData() != null ? web.getLastLoadData().data : null;
                        System.out.println("  WebView: " + (web.getLastLoadedUrl() != null ? web.getLastLoadedUrl()
                                : data != null ? Html.fromHtml(data.replaceAll("(?is)<(script|style)\\b.*?</\\1>", ""), Html.FROM_HTML_MODE_COMPACT)
                                        .toString().trim().replaceAll("\\s*\n\\s*", " / ") : "[nothing loaded]"));
                        continue;
                    }
                    if (view instanceof ViewPager) {
                        // the page a pager shows, which its pages' texts may not tell
                        ViewPager pager = (ViewPager) view;
                        System.out.println("  " + view.getClass().getSimpleName() + ": page " + (pager.getCurrentItem() + 1)
                                + " of " + (pager.getAdapter() == null ? 0 : pager.getAdapter().getCount()));
                        continue;
                    }
                    TextView text = (TextView) view;
                    String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
                    System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
                }
            }
        }
        if (!servicesStarted.isEmpty()) {
            System.out.println("  Services started: " + String.join(", ", servicesStarted));
            servicesStarted.clear();
        }
        if (!services.isEmpty()) {
            List<String> names = new ArrayList<>();
            for (ServiceController<? extends Service> running : services.values()) {
                names.add(running.get().getClass().getSimpleName());
            }
            System.out.println("  Services running: " + String.join(", ", names));
        }
        for (StatusBarNotification posted : app.getSystemService(NotificationManager.class).getActiveNotifications()) {
            Notification notification = posted.getNotification();
            String shown = notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + notification.extras.getCharSequence(Notification.EXTRA_TEXT);
            // one posted again the same under its id (the same message twice) is not new
            if (!shown.equals(notificationsShown.put(posted.getId(), shown))) {
                System.out.println("  Notification: " + shown);
            }
        }
        for (String sound : sounds) {
            System.out.println("  Sound: " + sound);
        }
        sounds.clear();
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        List<String> spoken = speech == null ? Collections.emptyList() : shadowOf(speech).getSpokenTextList();
        for (; spokenShown < spoken.size(); spokenShown++) {
            System.out.println("  Spoken: " + spoken.get(spokenShown));
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsShown < toasts.size(); toastsShown++) {
            // Robolectric keeps a toast's text in its shadow
            System.out.println("  Toast: " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsShown)), "text"));
        }
    }

    private static String describe(Intent intent) {
        StringBuilder text = new StringBuilder("action=" + intent.getAction() + " data=" + intent.getData());
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                Object value = intent.getExtras().get(key);
                text.append(' ').append(key).append('=').append(value instanceof String[] ? Arrays.toString((String[]) value) : value);
            }
        }
        return text.toString();
    }

    private static void screenshot(View root, String path) throws Exception {
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + path);
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(RiderHost.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
