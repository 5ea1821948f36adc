package com.ralvadex.lib.player.lelink;

import java.util.List;

/** Told what a search for screens found; resultCode 1 is a finished search. */
public interface SearchCallback {
    void onSearchResult(int resultCode, List<DraroNoLinkServiceInfo> linkDeviceList);
}
