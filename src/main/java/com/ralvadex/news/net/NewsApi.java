package com.ralvadex.news.net;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.ColumnListModel;
import com.ralvadex.news.model.FavCarModel;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.HomeTabs;
import com.ralvadex.news.model.JoinedGroupChatModel;
import com.ralvadex.news.model.PublishEnable;
import com.ralvadex.news.model.RecommendUserModel;
import com.ralvadex.news.model.ChoiceTopicBean;
import com.ralvadex.news.model.ProgramInfo;
import com.ralvadex.news.model.ProgramModel;
import com.ralvadex.news.model.TopicDetailModel;
import com.ralvadex.news.model.TopicNewsPage;
import com.ralvadex.news.model.RecommendUserBean;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.NewsResConfig;
import com.ralvadex.news.model.RedPaymentTimeModel;

import com.google.gson.JsonElement;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The news API (addresses in NewsUrls); every answer comes in the app's envelope.
 */
public interface NewsApi {

    @GET
    Observable<HttpResult<HomeTabs>> getHomeTabs(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<NewsResConfig>> getIndexConfig(@Url String url, @QueryMap Map<String, String> params);

    /** Seconds until the next red-packet rain (FiltrateParams.redPacketRainTimeUrl). */
    @GET
    Observable<HttpResult<RedPaymentTimeModel>> getRedPacketTime(@Url String url);

    /** A list of news items (feeds, channels, topics, histories). */
    @GET
    Observable<HttpResult<List<News>>> getNewsList(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<List<JoinedGroupChatModel>>> getJoinedChats(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<PublishEnable>> getPublishEnable(@Url String url, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<FollowResultModel>> follow(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<FavCarModel>> favCar(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> postText(@Url String url, @FieldMap Map<String, String> params);

    @GET
    Observable<HttpResult<List<ColumnListModel>>> getColumns(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<List<RecommendUserBean>>> getUsers(@Url String url, @QueryMap Map<String, String> params);

    /** Blocks of a page in its own form (the auto-show page, read by AutoShowParser). */
    @GET
    Observable<HttpResult<JsonElement>> getBlocks(@Url String url, @QueryMap Map<String, String> params);

    /** A page of a topic's feed (active topic, hot topic). */
    @GET
    Observable<HttpResult<TopicNewsPage>> getTopicPage(@Url String url, @QueryMap Map<String, String> params);

    /** A special topic with its groups of news. */
    @GET
    Observable<HttpResult<TopicDetailModel>> getTopicDetail(@Url String url, @QueryMap Map<String, String> params);

    /** The chosen hot topics. */
    @GET
    Observable<HttpResult<List<ChoiceTopicBean>>> getChoiceTopics(@Url String url, @QueryMap Map<String, String> params);

    /** A column programme's header. */
    @GET
    Observable<HttpResult<ProgramInfo>> getProgramInfo(@Url String url, @QueryMap Map<String, String> params);

    /** A page of a column programme's episodes. */
    @GET
    Observable<HttpResult<ProgramModel>> getProgramNews(@Url String url, @QueryMap Map<String, String> params);

    /** Users recommended to follow (the focus tab's row, the recommend page). */
    @GET
    Observable<HttpResult<RecommendUserModel>> getRecommendUserModel(@Url String url, @QueryMap Map<String, String> params);

    /** A write (follow, like, report ...) answering a JSON value the caller reads. */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> post(@Url String url, @FieldMap Map<String, String> params);
}
