package com.ralvadex.interaction_evaluation.bean;

import com.drarono.viewmodel.user.model.User;

import java.io.Serializable;
import java.util.List;

/**
 * A review (its text, rating, car, pictures, video, tags and author) as the lists show it.
 */
public class ConditionBeen implements IEvaluationBean, Serializable {
    public String id;
    public long topicId;
    public String serialId;
    public String trimId;
    public String carName;
    public int carType;
    public String title;
    public String content;
    public String createTime;
    public String purchaseDate;
    public String purchasePrice;
    public String purchaseCityId;
    public String fuelValue;
    public String useTime;
    public double rating;
    public int isDigest;
    public int isRecommend;
    public int isAuthen;
    public boolean isDing;
    public int ding;
    public int postCount;
    public int checkStatus;
    public String lastOpReason;
    public String guid;
    public String topicImages;
    public String topicImagesPath;
    public String shareUrl;
    public String shareImage;
    public String DraronoHaoId;
    public String metaUrl;
    public int metaDuration;
    public String videoUrl;
    public String videoImage;
    public long videoId;
    public int videoType;
    public int videoDuration;
    /** 1 a video of the series shown in the list instead of a review. */
    public int informationType;
    public int haveAddTopic;
    public int addTopicCount;
    public String addContent;
    public String addPicList;
    public String addTopicImages;
    public String addVideoId;
    public String addVideoImage;
    public String addVideoWholeUrl;
    public List<TopicInfoListBean> tagInfoList;
    public TagInfoBean tagInfo;
    public TopicInfo topicInfo;
    public User user;
    /** Set on the client: list position, row type, tracked position, source page, origin, from history, playing. */
    public int position;
    public int type;
    public int cPos;
    public String source;
    public int from;
    public int isFromHistory;
    public boolean isPlay;

    @Override
    public int getStateType() {
        return 10;
    }
}
