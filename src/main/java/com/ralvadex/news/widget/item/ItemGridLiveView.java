/*
 * A vertical grid cell for a live news item, showing a cover image in a card, a title coloured by
 * read state, a live status bar, an info line and an author row. bindData accepts any INewsData
 * but fills the views only from a News item, and it stores the item, position and listener for
 * onClick. setLiveStatus chooses the info line's text and visibility from the news status.
 * onMeasure sizes the cover card from the available width at ASPECT_RATIO before the normal
 * measure pass.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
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
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.untils.ImageUrlUtils;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.LiveStatusTextBar;
import com.ralvadex.news.widget.view.MarkReadTextView;

import java.util.List;

public class ItemGridLiveView extends LinearLayout implements
        View.OnClickListener, NewsItemView {
    private NewsItemListener listener;
    private News news;
    private int position;
    @BindView(R2.id.live_image_layout)
    CardView mCardView;
    @BindView(R2.id.live_img)
    ImageView mLiveImage;
    @BindView(R2.id.live_info_duration)
    TextView mLiveInfo;
    @BindView(R2.id.live_title)
    MarkReadTextView mTitleView;

    @BindView(R2.id.live_news_status_bar)
    LiveStatusTextBar mLiveStatusBar;

    @BindView(R2.id.live_author_image)
    CircleImageView mUserImage;
    @BindView(R2.id.live_author_name)
    TextView mUserName;
    @BindView(R2.id.live_user_info)
    LinearLayout mUserInfoLayout;
    /**
     * Width-to-height ratio for the cover card; onMeasure divides the image width by it to get the
     * height.
     */
    public static final float ASPECT_RATIO = 16f / 9f;

    public ItemGridLiveView(Context context) {
        super(context);
        init(context);
    }

    public ItemGridLiveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemGridLiveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The vertical padding set here does not affect the card size, because onMeasure subtracts
     * only the left and right padding.
     */
    private void init(Context context) {
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.news_itemivew_grid_live, this, true);
        ButterKnife.bind(this);
        setPadding(0, ResourceUtils.dpToPx(12), 0, ResourceUtils.dpToPx(12));
        setOnClickListener(this);
        setOrientation(LinearLayout.VERTICAL);

    }

    @Override
    public void bindData(int position, INewsData item, NewsItemListener listener) {
        // A null or non-News item returns at once, so the cell keeps whatever it showed before.
        if (item == null || !(item instanceof News)) {
            return;
        }
        this.news = (News) item;
        this.position = position;
        this.listener = listener;
        mTitleView.setTextWithReadColor(news.title, news.id, news.type);
        List<String> coverImgs = news.coverImgs;
        // Uses the first cover image, or passes an empty url on when coverImgs is null or empty.
        String url = !CollectionUtils.isEmpty(coverImgs) ? coverImgs.get(0) : "";
        ImageLoader.loadImage(NewsTools.compressImageUrl(url, 380), 0, mLiveImage);
        mLiveStatusBar.setLiveStatus(news.status);
        setLiveStatus(news);

        // Without a user, the whole author row is hidden rather than left showing the previous
        // item's author.
        UserInfo user = news.user;
        if (user != null) {
            mUserInfoLayout.setVisibility(View.VISIBLE);
            ImageLoader.displayImage(ImageUrlUtils.formatUrl(user.avatarpath), mUserImage);
            mUserImage.setIndentifySmall(user);
            mUserName.setText(user.showname);
        } else {
            mUserInfoLayout.setVisibility(View.GONE);
        }
    }

    private void setLiveStatus(News news) {
        // Hiding the line first means each bind starts from a hidden state, and only the two
        // branches below can show it.
        mLiveInfo.setVisibility(View.GONE);
        if (news == null) {
            return;
        }
        switch (news.status) {
            // Status 1 shows beginTime followed by a fixed suffix, and only when beginTime is
            // non-empty.
            case 1 :
                String beginTime = news.beginTime;
                if (!TextUtils.isEmpty(beginTime)) {
                    mLiveInfo.setVisibility(View.VISIBLE);
                    mLiveInfo.setText(beginTime + "开始");
                }
                break;
            // Status 2 shows the formatted visit count followed by the visitor label, and only
            // when the count is above zero; for example, a count of 0 leaves the line hidden.
            case 2 :
                if (news.visitCount > 0) {
                    mLiveInfo.setVisibility(View.VISIBLE);
                    mLiveInfo.setText(ResourceUtils.formatCount(news.visitCount) +
                            ResourceUtils.getString(R.string.news_item_visitor));
                }
                break;
            default:
                mLiveInfo.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until bindData has stored a News item and a listener.
        if (listener == null || news == null) {
            return;
        }
        listener.onItemClick(getContext(), position, news, null, 0);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: with a width of 1080 and no side padding, imageWidth is 1080 and the height is
        // 1080 / (16/9) = 607.5, which intValue truncates to 607.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int imageWidth = widthSize - getPaddingLeft() - getPaddingRight();
        ViewGroup.LayoutParams layoutParams = mCardView.getLayoutParams();
        layoutParams.height = ((Float) (imageWidth / ASPECT_RATIO)).intValue();
        layoutParams.width = imageWidth;

        // The card's size is set before super.onMeasure so that the children are measured with the
        // new dimensions in the same pass.
        mCardView.setLayoutParams(layoutParams);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
