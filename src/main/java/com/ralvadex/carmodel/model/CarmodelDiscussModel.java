/*
 * Builds query maps with RequestParams2 and sends each request through the CarModelApi service via
 * RequestManager, returning the call's Disposable to the caller. The constructor runs the
 * inherited initialize(), and setService names CarModelApi as the service type that the casts of
 * apiService rely on.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.ApiParams;
import carmodel.presenter.ApiUrls;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestManager;
import carmodel.presenter.RequestListener;

import com.ralvadex.carmodel.utils.RequestParams2;

import io.reactivex.disposables.Disposable;

public class CarmodelDiscussModel extends BaseCarModel<CarModelApi> {

    public CarmodelDiscussModel() {
        initialize();
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    public Disposable getTopicDetail(String tag, RequestListener callBack, long topicId) {
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("topicId", topicId);
        return RequestManager.request(tag, ((CarModelApi) apiService)
                .getConditions(ApiUrls.topicsByIdsUrl, requestParams.getParams()), callBack);
    }

    /**
     * Requests one page of comments for objectId: index picks the page, each page holds 20
     * entries, and the product id is fixed at 6.
     */
    public Disposable getCommonData(String tag, int objectId, RequestListener callBack, int index) {
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("objectId", objectId);
        requestParams.put(ApiParams.productIdCamelParam, 6);
        requestParams.put("pageIndex", index);
        requestParams.put("pageSize", 20);
        return RequestManager.request(tag, ((CarModelApi) apiService)
                .getCommentData(ApiUrls.commentDataUrl, requestParams.getParams()), callBack);
    }
}
