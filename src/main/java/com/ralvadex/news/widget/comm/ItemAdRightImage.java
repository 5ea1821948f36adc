/*
 * Abstract clickable ad row with a title and one image. Subclasses supply onClick and fill the two
 * bound views; the base class only inflates, binds and lays out the row.
 */
package com.ralvadex.news.widget.comm;

import android.content.Context;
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
import com.ralvadex.news.R;
import com.ralvadex.news.R2;

/**
 * 右侧图片的广告条目（单图加标题），可点击
 */
public abstract class ItemAdRightImage extends LinearLayout implements View.OnClickListener {

    @BindView(R2.id.title_ad)
    protected TextView mTitleView;

    @BindView(R2.id.image_ad)
    protected ImageView mPicCoverView;

    /**
     * Each constructor calls initView itself instead of chaining, so the layout is inflated once
     * whichever constructor runs.
     */
    public ItemAdRightImage(Context context) {
        super(context);
        initView(context);
    }

    public ItemAdRightImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemAdRightImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.news_itemview_ad_right_image, this, true);
        ButterKnife.bind(this);
        // Routes clicks anywhere on the row to the subclass's onClick.
        setOnClickListener(this);
        setPadding(ResourceUtils.dpToPx(20.0F), ResourceUtils.dpToPx(12.0F), ResourceUtils.dpToPx(20.0F), 0);
        setOrientation(VERTICAL);
        // RecyclerView.LayoutParams: full width, height wrapping content.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
    }
}
