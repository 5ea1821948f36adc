/*
 * Renders one reply in a comment detail list and turns taps on it into events. The constructor
 * inflates the layout, looks up every child view and registers this view as click listener;
 * initData must run before any click, because onClick reads the stored bean and position. setUi
 * fills the header, time, like state and body, using getSpanText for the quoted text and
 * initUserHeader for the user badges. Clicks write a click type and the position into the bean,
 * then pass it to the CommentObservable singleton. A like click also updates the bean's count and
 * the icon locally.
 */
package com.ralvadex.libcommon.commentsystem.view;

import carmodel.presenter.ImageLoader3;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.component.R;
import com.ralvadex.emoji.attention.AttentionShowBean;
import com.ralvadex.emoji.attention.AttentionUtil;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentReplyBean;
import com.ralvadex.libcommon.commentsystem.been.CommonUserBean;
import com.ralvadex.libcommon.commentsystem.mostlinelimit.NoLineClickSpan;
import com.ralvadex.libcommon.commentsystem.mostlinelimit.TextMostLineUtil;
import com.ralvadex.libcommon.commentsystem.observer.CommentObservable;
import com.ralvadex.libcommon.commentsystem.util.AnimationControllerUtil;
import com.ralvadex.libcommon.commentsystem.util.ClickableMovementMethod;
import com.ralvadex.libcommon.commentsystem.util.ClickableSpanUtil;
import com.ralvadex.libcommon.commentsystem.util.CommentUtil;
import com.ralvadex.libcommon.commentsystem.util.EmptyCheckUtil;
import com.ralvadex.libcommon.commentsystem.util.EventorUtils;
import com.ralvadex.libcommon.commentsystem.util.ModelServiceUtil;
import com.ralvadex.libcommon.commentsystem.util.PhotoPathUtil;
import com.ralvadex.libcommon.commentsystem.util.TimeUtil;

public class CommentDetailItemView extends LinearLayout implements View.OnClickListener {

    /**
     * Context given to the constructor; it is reused for resources and cast to Activity when
     * opening a profile.
     */
    private Context mContext;
    /**
     * 公共
     */
    private TextView time;
    private ImageView userAvatar;
    private TextView userNickName;
    private ImageView userAuthenticationVipIcon;
    private TextView userDriverAuthenticateLogo;
    private TextView userWriterAuthenticateIcon;
    private TextView likeText;
    private LinearLayout praiseContent;
    private ImageView praiseIcon;
    private ImageView mReplyIv;
    private TextView tvContentTop;
    private TextView tvContentBotttom;
    private ImageView ivGif;
    /**
     * 填充数据
     */
    private CommonCommentReplyBean commonCommentBean;
    /**
     * Like state copied from the bean in setUi; onClick reads this copy, and a like click updates
     * the bean but not this field.
     */
    private boolean isAgreed;
    /**
     * List position from initData, written back into the bean before each event is posted.
     */
    private int position;
    private boolean mFlag;
    /**
     * Theme read from the bean; the value 1 selects the alternate colours and drawables in
     * setStyle, initUserHeader and getSpanText.
     */
    private int theme;
    /**
     * Root returned by View.inflate; since the layout is attached to this view, it is this view
     * itself.
     */
    private View view;

    public CommentDetailItemView(Context context) {
        this(context, null);
    }

    public CommentDetailItemView(Context context, @Nullable AttributeSet attrs) {
        // Passes -1 as defStyleAttr, so all three constructors run through the same chain and end
        // in initView.
        this(context, attrs, -1);
    }

