/*
 * Shows a news article as a list row with a title, up to three cover thumbnails, an image-count
 * label and a bottom bar, filling views that ItemViewArticleThree provides. bindData stores the
 * article, position and listener, and onClick reads them later, so a row must be bound before
 * clicks do anything. bindDarkTheme runs bindData first and then replaces colors and hides the
 * bottom bar. The listener's mode decides both how the title is first set and whether a click
 * switches it to the read color.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import analytics.AnalyticsDispatcher;
import analytics.ScrollEventType;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.comm.ItemViewArticleThree;

import java.util.Collections;
import java.util.List;

/**
 * 文章
 *
 */
public class ItemViewArticle3 extends ItemViewArticleThree implements NewsItemView<INewsData> {
    /**
     * These three fields are set only by bindData and read by onClick.
     */
    private News article;
    private NewsItemListener clickHandler;
    private int position;

    public ItemViewArticle3(Context context) {
        super(context);
    }

    public ItemViewArticle3(Context context, @Nullable AttributeSet attrs) {
        // Passes 0 as the default style attribute.
        super(context, attrs, 0);
    }

    public ItemViewArticle3(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindData(int position, INewsData newsData, NewsItemListener newsItemClickInter) {
        this.clickHandler = newsItemClickInter;
        this.article = (News) newsData;
        this.position = position;

        // modes 1108 and 1107 show the title without read marking
        if (clickHandler.getMode() == 1108 || clickHandler.getMode() == 1107) {
            mArticleTitleTv.setText(article.title);
        } else {
            mArticleTitleTv.setTextWithReadColor(article.title, article.id,article.type);
        }

        List<String> coverImgs = article.coverImgs;

        // The bar is shown again on every bind because bindDarkTheme hides it, and a row bound in
        // dark theme may later be bound normally.
        mBarBottom.setVisibility(View.VISIBLE);
        mBarBottom.bindNewsWithAnchor(article, position, clickHandler, mArticleTitleTv);

        // With a null or empty cover list, the image views are cleared and the count label is
        // still set below.
        if (CollectionUtils.isEmpty(coverImgs)) coverImgs = Collections.emptyList();

        // Each check fills one slot or clears it, so two covers fill slots 0 and 1 and clear slot
        // 2, and covers past the third are ignored.
        if (coverImgs.size() > 0) {
            ImageLoader.load(NewsTools.compressImageUrl(coverImgs.get(0), 240), 0, this.mArticleImage0Iv);
        } else {
            this.mArticleImage0Iv.setImageDrawable(null);
        }
        if (coverImgs.size() > 1) {
            ImageLoader.load(NewsTools.compressImageUrl(coverImgs.get(1), 240), 0, this.mArticleImage1Iv);
        } else {
            this.mArticleImage1Iv.setImageDrawable(null);
        }
        if (coverImgs.size() > 2) {
            ImageLoader.load(NewsTools.compressImageUrl(coverImgs.get(2), 240), 0, this.mArticleImage2Iv);
        } else {
            this.mArticleImage2Iv.setImageDrawable(null);
        }
        // Only type 23 shows the count, so imgCount 12 shows "12图"; other types use GONE, so the
        // label takes no space.
        if (article.type == 23) {
            this.mArticleImageCountTv.setVisibility(View.VISIBLE);
            mArticleImageCountTv.setText(String.valueOf(article.imgCount) + "图");
        } else {
            this.mArticleImageCountTv.setVisibility(View.GONE);
        }
    }

    /**
     * The background is set before binding, and the overrides come after it, so bindData cannot
     * show the bottom bar again or leave its own title color in place.
     */
    public void bindDarkTheme(int position, INewsData newsData, NewsItemListener newsItemClickInter) {
        setBackgroundResource(R.color.news_comm_color_222222);
        bindData(position, newsData, newsItemClickInter);
        mArticleTitleTv.setTextColor(ResourceUtils.getColor(R.color.news_color_A7A7A7));
        mViewLine.setBackgroundColor(ResourceUtils.getColor(R.color.news_color_0DEEEEEE));
        mBarBottom.setVisibility(View.GONE);
        // The divider is drawn in the same color as the background, so it does not stand out from
        // the row.
        mLayout.setDividerDrawable(new ColorDrawable(ResourceUtils.getColor(R.color.news_comm_color_222222)));
        mLayout.setBackgroundResource(R.color.news_comm_color_222222);
    }

    /**
     * Types 20 and 21 also send an ARTICLE_CLICK analytics event before the listener is called.
     * Modes 1108 and 1107 return early, so the title keeps its color, matching how bindData skips
     * read marking for them.
     */
    @Override
    public void onClick(View v) {
        if (null == clickHandler) return;

        if (article.type == 20 || article.type == 21) {
            AnalyticsDispatcher.getInstance().track(ScrollEventType.ARTICLE_CLICK);
        }

        clickHandler.onItemClick(getContext(), position, article, null, 0);

        if (clickHandler.getMode() == 1108 || clickHandler.getMode() == 1107) {
            return;
        }
        mArticleTitleTv.applyReadColorDelayed();
    }

    @Override
    public View getView() {
        return this;
    }
}
