/*
 * Singleton bridge between the app and a separate cast service: init binds LelinkSdkService, and
 * once it connects, setUp registers three remote listeners whose reports are wrapped and fanned
 * out to the registered search, connect and play listener lists. The search, connect and playback
 * calls do nothing until the binder is held, and each logs and swallows a RemoteException. Shared
 * state is the service reference, the initialized flag, the screen connected last (kept by
 * onConnect and cleared by onDisconnect) and the last player info (kept by play and reused by
 * seekTo).
 */
package com.ralvadex.lib.player.lelink;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.hpplay.sdk.source.RemoteConnectStatusCallback;
import com.hpplay.sdk.source.RemotePlayerCallback;
import com.hpplay.sdk.source.RemoteSdkService;
import com.hpplay.sdk.source.RemoteServiceInfoListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.process.LelinkSdkService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's side of casting: binds the cast process's LelinkSdkService, searches screens,
 * connects one and plays on it, and hands the service's reports to the registered callbacks.
 */
public class LeLinkManager {
    private static final String TAG = "LeLinkManager";
    /**
     * Eagerly built single instance, so every caller shares one binding, one set of listener lists
     * and one connected-screen record.
     */
    private static final LeLinkManager INSTANCE = new LeLinkManager();

    /**
     * Copy-on-write lists iterate over a snapshot, so a listener that removes itself or adds
     * another during a dispatch loop causes no ConcurrentModificationException and is not called
     * twice in that loop.
     */
    private final List<SearchCallback> searchCallbacks = new CopyOnWriteArrayList<>();
    private final List<LinkConnectListener> connectListeners = new CopyOnWriteArrayList<>();
    private final List<LinkPlayListener> playListeners = new CopyOnWriteArrayList<>();
    private RemoteSdkService service;
    /**
     * Set only by init's connection callback, by onServiceDisconnected, or by setInitialized;
     * isInitialized also requires a live service.
     */
    private boolean initialized;
    private DraroNoLinkServiceInfo connectedInfo;
    private DraroNoLinkPlayerInfo lastPlayerInfo;

