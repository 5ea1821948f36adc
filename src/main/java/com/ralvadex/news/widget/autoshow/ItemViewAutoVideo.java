/*
 * Shows one expert video card: a cover with its duration, a title, and an author strip with
 * portrait, name and follow button. bindData wraps an AutoShowExpertsVideo.VideoItem in a
 * VideoItemData and fills the views through the VideoDataSource interface. It then stores the
 * item's index within its run of consecutive videos in position. The click listeners and exposure
 * tracking read videoData and position when they fire, so they follow the latest bind. onMeasure
 * sizes the card to the available width at a 16:9 ratio.
 */
package com.ralvadex.news.widget.autoshow;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import exposure.Displayable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.ContentTypeMapper;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.autoshow.AutoShowExpertsVideo;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.untils.ImageUrlUtils;
import com.ralvadex.news.widget.item.AutoShowItemActionHandler;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.FocusItemView;

/**
 * Auto show expert video item with cover, title and author.
 */
public class ItemViewAutoVideo extends LinearLayout implements Displayable, AutoShowItemView<IAutoShowData> {
    /**
     * Width over height. For example, a 1600 px wide card gets 1600 / (16/9) = 900 px of height in
     * onMeasure.
     */
    public static final float VIDEO_ASPECT_RATIO = 16 / 9f;

    @BindView(R2.id.cdv_news_autoshow_itemview_car_video)
    CardView mVideoCardView;
    @BindView(R2.id.iv_news_autoshow_itemview_car_video_img)
    ImageView mVideoImg;
    @BindView(R2.id.tv_news_autoshow_itemview_car_video_duration)
    TextView mVideoDuration;
    @BindView(R2.id.iv_news_autoshow_itemview_car_video_title)
    TextView mVideoTitle;

    @BindView(R2.id.iv_news_autoshow_itemview_car_video_author_portrait)
    CircleImageView mAuthorPortrait;
    @BindView(R2.id.iv_news_autoshow_itemview_car_video_author_name)
    TextView mAuthorName;
    @BindView(R2.id.focus_button_news_autoshow_itemview_car_video_author)
    FocusItemView mFocusButtonAuthor;
    @BindView(R2.id.ll_news_autoshow_itemview_car_video_author)
    LinearLayout mLinearLayoutAuthor;

    /**
     * The last bound VideoItem, also read for the follow button's region and position.
     */
    private AutoShowExpertsVideo.VideoItem videoItem;

    /**
     * The source of everything shown and of the click and exposure actions. It stays null until a
     * VideoItem has been bound.
     */
    private VideoDataSource videoData;
    private AutoShowItemActionHandler clickHandler;
    /**
     * The run index from countVideoRun, not the adapter position. It is used in click callbacks
     * and as the 1-based rank.
     */
    private int position;

    public ItemViewAutoVideo(Context context) {
        super(context);
        init();
    }

    public ItemViewAutoVideo(Context context, @Nullable AttributeSet
            attrs) {
        super(context, attrs);
        init();
    }

    public ItemViewAutoVideo(Context context, @Nullable AttributeSet
            attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.news_autoshow_itemview_car_video, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bindData(int position, IAutoShowData data, AutoShowItemActionHandler clickHandler) {
        this.clickHandler = clickHandler;
        // Data of another type leaves videoItem and videoData as they were, so the previous item
        // is bound again below.
        if (data instanceof AutoShowExpertsVideo.VideoItem) {
            videoItem = (AutoShowExpertsVideo.VideoItem) data;
            videoData = new VideoItemData(videoItem, clickHandler);
        }

        if (videoData != null) {
            bindData();
        }

        // This is computed after binding. The listeners and tracking read the field when they run,
        // so they see this value.
        this.position = countVideoRun(position, clickHandler);
    }

    /**
     * Sends the same exposure event as onExpose. Nothing is sent before a VideoItem is bound.
     */
    public void trackExposure() {
        if (videoData != null) {
            videoData.trackClick();
        }
    }

    @Override
    public void onExpose(int position) {
        if (videoData != null) {
            videoData.trackClick();
        }
    }

    // Index of this item within the run of consecutive video items before it
    private int countVideoRun(int position, AutoShowItemActionHandler clickHandler) {
        // Walks back while the previous entry is a VideoItem. With the list [title, video, video,
        // video] and position 3, videoPos drops to 1 and the result is 2. An empty list, position
        // 0, or a position at or past the list size returns 0.
        int videoPos = position;
        if (!CollectionUtils.isEmpty(clickHandler.getDataList())) {
            while (videoPos > 0 && videoPos < clickHandler.getDataList().size() && clickHandler.getDataList().get(videoPos - 1) instanceof AutoShowExpertsVideo.VideoItem) {
                videoPos--;
            }
        }
        return position - videoPos;
    }

    private void bindData() {
        // The cover is the first entry of coverImgs, or null when that list is empty.
        String coverUrl = videoData.getCoverImage();
        ImageLoader.loadImage(coverUrl, 0, mVideoImg);
        mVideoDuration.setText(videoData.getDuration());
        // The duration label is hidden for a null or empty duration.
        mVideoDuration.setVisibility(TextUtils.isEmpty(videoData.getDuration()) ? View.GONE : View.VISIBLE);
        mVideoTitle.setText(videoData.getTitle());

        UserInfo user = videoData.getUser();
        // Without a user the whole author strip is hidden. The follow button is still configured
        // below.
        if (null != user) {
            mLinearLayoutAuthor.setVisibility(View.VISIBLE);
            ImageLoader.loadAvatar(ImageUrlUtils.formatUrl(user.avatarpath), mAuthorPortrait);
            mAuthorPortrait.setIndentifySmall(user);
            mAuthorName.setText(user.showname);
            mFocusButtonAuthor.setState(user.followType);
            mFocusButtonAuthor.setTag(user);
        } else {
            mLinearLayoutAuthor.setVisibility(View.GONE);
        }

        mFocusButtonAuthor.setReftype("yichehao");
        // fromType 1 uses fixed region and title values. Any other type takes the region from the
        // item and a 1-based position.
        if (clickHandler.getFromType() == 1) {
            mFocusButtonAuthor.setCrgn("zhuanjiashipin");
            mFocusButtonAuthor.setCtitle("guanzhu");
        } else {
            mFocusButtonAuthor.setCrgn(videoItem == null ? "" : videoItem.crgn);
            mFocusButtonAuthor.setmDtype("guanzhu");
            mFocusButtonAuthor.setPosition(videoItem == null ? 0 : videoItem.position + 1);
        }

        // New listeners are made on each bind. The card and the title share one listener, and both
        // call videoData at click time, so they act on the latest bound item.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoData.onCardClick();
            }
        };
        mVideoCardView.setOnClickListener(onClickListener);
        mVideoTitle.setOnClickListener(onClickListener);

