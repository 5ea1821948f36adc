/*
 * Declares the Retrofit calls for comments. Each call takes a full address through @Url, so no
 * fixed path is set here, plus a parameter map. Each returns an RxJava Observable of HttpResult
 * wrapped around its response type.
 */
package com.ralvadex.libcommon.commentsystem.apiservice;

import com.ralvadex.libcommon.commentsystem.been.CarSdConcernBean;
import com.ralvadex.libcommon.commentsystem.been.CommentDataResponseBean;
import com.ralvadex.libcommon.commentsystem.been.CommentDetailDataResponseBean;
import com.ralvadex.libcommon.commentsystem.been.CommentSubmitResponseBean;
import com.ralvadex.libcommon.net.model.HttpResult;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 评论:列表、详情(回复)、发表、点赞、举报与关注作者
 */
public interface CommentApiService {

    @GET
    Observable<HttpResult<CommentDataResponseBean>> getCommentData(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<HttpResult<CommentDetailDataResponseBean>> getCommentDetailData(@Url String url, @QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<CommentSubmitResponseBean>> submitCommentData(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * Praise and report answer with a plain String payload instead of a bean.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> praiseCommentData(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> reportCommentData(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<CarSdConcernBean>> concernUser(@Url String url, @FieldMap Map<String, Object> params);
}
