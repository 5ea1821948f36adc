/*
 * Records the timestamps of one HTTP call's phases and turns them into formatted durations and a
 * log line. Each phase cost is the difference of two Float timestamps. It reads "0" when either
 * timestamp is null or the result falls outside the accepted range. checkAvailable decides whether
 * the timings describe a complete call with no recorded failure. Listeners added with
 * addFinishListener are told once, through onFinish, when the call ends. obtain always builds a
 * new instance, and EMPTY is a shared instance with no timestamps set.
 */
package com.selnotec.framework.starbucks.model;

import com.selnotec.framework.starbucks.services.Engine;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;

public class ConnectInfo {
    /**
     * Takes eight arguments, which logResult fills in the order url, total, first packet, dns,
     * connect, secure handshake, request and response.
     */
    private static final String LOG_FOTMAT = "||\n接口[%s],\n 总时长[%s],首包时长[%s],dns[%s],建立连接[%s],https验证[%s],request[%s],response[%s]";
    private static final int MAX_POOL_SIZE = 20;
    private static final LinkedBlockingQueue<ConnectInfo> sPool = new LinkedBlockingQueue<>(MAX_POOL_SIZE);

    private List<NetCostRecordFinishListener> mFinishListeners;

    public long callId;
    public String url;

    // run in other threads
    public volatile boolean isFinish = false;

    public Float callStart;
    public Float dnsStart;
    public Float dnsEnd;
    public Float connectStart;
    public Float secureConnectStart;
    public Float secureConnectEnd;
    public Float connectEnd;
    public Float connectFailed;
    public Float connectionAcquired;
    public Float connectionReleased;
    public Float requestHeadersStart;
    public Float requestHeadersEnd;
    public Float requestBodyStart;
    public Float requestBodyEnd;
    public Float responseHeadersStart;
    public Float responseHeadersEnd;
    public Float responseBodyStart;
    public Float responseBodyEnd;
    public Float callEnd;
    public Float callFailed;
    public Float callFinish;

    public long responseByteCount;
    public long requestByteCount;

    public Float reallyNetStart;
    public Float reallyRequestEnd;

    private ConnectInfo(String url, long callId) {
        this.callId = callId;
        this.url = url;
    }

    private ConnectInfo() {

    }

    public void setPath(String url, long callId) {
        this.url = url;
        this.callId = callId;
    }

    public String getDnsCost() {
        return (dnsStart == null || dnsEnd == null) ?
                "0" : format(dnsEnd - dnsStart);
    }

    public String getConnectCost() {
        return (connectEnd == null || connectStart == null) ?
                "0" : format(connectEnd - connectStart);
    }

    public String getHandCost() {
        return (secureConnectEnd == null || secureConnectStart == null) ?
                "0" : format(secureConnectEnd - secureConnectStart);
    }

    public String getRequestCost() {
        // Request time runs from the start of the request headers to reallyRequestEnd, the last
        // value given to trySetRequestEnd, rather than to requestBodyEnd.
        return (reallyRequestEnd == null || requestHeadersStart == null) ?
                "0" : format(reallyRequestEnd - requestHeadersStart);
    }


    public String getResponseCost() {
        return (responseBodyEnd == null || responseHeadersStart == null) ?
                "0" : format(responseBodyEnd - responseHeadersStart);
    }

    public String getAllCost() {
        return (callEnd == null || callStart == null) ?
                "0" : format(callEnd - callStart);
    }

    public String getFirstPacCost() {
        // First-packet time counts from reallyNetStart, not callStart, so queue waiting is left
        // out. getQueueWaitCost gives that part: callStart 10.0 and reallyNetStart 12.5 yield
        // "2.5".
        return (responseHeadersStart == null || reallyNetStart == null) ?
                "0" : format(responseHeadersStart - reallyNetStart);
    }


    public String getQueueWaitCost() {
        return (callStart == null || reallyNetStart == null) ?
                "0" : format(reallyNetStart - callStart);
    }

    public long getResponseByteCount() {
        return responseByteCount;
    }


