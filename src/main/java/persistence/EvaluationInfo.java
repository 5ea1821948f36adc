/*
 * Holds one stored review as plain mutable state: forty-two private fields, a no-argument
 * constructor, a constructor that takes every field in declaration order, and a getter and setter
 * for each field. Nothing here validates, copies or derives a value, and each accessor reads or
 * writes a single field directly. Every field except isDing is a boxed type or a reference, so an
 * unset value reads back as null rather than zero or false.
 */
package persistence;

import java.util.List;

/**
 * A review kept in the interaction database (greenDAO entity of the table EvaluationInfo).
 */
public class EvaluationInfo {
    /**
     * A Long rather than a long, so a new object reports null here until an id is set or passed to
     * the full constructor.
     */
    private Long id;
    private String userId;
    private String serialId;
    private String trimId;
    /**
     * isDigest, isRecommend and isAuthen are Integer codes, not booleans; nothing in this class
     * limits their values, and each stays null until set.
     */
    private Integer isDigest;
    private Integer isRecommend;
    private Integer isAuthen;
    /**
     * The only primitive field, so it defaults to false and can never read back as null; it is
     * separate from the Integer ding below and uses the accessors isDing and setIsDing.
     */
    private boolean isDing;
    /**
     * Boxed, so an unset rating is null; unboxing it to a double without a null check throws
     * NullPointerException.
     */
    private Double rating;
    private String content;
    /**
     * Dates, prices and times in this class are kept as plain strings; nothing here parses them or
     * checks their format.
     */
    private String createTime;
    private Integer dataType;
    private String purchaseDate;
    private String purchasePrice;
    private String purchaseCityId;
    /**
     * An Integer that is independent of the boolean isDing; setting one never changes the other.
     */
    private Integer ding;
    private String metaUrl;
    private Integer metaDuration;
    private String topicImages;
    private Integer postCount;
    private String useTime;
    private String fuelValue;
    private Integer checkStatus;
    private Integer haveAddTopic;
    private Integer addTopicCount;
    private String videoUrl;
    private String videoImage;
    private String shareUrl;
    private String shareImage;
    private String addVideoWholeUrl;
    /**
     * The field name starts with a capital letter; its accessors are getDraronoHaoId and
     * setDraronoHaoId.
     */
    private String DraronoHaoId;
    private Long videoId;
    /**
     * uid is an Integer while userId is a String; this class stores both and does nothing to
     * relate them.
     */
    private Integer uid;
    private String username;
    private String showname;
    private String avatarpath;
    /**
     * Nothing in this class fills this in automatically; it holds whatever Long a caller sets, or
     * null.
     */
    private Long insertDbTime;
    /**
     * Kept as the same reference the caller passes, so later changes to that list show through
     * getTagInfoList; it may be null.
     */
    private List<TagInfo> tagInfoList;
    /**
     * A single TagInfo kept alongside the list; nothing here checks that it is one of the list's
     * elements.
     */
    private TagInfo tagInfo;
    /**
     * These are String ids, while TagInfo declares its tagId and cTagId as int; this class does no
     * conversion between the two.
     */
    private String tagId;
    private String cTagId;
    private String carName;

    /**
     * Leaves every reference field null and isDing false; callers then fill the fields through the
     * setters.
     */
    public EvaluationInfo() {
    }

