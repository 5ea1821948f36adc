/*
 * Renders one video item as a vertical grid card: a cover sized by the video's aspect ratio, the
 * title, an optional publish label, the author's avatar and name, the comment count and a duration
 * badge. It follows the same bind-then-click flow as the article card, but falls back to a 16:9
 * ratio and shows a duration where the article card shows an image count. bindData stores the
 * news, position and listener. onClick reports them only when both the news and the listener are
 * set, then marks the title as read.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ScreenUtils2;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.untils.ImageUrlUtils;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.MarkReadTextView;

import java.util.List;

public class ItemGridVideoView extends LinearLayout implements View.OnClickListener,
        NewsItemView<INewsData> {


    public static final int COLUMN_COUNT = 6;
    public static final int PAGE_SIZE = 20;

    private Context context;

    private int position;
    private News news;
    private NewsItemListener listener;

    @BindView(R2.id.iv_news_img)
    ImageView mNewsImage;

    @BindView(R2.id.tv_news_title)
    MarkReadTextView mTitleView;

    @BindView(R2.id.iv_news_user_image)
    CircleImageView mUserImage;

    @BindView(R2.id.tv_news_author_name)
    TextView mUserName;

    @BindView(R2.id.tv_news_count)
    TextView mCommentCount;

    @BindView(R2.id.tv_video_time)
    TextView mVideoTime;

    @BindView(R2.id.tv_publish_label)
    TextView mTvPublishLabel;

    public ItemGridVideoView(Context context) {
        super(context);
        initView(context);
    }

    public ItemGridVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemGridVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the video grid layout before ButterKnife.bind, which needs every bound id to be
     * present in it.
     */
    private void initView(Context context) {
        this.context = context;
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.news_itemivew_video_grid, this,
                true);
        ButterKnife.bind(this);
        setPadding(0, ResourceUtils.dp2px(12.0F), 0, 0);
        setOnClickListener(this);
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public void bindData(int position, INewsData info, NewsItemListener listener) {
        // Data that is not a News leaves the card showing whatever it held before.
        if (info instanceof News) {
            int widthNews = getMeasuredWidth();

            // A view that has not been measured yet reports 0, so half the screen width minus 26dp
            // converted to pixels stands in for the card width.
            if (widthNews == 0) {
                widthNews = (ScreenUtils2.getScreenWidth(getContext()) / 2) - (ScreenUtils2
                        .dip2px(getContext(), 26.0F));
            }

            news = (News) info;
            this.listener = listener;
            this.position = position;

            // When a dimension is missing, a 16:9 default is written into the News object itself.
            // A 320-pixel card then gets 320 / (16 / 9) = 180 pixels of image height.
            if (news.imageWidth == 0 || news.imageHeight == 0) {
                news.imageWidth = 16;
                news.imageHeight = 9;
            }
            //图片的高度
            int heightImageNews = (int) ((float) widthNews / (Float.valueOf(news.imageWidth) /
                    Float.valueOf(news.imageHeight)));
            // The height is capped at 750 pixels. A 500-pixel card showing a 9:16 portrait video
            // would need 500 / 0.5625 = 888 and is cut to 750.
            heightImageNews = heightImageNews > 750 ? 750 : heightImageNews;
            ViewGroup.LayoutParams param = mNewsImage.getLayoutParams();
            param.height = heightImageNews;

            mNewsImage.setLayoutParams(param);
            mTitleView.setText(news.title);
            List<String> images = news.coverImgs;
            // Only the first cover is shown. An empty or null list clears the image, so a previous
            // item's cover does not remain.
            if (!CollectionUtils.isEmpty(images)) {
                ImageLoader.loadImage(NewsTools.compressImageUrl(images.get(0), 240), 0,
                        mNewsImage);
            } else {
                mNewsImage.setImageDrawable(null);
            }
            //配图状态：独家、首发
            switch (news.publishMode) {
                // Publish modes 1 and 2 show the label with different texts; anything else hides
                // it.
                case 1:
                    mTvPublishLabel.setVisibility(VISIBLE);
                    mTvPublishLabel.setText("首发");
                    break;
                case 2:
                    mTvPublishLabel.setVisibility(VISIBLE);
                    mTvPublishLabel.setText("独家");
                    break;
                default:
                    mTvPublishLabel.setVisibility(GONE);
                    break;
            }
            UserInfo user = news.user;
            // An absent user yields an empty avatar URL, which is passed to loadAvatar together
            // with the news_user_image drawable.
            String uavar = user != null ? ImageUrlUtils.formatUrl(user
                    .avatarpath) : "";
            ImageLoader.loadAvatar(uavar, mUserImage, R.drawable
                    .news_user_image);
            // A null user and an empty showname both fall back to the news_drarono_editor string.
            if (user != null) {
                if (TextUtils.isEmpty(user.showname)) {
                    mUserName.setText(R.string.news_drarono_editor);
                } else {
                    mUserName.setText(user.showname);
                }
            } else {
                mUserName.setText(R.string.news_drarono_editor);
            }
            //评论数
            if (news.commentCount > 0) {
                mCommentCount.setText(ResourceUtils.formatCount(news.commentCount));
                mCommentCount.setVisibility(VISIBLE);
            } else {
                // A comment count of zero or below hides the view.
                mCommentCount.setVisibility(GONE);
            }
            //视频时长
            if (TextUtils.isEmpty(news.duration)) {
                // A null or empty duration hides the badge; any other text is shown unchanged.
                mVideoTime.setVisibility(GONE);
            } else {
                mVideoTime.setVisibility(VISIBLE);
                mVideoTime.setText(news.duration);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Unlike the article card, this also checks the listener. A click before bindData, or
        // after a bind with a null listener, does nothing.
        if (news == null || listener == null) {
            return;
        }
        listener.onItemClick(getContext(), position, news, null, 0);
        mTitleView.applyReadColorDelayed();
    }

    @Override
    public View getView() {
        return this;
    }
}
