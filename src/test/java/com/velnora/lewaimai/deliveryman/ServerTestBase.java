package com.velnora.lewaimai.deliveryman;

import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubs.server.DeliveryServer;

/** Runs each test against a fresh stand-in server, seeded from stubs/server/data.json. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected DeliveryServer server;

    @Before
    public void startServer() throws Exception {
        // a device has an id; Robolectric's has none until one is set
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        server = new DeliveryServer(DeliveryServer.load(System.getProperty("stub.server.data")))
                .start(443, System.getProperty("stub.server.keystore"), "changeit".toCharArray());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the network reply has been handled and the condition holds. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
