/*
 * Shows one continuous-play video entry with cover, author, title, counts and a praise icon, and
 * turns taps on it into calls on a ContinuousPlayListener. The constructor inflates the layout,
 * binds the annotated fields and sizes the video frame to 16:9 of the screen width. bindData must
 * run before clicks do anything: it stores the index, listener and model that onViewClicked reads,
 * and clicks are ignored while the model is null. Ad entries, marked by a non-null adBean, get an
 * uncompressed cover, a tip label and an inline image after the title, and a tap on their text
 * opens the ad instead of playing.
 */
package com.ralvadex.news.widget.item;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import exposure.AdReporter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.funcanim.PraiseAnimHelper;
import com.ralvadex.lib.player.list.ListVideoPlayManager;
import com.ralvadex.libcommon.tools.AdActionUtil;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.AnalyticsTracker2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.ContinuousPlayListModel;
import com.ralvadex.news.model.IContinuousPlayData;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.untils.ImageUrlUtils;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.view.CircleImageView;

/**
 * 连播视频条目
 */

public class ItemCPVideoView extends LinearLayout implements ContinuousPlayItem {
    /**
     * Html.fromHtml calls this for each img tag. The src must be a drawable resource id written in
     * decimal, which is how bindData builds the ad marker, and any other src makes parseInt throw
     * NumberFormatException. The bounds are set to the drawable's own size because Html draws an
     * image within its bounds.
     */
    @SuppressLint("WrongConstant")
    Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            int resId = Integer.parseInt(source);
            Drawable tag = getResources().getDrawable(resId);
            tag.setBounds(0, 0, tag.getIntrinsicWidth(), tag.getIntrinsicHeight());
            return tag;
        }
    };
    @BindView(R2.id.rootLayout)
    ViewGroup mRootLayout;
    @BindView(R2.id.bottomCommentCountTv)
    TextView mCommentCountTv;
    @BindView(R2.id.bottomContentTv)
    TextView mContentTv;
    @BindView(R2.id.bottomLikeCountTv)
    TextView mLikeCountTv;
    @BindView(R2.id.bottomShareTv)
    TextView mShareTv;
    @BindView(R2.id.ciItemViewCoverIv)
    ImageView mCoverIv;
    @BindView(R2.id.bottomAvatarIv)
    CircleImageView mAvatarIv;
    @BindView(R2.id.bottomUsernameTv)
    TextView mUserNameTv;
    @BindView(R2.id.videoLayout)
    FrameLayout mVideoLayout;
    @BindView(R2.id.maskView)
    View mShadeView;
    @BindView(R2.id.bottomLikeCountIcon)
    ImageView mPraiseIconIv;
    @BindView(R2.id.playIcon)
    ImageView mPlayIv;
    @BindView(R2.id.tvAdTip)
    TextView mAdTipTv;
    /**
     * The listener, position and model are filled by bindData and read by onViewClicked, so they
     * hold whatever the last bind gave them.
     */
    private ContinuousPlayListener videoController;
    private int position;
    private ContinuousPlayListModel listModel;

    public ItemCPVideoView(Context context) {
        this(context, null);
    }

    public ItemCPVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(getContext(), R.layout.news_cp_itemivew_video, this);
        ButterKnife.bind(this);

        // For a screen width of 1080 px the frame becomes 1080 by 607, since 1080 * 9 / 16 = 607.5
        // is truncated by the int cast.
        float width = ResourceUtils.getScreenWidth();
        LayoutParams lp = new LayoutParams((int) width, (int) (width * 9 / 16));

        mVideoLayout.setLayoutParams(lp);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void bindData(int index, IContinuousPlayData data, ContinuousPlayListener
            videoController) {
        // Only the first entry gets the shared transition name on its cover, so a transition can
        // match just that one.
        if (index == 0) {
            ViewCompat.setTransitionName(mCoverIv, "continuous_play");
        }
        this.position = index;
        this.videoController = videoController;
        // The frame is tagged with its index, and the same frame is passed to the listener by the
        // play calls in onViewClicked.
        mVideoLayout.setTag(index);
        // data must be a ContinuousPlayListModel, or this cast throws ClassCastException.
        listModel = (ContinuousPlayListModel) data;
        this.position = index;
        // getContext must be an Activity for this cast, and image loading is skipped once
        // NewsTools.isDestroy reports it destroyed.
        if (!NewsTools.isDestroy((Activity) getContext())) {
            // 广告封面不压缩
            String pic = listModel.picCover;
            // Non-ad covers are requested through compressImageUrl with 500, while ad covers keep
            // their URL as given.
            String picUrl = listModel.adBean == null ? NewsTools.compressImageUrl(pic, 500) : pic;
            ImageLoader.loadImage(picUrl, 0, mCoverIv);
        }

        UserInfo userInfo = listModel.user;
        // With a null user the avatar and name keep the values from any earlier bind.
        if (userInfo != null) {
            if (!NewsTools.isDestroy((Activity) getContext())) {
                com.ralvadex.news.comm.util.ImageLoader.loadAvatar(ImageUrlUtils.formatUrl(userInfo.avatarpath), mAvatarIv);
                mAvatarIv.setIndentify(userInfo);
                mUserNameTv.setText(userInfo.showname);
            }
        }

        String title = listModel.title;
        // For an ad the text becomes the title followed by a space and an img tag whose src is the
        // marker's resource id in decimal, which imageGetter turns back into the drawable. A null
        // title becomes empty, so only the space and image remain.
        if (listModel.adBean != null) {         // 广告标识
            mAdTipTv.setVisibility(View.VISIBLE);
            mContentTv.setText(
                    Html.fromHtml(
                            (title == null ? "" : title) + " <img src=\"" +
                                    R.drawable.news_continue_play_ad_image + "\">",
                            imageGetter,
                            null));
        } else {
            mAdTipTv.setVisibility(View.GONE);
            mContentTv.setText(title);
        }

        // A count of zero or less shows a fixed label instead of a number, and the like count
        // below follows the same rule.
        if (listModel.commentCount > 0) {
            mCommentCountTv.setText(String.valueOf(listModel.commentCount));
        } else {
            mCommentCountTv.setText("评论");
        }

        Drawable praiseIcon = getResources().getDrawable(R.drawable.news_icon_praise_white);
        Drawable praiseIconPressed = getResources().getDrawable(R.drawable.news_icon_praise_red);
        // The red icon marks an entry already praised (digsStatus true), and the white one marks
        // any other.
        Drawable targetIcon = listModel.digsStatus ? praiseIconPressed : praiseIcon;

        if (listModel.digsCount > 0) {
            mLikeCountTv.setText(String.valueOf(listModel.digsCount));
        } else {
            mLikeCountTv.setText("点赞");
        }
        mPraiseIconIv.setImageDrawable(targetIcon);

        // The mask fades over 200 ms from its current alpha to fully opaque when shadeCover is
        // set, and to transparent otherwise.
        if (listModel.shadeCover) {
            mShadeView.animate().alpha(1).setDuration(200).start();
        } else {
            mShadeView.animate().alpha(0).setDuration(200).start();
        }
    }

    /**
     * Every listed id routes here, including icon ids that have no field, because the listener is
     * attached by id.
     */
    @OnClick({R2.id.rootLayout, R2.id.bottomContentTv, R2.id.ciItemViewCoverIv, R2.id.bottomLikeCountIcon, R2.id.bottomLikeCountTv, R2.id.bottomCommentCountTv, R2.id.bottomCommentCountIcon, R2.id.bottomShareIcon, R2.id.bottomShareTv})
    public void onViewClicked(View view) {

        // Taps that come before any bindData are ignored.
        if (listModel == null) return;
        int id = view.getId();
        if (id == R.id.rootLayout) {
            // An ad tap on the root reports the ad and logs two events, and then plays like any
            // other entry.
            if (listModel.adBean != null) {
                AdReporter.getInstance().report(listModel.getRealAdBean());
                AnalyticsTracker.create().setEvent("shangye_shipinlianbo5").send();
                AnalyticsTracker.create().setEvent("ad_xinxiliu_title").setPosition(position).setSource("ad_xinxiliu").send();
            }
            // With shadeCover set, playVideo starts this entry. Otherwise inline playback goes on
            // from the player's current position, with 0 as the third argument.
            if (listModel.shadeCover) {
                videoController.playVideo(listModel, position, mVideoLayout, ListVideoPlayManager.Position.TOUTIAO_SHIPIN, false);
            } else {
                // 从当前播放进度继续播放
                float onStartTime = ListVideoPlayManager.getInstance().getCurrentPosition();
                videoController.playInline(getContext(), listModel, 0, onStartTime, mVideoLayout);
            }

        } else if (id == R.id.bottomContentTv) {

            // On ad entries the text opens the ad's URL through AdActionUtil and starts no
            // playback.
            if (listModel.adBean != null) {
                AdReporter.getInstance().report(listModel.getRealAdBean());
                AnalyticsTracker.create().setEvent("shangye_shipinlianbo5").send();
                AnalyticsTracker.create().setEvent("ad_xinxiliu_content").setPosition(position).setSource("ad_xinxiliu").send();
                String url = listModel.getRealAdBean().getUrl();
                AdActionUtil.openAd((Activity) getContext(), url, listModel.getRealAdBean());
            } else {
                if (listModel.shadeCover) {
                    videoController.playVideo(listModel, position, mVideoLayout, ListVideoPlayManager.Position.TOUTIAO_SHIPIN, false);
                } else {
                    float onStartTime = ListVideoPlayManager.getInstance().getCurrentPosition();
                    videoController.playInline(getContext(), listModel, 0, onStartTime, mVideoLayout);
                }
                AnalyticsTracker2.trackClick(listModel, position, videoController.getVideoView());
            }

        } else if (id == R.id.ciItemViewCoverIv) {
            // The cover always goes through playVideo, whatever shadeCover holds.
            videoController.playVideo(listModel, position, mVideoLayout, ListVideoPlayManager.Position.TOUTIAO_SHIPIN, false);
            AnalyticsTracker2.trackClick(listModel, position, videoController.getVideoView());
        } else if (id == R.id.bottomLikeCountTv || id == R.id.bottomLikeCountIcon) {
            // The animation runs only when the entry is not yet praised, but onPraise is called
            // either way, so the listener also sees taps on an entry already praised.
            if (!listModel.digsStatus) {
                new PraiseAnimHelper(mPraiseIconIv.getContext())
                        .start(mPraiseIconIv, 0, ResourceUtils.dp(6));
            }
            videoController.onPraise(listModel, position);
        } else if (id == R.id.bottomShareTv || id == R.id.bottomShareIcon) {
            // Share taps call openDetail with the current model and position.
            videoController.openDetail(getContext(), listModel, position);
        } else if (id == R.id.bottomCommentCountTv || id == R.id.bottomCommentCountIcon) {
            // Comment taps resume inline from the current position like the root tap, but pass 1
            // instead of 0, and are logged with the pinglun label.
            float onStartTime = ListVideoPlayManager.getInstance().getCurrentPosition();
            videoController.playInline(getContext(), listModel, 1, onStartTime, mVideoLayout);
            AnalyticsTracker2.trackComment(listModel, position, videoController.getVideoView(), "pinglun");
        }
    }
}
