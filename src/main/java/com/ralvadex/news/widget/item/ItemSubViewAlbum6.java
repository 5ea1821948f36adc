/*
 * Shows six cover images of a news item as a fixed grid: one large square at the top left, two
 * small squares down its right side and three small squares along the bottom. The six ImageView
 * children are created once at construction, each tagged with its index and wired to this view's
 * onClick. setData loads cover images into them in child order. onMeasure and onLayout give every
 * child a fixed size and position, and a tap forwards the tile index to the listener set through
 * setEventDeal.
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
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.view.DpUtils;

public class ItemSubViewAlbum6 extends ViewGroup implements View.OnClickListener {

    /**
     * onLayout reads children 0 to 5 by index, so this count must stay at least six or getChildAt
     * returns null there.
     */
    private static final int IMAGE_COUNT = 6;

    private NewsItemListener eventListener;
    private int position, mIndex;
    private Context context;
    private News news;


    public ItemSubViewAlbum6(Context context) {
        super(context);
        initViews(context);
    }

    public ItemSubViewAlbum6(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ItemSubViewAlbum6(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        // ViewGroup skips onDraw by default, so without this the rounded clip in onDraw would
        // never run.
        setWillNotDraw(false);
        ImageView imageView;
        for (int i = 0; i < IMAGE_COUNT; i++) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The index is stored under a resource-id key so onClick can tell which tile was
            // tapped without using the view's plain tag.
            imageView.setTag(R.id.news_item_img_tag, i);
            imageView.setOnClickListener(this);
            addView(imageView);
        }
    }


    public void setData(News news) {
        this.news = news;
        // The item is stored before this check. An item with, for example, five covers is still
        // reported on click, while the tiles keep the images they showed before.
        if (this.news == null || CollectionUtils.isEmpty(news.coverImgs) || this.news.coverImgs.size() < 6) {
            return;
        }
        // Child i gets cover i, so any covers after the sixth are ignored.
        for (int i = 0; i < IMAGE_COUNT; i++) {
            ImageLoader.load(news.coverImgs.get(i),0, (ImageView) getChildAt(i));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        // Clips to the view's measured bounds with 16dp rounded corners.
        path.addRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()), ResourceUtils.dp(16), ResourceUtils.dp(16), Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Child 0 is forced to exactly 222dp square and the others to 109dp, matching the
            // boxes used in onLayout.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(DpUtils.dp(i == 0 ? 222 : 109), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(DpUtils.dp(i == 0 ? 222 : 109), View.MeasureSpec.EXACTLY);
            measureChild(child, widthSpec, heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        //左上大图
        View child1 = getChildAt(0);
        // Coordinates are relative to this view and leave a 4dp gutter. 222 + 4 = 226 starts the
        // right column and the bottom row, 109 + 4 = 113 starts the next small tile, and the whole
        // grid spans 226 + 109 = 335dp on each side.
        child1.layout(0, 0, DpUtils.dp(222), DpUtils.dp(222));
        //右上图
        View child2 = getChildAt(1);
        child2.layout(DpUtils.dp(226), 0, DpUtils.dp(226 + 109), DpUtils.dp(109));
        //右中
        View child3 = getChildAt(2);
        // The second right-column tile runs from 113 to 222, so its bottom lines up with the large
        // tile.
        child3.layout(DpUtils.dp(226), DpUtils.dp(113), DpUtils.dp(226 + 109), DpUtils.dp(222));
        //左下图
        View child4 = getChildAt(3);
        child4.layout(DpUtils.dp(0), DpUtils.dp(226), DpUtils.dp(0 + 109), DpUtils.dp(226 + 109));
        //中下图
        View child5 = getChildAt(4);
        child5.layout(DpUtils.dp(113), DpUtils.dp(226), DpUtils.dp(113 + 109), DpUtils.dp(226 + 109));
        //右下图
        View child6 = getChildAt(5);
        child6.layout(DpUtils.dp(226), DpUtils.dp(226), DpUtils.dp(226 + 109), DpUtils.dp(226 + 109));
    }

    @Override
    public void onClick(View view) {
        // Taps do nothing until both a listener and an item have been set.
        if (null == eventListener || null == news) {
            return;
        }
        Object tag = view.getTag(R.id.news_item_img_tag);
        if (tag instanceof Integer) {
            int index = (int) tag;
            eventListener.onImageClick(context, position, index, news);
        }
    }

    public void setEventDeal(NewsItemListener eventDeal) {
        // The listener must be set here for any tap to be forwarded.
        this.eventListener = eventDeal;
    }

}
