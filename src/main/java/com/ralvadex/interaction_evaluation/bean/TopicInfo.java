/*
 * Holds one full review for the review page: its car, purchase, rating and text fields, plus
 * tagInfoList with per-tag texts and addTopicList with follow-ups. The class is Serializable, so
 * Java serialization can write it. Each follow-up is itself a list row, because AddTopicList
 * implements IBaseBean with its row type in type_id.
 */
package com.ralvadex.interaction_evaluation.bean;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

import java.io.Serializable;
import java.util.List;

/**
 * A review in full (the review page): car, purchase, rating, text per tag, pictures, video, follow-ups.
 */
public class TopicInfo implements Serializable {
    public String id;
    /**
     * topicId is an int here but a long in ConditionBeen, so a value copied across from there is
     * narrowed.
     */
    public int topicId;
    public String serialId;
    public String serialName;
    public String trimId;
    public String carName;
    public int carType;
    public String title;
    public String content;
    public String createTime;
    public String purchaseDate;
    public String purchasePrice;
    /**
     * This is an int here, unlike ConditionBeen's String purchaseCityId. NumberUtils.parseCityId
     * turns such a String into an int and gives 0 when it can't parse it.
     */
    public int purchaseCityId;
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
    public String picList;
    public String shareUrl;
    public String metaUrl;
    public int metaDuration;
    public String videoId;
    public String videoImage;
    public String videoWholeUrl;
    public String firstFrame;
    public List<TopicInfoListBean> tagInfoList;
    public List<AddTopicList> addTopicList;

    /** A follow-up added to the review later. */
    public static class AddTopicList implements IBaseBean {
        /**
         * getStateType returns this as the follow-up's row type. Nothing in this class sets it.
         */
        public int type_id;
        public String addTopicId;
        public String addContent;
        public String addCreateTime;
        public String addTopicImages;
        public String addPicList;
        public String addVideoId;
        public String addVideoImage;
        public String addVideoWholeUrl;
        public String firstFrame;
        public String useTime;
        public List<TopicInfoListBean> addTagsContent;

        @Override
        public int getStateType() {
            return type_id;
        }

        @Override
        public Class<? extends ItemViewProvider> getViewProviderClass() {
            return null;
        }
    }
}
