/*
 * Reads the active network from the connectivity service and maps it to a number, with no service,
 * no network info or no connection all giving 0.
 */
package com.ralvadex.emoji.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The network in use: 0 none, 1 Wi-Fi, 2 mobile data.
 */
public class WifiUtils {

    public static int getNetWorkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Any other connected type, such as Ethernet, counts as 2 here.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }
}
