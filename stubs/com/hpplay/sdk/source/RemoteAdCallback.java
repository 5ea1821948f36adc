// Stand-in for the Lebo cast SDK's RemoteAdCallback: receiver ads sent to the client process.
package com.hpplay.sdk.source;

import android.os.RemoteException;

import com.hpplay.sdk.source.browse.api.AdInfo;

public interface RemoteAdCallback {
    void onAdInfo(AdInfo info) throws RemoteException;
}
