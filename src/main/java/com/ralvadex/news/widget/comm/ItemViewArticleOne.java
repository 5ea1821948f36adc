/*
 * Abstract base for a news list item with a single large picture. It fills the parent's width,
 * inflates its layout into itself, lays out vertically with 20 dp side padding and 12 dp top
 * padding, and binds its views. It then sizes two bottom bars from the screen width. It registers
 * itself as its own click listener, and subclasses supply onClick.
 */
package com.ralvadex.news.widget.comm;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.widget.item.ItemSubViewNewBottom;
import com.ralvadex.news.widget.view.MarkReadTextView;
import com.drarono.autofast.R;

/**
 * 新闻列表内单张大图
 */

public abstract class ItemViewArticleOne extends LinearLayout implements View.OnClickListener {

    /**
     * inflate with attachToRoot true returns the root, so this holds this view itself.
     */
    protected View rootView;

    @BindView(com.ralvadex.news.R2.id.itemViewArticleTitleTv)
    protected MarkReadTextView mArticleTitleTv;
    @BindView(com.ralvadex.news.R2.id.itemViewArticlePictureIv)
    protected ImageView mArticleImageIv;
    @BindView(com.ralvadex.news.R2.id.bar_bottom)
    protected ItemSubViewNewBottom mBarBottom;
    @BindView(com.ralvadex.news.R2.id.bar_bottom_2)
    protected ItemSubViewNewBottom mBarBottom2;


    public ItemViewArticleOne(Context context) {
        // The shorter constructors chain to the three-argument one, so initView runs exactly once.
        this(context, null);
    }

    public ItemViewArticleOne(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemViewArticleOne(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rootView = LayoutInflater.from(getContext()).inflate(com.ralvadex.news.R.layout.news_itemivew_article1, this, true);
        setOnClickListener(this);
        setOrientation(VERTICAL);
        setPadding(ResourceUtils.dipToPx(20),ResourceUtils.dipToPx(12), ResourceUtils.dipToPx(20), 0);
        // Binding has to follow inflation, and the bottom bars below are only usable after it.
        ButterKnife.bind(this);
        DisplayMetrics dm = ResourceUtils.getDisplayMetrics();
        int totalHorPadding = ResourceUtils.dp2px(40);
        // Width minus 40 dp, matching the 20 dp side padding; e.g. 1080 - 120 = 960 px at density
        // 3.
        mBarBottom.configureWidth(dm.widthPixels - totalHorPadding, 2);
        totalHorPadding = ResourceUtils.dp2px(168);
        // The second bar gets screen width minus 168 dp, e.g. 1080 - 504 = 576 px at density 3.
        mBarBottom2.configureWidth(dm.widthPixels - totalHorPadding, 1);
    }
}
