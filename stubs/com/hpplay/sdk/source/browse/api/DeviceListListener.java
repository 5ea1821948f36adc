// Stand-in for the Lebo cast SDK's DeviceListListener: the receivers a browse found.
package com.hpplay.sdk.source.browse.api;

import java.util.List;

public interface DeviceListListener {
    void onBrowse(int resultCode, List<LelinkServiceInfo> list);
}
