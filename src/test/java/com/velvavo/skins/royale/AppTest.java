package com.velvavo.skins.royale;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the app's tests share: the config server and a main looper that runs while the app's threads work. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    protected void serve(Map<String, byte[]> files) throws Exception {
        server = ConfigServer.start(Uri.parse(app.getString(R.string.url)).getPort(), files);
    }

    protected void serveConfig(String json) throws Exception {
        serve(Map.of("/config.json", json.getBytes()));
    }

    @After
    public void stopServer() {
        // Server stays null in tests that never call serve. stop(0) returns at once and frees the
        // port for the next test.
        if (server != null) {
            server.stop(0);
        }
    }

    /** Runs the main looper, with real time for the app's threads, until done holds; ten seconds at most. */
    protected static void runUntil(BooleanSupplier done) throws InterruptedException {
        // The real 50 ms sleep is what gives the app's own threads time to run. 200 rounds of it
        // make the ten seconds, and the loop ends early once done holds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // This last idle runs work posted after the final check, even when time ran out. The
        // caller's assertion then decides.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
