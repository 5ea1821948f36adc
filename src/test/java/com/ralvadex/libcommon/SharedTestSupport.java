package com.ralvadex.libcommon;

import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import carmodel.presenter.HttpClientManager;
import carmodel.presenter.UserSession;
import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The shared libraries' test ground: the stand-in backend in process with the app's API setting
 * pointed at it, the libraries set up as at start, and waiting for work on other threads.
 */
public final class SharedTestSupport {

    /** The app's work on its io scheduler (requests and what follows them) that has not ended yet. */
    private static final AtomicInteger BACKGROUND = new AtomicInteger();
    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "app-io");
        thread.setDaemon(true);
        return thread;
    });
    private static final Scheduler COUNTED_IO = Schedulers.from(command -> {
        BACKGROUND.incrementAndGet();
        IO.execute(() -> {
            try {
                command.run();
            } finally {
                BACKGROUND.decrementAndGet();
            }
        });
    }, true);

    private SharedTestSupport() {
    }

    /** Starts the stand-in server, points the app at it and sets up the shared library. */
    public static String startBackendAndLibrary() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(io -> COUNTED_IO);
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

    /**
     * Lets the work the test started end within it: runs the main looper until no io work of the app is left
     * and nothing waits for the main thread (at most 30 s), so no answer comes in the next test.
     */
    public static void settle() throws Exception {
        await(() -> BACKGROUND.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Waits (at most 30 s) until no io work of the app is left, without running the main looper: the answers
     * wait for the main thread, which the test holds meanwhile.
     */
    public static void awaitAnswersHeld() throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (BACKGROUND.get() > 0) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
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

    /** What the adapter tells its list from now on: rows inserted or changed, as "kind start,count". */
    public static List<String> changesTold(RecyclerView.Adapter<?> adapter) {
        List<String> told = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told.add("all changed");
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                told.add("inserted " + start + "," + count);
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                told.add("changed " + start + "," + count);
            }
        });
        return told;
    }
}
