/*
 * Builds, formats and binds comment data for a multi-type comment list. buildNewComment creates a
 * local comment authored by the current account, and buildCurrentUser fills in that comment's user
 * and roles. bindOuterContent and bindInnerReply pass text through getEmojiPath, then show either
 * a TextView or an ImageView depending on whether a path comes back. findAppraiseTitleIndex
 * supplies the position that scrollToAppraiseTitle scrolls to. isAtAppraiseSection checks the
 * first visible item against the same title, detail and empty item types.
 */
package com.ralvadex.carmodel.utils;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.BaseWrapperMultiTypeViewHolder;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonCommentBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarAppraiseCommentDetailBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarAppraiseCommentTitleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarModelCommentEmptyBean;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.emoji.YcEmojiMatchingUtil;
import com.ralvadex.libcommon.services.UserAccountService;

import java.util.ArrayList;
import java.util.List;

public class CarModelCommentUtils {
    public static void bindCommentHolder(BaseWrapperMultiTypeViewHolder baseWrapperMultiTypeViewHolder, CarModelCommonCommentBean carModelCommonCommentBean) {
        // No-op.
    }

    /**
     * Counts above 10000 are divided by 10000 as a double and shown with 万, without rounding:
     * 15000 gives "1.5万" and 12345 gives "1.2345万". Exactly 10000 is not above the limit and stays
     * "10000".
     */
    public static String formatCount(int count) {
        Double d = Double.valueOf((double) count);
        if (count > 10000) {
            d = Double.valueOf(d.doubleValue() / 10000.0d);
            return String.valueOf(d) + "万";
        }
        return String.valueOf(count);
    }

    /**
     * Fills the bean from UserInfoUtils: uid from getAccountType, username from getUserToken,
     * showname from getUserPhone and avatarpath from getUserNickname. A Roles object is always
     * attached; if none of the account states below match, it is empty.
     */
    public static CarCommonUserBean buildCurrentUser(int userId) {
        CarCommonUserBean carCommonUserBean = new CarCommonUserBean();
        carCommonUserBean.setUid(UserInfoUtils.getAccountType());
        carCommonUserBean.setUsername(UserInfoUtils.getUserToken());
        carCommonUserBean.setShowname(UserInfoUtils.getUserPhone());
        carCommonUserBean.setAvatarpath(UserInfoUtils.getUserNickname());
        CarCommonUserBean.Roles roles = new CarCommonUserBean.Roles();
        // BLUE and GOLD are tested against the same getBigVip result, so at most one of
        // organization and yicheaccount is set.
        if (UserInfoUtils.getBigVip() == UserAccountService.BigVip.BLUE) {
            CarCommonUserBean.Roles.Organization organization = new CarCommonUserBean.Roles.Organization();
            organization.setDescription("");
            organization.setState(1);
            roles.setOrganization(organization);
        }
        // The car identification (state 1) is added only for a VIP with a non-empty city id, and
        // that city id becomes the default car's masterbrandid.
        if (UserInfoUtils.isVip() && !TextUtils.isEmpty(UserInfoUtils.getCityId())) {
            CarCommonUserBean.Roles.Caridentification caridentification = new CarCommonUserBean.Roles.Caridentification();
            String cityId = UserInfoUtils.getCityId();
            caridentification.setState(1);
            CarCommonUserBean.Roles.Caridentification.Defaultcar defaultcar = new CarCommonUserBean.Roles.Caridentification.Defaultcar();
            // The condition above already rules out an empty city id, but the value must still parse as an
            // int, or Integer.valueOf throws NumberFormatException.
            defaultcar.setMasterbrandid(Integer.valueOf(StrUtils.orEmpty(cityId)));
            caridentification.setDefaultcar(defaultcar);
            roles.setCaridentification(caridentification);
        }
        if (UserInfoUtils.getBigVip() == UserAccountService.BigVip.GOLD) {
            CarCommonUserBean.Roles.Yicheaccount yicheaccount = new CarCommonUserBean.Roles.Yicheaccount();
            yicheaccount.setState(1);
            yicheaccount.setDescription("");
            roles.setYicheaccount(yicheaccount);
        }
        // The yicheauthor role is added only when the current account id equals the given userId.
        if (UserInfoUtils.getAccountType() == userId) {
            roles.setYicheauthor(new CarCommonUserBean.Roles.Yicheauthor());
        }
        carCommonUserBean.setRoles(roles);
        return carCommonUserBean;
    }