    public CommentDetailItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFlag = false;
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflates into this LinearLayout, so the lookups below search this view's own children.
        view = View.inflate(mContext, R.layout.component_detail_item_comment_view, this);
        time = (TextView) view.findViewById(R.id.carmodel_user_publish_time);
        userAvatar = (ImageView) view.findViewById(R.id.carmodel_user_avatar);
        userNickName = (TextView) view.findViewById(R.id.carmodel_user_nick_name);
        userAuthenticationVipIcon = (ImageView) view.findViewById(R.id.carmodel_user_authentication_vip_icon);
        userDriverAuthenticateLogo = (TextView) view.findViewById(R.id.carmodel_user_driver_authenticate_logo);
        userWriterAuthenticateIcon = (TextView) view.findViewById(R.id.carmodel_user_writer_authenticate_icon);
        likeText = (TextView) view.findViewById(R.id.carmodel__comment_praise_text);
        praiseContent = (LinearLayout) view.findViewById(R.id.comment_praise_content);
        praiseIcon = (ImageView) view.findViewById(R.id.carmodel__comment_praise_icon);
        mReplyIv = (ImageView) view.findViewById(R.id.comment_reply_iv);
        tvContentTop = (TextView) view.findViewById(R.id.carmodel_comment_out_text_top);
        tvContentBotttom = (TextView) view.findViewById(R.id.carmodel_comment_out_text_bottom);
        ivGif = (ImageView) view.findViewById(R.id.carmodel_comment_out_image);

