package com.ralvadex.news.model;

import com.ralvadex.news.model.cardmodel.INewDetailData;

import java.util.List;

/** A video page kept from its last visit: the video and the rows shown under it. */
public class VideoDetailCacheBean {
    public VideoDetailModel videoModel;
    public List<INewDetailData> list;
}