    /**
     * Creates a local comment with the given content and id. It starts with zero likes and not
     * agreed, and it is authored by the current user.
     */
    public static CarModelCommonCommentBean buildNewComment(String content, String commentId, int userId, CarModelCommonCommentBean replyTo) {
        CarModelCommonCommentBean comment = new CarModelCommonCommentBean();
        comment.setId(commentId);
        comment.setIsAgreed(false);
        // Without replyTo the reply list is null, which bindInnerReply treats like an empty list.
        // With replyTo, a one-element list copies that comment's fields, and its null strings
        // become empty ones.
        if (replyTo == null) {
            comment.setCommentFullReplies(null);
        } else {
            CarModelCommonCommentBean.CommentFullReply commentFullReply = new CarModelCommonCommentBean.CommentFullReply();
            commentFullReply.setId(StrUtils.orEmpty(replyTo.getId()));
            commentFullReply.setUuId(StrUtils.orEmpty(replyTo.getUuid()));
            commentFullReply.setUserId(replyTo.getUserId());
            commentFullReply.setContent(StrUtils.orEmpty(replyTo.getContent()));
            commentFullReply.setLikeCount(replyTo.getLikeCount());
            commentFullReply.setCreateTime(StrUtils.orEmpty(replyTo.getCreateTime()));
            commentFullReply.setUsername(StrUtils.orEmpty(replyTo.getShowName()));
            ArrayList arrayList = new ArrayList();
            arrayList.add(commentFullReply);
            comment.setCommentFullReplies(arrayList);
        }
        // The author id and name come from the current account, and the creation time is taken
        // when the bean is built.
        comment.setUserId(UserInfoUtils.getAccountType());
        comment.setAvatarPath(CarModuleRouter.getUserAvatar());
        comment.setShowName(UserInfoUtils.getUserPhone());
        comment.setCreateTime(DateUtils.currentDateTime());
        comment.setLikeCount(0);
        comment.setContent(content);
        comment.setUser(buildCurrentUser(userId));
        return comment;
    }

    /**
     * A null user maps to id 0.
     */
    public static int getUserId(CarCommonUserBean carCommonUserBean) {
        return carCommonUserBean == null ? 0 : carCommonUserBean.getUid();
    }

    /**
     * A comment with a show name of abc gives "对 abc说:". A null comment or an empty name falls
     * back to 我有话说.
     */
    public static String getReplyHint(CarModelCommonCommentBean carModelCommonCommentBean) {
        if (carModelCommonCommentBean != null) {
            String showName = carModelCommonCommentBean.getShowName();
            return TextUtils.isEmpty(showName) ? "我有话说" : "对 " + showName + "说:";
        }
        return "我有话说";
    }

    /**
     * Both a null comment and a null id give an empty string, so the result is never null.
     */
    public static String getCommentId(CarModelCommonCommentBean carModelCommonCommentBean) {
        return carModelCommonCommentBean == null ? "" : StrUtils.orEmpty(carModelCommonCommentBean.getId());
    }

    /**
     * A null comment leaves the holder untouched. Each path sets the visibility of both views,
     * because a holder bound again with another comment may still show the other view.
     */
    public static void bindOuterContent(Context context, BaseWrapperMultiTypeViewHolder baseWrapperMultiTypeViewHolder, CarModelCommonCommentBean carModelCommonCommentBean) {
        if (carModelCommonCommentBean == null) {
            return;
        }
        String content = carModelCommonCommentBean.getContent();
        // Null content is matched as an empty string. An empty path from getEmojiPath means the
        // content is shown as plain text.
        String emojiPath = getEmojiPath(context, StrUtils.orEmpty(content));
        if (TextUtils.isEmpty(emojiPath)) {
            baseWrapperMultiTypeViewHolder.getView(R.id.carmodel_comment_out_text).setVisibility(View.VISIBLE);
            baseWrapperMultiTypeViewHolder.getView(R.id.carmodel_comment_out_image).setVisibility(View.GONE);
            ((TextView) baseWrapperMultiTypeViewHolder.getView(R.id.carmodel_comment_out_text)).setText(content);
            return;
        }
        baseWrapperMultiTypeViewHolder.getView(R.id.carmodel_comment_out_text).setVisibility(View.GONE);
        baseWrapperMultiTypeViewHolder.getView(R.id.carmodel_comment_out_image).setVisibility(View.VISIBLE);
        ImageLoader3.load(emojiPath).into((ImageView) baseWrapperMultiTypeViewHolder.getView(R.id.carmodel_comment_out_image));
    }

