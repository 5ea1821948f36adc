/*
 * Binds one comment record to a list-row layout and turns taps on it into events. After
 * construction, a caller passes a CommonCommentBean and its row position to initData. setUi then
 * reads the bean and fills the comment text or image, the author header, the time, the like count
 * and up to two reply previews. Click handling changes the same bean, sets its click type and
 * position, and sends it to CommentObservable so outside listeners can act on it. The reply area
 * instead opens a detail screen, either an Activity or a dialog fragment depending on the isDialog
 * flag.
 */
package com.ralvadex.libcommon.commentsystem.view;

import carmodel.presenter.ImageLoader3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.component.R;
import com.ralvadex.emoji.attention.AttentionShowBean;
import com.ralvadex.emoji.attention.AttentionUtil;
import com.ralvadex.libcommon.commentsystem.activity.CommentDetailActivity;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.commentsystem.been.CommonUserBean;
import com.ralvadex.libcommon.commentsystem.comment.fragment.CommentDetailDialogFragment;
import com.ralvadex.libcommon.commentsystem.mostlinelimit.NoLineClickSpan;
import com.ralvadex.libcommon.commentsystem.mostlinelimit.TextMostLineUtil;
import com.ralvadex.libcommon.commentsystem.observer.CommentObservable;
import com.ralvadex.libcommon.commentsystem.util.AnimationControllerUtil;
import com.ralvadex.libcommon.commentsystem.util.ClickableMovementMethod;
import com.ralvadex.libcommon.commentsystem.util.CommentUtil;
import com.ralvadex.libcommon.commentsystem.util.EmptyCheckUtil;
import com.ralvadex.libcommon.commentsystem.util.EventorUtils;
import com.ralvadex.libcommon.commentsystem.util.ModelServiceUtil;
import com.ralvadex.libcommon.commentsystem.util.PhotoPathUtil;
import com.ralvadex.libcommon.commentsystem.util.TimeUtil;
import com.ralvadex.libcommon.tools.ListUtils;

import java.util.List;

public class CommentItemView extends LinearLayout implements View.OnClickListener {
    /**
     * Reply icon. A tap sends the bean with clickWhere 1, where a tap on the content sends 0.
     */
    private ImageView mReplyIv;
    private Context mContext;
    // 内容View
    private View contentParent;
    private TextView tvContent;
    private ImageView gif;

    //内部View
    private LinearLayout innerContent;
    private TextView commentReplyFirst, commentReplySencod, commentReplyMore;

    // 用户信息View
    private TextView time;
    private ImageView userAvatar;
    private TextView userNickName;
    private ImageView userAuthenticationVipIcon;
    private TextView userDriverAuthenticateLogo, userWriterAuthenticateIcon;

    // 点赞View
    private LinearLayout praiseContent;
    private ImageView praiseIcon;
    private TextView likeText;

    /**
     * The bean bound by the latest initData call. onClick changes it in place, which is why any
     * observer sees the updated like state and click type.
     */
    private CommonCommentBean commonCommentBean;
    /**
     * Row index given to initData. It is written back into the bean before each notification and
     * passed as "pos" to the detail screen.
     */
    private int position;
    /**
     * Set only through the (Context, boolean) constructor. It picks which analytics event name the
     * avatar and nickname taps report.
     */
    private boolean mFlag = false;
    /**
     * Read from the bean on every setUi call. It is also handed to the long-click helper and to
     * the detail screen.
     */
    private int theme;//0:白 1：黑
    /**
     * When true, tapping the reply area shows a CommentDetailDialogFragment instead of starting
     * CommentDetailActivity.
     */
    private boolean isDialog;
    /**
     * Passed to the dialog fragment unchanged. It is only used when isDialog is true.
     */
    private int dialogHeight;
    /**
     * Divider that is shown only when the bean's from value is 2, in place of the reply preview
     * block.
     */
    private View disView;


