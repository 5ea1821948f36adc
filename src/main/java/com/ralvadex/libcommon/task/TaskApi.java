/*
 * Retrofit call that posts a task id as a form field to a URL the caller gives, and emits the
 * wrapped Task reply.
 */
package com.ralvadex.libcommon.task;

import com.ralvadex.libcommon.net.model.HttpResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 任务奖励
 */
public interface TaskApi {
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Task>> takeCoinReward(@Url String url, @Field("taskId") int taskId);
}