        // This view is the single listener for seven children, and onClick tells them apart by
        // view id.
        praiseContent.setOnClickListener(this);
        tvContentTop.setOnClickListener(this);
        tvContentBotttom.setOnClickListener(this);
        ivGif.setOnClickListener(this);
        mReplyIv.setOnClickListener(this);
        userAvatar.setOnClickListener(this);
        userNickName.setOnClickListener(this);
    }

    /**
     * Rebinds this view to a new bean and position and redraws everything from it.
     */
    public void initData(CommonCommentReplyBean commonCommentBean, int position) {
        this.commonCommentBean = commonCommentBean;
        this.position = position;
        setUi();
    }

    private void setUi() {
        // Everything below depends on the bean, so a null bean fails here.
        CommonUserBean user = commonCommentBean.getUser();
        String avatarPath = commonCommentBean.getAvatarPath();
        String showName = commonCommentBean.getShowName();
        // setStyle changes colours only when the theme is 1 and restores nothing for other themes,
        // while some theme-dependent drawables are reset later in this method.
        theme = commonCommentBean.getTheme();
        setStyle(theme);
        //时间
        String createTime = commonCommentBean.getCreateTime();
        if (TextUtils.isEmpty(createTime)) {
            time.setVisibility(GONE);
        } else {
            time.setVisibility(VISIBLE);
            time.setText(TimeUtil.getCommitTimeTextContent(createTime));
        }
        //楼主相关
        String authorId = commonCommentBean.getAuthorId();
        // The numeric user id becomes a string so it can be compared with the author id; an id of
        // 5 becomes "5" and matches an author id of "5".
        String userId = commonCommentBean.getUserId() + "";
        initUserHeader(user, (!TextUtils.isEmpty(authorId) && !TextUtils.isEmpty(userId) && authorId.equals(userId)), avatarPath, showName, commonCommentBean.getUserId(), mContext);

        //点赞
        likeText.setText(CommentUtil.convertPraiseNumber(commonCommentBean.getLikeCount()));
        //点赞和点踩
        isAgreed = commonCommentBean.isAgreed();
        // A liked item gets a disabled like button, so later taps on it do not reach onClick.
        if (isAgreed) {
            praiseContent.setEnabled(false);
            praiseIcon.setImageResource(R.drawable.component_common_praise_pressed);
        } else {
            if (1 == theme) {
                praiseIcon.setImageResource(R.drawable.component_comment_ico_praise_white);
            } else {
                praiseIcon.setImageResource(R.drawable.component_common_praise_unpress);
            }
            praiseContent.setEnabled(true);
        }
        // The body type starts as 1 (text only) and becomes 2 (image plus text) only when the
        // content data has non-empty category text; a null contentData keeps type 1 with empty
        // text and url.
        int type = 1;
        /**
         * 评论内容类型
         *  - 词条文案存在：2（GIF图）
         *  - 词条文案不存在：1（普通文字）
         */
        String imageUrl = "";
        String draronoText = "";
        CommonCommentBean.ContentData contentData = commonCommentBean.getContentData();
        if (contentData != null) {
            String categoryText = contentData.getYimojiText();
            imageUrl = contentData.getYimojiUrl();
            draronoText = contentData.getContentText();

            if (!TextUtils.isEmpty(categoryText)) {
                type = 2;
            }
        }
        String replyText = "";
        // Stays 0 when the quote has no user id; the value is then passed to ClickableSpanUtil
        // unchanged.
        int replyUid = 0;
        String replyShowName = "";
        //被回复
        boolean isW = false;
        CommonCommentBean.Quote quote = commonCommentBean.getQuote();
        if (quote != null) {
            replyText = quote.getContent();
            replyShowName = quote.getShowName();
            String uid = quote.getUserId();
            if (!TextUtils.isEmpty(uid)) {
                replyUid = Integer.parseInt(uid);
            }
            //被回复是楼主
            String authorId1 = commonCommentBean.getAuthorId();
            // Marks whether the quoted user is the author. getSpanText then adds extra spaces and
            // a badge image after that user's name.
            isW = (!TextUtils.isEmpty(authorId1) && !TextUtils.isEmpty(uid) && authorId1.equals(uid));
        }

        // In type 1 the top view shows either the quote string or the plain text, and the image
        // and bottom views are hidden.
        if (1 == type) {
            //数据
            tvContentTop.setVisibility(VISIBLE);
            // ClickableMovementMethod is set before the spans are added, so the click spans in the
            // text can respond.
            tvContentTop.setMovementMethod(ClickableMovementMethod.getInstance());
            if (!TextUtils.isEmpty(replyText)) {
                tvContentTop.setText(getSpanText(draronoText, replyShowName, replyText, replyUid, isW));
            } else {
                // Without a quote, the top view shows the text as processed by AttentionUtil;
                // getShowText is called twice on the same input, once for the string and once for
                // the full result.
                TextMostLineUtil.setNormalText(AttentionUtil.getShowText(draronoText).showText, tvContentTop, AttentionUtil.getShowText(draronoText));
            }
            ivGif.setVisibility(GONE);
            tvContentBotttom.setVisibility(GONE);
        } else if (2 == type) {
            //内容
            ivGif.setVisibility(VISIBLE);
            // In type 2 the bottom view is shown only when there is quoted text; the top view
            // shows the comment text, and the image loads from the content url.
            if (!TextUtils.isEmpty(replyText)) {
                tvContentBotttom.setMovementMethod(ClickableMovementMethod.getInstance());
                tvContentBotttom.setVisibility(VISIBLE);
            } else {
                tvContentBotttom.setVisibility(GONE);
            }
            if (TextUtils.isEmpty(draronoText)) {
                tvContentTop.setVisibility(GONE);
            } else {
                tvContentTop.setVisibility(VISIBLE);
                TextMostLineUtil.setNormalText(AttentionUtil.getShowText(draronoText).showText, tvContentTop, AttentionUtil.getShowText(draronoText));
            }
            ImageLoader3.load(imageUrl).into(ivGif);
            // The quote string is built with an empty prefix, so its span offsets start at 0 + 2;
            // it is set even when the bottom view is hidden.
            tvContentBotttom.setText(getSpanText("", replyShowName, replyText, replyUid, isW));
        }
        // Long-click handling is set on both text views, whether or not they are visible.
        CommentUtil.onLongClick(getContext(), tvContentTop, commonCommentBean, position, theme);
        CommentUtil.onLongClick(getContext(), tvContentBotttom, commonCommentBean, position, theme);
    }

    /**
     * Builds the quote string in the form "content//name:reply" and adds three kinds of spans:
     * mention clicks, a click on the quoted user's name, and an author badge.
     */
    private SpannableString getSpanText(String content, String showName, String replyText, int uid, boolean isW) {
        //被回复内容表情处理
        if (!TextUtils.isEmpty(replyText)) {
            // The quoted reply text goes through CommentUtil.replaceText before it is appended;
            // empty text is skipped.
            replyText = CommentUtil.replaceText(replyText);
        }
        String content1;
        if (isW) {
            // The author form puts three spaces before the colon; the first space is later covered
            // by the badge ImageSpan.
            content1 = content + "//" + showName + "   :" + replyText;
        } else {
            content1 = content + "//" + showName + ":" + replyText;
        }
        // The offset of the quoted name comes from the processed form of content alone. This
        // assumes AttentionUtil changes the content prefix of content1 in the same way.
        String showText = AttentionUtil.getShowText(content).showText;
        AttentionShowBean showBean = AttentionUtil.getShowText(content1);
        String replaceText = showBean.showText;
        SpannableString string2 = new SpannableString(replaceText);
        // Each mention range that AttentionUtil found in the whole string gets a click span
        // carrying that mention's uId.
        for (AttentionShowBean.PointAndId point : showBean.pointAndIds) {
            int start = point.start;
            int end = point.end;
            NoLineClickSpan span2 = new NoLineClickSpan("1", point.uId);
            string2.setSpan(span2, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //被回复者点击
        string2.setSpan(new ClickableSpanUtil(mContext, uid), showText.length() + 2, showText.length() + showName.length() + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        //楼主
        if (isW) {
            // Both branches differ only in the drawable chosen by theme.
            int authId;
            if (1 == theme) {
                authId = R.drawable.component_pinglun_hbq_author;
                Drawable drawable = mContext.getResources().getDrawable(authId);
                // The badge is drawn at a fixed size of 100 by 50 pixels, whatever the text size.
                drawable.setBounds(0, 0, 100, 50);
                ImageSpan span = new ImageSpan(drawable);
                // The span covers one character, right after the name. For "hi//Tom   :ok" that is
                // index 7, the first of the three spaces.
                string2.setSpan(span, showText.length() + showName.length() + 2, showText.length() + showName.length() + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                authId = R.drawable.component_pinglun_bq_author;
                Drawable drawable = mContext.getResources().getDrawable(authId);
                drawable.setBounds(0, 0, 100, 50);
                ImageSpan span = new ImageSpan(drawable);
                string2.setSpan(span, showText.length() + showName.length() + 2, showText.length() + showName.length() + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }

        return string2;
    }


    /**
     * isHBL is true when the commenter is the author. Every branch sets the visibility of the
     * three badge views, so a reused view keeps no badges from an earlier bind.
     */
    private void initUserHeader(CommonUserBean user, boolean isHBL, String avatarPath, String showName, int userId, Context context) {
        // Without a user object, the bean's own name and avatar path are shown, a fixed
        // placeholder replaces an empty name, and the avatar and name are disabled so taps do not
        // open a profile.
        if (user == null) {
            if (!TextUtils.isEmpty(showName)) {
                userNickName.setText(showName);
            } else {
                userNickName.setText("未获取到用户信息");
            }
            userAuthenticationVipIcon.setVisibility(View.GONE);
            userWriterAuthenticateIcon.setVisibility(View.GONE);
            userDriverAuthenticateLogo.setVisibility(View.GONE);
            ImageLoader3.load(avatarPath).asCircle(true).into(userAvatar);
            userAvatar.setEnabled(false);
            userNickName.setEnabled(false);
            return;
        }
        // The avatar path is resized by PhotoPathUtil to the 120 size before it is loaded as a
        // circle.
        ImageLoader3.load(PhotoPathUtil.replaceAvatarPath(user.getAvatarpath(), PhotoPathUtil.AVATAR_SIZE_120)).asCircle(true).into(userAvatar);
        userNickName.setText(EmptyCheckUtil.checkEmpty(user.getShowname()));
        CommonUserBean.Roles roles = user.getRoles();
        // A user without roles shows no badges but stays tappable.
        if (roles == null) {
            userAuthenticationVipIcon.setVisibility(View.GONE);
            userWriterAuthenticateIcon.setVisibility(View.GONE);
            userDriverAuthenticateLogo.setVisibility(View.GONE);
            userNickName.setEnabled(true);
            userAvatar.setEnabled(true);
            return;
        }
        //官方认证或大V认证
        if ((roles.getOrganization() != null && roles.getOrganization().getState() == 1) || (roles.getYicheaccount() != null && roles.getYicheaccount().getState() == 1)) {
            userAuthenticationVipIcon.setVisibility(View.VISIBLE);
            if (roles.getOrganization() != null && roles.getOrganization().getState() == 1) {
                userAuthenticationVipIcon.setImageResource(R.drawable.component_user_blue_vip_icon);
            } else {
                userAuthenticationVipIcon.setImageResource(R.drawable.component_user_yellow_vip_icon);
            }
        } else {
            userAuthenticationVipIcon.setVisibility(View.GONE);
        }
        //车主标识
        if (roles.getCaridentification() != null && roles.getCaridentification().getState() == 1) {
            if (roles.getCaridentification().getDefaultcar() != null) {
                userDriverAuthenticateLogo.setVisibility(View.VISIBLE);
                if (1 == theme) {
                    userDriverAuthenticateLogo.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.component_shape_c_33646464_round_100));
                    userDriverAuthenticateLogo.setTextColor(mContext.getResources().getColor(R.color.component_c_ffffff));
                } else {
                    userDriverAuthenticateLogo.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.component_shape_c_1aff4b3b_round_100));
                    userDriverAuthenticateLogo.setTextColor(mContext.getResources().getColor(R.color.component_c_FF4B3B));
                }
            } else {
                userDriverAuthenticateLogo.setVisibility(View.GONE);
            }
        } else {
            userDriverAuthenticateLogo.setVisibility(View.GONE);
        }
        //楼主标识
        if (isHBL) {
            if (1 == theme) {
                userWriterAuthenticateIcon.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.component_shape_c_33646464_round_100));
                userWriterAuthenticateIcon.setTextColor(mContext.getResources().getColor(R.color.component_c_ffffff));
            } else {
                userWriterAuthenticateIcon.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.component_shape_c_1a3377ff_round_100));
                userWriterAuthenticateIcon.setTextColor(mContext.getResources().getColor(R.color.component_c_3377FF));
            }
            userWriterAuthenticateIcon.setVisibility(View.VISIBLE);
        } else {
            userWriterAuthenticateIcon.setVisibility(View.GONE);
        }
        userNickName.setEnabled(true);
        userAvatar.setEnabled(true);
    }

    /**
     * Only style 1 changes anything; any other value leaves the colours already on the views.
     */
    public void setStyle(int style) {
        if (1 == style) {
            userNickName.setTextColor(ContextCompat.getColor(mContext, R.color.component_c_646464));
            time.setTextColor(ContextCompat.getColor(mContext, R.color.component_c_646464));
            likeText.setTextColor(ContextCompat.getColor(mContext, R.color.component_c_ffffff));
            mReplyIv.setImageResource(R.drawable.component_card_footer_pinglun);
            userWriterAuthenticateIcon.setBackgroundResource(R.drawable.component_shape_c_cc646464_round_100);
            userWriterAuthenticateIcon.setTextColor(ContextCompat.getColor(mContext, R.color.component_c_ccffffff));
            tvContentTop.setTextColor(ContextCompat.getColor(mContext, R.color.component_c_cccccc));
            tvContentBotttom.setTextColor(ContextCompat.getColor(mContext, R.color.component_c_cccccc));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The event report and the animation run before the uuid check, so they happen even when
        // no like event is posted.
        if (id == R.id.comment_praise_content) {//赞
            EventorUtils.pointClickCtitle("dianzan");
            AnimationControllerUtil.showPraiseUpAnimation(mContext, praiseIcon);
            if (!TextUtils.isEmpty(commonCommentBean.getUuid())) {
                // The like is counted once: the bean's flag and count are increased, for example 9
                // to 10, the button is disabled, and the label is redrawn from the new count.
                if (!isAgreed) {
                    commonCommentBean.setAgreed(true);
                    //顺便更新UI
                    int like = commonCommentBean.getLikeCount() + 1;
                    commonCommentBean.setLikeCount(like);
                    praiseContent.setEnabled(false);
                    praiseIcon.setImageResource(R.drawable.component_common_praise_pressed);
                    likeText.setText(CommentUtil.convertPraiseNumber(commonCommentBean.getLikeCount()));
                }
                // The bean is posted whenever it has a uuid, including when it was already liked.
                commonCommentBean.setClickType("COMMENT_PRAISE_DETAIL");
                commonCommentBean.setPostion(position);
                CommentObservable.getInstance().addData(commonCommentBean);
            }
        } else if (id == R.id.carmodel_comment_out_text_top) {//内容（文字）
            // A tap counts as a reply request only when the text view reports no selection, with
            // both ends at -1; otherwise nothing is posted.
            if (tvContentTop.getSelectionStart() == -1 && tvContentTop.getSelectionEnd() == -1) {
                //回复内容统计点
                EventorUtils.pointClickCtitleAndCrgn("huifuneirong", "pinglun");
                //单条评论点
                EventorUtils.pointClickCtitle("dantiaopinglun");
                commonCommentBean.setPostion(position);
                commonCommentBean.setClickType("COMMENT_CONTENT_DETAIL_REPLY");
                CommentObservable.getInstance().addData(commonCommentBean);
            }
        } else if (id == R.id.carmodel_comment_out_text_bottom) {//内容（图+文）
            if (tvContentBotttom.getSelectionStart() == -1 && tvContentBotttom.getSelectionEnd() == -1) {
                //回复内容统计点
                EventorUtils.pointClickCtitleAndCrgn("huifuneirong", "pinglun");
                //单条评论点
                EventorUtils.pointClickCtitle("dantiaopinglun");
                commonCommentBean.setPostion(position);
                commonCommentBean.setClickType("COMMENT_CONTENT_DETAIL_REPLY");
                CommentObservable.getInstance().addData(commonCommentBean);
            }
        } else if (id == R.id.carmodel_comment_out_image) {//内容（图）
            //回复内容统计点
            EventorUtils.pointClickCtitleAndCrgn("huifuneirong", "pinglun");
            //单条评论点
            EventorUtils.pointClickCtitle("dantiaopinglun");
            commonCommentBean.setPostion(position);
            commonCommentBean.setClickType("COMMENT_CONTENT_DETAIL_REPLY");
            CommentObservable.getInstance().addData(commonCommentBean);
        } else if (id == R.id.comment_reply_iv) {//弹出弹框
            commonCommentBean.setClickType("COMMENT_MORE_DETAIL");
            commonCommentBean.setPostion(position);
            CommentObservable.getInstance().addData(commonCommentBean);
        } else if (id == R.id.carmodel_user_avatar || id
                == R.id.carmodel_user_nick_name) {//头像昵称
            EventorUtils.pointClickCtitle("yonghutouxiangnicheng");
            CommonUserBean user = commonCommentBean.getUser();
            // A user uid of 0 or less falls back to the bean's user id. Both paths cast the
            // context to Activity, so this view must be created with an Activity context.
            if (user.getUid() <= 0) {
                ModelServiceUtil.openPersonalHomepageActivity(((Activity) mContext), 1, commonCommentBean.getUserId());
            } else {
                ModelServiceUtil.openPersonalHomepageActivity((Activity) mContext, 1, user.getUid());
            }
        }
    }
}
