package com.ralvadex.libcommon;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.drarono.autoeasy.module.login.LoginModule;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.data.source.LoginDataRepository;
import com.drarono.autoeasy.module.login.data.source.LoginDataSource;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import carmodel.presenter.HttpClientManager;
import carmodel.presenter.UserSession;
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
        freshStart();
        Application app = RuntimeEnvironment.getApplication();
        LibCommonConfig.init(app, false);
        return base;
    }

    /**
     * Each test is a new start of the program in the one test JVM: the server's records are those of its
     * data files again, no sign-in cookie of an earlier test is held, and the application holder (first
     * call wins) holds this test's application (the library's own set-up runs once a process).
     */
    public static void freshStart() throws Exception {
        StubServer.reset();
        HttpClientManager.clearSession();
        java.lang.reflect.Field initialized = AppContext.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
        AppContext.init(RuntimeEnvironment.getApplication(), false);
    }

    /** Registers the sign-in module and signs in a seed account of the stand-in server. */
    public static void signIn(String userName, String password) throws Exception {
        LoginModule.init(RuntimeEnvironment.getApplication(), false);
        final UserModel[] user = new UserModel[1];
        LoginDataRepository.getInstance().loginByUserName(userName, password, new LoginDataSource.Callback<UserModel>() {
            @Override
            public void onSuccess(UserModel data) {
                user[0] = data;
            }

            @Override
            public void onFailure(Throwable t) {
                throw new AssertionError(t);
            }
        });
        UserSession.handleLoginSuccess(await(() -> user[0]), UserModel.LoginType.DRARONO_LOGIN);
    }

    /** The body the stand-in server answers a GET of the path with (e.g. "/stub/events?type=x"). */
    public static String get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(StubServer.baseUrl() + path).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), "UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /** Runs the main looper until the condition gives a value (at most 30 s). */
    public static <T> T await(Callable<T> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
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
