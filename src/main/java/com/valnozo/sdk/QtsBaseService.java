/*
 * Routes intents that carry a "msg" extra to IntentRouter, whether the service is started or
 * bound. The started flag records that onStartCommand has run. onBind replays the bind intent
 * through onStartCommand only if no start command came first.
 */
package com.valnozo.sdk;

import shared.IntentRouter;
import shared.Logger;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.atomic.AtomicBoolean;

public class QtsBaseService extends Service {

    private final AtomicBoolean started = new AtomicBoolean(false);

    @Override
    public IBinder onBind(Intent intent) {
        Logger.info("GuardAD_QtsBaseService", "call -> onBind ----------" + started.get());
        if (!started.get()) {
            // Called directly with zero flags and startId; onStartCommand checks the intent for
            // null before reading its extras.
            onStartCommand(intent, 0, 0);
        }
        // Returns no binder, so clients that bind get no interface to call.
        return null;
    }

    @Override
    public void onCreate() {
        ActivityTracker.getInstance().track(this);
        Logger.info("GuardAD_QtsBaseService", "call -> onCreate ----------");
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Logger.info("GuardAD_QtsBaseService", "call -> onDestroy ----------");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.info("GuardAD_QtsBaseService", "call -> onStartCommand ----------");
        started.set(true);
        if (null != intent && intent.hasExtra("msg")) {
            Logger.info("GuardAD_QtsBaseService", "service receive message");
            IntentRouter.route(this, intent, "90005");
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
