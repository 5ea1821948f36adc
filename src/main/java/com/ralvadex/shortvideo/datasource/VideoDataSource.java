/*
 * Builds requests for short-video screens and sends them through the inherited VideoApi service.
 * Plain methods return an Observable composed with RxSchedulers.transformer. Cached variants
 * either pass the raw Observable, a cache key and a response TypeToken to CacheHelper.load and
 * report through a callback, or compose RxCacheManager's transformer and return
 * CacheResult-wrapped responses. In every cached path the policy is CachePolicy.firstPage for page
 * 1 and CachePolicy.otherPages for any other page.
 */
package com.ralvadex.shortvideo.datasource;

import android.os.Build;
import android.text.TextUtils;

import core.BaseDataSource;
import core.CacheCallback;
import carmodel.presenter.CacheHelper;
import core.CachePolicy;
import carmodel.presenter.CacheStrategy;
import bdp.ResultCallback;
import core.VideoApi;

import com.ralvadex.libcommon.filecache.rxcache.RxCacheManager;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.RxSchedulers;
import com.ralvadex.shortvideo.ShortVideoGlobals;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.finals.VideoApiPaths;
import com.ralvadex.shortvideo.finals.VideoParams;
import com.ralvadex.shortvideo.model.BannerVideoActivityModel;
import com.ralvadex.shortvideo.model.HotTopic;
import com.ralvadex.shortvideo.model.LiveUsers;
import com.ralvadex.shortvideo.model.RecordVipBean;
import com.ralvadex.shortvideo.model.SignData;
import com.ralvadex.shortvideo.model.TopicVideo;
import com.ralvadex.shortvideo.model.VideoDataWithOperation;
import com.ralvadex.shortvideo.model.VideoList;
import com.ralvadex.shortvideo.model.VideoTopicModel;
import com.google.gson.reflect.TypeToken;

