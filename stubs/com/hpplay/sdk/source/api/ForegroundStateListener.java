// Stand-in for the Lebo cast SDK's ForegroundStateListener: when to show the casting notification.
package com.hpplay.sdk.source.api;

public interface ForegroundStateListener {
    void onShowNotification();

    void onHideNotification();
}
