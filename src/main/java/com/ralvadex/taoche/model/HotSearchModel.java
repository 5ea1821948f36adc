/*
 * Singleton that sends a search through UsedCarApi after adding dvid from DeviceInfo, and lat and
 * lng from LocationManager2, to the request parameters.
 */
package com.ralvadex.taoche.model;

import com.ralvadex.clues.utils.DeviceInfo;
import carmodel.presenter.LocationManager2;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;
import carmodel.presenter.UsedCarApi;

import com.ralvadex.libcommon.LibCommonConfig;
import com.ralvadex.taoche.utils.RequestParams2;

import io.reactivex.disposables.Disposable;

public class HotSearchModel extends BaseCarModel<UsedCarApi> {

    private volatile static HotSearchModel sInstance;

    @Override
    protected Class<UsedCarApi> setService() {
        return UsedCarApi.class;
    }

    private HotSearchModel() {
        initialize();
    }

    /**
     * synchronized keeps construction single, and the constructor's initialize sets apiService.
     */
    public static synchronized HotSearchModel getsInstance() {
        if (sInstance == null) {
            sInstance = new HotSearchModel();
        }
        return sInstance;
    }


    public Disposable getsearchResult(String reqTag, RequestListener requestProxy, RequestParams2 params) {
        // A null params is replaced by a fresh RequestParams2, so callers may pass null. Otherwise
        // the caller's object gains the three extra keys.
        if (params == null) {
            params = new RequestParams2();
        }
        params.putString("dvid", DeviceInfo.getDvid(LibCommonConfig.getContext()));
        params.putString("lat", LocationManager2.getLatitude());
        params.putString("lng", LocationManager2.getLongitude());
        // Uses plain request with no cache key, so results are not stored.
        return RequestManager.request(reqTag, apiService.search(params.getParams()), requestProxy);
    }
}
