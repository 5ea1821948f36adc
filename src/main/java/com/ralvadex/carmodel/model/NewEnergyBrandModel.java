/*
 * A singleton model with three new-energy requests: the master brand list, a price reduction list,
 * and a home header that goes through the cache. The brand list and header return their results
 * through RequestHelper and a RequestCallback.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.ApiParams;
import carmodel.presenter.CacheStrategy;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.ParamKeys;
import carmodel.presenter.RequestCallback;

import com.ralvadex.carmodel.utils.ParamMap;
import carmodel.presenter.RequestHelper;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;

public class NewEnergyBrandModel extends BaseCarModel<CarModelApi> {

    private static NewEnergyBrandModel sInstance;


    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    private NewEnergyBrandModel() {
        initialize();
    }

    public static synchronized NewEnergyBrandModel getsInstance() {
        if (sInstance == null) {
            sInstance = new NewEnergyBrandModel();
        }
        return sInstance;
    }

    public Disposable getMasterBrandList(String tag, RequestCallback callback) {
        ParamMap map = new ParamMap();
        // Builds a fixed query: a constant brand flag, the type "ne" and the current app version.
        map.put(ParamKeys.MASTER_BRAND_FLAG, 13);
        map.put("type", "ne");
        map.put("app_ver", DeviceInfo.getInstance().getAppVersion());
        return RequestHelper.request(tag,
                apiService.getMasterBrandList(ApiParams.MASTER_BRAND_LIST, map.build()), callback);
    }

    /**
     * The three ids go straight to the API method as separate arguments instead of through a
     * ParamMap.
     */
    public Disposable getPriceReduceList(String tag,String bizId, String cityId, String serialId, RequestCallback callback) {
        return RequestHelper.request(tag,
                apiService.getPriceReduceList(bizId, cityId, serialId), callback);
    }

    public Disposable getHomeNewEnergyHeaderData(String tag, String cityId, String type, RequestCallback callback) {
        // Named type_ so it does not clash with the String parameter type. It keeps the generic
        // HttpResult<String> type for the cache call.
        Type type_ = new TypeToken<HttpResult<String>>() {
        }.getType();
        // The cache key is a plain concatenation; cityId "201", tag "home" and type "ev" give
        // "201homeev". Because the tag is part of the key, callers with different tags keep
        // separate entries.
        return RequestHelper.requestWithCache(tag,
                apiService.getHomeNewEnergyHeader(cityId, type), callback,
                cityId + tag + type,
                type_,
                CacheStrategy.useCache());
    }
}
