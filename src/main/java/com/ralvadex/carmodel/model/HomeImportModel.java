/*
 * Singleton model for the imported-car section: header info, master brands, series, paged car
 * lists, car detail, filter conditions and lead submission. Each method fills a fresh
 * RequestParams2 and passes its map, with a URL from ImportCarUrls, to an ImportCarApi call, then
 * hands the Observable to RequestManager. Listing calls go through requestWithCache with a key
 * from CacheKeyBuilder and a Gson TypeToken describing the cached HttpResult. Detail, conditions
 * and saveClue are sent uncached. Where present, isHomeRequest chooses the expiring
 * memory-and-disk strategy for true and the non-expiring one for false.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.ApiParams;
import carmodel.presenter.CacheStrategies;
import carmodel.presenter.ImportCarApi;
import carmodel.presenter.ImportCarUrls;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;

import com.ralvadex.carmodel.bean.ImportBrandGroupBean;
import com.ralvadex.carmodel.bean.ImportCarGroupBean;
import com.ralvadex.carmodel.bean.ImportHeaderBean;
import com.ralvadex.carmodel.bean.ImportSerialBean;
import com.ralvadex.carmodel.utils.CacheKeyBuilder;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomeImportModel extends BaseCarModel<ImportCarApi> {
    private volatile static HomeImportModel sInstance;

    @Override
    protected Class<ImportCarApi> setService() {
        return ImportCarApi.class;
    }

    private HomeImportModel() {
        initialize();
    }

    /**
     * The model is lazily created under the class lock, so only one instance with one apiService
     * exists.
     */
    public static synchronized HomeImportModel getsInstance() {
        if (sInstance == null) {
            sInstance = new HomeImportModel();
        }
        return sInstance;
    }

    /**
     * No parameters of its own are put; the cache key is built from the URL and the same params
     * map that is sent.
     */
    public Disposable getImportHeaderData(String requestTag, RequestListener callback, boolean isHomeRequest) {
        RequestParams2 requestParams2 = new RequestParams2();
        return RequestManager.requestWithCache(requestTag, apiService.getHeaderInfo(ImportCarUrls.headerInfoUrl, requestParams2.getParams()), callback,
                CacheKeyBuilder.build(ImportCarUrls.headerInfoUrl, requestParams2.getParams()),
                new TypeToken<HttpResult<ImportHeaderBean>>() {
                }.getType(), isHomeRequest ? CacheStrategies.createExpiringMemoryAndDisk() : CacheStrategies.createMemoryAndDisk());
    }

    /**
     * Returns brand groups, and the cache strategy follows isHomeRequest the same way as
     * getImportHeaderData.
     */
    public Disposable getBrandList(String requestTag, RequestListener callback, boolean isHomeRequest) {
        RequestParams2 requestParams2 = new RequestParams2();
        return RequestManager.requestWithCache(requestTag, apiService.getMasterBrands(ImportCarUrls.masterBrandsUrl, requestParams2.getParams()), callback,
                CacheKeyBuilder.build(ImportCarUrls.masterBrandsUrl, requestParams2.getParams()),
                new TypeToken<HttpResult<List<ImportBrandGroupBean>>>() {
                }.getType(), isHomeRequest ? CacheStrategies.createExpiringMemoryAndDisk() : CacheStrategies.createMemoryAndDisk());
    }

    /**
     * Series are always cached with expiry, whatever the caller; the key is built from the
     * RequestParams2 object itself rather than its map, as in the list calls below.
     */
    public Disposable getSerialList(String requestTag, String brandId, RequestListener callback) {
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put(ApiParams.brandIdParam, brandId);
        return RequestManager.requestWithCache(requestTag, apiService.getSerials(ImportCarUrls.modelsUrl, requestParams2.getParams()), callback,
                CacheKeyBuilder.build(ImportCarUrls.modelsUrl, requestParams2),
                new TypeToken<HttpResult<List<ImportSerialBean>>>() {
                }.getType(), CacheStrategies.createExpiringMemoryAndDisk());
    }

    /**
     * Paged car list; brandId, carId, colour, lastId and pageSize all feed the cache key, so each
     * page of each filter combination is its own entry.
     */
    public Disposable getCarList(String requestTag, String brandId, String carId, String exterColor, String lastId, int pageSize, RequestListener callback, boolean isHomeRequest) {
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put(ApiParams.brandIdCamelParam, brandId);
        requestParams2.put("carId", carId);
        requestParams2.put(ApiParams.exteriorColorParam, exterColor);
        requestParams2.put(ApiParams.lastIdParam, lastId);
        // pageSize is put as an int, while the other filter values are put as strings.
        requestParams2.put("pageSize", pageSize);
        return RequestManager.requestWithCache(requestTag, apiService.getCarGroup(ImportCarUrls.carListUrl, requestParams2.getParams()), callback,
                CacheKeyBuilder.build(ImportCarUrls.carListUrl, requestParams2),
                new TypeToken<HttpResult<ImportCarGroupBean>>() {
                }.getType(), isHomeRequest ? CacheStrategies.createExpiringMemoryAndDisk() : CacheStrategies.createMemoryAndDisk());
    }

    /**
     * The detail for one source id is fetched fresh on every call, with no cache.
     */
    public Disposable getCarDetail(String requestTag, String sourceId, RequestListener callback) {
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put(ApiParams.sourceIdCamelParam, sourceId);
        return RequestManager.request(requestTag, apiService.getCarDetail(ImportCarUrls.carDetailUrl, requestParams2.getParams()), callback);
    }

    /**
     * Takes the same brand, car and exterior-colour filters as getCarList and sends them uncached.
     */
    public Disposable getConditions(String requestTag, String brandId, String carId, String exterColor, RequestListener callback) {
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put(ApiParams.brandIdCamelParam, brandId);
        requestParams2.put("carId", carId);
        requestParams2.put(ApiParams.exteriorColorParam, exterColor);
        return RequestManager.request(requestTag, apiService.getConditions(ImportCarUrls.conditionsUrl, requestParams2.getParams()), callback);
    }

    /**
     * Posts the buyer's name and mobile together with car, city and page-source fields, each under
     * its own parameter name, and never goes through the cache.
     */
    public Disposable saveClue(String requestTag, String cityId, String carId, String csId, String name, String mobile,
                               String gooadsType, String config, String sourceUrl, String ctitle, String ptitle, String crgn, String pfrom, RequestListener callback) {
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put("cityId", cityId);
        requestParams2.put("carId", carId);
        requestParams2.put("csId", csId);
        requestParams2.put("name", name);
        requestParams2.put("mobile", mobile);
        requestParams2.put(ApiParams.goodsTypeParam, gooadsType);
        requestParams2.put("config", config);
        requestParams2.put(ApiParams.sourceUrlParam, sourceUrl);
        requestParams2.put(ApiParams.cTitleParam, ctitle);
        requestParams2.put(ApiParams.pTitleParam, ptitle);
        requestParams2.put(ApiParams.crgnParam, crgn);
        requestParams2.put(ApiParams.pFromParam, pfrom);
        return RequestManager.request(requestTag, apiService.saveClue(ImportCarUrls.saveClueUrl, requestParams2.getParams()), callback);
    }
}