    public long getRequestByteCount() {
        return requestByteCount;
    }

    /**
     * Values that are not positive, or exceed 100000, become "0". Others print with at most one
     * fraction digit, no grouping and a '.' separator: 1234.56 becomes "1234.6", while 150000
     * becomes "0".
     */
    private String format(float value) {
        if (value <= 0 || value > 100000) {
            return "0";
        }
        NumberFormat format = NumberFormat.getNumberInstance(Locale.CHINA);
        format.setMaximumFractionDigits(1);
        format.setGroupingUsed(false);
        return format.format(value);

    }

    public static ConnectInfo obtain(String url, long callId) {
        return new ConnectInfo(url, callId);
    }

    public void recycle() {
    }

    private void clean() {
        callStart = null;
        dnsStart = null;
        dnsEnd = null;
        connectStart = null;
        secureConnectStart = null;
        secureConnectEnd = null;
        connectEnd = null;
        connectFailed = null;
        connectionAcquired = null;
        connectionReleased = null;
        requestHeadersStart = null;
        requestHeadersEnd = null;
        requestBodyStart = null;
        requestBodyEnd = null;
        responseHeadersStart = null;
        responseHeadersEnd = null;
        responseBodyStart = null;
        responseBodyEnd = null;
        callEnd = null;
        callFailed = null;
        callFinish = null;
        callId = 0;
        url = null;
        responseByteCount = 0;
        requestByteCount = 0;
        mFinishListeners.clear();
        reallyNetStart = null;
        reallyRequestEnd = null;
    }

    /**
     * 生成耗时日志
     */
    public String logResult() {
        return "||\nConnectInfo url: " + url + "\n" + String.format(LOG_FOTMAT, url, getAllCost(),
                getFirstPacCost(), getDnsCost(), getConnectCost(), getHandCost(),
                getRequestCost(), getResponseCost()) + "\n";
    }

    /**
     * A recorded call or connect failure rules the timings out. Otherwise the call start and end,
     * request headers start, response headers start and response body end must all be set.
     */
    public boolean checkAvailable() {
        if (callFailed != null || connectFailed != null) {
            return false;
        }
        return !(responseBodyEnd == null ||
                responseHeadersStart == null ||
                callStart == null ||
                callEnd == null ||
                requestHeadersStart == null);
    }

    public void onFinish(boolean isSuccess) {
        // isFinish is volatile and set before any listener runs, so other threads see the call as
        // finished even when no listener is registered.
        isFinish = true;

        if (mFinishListeners == null || mFinishListeners.isEmpty()) {
            return;
        }

        for (NetCostRecordFinishListener listener : mFinishListeners) {
            try {
                // A throwing listener does not stop the rest; its stack trace is printed only in
                // debug mode.
                listener.onFinish(isSuccess, ConnectInfo.this);
            } catch (Exception e) {
                if (Engine.getInstance().isDebug()) {
                    e.printStackTrace();
                }
            }
        }
        // Dropping the list means a later onFinish notifies no one. A listener added afterwards
        // starts a new list and is called only by another onFinish.
        mFinishListeners = null;
    }

    /**
     * Built with the no-argument constructor, so every timestamp is null: each cost reads "0" and
     * checkAvailable returns false.
     */
    public static final ConnectInfo EMPTY = new ConnectInfo() {
        @Override
        public String toString() {
            return "I'M ConnectInfo.EMPTY";
        }
    };

    public void addFinishListener(NetCostRecordFinishListener listener) {
        if (listener == null) {
            return;
        }

        if (mFinishListeners == null) {
            mFinishListeners = new ArrayList<>(4);
        }

        mFinishListeners.add(listener);
    }

    public void resetNetStart() {
        reallyNetStart = null;
    }

    public void trySetNetStart(float time) {
        // Only the first value sticks until resetNetStart clears it. trySetRequestEnd, by
        // contrast, overwrites every time, so its last value wins.
        if (reallyNetStart == null) {
            reallyNetStart = time;
        }
    }

    public void trySetRequestEnd(float time) {
        reallyRequestEnd = time;
    }
}
