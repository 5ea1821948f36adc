/*
 * Article card with a title, a bottom bar and one cover image. bindData stores the item, position
 * and listener and binds the bottom bar. It sets the title plainly for source type 1108, or
 * otherwise with read-state coloring keyed by the item's id and type, and then loads or clears the
 * cover. A tap on the row reports the item through onItemClick and then asks the title to apply
 * its read color.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.view.MarkReadTextView;

/**
 * 文章卡片
 */
public class ItemViewArticle extends LinearLayout implements View.OnClickListener, NewsItemView {

    @BindView(R2.id.tv_news_title)
    MarkReadTextView mTitleView;
    @BindView(R2.id.bottom_bar)
    ItemSubViewNewBottom mBarBottom;
    @BindView(R2.id.iv_news_single)
    ImageView mPicCoverView;
    private News news;
    /**
     * 列表位置
     */
    private int position;
    private NewsItemListener listener;
    private Context context;

    public ItemViewArticle(Context context) {
        super(context);
        initView(context);
    }

    public ItemViewArticle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemViewArticle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // The card takes the full parent width and a content-sized height, set before the layout
        // is inflated into it.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.news_itemivew_article, this, true);
        // Binding must follow inflate so that the annotated fields find the inflated children.
        ButterKnife.bind(this);
        setOnClickListener(this);
        setOrientation(VERTICAL);
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemListener listener) {
        // Non-News data leaves the card unchanged.
        if (!(data instanceof News)) {
            return;
        }
        this.news = (News) data;
        this.position = position;
        this.listener = listener;
        mBarBottom.bindNews(news, position, listener);
        // listener is dereferenced here, so bindData needs a non-null listener.
        if (this.listener.getSourceType() == 1108){
            mTitleView.setText(news.title);
        }else {
            mTitleView.setTextWithReadColor(news.title,news.id,news.type);
        }
        if (!CollectionUtils.isEmpty(news.coverImgs)) {
            // The first cover is requested at size 500 with 16dp corners. With no covers, the
            // image view is cleared.
            ImageLoader.loadImage(NewsTools.compressImageUrl(news.coverImgs.get(0), 500), ResourceUtils.dpToPx(16.0F), mPicCoverView);
        } else {
            // Clearing the drawable keeps a recycled card from showing a previous item's cover.
            mPicCoverView.setImageDrawable(null);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener == null || news == null) {
            return;
        }
        // The item is reported first, and the title recolor follows.
        listener.onItemClick(context, position, news, null, 0);
        mTitleView.applyReadColorDelayed();
    }

    @Override
    public View getView() {
        return this;
    }
}
