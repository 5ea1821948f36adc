/*
 * Renders an ad entry as a title and an ad image that starts out behind a rounded cover picture.
 * bindData stores the position, item and listener, then fills the views from the item's ad data.
 * When the full ad image finishes loading, its callback hides the cover and turns on scrolling for
 * the ad image. onClick forwards the stored ad to the listener, so it relies on an earlier bind
 * with ad data.
 */
package com.ralvadex.news.widget.item;

import com.ralvadex.news.untils.AdFields;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.view.HollowAdImageView;
import com.drarono.autofast.R;
import com.drarono.root.image.ImageLoadListener;
import com.drarono.ssp.ad.bean.AdBean;

public class ItemViewHollowAdView extends LinearLayout implements View.OnClickListener, NewsItemView {

    @BindView(R.id.itemHollowAdTitle)
    TextView mTitleView;
    @BindView(R.id.itemHollowAdImage)
    HollowAdImageView mAdImageView;
    @BindView(R.id.itemHollowAdCoverImage)
    ImageView mAdCoverImageView;

    /**
     * Set by bindData and read by onClick.
     */
    private News news;
    private NewsItemListener listener;
    private int position;

    public ItemViewHollowAdView(Context context) {
        super(context);
        init(context);
    }

    public ItemViewHollowAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemViewHollowAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Inflates the layout into this view and binds the fields first, then sets click handling,
     * 20dp side and 12dp top padding, and full-width RecyclerView params.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(com.ralvadex.news.R.layout.news_itemview_ad_hollow, this, true);
        ButterKnife.bind(this);
        setOnClickListener(this);
        setPadding(ResourceUtils.dp2px(20), ResourceUtils.dp2px(12), ResourceUtils.dp2px(20), 0);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemListener listener) {
        // Data that is not News is ignored, and the stored position, item and listener keep their
        // previous values.
        if (!(data instanceof News)) {
            return;
        }
        this.position = position;
        news = (News) data;
        this.listener = listener;
        AdBean bean = news.adBean;
        // Without an ad bean nothing is updated, so the views keep the content from an earlier
        // bind.
        if (bean != null) {
            mTitleView.setText(bean.getTitle());

            // Only the first picture URL is used, and within it only the part before the first
            // ';'; e.g. "a.jpg;b.jpg" loads a.jpg as the cover with 16dp corners.
            String cover = bean.getPicUrls()[0];
            String[] coverArray = cover.split(";");
            if (coverArray.length > 0) {
                ImageLoader.loadRounded(coverArray[0],
                        ResourceUtils.dp2px(16), mAdCoverImageView);
            }

            // Reset on every bind: the cover is shown and scrolling is off until the new ad image
            // is ready, so a rebind does not inherit the state left by a previous load.
            mAdCoverImageView.setVisibility(VISIBLE);
            mAdImageView.setEnableScroll(false);
            // once the ad image is loaded, hide the cover and let the image scroll
            ImageLoader.loadWithListener(AdFields.getPackUrl(bean), mAdImageView, new ImageLoadListener() {
                @Override
                public boolean onResourceReady(Drawable resource) {
                    mAdCoverImageView.setVisibility(GONE);
                    mAdImageView.setEnableScroll(true);
                    return false;
                }

                @Override
                public void onLoadFailed() {
                }
            });
        }

    }

    @Override
    public void onClick(View view) {
        // Taps before a bind with ad data do nothing; otherwise the title click is reported with
        // the stored ad and position.
        if (news != null && news.adBean != null) {
            listener.onAdTitleClick(getContext(), news.adBean, position);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
