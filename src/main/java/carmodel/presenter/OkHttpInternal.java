package carmodel.presenter;

import java.net.MalformedURLException;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;

import okhttp3.HttpUrl;

/**
 * Abstract hooks reached through the static instance; each takes the okhttp3 objects it works on
 * as parameters.
 */
public abstract class OkHttpInternal {
    /**
     * Nothing in this class assigns it; it stays null until other code sets it.
     */
    public static OkHttpInternal instance;

    public static void initialize() {
        // 只为创建一次客户端实例，结果不保留
        new okhttp3.O000o000();
    }

    public abstract void addLenient(okhttp3.O000OOo0.O000000o builder, String line);

    public abstract void addLine(okhttp3.O000OOo0.O000000o builder, String name, String value);

    public abstract void setInternalCache(okhttp3.O000o000.O000000o builder, CacheStore internalCache);

    public abstract int getResponseCode(okhttp3.oooOoO.O000000o builder);

    public abstract void configureTls(okhttp3.O00oOooO connectionSpec, SSLSocket sslSocket, boolean isFallback);

    public abstract okhttp3.internal.connection.O00000o0 findConnection(okhttp3.O0000o connectionPool, okhttp3.O000000o address, okhttp3.internal.connection.O0000OOo streamAllocation, okhttp3.O00O00Oo route);

    public abstract boolean isEquivalent(okhttp3.O000000o a, okhttp3.O000000o b);

    public abstract boolean isReusable(okhttp3.O0000o pool, okhttp3.internal.connection.O00000o0 connection);

    public abstract void releaseConnection(okhttp3.O0000o connectionPool, okhttp3.internal.connection.O00000o0 connection);

    public abstract Socket openSocket(okhttp3.O0000o connectionPool, okhttp3.O000000o address, okhttp3.internal.connection.O0000OOo streamAllocation);

    public abstract okhttp3.internal.connection.O00000o getRouteDatabase(okhttp3.O0000o connectionPool);

    public abstract HttpUrl parseUrl(String url) throws MalformedURLException, UnknownHostException;

    public abstract okhttp3.internal.connection.O0000OOo getStreamAllocation(okhttp3.O0000O0o call);

    public abstract okhttp3.O0000O0o lookupConnection(okhttp3.O000o000 instance, okhttp3.O000o0 request);

}
