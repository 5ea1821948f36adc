package com.ralvadex.news.model;

import com.ralvadex.lib.player.bean.VideoQuality;

import com.drarono.ssp.ad.bean.AdBean;
import com.ralvadex.news.widget.item.NewsItemViewFactory;

import java.util.List;

/**
 * One item of the news feeds, as the news API sends it. type tells its content: 1/20 news, 21
 * self-media news, 2 video, 4 self-media video, 5 special topic, 9 live, 12 review, 23/34 album,
 * 30/40 short video, 43/45 partner news, 56 community post, 58 question, 62 dynamic, 6/57 naked
 * car price. A row of another kind (a list of topics, of short videos ...) says so in viewType.
 */
public class News extends INewsData implements java.io.Serializable {

    public String id;
    public String newsId;
    public int type;
    /** The row kind when the server sets one (NewsItemViewFactory); 0 lets type decide. */
    public int viewType;
    public String title;
    public String content;
    public String description;
    public List<String> coverImgs;
    public String coverimg;
    public String picCover;
    public String firstFrame;
    public String image;
    public int imgCount;
    public int imageWidth;
    public int imageHeight;
    public double ratio;
    public String url;
    public String schema;
    public String urlSchema;
    public String publishTime;
    public String latestTime;
    public String createTime;
    public String beginTime;
    public int publishMode;
    public int status;
    public int auditStatus;
    public boolean stick;
    public int sortNum;
    public UserInfo user;
    /** Where the content came from (2 and 4: copyrighted brands, no casting). */
    public int source;
    /** The video's qualities (definitions and their addresses). */
    public List<VideoQuality> resource;
    /** The video's height in px (below 480 it is not cast). */
    public int legibility;
    public String channelName;
    public String crgn;
    public String position;
    public Object rc_para;

    public int visitCount;
    public int commentCount;
    public int supportCount;
    public int supportStatus;

    public String duration;
    public String mp4Link;
    public String mp3Link;
    public String uniqueId;
    public long[] shortVideoIdList;
    public int haveShortVideo;
    public float mCurrentProgress;
    public int liveScreenType;

    public int serialId;
    public String serialName;
    public int carId;
    public NewsCarModel carModel;
    public String price;
    public String reducePrice;
    public String minCarPriceText;
    public String invoiceCount;
    public int saleState;
    public int carType;
    public int rating;
    public String purchasePrice;
    public String fuelValue;

    public String forumId;
    public String forumName;
    public String vendorName;
    public HotTopic hotTopic;
    public List<TopicListBean> topicList;
    public LinkData linkData;
    public ShareData shareData;
    public List<News> dataList;
    public List<News> list;
    public int isOfferAReward;
    public String rewardCountDesc;
    public boolean answerSignGood;

    public int entityId;
    public int entityType;
    public AdBean adBean;
    public AdBean mAdBean;
    /** A post of the user's own, made on this device and not yet in the feed. */
    public boolean isMyDynamic;

    /** The hot topic an item belongs to. */
    public static class HotTopic implements java.io.Serializable {
        public String topicId;
        public String topicName;
    }

    @Override
    public int getViewType() {
        if (viewType != 0) {
            return viewType;
        }
        if (adBean != null || mAdBean != null) {
            return NewsItemViewFactory.AD_RIGHT_IMAGE;
        }
        int covers = coverImgs == null ? 0 : coverImgs.size();
        switch (type) {
            case 2:
            case 4:
                return NewsItemViewFactory.VIDEO;
            case 5:
                return NewsItemViewFactory.SPECIAL;
            case 6:
            case 57:
                return NewsItemViewFactory.NAKED_CAR_PRICE_PICS;
            case 9:
                return NewsItemViewFactory.LIVE;
            case 12:
                return NewsItemViewFactory.REVIEW;
            case 23:
            case 34:
                return NewsItemViewFactory.ALBUM;
            case 30:
            case 40:
                return NewsItemViewFactory.SHORT_VIDEO;
            case 56:
                return NewsItemViewFactory.COMMUNITY;
            case 58:
                return NewsItemViewFactory.QUESTION;
            case 62:
                return NewsItemViewFactory.DYNAMIC;
            default:
                if (covers >= 3) {
                    return NewsItemViewFactory.ARTICLE_THREE_PICS;
                }
                return covers == 0 ? NewsItemViewFactory.ARTICLE_TEXT : NewsItemViewFactory.ARTICLE_ONE_PIC;
        }
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public List<String> getCoverImgs() {
        return coverImgs;
    }

    public int getSerialId() {
        return serialId;
    }

    public String getSerialName() {
        return serialName;
    }
}