    public static void bindInnerReply(Context context, BaseWrapperMultiTypeViewHolder baseWrapperMultiTypeViewHolder, CarModelCommonCommentBean carModelCommonCommentBean) {
        if (carModelCommonCommentBean == null) {
            return;
        }
        List<CarModelCommonCommentBean.CommentFullReply> commentFullReplies = carModelCommonCommentBean.getCommentFullReplies();
        // A null or empty reply list hides the whole inner block and returns before any of its
        // child views are touched.
        if (commentFullReplies == null || commentFullReplies.size() <= 0) {
            baseWrapperMultiTypeViewHolder.getView(R.id.carmodel_comment_inner_content).setVisibility(View.GONE);
            return;
        }
        baseWrapperMultiTypeViewHolder.getView(R.id.carmodel_comment_inner_content).setVisibility(View.VISIBLE);
        // Only the last reply is shown: with three replies, index 2 is bound.
        CarModelCommonCommentBean.CommentFullReply commentFullReply = commentFullReplies.get(commentFullReplies.size() - 1);
        String content = commentFullReply.getContent();
        String emojiPath = getEmojiPath(context, StrUtils.orEmpty(content));
        if (TextUtils.isEmpty(emojiPath)) {
            baseWrapperMultiTypeViewHolder.getView(R.id.carmodel_comment_inner_text).setVisibility(View.VISIBLE);
            baseWrapperMultiTypeViewHolder.getView(R.id.carmodel_comment_inner_image).setVisibility(View.GONE);
            ((TextView) baseWrapperMultiTypeViewHolder.getView(R.id.carmodel_comment_inner_text)).setText(content);
        } else {
            baseWrapperMultiTypeViewHolder.getView(R.id.carmodel_comment_inner_text).setVisibility(View.GONE);
            baseWrapperMultiTypeViewHolder.getView(R.id.carmodel_comment_inner_image).setVisibility(View.VISIBLE);
            ImageLoader3.load(emojiPath).into((ImageView) baseWrapperMultiTypeViewHolder.getView(R.id.carmodel_comment_inner_image));
        }
        String userName = StrUtils.orEmpty(commentFullReply.getUsername());
        // The title is the carmodel_s_inner_publish_comment string with the user name inserted.
        // The first occurrence of the name in it is coloured carmodel_c_222222, from its index to
        // its index plus the name length. An empty name gives index 0 and a zero-length span.
        String format = String.format(context.getResources().getString(R.string.carmodel_s_inner_publish_comment), userName);
        TextView textView = (TextView) baseWrapperMultiTypeViewHolder.getView(R.id.carmodel_comment_inner_title);
        int indexOf = format.indexOf(userName);
        int indexOf2 = format.indexOf(userName);
        textView.setText(SpanUtils.setForegroundColor(format, indexOf, userName.length() + indexOf2, context.getResources().getColor(R.color.carmodel_c_222222)));
    }

    /**
     * Delegates to YcEmojiMatchingUtil; the bind methods treat an empty result as no emoji match.
     */
    public static String getEmojiPath(Context context, String str) {
        return YcEmojiMatchingUtil.getMatchPath(context, str);
    }

    /**
     * Returns the comment's own user when it has one. Otherwise it builds a fallback user from the
     * comment's show name (未命名 if empty), avatar path and user id. Only a null comment gives null.
     */
    public static CarCommonUserBean getCommentUser(CarModelCommonCommentBean carModelCommonCommentBean) {
        if (carModelCommonCommentBean == null) {
            return null;
        }
        CarCommonUserBean user = carModelCommonCommentBean.getUser();
        if (user == null) {
            user = new CarCommonUserBean();
            user.setShowname(StrUtils.defaultIfEmpty(carModelCommonCommentBean.getShowName(), "未命名"));
            user.setAvatarpath(carModelCommonCommentBean.getAvatarPath());
            user.setUid(carModelCommonCommentBean.getUserId());
        }
        return user;
    }

    /**
     * Returns the index of the first MultiTypeCarAppraiseCommentTitleBean, or -1 for a null, empty
     * or title-less list. For items [detail, title, detail] it returns 1.
     */
    public static int findAppraiseTitleIndex(List list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof MultiTypeCarAppraiseCommentTitleBean) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Scrolls only when the adapter is a MultiTypeAdapter, the layout manager is linear and a
     * title item exists; in every other case it does nothing. offset is the title's distance from
     * the top edge in pixels.
     */
    public static void scrollToAppraiseTitle(RecyclerView recyclerView, int offset) {
        RecyclerView.Adapter adapter;
        int findAppraiseTitleIndex;
        RecyclerView.LayoutManager layoutManager;
        // The condition assigns adapter, the title index and layoutManager as it goes, so each
        // later check relies on the earlier ones having passed.
        if (recyclerView == null || (adapter = recyclerView.getAdapter()) == null || !(adapter instanceof MultiTypeAdapter) || (findAppraiseTitleIndex = findAppraiseTitleIndex(((MultiTypeAdapter) adapter).getItems())) == -1 || (layoutManager = recyclerView.getLayoutManager()) == null || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(findAppraiseTitleIndex, offset);
    }

    /**
     * Returns true only when the first visible item is a title, detail or empty-comment item. A
     * position of -1 (nothing laid out) or one past the end of the list gives false.
     */
    public static boolean isAtAppraiseSection(RecyclerView recyclerView) {
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null && (adapter instanceof MultiTypeAdapter)) {
                List items = ((MultiTypeAdapter) adapter).getItems();
                if (items != null && items.size() > 0 && layoutManager != null && (layoutManager instanceof LinearLayoutManager)) {
                    int findFirstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    if (findFirstVisibleItemPosition >= 0 && items.size() > findFirstVisibleItemPosition) {
                        Object obj = items.get(findFirstVisibleItemPosition);
                        if (obj != null && (obj instanceof MultiTypeCarAppraiseCommentTitleBean
                                || obj instanceof MultiTypeCarAppraiseCommentDetailBean
                                || obj instanceof MultiTypeCarModelCommentEmptyBean)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Zero shows the label 评论 in place of a count; 5 shows "5".
     */
    public static String getCommentCountText(int count) {
        return count == 0 ? "评论" : String.valueOf(count);
    }

    /**
     * Zero shows the label 点赞 instead of "0".
     */
    public static String getLikeCountText(int count) {
        return count == 0 ? "点赞" : String.valueOf(count);
    }
}
