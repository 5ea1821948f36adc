/*
 * A singleton model that sends a caller-built parameter map to the red packet endpoint through
 * RequestHelper. It reports the result to a RequestCallback and returns a Disposable.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.ApiParams;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestCallback;

import carmodel.presenter.RequestHelper;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class RedPacketModel extends BaseCarModel<CarModelApi> {

    private static RedPacketModel sInstance;

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    private RedPacketModel() {
        initialize();
    }

    /**
     * Synchronized lazy creation, so concurrent first calls share one instance.
     */
    public static synchronized RedPacketModel getsInstance() {
        if (sInstance == null) {
            sInstance = new RedPacketModel();
        }
        return sInstance;
    }

    /**
     * The map is passed on unchanged, so the caller must put every parameter the endpoint needs
     * into it.
     */
    public Disposable getRedPacketData(String tag, Map<String, String> map, RequestCallback callback) {
        return RequestHelper.request(tag,
                apiService.getRedPacketData(ApiParams.RED_PACKET, map), callback);
    }
}
