/*
 * Wraps one shared load call. Each helper builds a list of AdInfo requests, from bare position
 * ids, from one ready-made info or from a caller's list, and hands that list and the callback to
 * AdManager.getInstance().load(list, 0, callback).
 */
package com.ralvadex.carmodel.utils;

import com.drarono.ssp.ad.AdCallback;
import com.drarono.ssp.ad.AdManager;
import com.drarono.ssp.ad.bean.AdInfo;

import java.util.ArrayList;
import java.util.List;

public class AdLoader {

    /**
     * 加载广告
     */
    public static void loadAds(AdCallback adCallback, int... positions){
        List<AdInfo> adInfos = new ArrayList<>();
        // One AdInfo is made per position, in argument order. With no positions, an empty list is
        // still passed to load.
        for(int postion : positions){
            AdInfo adInfo = new AdInfo();
            adInfo.positionId = postion;
            adInfos.add(adInfo);
        }
        AdManager.getInstance().load(adInfos, 0, adCallback);
    }
    /**
     * 加载广告
     */
    public static void loadAd(AdCallback adCallback, AdInfo info) {
        List<AdInfo> adInfos = new ArrayList<>();
        adInfos.add(info);
        AdManager.getInstance().load(adInfos, 0, adCallback);
    }

    /**
     * 加载带设备ID的广告
     */
    public static void loadAdsWithDeviceId(AdCallback adCallback, int... positions) {
        List<AdInfo> adInfos = new ArrayList<>();
        for (int position : positions) {
            AdInfo adInfo = new AdInfo();
            adInfo.positionId = position;
            // Integer.valueOf throws NumberFormatException unless the config string is a decimal
            // int, and the exception escapes before any load call.
            adInfo.deviceId = Integer.valueOf(ConfigStrings.getFirstConfig());
            adInfos.add(adInfo);
        }
        AdManager.getInstance().load(adInfos, 0, adCallback);
    }

    public static void loadAdList(List<? extends AdInfo> infos, AdCallback callback){
        // A null or empty list, or a null callback, returns without loading. The copy turns a list
        // of an AdInfo subtype into an ArrayList<AdInfo>.
        if (infos == null || infos.size() <= 0 || callback == null) return;
        AdManager.getInstance().load(new java.util.ArrayList<AdInfo>(infos), 0, callback);
    }
}
