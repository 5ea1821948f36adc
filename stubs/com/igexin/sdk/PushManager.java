// Stand-in for Getui push: the device's push settings kept locally (push on/off, tags, alias) with the SDK's result codes; no push server is reached.
package com.igexin.sdk;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashSet;
import java.util.Set;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private boolean initialized;
    private boolean pushOn;
    private String alias;
    private final Set<String> tags = new HashSet<>();
    private long lastSetTagTime = -1;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context) {
        initialized = true;
        pushOn = true;
    }

    public synchronized void turnOnPush(Context context) {
        pushOn = initialized;
    }

    public synchronized void turnOffPush(Context context) {
        pushOn = false;
    }

    public synchronized boolean isPushTurnedOn(Context context) {
        return pushOn;
    }

    /**
     * @return 0 on success; 20004 before initialize, 20006 without tags, 20001 over 200 tags,
     *     20003 for a repeated tag, 20002 within a second of the last call
     */
    public synchronized int setTag(Context context, Tag[] tagArray, String sn) {
        if (!initialized) {
            return 20004;
        }
        if (tagArray == null || tagArray.length == 0) {
            return 20006;
        }
        if (tagArray.length > 200) {
            return 20001;
        }
        Set<String> names = new HashSet<>();
        for (Tag tag : tagArray) {
            if (tag == null || !names.add(tag.getName())) {
                return 20003;
            }
        }
        long now = SystemClock.elapsedRealtime();
        if (lastSetTagTime >= 0 && now - lastSetTagTime < 1000) {
            return 20002;
        }
        lastSetTagTime = now;
        tags.clear();
        tags.addAll(names);
        return 0;
    }

    public synchronized boolean bindAlias(Context context, String alias, String sn) {
        if (!initialized || alias == null || alias.length() == 0) {
            return false;
        }
        this.alias = alias;
        return true;
    }

    public synchronized boolean unBindAlias(Context context, String alias, boolean isSelf) {
        if (!initialized || alias == null || !alias.equals(this.alias)) {
            return false;
        }
        this.alias = null;
        return true;
    }

    /** Reports what happened to a pushed message; accepted once the SDK is initialised. */
    public synchronized boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return initialized && taskId != null && messageId != null;
    }
}
