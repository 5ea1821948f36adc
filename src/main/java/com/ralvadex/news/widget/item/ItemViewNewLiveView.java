/*
 * Renders a live-broadcast card in a news list that can also play the stream in place. init sizes
 * the cover and a portrait frame from the screen width. bindData stores the position, News and
 * listener and fills the title, cover and status bar. showVideo inserts a player into the portrait
 * frame or over the cover and opens a message connection; a livestatus message with a status other
 * than 1 releases playback. hideVideo and detaching from the window undo this, and isVideoShowing
 * guards against inserting a player twice.
 */
package com.ralvadex.news.widget.item;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import player.DimensUtil;
import liveapi.ApiUrls;
import liveapi.LiveSocketClient;
import common.ListAutoPlayHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.lib.player.ycplayer.YCVideoView;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.live.model.LiveNewMsgModel;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.untils.CommentLoader;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.view.LiveStatusTextBar;
import com.ralvadex.news.widget.view.MarkReadTextView;
import com.drarono.autofast.R;

import java.util.List;

/* 新的直播卡片 */
public class ItemViewNewLiveView extends LinearLayout implements View.OnClickListener , ListAutoPlayHelper.PlayableItem , NewsItemView {

    private int position;
    private News news;
    private NewsItemListener listener;

    /**
     * Message loader for the current News. showVideo replaces it, and hideVideo cancels it.
     */
    private CommentLoader messageClient;

    @BindView(R.id.pic_root)
    FrameLayout mPicRootView;
    @BindView(R.id.tv_news_title)
    MarkReadTextView mTitleView;

    @BindView(R.id.iv_news_single)
    ImageView mPicCoverView;

    @BindView(R.id.live_status_bar)
    LiveStatusTextBar mLiveStatusBar;
    @BindView(R.id.bar_bottom)
    ItemSubViewNewBottom mBarBottom;

    @BindView(R.id.pic_root_vertic_out)
    CardView mCardViewVerOut;

    @BindView(R.id.pic_root_vertic_container)
    CardView mVideoViewConiner;


    public ItemViewNewLiveView(Context context) {
        super(context);
        init(context);
    }

    public ItemViewNewLiveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        inflate(getContext(), com.ralvadex.news.R.layout.news_itemview_tab_live, this);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        setPadding(0, ResourceUtils.dpToPx(12), 0, ResourceUtils.dpToPx(0));
        setOnClickListener(this);


        // The context is cast to Activity, so the view must be built from an Activity. The usable
        // width is the screen width minus 20 dp on each side.
        float screenWidth = ResourceUtils.getScreenWidth((Activity) context) - ResourceUtils.dpToPx(20) - ResourceUtils.dpToPx(20);
        // The cover keeps a 335:188 ratio, plus one pixel. For a usable width of 1000 px: 1000 *
        // 188 / 335 = 561.19, truncated to 561, plus 1 gives 562.
        int heightPicCover = (int) (screenWidth * 188f / 335f) + 1;
        mPicCoverView.setLayoutParams(new FrameLayout.LayoutParams((int) screenWidth, heightPicCover));

        // The portrait frame is the cover height minus 8 dp at the top and 8 dp at the bottom,
        // with a 90:172 width-to-height ratio. With a height of 562 and 8 dp = 24 px: 562 - 48 =
        // 514, and the width is 514 / 172 * 90 = 268.95, truncated to 268.
        int heightVerticMin = heightPicCover - ResourceUtils.dpToPxRound(8) * 2;
        int widthVerticMin = (int) (heightVerticMin / 172f * 90f);
        ViewGroup.LayoutParams verOutLp = mCardViewVerOut.getLayoutParams();
        if (verOutLp != null) {
            verOutLp.width = widthVerticMin;
            verOutLp.height = heightVerticMin;
            mCardViewVerOut.setLayoutParams(verOutLp);
        }

