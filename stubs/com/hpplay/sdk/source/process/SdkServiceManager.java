// Part of the Lebo cast SDK stand-in: the cast engine behind LelinkSdkService (finds, connects and plays on no real TV).
package com.hpplay.sdk.source.process;

import android.content.Context;

import com.hpplay.sdk.source.PlayerEventHandler;
import com.hpplay.sdk.source.api.AdInfoListener;
import com.hpplay.sdk.source.api.ConnectStatusListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.PlayerStatusListener;
import com.hpplay.sdk.source.browse.api.AdInfo;
import com.hpplay.sdk.source.browse.api.DeviceFoundListener;
import com.hpplay.sdk.source.browse.api.DeviceListListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A TV is a device, so nothing is searched on the network: browsing reports the receivers in
 * range, which is none unless addDevice put one there. A receiver in range can be connected, and
 * media cast to a connected receiver is reported as loading and started; without one the player
 * listener gets the "receiver offline" error.
 */
public class SdkServiceManager {
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 0;
    static final int PLAY_ERROR = 210000;
    static final int PLAY_ERROR_RECEIVER_OFFLINE = 210004;

    private static final SdkServiceManager INSTANCE = new SdkServiceManager();

    private final List<LelinkServiceInfo> devicesInRange = new ArrayList<>();
    private final List<LelinkServiceInfo> connected = new ArrayList<>();
    private final Map<Integer, String[]> options = new HashMap<>();
    private final Map<Integer, Object[]> objectOptions = new HashMap<>();
    private Context context;
    private DeviceListListener browseResultListener;
    private PlayerStatusListener playerListener;
    private ConnectStatusListener connectStatusListener;
    private AdInfoListener adListener;
    private PlayerEventHandler playerEventHandler;
    private boolean debugMode;
    private int discoverTime;
    private int volume = 50;
    private String playingUrl;
    private boolean casting;

    public static SdkServiceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initSdk(Context context, String url, String uid, String sdkKey, String token, String appKey) {
        this.context = context.getApplicationContext();
    }

