/*
 * Plain record for one topic post, held in public fields: the post's car details, content, media,
 * counters, flags and tags. Follow-up posts sit in addTopicList. Each AddTopicList entry
 * implements IBaseBean and reports its type_id as the state type.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;
import java.util.List;

public class TopicInfo {
    public List<AddTopicList> addTopicList;
    public String carBaseName;
    public String carName;
    public int carType;
    public String carYear;
    public int checkStatus;
    public String content;
    public String createTime;
    /**
     * Three ids coexist: id is text, while topicId and daiTopicId are ints, so keep them apart
     * when matching posts.
     */
    public int daiTopicId;
    public int ding;
    public String firstFrame;
    public String fuelValue;
    public String guid;
    public String id;
    public int isAuthen;
    public int isDigest;
    /**
     * isDing is a boolean, but isAuthen, isDigest and isRecommend are ints, so those are compared
     * as numbers, not as true or false.
     */
    public boolean isDing;
    public int isRecommend;
    public String lastOpReason;
    public int metaDuration;
    public String metaUrl;
    /**
     * picList, topicImages and topicImagesPath are single strings, not lists.
     */
    public String picList;
    public int postCount;
    public int purchaseCityId;
    public String purchaseDate;
    public String purchasePrice;
    /**
     * rating is the only floating-point field.
     */
    public double rating;
    public String serialId;
    public String serialName;
    public String shareUrl;
    public List<TopicInfoListBean> tagInfoList;
    public String title;
    public int topicId;
    public String topicImages;
    public String topicImagesPath;
    public String trimId;
    public String useTime;
    public String videoId;
    public String videoImage;
    public String videoWholeUrl;

    public static class AddTopicList implements IBaseBean {
        public String addContent;
        public String addCreateTime;
        public List<TopicInfoListBean> addTagsContent;
        public String addTopicImages;
        public String addVideoId;
        public String addVideoImage;
        public String firstFrame;
        public int type_id;
        public String useTime;
        /**
         * No code here assigns this private field, so getViewProviderClass returns null as shown.
         */
        private Class<? extends ItemViewProvider> viewProviderClass;

        public int getStateType() {
            return type_id;
        }

        public Class<? extends ItemViewProvider> getViewProviderClass() {
            return viewProviderClass;
        }
    }
}
