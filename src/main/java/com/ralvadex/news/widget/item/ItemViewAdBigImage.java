/*
 * Shows an ad as a full-width row with a title and one large image, filled from the adBean of a
 * News. bindData stores the News, the handler and the position, clears both views, then sets the
 * title and the first image URL. A tap is passed to the handler's onAdTitleClick with that same ad
 * and position.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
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
import com.drarono.autofast.R;

public class ItemViewAdBigImage extends LinearLayout implements View.OnClickListener, NewsItemView {

    @BindView(R.id.iv_news_single)
    ImageView mPicCoverView;
    @BindView(R.id.tv_news_title)
    TextView mTitleView;

    private NewsItemListener adClickHandler;

    private int position;
    private News news;

    public ItemViewAdBigImage(Context context) {
        super(context);
        initView(context);
    }

    public ItemViewAdBigImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemViewAdBigImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, com.ralvadex.news.R.layout.news_itemivew_ad_news, this);
        setOrientation(VERTICAL);
        ButterKnife.bind(this);
        setOnClickListener(this);
        // RecyclerView layout params make the row span the list width and wrap its content height.
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemListener clickHandler) {
        if (data == null || !(data instanceof News)) return;
        news = (News) data;
        adClickHandler = clickHandler;
        this.position = position;
        // Without adBean, the title and image are left empty.
        mTitleView.setText(null);
        mPicCoverView.setImageDrawable(null);
        if (news.adBean != null) {
            mTitleView.setText(news.adBean.getTitle());

            // Only the first picUrls entry is used, and only the part before its first ';'.
            // Example: "a.jpg;b.jpg" loads a.jpg.
            if (news.adBean.getPicUrls() != null && news.adBean.getPicUrls().length > 0)
                ImageLoader.loadLargeImage(news.adBean.getPicUrls()[0].split(";")[0], ResourceUtils.dp2px(16.0F), mPicCoverView);
        }
    }

    @Override
    public void onClick(View view) {
        // Taps before any bind, or on a News without adBean, do nothing.
        if (news == null || news.adBean == null) return;

        adClickHandler.onAdTitleClick(getContext(), news.adBean, position);
    }

    @Override
    public View getView() {
        return this;
    }
}
