package com.drarono.bundleforhost;

import com.drarono.bundleforbundle.event.AppEvent;

/**
 * The host's listener for app events, told before the bundles (EventBridge).
 */
public interface BundleInitListener {

    void onEvent(AppEvent event);
}
