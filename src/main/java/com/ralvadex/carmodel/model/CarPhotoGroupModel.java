/*
 * Requests photo groups, photos and a series price range through CarModelApi, and builds the query
 * for an image request. The three request methods pass the caller's URL and parameter map to the
 * service and let RequestManager run them under the tag, returning a Disposable.
 * getImageRequestParams turns the urlModel string into album parameters. The single instance is
 * created lazily under a lock.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.ApiParams;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;

import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CarPhotoGroupModel extends BaseCarModel<CarModelApi> {

    private static volatile CarPhotoGroupModel sInstance;

    private CarPhotoGroupModel(){
        this.initialize();
    }

    public static synchronized CarPhotoGroupModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarPhotoGroupModel();
        }
        return sInstance;
    }

    @Override
    protected Class setService() {
        return CarModelApi.class;
    }

    public Disposable getCarPhotoGroupList(String tag, String url, Map<String, String> params, RequestListener callback) {
        return RequestManager.request(tag, this.apiService.getPhotoGroups(url, params), callback);
    }

    public Disposable getCarPhotoList(String tag, String url, Map<String, String> params, RequestListener callback) {
        return RequestManager.request(tag, this.apiService.getPhoto(url, params), callback);
    }

    /**
     * urlModel is matched case-insensitively. The three shipai values set album type 1 with group
     * ids 6, 7 or 8. img_meitu (type 2) and img_tujie (type 4) also clear styleId, imgGroup and
     * colorId, so those are sent as 0. Any other urlModel sets no album type or group id.
     */
    public RequestParams2 getImageRequestParams(String modelId, String sourceId, String styleId, String imgGroup,
                                                 String colorId, String urlModel) {
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put(ApiParams.modelIdCamelParam, modelId);
        requestParams.put("photoId", sourceId);
        // app_ver is read from DeviceInfo on each call.
        requestParams.put("app_ver", DeviceInfo.getInstance().getAppVersionName());

        if ("img_shipaiwaiguan".equalsIgnoreCase(urlModel)) {
            requestParams.put(ApiParams.albumTypeCamelParam, 1);
            requestParams.put("groupId", 6);
        } else if ("img_shipaiqianpai".equalsIgnoreCase(urlModel)) {
            requestParams.put(ApiParams.albumTypeCamelParam, 1);
            requestParams.put("groupId", 7);
        } else if ("img_shipaihoupai".equalsIgnoreCase(urlModel)) {
            requestParams.put(ApiParams.albumTypeCamelParam, 1);
            requestParams.put("groupId", 8);
        } else if ("img_meitu".equalsIgnoreCase(urlModel)) {
            requestParams.put(ApiParams.albumTypeCamelParam, 2);
            styleId = "";
            imgGroup = "";
            colorId = "";
        } else if ("img_tujie".equalsIgnoreCase(urlModel)) {
            requestParams.put(ApiParams.albumTypeCamelParam, 4);
            styleId = "";
            imgGroup = "";
            colorId = "";
        }

        // Each of the three optional values is sent as 0 when it is empty.
        if (StringUtils.isEmpty(styleId)) {
            requestParams.put(ApiParams.styleIdCamelParam, 0);
        } else {
            requestParams.put(ApiParams.styleIdCamelParam, styleId);
        }

        // imgGroup is sent under the colorIdCamelParam key, and colorId under innerColorIdParam
        // below.
        if (StringUtils.isEmpty(imgGroup)) {
            requestParams.put(ApiParams.colorIdCamelParam, 0);
        } else {
            requestParams.put(ApiParams.colorIdCamelParam, imgGroup);
        }

        if (StringUtils.isEmpty(colorId)) {
            requestParams.put(ApiParams.innerColorIdParam, 0);
        } else {
            requestParams.put(ApiParams.innerColorIdParam, colorId);
        }


        return requestParams;
    }

    public Disposable getSerialPriceRange(String tag, String url, Map<String, String> params, RequestListener callback) {
        return RequestManager.request(tag, this.apiService.getCarIdShowRecommand(url, params), callback);
    }
}
