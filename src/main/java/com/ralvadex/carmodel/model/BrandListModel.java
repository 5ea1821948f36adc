/*
 * Lazily created single instance that sends brand-list requests through RequestManager, with the
 * caller supplying both the URL and the query parameters.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 品牌列表
 */

public class BrandListModel extends BaseCarModel<CarModelApi> {
    private static volatile BrandListModel sInstance;

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    private BrandListModel() {
        super.initialize();
    }

    /**
     * Synchronized, so concurrent first calls create only one instance; the private constructor
     * has already run initialize, so apiService is ready.
     */
    public synchronized static BrandListModel getsInstance() {
        if (sInstance == null) {
            sInstance = new BrandListModel();
        }
        return sInstance;
    }

    public Disposable getBrandList(String requestTag, String url, RequestListener requestListener, Map<String, String> params) {
        return RequestManager.request(requestTag, this.apiService.getBrandList(url, params), requestListener);
    }
}
