/*
 * Holds one question row: plain fields with a getter and setter each, plus an empty constructor
 * and one that takes every field in declaration order. Nothing is checked or derived. Each setter
 * stores its argument and each getter returns the stored value, so a returned list such as pics is
 * the object itself, and editing it edits the entity. Boxed fields (Long, Integer) can be null,
 * while the boolean fields start false.
 */
package common;

import java.util.List;

/**
 * A question kept in the interaction database (greenDAO entity of the table QuestionInfo).
 */
public class QuestionInfo2 {
    /**
     * Boxed, so it may be null, e.g. on an object made by the empty constructor.
     */
    private Long questionId;
    private String title;
    private String content;
    private Integer veryfyStatus;
    private String veryfyMessage;
    /**
     * userId is text while uid below is a number; they are separate fields, and nothing here links
     * them.
     */
    private String userId;
    private boolean signGood;
    private Integer answersCount;
    private boolean hasBestAnswer;
    /**
     * Its getter is isAnswered and its setter setAnswered, unlike the isHas names of the other
     * flags.
     */
    private boolean isAnswered;
    private boolean hasCar;
    /**
     * Times are kept as the text given; nothing here parses them.
     */
    private String createTime;
    private String updateTime;
    private Integer uid;
    private String username;
    private String showname;
    private String avatarpath;
    private Long insertDbTime;
    private String carID;
    private String serialId;
    /**
     * PicBean.PicListConverter can turn such a list into JSON text and back.
     */
    private List<PicBean> pics;
    private String tagId;
    private CarInfo car;

    public QuestionInfo2() {
    }

    /**
     * Arguments are stored as given, in field order; neighbours such as hasBestAnswer, isAnswered
     * and hasCar share a type, so the order matters when calling it.
     */
    public QuestionInfo2(Long questionId, String title, String content, Integer veryfyStatus, String veryfyMessage, String userId, boolean signGood, Integer answersCount, boolean hasBestAnswer, boolean isAnswered, boolean hasCar, String createTime, String updateTime, Integer uid, String username, String showname, String avatarpath, Long insertDbTime, String carID, String serialId, List<PicBean> pics, String tagId, CarInfo car) {
        this.questionId = questionId;
        this.title = title;
        this.content = content;
        this.veryfyStatus = veryfyStatus;
        this.veryfyMessage = veryfyMessage;
        this.userId = userId;
        this.signGood = signGood;
        this.answersCount = answersCount;
        this.hasBestAnswer = hasBestAnswer;
        this.isAnswered = isAnswered;
        this.hasCar = hasCar;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.uid = uid;
        this.username = username;
        this.showname = showname;
        this.avatarpath = avatarpath;
        this.insertDbTime = insertDbTime;
        this.carID = carID;
        this.serialId = serialId;
        this.pics = pics;
        this.tagId = tagId;
        this.car = car;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the boxed value, so unboxing it into an int throws a NullPointerException when it is
     * null.
     */
    public Integer getVeryfyStatus() {
        return veryfyStatus;
    }

    public void setVeryfyStatus(Integer veryfyStatus) {
        this.veryfyStatus = veryfyStatus;
    }

    public String getVeryfyMessage() {
        return veryfyMessage;
    }

    public void setVeryfyMessage(String veryfyMessage) {
        this.veryfyMessage = veryfyMessage;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isSignGood() {
        return signGood;
    }

    public void setSignGood(boolean signGood) {
        this.signGood = signGood;
    }

    /**
     * May be null; check before comparing or unboxing.
     */
    public Integer getAnswersCount() {
        return answersCount;
    }

    public void setAnswersCount(Integer answersCount) {
        this.answersCount = answersCount;
    }

    public boolean isHasBestAnswer() {
        return hasBestAnswer;
    }

    public void setHasBestAnswer(boolean hasBestAnswer) {
        this.hasBestAnswer = hasBestAnswer;
    }

    public boolean isAnswered() {
        return isAnswered;
    }

    public void setAnswered(boolean isAnswered) {
        this.isAnswered = isAnswered;
    }

    public boolean isHasCar() {
        return hasCar;
    }

    public void setHasCar(boolean hasCar) {
        this.hasCar = hasCar;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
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
     * Null until set; nothing in this class fills it.
     */
    public Long getInsertDbTime() {
        return insertDbTime;
    }

    public void setInsertDbTime(Long insertDbTime) {
        this.insertDbTime = insertDbTime;
    }

    public String getCarID() {
        return carID;
    }

    public void setCarID(String carID) {
        this.carID = carID;
    }

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    /**
     * The stored list itself, not a copy; null when never set.
     */
    public List<PicBean> getPics() {
        return pics;
    }

    /**
     * Stores the caller's list, so later changes the caller makes show here too.
     */
    public void setPics(List<PicBean> pics) {
        this.pics = pics;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    /**
     * May be null; nothing here ties it to hasCar or carID.
     */
    public CarInfo getCar() {
        return car;
    }

    public void setCar(CarInfo car) {
        this.car = car;
    }
}
