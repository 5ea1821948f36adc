/*
 * Stamps each event of one OkHttp call with SystemClock.elapsedRealtime(), as a float, into the
 * ConnectInfo made when the listener was built; FACTORY builds one listener per call. Each
 * callback writes its own field. The first network steps also pass their time to trySetNetStart,
 * and the request's end steps pass theirs to trySetRequestEnd. callEnd or callFailed closes the
 * record through onFinish with the call's outcome. The byte counts come from requestBodyEnd and
 * responseBodyEnd.
 */
package com.selnotec.framework.starbucks.services;

import android.os.SystemClock;

import com.selnotec.framework.starbucks.model.ConnectInfo;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp event listener that times one call into a {@link ConnectInfo} (milliseconds since the
 * device started, as floats); the info is finished when the call ends or fails. Install with
 * {@link #FACTORY} (OkHttpClient.Builder.eventListenerFactory).
 */
public class OkEventListenerWrap extends EventListener {

    /**
     * OkHttp asks the factory for a listener as each call is created, on whatever thread creates
     * it. Each record is labelled with the url and an id: 0, 1, 2, … across every client that
     * shares this factory.
     */
    public static final EventListener.Factory FACTORY = new EventListener.Factory() {
        private long nextId;

        // Synchronized so that two calls created at the same moment cannot read the same nextId
        // before either one increments it.
        @Override
        public synchronized EventListener create(Call call) {
            return new OkEventListenerWrap(call.request().url().toString(), nextId++);
        }
    };

    private final ConnectInfo connectInfo;

    public OkEventListenerWrap(String url, long callId) {
        connectInfo = ConnectInfo.obtain(url, callId);
    }

    public ConnectInfo getConnectInfo() {
        return connectInfo;
    }

    private static float now() {
        return (float) SystemClock.elapsedRealtime();
    }

    @Override
    public void callStart(Call call) {
        connectInfo.callStart = now();
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        connectInfo.dnsStart = now();
        // A pooled connection skips the dns and connect events. The time is therefore passed here
        // and again at connectStart and requestHeadersStart, so a call on a reused connection
        // still hands trySetNetStart a time from requestHeadersStart.
        connectInfo.trySetNetStart(connectInfo.dnsStart);
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        connectInfo.dnsEnd = now();
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        // OkHttp may report connectFailed for one route and then start again on the next, so this
        // field and connectFailed hold the last attempt's times.
        connectInfo.connectStart = now();
        connectInfo.trySetNetStart(connectInfo.connectStart);
    }

    @Override
    public void secureConnectStart(Call call) {
        connectInfo.secureConnectStart = now();
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        connectInfo.secureConnectEnd = now();
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        connectInfo.connectEnd = now();
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        connectInfo.connectFailed = now();
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        connectInfo.connectionAcquired = now();
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        connectInfo.connectionReleased = now();
    }

    @Override
    public void requestHeadersStart(Call call) {
        connectInfo.requestHeadersStart = now();
        connectInfo.trySetNetStart(connectInfo.requestHeadersStart);
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        connectInfo.requestHeadersEnd = now();
        // A request without a body never calls requestBodyStart or requestBodyEnd, so the end of
        // the headers is passed to trySetRequestEnd as well. With a body, requestBodyEnd later
        // passes a later time.
        connectInfo.trySetRequestEnd(connectInfo.requestHeadersEnd);
    }

    @Override
    public void requestBodyStart(Call call) {
        connectInfo.requestBodyStart = now();
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        connectInfo.requestBodyEnd = now();
        connectInfo.requestByteCount = byteCount;
        connectInfo.trySetRequestEnd(connectInfo.requestBodyEnd);
    }

    @Override
    public void responseHeadersStart(Call call) {
        connectInfo.responseHeadersStart = now();
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        connectInfo.responseHeadersEnd = now();
    }

    @Override
    public void responseBodyStart(Call call) {
        connectInfo.responseBodyStart = now();
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        connectInfo.responseBodyEnd = now();
        connectInfo.responseByteCount = byteCount;
    }

    @Override
    public void callEnd(Call call) {
        connectInfo.callEnd = now();
        connectInfo.onFinish(true);
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        connectInfo.callFailed = now();
        // Copying the failure time into callEnd gives a failed record an end time, as a successful
        // one has, before onFinish(false) closes it.
        connectInfo.callEnd = connectInfo.callFailed;
        connectInfo.onFinish(false);
    }
}
