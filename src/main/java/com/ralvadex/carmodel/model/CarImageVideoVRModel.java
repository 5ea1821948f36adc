/*
 * Singleton serving the album screen's image, long-image, VR and video lists, plus the colour and
 * car-style pickers. Request methods take a ready url and query map, call the matching CarModelApi
 * method and return RequestManager's Disposable. The get*RequestParams helpers build those
 * queries, each starting from getBaseRequestParams so that it carries the model id and app
 * version. The helpers return RequestParams2 rather than a map, so the caller calls getParams()
 * before passing the result to a request method.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestManager;
import carmodel.presenter.RequestListener;
import carmodel.presenter.ApiParams;

import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.tools.DeviceInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 车型图片视频VR模块新版车型库网络请求
 */
public class CarImageVideoVRModel extends BaseCarModel<CarModelApi> {

    private static volatile CarImageVideoVRModel sInstance;

    private CarImageVideoVRModel() {
        initialize();
    }

    /**
     * Synchronized so concurrent first calls share one instance.
     */
    public static synchronized CarImageVideoVRModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarImageVideoVRModel();
        }
        return sInstance;
    }

    @Override
    protected Class setService() {
        return CarModelApi.class;
    }

    /**
     * 相册页图片列表获取
     *
     * @param tag     tag
     * @param url     url
     * @param map     map
     * @param listener listener
     * @return disposable
     */
    public Disposable getCarRelatedImageList(String tag, String url, Map<String, String> map, RequestListener listener) {
        Observable relatedImages = apiService.getRelatedImages(url, map);
        return RequestManager.request(tag, relatedImages, listener);
    }

    /**
     * 相册页VR列表获取
     *
     * @param tag      tag
     * @param url      url
     * @param map      map
     * @param listener listener
     * @return disposable
     */
    public Disposable getCarRelatedVRList(String tag, String url, Map<String, String> map, RequestListener listener) {
        Observable relatedVR = apiService.getRelatedVr(url, map);
        return RequestManager.request(tag, relatedVR, listener);
    }

    /**
     * 相册页视频列表获取
     *
     * @param tag      tag
     * @param url      url
     * @param map      map
     * @param listener listener
     * @return disposable
     */
    public Disposable getCarRelatedVideoList(String tag, String url, Map<String, String> map, RequestListener listener) {
        Observable relatedVideos = apiService.getRelatedVideos(url, map);
        return RequestManager.request(tag, relatedVideos, listener);
    }

    /**
     * 相册页长图列表获取
     *
     * @param tag      tag
     * @param url      url
     * @param map      map
     * @param listener listener
     * @return disposable
     */
    public Disposable getCarRelatedBigImageList(String tag, String url, Map<String, String> map, RequestListener listener) {
        Observable relatedBigImages = apiService.getRelatedBigImages(url, map);
        return RequestManager.request(tag, relatedBigImages, listener);
    }

    /**
     * Common base for the three params helpers: puts the id under ApiParams.modelIdCamelParam and
     * the app version name under App_Ver.
     */
    public RequestParams2 getBaseRequestParams(String id) {
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put(ApiParams.modelIdCamelParam, id);
        requestParams2.put("App_Ver", DeviceInfo.getInstance().getAppVersionName());
        return requestParams2;
    }

    /**
     * Two case-insensitive passes over intentType: the first sets page size and photo count, the
     * second sets AlbumType and group id. Example: Image_Inner_front gives page size 1, photo
     * count 9999, AlbumType 1 and group id 7. Image_Graphic gets page size 2 in the first pass and
     * AlbumType 4 with no group id. An unrecognised or null intentType gets page size 2 and no
     * AlbumType.
     */
    public RequestParams2 getImageRequestParams(String id, int pageIndex, String intentType) {
        RequestParams2 params = getBaseRequestParams(id);
        if ("Image_Outward".equalsIgnoreCase(intentType)
                || "Image_Inner_front".equalsIgnoreCase(intentType)
                || "Image_Inner_behind".equalsIgnoreCase(intentType)) {
            params.put(ApiParams.pageSizePascalParam, 1);
            params.put(ApiParams.photoCountParam, 9999);
        } else if ("Image_Official".equalsIgnoreCase(intentType)) {
            params.put(ApiParams.pageSizePascalParam, 2);
            params.put(ApiParams.photoCountParam, 9999);
        } else {
            params.put(ApiParams.pageSizePascalParam, 2);
            params.put(ApiParams.photoCountParam, 9999);
        }
        // pageIndex and version 1.1 are added whatever intentType is.
        params.put(ApiParams.pageIndexPascalParam, pageIndex);
        params.put("version", "1.1");
        if ("Image_Outward".equalsIgnoreCase(intentType)) {
            params.put("AlbumType", 1);
            params.put(ApiParams.groupIdPascalParam, 6);
        } else if ("Image_Inner_front".equalsIgnoreCase(intentType)) {
            params.put("AlbumType", 1);
            params.put(ApiParams.groupIdPascalParam, 7);
        } else if ("Image_Inner_behind".equalsIgnoreCase(intentType)) {
            params.put("AlbumType", 1);
            params.put(ApiParams.groupIdPascalParam, 8);
        } else if ("Image_Graphic".equalsIgnoreCase(intentType)) {
            params.put("AlbumType", 4);
        } else if ("Image_Official".equalsIgnoreCase(intentType)) {
            params.put("AlbumType", 2);
        }
        return params;
    }

    /**
     * VR list: paged by pageNum with a fixed page size of 20.
     */
    public RequestParams2 getVrRequestParams(String id, int pageNum, String source) {
        RequestParams2 params2 = getBaseRequestParams(id);
        params2.put(ApiParams.pageIndexPascalParam, pageNum);
        params2.put(ApiParams.pageSizePascalParam, 20);
        return params2;
    }

    /**
     * Video list: repeats the id under serialId and sets positionTypeParam to 0, with no paging
     * keys added.
     */
    public RequestParams2 getVideoRequestParams(String id, int pageNum, String source) {
        RequestParams2 params2 = getBaseRequestParams(id);
        params2.put("serialId", id);
        params2.put(ApiParams.positionTypeParam, 0);
        return params2;
    }

    /**
     * 获取车款下的颜色
     *
     * @param tag     tag
     * @param url     url
     * @param map     map
     * @param listener listener
     * @return disposable
     */
    public Disposable getColorListOfCar(String tag, String url, Map<String, String> map, RequestListener listener) {
        Observable observable = apiService.getImageColors(url, map);
        return RequestManager.request(tag, observable, listener);
    }

    /**
     * 根据颜色获取车款或直接获取车款
     *
     * @param tag      tag
     * @param url      url
     * @param map      map
     * @param listener listener
     * @return disposable
     */
    public Disposable getCarListOfColorOrSerial(String tag, String url, Map<String, String> map, RequestListener listener) {
        // One endpoint serves both cases; whether results are narrowed by colour depends only on
        // what the caller puts in map.
        Observable observable = apiService.getImageCarStylePickList(url, map);
        return RequestManager.request(tag, observable, listener);
    }

}
