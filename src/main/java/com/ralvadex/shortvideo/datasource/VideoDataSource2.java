package com.ralvadex.shortvideo.datasource;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.finals.VideoApiPaths;
import com.ralvadex.shortvideo.model.AskStateBean;
import com.ralvadex.shortvideo.model.VideoPhoneBean;
import com.ralvadex.shortvideo.model.VideoSaleDetailBean;

import carmodel.presenter.UserPrefs;
import core.BaseDataSource;
import core.VideoApi;
import io.reactivex.Observable;

/** One video page's requests: the video itself, its author's phone, the ask-price state, a call report. */
public class VideoDataSource2 extends BaseDataSource<VideoApi> {

    public VideoDataSource2() {
        super(VideoApi.class);
    }

    /** The video by id (seen as the signed-in user: like and follow state). */
    public Observable<HttpResult<VideoData>> getVideoById(long videoId) {
        return service.getVideo(VideoApiPaths.VIDEO_ONE, videoId, String.valueOf(UserPrefs.getUserId()));
    }

    public Observable<HttpResult<VideoPhoneBean>> getVideoPhone(String userId) {
        return service.getVideoPhone(VideoApiPaths.VIDEO_PHONE, userId);
    }

    public Observable<HttpResult<VideoSaleDetailBean>> getSaleDetail(long sellerId, int modelId, int sourceType, String from) {
        return service.getSaleDetail(VideoApiPaths.SALE_DETAIL, sellerId, modelId, sourceType, from);
    }

    public Observable<HttpResult<AskStateBean>> getAskState(String modelId, int carId) {
        return service.getAskState(VideoApiPaths.ASK_STATE, modelId, carId);
    }
}
