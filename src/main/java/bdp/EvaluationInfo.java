package bdp;

import java.util.List;

import persistence.TagInfo;

/**
 * A review as the reviews database keeps it (one row a review); EvaluationDao stores it as the
 * database entity persistence.EvaluationInfo.
 */
public class EvaluationInfo {
    public Long id;
    public String serialId;
    public String trimId;
    public Integer isDigest;
    public Integer isRecommend;
    public Integer isAuthen;
    public boolean isDing;
    public Double rating;
    public String content;
    public String createTime;
    public String purchaseDate;
    public String purchasePrice;
    public String purchaseCityId;
    public Integer ding;
    public String metaUrl;
    public Integer metaDuration;
    public String topicImages;
    public Integer postCount;
    public String useTime;
    public String fuelValue;
    public Integer checkStatus;
    public Integer haveAddTopic;
    public Integer addTopicCount;
    public String videoUrl;
    public String videoImage;
    public String shareUrl;
    public String shareImage;
    public String addVideoWholeUrl;
    public String draronoHaoId;
    public Long videoId;
    public String carName;
    /** The author. */
    public Integer userId;
    public String userName;
    public String showName;
    public String avatarPath;
    /** When the row was written (epoch ms). */
    public long saveTime;
    public List<TagInfo> tagInfoList;
    /** The tag ids as "e<tagId>d" pieces, for filtering by tag. */
    public String tagIds;
    public TagInfo tagInfo;
    public String cTagId;
}
