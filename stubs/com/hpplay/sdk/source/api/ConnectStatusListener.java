// Stand-in for the Lebo cast SDK's ConnectStatusListener: connection changes of a receiver.
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public interface ConnectStatusListener {
    void onConnect(LelinkServiceInfo info, int status);

    void onDisconnect(LelinkServiceInfo info, int connectStatus, int errorCode);
}