    /**
     * All constructors funnel here, so the layout is inflated and the child views are looked up
     * exactly once per instance.
     */
    public CommentItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * Chainable setter. It must be called before the reply area is tapped, because goDetailPage
     * reads the flag at click time.
     */
    public CommentItemView setDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    /**
     * Chainable setter whose value is used only by the dialog branch of goDetailPage.
     */
    public CommentItemView setDialogHeight(int dialogHeight) {
        this.dialogHeight = dialogHeight;
        return this;
    }

    /**
     * Sets mFlag after the view is fully built, which is fine because the flag is only read inside
     * click listeners.
     */
    public CommentItemView(Context context, boolean flag) {
        this(context, null);
        mFlag = flag;
    }

    public CommentItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Inflating with this view as root attaches the layout's children directly to this
     * LinearLayout. Each later findViewById searches that subtree.
     */
    private void initView() {
        View view = View.inflate(mContext, R.layout.component_item_comment_view, this);

        contentParent = view.findViewById(R.id.carmodel_comment_out_content);
        contentParent.setOnClickListener(this);
        contentParent.setLongClickable(false);
        tvContent = (TextView) view.findViewById(R.id.carmodel_comment_out_text);
        // The movement method lets the spans in the comment text receive taps, while the TextView
        // still forwards plain taps to this class's onClick.
        tvContent.setMovementMethod(ClickableMovementMethod.getInstance());
        tvContent.setOnClickListener(this);
        gif = (ImageView) view.findViewById(R.id.carmodel_comment_out_image);
        time = (TextView) view.findViewById(R.id.carmodel_user_publish_time);
        userAvatar = (ImageView) view.findViewById(R.id.carmodel_user_avatar);
        userNickName = (TextView) view.findViewById(R.id.carmodel_user_nick_name);
        userAuthenticationVipIcon = (ImageView) view.findViewById(R.id.carmodel_user_authentication_vip_icon);
        userDriverAuthenticateLogo = (TextView) view.findViewById(R.id.carmodel_user_driver_authenticate_logo);
        userWriterAuthenticateIcon = (TextView) view.findViewById(R.id.carmodel_user_writer_authenticate_icon);

        innerContent = (LinearLayout) view.findViewById(R.id.carmodel_comment_inner_content);
        innerContent.setOnClickListener(this);
        commentReplyFirst = (TextView) view.findViewById(R.id.comment_reply_first);
        commentReplyFirst.setMovementMethod(ClickableMovementMethod.getInstance());
        // The reply previews are not focusable or clickable, so they do not claim the tap
        // themselves. Their spans are still served by the movement method, and the row's own tap
        // goes to innerContent's listener.
        commentReplyFirst.setFocusable(false);
        commentReplyFirst.setClickable(false);
        commentReplyFirst.setLongClickable(false);

        commentReplySencod = (TextView) view.findViewById(R.id.comment_reply_sencod);
        commentReplySencod.setMovementMethod(ClickableMovementMethod.getInstance());

        commentReplySencod.setFocusable(false);
        commentReplySencod.setClickable(false);
        commentReplySencod.setLongClickable(false);
        commentReplyMore = (TextView) view.findViewById(R.id.comment_reply_more);

        likeText = (TextView) view.findViewById(R.id.carmodel__comment_praise_text);
        praiseContent = (LinearLayout) view.findViewById(R.id.comment_praise_content);
        praiseContent.setOnClickListener(this);
        praiseIcon = (ImageView) view.findViewById(R.id.carmodel__comment_praise_icon);
        mReplyIv = (ImageView) view.findViewById(R.id.comment_reply_iv);
        mReplyIv.setOnClickListener(this);

        disView = view.findViewById(R.id.view_dis);

    }

