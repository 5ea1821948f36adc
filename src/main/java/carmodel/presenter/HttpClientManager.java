/*
 * Keeps one shared OkHttpClient. init replaces it with a client that carries the api.base
 * redirect, the shared cookie jar, the given interceptors after the redirect, and a disk cache
 * under the app's cache dir. getClient builds a client without cache or extra interceptors if none
 * exists yet, so init must come first for those to apply. Cookies live only in memory, in one
 * static list shared by every client built here, so clearSession clears them for all of them.
 */
package carmodel.presenter;

import android.app.Application;

import com.ralvadex.libcommon.net.model.FakeCookie;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Owns the app's shared OkHttpClient: the API base setting first, then the interceptors handed to
 * init, its cookies and its disk cache.
 */
public class HttpClientManager {

    /**
     * The setting (a system property) that points every API call at another server, e.g.
     * "http://127.0.0.1:8080": scheme, host and port of each request are replaced, path and query
     * kept. Without it the app calls the hosts its code names.
     */
    public static final String API_BASE = "api.base";

    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    private static final List<Cookie> cookies = new ArrayList<>();

    private static OkHttpClient client;

    private static Cache cache;

    public static synchronized void init(Application application, boolean inDebug, Interceptor... interceptors) {
        OkHttpClient.Builder builder = newBuilder();
        if (application != null) {
            // Without an application the new client gets no disk cache.
            cache = new Cache(new File(application.getCacheDir(), "http"), CACHE_SIZE);
            builder.cache(cache);
        }
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        // Replaces any earlier client; code already holding the old one keeps using it.
        client = builder.build();
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = newBuilder().build();
        }
        return client;
    }

    public static void clearSession() {
        synchronized (cookies) {
            cookies.clear();
        }
    }

    public static void clearCache() {
        if (cache != null) {
            try {
                cache.evictAll();
            } catch (IOException ignored) {
            }
        }
    }

    public static List<FakeCookie> getCookies() {
        List<FakeCookie> list = new ArrayList<>();
        synchronized (cookies) {
            for (Cookie cookie : cookies) {
                // Only name and value are copied, so domain, path and expiry are lost, and expired
                // cookies are listed too.
                list.add(new FakeCookie(cookie.name(), cookie.value()));
            }
        }
        return list;
    }

    /**
     * The redirect of the API base setting, for clients built outside this one.
     */
    public static Interceptor apiBaseInterceptor() {
        return API_BASE_INTERCEPTOR;
    }

    /**
     * The same redirect for a URL that a client outside OkHttp (HttpURLConnection) opens.
     */
    public static String rewrite(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        // A URL that cannot be parsed comes back unchanged.
        return parsed == null ? url : rewrite(parsed).toString();
    }

    private static HttpUrl rewrite(HttpUrl url) {
        String setting = System.getProperty(API_BASE);
        HttpUrl base = setting == null ? null : HttpUrl.parse(setting);
        if (base == null) {
            return url;
        }
        // A setting without a port takes its scheme's default, such as 80 for http.
        return url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }

    private static final Interceptor API_BASE_INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = rewrite(request.url());
            // rewrite returns the same object when no setting applies, so this identity check
            // rebuilds the request only when it was redirected.
            if (url != request.url()) {
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    };

    private static OkHttpClient.Builder newBuilder() {
        // The redirect is added first, so interceptors from init see the rewritten URL.
        return new OkHttpClient.Builder()
                .addInterceptor(API_BASE_INTERCEPTOR)
                .cookieJar(COOKIE_JAR);
    }

    private static final CookieJar COOKIE_JAR = new CookieJar() {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> received) {
            synchronized (cookies) {
                for (Cookie cookie : received) {
                    Iterator<Cookie> it = cookies.iterator();
                    while (it.hasNext()) {
                        Cookie old = it.next();
                        // A received cookie replaces any stored one with the same name, domain and
                        // path; stored cookies with another path stay.
                        if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                                && old.path().equals(cookie.path())) {
                            it.remove();
                        }
                    }
                    cookies.add(cookie);
                }
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> matching = new ArrayList<>();
            long now = System.currentTimeMillis();
            synchronized (cookies) {
                for (Cookie cookie : cookies) {
                    // Expired cookies stay in the list but are not sent; matches checks the URL's
                    // domain, path and secure flag.
                    if (cookie.expiresAt() > now && cookie.matches(url)) {
                        matching.add(cookie);
                    }
                }
            }
            return matching;
        }
    };
}