    public synchronized void initWithoutPhoneState(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public synchronized void setDiscoverTime(int discoverTime) {
        this.discoverTime = discoverTime;
    }

    public synchronized void setBrowseResultListener(DeviceListListener listener) {
        browseResultListener = listener;
    }

    public synchronized void setPlayerListener(PlayerStatusListener listener) {
        playerListener = listener;
    }

    public synchronized void setConnectStatusListener(ConnectStatusListener listener) {
        connectStatusListener = listener;
    }

    public synchronized void setAdListener(AdInfoListener listener) {
        adListener = listener;
    }

    public synchronized void setPlayerEventHandler(PlayerEventHandler handler) {
        playerEventHandler = handler;
    }

    /** Puts a receiver in range, for browsing to find. */
    public synchronized void addDevice(LelinkServiceInfo info) {
        if (!devicesInRange.contains(info)) {
            devicesInRange.add(info);
        }
    }

    /** Reports the receivers in range to the browse listener. */
    public void browse(boolean localServer, boolean remoteServer) {
        DeviceListListener listener;
        List<LelinkServiceInfo> found;
        synchronized (this) {
            listener = browseResultListener;
            found = new ArrayList<>(devicesInRange);
        }
        if (listener != null) {
            listener.onBrowse(RESULT_SUCCESS, found);
        }
    }

    public void connect(LelinkServiceInfo info) {
        boolean inRange;
        synchronized (this) {
            inRange = info != null && devicesInRange.contains(info);
            if (inRange && !connected.contains(info)) {
                connected.add(info);
            }
        }
        if (connectStatusListener == null) {
            return;
        }
        if (inRange) {
            connectStatusListener.onConnect(info, RESULT_SUCCESS);
        } else {
            connectStatusListener.onDisconnect(info, RESULT_FAILED, PLAY_ERROR_RECEIVER_OFFLINE);
        }
    }

    public boolean disConnect(LelinkServiceInfo info) {
        boolean removed;
        synchronized (this) {
            removed = connected.remove(info);
            if (connected.isEmpty()) {
                playingUrl = null;
                casting = false;
            }
        }
        if (removed && connectStatusListener != null) {
            connectStatusListener.onDisconnect(info, RESULT_SUCCESS, 0);
        }
        return removed;
    }

    public synchronized List<LelinkServiceInfo> getConnectInfos() {
        return new ArrayList<>(connected);
    }

    public synchronized boolean isConnected(LelinkServiceInfo info) {
        return connected.contains(info);
    }

    public synchronized boolean isOnline(LelinkServiceInfo info) {
        return devicesInRange.contains(info);
    }

    /** Casts to the given receiver, or to the first connected one when info is null. */
    public void startPlayMedia(LelinkServiceInfo info, String url, int playType, boolean notShowMediaTips) {
        LelinkServiceInfo target;
        synchronized (this) {
            target = info != null ? info : (connected.isEmpty() ? null : connected.get(0));
            if (target == null || !connected.contains(target)) {
                target = null;
            } else {
                playingUrl = url;
                casting = true;
            }
        }
        PlayerStatusListener listener = playerListener;
        if (listener == null) {
            return;
        }
        if (target == null) {
            listener.onError(PLAY_ERROR, PLAY_ERROR_RECEIVER_OFFLINE);
        } else {
            listener.onLoading();
            listener.onStart();
        }
    }

    public void startPlayMediaForPlayerInfo(LelinkPlayerInfo playerInfo) {
        startPlayMedia(playerInfo.getLelinkServiceInfo(), playerInfo.getUrl(), playerInfo.getType(), false);
        if (playerInfo.getStartPosition() > 0 && isPlaying() && playerListener != null) {
            playerListener.onSeekComplete(playerInfo.getStartPosition());
        }
    }

    /** Mirroring shows this screen on the receiver; there is no URL to play. */
    public void startMirror(Context context, LelinkPlayerInfo playerInfo) {
        startPlayMedia(playerInfo.getLelinkServiceInfo(), null, playerInfo.getType(), false);
    }

    private synchronized boolean isPlaying() {
        return casting;
    }

    public void resume() {
        if (isPlaying() && playerListener != null) {
            playerListener.onStart();
        }
    }

    public void pause() {
        if (isPlaying() && playerListener != null) {
            playerListener.onPause();
        }
    }

    public void stopPlay() {
        synchronized (this) {
            playingUrl = null;
            casting = false;
        }
        if (playerListener != null) {
            playerListener.onStop();
        }
    }

    public void addVolume() {
        setVolume(volume + 10);
    }

    public void subVolume() {
        setVolume(volume - 10);
    }

    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
        if (playerListener != null) {
            playerListener.onVolumeChanged(this.volume / 100f);
        }
    }

    public synchronized void setOption(int type, String[] args) {
        options.put(type, args);
    }

    public synchronized void setObjectOption(int type, Object[] args) {
        objectOptions.put(type, args);
    }

    /** Options are kept as given; a number is read from the first value set under the key. */
    public synchronized int getOption(int key) {
        String[] values = options.get(key);
        if (values == null || values.length == 0) {
            return 0;
        }
        try {
            return Integer.parseInt(values[0]);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Binds a receiver in range by its id; the listener gets it, or a failure. */
    public void bindDevice(String uid, DeviceFoundListener listener) {
        LelinkServiceInfo found = findInRange(uid);
        if (listener != null) {
            listener.onResult(found != null ? RESULT_SUCCESS : RESULT_FAILED, found);
        }
    }

    public void unbindDevice(String uid, DeviceFoundListener listener) {
        LelinkServiceInfo found = findInRange(uid);
        if (found != null) {
            disConnect(found);
        }
        if (listener != null) {
            listener.onResult(found != null ? RESULT_SUCCESS : RESULT_FAILED, found);
        }
    }

    private synchronized LelinkServiceInfo findInRange(String uid) {
        for (LelinkServiceInfo info : devicesInRange) {
            if (info.getUid() != null && info.getUid().equals(uid)) {
                return info;
            }
        }
        return null;
    }

    /** Receiver ads are an ad service, which this stand-in does not provide. */
    public void reportAdShow(AdInfo info, int timeoutSecond) {
    }

    public void reportAdPlay(AdInfo info, int timeoutSecond, int playType) {
    }
}
