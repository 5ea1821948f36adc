// Stand-in for the Lebo cast SDK's AdInfoListener: ads a receiver reports.
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.AdInfo;

public interface AdInfoListener {
    void onAdInfo(AdInfo info);
}
