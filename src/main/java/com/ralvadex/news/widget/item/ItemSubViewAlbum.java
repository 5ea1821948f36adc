/*
 * Lays out a grid of square cover images, three per row, with rounded clipping. setData(News)
 * replaces all child ImageViews with one per cover URL and loads each image into the view at the
 * same index. onMeasure picks one square size for all children from the child count, and onLayout
 * places them left to right, top to bottom. A tap on an image reports its index to the listener
 * set through setEventDeal.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.view.DpUtils;

import java.util.List;

public class ItemSubViewAlbum extends ViewGroup implements View.OnClickListener {
    /**
     * Gap in pixels between columns and between rows.
     */
    private int spacing = DpUtils.dp(4);
    /**
     * Static, so it holds the count from the last addImageViews call of any instance. Measuring
     * and layout use getChildCount instead.
     */
    private static int childCount;
    private int itemWidth;
    private int itemHeight;
    private NewsItemListener eventListener;
    private News news;
    private int sourceType;
    private Context context;

    public ItemSubViewAlbum(Context context) {
        super(context);
        initView(context);
    }

    public ItemSubViewAlbum(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemSubViewAlbum(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // A ViewGroup skips onDraw by default. This turns it on so the rounded clip in onDraw is
        // applied.
        setWillNotDraw(false);
    }

    private void addImageViews(int itemCount) {
        for (int i = 0; i < itemCount; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The tag stores the image's position, which onClick passes back as the index.
            imageView.setTag(R.id.news_item_img_tag, i);
            imageView.setOnClickListener(this);
            addView(imageView);
        }
        childCount = itemCount;
    }

    private void loadImages() {
        for (int i = 0; i < getChildCount(); i++) {
            // Child i shows coverImgs.get(i). setData adds exactly one child per cover, so the
            // indexes match.
            ImageLoader.display(news.coverImgs.get(i), 0, (ImageView) getChildAt(i));
        }
    }

    /**
     * A null news or empty cover list leaves the current views and news unchanged. Otherwise the
     * old children are removed before the new ones are added, so nothing piles up.
     */
    public void setData(News news) {
        if (news != null && !CollectionUtils.isEmpty(news.coverImgs)) {
            this.news = news;
            removeAllViews();
            addImageViews(this.news.coverImgs.size());
            loadImages();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        RectF rectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // The corner radius is a fixed 60 pixels, not dp.
        path.addRoundRect(rectF, 60, 60, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Three images or fewer use 165dp squares, and more use 109dp. The group's own size comes
        // from super.onMeasure.
        itemWidth = DpUtils.dp(getChildCount() <= 3 ? 165 : 109);
        itemHeight = itemWidth;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            measureChild(child, MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // three items per row, separated by spacing
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Rows are 1-based here. Column is i % 3, and column 1 or 2 adds one or two spacings.
            // Example: i = 4 gives row 2, column 1, so left = itemWidth + spacing, top =
            // itemHeight + spacing, bottom = 2 × itemHeight + spacing.
            int row = i / 3 + 1;
            View child = getChildAt(i);
            if (child == null)
                continue;

            int left = itemWidth * (i % 3) + (i % 3 == 1 ? spacing : i % 3 == 2 ? (spacing * 2) : 0);
            int top = itemHeight * (row - 1) + spacing * (row - 1);
            int right = itemWidth * (i % 3) + (i % 3 == 1 ? spacing : i % 3 == 2 ? (spacing * 2) : 0) + itemWidth;
            int bottom = itemHeight * (row) + spacing * (row - 1);
            child.layout(left, top, right, bottom);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing until a listener is set and setData has accepted a news item.
        if (eventListener == null || news == null) {
            return;
        }
        if (v.getTag(R.id.news_item_img_tag) instanceof Integer) {
            int index = (int) v.getTag(R.id.news_item_img_tag);
            eventListener.onImageClick(context, sourceType, index, news);
        }

    }

    public void setEventDeal(NewsItemListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setData(List<String> images) {
        // Clears all images when the list is null or empty. A non-empty list leaves the views
        // unchanged.
        if (CollectionUtils.isEmpty(images)) {
            removeAllViews();
        }
    }
}
