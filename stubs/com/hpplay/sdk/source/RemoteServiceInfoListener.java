// Stand-in for the Lebo cast SDK's RemoteServiceInfoListener: browse results sent to the client process.
package com.hpplay.sdk.source;

import android.os.RemoteException;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

public interface RemoteServiceInfoListener {
    void onBrowse(int resultCode, List<LelinkServiceInfo> list) throws RemoteException;
}
