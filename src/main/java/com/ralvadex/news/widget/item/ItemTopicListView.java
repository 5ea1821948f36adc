/*
 * Shows one topic entry as a padded vertical block with a title, a content line, a cover image and
 * a bottom bar. bindData stores the listener, the entry and its index, then fills the views. A
 * click anywhere on the block reports that stored entry to the listener and marks both text views
 * as read.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.view.MarkReadTextView;
import com.drarono.autofast.R;

import java.util.List;

public class ItemTopicListView extends LinearLayout implements View.OnClickListener, NewsItemView {
    private News news;
    private int position;
    @BindView(com.ralvadex.news.R2.id.tv_news_title)
    MarkReadTextView mTopicTitle;

    @BindView(com.ralvadex.news.R2.id.tv_news_content)
    MarkReadTextView mTopicContent;
    @BindView(com.ralvadex.news.R2.id.iv_news_single)
    ImageView mTopicImage;

    private NewsItemListener itemClickListener;

    public ItemTopicListView(Context context) {
        super(context);
        init(context);
    }

    public ItemTopicListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemTopicListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    /**
     * ButterKnife binds this field with the others, even though it is declared after the
     * constructors.
     */
    @BindView(com.ralvadex.news.R2.id.bar_bottom)
    protected ItemSubViewNewBottom mBarBottom;

    private void init(Context context) {
        // Layout params are set before inflation so the block fills its parent's width and wraps
        // its content's height.
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inflate(context, com.ralvadex.news.R.layout.news_itemview_topic, this);
        setOrientation(VERTICAL);
        // The padding is 20dp on both sides, 12dp on top and none at the bottom.
        setPadding(ResourceUtils.dip2px(20), ResourceUtils.dip2px(12), ResourceUtils.dip2px(20), 0);

        // Binding must follow inflation, because the fields are found among the inflated children.
        ButterKnife.bind(this);

        // Only the root gets this listener; the text views and the image are given none here.
        setOnClickListener(this);
    }

    @Override
    public void bindData(int index, INewsData data, NewsItemListener listener) {
        // Null or non-News data is ignored, so the previous entry's fields and views stay as they
        // were.
        if (data != null && data instanceof News) {
            itemClickListener = listener;
            news = (News) data;
            position = index;
            mTopicContent.setText(news.content);
            mTopicTitle.setText(news.title);
            List<String> coverImgs = news.coverImgs;
            // The first cover image is used, or an empty URL when there are none.
            String coverUrl = CollectionUtils.isEmpty(coverImgs) ? "" : coverImgs.get(0);
            // A radius of 0dp is passed to the rounded-image loader.
            ImageLoader.loadRoundedImage(NewsTools.compressImageUrl(coverUrl, 500), ResourceUtils.dp2px(0), mTopicImage);
            mBarBottom.bindNewsWithAnchor(news, index, listener,mTopicTitle);
        }
    }

    @Override
    public void onClick(View view) {
        // The listener is only set inside the News branch of bindData, so when it is non-null,
        // news and position come from the same bind.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(getContext(), position, news, null, 0);
            mTopicTitle.applyReadColorDelayed();
            mTopicContent.applyReadColorDelayed();
        }
    }

    @Override
    public View getView() {
        return this;
    }

}
