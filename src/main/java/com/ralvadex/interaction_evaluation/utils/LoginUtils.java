/*
 * isLoggedIn and login both go through LoginHelper. login subscribes to LoginHelper's stream and
 * hands each emitted Intent to the callback, if there is one. It returns the Disposable so the
 * caller can stop waiting.
 */
package com.ralvadex.interaction_evaluation.utils;

import android.app.Activity;
import android.content.Intent;

import core.LoginHelper;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 登录:已登录直接回调,否则打开登录页,登录成功后回调
 */
public class LoginUtils {

    public interface LoginCallback<T> {
        void onLoginSuccess(T result);
    }

    public static boolean isLoggedIn() {
        return LoginHelper.isLoggedIn();
    }

    public static Disposable login(Activity activity, final LoginCallback<Intent> callback) {
        return LoginHelper.login(activity).subscribe(new Consumer<Intent>() {
            @Override
            public void accept(Intent intent) {
                if (callback != null) {
                    callback.onLoginSuccess(intent);
                }
            }
        }, new Consumer<Throwable>() {
            // An error consumer is supplied because RxJava would otherwise pass the error to its
            // global handler. Here the error is dropped and the callback is not called.
            @Override
            public void accept(Throwable throwable) {
            }
        });
    }
}
