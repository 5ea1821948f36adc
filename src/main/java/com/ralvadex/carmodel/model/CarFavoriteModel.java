/*
 * Singleton holding the favourite-car requests: listing a page of favourites, adding and removing
 * series ids, and clearing the list. Each method fills a fresh RequestParams2 and passes its
 * params map with a fixed ApiUrls endpoint to a CarModelApi call. It returns RequestManager's
 * Disposable for the given tag and listener. The add, delete and clear requests all send the same
 * fixed productid of 16, while the list request sends page, length and the current city instead.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.CarModelApi;
import carmodel.presenter.ApiUrls;
import carmodel.presenter.RequestManager;
import carmodel.presenter.RequestListener;

import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.bean.CarFavoriteGroupBean;
import com.ralvadex.libcommon.net.model.HttpResult;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 车型收藏夹模块网络请求
 */
public class CarFavoriteModel extends BaseCarModel<CarModelApi> {

    /**
     * Single shared instance; volatile, and assigned only under the lock in getsInstance.
     */
    private static volatile CarFavoriteModel  sInstance;

    private CarFavoriteModel() {
        initialize();
    }

    /**
     * Synchronized lazy creation; the constructor is private, so this is the only way to get an
     * instance.
     */
    public static synchronized CarFavoriteModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarFavoriteModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }


    /**
     * 获取收藏夹数据
     */
    public Disposable getCarFavoriteList(String tag, int page, int pageSize,
                                         RequestListener requestListener) {
        // pageSize is sent under the key length, and the city under lower-case cityid, taken from
        // ConfigStrings.getFirstConfig.
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put("page", page);
        requestParams2.put("length", pageSize);
        requestParams2.put("cityid", ConfigStrings.getFirstConfig());
        Observable favoriteCarList =
                apiService.getFavoriteGroups(ApiUrls.favouriteSerialListUrl, requestParams2.getParams());
        return RequestManager.request(tag, favoriteCarList, requestListener);
    }

    /**
     * 添加收藏夹
     */
    public Disposable addFavoriteCar(String tag, String serialIds,
                                         RequestListener requestListener) {
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put("productid", 16);
        // serialIds is sent unchanged as one serialids value.
        requestParams2.put("serialids", serialIds);
        Observable<HttpResult<String>> observable =
                apiService.submitFormText(ApiUrls.addFavouriteSerialsUrl, requestParams2.getParams());
        return RequestManager.request(tag, observable, requestListener);
    }

    /**
     * 删除收藏夹
     */
    public Disposable deleteFavoriteCar(String tag, String serialIds,
                                     RequestListener requestListener) {
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put("productid", 16);
        requestParams2.put("serialids", serialIds);
        // Delete is parsed as HttpResult<CarFavoriteGroupBean> while add expects
        // HttpResult<String>, so listeners receive different payload types for the two calls.
        Observable<HttpResult<CarFavoriteGroupBean>> observable =
                apiService.submitFavoriteGroup(ApiUrls.removeFavouriteSerialsUrl, requestParams2.getParams());
        return RequestManager.request(tag, observable, requestListener);
    }

    /**
     * 清除收藏夹
     */
    public Disposable clearFavoriteCar(String tag,
                                        RequestListener requestListener) {
        // Clear sends only productid, with no serial ids, to the clear endpoint.
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put("productid", 16);
        Observable<HttpResult<CarFavoriteGroupBean>> observable =
                apiService.submitFavoriteForm(ApiUrls.clearFavouriteSerialsUrl, requestParams2.getParams());
        return RequestManager.request(tag, observable, requestListener);
    }

}