    /**
     * Stores the bean and position before calling setUi, because setUi and every click handler
     * read these fields. The long-click helper is registered afterwards, so it gets the theme that
     * setUi has just read from the bean.
     */
    public void initData(final CommonCommentBean commonCommentBean, final int position) {
        this.commonCommentBean = commonCommentBean;
        this.position = position;
        setUi();
        CommentUtil.onLongClick(getContext(), tvContent, this.commonCommentBean, position, theme);
    }

    /**
     * Every visible part is set to VISIBLE or GONE explicitly on each call, so a reused row does
     * not keep a previous comment's content.
     */
    private void setUi() {

        theme = commonCommentBean.getTheme();
        // Only theme 1 recolours anything. For any other value the layout's own colours stay in
        // place.
        setStyle(theme);
        String avatarPath = commonCommentBean.getAvatarPath();
        String userName = commonCommentBean.getShowName();
        final CommonUserBean user = commonCommentBean.getUser();
        final List<CommonCommentBean.Replies> replies = commonCommentBean.getReplies();
        final int replyCount = commonCommentBean.getReplyCount();

        final CommonCommentBean.ContentData contentData = commonCommentBean.getContentData();
        // A null content block hides the whole text-and-image area. Within it, text and image are
        // shown or hidden independently.
        if (contentData != null) {
            contentParent.setVisibility(VISIBLE);
            String content = contentData.getContentText();
            String yimojiUrl = contentData.getYimojiUrl();

            if (!TextUtils.isEmpty(content)) {

                // The raw text is turned into display text plus mention ranges. Both are passed on
                // so the mentions become tappable spans.
                AttentionShowBean attentionShowBean = AttentionUtil.getShowText(content);

                // In any mode other than 2, an unexpanded comment is cut to 5 lines with an expand
                // label. Once the bean is marked expanded, or in mode 2, the full text is shown.
                if (2 != commonCommentBean.getFrom()) {
                    if (!commonCommentBean.isExpend()) {
                        TextMostLineUtil.openFun(5, attentionShowBean.showText, tvContent, attentionShowBean, "展开", commonCommentBean);
                    } else {
                        TextMostLineUtil.setNormalText(attentionShowBean.showText, tvContent, attentionShowBean);
                    }
                } else {
                    TextMostLineUtil.setNormalText(attentionShowBean.showText, tvContent, attentionShowBean);
                }

                tvContent.setVisibility(VISIBLE);
            } else {
                tvContent.setVisibility(GONE);
            }


            if (!TextUtils.isEmpty(yimojiUrl)) {
                gif.setVisibility(VISIBLE);
                ImageLoader3.load(yimojiUrl).into(gif);
            } else {
                gif.setVisibility(GONE);
            }
        } else {
            contentParent.setVisibility(GONE);
        }

        String authorId = commonCommentBean.getAuthorId();
        // Concatenating an int with an empty string never yields an empty string, so only an empty
        // authorId can rule the author badge out. For example, authorId "42" and userId 42 become
        // "42" and "42", which match.
        String uid = commonCommentBean.getUserId() + "";

        boolean isWriter = !TextUtils.isEmpty(authorId) && !TextUtils.isEmpty(uid) && authorId.equals(uid);

        initUserHeader(user, isWriter, avatarPath, userName, commonCommentBean.getUserId(), mContext);
        String dateStr = commonCommentBean.getCreateTime();
        if (TextUtils.isEmpty(dateStr)) {
            time.setVisibility(GONE);
        } else {
            time.setVisibility(VISIBLE);
            time.setText(TimeUtil.getCommitTimeTextContent(dateStr));
        }

        // The like count is shown through convertPraiseNumber, not as the raw number.
        likeText.setText(CommentUtil.convertPraiseNumber(commonCommentBean.getLikeCount()));
        // An already-liked comment gets the pressed icon and a disabled like button, so onClick's
        // like branch is not reached again for it.
        if (commonCommentBean.isIsAgreed()) {
            praiseContent.setEnabled(false);
            praiseIcon.setImageResource(R.drawable.component_common_praise_pressed);
        } else {
            praiseContent.setEnabled(true);
            if (1 == theme) {
                praiseIcon.setImageResource(R.drawable.component_comment_ico_praise_white);
            } else {
                praiseIcon.setImageResource(R.drawable.component_common_praise_unpress);
            }

        }
        // Reply previews appear only outside mode 2. Mode 2 shows the divider and hides the whole
        // reply block.
        if (2 != commonCommentBean.getFrom()) {

            disView.setVisibility(GONE);
            if (!ListUtils.isEmpty(replies)) {
                innerContent.setVisibility(View.VISIBLE);
                commentReplyFirst.setVisibility(View.VISIBLE);
                if (replies.size() == 1) {

                    // The spans are built later, from the TextView's message queue, instead of
                    // inline during binding. The visibility of the second line is set inside the
                    // same runnable so it changes together with the text.
                    commentReplyFirst.post(new Runnable() {
                        @Override
                        public void run() {
                            setSpanText(commentReplyFirst, replies.get(0), commonCommentBean.getAuthorId());
                            commentReplySencod.setVisibility(GONE);
                        }
                    });

                } else if (replies.size() >= 2) {
                    commentReplyFirst.post(new Runnable() {
                        @Override
                        public void run() {
                            setSpanText(commentReplyFirst, replies.get(0), commonCommentBean.getAuthorId());
                            setSpanText(commentReplySencod, replies.get(1), commonCommentBean.getAuthorId());
                            commentReplySencod.setVisibility(View.VISIBLE);
                        }
                    });

                }
            } else {
                innerContent.setVisibility(View.GONE);
            }


            // The "more" line appears only when the total is above the two previews. For example,
            // replyCount 5 produces "共5条回复>", while replyCount 2 hides it.
            if (replyCount > 2) {
                commentReplyMore.setText("共" + replyCount + "条回复>");
                commentReplyMore.setVisibility(View.VISIBLE);
            } else {
                commentReplyMore.setVisibility(View.GONE);
            }
        } else {
            disView.setVisibility(VISIBLE);
            innerContent.setVisibility(GONE);
        }
    }