    /**
     * Arguments are assigned in field declaration order. Many neighbouring parameters share a
     * type, such as the run of Strings from purchaseDate to purchaseCityId, so swapping two of
     * them still compiles but puts values into the wrong fields.
     */
    public EvaluationInfo(Long id, String userId, String serialId, String trimId, Integer isDigest, Integer isRecommend, Integer isAuthen, boolean isDing, Double rating, String content, String createTime, Integer dataType, String purchaseDate, String purchasePrice, String purchaseCityId, Integer ding, String metaUrl, Integer metaDuration, String topicImages, Integer postCount, String useTime, String fuelValue, Integer checkStatus, Integer haveAddTopic, Integer addTopicCount, String videoUrl, String videoImage, String shareUrl, String shareImage, String addVideoWholeUrl, String DraronoHaoId, Long videoId, Integer uid, String username, String showname, String avatarpath, Long insertDbTime, List<TagInfo> tagInfoList, TagInfo tagInfo, String tagId, String cTagId, String carName) {
        this.id = id;
        this.userId = userId;
        this.serialId = serialId;
        this.trimId = trimId;
        this.isDigest = isDigest;
        this.isRecommend = isRecommend;
        this.isAuthen = isAuthen;
        this.isDing = isDing;
        this.rating = rating;
        this.content = content;
        this.createTime = createTime;
        this.dataType = dataType;
        this.purchaseDate = purchaseDate;
        this.purchasePrice = purchasePrice;
        this.purchaseCityId = purchaseCityId;
        this.ding = ding;
        this.metaUrl = metaUrl;
        this.metaDuration = metaDuration;
        this.topicImages = topicImages;
        this.postCount = postCount;
        this.useTime = useTime;
        this.fuelValue = fuelValue;
        this.checkStatus = checkStatus;
        this.haveAddTopic = haveAddTopic;
        this.addTopicCount = addTopicCount;
        this.videoUrl = videoUrl;
        this.videoImage = videoImage;
        this.shareUrl = shareUrl;
        this.shareImage = shareImage;
        this.addVideoWholeUrl = addVideoWholeUrl;
        this.DraronoHaoId = DraronoHaoId;
        this.videoId = videoId;
        this.uid = uid;
        this.username = username;
        this.showname = showname;
        this.avatarpath = avatarpath;
        this.insertDbTime = insertDbTime;
        // Stores the caller's list reference, not a copy.
        this.tagInfoList = tagInfoList;
        this.tagInfo = tagInfo;
        this.tagId = tagId;
        this.cTagId = cTagId;
        this.carName = carName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String getTrimId() {
        return trimId;
    }

    public void setTrimId(String trimId) {
        this.trimId = trimId;
    }

    /**
     * Returns the raw Integer code; compare it with equals or after a null check, because == on
     * boxed Integers compares references outside the small cached range.
     */
    public Integer getIsDigest() {
        return isDigest;
    }

    public void setIsDigest(Integer isDigest) {
        this.isDigest = isDigest;
    }

    public Integer getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(Integer isRecommend) {
        this.isRecommend = isRecommend;
    }

    public Integer getIsAuthen() {
        return isAuthen;
    }

    public void setIsAuthen(Integer isAuthen) {
        this.isAuthen = isAuthen;
    }

    /**
     * Returns the primitive flag, so callers get false rather than null when it was never set.
     */
    public boolean isDing() {
        return isDing;
    }

    public void setIsDing(boolean isDing) {
        this.isDing = isDing;
    }

    public Double getRating() {
        return rating;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getPurchaseCityId() {
        return purchaseCityId;
    }

    public void setPurchaseCityId(String purchaseCityId) {
        this.purchaseCityId = purchaseCityId;
    }

    /**
     * May return null; assigning the result to an int unboxes it and throws NullPointerException
     * in that case.
     */
    public Integer getDing() {
        return ding;
    }

    public void setDing(Integer ding) {
        this.ding = ding;
    }

    public String getMetaUrl() {
        return metaUrl;
    }

    public void setMetaUrl(String metaUrl) {
        this.metaUrl = metaUrl;
    }

    public Integer getMetaDuration() {
        return metaDuration;
    }

    public void setMetaDuration(Integer metaDuration) {
        this.metaDuration = metaDuration;
    }

    public String getTopicImages() {
        return topicImages;
    }

    public void setTopicImages(String topicImages) {
        this.topicImages = topicImages;
    }

    public Integer getPostCount() {
        return postCount;
    }

    public void setPostCount(Integer postCount) {
        this.postCount = postCount;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getFuelValue() {
        return fuelValue;
    }

    public void setFuelValue(String fuelValue) {
        this.fuelValue = fuelValue;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Integer getHaveAddTopic() {
        return haveAddTopic;
    }

    public void setHaveAddTopic(Integer haveAddTopic) {
        this.haveAddTopic = haveAddTopic;
    }

    public Integer getAddTopicCount() {
        return addTopicCount;
    }

    public void setAddTopicCount(Integer addTopicCount) {
        this.addTopicCount = addTopicCount;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getAddVideoWholeUrl() {
        return addVideoWholeUrl;
    }

    public void setAddVideoWholeUrl(String addVideoWholeUrl) {
        this.addVideoWholeUrl = addVideoWholeUrl;
    }

    public String getDraronoHaoId() {
        return DraronoHaoId;
    }

    public void setDraronoHaoId(String DraronoHaoId) {
        this.DraronoHaoId = DraronoHaoId;
    }

    public Long getVideoId() {
        return videoId;
    }

    public void setVideoId(Long videoId) {
        this.videoId = videoId;
    }

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getShowname() {
        return showname;
    }

    public void setShowname(String showname) {
        this.showname = showname;
    }

    public String getAvatarpath() {
        return avatarpath;
    }

    public void setAvatarpath(String avatarpath) {
        this.avatarpath = avatarpath;
    }

    /**
     * Returns null until a time is set, so unbox it only after a null check.
     */
    public Long getInsertDbTime() {
        return insertDbTime;
    }

    public void setInsertDbTime(Long insertDbTime) {
        this.insertDbTime = insertDbTime;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this object's tags.
     */
    public List<TagInfo> getTagInfoList() {
        return tagInfoList;
    }

    public void setTagInfoList(List<TagInfo> tagInfoList) {
        this.tagInfoList = tagInfoList;
    }

    public TagInfo getTagInfo() {
        return tagInfo;
    }

    public void setTagInfo(TagInfo tagInfo) {
        this.tagInfo = tagInfo;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    /**
     * The accessor capitalises the c of cTagId, which gives getCTagId and setCTagId.
     */
    public String getCTagId() {
        return cTagId;
    }

    public void setCTagId(String cTagId) {
        this.cTagId = cTagId;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }
}
