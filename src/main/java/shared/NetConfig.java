package shared;

import android.app.Application;

import carmodel.presenter.RequestManager;

import okhttp3.Interceptor;

/**
 * Sets up the app's HTTP client once at start, with the interceptors the app hands in.
 */
public class NetConfig {

    public static void init(Application application, boolean isDebug, Interceptor... interceptors) {
        RequestManager.init(application, isDebug, interceptors);
    }
}