    /**
     * Builds "name:content" for a reply. If the replier is the article's author, three spaces go
     * before the colon to make room for the author badge image. The text is ellipsized to 3 lines,
     * the mention ranges become click spans, and the name is coloured.
     */
    private void setSpanText(TextView textView, CommonCommentBean.Replies replies, String authorId) {

        String showName = replies.getShowName();
        String content = replies.getContent();
        String userId = replies.getUserId();
        StringBuffer stringBuffer = new StringBuffer();

        boolean isWriter = !TextUtils.isEmpty(authorId) && !TextUtils.isEmpty(userId) && authorId.equals(userId);

        if (isWriter) {
            // For the author, the badge ImageSpan covers index showName.length()+1 up to +2, which
            // is the middle of the three spaces. For example, with "Li", the text "Li   :hi" gets
            // the image over index 3 and the colour over 0 to 2.
            stringBuffer.append(showName + "   :" + content);
        } else {
            stringBuffer.append(showName + ":" + content);
        }


        AttentionShowBean attentionShowBean = AttentionUtil.getShowText(stringBuffer.toString());

        // A trailing space is added before ellipsizing, with a 3-line limit, the END truncation
        // point and no suffix.
        CharSequence srcChar = TextMostLineUtil.getEllipsize(attentionShowBean.showText + " ", textView, 3, null, "", TextUtils.TruncateAt.END);

        // If the ellipsized text came back shorter than the name, the full untruncated text is
        // used instead, so the name colour span below stays inside the string.
        if (srcChar.length() < showName.length()) {
            srcChar = attentionShowBean.showText + " ";
        }


        SpannableString stringSpan = new SpannableString(srcChar);


        for (AttentionShowBean.PointAndId pointAndId : attentionShowBean.pointAndIds) {

            int start = pointAndId.start;
            int end = pointAndId.end;

            // Each mention range from the parse becomes a NoLineClickSpan carrying the mentioned
            // user's id. The ranges are used exactly as AttentionUtil returned them.
            stringSpan.setSpan(new NoLineClickSpan("1", pointAndId.uId), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The name is coloured from index 0 to its length, which relies on the displayed text
        // starting with showName.
        stringSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.component_c_3377FF)), 0, showName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        if (isWriter) {
            if (1 == theme) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.component_pinglun_hbq_author); //自定义的图片

                // The badge is drawn at a fixed 100 by 50 pixel bounds, whatever the screen
                // density.
                drawable.setBounds(0, 0, 100, 50);
                stringSpan.setSpan(new ImageSpan(drawable), showName.length() + 1, showName.length() + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else {

                Drawable drawable = mContext.getResources().getDrawable(R.drawable.component_pinglun_bq_author); //自定义的图片

                drawable.setBounds(0, 0, 100, 50);
                stringSpan.setSpan(new ImageSpan(drawable), showName.length() + 1, showName.length() + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }


        }
        textView.setText(stringSpan);
    }

    /**
     * Fills the avatar, nickname and badges. Without a user object it uses the comment's own
     * avatar path and display name, and leaves the avatar and name not clickable.
     */
    private void initUserHeader(final CommonUserBean userBean, boolean isAuthor, String avatar, String userName, final int userId, final Context context) {


        if (userBean == null) {
            if (!TextUtils.isEmpty(userName)) {
                userNickName.setText(userName);
            } else {
                // Placeholder shown when neither a user object nor a display name is available.
                userNickName.setText("未获取到用户信息");
            }
            userAuthenticationVipIcon.setVisibility(GONE);
            userWriterAuthenticateIcon.setVisibility(GONE);
            userDriverAuthenticateLogo.setVisibility(GONE);

            ImageLoader3.load(avatar).circle(true).into(userAvatar);

            // Clearing the listeners matters for reused rows. Otherwise a tap could still open the
            // profile of the user bound earlier.
            userAvatar.setOnClickListener(null);
            userNickName.setOnClickListener(null);
        } else {

            // The avatar path is rewritten to its 120 size variant before loading and is drawn as
            // a circle.
            ImageLoader3.load(PhotoPathUtil.replaceAvatarPath(
                    userBean.getAvatarpath(), PhotoPathUtil.AVATAR_SIZE_120)).circle(true).into(userAvatar);

            userNickName.setText(EmptyCheckUtil.checkEmpty(userBean.getShowname()));
            CommonUserBean.Roles roles = userBean.getRoles();
            if (roles != null) {
                // The VIP icon shows if either the organization role or the account role has state
                // 1. The organization role takes precedence and gives the blue icon, otherwise the
                // yellow one is used.
                if ((roles.getOrganization() != null && roles.getOrganization().getState() == 1) ||
                        (roles.getYicheaccount() != null && roles.getYicheaccount().getState() == 1)) {
                    userAuthenticationVipIcon.setVisibility(View.VISIBLE);
                    if (roles.getOrganization() != null && roles.getOrganization().getState() == 1) {
                        userAuthenticationVipIcon.setImageResource(R.drawable.component_user_blue_vip_icon);
                    } else {
                        userAuthenticationVipIcon.setImageResource(R.drawable.component_user_yellow_vip_icon);
                    }
                } else {
                    userAuthenticationVipIcon.setVisibility(GONE);
                }

                // The driver badge needs both a car identification with state 1 and a default car.
                // Its colours follow theme 1 or the default.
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
                        userDriverAuthenticateLogo.setVisibility(GONE);
                    }
                } else {
                    userDriverAuthenticateLogo.setVisibility(GONE);
                }


                // The writer badge is set only inside the roles-present branch. If roles is null,
                // all three badges are hidden even for the author.
                if (isAuthor) {
                    if (1 == theme) {
                        userWriterAuthenticateIcon.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.component_shape_c_33646464_round_100));
                        userWriterAuthenticateIcon.setTextColor(mContext.getResources().getColor(R.color.component_c_ffffff));
                    } else {
                        userWriterAuthenticateIcon.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.component_shape_c_1a3377ff_round_100));
                        userWriterAuthenticateIcon.setTextColor(mContext.getResources().getColor(R.color.component_c_3377FF));
                    }
                    userWriterAuthenticateIcon.setVisibility(VISIBLE);
                } else {
                    userWriterAuthenticateIcon.setVisibility(GONE);
                }
            } else {
                userAuthenticationVipIcon.setVisibility(GONE);
                userWriterAuthenticateIcon.setVisibility(GONE);
                userDriverAuthenticateLogo.setVisibility(GONE);
            }

            userAvatar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mFlag) {
                        EventorUtils.pointClickCtitle("yonghutouxiangnicheng");
                    } else {
                        EventorUtils.pointClickCtitle("gerentouxiang");
                    }
                    // Profiles are opened by the user object's uid when it is positive, otherwise
                    // by the comment's userId. The view's context must be an Activity, because it
                    // is cast directly.
                    if (userBean.getUid() <= 0) {
                        ModelServiceUtil.openPersonalHomepageActivity((Activity) context, 1, userId);
                    } else {
                        ModelServiceUtil.openPersonalHomepageActivity((Activity) context, 1, userBean.getUid());
                    }

                }
            });

            userNickName.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mFlag) {
                        EventorUtils.pointClickCtitle("yonghutouxiangnicheng");
                    } else {
                        EventorUtils.pointClickCtitle("gerentouxiang");
                    }
                    if (userBean.getUid() <= 0) {
                        ModelServiceUtil.openPersonalHomepageActivity((Activity) context, 1, userId);
                    } else {
                        ModelServiceUtil.openPersonalHomepageActivity((Activity) context, 1, userBean.getUid());
                    }
                }
            });
        }

    }

    /**
     * Builds a brand logo address by replacing the "_9_" segment of a fixed template with the
     * given id. For example, 17 gives "_17_". An id of 0 returns the template unchanged.
     */
    public String getMasterLogo(int masterBrandId) {


        if (0 != masterBrandId) {
            return "http://images.example/bt/car/default/images/logo/masterbrand/png/100/m_9_100.png".replace("_9_", "_" + masterBrandId + "_");
        } else {
            return "http://images.example/bt/car/default/images/logo/masterbrand/png/100/m_9_100.png";
        }

    }

    /**
     * Public so callers can restyle the row. setUi also calls it with the bean's theme before
     * filling any data.
     */
    public void setStyle(int theme) {
        if (1 == theme) {
            userNickName.setTextColor(ContextCompat.getColor(mContext, R.color.component_c_646464));
            time.setTextColor(ContextCompat.getColor(mContext, R.color.component_c_646464));
            tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.component_c_cccccc));
            likeText.setTextColor(ContextCompat.getColor(mContext, R.color.component_c_ffffff));
            mReplyIv.setImageResource(R.drawable.component_comment_white);
            commentReplyFirst.setTextColor(ContextCompat.getColor(mContext, R.color.component_c_cccccc));
            commentReplySencod.setTextColor(ContextCompat.getColor(mContext, R.color.component_c_cccccc));
            userWriterAuthenticateIcon.setBackgroundResource(R.drawable.component_shape_c_cc646464_round_100);
            userWriterAuthenticateIcon.setTextColor(ContextCompat.getColor(mContext, R.color.component_c_ccffffff));
            innerContent.setBackgroundResource(R.drawable.component_shape_c_33646464_round_14);
            disView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.component_c_2f2f2f));
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are routed by the tapped view's id. The four branches match the listeners
        // registered in initView.
        int id = v.getId();
        if (id == R.id.comment_praise_content) {
            if (mFlag) {
                EventorUtils.pointClickCtitle("dianzan");
            } else {
                EventorUtils.pointClickCtitle("dianzan");
            }
            // The animation plays on every tap of the like button, before the uuid check below.
            AnimationControllerUtil.showPraiseUpAnimation(mContext, praiseIcon);

            // A like is recorded only for a comment with a non-empty uuid. The click type tells
            // observers whether the tap came from the list or from mode 2.
            if (!TextUtils.isEmpty(commonCommentBean.getUuid())) {
                if (2 != commonCommentBean.getFrom()) {
                    commonCommentBean.setClickType("COMMENT_PRAISE");
                } else {
                    commonCommentBean.setClickType("COMMENT_PRAISE_DETAIL");
                }

                // The first like flips the local state right away, so the count changes without a
                // reload. For example, 9 becomes 10, the icon switches and the button is disabled.
                if (!commonCommentBean.isIsAgreed()) {
                    commonCommentBean.setIsAgreed(true);
                    int likeCount = commonCommentBean.getLikeCount() + 1;
                    commonCommentBean.setLikeCount(likeCount);
                    praiseContent.setEnabled(false);
                    praiseIcon.setImageResource(R.drawable.component_common_praise_pressed);
                    likeText.setText(CommentUtil.convertPraiseNumber(commonCommentBean.getLikeCount()));

                }
                // The position is stored and the bean is sent even when the local state was not
                // changed, so observers get every accepted like tap.
                commonCommentBean.setPostion(position);
                CommentObservable.getInstance().addData(commonCommentBean);

            }
        } else if (id == R.id.carmodel_comment_out_content || id == R.id.carmodel_comment_out_text) {
            // Taps on the content area and on its text are treated the same. clickWhere 0
            // separates them from the reply icon.
            EventorUtils.pointClickCtitle("dantiaopinglun");
            commonCommentBean.setPostion(position);
            commonCommentBean.setClickWhere(0);
            if (2 != commonCommentBean.getFrom()) {
                commonCommentBean.setClickType("COMMENT_CONTENT");
            } else {
                commonCommentBean.setClickType("COMMENT_CONTENT_DETAIL");
            }
            CommentObservable.getInstance().addData(commonCommentBean);
        } else if (id == R.id.carmodel_comment_inner_content) {
            goDetailPage();
        } else if (id == R.id.comment_reply_iv) {
            commonCommentBean.setPostion(position);
            commonCommentBean.setClickWhere(1);

            if (2 != commonCommentBean.getFrom()) {
                commonCommentBean.setClickType("COMMENT_CONTENT");
            } else {
                commonCommentBean.setClickType("COMMENT_CONTENT_DETAIL");
            }
            CommentObservable.getInstance().addData(commonCommentBean);
        }
    }

    /**
     * Opens the thread for this comment. In the Activity branch all identifiers, the theme, the
     * position and the bean itself are passed as extras. In the dialog branch the context must be
     * a FragmentActivity, because it is cast to one to get the fragment manager.
     */
    private void goDetailPage() {
        EventorUtils.pointClickCtitleAndCrgn("huifuneirong", "pinglun");

        if (!isDialog) {
            Intent intent = new Intent(mContext, CommentDetailActivity.class);
            intent.putExtra("productId", commonCommentBean.getProductId());
            intent.putExtra("objectId", commonCommentBean.getObjectId());
            intent.putExtra("topId", commonCommentBean.getId());
            intent.putExtra("authorId", commonCommentBean.getAuthorId());
            intent.putExtra("title", commonCommentBean.getTitle());
            intent.putExtra("theme", theme);
            intent.putExtra("pos", position);
            intent.putExtra("commentBean", commonCommentBean);
            mContext.startActivity(intent);
        } else {

            CommentDetailDialogFragment commentDetailDialogFragment = CommentDetailDialogFragment.newInstance(commonCommentBean, theme, position, dialogHeight);
            commentDetailDialogFragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "9999");

        }

    }

}
