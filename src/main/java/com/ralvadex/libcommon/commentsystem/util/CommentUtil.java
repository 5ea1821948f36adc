/*
 * Static helpers for a comment feature. They build comment, reply and quote beans from the
 * signed-in user's profile (UserUtil, ModelServiceUtil, TimeUtil), format counts and input hints,
 * and bind comment text or emoji images into RecycleViewHolder rows. The long-click helpers attach
 * a copy/report popup to comment text and publish report requests through CommentObservable. The
 * position finders scan a MultiRecycleAdapter's data list and feed the scroll helpers and the
 * comment-area check. Every member is static, and the class keeps no state of its own.
 */
package com.ralvadex.libcommon.commentsystem.util;

import carmodel.presenter.ImageLoader3;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvadex.component.R;
import com.ralvadex.emoji.YcEmojiMatchingUtil;
import com.ralvadex.libcommon.commentsystem.been.CommentTitleBean;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentReplyBean;
import com.ralvadex.libcommon.commentsystem.been.CommonUserBean;
import com.ralvadex.libcommon.commentsystem.been.ComponentCommentAvatarAndTitleBean;
import com.ralvadex.libcommon.commentsystem.been.ComponentCommentEmptyBean;
import com.ralvadex.libcommon.commentsystem.been.ComponentCommentTitleBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.adapter.MultiRecycleAdapter;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.commentsystem.observer.CommentObservable;
import com.ralvadex.libcommon.services.UserAccountService;
import com.ralvadex.libcommon.tools.ListUtils;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CommentUtil {

    /**
     * Counts above 10000 are divided by 10000 as a double and given the ten-thousand suffix: 12345
     * gives "1.2345万" and 20000 gives "2.0万". A count of exactly 10000, or anything smaller, is
     * printed as a plain integer.
     */
    public static String getCommentCount(int count) {
        Double d = (double) count;
        return count > 10000 ? d / 10000 + "万" : String.valueOf(count);
    }

    /**
     * Installs a long-click handler on a top-level comment's text. When the context is an
     * Activity, it tints the text and opens a CommentPopupWindow. Copy puts the displayed text on
     * the clipboard. Report tags the bean with "COMMENT_REPORT" and its list position, then
     * publishes it to CommentObservable. The tint is cleared when the popup is dismissed.
     */
    public static void onLongClick(final Context context, final TextView tvContent, final CommonCommentBean commonCommentBean, final int pos, final int theme) {
        tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With any other kind of context, no popup or tint appears and the long click
                // simply falls through.
                if (context instanceof Activity) {
                    tvContent.setBackgroundColor(Color.parseColor("#333366FF"));
                    // The second argument is true only when the signed-in user's id equals the
                    // comment's user id; the popup receives it as a flag along with the theme.
                    CommentPopupWindow popupWindow = new CommentPopupWindow(context, UserUtil.getUserId() == commonCommentBean.getUserId(), new CommentPopupWindow.OnCommentActionListener() {
                        @Override
                        public void onCopy() {
                            ClipboardManager clip = (ClipboardManager) (context.getSystemService(Context.CLIPBOARD_SERVICE));
                            if (clip != null) {
                                // Copies the text currently displayed in the TextView, not the
                                // bean's content field.
                                clip.setPrimaryClip(ClipData.newPlainText(null, tvContent.getText().toString()));
                                ToastUtils.show("复制成功");
                                EventorUtils.pointClickCtitle("fuzhi");
                            }
                        }

                        @Override
                        public void onReport() {
                            // Observers receive this same mutable bean, so the click type and
                            // position are set on it before addData publishes it.
                            commonCommentBean.setClickType("COMMENT_REPORT");
                            EventorUtils.pointClickCtitle("sangedian");
                            commonCommentBean.setPostion(pos);
                            CommentObservable.getInstance().addData(commonCommentBean);
                            EventorUtils.pointClickCtitle("jubao");
                        }
                    }, theme);
                    // Anchored to the text with zero x-offset and a y-offset read from the y4
                    // dimension resource.
                    popupWindow.showUp(tvContent, 0, context.getResources().getDimensionPixelOffset(R.dimen.y4));
                    EventorUtils.contentShow("chananfuzhi");
                    // Dismissing the popup restores the transparent background, undoing the tint
                    // applied when it opened.
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            tvContent.setBackgroundColor(Color.TRANSPARENT);
                        }
                    });
                }
                // Returning false reports the long click as not consumed.
                return false;
            }
        });
    }

    /**
     * Same flow for a reply bean, but without the analytics events that the top-level comment
     * variant sends.
     */
    public static void onLongClick(final Context context, final TextView tvContent, final CommonCommentReplyBean commonCommentBean, final int pos, final int theme) {
        tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (context instanceof Activity) {
                    tvContent.setBackgroundColor(Color.parseColor("#333366FF"));
                    CommentPopupWindow popupWindow = new CommentPopupWindow(context, UserUtil.getUserId() == commonCommentBean.getUserId(), new CommentPopupWindow.OnCommentActionListener() {
                        @Override
                        public void onCopy() {
                            ClipboardManager clip = (ClipboardManager) (context.getSystemService(Context.CLIPBOARD_SERVICE));
                            if (clip != null) {
                                clip.setPrimaryClip(ClipData.newPlainText(null, tvContent.getText().toString()));
                                ToastUtils.show("复制成功");
                            }
                        }

                        @Override
                        public void onReport() {
                            commonCommentBean.setClickType("COMMENT_REPORT");
                            commonCommentBean.setPostion(pos);
                            CommentObservable.getInstance().addData(commonCommentBean);
                        }
                    }, theme);
                    popupWindow.showUp(tvContent, 0, context.getResources().getDimensionPixelOffset(R.dimen.y4));
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            tvContent.setBackgroundColor(Color.TRANSPARENT);
                        }
                    });
                }
                return false;
            }
        });
    }

    /**
     * Builds a CommonUserBean that always carries the signed-in user's id, names and avatar; the
     * argument is used only for a comparison. Roles are added one by one: Organization for
     * BigVip.BLUE, Caridentification when identified with a non-empty bound car, Yicheaccount for
     * BigVip.GOLD, and Yicheauthor when userId equals the current user's id.
     */
    public static CommonUserBean getCommonUser(int userId) {
        CommonUserBean user = new CommonUserBean();
        user.setUid(UserUtil.getUserId());
        user.setUsername(UserUtil.getUserName());
        user.setShowname(UserUtil.getNickName());
        user.setAvatarpath(UserUtil.getUserAvatar());
        CommonUserBean.Roles roles = new CommonUserBean.Roles();
        if (UserUtil.getUserBigV() == UserAccountService.BigVip.BLUE) {
            CommonUserBean.Roles.Organization organization = new CommonUserBean.Roles.Organization();
            organization.setDescription("");
            organization.setState(1);
            roles.setOrganization(organization);
        }
        if (UserUtil.getHasIdentification() && !TextUtils.isEmpty(UserUtil.getBindCar())) {
            CommonUserBean.Roles.Caridentification caridentification = new CommonUserBean.Roles.Caridentification();
            String bindCar = UserUtil.getBindCar();
            caridentification.setState(1);
            CommonUserBean.Roles.Caridentification.Defaultcar defaultcar = new CommonUserBean.Roles.Caridentification.Defaultcar();
            // bindCar is known to be non-empty here, so checkEmpty returns it unchanged;
            // Integer.valueOf then throws NumberFormatException if it is not an integer string.
            defaultcar.setMasterbrandid(Integer.valueOf(EmptyCheckUtil.checkEmpty(bindCar)));
            caridentification.setDefaultcar(defaultcar);
            roles.setCaridentification(caridentification);
        }
        if (UserUtil.getUserBigV() == UserAccountService.BigVip.GOLD) {
            CommonUserBean.Roles.Yicheaccount yicheaccount = new CommonUserBean.Roles.Yicheaccount();
            yicheaccount.setState(1);
            yicheaccount.setDescription("");
            roles.setYicheaccount(yicheaccount);
        }
        if (UserUtil.getUserId() == userId) {
            CommonUserBean.Roles.Yicheauthor yicheauthor = new CommonUserBean.Roles.Yicheauthor();
            roles.setYicheauthor(yicheauthor);
        }
        user.setRoles(roles);
        return user;
    }

    /**
     * Prepends a locally built reply (current user's name and id, content plus cleaned emoji text)
     * to the comment's reply preview. It returns the same bean, mutated in place and given the
     * passed position.
     */
    public static CommonCommentBean creatCommentReplyBean(int postion, String content, String yimojiText, String yimojiUrl, String commentFlag, int theme, CommonCommentBean commentBean) {
        if (null == content)
            content = "";
        if (null == yimojiText)
            yimojiText = "";

        commentBean.setPostion(postion);
        List<CommonCommentBean.Replies> data = commentBean.getReplies();
        // Keeps the preview short: a list of exactly two first drops its second entry, then the
        // new reply goes to index 0. So [A, B] becomes [new, A], and [A] becomes [new, A].
        if (!ListUtils.isEmpty((Collection) data)) {
            if (2 == data.size()) {
                data.remove(1);
            }
            data.add(0, getRepliesBeen(content, yimojiText, commentBean, commentFlag));
            commentBean.setReplies(data);
        } else {
            List<CommonCommentBean.Replies> data1 = new ArrayList<>();
            data1.add(getRepliesBeen(content, yimojiText, commentBean, commentFlag));
            commentBean.setReplies(data1);

        }
        return commentBean;
    }

    /**
     * Same preview update as the overload above, but it inserts a caller-supplied Replies object
     * instead of building one from the current user.
     */
    public static CommonCommentBean creatCommentReplyBean(CommonCommentBean.Replies replies, CommonCommentBean commentBean) {
        List<CommonCommentBean.Replies> data = commentBean.getReplies();
        if (!ListUtils.isEmpty((Collection) data)) {
            if (2 == data.size()) {
                data.remove(1);
            }
            data.add(0, replies);
            commentBean.setReplies(data);
        } else {
            List<CommonCommentBean.Replies> data1 = new ArrayList<>();
            data1.add(replies);
            commentBean.setReplies(data1);

        }
        return commentBean;
    }

    /**
     * Builds a preview entry for the current user. Null inputs become empty strings, so the
     * concatenation never produces the text "null". The emoji text is appended after the content
     * once replaceText has stripped its label.
     */
    public static CommonCommentBean.Replies getRepliesBeen(String content, String yimojiText, CommonCommentBean quoteBean, String commentFlag) {
        if (null == yimojiText)
            yimojiText = "";
        if (null == content)
            content = "";
        CommonCommentBean.Replies replies = new CommonCommentBean.Replies();
        replies.setShowName(UserUtil.getNickName());
        replies.setUserId(UserUtil.getUserId() + "");
        replies.setContent(content + replaceText(yimojiText));
        replies.setCommentFlag(commentFlag);
        return replies;
    }

    /**
     * Creates a reply-detail bean for the current user. When commentBean is non-null, its user id,
     * show name and text are copied into a Quote. Structured ContentData wins over the flat
     * content field, and non-empty emoji text is appended after replaceText cleans it. The new
     * bean keeps text, cleaned emoji text and emoji URL separately in its own ContentData, while
     * its flat content holds the text alone.
     */
    public static CommonCommentReplyBean creatCommentDetailBean(int postion, String content, String yimojiText, String yimojiUrl, String commentFlag, int authorId, CommonCommentReplyBean commentBean, int theme) {
        CommonCommentReplyBean commentReplyBean = new CommonCommentReplyBean();
        commentReplyBean.setId_c(commentFlag);
        commentReplyBean.setAgreed(false);
        if (null != commentBean) {
            int quoteUserId = commentBean.getUserId();
            CommonCommentBean.Quote quoteComment = new CommonCommentBean.Quote();
            quoteComment.setUserId(quoteUserId + "");
            quoteComment.setShowName(commentBean.getShowName());
            CommonCommentBean.ContentData contentData = commentBean.getContentData();
            if(contentData!=null){
                String contentText = contentData.getContentText() ;
                String replyImojiText = contentData.getYimojiText() ;
                contentData.getYimojiUrl();
                if(!TextUtils.isEmpty(replyImojiText)){
                    quoteComment.setContent(contentText + replaceText(replyImojiText));
                }else{
                    quoteComment.setContent(contentText );
                }
            }else{
                quoteComment.setContent(commentBean.getContent());
            }

            commentReplyBean.setQuote(quoteComment);
        }
        // The timestamp comes from TimeUtil.getDate() at creation; like count starts at 0 and
        // agreed at false, as for a freshly posted item.
        commentReplyBean.setUserId(UserUtil.getUserId());
        commentReplyBean.setAvatarPath(ModelServiceUtil.getUserAvatar());
        commentReplyBean.setShowName(UserUtil.getNickName());
        commentReplyBean.setCreateTime(TimeUtil.getDate());
        commentReplyBean.setLikeCount(0);
        commentReplyBean.setTheme(theme);

        CommonCommentBean.ContentData contentData = new CommonCommentBean.ContentData();
        contentData.setContentText(content);
        contentData.setYimojiText(replaceText(yimojiText));
        contentData.setYimojiUrl(yimojiUrl);
        commentReplyBean.setContentData(contentData);

        commentReplyBean.setContent(content);
        commentReplyBean.setAuthorId(authorId + "");
        // getCommonUser(authorId) fills the embedded user from the current profile and adds the
        // Yicheauthor role when authorId is the current user's id.
        commentReplyBean.setUser(getCommonUser(authorId));
        return commentReplyBean;
    }

    /**
     * Builds a reply-detail bean the same way as the overload above, but without any quote.
     */
    public static CommonCommentReplyBean creatCommentDetailBean(String content, String yimojiText, String yimojiUrl, String commentFlag, int authorId, int theme, CommonCommentBean commonCommentBeen) {
        CommonCommentReplyBean commentBean = new CommonCommentReplyBean();
        commentBean.setId_c(commentFlag);
        commentBean.setAgreed(false);
        commentBean.setUserId(UserUtil.getUserId());
        commentBean.setAvatarPath(ModelServiceUtil.getUserAvatar());
        commentBean.setShowName(UserUtil.getNickName());
        commentBean.setCreateTime(TimeUtil.getDate());
        commentBean.setLikeCount(0);
        commentBean.setTheme(theme);

        CommonCommentBean.ContentData contentData = new CommonCommentBean.ContentData();
        contentData.setContentText(content);
        contentData.setYimojiText(replaceText(yimojiText));
        contentData.setYimojiUrl(yimojiUrl);
        commentBean.setContentData(contentData);

        commentBean.setContent(content);
        commentBean.setAuthorId(authorId + "");
        commentBean.setUser(getCommonUser(authorId));
        return commentBean;
    }

    /**
     * Builds a new top-level comment for the current user against productId and objectId.
     * commentFlag goes to id_c. Content is stored both in ContentData and as flat content, with
     * the emoji text cleaned by replaceText.
     */
    public static CommonCommentBean creatCommentBean(String productId,
                                                     String objectId,
                                                     int theme,
                                                     String content,
                                                     String yimojiText,
                                                     String yimojiUrl,
                                                     String commentFlag,
                                                     int authorId,
                                                     CommonCommentBean quoteBean) {
        CommonCommentBean commentBean = new CommonCommentBean();
        commentBean.setId_c(commentFlag);
        commentBean.setIsAgreed(false);
        commentBean.setUserId(UserUtil.getUserId());
        commentBean.setAvatarPath(ModelServiceUtil.getUserAvatar());
        commentBean.setShowName(UserUtil.getNickName());
        commentBean.setCreateTime(TimeUtil.getDate());
        commentBean.setLikeCount(0);


        CommonCommentBean.ContentData contentData = new CommonCommentBean.ContentData();
        contentData.setContentText(content);
        contentData.setYimojiText(replaceText(yimojiText));
        contentData.setYimojiUrl(yimojiUrl);
        commentBean.setContentData(contentData);

        commentBean.setContent(content);
        commentBean.setTheme(theme);
        commentBean.setProductId(productId);
        commentBean.setObjectId(objectId);
        commentBean.setAuthorId(authorId + "");
        commentBean.setUser(getCommonUser(authorId));
        return commentBean;
    }

    /**
     * Strips the label only when the text contains it right after an opening bracket: "[易小鲨:abc]"
     * becomes "[abc]". Once that check passes, every occurrence is removed. Null or empty input is
     * returned as is.
     */
    public static String replaceText(String yimojiText) {
        if (!TextUtils.isEmpty(yimojiText) && yimojiText.contains("[易小鲨:")) {
            return yimojiText.replace("易小鲨:", "");
        }
        return yimojiText;
    }

    /**
     * Returns 0 when no user bean is given.
     */
    public static int getAuthorId(CommonUserBean userBean) {
        if (null != userBean)
            return userBean.getUid();
        return 0;
    }

    /**
     * Picks the input placeholder. A null bean or an empty show name gets the fixed default hint;
     * otherwise the prompt is addressed to that name, so the name "abc" gives "对 abc说:".
     */
    public static String getInputHint(CommonCommentBean commentBean) {
        String inputHint;
        if (null == commentBean) {
            inputHint = "热门评论优先展示";
        } else {
            String userName = commentBean.getShowName();
            if (TextUtils.isEmpty(userName)) {
                inputHint = "热门评论优先展示";
            } else {
                inputHint = "对 " + userName + "说:";
            }
        }
        return inputHint;
    }

    /**
     * Same rule as the overload above, applied to a reply bean.
     */
    public static String getInputHint(CommonCommentReplyBean commentBean) {
        String inputHint;
        if (null == commentBean) {
            inputHint = "热门评论优先展示";
        } else {
            String userName = commentBean.getShowName();
            if (TextUtils.isEmpty(userName)) {
                inputHint = "热门评论优先展示";
            } else {
                inputHint = "对 " + userName + "说:";
            }
        }
        return inputHint;
    }

    /**
     * Returns "" for a null bean or a null or empty id, so callers always get a non-null string.
     */
    public static String getCommentId(CommonCommentBean commentBean) {
        if (null == commentBean)
            return "";
        return EmptyCheckUtil.checkEmpty(commentBean.getId());
    }

    public static String getCommentId(CommonCommentReplyBean commentBean) {
        if (null == commentBean)
            return "";
        return EmptyCheckUtil.checkEmpty(commentBean.getId());
    }

    /**
     * Shows the comment either as text or, when its content maps to an emoji image path, as that
     * image. Visibility is toggled so only one of the two views shows. A null bean leaves the
     * holder untouched, so a recycled row keeps whatever it showed before.
     */
    public static void showOutContent(Context context, RecycleViewHolder holder, CommonCommentBean commentBean) {
        if (null != commentBean) {
            String content = commentBean.getContent();
            // Null content is matched as an empty string, while the text view still receives the
            // original value.
            String matchPath = matchEmojAndGetPath(context, EmptyCheckUtil.checkEmpty(content));
            if (TextUtils.isEmpty(matchPath)) {
                holder.getView(R.id.carmodel_comment_out_text).setVisibility(View.VISIBLE);
                holder.getView(R.id.carmodel_comment_out_image).setVisibility(View.GONE);
                ((TextView) holder.getView(R.id.carmodel_comment_out_text)).setText(content);
            } else {
                holder.getView(R.id.carmodel_comment_out_text).setVisibility(View.GONE);
                holder.getView(R.id.carmodel_comment_out_image).setVisibility(View.VISIBLE);
                ImageLoader3.load(matchPath).into(((ImageView) holder.getView(R.id.carmodel_comment_out_image)));
            }
        }
    }

    /**
     * Shows the inner reply container when the bean has at least one full reply and hides it
     * otherwise. The last reply in the list is the one whose content is matched.
     */
    public static void showInnerContent(Context context, RecycleViewHolder holder, CommonCommentBean commentBean) {
        if (null != commentBean) {
            List<CommonCommentBean.CommentFullReply> replies = commentBean.getCommentFullReplies();
            if (null != replies && replies.size() > 0) {
                holder.getView(R.id.carmodel_comment_inner_content).setVisibility(View.VISIBLE);
                CommonCommentBean.CommentFullReply commentFullReply = replies.get(replies.size() - 1);
                String content = commentFullReply.getContent();
                matchEmojAndGetPath(context, EmptyCheckUtil.checkEmpty(content));
            } else {
                holder.getView(R.id.carmodel_comment_inner_content).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Delegates to YcEmojiMatchingUtil.getMatchPath; showOutContent treats an empty result as no
     * emoji match and falls back to text.
     */
    public static String matchEmojAndGetPath(Context context, String content) {
        return YcEmojiMatchingUtil.getMatchPath(context, content);
    }

    /**
     * Returns the bean's own user when present. Otherwise it builds a fallback from the flat show
     * name, avatar and user id, substituting the default name for an empty show name. Returns null
     * only for a null comment.
     */
    public static CommonUserBean getConvertUserBean(CommonCommentBean commentBean) {
        CommonUserBean userBean = null;
        if (null != commentBean) {
            userBean = commentBean.getUser();
            if (null == userBean) {
                userBean = new CommonUserBean();
                userBean.setShowname(EmptyCheckUtil.checkStringEmpty(commentBean.getShowName(), "未命名"));
                userBean.setAvatarpath(commentBean.getAvatarPath());
                userBean.setUid(commentBean.getUserId());
            }
        }
        return userBean;
    }

    /**
     * Finds the first CommentTitleBean and, only if there is none, the first
     * ComponentCommentEmptyBean. Returns -1 for a null or empty list or no match. For example, [X,
     * Empty, Title] yields 2 because titles are searched first. The position < 0 guard keeps the
     * first hit although each loop runs to the end.
     */
    public static int getCommentTitlePosition(List list) {
        int position = -1;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Object o = list.get(i);
                if (o instanceof CommentTitleBean && position < 0) {
                    position = i;
                }
            }
            if (position < 0) {
                for (int i = 0; i < list.size(); i++) {
                    Object o = list.get(i);
                    if (o instanceof ComponentCommentEmptyBean && position < 0) {
                        position = i;
                    }
                }
            }
            return position;
        } else {
            return position;
        }
    }

    /**
     * Returns the index of the last CommentTitleBean whose title equals the fixed title text,
     * since later matches overwrite position. Returns -1 when there is none.
     */
    public static int getCommentNewTitlePosition(List list) {
        int position = -1;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Object o = list.get(i);
                if (o instanceof CommentTitleBean) {
                    CommentTitleBean commentTitleBean = (CommentTitleBean) o;
                    if ("最新评论".equals(commentTitleBean.title)) {
                        position = i;
                    }
                }
            }
            return position;
        } else {
            return position;
        }
    }

    /**
     * Returns the index of the first ComponentCommentAvatarAndTitleBean as soon as it is found, or
     * -1.
     */
    public static int getCommentDetailTitlePosition(List list) {
        int position = -1;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Object o = list.get(i);
                if (o instanceof ComponentCommentAvatarAndTitleBean) {
                    position = i;
                    return position;
                }
            }
            return position;
        } else {
            return position;
        }
    }

    /**
     * Scrolls so the row found by getCommentTitlePosition sits top pixels below the list's top
     * edge. It does nothing unless the adapter is a MultiRecycleAdapter, a title or empty row
     * exists, and the layout manager is a LinearLayoutManager (GridLayoutManager counts, as a
     * subclass).
     */
    public static void scrollToCommentTitle(RecyclerView recyclerView, final int top) {
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null && adapter instanceof MultiRecycleAdapter) {
                List list = ((MultiRecycleAdapter) adapter).getData();
                int position = getCommentTitlePosition(list);
                if (position != -1) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, top);
                    }
                }
            }
        }
    }

    /**
     * Same as scrollToCommentTitle, but targets the row from getCommentNewTitlePosition.
     */
    public static void scrollToCommentNewTitle(RecyclerView recyclerView, final int top) {
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null && adapter instanceof MultiRecycleAdapter) {
                List list = ((MultiRecycleAdapter) adapter).getData();
                int position = getCommentNewTitlePosition(list);
                if (position != -1) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, top);
                    }
                }
            }
        }
    }

    /**
     * Same as scrollToCommentTitle, but targets the row from getCommentDetailTitlePosition.
     */
    public static void scrollToDetailCommentTitle(RecyclerView recyclerView, final int top) {
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null && adapter instanceof MultiRecycleAdapter) {
                List list = ((MultiRecycleAdapter) adapter).getData();
                int position = getCommentDetailTitlePosition(list);
                if (position != -1) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, top);
                    }
                }
            }
        }
    }

    /**
     * True when the first visible row is a comment title, a comment or the empty placeholder.
     * False for any other row, a non-MultiRecycleAdapter, an empty list or a non-linear layout
     * manager.
     */
    public static boolean getIsInCommentArea(RecyclerView recyclerView) {
        boolean isInCommentArea = false;
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null && adapter instanceof MultiRecycleAdapter) {
                List list = ((MultiRecycleAdapter) adapter).getData();
                if (list != null && list.size() > 0 && layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                    int firstPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when
                    // nothing is laid out, and both bounds are checked before indexing the list.
                    if (firstPosition >= 0 && list.size() > firstPosition) {
                        Object object = list.get(firstPosition);
                        if (null != object && (object instanceof ComponentCommentTitleBean || object instanceof CommonCommentBean || object instanceof ComponentCommentEmptyBean)) {
                            isInCommentArea = true;
                        }
                    }
                }
            }
        }
        return isInCommentArea;
    }

    /**
     * Zero or negative counts show the fixed comment label instead of a number.
     */
    public static String convertCommentNumber(int commentNumber) {
        if (commentNumber <= 0)
            return "评论";
        return String.valueOf(commentNumber);
    }

    /**
     * Zero and negative counts both print as "0".
     */
    public static String convertPraiseNumber(int praiseNumber) {
        if (praiseNumber <= 0)
            return "0";
        return String.valueOf(praiseNumber);
    }

    /**
     * 把列表滚动到顶部
     */
    public static void scrollToDetailCommentTitleTop(RecyclerView recyclerView) {
        // Works with any adapter; only the layout manager type is checked before jumping to
        // position 0 with no offset.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(0, 0);
        }
    }

    /**
     * Builds a brand logo URL by replacing the "_9_" segment of the default URL with the id, so
     * masterId 3 ends in "m_3_100.png". An id of 0 keeps the default URL, and any other id,
     * including a negative one, is inserted as is.
     */
    public static String getMasterLogo(int masterId) {
        String url = "http://image.carlogos.example/car/default/images/logo/masterbrand/png/100/m_9_100.png";
        if (masterId != 0) {
            return url.replace("_9_", "_" + masterId + "_");
        }
        return url;
    }
}
