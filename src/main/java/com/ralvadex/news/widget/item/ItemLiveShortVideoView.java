/*
 * Feed item view for a live short-video news entry, implementing NewsItemView so a list can bind
 * it by position. Setup inflates the layout, binds the card, image and title views, sets padding
 * and makes the whole view clickable. bindData stores the News item and its position, which
 * onClick later reads to open the link and send a tracking event. onMeasure resizes the card to a
 * square that fills the width left after padding.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.NewsTools;
import com.drarono.autofast.R;

import java.util.List;

/**
 * Feed item for a live short video: one cover image inside a card, and its title. A click opens
 * the item's url schema.
 */
public class ItemLiveShortVideoView extends FrameLayout implements View.OnClickListener, NewsItemView<INewsData> {

    /**
     * Constant type id 1; it is not read inside this class.
     */
    public static final int VIEW_TYPE = 1;
    @BindView(com.ralvadex.news.R2.id.live_image_layout)
    CardView mCardView;
    @BindView(com.ralvadex.news.R2.id.live_shortvideo_img)
    ImageView mImageView;
    @BindView(com.ralvadex.news.R2.id.live_title)
    TextView mLiveTitle;
    private Context context;
    private News news;
    private int count;
    private int position;

    public ItemLiveShortVideoView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemLiveShortVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemLiveShortVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context=context;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        LayoutInflater.from(getContext()).inflate(com.ralvadex.news.R.layout.news_itemview_shortvideo_live, this, true);
        ButterKnife.bind(this);
        // Sets 12dp top and 16dp bottom padding with no side padding, so onMeasure subtracts 0 for
        // the sides.
        setPadding(0, ResourceUtils.dpToPx(12.0f), 0, ResourceUtils.dpToPx(16.0f));
        setOnClickListener(this);
        // Two minimum lines keep the title block the same height when a title is short.
        mLiveTitle.setMinLines(2);
    }

    @Override
    public void onClick(View v) {
        // With no bound News or an empty urlSchema the click does nothing. The tracked position is
        // 1-based; for example, list position 0 is sent as 1.
        if (news != null && !StringUtils.isEmpty(news.urlSchema)) {
            LoginHelper.openUrl(news.urlSchema, context);
            AnalyticsTracker.create().setEvent("yungyinwei4").setPosition(position + 1).send();
        }
    }

    @Override
    public void bindData(int position, INewsData newsData, NewsItemListener callback) {
        // Null or non-News data is ignored, and the previous content stays.
        if (newsData instanceof News) {
            this.news = (News) newsData;
            this.position = position;
            mLiveTitle.setText(news.title);
            List<String> coverImgs = news.coverImgs;
            // With no cover images an empty URL goes through compressImageUrl with 380 and then to
            // the loader.
            String imgUrl = "";
            if (!CollectionUtils.isEmpty(coverImgs)) {
                imgUrl = coverImgs.get(0);
            }
            com.ralvadex.news.comm.util.ImageLoader.load(NewsTools.compressImageUrl(imgUrl, 380), 0, mImageView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The card size comes from the width spec: a 1080px width with 0 side padding gives a
        // 1080x1080 card. It is set before super.onMeasure so the children are measured at that
        // size.
        int screenWidth = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = screenWidth - getPaddingLeft() - getPaddingRight();
        int contentHeight = contentWidth / 1;
        ViewGroup.LayoutParams layoutParams = mCardView.getLayoutParams();
        layoutParams.height = contentHeight;
        layoutParams.width = contentWidth;
        mCardView.setLayoutParams(layoutParams);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public View getView() {
        return this;
    }
}
