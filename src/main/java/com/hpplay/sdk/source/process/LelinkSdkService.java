/*
 * An Android Service hands one RemoteSdkService.Stub binder to clients and forwards their calls to
 * the SdkServiceManager singleton. Events flow back the other way: each remote-listener setter
 * stores the client's AIDL callback in a field, then registers a fixed local adapter listener with
 * the manager. Each adapter reads that field when an event arrives and forwards the event only if
 * the field is non-null. On ROMs flagged by RomChecker, a ForegroundNotifier drives a foreground
 * notification whose close action arrives back through a broadcast. Browse requests are throttled
 * to one per 200 ms and run on a BrowseThread.
 */
package com.hpplay.sdk.source.process;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import support.ForegroundNotifier;
import support.RomChecker;
import support.ServiceRegistry;
import com.ralvadex.libcommon.ContextHolder;
import support.SdkLog;

import com.hpplay.common.utils.CommonLog;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.ConnectStatusListener;
import com.hpplay.sdk.source.api.AdInfoListener;
import com.hpplay.sdk.source.LelinkCommandArg;
import com.hpplay.sdk.source.RemoteConnectStatusCallback;
import com.hpplay.sdk.source.browse.api.AdInfo;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.browse.api.DeviceFoundListener;
import com.hpplay.sdk.source.browse.api.DeviceListListener;
import com.hpplay.sdk.source.BrowseListType;
import com.hpplay.sdk.source.RemoteBrowseCallback;
import com.hpplay.sdk.source.RemoteAdCallback;
import com.hpplay.sdk.source.PlayerEventHandler;
import com.hpplay.sdk.source.RemotePlayerCallback;
import com.hpplay.sdk.source.RemoteSdkService;
import com.hpplay.sdk.source.api.ForegroundStateListener;
import com.hpplay.sdk.source.api.PlayerStatusListener;
import com.hpplay.sdk.source.RemoteServiceInfoListener;
import com.hpplay.sdk.source.permission.PermissionChecker;

import java.io.IOException;
import java.util.List;

public class LelinkSdkService extends Service {
    private static final String TAG = "LelinkSdkService";
    /**
     * Used both as the NotificationChannel id and as the builder's channel id on API 26+, so the
     * two must stay equal.
     */
    private static final String CHANNEL_ID = "lelink_notification_channel_audio";
    /**
     * The close action's Intent carries this action, and it is the only action in the filter
     * registered in onCreate, so tapping the action reaches NotificationBroadcastReceiver.
     */
    private static final String CLOSE_ACTION = "notification_close";
    /**
     * Each remote callback field stays null until its binder setter runs. The adapters read these
     * fields at event time, so calling a setter again redirects later events without registering
     * anything new with the manager.
     */
    private RemoteBrowseCallback browseCallbackRemote;
    private RemoteConnectStatusCallback connectStatusRemote;
    private RemoteAdCallback adCallbackRemote;
    /**
     * Created lazily by browse and replaced only after the previous thread has finished.
     */
    private BrowseThread browseThread;
    private RemoteServiceInfoListener serviceInfoListenerRemote;
    private RemotePlayerCallback playerCallbackRemote;
    private NotificationBroadcastReceiver notificationReceiver;
    /**
     * Non-null only when the ROM check in onCreate passes; every use is null-guarded.
     */
    private ForegroundNotifier foregroundNotifier;
    private String closeActionTitle = "关闭声音";
    /**
     * Turned into the notification's content title with new String(byte[]), which uses the
     * platform default charset.
     */
    byte[] titleBytes = new byte[]{-28,-71,-112,-26,-110,-83,-26,-118,-107,-27,-79,-113};

