/*
 * Video-ad list row that fills its title, first cover picture and show time from the bound News
 * item's adBean and passes taps to a NewsItemListener. bindData stores the item, position and
 * listener, and onClick reads them later, so taps before a successful bind are ignored. A tap on
 * the title calls the title callback. A tap on the cover or on the row itself calls the picture
 * callback, which also receives the picture container.
 */
package com.ralvadex.news.widget.item;

import com.ralvadex.news.untils.AdFields;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;

public class ItemViewAdVideo extends LinearLayout implements View.OnClickListener, NewsItemView {
    @BindView(R2.id.iv_news_single)
    ImageView mPicCoverView;
    @BindView(R2.id.tv_news_title)
    TextView mTitleView;
    @BindView(R2.id.tv_video_time)
    TextView mTimeView;
    @BindView(R2.id.pic_root)
    FrameLayout mPicRootView;
    private News news;
    private int position;
    private NewsItemListener listener;

    public ItemViewAdVideo(Context context) {
        this(context, null);
    }

    public ItemViewAdVideo(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.news_itemview_ad_video, this);
        // Binding has to follow inflate, because the annotated fields are looked up among the
        // children that inflate has just attached.
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        setOnClickListener(this);
        mTitleView.setOnClickListener(this);
        mPicCoverView.setOnClickListener(this);
        // Full row width, height set by the content.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemListener listener) {
        // Anything other than a News leaves the row showing whatever it was bound to before.
        if (data == null || !(data instanceof News)) {
            return;
        }
        // The picture container carries the row position as its tag, and this same view is handed
        // to onAdPicClick.
        mPicRootView.setTag(position);
        news = (News) data;
        this.listener = listener;
        // Without an adBean, the title, cover and time keep their earlier values; only the stored
        // fields change.
        if (news.adBean != null) {
            mTitleView.setText(((News) data).adBean.getTitle());
            String[] picUrls = ((News) data).adBean.getPicUrls();
            // Only the first picture is shown; a null or empty array leaves the cover as it was.
            if (picUrls != null && picUrls.length > 0) {
                ImageLoader.loadImage(picUrls[0], 0, mPicCoverView);
            }
            mTimeView.setText(AdFields.getShowTime(((News) data).adBean));
        }
        this.position = position;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (news == null || news.adBean == null) {
            return;
        }
        if (v == mTitleView) {
            listener.onAdTitleClick(getContext(), news.adBean, position);
        } else {
            listener.onAdPicClick(getContext(), news.adBean, position, mPicRootView);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
