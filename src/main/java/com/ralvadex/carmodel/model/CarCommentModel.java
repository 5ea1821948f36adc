/*
 * Single shared instance for car comments: fetching, posting, liking, deleting, reporting, and
 * report-and-delete. Each method forwards a caller-built map unchanged to one fixed ApiUrls
 * address and returns the Disposable from RequestManager, so callers own the keys each endpoint
 * expects.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.ApiUrls;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 车型评论
 */

public class CarCommentModel extends BaseCarModel<CarModelApi> {
    private static volatile CarCommentModel sInstance;

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }


    private CarCommentModel() {
        super.initialize();
    }

    /**
     * Synchronized so concurrent first calls build one instance; the constructor runs initialize,
     * so apiService is set before this returns.
     */
    public synchronized static CarCommentModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarCommentModel();
        }
        return sInstance;
    }

    /**
     * 获取评论信息
     */
    public Disposable getCommentData(String requestTag, Map<String, String> params, RequestListener requestListener) {
        // Only this call and submitCommentData use named API methods; the four below use
        // postFormOne to postFormFour, each with its own URL.
        return RequestManager.request(requestTag, apiService.getCommentData(ApiUrls.commentDataUrl, params), requestListener);
    }


    /**
     * 提交评论信息
     */
    public Disposable submitCommentData(String requestTag, Map<String, String> params, RequestListener requestListener) {
        // No checking happens here: an empty or null map is passed straight to the API call.
        return RequestManager.request(requestTag, apiService.submitComment(ApiUrls.commentSyncUrl, params), requestListener);
    }


    /**
     * 点赞评论信息
     */
    public Disposable praiseCommentData(String requestTag, Map<String, String> params, RequestListener requestListener) {
        return RequestManager.request(requestTag, apiService.postFormTwo(ApiUrls.commentLikeUrl, params), requestListener);
    }


    /**
     * 删除评论信息
     */
    public Disposable deleteCommentData(String requestTag, Map<String, String> params, RequestListener requestListener) {
        return RequestManager.request(requestTag, apiService.postFormOne(ApiUrls.commentDeleteUrl, params), requestListener);
    }


    /**
     * 举报评论信息
     */
    public Disposable reportCommentData(String requestTag, Map<String, String> params, RequestListener requestListener) {
        return RequestManager.request(requestTag, apiService.postFormThree(ApiUrls.commentReportUrl, params), requestListener);
    }


    /**
     * 举报和删除评论信息
     */
    public Disposable reportAndDeleteCommentData(String requestTag, Map<String, String> params, RequestListener requestListener) {
        return RequestManager.request(requestTag, apiService.postFormFour(ApiUrls.commentReplyDeleteUrl, params), requestListener);
    }


}
