/*
 * Abstract base for a news list item with three pictures. It fills the parent's width, inflates
 * the three-picture layout into itself, lays out vertically with 20 dp side padding and 12 dp top
 * padding, and binds its title, three images, image count, divider, bottom bar and inner layout.
 * It registers itself as click listener, and subclasses supply onClick.
 */
package com.ralvadex.news.widget.comm;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.item.ItemSubViewNewBottom;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.ralvadex.news.widget.view.MarkReadTextView;
import com.drarono.autofast.R;

/**
 * 新闻列表内 三张图
 */

public abstract class ItemViewArticleThree extends LinearLayout implements View.OnClickListener {

    @BindView(com.ralvadex.news.R2.id.itemViewArticleTitleTv)
    protected MarkReadTextView mArticleTitleTv;
    @BindView(com.ralvadex.news.R2.id.itemViewArticleImage0Iv)
    protected ImageView mArticleImage0Iv;
    @BindView(com.ralvadex.news.R2.id.itemViewArticleImage1Iv)
    protected ImageView mArticleImage1Iv;
    @BindView(com.ralvadex.news.R2.id.itemViewArticleImage2Iv)
    protected ImageView mArticleImage2Iv;
    @BindView(com.ralvadex.news.R2.id.itemViewArticleImageCountTv)
    protected TextView mArticleImageCountTv;
    @BindView(com.ralvadex.news.R2.id.line)
    protected View mViewLine;
    @BindView(com.ralvadex.news.R2.id.bar_bottom)
    protected ItemSubViewNewBottom mBarBottom;
    @BindView(com.ralvadex.news.R2.id.layout)
    protected LinearLayout mLayout;
    private News news;
    private NewsItemListener presenter;
    private int displayMode;

    public ItemViewArticleThree(Context context) {
        // The two shorter constructors chain to the three-argument one, so initView runs once
        // whichever constructor is used.
        this(context, null);
    }

    public ItemViewArticleThree(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemViewArticleThree(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Layout params are set before inflating, so the item fills its parent's width with
        // wrapped height unless a parent replaces them.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inflate(context, com.ralvadex.news.R.layout.news_itemivew_article3, this);
        setOrientation(VERTICAL);
        setPadding(ResourceUtils.dipToPx(20),ResourceUtils.dipToPx(12), ResourceUtils.dipToPx(20), 0);
        // Bind only after inflate, because ButterKnife looks the fields up among the inflated
        // children.
        ButterKnife.bind(this);
        setOnClickListener(this);
    }
}
