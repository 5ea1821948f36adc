// Stand-in for the Lebo cast SDK's RemoteSdkService: the binder interface of the cast service and its Stub.
package com.hpplay.sdk.source;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.browse.api.AdInfo;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

public interface RemoteSdkService extends IInterface {

    void initSdk(String url, String uid, String sdkKey, String appKey, String token) throws RemoteException;

    void setDebugMode(boolean debug) throws RemoteException;

    void setLelinkServiceInfoListener(RemoteServiceInfoListener listener) throws RemoteException;

    void setPlayerListener(RemotePlayerCallback callback) throws RemoteException;

    void setConnectStatusListener(RemoteConnectStatusCallback listener) throws RemoteException;

    void setBrowseCallback(RemoteBrowseCallback callback) throws RemoteException;

    void setAdListener(RemoteAdCallback callback) throws RemoteException;

    void setPlayerEventHandler(PlayerEventHandler handler) throws RemoteException;

    void browse(boolean localServer, boolean remoteServer) throws RemoteException;

    void setDiscoverTime(int discoverTime) throws RemoteException;

    void stopBrowse() throws RemoteException;

    void connect(LelinkServiceInfo info) throws RemoteException;

    boolean disConnect(LelinkServiceInfo info) throws RemoteException;

    List<LelinkServiceInfo> getConnectInfos() throws RemoteException;

    boolean isConnected(LelinkServiceInfo info) throws RemoteException;

    boolean isOnline(LelinkServiceInfo info) throws RemoteException;

    void startPlayMedia(String url, int playType, boolean notShowMediaTips) throws RemoteException;

    void startPlayMediaForPlayerInfo(LelinkPlayerInfo playerInfo) throws RemoteException;

    void startPlayMediaImmed(LelinkServiceInfo info, String url, int playType, boolean notShowMediaTips) throws RemoteException;

    void startMirrorForPlayerInfo(LelinkPlayerInfo playerInfo) throws RemoteException;

    void resume() throws RemoteException;

    void pause() throws RemoteException;

    void stopPlay() throws RemoteException;

    void addVolume() throws RemoteException;

    void subVolume() throws RemoteException;

    void setVolume(int volume) throws RemoteException;

    void setOption(int type, String[] args) throws RemoteException;

    int getOption(int key) throws RemoteException;

    void setDeviceList(BrowseListType type, List<LelinkServiceInfo> infos) throws RemoteException;

    void sendCommand(LelinkCommandArg arg) throws RemoteException;

    void bindDevice(String uid) throws RemoteException;

    void unbindDevice(String uid) throws RemoteException;

    void setLocked(boolean locked) throws RemoteException;

    void reportAdShow(AdInfo info, int timeoutSecond) throws RemoteException;

    void reportAdPlay(AdInfo info, int timeoutSecond, int playType) throws RemoteException;

    /**
     * The service side. Clients in the same process get it back from asInterface; no calls are
     * marshalled across processes in this stand-in.
     */
    abstract class Stub extends Binder implements RemoteSdkService {
        private static final String DESCRIPTOR = "com.hpplay.sdk.source.RemoteSdkService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static RemoteSdkService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A binder from another process gives null here. AIDL-generated asInterface wraps such
            // a binder in a Proxy that marshals each call, so in this stub only a binder created
            // by a Stub in the same process yields a usable service.
            return local instanceof RemoteSdkService ? (RemoteSdkService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
