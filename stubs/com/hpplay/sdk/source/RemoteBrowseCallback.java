// Stand-in for the Lebo cast SDK's RemoteBrowseCallback: bind results sent to the client process.
package com.hpplay.sdk.source;

import android.os.RemoteException;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public interface RemoteBrowseCallback {
    void onResult(int resultCode, LelinkServiceInfo info) throws RemoteException;
}
