/*
 * Issues review-related requests: liking a topic, a serial's photo topics and a serial's price.
 * Each method builds a RequestParams2, passes its map to a CarModelApi call on a fixed ApiUrls
 * address and hands the result to the listener under requestTag. Unlike the sibling models it has
 * a public constructor, so each new instance builds its own apiService.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.ApiUrls;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestHelper;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;

import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.RequestParams2;

import io.reactivex.disposables.Disposable;

/**
 * 车评相关的数据请求
 */

public class CarAppraiseModel extends BaseCarModel<CarModelApi> {

    public CarAppraiseModel() {
        this.initialize();
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    public Disposable supportTopic(String requestTag, RequestListener requestListener, long topicId, int type) {
        RequestParams2 params = new RequestParams2();
        params.put("topicId", topicId);
        // Goes through RequestHelper.loadResult, not RequestManager.request as the other methods
        // do.
        return RequestHelper.loadResult(requestTag, apiService.postFormResult(ApiUrls.updatePraiseStatusUrl, params.getParams()), requestListener);
    }

    /**
     * 获取相册图片列表
     */
    public Disposable getPicTopicBySerialId(String requestTag, RequestListener requestListener, String startTopicId, String serialId) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        // The caller's startTopicId is sent under the currentTopicId key.
        params.put("currentTopicId", startTopicId);
        return RequestManager.request(requestTag, this.apiService.getKobeiList(ApiUrls.picTopicBySerialUrl, params.getParams()), requestListener);
    }

    /**
     * 获取车型价格
     */
    public Disposable getSerialPriceInfo(String requestTag, RequestListener requestListener, String serialId) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        // The city comes from ConfigStrings.getFirstConfig, not from the caller.
        params.put("cityId", ConfigStrings.getFirstConfig());
        return RequestManager.request(requestTag, this.apiService.getSerialPriceInfo(ApiUrls.serialPriceInfoUrl, params.getParams()), requestListener);
    }
}
