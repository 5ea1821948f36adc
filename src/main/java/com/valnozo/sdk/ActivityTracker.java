package com.valnozo.sdk;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The ad SDK's components (jump activity, keep-alive service) alive in this process, held weakly:
 * the SDK keeps the process alive while one of them is.
 */
public final class ActivityTracker {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private final List<WeakReference<Context>> tracked = new ArrayList<>();

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void track(Context component) {
        if (component == null) {
            return;
        }
        prune();
        for (WeakReference<Context> ref : tracked) {
            if (ref.get() == component) {
                return;
            }
        }
        tracked.add(new WeakReference<>(component));
    }

    /** How many tracked components are still reachable. */
    public synchronized int getTrackedCount() {
        prune();
        return tracked.size();
    }

    private void prune() {
        Iterator<WeakReference<Context>> it = tracked.iterator();
        while (it.hasNext()) {
            if (it.next().get() == null) {
                it.remove();
            }
        }
    }
}