    public static LeLinkManager getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        // Both must hold: setInitialized(true) while the service is unbound still reports false.
        return initialized && service != null;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /** Binds the cast service; the callback learns once whether it could be set up. */
    public void init(Context context, final InitCallback callback) {
        Intent intent = new Intent(context, LelinkSdkService.class);
        // A one-element holder lets the anonymous connection clear the callback after the first
        // result, so the caller hears at most once even if Android later calls onServiceConnected
        // again after the service restarts; such reconnects only refresh service and initialized.
        final InitCallback[] pending = {callback};
        // The application context ties the binding to the app's lifetime rather than to the
        // calling screen.
        boolean bound = context.getApplicationContext().bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = RemoteSdkService.Stub.asInterface(binder);
                // ok is false when the binder yields no interface or when registering a listener
                // throws; initialized then stays false.
                boolean ok = service != null && setUp();
                initialized = ok;
                if (pending[0] != null) {
                    pending[0].onInitResult(ok);
                    pending[0] = null;
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
                initialized = false;
            }
        }, Context.BIND_AUTO_CREATE);
        // bindService returned false, so no connection callback is expected and the caller is told
        // of the failure at once.
        if (!bound && callback != null) {
            callback.onInitResult(false);
        }
    }

    /**
     * Registration stops at the first RemoteException, so a failure can leave later listeners
     * unregistered while still reporting false.
     */
    private boolean setUp() {
        try {
            service.setLelinkServiceInfoListener(new RemoteServiceInfoListener() {
                @Override
                public void onBrowse(int resultCode, List<LelinkServiceInfo> list) {
                    // A new list is built for each report; a null list from the service reaches
                    // callbacks as an empty list with the same resultCode.
                    List<DraroNoLinkServiceInfo> devices = new ArrayList<>();
                    if (list != null) {
                        for (LelinkServiceInfo info : list) {
                            devices.add(wrap(info));
                        }
                    }
                    for (SearchCallback callback : searchCallbacks) {
                        callback.onSearchResult(resultCode, devices);
                    }
                }
            });
            service.setConnectStatusListener(new RemoteConnectStatusCallback() {
                @Override
                public void onConnect(LelinkServiceInfo info, int status) {
                    // Every connect report replaces the tracked screen, whatever the status value.
                    connectedInfo = wrap(info);
                    for (LinkConnectListener listener : connectListeners) {
                        listener.onConnect(connectedInfo, status);
                    }
                }

                @Override
                public void onDisconnect(LelinkServiceInfo info, int connectStatus, int errorCode) {
                    DraroNoLinkServiceInfo lost = wrap(info);
                    // Only the loss of the tracked screen clears it, compared by the underlying
                    // device data, since each wrap creates a new wrapper; other screens are still
                    // reported to listeners.
                    if (connectedInfo != null && info != null && info.equals(connectedInfo.getDeviceData())) {
                        connectedInfo = null;
                    }
                    for (LinkConnectListener listener : connectListeners) {
                        listener.onDisconnect(lost, connectStatus, errorCode);
                    }
                }
            });
            service.setPlayerListener(new PlayerCallback());
            return true;
        } catch (RemoteException e) {
            Log.w(TAG, e);
            return false;
        }
    }

    /**
     * A new wrapper per report, so two wrappers of one device are distinct objects.
     */
    private static DraroNoLinkServiceInfo wrap(LelinkServiceInfo info) {
        DraroNoLinkServiceInfo wrapped = new DraroNoLinkServiceInfo();
        wrapped.setDeviceData(info);
        return wrapped;
    }

    /**
     * Null and an already-registered callback (by equals) are ignored, so one callback is never
     * called twice per report; the same holds for the connect and play lists.
     */
    public void addSearchCallback(SearchCallback callback) {
        if (callback != null && !searchCallbacks.contains(callback)) {
            searchCallbacks.add(callback);
        }
    }

    public void removeSearchCallback(SearchCallback callback) {
        searchCallbacks.remove(callback);
    }

    public void removeConnectListener(LinkConnectListener listener) {
        connectListeners.remove(listener);
    }

    public void removePlayListener(LinkPlayListener listener) {
        playListeners.remove(listener);
    }

    public void addConnectListener(LinkConnectListener listener) {
        if (listener != null && !connectListeners.contains(listener)) {
            connectListeners.add(listener);
        }
    }

    public void addPlayListener(LinkPlayListener listener) {
        if (listener != null && !playListeners.contains(listener)) {
            playListeners.add(listener);
        }
    }

    /**
     * Results arrive asynchronously through onBrowse to the search callbacks; nothing happens
     * while unbound.
     */
    public void startSearch() {
        try {
            if (service != null) {
                service.browse(true, false);
            }
        } catch (RemoteException e) {
            Log.w(TAG, e);
        }
    }

    public void stopSearch() {
        try {
            if (service != null) {
                service.stopBrowse();
            }
        } catch (RemoteException e) {
            Log.w(TAG, e);
        }
    }

    /**
     * The outcome arrives later through onConnect or onDisconnect, not from this call.
     */
    public void connect(DraroNoLinkServiceInfo info) {
        try {
            if (service != null && info != null) {
                service.connect(info.getDeviceData());
            }
        } catch (RemoteException e) {
            Log.w(TAG, e);
        }
    }

    /** The screen connected last, while it stays connected; else null. */
    public DraroNoLinkServiceInfo getConnectedInfo() {
        return connectedInfo;
    }

    /**
     * Fields are read once into locals so a disconnect clearing them between the null checks and
     * the remote call cannot cause a NullPointerException; a remote failure counts as not
     * connected.
     */
    public boolean isConnected() {
        try {
            RemoteSdkService current = service;
            DraroNoLinkServiceInfo info = connectedInfo;
            return current != null && info != null && current.isConnected(info.getDeviceData());
        } catch (RemoteException e) {
            return false;
        }
    }

    public void play(DraroNoLinkPlayerInfo playerInfo) {
        try {
            if (service != null && playerInfo != null) {
                // Stored before the remote call, so it is kept even if that call throws; it is not
                // stored when unbound or for null.
                lastPlayerInfo = playerInfo;
                service.startPlayMediaForPlayerInfo(playerInfo.getPlayerInfo());
            }
        } catch (RemoteException e) {
            Log.w(TAG, e);
        }
    }

    /** Plays the last cast video again from the given second. */
    public void seekTo(int seconds) {
        // No-op before any play; for example seekTo(90) sets a start position of 90 on the stored
        // info, which is the caller's own object, and sends the whole video again.
        if (lastPlayerInfo != null) {
            lastPlayerInfo.setStartPosition(seconds);
            play(lastPlayerInfo);
        }
    }

    /**
     * pause, resume and stop do nothing while unbound; state changes come back through the play
     * listeners.
     */
    public void pause() {
        try {
            if (service != null) {
                service.pause();
            }
        } catch (RemoteException e) {
            Log.w(TAG, e);
        }
    }

    public void resume() {
        try {
            if (service != null) {
                service.resume();
            }
        } catch (RemoteException e) {
            Log.w(TAG, e);
        }
    }

    public void stop() {
        try {
            if (service != null) {
                service.stopPlay();
            }
        } catch (RemoteException e) {
            Log.w(TAG, e);
        }
    }

    /**
     * Relays each remote player report unchanged, in arrival order, to every registered play
     * listener.
     */
    private class PlayerCallback implements RemotePlayerCallback {
        @Override
        public void onLoading() {
            for (LinkPlayListener l : playListeners) {
                l.onLoading();
            }
        }

        @Override
        public void onStart() {
            for (LinkPlayListener l : playListeners) {
                l.onStart();
            }
        }

        @Override
        public void onPause() {
            for (LinkPlayListener l : playListeners) {
                l.onPause();
            }
        }

        @Override
        public void onCompletion() {
            for (LinkPlayListener l : playListeners) {
                l.onCompletion();
            }
        }

        @Override
        public void onStop() {
            for (LinkPlayListener l : playListeners) {
                l.onStop();
            }
        }

        @Override
        public void onSeekComplete(int position) {
            for (LinkPlayListener l : playListeners) {
                l.onSeekComplete(position);
            }
        }

        @Override
        public void onInfo(int what, int extra) {
            for (LinkPlayListener l : playListeners) {
                l.onInfo(what, extra);
            }
        }

        @Override
        public void onError(int what, int extra) {
            for (LinkPlayListener l : playListeners) {
                l.onError(what, extra);
            }
        }

        @Override
        public void onVolumeChanged(float percent) {
            for (LinkPlayListener l : playListeners) {
                l.onVolumeChanged(percent);
            }
        }

        @Override
        public void onPositionUpdate(long duration, long position) {
            for (LinkPlayListener l : playListeners) {
                l.onPositionUpdate(duration, position);
            }
        }
    }
}
