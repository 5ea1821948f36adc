// Stand-in for the ad SDK's manager (com.drarono.ssp): there is no ad network here, so every
// request answers "no ad" through the callback and reports (show, exposure, click) go nowhere.
package com.drarono.ssp.ad;

import com.drarono.ssp.ad.bean.AdBean;
import com.drarono.ssp.ad.bean.AdInfo;

import java.util.List;

public class AdManager {
    /** The code a request gets when no ad could be served. */
    public static final int NO_AD = -1;

    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** Asks for the ads of the given positions; answers onAdFailed(NO_AD, ...) on the caller's thread. */
    public void load(List<AdInfo> positions, int flag, AdCallback callback) {
        if (callback != null) {
            callback.onAdFailed(NO_AD, "no ad network");
        }
    }

    public void loadAd(AdBean ad) {
    }

    public void show(AdBean ad) {
    }

    public void showAd(AdBean ad) {
    }

    public void reportAdShow(AdBean ad) {
    }

    public void reportExposure(AdBean ad) {
    }

    public void reportClick(AdBean ad) {
    }

    public void reportAdClick(AdBean ad) {
    }
}
