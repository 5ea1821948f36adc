/*
 * Abstract clickable ad row with a title and three images. Subclasses supply onClick and fill the
 * images through the imageViews array.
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
import com.ralvadex.news.R;
import com.ralvadex.news.R2;

/**
 * 三图广告条目（三图加标题），可点击
 */
public abstract class ItemAdTripleImage extends LinearLayout implements View.OnClickListener{

    @BindView(R2.id.image)
    protected ImageView mImage1;

    @BindView(R2.id.image1)
    protected ImageView mImage2;

    @BindView(R2.id.image2)
    protected ImageView mImage3;

    @BindView(R2.id.title_view)
    protected TextView mTitleView;

    /**
     * The three image views in display order, so subclasses can fill them by index 0 to 2.
     */
    protected ImageView[] imageViews;

    public ItemAdTripleImage(Context context) {
        super(context);
        initView(context);
    }

    public ItemAdTripleImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemAdTripleImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // View.inflate with this as root attaches the layout's children directly to this view.
        inflate(context, R.layout.news_itemivew_ad_triple, this);
        setOrientation(VERTICAL);
        setPadding(ResourceUtils.dp2px(20.0F), ResourceUtils.dp2px(12.0F), ResourceUtils.dp2px(20.0F), 0);
        ButterKnife.bind(this);
        setOnClickListener(this);
        // Must come after ButterKnife.bind, since the image fields are null before it; built
        // earlier, the array would hold three nulls.
        imageViews = new ImageView[]{mImage1, mImage2, mImage3};
    }
}