        ViewGroup.LayoutParams verContainerLp = mVideoViewConiner.getLayoutParams();
        if (verContainerLp != null) {
            // The inner container is 1 dp smaller than the outer card in both width and height.
            int lineWidth = ResourceUtils.dpToPxRound(1);
            verContainerLp.width = widthVerticMin - lineWidth;
            verContainerLp.height = heightVerticMin - lineWidth;
            mVideoViewConiner.setLayoutParams(verContainerLp);
        }
    }

    @Override
    public void bindData(int position, @NonNull INewsData newsData, NewsItemListener listener) {
        // Data that is not a News leaves the previous content and stored state in place.
        if (null == newsData || !(newsData instanceof News)) {
            return;
        }

        news = (News) newsData;
        this.position = position;
        this.listener = listener;
        mBarBottom.bindNewsWithAnchor(news, position, listener , mTitleView);

        mTitleView.setTextWithReadColor(news.title, news.id, news.type);
        List<String> coverImgs = news.coverImgs;
        // When there are no cover images, an empty string goes to the compressor and the loader;
        // the load is not skipped.
        String picurl = NewsTools.compressImageUrl(CollectionUtils.isEmpty(coverImgs) ? "" : coverImgs.get(0), 500);
        ImageLoader.loadRoundedImage(picurl, ResourceUtils.dpToPx(16), mPicCoverView);

        mLiveStatusBar.setLiveStatus(news);

    }

    @Override
    public void onClick(View view) {
        // Row clicks are ignored until bindData has run; after that they are forwarded with no
        // extra view and 0.
        if (null == listener || null == news) {
            return;
        }

        listener.onItemClick(getContext(), position, news, null, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Release is called only when this card is showing video, so a card that never played does
        // not touch the shared helper.
        if (isVideoShowing()) {
            ListAutoPlayHelper.getInstance().release();
        }
    }

    @Override
    public void showVideo(YCVideoView mediaPlayerView) {
        // If a player is already shown, the player and the message connection stay as they are.
        if (isVideoShowing()) {
            return;
        }

        if (mediaPlayerView != null) {
            DimensUtil.prepareVideoView(mediaPlayerView);
            // When liveScreenType is 1, the player goes into the portrait frame, which is made
            // visible. Any other value adds the player over the cover at the cover container's
            // current size. That size is 0 if the container has not been laid out yet.
            if (news.liveScreenType == 1) {
                mCardViewVerOut.setVisibility(VISIBLE);
                mVideoViewConiner.addView(mediaPlayerView);
            } else {
                int showHeight = mPicRootView.getHeight();
                int showWidth = mPicRootView.getWidth();
                mPicRootView.addView(mediaPlayerView, new ViewGroup.LayoutParams(showWidth , showHeight));
            }

            // Any earlier connection is cancelled before a new loader is created.
            if (messageClient != null){
                messageClient.cancel();
            }
            messageClient = new CommentLoader();
            // The listener is created once and reused across showVideo calls. It ignores messages
            // once the card is detached.
            if (messageListener == null) {
                messageListener = new LiveSocketClient.LiveSocketListener() {
                    @Override
                    public void onMessage(LiveNewMsgModel msgBase) {
                        if (msgBase != null && isAttachedToWindow()) {
                            String type = msgBase.type;
                            switch (type) {
                                case "livestatus":
                                    if (msgBase.data.status != 1) {
                                        ListAutoPlayHelper.getInstance().release();
                                    }
                                    break;
                            }
                        }
                    }
                };
            }
            // The address is the live comment URL followed by the news id. showVideo dereferences
            // news, so bindData must have run first.
            messageClient.load(ApiUrls.LIVE_COMMENT_URL + news.id, messageListener);
        }
    }

    private LiveSocketClient.LiveSocketListener messageListener;

    @Override
    public boolean isVideoShowing() {
        // A visible portrait frame counts as showing. Otherwise the last child of the cover
        // container is checked for a player. With no children the index is -1, getChildAt returns
        // null, and the result stays false.
        boolean videoShow = false;
        if (mCardViewVerOut.getVisibility() == VISIBLE) {
            videoShow = true;
        } else {
            try {
                View child = mPicRootView.getChildAt(mPicRootView.getChildCount() - 1);
                if (child instanceof YCVideoView) {
                    videoShow = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return videoShow;
    }

    @Override
    public void hideVideo() {
        // Hides the portrait frame if it is visible and cancels the message connection. This
        // method does not detach the player view itself.
        if (mCardViewVerOut.getVisibility() == VISIBLE) {
            mCardViewVerOut.setVisibility(GONE);
        }
        if (messageClient != null){
            messageClient.cancel();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
