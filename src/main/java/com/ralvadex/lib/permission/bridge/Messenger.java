/*
 * Turns a bare broadcast into a callback. Any code calls sendBridgeBroadcast to send the action,
 * and each registered Messenger passes it on to its listener. The intent's extras are never read,
 * so no data travels with the message.
 */
package com.ralvadex.lib.permission.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class Messenger extends BroadcastReceiver {
    private static final String BRIDGE_ACTION = "com.ralvadex.libcommon.tools.permission.bridge";

    private final Context context;

    private final BridgeCallback listener;

    public static void sendBridgeBroadcast(Context context) {
        Intent intent = new Intent(BRIDGE_ACTION);
        context.sendBroadcast(intent);
    }

    public Messenger(Context context, BridgeCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    public void register() {
        IntentFilter filter = new IntentFilter(BRIDGE_ACTION);
        this.context.registerReceiver(this, filter);
    }

    /**
     * Call this only after register on the same context, because Android throws
     * IllegalArgumentException for a receiver that is not registered.
     */
    public void unregister() {
        this.context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.listener.onBridgeMessage();
    }

    public interface BridgeCallback {
        void onBridgeMessage();
    }
}
