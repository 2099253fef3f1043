// Stand-in for the device: starts the app under Robolectric as a rider would — the Application
// from the manifest, then the launcher activity — with the stand-in server running. It shows each
// screen as text (and target/screen.png for the last one), and plays the rider's taps and typing
// given in stub.host.do, e.g. "tap:tv_yes;type:login_username=rider1;type:login_password=rider123;
// tap:iv_xieyi;tap:login_btn;tap:rb_mine" (ids by name; a started activity comes to the front).
package stubs.host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import stubs.server.DeliveryServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RiderHost {
    private Activity front;
    private ActivityController<? extends Activity> frontController;
    private int toastsShown;

    @Test
    public void start() throws Exception {
        DeliveryServer server = new DeliveryServer(DeliveryServer.load(System.getProperty("stub.server.data")))
                .start(443, System.getProperty("stub.server.keystore"), "changeit".toCharArray());
        try {
            // a device has an id; Robolectric's has none until one is set
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                    Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
            String app = RuntimeEnvironment.getApplication().getPackageName();
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
            bringToFront(launch);
            show("start");
            for (String step : System.getProperty("stub.host.do", "").split(";")) {
                if (!step.isEmpty()) {
                    play(step);
                    show(step);
                }
            }
            screenshot(front.getWindow().getDecorView(), System.getProperty("stub.host.screenshot", "target/screen.png"));
        } finally {
            server.stop();
        }
    }

    private void bringToFront(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> behind = frontController;
        frontController = Robolectric.buildActivity(screen, intent).setup();
        front = frontController.get();
        if (behind != null && behind.get().isFinishing()) {
            behind.pause().stop().destroy();
        } else if (behind != null) {
            behind.pause().stop();
        }
    }

    /** A tap on a view, or typing into a field, found by its id's name in the topmost window that has it. */
    private void play(String step) throws Exception {
        String[] action = step.split(":", 2);
        String[] target = action[1].split("=", 2);
        View view = find(target[0]);
        if (view == null) {
            throw new IllegalStateException("no view " + target[0] + " on the screen");
        }
        if (action[0].equals("type")) {
            ((EditText) view).setText(target.length > 1 ? target[1] : "");
        } else {
            view.performClick();
        }
        // the network answers on other threads: let the main looper run their replies for a while
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        Intent next = shadowOf(front).getNextStartedActivity();
        if (next != null && next.getComponent() != null
                && next.getComponent().getPackageName().equals(front.getPackageName())) {
            bringToFront(next);
            ShadowLooper.idleMainLooper();
        }
    }

    private View find(String idName) {
        int id = front.getResources().getIdentifier(idName, "id", front.getPackageName());
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = windows.get(i).findViewById(id);
            if (view != null && windows.get(i).isShown()) {
                return view;
            }
        }
        return null;
    }

    private void show(String after) {
        System.out.println("== after " + after + ", " + front.getClass().getSimpleName() + " shows:");
        // the front activity's window and the dialogs and pop-ups over it
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.indexOf(front.getWindow().getDecorView()); i >= 0 && i < windows.size(); i++) {
            if (windows.get(i).isShown()) {
                printTexts(windows.get(i));
            }
        }
        if (ShadowToast.shownToastCount() > toastsShown) {
            toastsShown = ShadowToast.shownToastCount();
            System.out.println("  Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
            System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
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
