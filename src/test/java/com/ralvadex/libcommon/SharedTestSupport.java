package com.ralvadex.libcommon;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import carmodel.presenter.HttpClientManager;
import server.StubServer;

/**
 * The shared libraries' test ground: the stand-in backend in process with the app's API setting
 * pointed at it, the libraries set up as at start, and waiting for work on other threads.
 */
public final class SharedTestSupport {

    private SharedTestSupport() {
    }

    /** Starts the stand-in server, points the app at it and sets up the shared library. */
    public static String startBackendAndLibrary() throws Exception {
        String base = "http://127.0.0.1:" + StubServer.start(0);
        System.setProperty(HttpClientManager.API_BASE, base);
        Application app = RuntimeEnvironment.getApplication();
        LibCommonConfig.init(app, false);
        return base;
    }

    /** Runs the main looper until the condition gives a value (at most 10 s). */
    public static <T> T await(Callable<T> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }
}
