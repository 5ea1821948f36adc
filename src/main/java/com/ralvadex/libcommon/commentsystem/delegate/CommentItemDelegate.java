/*
 * Binds a comment item of state type 1 into an inflated comment layout. The rows show: the text or
 * emoji image, the user header, the publish time, the like count and like button, and a preview of
 * up to two replies with a reply total. Clicks on the like button and on the content set a click
 * type and the row position on the bean, then post the bean to the shared CommentObservable. A tap
 * on the reply preview opens CommentDetailActivity instead. A from value of 2 marks the detail
 * screen: it switches click types to their _DETAIL forms and hides the reply preview.
 */
package com.ralvadex.libcommon.commentsystem.delegate;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.ralvadex.component.R;
import com.ralvadex.libcommon.commentsystem.activity.CommentDetailActivity;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.commentsystem.been.CommonUserBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.commentsystem.observer.CommentObservable;
import com.ralvadex.libcommon.commentsystem.util.AnimationControllerUtil;
import com.ralvadex.libcommon.commentsystem.util.CommentUtil;
import com.ralvadex.libcommon.commentsystem.util.EventorUtils;
import com.ralvadex.libcommon.commentsystem.util.HeaderConvertUtil;
import com.ralvadex.libcommon.commentsystem.util.TimeUtil;
import com.ralvadex.libcommon.tools.ListUtils;

import java.util.List;

public class CommentItemDelegate implements IRecycleItemView<IBaseBean> {

    Context mContext;

    public CommentItemDelegate(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        // The row is supplied as a layout, which is why getItemView returns null.
        return R.layout.component_item_comment_view;
    }

    @Override
    public View getItemView() {
        return null;
    }

