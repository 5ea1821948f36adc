// Stand-in for the Lebo cast SDK's RemoteConnectStatusCallback: connection changes sent to the client process.
package com.hpplay.sdk.source;

import android.os.RemoteException;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public interface RemoteConnectStatusCallback {
    void onConnect(LelinkServiceInfo info, int status) throws RemoteException;

    void onDisconnect(LelinkServiceInfo info, int connectStatus, int errorCode) throws RemoteException;
}
