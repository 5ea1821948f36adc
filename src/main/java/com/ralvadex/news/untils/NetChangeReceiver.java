/*
 * Posts a NetChangeEvent on the default EventBus for every broadcast it receives, with the network
 * classed by currentType as none, Wi-Fi or mobile.
 */
package com.ralvadex.news.untils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralvadex.news.model.event.NetChangeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns the system's connectivity broadcasts into NetChangeEvent for the news pages.
 */
public class NetChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new NetChangeEvent(currentType(context)));
    }

    /**
     * Any connected network that isn't Wi-Fi, such as Ethernet or Bluetooth, counts as MOBILE; a
     * missing service, no active network or one not yet connected gives NONE.
     */
    static int currentType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetChangeEvent.NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetChangeEvent.WIFI : NetChangeEvent.MOBILE;
    }
}
