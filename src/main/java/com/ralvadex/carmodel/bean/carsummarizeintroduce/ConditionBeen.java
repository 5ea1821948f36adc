/*
 * Carries one posted item: topic and tag data, text, pictures, video, counts, car and purchase
 * details, an added block of content, and its author. All fields are public and mutable and there
 * are no methods, so each value stays at 0, false or null until set, and nothing keeps related
 * fields consistent.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.carmodel.bean.TopicInfo;
import com.ralvadex.carmodel.bean.TopicInfoListBean;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;

import java.util.List;

public class ConditionBeen extends CarmodelBaseBeen{
    public TopicInfo topicInfo;
    public List<TopicInfoListBean> tagInfoList;
    public String title;
    public  int postCount;
    public int position;
    public int type;
    /**
     * topicId is a long while topic_id is a String; they are separate fields, and setting one does
     * not change the other.
     */
    public long topicId;
    public int pictype;
    public String pic;
    public String topic_id;
    public String topicImages;
    public String topicImagesPath;
    public String id;
    public String goodPoint;
    public int ding;
    public String fuelValue;
    public String purchaseDate;
    public String content;
    public String badPoint;
    public String guid;
    public int from;
    public int isRecommend;
    public String shareUrl;
    public String serialId;
    public String shareImage;
    public int carType;
    public String category_name;
    public String carName;
    public int haveVideo;
    public String createTime;
    public String trimId;
    public String detailurl;
    public String ad_picture_url;
    public int isDigest;
    public String purchasePrice;
    public String linkurl;
    public String DraronoHaoId;
    public int cai;
    public String viewnum;
    public String purchaseCityId;
    public String catId;
    public String source;

    public double rating;
    public int isAuthen;

    public String useTime;
    public int status;
    public int obsID;
    public int checkStatus;
    public String descs;
    /**
     * 添加点赞数 数据
     */
    public boolean isDing;
    public boolean isPlay;
    public int cPos;
    /**
     *  加入 视频 控制
     */
    public String videoUrl;
    public String videoImage; // 视频封面缩略图
    public String metaUrl;
    /**
     * videoId is a long while addVideoId, for the added content, is a String, so the two cannot be
     * compared directly.
     */
    public long videoId;
    public int metaDuration;

    /**
     * The add-prefixed fields hold a second block of content beside the main one; haveAddTopic is
     * an int kept apart from whether those fields are filled.
     */
    public long addTopicId;
    public int addTopicCount;
    public String addContent;//添加文本
    public String addPicList;
    public String addTopicImages;
    public String addVideoId;
    public String addVideoWholeUrl;
    public String addVideoImage;
    public int haveAddTopic;
    public String lastOpReason;

    public CarCommonUserBean user;
}
