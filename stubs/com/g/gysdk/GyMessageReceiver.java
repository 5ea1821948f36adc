// Stand-in for Getui one-click login: the receiver the sign-in SDK reports to; the stand-in offers no one-click sign-in and sends it nothing, so the app uses its own phone and code login.
package com.g.gysdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class GyMessageReceiver extends BroadcastReceiver {

    public abstract void onInit(Context context, boolean result);

    public abstract void onError(Context context, GYResponse response);

    public abstract void onGyUidReceived(Context context, String gyuid);

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