    @Override
    public boolean isForViewType(IBaseBean item, int position) {
        int itemType = item.getStateType();
        // State type 1 is also claimed by CommentItemDelegateNew, so only one of the two is
        // expected to be registered in a given list.
        if (itemType == 1) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(RecycleViewHolder holder, IBaseBean item, final int position) {
        if (item == null || !(item instanceof CommonCommentBean)) {
            return;
        }

        final CommonCommentBean commonCommentBean = (CommonCommentBean) item;

        final CommonUserBean user = commonCommentBean.getUser();

        final List<CommonCommentBean.Replies> replies = commonCommentBean.getReplies();

        final int replyCount = commonCommentBean.getReplyCount();

        final CommonCommentBean.ContentData contentData = commonCommentBean.getContentData();

        View contentLayout = holder.getView(R.id.carmodel_comment_out_content);
        TextView textView = (TextView) holder.getView(R.id.carmodel_comment_out_text);
        ImageView imageView = (ImageView) holder.getView(R.id.carmodel_comment_out_image);
        // With no contentData, the whole content block is hidden. Otherwise the text and the emoji
        // image are each shown only when their string is non-empty, so a comment can show text, an
        // image, or both.
        if (contentData != null) {
            contentLayout.setVisibility(View.VISIBLE);
            String content = contentData.getContentText();
            String imageUrl = contentData.getYimojiUrl();
            if (!TextUtils.isEmpty(content)) {
                //设置文字内容
                textView.setText(content);
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(imageUrl)) {
                //设置图片
                imageView.setVisibility(View.VISIBLE);
                ImageLoader3.load(imageUrl).into(imageView);
            } else {
                imageView.setVisibility(View.GONE);
            }
        } else {
            contentLayout.setVisibility(View.GONE);
        }
        //填充头像信息
        HeaderConvertUtil.initUserHeader(holder, user, mContext);
        TextView timeText = (TextView) holder.getView(R.id.carmodel_user_publish_time);
        String time = commonCommentBean.getCreateTime();
        // An empty create time hides the time view. Otherwise TimeUtil turns the raw string into
        // the displayed text.
        if (TextUtils.isEmpty(time)) {
            timeText.setVisibility(View.GONE);
        } else {
            timeText.setVisibility(View.VISIBLE);
            timeText.setText(TimeUtil.getCommitTimeTextContent(time));
        }
        LinearLayout contentLayoutInner = (LinearLayout) holder.getView(R.id.carmodel_comment_inner_content);
        TextView reply1 = (TextView) holder.getView(R.id.comment_reply_first);
        TextView reply2 = (TextView) holder.getView(R.id.comment_reply_sencod);
        TextView replyMore = (TextView) holder.getView(R.id.comment_reply_more);

        TextView tvPraiser = (TextView) holder.getView(R.id.carmodel__comment_praise_text);

        // CommentUtil formats the like count before it is shown.
        tvPraiser.setText(CommentUtil.convertPraiseNumber(commonCommentBean.getLikeCount()));

        final ImageView praiseIcon = (ImageView) holder.getView(R.id.carmodel__comment_praise_icon);

        boolean isAgreed = commonCommentBean.isIsAgreed();
        LinearLayout commentPraiseLayout = (LinearLayout) holder.getView(R.id.comment_praise_content);
        // When the comment is already liked, the pressed icon is shown and the click listener is
        // cleared. The clear matters because holders are reused: without it, a listener left by an
        // earlier not-liked binding would still fire.
        if(isAgreed){
            commentPraiseLayout.setOnClickListener(null);
            praiseIcon.setImageResource(R.drawable.component_common_praise_pressed);
        }else {
            praiseIcon.setImageResource(R.drawable.component_common_praise_unpress);

            commentPraiseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click logs an event and plays the praise animation. It swaps no icon
                    // itself. The bean is posted to observers only when it has a non-empty uuid.
                    EventorUtils.pointClickCtitle("dianzan");

                    AnimationControllerUtil.showPraiseUpAnimation(mContext, praiseIcon);

                    if(!TextUtils.isEmpty(commonCommentBean.getUuid())) {
                        // A from value of 2 means the row sits on the detail screen, so the
                        // _DETAIL click type is used there.
                        if(2 != commonCommentBean.getFrom()) {
                            commonCommentBean.setClickType("COMMENT_PRAISE");
                        }else{
                            commonCommentBean.setClickType("COMMENT_PRAISE_DETAIL");
                        }
                        // The row position is stored on the bean so that observers can tell which
                        // row was tapped.
                        commonCommentBean.setPostion(position);
                        CommentObservable.getInstance().addData(commonCommentBean);
                    }
                }
            });
        }

        // A tap on the content posts COMMENT_CONTENT, or COMMENT_CONTENT_DETAIL when from is 2.
        // Unlike the like click, this path does not check for a uuid.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonCommentBean.setPostion(position);

                if(2 != commonCommentBean.getFrom()){
                    commonCommentBean.setClickType("COMMENT_CONTENT");
                }else{
                    commonCommentBean.setClickType("COMMENT_CONTENT_DETAIL");
                }

                CommentObservable.getInstance().addData(commonCommentBean);
            }
        });

        // A tap on the reply preview opens the detail screen. The comment's own id travels as the
        // "topId" extra, alongside the product, object, author and title.
        contentLayoutInner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommentDetailActivity.class);
                intent.putExtra("productId", commonCommentBean.getProductId());
                intent.putExtra("objectId", commonCommentBean.getObjectId());
                intent.putExtra("topId", commonCommentBean.getId());
                intent.putExtra("authorId", commonCommentBean.getAuthorId());
                intent.putExtra("title", commonCommentBean.getTitle());
                mContext.startActivity(intent);
            }
        });

        View viewDis = holder.getView(R.id.view_dis);

        // 来源为2（详情）时不显示回复区
        if(2 != commonCommentBean.getFrom()){

            // Off the detail screen, the divider view is hidden and the reply preview is decided
            // from the reply list.
            viewDis.setVisibility(View.GONE);

            // The preview appears only for one or two replies. A null or empty list hides it, and
            // so does a list of more than two. For example, with three replies the preview is
            // hidden and only the reply-total line is shown.
            if (ListUtils.isEmpty(replies) || replies.size() > 2) {
                contentLayoutInner.setVisibility(View.GONE);
            } else {
                contentLayoutInner.setVisibility(View.VISIBLE);
                reply1.setVisibility(View.VISIBLE);

                // One reply fills the first line and hides the second. Two replies fill both
                // lines.
                if (replies.size() == 1) {
                    setSpanText(reply1, replies.get(0), commonCommentBean.getAuthorId());
                    reply2.setVisibility(View.GONE);
                } else if (replies.size() == 2) {
                    setSpanText(reply1, replies.get(0), commonCommentBean.getAuthorId());
                    setSpanText(reply2, replies.get(1), commonCommentBean.getAuthorId());
                    reply2.setVisibility(View.VISIBLE);
                }
            }
            // The total line shows only above two replies. For example, a replyCount of 5 gives
            // "共5条回复>".
            if (replyCount > 2) {//回复数
                replyMore.setText("共" + replyCount + "条回复" + ">");
                replyMore.setVisibility(View.VISIBLE);
            } else {
                replyMore.setVisibility(View.GONE);
            }
        }else{
            // On the detail screen, the divider is shown and the reply preview is always hidden.
            viewDis.setVisibility(View.VISIBLE);
            contentLayoutInner.setVisibility(View.GONE);
        }

    }

    /**
     * Builds one reply line as "name:content", or "name   :content" when the replier is the
     * comment author. When the reply has a quote, "//quoteName:quoteContent" is appended with the
     * same spacing rule. Both names are then coloured, and an author badge is placed inside the
     * spaces. For example, with name "Al", content "hi", an author replier and a non-author quote
     * by "Bo", the text is "Al   :hi//Bo:x".
     */
    public void setSpanText(TextView textView, CommonCommentBean.Replies replies, String acthorId) {

        // isAuthorSelf and isRightActhor are set together. The span code below reads only
        // isAuthorSelf.
        boolean isAuthorSelf = false;

        //获取名字
        String showName = replies.getShowName();

        //获取内容
        String content = replies.getContent();

        String userId = replies.getUserId();

        CommonCommentBean.Quote quote = replies.getQuote();

        //构建spanString
        String item = "";

        boolean isRightActhor = false;

        //判断是否是作者本人
        if (!TextUtils.isEmpty(acthorId) && !TextUtils.isEmpty(userId)) {
            if (acthorId.equals(userId)) {
                isRightActhor = true;
            }
        }

        // The three spaces before the colon give room for the badge image span set further down.
        if(isRightActhor){
            item = showName + "   :" + content;
            isAuthorSelf = true;
        }else{
            item = showName + ":" + content;
        }

        String quoteUserName = "";

        boolean IsAuthor = false;

        //判断引用是否是作者本人
        if (!TextUtils.isEmpty(acthorId)) {
            // The author test for the quote compares acthorId with quote.getUserId(), as the
            // comment itself is tested by userId.
            if(quote != null && !TextUtils.isEmpty(quote.getUserId()) && acthorId.equals(quote.getUserId())) {
                IsAuthor = true;
            }
        }

        //判断是否有引用
        if (quote != null) {

            quoteUserName = quote.getShowName();
            String quoteContent = quote.getContent();
            String quoteUserId = quote.getUserId();
            //判断是否是作者本人
            if (IsAuthor) {
                // A quoted author gets the same three-space gap after the quoted name as the
                // replier does.
                item = item + "//" + quoteUserName + "   :" + quoteContent;
            } else {
                item = item + "//" + quoteUserName + ":" + quoteContent;
            }
        }

        SpannableStringBuilder spannableString = new SpannableStringBuilder(item);

        // Colours the first showName.length() characters, which is exactly the replier's name at
        // the start of the text.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BMapManager.getContext(), R.color.component_c_3377FF)), 0, showName.length(), 18);

        if (isAuthorSelf) {

            Drawable drawable = mContext.getResources().getDrawable(R.drawable.component_pinglun_bq_author);
            // The badge is given fixed bounds of 100 by 50 pixels.
            drawable.setBounds(0, 0, 100, 50);

            ImageSpan imageSpan = new ImageSpan(drawable);

            // The badge replaces one character, the middle of the three spaces. For the name "Al",
            // that is index 3 in "Al   :hi".
            spannableString.setSpan(imageSpan, showName.length() + 1, showName.length() + 2, 18);
        }

        //如果有引用
        if (quote != null) {
            // 偏移量对应拼接字符串中引用人名字的位置
            //如果评论是作者评论
            if (isAuthorSelf) {
                // In "Al   :hi//Bo:x" the quoted name starts at 2 + 2 + 6 = 10 and ends at 12.
                // Without the author gap, "Al:hi//Bo" would start it at 2 + 2 + 3 = 7.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BMapManager.getContext(), R.color.component_c_3377FF)), showName.length() + content.length() + 6, showName.length() + content.length() + quoteUserName.length() + 6, 18);
            } else {
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BMapManager.getContext(), R.color.component_c_3377FF)), showName.length() + content.length() + 3, showName.length() + content.length() + quoteUserName.length() + 3, 18);
            }

            //如果有引用，引用人为作者
            if(IsAuthor){
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.component_pinglun_bq_author);
                drawable.setBounds(0, 0, 100, 50);
                ImageSpan quoteImageSpan = new ImageSpan(drawable);
                // The offset follows the comment prefix: 4 characters for "   :" (or 1 for ":")
                // plus 2 for "//", then the quoted name.
                int index = showName.length() + content.length() + quoteUserName.length() + (isAuthorSelf ? 6 : 3);
                // For "Al   :hi//Bo   :x", index is 2 + 2 + 2 + 6 = 12, which is the first space
                // after "Bo". The badge covers that single character.
                spannableString.setSpan(quoteImageSpan, index, index + 1, 18);
            }
        }

        textView.setText(spannableString);
    }
}
