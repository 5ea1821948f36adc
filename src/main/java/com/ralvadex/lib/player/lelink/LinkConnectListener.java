package com.ralvadex.lib.player.lelink;

/** Told when a screen is connected or lost. */
public interface LinkConnectListener {
    void onConnect(DraroNoLinkServiceInfo serviceInfo, int errorCode);

    void onDisconnect(DraroNoLinkServiceInfo serviceInfo, int errorCode, int extra);
}
