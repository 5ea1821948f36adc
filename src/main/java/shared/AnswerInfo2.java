/*
 * Holds one answer row: its identity, text, counts, review state, flags, times, author fields and
 * pictures, read and written only through getters and setters. Boxed fields (Long, Integer) may be
 * null, while the four boolean flags default to false. The no-argument constructor leaves every
 * field at its default. The full constructor sets all eighteen in declaration order.
 */
package shared;

import common.PicBean;

import java.util.List;

/**
 * An answer kept in the interaction database (greenDAO entity of the table AnswerInfo).
 */
public class AnswerInfo2 {
    /**
     * A Long, so null until assigned.
     */
    private Long answerId;
    private String questionId;
    private String content;
    /**
     * Integer, so an unset count is null. Unboxing it to int throws NullPointerException, and the
     * same holds for commentCount, veryfyStatus and uid.
     */
    private Integer zanCount;
    /**
     * The setter for this flag is setIsZan, not setZan.
     */
    private boolean isZan;
    private Integer commentCount;
    private Integer veryfyStatus;
    private String veryfyMessage;
    private boolean isBestAnswer;
    /**
     * Both times stay strings as received; nothing here parses them.
     */
    private String createTime;
    private String updateTime;
    /**
     * A number, unlike the two string times, and null until set.
     */
    private Long insertDbTime;
    private Integer uid;
    private String username;
    private String showname;
    private String avatarpath;
    /**
     * The list is stored by reference, so later changes by the caller show through this object.
     */
    private List<PicBean> pics;
    private boolean signGood;

    public AnswerInfo2() {
    }

    /**
     * The arguments follow field order. Swapping neighbours of the same type, such as createTime
     * and updateTime or username and showname, still compiles but mixes values.
     */
    public AnswerInfo2(Long answerId, String questionId, String content, Integer zanCount, boolean isZan, Integer commentCount, Integer veryfyStatus, String veryfyMessage, boolean isBestAnswer, String createTime, String updateTime, Long insertDbTime, Integer uid, String username, String showname, String avatarpath, List<PicBean> pics, boolean signGood) {
        this.answerId = answerId;
        this.questionId = questionId;
        this.content = content;
        this.zanCount = zanCount;
        this.isZan = isZan;
        this.commentCount = commentCount;
        this.veryfyStatus = veryfyStatus;
        this.veryfyMessage = veryfyMessage;
        this.isBestAnswer = isBestAnswer;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.insertDbTime = insertDbTime;
        this.uid = uid;
        this.username = username;
        this.showname = showname;
        this.avatarpath = avatarpath;
        this.pics = pics;
        this.signGood = signGood;
    }

    public Long getAnswerId() {
        return answerId;
    }

    public void setAnswerId(Long answerId) {
        this.answerId = answerId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getZanCount() {
        return zanCount;
    }

    public void setZanCount(Integer zanCount) {
        this.zanCount = zanCount;
    }

    public boolean isZan() {
        return isZan;
    }

    public void setIsZan(boolean isZan) {
        this.isZan = isZan;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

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

    public boolean isBestAnswer() {
        return isBestAnswer;
    }

    /**
     * Named setIsBestAnswer to pair with the isBestAnswer() getter.
     */
    public void setIsBestAnswer(boolean isBestAnswer) {
        this.isBestAnswer = isBestAnswer;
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

    public Long getInsertDbTime() {
        return insertDbTime;
    }

    public void setInsertDbTime(Long insertDbTime) {
        this.insertDbTime = insertDbTime;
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
     * Returns the stored list itself, not a copy, and may return null.
     */
    public List<PicBean> getPics() {
        return pics;
    }

    public void setPics(List<PicBean> pics) {
        this.pics = pics;
    }

    public boolean isSignGood() {
        return signGood;
    }

    public void setSignGood(boolean signGood) {
        this.signGood = signGood;
    }
}
