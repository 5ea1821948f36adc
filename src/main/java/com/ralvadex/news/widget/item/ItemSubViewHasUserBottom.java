/*
 * Bottom bar of a news item that shows the author's avatar and name next to like, comment and
 * share controls. The controls are inflated from a layout and bound with ButterKnife. bind stores
 * the item, list position and listener, then fills in the like state, the counts and the author.
 * onViewClicked routes each tap by view id. Like and share taps also send an analytics event whose
 * source depends on listener.isPlayerPage(). Avatar or name taps either open the item with the
 * extra image view or call onItemClick, depending on the listener's result code.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.funcanim.PraiseAnimHelper;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.ImageUrlUtils;
import com.ralvadex.news.widget.view.CircleImageView;
import com.drarono.autofast.R;

public class ItemSubViewHasUserBottom extends RelativeLayout {

    private News news;
    private Context context;
    private NewsItemListener eventListener;
    private int position;
    /**
     * This view is tagged true and passed to onItemAction on avatar or name taps when the
     * listener's result code is 1006.
     */
    private ImageView imageView;
    private FrameLayout frameLayout;
    private TextView tipView;

    @BindView(R.id.circle_img_user)
    CircleImageView mCircleImgUser;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.iv_comment)
    ImageView mIvComment;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.iv_zan)
    ImageView mIvZan;
    @BindView(R.id.tv_zan)
    TextView mTvZan;


    public ItemSubViewHasUserBottom(Context context) {
        super(context);
        initViews(context);
    }

    public ItemSubViewHasUserBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ItemSubViewHasUserBottom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Replaces any view set through setImageView, because both setters write the same field.
     */
    public void setExtraViews(ImageView imageView, FrameLayout frameLayout) {
        this.imageView = imageView;
        this.frameLayout = frameLayout;
    }

    private void initViews(Context context) {
        this.context = context;
        // attachToRoot is true, so the layout's views become children of this view and inflate
        // returns this view. The @BindView fields stay null until ButterKnife.bind runs, so bind
        // must not be called before the constructor finishes.
        View view= LayoutInflater.from(context).inflate(com.ralvadex.news.R.layout.news_item_sub_view_has_user_bottom,this,true);
        ButterKnife.bind(view);
    }

    public void bindWithTip(News news, int position, NewsItemListener eventDeal, TextView tipTv) {
        bind(news, position, eventDeal);
        this.tipView = tipTv;
    }

    public void bind(News news, int position, NewsItemListener eventDeal) {
        if (null != news) {
            this.news = news;
            this.eventListener = eventDeal;
            this.position = position;
            int resId;
            // Status 1 gives the red, selected heart, and any other value the black one. Unlike
            // the code-built bar, the icon is set as the ImageView's background.
            if (this.news.supportStatus == 1) {
                resId = com.ralvadex.news.R.drawable.news_comment_ico_praise_red;
                mIvZan.setSelected(true);
            } else {
                resId = com.ralvadex.news.R.drawable.news_comment_ico_praise_black;
                mIvZan.setSelected(false);
            }
            mIvZan.setBackgroundResource(resId);

            int supportCount = this.news.supportCount;
            // Negative counts become zero, and zero shows the fixed label instead of a formatted
            // number.
            supportCount = supportCount < 0 ? 0 : supportCount;
            if (supportCount != 0) {
                mTvZan.setText(ResourceUtils.formatCount(supportCount));
            } else {
                mTvZan.setText("点赞");
            }

            int commentCount = this.news.commentCount;
            commentCount = commentCount < 0 ? 0 : commentCount;
            if (commentCount != 0) {
                mTvComment.setText(ResourceUtils.formatCount(commentCount));
            } else {
                mTvComment.setText("评论");
            }

            if (news.user != null) {
                // The avatar URL is passed through ImageUrlUtils.formatUrl before loading, and the
                // avatar view also receives the user for its badge.
                ImageLoader.load(ImageUrlUtils.formatUrl(news.user.avatarpath), mCircleImgUser);
                mCircleImgUser.setIndentifySmall(news.user);
                // An empty or null display name falls back to the fixed editor label.
                if (!TextUtils.isEmpty(news.user.showname)) {
                    mTvUserName.setText(news.user.showname);
                } else {
                    mTvUserName.setText("蓝途编辑");
                }
            } else {
                // With no user, an empty URL is loaded with the default user drawable as a
                // fallback, and the fixed editor label is shown.
                ImageLoader.load("", mCircleImgUser, com.ralvadex.news.R.drawable.news_user_image);
                mTvUserName.setText("蓝途编辑");
            }
        }
    }



    /**
     * The icon and the text of the comment and like controls share one case each, so tapping
     * either does the same thing.
     */
    @OnClick({R.id.tv_user_name, R.id.iv_comment, R.id.tv_comment, R.id.circle_img_user, R.id.iv_zan, R.id.tv_zan, R.id.iv_share})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The view id is read first, but nothing happens until bind has supplied both an item and
        // a listener.
        if (null == news || null == eventListener) {
            return;
        }
        switch (id) {
            case R.id.iv_comment:
            case R.id.tv_comment:
                eventListener.onItemAction(context, position, news, null,1);
                if (tipView != null) {
                    tipView.setTextColor(ColorUtils.getColor(com.ralvadex.news.R.color.news_color_A7A7A7));
                }
                break;

            case R.id.iv_zan:
            case R.id.tv_zan:
                // The animation plays only before the item is liked, while onLike runs in both
                // cases.
                if (news.supportStatus == 0) {
                    new PraiseAnimHelper(context).start(mIvZan, 0, ResourceUtils.dp(6));
                }
                eventListener.onLike(position, news);
                // The event is chosen after onLike returns. On the player page, a supportStatus of
                // 1 at that point sends the like action and any other value sends the cancel
                // action. Elsewhere the like action is always sent. The type is "video" when
                // news.type is 2 and the other string otherwise.
                if (eventListener.isPlayerPage()) {
                    if (news.supportStatus == 1) {
                        AnalyticsTracker.create()
                                .setAction("dianzan")
                                .setContentId(news.id)
                                .setSource("chexingshipin")
                                .setType(news.type == 2 ? "video" : "yichehao_video")
                                .send();
                    } else {
                        AnalyticsTracker.create()
                                .setAction("quxiaodianzan")
                                .setContentId(news.id)
                                .setSource("chexingshipin")
                                .setType(news.type == 2 ? "video" : "yichehao_video")
                                .send();
                    }

                } else {
                    AnalyticsTracker.create()
                            .setAction("dianzan")
                            .setContentId(news.id)
                            .setSource("kapian")
                            .setType(news.type == 2 ? "video" : "yichehao_video")
                            .send();
                }
                break;

            case R.id.tv_user_name:
            case R.id.circle_img_user:
                // With result code 1006, the image view is tagged true and passed to onItemAction
                // with mode 0, and the tip is greyed. Any other code goes to onItemClick without
                // either.
                if (eventListener.getResultCode() == 1006) {
                    if (imageView != null) {
                        imageView.setTag(true);
                    }
                    eventListener.onItemAction(getContext(), position, news, imageView,0);
                    if (tipView != null) {
                        tipView.setTextColor(ColorUtils.getColor(com.ralvadex.news.R.color.news_color_A7A7A7));
                    }
                } else {
                    eventListener.onItemClick(context, position, news);
                }
                break;
            case R.id.iv_share:
                // Both branches send the same share action with a different source, then call the
                // share callback for the page: video share on the player page, and the other share
                // callback everywhere else.
                if (eventListener.isPlayerPage()) {
                    AnalyticsTracker.create()
                            .setAction("fenxiang")
                            .setContentId(news.id)
                            .setSource("chexingshipin")
                            .setType(news.type == 2 ? "video" : "yichehao_video")
                            .send();
                    eventListener.onVideoShareClick(context, position, news);
                } else {
                    AnalyticsTracker.create()
                            .setAction("fenxiang")
                            .setContentId(news.id)
                            .setSource("kapian")
                            .setType(news.type == 2 ? "video" : "yichehao_video")
                            .send();
                    eventListener.onKapianShareClick(context, position, news);
                }
                break;
            default:
                // Uses mode 0, the same as a plain tap on the item.
                eventListener.onItemAction(context, position, news,null,0);
                if (tipView != null) {
                    tipView.setTextColor(ColorUtils.getColor(com.ralvadex.news.R.color.news_color_A7A7A7));
                }
                break;
        }
    }
}
