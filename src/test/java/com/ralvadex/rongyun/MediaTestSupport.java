package com.ralvadex.rongyun;

import android.app.Application;

import com.drarono.autoeasy.module.login.LoginModule;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.data.source.LoginDataRepository;
import com.drarono.autoeasy.module.login.data.source.LoginDataSource;
import com.ralvadex.libcommon.LibCommonConfig;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import carmodel.presenter.HttpClientManager;
import carmodel.presenter.UserPrefs;
import carmodel.presenter.UserSession;
import server.StubServer;

/** The chat, live and player tests' ground: the stand-in backend, the app's modules, signing in. */
public final class MediaTestSupport {

    private MediaTestSupport() {
    }

    /** Starts the stand-in server, points the app at it, sets up the shared and login modules. */
    public static String start() throws Exception {
        String base = "http://127.0.0.1:" + StubServer.start(0);
        System.setProperty(HttpClientManager.API_BASE, base);
        com.ralvadex.libcommon.SharedTestSupport.freshStart();
        Application app = RuntimeEnvironment.getApplication();
        LibCommonConfig.init(app, false);
        LoginModule.init(app, false);
        UserPrefs.clearUserData();
        return base;
    }

    /** Signs the user in as the login page does. */
    public static void signIn(String userName, String password) throws Exception {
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

    /**
     * Like await, but the main looper's clock moves on 20 ms a round, so drawing frames and the
     * players' timed events happen (the player needs its window shown before it keeps playing).
     */
    public static <T> T awaitTicking(Callable<T> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(5);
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
