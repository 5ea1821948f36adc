/*
 * Abstract hooks into OkHttp internals: header building, the client's internal cache, response
 * codes, TLS setup, connection pooling and routing, URL parsing and per-call stream allocation.
 * Callers reach an implementation through the public static instance field.
 */
package carmodel.presenter;

import java.net.MalformedURLException;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;

import okhttp3.HttpUrl;

public abstract class OkHttpInternal {
    public static OkHttpInternal instance;

    /**
     * Creating the client forces OkHttpClient's class to load and initialise; the object itself is
     * discarded.
     */
    public static void initialize() {
        // 只为创建一次客户端实例，结果不保留
        new okhttp3.OkHttpClient();
    }

    /**
     * addLenient takes a whole raw header line, whereas addLine takes the name and value
     * separately.
     */
    public abstract void addLenient(okhttp3.Headers.Builder builder, String line);

    public abstract void addLine(okhttp3.Headers.Builder builder, String name, String value);

    public abstract void setInternalCache(okhttp3.OkHttpClient.Builder builder, okhttp3.internal.cache.InternalCache internalCache);

    public abstract int getResponseCode(okhttp3.Response.Builder builder);

    public abstract void configureTls(okhttp3.ConnectionSpec connectionSpec, SSLSocket sslSocket, boolean isFallback);

    public abstract okhttp3.internal.connection.RealConnection findConnection(okhttp3.ConnectionPool connectionPool, okhttp3.Address address, okhttp3.internal.connection.StreamAllocation streamAllocation, okhttp3.Route route);

    public abstract boolean isEquivalent(okhttp3.Address a, okhttp3.Address b);

    public abstract boolean isReusable(okhttp3.ConnectionPool pool, okhttp3.internal.connection.RealConnection connection);

    public abstract void releaseConnection(okhttp3.ConnectionPool connectionPool, okhttp3.internal.connection.RealConnection connection);

    public abstract Socket openSocket(okhttp3.ConnectionPool connectionPool, okhttp3.Address address, okhttp3.internal.connection.StreamAllocation streamAllocation);

    public abstract okhttp3.internal.connection.RouteDatabase getRouteDatabase(okhttp3.ConnectionPool connectionPool);

    /**
     * The only hook that declares checked exceptions, for a malformed URL or an unresolvable host.
     */
    public abstract HttpUrl parseUrl(String url) throws MalformedURLException, UnknownHostException;

    public abstract okhttp3.internal.connection.StreamAllocation getStreamAllocation(okhttp3.Call call);

    public abstract okhttp3.Call lookupConnection(okhttp3.OkHttpClient instance, okhttp3.Request request);

}
