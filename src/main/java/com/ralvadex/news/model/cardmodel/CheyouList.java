/*
 * Holds a community post with its author, counts, flags, images, vote, structured cards, review
 * and share data, and it can be serialized. compareTo orders posts for lists: posts with isTop
 * equal to 1 come first, then newer publishTime before older. getNickName falls back from the
 * nickname to the user name, and to a fixed placeholder when there is no user. Helper methods put
 * a drawable span over part of a text. Two nested classes act as an HTML image getter and a
 * clickable topic span.
 */
package com.ralvadex.news.model.cardmodel;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import com.ralvadex.libcommon.model.user.UserMsg;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.untils.DateFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class CheyouList implements Serializable,Comparable<CheyouList> {

    /**
     * A fixed id keeps serialized posts readable as long as their fields stay compatible.
     */
    private static final long serialVersionUID = 4461527604315398921L;

    /**
     * Height in pixels for drawable spans; the image getter also uses it for its square bounds.
     */
    private static final int DRAWABLE_HEIGHT = ResourceUtils.dpToPx(18);
    /**
     * One shared drawable is handed out by the image getter for every non-empty source, so setting
     * bounds on it affects every place it is shown.
     */
    private static final Drawable empty = new ColorDrawable(Color.BLUE);

    /**
     * Same literal that getTableName returns.
     */
    public static final String TABLE_NAME = "cheyoulist";

    public int state;
    public String id;
    public int topicId;
    public UserMsg user;
    public String publishTime;
    public String dataVersion;
    public int forumId; //版块ID
    public String forumName; //版块名称
    public String title;
    public String content;
    public String location;
    public int agreeCount;
    public int viewCount;
    public int commentCount;
    public int answerCount;
    public boolean agreed;
    public int followType;
    public boolean viewMore;
    public boolean isHavePrize;
    public ArrayList<String> imageList;
    public int topicMode = 0;

    public int isGood;
    public int isTop;

    public boolean tempShowShequGuanZhu = false;

    public int isWenDa = 0;
    public int isShouYe = 0;
    public int isZuiXin = 0;
    public int isHot = 0;
    public int appId;

    public int isCheXin = 0;

    public int orderId;

    public int dataType = 0;
    public static final int DATA_TYPE_RECOMMEND = 1;//推荐帖
    public static final int DATA_TYPE_BIGDATA_RECOMMEND_FORUM = 2;//大数据 -- 推荐帖

    public int followCount;
    public float uploadPercent;
    public int imageCount;

    public int isFollowed;

    public TouPiaoDetail vote;

    public List<Card> structcontent;

    public Koubei koubei;

    public ShareData shareData;

    /**
     * Transient, so it is left out of serialization and is null after a post is deserialized.
     */
    public transient  CharSequence processedContent;

    /**
     * MyImageGetter is Serializable, so this field can be written along with the post.
     */
    private MyImageGetter imageGetter = new MyImageGetter();

    private AtomicBoolean processed = new AtomicBoolean(false);

    /**
     * A present user with an empty nickname yields userName, which may itself be null or empty.
     */
    public String getNickName() {
        if (user == null) {
            return "示例用户X";
        }

        if (!ResourceUtils.isEmpty(user.nickName)) {
            return user.nickName;
        }

        return user.userName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public int getUserId() {
        // Returns -1 when there is no user.
        return (user == null) ? -1 : user.userId;
    }

    /**
     * Only non-null arguments overwrite fields, and nothing happens when user is null; no UserMsg
     * is ever created here.
     */
    public void setUserMsg(String username, String nickName, String useravatar) {
        if (user == null)
            return;
        if (username != null)
            user.userName = username;
        if (nickName != null)
            user.nickName = nickName;
        if (useravatar != null)
            user.userAvatar = useravatar;
    }

    public UserMsg getUser() {
        return user;
    }

    public void setUser(UserMsg user) {
        this.user = user;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public int getForumId() {
        return forumId;
    }

    public void setForumId(int forumId) {
        this.forumId = forumId;
    }

    public String getForumName() {
        return forumName;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getAgreeCount() {
        return agreeCount;
    }

    public void setAgreeCount(int agreeCount) {
        this.agreeCount = agreeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isAgreed() {
        return agreed;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    public int getFollowType() {
        return followType;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }

    public boolean isViewMore() {
        return viewMore;
    }

    public void setViewMore(boolean viewMore) {
        this.viewMore = viewMore;
    }

    public ArrayList<String> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    public int getTopicMode() {
        return topicMode;
    }

    public void setTopicMode(int topicMode) {
        this.topicMode = topicMode;
    }

    public int getIsGood() {
        return isGood;
    }

    public void setIsGood(int isGood) {
        this.isGood = isGood;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public boolean isTempShowShequGuanZhu() {
        return tempShowShequGuanZhu;
    }

    public void setTempShowShequGuanZhu(boolean tempShowShequGuanZhu) {
        this.tempShowShequGuanZhu = tempShowShequGuanZhu;
    }

    @Override
    public int compareTo(CheyouList another) {
        // 置顶帖排在前面，其余按发布时间倒序
        if (another.getIsTop() == 1 && this.getIsTop() != 1) {
            return 1;
        }

        if (this.getIsTop() == 1 && another.getIsTop() != 1) {
            return -1;
        }

        long timeDiff = DateFormatter.parseToMillis(publishTime) - DateFormatter.parseToMillis(another.publishTime);
        if (timeDiff > 0)
            return -1;
        if (timeDiff < 0)
            return 1;
        return 0;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
    /**
     * Prepends "s " and puts the image over the first character only, so the space stays visible
     * between the icon and the text.
     */
    private SpannableString addDrawableBeforeText(int drawableId, CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder("s ");
        builder.append(text);
        return addDrawableInText(0, 1, drawableId, builder);
    }
    /**
     * Any exception while loading or spanning the drawable is printed and swallowed, and the text
     * is then returned without an image.
     */
    protected SpannableString addDrawableInText(int start, int end, int drawableId,
                                                CharSequence text) {
        SpannableString content = new SpannableString(text);
        try {
            Drawable drawable = ResourceUtils.getDrawable(drawableId);
            // Width keeps the drawable's intrinsic size while height is forced to DRAWABLE_HEIGHT,
            // so a drawable of a different aspect ratio is stretched.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), DRAWABLE_HEIGHT);
            content.setSpan(new ImageSpan(drawable), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return content;
    }
    /**
     * Returns null for an empty source; any other source gets the shared drawable, sized as a
     * square DRAWABLE_HEIGHT - 5 pixels wide.
     */
    private final static class MyImageGetter implements Html.ImageGetter, Serializable {

        @Override
        public Drawable getDrawable(String s) {
            if (TextUtils.isEmpty(s)) {
                return null;
            }
            Drawable drawable = empty;
            if ("neilian".equals(s)) {
            }

            drawable.setBounds(0, 0, DRAWABLE_HEIGHT - 5, DRAWABLE_HEIGHT - 5);
            return drawable;
        }

    }
/**
 * Topic span that hides the underline. Its updateDrawState does not call super, so the default
 * link color is not applied either.
 */
private final static class TopicsBlueSpan extends ClickableSpan implements Serializable {

        private String content;

        private int topicId;

        public TopicsBlueSpan(String content, int topicId) {
            this.content = content;
            this.topicId = topicId;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // Returns early when the content is empty or made only of '#' characters; a null
            // content throws here.
            if (TextUtils.isEmpty(content.replace("#", ""))) {
                return;
            }
        }

    }

    /**
     * Review data for a post, with the score and the car it refers to.
     */
    public static class Koubei implements Serializable {
        public int kbid;
        public Car car;
        public float score;
        public int type;

        public static class Car implements Serializable {
            public int carId;
            public String carName;
            public int serialId;
            public String serialName;
            public int masterId;
            public String masterName;
            public boolean identified;
        }
    }
    /**
     * Title, text, link and image used when the post is shared.
     */
    public static class ShareData implements Serializable {
        public String title;
        public String content;
        public String link;
        public String img;
    }
    public static String getTableName(){
        return "cheyoulist";
    }

}
