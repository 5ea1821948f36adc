// Stand-in for the Lebo cast SDK's RemotePlayerCallback: receiver playback sent to the client process.
package com.hpplay.sdk.source;

import android.os.RemoteException;

public interface RemotePlayerCallback {
    void onLoading() throws RemoteException;

    void onStart() throws RemoteException;

    void onPause() throws RemoteException;

    void onCompletion() throws RemoteException;

    void onStop() throws RemoteException;

    void onSeekComplete(int position) throws RemoteException;

    void onInfo(int what, int extra) throws RemoteException;

    void onError(int what, int extra) throws RemoteException;

    void onVolumeChanged(float percent) throws RemoteException;

    void onPositionUpdate(long duration, long position) throws RemoteException;
}