        View.OnClickListener onAuthorClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoData.onAuthorClick();
            }
        };
        mAuthorPortrait.setOnClickListener(onAuthorClickListener);
        mAuthorName.setOnClickListener(onAuthorClickListener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The available width inside this view's padding. Example: a 1080 px spec with 30 px
        // padding on each side gives 1020, and a card height of 1020 / (16/9) = 573.75, truncated
        // to 573.
        int screenWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

        ViewGroup.LayoutParams layoutParams = mVideoCardView.getLayoutParams();
        layoutParams.height = Float.valueOf(screenWidth / VIDEO_ASPECT_RATIO).intValue();
        layoutParams.width = screenWidth;

        // The layout params are set before super.onMeasure so that the card is measured at the new
        // size in this same pass.
        mVideoCardView.setLayoutParams(layoutParams);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }



    @Override
    public View getView() {
        return this;
    }

    /**
     * Holds the wrapped model for subclasses. Being non-static, the nested classes also reach the
     * outer view's context and position.
     */
    private abstract class AbstractVideoData<T> implements VideoDataSource {
        protected T item;

        private AbstractVideoData(T item) {
            this.item = item;
        }
    }

    /**
     * Lets bindData and the listeners work without knowing the model type. VideoItemData is its
     * only implementation here.
     */
    private interface VideoDataSource {
        String getCoverImage();

        String getDuration();

        String getTitle();

        UserInfo getUser();

        void onCardClick();

        void onAuthorClick();

        void trackClick();
    }

    private class VideoItemData extends AbstractVideoData<AutoShowExpertsVideo.VideoItem> {

        private AutoShowItemActionHandler clickHandler;

        public VideoItemData(AutoShowExpertsVideo.VideoItem item, AutoShowItemActionHandler clickHandler) {
            super(item);
            this.clickHandler = clickHandler;
        }

        @Override
        public String getCoverImage() {
            return CollectionUtils.isEmpty(item.coverImgs)
                    ? null
                    : item.coverImgs.get(0);
        }

        @Override
        public String getDuration() {
            return item.duration;
        }

        @Override
        public String getTitle() {
            return item.title;
        }

        @Override
        public UserInfo getUser() {
            return item.user;
        }

        @Override
        public void onCardClick() {
            // position is read from the outer view at the moment of the click.
            clickHandler.onVideoClick(
                    getContext(),
                    position,
                    item
            );
        }

        @Override
        public void onAuthorClick() {
            clickHandler.onVideoAuthorClick(
                    getContext(),
                    item,
                    position);
        }

        @Override
        public void trackClick() {
            // fromType 1 reports fixed region and module values, while other types report the
            // item's crgn with no module. The rank is the 1-based run index, so run index 2 is
            // sent as 3.
            if (1 == clickHandler.getFromType()) {
                AnalyticsTracker.create().setContentId(null != item && !TextUtils.isEmpty(item.id) ? item.id : "")
                        .setContentType(item == null ? ""
                                : ContentTypeMapper.getTypeName(item.type))
                        .setRegion("zhuanjiashipin")
                        .setModule("zhuanjiashipinmokuai")
                        .setRank(position + 1)
                        .send();
            } else {
                AnalyticsTracker.create().setContentId(null != item && !TextUtils.isEmpty(item.id) ? item.id : "")
                        .setContentType(item == null ? ""
                                : ContentTypeMapper.getTypeName(item.type))
                        .setRegion(item == null ? "" : item.crgn)
                        .setRank(position + 1)
                        .send();
            }
        }
    }
}