import io.reactivex.ObservableTransformer;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoDataSource extends BaseDataSource<VideoApi> {

    /**
     * Prefix for the series video cache; the serialId is appended so that each series gets its own
     * entry, e.g. serialId "42" gives this string followed by "42".
     */
    public static final String SERIAL_VIDEO_CACHE_KEY = "com.ralvadex.shortvideo.datasource.VideoDataSource.getSerialShortVideoListWithCache";

    public enum LiveStatus{
        READY,
        PREVIEW,     //预览
        ON_LIVE,     //直播中
        TRANS,       //转码中
        WILL_VISIT,  //即将播放
        OVERDUE      //已结束
    }

    /**
     * Passes an absolute address to the service instead of a VideoApiPaths constant, and delivers
     * the result on the threads chosen by RxSchedulers.transformer.
     */
    public Observable<HttpResult<SignData>> getUploadSignature(){
        return service.getUploadSignature("https://gw.videoapp.example/tencent-cloud/lite-av/get-upload-signature")
                .compose(RxSchedulers.transformer());
    }

    public VideoDataSource() {
        // Hands VideoApi.class to the base class; every request below goes through the inherited
        // service field.
        super(VideoApi.class);
    }


    /**
     * 获取推荐视频列表
     */
    public Observable<HttpResult<VideoDataWithOperation>> getRecommendVideoList(int pageNum, float lng, float lat,String keyword) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        // Optional values are added only when meaningful: a non-empty keyword and non-zero
        // coordinates. A coordinate of exactly 0 is therefore never sent; for example, lng 116.5f
        // with lat 0 adds only "lng" with the value "116.5".
        if (!TextUtils.isEmpty(keyword))
            params.put(VideoParams.KEYWORD, keyword);
        if (0 != lng)
            params.put("lng", String.valueOf(lng));
        if (0 != lat)
            params.put("lat", String.valueOf(lat));
        // The DeviceInfo model goes under "model" and Build.MODEL under "brand", and each is
        // skipped when empty.
        String model = DeviceInfo.getInstance().getModel();
        if(!TextUtils.isEmpty(model)){
            params.put("model",model);
        }
        if(!TextUtils.isEmpty(Build.MODEL)){
            params.put("brand",Build.MODEL);
        }
        // netType is always sent, read with the application context from ShortVideoGlobals.
        params.put("netType",NetworkUtils.getNetworkType(ShortVideoGlobals.getInstance().getContext()));

        // Unlike the cached variant, no pageSize is sent, so the page size is left to the server.
        return service.getWithParams(VideoApiPaths.RECOMMEND_VIDEOS, params)
                .compose(RxSchedulers.transformer());
    }

    /**
     * 带缓存的推荐视频列表
     */
    public void getRecommendVideoListWithCache(int pageNum, float lng, float lat,String keyword,CacheCallback<CacheResult<HttpResult<VideoDataWithOperation>>> observer){
        // Same parameter recipe as getRecommendVideoList, plus a fixed pageSize of 10.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        if (!TextUtils.isEmpty(keyword))
            params.put(VideoParams.KEYWORD, keyword);
        if (0 != lng)
            params.put("lng", String.valueOf(lng));
        if (0 != lat)
            params.put("lat", String.valueOf(lat));
        params.put("pageSize", 10);
        String model = DeviceInfo.getInstance().getModel();
        if(!TextUtils.isEmpty(model)){
            params.put("model",model);
        }
        if(!TextUtils.isEmpty(Build.MODEL)){
            params.put("brand",Build.MODEL);
        }
        params.put("netType",NetworkUtils.getNetworkType(ShortVideoGlobals.getInstance().getContext()));
       // The service Observable goes to CacheHelper.load without RxSchedulers.transformer, and
       // results reach the observer instead of being returned. The cache key is a fixed string
       // that does not vary with the page, keyword or location. For example, pageNum 1 selects
       // firstPage and pageNum 2 selects otherPages.
       CacheHelper.load(service.getWithParams(VideoApiPaths.RECOMMEND_VIDEOS, params),
                observer,
                "com.ralvadex.shortvideo.datasource.VideoDataSource:getRecommendVideoListWithCache",
                new TypeToken<HttpResult<VideoDataWithOperation>>() {
                }.getType(),
               pageNum == 1 ? CachePolicy.firstPage() : CachePolicy.otherPages());

    }

    /**
     * 获取话题视频列表
     * @param params 上传参数
     */
    public Observable<HttpResult<List<TopicVideo>>> getTopicVideos(Map<String,Object> params){
        // The caller's map is posted unchanged as the request parameters.
        return service.postWithParams(VideoApiPaths.TOPIC_VIDEOS,params)
                .compose(RxSchedulers.transformer());
    }

    /**
     * 获取热门话题
     */
    public Observable<HttpResult<List<HotTopic>>> getHotTopics(){
        // Unlike its siblings, this result is not composed with RxSchedulers.transformer, so the
        // subscriber decides the threads. It sends the tag type "VideoHomeActivity", the value 1
        // and a value from ResourceUtils.
        return service.getHotTags("https://api.videoapp.example/usecar/GetUseCarByTagsType", "VideoHomeActivity", 1,ResourceUtils.getValue(ShortVideoGlobals.getInstance().getContext()));
    }

    /**
     * 获取直播中的用户
     */
    public Observable<HttpResult<LiveUsers>> getLiveUsers(int state){
        // The state is forwarded unchanged to the service.
        return service.getLiveUsers("https://newsapi.carsite.example/liveapp/live/livevideousersbystate",state).compose(RxSchedulers.transformer());
    }

    /**
     * 获取视频活动banner
     */
    public Observable<HttpResult<List<BannerVideoActivityModel>>> getBannerActivities() {
        // Same service address as getHotTopics but with the tag type "VideoActivityTab", and this
        // one is scheduled.
        return service.getBannerTags("https://api.videoapp.example/usecar/GetUseCarByTagsType","VideoActivityTab",1,ResourceUtils.getValue(ShortVideoGlobals.getInstance().getContext()))
            .compose(RxSchedulers.transformer());
    }

    /**
     * 获取视频话题列表
     */
    public Observable<HttpResult<List<VideoTopicModel>>> getVideoTopics(int pageNum) {
        return service.getTopicsPage(VideoApiPaths.VIDEO_TOPICS,pageNum).compose(RxSchedulers.transformer());
    }
    /**
     * 获取视频话题列表
     */
    public Observable<CacheResult<HttpResult<List<VideoTopicModel>>>> getVideoTopicsWithCache(int pageNum) {
        RxCacheManager instance = RxCacheManager.getInstance();
        // The scheduling transformer is applied before the cache transformer. The key is fixed for
        // every page, and the policy expression is cast to CacheStrategy as the transformer's
        // argument type.
        return service.getTopicsPage(VideoApiPaths.VIDEO_TOPICS,pageNum).compose(RxSchedulers.transformer())
                .compose(instance.transformer("com.ralvadex.shortvideo.datasource.VideoDataSource:getTopicsWithCache", new TypeToken<HttpResult<List<VideoTopicModel>>>() {}.getType(), (CacheStrategy) (pageNum == 1 ? CachePolicy.firstPage() : CachePolicy.otherPages())));
    }

    /**
     * get video detail by id
     */
    public Observable<HttpResult<List<VideoData>>> getVideoDataById(String id) {
        // The id is sent as given, and the response wraps a list of VideoData.
        return service.getVideoById(VideoApiPaths.VIDEO_DETAIL,id).compose(RxSchedulers.transformer());
    }

    /**
     * video list
     */
    public Observable<HttpResult<VideoList>> getVideoList(Map<String,Object> params) {
        // The caller's map is posted unchanged to the video list path.
        return service.postVideoList(VideoApiPaths.VIDEO_LIST,params)
                .compose(RxSchedulers.transformer());
    }

    /**
     * 获取长视频权益信息
     */
    public Observable<HttpResult<RecordVipBean>> getLongVideoRights() {
        return  service.getLongVideoRights("https://mapi.carsite.example/app-video/api/v1/video/long_video_rights")
                .compose(RxSchedulers.transformer());
    }

    /**
     * 车系短视频列表(带缓存)
     */
    public void getSerialShortVideoListWithCache(String serialId, int pageNum, ResultCallback<CacheResult<HttpResult<VideoList>>> observer) {
        // All pages of a series share one key, SERIAL_VIDEO_CACHE_KEY plus the serialId, and only
        // the policy differs by page. The page size is fixed at 20.
        Map<String, Object> params = new HashMap<>();
        params.put("serialId", serialId);
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        CacheHelper.load(service.getSerialVideos("https://mapi.carsite.example/app-video/api/v1/video/small/get_serial_small_video_list", params),
            observer,
            SERIAL_VIDEO_CACHE_KEY+serialId,
            new TypeToken<HttpResult<VideoList>>() {
            }.getType(),
            pageNum == 1 ? CachePolicy.firstPage() : CachePolicy.otherPages());
    }

    /**
     * Same request and parameters as the cached variant, returned directly with scheduling
     * applied.
     */
    public Observable<HttpResult<VideoList>> getSerialShortVideoList(String serialId, int pageNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("serialId", serialId);
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        return service.getSerialVideos("https://mapi.carsite.example/app-video/api/v1/video/small/get_serial_small_video_list", params).compose(RxSchedulers.transformer());
    }

    /**
     * Builds a cache transformer with the same key and response type as
     * getSerialShortVideoListWithCache. Page 1 gets firstPage, and every other page number,
     * including 0 or negative values, gets otherPages.
     */
    private <T> ObservableTransformer<T, CacheResult<T>> getSerialShortVideoCacheTransformer(String serialId, int pageNum) {
        if (pageNum == 1) {
            return RxCacheManager.getInstance().transformer(SERIAL_VIDEO_CACHE_KEY + serialId, new TypeToken<HttpResult<VideoList>>() {
            }.getType(), (CacheStrategy) CachePolicy.firstPage());
        }
        return RxCacheManager.getInstance().transformer(SERIAL_VIDEO_CACHE_KEY + serialId, new TypeToken<HttpResult<VideoList>>() {
        }.getType(), (CacheStrategy) CachePolicy.otherPages());
    }
}
