package com.ralvadex.news.net;

import carmodel.presenter.RequestManager;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.HisVideoBean;
import com.ralvadex.news.model.PariseModel;
import com.ralvadex.news.model.StarLevelFooterBean;
import com.ralvadex.news.model.VideoDetailModel;
import com.ralvadex.news.model.AlbumNews;
import com.ralvadex.news.model.CarVideoTabModel;
import com.ralvadex.news.model.VideoGuide;
import com.ralvadex.news.model.ContinuousPlayListModel;
import com.ralvadex.news.model.WeMediaAlbumModel;
import com.ralvadex.news.model.cardmodel.NewsDetailModel;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;
import com.ralvadex.news.model.itemmodel.NewsRecommend;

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
 * The news API of the detail and media pages (articles, videos, lives, albums, video manuals) on
 * the news host; every answer comes in the app's envelope.
 */
public interface NewsDetailApi {

    String HOST = NewsUrls.HOST;
    /** An article (newsId, type): title, author, body cards, share data, programme, dealer. */
    String NEWS_DETAIL = HOST + "/appnews/detail/news";
    /** The reader's state of an item (newsId, type, userId): praise, collect, counts. */
    String DYNAMIC = HOST + "/appnews/detail/dynamic";
    /** News recommended under an item (newsId, type). */
    String RECOMMEND = HOST + "/appnews/detail/recommend";
    /** Praise an item (newsId, type, userId, action: 1 praise, 0 take back, 2 dislike). */
    String PRAISE = HOST + "/appnews/detail/praise";
    /** Collect an item or take it back (newsId, type, userId, title, cover, url, publishTime, action 1/0). */
    String COLLECT = HOST + "/appnews/detail/collect";
    /** Count a share of an item (newsId, type, userId). */
    String SHARE = HOST + "/appnews/detail/share";
    /** An item's star rating (newsId, type, userId); rating it: POST with star. */
    String STAR_LEVEL = HOST + "/appnews/detail/starlevel";

    /** A video (videoId, videoType, userId: the view is recorded for the user's history). */
    String VIDEO_DETAIL = HOST + "/appnews/video/detail";
    /** The videos a user watched lately, newest first (userId, videoId: the one left out). */
    String VIDEO_HISTORY = HOST + "/appnews/video/history";
    /** A page (from 1) of a video collection's videos (collectionId, videoId, page, pageSize). */
    String VIDEO_COLLECTION = HOST + "/appnews/video/collection";
    /** A page (from 1) of videos to play after one (videoId, page, pageSize). */
    String VIDEO_CONTINUOUS = HOST + "/appnews/video/continuous";
    /** A page (from 1) of a car's video manual groups (carId, page, pageSize). */
    String VIDEO_GUIDE = HOST + "/appnews/video/guide";
    /** A series' manual video player list (serialId): speciVideo, speciVideoIds, maxCount. */
    String VIDEO_MANUAL_TAB = HOST + "/appnews/video/manualtab";
    /** An author's photo album (id): its pages, title, author, related series and share data. */
    String ALBUM_DETAIL = HOST + "/appnews/album/detail";
    /** Albums to look at after one (albumId, type, serialId, page): {list: [news]}. */
    String ALBUM_RELATED = HOST + "/appnews/album/related";

    static NewsDetailApi get() {
        return RequestManager.createService(NewsDetailApi.class);
    }

    @GET
    Observable<HttpResult<NewsDetailModel>> getNewsDetail(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<NewsDynamicModel>> getDynamic(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<List<NewsRecommend>>> getRecommend(@Url String url, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<PariseModel>> praise(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> post(@Url String url, @FieldMap Map<String, String> params);

    @GET
    Observable<HttpResult<VideoDetailModel>> getVideoDetail(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<List<HisVideoBean>>> getVideoHistory(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<StarLevelFooterBean>> getStarLevel(@Url String url, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<StarLevelFooterBean>> rate(@Url String url, @FieldMap Map<String, String> params);

    @GET
    Observable<HttpResult<WeMediaAlbumModel>> getAlbum(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<AlbumNews>> getRelatedAlbums(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<List<ContinuousPlayListModel>>> getVideoList(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<List<VideoGuide>>> getVideoGuides(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<CarVideoTabModel>> getVideoTab(@Url String url, @QueryMap Map<String, String> params);
}