    @Override
    public void onCreate() {
        super.onCreate();
        // Stores this service as the shared context before the registry init and the ROM checks
        // run.
        ContextHolder.setContext(this);
        ServiceRegistry.getInstance().init(this);
        // Only on ROMs matched by one of these checks does the service start a notifier and
        // register the close receiver. Elsewhere foregroundNotifier stays null, so
        // stopNotificationService and onDestroy do nothing to it.
        if (RomChecker.isKeepAliveRom() || RomChecker.isBackgroundLimitedRom() || RomChecker.isPowerSavingRom() || RomChecker.isStrictBackgroundRom()) {
            foregroundNotifier = new ForegroundNotifier(foregroundListener, true);
            foregroundNotifier.start();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(CLOSE_ACTION);
            notificationReceiver = new NotificationBroadcastReceiver();
            registerReceiver(notificationReceiver, intentFilter);
        }
        Log.i(TAG, "sdk service onCreate");
        // A result of -1 is taken as the permission missing. initWithoutPhoneState runs only when
        // three things hold: the permission is missing, the ROM is not exempt, and the API level
        // is at most P (28). Otherwise onCreate does no extra initialization.
        if (PermissionChecker.checkPermission(this.getApplication(), "android.permission.READ_PHONE_STATE") == -1) {
            if (!RomChecker.isPhoneStateExemptRom() && !RomChecker.isPermissionFreeRom()) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    Log.i(TAG, " not permission ");
                    SdkServiceManager.getInstance().initWithoutPhoneState(this);
                }
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "----onStartCommand----");
        // Returns the base Service start mode unchanged.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind receives the same Stub instance, so all clients share the listener fields
        // below.
        return binder;
    }

    /**
     * Stops the notifier, if one exists, and then drops foreground state together with its
     * notification.
     */
    public class NotificationBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            SdkLog.i("NotificationBroadcastReceiver", "stop service");
            if (LelinkSdkService.this.foregroundNotifier != null) {
                LelinkSdkService.this.foregroundNotifier.stop();
            }
            stopForegroundNotification();
        }
    }

    /**
     * Stub methods run on binder threads. Apart from the listener setters and browse, most of them
     * pass their arguments straight to the manager.
     */
    RemoteSdkService.Stub binder = new RemoteSdkService.Stub() {
        @Override
        public void initSdk(String url, String uid, String sdkkey, String appkey, String token) {
            // The manager's parameter order differs from this method's: token is passed before
            // appkey.
            SdkServiceManager.getInstance().initSdk(getApplicationContext(),url,uid,sdkkey,token, appkey);
        }

        @Override
        public void setDebugMode(boolean bl) {
            SdkServiceManager.getInstance().setDebugMode(bl);
        }

        @Override
        public void setLelinkServiceInfoListener(RemoteServiceInfoListener listener) {
            Log.i(TAG, "setLelinkServiceInfoListener");
            // Only the remote target changes here; the manager always receives the same
            // browseListListener adapter.
            serviceInfoListenerRemote = listener;
            SdkServiceManager.getInstance().setBrowseResultListener(browseListListener);
        }

        @Override
        public void setPlayerListener(RemotePlayerCallback callBack) {
            playerCallbackRemote = callBack;
            SdkServiceManager.getInstance().setPlayerListener(playerStatusListener);
        }

        @Override
        public void setConnectStatusListener(RemoteConnectStatusCallback connectStatusListener) {
            Log.i(TAG, "setConnectStatusListener");
            connectStatusRemote = connectStatusListener;
            SdkServiceManager.getInstance().setConnectStatusListener(connectStatusListener1);
        }

        @Override
        public void setBrowseCallback(RemoteBrowseCallback remoteBrowseCallback) {
            // Unlike the other setters, this registers nothing with the manager.
            // browseDeviceListener, which forwards to this field, is handed over later in
            // bindDevice and unbindDevice.
            browseCallbackRemote = remoteBrowseCallback;
        }

        @Override
        public void browse(boolean localServer, boolean remoteServer) {
            Log.i(TAG, "browse");
            // Goes through the outer browse, which applies the 200 ms throttle.
            LelinkSdkService.this.browse(localServer, remoteServer);
        }

        @Override
        public void setDiscoverTime(int discoverTime) {
            SdkServiceManager.getInstance().setDiscoverTime(discoverTime);
        }

        @Override
        public void stopBrowse() {
            Log.i(TAG, "stopBrowse");
            // Ignored when no thread exists yet, or when less than 200 ms have passed since the
            // last accepted browse. Example: browse accepted at t=1000 and stopBrowse at t=1150
            // gives 150, which is not above 200, so nothing stops.
            if (browseThread != null && System.currentTimeMillis() - lastBrowseTime > 200) {
                browseThread.stopBrowse();
            }
        }

        @Override
        public void connect(LelinkServiceInfo lelinkServiceInfo) {
            Log.i(TAG, "connect");

            SdkServiceManager.getInstance().connect(lelinkServiceInfo);
        }

        @Override
        public boolean disConnect(LelinkServiceInfo lelinkServiceInfo) {
            Log.i(TAG, "disConnect");

            return SdkServiceManager.getInstance().disConnect(lelinkServiceInfo);
        }

        @Override
        public List<LelinkServiceInfo> getConnectInfos() {
            Log.i(TAG, "getConnectInfos");
            return SdkServiceManager.getInstance().getConnectInfos();
        }

        @Override
        public void startPlayMedia(String url, int playType, boolean notShowMediaTips) {
            Log.i(TAG, "startPlayMedia");
            // Passes null as the device. startPlayMediaImmed calls the same manager method with an
            // explicit device.
            SdkServiceManager.getInstance().startPlayMedia(null, url, playType, notShowMediaTips);
        }

        @Override
        public void startPlayMediaForPlayerInfo(LelinkPlayerInfo lelinkPlayerInfo) {
            Log.i(TAG, "startPlayMediaForPlayerInfo");
            SdkServiceManager.getInstance().startPlayMediaForPlayerInfo(lelinkPlayerInfo);
        }

        @Override
        public void startPlayMediaImmed(LelinkServiceInfo lelinkServiceInfo, String url, int playType, boolean notShowMediaTips) {
            Log.i(TAG, "startPlayMediaImmed");

            SdkServiceManager.getInstance().startPlayMedia(lelinkServiceInfo, url, playType, notShowMediaTips);
        }

        @Override
        public void startMirrorForPlayerInfo(LelinkPlayerInfo playerInfo) {
            Log.i(TAG, "startMirrorForPlayerInfo");
            // Stops the foreground notifier before handing this service, as context, to the
            // manager for mirroring.
            stopNotificationService();
            SdkServiceManager.getInstance().startMirror(LelinkSdkService.this,playerInfo);
        }

        @Override
        public void resume() {
            SdkServiceManager.getInstance().resume();
        }

        @Override
        public void pause() {
            SdkServiceManager.getInstance().pause();
        }

        @Override
        public void stopPlay() {
            SdkServiceManager.getInstance().stopPlay();
        }

        @Override
        public void addVolume() {
            SdkServiceManager.getInstance().addVolume();
        }

        @Override
        public void setVolume(int volume) {
            SdkServiceManager.getInstance().setVolume(volume);
        }

        @Override
        public void subVolume() {
            SdkServiceManager.getInstance().subVolume();
        }

        @Override
        public void setOption(int type, String[] arg) {
            Log.i(TAG, "setOption" + type + " " + arg);
            SdkServiceManager.getInstance().setOption(type, arg);
        }

        @Override
        public void setDeviceList(BrowseListType type, List<LelinkServiceInfo> infos) {
            // Sent through the generic object-option call as a two-element array in the order
            // type, then list.
            SdkServiceManager.getInstance().setObjectOption(65539, new Object[]{type, infos});
        }

        @Override
        public void sendCommand(LelinkCommandArg arg) {
            // Wrapped as a one-element array for the same object-option call.
            SdkServiceManager.getInstance().setObjectOption(65540, new Object[]{arg});
        }

        @Override
        public void bindDevice(String adIface) {
            // Results reach browseCallbackRemote through browseDeviceListener, so
            // setBrowseCallback should come first for them to be delivered.
            SdkServiceManager.getInstance().bindDevice(adIface, browseDeviceListener);
        }

        @Override
        public void unbindDevice(String adIface) {
            SdkServiceManager.getInstance().unbindDevice(adIface, browseDeviceListener);
        }

        @Override
        public void setLocked(boolean locked) {
            // The boolean is autoboxed into a one-element array.
            SdkServiceManager.getInstance().setObjectOption(1048617, new Object[]{locked});
        }

        @Override
        public void reportAdShow(AdInfo info, int timeoutSecond) {
            SdkServiceManager.getInstance().reportAdShow(info, timeoutSecond);
        }

        @Override
        public void reportAdPlay(AdInfo info, int timeoutSecond, int playType) {
            SdkServiceManager.getInstance().reportAdPlay(info, timeoutSecond, playType);
        }

        @Override
        public boolean isConnected(LelinkServiceInfo info) {
            return SdkServiceManager.getInstance().isConnected(info);
        }

        @Override
        public boolean isOnline(LelinkServiceInfo info) {
            return SdkServiceManager.getInstance().isOnline(info);
        }

        @Override
        public void setAdListener(RemoteAdCallback remoteAdCallback) {
            adCallbackRemote = remoteAdCallback;
            // Same store-then-register pattern as the other listener setters.
            SdkServiceManager.getInstance().setAdListener(adInfoListener);
        }

        @Override
        public int getOption(int key) {
            return SdkServiceManager.getInstance().getOption(key);
        }

        @Override
        public void setPlayerEventHandler(PlayerEventHandler playerEventHandler) {
            SdkServiceManager.getInstance().setPlayerEventHandler(playerEventHandler);
        }
    };

    /**
     * Forwards ad info only once a remote callback is set. A RemoteException from a dead client is
     * logged instead of thrown back into the manager. Only RemoteException is caught here, whereas
     * the browse and connect adapters catch any Exception.
     */
    AdInfoListener adInfoListener = new AdInfoListener() {
        @Override
        public void onAdInfo(AdInfo info) {
            if (adCallbackRemote != null) {
                try {
                    adCallbackRemote.onAdInfo(info);
                } catch (RemoteException e) {
                    SdkLog.e(TAG, e);
                }
            }
        }
    };

    /**
     * Adapter passed to bindDevice and unbindDevice. Without a remote callback set, results are
     * silently dropped.
     */
    DeviceFoundListener browseDeviceListener = new DeviceFoundListener() {
        @Override
        public void onResult(int resultCode, LelinkServiceInfo info) {
            if (browseCallbackRemote != null) {
                try {
                    browseCallbackRemote.onResult(resultCode, info);
                } catch (Exception e) {
                    SdkLog.e(TAG, e);
                }
            }
        }
    };

    /**
     * Forwards both connect and disconnect events to the one connectStatusRemote field; each event
     * is null-checked and has its exceptions logged separately.
     */
    ConnectStatusListener connectStatusListener1 = new ConnectStatusListener() {
        @Override
        public void onConnect(LelinkServiceInfo info, int status) {
            if (connectStatusRemote != null) {
                try {
                    connectStatusRemote.onConnect(info, status);
                } catch (Exception e) {
                    SdkLog.e(TAG, e);
                }
            }
        }

        @Override
        public void onDisconnect(LelinkServiceInfo info, int connectStatus, int errorCode) {
            if (connectStatusRemote != null) {
                try {
                    connectStatusRemote.onDisconnect(info, connectStatus, errorCode);
                } catch (Exception e) {
                    SdkLog.e(TAG, e);
                }
            }
        }
    };
    /**
     * resultList must be non-null, because the log line calls size() before any check. A null
     * serviceInfoListenerRemote is logged and the result is then dropped.
     */
    DeviceListListener browseListListener = new DeviceListListener() {
        @Override
        public void onBrowse(int resultCode, List<LelinkServiceInfo> resultList) {
            CommonLog.i(TAG, "sdk service device callback -- >   " + resultCode + "  " + resultList.size() + "  mBrowseResultListener is null " + (serviceInfoListenerRemote == null));
            if (serviceInfoListenerRemote != null) {
                try {
                    serviceInfoListenerRemote.onBrowse(resultCode, resultList);
                } catch (Exception e) {
                    SdkLog.e(TAG, e);
                }
            }
        }
    };
    /**
     * Wall-clock milliseconds of the last accepted browse. It starts at 0, so the first browse
     * always passes the throttle.
     */
    long lastBrowseTime;

    /**
     * Every player event is forwarded only when playerCallbackRemote is set. State events log
     * their name first; volume and position updates are forwarded without logging.
     */
    PlayerStatusListener playerStatusListener = new PlayerStatusListener() {
        @Override
        public void onLoading() {
            if (playerCallbackRemote != null) {
                try {
                    SdkLog.i(TAG, "onLoading");
                    playerCallbackRemote.onLoading();
                } catch (RemoteException e) {
                    SdkLog.e(TAG, e);
                }
            }
        }

        @Override
        public void onStart() {
            if (playerCallbackRemote != null) {
                try {
                    SdkLog.i(TAG, "onStart");
                    playerCallbackRemote.onStart();
                } catch (RemoteException e) {
                    SdkLog.e(TAG, e);
                }
            }
        }

        @Override
        public void onPause() {
            if (playerCallbackRemote != null) {
                try {
                    SdkLog.i(TAG, "onPause");
                    playerCallbackRemote.onPause();
                } catch (RemoteException e) {
                    SdkLog.e(TAG, e);
                }
            }
        }

        @Override
        public void onCompletion() {
            if (playerCallbackRemote != null) {
                try {
                    SdkLog.i(TAG, "onCompletion");
                    playerCallbackRemote.onCompletion();
                } catch (RemoteException e) {
                    SdkLog.e(TAG, e);
                }
            }
        }

        @Override
        public void onStop() {
            if (playerCallbackRemote != null) {
                try {
                    SdkLog.i(TAG, "onStop");
                    playerCallbackRemote.onStop();
                } catch (RemoteException e) {
                    SdkLog.e(TAG, e);
                }
            }
        }

        @Override
        public void onSeekComplete(int position) {
            if (playerCallbackRemote != null) {
                try {
                    SdkLog.i(TAG, "onSeekComplete");
                    playerCallbackRemote.onSeekComplete(position);
                } catch (RemoteException e) {
                    SdkLog.e(TAG, e);
                }
            }
        }

        @Override
        public void onInfo(int what, int extra) {
            if (playerCallbackRemote != null) {
                try {
                    SdkLog.i(TAG, "onInfo");
                    playerCallbackRemote.onInfo(what, extra);
                } catch (RemoteException e) {
                    SdkLog.e(TAG, e);
                }
            }
        }

        @Override
        public void onError(int what, int extra) {
            if (playerCallbackRemote != null) {
                try {
                    SdkLog.i(TAG, "onError " + what + "  " + extra);
                    playerCallbackRemote.onError(what, extra);
                } catch (RemoteException e) {
                    SdkLog.e(TAG, e);
                }
            }
        }

        @Override
        public void onVolumeChanged(float value) {
            if (playerCallbackRemote != null) {
                try {
                    playerCallbackRemote.onVolumeChanged(value);
                } catch (RemoteException e) {
                    SdkLog.e(TAG, e);
                }
            }
        }

        @Override
        public void onPositionUpdate(long totalDuration, long playDuration) {
            if (playerCallbackRemote != null) {
                try {
                    playerCallbackRemote.onPositionUpdate(totalDuration, playDuration);
                } catch (RemoteException e) {
                    SdkLog.e(TAG, e);
                }
            }
        }
    };
    /**
     * The notifier decides when the notification shows and hides; this adapter just maps those
     * calls onto the service's own methods.
     */
    ForegroundStateListener foregroundListener = new ForegroundStateListener() {
        @Override
        public void onShowNotification() {
            LelinkSdkService.this.showForegroundNotification();
        }

        @Override
        public void onHideNotification() {
            stopForegroundNotification();
        }
    };

    /**
     * Converted with new String(byte[]) into the asset file name that setNotificationIcon opens.
     */
    byte[] iconAssetName = new byte[]{108, 111, 99, 97, 108, 105, 110, 102, 111};

    /**
     * Stops only the notifier; it does not itself remove a notification that is already shown.
     */
    public void stopNotificationService() {
        if (foregroundNotifier != null) {
            foregroundNotifier.stop();
        }
    }

    /**
     * Throttles and starts browsing. Example: with lastBrowseTime=5000, a call at 5150 gives 150 <
     * 200 and returns with nothing changed, while a call at 5250 proceeds. A live thread is
     * reused, so the localServer and remoteServer flags of later calls are ignored until that
     * thread ends.
     */
    public void browse(boolean localServer, boolean remoteServer) {
        if (System.currentTimeMillis() - lastBrowseTime < 200) {
            return;
        }
        if (browseThread == null || !browseThread.isAlive()) {
            browseThread = new BrowseThread(localServer, remoteServer);
            browseThread.start();
        }
        SdkLog.i("threadTs", " " + browseThread.isAlive());
        browseThread.startBrowse();
        // Updated only after an accepted start, so the 200 ms window counts from the last browse
        // that actually ran.
        lastBrowseTime = System.currentTimeMillis();
    }

    /**
     * Builds the notification with its close action and enters foreground state. API 26+ builds a
     * muted channel first; API 23 to 25 uses the legacy builder; below 23 nothing happens.
     */
    private void showForegroundNotification() {
        Intent intent = new Intent();
        intent.setAction(CLOSE_ACTION);
        Notification.Builder builder;
        Notification notification = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(getApplicationContext(), CHANNEL_ID);
            // Channel sound, lights, vibration and badge are all disabled. Creating a channel
            // whose id already exists does not change these settings afterwards.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "屏幕镜像", NotificationManager.IMPORTANCE_DEFAULT);

            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null, null);

            channel.setShowBadge(false);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
            builder.setAutoCancel(false);
            builder.setShowWhen(false);
            setNotificationIcon(builder);
            builder.setContentTitle(new String(titleBytes));
            builder.setChannelId(CHANNEL_ID);
            // FLAG_ONE_SHOT lets the close intent be sent only once; the request code is 0 in both
            // branches.
            PendingIntent closeIntent = PendingIntent.getBroadcast(LelinkSdkService.this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            Notification.Action.Builder closeBuilder = new Notification.Action.Builder(null, closeActionTitle, closeIntent);
            builder.addAction(closeBuilder.build());
            notification = builder.build();
            // The process id serves as the notification id; being positive, it meets
            // startForeground's non-zero requirement.
            startForeground(android.os.Process.myPid(), notification);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On notification-restricted ROMs this returns early, so the service never enters
            // foreground state on this API range.
            if (RomChecker.isNotificationRestrictedRom()) {
                return;
            }
            builder = new Notification.Builder(getApplicationContext());
            notification = builder.build();
            builder.setAutoCancel(true);
            builder.setContentTitle(new String(titleBytes));
            // Foreground and sound flags are set directly on the built Notification object rather
            // than through the builder.
            notification.flags = Notification.FLAG_FOREGROUND_SERVICE;
            notification.defaults = Notification.DEFAULT_SOUND;
            setNotificationIcon(builder);
            PendingIntent closeIntent = PendingIntent.getBroadcast(LelinkSdkService.this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            Notification.Action.Builder closeBuilder = new Notification.Action.Builder(null, closeActionTitle, closeIntent);
            builder.addAction(closeBuilder.build());
            startForeground(android.os.Process.myPid(), notification);
        }
    }

    /**
     * Prefers a bitmap loaded from the app's assets and falls back to a system drawable. Only an
     * IOException from opening the asset leads to the fallback, by leaving icon null.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void setNotificationIcon(Notification.Builder builder) {
        Icon icon = null;
        try {
            icon = Icon.createWithBitmap(BitmapFactory.decodeStream(getAssets().open(new String(iconAssetName))));
        } catch (IOException e) {
            SdkLog.e(TAG, e);
        }
        if (icon != null) {
            builder.setSmallIcon(icon);
            SdkLog.i(TAG, " local icon");
        } else {
            SdkLog.i(TAG, " phone icon");
            builder.setSmallIcon(android.R.drawable.presence_audio_busy);
        }
    }

    private void stopForegroundNotification() {
        // Passing true also removes the notification, not just the foreground state.
        stopForeground(true);
    }

    /**
     * Releases the notifier if one was created in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (foregroundNotifier != null) {
            foregroundNotifier.destroy();
        }
    }
}
