// Stand-in for the Lebo cast SDK's DeviceFoundListener: the result of binding one receiver.
package com.hpplay.sdk.source.browse.api;

public interface DeviceFoundListener {
    void onResult(int resultCode, LelinkServiceInfo info);
}
